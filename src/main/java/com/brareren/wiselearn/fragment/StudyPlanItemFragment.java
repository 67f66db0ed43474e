/*
 * Lists the study plans for one subject and module pair. onCreate reads both ids from the
 * arguments that newInstance puts in. Loading starts only when the page becomes visible:
 * setUserVisibleHint calls loadData while loaded is false. loadData then shows a loading message
 * and calls loadPlans. Pull-to-refresh calls loadPlans directly. loaded becomes true only when a
 * load succeeds, so after a failure the next time the page is shown it requests again.
 */
package com.brareren.wiselearn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvStudyPlanAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.StudyPlanListBean;
import com.brareren.wiselearn.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import base.BaseFragment;

/**
 * 选择相应的科目类别的所有规划课程
 */

public class StudyPlanItemFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.layout_blank)
    RelativeLayout layoutBlank;

    //类别ID
    private int moduleId = -1;
    //科目ID
    private int subjectId = -1;

    //课程列表
    private List<StudyPlanListBean> planList = new ArrayList<>();

    private RvStudyPlanAdapter courseAdapter;

    /**
     * Reset in loadData and set only in onSuccess, so an error leaves it false and the page
     * retries when it is next shown.
     */
    private boolean loaded = false;//防止切换ViewPager产生多次请求

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_study_plan_item, container, false);
    }

    @Override
    public void initView(View view) {
        //设置刷新
        crlRefresh.setOnRefreshListener(this);

        // The adapter starts with the empty list. A successful load later swaps the planList field
        // and passes the new list to setItems.
        courseAdapter = new RvStudyPlanAdapter(context, planList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.setAdapter(courseAdapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {
        // A ViewPager can deliver the visibility hint before the view exists, so the request waits
        // for both a root view and a true hint.
        if (rootView != null && getUserVisibleHint()) {
            loaded = false;
            showLoading("努力加载中...");

            //查询课程列表
            loadPlans();
        }
    }

    private void loadPlans() {
        api.getStudyPlanList(subjectId, moduleId).enqueue(new HttpCallback<BaseResponse<List<StudyPlanListBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<StudyPlanListBean>>> call, BaseResponse<List<StudyPlanListBean>> response) {
                // A null answer keeps the adapter's previous items. The blank-view check reads the
                // adapter count, so an empty list gives a count of 0 and shows layoutBlank.
                planList = response.getData();
                if (planList != null) {
                    courseAdapter.setItems(planList);
                }
                layoutBlank.setVisibility(courseAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                loaded = true;
                hideLoading();
                // Called on both success and error, so the refresh indicator stops however the
                // load was started.
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                hideLoading();
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay at -1.
        Bundle arguments = getArguments();
        if (arguments != null) {
            moduleId = arguments.getInt("moduleId");
            subjectId = arguments.getInt("subjectId");
        }
    }

    /**
     * Use this factory so that onCreate finds both ids in the arguments.
     */
    public static StudyPlanItemFragment newInstance(int moduleId, int subjectId) {
        StudyPlanItemFragment fragment = new StudyPlanItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("moduleId", moduleId);
        bundle.putInt("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any other case hides the loading message, including leaving the page while a request is
        // still running; that request still finishes and fills the list.
        if (!loaded && isVisibleToUser) {
            loadData();
        } else {
            hideLoading();
        }
    }

    /**
     * A refresh shows no loading message and does not reset loaded.
     */
    @Override
    public void onRefresh() {
        loadPlans();
    }
}
