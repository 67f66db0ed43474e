/*
 * Looks up the required RecyclerView with id rv_topic_courses and assigns it to
 * TopicCoursesActivity's rvTopicCourses; unbind releases nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class TopicCoursesActivity_ViewBinding implements Unbinder {
  public TopicCoursesActivity_ViewBinding(TopicCoursesActivity target, View source) {
    target.rvTopicCourses = Utils.findRequiredViewAsType(source, R.id.rv_topic_courses, "field 'rvTopicCourses'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
