/*
 * Runs a login screen that offers a password login and a one-tap phone login, which checks the
 * SIM's number through the phone-number auth helper. On start it registers a connectivity receiver
 * and fetches a CSRF token and the support WeChat ID; restoring the view pre-fills the phone
 * field, first from the saved account and then from the SIM number. The auth helper's token
 * callbacks feed oneClickVerify, and the login button feeds doPasswordLogin; both save the
 * returned token into TokenStore and shared preferences, register a push alias, then open the next
 * screen and finish. The user-agreement flag is kept in PrefsUtil under one key and gates the
 * password login.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CsrfTokenBean;
import com.brareren.wiselearn.bean.CustomContractData;
import com.brareren.wiselearn.bean.LoginResponseBean;
import com.brareren.wiselearn.bean.LoginResponseData;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RefreshTokenData;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.config.BuildConfigHelper;
import app.config.InputValidator2;
import app.config.KeyboardUtils;
import app.config.NetworkUtil;
import app.config.ToastHelper;

import prefs.PrefsUtil;

import androidx.core.content.ContextCompat;

import config.ApiConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Screen state is held in public fields that the callbacks below read and write; for example,
 * authInitResult is written by fillSimPhoneNumber and later read when building the one-click
 * analytics events.
 */
public class OneClickLoginActivity extends BaseActivity {


    public TextView tvUserAgreementPolicy;
    public TextView tvForgetPassword;
    public TextView tvLogin;
    public EditText etPhone;
    public EditText etPassword;
    public TextView tvUrlChange;
    public EditText etUrlChange;
    /**
     * Created in initAuthHelper and released in onDestroy; its token listener is the entry point
     * to oneClickVerify.
     */
    public PhoneNumberAuthHelper authHelper;
    /**
     * Latest result of checkAuthEnvEnable, refreshed on every fillSimPhoneNumber call; it stays
     * null until the helper exists.
     */
    public InitResult authInitResult;
    public TextView tvCustomerService;
    public CheckBox cbAgreement;
    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the exit toast.
     */
    public long lastBackPressTime = 0;
    /**
     * Built lazily on the first customer-service click and reused afterwards, so only its text is
     * refreshed on later clicks.
     */
    public AlertDialog wechatDialog;
    /**
     * Shown until loadContactInfo succeeds and overwrites it with the server's value; on a failed
     * request this default stays in use.
     */
    public String wechatNumber="wx_support01";
    /**
     * Both are filled by fetchVipStatus after a password login; only isVip is persisted.
     */
    public String level;
    public boolean isVip;
    public String token;
    /**
     * Registered in initNetworkAndData and unregistered in onDestroy; the two calls must stay
     * paired on the same instance.
     */
    public NetworkReceiver networkReceiver;
    public LinearLayout layoutLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_click_login;
    }

    @Override
    public void initNetworkAndData() {
        // Listens for connectivity changes so the SIM number can be filled in once mobile data
        // comes up after the screen is already open.
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        // Both requests are fire-and-forget; their results land in TokenStore and in wechatNumber,
        // which later steps read.
        fetchCsrfToken();
        loadContactInfo();
    }

    /**
     * 存储个微信息
     */
    public final void loadContactInfo() {
        // On success only the WeChat ID is taken from the response; the customer-service dialog
        // reads wechatNumber when it is shown, so a value that arrives later appears on the next
        // opening.
        apiService.getContactData()
                .enqueue(new HttpCallback<BaseResponse<CustomContractData>>() {


                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(mContext, "获取客服信息失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<CustomContractData>> call, BaseResponse<CustomContractData> response) {
                        // getData() is dereferenced without a check, so a success response must
                        // carry a data object.
                        CustomContractData data = response.getData();
                        wechatNumber=data.getWx();
                    }
                });
    }


    public final void fetchCsrfToken() {
        apiService.getCsrfToken()
                .enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {

                    @Override
                    public void onError(int errorCode, String message) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                        // Reads the current token data, changes only its CSRF value and writes the
                        // same object back, so the token already stored on it is kept.
                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setCsrf_code_value(response.getCsrf_token());
                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                    }
                });
    }


    public final void fetchVipStatus() {
        // Called after a password login; the result is stored in the "userInfo" preferences, apart
        // from the "token" and "SP" files used for the login token.
        apiService.getUsetVip()
                .enqueue(new HttpCallback<BaseResponse>() {


                    @Override
                    public void onError(int errorCode, String message) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                        Object data = response.getData();
                        // The data payload is re-parsed from its string form; if "level" or
                        // "is_vip" is missing, getString or getBoolean throws JSONException, which
                        // onSuccess declares, and nothing is saved.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        level = jsonObject.getString("level");
                        isVip = jsonObject.getBoolean("is_vip");
                        SharedPreferences sharedPreferences = getSharedPreferences("userInfo",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_vip", isVip);
                        editor.apply();
                    }
                });
    }



    /**
     * Re-queries the auth environment each time, then copies the SIM number into the phone field
     * only when 4G auth is possible, the number is non-empty and the field is still empty, so a
     * typed or saved account is never overwritten.
     */
    public final void fillSimPhoneNumber() {
        if (authHelper != null) {
            authInitResult = authHelper.checkAuthEnvEnable();
            // 填充SIM卡手机号
            if (authInitResult != null && authInitResult.isCan4GAuth() && !TextUtils.isEmpty(authInitResult.getSimPhoneNumber())
                    && TextUtils.isEmpty(etPhone.getText().toString())) {
                etPhone.setText(authInitResult.getSimPhoneNumber());
                // Puts the cursor after the inserted number; for an 11-digit number the selection
                // is set to index 11.
                etPhone.setSelection(authInitResult.getSimPhoneNumber().length());
                tvLogin.setEnabled(true);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public final void hideSoftKeyboard() {
        // Does nothing unless the input method is active and a focused view with a window token
        // exists, because hideSoftInputFromWindow needs that token.
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void setListeners() {
        tvCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click inflates and builds the dialog; later clicks look up the same
                // TextView by id, refresh it with the current wechatNumber and show the existing
                // dialog again.
                if (wechatDialog==null){
                    final View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wechat_num, null, false);
                    final TextView tvWechatNum = contentView.findViewById(R.id.tv_wechat_num);
                    final TextView tvCopy = contentView.findViewById(R.id.tv_copy);
                    ImageView ivDelete = contentView.findViewById(R.id.iv_delete);
                    ImageView imgqr = contentView.findViewById(R.id.img_qr);
                    imageLoader.loadResource(R.mipmap.ic_wechat_qr_code,imgqr);
                    tvWechatNum.setText("微信号:"+wechatNumber+" 已复制");
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty ID is never copied, so an empty server value leaves the
                            // clipboard untouched and WeChat is not opened.
                            if (!wechatNumber.equals("")){
                                copyWechatNumber(wechatNumber);
                            }
                        }
                    });
                    // The dialog is built non-cancelable, so this delete icon is the only way
                    // shown here to close it.
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wechatDialog.dismiss();
                        }
                    });
                    final MyDailogBuilder builder = new MyDailogBuilder(mContext);
                    builder.setView(contentView,true);
                    builder.setWidthRatio(0.86f);
                    // Back presses and outside taps do not dismiss the dialog.
                    builder.setCancelable(false);
                    builder.build();
                    wechatDialog = builder.show();
                }else {
                    ((TextView) wechatDialog.findViewById(R.id.tv_wechat_num)).setText("微信号:"+wechatNumber+" 已复制");
                    wechatDialog.show();
                }
            }
        });

        //忘记密码回调
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever is typed in the phone field as "account", which may be empty, so
                // the recovery screen can pre-fill it.
                Intent intent = new Intent(mContext, GetPasswordBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("account", etPhone.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 用户协议
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written on every change, so the login button reads the current box
                // state from preferences and not from the CheckBox.
                if (isChecked) {
                    PrefsUtil.putBoolean(mContext, "IS_AGREE_USERAGREEMRNT", true);
                } else {
                    PrefsUtil.putBoolean(mContext, "IS_AGREE_USERAGREEMRNT", false);
                }
            }
        });
        // 地址切换
        tvUrlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label flips between the two server names and shows the mode in effect after
                // the click: switching to "正式服" clears the debug flag, switching to "测试服" sets it.
                // In both cases a non-empty URL field wins over the built-in base URL.
                if (tvUrlChange.getText().toString().equals("测试服")) {
                    tvUrlChange.setText("正式服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ApiConfig.baseUrl = etUrlChange.getText().toString();
                    } else {
                        ApiConfig.baseUrl = "http://api.service.example";
                    }
                    BuildConfigHelper.setDebug(false);
                } else if (tvUrlChange.getText().toString().equals("正式服")) {
                    tvUrlChange.setText("测试服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ApiConfig.baseUrl = etUrlChange.getText().toString();
                    } else {
                        ApiConfig.baseUrl = "http://api.service.example";
                    }
                    BuildConfigHelper.setDebug(true);
                }

            }
        });
        etUrlChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke writes the raw text straight into the shared base URL, so partial
                // input such as "htt" becomes the base URL until typing continues.
                ApiConfig.baseUrl = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement flag is read from preferences; if it was never set, PrefsUtil's
                // default decides, and the request is only sent when the flag reads true.
                if (PrefsUtil.getBoolean(mContext, "IS_AGREE_USERAGREEMRNT")) {
                    doPasswordLogin();
                } else {
                    // The keyboard is hidden first so the toast is not covered.
                    hideSoftKeyboard();
                    Toast.makeText(mContext, "请先勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    public final void setupAgreementText() {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        // The sentence is 25 characters long: indices 0 to 6 are the lead-in, 7 to 16 are the
        // first bracketed title and 17 to 24 are the second, and the span offsets below follow
        // this layout.
        spanStr.append("继续代表您同意《星光课堂用户协议》《隐私保护政策》");

        // Colors everything from index 7 to the end, covering both bracketed titles.
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_theme_color)), 7, spanStr.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // Tints indices 0 to 7, which is the lead-in plus the first opening bracket.
        spanStr.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mContext, R.color.line_color)), 0, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 7, spanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Covers indices 7 to 16, the first title with both of its brackets; turning the underline
        // off leaves only the color and bold styling as the link cue.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UseAgreementActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 7, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Covers indices 17 to 24, the second title; with no network (type -1) it opens a bundled
        // asset page with an explicit title, otherwise it opens the online policy page without
        // one.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.getNetworkType(mContext) == -1) {
                    Intent intent = new Intent(mContext, WebDisActivity.class);
                    intent.putExtra("jump_url", "file:///android_asset/million-volume-classroom.html");
                    intent.putExtra("title", "隐私保护政策");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "http://www.service.example/privacy-policy.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 17, spanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is required for ClickableSpan taps to reach onClick, and the
        // transparent highlight removes the pressed-state background on the tapped span.
        tvUserAgreementPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreementPolicy.setHighlightColor(Color.TRANSPARENT);
        tvUserAgreementPolicy.setText(spanStr);
    }

    @Override
    public void restoreViewState() {
        setImmersiveStatusBar(true);
        // A saved account is shown only if it passes phone validation; the login button is enabled
        // in both branches.
        final String account = PrefsUtil.getString(mContext, "account");
        // 设置账号
        if (null != account && InputValidator2.getInstance().isValidPhone(account)) {
            etPhone.setText(account);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(true);
        }
        // Runs after the saved account is placed, so fillSimPhoneNumber finds the field filled and
        // keeps the saved account.
        initAuthHelper();


        // Only checks the box when the saved flag is true and never unchecks it here; the spans
        // are then built by setupAgreementText.
        if (PrefsUtil.getBoolean(mContext, "IS_AGREE_USERAGREEMRNT")) {
            cbAgreement.setChecked(true);
        }
        setupAgreementText();
    }

    /**
     * 初始化
     */
    public final void initAuthHelper() {
        // Failure and success both lead to oneClickVerify, with an empty token on failure, so the
        // server call is made either way. Both are posted to the UI thread because they read
        // etPhone and change the loading state.
        authHelper = PhoneNumberAuthHelper.getInstance(OneClickLoginActivity.this, new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        oneClickVerify("");
                    }
                });

            }

            @Override
            public void onTokenSuccess(final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        oneClickVerify(s);
                    }
                });

            }
        });
        // Verbose auth logging follows the same debug flag that the server toggle switches.
        if (BuildConfigHelper.isDebug()) {
            authHelper.setDebugMode(true);
        }
        fillSimPhoneNumber();

    }

    /**
     * Only connected mobile networks trigger a refill of the SIM number. When there is no active
     * network at all, it checks once more after 1000 ms, so a switch that reports a brief
     * disconnect can still be caught.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // From Lollipop on the active network is inspected; older versions instead ask
                // directly for the mobile network's state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        if (activeNetwork.isConnected()) {
                            // 网络已连接
                            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                                // 网络由非数据网络切换为数据网络
                                fillSimPhoneNumber();
                            }
                        }
                    } else {
                        // 网络已断开
                        // 延迟1秒检查网络状态
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Re-reads the active network at run time instead of using the
                                // value captured when the broadcast arrived, because that value
                                // was null.
                                ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                                if (activeNetwork != null && activeNetwork.isConnected()) {
                                    // 网络已连接
                                    if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                                        // 网络由非数据网络切换为数据网络
                                        fillSimPhoneNumber();
                                    }
                                }
                            }
                        }, 1000);
                    }
                } else {
                    // low api
                    NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        // 网络由非数据网络切换为数据网络
                        fillSimPhoneNumber();
                    }
                }
            }
        }
    }

    public final void doPasswordLogin() {
        // The loading indicator is hidden in both callbacks, before any toast or navigation.
        showLoading("登录中...");

        // The three trailing nulls leave the remaining optional login parameters unset.
        apiService.postUserNameLogin("android", "username", etPhone.getText().toString(), etPassword.getText().toString(), null, null, null).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                hideLoading();
                // The token is stored in three places: the "token" preferences with the school
                // fields, TokenStore's refresh data and the "SP" preferences with the phone
                // number.
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("token", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("token", response.getData().getToken());
                editor.putInt("enter_school", response.getData().getEnter_school());
                editor.putInt("school_level", response.getData().getSchool_level());
                editor.apply();
                KeyboardUtils.hideKeyboard(etPassword, mContext);
                // Saving the account lets restoreViewState pre-fill it next time, provided it
                // passes phone validation.
                PrefsUtil.putString(mContext, "account", etPhone.getText().toString());
                LoginResponseBean data = response.getData();
                int cridits = data.getCridits();
                // A positive credit count is appended to the message; for example, 5 produces
                // "登录成功,+5积分", while 0 or a negative value gives the plain message.
                if (cridits > 0) {
                    Toast.makeText(mContext, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                }
                String token = data.getToken();
                final String userId = data.getUser_id();

                // Binds the push alias to the user ID; the callback result is only put into a
                // local string.
                PushAgent.getInstance(mContext).addAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        String is = "addAlias是否成功" + b;
                    }
                });
                PrefsUtil.putString(mContext, "USER_ID", userId);
                // 存token

                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setToken(token);

                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);

                SharedPreferences sp = getSharedPreferences("SP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sp.edit();
                editor2.putString("token", token);
                editor2.putString("machine_phone", etPhone.getText().toString());
                // commit() writes synchronously, so the read on the next line sees the new token.
                editor2.commit();
                String string = getSharedPreferences("SP", Context.MODE_PRIVATE).getString("token", "");
                if (null != string) {
                    fetchVipStatus();
                }
                // A virtual account (is_virtual == 1) goes to phone binding and any other value
                // goes to the main screen; newUser is true only when total_login_times is exactly
                // 1. finish() removes this screen so back does not return to it.
                if (data.getIs_virtual() == 1) {
                    //  是虚拟账号跳转至绑定手机页面
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    intent.putExtra("newUser", data.getTotal_login_times() == 1);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("newUser", data.getTotal_login_times() == 1);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the share SDK before normal handling, as it needs for its
        // authorization flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit; for example, presses at 10000 and 11500 ms exit, while
        // a second press at 12500 ms only shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exitApp();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initNetworkAndData and releases the auth helper before
        // the base class tears down.
        unregisterReceiver(networkReceiver);
        authHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The page name matches the one in onResume, so the analytics SDK can pair the start and
        // end events.
        com.umeng.analytics.MobclickAgent.onPageEnd("OneClickLoginScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        com.umeng.analytics.MobclickAgent.onPageStart("OneClickLoginScreen");
        super.onResume();
    }


    public final void oneClickVerify(String token) {
        // The channel from the analytics config is sent along with the phone number, the token and
        // the fixed values in this request.
        String channel = AnalyticsConfig.getChannel(this);


        apiService.postOneClickVerify(etPhone.getText().toString(), token, "1", channel, null, 4)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseData>>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        // obtainSuatus is "success" only when the auth result exists, 4G auth is
                        // possible and a SIM number was read; every other path records "failed",
                        // and confirmStatus is "failed" for any server error.
                        HashMap<String, String> map = new HashMap<>();
                        if (authInitResult != null) {
                            if (authInitResult.isCan4GAuth()) {
                                if (!TextUtils.isEmpty(authInitResult.getSimPhoneNumber())) {
                                    map.put("obtainSuatus", "success");
                                } else {
                                    map.put("obtainSuatus", "failed");
                                }
                            } else {
                                map.put("obtainSuatus", "failed");
                            }
                        } else {
                            map.put("obtainSuatus", "failed");
                        }
                        map.put("confirmStatus", "failed");
                        MobclickAgent.onEvent(mContext, "fast_loginAndRegist", map);
                        hideLoading();
                        // Error 50003 opens registration with the typed phone number; 50002 and
                        // every other code open the account login screen, and this screen stays
                        // open beneath it in both cases.
                        if (errorCode == 50002) {
                            gotoLoginPage();
                        } else if (errorCode == 50003) {
                            // 跳转注册页面
                            Intent intent = new Intent(mContext, RegisterActivity.class);
                            Bundle extras = new Bundle();
                            extras.putString("account", etPhone.getText().toString());
                            intent.putExtras(extras);
                            startActivity(intent);
                        } else {
                            gotoLoginPage();
                        }

                    }

                    @Override
                    public void onSuccess(retrofit2.Call<BaseResponse<LoginResponseData>> call, BaseResponse<LoginResponseData> response) {
                        hideLoading();
                        MobclickAgent.onEvent(mContext, "login_success");
                        // 存储账号用于账号登录
                        PrefsUtil.putString(mContext, "account", etPhone.getText().toString());
                        LoginResponseData data = response.getData();
                        int cridits = data.getCridits();
                        if (cridits > 0) {
                            Toast.makeText(mContext, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                        // Unlike the password login, this path updates only TokenStore and not the
                        // "token" or "SP" preference files, and it always opens the main screen.
                        String token = data.getToken();

                        final String userId = data.getUser_id();

                        PushAgent.getInstance(mContext).addAlias(userId, "cjkt_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                String is = "addAlias是否成功" + b;
                            }
                        });
                        PrefsUtil.putString(mContext, "USER_ID", userId);
                        // 存token


                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setToken(token);

                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                        // Built with the same rules as in onError, but confirmStatus is "success".
                        HashMap<String, String> map = new HashMap<>();
                        if (authInitResult != null) {
                            if (authInitResult.isCan4GAuth()) {
                                if (!TextUtils.isEmpty(authInitResult.getSimPhoneNumber())) {
                                    map.put("obtainSuatus", "success");
                                } else {
                                    map.put("obtainSuatus", "failed");
                                }
                            } else {
                                map.put("obtainSuatus", "failed");
                            }
                        } else {
                            map.put("obtainSuatus", "failed");
                        }
                        map.put("confirmStatus", "success");
                        MobclickAgent.onEvent(mContext, "fast_loginAndRegist", map);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("newUser", data.getTotal_login_times() == 1);
                        startActivity(intent);
                        finish();
                    }
                });

    }

    /**
     * Passes the current phone text as "account" so the login screen can pre-fill it; the current
     * screen is not finished.
     */
    public final void gotoLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("account", etPhone.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Copies the ID first, so it is on the clipboard even when WeChat is missing or outdated; the
     * app is only launched after both the install and support checks pass.
     */
    public void copyWechatNumber(String wechatNumber){
        ClipboardManager copyWechatNumber = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个ClipData对象作为我们要复制到剪切板中的内容
        ClipData clip = ClipData.newPlainText("Label", wechatNumber);
        //复制内容到剪切板中
        copyWechatNumber.setPrimaryClip(clip);
        Toast.makeText(mContext,"微信号已复制！",Toast.LENGTH_SHORT).show();

        //检测设备是否安装微信
        boolean installApp = UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.WEIXIN);
        //设备是否安装微信
        if (!installApp) {
            ToastHelper.showToast(mContext, "请先安装微信应用", 0);
        } else {
            //设备是否支持微信
            boolean supportApp = UMShareAPI.get(mContext).isSupport(this, SHARE_MEDIA.WEIXIN);
            if (!supportApp) {
                ToastHelper.showToast(mContext, "请先更新微信应用", 0);
            } else {
                //新创建一个intent对象，该对象用来启动微信
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                //设置ComponentName参数1:packagename参数2:启动界面路径
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // FLAG_ACTIVITY_NEW_TASK starts WeChat in its own task instead of on top of this
                // app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(comp);
                startActivity(intent);
            }
        }
    }
}
