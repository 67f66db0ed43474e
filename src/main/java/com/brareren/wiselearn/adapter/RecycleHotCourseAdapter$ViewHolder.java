/*
 * Holds the seven views of a hot-course row. The constructor hands the holder to ButterKnife.bind,
 * which fills these public fields through RecycleHotCourseAdapter$ViewHolder_ViewBinding.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.view.RoundImageView;

import butterknife.ButterKnife;

public class RecycleHotCourseAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public RoundImageView ivCoursePic;

  public TextView tvCourseName;

  public TextView tvVideoNum;

  public TextView tvExerciseNum;

  public LinearLayout llContainer;

  public TextView tvNowPrice;

  public TextView tvWatchNum;

  /**
   * Protected, so only this package or subclasses can create it.
   */
  protected RecycleHotCourseAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
