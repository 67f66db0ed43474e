package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TopBar;

public class EmailSettingActivity_ViewBinding implements Unbinder {

    /**
     * Fills EmailSettingActivity's view fields; the quoted text names each target field. unbind
     * clears nothing.
     */
    public EmailSettingActivity_ViewBinding(EmailSettingActivity target, View source) {
        target.topBar = ViewFinder.findViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
        target.editPassword = ViewFinder.findViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.editEmail = ViewFinder.findViewAsType(source, R.id.email_edit, "field 'editEmail'", EditText.class);
        target.btnGetemail = ViewFinder.findViewAsType(source, R.id.btn_getemail, "field 'btnGetemail'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
