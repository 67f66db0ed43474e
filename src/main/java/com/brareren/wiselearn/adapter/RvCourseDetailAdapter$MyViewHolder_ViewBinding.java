/*
 * Fills ten view fields of the course detail row holder by looking up each id under the row view
 * and casting the view to the field's type. Every lookup is required, so the holder is complete
 * when the constructor returns. The adapter's bind step can then write to any field without null
 * checks.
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
 * Only the constructor does work; the target's fields are assigned in place.
 */
public class RvCourseDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * @param target RvCourseDetailAdapter$MyViewHolder  对象
     * @param source class encapsulating a view hierarchy.  每一个xml布局对应的view
     */
    public RvCourseDetailAdapter$MyViewHolder_ViewBinding(RvCourseDetailAdapter.MyViewHolder target, View source) {
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // tvVideoNum is written in both modes, while tvExerciseNum is hidden in learned mode.
        target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
        target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
        // The three progress views are written only when learnedMode is false. tvLearnedNum and
        // llBottom are the views switched in learned mode.
        target.tvVideoProgress = Utils.findRequiredViewAsType(source, R.id.tv_video_progress, "field 'tvVideoProgress'", TextView.class);
        target.tvExerciseProgress = Utils.findRequiredViewAsType(source, R.id.tv_exercise_progress, "field 'tvExerciseProgress'", TextView.class);
        target.tvCorrectProgress = Utils.findRequiredViewAsType(source, R.id.tv_correct_progress, "field 'tvCorrectProgress'", TextView.class);
        target.tvLearnedNum = Utils.findRequiredViewAsType(source, R.id.tv_learned_num, "field 'tvLearnedNum'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
