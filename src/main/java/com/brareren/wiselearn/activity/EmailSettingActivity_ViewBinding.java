/*
 * Assigns the four views of the email screen to the activity's public fields by id in the
 * constructor. Each lookup throws if the id is missing or the view has another type, so the fields
 * are usable only after this has run.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

public class EmailSettingActivity_ViewBinding implements Unbinder {

    public EmailSettingActivity_ViewBinding(EmailSettingActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'editEmail'", EditText.class);
        target.btnGetemail = Utils.findRequiredViewAsType(source, R.id.btn_getemail, "field 'btnGetemail'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
