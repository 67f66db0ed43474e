/*
 * Fills the subject image and question count fields of a GridViewQuesNumAdapter.ViewHolder from a
 * grid cell's layout. If either id is absent or of another type, binding fails with an exception
 * naming the field.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class GridViewQuesNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GridViewQuesNumAdapter$ViewHolder_ViewBinding(GridViewQuesNumAdapter.ViewHolder target,
      View source) {
    target.ivSubjectBg = Utils.findRequiredViewAsType(source, R.id.iv_subject_bg, "field 'ivSubjectBg'", ImageView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
