/*
 * Holds one hot course row's views: the cover image, the title, status labels, and the current and
 * old price views with their containers.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class RvHotCourseAdapter$ViewHolder extends RecyclerView.ViewHolder {
  /**
   * The fields are public because RvHotCourseAdapter$ViewHolder_ViewBinding assigns them directly
   * when ButterKnife.bind runs.
   */
  public ImageView ivCourse;
  public TextView tvSerialized;
  public TextView tvHaveBuy;
  public TextView tvCourseTitle;
  public TextView tvHaveSee;
  public LinearLayout llPriceContainer;
  public TextView tvNowPrice;
  public TextView tvOldPrice;
  public LinearLayout llYpriceContainer;
  public TextView tvOldPriceLine;

  /**
   * Binds the row's views to the fields.
   */
  protected RvHotCourseAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
