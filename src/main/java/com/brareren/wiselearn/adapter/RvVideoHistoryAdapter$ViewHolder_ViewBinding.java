/*
 * Assigns the four view fields of RvVideoHistoryAdapter.ViewHolder. Each view is found by integer
 * id in the row and cast to ImageView or TextView with Utils.findRequiredViewAsType, which throws
 * on a missing or mismatched view.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvVideoHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvVideoHistoryAdapter$ViewHolder_ViewBinding(RvVideoHistoryAdapter.ViewHolder viewHolder, View view) {
        viewHolder.iv = Utils.findRequiredViewAsType(view, 2131296817, "field 'iv'", ImageView.class);
        viewHolder.tvPosition = Utils.findRequiredViewAsType(view, 2131298083, "field 'tvPosition'", TextView.class);
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, 2131298215, "field 'tvTitle'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, 2131298204, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
