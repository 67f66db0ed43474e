/*
 * Binds FreeVideoActivity's three view fields by looking up required views in the inflated layout
 * and casting each to its declared type; unbind does nothing, so the fields keep their views.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;

import butterknife.internal.Utils;

public class FreeVideoActivity_ViewBinding implements Unbinder {
    public FreeVideoActivity_ViewBinding(FreeVideoActivity activity, View view) {
        // If a view is missing or has another type, the lookup throws, and the field description
        // appears in the message.
        activity.crlRefresh = Utils.findRequiredViewAsType(view, 2131296524, "field 'crlRefresh'", CanRefreshLayout.class);
        activity.rvFreeVideo = Utils.findRequiredViewAsType(view, 2131296473, "field 'rvFreeVideo'", RecyclerView.class);
        activity.flNoRecord = Utils.findRequiredViewAsType(view, 2131296622, "field 'flNoRecord'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
