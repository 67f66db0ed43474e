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

import binding.ViewFinder;

public class CreditsStoreActivity_ViewBinding implements Unbinder {
  public CreditsStoreActivity_ViewBinding(CreditsStoreActivity target, View source) {
    target.tassels = ViewFinder.findViewAs(source, R.id.tassels, "field 'tassels'", TasselsView.class);
    target.tvTitle = ViewFinder.findViewAs(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = ViewFinder.findViewAs(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.topbar = ViewFinder.findViewAs(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.tvCanExchangeCredits = ViewFinder.findViewAs(source, R.id.tv_can_exchange_credits, "field 'tvCanExchangeCredits'", TextView.class);
    target.llCredits = ViewFinder.findViewAs(source, R.id.ll_credits, "field 'llCredits'", LinearLayout.class);
    target.tvAddrsNum = ViewFinder.findViewAs(source, R.id.tv_addrs_num, "field 'tvAddrsNum'", TextView.class);
    target.ivChangeAddr = ViewFinder.findViewAs(source, R.id.iv_change_addr, "field 'ivChangeAddr'", ImageView.class);
    target.llEdit = ViewFinder.findViewAs(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rlTop = ViewFinder.findViewAs(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivOrder1 = ViewFinder.findViewAs(source, R.id.iv_order_1, "field 'ivOrder1'", ImageView.class);
    target.llShelfTime = ViewFinder.findViewAs(source, R.id.ll_shelf_time, "field 'llShelfTime'", LinearLayout.class);
    target.ivOrder2 = ViewFinder.findViewAs(source, R.id.iv_order_2, "field 'ivOrder2'", ImageView.class);
    target.llCreditNeed = ViewFinder.findViewAs(source, R.id.ll_credit_need, "field 'llCreditNeed'", LinearLayout.class);
    target.ivOrder3 = ViewFinder.findViewAs(source, R.id.iv_order_3, "field 'ivOrder3'", ImageView.class);
    target.llExchangeNum = ViewFinder.findViewAs(source, R.id.ll_exchange_num, "field 'llExchangeNum'", LinearLayout.class);
    target.ll = ViewFinder.findViewAs(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.canRefreshHeader = ViewFinder.findViewAs(source, R.id.canRefreshHeader, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.rv = ViewFinder.findViewAs(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.canRefreshFooter = ViewFinder.findViewAs(source, R.id.canRefreshFooter, "field 'canRefreshFooter'", RotateRefreshView.class);
    target.crlRefresh = ViewFinder.findViewAs(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.itvBack = ViewFinder.findViewAs(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
  }

  @Override
  public void unbind() {
  }
}
