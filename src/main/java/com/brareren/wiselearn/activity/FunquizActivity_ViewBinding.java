/*
 * Binds FunquizActivity's WebView field from the inflated layout; the lookup throws if the view is
 * absent, and unbind is empty.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FunquizActivity_ViewBinding implements Unbinder {
    public FunquizActivity_ViewBinding(FunquizActivity activity, View view) {
        activity.funquiz_webview = Utils.findRequiredViewAsType(view, 2131296656, "field 'funquiz_webview'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
