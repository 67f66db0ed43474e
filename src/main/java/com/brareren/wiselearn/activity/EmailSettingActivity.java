/*
 * Lets the user request a verification email, either to change their address (type 1: password
 * plus new email) or to bind one (type 0: email only). readIntentData picks the mode from the
 * intent and adjusts the screen. The button's listener validates the email, starts one of two
 * requests and locks the button until the response arrives. Both requests restore the button on
 * any answer and show a toast, and they close the screen only on success.
 */
package com.brareren.wiselearn.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import app.config.InputValidator2;

import retrofit2.Call;

public class EmailSettingActivity extends BaseActivity {
    /**
     * Mode comes from the intent extra "type": 1 changes the email and 0 binds one. Other values
     * leave the title unset and make the button do nothing.
     */
    public int type;
    public TopBar topBar;
    public EditText editPassword;
    public EditText editEmail;
    public Button btnGetemail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_setting;
    }

    @Override
    public void initView() {

    }

    // Runs before initListeners, so the bind mode's empty listener is replaced by the real one.
    @Override
    public void readIntentData() {
        // Spaces are not allowed in the password field
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // Spaces are removed from every insertion, typed or pasted. The returned text
                // replaces the insertion and null keeps the input unchanged.
                String text = charSequence.subSequence(i, i1).toString();
                if (text.contains(" ")) {
                    return text.replace(" ", "");
                }
                return null;
            }
        };
        // setFilters replaces any filters from the layout, so this filter is the only one on the
        // password field.
        editPassword.setFilters(new InputFilter[]{filter});
        // getInt yields 0 when the key is absent, so an intent without "type" opens in bind mode;
        // getExtras itself must not be null.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            topBar.setTitle("修改邮箱");
        } else if (type == 0) {
            // Binding needs no password, so the field is hidden and its text is never sent in this
            // mode.
            editPassword.setVisibility(View.GONE);
            topBar.setTitle("绑定邮箱");
            editEmail.setHint("请输入需要绑定的邮箱");
            btnGetemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    @Override
    public void initListeners() {
        btnGetemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputValidator2 inputValidator = InputValidator2.getInstance();
                if (type == 1) {
                    if (inputValidator.checkEmail(editEmail.getText().toString(), EmailSettingActivity.this)) {
                        requestChangeEmailCode();
                        // Disabling the button right after enqueuing stops repeated taps from
                        // sending more requests; both callbacks re-enable it.
                        btnGetemail.setText("发送中…");
                        btnGetemail.setClickable(false);
                    }
                } else if (type == 0) {
                    if (inputValidator.checkEmail(editEmail.getText().toString(), EmailSettingActivity.this)) {
                        requestBindEmailCode();
                        btnGetemail.setText("发送中…");
                        btnGetemail.setClickable(false);
                    }
                }

            }
        });
    }

    public final void requestChangeEmailCode() {
        // Sends the password together with the new address; the filter has already stripped spaces
        // from the password.
        profileApi.postEmail(editPassword.getText().toString(), editEmail.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String reason) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                // reason is shown as the callback gives it, and the screen stays open so the user
                // can retry.
                Toast.makeText(EmailSettingActivity.this, reason, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> response, BaseResponse baseResponse) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this, "验证邮件发送成功，请登录邮箱验证", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public final void requestBindEmailCode() {
        profileApi.postBindEmail(editEmail.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String reason) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this, reason, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> response, BaseResponse baseResponse) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this, "验证邮件发送成功，请登录邮箱验证", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        // Page end is recorded before super.onPause and page start before super.onResume, under
        // one screen name, so each visit is timed as a pair.
        MobclickAgent.onPageEnd("EmailSettingScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("EmailSettingScreen");
        super.onResume();
    }
}
