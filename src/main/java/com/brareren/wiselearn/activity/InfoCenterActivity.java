/*
 * Lists news items in a RecyclerView with pull-to-refresh and load-more, fetching ten items per
 * page from publish channel 4 through apiService. Page 1 replaces the list and later pages are
 * appended. The page field records the last page the server reported, so load-more can ask for the
 * next one, up to page 10. Tapping a row opens WebDisActivity with that item's link, title,
 * description and image.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.InfoListAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.NewsDataBean;
import com.brareren.wiselearn.callback.HttpCallback;

import listener.ItemTouchListener;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Call;

public class InfoCenterActivity extends BaseActivity implements
        CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    @BindView(R.id.rv_info_center)
    RecyclerView rvInfoCenter;
    @BindView(R.id.can_refresh_header)
    CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer)
    RotateRefreshView canRefreshFooter;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.activity_info_center)
    LinearLayout activityInfoCenter;
    /**
     * The click handler reads this list by adapter position, so it has to stay in the same order
     * as the adapter's rows. loadNews keeps the two in step by changing both together.
     */
    private List<NewsDataBean.DataBean> dataList;
    private InfoListAdapter infoAdapter;

    /**
     * Last page number the server returned. It is 0 until the first non-empty page arrives.
     */
    private int page;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_info_center;
    }

    @Override
    public void initListener() {
        rvInfoCenter.addOnItemTouchListener(new ItemTouchListener(rvInfoCenter) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The row's adapter position indexes dataList directly.
                NewsDataBean.DataBean s = dataList.get(vh.getAdapterPosition());
                Intent intent = new Intent(mContext, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", s.getLink());
                bundle.putString("title", s.getTitle());
                bundle.putString("description", s.getDescription());
                bundle.putString("image_url", s.getImage());
                bundle.putString("jump_type", "info_type");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // loadNews hides this indicator on both success and error.
        showLoading("加载中...");
        loadNews(1);
    }

    @Override
    public void initView() {
        dataList = new ArrayList<>();
        infoAdapter = new InfoListAdapter(mContext, dataList);
        rvInfoCenter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInfoCenter.setItemAnimator(new DefaultItemAnimator());
        rvInfoCenter.setAdapter(infoAdapter);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
    }

    private void loadNews(int current_page) {
        // Channel 4 and a page size of 10 are fixed; only the page number changes.
        int publish_channel = 4;
        apiService.getNewsData(publish_channel, 10, current_page).enqueue(new HttpCallback<BaseResponse<NewsDataBean>>() {
            @Override
            public void onError(int code, String msg) {
                // The request may have been started by a refresh or by a load-more, so both
                // completion calls are made to stop whichever indicator is running.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<NewsDataBean>> call, BaseResponse<NewsDataBean> response) {
                NewsDataBean newsDataBean = response.getData();
                List<NewsDataBean.DataBean> newsDataBeans = newsDataBean.getData();
                // A null or empty page leaves both the list and page unchanged.
                if (newsDataBeans != null && newsDataBeans.size() != 0) {
                    if (current_page == 1) {
                        // On page 1 the field is pointed at the new list, so click lookups match
                        // the adapter's new rows.
                        dataList = newsDataBeans;
                        infoAdapter.setData(newsDataBeans);
                    } else {
                        dataList.addAll(newsDataBeans);
                        infoAdapter.addData(newsDataBeans);
                    }
                    // page follows the server's current_page, not the number that was requested.
                    page = newsDataBean.getCurrent_page();
                }
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        loadNews(1);
    }

    @Override
    public void onLoadMore() {
        // While page is 9 or less, the next page is loaded, so the last page fetched is 10 (up to
        // 100 items). At 10 or more, the footer is closed and a "no more" toast appears. If no
        // page has arrived yet, page is 0 and this reloads page 1, which replaces the list.
        if (page <= 9) {
            loadNews(page + 1);
        } else {
            crlRefresh.loadMoreComplete();
            Toast.makeText(this, "已无更多", Toast.LENGTH_SHORT).show();
        }
    }
}
