/*
 * Fills the four public view fields of an ExerciseSingleActivity.FeedBackViewHolder from a source
 * view through ButterKnife's required, typed lookup, which fails when a view is missing or has
 * another type. Because unbind is empty, the holder keeps these references.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ExerciseSingleActivity$FeedBackViewHolder_ViewBinding implements Unbinder {
    public ExerciseSingleActivity$FeedBackViewHolder_ViewBinding(
            ExerciseSingleActivity.FeedBackViewHolder target, View source) {
        // The quoted field name in each lookup is the label ButterKnife puts in its error for that
        // view.
        target.iconFeedbackClose = Utils.findRequiredViewAsType(source, 2131296701, "field 'iconFeedbackClose'", TextView.class);
        target.rvQuestionType = Utils.findRequiredViewAsType(source, 2131297540, "field 'rvQuestionType'", RecyclerView.class);
        target.editDesc = Utils.findRequiredViewAsType(source, 2131296558, "field 'editDesc'", EditText.class);
        target.tvSure = Utils.findRequiredViewAsType(source, 2131298180, "field 'tvSure'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
