/*
 * Binds the viewBottom and tvSubject fields of a sync-subject row holder and clears them on
 * unbind, which throws IllegalStateException when repeated.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvSyncSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private RvSyncSubjectAdapter.MyViewHolder target;

    public RvSyncSubjectAdapter$MyViewHolder_ViewBinding(RvSyncSubjectAdapter.MyViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // viewBottom is fetched as a plain View with no type check, while tvSubject must be a
        // TextView; either missing id throws IllegalStateException naming the field.
        viewHolder.viewBottom = Utils.findRequiredView(view, R.id.viewBottom, "field 'viewBottom'");
        viewHolder.tvSubject = Utils.findRequiredViewAsType(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    }

    @Override
    public void unbind() {
        RvSyncSubjectAdapter.MyViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.viewBottom = null;
            viewHolder.tvSubject = null;
        }
    }
}
