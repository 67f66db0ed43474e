/*
 * Reads the token from the "SP" preferences, fetches the user's orders through
 * ProfileApi.getOrder, and lists them in a vertical RecyclerView. Each response rebuilds the
 * orders list and the adapter, which are kept in fields through the static setters and getters
 * below.
 */
package com.brareren.wiselearn.activity;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderAdapter;

import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActivity extends BaseActivity {


    public static OrderAdapter getAdapter(OrderActivity orderActivity) {
        return orderActivity.orderAdapter;
    }

    public static List getOrders(OrderActivity orderActivity) {
        return orderActivity.orders;
    }

    public RecyclerView vpMyOrder;

    public String token;

    public List<OrderBean.DataEntity> orders;

    public OrderAdapter orderAdapter;

    @Override
    public int getLayoutId() {
        return 2131492970;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        SharedPreferences sp = getSharedPreferences("SP", MODE_PRIVATE);
        token = sp.getString("token", "");
        // getString falls back to "" when the key is missing, so an absent token still passes this
        // check and the request is sent with an empty token.
        if (token != null) {
            loadOrders();
        }
    }

    public final void loadOrders() {
        ProfileApi.getOrder(token).enqueue(new Callback<OrderBean>() {
            @Override
            public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
                // Resets to an empty list first. When the body is null, the fallback on the next
                // line then reads that empty list, so the adapter gets an empty list rather than
                // stale or null orders.
                setOrders(OrderActivity.this, new ArrayList());
                List<OrderBean.DataEntity> data = response.body() != null ? response.body().getData() : getOrders(OrderActivity.this);
                setOrders(OrderActivity.this, data);
                setAdapter(OrderActivity.this, new OrderAdapter(getOrders(OrderActivity.this), OrderActivity.this));
                vpMyOrder.setAdapter(getAdapter(OrderActivity.this));
                // The adapter and layout manager are both replaced on every response.
                vpMyOrder.setLayoutManager(new LinearLayoutManager(OrderActivity.this));
            }

            // Failures are ignored, so the list stays empty and no adapter is attached.
            @Override
            public void onFailure(Call<OrderBean> call, Throwable t) {
            }
        });
    }

    /**
     * Raw-typed setter that stores the list and returns it.
     */
    public static List setOrders(OrderActivity orderActivity, List orders) {
        orderActivity.orders = orders;
        return orderActivity.orders;
    }

    public static OrderAdapter setAdapter(OrderActivity orderActivity, OrderAdapter orderAdapter) {
        orderActivity.orderAdapter = orderAdapter;
        return orderActivity.orderAdapter;
    }
}
