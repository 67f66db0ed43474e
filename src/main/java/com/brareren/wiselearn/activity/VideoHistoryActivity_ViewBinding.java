package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.R;

import l1.c_2;

public class VideoHistoryActivity_ViewBinding implements Unbinder {
    public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target, View source) {
        target.crlRefresh = c_2.b(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        // rvVideoHistory and flNoRecord use literal ids, so they break silently if the generated
        // resource ids change.
        target.rvVideoHistory = c_2.b(source, 2131296473, "field 'rvVideoHistory'", RecyclerView.class);
        target.flNoRecord = c_2.b(source, 2131296622, "field 'flNoRecord'", FrameLayout.class);
    }
}
