/*
 * Shows a vertical list of packages fetched from the server, with a header row whose image opens
 * the customized-package screen. The matching ViewBinding class binds the layout from createView
 * into rvPackageList. initView then builds the adapter over the packages list and attaches the
 * header, initListener wires the header image, and initData requests the list and replaces the
 * adapter's items when it arrives. A static instance lets callers reuse a single fragment.
 */
package com.brareren.wiselearn.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.CustomizedPackageActivity;
import com.brareren.wiselearn.adapter.RvPackagelistAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PagckageBean;
import com.brareren.wiselearn.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import app.config.DensityUtil;
import app.config.DividerItemDecoration;

public class PackageListFragment extends BaseFragment {


    public RecyclerView rvPackageList;
    public List<PagckageBean> packages = new ArrayList<>();
    public RvPackagelistAdapter adapter;
    /**
     * Holds the fragment handed out by getInstance; it is created on the first call and returned
     * unchanged on every later call.
     */
    public static PackageListFragment instance = null;
    public ImageView ivCustomize;

    public static RvPackagelistAdapter getAdapter(PackageListFragment fragment) {
        return fragment.adapter;
    }

    public static PackageListFragment getInstance() {
        if (instance == null) {
            instance = new PackageListFragment();
        }
        return instance;
    }


    @Override
    public void initListener() {
        // ivCustomize is assigned only in initView, so this must run after initView or it throws a
        // NullPointerException.
        ivCustomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomizedPackageActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        // The loading indicator is hidden on both paths: after the error toast, or after the items
        // are reset.
        showLoading("正在加载中...");
        apiService.getPackageListData().enqueue(new HttpCallback<BaseResponse<List<PagckageBean>>>() {

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<PagckageBean>>> call, BaseResponse<List<PagckageBean>> response) {
                // The field is replaced by the response's list rather than filled in place, and
                // resetItems gives the adapter that new list.
                packages = response.getData();
                adapter.resetItems(packages);
                hideLoading();
            }
        });
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_package_list, null);
    }

    @Override
    public void initView(View view) {

        adapter = new RvPackagelistAdapter(context, packages);
        // The header is inflated separately and handed to the adapter, so its views are found here
        // and not through the fragment binding.
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_package_list_header, null);
        ivCustomize = headerView.findViewById(R.id.iv_customize);
        adapter.setHeaderView(headerView);
        rvPackageList.setAdapter(adapter);
        rvPackageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPackageList.addItemDecoration(new DividerItemDecoration(context, 1, DensityUtil.dp2px(context, 0.5f), Color.parseColor("#E5E5E5"), true));
    }
}
