/*
 * Shows a full-screen ad image for a short countdown, then opens the page named by the incoming
 * nextActivity extra. initView must run before initData, because initData sends ticks to the
 * handler created there. With a network, the ad is requested: on success the new image loads with
 * the previously cached file as its placeholder, and the file name and link are saved when the
 * image changed. On failure, or with no network, the cached image and link are used instead.
 * Tapping the image follows jumpUrl, and Skip cancels the countdown and opens the target right
 * away.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.GuideAdsBean;
import com.brareren.wiselearn.callback.HttpCallback;

import app.config.AppInitializer;
import app.config.NetworkUtil;

import prefs.PrefsUtil;

import app.config.ScreenUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GuideAdsActivity extends BaseActivity {
    public ImageView ivBg;
    public TextView tvSkip;
    /**
     * Ticks come one second apart, so 4 ticks take about 4 s. Ticks are started only from the
     * request callbacks, or directly when there is no network.
     */
    public int countdown = 4;
    /**
     * Created in initView. The countdown runs on it, and Skip and onDestroy clear it.
     */
    public CountdownHandler handler;
    public WeakReference<GuideAdsActivity> activityRef;
    public Class targetClass;//指向的目标页面
    /**
     * Set only when the target is MainActivity; the whole incoming bundle is then forwarded to it.
     */
    public Bundle extras;
    /**
     * Stays null when no link is known, and then a tap on the image does nothing.
     */
    public String jumpUrl = null;
    /**
     * Target name taken from the launching intent; it is also passed on to WebDisActivity when the
     * ad opens a web page.
     */
    public String nextActivity;

    @Override
    public int getLayoutId() {
        // Done here so the window is translucent before the layout is set; initView then offsets
        // the Skip button by the status bar height.
        ScreenUtil.setTranslucentStatus(getWindow());
        return R.layout.activity_guide_ads_layout;
    }

    @Override
    public void initData() {
        // A network type of -1 is taken as offline, and cached data is used.
        if (NetworkUtil.getNetworkType(context) != -1) {
            ProfileApi.getGuidePage(4).enqueue(new HttpCallback<BaseResponse<GuideAdsBean>>() {
                @Override
                public void onSuccess(Call<BaseResponse<GuideAdsBean>> call, BaseResponse<GuideAdsBean> response) {
                    //倒计时
                    handler.sendEmptyMessageDelayed(1, 1000);

                    // Takes the text after the last '/', so ".../ads/a.png" gives "a.png". With no
                    // '/', lastIndexOf returns -1 and the whole string is used.
                    String imgUrl = response.getData().getPage().getImg();
                    String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
                    String storeName = PrefsUtil.getString(context, "GUIDE_AD_STORE_NAME");
                    String storePath = null;
                    // With no stored name the path stays null, Drawable.createFromPath returns
                    // null, and the image loads with no placeholder.
                    if (storeName != null) {
                        storePath = AppInitializer.getCacheDir() + "/" + storeName;
                    }
                    imageLoader.loadImage(imgUrl, Drawable.createFromPath(storePath), ivBg);
                    // The link from the fresh response is always used for this session, even when
                    // the image is unchanged.
                    jumpUrl = response.getData().getPage().getLinkurl();
                    // Download and store the link only when the image file name differs from the
                    // cached one, so an unchanged ad is not fetched again.
                    if (storeName == null || !fileName.equals(storeName)) {
                        imageLoader.saveImage(imgUrl, fileName);
                        PrefsUtil.putString(context, "GUIDE_AD_STORE_LINKURL", response.getData().getPage().getLinkurl());
                    }

                }

                @Override
                public void onError(int errno, String errmsg) {
                    //倒计时
                    handler.sendEmptyMessageDelayed(1, 1000);
                    //从SharedPrefs中获取缓存的数据
                    String cacheName = PrefsUtil.getString(context, "GUIDE_AD_STORE_NAME");
                    String linkUrl = PrefsUtil.getString(context, "GUIDE_AD_STORE_LINKURL");
                    String cachePath = null;
                    if (cacheName != null) {
                        cachePath = AppInitializer.getCacheDir() + "/" + cacheName;
                    }
                    if (linkUrl != null) {
                        jumpUrl = linkUrl;
                    }
                    // With no cached name this passes a null path, so no image is shown; the
                    // countdown still leads on to the target.
                    imageLoader.loadImage(cachePath, null, ivBg);
                }
            });
        } else {//没网络，从本地拿数据
            //倒计时
            handler.sendEmptyMessageDelayed(1, 1000);
            //从SharedPrefs中获取缓存的数据
            String cacheName = PrefsUtil.getString(context, "GUIDE_AD_STORE_NAME");
            String linkUrl = PrefsUtil.getString(context, "GUIDE_AD_STORE_LINKURL");
            String cachePath = null;
            if (cacheName != null) {
                cachePath = AppInitializer.getCacheDir() + "/" + cacheName;
            }
            if (linkUrl != null) {
                jumpUrl = linkUrl;
            }
            imageLoader.loadImage(cachePath, null, ivBg);
        }
    }

    @Override
    public void setListeners() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drop pending ticks so the countdown cannot start the target a second time.
                handler.removeCallbacksAndMessages(null);
                Intent intent = new Intent(context, targetClass);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(intent);
                finish();
            }
        });
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpUrl != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Either check passing counts as a web link, which opens in WebDisActivity
                    // with the next target and any forwarded extras.
                    if (URLUtil.isValidUrl(jumpUrl) ||
                            Patterns.WEB_URL.matcher(jumpUrl).matches()) {
                        intent.setClass(context, WebDisActivity.class);
                        bundle.putString("jump_url", jumpUrl);
                        bundle.putString("fromType", "guideAds");
                        bundle.putString("nextActivity", nextActivity);
                        if (extras != null) {
                            bundle.putBundle("bundleForMain", extras);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        try {
                            // Non-URL links are first tried as JSON such as
                            // {"Android":{"className":"..."}}. The class name must be fully
                            // qualified for Class.forName, and an unknown class leaves the user on
                            // this screen.
                            JSONObject jsonObject = new JSONObject(jumpUrl).getJSONObject("Android");
                            Class activityClass = null;
                            activityClass = Class.forName(jsonObject.getString("className"));
                            intent.setClass(context, activityClass);
                            startActivity(intent);
                            finish();
                        } catch (JSONException jsonException) {
                            // When the link is not JSON it is read as "type/id". For example,
                            // "packagedetail/12" splits into two parts and opens
                            // PackageDetailActivity with sid "12". Any other shape does nothing.
                            String[] urls = jumpUrl.split("/");
                            if (urls.length == 2) {
                                if (urls[0].equals("packagedetail")) {
                                    intent.setClass(context, PackageDetailActivity.class);
                                    bundle.putString("sid", urls[1]);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                } else if (urls[0].equals("coursedetail")) {
                                    intent.setClass(context, VideoDetailActivity.class);
                                    bundle.putString("cid", urls[1]);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } catch (ClassNotFoundException classNotFoundException) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // Places Skip 10 px below the status bar and 20 px from the right edge, since the
        // translucent status bar overlaps the layout.
        int barHeight = ScreenUtil.getStatusBarHeight(context);
        RelativeLayout.LayoutParams paramsSkip = (RelativeLayout.LayoutParams) tvSkip.getLayoutParams();
        paramsSkip.setMargins(0, barHeight + 10, 20, 0);

        activityRef = new WeakReference<GuideAdsActivity>(this);
        // The handler takes the activity from this reference once, in its constructor.
        handler = new CountdownHandler(activityRef);

        Bundle addBundle = getIntent().getExtras();
        // Defaults to OneClickLoginActivity when the extra is absent.
        nextActivity = addBundle.getString("nextActivity", "OneClickLoginActivity");
        switch (nextActivity) {
            case "MainActivity":
                targetClass = MainActivity.class;
                extras = addBundle;
                break;
            case "OneClickLoginActivity":
                targetClass = OneClickLoginActivity.class;
                break;
            case "GuideActivity":
                targetClass = GuideActivity.class;
                break;
            case "DownloadListActivity":
                targetClass = DownloadListActivity.class;
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Remove queued ticks so none run after the activity is gone.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each what==1 message lowers countdown by one and reschedules itself while countdown stays
     * above 0. Starting from 4, ticks at roughly 1, 2 and 3 s leave 3, 2 and 1, and the tick at 4
     * s reaches 0 and opens the target, forwarding extras if set.
     */
    public static class CountdownHandler extends Handler {
        public final GuideAdsActivity mActivity;

        public CountdownHandler(WeakReference<GuideAdsActivity> reference) {
            mActivity = reference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            GuideAdsActivity activity = mActivity;
            // Ignores ticks once the activity is finishing, for example after Skip or an ad tap
            // has already navigated away.
            if (activity != null && !activity.isFinishing()) {
                if (msg.what == 1) {
                    activity.countdown--;
                    if (activity.countdown > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        Intent intent = new Intent(activity, activity.targetClass);
                        if (activity.extras != null) {
                            intent.putExtras(activity.extras);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
        }
    }
}
