/*
 * Binds the four views of one course grid cell into a CourseGridviewAdapter.ViewHolder by id
 * lookup in the cell's root view. It runs when that holder calls ButterKnife.bind. unbind is
 * empty, so the fields are never cleared.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class CourseGridviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CourseGridviewAdapter$ViewHolder_ViewBinding(CourseGridviewAdapter.ViewHolder viewHolder, View view) {
        // Each lookup is required: the quoted field name identifies which binding failed if the
        // layout lacks that id.
        viewHolder.ivCoursePic = Utils.findRequiredViewAsType(view, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
        viewHolder.tvCourseDesc = Utils.findRequiredViewAsType(view, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
        viewHolder.tvVideoNum = Utils.findRequiredViewAsType(view, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
        viewHolder.tvExerciseNum = Utils.findRequiredViewAsType(view, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
