package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class SimpleRvAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SimpleRvAdapter$ViewHolder_ViewBinding(SimpleRvAdapter.ViewHolder viewHolder, View view) {
        // Any layout passed as layoutId must contain a TextView with this id.
        viewHolder.tv = ViewFinder.findRequiredViewAsType(view, 2131297760, "field 'tv'", TextView.class);
    }
}
