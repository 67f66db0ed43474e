/*
 * Shows a web page inside a WebView, using the URL and flags from the launching intent's extras,
 * and lets page scripts call back into the app through a JsBridge. Page loads go through
 * WebPageClient. When a page finishes, it receives the stored user profile as JSON and the title
 * is updated. Course links carrying pl_id are turned into a pending video intent, which
 * playWithNetworkCheck starts once the network state allows it. mHandler turns Alipay results into
 * analytics, activity results or a page callback; backToPrevious decides where closing the page
 * leads; showWechatDialog offers contact through WeChat or QQ.
 */
package com.brareren.wiselearn.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.SubmitOrderBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import app.config.AlipayResult;
import app.config.DeviceInfo;
import app.config.NetworkUtil;
import app.config.PackageUtil;
import app.config.TextHelper;

import prefs.PrefsUtil;

import event.Event;
import event.EventBus;
import event.EventCallback;

import java.util.HashMap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import retrofit2.Call;

import org.json.JSONObject;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import bridge.JsBridge;

/**
 * Implements EventCallback<Boolean> so that setupWebView can register this activity on the
 * EventBus for Boolean events, which arrive in onEvent.
 */
public class WebDisActivity extends ShareActivity implements EventCallback<Boolean> {
    public TopBar topbar;
    public WebView webView;


    public JsBridge jsBridge;
    public String url;
    /**
     * Chooses the branch taken after a successful Alipay result in mHandler. The default single
     * space matches none of "web", "onDemand" or "goOndemandList", so it leads to the in-page
     * paymentComplete callback.
     */
    public String payType = " ";
    /**
     * When true, onPageFinished leaves the top bar title alone, though the WebChromeClient still
     * sets it from every title the page reports.
     */
    public boolean jumpToView = false;
    /**
     * Read from the extras in setupWebView. jumpType "shareRebates" enables the commission button;
     * fromType "guideAds" makes backToPrevious open nextActivity (default "LoginActivity") instead
     * of just finishing.
     */
    public String jumpType,fromType,nextActivity;
    /**
     * Video screen to open, built in onPageStarted or replaced through setPendingIntent, and
     * started by playWithNetworkCheck.
     */
    public Intent pendingIntent;
    /**
     * Created on the first showWechatDialog call and reused on later calls.
     */
    public AlertDialog contactDialog;         //微信QQ弹框
    /**
     * Extras forwarded to MainActivity when backToPrevious routes there.
     */
    public Bundle bundleForMain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initTopBar() {
        // Same rule as onBackPressed: step back through the WebView history first, and only leave
        // through backToPrevious when there is no history.
        topbar.setLeftOnClickListener(v -> {
            if (webView.canGoBack()) webView.goBack();
            else backToPrevious();

        });
        // The right-hand text is only visible for "shareRebates", where it opens the commission
        // screen; for any other jump type a click does nothing.
        topbar.setRightOnClickListener(v -> {
            if (jumpType != null && jumpType.equals("shareRebates")) {
                Intent intent1 = new Intent(mContext, CashBackActivity.class);
                startActivity(intent1);
            }
        });
    }

    @Override
    public void initData() {

    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void setupWebView() {
        // The loading indicator stays up until onPageFinished hides it.
        showLoading("正在加载...");
        EventBus.getInstance().register(this, Boolean.class);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // An absent jump_url becomes an empty string, which isSchoolHost rejects because
                // it has no host.
                url = bundle.getString("jump_url", "");
                bundle.getString("title", "");
                bundle.getString("description", "");
                bundle.getString("image_url", "");
                jumpType = bundle.getString("jump_type", null);
                jumpToView = bundle.getBoolean("jump_to_view", false);
                fromType = bundle.getString("fromType");
                nextActivity = bundle.getString("nextActivity","LoginActivity");
                bundleForMain = bundle.getBundle("bundleForMain");

                // Only the "shareRebates" jump type gets the visible "my commission" action in the
                // top bar.
                if (jumpType != null && jumpType.equals("shareRebates")) {
                    topbar.getTv_right().setText("我的佣金");
                    topbar.getTv_right().setTextSize(14);
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                } else {
                    topbar.getTv_right().setVisibility(View.GONE);
                }
            }
        }

        jsBridge = new JsBridge(mContext, webView);
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        webView.getSettings().setUserAgentString(ua + TextHelper.randomString(500));
        // WebPageClient handles page start and finish, link interception and SSL errors.
        webView.setWebViewClient(new WebPageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the bridge's exposed methods through the global object android, which
        // only works because JavaScript is enabled just above.
        webView.addJavascriptInterface(jsBridge, "android");

        // Updates the top bar whenever the page reports a non-null title, whatever jumpToView
        // says.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    topbar.getTv_title().setText(title);
                }
            }
        });
        //支持DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of application cache, stored under the app's cache
        // directory.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        //适应https和http混合模式：https页面可加载http图片等，不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and only goes
            // to the network when nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (isSchoolHost(url)) {
            if (url.contains("?")) {
                url += "&&token=" + TokenStore.getTokenStore().getToken() + "&&apptoken=" + TokenStore.getTokenStore().getToken();
            } else {
                url += "?token=" + TokenStore.getTokenStore().getToken() + "&&apptoken=" + TokenStore.getTokenStore().getToken();
            }
        }
        webView.loadUrl(url);

    }

    /**
     * Matches the host exactly or as a subdomain, ignoring case. "M.School.example" and
     * "school.example" pass; "myschool.example" fails because it neither equals the name nor ends
     * with the dotted suffix. Links without a host return false.
     */
    private static boolean isSchoolHost(String link) {
        String host = Uri.parse(link).getHost();
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so locale-specific
        // letter rules cannot change the comparison.
        host = host.toLowerCase(java.util.Locale.ROOT);
        return host.equals("school.example") || host.endsWith(".school.example");
    }

    /**
     * Creates an order for the product on the server and, on success, opens ConfirmOrderActivity
     * with the returned order id as a string; on error it only shows the server's message.
     */
    public void submitOrder(String product_id) {
        mApiService.postSubmitOrder("", product_id, "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> data) {
                String id = String.valueOf(data.getData().getId());
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens order confirmation for an id given by the caller, skipping the literal string
     * "undefined".
     */
    public void openConfirmOrder(String id) {
        if(!id.equals("undefined")){
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Copies the WeChat id to the clipboard first, so it is available even when WeChat cannot be
     * opened. It then launches WeChat's launcher screen only when PackageUtil reports WeChat
     * installed.
     */
    public void copyWechatAndOpen(final String wechat) {
        ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("Label", wechat);
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(mContext, "微信号已复制！", Toast.LENGTH_SHORT).show();

        if (PackageUtil.isWeChatInstalled(mContext)) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else
            Toast.makeText(mContext, "未检测到微信，请先安装微信~", Toast.LENGTH_SHORT).show();


    }

    /**
     * Asks the WeChat SDK to open the training camp page with campId in the page path; for
     * example, 12 gives page/trainingcamp/trainingcamp?camp_id=12.
     */
    public void launchMiniProgram(int campId) {


        IWXAPI mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "page/trainingcamp/trainingcamp?camp_id=" + campId;
        req.miniprogramType = 0;
        mWxApi.sendReq(req);

    }

    @Override
    public void onEvent(Event<Boolean> event) {

    }

    /**
     * Forwards every result to the share SDK first. Result code 30 makes the bridge report a
     * purchase success to the page. Request code 38 marks a return from the SettingActivity opened
     * by playWithNetworkCheck, so the network check runs again with the possibly changed setting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 30) {
            jsBridge.buySuccess();
        }
        if (requestCode == 38) {
            playWithNetworkCheck();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key follows the same history-first rule as the top bar's left button.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            backToPrevious();
        }
    }

    /**
     * Drives the page lifecycle: it injects user data when loading ends, diverts course video
     * links to the native player, filters navigations and refuses pages with SSL errors.
     */
    public class WebPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            //传递userinfo协议
            PersonalBean personalBean = (PersonalBean) PrefsUtil.getObject(mContext, "USER_DATA");
            // The stored profile is serialized with Gson and then quoted by JSONObject.quote, so
            // userInfo receives one JavaScript string literal holding the JSON rather than an
            // object. A missing profile serializes to "null".
            String personalStr = new Gson().toJson(personalBean);
            // evaluateJavascript exists from API 19; older versions fall back to loading a
            // javascript: URL, which returns no value.
            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript("javascript:userInfo(" + JSONObject.quote(personalStr) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        String result = "value: " + value;
                    }
                });
            } else {
                webView.loadUrl("javascript:userInfo(" + JSONObject.quote(personalStr) + ")");
            }


            // With jumpToView set, the title stays as the WebChromeClient last set it.
            if (!isJumpToView(WebDisActivity.this))
                topbar.setTitle(view.getTitle());

            // Exceptions from hiding the loader or from the tooltip_bar_close call are caught and
            // ignored.
            try {
                hideLoading();
                view.loadUrl("javascript:tooltip_bar_close()");
            }catch (Exception e){

            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Course links carrying pl_id never show in the WebView: it is hidden and the video
            // player takes over. The id is the text between the first "pl_id=" and the next "&";
            // for example, ".../v?pl_id=42&x=1" gives "42".
            if (url.contains("course.example") && url.contains("pl_id=")) {
                webView.setVisibility(View.GONE);

                // 跳转至视频播放界面
                String pl_id = url.split("pl_id=", 2)[1].split("&")[0];
                String title = view.getTitle();

                // Kept in the field rather than started directly, so playWithNetworkCheck can
                // start it later, including after the user returns from settings.
                pendingIntent = new Intent(mContext, VideoFullActivity.class);
                Bundle videoBundle = new Bundle();
                videoBundle.putString("pl_id", pl_id);
                videoBundle.putString("title", title);
                videoBundle.putBoolean("canShare", false);
                pendingIntent.putExtras(videoBundle);

                playWithNetworkCheck();

            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning true cancels the navigation; false lets the WebView load it. Links without a
         * scheme and the custom cjkt scheme are blocked, course hosts load, and any other link is
         * blocked only when DeviceInfo reports the device as restricted.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();

            if (TextUtils.isEmpty(scheme))
                return true;

            if (scheme.equals(("cjkt"))) {
                // 拦截自定义的cjkt协议
                return true;
            }

            if (host != null && host.contains("course.example"))
                return false;

            if (DeviceInfo.isDeviceRestricted(mContext))
                return true;

            return false;
        }

        /**
         * From API 24 the request-based callback is used; it delegates to the string version so
         * both paths apply the same rules.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        /**
         * Cancelling makes the WebView abandon any load whose certificate fails validation,
         * instead of continuing.
         */
        @Override
        public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    /**
     * Handles Alipay results posted with what == 1 and the raw result string in obj; other message
     * codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    String memo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {


                        // On success, analytics are always logged, then payType picks what
                        // follows. "web" returns result 30; "onDemand" returns 5027;
                        // "goOndemandList" opens the on-demand list and returns 5027. Anything
                        // else keeps the user here and tells the page through
                        // paymentComplete('1').
                        MobclickAgent.onEvent(WebDisActivity.this, "buy_success");
                        if (getPayType(WebDisActivity.this) != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("chooseWay", "alipay");
                            MobclickAgent.onEvent(mContext, "order_pay", map);

                            HashMap<String, String> map1 = new HashMap<>();
                            map1.put("chooseStatus", "alipay");
                            // The pay_success event carries the amount stored under finalPayNum as
                            // its numeric value.
                            MobclickAgent.onEventValue(mContext, "pay_success", map1, PrefsUtil.getInt(mContext, "finalPayNum"));

                            if (getPayType(WebDisActivity.this).equals("web")) {
                                Toast.makeText(WebDisActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(WebDisActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                // Result 30 is the code that onActivityResult in this class
                                // answers with jsBridge.buySuccess.
                                setResult(30, new Intent());
                                finish();
                            } else if (getPayType(WebDisActivity.this).equals("onDemand")) {
                                setResult(5027);
                                finish();
                            } else if (getPayType(WebDisActivity.this).equals("goOndemandList")){
                                Toast.makeText(WebDisActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(WebDisActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(WebDisActivity.this,MyOndemandListActivity.class);
                                startActivity(intent);
                                setResult(5027);
                                finish();
                            }
                            else {
                                Toast.makeText(WebDisActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                                if (Build.VERSION.SDK_INT >= 19) {
                                    webView.evaluateJavascript("javascript:paymentComplete('1')", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            String result = "value: " + value;
                                        }
                                    });
                                } else {
                                    webView.loadUrl("javascript:paymentComplete('1')");
                                }

                            }

                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status 8000 only reports that the result is still being confirmed; no
                        // purchase handling runs.
                        Toast.makeText(WebDisActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other status is treated as a failure, and the toast shows the memo
                        // from the result.
                        Toast.makeText(WebDisActivity.this, "支付失败" + memo, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Static entry point to backToPrevious for code that holds only the activity reference.
     */
    public static void backToPreviousStatic(WebDisActivity activity) {
        activity.backToPrevious();
    }

    /**
     * Closing normally just finishes the activity. When the page was opened from a guide ad, the
     * user is sent on to nextActivity instead: MainActivity receives bundleForMain as extras, and
     * any other name is resolved by reflection in the activity package, so "LoginActivity" becomes
     * com.brareren.wiselearn.activity.LoginActivity. If that class is not found, the stack trace
     * is printed and the page stays open.
     */
    public final void backToPrevious() {
        if (fromType != null && fromType.equals("guideAds")) {
            if (nextActivity.equals("MainActivity")){
                Intent intent = new Intent(mContext,MainActivity.class);
                intent.putExtras(bundleForMain);
                startActivity(intent);
                finish();
            }else{
                try {
                    Class cls = Class.forName("com.brareren.wiselearn.activity." + nextActivity);
                    Intent intent = new Intent(mContext, cls);
                    startActivity(intent);
                    finish();

                } catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        }else{
            finish();
        }
    }

    /**
     * Starts pendingIntent according to connectivity. With no connection (-1) it only shows a
     * toast and closes. Type 1 starts playback at once. Any other type plays only when the
     * CARD_NET_SWITCH preference allows it, and otherwise asks the user. Every path that plays
     * also finishes this screen.
     */
    public final void playWithNetworkCheck() {
        int networkType = NetworkUtil.getNetworkType(mContext);
        boolean canCardNet = PrefsUtil.getBoolean(mContext,"CARD_NET_SWITCH");
        switch (networkType) {
            case -1:
                Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                finish();
                break;

            case 1:
                startActivity(pendingIntent);
                finish();
                break;
            default:
                if (canCardNet) {
                    startActivity(pendingIntent);
                    Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    finish();

                } else {
                    // Cancel closes the screen; the settings button opens SettingActivity with
                    // request code 38, and onActivityResult re-runs this check on return.
                    MyDailogBuilder builder = new MyDailogBuilder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("当前无wifi，是否允许用流量播放");
                    builder.setNegativeButton("取消", new MyDailogBuilder.OnDialogCancelListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            Intent i = new Intent(mContext, SettingActivity.class);
                            startActivityForResult(i,38);
                            dialog.dismiss();
                        }
                    });
                    builder.build();
                    builder.show();
                }
                break;
        }
    }

    /**
     * Builds the contact dialog once and caches it in contactDialog; later calls only show it
     * again, so the WeChat id read here stays fixed for the activity's lifetime.
     */
    public void showWechatDialog(int cur) {
        if (contactDialog == null) {

            View v = LayoutInflater.from(mContext).inflate(R.layout.wechat_dialog, null, false);
            ImageView closeButton = v.findViewById(R.id.wechat_dialog_close);
            TextView wechatNumber = v.findViewById(R.id.number);

            // 客服微信号-直接从之前存好的地方取;
            final String wechatId = !PrefsUtil.getString(mContext, "wx_id").equals("0") ? PrefsUtil.getString(mContext, "wx_id") : "13800000000";
            // wechatId above is the wx_id preference, replaced by the fixed fallback number when
            // the preference holds "0".
            wechatNumber.setText("微信号：" + wechatId);

            TextView copyButton = v.findViewById(R.id.copy);
            // setFlags replaces all paint flags, so anti-aliasing is listed again next to
            // underline.
            copyButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            TextView QQbutton = v.findViewById(R.id.qq);
            QQbutton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Each of the three buttons dismisses the cached dialog after acting;
            // setCancelable(false) below keeps it from closing any other way.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContactDialog(WebDisActivity.this).dismiss();
                }
            });
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", wechatId);
                    cm.setPrimaryClip(mClipData);

                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                    Intent intent;

                    // Here WeChat is launched without a prior check, and a missing app is caught
                    // as ActivityNotFoundException, unlike copyWechatAndOpen, which checks
                    // installation first.
                    try {
                        intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(WebDisActivity.this.mContext, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                    }
                    getContactDialog(WebDisActivity.this).dismiss();
                }
            });
            QQbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Either QQ or TIM being installed is enough to open the mqqwpa chat URI.
                    if (PackageUtil.isAppInstalled(mContext,"com.tencent.mobileqq")||PackageUtil.isAppInstalled(mContext,"com.tencent.tim")) {
                        String url="mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }else {
                        Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                    getContactDialog(WebDisActivity.this).dismiss();

                }
            });


            MyDailogBuilder myDailogBuilder = new MyDailogBuilder(mContext);
            myDailogBuilder.setView(v, true);
            myDailogBuilder.setWidth(0.86f);
            myDailogBuilder.setCancelable(false);
            myDailogBuilder.build();
            // show() returns the dialog, which is kept for reuse on the next call.
            contactDialog = myDailogBuilder.show();
        } else
            contactDialog.show();
    }

    /**
     * Static helpers that read or write the activity's public fields through an instance argument,
     * with no checks of their own.
     */
    public static AlertDialog getContactDialog(WebDisActivity activity) {
        return activity.contactDialog;
    }

    public static Intent getPendingIntent(WebDisActivity activity) {
        return activity.pendingIntent;
    }

    public static boolean isJumpToView(WebDisActivity activity) {
        return activity.jumpToView;
    }

    public static String getPayType(WebDisActivity activity) {
        return activity.payType;
    }

    /**
     * Returns the same intent it stores, so a caller can set and use it in one expression.
     */
    public static Intent setPendingIntent(WebDisActivity activity, Intent intent) {
        activity.pendingIntent = intent;
        return intent;
    }

    public static void runNetworkCheck(WebDisActivity activity) {
        activity.playWithNetworkCheck();
    }

    public static String getJumpType(WebDisActivity activity) {
        return activity.jumpType;
    }

}
