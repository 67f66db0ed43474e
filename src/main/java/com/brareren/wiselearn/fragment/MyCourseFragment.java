package com.brareren.wiselearn.fragment;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import callback.FragmentCallback;

import com.brareren.wiselearn.view.CounterFab;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.ScrollRecycleView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

import base.BaseFragment;

/**
 * 我的课程页
 */
public class MyCourseFragment extends BaseFragment implements FragmentCallback, ScrollRecycleView.ScrollListener {

    /**
     * Filled by MyCourseFragment_ViewBinding, which writes these fields by name, so renaming one
     * means changing the binding too. Nothing in this class reads them.
     */
    public TopBar topbar;
    public IconTextView tvVersion;
    public IconTextView tvGrade;
    public CheckBox cbVersion;
    public CheckBox cbGrade;
    public RelativeLayout flFilter;
    public LinearLayout llTabCourseType;
    public TabLayout tlCouseType;
    public ViewPager vpCourseChoose;
    public FrameLayout flContainer;
    public CounterFab fabShopcar;
    public RelativeLayout activityMyCouseCenter;

}
