package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.permission.StoragePermission;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import prefs.PrefsUtil;

/**
 * Launcher. Asks for the start-up permissions, starts analytics and push, then routes: a first
 * run goes to the guide pages; otherwise the ad screen, which goes on to MainActivity when a token
 * is stored and to OneClickLoginActivity when not. A refused permission never stops the start.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        // Both outcomes come back through initUmengThenNavigate or initUmengThenNavigateAlt.
        StoragePermission.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * A permission was refused: start without it.
     */
    public void initUmengThenNavigate() {
        initUmeng();
        navigate();
    }

    /**
     * Every permission was granted.
     */
    public void initUmengThenNavigateAlt() {
        initUmeng();
        navigate();
    }

    public void initUmeng() {
        PushAgent.getInstance(context).onAppStart();
    }

    public void navigate() {
        Intent intent;
        // GuideActivity sets IS_NOT_FIRST_RUN when the user leaves it.
        if (!PrefsUtil.getBoolean(context, "IS_NOT_FIRST_RUN")) {
            intent = new Intent(context, GuideActivity.class);
        } else {
            intent = new Intent(context, GuideAdsActivity.class);
            // GuideAdsActivity reads its extras without a null check, so a bundle is always sent.
            // Without nextActivity it goes on to OneClickLoginActivity.
            Bundle bundle = new Bundle();
            String token = getSharedPreferences("Login", Context.MODE_PRIVATE).getString("token", null);
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("nextActivity", "MainActivity");
            }
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("SplashScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("SplashScreen");
        super.onPause();
    }
}
