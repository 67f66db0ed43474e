/*
 * Holds the ivBg and ivPlayer images, the tvTime label and the clContainer layout of a
 * taste-course row. The constructor fills them through ButterKnife.bind.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class RecycleTasteCourseAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public ImageView ivBg;

  public ImageView ivPlayer;

  public TextView tvTime;

  public ConstraintLayout clContainer;

  protected RecycleTasteCourseAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
