/*
 * Fills the view fields of a SubjectSettingActivity by looking up each id in the given root view
 * and casting it to the field's type. A missing or mistyped view makes
 * Utils.findRequiredViewAsType throw, naming the quoted field.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class SubjectSettingActivity_ViewBinding implements Unbinder {
  /**
   * The tv_* ids bound here are the same ids the activity's onClick switches on, so they must stay
   * in step.
   */
  public SubjectSettingActivity_ViewBinding(SubjectSettingActivity target, View source) {
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    target.tvMath = Utils.findRequiredViewAsType(source, R.id.tv_math, "field 'tvMath'", TextView.class);
    target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    target.linearlayoutChose1 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose_1, "field 'linearlayoutChose1'", LinearLayout.class);
    target.tvPhysics = Utils.findRequiredViewAsType(source, R.id.tv_physics, "field 'tvPhysics'", TextView.class);
    target.tvChemistry = Utils.findRequiredViewAsType(source, R.id.tv_chemistry, "field 'tvChemistry'", TextView.class);
    target.tvHighMath = Utils.findRequiredViewAsType(source, R.id.tv_high_math, "field 'tvHighMath'", TextView.class);
    target.linearlayoutChose2 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose_2, "field 'linearlayoutChose2'", LinearLayout.class);
    target.tvPrimaryMathOlympiad = Utils.findRequiredViewAsType(source, R.id.tv_primary_math_olympiad, "field 'tvPrimaryMathOlympiad'", TextView.class);
    target.linearlayoutChose3 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose_3, "field 'linearlayoutChose3'", LinearLayout.class);
    // The button field is bound from btn_information_submit, an id that differs from the field
    // name, so renaming either side must keep this pairing.
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_information_submit, "field 'btnComplete'", Button.class);
  }

  /**
   * Empty body: unbinding keeps all view references in the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
