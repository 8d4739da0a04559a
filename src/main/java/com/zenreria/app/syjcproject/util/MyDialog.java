/*
 * An AlertDialog with a message and two buttons that forwards clicks to an OnDialogListener. The
 * negative button is the left choice and the positive button is the right.
 */
package com.zenreria.app.syjcproject.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a left and a right button.
 */
public class MyDialog extends AlertDialog {
    /**
     * Must be set before either button is clicked, because both handlers call it without a null
     * check.
     */
    private OnDialogListener listener;

    public MyDialog(Context context, String msg, String left, String right) {
        super(context);
        setMessage(msg);
        // BUTTON_NEGATIVE carries the left text; AlertDialog dismisses itself after a button
        // click.
        setButton(BUTTON_NEGATIVE, left, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onLeft();
            }
        });
        setButton(BUTTON_POSITIVE, right, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onRight();
            }
        });
    }

    /**
     * Can be replaced at any time; the handlers read the field at click time.
     */
    public void setDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void onLeft();

        void onRight();
    }
}
