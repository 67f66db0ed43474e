/*
 * Fills the four fields of RecycleTasteCourseAdapter$ViewHolder from the row view when
 * ButterKnife.bind runs this constructor.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RecycleTasteCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleTasteCourseAdapter$ViewHolder_ViewBinding(RecycleTasteCourseAdapter$ViewHolder target,
      View source) {

    // A lookup throws, naming the field, if its id is absent or the view is not of the given
    // class, so clContainer must be a ConstraintLayout in the layout.
    target.ivBg = Utils.findRequiredViewAsType(source, 2131296843, "field 'ivBg'", ImageView.class);

    target.ivPlayer = Utils.findRequiredViewAsType(source, 2131296927, "field 'ivPlayer'", ImageView.class);

    target.tvTime = Utils.findRequiredViewAsType(source, 2131298204, "field 'tvTime'", TextView.class);

    target.clContainer = Utils.findRequiredViewAsType(source, 2131296510, "field 'clContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
