/*
 * Wires the learning-path screen's tab strip, pager and back icon to their layout views by id,
 * assigning each straight into the activity's fields when this binding is constructed.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

public class LearningPathActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: Butter Knife's helper throws if the id is missing or the view has
     * another type, and the quoted field name appears in that error.
     */
    public LearningPathActivity_ViewBinding(LearningPathActivity learningPathActivity, View view) {
        learningPathActivity.tlStatistics =
                Utils.findRequiredViewAsType(view, R.id.tl_statistics, "field 'tlStatistics'", TabLayout.class);
        learningPathActivity.vpStatistics =
                Utils.findRequiredViewAsType(view, R.id.vp_statistics, "field 'vpStatistics'",
                        ViewPager.class);
        learningPathActivity.itvBack =
                Utils.findRequiredViewAsType(view, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    }

    @Override
    public void unbind() {
    }
}
