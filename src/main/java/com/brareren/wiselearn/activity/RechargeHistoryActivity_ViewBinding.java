/*
 * Assigns the seven view fields of RechargeHistoryActivity by id within the given root view, with
 * each lookup required and checked against the field's type. The quoted field text describes the
 * failure if a view is absent or has another type.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

public class RechargeHistoryActivity_ViewBinding implements Unbinder {
	public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target, View source) {
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
		target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.canRefreshHeader, "field 'canRefreshHeader'", CjktRefreshView.class);
		target.lvRechare = Utils.findRequiredViewAsType(source, R.id.lv_rechare, "field 'lvRechare'", ListView.class);
		target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.canRefreshFooter, "field 'canRefreshFooter'", RotateRefreshView.class);
		target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
		target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
		target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", FrameLayout.class);
	}

	/**
	 * Clears nothing, so the fields keep their views after this call.
	 */
	@Override
	public void unbind() {

	}
}
