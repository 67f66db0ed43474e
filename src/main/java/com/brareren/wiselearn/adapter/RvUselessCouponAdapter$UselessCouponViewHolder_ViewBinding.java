/*
 * Assigns the four view fields of RvUselessCouponAdapter.UselessCouponViewHolder. Each one is
 * looked up by integer id in the row view with Utils.findRequiredViewAsType and cast to the
 * field's type. That call throws if a view is missing or of another type.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RvUselessCouponAdapter$UselessCouponViewHolder_ViewBinding implements Unbinder {
    public RvUselessCouponAdapter$UselessCouponViewHolder_ViewBinding(RvUselessCouponAdapter.UselessCouponViewHolder uselessCouponViewHolder, View view) {
        uselessCouponViewHolder.tvName = Utils.findRequiredViewAsType(view, 2131298120, "field 'tvName'", TextView.class);
        uselessCouponViewHolder.tvType = Utils.findRequiredViewAsType(view, 2131298122, "field 'tvType'", TextView.class);
        uselessCouponViewHolder.tvTime = Utils.findRequiredViewAsType(view, 2131298121, "field 'tvTime'", TextView.class);
        uselessCouponViewHolder.btnUse = Utils.findRequiredViewAsType(view, 2131296458, "field 'btnUse'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
