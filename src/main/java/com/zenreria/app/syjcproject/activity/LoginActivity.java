/*
 * Signs in with phone and password by posting both to the login URL. On status 1 with user data it
 * stores the session in SpUtils and broadcasts a LoginSuccessBean before closing. The loading
 * indicator shown before the request is hidden on both the error and the response path.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.constant.URL;
import com.zenreria.app.syjcproject.entity.LoginSuccessBean;
import com.zenreria.app.syjcproject.entity.UserBean;
import com.zenreria.app.syjcproject.okhttp3.OkHttpClientManager;
import com.zenreria.app.syjcproject.okhttp3.PostUtil;
import com.zenreria.app.syjcproject.util.JsonUtils;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Phone and password sign-in.
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("手机号登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        final String phone = etPhone.getText().toString().trim();
        // Only the phone is checked for emptiness; the password is sent as typed, without
        // trimming.
        if (TextUtils.isEmpty(phone)) {
            showtoast("请输入手机号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", etPassword.getText().toString());
        showloading("登录中…");
        PostUtil.post(this, URL.LOGIN, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideloading();
                showtoast("网络开小差");
            }

            @Override
            public void onResponse(String response) {
                hideloading();
                // The data part is parsed before the status check, and a null user counts as
                // failure even with status 1.
                UserBean user = JsonUtils.getJson(JsonUtils.getData(response), UserBean.class);
                if (JsonUtils.getStatus(response) != 1 || user == null) {
                    // Any failed login shows the server's message.
                    showtoast(JsonUtils.getMsg(response));
                    return;
                }
                // All session values are saved before the LoginSuccessBean is posted, so a
                // subscriber that reads SpUtils on that event sees the new user.
                SpUtils.saveLoginState(true, LoginActivity.this);
                SpUtils.savePhone(phone, LoginActivity.this);
                SpUtils.saveToken(user.getToken(), LoginActivity.this);
                SpUtils.saveUserName(user.getName(), LoginActivity.this);
                SpUtils.saveUserImg(user.getAvatar(), LoginActivity.this);
                EventBus.getDefault().post(new LoginSuccessBean(true));
                showtoast("登录成功");
                finish();
            }
        }, this);
    }
}
