/*
 * Binds the tab layout, pager and back icon of LearningPathFragment by id from the given root
 * view, checking each view's class. initData and setListener then use these fields, and a missing
 * id throws here.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import butterknife.internal.Utils;

public class LearningPathFragment_ViewBinding implements Unbinder {
  public LearningPathFragment_ViewBinding(LearningPathFragment target, View source) {
    target.tlStatistics = Utils.findRequiredViewAsType(source, R.id.tl_statistics, "field 'tlStatistics'", TabLayout.class);
    target.vpStatistics = Utils.findRequiredViewAsType(source, R.id.vp_statistics, "field 'vpStatistics'", ViewPager.class);
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
  }

  /**
   * Clears no fields.
   */
  @Override
  public void unbind() {
  }
}
