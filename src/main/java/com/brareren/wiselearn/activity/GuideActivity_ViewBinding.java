/*
 * Binds GuideActivity's pager, two text buttons and button container from the given root view.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.AutoHeightViewpager;

import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder{
    /**
     * Each lookup is required: if an id is missing or has another view type, binding fails with
     * the quoted field name instead of leaving a null field.
     */
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        target.viewPagerGuide = Utils.findRequiredViewAsType(source, R.id.viewPager_guide, "field 'viewPagerGuide'", AutoHeightViewpager.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the bound fields stay set on the activity.
     */
    @Override
    public void unbind() {

    }
}
