/*
 * Fills ivCover and tvTitle of RvAIRecommendCourseAdapter.ViewHolder by looking each view up by id
 * in the row view. ButterKnife.bind in the holder's constructor finds this class by name, and a
 * missing view makes the lookup throw.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvAIRecommendCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvAIRecommendCourseAdapter$ViewHolder_ViewBinding(
            final RvAIRecommendCourseAdapter.ViewHolder target, View source) {
        target.ivCover = Utils.findRequiredViewAsType(source, 2131296863, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298215, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
