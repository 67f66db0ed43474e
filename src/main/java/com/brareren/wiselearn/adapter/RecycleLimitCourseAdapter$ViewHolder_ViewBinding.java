/*
 * Assigns the nine view fields of RecycleLimitCourseAdapter.ViewHolder, from the course image
 * through the price row, using required lookups on the inflated item. ButterKnife.bind in the
 * holder's constructor invokes it.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.RoundImageView;

import butterknife.internal.Utils;

public class RecycleLimitCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleLimitCourseAdapter$ViewHolder_ViewBinding(RecycleLimitCourseAdapter.ViewHolder target,
      View source) {

    // The view must be a RoundImageView, because the adapter calls setRadiusArry on ivCourse.
    target.ivCourse = Utils.findRequiredViewAsType(source, 2131296856, "field 'ivCourse'", RoundImageView.class);

    target.tvExerciseNum = Utils.findRequiredViewAsType(source, 2131297915, "field 'tvExerciseNum'", TextView.class);

    target.tvCourseNum = Utils.findRequiredViewAsType(source, 2131297854, "field 'tvCourseNum'", TextView.class);

    target.tvCourseTitle = Utils.findRequiredViewAsType(source, 2131297855, "field 'tvCourseTitle'", TextView.class);

    target.tvHaveBuy = Utils.findRequiredViewAsType(source, 2131297966, "field 'tvHaveBuy'", TextView.class);

    target.tvNowPrice = Utils.findRequiredViewAsType(source, 2131298042, "field 'tvNowPrice'", TextView.class);

    target.tvOldPrice = Utils.findRequiredViewAsType(source, 2131298049, "field 'tvOldPrice'", TextView.class);

    // tvOldPriceLine is a plain TextView whose width the adapter sets from the measured old-price
    // text.
    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, 2131298050, "field 'tvOldPriceLine'", TextView.class);

    target.llPrice = Utils.findRequiredViewAsType(source, 2131297170, "field 'llPrice'", LinearLayout.class);
  }

  /**
   * Leaves every bound field in place; nothing is cleared.
   */
  @Override
  public void unbind() {
  }
}
