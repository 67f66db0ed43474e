package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import l1.c_2;

/**
 * Binds the four views by id. llSubjectGrade is bound to R.id.ll_subject_alter, whose id name
 * differs from the field name.
 */
public class FirstInAIFragment_ViewBinding implements Unbinder {
  public FirstInAIFragment_ViewBinding(FirstInAIFragment target, View source) {
    target.ivForeGif = c_2.b(source, R.id.iv_fore_gif, "field 'ivForeGif'", ImageView.class);
    target.tvOpenAiStudy = c_2.b(source, R.id.tv_open_AI_study, "field 'tvOpenAiStudy'", TextView.class);
    target.tvSubjectGrade = c_2.b(source, R.id.tv_subject_grade, "field 'tvSubjectGrade'", TextView.class);
    target.llSubjectGrade = c_2.b(source, R.id.ll_subject_alter, "field 'llSubjectGrade'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
