/*
 * Fills the nine view fields of a course-row holder from its item view. Each view is looked up by
 * resource id, and the binding fails if a view is missing or has the wrong type. Seven are
 * TextViews, one is an ImageView and one is the LinearLayout container for the old price. The
 * holder is a top-level class, so this binding names it directly rather than through an enclosing
 * adapter.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class RvModuleCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvModuleCourseAdapter$ViewHolder_ViewBinding(RvModuleCourseAdapter$ViewHolder target,
      View source) {
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
    target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tv_haveBuy, "field 'tvHaveBuy'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvHaveSee = Utils.findRequiredViewAsType(source, R.id.tv_have_see, "field 'tvHaveSee'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_nowPrice, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice_line, "field 'tvOldPriceLine'", TextView.class);
  }

  /**
   * Clears nothing, so the holder keeps all nine view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
