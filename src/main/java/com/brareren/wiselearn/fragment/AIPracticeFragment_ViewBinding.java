/*
 * Binds the required ll_container view into AIPracticeFragment.llContainer on construction; unbind
 * does nothing, so the field keeps its view.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class AIPracticeFragment_ViewBinding implements Unbinder {
  public AIPracticeFragment_ViewBinding(AIPracticeFragment target, View source) {
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
