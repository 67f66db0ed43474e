/*
 * Wires a PayActivity's view fields to widgets in its layout through ButterKnife lookups, so the
 * activity can show the amount to pay and work with the two payment-method rows and their check
 * icons. The constructor runs every lookup against the given root view at once.
 * findRequiredViewAsType throws if an ID is absent or the widget has another type, so each field
 * is set before the activity uses it.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
	public PayActivity_ViewBinding(PayActivity target, View source) {
		target.tvPaymoney = Utils.findRequiredViewAsType(source, 2131298069, "field 'tvPaymoney'", TextView.class);
		target.iconAlipay = Utils.findRequiredViewAsType(source, 2131296677, "field 'iconAlipay'", IconTextView.class);
		target.iconAlipayCheck = Utils.findRequiredViewAsType(source, 2131296678, "field 'iconAlipayCheck'", IconTextView.class);
		target.layoutAlipay = Utils.findRequiredViewAsType(source, 2131296983, "field 'layoutAlipay'", RelativeLayout.class);
		target.iconWechatpay = Utils.findRequiredViewAsType(source, 2131296725, "field 'iconWechatpay'", IconTextView.class);
		target.iconWechatpayCheck = Utils.findRequiredViewAsType(source, 2131296726, "field 'iconWechatpayCheck'", IconTextView.class);
		target.layoutWechatpay = Utils.findRequiredViewAsType(source, 2131297068, "field 'layoutWechatpay'", RelativeLayout.class);
		target.tvSurepay = Utils.findRequiredViewAsType(source, 2131298182, "field 'tvSurepay'", TextView.class);
		target.activityPay = Utils.findRequiredViewAsType(source, 2131296359, "field 'activityPay'", FrameLayout.class);
		// The line field is bound as a plain View, so no type check is done for it.
		target.line = Utils.findRequiredView(source, 2131297076, "field 'line'");
	}

	@Override
	public void unbind() {}
}
