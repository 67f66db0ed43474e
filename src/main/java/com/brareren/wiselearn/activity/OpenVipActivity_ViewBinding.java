/*
 * Binds the VIP screen's card row, description text and buy button into an OpenVipActivity. A
 * missing or mistyped view throws at bind time, and unbinding does nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenVipActivity_ViewBinding implements Unbinder {
    public OpenVipActivity_ViewBinding(OpenVipActivity openVipActivity, View view) {
        openVipActivity.llVips = Utils.findRequiredViewAsType(view, 2131297200, "field 'llVips'", LinearLayout.class);
        openVipActivity.tvSync = Utils.findRequiredViewAsType(view, 2131298186, "field 'tvSync'", TextView.class);
        openVipActivity.imgBuy = Utils.findRequiredViewAsType(view, 2131296783, "field 'imgBuy'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
