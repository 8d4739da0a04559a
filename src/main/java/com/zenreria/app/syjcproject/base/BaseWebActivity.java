package com.zenreria.app.syjcproject.base;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenreria.app.syjcproject.util.MyUtils;

/**
 * A web page: "url" is an http address or the name of a local page in res/raw; "title" its title.
 */
public class BaseWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            int id = getResources().getIdentifier(url, "raw", getPackageName());
            webView.loadDataWithBaseURL(null, MyUtils.readRaw(this, id), "text/html", "UTF-8", null);
        }
    }
}
