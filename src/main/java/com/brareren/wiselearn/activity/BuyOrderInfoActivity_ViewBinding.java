/*
 * Binds the order screen's top bar, order ListView, submit and price texts and bottom bar onto a
 * BuyOrderInfoActivity by resource id. Every lookup is required, so a layout missing one of these
 * ids, or holding a view of another class, makes ButterKnife throw with the quoted field name.
 * unbind clears nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class BuyOrderInfoActivity_ViewBinding implements Unbinder {
    public BuyOrderInfoActivity_ViewBinding(BuyOrderInfoActivity signUpInfoActivity, View view) {
        signUpInfoActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopBar.class);
        signUpInfoActivity.lvConfirmorder = Utils.findRequiredViewAsType(view, R.id.lv_confirmorder, "field 'lvConfirmorder'", ListView.class);
        signUpInfoActivity.tvSubmitOrder = Utils.findRequiredViewAsType(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
        signUpInfoActivity.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        signUpInfoActivity.tvPriceTotal = Utils.findRequiredViewAsType(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
        signUpInfoActivity.rlBottomBar = Utils.findRequiredViewAsType(view, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
