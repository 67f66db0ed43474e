/*
 * Binds the ivCourse and tvCourse fields of RvTabStudyCenterMyCourseAdapter$ViewHolder and clears
 * them on unbind.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvTabStudyCenterMyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RvTabStudyCenterMyCourseAdapter$ViewHolder target;

    public RvTabStudyCenterMyCourseAdapter$ViewHolder_ViewBinding(RvTabStudyCenterMyCourseAdapter$ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Views are looked up by the numeric ids given here rather than R.id constants, so these
        // values must match the ids in the row's layout; a mismatch throws IllegalStateException
        // naming the field.
        viewHolder.ivCourse = Utils.findRequiredViewAsType(view, 2131296802, "field 'ivCourse'", ImageView.class);
        viewHolder.tvCourse = Utils.findRequiredViewAsType(view, 2131296803, "field 'tvCourse'", TextView.class);
    }

    @Override
    public void unbind() {
        RvTabStudyCenterMyCourseAdapter$ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.ivCourse = null;
            viewHolder.tvCourse = null;
        }
    }
}
