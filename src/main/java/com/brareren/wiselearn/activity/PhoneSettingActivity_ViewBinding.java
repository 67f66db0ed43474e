/*
 * Fills the phone-change screen's view fields from its layout through ButterKnife, all at once in
 * the constructor. Each lookup throws if its ID is missing or the widget has another type.
 * PhoneSettingActivity's initData, initViews and bindListeners use these fields directly, so they
 * must be bound before those methods run.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.IconTextView;

import butterknife.internal.Utils;

public class PhoneSettingActivity_ViewBinding implements Unbinder {
	public PhoneSettingActivity_ViewBinding(PhoneSettingActivity target, View source) {
		target.topBar = Utils.findRequiredViewAsType(source, 2131297502, "field 'topBar'", RelativeLayout.class);
		target.itvBack = Utils.findRequiredViewAsType(source, 2131296806, "field 'itvBack'", IconTextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, 2131298215, "field 'tvTitle'", TextView.class);
		target.phonesetting_oldPhoneNumber = Utils.findRequiredViewAsType(source, 2131297333, "field 'phonesetting_oldPhoneNumber'", TextView.class);
		target.phonesetting_newPhoneNumber = Utils.findRequiredViewAsType(source, 2131297332, "field 'phonesetting_newPhoneNumber'", EditText.class);
		target.phonesetting_code = Utils.findRequiredViewAsType(source, 2131297331, "field 'phonesetting_code'", EditText.class);
		// Bound as a TextView; the activity relabels it and toggles its clickability during the
		// countdown.
		target.sendCode = Utils.findRequiredViewAsType(source, 2131296460, "field 'sendCode'", TextView.class);
		target.btn_complete = Utils.findRequiredViewAsType(source, 2131296425, "field 'btn_complete'", Button.class);
	}

	@Override
	public void unbind() {}
}
