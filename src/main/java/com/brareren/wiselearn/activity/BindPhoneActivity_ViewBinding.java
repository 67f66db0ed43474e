/*
 * Binds BindPhoneActivity's top bar, back icon, phone and code inputs, send-code text and the two
 * action views by resource id, mirroring the activity's @BindView fields. ButterKnife throws,
 * naming the quoted field, if an id is missing under the root view or its view has another class.
 * unbind clears nothing, so these references stay set for as long as the activity holds them.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity_ViewBinding(BindPhoneActivity bindPhoneActivity, View view) {
        bindPhoneActivity.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
        bindPhoneActivity.itvBack = Utils.findRequiredViewAsType(view, R.id.itv_back, "field 'itvBack'", IconTextView.class);
        bindPhoneActivity.phoneNumber = Utils.findRequiredViewAsType(view, R.id.phone_number, "field 'phoneNumber'", EditText.class);
        bindPhoneActivity.codeNumber = Utils.findRequiredViewAsType(view, R.id.code_number, "field 'codeNumber'", EditText.class);
        bindPhoneActivity.sendCode = Utils.findRequiredViewAsType(view, R.id.send_code, "field 'sendCode'", TextView.class);
        bindPhoneActivity.phoneBindings = Utils.findRequiredViewAsType(view, R.id.phone_bindings, "field 'phoneBindings'", Button.class);
        bindPhoneActivity.bindphone_pass = Utils.findRequiredViewAsType(view, R.id.bindphone_pass, "field 'bindphone_pass'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
