/*
 * Wires the package row holder of the course-center list to fourteen child views of its layout by
 * id. Each lookup is required and typed, so the holder is fully populated once the constructor
 * returns. After that, the adapter's bind step can write titles, counts, prices and expiry text
 * straight into these fields.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

/**
 * The target's fields are written in place; nothing is kept by this object after construction.
 */
public class RvCourseCenterAdapter$PackageViewHolder_ViewBinding implements Unbinder {
    /**
     * @param target RvCourseCenterAdapter$PackageViewHolder  对象
     * @param source class encapsulating a view hierarchy.  每一个xml布局对应的view
     */
    public RvCourseCenterAdapter$PackageViewHolder_ViewBinding(RvCourseCenterAdapter.PackageViewHolder target, View source) {
        // The adapter loads the package image into this view through ImageLoader on every bind.
        target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", ImageView.class);
        target.tvPackageBuyerNum = Utils.findRequiredViewAsType(source, R.id.tv_package_buyer_num, "field 'tvPackageBuyerNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        // tvCourseNum, tvVideoNum and tvExerciseNum receive the package's course, video and
        // question counts with their unit suffixes appended.
        target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
        target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
        target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
        // This view shows getPrice, while tvSuperCoinPrice shows getYprice. tvSuperCoinPriceLine
        // is then given the measured width of tvSuperCoinPrice plus 2, passed to setWidth as
        // pixels.
        target.tvFavorableSuperCoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_favorable_super_coin_price, "field 'tvFavorableSuperCoinPrice'", TextView.class);
        target.tvSuperCoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_coin_price, "field 'tvSuperCoinPrice'", TextView.class);
        target.tvSuperCoinPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_super_coin_price_line, "field 'tvSuperCoinPriceLine'", TextView.class);
        // Receives getExpiry_date as it arrives, with no formatting applied.
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
