/*
 * Binds SafeEducationFragment's lists, top bar and pull-to-refresh views from the inflated layout.
 * The fragment's initView uses topbar and crlRefresh, and loadUserVip sets adapters on both
 * RecyclerViews, so this binding must run before either of them. A missing id throws during
 * binding and the message names the field. unbind releases nothing, so the references stay set.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

public class SafeEducationFragment_ViewBinding implements Unbinder {


    /**
     * Lookups run in order and stop at the first missing id.
     */
    public SafeEducationFragment_ViewBinding(SafeEducationFragment fragment, View view) {

        fragment.rvVideo = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        fragment.rvArticle = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
        fragment.topbar = (TopBar) Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopBar.class);
        fragment.canRefreshHeader = (CjktRefreshView) Utils.findRequiredViewAsType(view, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
        fragment.canContentView = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.can_content_view, "field 'canContentView'", LinearLayout.class);
        fragment.crlRefresh = (CanRefreshLayout) Utils.findRequiredViewAsType(view, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);

    }

    @Override
    public void unbind() {
    }
}
