/*
 * Wires the QuestionBankSActivity view fields to views of its inflated layout with ButterKnife
 * helpers. The constructor looks up each id under the source view and casts the result to the
 * field's type. Utils.findRequiredViewAsType throws an exception naming the field when an id is
 * missing or the view has another type. unbind is empty, so the fields keep their view references
 * after unbinding.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class QuestionBankSActivity_ViewBinding implements Unbinder {
  /**
   * Each of the seven annotated fields is assigned from a view found under source; the quoted
   * field name is used only in the failure message.
   */
  public QuestionBankSActivity_ViewBinding(QuestionBankSActivity target, View source) {
    target.textViewQuestionbankBackIcon = Utils.findRequiredViewAsType(source, R.id.textView_questionbank_backIcon, "field \'textViewQuestionbankBackIcon\'", IconTextView.class);
    target.relativeLayoutQuestionbankBack = Utils.findRequiredViewAsType(source, R.id.relativeLayout_questionbank_back, "field \'relativeLayoutQuestionbankBack\'", RelativeLayout.class);
    target.radioButtonQuestionbankLookQuestion = Utils.findRequiredViewAsType(source, R.id.radioButton_questionbank_lookQuestion, "field \'radioButtonQuestionbankLookQuestion\'", RadioButton.class);
    target.radioButtonQuestionbankDoQuestion = Utils.findRequiredViewAsType(source, R.id.radioButton_questionbank_doQuestion, "field \'radioButtonQuestionbankDoQuestion\'", RadioButton.class);
    target.radioGroupQuestionbankChoose = Utils.findRequiredViewAsType(source, R.id.radioGroup_questionbank_choose, "field \'radioGroupQuestionbankChoose\'", RadioGroup.class);
    target.relativelayoutQuestionbankTopBar = Utils.findRequiredViewAsType(source, R.id.relativelayout_questionbank_topBar, "field \'relativelayoutQuestionbankTopBar\'", RelativeLayout.class);
    target.frameLayoutQuestionbankContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_questionbank_container, "field \'frameLayoutQuestionbankContainer\'", FrameLayout.class);
  }

  /**
   * Clears nothing; the target's fields stay set.
   */
  @Override
  public void unbind() {
  }
}
