/*
 * Binds the fourteen view fields of a package-list row to their child views by resource id when a
 * row holder is created. Every lookup is required, so the row layout must contain each id with a
 * compatible view type. The header view never reaches this code, because its holder skips binding.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvPackagelistAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvPackagelistAdapter$ViewHolder_ViewBinding(RvPackagelistAdapter.ViewHolder holder,
      View view) {
    // The clickable container of the row, used by the adapter to open the package detail screen.
    holder.llPackage = Utils.findRequiredViewAsType(view, 2131297165, "field 'llPackage'", LinearLayout.class);
    holder.ivPackagePic = Utils.findRequiredViewAsType(view, 2131296924, "field 'ivPackagePic'", ImageView.class);
    holder.tvPackageBuyerNum = Utils.findRequiredViewAsType(view, 2131298065, "field 'tvPackageBuyerNum'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, 2131298215, "field 'tvTitle'", TextView.class);
    holder.tvCourse = Utils.findRequiredViewAsType(view, 2131297847, "field 'tvCourse'", TextView.class);
    holder.tvCourseNum = Utils.findRequiredViewAsType(view, 2131297854, "field 'tvCourseNum'", TextView.class);
    holder.tvVideo = Utils.findRequiredViewAsType(view, 2131298244, "field 'tvVideo'", TextView.class);
    holder.tvVideoNum = Utils.findRequiredViewAsType(view, 2131298255, "field 'tvVideoNum'", TextView.class);
    holder.tvExercise = Utils.findRequiredViewAsType(view, 2131297912, "field 'tvExercise'", TextView.class);
    holder.tvExerciseNum = Utils.findRequiredViewAsType(view, 2131297915, "field 'tvExerciseNum'", TextView.class);
    // Expiry, discounted price, full price and the line drawn over the full price are all bound
    // here; the adapter sizes that line from the full-price text.
    holder.tvExpireTime = Utils.findRequiredViewAsType(view, 2131297926, "field 'tvExpireTime'", TextView.class);
    holder.tvFavorableSuperCoinPrice = Utils.findRequiredViewAsType(view, 2131297933, "field 'tvFavorableSuperCoinPrice'", TextView.class);
    holder.tvSuperCoinPrice = Utils.findRequiredViewAsType(view, 2131298176, "field 'tvSuperCoinPrice'", TextView.class);
    // Its width is set on each bind to match the measured full-price text.
    holder.tvSuperCoinPriceLine = Utils.findRequiredViewAsType(view, 2131298177, "field 'tvSuperCoinPriceLine'", TextView.class);
  }

  public void unbind() {
  }
}
