package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.brareren.wiselearn.R;

import l1.c_2;

public class CashBackListActivity_ViewBinding implements Unbinder {
  /**
   * Each line sets one field of target from the view with the given id. The quoted text names that
   * field.
   */
  public CashBackListActivity_ViewBinding(final CashBackListActivity target, View source) {

    target.ivBack = c_2.b(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivCustomService = c_2.b(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.tvNoMore = c_2.b(source, R.id.tvNoMore, "field 'tvNoMore'", TextView.class);
    target.canRefreshHeader = c_2.b(source, R.id.canRefreshHeader, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.rvCashBackList = c_2.b(source, R.id.rvCashBackList, "field 'rvCashBackList'", RecyclerView.class);
    target.canRefreshFooter = c_2.b(source, R.id.canRefreshFooter, "field 'canRefreshFooter'", RotateRefreshView.class);
    target.crlRefresh = c_2.b(source, R.id.crlRefresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ivBlank = c_2.b(source, R.id.ivBlank, "field 'ivBlank'", ImageView.class);
    target.tvBlank = c_2.b(source, R.id.tvBlank, "field 'tvBlank'", TextView.class);
  }

  /**
   * unbind does nothing, so the fields stay set after it is called.
   */
  @Override
  public void unbind() {
  }
}
