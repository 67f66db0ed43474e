/*
 * Binds the TabLayout and ViewPager of StatisticsFragment by resource id, checking each view's
 * type, and throws if either is missing. unbind does nothing, so the fields keep their views.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class StatisticsFragment_ViewBinding implements Unbinder {
  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    target.tlStatistics = Utils.findRequiredViewAsType(source, 2131297735, "field 'tlStatistics'", TabLayout.class);
    target.vpStatistics = Utils.findRequiredViewAsType(source, 2131298366, "field 'vpStatistics'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
