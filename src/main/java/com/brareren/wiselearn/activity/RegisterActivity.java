/*
 * Validates the phone number and SMS code fields, requests a code, and registers through postReg,
 * treating a successful response as a sign-in. The send-code label is disabled while its request
 * runs and, once a code is sent, during a countdown driven by handler and countdownRunnable. On
 * success the token is written to the "token" preferences, the TokenStore and the "SP"
 * preferences, and the account and user id go to PrefsUtil. The user id also becomes a push alias,
 * and MainActivity starts with newUser set before this screen finishes.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.LoginResponseBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RefreshTokenData;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import prefs.PrefsUtil;

import retrofit2.Call;

/**
 * Registration of a phone number the server does not know yet (OneClickLoginActivity passes it as
 * "account"): an SMS code registers the number and signs in, then MainActivity opens.
 */
public class RegisterActivity extends BaseActivity {
    public TopBar topbar;
    public EditText etPhone;
    public EditText etCode;
    public TextView tvSendCode;
    public TextView tvRegister;

    /**
     * Created on the main thread, so countdownRunnable updates the label there; onDestroy removes
     * its pending posts.
     */
    public Handler handler = new Handler();
    /**
     * Seconds left before another code may be sent.
     */
    public int countdown;
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before testing. Starting from 61, the first run shows 60, then the label
            // steps down once per second. The run that reaches 0 makes the label clickable again,
            // about 60 seconds after the code was sent.
            countdown--;
            if (countdown > 0) {
                tvSendCode.setText(countdown + "秒后重新获取");
                handler.postDelayed(this, 1000);
            } else {
                tvSendCode.setText("重新获取");
                tvSendCode.setClickable(true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_captcha);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvRegister = findViewById(R.id.tv_register);
        topbar.setTitle("注册");
        if (getIntent().getExtras() != null) {
            // Prefills the number passed as "account"; a null value leaves the field empty.
            etPhone.setText(getIntent().getExtras().getString("account"));
        }
    }

    @Override
    public void setListeners() {
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    public void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only emptiness is checked here; the number's format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "手机号不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before the request so repeated taps cannot send several codes. Only the error
        // path or the end of the countdown enables it again.
        tvSendCode.setClickable(false);
        apiService.postSMSCode(phone).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
                // Set to 61 rather than 60 because the runnable decrements before it displays.
                countdown = 61;
                handler.post(countdownRunnable);
            }

            @Override
            public void onError(int code, String msg) {
                tvSendCode.setClickable(true);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void register() {
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "手机号不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(context, "验证码不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("注册中...");
        apiService.postReg(phone, code, "1", AnalyticsConfig.getChannel(this), 4).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                hideLoading();
                LoginResponseBean data = response.getData();
                Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
                // Stored the way the login screens store a session.
                SharedPreferences.Editor editor = getSharedPreferences("token", MODE_PRIVATE).edit();
                // token, enter_school and school_level go to the "token" file with apply, which
                // writes in the background.
                editor.putString("token", data.getToken());
                editor.putInt("enter_school", data.getEnter_school());
                editor.putInt("school_level", data.getSchool_level());
                editor.apply();
                PrefsUtil.putString(context, "account", phone);
                PrefsUtil.putString(context, "USER_ID", data.getUser_id());
                // The alias result is ignored; registration goes on whatever the push service
                // answers.
                PushAgent.getInstance(context).addAlias(data.getUser_id(), "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                    }
                });
                // The shared TokenStore gets the new token too, updated through its current
                // RefreshTokenData object.
                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setToken(data.getToken());
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                SharedPreferences.Editor sp = getSharedPreferences("SP", Context.MODE_PRIVATE).edit();
                sp.putString("token", data.getToken());
                sp.putString("machine_phone", phone);
                // commit writes synchronously, so the "SP" values are on disk before MainActivity
                // starts.
                sp.commit();

                Intent intent = new Intent(context, MainActivity.class);
                // newUser is true only when the server counts this as the first login.
                intent.putExtra("newUser", data.getTotal_login_times() == 1);
                startActivity(intent);
                // Finished so that pressing back from MainActivity does not return to
                // registration.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // Page tracking starts before super.onResume and ends before super.onPause, pairing each
        // resume with a pause.
        MobclickAgent.onPageStart("RegisterScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("RegisterScreen");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes every pending post so the countdown does not touch the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
