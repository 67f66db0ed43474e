/*
 * Shows whether a phone number is bound to the account and opens either the phone-setting screen
 * or the password-recovery screen. initData reads the number from the launching intent, masks it
 * for display and sets bindState, which the bind button's listener later forwards. The click
 * handlers therefore rely on initData having run first.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.InputValidator2;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.view.IconTextView;

public class AccountSafeActivity extends BaseActivity {

    public TextView tvBind;
    public TextView tvPhonenum;
    public Button btnBind;
    public RelativeLayout layoutPhone;
    public IconTextView iconChangepaswSet;
    public RelativeLayout layoutChangepasw;
    public String phoneNum;
    public int bindState;//0= No， 1=Yes

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListeners() {
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSafeActivity.this, PhoneSettingActivity.class);
                Bundle extras = new Bundle();
                // The state is sent as the string "0" or "1" under the key "type", not as an int.
                extras.putString("type", "" + bindState);
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
        layoutChangepasw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSafeActivity.this, GetPasswordBackActivity.class);
                // The raw number from the extras is sent, not the masked text, and it is sent
                // whether or not it passed validation.
                intent.putExtra("account", phoneNum);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        phoneNum = extras.getString("phoneNum");
        if (InputValidator2.getInstance().isPhoneNumber(phoneNum)) {
            tvBind.setText("已绑定");
            // Keeps the first three and the last four digits of a run of eleven: 12345678901
            // becomes 123****8901.
            String mobile = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
            tvPhonenum.setText(mobile);
            btnBind.setText("更换号码");
            bindState = 1;
        } else {
            // tvPhonenum is left untouched in this branch.
            tvBind.setText("未绑定");
            btnBind.setText("绑定手机");
            bindState = 0;
        }
    }
}
