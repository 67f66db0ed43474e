/*
 * Looks up rv_hotCourse in the given root view and stores it in rvHotCourse, throwing if it is
 * absent or not a RecyclerView. unbind does nothing.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class HotCourseListItemFragment_ViewBinding implements Unbinder {
  public HotCourseListItemFragment_ViewBinding(HotCourseListItemFragment target, View source) {
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hotCourse, "field 'rvHotCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
