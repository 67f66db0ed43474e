package com.brareren.wiselearn.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two pages of LearningPathFragment: the learning statistics over the last month (page 0,
 * "月统计") and over the last week (page 1, "周统计").
 */
public class StatisticsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The time ranges the statistics requests take, in page order.
     */
    public String[] timeRanges = new String[]{"month", "week"};
    public String[] titles = new String[]{"月统计", "周统计"};

    public StatisticsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        VideoStaticticsFragment fragment = new VideoStaticticsFragment();
        fragment.timeRange = timeRanges[position];
        return fragment;
    }

    @Override
    public int getCount() {
        return timeRanges.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
