/*
 * Handles Retrofit replies wrapped in BaseResponse by reading the success flag and code carried
 * inside the body. Every reply with a body saves its server time in TokenStore; a successful POST
 * reply that carries a csrf token also updates the stored csrf token before the subclass's
 * onSuccess runs. Body codes 40000, 40005 and 40009 renew credentials and re-send a clone of the
 * original call to this same callback, and 40003, 40004 and 40011 force a logout, while other
 * failing codes go to onError. Transport failures are mapped to a code and message in onFailure.
 * The renewal requests are themselves HttpCallbacks, so their replies follow these same rules.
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

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class HttpCallback<T extends BaseResponse> implements Callback<T> {


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body != null) {
            int code = body.getCode();
            String msg = body.getMsg();
            long time = body.getTime();
            // The server time is saved for every reply with a body, successful or not, before
            // success is checked.
            TokenStore.getTokenStore().saveRequestTime(time);
            String codeLog = "code" + code;
            // isSuccess decides the branch; the numeric code is only consulted when it is false.
            if (body.isSuccess()) {
                // Only POST replies update the csrf token; a GET reply carrying one leaves the
                // stored value unchanged.
                if (call.request().method().equals("POST") && body.getCsrf_token() != null) {
                    // The token part is null because only the csrf token is being replaced.
                    TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, body.getCsrf_token()));
                    String log = "Post请求刷新CSRFTOKEN-" + body.getCsrf_token();
                }
                try {
                    // A JSONException thrown by the subclass is caught and printed, and onError is
                    // not called, so the caller then gets neither callback.
                    onSuccess(call, body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                switch (code) {
                    case 40000:
                        // The renewal cases call neither onSuccess nor onError now; the subclass
                        // hears only from the re-sent call or from a failed renewal.
                        TokenWithTokenLogin(call);
                        break;
                    case 40005:
                        refreshToken(call);
                        break;
                    case 40009:
                        getCsrfToken(call);
                        break;
                    case 40003:
                        // The logout codes end here without onError, so the subclass gets no
                        // callback for 40003, 40004 or 40011.
                        forceLogoutWithCheckout(false, body);
                        break;
                    case 40004:
                        forceLogoutWithCheckout(false, body);
                        break;

                    case 40011:
                        // Only 40011 passes true as isMd5Null; the other two logout codes pass
                        // false.
                        forceLogoutWithCheckout(true, body);
                        break;

                    default:
                        // Any other failing code reaches onError with the body's own code and
                        // message.
                        onError(code, msg);
                        String msgLog = "msg" + msg;
                        break;
                }
            }
        } else {
            // A reply without a body, such as one Retrofit does not parse, is reported as error
            // -1.
            onError(-1, "连接服务器失败，请重试");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            int code = e.code();
            String msg = e.getMessage();
            // Statuses 505 to 599 get the network message; 500 to 504 and 4xx keep HttpException's
            // message.
            if (code > 504 && code < 600) {
                msg = "网络不给力";
            }
            onError(code, msg);
        } else if (t instanceof UnknownHostException) {
            // These I/O exceptions all map to code 0 with the same check-network message.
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
            // Any other throwable gets code 0 with the connect-failed message also used for a
            // missing body.
            onError(0, "连接服务器失败，请重试");
        }
    }

    /**
     * 登陆过期 使用Token登陆
     */
    private void TokenWithTokenLogin(final Call<T> mCall) {
        // Sends the literal values "android" and "token" with the token currently held by
        // TokenStore.
        RetrofitClient.getAPIService().postWithTokenLogin("android", "token", TokenStore.getTokenStore().getRefreshTokenData().getToken()).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> baseResponse) {
                // The new token comes from the login data and the csrf token from the response
                // envelope, stored together before the original call is cloned and re-sent; a
                // Retrofit Call can run only once.
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(baseResponse.getData().getToken(), baseResponse.getCsrf_token()));
                //重新发送一次这次请求
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int code, String message) {
                // A failed login is forwarded to the outer callback and the original call is not
                // re-sent.
                HttpCallback.this.onError(code, message);
            }
        });
    }

    /**
     * 强制登出
     *
     * @param data 登出数据
     */
    private void forceLogoutWithCheckout(boolean isMd5Null, Object data) {
        TokenStore.getTokenStore().forceLogout(isMd5Null);

    }

    /**
     * 刷新CsrfToken
     */

    private void getCsrfToken(final Call<T> mCall) {

        RetrofitClient.getAPIService().getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> baseResponse) {
                // Only the csrf token is refreshed here, so the token part is null.
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, baseResponse.getData().getCsrf_token()));
                //重新发送一次这次请求
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed csrf request ends the chain without re-sending the original call.
                HttpCallback.this.onError(errorCode, msg);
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
                // The returned data replaces both stored values as one object.
                TokenStore.getTokenStore().setRefreshTokenData(baseResponse.getData());
                //重新发送一次这次请求
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed refresh ends the chain without re-sending the original call.
                HttpCallback.this.onError(errorCode, msg);
            }
        });
    }

    /**
     * 成功接收
     *
     * @param response 成功接收数据
     */
    public abstract void onSuccess(Call<T> call, T response) throws JSONException;

    /**
     * 数据请求失败
     *
     * @param errorCode   错误代码
     * @param msg         错误信息
     */
    public abstract void onError(int errorCode, String msg);

}
