/*
 * Assigns OutStandingStudentActivity's list, root layout and header fields from the inflated view,
 * using ButterKnife's required-view lookups, which throw if an id is missing or has the wrong
 * type. initViews reads llTop's children, so this binding must come first. unbind clears nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class OutStandingStudentActivity_ViewBinding implements Unbinder {

    public OutStandingStudentActivity_ViewBinding(OutStandingStudentActivity target, View source) {

        target.rvVideorank = Utils.findRequiredViewAsType(source, R.id.rv_videorank, "field 'rvVideorank'", RecyclerView.class);

        target.activityOutStandingStudent = Utils.findRequiredViewAsType(source, R.id.activity_out_standing_student, "field 'activityOutStandingStudent'", LinearLayout.class);

        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);

    }

    @Override
    public void unbind() {
    }
}
