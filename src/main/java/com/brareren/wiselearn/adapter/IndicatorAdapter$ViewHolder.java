package com.brareren.wiselearn.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder exposing tvIndicator, which is filled by its ViewBinding class.
 */
public class IndicatorAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public TextView tvIndicator;

  protected IndicatorAdapter$ViewHolder() {
    super(null);
  }
}
