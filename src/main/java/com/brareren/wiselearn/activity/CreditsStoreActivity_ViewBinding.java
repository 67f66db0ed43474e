/*
 * Connects the store screen's fields to its layout. The constructor finds each of the 22 views by
 * id under the given root view and assigns it to the matching public field of the activity. Every
 * lookup is required, so the constructor fails at the first id that is missing or has the wrong
 * view type, and no field after that one is set. unbind leaves all references in place.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TasselsView;

import butterknife.internal.Utils;

public class CreditsStoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity's fields become usable only after this constructor has run on an inflated view,
   * because the activity reads them without null checks.
   */
  public CreditsStoreActivity_ViewBinding(CreditsStoreActivity target, View source) {
    // The string argument names the field in the error raised when its lookup fails.
    target.tassels = Utils.findRequiredViewAsType(source, R.id.tassels, "field 'tassels'", TasselsView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.tvCanExchangeCredits = Utils.findRequiredViewAsType(source, R.id.tv_can_exchange_credits, "field 'tvCanExchangeCredits'", TextView.class);
    target.llCredits = Utils.findRequiredViewAsType(source, R.id.ll_credits, "field 'llCredits'", LinearLayout.class);
    target.tvAddrsNum = Utils.findRequiredViewAsType(source, R.id.tv_addrs_num, "field 'tvAddrsNum'", TextView.class);
    target.ivChangeAddr = Utils.findRequiredViewAsType(source, R.id.iv_change_addr, "field 'ivChangeAddr'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivOrder1 = Utils.findRequiredViewAsType(source, R.id.iv_order_1, "field 'ivOrder1'", ImageView.class);
    target.llShelfTime = Utils.findRequiredViewAsType(source, R.id.ll_shelf_time, "field 'llShelfTime'", LinearLayout.class);
    target.ivOrder2 = Utils.findRequiredViewAsType(source, R.id.iv_order_2, "field 'ivOrder2'", ImageView.class);
    target.llCreditNeed = Utils.findRequiredViewAsType(source, R.id.ll_credit_need, "field 'llCreditNeed'", LinearLayout.class);
    target.ivOrder3 = Utils.findRequiredViewAsType(source, R.id.iv_order_3, "field 'ivOrder3'", ImageView.class);
    target.llExchangeNum = Utils.findRequiredViewAsType(source, R.id.ll_exchange_num, "field 'llExchangeNum'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.canRefreshHeader, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.canRefreshFooter, "field 'canRefreshFooter'", RotateRefreshView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
  }

  /**
   * The body is empty, so the activity keeps its view references after unbinding, and calling this
   * again has no effect.
   */
  @Override
  public void unbind() {
  }
}
