/*
 * Binds the feedback screen's views to FeedbackActivity: each id is found in the inflated layout,
 * checked against its widget type and stored in the matching field. This covers the list, submit
 * button, empty-state panel and photo pager.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

public class FeedbackActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType throws when an id is missing or has another type, so every field is
     * non-null after this constructor returns.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rvFeedback'", RecyclerView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.iconBlank = Utils
                .findRequiredViewAsType(source, R.id.iconfont_blank, "field 'iconBlank'", IconTextView.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        target.layoutBlank = Utils
                .findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", RelativeLayout.class);
        target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
    }

    /**
     * Resets nothing; the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
