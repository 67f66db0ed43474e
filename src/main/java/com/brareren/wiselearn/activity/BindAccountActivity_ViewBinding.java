/*
 * Binds BindAccountActivity's tab strip and ViewPager by resource id. ButterKnife throws if either
 * view is absent or has another class, and unbind clears nothing, so the fields keep their views.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import butterknife.internal.Utils;

public class BindAccountActivity_ViewBinding implements Unbinder {
    public BindAccountActivity_ViewBinding(BindAccountActivity bindAccountActivity, View view) {
        bindAccountActivity.tlBindAccount = Utils.findRequiredViewAsType(view, R.id.tl_bind_account, "field 'tlBindAccount'", TabLayout.class);
        bindAccountActivity.vpBindAccount = Utils.findRequiredViewAsType(view, R.id.vp_bind_account, "field 'vpBindAccount'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
