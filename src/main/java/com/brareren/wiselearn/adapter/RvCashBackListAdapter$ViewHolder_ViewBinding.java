package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Fills the icon and three text fields of RvCashBackListAdapter.ViewHolder by looking each view up
 * by id in the row view and casting it. ButterKnife.bind in the holder's constructor finds this
 * class by name, and a missing view makes the lookup throw.
 */
public class RvCashBackListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvCashBackListAdapter$ViewHolder_ViewBinding(
            final RvCashBackListAdapter.ViewHolder target, View source) {
        target.ivCashType = Utils.findRequiredViewAsType(source, 2131296847, "field 'ivCashType'", ImageView.class);
        target.tvCashType = Utils.findRequiredViewAsType(source, 2131297806, "field 'tvCashType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131298204, "field 'tvTime'", TextView.class);
        target.tvCashBalance = Utils.findRequiredViewAsType(source, 2131297805, "field 'tvCashBalance'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
