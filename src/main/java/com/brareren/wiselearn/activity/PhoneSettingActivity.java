/*
 * Lets the user replace the account's phone number. The old number comes from the launching intent
 * and the new one is typed; a verification code is requested for the new number, then submitted
 * together with both numbers. A text watcher keeps newPhone and phoneLength in step with the input
 * and enables the submit button only at 11 characters. After a successful send, CountdownHandler
 * ticks once per second, relabelling the send-code view and keeping it unclickable until the count
 * runs out. A back press, including the one after a successful bind, returns result code 5051.
 */
package com.brareren.wiselearn.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.view.IconTextView;

import java.lang.ref.WeakReference;

import org.json.JSONException;

import retrofit2.Call;

/**
 * 更改手机号
 *
 */
public class PhoneSettingActivity extends BaseActivity {
    /**
     * Starts at 61 because each tick decrements before displaying, so the first tick shows 60; the
     * handler puts it back to 61 when it reaches 0.
     */
    public int countdown = 61;
    public String oldPhone;
    public String newPhone;
    /**
     * Length of the new-number field as of its last edit; it stays 0 until the user types, and the
     * send-code click treats 0 as an empty number.
     */
    public int phoneLength;
    /**
     * Created in initViews; messages with what == 1 drive the resend countdown.
     */
    public CountdownHandler countdownHandler;
    public WeakReference<PhoneSettingActivity> activityRef;

    public RelativeLayout topBar;
    public IconTextView itvBack;
    public TextView tvTitle;
    public TextView phonesetting_oldPhoneNumber;
    public EditText phonesetting_newPhoneNumber;
    public EditText phonesetting_code;
    public TextView sendCode;
    public Button btn_complete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonesetting;
    }

    @Override
    public void initData() {
        getIntent().getExtras().getString("type", "");
        // getIntent().getExtras() is dereferenced directly, so the screen has to be launched with
        // extras.
        oldPhone = getIntent().getExtras().getString("old_phone", "");
        phonesetting_oldPhoneNumber.setText(oldPhone);

    }

    @Override
    public void initViews() {

        tvTitle.setText("更改手机号");
        phonesetting_newPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the 11th digit sets phoneLength to 11 and enables the button;
                // deleting one digit drops it to 10 and disables the button again. Only the length
                // is checked, not which characters were typed.
                phoneLength = s.length();
                PhoneSettingActivity.this.newPhone = s.toString();
                if (phoneLength == 11) {
                    btn_complete.setEnabled(true);
                    btn_complete.setBackgroundResource(R.drawable.shape_bg_btn_complete_small);
                } else {
                    btn_complete.setEnabled(false);
                    btn_complete.setBackgroundResource(R.drawable.shape_bg_btn_complete_un);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The handler is built here, after the views exist, because its messages update sendCode.
        activityRef = new WeakReference<PhoneSettingActivity>(this);
        countdownHandler = new CountdownHandler(activityRef);
    }

    @Override
    public void bindListeners() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches use the length cached by the watcher; a length above 11 matches
                // none of them, so the click does nothing in that case.
                if (phoneLength == 0) {
                    Toast.makeText(context, "手机号不可为空", Toast.LENGTH_SHORT).show();
                } else if (phoneLength < 11) {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (phoneLength == 11) {
                    // Made unclickable before the request so repeated taps do not send more
                    // requests; both failure paths in sendVerifyCode make it clickable again.
                    sendCode.setClickable(false);
                    sendVerifyCode();
                }
            }
        });
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; whether the code is correct is left to the
                // submit request.
                if (phonesetting_code.length() == 0) {
                    Toast.makeText(context, "验证码不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    submitBinding(phonesetting_code.getText().toString());
                }
            }
        });
    }

    /**
     * Requests a code for newPhone. Only a response code of 0 starts the countdown, whose first
     * tick comes one second later. A transport error or a non-zero code restores the label and
     * clickability.
     */
    public final void sendVerifyCode() {
        RetrofitClient.getAPIService().postSendCode(newPhone)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int error, String msg) {
                        sendCode.setText("发送验证码");
                        sendCode.setClickable(true);
                        Toast.makeText(PhoneSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                        if (response.getCode() == 0) {
                            countdownHandler.sendEmptyMessageDelayed(1, 1000);
                            Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            sendCode.setText("发送验证码");
                            sendCode.setClickable(true);
                        }
                    }
                });
    }

    /**
     * Declared static, so it has no implicit reference to an outer instance. The activity is read
     * from the WeakReference once, in the constructor, and kept in a final field.
     */
    public static class CountdownHandler extends Handler {
        public final PhoneSettingActivity activity;

        public CountdownHandler(WeakReference<PhoneSettingActivity> ref) {
            activity = ref.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity != null) {
                // Each tick decrements, shows the remaining seconds and schedules the next tick
                // while the count is above 0. Starting from 61, the visible labels run 60 down to
                // 1. The tick that reaches 0 replaces its own label with the send-code text, makes
                // the view clickable and resets countdown to 61 for the next send.
                if (msg.what == 1) {
                    activity.countdown--;
                    activity.sendCode.setText("(" + activity.countdown + ")秒后重发");
                    activity.sendCode.setClickable(false);
                    if (activity.countdown > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        activity.sendCode.setText("发送验证码");
                        activity.countdown = 61;
                        activity.sendCode.setClickable(true);
                    }
                }
            }

        }
    }

    //提交验证码
    public final void submitBinding(String code) {
        // Posts oldPhone, newPhone and the code together. On success the user is told and the
        // screen closes through onBackPressed, so this path also sets the 5051 result.
        ProfileApi.postConfirmedBindings(oldPhone, newPhone, code).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int error, String msg) {
                Toast.makeText(PhoneSettingActivity.this.context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                Toast.makeText(PhoneSettingActivity.this.context, "绑定成功", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (countdownHandler != null) {
            // Passing a null token removes every pending message, so countdown ticks stop once the
            // activity is destroyed.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Set before super so the caller receives 5051 both when the user backs out and when
        // binding succeeds.
        setResult(5051);
        super.onBackPressed();
    }


}
