package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import binding.ViewFinder;

public class AIPracticeFragment_ViewBinding implements Unbinder {
  public AIPracticeFragment_ViewBinding(AIPracticeFragment target, View source) {
    // Assigns llContainer once at bind time; source must be the inflated layout that holds
    // ll_container.
    target.llContainer = ViewFinder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }
}
