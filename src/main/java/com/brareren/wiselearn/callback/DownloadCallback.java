/*
 * Handles Retrofit replies whose body is a raw ResponseBody by dispatching on the HTTP status code
 * of the reply. Status 200 goes to the subclass's onSuccess, while 40000, 40005 and 40009 first
 * renew credentials in TokenStore through RetrofitClient and then re-send a clone of the original
 * call to this same callback, so its reply comes back through onResponse. Statuses 40003, 40004
 * and 40011 force a logout and then report onError, and every other status reports onError.
 * Transport failures are turned into an error code and message in onFailure. Subclasses supply
 * onSuccess and onError.
 */
package com.brareren.wiselearn.callback;

import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CsrfTokenBean;
import com.brareren.wiselearn.bean.LoginResponseBean;
import com.brareren.wiselearn.net.RefreshTokenData;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.net.TokenStore;

import java.io.EOFException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class DownloadCallback<T extends ResponseBody> implements Callback<T> {


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A missing body is reported as error -1 before the status is read, so any reply without a
        // body ends in onError whatever its status.
        if (body != null) {
            // Dispatch here is on the HTTP status itself, not on a code carried inside the body.
            switch (response.code()) {
                case 200:
                    onSuccess(call, body);
                    break;
                case 40000:
                    // This case and the refresh cases below call neither onSuccess nor onError
                    // now; the subclass hears only from the re-sent call or from a failed renewal.
                    TokenWithTokenLogin(call);
                    break;
                case 40003:
                    // forceLogout runs before the subclass's onError, so that handler runs after
                    // the logout step.
                    forceLogoutWithCheckout(false, body);
                    onError(response.code(), response.message());
                    break;
                case 40004:
                    forceLogoutWithCheckout(false, body);
                    onError(response.code(), response.message());
                    break;
                case 40005:
                    refreshToken(call);
                    break;
                case 40009:
                    getCsrfToken(call);
                    break;
                case 40011:
                    // Only 40011 passes true as isMd5Null to the logout; 40003 and 40004 pass
                    // false.
                    forceLogoutWithCheckout(true, body);
                    onError(response.code(), response.message());
                    break;

                default:
                    onError(response.code(), response.message());
                    String msgLog = "msg" + response.code();
                    break;
            }
        } else {
            onError(-1, "连接服务器失败，请重试");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The stack trace is printed for every failure before it is mapped.
        t.printStackTrace();
        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            int code = e.code();
            String msg = e.getMessage();
            // Only statuses 505 to 599 get the network message; for example 503 keeps
            // HttpException's own message while 505 is replaced.
            if (code > 504 && code < 600) {
                msg = "网络不给力";
            }
            onError(code, msg);
        } else if (t instanceof UnknownHostException) {
            // Each of these I/O exceptions maps to code 0 with the same check-network message, so
            // a caller cannot tell them apart by code.
            onError(0, "请检查网络");
        } else if (t instanceof SocketException) {
            onError(0, "请检查网络");
        } else if (t instanceof SocketTimeoutException) {
            onError(0, "请检查网络");
        } else if (t instanceof HttpRetryException) {
            onError(0, "请检查网络");
        } else if (t instanceof MalformedURLException) {
            onError(0, "请检查网络");
        } else if (t instanceof UnknownServiceException) {
            onError(0, "请检查网络");
        } else if (t instanceof EOFException) {
            onError(0, "请检查网络");
        } else {
            // Any other throwable also gets code 0, but with the connect-failed message used for a
            // missing body.
            onError(0, "连接服务器失败，请重试");
        }
    }

    /**
     * 登陆过期 使用Token登陆
     */
    private void TokenWithTokenLogin(final Call<T> mCall) {
        // Logs in with the stored token. On success the new token and csrf token are stored before
        // the original call is cloned and re-sent; a Retrofit Call runs only once, hence clone.
        // A failure is passed on to this callback's onError.
        RetrofitClient.getAPIService().postWithTokenLogin("android", "token", TokenStore.getTokenStore().getRefreshTokenData().getToken()).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> baseResponse) {
                // One RefreshTokenData carries both values: the token from the login data and the
                // csrf token from the response envelope.
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(baseResponse.getData().getToken(), baseResponse.getCsrf_token()));
                //重新发送一次这次请求
                mCall.clone().enqueue(DownloadCallback.this);
            }

            @Override
            public void onError(int code, String message) {
                DownloadCallback.this.onError(code, message);
            }
        });
    }

    /**
     * 强制登出
     *
     * @param data 登出数据
     */
    private void forceLogoutWithCheckout(boolean isMd5Null, Object data) {
        // Only isMd5Null reaches TokenStore.forceLogout.
        TokenStore.getTokenStore().forceLogout(isMd5Null);

    }

    /**
     * 刷新CsrfToken
     */

    private void getCsrfToken(final Call<T> mCall) {

        // The csrf request goes through an HttpCallback, so its own reply is checked by that
        // class's body-code rules.
        RetrofitClient.getAPIService().getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> baseResponse) {
                // Only a csrf token comes back here, so the stored RefreshTokenData is built with
                // a null token part.
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, baseResponse.getData().getCsrf_token()));
                //重新发送一次这次请求
                mCall.clone().enqueue(DownloadCallback.this);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed csrf request ends the chain here and the original call is not re-sent.
                DownloadCallback.this.onError(errorCode, msg);
            }
        });
    }

    /**
     * 刷新token 和 csrf_token
     */
    private void refreshToken(final Call<T> mCall) {

        RetrofitClient.getAPIService().getRefreshToken().enqueue(new HttpCallback<BaseResponse<RefreshTokenData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RefreshTokenData>> call, BaseResponse<RefreshTokenData> baseResponse) {
                // The returned data object is stored as is, replacing both the token and the csrf
                // token.
                TokenStore.getTokenStore().setRefreshTokenData(baseResponse.getData());
                //重新发送一次这次请求
                mCall.clone().enqueue(DownloadCallback.this);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed refresh is reported to this callback's onError and the original call is
                // not re-sent.
                DownloadCallback.this.onError(errorCode, msg);
            }
        });
    }

    /**
     * 成功接收
     *
     * @param response 成功接收数据
     */
    public abstract void onSuccess(Call<T> call, T response);

    /**
     * 数据请求失败
     *
     * @param errorCode   错误代码
     * @param msg         错误信息
     */
    public abstract void onError(int errorCode, String msg);


}
