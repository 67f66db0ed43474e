package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class RvAIRecommendCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Binds ivCover and tvTitle. tvTitle uses the same id as the title fields bound by the other
     * row adapters here.
     */
    public RvAIRecommendCourseAdapter$ViewHolder_ViewBinding(
            final RvAIRecommendCourseAdapter.ViewHolder target, View source) {
        target.ivCover = ViewFinder.findRequiredViewAsType(source, 2131296863, "field 'ivCover'", ImageView.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, 2131298215, "field 'tvTitle'", TextView.class);
    }
}
