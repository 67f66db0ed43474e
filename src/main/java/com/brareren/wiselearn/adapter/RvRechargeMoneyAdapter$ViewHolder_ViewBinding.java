/*
 * Binds the amount text field of a recharge row to its child view when the holder is created.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvRechargeMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvRechargeMoneyAdapter$ViewHolder_ViewBinding(RvRechargeMoneyAdapter.ViewHolder holder,
      View view) {
    holder.tvRecharge = Utils.findRequiredViewAsType(view, 2131298104, "field 'tvRecharge'", TextView.class);
  }

  public void unbind() {
  }
}
