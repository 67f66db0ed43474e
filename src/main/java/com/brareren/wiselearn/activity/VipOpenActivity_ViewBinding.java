/*
 * Fills the activity's view fields from a root view: each assignment looks up a required view by
 * id, casts it to the declared type and stores it, with the quoted field description naming it in
 * the error if the view is missing. These are the fields the activity's listeners and initData
 * use, so this constructor must run first.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class VipOpenActivity_ViewBinding implements Unbinder {
  public VipOpenActivity_ViewBinding(VipOpenActivity target,
      View source) {
    target.tvVipOpenTop = Utils.findRequiredViewAsType(source, 2131298266, "field 'tvVipOpenTop'", ImageView.class);
    target.tvVipOpenTime = Utils.findRequiredViewAsType(source, 2131298265, "field 'tvVipOpenTime'", TextView.class);
    target.tvVipOpenPrice = Utils.findRequiredViewAsType(source, 2131298264, "field 'tvVipOpenPrice'", TextView.class);
    target.itvWxpay = Utils.findRequiredViewAsType(source, 2131296816, "field 'itvWxpay'", IconTextView.class);
    target.ivWxpayCheck = Utils.findRequiredViewAsType(source, 2131296972, "field 'ivWxpayCheck'", ImageView.class);
    target.rlWxpay = Utils.findRequiredViewAsType(source, 2131297506, "field 'rlWxpay'", RelativeLayout.class);
    target.itvAlipay = Utils.findRequiredViewAsType(source, 2131296805, "field 'itvAlipay'", IconTextView.class);
    target.ivAlipayCheck = Utils.findRequiredViewAsType(source, 2131296830, "field 'ivAlipayCheck'", ImageView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, 2131297452, "field 'rlAlipay'", RelativeLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, 2131296426, "field 'btnConfirm'", Button.class);
  }

  /**
   * Nothing is released; the fields assigned above keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
