/*
 * Binds the five view fields that GetPasswordBackActivity uses in initData and its listeners,
 * looking each one up in the inflated layout by id and casting it to its declared type. A missing
 * or mistyped view makes the lookup throw, with the field name in the message. unbind is empty, so
 * the references stay set.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.VerificationBoxView;

import butterknife.internal.Utils;

public class GetPasswordBackActivity_ViewBinding implements Unbinder {
    public GetPasswordBackActivity_ViewBinding(GetPasswordBackActivity activity, View view) {
        activity.itvBack = Utils.findRequiredViewAsType(view, 2131296806, "field 'itvBack'", IconTextView.class);
        activity.tvPhoneNumber = Utils.findRequiredViewAsType(view, 2131298074, "field 'tvPhoneNumber'", TextView.class);
        activity.vbVerification = Utils.findRequiredViewAsType(view, 2131298312, "field 'vbVerification'", VerificationBoxView.class);
        activity.tvNextStep = Utils.findRequiredViewAsType(view, 2131298031, "field 'tvNextStep'", TextView.class);
        activity.btnSendsms = Utils.findRequiredViewAsType(view, 2131296460, "field 'btnSendsms'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
