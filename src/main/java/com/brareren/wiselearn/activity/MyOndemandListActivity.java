/*
 * Loads the purchased on-demand videos once, in initData, behind a loading dialog, and passes the
 * returned list to the adapter. tvEmpty stands in for the list whenever the adapter has no rows.
 */
package com.brareren.wiselearn.activity;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.OndemandVideoListAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.OndemadVideoBean;
import com.brareren.wiselearn.callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 我的点播: the videos bought on demand, each with its expiry time. Opened after an on-demand
 * purchase (ConfirmOrderActivity, WebDisActivity).
 */
public class MyOndemandListActivity extends BaseActivity {

    public ListView lvOndemand;
    public TextView tvEmpty;
    public OndemandVideoListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ondemand_list;
    }

    @Override
    public void initView() {
        lvOndemand = findViewById(R.id.lv_ondemand);
        tvEmpty = findViewById(R.id.tv_empty);
        // The adapter starts without data; rows appear only after setVideos.
        adapter = new OndemandVideoListAdapter(context, null);
        lvOndemand.setAdapter(adapter);
        // The empty view is what the list shows until data arrives, and after an error, since the
        // list then has no rows.
        lvOndemand.setEmptyView(tvEmpty);
    }

    @Override
    public void initData() {
        showLoading("正在加载中...");
        apiService.getOndemandVideoListData().enqueue(new HttpCallback<BaseResponse<List<OndemadVideoBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OndemadVideoBean>>> call, BaseResponse<List<OndemadVideoBean>> response) {
                hideLoading();
                adapter.setVideos(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                // The dialog is hidden on both paths. On error the list keeps its empty state and
                // only a toast reports the message.
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
