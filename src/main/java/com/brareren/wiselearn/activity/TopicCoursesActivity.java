/*
 * Lists topic course packages for the user's school level and opens a detail screen when one is
 * tapped. initView builds the adapter over the packages field, and loadData fetches the list and
 * hands the same list to both the field and the adapter. The click listener indexes packages by
 * adapter position, so the field and the adapter's data must always be replaced together.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RecycleTopicCoursesAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PagckageBean;
import com.brareren.wiselearn.callback.HttpCallback;

import listener.ItemTouchListener;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TopicCoursesActivity extends BaseActivity {

    public RecyclerView rvTopicCourses;

    /**
     * Starts empty so the adapter built in initView has a list before the request returns;
     * onSuccess replaces it rather than filling it.
     */
    public List<PagckageBean> packages = new ArrayList<>();

    public RecycleTopicCoursesAdapter adapter;

    @Override
    public void initListener() {
        rvTopicCourses.addOnItemTouchListener(new ItemTouchListener(rvTopicCourses) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position is used as an index into packages, which only works while
                // packages is the same list last given to the adapter.
                int position = vh.getAdapterPosition();
                PagckageBean pagckageBean = packages.get(position);
                Intent intent = new Intent(context, TopicCourseDetailActivity.class);
                // The detail screen receives the package id under the "id" extra key.
                intent.putExtra("id", pagckageBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setColor(TopicCoursesActivity.this, -1);
        return R.layout.activity_topic_courses;
    }

    @Override
    public void loadData() {
        SharedPreferences preferences = getSharedPreferences("token", Context.MODE_PRIVATE);
        // A missing entry gives level 0, and the request is still sent with that value.
        int school_level = preferences.getInt("school_level", 0);
        apiService.getTopicCourses(school_level).enqueue(new HttpCallback<BaseResponse<List<PagckageBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<PagckageBean>>> call, BaseResponse<List<PagckageBean>> response) {
                List<PagckageBean> data = response.getData();
                // The field and the adapter get the same response list, keeping tap positions
                // aligned; onError does nothing, so a failed request leaves the current list on
                // screen.
                packages = data;
                adapter.updateData(data);
            }

            @Override
            public void onError(int code, String error) {

            }

        });
    }

    @Override
    public void initView() {
        adapter = new RecycleTopicCoursesAdapter(context, packages);
        rvTopicCourses.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvTopicCourses.setAdapter(adapter);
    }

}
