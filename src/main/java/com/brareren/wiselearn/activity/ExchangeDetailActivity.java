/*
 * Shows one redeemed gift order: it loads the order by the id passed in the intent, fills in
 * product, time and state, and lists the courier's tracking steps for shipped states. initData
 * creates the orders list and its adapter, and initView starts the request. The response callback
 * appends to orders and notifies the adapter, so the list must exist before the response arrives.
 * For other states the tracking views are hidden, and an administrator remark is shown as the
 * reason when one exists.
 */
package com.brareren.wiselearn.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.DensityUtil;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.GiftOrderDetailBean;
import com.brareren.wiselearn.bean.Order;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ExchangeDetailActivity extends BaseActivity {
    public TopBar topbar;
    public ImageView imgGift;
    public TextView tvProductTitle;
    public TextView iconCridits;
    public TextView tvPrice;
    public TextView tvTime;
    public TextView tvState;
    public TextView tvStateDetail;
    public TextView tvExpressName;
    public TextView tvExpressCode;
    public MyListView mylistviewExpress;
    /**
     * Tracking steps for the list, stored as Order objects: amount holds the step text and
     * create_time its timestamp.
     */
    public List<Order> orders;
    public OrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    public void initData() {
        orders = new ArrayList<Order>();
        adapter = new OrderAdapter();
        mylistviewExpress.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // The "id" extra is appended to the request path; for id "42" the path is
        // mobile/credits/order_detail/42.
        String orderId = getIntent().getExtras().getString("id");
        loadOrderDetail(orderId);

    }

    public final void loadOrderDetail(String id) {
        profileApi.getGiftOrderData("mobile/credits/order_detail/" + id).enqueue(new HttpCallback<BaseResponse<GiftOrderDetailBean>>() {
            @Override
            public void onError(int code, String reason) {
                // On failure only the load error is shown and no views are filled.
                showLoadError();
            }

            @Override
            public void onSuccess(Call<BaseResponse<GiftOrderDetailBean>> response, BaseResponse<GiftOrderDetailBean> baseResponse) {
                GiftOrderDetailBean data = baseResponse.getData();
                tvProductTitle.setText(data.getRedeem_product().getTitle());
                tvPrice.setText(data.getRedeem_product().getPrice());
                tvTime.setText("兑换时间" + data.getRedeem().getCreate_time());
                imageLoader.displayImage(data.getRedeem_product().getImage_small(), imgGift);
                // The state id arrives as text and is parsed, so a non-numeric value throws
                // NumberFormatException inside this callback.
                int state_id = Integer.parseInt(data.getRedeem().getState().getId());
                String state_name = data.getRedeem().getState().getName();
                String admin_remark = data.getRedeem().getAdminremark();
                tvState.setText("兑换状态：" + state_name);
                // States 2 and 4 carry shipping information
                if (state_id == 2 || state_id == 4) {
                    String exrpressname = data.getRedeem().getExpress().getName();
                    String express = data.getRedeem().getExpress().getState();
                    String expressno = data.getRedeem().getExpress_no();
                    tvStateDetail.setText("物流信息：" + express);
                    tvExpressName.setText("快递:" + exrpressname);
                    tvExpressCode.setText("快递单号：" + expressno);
                    // Each express detail entry becomes one Order, in the order the response lists
                    // them; the adapter gives index 0 the highlighted dot.
                    for (int i = 0; i < data.getRedeem().getExpress().getDetail().size(); i++) {
                        GiftOrderDetailBean.RedeemBean.ExpressBean.DetailBean detailBean = data.getRedeem().getExpress().getDetail().get(i);
                        Order order = new Order();
                        order.amount = detailBean.getContext();
                        order.create_time = detailBean.getTime();

                        // Entries are appended to whatever orders already holds.
                        orders.add(order);
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    mylistviewExpress.setVisibility(View.GONE);
                    // A remark counts as absent when it is null, the literal text "null" or empty.
                    // In that case the detail line is hidden rather than showing "原因：" alone.
                    if (admin_remark == null || admin_remark.equals("null") || admin_remark.equals("")) {
                        tvStateDetail.setVisibility(View.GONE);
                    } else {
                        tvStateDetail.setText("原因：" + admin_remark);
                    }
                    tvExpressName.setVisibility(View.GONE);
                    tvExpressCode.setVisibility(View.GONE);
                }
                tvProductTitle.setFocusable(true);
                tvProductTitle.setFocusableInTouchMode(true);
                tvProductTitle.requestFocus();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    /**
     * Binds the tracking steps as a vertical timeline where each row has text, a time, a dot and a
     * connecting line. Rows are reused through a ViewHolder stored in the row's tag.
     */
    public class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Order order = orders.get(position);
            ViewHolder viewHolder;
            // A fresh row is inflated and its views are looked up once; recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ExchangeDetailActivity.this).inflate(R.layout.item_exchange_express, null);
                viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.dotView = convertView.findViewById(R.id.dot_view);
                viewHolder.lineView = convertView.findViewById(R.id.line_view);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvAmount.setText(order.amount);
            viewHolder.tvTime.setText(order.create_time);
            // The first row hides its connecting line with INVISIBLE, not GONE, so the row keeps
            // its layout space.
            viewHolder.lineView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // The newest entry gets a larger highlighted dot
            if (position == 0) {
                // Layout params are rebuilt on every bind because a recycled row may still carry
                // the other dot size. The dot centres line up: 11 dp margin + 18/2 = 20 dp for the
                // first row, and 14 dp + 11/2 = 19.5 dp for the others.
                RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(ExchangeDetailActivity.this, 18.0f), DensityUtil.dip2px(ExchangeDetailActivity.this, 18.0f));
                dotParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                dotParams.setMargins(DensityUtil.dip2px(ExchangeDetailActivity.this, 11.0f), 0, 0, 0);
                viewHolder.dotView.setBackgroundResource(R.drawable.icon_dot_green);
                viewHolder.dotView.setLayoutParams(dotParams);
            } else {
                RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(ExchangeDetailActivity.this, 11.0f), DensityUtil.dip2px(ExchangeDetailActivity.this, 11.0f));
                dotParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                dotParams.setMargins(DensityUtil.dip2px(ExchangeDetailActivity.this, 14.0f), 0, 0, 0);
                viewHolder.dotView.setBackgroundResource(R.drawable.icon_dot_gray);
                viewHolder.dotView.setLayoutParams(dotParams);

            }

            return convertView;
        }

        public class ViewHolder {
            public TextView tvAmount;
            public TextView tvTime;
            public View dotView;
            public View lineView;
        }
    }

    @Override
    public void onPause() {
        // Page end is recorded before super.onPause and page start before super.onResume under the
        // same name, so each visit is timed as a pair.
        MobclickAgent.onPageEnd("CheckExpressScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("CheckExpressScreen");
        super.onResume();
    }
}
