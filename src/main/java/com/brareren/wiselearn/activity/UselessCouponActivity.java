/*
 * Shows the user's expired coupons and lets the top bar's right button clear all of them with one
 * request. loadData fetches the expired list, hands it to the adapter and builds couponIds as a
 * comma-joined string of their ids. The click handler sends that string with the session and CSRF
 * tokens, and on success empties the list shown on screen. coupons and couponIds are the state
 * shared between the load callback and the click handler.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvUselessCouponAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.UselessCouponBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class UselessCouponActivity extends BaseActivity {


    public TopBar topBar;
    public TextView tvNomre;
    public RecyclerView rvMyCoupon;

    /**
     * Reassigned in initView and again in the load callback; the adapter only sees a new list
     * through updateData.
     */
    public List coupons = new ArrayList();
    public RvUselessCouponAdapter adapter;
    /**
     * Comma-separated ids, e.g. ids 3, 5 and 8 give "3,5,8"; stays null until a load returns at
     * least one coupon.
     */
    public String couponIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myuselesscoupon;
    }

    @Override
    public void initListener() {
        topBar.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check uses the list size, not couponIds; an empty or not yet loaded list
                // shows a toast and sends nothing.
                if (coupons != null && coupons.size() != 0) {

                    apiService.clearUselessCoupon(
                            TokenStore.getTokenStore().getToken(),
                            couponIds,
                            TokenStore.getTokenStore().getCsrfToken())
                            .enqueue(new HttpCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                    // This is the same list the load callback passed to the
                                    // adapter, so clearing it and passing it again empties the
                                    // screen; couponIds keeps its old value.
                                    coupons.clear();
                                    adapter.updateData(coupons);
                                }

                                @Override
                                public void onError(int code, String error) {
                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    Toast.makeText(context, "已经没有优惠券可以清理！", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    @Override
    public void loadData() {

        // Only the session token is sent when loading.
        apiService.getUselessCoupon(TokenStore.getTokenStore().getToken())
                .enqueue(new HttpCallback<BaseResponse<UselessCouponBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<UselessCouponBean>> call, BaseResponse<UselessCouponBean> response) {

                        coupons = response.getData().getExpired();
                        // An empty result returns before updateData, so the adapter keeps its
                        // initial empty list and couponIds is not set.
                        if (coupons.size() == 0){
                           return;
                        }
                        adapter.updateData(coupons);
                        int size = response.getData().getExpired().size();
                        // One coupon gives its id alone; otherwise the loop joins all ids.
                        if (size == 1){
                            couponIds = response.getData().getExpired().get(0).getId();
                        }else {

                            // 多张优惠券的id以逗号拼接
                            for (int i = 0; i < response.getData().getExpired().size(); i++) {
                                // With ids 3, 5, 8: i=0 sets "3", i=1 makes "3,5", i=2 makes
                                // "3,5,8". Starting from the first id keeps a leading comma out.
                                if (i == 0){
                                    couponIds = response.getData().getExpired().get(i).getId();
                                }else {
                                    couponIds = couponIds +","+response.getData().getExpired().get(i).getId();

                                }
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public void initView() {

        // A fresh list is created before the adapter, so the adapter starts empty until the load
        // callback supplies data.
        coupons = new ArrayList();

        adapter = new RvUselessCouponAdapter(context, coupons);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvMyCoupon.setLayoutManager(linearLayoutManager);
        rvMyCoupon.setAdapter(adapter);


    }

}
