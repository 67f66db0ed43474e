/*
 * Binds and releases the single tv TextView of a subject-choice row holder; unbind nulls the
 * target and the field and throws IllegalStateException if called again.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class RvSubjectChooseAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RvSubjectChooseAdapter.ViewHolder target;

    public RvSubjectChooseAdapter$ViewHolder_ViewBinding(RvSubjectChooseAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // A missing tv view, or one that is not a TextView, throws IllegalStateException when the
        // holder is built.
        viewHolder.tv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        RvSubjectChooseAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.tv = null;
        }
    }
}
