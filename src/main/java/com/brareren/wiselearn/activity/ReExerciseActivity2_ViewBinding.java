/*
 * Assigns each view field of ReExerciseActivity2 by looking up its id inside the given root view
 * and checking it against the field's declared type. The lookups run in the constructor, so the
 * fields are usable as soon as the binding object exists. The text passed with each lookup names
 * the field and is used to describe the failure when a view is absent or has another type.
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
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

public class ReExerciseActivity2_ViewBinding implements Unbinder {
	/**
	 * Sets all 17 annotated fields, one required lookup each; a failed lookup stops binding at
	 * that field by throwing an exception.
	 */
	public ReExerciseActivity2_ViewBinding(ReExerciseActivity2 target, View source) {
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
		target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
		target.iconGrade = Utils.findRequiredViewAsType(source, R.id.iconGrade, "field 'iconGrade'", IconTextView.class);
		target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
		target.tvMaxnum = Utils.findRequiredViewAsType(source, R.id.tv_maxnum, "field 'tvMaxnum'", TextView.class);
		target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
		target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
		// R.id.image_logo is bound as a TextView, which matches the field's declared type.
		target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", TextView.class);
		target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
		target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
		target.layoutBuleBg = Utils.findRequiredViewAsType(source, R.id.layout_buleBg, "field 'layoutBuleBg'", RelativeLayout.class);
		target.imageAnswerResult = Utils.findRequiredViewAsType(source, R.id.image_answerResult, "field 'imageAnswerResult'", ImageView.class);
		target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answerResult, "field 'tvAnswerResult'", TextView.class);
		target.layoutAnswerResult = Utils.findRequiredViewAsType(source, R.id.layout_answerResult, "field 'layoutAnswerResult'", RelativeLayout.class);
		target.LayoutAll = Utils.findRequiredViewAsType(source, R.id.LayoutAll, "field 'LayoutAll'", RelativeLayout.class);
	}

	/**
	 * Clears nothing, so the fields keep their views after this call.
	 */
	@Override
	public void unbind() {

	}
}
