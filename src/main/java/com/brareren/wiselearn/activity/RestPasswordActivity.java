/*
 * Collects a new password twice, checks locally that neither box is empty and that both match,
 * then posts it with the phone and code read from the launching intent's extras. initView must run
 * before a submit, because it is what fills phone and code. Both stay null when the intent carries
 * no extras, and are sent as they are. A successful reply closes the screen; a failed one keeps it
 * open and shows the server's message.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

/**
 * Second step of password recovery: GetPasswordBackActivity passes the verified "phone" and
 * "code"; the new password is typed twice and saved.
 */
public class RestPasswordActivity extends BaseActivity {
    public TopBar topbar;
    public EditText etPassword;
    public EditText etPasswordAgain;
    public TextView tvSubmit;

    public String phone;
    public String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rest_password;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        tvSubmit = findViewById(R.id.tv_submit);
        topbar.setTitle("设置新密码");
        // getExtras returns null when the launching intent had no extras, so this guard leaves
        // phone and code null instead of throwing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            code = bundle.getString("code");
        }
    }

    @Override
    public void setListeners() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                // The empty check comes before the match test because two empty boxes are equal
                // and would otherwise pass it.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
                    Toast.makeText(context, "密码不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!password.equals(passwordAgain)) {
                    Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading("提交中...");
                // Both copies are sent even though they are already equal here. The loading
                // indicator shown just above is hidden on either outcome.
                apiService.postChangePassWord(phone, code, password, passwordAgain).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        hideLoading();
                        Toast.makeText(context, "密码修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        // The page start is reported before super.onResume and the page end before super.onPause,
        // so the analytics SDK pairs each visit to this screen.
        MobclickAgent.onPageStart("RestPasswordScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("RestPasswordScreen");
        super.onPause();
    }
}
