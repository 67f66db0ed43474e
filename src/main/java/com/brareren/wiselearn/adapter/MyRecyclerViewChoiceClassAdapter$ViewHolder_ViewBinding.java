/*
 * Binds the two text views of a class row, tvClassName and tvJoin, by resource id onto
 * MyRecyclerViewChoiceClassAdapter.ViewHolder. A missing id makes binding fail with a message
 * naming the field.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class MyRecyclerViewChoiceClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyRecyclerViewChoiceClassAdapter$ViewHolder_ViewBinding(MyRecyclerViewChoiceClassAdapter.ViewHolder target,
      View source) {
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
