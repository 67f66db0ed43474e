/*
 * Fills the two view fields of RecycleTopicCoursesAdapter.ViewHolder by looking each one up by id
 * in the row view and casting it. ButterKnife.bind in that holder's constructor finds this class
 * by its name.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RecycleTopicCoursesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RecycleTopicCoursesAdapter$ViewHolder_ViewBinding(final RecycleTopicCoursesAdapter.ViewHolder target, View source) {
        target.img = Utils.findRequiredViewAsType(source, 2131296772, "field 'img'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298215, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
