package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;

import binding.ViewFinder;

public class CoursePagerItemFragment_ViewBinding implements Unbinder {
  /**
   * initView dereferences crlRefresh and rvCourse, so this binding must run before it. layoutBlank
   * must be a RelativeLayout in this layout.
   */
  public CoursePagerItemFragment_ViewBinding(CoursePagerItemFragment fragment, View view) {
    fragment.crlRefresh = (CanRefreshLayout)ViewFinder.findViewAsType(view, 2131296524, "field 'crlRefresh'", CanRefreshLayout.class);
    fragment.rvCourse = (RecyclerView)ViewFinder.findViewAsType(view, 2131296473, "field 'rvCourse'", RecyclerView.class);
    fragment.layoutBlank = (RelativeLayout)ViewFinder.findViewAsType(view, 2131296990, "field 'layoutBlank'", RelativeLayout.class);
  }
}
