/*
 * Binds WebDisActivity's topbar and webView fields to the views with matching ids in the given
 * root, failing if either view is missing or has another type; unbind clears nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class WebDisActivity_ViewBinding implements Unbinder {

    public WebDisActivity_ViewBinding(WebDisActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
