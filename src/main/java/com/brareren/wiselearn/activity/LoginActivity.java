/*
 * Phone-and-password sign-in screen. Butter Knife fills the @BindView fields; initView strips
 * spaces from password input and shows a server switch only in debug builds; initData pre-fills
 * the account and requests a CSRF token. login posts the credentials, and on success it stores the
 * account, user id and session token, registers a push alias and opens the main screen with a
 * newUser flag. The token and CSRF value live in one RefreshTokenData in TokenStore; each path
 * reads the stored object, sets its own field and writes it back.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CsrfTokenBean;
import com.brareren.wiselearn.bean.LoginResponseBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RefreshTokenData;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.view.IconTextView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import config.ApiConfig;

import prefs.PrefsUtil;

import retrofit2.Call;

import app.config.BuildConfigHelper;
import app.config.KeyboardUtils;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.et_urlChange)
    public EditText etUrlChange;
    @BindView(R.id.tv_urlChange)
    public TextView tvUrlChange;
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.iv_pwWatch)
    public ImageView ivPwWatch;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.layout_login)
    public LinearLayout layoutLogin;
    @BindView(R.id.tv_forget_password)
    public TextView tvForgetPassword;
    /**
     * Tracks whether the password is shown in plain text; the eye icon toggles it.
     */
    public boolean passwordVisible = false;
    /**
     * Returning null keeps the typed text as is, and returning the stripped copy replaces it, so
     * typing or pasting "ab c" yields "abc".
     */
    public InputFilter spaceFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            if (text.contains(" ")) {
                return text.replace(" ", "");     //禁止输入空格
            }
            return null;     //允许输入，不做限制
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setStatusBarPlaceVisible(true);
        etPassword.setFilters(new InputFilter[]{spaceFilter});
        // The server switch and custom URL field exist only in debug builds, and the label starts
        // from the current server choice.
        if (BuildConfigHelper.isDebug()) {
            if (BuildConfigHelper.isTestServer()) {
                tvUrlChange.setText("测试服");
            } else {
                tvUrlChange.setText("正式服");
            }
            tvUrlChange.setVisibility(View.VISIBLE);
            etUrlChange.setVisibility(View.VISIBLE);
        } else {
            tvUrlChange.setVisibility(View.GONE);
            etUrlChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListeners() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap flips between test and production servers: the label shows the new choice, the
        // base URL becomes the typed URL (or the default when the field is empty), and the choice
        // is saved through BuildConfigHelper.
        tvUrlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvUrlChange.getText().toString().equals("测试服")) {
                    tvUrlChange.setText("正式服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ApiConfig.baseUrl = etUrlChange.getText().toString();
                    } else {
                        ApiConfig.baseUrl = "http://backend.example";
                    }
                    BuildConfigHelper.setTestServer(false);
                } else if (tvUrlChange.getText().toString().equals("正式服")) {
                    tvUrlChange.setText("测试服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ApiConfig.baseUrl = etUrlChange.getText().toString();
                    } else {
                        ApiConfig.baseUrl = "http://backend.example";
                    }
                    BuildConfigHelper.setTestServer(true);
                }
            }
        });
        etUrlChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke writes straight to ApiConfig.baseUrl, so a typed URL applies
                // even without tapping the switch, and clearing the field sets it to an empty
                // string.
                ApiConfig.baseUrl = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GetPasswordBackActivity.class);
                Bundle bundle = new Bundle();
                // Hands the current account text to the recovery screen so it can pre-fill it.
                bundle.putString("account", tvPhoneNumber.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        ivPwWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Masks or shows the password and swaps the icon, then flips the flag; the
                // selection is reset to the end so the cursor sits after the last character.
                if (passwordVisible) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPwWatch.setImageResource(R.mipmap.login_password_gray);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPwWatch.setImageResource(R.mipmap.login_password_day);
                }
                etPassword.setSelection(etPassword.length());
                passwordVisible = !passwordVisible;
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String account = "";
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                account = bundle.getString("account");
            }
        }
        // An account passed in by the caller takes priority; otherwise the last saved account is
        // used, with a stored "0" treated as none. In both cases focus moves to the password
        // field.
        if (TextUtils.isEmpty(account)) {
            String phone = PrefsUtil.getString(context, "account");
            if (!phone.equals("0")) {
                tvPhoneNumber.setText(phone);
                etPassword.requestFocus();
            }
        } else {
            tvPhoneNumber.setText(account);
            etPassword.requestFocus();
        }
        // The CSRF token is requested as soon as the screen loads, before any login tap.
        fetchCsrfToken();
    }

    public final void login() {
        showLoading("登录中...");
        // Signs in by username with the phone label's text as the account; the three trailing
        // nulls leave the remaining parameters unset.
        String plaform = "android";
        profileApi.postUserNameLogin(plaform,
                        "username", tvPhoneNumber.getText().toString(),
                        etPassword.getText().toString(),
                        null,
                        null,
                        null)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        hideLoading();
                        KeyboardUtils.hideKeyboard(etPassword, context);
                        // The saved account is what initData reads back to pre-fill the next
                        // login.
                        PrefsUtil.putString(context, "account", tvPhoneNumber.getText().toString());
                        LoginResponseBean loginBean = response.getData();
                        int cridits = loginBean.getCridits();
                        // Credits above zero are appended to the toast; for example, 5 credits
                        // shows a "+5" bonus.
                        if (cridits > 0) {
                            Toast.makeText(LoginActivity.this.context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LoginActivity.this.context, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                        String token = loginBean.getToken();
                        String userId = loginBean.getUser_id();
                        //上传alias
                        PushAgent.getInstance(context).addAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean success, String message) {
                                String data = "addAlias是否成功"+success;
                            }
                        });
                        PrefsUtil.putString(context, "USER_ID", userId);
                        // Reads the stored token data, sets only the session token and writes it
                        // back, so the other fields, such as the CSRF value from fetchCsrfToken,
                        // are carried along.
                        RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        tokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(tokenData);
                        Intent intent = new Intent(context, MainActivity.class);
                        boolean newUser;
                        // The flag is true only on the very first login: a total of 1 sets
                        // newUser, while 3 does not.
                        newUser = loginBean.getTotal_login_times() == 1;
                        intent.putExtra("newUser", newUser);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so pressing back
                        // on the main screen does not return here.
                        finish();
                    }
                });
    }

    public final void fetchCsrfToken() {
        profileApi.getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                // Same read-modify-write as in login, but this path sets only the CSRF value.
                RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                tokenData.setCsrf_code_value(response.getCsrf_token());
                TokenStore.getTokenStore().setRefreshTokenData(tokenData);
            }
        });
    }

    @Override
    public void onResume() {
        // The analytics page start here pairs with the page end in onPause, so each visit is
        // timed.
        MobclickAgent.onPageStart("LoginScreen"); //统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("LoginScreen");
        super.onPause();
    }
}
