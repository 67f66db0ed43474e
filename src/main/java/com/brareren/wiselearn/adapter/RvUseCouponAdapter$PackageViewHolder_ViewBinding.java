package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

/**
 * ButterKnife.bind finds this class by the holder's class name plus "_ViewBinding". It runs inside
 * the holder constructor, so every field is set before binding starts.
 */
public class RvUseCouponAdapter$PackageViewHolder_ViewBinding implements Unbinder {
    public RvUseCouponAdapter$PackageViewHolder_ViewBinding(RvUseCouponAdapter.PackageViewHolder packageViewHolder, View view) {
        // Every lookup is required. The string only names the target field, and the class argument
        // fixes the expected view type.
        packageViewHolder.ivPackagePic = ViewFinder.findRequiredViewAsType(view, 2131296924, "field 'ivPackagePic'", ImageView.class);
        packageViewHolder.llPackageBuyerNum = ViewFinder.findRequiredViewAsType(view, 2131297166, "field 'llPackageBuyerNum'", LinearLayout.class);
        packageViewHolder.tvPackageBuyerNum = ViewFinder.findRequiredViewAsType(view, 2131298065, "field 'tvPackageBuyerNum'", TextView.class);
        // The same id is looked up by RvVideoHistoryAdapter's holder. Each lookup searches only
        // the item view it is given.
        packageViewHolder.tvTitle = ViewFinder.findRequiredViewAsType(view, 2131298215, "field 'tvTitle'", TextView.class);
        packageViewHolder.tvCourse = ViewFinder.findRequiredViewAsType(view, 2131297847, "field 'tvCourse'", TextView.class);
        packageViewHolder.tvCourseNum = ViewFinder.findRequiredViewAsType(view, 2131297854, "field 'tvCourseNum'", TextView.class);
        packageViewHolder.tvVideo = ViewFinder.findRequiredViewAsType(view, 2131298244, "field 'tvVideo'", TextView.class);
        packageViewHolder.tvVideoNum = ViewFinder.findRequiredViewAsType(view, 2131298255, "field 'tvVideoNum'", TextView.class);
        packageViewHolder.tvExercise = ViewFinder.findRequiredViewAsType(view, 2131297912, "field 'tvExercise'", TextView.class);
        packageViewHolder.tvExerciseNum = ViewFinder.findRequiredViewAsType(view, 2131297915, "field 'tvExerciseNum'", TextView.class);
        packageViewHolder.tvFavorableSuperCoinPrice = ViewFinder.findRequiredViewAsType(view, 2131297933, "field 'tvFavorableSuperCoinPrice'", TextView.class);
        packageViewHolder.tvSuperCoinPrice = ViewFinder.findRequiredViewAsType(view, 2131298176, "field 'tvSuperCoinPrice'", TextView.class);
        packageViewHolder.tvSuperCoinPriceLine = ViewFinder.findRequiredViewAsType(view, 2131298177, "field 'tvSuperCoinPriceLine'", TextView.class);
        packageViewHolder.tvExpireTime = ViewFinder.findRequiredViewAsType(view, 2131297926, "field 'tvExpireTime'", TextView.class);
        packageViewHolder.llPackage = ViewFinder.findRequiredViewAsType(view, 2131297165, "field 'llPackage'", LinearLayout.class);
    }
}
