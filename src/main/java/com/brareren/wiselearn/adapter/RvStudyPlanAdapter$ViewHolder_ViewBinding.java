/*
 * Binds the twelve view fields of a study-plan row holder to views in the row and clears them
 * again. The constructor records the holder as target and looks up each view; unbind nulls target
 * and all twelve fields and may succeed only once.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvStudyPlanAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RvStudyPlanAdapter.ViewHolder target;

    public RvStudyPlanAdapter$ViewHolder_ViewBinding(RvStudyPlanAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Every lookup throws IllegalStateException naming the field if its id is missing or the
        // view is not of the requested type, so a layout lacking any of these views fails when the
        // holder is built.
        viewHolder.ivCourse = Utils.findRequiredViewAsType(view, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        viewHolder.tvSerialized = Utils.findRequiredViewAsType(view, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
        viewHolder.tvCourseTitle = Utils.findRequiredViewAsType(view, R.id.tv_courseTitle, "field 'tvCourseTitle'", TextView.class);
        // Progress bars are looked up as ProgressBar, so the layout may use that class or any
        // subclass of it.
        viewHolder.pbCourseExer = Utils.findRequiredViewAsType(view, R.id.pb_courseExer, "field 'pbCourseExer'", ProgressBar.class);
        viewHolder.tvExerComplete = Utils.findRequiredViewAsType(view, R.id.tv_exerComplete, "field 'tvExerComplete'", TextView.class);
        viewHolder.tvExerCount = Utils.findRequiredViewAsType(view, R.id.tv_exerCount, "field 'tvExerCount'", TextView.class);
        viewHolder.pbCourseVideo = Utils.findRequiredViewAsType(view, R.id.pb_courseVideo, "field 'pbCourseVideo'", ProgressBar.class);
        viewHolder.tvVideoComplete = Utils.findRequiredViewAsType(view, R.id.tv_videoComplete, "field 'tvVideoComplete'", TextView.class);
        viewHolder.tvVideoCount = Utils.findRequiredViewAsType(view, R.id.tv_videoCount, "field 'tvVideoCount'", TextView.class);
        viewHolder.tvUsefulTime = Utils.findRequiredViewAsType(view, R.id.tv_usefulTime, "field 'tvUsefulTime'", TextView.class);
        viewHolder.llUsefulTime = Utils.findRequiredViewAsType(view, R.id.ll_usefulTime, "field 'llUsefulTime'", LinearLayout.class);
        viewHolder.tvCorrectRate = Utils.findRequiredViewAsType(view, R.id.tv_correctRate, "field 'tvCorrectRate'", TextView.class);
    }

    @Override
    public void unbind() {
        RvStudyPlanAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran; the second call throws instead of doing nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, then each field, so after this the holder keeps no
            // reference to the row's views.
            this.target = null;
            viewHolder.ivCourse = null;
            viewHolder.tvSerialized = null;
            viewHolder.tvCourseTitle = null;
            viewHolder.pbCourseExer = null;
            viewHolder.tvExerComplete = null;
            viewHolder.tvExerCount = null;
            viewHolder.pbCourseVideo = null;
            viewHolder.tvVideoComplete = null;
            viewHolder.tvVideoCount = null;
            viewHolder.tvUsefulTime = null;
            viewHolder.llUsefulTime = null;
            viewHolder.tvCorrectRate = null;
        }
    }
}
