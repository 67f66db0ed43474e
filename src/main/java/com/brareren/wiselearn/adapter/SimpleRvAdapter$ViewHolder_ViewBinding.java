/*
 * Binds the single tv field of SimpleRvAdapter.ViewHolder by finding its integer id in the row
 * view and casting to TextView. It throws on a missing or mismatched view.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SimpleRvAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SimpleRvAdapter$ViewHolder_ViewBinding(SimpleRvAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv = Utils.findRequiredViewAsType(view, 2131297760, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
