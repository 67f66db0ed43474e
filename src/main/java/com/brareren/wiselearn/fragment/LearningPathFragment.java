/*
 * Shows a screen with a back icon and a two-tab statistics pager. initData attaches a
 * StatisticsPagerAdapter to the ViewPager, links the TabLayout to the pager and labels the two
 * tabs. initView hides the base class header, and setListener makes the back icon pop the
 * activity's back stack at once.
 */
package com.brareren.wiselearn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import callback.FragmentCallback;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import base.BaseFragment;

public class LearningPathFragment extends BaseFragment implements FragmentCallback {

    @BindView(R.id.tl_statistics)
    public TabLayout tlStatistics;
    @BindView(R.id.vp_statistics)
    public ViewPager vpStatistics;
    @BindView(R.id.itv_back)
    public IconTextView itvBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_learning_path, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        // The pager adapter uses this fragment's child manager, not the activity's fragment
        // manager.
        StatisticsPagerAdapter pagerAdapter = new StatisticsPagerAdapter(getChildFragmentManager());
        vpStatistics.setAdapter(pagerAdapter);
        tlStatistics.setupWithViewPager(vpStatistics);
        // Labels must be set after setupWithViewPager, which builds the tabs from the adapter's
        // pages; with fewer than two pages getTabAt would return null.
        tlStatistics.getTabAt(0).setText("月统计");
        tlStatistics.getTabAt(1).setText("周统计");

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        this.hideHead();


    }

    /**
     * Ignores the bundle passed through FragmentCallback.
     */
    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    public void setListener() {
        super.setListener();
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back-stack entry synchronously instead of scheduling the pop.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });

    }
}
