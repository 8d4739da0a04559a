/*
 * Every screen registers with the default EventBus in onCreate and unregisters in onDestroy, so
 * subclasses must call both supers. One loading dialog is kept per screen and reused.
 * startActivity by class adds extras only when a bundle is given.
 */
package com.zenreria.app.syjcproject.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of every screen: toasts, a loading dialog, starting screens, and EventBus registration for
 * screens with @Subscribe methods.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register throws EventBusException for a class with no subscriber methods; catching it
        // lets such screens start normally.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // This screen has no @Subscribe methods
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showtoast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showloading(String msg) {
        // Made once and not cancelable by the user, so it stays until hideloading; later calls
        // only change the message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideloading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to a destroyed window.
        hideloading();
        EventBus.getDefault().unregister(this);
    }
}
