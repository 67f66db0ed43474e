/*
 * Holds one indicator row's text view for a RecyclerView. ButterKnife.bind fills tvIndicator
 * through IndicatorAdapter$ViewHolder_ViewBinding before the constructor returns.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class IndicatorAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public TextView tvIndicator;

  protected IndicatorAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
