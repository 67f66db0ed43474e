/*
 * Password recovery by SMS: shows the account's phone number, sends a code to it, and verifies the
 * code the user types before opening RestPasswordActivity with the phone and the code. Each send
 * disables the resend button. A reply with code 0 starts a once-per-second countdown in
 * CountdownHandler, which re-enables the button at zero. The next-step button is enabled only
 * while the verification box holds a complete code, and each verify request blocks further taps
 * until it returns. initView must create the handler before any send succeeds, and onDestroy drops
 * any pending countdown messages.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.config.KeyboardUtils;

import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.VerificationBoxView;
import com.umeng.analytics.MobclickAgent;

import prefs.PrefsUtil;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class GetPasswordBackActivity extends BaseActivity implements VerificationBoxView.InputEndListener {
    public IconTextView itvBack;
    public TextView tvPhoneNumber;
    public VerificationBoxView vbVerification;
    public TextView tvNextStep;
    public TextView btnSendsms;

    // 验证码
    public String verifyCode = "";
    public WeakReference<GetPasswordBackActivity> weakActivity;
    public CountdownHandler handler;
    /**
     * Holds the seconds left plus one: each tick decrements before display, so the first tick
     * shows 60, and the value is reset to 61 once it reaches 0.
     */
    public int countdown = 61;

    @Override
    public int getLayoutId() {
        return 2131492937;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String account;
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            account = bundle.getString("account");
        } else {
            account = "";
        }
        // If the account extra is missing or empty, the saved account preference is shown instead,
        // unless it equals "0"; in that case the text view keeps its layout text.
        if (TextUtils.isEmpty(account)) {
            String accountLocal = PrefsUtil.getString(context,"account");
            if (!accountLocal.equals("0")) {
                tvPhoneNumber.setText(accountLocal);
            }
        } else {
            tvPhoneNumber.setText(account);
        }
        // sendSmsCode reads the number from tvPhoneNumber, so it must run after the text is set
        // above.
        sendSmsCode();
    }

    @Override
    public void initView() {
        weakActivity = new WeakReference<>(this);
        handler = new CountdownHandler(weakActivity);
    }

    @Override
    public void setListeners() {
        vbVerification.setInputEndListener(this);
        itvBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSendsms.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });

        tvNextStep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoading("提交中…");
                // The button stays unclickable until a verifySms callback restores it, so repeated
                // taps cannot send duplicate verify requests.
                tvNextStep.setClickable(false);
                verifySms();
            }
        });
    }

    /**
     * The verification box calls this while the code is partial, which keeps the next-step button
     * disabled so verifySms runs only with a complete code.
     */
    @Override
    public void onInputIncomplete(String code) {
        tvNextStep.setEnabled(false);
    }

    @Override
    public void onInputComplete(String code) {

        // Keeps the complete code for verifySms and for the bundle passed to the next screen.
        verifyCode = code;

        tvNextStep.setEnabled(true);
    }

    /**
     * 验证验证码是否正确
     */
    public final void verifySms() {
        // Sends the shown phone number with the last complete code. On success it hides the
        // keyboard, forwards both values to RestPasswordActivity and finishes this screen; on an
        // error it only re-enables the button and shows the server message.
        String tel = tvPhoneNumber.getText().toString();
        Call<BaseResponse> call = ProfileApi.postSMSVerify(tel, verifyCode, "default");
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                tvNextStep.setClickable(true);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoading();
                // 收起键盘
                KeyboardUtils.hideKeyboard(vbVerification.getEditText(), context);
                // 跳转下一步
                Intent intent = new Intent(context, RestPasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", tvPhoneNumber.getText().toString());
                bundle.putString("code", verifyCode);
                intent.putExtras(bundle);
                startActivity(intent);
                tvNextStep.setClickable(true);
                finish();
            }
        });
    }

    /**
     * 发送手机短信验证码
     */
    public final void sendSmsCode() {
        // 请求期间禁止重复发送
        btnSendsms.setClickable(false);
        String phoneNumber = tvPhoneNumber.getText().toString();
        Call<BaseResponse> call = ProfileApi.postSMSCodeFindPSW(phoneNumber);
        call.enqueue(new HttpCallback<BaseResponse>() {

            @Override
            public void onError(int code, String message) {
                //发送短信后刷新按钮显示
                btnSendsms.setText("重新获取");
                btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                btnSendsms.setClickable(true);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                // An error or a non-zero reply code resets the button to its resend label and
                // colour at once; only code 0 starts the countdown, and the button stays
                // unclickable until the countdown ends.
                if (response.getCode() == 0) {
                    // 倒计时期间禁止重复发送
                    btnSendsms.setClickable(false);
                    // The first tick comes after one second, and CountdownHandler schedules each
                    // later tick itself.
                    handler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();

                } else {
                    btnSendsms.setText("重新获取");
                    btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    btnSendsms.setClickable(true);
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public void onPause() {
        // Umeng page tracking: each onResume start is paired with an end in onPause, so every
        // visible period of this screen is recorded.
        MobclickAgent.onPageEnd("GetPasswordBackScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GetPasswordBackScreen");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removing every queued message stops the countdown, so no later tick updates the views
        // after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Runs the resend countdown, processing one what=1 message per second.
     */
    public static class CountdownHandler extends Handler {
        public final GetPasswordBackActivity activity;

        public CountdownHandler(WeakReference<GetPasswordBackActivity> activity) {
            this.activity = activity.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Example: starting from 61, the ticks show 60, 59 … 1. The tick that reaches 0 puts
            // back the resend label, re-enables the button and restores 61, so the next send
            // starts over. Messages with any other what value are ignored.
            if (activity != null && msg.what == 1) {
                activity.countdown--;
                activity.btnSendsms.setTextColor(Color.parseColor("#999999"));
                activity.btnSendsms.setText(activity.countdown + "秒后重新获取");
                if (activity.countdown > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    activity.btnSendsms.setText("重新获取");
                    activity.btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    activity.btnSendsms.setClickable(true);
                    activity.countdown = 61;
                }
            }
        }
    }
}
