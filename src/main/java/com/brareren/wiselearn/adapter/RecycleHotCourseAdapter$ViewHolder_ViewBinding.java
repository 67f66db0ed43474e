/*
 * Assigns the seven view fields of RecycleHotCourseAdapter$ViewHolder by id lookups on the row's
 * root view. ButterKnife.bind calls this constructor when the holder is created.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.RoundImageView;

import butterknife.internal.Utils;

public class RecycleHotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleHotCourseAdapter$ViewHolder_ViewBinding(RecycleHotCourseAdapter$ViewHolder target,
      View source) {

    // Each lookup throws if the id is missing from the layout or its view is not of the requested
    // class, and the quoted field name appears in that error.
    target.ivCoursePic = Utils.findRequiredViewAsType(source, 2131296862, "field 'ivCoursePic'", RoundImageView.class);

    target.tvCourseName = Utils.findRequiredViewAsType(source, 2131297853, "field 'tvCourseName'", TextView.class);

    target.tvVideoNum = Utils.findRequiredViewAsType(source, 2131298255, "field 'tvVideoNum'", TextView.class);

    target.tvExerciseNum = Utils.findRequiredViewAsType(source, 2131297915, "field 'tvExerciseNum'", TextView.class);

    target.llContainer = Utils.findRequiredViewAsType(source, 2131297112, "field 'llContainer'", LinearLayout.class);

    target.tvNowPrice = Utils.findRequiredViewAsType(source, 2131298042, "field 'tvNowPrice'", TextView.class);

    target.tvWatchNum = Utils.findRequiredViewAsType(source, 2131298269, "field 'tvWatchNum'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
