/*
 * Takes a whole-yuan amount from the intent, lets the user pick Alipay or WeChat Pay, and on
 * confirm creates a recharge order on the server. The order id is then used to fetch the chosen
 * channel's pay parameters. For Alipay they are assembled into a quoted key=value string with its
 * signature and passed to PayTask on a worker thread, whose result returns to the main thread
 * through handler. For WeChat they fill a PayReq that is sent through wxApi. The loading dialog
 * opened at submit stays up across both requests and closes when the second one answers or either
 * one fails.
 */
package com.brareren.wiselearn.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AliPayInfoBean;
import com.brareren.wiselearn.bean.RechargeOrderData;
import com.brareren.wiselearn.bean.WxPayInfoBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AlipayResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;

/**
 * 充值支付: pays the amount chosen in OnlineRechargeActivity ("payMoney", yuan) by Alipay or
 * WeChat Pay. The recharge order is created first, then the pay parameters of that order are
 * handed to the chosen pay app; the coins arrive only when the payment completes.
 * Its view fields are assigned by PayActivity_ViewBinding.
 */
public class PayActivity extends BaseActivity {

    public TextView tvPaymoney;
    public IconTextView iconAlipay;
    public IconTextView iconAlipayCheck;
    public RelativeLayout layoutAlipay;
    public IconTextView iconWechatpay;
    public IconTextView iconWechatpayCheck;
    public RelativeLayout layoutWechatpay;
    public TextView tvSurepay;
    public FrameLayout activityPay;
    public View line;

    /**
     * Tags the message that payWithAliPay's thread sends, so handleMessage ignores any other
     * message.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Read from "payMoney" with default 0. It is passed twice to postRechargeOrder, in line with
     * the one-yuan-one-coin rate.
     */
    public int payMoney;
    /**
     * "alipay" or "wxpay", the payport sent with the order.
     */
    public String payport = "alipay";

    /**
     * Created and registered in initView, before any pay request can be sent.
     */
    public IWXAPI wxApi;

    /**
     * Receives the Alipay result that payWithAliPay posts from its worker thread.
     */
    public Handler handler = new Handler() {
        // The Handler is created with the activity on the main thread, so this runs there and may
        // show toasts and finish the activity.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Status 9000 closes the screen with a success toast, and 8000 keeps it open with
                // a pending notice. Any other status, a null one included, shows the failure text
                // with the SDK's result info.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(PayActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PayActivity.this, "支付失败" + payResult.getResultInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        payMoney = getIntent().getIntExtra("payMoney", 0);
        tvPaymoney.setText(payMoney + "元");
        // Alipay is the default choice, so payport and the check marks agree before any tap.
        selectPayport("alipay");
    }

    @Override
    public void initListener() {
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayport("alipay");
            }
        });
        layoutWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayport("wxpay");
            }
        });
        tvSurepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRechargeOrder();
            }
        });
    }

    /**
     * Shows the check mark on the chosen way only.
     */
    public final void selectPayport(String payport) {
        this.payport = payport;
        // Any value other than "alipay" shows the WeChat check, so exactly one mark is visible.
        boolean alipay = payport.equals("alipay");
        iconAlipayCheck.setVisibility(alipay ? View.VISIBLE : View.INVISIBLE);
        iconWechatpayCheck.setVisibility(alipay ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Creates the recharge order (1 yuan buys 1 coin), then asks for its pay parameters.
     */
    public final void submitRechargeOrder() {
        showLoading("正在提交订单...");
        // payport goes with the order, and it is read again when the response arrives to choose
        // the follow-up request.
        apiService.postRechargeOrder(payMoney, payport, "", payMoney).enqueue(new HttpCallback<BaseResponse<RechargeOrderData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RechargeOrderData>> call, BaseResponse<RechargeOrderData> response) {
                // The loading dialog is not hidden here; the follow-up request closes it.
                String orderId = response.getData().getOrderid();
                if (payport.equals("alipay")) {
                    requestAliPayInfo(orderId);
                } else {
                    requestWxPayInfo(orderId);
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void requestAliPayInfo(String orderId) {
        apiService.getAliPayInfo(orderId, "charge", "alipay", "app", 4).enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call, BaseResponse<AliPayInfoBean> response) {
                hideLoading();
                AliPayInfoBean data = response.getData();
                // Every value is wrapped in double quotes and the pairs are joined with &. The
                // three fixed pairs at the end complete the string that the signature is appended
                // to.
                String orderInfo = "partner=" + "\"" + data.getPartner() + "\"";
                orderInfo += "&seller_id=" + "\"" + data.getSeller_id() + "\"";
                orderInfo += "&out_trade_no=" + "\"" + data.getOut_trade_no() + "\"";
                orderInfo += "&subject=" + "\"" + data.getSubject() + "\"";
                orderInfo += "&body=" + "\"" + data.getBody() + "\"";
                orderInfo += "&total_fee=" + "\"" + data.getTotal_fee() + "\"";
                orderInfo += "&notify_url=" + "\"" + data.getNotify_url() + "\"";
                orderInfo += "&service=\"mobile.securitypay.pay\"";
                orderInfo += "&payment_type=\"1\"";
                orderInfo += "&_input_charset=\"utf-8\"";
                payWithAliPay(orderInfo, data.getSign());
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * PayTask.pay blocks until the pay app answers, so it runs on its own thread.
     */
    public final void payWithAliPay(String info, String sign) {
        try {
            // The signature is URL-encoded before it is quoted; if encoding threw, the raw
            // signature would be used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The result is info, then &sign="…", then &sign_type="RSA".
        final String payInfo = info + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The returned string is handed to handler unparsed; AlipayResult parses it on the
                // main thread.
                String result = new PayTask(PayActivity.this).pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    public final void requestWxPayInfo(String orderId) {
        apiService.getWxPayInfo(orderId, "charge", "wxpay", "APP", 4).enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call, BaseResponse<WxPayInfoBean> response) {
                hideLoading();
                WxPayInfoBean data = response.getData();
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.packageValue = data.getPackagevalue();
                req.nonceStr = data.getNoncestr();
                // Concatenating with "" turns the timestamp into the String that PayReq.timeStamp
                // holds.
                req.timeStamp = "" + data.getTimestamp();
                req.sign = data.getSign();
                // The result comes back to WeChat's own callback screen, not here.
                wxApi.sendReq(req);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
