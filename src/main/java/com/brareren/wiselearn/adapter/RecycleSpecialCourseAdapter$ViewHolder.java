package com.brareren.wiselearn.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.view.RoundImageView;

/**
 * Holds the five views of a special-course row. RecycleSpecialCourseAdapter$ViewHolder_ViewBinding
 * assigns every field.
 */
public class RecycleSpecialCourseAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public RoundImageView ivCourse;

  public TextView tvCourseTitle;

  public TextView tvNowPrice;

  public TextView tvOldPrice;

  public TextView tvOldPriceLine;

  protected RecycleSpecialCourseAdapter$ViewHolder() {
    super(null);
  }
}
