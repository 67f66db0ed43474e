package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

/**
 * Assigns the four StudyPlanFragment views. tlCourse is the app's own
 * com.brareren.wiselearn.view.TabLayout.TabLayout, not the Material one, and is looked up as that
 * class.
 */
public class StudyPlanFragment_ViewBinding implements Unbinder {
  @UiThread
  public StudyPlanFragment_ViewBinding(StudyPlanFragment target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, 2131297748, "field 'topbar'", TopBar.class);
    target.tlCourse = Utils.findRequiredViewAsType(source, 2131297731, "field 'tlCourse'", TabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, 2131298358, "field 'vpCourse'", ViewPager.class);
    target.tvNoplan = Utils.findRequiredViewAsType(source, 2131298038, "field 'tvNoplan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
