package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import binding.ViewFinder;

/**
 * Assigns the registration views of the fragment. The fields are set directly, so they must stay
 * non-private.
 */
public class NoAccountBindFragment_ViewBinding implements Unbinder {
    public NoAccountBindFragment_ViewBinding(NoAccountBindFragment noAccountBindFragment, View view) {
        // The phone field's id is et_phone_bind; it does not follow the field name.
        noAccountBindFragment.etPhone = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.et_phone_bind, "field 'etPhone'", EditText.class);
        noAccountBindFragment.etCaptcha = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        noAccountBindFragment.tvSendCaptcha = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
        noAccountBindFragment.etSetPassword = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
        noAccountBindFragment.etInviteCode = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        // An untyped lookup, because iconCheck is a plain View. Any view class at this id is
        // accepted.
        noAccountBindFragment.iconCheck = ViewFinder.findRequiredView(view, R.id.icon_check, "field 'iconCheck'");
        noAccountBindFragment.tvAgree = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        noAccountBindFragment.tvCjktagreement = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.tv_cjktagreement, "field 'tvCjktagreement'", TextView.class);
        noAccountBindFragment.tvRegisterBind = (TextView) ViewFinder.findRequiredViewAsType(view, R.id.tv_register_bind, "field 'tvRegisterBind'", TextView.class);
    }
}
