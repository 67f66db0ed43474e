package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import binding.ViewFinder;

/**
 * ButterKnife.bind in the ViewHolder reaches this class by name. It assigns both fields from
 * item_join_class.
 */
public class MyRecyclerViewChoiceClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyRecyclerViewChoiceClassAdapter$ViewHolder_ViewBinding(MyRecyclerViewChoiceClassAdapter.ViewHolder target,
      View source) {
    target.tvClassName = ViewFinder.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvJoin = ViewFinder.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
  }
}
