/*
 * Registers a new phone account and binds it to a third-party login, taking the openid, access
 * token and login type from the fragment arguments. The user first requests an SMS code, which
 * starts a sixty-second resend countdown driven by a Handler. The user then submits phone,
 * password, code and an optional invite code. A successful registration stores the returned token,
 * fetches the profile, saves the user id, registers a push alias and opens the main screen. Any
 * failure along the way restores the submit button and shows the server message. The shared agreed
 * flag, toggled by the checkbox, gates submission.
 */
package com.brareren.wiselearn.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.activity.UseAgreementActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.RegisterBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RefreshTokenData;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.net.TokenStore;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import app.config.InputValidator2;

import prefs.PrefsUtil;

import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;

import retrofit2.Call;

import base.BaseFragment;

public class NoAccountBindFragment extends BaseFragment {

    public EditText etCaptcha;
    public TextView tvSendCaptcha;
    public EditText etSetPassword;
    public EditText etInviteCode;
    public View iconCheck;
    public TextView tvAgree;
    public TextView tvCjktagreement;
    public TextView tvRegisterBind;
    public EditText etPhone;
    /**
     * Starts true, so the agreement counts as accepted until the user taps the checkbox. Each tap
     * flips it.
     */
    public boolean agreed = true;
    public String openId;
    public String type;
    /**
     * Holds 61 so the first tick decrements it to 60 and shows a sixty-second wait. It is reset to
     * 61 when the countdown ends and when the view is destroyed.
     */
    public int countdown = 61;
    public WeakReference<NoAccountBindFragment> handlerRef;
    public CaptchaHandler handler;
    public String accessToken;

    @Override
    public void readArguments() {
        // Without arguments, openId, accessToken and type stay null. registerAndBind calls
        // type.equals, so a type argument is a precondition for submitting.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            openId = arguments.getString("openid");
            accessToken = arguments.getString("access_token");
            type = arguments.getString("type");
        }
    }

    @Override
    public void initListeners() {
        iconCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads agreed before flipping it. Turning the agreement off takes the
                // first branch, which sets the checkbox and both labels to the first resource set.
                // The else branch restores the second set.
                if (agreed) {
                    iconCheck.setBackgroundResource(2131231692);
                    tvAgree.setTextColor(ContextCompat.getColor(context, 2131099795));
                    tvCjktagreement.setTextColor(ContextCompat.getColor(context, 2131099795));
                } else {
                    iconCheck.setBackgroundResource(2131231693);
                    tvAgree.setTextColor(ContextCompat.getColor(context, 2131099788));
                    tvCjktagreement.setTextColor(ContextCompat.getColor(context, 2131099788));
                }
                agreed = !agreed;
            }
        });
        tvCjktagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UseAgreementActivity.class);
                startActivity(intent);
            }
        });
        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent only for a phone number the validator accepts. The button is
                // disabled at once, so repeated taps cannot send a second request. requestSmsCode
                // re-enables it on failure, and the countdown re-enables it when it ends.
                if (InputValidator2.getInstance().checkPhone(etPhone.getText().toString(), context)) {
                    tvSendCaptcha.setText("发送中…");
                    tvSendCaptcha.setClickable(false);
                    requestSmsCode();
                }
            }
        });
        tvRegisterBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    InputValidator2 inputValidator = InputValidator2.getInstance();
                    // The && chain stops at the first failed check, so the phone is checked before
                    // the password and the password before the captcha.
                    if (inputValidator.checkPhone(etPhone.getText().toString(), context)
                            && inputValidator.checkPassword(etSetPassword.getText().toString(), context)
                            && inputValidator.checkCaptcha(etCaptcha.getText().toString(), context)) {
                        tvRegisterBind.setText("注册绑定中");
                        tvRegisterBind.setClickable(false);
                        showLoading("注册绑定中…");
                        // The button stays disabled and the loading dialog stays up until
                        // registerAndBind or fetchPersonalInfo reaches an error callback or the
                        // final success.
                        registerAndBind();
                    }
                } else {
                    Toast.makeText(context, "请先同意《示例应用用户协议》", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void registerAndBind() {
        // Login types other than the three listed leave the app code as an empty string, and that
        // empty string is still sent.
        String appCode = "";
        String channel = com.umeng.analytics.AnalyticsConfig.getChannel(getContext());
        if (type.equals("weibo_app")) {
            appCode = "4";
        } else if (type.equals("qq_app")) {
            appCode = "3";
        } else if (type.equals("weixin_app")) {
            appCode = "5";
        }
        // The invite code is sent as typed, empty included. The platform is always android and the
        // last argument is a fixed 4.
        apiService.postReg(
                        etPhone.getText().toString(),
                        etSetPassword.getText().toString(),
                        etCaptcha.getText().toString(),
                        "android",
                        appCode,
                        etInviteCode.getText().toString(),
                        accessToken,
                        openId,
                        type,
                        channel,
                        4)
                .enqueue(new HttpCallback<BaseResponse<RegisterBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        tvRegisterBind.setText("注册并绑定");
                        tvRegisterBind.setClickable(true);
                        dismissLoading();
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<RegisterBean>> call, BaseResponse<RegisterBean> response) {
                        // The token is written into the stored refresh data before
                        // fetchPersonalInfo runs, so the profile request starts only after the
                        // store holds the new token.
                        String token = response.getData().getToken();
                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                        fetchPersonalInfo();
                    }
                });
    }

    public final void fetchPersonalInfo() {
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onError(int code, String message) {
                tvRegisterBind.setText("注册并绑定");
                tvRegisterBind.setClickable(true);
                dismissLoading();
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean personalBean = response.getData();
                // The uid is saved under USER_ID and also used as the push alias. The alias
                // callback affects nothing below, so navigation goes ahead whatever the alias
                // result.
                PrefsUtil.save(getContext(), "USER_ID", personalBean.getUid());
                PushAgent.getInstance(getContext()).addAlias(personalBean.getUid(), "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        // The alias result is only built into a message, nothing reports it
                        String aliasResult = "addAlias是否成功" + b;
                    }
                });
                tvRegisterBind.setText("注册并绑定");
                tvRegisterBind.setClickable(true);
                dismissLoading();
                // MainActivity is started from the host activity. This fragment's activity is not
                // finished here.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });


    }

    public final void requestSmsCode() {
        // Uses the shared service from RetrofitClient, not the apiService field that the register
        // and profile calls use.
        RetrofitClient.getAPIService().postSMSCode(etPhone.getText().toString())
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        tvSendCaptcha.setText("发送验证码");
                        tvSendCaptcha.setClickable(true);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        // A successful response can still carry a nonzero code. Only code 0 starts
                        // the countdown, by posting message 1 one second ahead. Any other code
                        // restores the button and shows the server message.
                        if (response.getCode() == 0) {
                            handler.sendEmptyMessageDelayed(1, 1000);
                            Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            tvSendCaptcha.setText("发送验证码");
                            tvSendCaptcha.setClickable(true);
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without a parent, so the root element's layout parameters are not resolved
        // against a container here.
        return inflater.inflate(2131493136, null);
    }

    @Override
    public void onViewCreated(View view) {
        // The handler is created after the views exist, on the thread running onViewCreated. Its
        // messages therefore run on that thread's looper and can update the send button.
        handlerRef = new WeakReference<NoAccountBindFragment>(this);
        handler = new CaptchaHandler(handlerRef);
        // setFlags replaces all paint flags, so only underline and anti-aliasing stay set on the
        // agreement text.
        tvCjktagreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDestroyView() {
        // Removing every pending message stops the countdown once the view is gone, so no tick
        // touches the old button.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The reset lets a recreated view start its next countdown from sixty.
        countdown = 61;
        super.onDestroyView();
    }

    /**
     * Counts down the resend wait, one message per second, using the countdown field of the
     * fragment it was built with.
     */
    public static class CaptchaHandler extends Handler {
        public final NoAccountBindFragment fragment;

        public CaptchaHandler(WeakReference<NoAccountBindFragment> fragmentWeakReference) {
            // The reference is read once here and the result is kept, so the handler acts on the
            // fragment that existed at construction.
            fragment = fragmentWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled. Other what values are ignored.
            if (fragment != null) {
                switch (msg.what) {
                    case 1:
                        // Trace: 61 becomes 60, shows (60) and reschedules. At 1 it becomes 0, the
                        // (0) text is set and at once replaced by the send label, the button
                        // becomes clickable and the value resets to 61. That makes sixty ticks in
                        // all.
                        fragment.countdown--;
                        fragment.tvSendCaptcha.setText("(" + fragment.countdown + ")" + "秒后重发");
                        if (fragment.countdown > 0) {
                            sendEmptyMessageDelayed(1, 1000);
                        } else {
                            fragment.tvSendCaptcha.setText("发送验证码");
                            fragment.tvSendCaptcha.setClickable(true);
                            fragment.countdown = 61;
                        }
                        break;
                }
            }
        }
    }
}
