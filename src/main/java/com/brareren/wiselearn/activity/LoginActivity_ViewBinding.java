/*
 * Assigns every @BindView field of the login screen from the inflated layout, looking each one up
 * by id and expected type when the activity's view is bound.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if its id is absent or the view has another type, and the quoted field
     * name appears in the message, so the layout must keep all nine ids.
     */
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        loginActivity.itvBack =
                Utils.findRequiredViewAsType(view, R.id.itv_back, "field 'itvBack'", IconTextView.class);
        loginActivity.etUrlChange =
                Utils.findRequiredViewAsType(view, R.id.et_urlChange, "field 'etUrlChange'", EditText.class);
        loginActivity.tvUrlChange =
                Utils.findRequiredViewAsType(view, R.id.tv_urlChange, "field 'tvUrlChange'", TextView.class);
        // tvPhoneNumber is looked up as a TextView, so the layout may place an EditText or any
        // other TextView subclass under that id.
        loginActivity.tvPhoneNumber =
                Utils.findRequiredViewAsType(view, R.id.tv_phone_number, "field 'tvPhoneNumber'",
                        TextView.class);
        loginActivity.etPassword =
                Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
        loginActivity.ivPwWatch =
                Utils.findRequiredViewAsType(view, R.id.iv_pwWatch, "field 'ivPwWatch'", ImageView.class);
        loginActivity.tvLogin =
                Utils.findRequiredViewAsType(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginActivity.layoutLogin =
                Utils.findRequiredViewAsType(view, R.id.layout_login, "field 'layoutLogin'",
                        LinearLayout.class);
        loginActivity.tvForgetPassword =
                Utils.findRequiredViewAsType(view, R.id.tv_forget_password, "field 'tvForgetPassword'",
                        TextView.class);
    }

    /**
     * Unbinding does nothing here, so the fields keep their view references after this call.
     */
    @Override
    public void unbind() {
    }
}
