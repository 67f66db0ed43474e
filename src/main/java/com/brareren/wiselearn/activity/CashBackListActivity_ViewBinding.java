/*
 * Connects CashBackListActivity to its inflated layout. The constructor looks up each required
 * view by resource ID in source, casts it to the field's type and assigns it straight into the
 * activity's fields, which is why those fields are not private. The quoted field names are used in
 * the library's error message when a view is missing or of the wrong type. No listeners are
 * attached here; the activity sets its own.
 */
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

import butterknife.internal.Utils;

public class CashBackListActivity_ViewBinding implements Unbinder {
  public CashBackListActivity_ViewBinding(final CashBackListActivity target, View source) {

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The resource ID is snake_case while the field is camelCase; it is the ID that must match the
    // layout.
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tvNoMore, "field 'tvNoMore'", TextView.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.canRefreshHeader, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.rvCashBackList = Utils.findRequiredViewAsType(source, R.id.rvCashBackList, "field 'rvCashBackList'", RecyclerView.class);
    target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.canRefreshFooter, "field 'canRefreshFooter'", RotateRefreshView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crlRefresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ivBlank = Utils.findRequiredViewAsType(source, R.id.ivBlank, "field 'ivBlank'", ImageView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tvBlank, "field 'tvBlank'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
