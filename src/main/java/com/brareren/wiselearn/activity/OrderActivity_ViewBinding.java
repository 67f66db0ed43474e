/*
 * Binds the order list's RecyclerView into OrderActivity.vpMyOrder. A missing or mistyped view
 * throws at bind time, and unbinding does nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderActivity_ViewBinding implements Unbinder {
    public OrderActivity_ViewBinding(OrderActivity orderActivity, View view) {
        orderActivity.vpMyOrder = Utils.findRequiredViewAsType(view, 2131298364, "field 'vpMyOrder'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
