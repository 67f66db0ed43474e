/*
 * Binds the four views of the feedback dialog onto a FeedBackViewHolder; ButterKnife finds this
 * class from the holder's runtime class name plus the _ViewBinding suffix when the holder calls
 * ButterKnife.bind.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

public class ExerciseOnlineActivity$FeedBackViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup searches the given root view by id and throws an exception naming the field when
     * the view is missing or has another type, so the dialog layout must contain all four views.
     */
    public ExerciseOnlineActivity$FeedBackViewHolder_ViewBinding(ExerciseOnlineActivity.FeedBackViewHolder target, View source) {
        target.iconFeedbackClose = Utils.findRequiredViewAsType(source, R.id.icon_feedback_close, "field 'iconFeedbackClose'", TextView.class);
        target.rvQuestionType = Utils.findRequiredViewAsType(source, R.id.rv_question_type, "field 'rvQuestionType'", RecyclerView.class);
        target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    /**
     * Clears nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
