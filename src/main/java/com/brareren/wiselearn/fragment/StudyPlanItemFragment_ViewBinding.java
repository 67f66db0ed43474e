/*
 * Binds the refresh layout, the course RecyclerView and the blank-state layout of
 * StudyPlanItemFragment by resource id. Each view's type is checked, and binding throws if one is
 * missing. unbind is empty, so the fields keep their views afterwards.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;

import butterknife.internal.Utils;

public class StudyPlanItemFragment_ViewBinding implements Unbinder {
  @UiThread
  public StudyPlanItemFragment_ViewBinding(StudyPlanItemFragment target, View source) {
    target.crlRefresh = Utils.findRequiredViewAsType(source, 2131296524, "field 'crlRefresh'", CanRefreshLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, 2131296473, "field 'rvCourse'", RecyclerView.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, 2131296990, "field 'layoutBlank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
