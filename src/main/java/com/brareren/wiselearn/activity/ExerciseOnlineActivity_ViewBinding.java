/*
 * Looks up the exercise screen's views by id under the given root view and stores each one in the
 * public field of the same name on ExerciseOnlineActivity, cast to the class the layout must use.
 * Utils.findRequiredViewAsType throws when an id is absent or its view has another class, and the
 * quoted field text names the field in that message. A layout change therefore shows up when the
 * binding is built rather than on first use. No listeners are attached here.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

public class ExerciseOnlineActivity_ViewBinding implements Unbinder {
    /**
     * source must be the inflated root that holds every id below. Call this after the content view
     * is set and before the activity reads any of these fields; fields are assigned in order, so
     * an exception partway leaves the later ones unset.
     */
    public ExerciseOnlineActivity_ViewBinding(ExerciseOnlineActivity target, View source) {
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TopBar.class);
        target.iconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'iconTime'", IconTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_exercise, "field 'tvTime'", TextView.class);
        target.iconHard = Utils.findRequiredViewAsType(source, R.id.icon_hard, "field 'iconHard'", IconTextView.class);
        target.tvHard = Utils.findRequiredViewAsType(source, R.id.tv_hard, "field 'tvHard'", TextView.class);
        target.iconCridits = Utils.findRequiredViewAsType(source, R.id.icon_cridits_exercise, "field 'iconCridits'", IconTextView.class);
        target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
        target.iconRightrate = Utils.findRequiredViewAsType(source, R.id.icon_rightrate, "field 'iconRightrate'", IconTextView.class);
        target.tvCorrectDegree = Utils.findRequiredViewAsType(source, R.id.tv_correct_degree, "field 'tvCorrectDegree'", TextView.class);
        // tvCount is bound to the view with id tv_course_name, so text set through tvCount appears
        // in that view.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCount'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next_exercise, "field 'btnNext'", Button.class);
        target.webviewExercise = Utils.findRequiredViewAsType(source, R.id.webview_exercise, "field 'webviewExercise'", WebView.class);
        target.btnEnd = Utils.findRequiredViewAsType(source, R.id.btn_end, "field 'btnEnd'", Button.class);
        target.rlAnswerResult = Utils.findRequiredViewAsType(source, R.id.rl_answer_result, "field 'rlAnswerResult'", RelativeLayout.class);
        target.ivAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_answer_result, "field 'ivAnswerResult'", ImageView.class);
        target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
        target.rlBuleBg = Utils.findRequiredViewAsType(source, R.id.rl_bule_bg, "field 'rlBuleBg'", RelativeLayout.class);
        // rlMultiple takes the view with id ll_check_last_study_report, which the layout must
        // declare as a RelativeLayout or the lookup throws.
        target.rlMultiple = Utils.findRequiredViewAsType(source, R.id.ll_check_last_study_report, "field 'rlMultiple'", RelativeLayout.class);
        target.ivMultiple = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivMultiple'", ImageView.class);
        target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    }

    /**
     * Clears nothing: the bound fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
