/*
 * Sends form POSTs through one shared OkHttp client and hands each outcome to a ResultCallback on
 * the main thread. postAsyn builds the form, enqueues the call, reads the body off the main
 * thread, then posts onResponse. Network errors, non-2xx codes and body read errors all go through
 * sendError to onError.
 */
package com.zenreria.app.syjcproject.okhttp3;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttp client for the app. Results reach the ResultCallback on the main thread.
 */
public class OkHttpClientManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static OkHttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so callbacks can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so two threads calling this at once cannot make two instances.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    /**
     * Posts the params as a form.
     */
    public void postAsyn(String url, Map<String, String> params, final ResultCallback<String> callback, Object tag) {
        // A null value is sent as an empty string; a null params map throws here.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // The tag travels with the request and can be read from the Call by the caller.
        final Request request = new Request.Builder().url(url).post(builder.build()).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx reply, for example code 500, becomes IOException "HTTP 500" and
                    // reaches onError.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read to a string here, on OkHttp's thread, before the hop to the
                    // main thread.
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    sendError(request, e, callback);
                }
            }
        });
    }

    private void sendError(final Request request, final Exception e, final ResultCallback<String> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * postAsyn only takes a String callback, so T is String wherever it is used here.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
