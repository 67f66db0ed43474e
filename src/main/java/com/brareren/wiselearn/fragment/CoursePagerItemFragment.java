/*
 * Lists the user's chapter courses for one module. The list loads lazily the first time the page
 * becomes visible and can be reloaded by pull-to-refresh or by an activity result. newInstance
 * stores the module id in the arguments and onCreate copies it into module. loadData and onRefresh
 * request the same endpoint, replace courses, push them to the adapter and toggle the blank
 * layout. The loaded flag records a successful load so that later visibility changes skip
 * reloading.
 */
package com.brareren.wiselearn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.adapter.RvMyCourseAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.MyChapterBean;
import com.brareren.wiselearn.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import base.BaseFragment;

public class CoursePagerItemFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {

    /**
     * Putting the id in the arguments lets onCreate read it back when the framework recreates the
     * fragment.
     */
    public static CoursePagerItemFragment newInstance(int moduleId){
        CoursePagerItemFragment fragment = new CoursePagerItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("module", moduleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays -1 when no arguments were supplied.
     */
    public int module = -1;
    public List<MyChapterBean.CourseBean> courses = new ArrayList<>();
    public CanRefreshLayout crlRefresh;
    public RecyclerView rvCourse;
    public RelativeLayout layoutBlank;
    public RvMyCourseAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            module = bundle.getInt("module");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2131493117, container, false);
    }

    @Override
    public void initView(View view) {
        crlRefresh.setOnRefreshListener(this);
        adapter = new RvMyCourseAdapter(context, courses);
        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvCourse.setLayoutManager(llm);
        rvCourse.setAdapter(adapter);
    }

    public boolean loaded = false;
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the page becomes visible with loaded still false, data is requested;
        // every other case, including the page being hidden, only dismisses the loading indicator.
        if (!loaded && isVisibleToUser) {
            loadData();
        } else {
            hideLoading();
        }
    }

    @Override
    public void loadData() {
        // Visibility can change before the view exists; returning here leaves loaded false, so the
        // next visible call loads instead.
        if (rootView == null || !getUserVisibleHint()) {
            return;
        }
        // Reset before the request so that a failed load is retried the next time the page becomes
        // visible.
        loaded = false;
        showLoading("努力加载中...");
        api.getMyChapter(4, module, "android")
                .enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                        MyChapterBean bean = response.getData();
                        courses = bean.getCourse();
                        adapter.setData(courses);
                        // With zero items the blank layout is shown in place of the list.
                        layoutBlank.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        loaded = true;
                        hideLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });
    }

    @Override
    public void initListener() {

    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * super.setUserVisibleHint(true) runs before loadData's visibility check, so that check passes
     * whenever the root view exists.
     */
    public void forceReload() {
        this.loaded = false;
        setUserVisibleHint(true);
    }

    /**
     * Unlike loadData, this shows no loading dialog and ends the refresh animation on both success
     * and error.
     */
    @Override
    public void onRefresh() {
        api.getMyChapter(4, module, "android")
                .enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                        MyChapterBean bean = response.getData();
                        courses = bean.getCourse();
                        adapter.setData(courses);
                        layoutBlank.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        loaded = true;
                        crlRefresh.refreshComplete();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        crlRefresh.refreshComplete();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this result code forces a reload, whatever the requestCode; the super call runs
        // afterwards in either case.
        if (resultCode == 5030) {
            loaded = false;
            setUserVisibleHint(true);
        }
        super.onActivityResult(requestCode,resultCode,data);
    }
}
