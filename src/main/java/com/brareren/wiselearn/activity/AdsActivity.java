/*
 * Shows a vertical list of ads fetched from the server and opens a tapped ad's link in
 * WebDisActivity. The base activity is relied on to call getLayoutId, initViews, setListeners and
 * loadData. initViews hands the shared ads list to the adapter, and loadData later fills that
 * list, so the adapter must exist before the response arrives. A loading indicator covers the
 * request and is hidden on both success and error.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvAdsAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AdsData;
import com.brareren.wiselearn.callback.HttpCallback;

import listener.ItemTouchListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AdsActivity extends BaseActivity {
    /**
     * Backing list, shared by reference with RvAdsAdapter. It is only appended to and then the
     * adapter is notified, so list indices match adapter positions.
     */
    public List<AdsData.DataBean> ads = new ArrayList<>();
    public RvAdsAdapter adapter;

    @BindView(R.id.rv_ads)
    public RecyclerView rvAds;
    @BindView(R.id.tv_no_ads)
    public TextView tvNoAds;
    @BindView(R.id.rl_no_ads)
    public RelativeLayout rlNoAds;
    @BindView(R.id.activity_ads)
    public FrameLayout activityAds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ads;
    }

    @Override
    public void initViews() {

        rvAds.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new RvAdsAdapter(context, ads);
        rvAds.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        rvAds.addOnItemTouchListener(new ItemTouchListener(rvAds) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes straight into ads because the adapter was built on
                // this same list.
                int position = vh.getAdapterPosition();
                AdsData.DataBean dataBean = ads.get(position);
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                // The link is passed under the "jump_url" key, the same key
                // ArtcleConsultationActivity uses when it opens WebDisActivity.
                bundle.putString("jump_url", dataBean.getLinkurl());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    @Override
    public void loadData() {
        showLoading("正在加载...");
        apiService.getAdsData().enqueue(new HttpCallback<BaseResponse<List<AdsData.DataBean>>>() {
            @Override
            public void onError(int code, String err) {
                hideLoading();
                Toast.makeText(AdsActivity.this, err, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<AdsData.DataBean>>> call, BaseResponse<List<AdsData.DataBean>> response) {
                // A null or empty data list shows the empty-state layout.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    rlNoAds.setVisibility(View.GONE);
                    // Results are appended to what the list already holds. The list starts empty,
                    // so a single load shows exactly the returned ads.
                    ads.addAll(response.getData());
                    // 刷新Adapter
                    adapter.notifyDataSetChanged();
                } else {
                    rlNoAds.setVisibility(View.VISIBLE);
                }

                hideLoading();
            }
        });
    }

}
