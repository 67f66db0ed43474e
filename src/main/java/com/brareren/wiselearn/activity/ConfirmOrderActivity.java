/*
 * Lets the user confirm and pay for an order. loadOrderInfo fetches the order and turns its
 * chapters, packages or videos into orderItems for the list adapter. It also picks the largest
 * matching coupon and computes payAmount from the amount, the balance and the coupon. The balance
 * switch, the coupon picker result and the payment-option rows then change the shared useBalance,
 * couponValue and payType fields, and the price text is redrawn. submitPay posts the order: an
 * error status of 50001 leads to an Alipay or WeChat payment-info request, while success finishes
 * with a result chosen by orderType. The Alipay outcome comes back through handler and is routed
 * the same way.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.ListViewConfirmOrderAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AliPayInfoBean;
import com.brareren.wiselearn.bean.OrderInfoBean;
import com.brareren.wiselearn.bean.WxPayInfoBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.SwitchButton;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import app.config.AlipayResult;
import app.config.ToastHelper;

import prefs.PrefsUtil;

import event.Event;
import event.EventBus;

import event.EventParam;

import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelpay.PayReq;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.ApiConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * Relies on the inherited context, profileApi, showLoading and hideLoading, which are used here
 * but not declared in this class.
 */
public class ConfirmOrderActivity extends BaseActivity {

    public TopBar topbar;

    public TextView tvSubmitOrder, tvPrice, tvPriceTotal,
            tvValidity, tvValidityDesc, tvBalance, tvPayNum, tvAlipayOption, tvWeixinOption;
    public TextView tvCoupon;

    /**
     * Parsed from the first order item's coins and amount strings: orderCoins is shown as the
     * balance and subtracted while useBalance is on, and orderAmount is the order total in yuan.
     */
    public int orderCoins, orderAmount;

    public RelativeLayout rlBottomBar;

    public RelativeLayout layoutCoupon, layoutAlipay, layoutWeixin;

    public ListView lvConfirmorder;

    public List<OrderInfoBean.OrderCommonBean> orderItems;

    public List<OrderInfoBean.TicketsBean> tickets;

    public ListViewConfirmOrderAdapter adapter;
    public AlertDialog payDialog;

    /**
     * Holds one of the three constants below and starts as ALI_PAY; submitPay uses it to choose
     * the analytics label and, on status 50001, which payment-info request to make.
     */
    public int payType = 7;
    private static final int ALI_PAY = 7;
    private static final int WX_PAY = 6;
    private static final int BALANCE_PAY = 5;

    /**
     * Starts true to match loadOrderInfo, which always subtracts orderCoins; the switch listener
     * reads it before flipping it, so each branch there sees the state before the toggle.
     */
    public boolean useBalance = true;

    public String orderId, packageId;

    /**
     * An empty couponId with couponValue 0 means no coupon; both are sent as they are by submitPay
     * and subtracted in every price calculation.
     */
    public String couponId = "";
    public int couponValue = 0;

    /**
     * hasPackage is set when any loaded item has is_package 1; packageMode is set when the items
     * came from the packages list.
     */
    public boolean hasPackage;
    public boolean packageMode;

    /**
     * Defaults to a single space so the equals checks in initView still work when the intent has
     * no extras; if extras exist, a missing "type" gives "".
     */
    public String orderType = " ";

    /**
     * Filled by loadOrderInfo from the loaded items, with -1 used as a leading marker and as the
     * slot for package items or a missing mid.
     */
    public List<Integer> sidList = new ArrayList<>();
    public List<Integer> midList = new ArrayList<>();

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Amount still due in yuan after the balance and coupon are taken off; a value above 0 means a
     * third-party payment is needed, and 0 or less means the balance covers it.
     */
    public int payAmount;

    public SwitchButton switchBalance;

    public IWXAPI wxApi;

    /**
     * The Handler is created on the main thread, so the Alipay result posted from the payment
     * thread is handled there and toasts, setResult and finish are safe to call.
     */
    public Handler handler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // AlipayResult splits the raw string returned by PayTask.pay into its status
                    // and info fields.
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    String resultStatus = payResult.getResultStatus();


                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MobclickAgent.onEvent(ConfirmOrderActivity.this, "buy_success");
                        // The success routing matches submitPay's balance path. "web" returns
                        // result 30, "onDemand" returns 5027 silently, "goOndemandList" opens the
                        // list and returns 5027, and anything else posts packageId to EventBus.
                        if (orderType != null) {
                            // Analytics record Alipay as the chosen method and log pay_success
                            // with the amount that submitPay stored as finalPayNum.
                            HashMap<String, String> ALIPAY_ORDER = new HashMap<String, String>();
                            ALIPAY_ORDER.put("chooseWay", "alipay");
                            MobclickAgent.onEvent (context, "order_pay", ALIPAY_ORDER);

                            HashMap<String, String> ALIPAY_STATUS = new HashMap<String, String>();
                            ALIPAY_STATUS.put("chooseStatus", "alipay");
                            MobclickAgent.onEventValue(context, "pay_success", ALIPAY_STATUS, PrefsUtil.getInt(context,"finalPayNum"));
                            if (orderType.equals("web")) {
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                // Result code 30 with an empty intent tells the caller that a
                                // web-started purchase succeeded.
                                setResult(30, new Intent());
                                finish();
                            } else if (orderType.equals("onDemand")) {
                                setResult(5027);
                                finish();
                            } else if (orderType.equals("goOndemandList")) {
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ConfirmOrderActivity.this, MyOndemandListActivity.class);
                                startActivity(intent);
                                setResult(5027);
                                finish();
                            } else {
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                EventParam param = new EventParam("", packageId);
                                Event<EventParam> event = new Event<>(param);
                                EventBus.getInstance().post(event);
                                finish();
                            }

                        } else {
                            Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                            EventParam param = new EventParam("", packageId);
                            Event<EventParam> event = new Event<>(param);
                            EventBus.getInstance().post(event);
                            finish();
                        }

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ConfirmOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(ConfirmOrderActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    public void initView() {
        // The WeChat API is created and registered with the app id here so that requestWxPayInfo
        // can later call sendReq and submitPay can check whether WeChat is installed.
        wxApi = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this,"YOUR_WX_APP_ID",true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // The "id" extra becomes orderId, which is used to load the order and is parsed as an int
        // for the coupon picker, so it must be numeric; "type" drives the routing after payment.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("id", "");
            orderType = bundle.getString("type", "");
        }

        tickets = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer holds the balance switch, coupon row, validity text and payment options; it
        // is inflated with no parent and then attached to the list as a footer.
        View bottomView = inflater.inflate(R.layout.view_confirmorder_bottom, null);

        LinearLayout llBalanceContainer = (LinearLayout) bottomView.findViewById(R.id.llBalanceContainer);

        switchBalance = (SwitchButton) bottomView.findViewById(R.id.switchBalance);

        tvValidity = (TextView) bottomView.findViewById(R.id.tvValidity);
        tvValidityDesc = (TextView) bottomView.findViewById(R.id.tvValidityDesc);

        tvBalance = (TextView) bottomView.findViewById(R.id.tvBalance);
        tvPayNum = (TextView) bottomView.findViewById(R.id.tvPayNum);
        tvCoupon = (TextView) bottomView.findViewById(R.id.tvCoupon);

        tvAlipayOption = (TextView) bottomView.findViewById(R.id.tvAlipayOption);
        tvWeixinOption = (TextView) bottomView.findViewById(R.id.tvWeixinOption);

        layoutCoupon = (RelativeLayout) bottomView.findViewById(R.id.layoutCoupon);
        layoutAlipay = (RelativeLayout) bottomView.findViewById(R.id.layoutAlipay);
        layoutWeixin = (RelativeLayout) bottomView.findViewById(R.id.layoutWeixin);
        View weixinDivider = bottomView.findViewById(R.id.weixinDivider);
        // A config flag hides the WeChat row and its divider, leaving Alipay and the balance as
        // the only choices.
        if (ApiConfig.hideWxPay) {
            layoutWeixin.setVisibility(View.GONE);
            weixinDivider.setVisibility(View.GONE);

        }

        // On-demand purchases hide the balance controls, show a fixed one-day validity, and build
        // the adapter with false as its third argument instead of true.
        if (orderType.equals("onDemand") || orderType.equals("goOndemandList")) {
            llBalanceContainer.setVisibility(View.GONE);
            tvValidity.setText("一天有效期");
            tvValidityDesc.setText("在有效期内，可重复观看该视频，错过有效期则需要重新点播。");
            adapter = new ListViewConfirmOrderAdapter(this, orderItems, false);
        } else {
            adapter = new ListViewConfirmOrderAdapter(this, orderItems, true);
        }


        // The footer is added before setAdapter, which older ListView versions require.
        lvConfirmorder.addFooterView(bottomView);
        lvConfirmorder.setAdapter(adapter);

        // Loading starts only after every footer view is bound, because the response callback
        // writes into them.
        loadOrderInfo();
    }

    @Override
    public void initListener() {

        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the first item's figures on each click, so at least one item must have
                // loaded; a missing or non-numeric string makes parseInt throw.
                orderCoins = Integer.parseInt(orderItems.get(0).getCoins());
                orderAmount = Integer.parseInt(orderItems.get(0).getAmount());
               // When the balance exceeds the total and is in use, a confirm dialog is shown
               // first; for example amount 30 with coins 50 shows the dialog, while amount 80 goes
               // straight to submitPay. The coupon is not part of this test.
               if (orderAmount < orderCoins && useBalance) {
                    showPayDialog();
                } else {
                    submitPay();
                }


            }
        });

        switchBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                   // A true useBalance here means the user is turning the balance off: the full
                   // price less the coupon is shown in yuan and a balance payType falls back to
                   // Alipay. When turning it on, a positive payAmount is shown, or else the coin
                   // price is shown with BALANCE_PAY. Example: amount 50, coupon 10, payAmount -60
                   // shows "40离离币" and a pay number of 0.
                   if (useBalance) {
                       tvPrice.setText((orderAmount-couponValue) + "元");
                       tvPayNum.setText((orderAmount-couponValue) + "");
                       if (payType == BALANCE_PAY) {
                           tvAlipayOption.setTextColor(Color.rgb(0, 183, 238));
                           tvWeixinOption.setTextColor(Color.rgb(232, 232, 232));
                           payType = ALI_PAY;
                       }
                   } else if (payAmount > 0) {
                       tvPrice.setText(payAmount + "元");
                       tvPayNum.setText(payAmount + "");
                   } else {
                       tvPrice.setText((orderAmount-couponValue) + "离离币");
                       tvPayNum.setText("0");
                       tvAlipayOption.setTextColor(Color.rgb(232, 232, 232));
                       tvWeixinOption.setTextColor(Color.rgb(232, 232, 232));
                       payType = BALANCE_PAY;
                   }
                useBalance = !useBalance;

            }

        });

        // Alipay can be chosen when money is still due or the balance is off; if the balance alone
        // would cover the order, a toast asks the user to turn the balance off first.
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payAmount > 0) {
                    tvAlipayOption.setTextColor(Color.rgb(0, 183, 238));
                    tvWeixinOption.setTextColor(Color.rgb(232, 232, 232));
                    payType = ALI_PAY;
                } else {
                    if (useBalance) {
                        Toast.makeText(context, "您的账户余额足够支付，若需第三方支付，请先关闭离离币支付", Toast.LENGTH_SHORT).show();
                    } else {
                        tvAlipayOption.setTextColor(Color.rgb(0, 183, 238));
                        tvWeixinOption.setTextColor(Color.rgb(232, 232, 232));
                        payType = ALI_PAY;
                    }
                }
            }
        });

        // Mirrors the Alipay row with the highlight colours swapped, and sets WX_PAY.
        layoutWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payAmount > 0) {
                    tvAlipayOption.setTextColor(Color.rgb(232, 232, 232));
                    tvWeixinOption.setTextColor(Color.rgb(0, 183, 238));
                    payType = WX_PAY;
                } else {
                    if (useBalance) {
                        Toast.makeText(context, "您的账户余额足够支付，若需第三方支付，请先关闭离离币支付", Toast.LENGTH_SHORT).show();
                    } else {
                        tvAlipayOption.setTextColor(Color.rgb(232, 232, 232));
                        tvWeixinOption.setTextColor(Color.rgb(0, 183, 238));
                        payType = WX_PAY;
                    }
                }
            }
        });

    }

    @Override
    public void initOrderList() {
        // Creates the list that the adapter is given in initView and that loadOrderInfo later
        // fills.
        orderItems = new ArrayList<>();
    }

    /**
     * Recomputes the amount due after a coupon change. The balance is deducted while the balance
     * switch is on, as on the first load.
     */
    public final void updatePayAmount() {
        if (useBalance) {
            // Example: amount 100, coins 30 and coupon 10 give 60 with the balance on, or 90 with
            // it off.
            payAmount = orderAmount - orderCoins-couponValue;
        } else {
            payAmount = orderAmount-couponValue;
        }

        if (payAmount > 0) {
            tvPrice.setText(payAmount + "元");
            tvPayNum.setText(payAmount + "");
            // If the balance had been selected and money is now due, the selection moves to Alipay
            // so that submitPay does not take the balance path.
            if (useBalance && payType == BALANCE_PAY) {
                tvAlipayOption.setTextColor(Color.rgb(0, 183, 238));
                tvWeixinOption.setTextColor(Color.rgb(232, 232, 232));
                payType = ALI_PAY;
            }
        } else {
            // The displayed price is clamped at 0, so amount 20 with a 30 coupon shows 0; the unit
            // is the coin label while the balance is on and yuan otherwise.
            int oc=orderAmount-couponValue;
            if (oc<0)
                oc=0;
            if (useBalance)
                tvPrice.setText(oc + "离离币");
            else
                tvPrice.setText(oc + "元");
            tvPayNum.setText("0");
        }
    }

    /**
     * Fetches the order and fills orderItems from the first non-empty group: chapters, then
     * packages, then videos. Each item copies the order-level coins, amount and id when the order
     * object is present. The method then builds sidList and midList, preselects a coupon, and sets
     * payAmount, payType and the price labels. The loading indicator stays up until either
     * callback hides it.
     */
    public final void loadOrderInfo() {
        showLoading("正在加载中...");
        profileApi.getOrderInfo(orderId, 1)
                .enqueue(new HttpCallback<BaseResponse<OrderInfoBean>>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideLoading();
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<OrderInfoBean>> call, BaseResponse<OrderInfoBean> response) {
                        OrderInfoBean data = response.getData();

                        // Chapters take precedence, so packages and videos are only read when the
                        // chapters list is empty.
                        if (data.getChapters().size() != 0) {
                            for (OrderInfoBean.ChaptersBean chapter : data.getChapters()) {
                                OrderInfoBean.OrderCommonBean order = new OrderInfoBean.OrderCommonBean();
                                if (data.getOrder() != null) {
                                    order.setCoins(data.getOrder().getCoins());
                                    order.setAmount(data.getOrder().getAmount());        // 支付钱数
                                    order.setOrderid(data.getOrder().getId());
                                }
                                order.setSid(chapter.getSid());
                                order.setMid(chapter.getMid());
                                order.setImg(chapter.getImg());
                                order.setName(chapter.getName());
                                order.setIs_package(chapter.getIs_package());
                                order.setValidity(chapter.getValidity());
                                order.setPrice(chapter.getPrice());
                                order.setYprice(chapter.getYprice());
                                order.setVideos(chapter.getVideos());
                                order.setQ_num(chapter.getQ_num());
                                orderItems.add(order);
                            }

                        } else {
                            if (data.getPackages().size() != 0) {
                                packageMode = true;
                                // The first package's id is kept for the EventBus post after
                                // payment and for the WeChat request's extData.
                                packageId = data.getPackages().get(0).getId();
                                for (OrderInfoBean.PackagesBean pk : data.getPackages()) {
                                    OrderInfoBean.OrderCommonBean order = new OrderInfoBean.OrderCommonBean();
                                    if (data.getOrder() != null) {
                                        order.setCoins(data.getOrder().getCoins());
                                        order.setAmount(data.getOrder().getAmount());        // 支付钱数
                                        order.setOrderid(data.getOrder().getId());
                                    }
                                    order.setImg(pk.getImg());
                                    order.setName(pk.getName());
                                    order.setIs_package(pk.getIs_package());
                                    order.setValidity(pk.getValidity());
                                    order.setPrice(pk.getPrice());
                                    order.setYprice(pk.getYprice());
                                    // Packages and videos give numeric videos and q_num values,
                                    // which are turned into strings to fit the shared item type.
                                    order.setVideos(pk.getVideos() + "");
                                    order.setQ_num(pk.getQ_num() + "");
                                    order.setCount(pk.getCount());
                                    order.setChapters(pk.getChapters());
                                    orderItems.add(order);
                                }
                            } else {
                                if (data.getVideos().size() != 0) {
                                    for (OrderInfoBean.VideosBean video : data.getVideos()) {
                                        OrderInfoBean.OrderCommonBean order = new OrderInfoBean.OrderCommonBean();
                                        if (data.getOrder() != null) {
                                            order.setCoins(data.getOrder().getCoins());
                                            order.setAmount(data.getOrder().getAmount());
                                            order.setOrderid(data.getOrder().getId());
                                        }
                                        order.setImg(video.getImg());
                                        order.setName(video.getName());
                                        order.setIs_package(video.getIs_package());
                                        order.setPrice(video.getPrice() + "");
                                        order.setYprice(video.getYprice() + "");
                                        order.setQ_num(video.getQ_num() + "");
                                        orderItems.add(order);
                                    }
                                }
                            }
                        }


                        // The adapter is refreshed before the lists and prices below are worked
                        // out.
                        adapter.notifyDataSetChanged();

                        // Walks the items from last to first. For course items, sidList gets a
                        // single leading -1 and then the sid, and midList gets a leading -1 when
                        // empty and then the mid or -1. Package items add -1 to both lists.
                        // Example with [course sid 3 and mid null, package]: the package gives sid
                        // [-1] and mid [-1], and then the course gives sid [-1,3] and mid [-1,-1].
                        for (int k = orderItems.size()-1; k >=0; k--) {
                            if (orderItems.get(k).getIs_package() == 0) {      // 不是套餐，是课程
                                int sid = Integer.parseInt(orderItems.get(k).getSid());
                                if (!sidList.contains(-1))
                                    sidList.add(-1);
                                sidList.add(sid);
                                String mid = orderItems.get(k).getMid();

                                if (midList.size() == 0)
                                    midList.add(-1);
                                if (mid != null) {
                                    midList.add(Integer.parseInt(mid));
                                } else {
                                    midList.add(-1);
                                }

                            } else if (orderItems.get(k).getIs_package() == 1) {   // 是套餐
                                hasPackage = true;
                                sidList.add(-1);
                                midList.add(-1);
                                if (!orderType.equals("onDemand") && !orderType.equals("goOndemandList")) {
                                    // Package validity is written into the footer only for
                                    // non-on-demand orders, because initView already set fixed
                                    // text for those.
                                    tvValidity.setText(orderItems.get(k).getValidity() + "有效期");
                                }
                            }
                        }

                        // Coins and amount come from the first item; a null string leaves the
                        // earlier value, which starts at 0.
                        if (orderItems.size() != 0) {
                            if (orderItems.get(0).getCoins() != null)
                                orderCoins = Integer.parseInt(orderItems.get(0).getCoins());
                            if (orderItems.get(0).getAmount() != null)
                                orderAmount = Integer.parseInt(orderItems.get(0).getAmount());
                        }
                        // Coupons are only considered when there is an amount to reduce.
                        if (orderAmount != 0) {
                            List<OrderInfoBean.TicketsBean> tempTickets = data.getTickets();
                            if (tempTickets != null) {
                                if (tempTickets.size() != 0) {
                                    tickets.addAll(tempTickets);
                                    int amount = 0;
                                    boolean has = false;
                                    int index = 0;
                                    // Picks the ticket with the largest value among types 1 and 6;
                                    // the test is strictly greater, so ties keep the earlier one.
                                    // Example: type 1 worth 5, type 6 worth 20 and type 2 worth 50
                                    // select the 20 ticket and set has.
                                    for (int m = 0; m < tickets.size(); m++) {
                                        if (tickets.get(m).getType() == 1 || tickets.get(m).getType() == 6) {
                                            if (Integer.parseInt(tickets.get(m).getVal()) > amount) {
                                                amount = Integer.parseInt(tickets.get(m).getVal());
                                                index = m;
                                            }
                                        has = true;
                                        }
                                    }

                                    if (has) {
                                        tvCoupon.setText("立减" + tickets.get(index).getVal() + "元");
                                        tvCoupon.setTextColor(ContextCompat.getColor(context, R.color.app_red));
                                        // The preselected coupon's id and value are stored so that
                                        // the first payAmount and submitPay already include it.
                                        couponId = tickets.get(index).getUt_id();
                                        couponValue = Integer.parseInt(tickets.get(index).getVal());
                                    } else {
                                        tvCoupon.setTextColor(ContextCompat.getColor(context, R.color.app_red));
                                        tvCoupon.setText("您有优惠券可以使用");
                                    }

                                    // The picker is reachable only when tickets exist; it opens
                                    // with request code 16, and its answer is handled in
                                    // onActivityResult.
                                    layoutCoupon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ConfirmOrderActivity.this, MyCouponNoDisActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("inWay", 1);
                                            bundle.putInt("orderId", Integer.parseInt(orderId));
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 16);
                                        }
                                    });
                                } else {  // 无可用优惠券
                                    tvCoupon.setText("无可用优惠券");
                                }
                            }
                        }

                        // The balance is always subtracted here because useBalance starts true.
                        // Example: amount 100, coins 30, coupon 20 gives 50 and ALI_PAY; amount 40
                        // with coins 50 gives -10, BALANCE_PAY and "40离离币".
                        payAmount = orderAmount - orderCoins-couponValue;

                        if (payAmount > 0) {
                            payType = ALI_PAY;
                            tvPayNum.setText(payAmount + "");
                            tvPrice.setText(payAmount + "元");
                        } else {
                            payType = BALANCE_PAY;
                            tvPayNum.setText("0");
                            if (orderItems.size() == 0) {
                                tvPrice.setText("0离离币");
                            } else {
                                tvPrice.setText((orderAmount-couponValue) + "离离币");
                            }
                            tvAlipayOption.setTextColor(Color.rgb(232, 232, 232));
                        }

                        tvBalance.setText(orderCoins + "");

                        hideLoading();

                    }
                });
    }

    public void submitPay() {


        // Recovers the displayed number by removing every non-digit from the price text, so "50元"
        // gives 50 and "40离离币" gives 40. The value is saved as finalPayNum for the pay_success
        // analytics event.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(tvPrice.getText().toString());
        String pn = m.replaceAll("").trim();
        int i=Integer.parseInt(pn);

        PrefsUtil.putInt(context, "finalPayNum", i);

        showLoading("正在加载中...");

        // This local orderId is the server's order id from the first item, not the intent extra
        // held in the field of the same name.
        final String orderId = orderItems.get(0).getOrderid();

        int isUsingD;

        // The flag tells the server whether the balance should be applied.
        if (useBalance) {
            isUsingD = 1;
        } else {
            isUsingD = 0;
        }

        HashMap<String, String> ORDER_PAY = new HashMap<String, String>();
        // Any unexpected payType is counted as a balance payment. For WeChat, the app must be
        // installed, or the method stops before any network call and hides the loading indicator.
        switch (payType) {
            case BALANCE_PAY:
            default:
                ORDER_PAY.put("chooseWay", "balance");
                break;
            case ALI_PAY:
                ORDER_PAY.put("chooseWay", "alipay");
                break;
            case WX_PAY:
                ORDER_PAY.put("chooseWay", "weixin");
                if (!wxApi.isWXAppInstalled()) {
                    ToastHelper.showToast(ConfirmOrderActivity.this, "请先安装微信应用", Toast.LENGTH_SHORT);
                    hideLoading();
                    return;
                }
                break;

        }

        MobclickAgent.onEvent (context, "order_pay", ORDER_PAY);

        // A success means the server settled the order without a third-party payment. Status 50001
        // with Alipay or WeChat selected continues to the matching payment-info request with
        // loading still shown, and other errors show the message.
        profileApi.postPayOrder(orderId, isUsingD, couponId)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int status, String message) {
                        if (status == 50001) {
                            switch (payType) {
                                case ALI_PAY:
                                    requestAliPayInfo(orderId);
                                    break;
                                case WX_PAY:
                                    requestWxPayInfo(orderId);
                                    break;
                            }

                        } else {
                            hideLoading();
                            Toast.makeText(ConfirmOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onSuccess(retrofit2.Call<BaseResponse> call, BaseResponse response) {
                        // Records that the user has completed a purchase.
                        if (!PrefsUtil.getBoolean(context, "firstBuy")) {
                            PrefsUtil.putBoolean(ConfirmOrderActivity.this, "firstBuy", true);
                        }

                        if (orderType != null) {
                            if (orderType.equals("web")) {
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                setResult(30, new Intent());
                                finish();
                            } else if (orderType.equals("onDemand")) {
                                setResult(5027);
                                finish();
                            } else if (orderType.equals("goOndemandList")) {
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ConfirmOrderActivity.this, MyOndemandListActivity.class);
                                startActivity(intent);
                                setResult(5027);
                                finish();
                            } else {
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                EventParam param = new EventParam("", packageId);
                                Event<EventParam> event = new Event<>(param);
                                EventBus.getInstance().post(event);
                                finish();
                            }

                        } else {
                            Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                            EventParam param = new EventParam("", packageId);
                            Event<EventParam> event = new Event<>(param);
                            EventBus.getInstance().post(event);
                            finish();
                        }

                        // finish() only schedules the close, so the analytics events and
                        // hideLoading below still run.
                        HashMap<String, String> ALIPAY_ORDER = new HashMap<String, String>();
                        ALIPAY_ORDER.put("chooseWay", "balance");
                        MobclickAgent.onEvent (context, "order_pay", ALIPAY_ORDER);

                        HashMap<String, String> ALIPAY_STATUS = new HashMap<String, String>();
                        ALIPAY_STATUS.put("chooseStatus", "balance");
                        MobclickAgent.onEventValue(context, "pay_success", ALIPAY_STATUS, PrefsUtil.getInt(context,"finalPayNum"));
                        hideLoading();
                    }
                });
    }

    public final void showPayDialog() {

        // The window content is set after show(), because showing an AlertDialog installs its
        // default content, which would otherwise replace the custom layout.
        payDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();

        Window window = payDialog.getWindow();
        payDialog.show();
        window.setContentView(R.layout.dialog_confirmpay);

        TextView tvBalance = (TextView) window.findViewById(R.id.balance);
        tvBalance.setText(orderCoins + "");
        TextView tvPayNum = (TextView) window.findViewById(R.id.tvPayNum);
        // The dialog shows the order amount less the coupon as the sum to be paid from the
        // balance.
        tvPayNum.setText((orderAmount-couponValue) + "");

        Button btnOk = (Button) window.findViewById(R.id.btnOk);
        Button btnCancel = (Button) window.findViewById(R.id.btnCancel);
        btnOk.setText("支付");
        btnCancel.setText("取消");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming calls submitPay while the dialog stays open; it is dismissed in
                // onDestroy once the activity finishes.
                submitPay();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The test is on resultCode 16 rather than requestCode; the picker must return "checkedId"
        // and a numeric "value" string, or parseInt throws.
        if (resultCode == 16) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                couponId = bundle.getString("checkedId");
                couponValue = Integer.parseInt(bundle.getString("value"));
                // A value of 0 is shown as not using a coupon; every result recomputes the amount.
                if (couponValue == 0) {
                    tvCoupon.setText("暂不使用优惠券");
                } else {
                    tvCoupon.setText("立减" + couponValue + "元");
                }
                updatePayAmount();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 1210 hands the original intent back to the caller on back.
        setResult(1210, getIntent());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The open confirm dialog is dismissed so that it does not outlive the activity's window.
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Logs an order_page analytics event each time the screen resumes.
        MobclickAgent.onEvent (context, "order_page");
        super.onResume();
    }

    /**
     * Asks the server for the signed Alipay parameters of this order, using fixed type, channel
     * and platform arguments. On success the loading indicator is hidden and the Alipay order
     * string is built.
     */
    public final void requestAliPayInfo(final String orderId) {
        profileApi.getAliPayInfo(orderId, "order",
                "alipay", "app", 4)
                .enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
                    @Override
                    public void onError(int status, String message) {
                        hideLoading();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AliPayInfoBean>>
                                                  call, BaseResponse<AliPayInfoBean> response) {
                        hideLoading();
                        AliPayInfoBean data = response.getData();
                        buildAliPayOrder(data);
                    }
                });
    }

    /**
     * create the order info. 创建订单信息
     */
    public final void buildAliPayOrder(AliPayInfoBean aliPayInfoBean) {
        // Builds the order string as quoted key="value" pairs joined by &, taken from the server
        // response and followed by the fixed service, payment type and charset pairs;
        // payWithAliPay appends the signature.
        String orderInfo = "partner=" + "\"" + aliPayInfoBean.getPartner() + "\"";

        orderInfo += "&seller_id=" + "\"" + aliPayInfoBean.getSeller_id() + "\"";

        orderInfo += "&out_trade_no=" + "\"" + aliPayInfoBean.getOut_trade_no() + "\"";

        orderInfo += "&subject=" + "\"" + aliPayInfoBean.getSubject() + "\"";

        orderInfo += "&body=" + "\"" + aliPayInfoBean.getBody() + "\"";

        orderInfo += "&total_fee=" + "\"" + aliPayInfoBean.getTotal_fee() + "\"";

        orderInfo += "&notify_url=" + "\"" + aliPayInfoBean.getNotify_url() + "\"";

        orderInfo += "&service=\"mobile.securitypay.pay\"";

        orderInfo += "&payment_type=\"1\"";

        orderInfo += "&_input_charset=\"utf-8\"";

        // 将商品信息拼接成字符串
        String orderParam = orderInfo;
        payWithAliPay(orderParam, aliPayInfoBean.getSign());
    }

    /**
     * 支付宝接口
     */
    public void payWithAliPay(String info, String sign) {
        // 仅需对sign 做URL编码
        try {
            // Only the signature is URL-encoded; UTF-8 is always supported by Java, so the catch
            // does not run in practice and would leave the sign unencoded.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = info + "&sign=\"" + sign + "\"&" + getSignType();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 返回签名方式参数
     */
    public final String getSignType() {
        // Gives the sign_type pair that goes at the end of the Alipay payInfo string.
        return "sign_type=" + "\"" + "RSA" + "\"";
    }

    /**
     * Requests WeChat prepay parameters and copies them into a PayReq. The timestamp is turned
     * into a string, and extData carries packageId. sendReq passes the request to the WeChat app,
     * and the activity finishes right away, so no WeChat result is handled here.
     */
    public final void requestWxPayInfo(final String orderId) {
        profileApi.getWxPayInfo(orderId, "order",
                "wxpay", "APP", 4)
                .enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
                    @Override
                    public void onError(int status, String message) {
                        hideLoading();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<WxPayInfoBean>>
                                                  call, BaseResponse<WxPayInfoBean> response) {
                        hideLoading();
                        WxPayInfoBean data = response.getData();

                        PayReq req = new PayReq();
                        req.appId=data.getAppid();
                        req.partnerId=data.getPartnerid();
                        req.prepayId=data.getPrepayid();
                        req.packageValue=data.getPackagevalue();
                        req.nonceStr=data.getNoncestr();
                        req.timeStamp=""+data.getTimestamp();
                        req.sign=data.getSign();
                        req.extData = "buyPackage&&packageId=" + packageId;
                        wxApi.sendReq(req);
                        finish();
                    }
                });
    }
}
