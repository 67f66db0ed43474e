package com.brareren.wiselearn.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brareren.wiselearn.net.InterceptorHelper;
import com.brareren.wiselearn.net.RetrofitBuilder;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.net.TokenStore;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

import app.config.GlideImageLoader;
import config.ApiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application. At start it loads the stored token and builds the one Retrofit that every
 * screen's APIService comes from; it keeps the open activities so that exitApp can close them.
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    /**
     * Activities created and not yet destroyed, oldest first.
     */
    public List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Base of the URLs the Volley requests build by hand, e.g. getBaseUrl() + "member/vip?token=".
     */
    public static String getBaseUrl() {
        return ApiConfig.baseUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());

        // The token interceptor reads the stored token, so the store is ready before any request.
        TokenStore.getTokenStore().init(this);
        RetrofitClient.getRetrofit().init(new RetrofitBuilder()
                .baseUrl(ApiConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addLogInterceptor()
                .build());
        // Video downloads go to the app's own files folder; the customer-service chat loads its
        // images through Glide.
        PolyvSDKClient.getInstance().setDownloadDir(new File(getExternalFilesDir(null) != null
                ? getExternalFilesDir(null) : getFilesDir(), "polyvdownload"));
        Unicorn.init(this, null, new YSFOptions(), new GlideImageLoader(this));
    }

    /**
     * Leaves the app: finishes every open activity, newest first.
     */
    public void exitApp() {
        List<Activity> open = new ArrayList<>(activities);
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).finish();
        }
        activities.clear();
    }

    public class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
