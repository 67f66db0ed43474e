/*
 * Binds the single tvName field of RvVersionSelectedAdapter.MyViewHolder by finding its integer id
 * and casting to TextView. It throws if that view is absent or of another type.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvVersionSelectedAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public RvVersionSelectedAdapter$MyViewHolder_ViewBinding(RvVersionSelectedAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.tvName = Utils.findRequiredViewAsType(view, 2131298028, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
