package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.RoundImageView;

import binding.ViewFinder;

/**
 * Assigns the nine holder fields by view id. Each lookup is independent, so their order does not
 * matter. ivCourse, tvCourseTitle, tvNowPrice, tvOldPrice and tvOldPriceLine use the same ids as
 * the special-course binding.
 */
public class RecycleLimitCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleLimitCourseAdapter$ViewHolder_ViewBinding(RecycleLimitCourseAdapter.ViewHolder target,
      View source) {

    target.ivCourse = ViewFinder.findRequiredViewAsType(source, 2131296856, "field 'ivCourse'", RoundImageView.class);

    target.tvExerciseNum = ViewFinder.findRequiredViewAsType(source, 2131297915, "field 'tvExerciseNum'", TextView.class);

    target.tvCourseNum = ViewFinder.findRequiredViewAsType(source, 2131297854, "field 'tvCourseNum'", TextView.class);

    target.tvCourseTitle = ViewFinder.findRequiredViewAsType(source, 2131297855, "field 'tvCourseTitle'", TextView.class);

    target.tvHaveBuy = ViewFinder.findRequiredViewAsType(source, 2131297966, "field 'tvHaveBuy'", TextView.class);

    target.tvNowPrice = ViewFinder.findRequiredViewAsType(source, 2131298042, "field 'tvNowPrice'", TextView.class);

    target.tvOldPrice = ViewFinder.findRequiredViewAsType(source, 2131298049, "field 'tvOldPrice'", TextView.class);

    target.tvOldPriceLine = ViewFinder.findRequiredViewAsType(source, 2131298050, "field 'tvOldPriceLine'", TextView.class);

    target.llPrice = ViewFinder.findRequiredViewAsType(source, 2131297170, "field 'llPrice'", LinearLayout.class);
  }
}
