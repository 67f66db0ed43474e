/*
 * Binds the rv_my_coupon view from the inflated layout into MyCouponFragment.rvMyCoupon, which
 * initView then configures.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class MyCouponFragment_ViewBinding implements Unbinder {
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    // The required lookup throws if the id is absent or the view is not a RecyclerView.
    target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rvMyCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
