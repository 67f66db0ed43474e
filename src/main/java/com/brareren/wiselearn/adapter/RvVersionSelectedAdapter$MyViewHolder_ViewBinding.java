package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class RvVersionSelectedAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * A required lookup, filled during ButterKnife.bind in the holder constructor.
     */
    public RvVersionSelectedAdapter$MyViewHolder_ViewBinding(RvVersionSelectedAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.tvName = ViewFinder.findRequiredViewAsType(view, 2131298028, "field 'tvName'", TextView.class);
    }
}
