/*
 * Runs login, VIP, logout, payment and info screens against the server on its port and checks what
 * the user sees and what SpUtils holds. logIn fakes a logged-in state by writing preferences
 * directly. After that, main() starts the home screen, which then checks the account with the
 * server. Each test waits with await for server replies before asserting.
 */
package com.zenreria.app.syjcproject;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenreria.app.syjcproject.activity.LoginActivity;
import com.zenreria.app.syjcproject.activity.MainActivity;
import com.zenreria.app.syjcproject.activity.SettingActivity;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers such as main, next, click and await come from AppTest.
 */
public class AccountTest extends AppTest {

    /**
     * Token is "token-000" plus the phone's last digit: "13800000002" gives "token-0002".
     */
    private static void logIn(String phone) {
        SpUtils.saveLoginState(true, app());
        SpUtils.savePhone(phone, app());
        SpUtils.saveToken("token-000" + phone.charAt(10), app());
    }

    /**
     * The left dialog button (WeChat) starts no screen, while the right one opens LoginActivity.
     */
    @Test
    public void loggedOutEntriesOfferTheLoginDialog() throws Exception {
        MainActivity main = main();
        click(main, R.id.rl_vip);
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.rl_user);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(next(main) instanceof LoginActivity);
    }

    /**
     * Covers an empty phone, a wrong password, then the right one. On success the login screen
     * finishes and the side panel shows the expiry date, cut to its day part.
     */
    @Test
    public void phoneLoginShowsTheUserAndVipExpiry() throws Exception {
        MainActivity main = main();
        click(main, R.id.iv_side_vip);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        Activity login = next(main);
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", toast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        click(login, R.id.tv_login);
        await(() -> "手机号或密码错误".equals(toast()));
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.tv_login);
        await(() -> main.findViewById(R.id.ll_side_viptime).getVisibility() == View.VISIBLE);
        assertTrue(login.isFinishing());
        // Resuming main makes it refresh the header from the new login.
        back(main);
        assertEquals("张三", text(main, R.id.tv_userphone));
        assertEquals("2030-12-31", text(main, R.id.tv_side_outoftime));
        assertEquals(View.GONE, main.findViewById(R.id.iv_side_vip).getVisibility());
    }

    /**
     * A stored isVip is overwritten by the server's answer: for phone ...02 it is cleared with no
     * toast. For ...03 the expiry toast shows.
     */
    @Test
    public void vipStateFollowsTheServersRecord() throws Exception {
        logIn("13800000002");
        SpUtils.saveIsVip(true, app());
        MainActivity main = main();
        await(() -> !SpUtils.getIsVip(main));
        assertNull(toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_side_vip).getVisibility());
        // With no user name stored, the header shows the phone after "账号：".
        assertEquals("账号：13800000002", text(main, R.id.tv_userphone));

        logIn("13800000003");
        SpUtils.saveIsVip(true, app());
        // A new home screen is started so the second account is checked again.
        main();
        await(() -> toast() != null);
        assertEquals(app().getString(R.string.vip_ouofdate), toast());
        assertFalse(SpUtils.getIsVip(app()));
    }

    @Test
    public void logoutResetsTheHeader() throws Exception {
        logIn("13800000001");
        SpUtils.saveUserName("张三", app());
        MainActivity main = main();
        click(main, R.id.ll_side_setting);
        Activity setting = next(main);
        click(setting, R.id.tv_logout);
        assertFalse(SpUtils.getLoginState(main));
        assertEquals("点击立即登录", text(main, R.id.tv_userphone));
        // A freshly opened settings screen hides logout once the login state is false.
        assertEquals(View.GONE, start(SettingActivity.class, null).findViewById(R.id.tv_logout).getVisibility());
    }

    /**
     * The test expects the "install WeChat" toast when paying, so VIP stays off.
     */
    @Test
    public void vipScreenOrdersButStaysUnpaid() throws Exception {
        logIn("13800000002");
        MainActivity main = main();
        click(main, R.id.rl_vip);
        Activity pay = next(main);
        assertTrue(text(pay, R.id.tv_content).startsWith("您还不是VIP会员"));
        click(pay, R.id.tv_start);
        await(() -> toast() != null);
        assertEquals("请先安装微信后再支付", toast());
        assertFalse(SpUtils.getIsVip(pay));
    }

    /**
     * Checks that the about and help screens show their text.
     */
    @Test
    public void aboutAndHelpOpen() throws Exception {
        MainActivity main = main();
        click(main, R.id.ll_side_abouts);
        assertTrue(text(next(main), R.id.tv_content).startsWith("试验检测题库\n版本 1.0"));
        click(main, R.id.ll_side_help);
        assertTrue(text(next(main), R.id.tv_content).contains("自动保存错题"));
    }
}
