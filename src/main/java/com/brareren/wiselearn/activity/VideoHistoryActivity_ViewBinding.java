/*
 * Assigns VideoHistoryActivity's refresh layout, RecyclerView and empty-state FrameLayout by id,
 * throwing if any view is missing or of another class. Two of the three lookups use literal
 * numeric ids rather than R.id names, so they match only views with exactly those ids.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class VideoHistoryActivity_ViewBinding implements Unbinder {
    public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target, View source) {
        target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        target.rvVideoHistory = Utils.findRequiredViewAsType(source, 2131296473, "field 'rvVideoHistory'", RecyclerView.class);
        target.flNoRecord = Utils.findRequiredViewAsType(source, 2131296622, "field 'flNoRecord'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
