/*
 * Requests the study-plan subjects and turns each one into a StudyPlanItemFragment page. Each page
 * gets module id 0 and that subject's id, and the tab is titled with the subject's name. A null or
 * empty answer only shows tvNoplan and never sets a pager adapter. A failed request shows the
 * server message in a Toast.
 */
package com.brareren.wiselearn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.StudyPlanSubjectBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import retrofit2.Call;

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
     * The subjects of the plan as tabs, a StudyPlanItemFragment page each (all modules);
     * tvNoplan when the plan is empty.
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
        api.getStudyPlanSubject().enqueue(new HttpCallback<BaseResponse<List<StudyPlanSubjectBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<StudyPlanSubjectBean>>> call, BaseResponse<List<StudyPlanSubjectBean>> response) {
                List<StudyPlanSubjectBean> subjects = response.getData();
                // A null list and an empty list are handled the same way.
                if (subjects == null || subjects.isEmpty()) {
                    tvNoplan.setVisibility(View.VISIBLE);
                    return;
                }
                List<Fragment> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (StudyPlanSubjectBean subject : subjects) {
                    // The arguments are in the order moduleId then subjectId. For example, a
                    // subject with id 7 gives newInstance(0, 7).
                    pages.add(StudyPlanItemFragment.newInstance(0, subject.getId()));
                    titles.add(subject.getName());
                }
                // pages and titles are filled in the same loop, so tab i is titled with subject
                // i's name. The pages are children of this fragment, so the child fragment manager
                // is used.
                vpCourse.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), pages, titles));
                tlCourse.setupWithViewPager(vpCourse);
            }

            @Override
            public void onError(int code, String msg) {
                // On an error, tvNoplan and the pager are left as they were.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
