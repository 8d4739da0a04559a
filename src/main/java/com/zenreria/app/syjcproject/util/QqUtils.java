/*
 * Checks whether a QQ package is installed, and whether any activity can handle an Intent.
 */
package com.zenreria.app.syjcproject.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Finds the QQ client.
 */
public class QqUtils {
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.qqlite"};

    /**
     * Returns true at the first package that getPackageInfo finds; NameNotFoundException moves on
     * to the next one.
     */
    public static boolean isQQClientAvailable(Context context) {
        for (String name : QQ_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not this one
            }
        }
        return false;
    }

    /**
     * True when at least one activity resolves the intent.
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
