/*
 * Assigns every @BindView field of StatisticsAIFragment from the given root view. Each view is
 * found by resource id and checked against its declared type. Butter Knife's findRequiredView
 * methods throw when a view is missing, and the string names the field in the error. unbind is
 * empty, so the fragment's fields keep their views after it runs.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class StatisticsAIFragment_ViewBinding implements Unbinder {
  @UiThread
  public StatisticsAIFragment_ViewBinding(StatisticsAIFragment target, View source) {
    target.rvPracticeStatistic = Utils.findRequiredViewAsType(source, 2131297538, "field 'rvPracticeStatistic'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, 2131297827, "field 'tvComment'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, 2131297781, "field 'tvAuthor'", TextView.class);
    target.tvSubjectGrade = Utils.findRequiredViewAsType(source, 2131298173, "field 'tvSubjectGrade'", TextView.class);
    target.llSubjectGrade = Utils.findRequiredViewAsType(source, 2131297183, "field 'llSubjectGrade'", LinearLayout.class);
    target.tvOpenAiStudy = Utils.findRequiredViewAsType(source, 2131298059, "field 'tvOpenAiStudy'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298215, "field 'tvTitle'", TextView.class);
    // statusBar is a plain View, so it is found without a type check.
    target.statusBar = Utils.findRequiredView(source, 2131298344, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
