/*
 * Binds the nine views of the register-and-bind form to the public fields of NoAccountBindFragment
 * by resource id within the given root view. If any view is missing or of the wrong type,
 * construction fails with an exception that names the field. Unbinding does nothing, so the fields
 * keep their views.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class NoAccountBindFragment_ViewBinding implements Unbinder {
    public NoAccountBindFragment_ViewBinding(NoAccountBindFragment noAccountBindFragment, View view) {
        // The phone field is bound from et_phone_bind, so the layout must use that exact id for
        // the form's phone input.
        noAccountBindFragment.etPhone = (EditText) Utils.findRequiredViewAsType(view, R.id.et_phone_bind, "field 'etPhone'", EditText.class);
        noAccountBindFragment.etCaptcha = (EditText) Utils.findRequiredViewAsType(view, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        noAccountBindFragment.tvSendCaptcha = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
        noAccountBindFragment.etSetPassword = (EditText) Utils.findRequiredViewAsType(view, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
        noAccountBindFragment.etInviteCode = (EditText) Utils.findRequiredViewAsType(view, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        // iconCheck is a plain View, so no type check is made and any view with this id is
        // accepted.
        noAccountBindFragment.iconCheck = Utils.findRequiredView(view, R.id.icon_check, "field 'iconCheck'");
        noAccountBindFragment.tvAgree = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        noAccountBindFragment.tvCjktagreement = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_cjktagreement, "field 'tvCjktagreement'", TextView.class);
        noAccountBindFragment.tvRegisterBind = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_register_bind, "field 'tvRegisterBind'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
