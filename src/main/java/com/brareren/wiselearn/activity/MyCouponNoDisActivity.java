package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.MyCouponFragment;
import com.brareren.wiselearn.view.TopBar;

/**
 * 选择优惠券: the coupon picker of ConfirmOrderActivity (request 16, Bundle inWay=1 and orderId).
 * It shows MyCouponFragment's "coupon" list, which with inWay 1 holds only the reductions usable
 * for that order; tapping one returns it (RvMyCouponAdapter) as result code 16 with "checkedId"
 * and "value" (an int as a String). "不使用" returns value "0", which the order shows as no coupon.
 */
public class MyCouponNoDisActivity extends BaseActivity {

    public static final int RESULT_COUPON = 16;

    public TopBar topbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon_no_dis;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle("选择优惠券");
        topbar.setRightText("不使用");

        Bundle args = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            args.putAll(extras);
        }
        args.putString("type", "coupon");
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_coupon, fragment).commit();
    }

    @Override
    public void initListener() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCouponChecked("", 0);
            }
        });
    }

    /**
     * Returns the coupon choice to the order screen, in the form the coupon list uses, and closes.
     */
    public void onCouponChecked(String checkedId, int value) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("checkedId", checkedId);
        bundle.putString("value", String.valueOf(value));
        intent.putExtras(bundle);
        setResult(RESULT_COUPON, intent);
        finish();
    }
}
