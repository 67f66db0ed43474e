// Stand-in for Aliyun number authentication's PhoneNumberAuthHelper (one-click phone login, a sign-in
// service not rebuilt here): the environment check always reports one-click login unavailable, so
// the app falls back to password login, and no token is ever issued.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.InitResult;

public class PhoneNumberAuthHelper {
    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper helper = new PhoneNumberAuthHelper();
        helper.listener = listener;
        return helper;
    }

    public InitResult checkAuthEnvEnable() {
        return new InitResult(false, null);
    }

    public void setDebugMode(boolean debug) {
    }

    public void onDestroy() {
        listener = null;
    }
}
