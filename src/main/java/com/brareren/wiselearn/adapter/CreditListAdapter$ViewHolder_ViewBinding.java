/*
 * Binds the flag icon, credit amount and name views of one credit row into a
 * CreditListAdapter.ViewHolder by required id lookup. unbind is empty, so the holder keeps its
 * references for the row's lifetime.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class CreditListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CreditListAdapter$ViewHolder_ViewBinding(CreditListAdapter.ViewHolder viewHolder, View view) {
        viewHolder.ivFlag = Utils.findRequiredViewAsType(view, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        viewHolder.tvCredit = Utils.findRequiredViewAsType(view, R.id.tv_credit, "field 'tvCredit'", TextView.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
