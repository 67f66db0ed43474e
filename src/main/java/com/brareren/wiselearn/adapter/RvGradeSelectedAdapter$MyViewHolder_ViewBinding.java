/*
 * Assigns the single grade name text view of a grade row holder by id; ButterKnife.bind calls this
 * for each holder and throws if tvName is missing.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvGradeSelectedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public RvGradeSelectedAdapter$MyViewHolder_ViewBinding(RvGradeSelectedAdapter.MyViewHolder target,
      View source) {
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
