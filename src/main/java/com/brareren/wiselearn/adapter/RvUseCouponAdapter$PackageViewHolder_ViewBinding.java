/*
 * Fills the view fields of a RvUseCouponAdapter.PackageViewHolder from its item view, so the
 * fields are ready as soon as the holder's ButterKnife.bind call returns. The constructor finds
 * each view by its integer id with Utils.findRequiredViewAsType and casts it to the field's
 * declared widget type.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvUseCouponAdapter$PackageViewHolder_ViewBinding implements Unbinder {
    /**
     * Every lookup here is required. If an id is absent from the view tree, or the view is of
     * another type, findRequiredViewAsType throws rather than leaving the field null. The quoted
     * field name then appears in the error message.
     */
    public RvUseCouponAdapter$PackageViewHolder_ViewBinding(RvUseCouponAdapter.PackageViewHolder packageViewHolder, View view) {
        packageViewHolder.ivPackagePic = Utils.findRequiredViewAsType(view, 2131296924, "field 'ivPackagePic'", ImageView.class);
        packageViewHolder.llPackageBuyerNum = Utils.findRequiredViewAsType(view, 2131297166, "field 'llPackageBuyerNum'", LinearLayout.class);
        packageViewHolder.tvPackageBuyerNum = Utils.findRequiredViewAsType(view, 2131298065, "field 'tvPackageBuyerNum'", TextView.class);
        // This id value is the same one RvVideoHistoryAdapter's binding uses for its tvTitle, so
        // both row layouts share it for their title views.
        packageViewHolder.tvTitle = Utils.findRequiredViewAsType(view, 2131298215, "field 'tvTitle'", TextView.class);
        packageViewHolder.tvCourse = Utils.findRequiredViewAsType(view, 2131297847, "field 'tvCourse'", TextView.class);
        packageViewHolder.tvCourseNum = Utils.findRequiredViewAsType(view, 2131297854, "field 'tvCourseNum'", TextView.class);
        packageViewHolder.tvVideo = Utils.findRequiredViewAsType(view, 2131298244, "field 'tvVideo'", TextView.class);
        packageViewHolder.tvVideoNum = Utils.findRequiredViewAsType(view, 2131298255, "field 'tvVideoNum'", TextView.class);
        packageViewHolder.tvExercise = Utils.findRequiredViewAsType(view, 2131297912, "field 'tvExercise'", TextView.class);
        packageViewHolder.tvExerciseNum = Utils.findRequiredViewAsType(view, 2131297915, "field 'tvExerciseNum'", TextView.class);
        packageViewHolder.tvFavorableSuperCoinPrice = Utils.findRequiredViewAsType(view, 2131297933, "field 'tvFavorableSuperCoinPrice'", TextView.class);
        packageViewHolder.tvSuperCoinPrice = Utils.findRequiredViewAsType(view, 2131298176, "field 'tvSuperCoinPrice'", TextView.class);
        // Bound as a TextView, but the adapter only sets its width, sized from the text of
        // tvSuperCoinPrice.
        packageViewHolder.tvSuperCoinPriceLine = Utils.findRequiredViewAsType(view, 2131298177, "field 'tvSuperCoinPriceLine'", TextView.class);
        packageViewHolder.tvExpireTime = Utils.findRequiredViewAsType(view, 2131297926, "field 'tvExpireTime'", TextView.class);
        packageViewHolder.llPackage = Utils.findRequiredViewAsType(view, 2131297165, "field 'llPackage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
