/*
 * Runs a VIP recharge screen. On create it reads a cookie and token from the "Login" shared
 * preferences, registers the WeChat API, binds the views, and loads the user's phone number and
 * nickname over Volley. Taps on the duration options and payment rows only store vipType and
 * payMethod and recolor views. The pay button passes payMethod to createOrder, which posts an
 * order through Retrofit and, if it gets back a non-empty order id, calls the request method for
 * that channel. The Alipay path builds a quoted key=value string, runs PayTask on a worker thread
 * and reports through payHandler; the WeChat path fills a PayReq for the WeChat API.
 */
package com.brareren.wiselearn.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.bean.OppoPayInfoBean;
import com.brareren.wiselearn.bean.VipCreateOrderBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import app.config.AlipayResult;
import app.config.ReloginHelper;
import app.config.TextHelper;
import app.config.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.mm.opensdk.modelpay.PayReq;

import retrofit2.Call;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class VipRechargeActivity extends OldBaseActivity {

    /**
     * Created in initPaySdk and shared by loadUserInfo, requestAlipayOrder and requestWechatOrder.
     * It stays null until then, so adding a request before initPaySdk runs would throw a
     * NullPointerException.
     */
    public RequestQueue requestQueue = null;
    /**
     * Tag that ties the worker thread's Alipay result message to the matching case in payHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    public IWXAPI wxApi;
    public Typeface iconTypeface;
    public TextView backTitleIcon;
    public TextView payIconOne;
    public TextView alipayCheckIcon;
    public TextView payIconTwo;
    public TextView wechatCheckIcon;
    public IconTextView kbCheckIcon;
    public TextView priceLabel;
    public TextView priceValue;
    public TextView durationLabel;
    public TextView durationValue;
    public TextView nickText;
    public TextView phoneText;
    public RelativeLayout backLayout;
    public RelativeLayout alipayLayout;
    public RelativeLayout wechatLayout;
    public RelativeLayout kbLayout;
    public Button payButton;
    public RelativeLayout monthOptionLayout;
    public RelativeLayout yearOptionLayout;

    public RelativeLayout optionBgOne;
    public RelativeLayout optionBgTwo;
    public RelativeLayout optionBgThree;
    public RelativeLayout optionBgFour;

    /**
     * Channel code used by createOrder: 1 is wxpay, 2 is alipay and 3 is kbpay. It starts at 2, so
     * pressing pay without touching a payment row takes the Alipay path.
     */
    public int payMethod = 2;
    /**
     * createOrder sends vipType 1 as duration "1" and vipType 2 as "0". The default of 2 means the
     * year option is used unless the month option is tapped.
     */
    public int vipType = 2; //1-月 2年
    /**
     * Both are read in initPaySdk and can be null if the preferences lack them. The cookie goes
     * into each Volley Cookie header, and string concatenation puts a null token into URLs as the
     * text "null".
     */
    public String cookie;
    public String token;


    /**
     * The same id is used both to create and to register the WeChat API object in initPaySdk.
     */
    private static final String APPID = "YOUR_WECHAT_APP_ID";


    /**
     * The handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there. This lets the toasts appear after payV2 returns on the background thread.
     */
    public Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by payV2. The unchecked cast holds because
                    // startAlipaySdk is the only sender that uses SDK_PAY_FLAG.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(VipRechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(VipRechargeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔订单支付失败
                        Toast.makeText(VipRechargeActivity.this, "支付失败" + resultInfo, Toast
                                .LENGTH_SHORT)
                                .show();
                    }
                    break;
                default:
                    break;
            }

        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_recharge);

        // The order matters. initPaySdk sets requestQueue, cookie and token, and initViews binds
        // phoneText and nickText; loadUserInfo needs all of them.
        initPaySdk();
        initViews();
        loadUserInfo();
    }

    @Override
    public void onPause() {
        // Uses the same page name as onPageStart in onResume, so each start and end pair matches
        // in Umeng analytics.
        MobclickAgent.onPageEnd("VIP充值页面");
        super.onPause();
    }

    @Override
    public void onResume() {

        MobclickAgent.onPageStart("VIP充值页面"); //统计页面
        super.onResume();
    }

    public final void loadUserInfo(){
        // The token is appended without URL encoding, as it is in the two payment URLs.
        String requestUrl = MyApplication.getBaseUrl() + "member/classes/index?token=" + token ;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    // Code 0 fills the phone and nickname views, 40011 opens the relogin dialog,
                    // and other codes are ignored. A missing key throws a JSONException, which is
                    // printed and leaves the views unchanged.
                    if(code == 0){
                        JSONObject dataObject = response.getJSONObject("data");
                        JSONObject userObject = dataObject.getJSONObject("me");
                        String phone = userObject.getString("phone");
                        String nickName = userObject.getString("nick");
                        phoneText.setText(phone);
                        nickText.setText(nickName);

                    }
                    else if(code == 40011){
                        ReloginHelper.showReloginDialog(VipRechargeActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(VipRechargeActivity.this,"连接服务器失败,请重试",Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers=new HashMap<>();
                headers.put("Cookie",cookie);
                return headers;
            }

        };

        requestQueue.add(jsonObjectRequest);
    }

    public final void initPaySdk(){
        // The queue is bound to this activity's context and used for every Volley call on this
        // screen.
        requestQueue = Volley.newRequestQueue(this);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.getSharedPreferences("Login", 0);
        cookie = sharedPreferences.getString("Cookies",null);
        String csrf_key = sharedPreferences.getString("csrf_code_key",null);
        String csrf_value = sharedPreferences.getString("csrf_code_value",null);
        token = sharedPreferences.getString("token",null);

        // The third argument, true, asks the WeChat SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this,APPID,true);
        wxApi.registerApp(APPID);
    }

    public final void initViews(){
        // Loads the icon font from assets. The TextViews below show their glyph text as icons only
        // after this typeface is set; the IconTextView instances are not given it here.
        iconTypeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        backTitleIcon = (TextView)findViewById(R.id.action_back_icon);
        backTitleIcon.setTypeface(iconTypeface);

        payIconOne = (TextView)findViewById(R.id.payment_icon1);
        payIconOne.setTypeface(iconTypeface);

        alipayCheckIcon = (TextView)findViewById(R.id.payment_check_icon1);
        alipayCheckIcon.setTypeface(iconTypeface);

        payIconTwo = (TextView)findViewById(R.id.payment_icon2);
        payIconTwo.setTypeface(iconTypeface);

        wechatCheckIcon = (TextView)findViewById(R.id.payment_check_icon2);
        wechatCheckIcon.setTypeface(iconTypeface);

        IconTextView payIconThree = (IconTextView)findViewById(R.id.payment_icon3);

        kbCheckIcon = (IconTextView)findViewById(R.id.payment_check_icon3);

        kbLayout = (RelativeLayout)findViewById(R.id.layout_payment_method3);

        LinearLayout priceLayout = (LinearLayout)findViewById(R.id.layout_price);
        priceLabel = (TextView)findViewById(R.id.price_label);
        priceValue = (TextView)findViewById(R.id.price_value);

        // Sets the price value's width to the measured label width plus 2 pixels, since setWidth
        // takes pixels. The duration pair below is handled the same way.
        int priceLabelWidth = TextHelper.measureTextViewWidth(priceLabel);

        priceValue.setWidth(priceLabelWidth + 2);

        priceLabel.getPaint().setAntiAlias(true);

        durationLabel = (TextView)findViewById(R.id.duration_label);
        durationValue = (TextView)findViewById(R.id.duration_value);

        int durationLabelWidth = TextHelper.measureTextViewWidth(durationLabel);

        durationValue.setWidth(durationLabelWidth + 2);

        durationLabel.getPaint().setAntiAlias(true);

        nickText = (TextView)findViewById(R.id.nick_text);

        phoneText = (TextView)findViewById(R.id.phone_text);

        payButton = (Button)findViewById(R.id.button_pay);

        monthOptionLayout = (RelativeLayout)findViewById(R.id.layout_month_vip);

        yearOptionLayout = (RelativeLayout)findViewById(R.id.layout_year_vip);

        optionBgOne = (RelativeLayout)findViewById(R.id.option_bg_one);
        optionBgTwo = (RelativeLayout)findViewById(R.id.option_bg_two);
        optionBgThree = (RelativeLayout)findViewById(R.id.option_bg_three);
        optionBgFour = (RelativeLayout)findViewById(R.id.option_bg_four);

        backLayout =  (RelativeLayout)findViewById(R.id.layout_back);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        alipayLayout = (RelativeLayout)findViewById(R.id.layout_payment_method1);

        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected row's check icon turns blue (0,183,238) and the other turns light
                // gray (232,232,232). The WeChat listener does the reverse and stores 1.
                alipayCheckIcon.setTextColor(Color.rgb(0,183,238));
                wechatCheckIcon.setTextColor(Color.rgb(232,232,232));
                payMethod = 2;
            }
        });

        wechatLayout = (RelativeLayout)findViewById(R.id.layout_payment_method2);

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayCheckIcon.setTextColor(Color.rgb(232,232,232));
                wechatCheckIcon.setTextColor(Color.rgb(0,183,238));
                payMethod = 1;


            }
        });

        kbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colors only the kb check icon and stores channel 3, which createOrder maps to
                // "kbpay".
                kbCheckIcon.setTextColor(Color.rgb(0,183,238));
                payMethod = 3;
            }
        });

        monthOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month option swaps the four option backgrounds and stores vipType 1. The
                // year listener below applies the mirror set of drawables and stores 2.
                optionBgOne.setBackgroundResource(R.drawable.vip_options_border_three);
                optionBgTwo.setBackgroundResource(R.drawable.status_tab_bg);
                optionBgThree.setBackgroundResource(R.drawable.vip_options_border_two);
                optionBgFour.setBackgroundResource(R.drawable.vip_options_border_one);
                vipType = 1;


            }
        });

        yearOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionBgOne.setBackgroundResource(R.drawable.vip_options_border_two);
                optionBgTwo.setBackgroundResource(R.drawable.vip_options_border_one);
                optionBgThree.setBackgroundResource(R.drawable.vip_options_border_three);
                optionBgFour.setBackgroundResource(R.drawable.status_tab_bg);
                vipType = 2;

            }

        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values 1 to 3 are passed to createOrder unchanged; any other value does nothing.
                int paymentMethod = payMethod;

                switch (paymentMethod){
                    case 1:{
                        createOrder(1);
                    }
                    break;
                    case 2:{
                        createOrder(2);
                    }
                    break;
                    case 3:{
                        createOrder(3);

                    }
                    break;
                    default:{

                    }
                }

            }
        });

    }

    public final void createOrder(final int paymentMethod){
        // vipType 1 becomes "1" and 2 becomes "0". Any other vipType leaves null, which is passed
        // to postVipCreateOrder as is.
        String postDuration = null;
        switch (vipType){
            case 1:
                postDuration = "1";
                break;
            case 2:
                postDuration = "0";
                break;
            default:{

            }
        }
        String paymentChannel = null;
        switch (paymentMethod){
            case 1:{
                // WeChat is the only channel checked before ordering. If the app is not installed,
                // a toast is shown and the method returns before any order is created.
                boolean isWeChatEnabled = wxApi.isWXAppInstalled();
                if(isWeChatEnabled){
                    paymentChannel = "wxpay";
                }
                else{
                    ToastHelper.showToast(this,"请先安装微信应用",Toast.LENGTH_SHORT);
                    return;
                }

            }
            break;
            case 2:{
                paymentChannel = "alipay";

            }
            break;
            case 3:{
                paymentChannel = "kbpay";

            }
            break;
            default:{

            }
        }
        // paymentMethod is final so the callback can use it. The order id from the response
        // decides which channel request runs next.
        RetrofitClient.getAPIService().postVipCreateOrder(postDuration,paymentChannel).enqueue(new HttpCallback<BaseResponse<VipCreateOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VipCreateOrderBean>> call, BaseResponse<VipCreateOrderBean> response) {
                VipCreateOrderBean createOrderBean = response.getData();
                String orderID = createOrderBean.getOrderid();
                // A null or empty order id ends the flow with no message.
                if (orderID != null && !orderID.equals("")) {

                    // Example: with payMethod 2, requestAlipayOrder(id) is called, which sends a
                    // GET to pay?orderid=id&type=vip&payport=alipay&device=app&token=....
                    switch (paymentMethod) {
                        case 1: {
                            VipRechargeActivity.this.requestWechatOrder(orderID);
                        }
                        break;
                        case 2: {
                            VipRechargeActivity.this.requestAlipayOrder(orderID);
                        }
                        break;
                        case 3:{
                            VipRechargeActivity.this.requestOppoPayInfo(orderID);
                        }
                        break;
                        default: {

                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(VipRechargeActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });

    }

    public final void requestAlipayOrder(String orderId){
        String requestUrl = MyApplication.getBaseUrl() + "pay?orderid=" + orderId + "&type=vip&payport=alipay&device=app" + "&token=" + token ;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                response.toString();
                try {
                    int code = response.getInt("code");
                    // Only code 0 builds and launches a payment; other codes are dropped without
                    // feedback.
                    if(code == 0){
                        JSONObject dataObject = response.getJSONObject("data");
                        String subject = dataObject.getString("body");
                        String notify_url = dataObject.getString("notify_url");
                        String out_trade_no = dataObject.getString("out_trade_no");
                        String partner = dataObject.getString("partner");
                        String payment_type = dataObject.getString("payment_type");
                        String seller_id = dataObject.getString("seller_id");
                        String service = dataObject.getString("service");
                        String body = dataObject.getString("subject");
                        String total_fee = dataObject.getString("total_fee");
                        String sign = dataObject.getString("sign");
                        String signStr = dataObject.getString("sign_str");
                        // Each value is wrapped in double quotes and joined with &, for example
                        // partner="P"&seller_id="S"&out_trade_no="N". The service, payment_type
                        // and _input_charset values are fixed strings, not the ones read from
                        // data.
                        String orderInfo = "partner=" + "\"" + partner + "\"";
                        orderInfo += "&seller_id=" + "\"" + seller_id + "\"";
                        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";
                        orderInfo += "&subject=" + "\"" + body + "\"";
                        orderInfo += "&body=" + "\"" + subject + "\"";
                        orderInfo += "&total_fee=" + "\"" + total_fee + "\"";
                        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

                        // 接口名称， 固定值
                        orderInfo += "&service=" + "\"" + "mobile.securitypay.pay" + "\"";

                        // 支付类型， 固定值
                        orderInfo += "&payment_type=" + "\"" + "1" + "\"";

                        // 参数编码， 固定值
                        orderInfo += "&_input_charset=" + "\"" + "utf-8" + "\"";

                        // Hands the unsigned order string and the server's sign to startAlipaySdk,
                        // which appends the sign and sign type.
                        startAlipaySdk(orderInfo,sign);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(VipRechargeActivity.this,"连接服务器失败，请重试",Toast.LENGTH_SHORT).show();

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers=new HashMap<>();
                headers.put("Cookie",cookie);
                return headers;
            }

        };
        requestQueue.add(jsonObjectRequest);

    }

    public void startAlipaySdk(String orderInfo,String sign){
        try {
            // UTF-8 is always supported in Java, so the catch should not run; if it did, the raw
            // sign would be kept.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The final string has the form orderInfo&sign="<encoded sign>"&sign_type="RSA", which is
        // the payInfo passed to payV2.
        final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\"" + "&" + buildSignType();

        // payV2 blocks until the user finishes, so it runs on a new thread. The second argument,
        // true, asks the SDK to show a loading indicator.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VipRechargeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                // Posts the result map to payHandler so the toast is shown on the main thread, not
                // on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void requestWechatOrder(String orderId){
        // Same pattern as the Alipay request, but it uses payport=wxpay and trade_type=APP instead
        // of device=app.
        String requestUrl = MyApplication.getBaseUrl() + "pay?orderid=" + orderId + "&type=vip&payport=wxpay&trade_type=APP" + "&token=" + token ;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                response.toString();
                try {
                    int code = response.getInt("code");
                    if(code == 0){
                        JSONObject dataObject = response.getJSONObject("data");
                        // Any missing key throws a JSONException, so no PayReq is sent unless all
                        // eight fields are present.
                        String appId = dataObject.getString("appid");
                        String timeStamp = dataObject.getString("timestamp");
                        String nonceStr = dataObject.getString("noncestr");
                        String partnerId = dataObject.getString("partnerid");
                        String packageValue = dataObject.getString("package");
                        String perpayId = dataObject.getString("prepayid");
                        String sign = dataObject.getString("sign");
                        String tradeNo = dataObject.getString("trade_no");

                        PayReq req = new PayReq();
                        req.appId = appId;
                        req.partnerId = partnerId;
                        req.prepayId = perpayId;
                        req.packageValue = packageValue;
                        req.nonceStr = nonceStr;
                        // Concatenating with an empty string forces a String; timeStamp is already
                        // one, so the value does not change.
                        req.timeStamp = "" + timeStamp;
                        req.sign = sign;
                        // Hands the request to the WeChat app. sendReq's boolean return value is
                        // ignored and no result comes back to this method.
                        VipRechargeActivity.this.wxApi.sendReq(req);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(VipRechargeActivity.this,"连接服务器失败，请重试",Toast.LENGTH_SHORT).show();

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers=new HashMap<>();
                headers.put("Cookie",cookie);
                return headers;
            }

        };
        requestQueue.add(jsonObjectRequest);

    }

    public final void requestOppoPayInfo(String orderId){
        // Sends the order id with fixed type, channel and trade-type strings ("vip", "kbpay",
        // "APP"), which match the query values built for the other channels.
        RetrofitClient.getAPIService().getVipOppoPayInipfo(orderId,"vip","kbpay","APP").enqueue(new HttpCallback<BaseResponse<OppoPayInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OppoPayInfoBean>> call, BaseResponse<OppoPayInfoBean> response) {
                OppoPayInfoBean oppoPayInfoBean = response.getData();
                // The bean from response.getData() is passed on unchecked and may be null.
                VipRechargeActivity.this.handleOppoPayInfo(oppoPayInfoBean);
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(VipRechargeActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });

    }

    public final void handleOppoPayInfo(OppoPayInfoBean oppoPayInfoBean){


    }

    /**
     * Returns the literal sign_type="RSA". startAlipaySdk appends it after the sign, using the
     * same quoting as the other fields.
     */
    public final String buildSignType(){

        String signTypeString =  "sign_type=" + "\"" + "RSA" + "\"";

        return signTypeString;
    }

}
