/*
 * Binds QuestionStoreActivity's top bar and grid fields by id from the source view, throwing if
 * either is missing or of the wrong type; unbind does nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class QuestionStoreActivity_ViewBinding implements Unbinder {
  public QuestionStoreActivity_ViewBinding(QuestionStoreActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topbar\'", TopBar.class);
    target.gvCourseType = Utils.findRequiredViewAsType(source, R.id.gv_course_type, "field \'gvCourseType\'", GridView.class);
  }

  @Override
  public void unbind() {
  }
}
