/*
 * Assigns the background image, title and duration views of a free video row holder by id.
 * ButterKnife.bind runs this for each created holder, and a missing id throws.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvFreeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvFreeVideoAdapter$ViewHolder_ViewBinding(RvFreeVideoAdapter.ViewHolder target,
      View source) {
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
