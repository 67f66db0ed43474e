/*
 * Hosts two statistics pages, one fragment for videos and one for tests, in a ViewPager linked to
 * the custom TabLayout, with tab titles from the statistics_tab_titles string array. The back icon
 * closes the screen.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentArrayPagerAdapter;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.TestStaticticsFragment;
import com.brareren.wiselearn.fragment.VideoStaticticsFragment;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LearningPathActivity extends BaseActivity {
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.tl_statistics)
    TabLayout tlStatistics;
    @BindView(R.id.vp_statistics)
    ViewPager vpStatistics;
    /**
     * Filled in initData with the video fragment at index 0 and the test fragment at index 1, in
     * the order they are given to the pager adapter with the activity's support fragment manager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private VideoStaticticsFragment videoFragment;
    private TestStaticticsFragment testFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_learning_path;
    }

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
    public void initData() {
        videoFragment = new VideoStaticticsFragment();
        testFragment = new TestStaticticsFragment();
        fragments.add(videoFragment);
        fragments.add(testFragment);
        vpStatistics.setAdapter(new FragmentArrayPagerAdapter(
                getSupportFragmentManager(), fragments, getResources().getStringArray(R.array.statistics_tab_titles)));
        tlStatistics.setIndicatorAutoFitText(true);
        tlStatistics.setupWithViewPager(vpStatistics);
    }

    @Override
    public void initView() {

    }
}
