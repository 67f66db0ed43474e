/*
 * Binds the refresh layout, course list and blank layout of CoursePagerItemFragment from its root
 * view. These fields must be set before initView, which dereferences crlRefresh and rvCourse. Each
 * lookup throws if the view is missing or of a different class, and unbind clears nothing.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;

import butterknife.internal.Utils;

public class CoursePagerItemFragment_ViewBinding implements Unbinder {
  public CoursePagerItemFragment_ViewBinding(CoursePagerItemFragment fragment, View view) {
    fragment.crlRefresh = (CanRefreshLayout)Utils.findRequiredViewAsType(view, 2131296524, "field 'crlRefresh'", CanRefreshLayout.class);
    fragment.rvCourse = (RecyclerView)Utils.findRequiredViewAsType(view, 2131296473, "field 'rvCourse'", RecyclerView.class);
    fragment.layoutBlank = (RelativeLayout)Utils.findRequiredViewAsType(view, 2131296990, "field 'layoutBlank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
