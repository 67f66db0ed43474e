// Stand-in for Aliyun number authentication's TokenResultListener (SDK not served).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String reason);
}
