/*
 * Loads the list of meditation items from the server and shows it in a two-column grid, opening a
 * details screen when an item is tapped. loadData reads the saved token from the "SP" preferences
 * and sends an asynchronous request. The callback then builds a fresh adapter over the returned
 * list. Pull-to-refresh reaches the same loadData through onRefresh, which initViews registers.
 * The public view fields are assigned by MeditaterelaxActivity_ViewBinding.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.bean.NewHostMeditatereBean;
import com.brareren.wiselearn.view.IconTextView;

import app.adapter.MeditateAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @decribe: 静心冥想
 */
public class MeditaterelaxActivity extends BaseActivity
        implements CanRefreshLayout.OnRefreshListener {

    public IconTextView itv_back;
    public TextView tv_title;
    public RecyclerView activity_meditaterelax_recycler;
    public CanRefreshLayout crlRefresh;
    public CjktRefreshView canRefreshHeader;
    public NestedScrollView canContentView;
    public String token;
    public MeditateAdapter adapter;
    /**
     * Holds the list from the last successful response; the click listener indexes it by adapter
     * position, so it must be the same list the adapter shows.
     */
    public List<NewHostMeditatereBean.DataEntity> dataList ;

    @Override
    public int getLayoutId() {
        return 2131492955;
    }

    @Override
    public void setListeners() {
        itv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        SharedPreferences preferences = getSharedPreferences("SP", Context.MODE_PRIVATE);
        // A missing token comes back as the empty string, which is still sent with the request.
        token = preferences.getString("token","");
        if (token != null){
            apiService.getNewHostMeditatere(token)
                    .enqueue(new Callback<NewHostMeditatereBean>() {
                        @Override
                        public void onResponse(Call<NewHostMeditatereBean> call, Response<NewHostMeditatereBean> response) {
                            // Hides the indicator that showLoading turned on; it runs for every
                            // response, including those with no body.
                            hideLoading();
                            NewHostMeditatereBean mBeanList =response.body();
                            // A null body, such as from an error status, leaves the grid and the
                            // old list unchanged.
                            if (mBeanList == null) {
                                return;
                            }
                            dataList = mBeanList.getData();
                            // Each successful load builds a new adapter and layout manager,
                            // replacing the previous ones instead of updating them.
                            adapter = new MeditateAdapter(dataList,MeditaterelaxActivity.this);
                            activity_meditaterelax_recycler.setAdapter(adapter);
                            activity_meditaterelax_recycler.setLayoutManager(new GridLayoutManager(MeditaterelaxActivity.this,2));
                            // item的点击监听
                            adapter.setListener(new MeditateAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    dataList.get(position).getId();

                                    Intent intent = new Intent( MeditaterelaxActivity.this, MeditaterelaxDetailsActivity.class);
                                    intent.putExtra("token",token);
                                    // The id is sent as a string; MeditaterelaxDetailsActivity
                                    // parses it back with Integer.parseInt, so it must stay
                                    // numeric.
                                    intent.putExtra("id",dataList.get(position).getId()+"");
                                    intent.putExtra("pic",dataList.get(position).getPic_url());
                                    intent.putExtra("title",dataList.get(position).getTitle());
                                    MeditaterelaxActivity.this.startActivity( intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<NewHostMeditatereBean> call, Throwable t) {
                            // On a network failure the indicator is cleared and nothing else is
                            // shown.
                            hideLoading();
                        }
                    });
            // enqueue returns at once, so the loading view appears here before any callback, and
            // the refresh header is closed now rather than when the data arrives.
            showLoading();
            crlRefresh.refreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Each pull repeats the full request and rebuilds the grid.
        loadData();
    }
    @Override
    public void initViews() {
        crlRefresh.setRefreshBackgroundColor(Color.WHITE);
        // This activity implements the refresh callback, so onRefresh() runs on each pull.
        crlRefresh.setOnRefreshListener(this);
        tv_title.setText("心灵冥想");
    }
}
