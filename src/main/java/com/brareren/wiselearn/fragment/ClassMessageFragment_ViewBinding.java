/*
 * Fills the two view fields of a ClassMessageFragment from its inflated root view by resource id.
 * Each lookup throws if the view is missing or is of another class, and unbind releases nothing.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.xxlistview.XXListView;

import butterknife.internal.Utils;

public class ClassMessageFragment_ViewBinding implements Unbinder {
  public ClassMessageFragment_ViewBinding(ClassMessageFragment fragment, View view) {
    fragment.xxListView_classMessage = (XXListView)Utils.findRequiredViewAsType(view, 2131298400, "field 'xxListView_classMessage'", XXListView.class);
    fragment.layout_blank = (FrameLayout)Utils.findRequiredViewAsType(view, 2131296990, "field 'layout_blank'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
