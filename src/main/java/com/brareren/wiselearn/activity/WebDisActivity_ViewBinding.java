package com.brareren.wiselearn.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

import l1.c_2;

public class WebDisActivity_ViewBinding implements Unbinder {

    public WebDisActivity_ViewBinding(WebDisActivity target, View source) {
        target.topbar = c_2.b(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.webView = c_2.b(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
