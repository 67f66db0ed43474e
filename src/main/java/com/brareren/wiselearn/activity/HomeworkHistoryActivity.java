/*
 * Shows homework history as two swipeable tabs, each a HomeworkHistoryPagerItemFragment created
 * with index 0 or 1. initView looks up the views and sets the title, and initData then builds the
 * pager adapter and links the tab strip to the pager. initData therefore relies on initView having
 * run first. The back button closes the screen.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.HomeworkHistoryPagerItemFragment;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeworkHistoryActivity extends BaseActivity {
    public TextView backButton;
    public TextView titleText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentListPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_history;
    }

    @Override
    public void setListeners() {
        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Fragment and title lists are matched by position: index 0 is titled 同步课 and index 1 is
        // titled 动画课.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeworkHistoryPagerItemFragment.newInstance(0));
        fragmentList.add(HomeworkHistoryPagerItemFragment.newInstance(1));
        List<String> stringList = new ArrayList<>();
        stringList.add("同步课");
        stringList.add("动画课");
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab strip is given a pager that already has its pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initView() {
        // Views are looked up directly here rather than through a binding class.
        backButton = findViewById(R.id.iconBack);
        titleText = findViewById(R.id.tv_title);
        titleText.setText("作业记录");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }
}
