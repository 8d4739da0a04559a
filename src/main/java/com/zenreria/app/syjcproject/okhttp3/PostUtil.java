/*
 * Sends a form POST to a URL through the shared OkHttpClientManager.
 */
package com.zenreria.app.syjcproject.okhttp3;

import android.content.Context;

import java.util.HashMap;

/**
 * Posts a form to the app's server.
 */
public class PostUtil {

    /**
     * Only the manager does the work; the callback runs on the main thread.
     */
    public static void post(Context context, String url, HashMap<String, String> params,
                            OkHttpClientManager.ResultCallback<String> callback, Object tag) {
        OkHttpClientManager.getInstance().postAsyn(url, params, callback, tag);
    }
}
