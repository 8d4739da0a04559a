/*
 * Robolectric tests for the home screen and its side drawer. Each test starts MainActivity through
 * the inherited main() helper, acts on views or seeds the database and preferences through db(),
 * app() and SpUtils, then checks the shown texts, toasts, dialogs and started intents. Data stored
 * before main() shapes what the start shows. Tests that seed after it follow with an action, such
 * as a tab click or a reset, before checking the screen. The inherited server field is shared by
 * the class, so the one test that stops it restarts it in a finally block.
 */
package com.zenreria.app.syjcproject;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.syjcproject.activity.MainActivity;
import com.zenreria.app.syjcproject.entity.CollectBean;
import com.zenreria.app.syjcproject.entity.DoLocation;
import com.zenreria.app.syjcproject.entity.ErrorBean;
import com.zenreria.app.syjcproject.entity.ExamInfoBean;
import com.zenreria.app.syjcproject.entity.SyjcExam;
import com.zenreria.app.syjcproject.util.DateFormatUtils;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void startShowsTheSubjectAndFetchesTheLimits() throws Exception {
        // The exam day must be stored before main() so the start computes the countdown from it; 5
        // * 86400000L is five days in milliseconds (432,000,000), and the long suffix keeps the
        // product in long arithmetic.
        SpUtils.saveExamDay(app(), DateFormatUtils.long2Str(System.currentTimeMillis() + 5 * 86400000L, false));
        MainActivity a = main();
        assertEquals("距考试 5 天", text(a, R.id.tv_side_exam_date));
        RecyclerView tabs = a.findViewById(R.id.recycle_top);
        // Five subject tabs, with the first one marked selected at start.
        assertEquals(5, tabs.getAdapter().getItemCount());
        assertTrue(tabs.getLayoutManager().findViewByPosition(0).isSelected());
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.recycle_past_exam)).getAdapter().getItemCount());
        // 0/9 reads as questions done over questions of the starting level, with nothing done yet;
        // with no grades the average shows 0.
        assertEquals("0/9", text(a, R.id.tv_record));
        assertEquals("平均成绩0分", text(a, R.id.tv_grade));
        // Starting the home screen is expected to record exactly one study day and to store the
        // limit of 5 returned by the settings call.
        assertEquals(1, db().getDaysOfStudyDao().count());
        assertEquals(5, SpUtils.getLimitTimes(a));
    }

    @Test
    public void failedSettingsCallSaysSo() throws Exception {
        // Stopping the server makes the settings request fail, which the screen reports with the
        // 网络开小差 toast; await polls until that toast is present before the assertion runs.
        server.stop();
        try {
            start(MainActivity.class, null);
            await(() -> "网络开小差".equals(toast()));
            assertEquals("网络开小差", toast());
        } finally {
            // Runs even when an assertion fails: the stopped instance is dropped and startServer()
            // is called so later tests in the class find a running server.
            server = null;
            startServer();
        }
    }

    @Test
    public void tabSwitchFollowsTheSubject() throws Exception {
        MainActivity a = main();
        // Two level-2 grades are added after main(), so the tab click must read them again; their
        // mean (90 + 85) / 2 = 87.5 is expected as 87, so the half is dropped rather than rounded
        // up.
        SpUtils.addGrade(a, new ExamInfoBean(2, 90));
        SpUtils.addGrade(a, new ExamInfoBean(2, 85));
        // Tab position 1 selects level 2, whose record total is 6 rather than the 9 of the
        // starting level.
        click(((RecyclerView) a.findViewById(R.id.recycle_top)).getLayoutManager().findViewByPosition(1));
        assertEquals(2, SpUtils.getLevel(a));
        assertEquals("0/6", text(a, R.id.tv_record));
        assertEquals("平均成绩87分", text(a, R.id.tv_grade));
    }

    @Test
    public void saveErrorSwitchIsStored() throws Exception {
        MainActivity a = main();
        ((SwitchCompat) a.findViewById(R.id.switch_save_error)).setChecked(true);
        assertTrue(SpUtils.getIsSaveError(a));
    }

    @Test
    public void examDateShowsTheCountdown() throws Exception {
        MainActivity a = main();
        // Opens the date picker, moves it 12 days ahead and confirms; the countdown shows 12 and
        // stays visible.
        click(a, R.id.ll_side_setexamtime);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 12);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("距考试 12 天", text(a, R.id.tv_side_exam_date));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_side_exam_date).getVisibility());

        // The test keeps the first dialog reference, so it expects the same picker to be shown
        // again; picking today is refused with a toast and the earlier countdown stays visible.
        click(a, R.id.ll_side_setexamtime);
        c = Calendar.getInstance();
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("考试时间不能设置今天，请重新选择", toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_side_exam_date).getVisibility());
    }

    @Test
    public void resetClearsOnlyTheLevel() throws Exception {
        MainActivity a = main();
        // Seeds questions 1 and 10, which lie in different courses, each with a practice count, a
        // note, an error row, a collected row, a saved position and a grade.
        for (long id : new long[]{1, 10}) {
            SyjcExam exam = db().getSyjcExamDao().load(id);
            exam.setNumber_exercises(2);
            exam.setNote("笔记");
            db().getSyjcExamDao().update(exam);
            db().getErrorBeanDao().insert(new ErrorBean(id, exam.getCourse()));
            db().getCollectBeanDao().insert(new CollectBean(id, "", "[]", "", "1", 0, exam.getCourse()));
            db().getDoLocationDao().insert(new DoLocation(null, exam.getCourse(), 0, 3));
            SpUtils.addGrade(a, new ExamInfoBean(exam.getCourse(), 80));
        }
        // Confirms the reset dialog, then waits for the success toast so the checks below run
        // after the reset has finished.
        click(a, R.id.ll_side_clear);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        await(() -> "重置成功".equals(toast()));
        assertEquals("0/9", text(a, R.id.tv_record));
        assertEquals("平均成绩0分", text(a, R.id.tv_grade));
        // Question 1, of the starting level, loses its count and note, while question 10 keeps
        // both.
        assertEquals(0, db().getSyjcExamDao().load(1L).getNumber_exercises());
        assertNull(db().getSyjcExamDao().load(1L).getNote());
        assertEquals(2, db().getSyjcExamDao().load(10L).getNumber_exercises());
        assertEquals("笔记", db().getSyjcExamDao().load(10L).getNote());
        // Each store keeps exactly the one entry seeded for question 10, and the grade that
        // survives has level 2, the course of question 10.
        for (List<?> left : new List<?>[]{db().getErrorBeanDao().loadAll(), db().getCollectBeanDao().loadAll(),
                db().getDoLocationDao().loadAll(), SpUtils.getGrade(a)}) {
            assertEquals(1, left.size());
        }
        assertEquals(2, SpUtils.getGrade(a).get(0).getLevel());
    }

    @Test
    public void moreTogglesTheDrawerAndBackLeavesOnTheSecondPress() throws Exception {
        MainActivity a = main();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The more button opens the closed drawer and closes the open one; settle runs the slide
        // to its end before each check.
        click(a, R.id.iv_more);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        click(a, R.id.iv_more);
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(Gravity.LEFT));

        // The first back press only warns with a toast.
        a.onBackPressed();
        assertEquals("再按一次退出试验检测题库", toast());
        assertFalse(a.isFinishing());
        // After a pause of 2.1 seconds the earlier press no longer counts, so this press warns
        // again, and only the third press, right after it, finishes the activity.
        Thread.sleep(2100);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * Runs the drawer's slide frame by frame (the host draws no frames).
     */
    private static void settle(DrawerLayout drawer) {
        // 50 steps of 20 ms give the slide one second of main-looper time, and computeScroll
        // advances the drawer's drag helper at each step.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void customerServiceOpensQqOnlyWhenInstalled() throws Exception {
        MainActivity a = main();
        // With no chat app installed, confirming the dialog only shows a toast and starts no
        // activity.
        click(a, R.id.ll_side_service);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("安装qq后才能联系客服！", toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Registers a package with an activity that answers ACTION_VIEW on the mqqwpa scheme with
        // the default category, so the chat intent now resolves and is started with the expected
        // URI.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        ComponentName chat = new ComponentName("com.tencent.mobileqq", "Chat");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("mqqwpa");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(chat, filter);
        click(a, R.id.ll_side_service);
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001"), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void bannerOpensTheExamNotice() throws Exception {
        MainActivity a = main();
        // The banner starts a web screen titled 考试须知 whose first content child is a WebView loaded
        // with HTML data holding that heading.
        click(a, R.id.iv_banner);
        Activity web = next(a);
        assertEquals("考试须知", web.getTitle());
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<h3>考试须知</h3>"));
    }
}
