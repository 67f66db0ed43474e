/*
 * Assigns the one text view of a hot search row holder by id when ButterKnife.bind runs; a layout
 * without tvBtn throws.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvHotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvHotSearchAdapter$ViewHolder_ViewBinding(RvHotSearchAdapter.ViewHolder target,
      View source) {
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
