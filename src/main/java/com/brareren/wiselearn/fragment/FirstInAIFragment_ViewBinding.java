/*
 * Looks up the four views of the AI start layout by id in the given root view and stores each one
 * in the matching public field of the fragment, cast to the field's type.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class FirstInAIFragment_ViewBinding implements Unbinder {
  public FirstInAIFragment_ViewBinding(FirstInAIFragment target, View source) {
    target.ivForeGif = Utils.findRequiredViewAsType(source, R.id.iv_fore_gif, "field 'ivForeGif'", ImageView.class);
    target.tvOpenAiStudy = Utils.findRequiredViewAsType(source, R.id.tv_open_AI_study, "field 'tvOpenAiStudy'", TextView.class);
    target.tvSubjectGrade = Utils.findRequiredViewAsType(source, R.id.tv_subject_grade, "field 'tvSubjectGrade'", TextView.class);
    // This field is bound from the id ll_subject_alter.
    target.llSubjectGrade = Utils.findRequiredViewAsType(source, R.id.ll_subject_alter, "field 'llSubjectGrade'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
