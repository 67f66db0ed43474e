/*
 * Binds GradeSettingActivity's top bar and list by id into its public fields. Both lookups are
 * required, and unbind does nothing, so the references stay in place.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class GradeSettingActivity_ViewBinding implements Unbinder {
  public GradeSettingActivity_ViewBinding(GradeSettingActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, 2131297748, "field 'topBar'", TopBar.class);
    target.listview = Utils.findRequiredViewAsType(source, 2131297090, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
  }
}
