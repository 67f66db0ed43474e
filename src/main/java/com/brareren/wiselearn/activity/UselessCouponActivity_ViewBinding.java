/*
 * Binds the top bar (id tb_title), the tv_nomre text view and the coupon RecyclerView onto
 * UselessCouponActivity. initListener reads the top bar's right text, so this binding has to run
 * before it.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class UselessCouponActivity_ViewBinding implements Unbinder {
  public UselessCouponActivity_ViewBinding(UselessCouponActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'topBar'", TopBar.class);
    target.tvNomre = Utils.findRequiredViewAsType(source, R.id.tv_nomre, "field 'tvNomre'", TextView.class);
    target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rvMyCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
