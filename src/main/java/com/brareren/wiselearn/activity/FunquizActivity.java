/*
 * Loads the URL given in the link_url extra into a WebView and keeps link navigation inside that
 * WebView.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brareren.wiselearn.baseclass.BaseActivity;

public class FunquizActivity extends BaseActivity {

    public WebView funquiz_webview;

    @Override
    public int getLayoutId() {
        return 2131492936;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String repalceURL = intent.getStringExtra("link_url");
        funquiz_webview.loadUrl(repalceURL);


        // Once a WebViewClient is set, returning false lets the WebView handle the navigation
        // itself instead of passing the URL to another app.
        funquiz_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListeners() {

    }
}
