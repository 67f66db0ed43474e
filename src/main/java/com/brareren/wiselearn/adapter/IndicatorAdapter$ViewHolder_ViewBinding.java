/*
 * Assigns the view with id tv_indicator to an IndicatorAdapter$ViewHolder's tvIndicator. If that
 * view is absent or not a TextView, it throws an exception naming the field.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IndicatorAdapter$ViewHolder_ViewBinding(IndicatorAdapter$ViewHolder target, View source) {
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
