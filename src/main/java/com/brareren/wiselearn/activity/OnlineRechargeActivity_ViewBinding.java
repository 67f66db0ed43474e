/*
 * Binds the recharge screen's views into the fields of an OnlineRechargeActivity. Each view is
 * found by id in the given root and cast to the field's type, and unbinding does nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.view.TopBar;
import com.brareren.wiselearn.R;

public class OnlineRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required: a missing id or a view of the wrong class throws, naming the field
     * from the quoted string. The fields filled here are the ones initView and initListener use
     * immediately.
     */
    public OnlineRechargeActivity_ViewBinding(OnlineRechargeActivity onlineRechargeActivity, View view) {
        onlineRechargeActivity.topbar = Utils.findRequiredViewAsType(view, 2131297748, "field 'topbar'", TopBar.class);
        // Looked up with no type check, because the field is a plain View.
        onlineRechargeActivity.line = Utils.findRequiredView(view, 2131297076, "field 'line'");
        onlineRechargeActivity.btnPay = Utils.findRequiredViewAsType(view, 2131296450, "field 'btnPay'", Button.class);
        onlineRechargeActivity.tv = Utils.findRequiredViewAsType(view, 2131297760, "field 'tv'", TextView.class);
        onlineRechargeActivity.tvTotalmoney = Utils.findRequiredViewAsType(view, 2131298225, "field 'tvTotalmoney'", TextView.class);
        onlineRechargeActivity.tvSupermoney = Utils.findRequiredViewAsType(view, 2131298179, "field 'tvSupermoney'", TextView.class);
        onlineRechargeActivity.paybar = Utils.findRequiredViewAsType(view, 2131297322, "field 'paybar'", RelativeLayout.class);
        onlineRechargeActivity.ivOnlineRecharge = Utils.findRequiredViewAsType(view, 2131296919, "field 'ivOnlineRecharge'", ImageView.class);
        onlineRechargeActivity.tvIntroduction = Utils.findRequiredViewAsType(view, 2131297982, "field 'tvIntroduction'", TextView.class);
        onlineRechargeActivity.rvRechargeMoney = Utils.findRequiredViewAsType(view, 2131297541, "field 'rvRechargeMoney'", RecyclerView.class);
        onlineRechargeActivity.etRecharge = Utils.findRequiredViewAsType(view, 2131296597, "field 'etRecharge'", EditText.class);
        // Uses the generated R.id constant rather than a numeric id. The binding is otherwise
        // identical to the others.
        onlineRechargeActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Empty, so fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
