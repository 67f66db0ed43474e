/*
 * Assigns FMActivity's tab strip and ViewPager fields through ButterKnife's required typed lookup;
 * the empty unbind leaves both references set.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

public class FMActivity_ViewBinding implements Unbinder {
  public FMActivity_ViewBinding(FMActivity target, View source) {
    target.stlTab = Utils.findRequiredViewAsType(source, 2131297615, "field 'stlTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, 2131298354, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
