/*
 * Binds GuideAdsActivity's background image and Skip text from the root view. Each lookup fails
 * with the quoted field name if the view is missing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class GuideAdsActivity_ViewBinding implements Unbinder{
    public GuideAdsActivity_ViewBinding(GuideAdsActivity target, View source) {
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    }

    /**
     * Does nothing, so the fields stay set on the activity.
     */
    @Override
    public void unbind() {

    }
}
