/*
 * Holds two text views and a divider view for a RecyclerView row. ButterKnife.bind fills them
 * through LimitInfoListAdapter$ViewHolder_ViewBinding in the constructor.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class LimitInfoListAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public TextView tvInfoName;
  public TextView tvWatchTimes;
  public View viewDividerLine;

  protected LimitInfoListAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
