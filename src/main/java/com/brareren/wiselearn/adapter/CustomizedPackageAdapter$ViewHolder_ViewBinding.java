/*
 * Binds the eleven views of one customized class package card into a
 * CustomizedPackageAdapter.ViewHolder. Each view is a required lookup by id in the card's root
 * view, and the binding runs when that holder calls ButterKnife.bind. unbind is empty, so the
 * holder keeps every reference for the card's lifetime.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class CustomizedPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CustomizedPackageAdapter$ViewHolder_ViewBinding(CustomizedPackageAdapter.ViewHolder viewHolder, View view) {
        // The container is the view that later receives the click listener that opens the package
        // detail screen.
        viewHolder.llPackageContainer = Utils.findRequiredViewAsType(view, R.id.ll_package_container, "field 'llPackageContainer'", LinearLayout.class);
        viewHolder.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        viewHolder.tvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tvClass'", TextView.class);
        viewHolder.tvTextbook = Utils.findRequiredViewAsType(view, R.id.tv_textbook, "field 'tvTextbook'", TextView.class);
        viewHolder.tvPackageName = Utils.findRequiredViewAsType(view, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
        viewHolder.tvCourseNum = Utils.findRequiredViewAsType(view, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
        viewHolder.tvVideoNum = Utils.findRequiredViewAsType(view, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
        viewHolder.tvExerciseNum = Utils.findRequiredViewAsType(view, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
        // The discounted price and the original price are separate text views.
        viewHolder.tvFavorableSuperCoinPrice = Utils.findRequiredViewAsType(view, R.id.tv_favorable_super_coin_price, "field 'tvFavorableSuperCoinPrice'", TextView.class);
        viewHolder.tvSuperCoinPrice = Utils.findRequiredViewAsType(view, R.id.tv_super_coin_price, "field 'tvSuperCoinPrice'", TextView.class);
        // This view is the line drawn over the original price; its width is set from that price's
        // measured width.
        viewHolder.tvSuperCoinPriceLine = Utils.findRequiredViewAsType(view, R.id.tv_super_coin_price_line, "field 'tvSuperCoinPriceLine'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
