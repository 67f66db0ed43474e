/*
 * Hosts two MyCouponFragment pages in a ViewPager with a tab strip, one for course coupons and one
 * for package coupons. initView creates both fragments, tells them apart only through a "type"
 * argument, and hands them with titles from R.array.coupon_title to the pager. The tab strip is
 * configured and then linked to the pager; the back icon simply finishes. loadData is empty, so
 * this screen fetches nothing itself.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentArrayPagerAdapter;

import app.config.DensityUtil;
import app.config.ScreenUtil;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.MyCouponFragment;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import androidx.core.content.ContextCompat;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class UseCouponActivity extends BaseActivity {


    public IconTextView itvBack;
    public ViewPager vpUseCoupon;
    public TabLayout tlUseCoupon;
    //课程fragment
    public MyCouponFragment courseFragment;
    //套餐fragment
    public MyCouponFragment packageFragment;
    //fragment集合
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initListener() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The theme colour is resolved through ContextCompat so the status bar matches the
        // screen's primary colour.
        StatusBarUtils.setColor(UseCouponActivity.this, ContextCompat.getColor(context, R.color.colorPrimary));
        return R.layout.activity_coupon;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

        // The same fragment class is used twice; only the "type" argument distinguishes the pages,
        // so it has to be set before the fragments go to the pager.
        courseFragment = new MyCouponFragment();
        packageFragment = new MyCouponFragment();
        Bundle courseBundle = new Bundle();
        courseBundle.putString("type", "course");
        Bundle packageBundle = new Bundle();
        packageBundle.putString("type", "package");
        courseFragment.setArguments(courseBundle);
        packageFragment.setArguments(packageBundle);
        // List order is page order: course is page 0 and package is page 1, paired by index with
        // the entries of R.array.coupon_title.
        fragments.add(courseFragment);
        fragments.add(packageFragment);
        vpUseCoupon.setAdapter(
                new FragmentArrayPagerAdapter(
                        getSupportFragmentManager(),
                        fragments,
                        getResources().
                                getStringArray(R.array.coupon_title)));
        //根据标题字符串来适应布局
        tlUseCoupon.setIndicatorAutoFitText(true);
        //自定义的tab布局
        tlUseCoupon.setMyCustomViewId(R.layout.tab_coupon_item);
        //tab宽度为屏幕宽度的一半
        tlUseCoupon.setRequestedTabMinWidth(
                DensityUtil.dp2px(context,
                        DensityUtil.px2dp(context, (ScreenUtil.getScreenWidth(context)) / 2)));
        // The minimum tab width above converts half the screen width from px to dp and back to px,
        // so a 1080 px wide screen asks for close to 540 px per tab. Linking happens last, after
        // the adapter and tab options are set.
        tlUseCoupon.setupWithViewPager(vpUseCoupon);
    }


}
