package com.brareren.wiselearn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

import base.BaseFragment;

/**
 * 学习规划管理的Fragment主界面
 */

public class StudyPlanFragment extends BaseFragment {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tl_course)
    TabLayout tlCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.tv_noplan)
    TextView tvNoplan;

    /**
     * This screen only inflates its layout and binds topbar, tlCourse, vpCourse and tvNoplan.
     * initView, setListener and loadData do nothing, so no pager adapter is ever set.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_study_plan, container, false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {

    }
}
