/*
 * Binds each view field of a WalletActivity to the view with the matching id inside the given root
 * view. Utils.findRequiredViewAsType looks up each id and casts the view to the stated class. When
 * a view is missing or has another type, it fails in the constructor and names the quoted field in
 * its error message.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class WalletActivity_ViewBinding implements Unbinder {

    public WalletActivity_ViewBinding(WalletActivity target, View view) {
        target.itvBack = Utils.findRequiredViewAsType(view, R.id.itv_back, "field 'itvBack'", IconTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRechargeRecord = Utils.findRequiredViewAsType(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
        target.tvBalanceValue = Utils.findRequiredViewAsType(view, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
        target.tvSuperCoinStr = Utils.findRequiredViewAsType(view, R.id.tv_super_coin_str, "field 'tvSuperCoinStr'", TextView.class);
        target.tvOnlineRecharge = Utils.findRequiredViewAsType(view, R.id.tv_online_recharge, "field 'tvOnlineRecharge'", TextView.class);
        target.tvOnlineRechargeCard = Utils.findRequiredViewAsType(view, R.id.tv_online_recharge_card, "field 'tvOnlineRechargeCard'", TextView.class);
        target.ivBenefit = Utils.findRequiredViewAsType(view, R.id.iv_benefit, "field 'ivBenefit'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // The layout must hold a RelativeLayout under this id, or the type check fails here.
        target.rlCashBack = Utils.findRequiredViewAsType(view, R.id.rl_cash_back, "field 'rlCashBack'", RelativeLayout.class);
        target.ivAddCoupon = Utils.findRequiredViewAsType(view, R.id.iv_add_coupon, "field 'ivAddCoupon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
