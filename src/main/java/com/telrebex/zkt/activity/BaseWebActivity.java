package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrebex.zkt.R;

/**
 * A screen that shows one web page: the URL and title come in as "key.web.url" and
 * "key.web.title"; screens started without them load their own page after initViewAndData.
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected WebView webView;
    protected String webUrl;
    protected String webTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_web;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values stay null when the Intent has no extras.
        webUrl = extras.getString("key.web.url");
        webTitle = extras.getString("key.web.title");
    }

    @Override
    protected void initViewAndData() {
        webView = (WebView) findViewById(R.id.activity_base_web_view);
        // Settings are applied before loadUrl so the first page already has JavaScript and DOM
        // storage.
        initWebSettings();
        setTitleStr(webTitle);
        // A null or empty URL loads nothing here, leaving the page to subclasses that load their
        // own.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    protected void initWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
    }
}
