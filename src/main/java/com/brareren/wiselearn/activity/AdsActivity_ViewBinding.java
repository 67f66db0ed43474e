/*
 * Binds AdsActivity's list, empty-state views and root layout by resource id, matching its
 * @BindView declarations. ButterKnife throws if an id is absent under the root view or its view
 * has another class. unbind clears nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class AdsActivity_ViewBinding implements Unbinder {
    public AdsActivity_ViewBinding(AdsActivity adsActivity, View view) {
        adsActivity.rvAds = Utils.findRequiredViewAsType(view, R.id.rv_ads, "field 'rvAds'", RecyclerView.class);
        adsActivity.tvNoAds = Utils.findRequiredViewAsType(view, R.id.tv_no_ads, "field 'tvNoAds'", TextView.class);
        adsActivity.rlNoAds = Utils.findRequiredViewAsType(view, R.id.rl_no_ads, "field 'rlNoAds'", RelativeLayout.class);
        adsActivity.activityAds = Utils.findRequiredViewAsType(view, R.id.activity_ads, "field 'activityAds'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
