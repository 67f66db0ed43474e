/*
 * Collects Retrofit settings and OkHttp interceptors in two builders and joins them only in build.
 * Each add method returns this, so calls can be chained.
 */
package com.brareren.wiselearn.net;

import app.config.BuildConfigHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitBuilder {

    /**
     * Given in milliseconds, so 15 seconds, and applied only to connecting; read and write keep
     * OkHttp's defaults.
     */
    public static final long DEFAULT_TIMEOUT = 15000;

    public Retrofit.Builder mBuilder;
    public OkHttpClient.Builder mOkHttpClient = new OkHttpClient.Builder();

    public RetrofitBuilder() {
        mOkHttpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        mBuilder = new Retrofit.Builder();
    }

    public RetrofitBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
        mBuilder.addCallAdapterFactory(factory);
        return this;
    }

    public RetrofitBuilder addConverterFactory(Converter.Factory factory) {
        mBuilder.addConverterFactory(factory);
        return this;
    }

    public RetrofitBuilder addInterceptor(Interceptor interceptor) {
        mOkHttpClient.addInterceptor(interceptor);
        return this;
    }

    /**
     * Adds the logging interceptor only when BuildConfigHelper reports a debug build; otherwise
     * the call does nothing.
     */
    public RetrofitBuilder addLogInterceptor() {
        if (BuildConfigHelper.isDebug()){
            Interceptor loggingInterceptor = InterceptorHelper.getLogInterceptor();
            mOkHttpClient.addInterceptor(loggingInterceptor);
        }
        return this;
    }

    public RetrofitBuilder baseUrl(String baseUrl) {
        mBuilder.baseUrl(baseUrl);
        return this;
    }

    /**
     * The OkHttpClient is created here, so interceptors added after build do not reach the
     * Retrofit it returns.
     */
    public Retrofit build() {
        mBuilder.client(mOkHttpClient.build());
        return mBuilder.build();
    }
}
