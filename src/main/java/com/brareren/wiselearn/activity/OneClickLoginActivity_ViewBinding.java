/*
 * Binds the login screen's views into the fields of an OneClickLoginActivity. Each view is found
 * by resource id in the given root view and cast to the field's type, and unbinding does nothing.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OneClickLoginActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required, so a missing id or a view of the wrong class throws here instead
     * of leaving a null field. A layout change that drops one of these views therefore fails as
     * soon as binding runs, and the quoted string names the field in that error.
     */
    public OneClickLoginActivity_ViewBinding(OneClickLoginActivity oneClickLoginActivity, View view) {
        oneClickLoginActivity.tvUserAgreementPolicy = Utils.findRequiredViewAsType(view, 2131298237, "field 'tvUserAgreementPolicy'", TextView.class);
        oneClickLoginActivity.etUrlChange = Utils.findRequiredViewAsType(view, 2131296600, "field 'etUrlChange'", EditText.class);
        oneClickLoginActivity.tvUrlChange = Utils.findRequiredViewAsType(view, 2131298233, "field 'tvUrlChange'", TextView.class);
        oneClickLoginActivity.etPhone = Utils.findRequiredViewAsType(view, 2131296595, "field 'etPhone'", EditText.class);
        oneClickLoginActivity.tvLogin = Utils.findRequiredViewAsType(view, 2131298007, "field 'tvLogin'", TextView.class);
        oneClickLoginActivity.layoutLogin = Utils.findRequiredViewAsType(view, 2131297026, "field 'layoutLogin'", LinearLayout.class);
        oneClickLoginActivity.cbAgreement = Utils.findRequiredViewAsType(view, 2131296493, "field 'cbAgreement'", CheckBox.class);
        oneClickLoginActivity.etPassword = Utils.findRequiredViewAsType(view, 2131296593, "field 'etPassword'", EditText.class);
        oneClickLoginActivity.tvForgetPassword = Utils.findRequiredViewAsType(view, 2131297944, "field 'tvForgetPassword'", TextView.class);
        oneClickLoginActivity.tvCustomerService = Utils.findRequiredViewAsType(view, 2131297866, "field 'tvCustomerService'", TextView.class);
    }

    /**
     * Empty, so the activity's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
