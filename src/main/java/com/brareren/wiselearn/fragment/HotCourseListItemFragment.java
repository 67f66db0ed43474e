/*
 * Inflates fragment_hotcourse_list_item and has rvHotCourse bound, but initData and initView are
 * empty, so this code gives the RecyclerView no adapter.
 */
package com.brareren.wiselearn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brareren.wiselearn.R;

import base.BaseFragment;

public class HotCourseListItemFragment extends BaseFragment {


    @BindView(R.id.rv_hotCourse)
    public RecyclerView rvHotCourse;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotcourse_list_item, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }
}
