/*
 * Runs a three-page swipeable guide that ends on OneClickLoginActivity. initView records two
 * timing values in preferences, builds the page fragments and attaches them to the pager, and
 * setListeners wires the scroll listener and the two buttons, all of which use the pager and views
 * bound by GuideActivity_ViewBinding. Each exit stores IS_NOT_FIRST_RUN as true, starts the login
 * activity and finishes the guide, so Back does not return here. The exits are a swipe past the
 * last page, the login button and the register button.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentArrayPagerAdapter;
import app.fragments.PlaceholderOneFragment;
import app.fragments.PlaceholderThreeFragment;
import app.fragments.PlaceholderTwoFragment;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.view.AutoHeightViewpager;
import com.umeng.analytics.MobclickAgent;

import prefs.PrefsUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class GuideActivity extends BaseActivity {
    public AutoHeightViewpager viewPagerGuide;
    public TextView tvRegister;
    public TextView tvLogin;
    public RelativeLayout llButton;

    /**
     * False while the user is dragging and true after a settle or idle. This lets an idle that
     * follows a drag directly, with no settle in between, be told apart from an idle that ends a
     * page change.
     */
    public boolean notDragging;
    public FragmentArrayPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListeners() {
        //滑动事件
        viewPagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Index 2 is the third and last fragment. Trace from page 2, swiping
                        // further: DRAGGING sets false, there is no page to settle to, and IDLE
                        // arrives with false, so the jump happens. Swiping from page 1 to page 2
                        // gives DRAGGING, then SETTLING (true), then IDLE, so there is no jump.
                        if (!notDragging && viewPagerGuide.getCurrentItem() == 2) {
                            //跳转至登录页
                            PrefsUtil.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                            Intent intent = new Intent();
                            intent.setClass(context, OneClickLoginActivity.class);
                            GuideActivity.this.startActivity(intent);
                            finish();
                        }
                        // Reset so that a later idle not caused by a drag cannot trigger the jump.
                        notDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        notDragging = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        notDragging = true;
                        break;
                }
            }
        });

        //登录按钮
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至登录页
                PrefsUtil.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                // Same exit as the scroll listener: store the flag, open OneClickLoginActivity and
                // finish this activity.
                Intent intent = new Intent();
                intent.setClass(context, OneClickLoginActivity.class);
                GuideActivity.this.startActivity(intent);
                finish();
            }
        });
        //注册按钮
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至登录页
                PrefsUtil.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                // The register button leads to the same activity as the login button.
                Intent intent = new Intent(context, OneClickLoginActivity.class);
                GuideActivity.this.startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        Calendar instance = Calendar.getInstance();
        String timeZoneString = instance + "";
        // Saves today's day of the year (1 to 366) as lastTime and 3 as intervalTime.
        PrefsUtil.putInt(this, "lastTime", instance.get(Calendar.DAY_OF_YEAR));
        PrefsUtil.putInt(this, "intervalTime", 3);
        Fragment placeholderOneFragment = new PlaceholderOneFragment();
        Fragment placeholderThreeFragment = new PlaceholderThreeFragment();
        Fragment placeholderTwoFragment = new PlaceholderTwoFragment();
        // Pages are added One, Three, Two, so page index 2, which the scroll listener treats as
        // the last page, is PlaceholderTwoFragment.
        fragments = new ArrayList<>();
        fragments.add(placeholderOneFragment);
        fragments.add(placeholderThreeFragment);
        fragments.add(placeholderTwoFragment);
        // The pager must have its adapter before the page-change listener can report a current
        // item of 2.
        pagerAdapter = new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments, null);
        viewPagerGuide.setAdapter(pagerAdapter);

        //设置沉浸式状态栏
        setImmersiveStatusBar(true);

    }

    @Override
    public void onPause() {
        // Paired with onPageStart in onResume so the analytics time covers only the period the
        // guide is visible.
        MobclickAgent.onPageEnd("GuideScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GuideScreen");
        super.onResume();
    }

}
