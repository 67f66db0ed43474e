/*
 * Shows a logout notice as its own activity and sends the user to OneClickLoginActivity from its
 * only button. The boolean extra isOtherLogin picks the text: true gives the other-device message,
 * while false or absent gives the expired-login message.
 */
package com.brareren.wiselearn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brareren.wiselearn.R;

public class DialogLoginOutActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dialog_login_out);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        Button button = (Button) findViewById(R.id.btn_login_again);
        if (getIntent().getBooleanExtra("isOtherLogin", false)) {
            textView.setText("检测到您的账号在其他设备登录，请重新登录，若不是本人所为请尽快修改密码。");
        } else {
            textView.setText("登录已过期，请重新登录");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after the start removes this notice from the back stack, so returning
                // from login does not show it again.
                Intent intent = new Intent(DialogLoginOutActivity.this, OneClickLoginActivity.class);
                DialogLoginOutActivity.this.startActivity(intent);
                DialogLoginOutActivity.this.finish();
            }
        });
    }

    // The dialog can only be left through the login button.
    @Override
    public void onBackPressed() {
    }
}
