/*
 * Wires the title TextView of a search-suggestion row holder to its view and clears it again; the
 * constructor fills the field, and unbind nulls it and may succeed only once.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvSearchSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RvSearchSuggestAdapter.ViewHolder target;

    public RvSearchSuggestAdapter$ViewHolder_ViewBinding(RvSearchSuggestAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws IllegalStateException naming field 'title' if the view is missing or is not a
        // TextView.
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        RvSearchSuggestAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.title = null;
        }
    }
}
