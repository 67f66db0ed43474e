/*
 * Screen listing the user's courses, built on the course-centre layout. initView retitles the top
 * bar and hides the filter row. initListener sends the top bar's right text to
 * CourseCenterActivity and the floating cart button to ShoppingCartActivity. initData fetches
 * chapter data to build the tabbed pager. The view fields are assigned by
 * MyCourseFragment_ViewBinding and must be set before initView or initListener touch them.
 */
package com.brareren.wiselearn.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;

import callback.FragmentCallback;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.CourseCenterActivity;
import com.brareren.wiselearn.activity.ShoppingCartActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ChapterData;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.CounterFab;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.ScrollRecycleView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import retrofit2.Call;

/**
 * 我的课程页
 */
public class MyCourseFragment extends BaseFragment implements FragmentCallback, ScrollRecycleView.ScrollListener {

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

    /**
     * The course centre's views: one page of my courses (CoursePagerItemFragment) per course type,
     * after "全部" (module 0), then the course packages (PackageListFragment).
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is only returned and the fragment machinery
        // attaches it.
        return inflater.inflate(R.layout.activity_course_center, container, false);
    }

    @Override
    public void initView(View view) {
        // The shared layout's top bar is retitled, and its right text becomes the course-selection
        // entry wired up in initListener.
        topbar.setTitle("我的课程");
        topbar.setRightText("选课");
        // The filter row of the shared layout is hidden here; nothing in this class reads or sets
        // the version or grade controls.
        flFilter.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CourseCenterActivity.class));
            }
        });
        fabShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ShoppingCartActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // Fixed request arguments. Only the module list of the response is used, and the pager is
        // built only once the reply arrives.
        apiService.getChapterData(0, -1, -1, -1, 0, "android").enqueue(new HttpCallback<BaseResponse<ChapterData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ChapterData>> call, BaseResponse<ChapterData> response) {
                List<Fragment> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // Pages and titles are appended in lockstep, so tab i is labelled for page i. With
                // three modules the pager gets five pages: 全部 with id 0, one page per module id,
                // then 套餐.
                pages.add(CoursePagerItemFragment.newInstance(0));
                titles.add("全部");
                for (ChapterData.ModulesBean module : response.getData().getModules()) {
                    pages.add(CoursePagerItemFragment.newInstance(module.getId()));
                    titles.add(module.getName());
                }
                pages.add(PackageListFragment.getInstance());
                titles.add("套餐");
                // The child fragment manager owns the pages because they are nested inside this
                // fragment.
                vpCourseChoose.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), pages, titles));
                // Linked after the adapter is set, so the tabs take their titles from it.
                tlCouseType.setupWithViewPager(vpCourseChoose);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The server message is shown and no pager adapter is set, leaving the tabs empty.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
