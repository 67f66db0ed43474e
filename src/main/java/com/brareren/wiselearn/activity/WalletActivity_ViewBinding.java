package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

import l1.c_2;

/**
 * Fills every view field of WalletActivity from the inflated view by id. Each quoted name must
 * match the field it assigns, so keep them in step when renaming.
 */
public class WalletActivity_ViewBinding implements Unbinder {

    public WalletActivity_ViewBinding(WalletActivity target, View view) {
        target.itvBack = c_2.b(view, R.id.itv_back, "field 'itvBack'", IconTextView.class);
        target.tvTitle = c_2.b(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRechargeRecord = c_2.b(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
        target.tvBalanceValue = c_2.b(view, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
        target.tvSuperCoinStr = c_2.b(view, R.id.tv_super_coin_str, "field 'tvSuperCoinStr'", TextView.class);
        target.tvOnlineRecharge = c_2.b(view, R.id.tv_online_recharge, "field 'tvOnlineRecharge'", TextView.class);
        target.tvOnlineRechargeCard = c_2.b(view, R.id.tv_online_recharge_card, "field 'tvOnlineRechargeCard'", TextView.class);
        target.ivBenefit = c_2.b(view, R.id.iv_benefit, "field 'ivBenefit'", ImageView.class);
        target.ivArrow = c_2.b(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.rlCashBack = c_2.b(view, R.id.rl_cash_back, "field 'rlCashBack'", RelativeLayout.class);
        target.ivAddCoupon = c_2.b(view, R.id.iv_add_coupon, "field 'ivAddCoupon'", ImageView.class);
    }

}
