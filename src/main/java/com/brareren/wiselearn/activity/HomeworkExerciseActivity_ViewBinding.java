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

import binding.ViewFinder;

/**
 * Writes 24 views into HomeworkExerciseActivity's fields by layout id. Ids and field names are
 * used exactly as spelled, including layout_buleBg, layout_commiting and Layout_all. A field or id
 * rename has to be made both here and in the layout or activity.
 */
public class HomeworkExerciseActivity_ViewBinding implements Unbinder{
    public HomeworkExerciseActivity_ViewBinding(HomeworkExerciseActivity target, View source) {
        target.iconBack = ViewFinder.findRequiredViewAsType(source, R.id.iconBack, "field 'iconBack'", TextView.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.layoutTopbar = ViewFinder.findRequiredViewAsType(source, R.id.layout_topbar, "field 'layoutTopbar'", LinearLayout.class);
        target.tvTitlename = ViewFinder.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
        target.iconAnswerCard = ViewFinder.findRequiredViewAsType(source, R.id.iconAnswerCard, "field 'iconAnswerCard'", TextView.class);
        target.answerCard = ViewFinder.findRequiredViewAsType(source, R.id.answer_card, "field 'answerCard'", TextView.class);
        target.layoutAnswerCard = ViewFinder.findRequiredViewAsType(source, R.id.layout_answer_card, "field 'layoutAnswerCard'", LinearLayout.class);
        // Looked up without a type, so the field receives a plain View.
        target.viewGrade = ViewFinder.findRequiredView(source, R.id.view_grade, "field 'viewGrade'");
        target.tvGrade = ViewFinder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.iconClock = ViewFinder.findRequiredViewAsType(source, R.id.iconClock, "field 'iconClock'", TextView.class);
        target.tvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMaxnum = ViewFinder.findRequiredViewAsType(source, R.id.tv_maxnum, "field 'tvMaxnum'", TextView.class);
        target.tvProgress = ViewFinder.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.layoutInfo = ViewFinder.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
        target.webviewContent = ViewFinder.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
        target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.process = ViewFinder.findRequiredViewAsType(source, R.id.process, "field 'process'", ProgressBar.class);
        target.layoutCommiting = ViewFinder.findRequiredViewAsType(source, R.id.layout_commiting, "field 'layoutCommiting'", FrameLayout.class);
        target.layoutBuleBg = ViewFinder.findRequiredViewAsType(source, R.id.layout_buleBg, "field 'layoutBuleBg'", RelativeLayout.class);
        target.imageAnswerResult = ViewFinder.findRequiredViewAsType(source, R.id.image_answer_result, "field 'imageAnswerResult'", ImageView.class);
        target.tvAnswerResult = ViewFinder.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
        target.layoutAnswerResult = ViewFinder.findRequiredViewAsType(source, R.id.layout_answer_result, "field 'layoutAnswerResult'", RelativeLayout.class);
        // The field name starts with a capital letter, matching the id Layout_all.
        target.LayoutAll = ViewFinder.findRequiredViewAsType(source, R.id.Layout_all, "field 'LayoutAll'", RelativeLayout.class);
    }

    /**
     * Does nothing, so all 24 fields keep their views after unbinding.
     */
    @Override
    public void unbind() {

    }
}
