package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

/**
 * Copies views of fragment_safe_edu into the fragment's public fields. initView and loadUserVip
 * use rvVideo, rvArticle, topbar and crlRefresh directly, so these ids must exist in that layout.
 */
public class SafeEducationFragment_ViewBinding implements Unbinder {


    public SafeEducationFragment_ViewBinding(SafeEducationFragment fragment, View view) {

        fragment.rvVideo = (RecyclerView) ViewFinder.findViewAsType(view, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        fragment.rvArticle = (RecyclerView) ViewFinder.findViewAsType(view, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
        fragment.topbar = (TopBar) ViewFinder.findViewAsType(view, R.id.topbar, "field 'topbar'", TopBar.class);
        fragment.canRefreshHeader = (CjktRefreshView) ViewFinder.findViewAsType(view, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
        fragment.canContentView = (LinearLayout) ViewFinder.findViewAsType(view, R.id.can_content_view, "field 'canContentView'", LinearLayout.class);
        fragment.crlRefresh = (CanRefreshLayout) ViewFinder.findViewAsType(view, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);

    }
}
