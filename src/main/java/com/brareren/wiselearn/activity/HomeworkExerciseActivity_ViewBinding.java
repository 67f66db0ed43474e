/*
 * Binds the views of the homework exercise screen from its root view. The views cover the top bar,
 * the answer-card entry, the grade, time and progress info row, the question WebView inside a
 * scroll view, a submitting overlay with a progress bar, and the answer-result panel. Every
 * assignment is a required lookup, so a layout missing any of these ids, or giving one a different
 * view type, fails at bind time with the quoted field name rather than leaving a null field.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class HomeworkExerciseActivity_ViewBinding implements Unbinder{
    /**
     * Assignments write straight into the activity's fields, so those fields must be accessible
     * from this package and must have the listed types.
     */
    public HomeworkExerciseActivity_ViewBinding(HomeworkExerciseActivity target, View source) {
        target.iconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'iconBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.layoutTopbar = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'layoutTopbar'", LinearLayout.class);
        target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
        target.iconAnswerCard = Utils.findRequiredViewAsType(source, R.id.iconAnswerCard, "field 'iconAnswerCard'", TextView.class);
        target.answerCard = Utils.findRequiredViewAsType(source, R.id.answer_card, "field 'answerCard'", TextView.class);
        target.layoutAnswerCard = Utils.findRequiredViewAsType(source, R.id.layout_answer_card, "field 'layoutAnswerCard'", LinearLayout.class);
        // viewGrade is bound as a plain View with no type check, because only its presence is
        // required.
        target.viewGrade = Utils.findRequiredView(source, R.id.view_grade, "field 'viewGrade'");
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.iconClock = Utils.findRequiredViewAsType(source, R.id.iconClock, "field 'iconClock'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMaxnum = Utils.findRequiredViewAsType(source, R.id.tv_maxnum, "field 'tvMaxnum'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
        // The question content is shown in a WebView placed inside the ScrollView bound just
        // below.
        target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProgressBar.class);
        // The submitting overlay is a FrameLayout holding the progress bar bound just above.
        target.layoutCommiting = Utils.findRequiredViewAsType(source, R.id.layout_commiting, "field 'layoutCommiting'", FrameLayout.class);
        target.layoutBuleBg = Utils.findRequiredViewAsType(source, R.id.layout_buleBg, "field 'layoutBuleBg'", RelativeLayout.class);
        target.imageAnswerResult = Utils.findRequiredViewAsType(source, R.id.image_answer_result, "field 'imageAnswerResult'", ImageView.class);
        target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
        target.layoutAnswerResult = Utils.findRequiredViewAsType(source, R.id.layout_answer_result, "field 'layoutAnswerResult'", RelativeLayout.class);
        // The outermost container; its field name starts with a capital letter, matching the id
        // Layout_all.
        target.LayoutAll = Utils.findRequiredViewAsType(source, R.id.Layout_all, "field 'LayoutAll'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the bound fields stay set on the activity.
     */
    @Override
    public void unbind() {

    }
}
