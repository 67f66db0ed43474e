/*
 * Fills the five view fields of RecycleFreeCourseAdapter.ViewHolder, tvRbInfo among them, from an
 * inflated item view. ButterKnife.bind in the holder's constructor reaches this constructor by
 * class name.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.RoundImageView;

import butterknife.internal.Utils;

public class RecycleFreeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleFreeCourseAdapter$ViewHolder_ViewBinding(RecycleFreeCourseAdapter.ViewHolder target,
      View source) {

    // Every lookup throws if its id is absent from the layout or the view has another type.
    target.container = Utils.findRequiredViewAsType(source, 2131297112, "field 'container'", LinearLayout.class);

    target.ivCoursePic = Utils.findRequiredViewAsType(source, 2131296862, "field 'ivCoursePic'", RoundImageView.class);

    target.tvWatchNum = Utils.findRequiredViewAsType(source, 2131298269, "field 'tvWatchNum'", TextView.class);

    target.tvRbInfo = Utils.findRequiredViewAsType(source, 2131298103, "field 'tvRbInfo'", TextView.class);

    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298215, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
