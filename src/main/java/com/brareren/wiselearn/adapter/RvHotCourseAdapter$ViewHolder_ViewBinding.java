/*
 * Fills all ten view fields of a hot course row holder by id lookup in the row layout.
 * ButterKnife.bind, in the holder constructor, finds this class from the holder's class name and
 * runs this constructor once per holder.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvHotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvHotCourseAdapter$ViewHolder_ViewBinding(RvHotCourseAdapter$ViewHolder target,
      View source) {
    // Each lookup throws if its id is absent from the layout or the view is of another type, and
    // the error names the quoted field.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.ivCourse, "field 'ivCourse'", ImageView.class);
    target.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tvSerialized, "field 'tvSerialized'", TextView.class);
    target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tvHaveBuy, "field 'tvHaveBuy'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvCourseTitle, "field 'tvCourseTitle'", TextView.class);
    target.tvHaveSee = Utils.findRequiredViewAsType(source, R.id.tvHaveSee, "field 'tvHaveSee'", TextView.class);
    // The two price containers are bound as LinearLayout, so their layout ids must point to
    // LinearLayout views.
    target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.llPriceContainer, "field 'llPriceContainer'", LinearLayout.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tvNowPrice, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.llYpriceContainer, "field 'llYpriceContainer'", LinearLayout.class);
    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tvOldPriceLine, "field 'tvOldPriceLine'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
