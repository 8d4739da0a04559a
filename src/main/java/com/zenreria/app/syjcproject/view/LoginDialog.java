package com.zenreria.app.syjcproject.view;

import android.content.Context;

import com.zenreria.app.syjcproject.util.MyDialog;

/**
 * Asks how to log in: WeChat (left) or phone (right).
 */
public class LoginDialog extends MyDialog {

    public LoginDialog(Context context) {
        super(context, "登录后可使用VIP题库，请选择登录方式", "微信登录", "手机号登录");
    }

    public void setLoginDialogListener(OnLoginDialogListener listener) {
        setDialogListener(listener);
    }

    public interface OnLoginDialogListener extends OnDialogListener {
    }
}
