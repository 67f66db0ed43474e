/*
 * Hosts two statistics pages, video first and test second, in a ViewPager linked to a TabLayout.
 * Each tab is titled from the string array study_statics. loadData builds the pages and the pager
 * adapter. setVisibleToUser records whether the host treats this fragment as visible. When the
 * fragment is shown again, onHiddenChanged resets the status-bar colour and, only if that flag is
 * true, makes both pages load again with loadData(false).
 */
package com.brareren.wiselearn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import callback.FragmentCallback;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brareren.wiselearn.R;

import app.config.TabLayoutHelper;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FragmentArrayPagerAdapter;

import base.BaseFragment;

/**
 * 学习统计界面
 */

public class StatisticsFragment extends BaseFragment implements FragmentCallback {

    @BindView(R.id.tl_statistics)
    TabLayout tlStatistics;
    @BindView(R.id.vp_statistics)
    ViewPager vpStatistics;

    /**
     * Set through FragmentCallback. It is the only condition that decides whether the child pages
     * reload in onHiddenChanged.
     */
    private boolean visibleToUser = false;

    private FragmentArrayPagerAdapter pagerAdapter;

    /**
     * loadData adds to this list without clearing it first.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private VideoStaticticsFragment videoFragment;
    private TestStaticticsFragment testFragment;

    private String[] titles;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(getActivity(), androidx.core.content.ContextCompat.getColor(context, R.color.colorAccentOther));
        return inflater.inflate(R.layout.fragment_statistics, container, false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setVisibleToUser(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
    }

    @Override
    public void loadData() {
        videoFragment = new VideoStaticticsFragment();
        testFragment = new TestStaticticsFragment();

        fragments.add(videoFragment);
        fragments.add(testFragment);

        //设置Tab下面的类型名称
        titles = getResources().getStringArray(R.array.study_statics);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new FragmentArrayPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpStatistics.setAdapter(pagerAdapter);
        tlStatistics.setupWithViewPager(vpStatistics);

        TabLayoutHelper.padTabs(context, tlStatistics);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //设置状态栏颜色
            StatusBarUtils.setStatusBarColor(getActivity(), androidx.core.content.ContextCompat.getColor(context, R.color.colorAccentOther));

            if (visibleToUser) {
                // The isDetached check skips a page that has been detached, so only attached pages
                // reload.
                if (videoFragment != null && !videoFragment.isDetached()) {
                    videoFragment.loadData(false);
                }

                if (testFragment != null && !testFragment.isDetached()) {
                    testFragment.loadData(false);
                }
            }
        }
    }
}
