/*
 * Builds OkHttp interceptors for the app's network stack, plus a helper that turns Java-style
 * escapes back into characters. The token interceptor points every request at one fixed scheme,
 * host and port and appends token, csrf and device query parameters read from TokenStore, so
 * TokenStore.init has to run before the first request. The log interceptor records full bodies.
 * The two progress interceptors wrap the request or response body so that a listener can follow
 * the bytes. Each factory call returns a new interceptor.
 */
package com.brareren.wiselearn.net;

import android.text.TextUtils;

import com.brareren.wiselearn.net.progress.ProgressRequestBody;
import com.brareren.wiselearn.net.progress.ProgressRequestListener;
import com.brareren.wiselearn.net.progress.ProgressResponseBody;
import com.brareren.wiselearn.net.progress.ProgressResponseListener;

import app.config.BuildConfigHelper;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorHelper {

    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }

    /**
     * Records headers and bodies (Level.BODY) through the custom logger below; RetrofitBuilder
     * adds it only in debug builds.
     */
    public static Interceptor getLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // The early return keeps substring(0, 1) from throwing on an empty line.
                        // Only lines that open with { or [, which look like JSON bodies, are run
                        // through decodeUnicode.
                        if (TextUtils.isEmpty(message)) {
                            return;
                        }
                        String headStr = message.substring(0, 1);
                        if ("{".equals(headStr) || "[".equals(headStr)) {
                            String msg = decodeUnicode(message);
                        }
                    }
                });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    public static Interceptor getTokenInterceptor() {
        return new Interceptor() {
            // Only scheme, host and port are replaced, so the path and the existing query survive.
            // addQueryParameter appends, so a request that already has a token parameter ends up
            // with two. getToken and getCsrfToken throw NullPointerException if TokenStore.init
            // never ran.
            private Request wrapRequest(Chain chain) {
                // 在请求时将token添加到参数列表里面
                Request request = chain.request();

                HttpUrl HostUrl;
                if (BuildConfigHelper.useAlternateHost()) {
                    HostUrl = HttpUrl.parse("http://api.example");
                } else {
                    HostUrl = HttpUrl.parse("http://api.example");
                }
                //重建新的HttpUrl，需要重新设置的url部分
                HttpUrl httpUrl = request.url().newBuilder()
                        .scheme(HostUrl.scheme()) /**http协议如：http或者https*/
                        .host(HostUrl.host())     /**主机地址*/
                        .port(HostUrl.port())     /**端口*/
                        .build();

                // 新的请求
                HttpUrl authorizedUrlBuilder = httpUrl.newBuilder()
                        .addQueryParameter("token", TokenStore.getTokenStore().getToken())
                        .addQueryParameter("csrf_token", TokenStore.getTokenStore().getCsrfToken())
                        .addQueryParameter("user_device", String.valueOf(4))
                        .build();

                request = request.newBuilder()
                        .url(authorizedUrlBuilder)
                        .build();

                return request;
            }


            @Override
            public Response intercept(Chain chain) throws IOException {

                String message = "";

                // The request is rewritten before proceed, so later interceptors and the network
                // both see the added parameters.
                Request request = wrapRequest(chain);

                Response response = null;

                response = chain.proceed(request);


                String strDebug = "BuildConfig.DEBUG" + BuildConfigHelper.isDebug();
                // Debug builds only: for a POST with a form body, the fields are joined as
                // name=value and the trailing comma is removed. Fields a=1 and b=2 give "a=1,b=2,"
                // and then "{a=1,b=2}"; the values stay URL-encoded. Other kinds of body are
                // skipped.
                if (BuildConfigHelper.isDebug()) {
                    String.format("%s on %s%n%s",
                            request.url(), chain.connection(), request.headers());
                    if ("POST".equals(request.method())) {
                        StringBuilder sb = new StringBuilder();
                        if (request.body() instanceof FormBody) {
                            FormBody body = (FormBody) request.body();
                            for (int i = 0; i < body.size(); i++) {
                                sb.append(body.encodedName(i) + "=" +
                                        body.encodedValue(i) + ",");
                            }
                            if (!TextUtils.isEmpty(sb)) {
                                sb.delete(sb.length() - 1, sb.length());
                                message = "{" +
                                        decodeUnicode(sb.toString()) + "}";

                            }
                        }


                    }
                }
                return response;
            }
        };
    }

    /**
     * Keeps status and headers but swaps each response body for a ProgressResponseBody that wraps
     * it together with the given listener.
     */
    public static Interceptor getResponseProgressInterceptor(final ProgressResponseListener progressListener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                        .build();
            }
        };
    }


    /**
     * Rebuilds the request with the same method and with its body wrapped in ProgressRequestBody,
     * which ties the listener to every upload this client sends.
     */
    public static Interceptor getRequestProgressInterceptor(final ProgressRequestListener progressListener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request progressRequest = request.newBuilder()
                        .method(request.method(), new ProgressRequestBody(request.body(), progressListener))
                        .build();

                return chain.proceed(progressRequest);
            }
        };
    }
}
