/*
 * Assigns the eight view fields of RecycleNewHotCourseAdapter.ViewHolder from the inflated row.
 * The set is the seven views RecycleHotCourseAdapter$ViewHolder_ViewBinding binds, plus
 * tvGradeSubject. ButterKnife.bind in the holder's constructor runs this.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.RoundImageView;

import butterknife.internal.Utils;

public class RecycleNewHotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleNewHotCourseAdapter$ViewHolder_ViewBinding(RecycleNewHotCourseAdapter.ViewHolder target,
      View source) {

    // Each required lookup throws, naming the quoted field, if its id is absent or the view has
    // another class.
    target.ivCoursePic = Utils.findRequiredViewAsType(source, 2131296862, "field 'ivCoursePic'", RoundImageView.class);

    target.tvCourseName = Utils.findRequiredViewAsType(source, 2131297853, "field 'tvCourseName'", TextView.class);

    target.tvVideoNum = Utils.findRequiredViewAsType(source, 2131298255, "field 'tvVideoNum'", TextView.class);

    target.tvExerciseNum = Utils.findRequiredViewAsType(source, 2131297915, "field 'tvExerciseNum'", TextView.class);

    target.llContainer = Utils.findRequiredViewAsType(source, 2131297112, "field 'llContainer'", LinearLayout.class);

    target.tvNowPrice = Utils.findRequiredViewAsType(source, 2131298042, "field 'tvNowPrice'", TextView.class);

    target.tvWatchNum = Utils.findRequiredViewAsType(source, 2131298269, "field 'tvWatchNum'", TextView.class);

    // The adapter resets both the text and the visibility of tvGradeSubject on every bind.
    target.tvGradeSubject = Utils.findRequiredViewAsType(source, 2131297959, "field 'tvGradeSubject'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
