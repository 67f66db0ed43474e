/*
 * Binds and clears the viewBottom and tvSubject fields of RvSyncSubjectAdapter2$MyViewHolder,
 * whose constructor reaches this binding through ButterKnife.bind.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvSyncSubjectAdapter2$MyViewHolder_ViewBinding implements Unbinder {

    private RvSyncSubjectAdapter2$MyViewHolder target;

    public RvSyncSubjectAdapter2$MyViewHolder_ViewBinding(RvSyncSubjectAdapter2$MyViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // viewBottom accepts any View type, while tvSubject must be a TextView; a missing id
        // throws IllegalStateException naming the field.
        viewHolder.viewBottom = Utils.findRequiredView(view, R.id.viewBottom, "field 'viewBottom'");
        viewHolder.tvSubject = Utils.findRequiredViewAsType(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    }

    @Override
    public void unbind() {
        RvSyncSubjectAdapter2$MyViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.viewBottom = null;
            viewHolder.tvSubject = null;
        }
    }
}
