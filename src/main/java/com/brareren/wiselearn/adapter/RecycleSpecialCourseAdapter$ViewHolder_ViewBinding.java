/*
 * Fills the five fields of RecycleSpecialCourseAdapter$ViewHolder by required id lookups on the
 * row view. ButterKnife.bind reaches this constructor through the holder's class name.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.RoundImageView;

import butterknife.internal.Utils;

public class RecycleSpecialCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleSpecialCourseAdapter$ViewHolder_ViewBinding(RecycleSpecialCourseAdapter$ViewHolder target,
      View source) {

    // Each lookup throws, citing the quoted field, if the id is missing or the view has another
    // class.
    target.ivCourse = Utils.findRequiredViewAsType(source, 2131296856, "field 'ivCourse'", RoundImageView.class);

    target.tvCourseTitle = Utils.findRequiredViewAsType(source, 2131297855, "field 'tvCourseTitle'", TextView.class);

    target.tvNowPrice = Utils.findRequiredViewAsType(source, 2131298042, "field 'tvNowPrice'", TextView.class);

    target.tvOldPrice = Utils.findRequiredViewAsType(source, 2131298049, "field 'tvOldPrice'", TextView.class);

    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, 2131298050, "field 'tvOldPriceLine'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
