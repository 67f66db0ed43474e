/*
 * Fills six view fields of a ConfirmOrderActivity by looking each one up by resource id in the
 * given root view and casting it to the field's type. The quoted field name goes into the error
 * Butter Knife raises when a required view is missing or has the wrong type.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
	
	public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity activity, View view) {
		activity.topbar = Utils.findRequiredViewAsType(view, 2131297748, "field \'topbar\'", TopBar.class);
		activity.lvConfirmorder = Utils.findRequiredViewAsType(view, 2131297209, "field \'lvConfirmorder\'", ListView.class);
		activity.tvSubmitOrder = Utils.findRequiredViewAsType(view, 2131298175, "field \'tvSubmitOrder\'", TextView.class);
		activity.tvPrice = Utils.findRequiredViewAsType(view, 2131298087, "field \'tvPrice\'", TextView.class);
		activity.tvPriceTotal = Utils.findRequiredViewAsType(view, 2131298088, "field \'tvPriceTotal\'", TextView.class);
		activity.rlBottomBar = Utils.findRequiredViewAsType(view, 2131297456, "field \'rlBottomBar\'", RelativeLayout.class);
	}

	/**
	 * Nothing is released here, so the activity's fields still hold their views after unbind is
	 * called.
	 */
	public void unbind() {
	}
}
