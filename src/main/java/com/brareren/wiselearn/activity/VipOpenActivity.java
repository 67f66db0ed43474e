/*
 * Sells a VIP product: it shows the product passed in the launching intent, lets the user pick
 * Alipay or WeChat Pay, and on confirm runs a chain of server calls and SDK hand-offs. Confirm
 * creates an order, and the order id starts a pay-info request for the chosen method. The returned
 * data is either copied into a WeChat PayReq or assembled into an Alipay order string. The Alipay
 * call runs on a worker thread and its result comes back through payHandler, which on success
 * marks the user as VIP in shared preferences and posts "openVip". The payType field, set in
 * initData and by the two option rows, is read on confirm and again when the order reply arrives.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AliPayInfoBean;
import com.brareren.wiselearn.bean.VipOrderBean;
import com.brareren.wiselearn.bean.WxPayInfoBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;

import app.config.AlipayResult;
import app.config.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;

public class VipOpenActivity extends BaseActivity {

    @BindView(R.id.tv_vip_open_top)
    ImageView tvVipOpenTop;
    @BindView(R.id.tv_vip_open_time)
    TextView tvVipOpenTime;
    @BindView(R.id.tv_vip_open_price)
    TextView tvVipOpenPrice;
    @BindView(R.id.itv_wxpay)
    IconTextView itvWxpay;
    @BindView(R.id.iv_wxpay_check)
    ImageView ivWxpayCheck;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.itv_alipay)
    IconTextView itvAlipay;
    @BindView(R.id.iv_alipay_check)
    ImageView ivAlipayCheck;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Created and registered in initData; the confirm click uses it to check that WeChat is
     * installed, and requestWxPayInfo uses it to send the payment request.
     */
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    /**
     * Holds "alipay" or "wxpay"; it is sent to the server as the order's pay type and compared
     * again in createOrder's reply, so that reply uses whatever is selected when it arrives.
     */
    private String payType;

    // 产品id
    private int productId;
    // 产品标题
    private String productTitle;
    // 产品价格
    private int productPrice;

    /**
     * Sets the status bar colour as a side effect before returning the layout, so the colour is
     * applied each time this method is called.
     */
    @Override
    public int getLayoutId() {
        // 设置状态栏颜色
        statusbar.StatusBarUtils.setColor(this, androidx.core.content.ContextCompat.getColor(mContext, R.color.c_vip_open_status));
        return R.layout.activity_vip_open;
    }

    @Override
    public void initListeners() {
        // Each row click stores the method and swaps both check drawables, so exactly one row
        // shows as selected and the icons stay in step with payType.
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "alipay";
                ivAlipayCheck.setBackgroundResource(R.drawable.select_pay_ok);
                ivWxpayCheck.setBackgroundResource(R.drawable.select_pay);
            }
        });
        rlWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "wxpay";
                ivAlipayCheck.setBackgroundResource(R.drawable.select_pay);
                ivWxpayCheck.setBackgroundResource(R.drawable.select_pay_ok);
            }
        });
        // The loading indicator shown here stays up through order creation. It is hidden when an
        // error arrives, when the pay-info request succeeds, or right away when WeChat is chosen
        // but not installed.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("正在加载中...");
                if (payType.equals("wxpay")) {
                    // Only the WeChat path checks that an app is present; Alipay goes straight to
                    // order creation.
                    if (!wxApi.isWXAppInstalled()) {
                        ToastHelper.showToast(mContext, "请先安装微信应用", Toast.LENGTH_SHORT);
                        hideLoading();
                        return;
                    }
                }
                createOrder();
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        //获取到intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys give 0 for the ints and null for the title; with no extras at all,
            // productId stays 0 and is still sent by createOrder.
            productId = extras.getInt("productId");
            productTitle = extras.getString("productTitle");
            productPrice = extras.getInt("productPrice");

            // With productPrice 30 the price label reads ¥30; the price is an int, so it is shown
            // without decimals.
            tvVipOpenTime.setText("星火学堂" + productTitle);
            tvVipOpenPrice.setText("¥" + productPrice);
        }
        //默认支付方式为支付宝支付
        payType = "alipay";
        // Set up once here rather than at click time, so the install check and sendReq both use
        // this one instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // The reply's order id feeds the second request; this success branch does not hide the
        // loading and leaves that to the pay-info callbacks.
        mApiService.createOrder(payType, productId).enqueue(new HttpCallback<BaseResponse<VipOrderBean>>() {
            @Override
            public void onError(int status, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VipOrderBean>> call, BaseResponse<VipOrderBean> response) {
                VipOrderBean vipOrderBean = response.getData();
                // The id arrives as a string and is parsed to an int, e.g. "42" becomes 42, so it
                // must hold a decimal integer.
                if (payType.equals("wxpay"))
                    startWxPay(Integer.parseInt(vipOrderBean.getId()));
                else if (payType.equals("alipay"))
                    startAliPay(Integer.parseInt(vipOrderBean.getId()));
            }
        });
    }

    /**
     * 请求支付宝支付数据
     */
    private void requestAliPayInfo(int orderId) {
        // Only orderId varies between calls; the other arguments are constants.
        mApiService.getVipAliPayInfo(orderId, "newvip", "alipay", "app").enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
            @Override
            public void onError(int status, String msg) {
                hideLoading();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call, BaseResponse<AliPayInfoBean> response) {
                // Loading is hidden before the Alipay order string is built and the payment thread
                // is started.
                hideLoading();
                AliPayInfoBean aliPayInfoBean = response.getData();
                payByAliPay(aliPayInfoBean);
            }
        });
    }

    /**
     * 请求微信支付数据
     */
    private void requestWxPayInfo(int orderId) {
        // As with the Alipay request, only orderId varies; the remaining arguments are constants.
        mApiService.getVipWxPayInfo(orderId, "newvip", "wxpay", "app", "APP", 4).enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
            @Override
            public void onError(int status, String msg) {
                hideLoading();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call, BaseResponse<WxPayInfoBean> response) {
                hideLoading();
                WxPayInfoBean wxPayInfoBean = response.getData();
                // Copies the server's fields one to one into the SDK request.
                com.tencent.mm.opensdk.modelpay.PayReq wxPayReq = new com.tencent.mm.opensdk.modelpay.PayReq();
                wxPayReq.appId = wxPayInfoBean.getAppid();
                wxPayReq.partnerId = wxPayInfoBean.getPartnerid();
                wxPayReq.prepayId = wxPayInfoBean.getPrepayid();
                wxPayReq.packageValue = wxPayInfoBean.getPackagevalue();
                wxPayReq.nonceStr = wxPayInfoBean.getNoncestr();
                // PayReq takes the timestamp as text, so the number is turned into a string, e.g.
                // 1234567890 becomes "1234567890".
                wxPayReq.timeStamp = "" + wxPayInfoBean.getTimestamp();
                wxPayReq.sign = wxPayInfoBean.getSign();
                wxPayReq.transaction = "openVip";//加一个标识
                wxApi.sendReq(wxPayReq);
                // The activity ends as soon as the request is handed to WeChat; it receives no
                // WeChat result and, unlike the Alipay path, writes no is_vip flag here.
                finish();
            }
        });
    }

    /**
     * 微信支付
     */
    private void startWxPay(int orderId) {
        requestWxPayInfo(orderId);
    }

    /**
     * 支付宝支付
     */
    private void startAliPay(int orderId) {
        requestAliPayInfo(orderId);
    }

    /**
     * 支付宝支付
     */
    private void payByAliPay(AliPayInfoBean aliPayInfoBean) {
        //生成订单信息
        String orderInfo = getOrderInfo(aliPayInfoBean);
        //获取签名
        String sign = aliPayInfoBean.getSign();

        // The server supplies the signature; this method only rebuilds the unsigned order text
        // that the signature covers and hands both on.
        signAndPay(orderInfo, sign);
    }

    /**
     * 创建订单信息
     */
    private String getOrderInfo(AliPayInfoBean aliPayInfoBean) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + aliPayInfoBean.getPartner() + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + aliPayInfoBean.getSeller_id() + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + aliPayInfoBean.getOut_trade_no() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + aliPayInfoBean.getSubject() + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + aliPayInfoBean.getBody() + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + aliPayInfoBean.getTotal_fee() + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + aliPayInfoBean.getNotify_url() + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // Every value is wrapped in double quotes and pairs are joined with &, e.g. partner P and
        // seller S start the string as partner="P"&seller_id="S"; values are not URL-encoded here,
        // only the signature is, in signAndPay.
        return orderInfo;
    }

    /**
     * 签名处理并支付
     */
    public void signAndPay(String orderInfo, String sign) {
        // 对签名进行URL编码
        try {
            // Encoding keeps reserved characters in the signature from breaking the &-separated
            // string, e.g. "ab+c=" becomes "ab%2Bc%3D".
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding failed, the raw signature would be used unchanged; Java platforms are
            // required to support UTF-8.
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + "sign_type=\"RSA\"";

        // PayTask.pay returns its result string synchronously, so it runs on its own thread;
        // payInfo is final so this anonymous Runnable can capture it.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VipOpenActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // what = 1 is the only code payHandler handles; the raw result string travels in
                // obj and is parsed on the handler's thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built in a field initializer with the no-argument Handler constructor, so it is tied to the
     * looper of the thread creating the activity, the main thread, which lets handleMessage show
     * toasts and call finish.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // AlipayResult splits the SDK's result string into a status and info text; the
                    // status picks the branch below.
                    AlipayResult alipayResult = new AlipayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = alipayResult.getResultInfo();

                    String resultStatus = alipayResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(VipOpenActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only the success branch records VIP state: it writes is_vip=true to the
                        // private "userInfo" preferences with apply, which saves asynchronously,
                        // then posts "openVip" on the default EventBus for any subscribers.
                        SharedPreferences.Editor editor = mContext.getSharedPreferences("userInfo",
                                Context.MODE_PRIVATE).edit();
                        editor.putBoolean("is_vip", true);
                        editor.apply();
                        EventBus.getDefault().post("openVip");
                        // Closes only on success; the pending "8000" branch and the failure branch
                        // keep the screen open, so confirm can be pressed again.
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(VipOpenActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(VipOpenActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };
}
