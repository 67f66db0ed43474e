/*
 * Assigns the RecyclerView that CourseListItemFragment fills in loadVipStatus, found by id in the
 * inflated view. The lookup throws if the view is absent or not a RecyclerView, and unbind clears
 * nothing.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CourseListItemFragment_ViewBinding implements Unbinder {
  public CourseListItemFragment_ViewBinding(CourseListItemFragment fragment, View view) {
    fragment.rvModuleCourse = (RecyclerView)Utils.findRequiredViewAsType(view, 2131297532, "field 'rvModuleCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
