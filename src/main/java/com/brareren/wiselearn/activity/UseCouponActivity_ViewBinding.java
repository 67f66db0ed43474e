/*
 * Assigns the back icon, the coupon ViewPager and the custom TabLayout from the inflated layout to
 * UseCouponActivity's fields. Each lookup is required, so a missing id or wrong view type fails
 * while binding, not later in initView.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import butterknife.internal.Utils;

public class UseCouponActivity_ViewBinding implements Unbinder {
  public UseCouponActivity_ViewBinding(UseCouponActivity target, View source) {
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.vpUseCoupon = Utils.findRequiredViewAsType(source, R.id.vp_use_coupon, "field 'vpUseCoupon'", ViewPager.class);
    target.tlUseCoupon = Utils.findRequiredViewAsType(source, R.id.tl_use_coupon, "field 'tlUseCoupon'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
