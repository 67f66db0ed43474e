/*
 * Holds the course image, title, and current and old price views of a special-course row, filled
 * when the constructor passes the holder to ButterKnife.bind.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.view.RoundImageView;

import butterknife.ButterKnife;

public class RecycleSpecialCourseAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public RoundImageView ivCourse;

  public TextView tvCourseTitle;

  public TextView tvNowPrice;

  public TextView tvOldPrice;

  public TextView tvOldPriceLine;

  protected RecycleSpecialCourseAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
