/*
 * Shows the user's video watch history as a paged list with pull-down refresh and pull-up loading.
 * loadVideoHistory requests the page in pageNum; on success it appends the returned items to
 * videoList and the adapter, replacing the adapter items for page 1. onRefresh and onLoadMore move
 * pageNum before each request. refreshGeneration marks requests sent before the latest refresh so
 * that their late responses are dropped. Tapping a row opens VideoDetailActivity with that entry's
 * cid and id.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvVideoHistoryAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.VideoHistoryData;
import com.brareren.wiselearn.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import listener.ItemTouchListener;

public class VideoHistoryActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    public CanRefreshLayout crlRefresh;
    public RecyclerView rvVideoHistory;
    public LinearLayoutManager layoutManager;
    public FrameLayout flNoRecord;
    /**
     * Must stay in the same order as the adapter's rows, because a tap reads the entry at the
     * row's adapter position from this list.
     */
    public List<VideoHistoryData> videoList = new ArrayList<>();
    public RvVideoHistoryAdapter adapter;
    /**
     * Page number of the latest request. It starts at 1, is moved before each request, and is
     * rolled back when a later page fails.
     */
    public int pageNum = 1;
    /** Incremented on each pull-down, so responses to requests sent before it can be told apart. */
    private int refreshGeneration = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_history;
    }

    @Override
    public void initListener() {
        rvVideoHistory.addOnItemTouchListener(new ItemTouchListener(rvVideoHistory) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                int adapterPosition = viewHolder.getAdapterPosition();
                VideoHistoryData videoHistoryData = videoList.get(adapterPosition);

                Intent intent = new Intent(context, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", videoHistoryData.getCid());
                bundle.putString("vid", videoHistoryData.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        loadVideoHistory();
    }

    @Override
    public void initView() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);

        adapter = new RvVideoHistoryAdapter(context, videoList);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvVideoHistory.setAdapter(adapter);
        rvVideoHistory.setLayoutManager(layoutManager);

    }

    public final void loadVideoHistory() {
        // The page and generation are captured when the request is sent. The callbacks run later,
        // by which time pageNum or refreshGeneration may have changed.
        final int requestPage = pageNum;
        final int requestGeneration = refreshGeneration;
        apiService.getVideoHistory(4, pageNum).enqueue(new HttpCallback<BaseResponse<List<VideoHistoryData>>>() {
            // Example: page 2 fails while no refresh has happened, so pageNum goes from 2 back to
            // 1 and the next pull-up asks for page 2 again. A failed page 1 leaves pageNum at 1.
            @Override
            public void onError(int code, String msg) {
                // A failed later page rolls pageNum back, unless a pull-down has reset it since.
                if (requestGeneration == refreshGeneration && requestPage > 1) pageNum = requestPage - 1;
                // These two calls match the ones at the end of onSuccess. Keep both paths ending
                // with the same pair.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<VideoHistoryData>>> call, BaseResponse<List<VideoHistoryData>> response) {
                // Example: a page 3 load-more is pending when the user pulls down, so the
                // generation goes from 0 to 1. The page 3 reply still carries 0, so it only stops
                // the load-more indicator and adds nothing, leaving refreshComplete to the newer
                // request.
                if (requestGeneration != refreshGeneration) {
                    crlRefresh.loadMoreComplete();
                    return;
                }
                List<VideoHistoryData> courseList = response.getData();
                // A null or empty list on page 1 shows the no-record view. On a later page it only
                // shows a no-more-data toast and leaves pageNum at the empty page.
                if (courseList != null && courseList.size() > 0) {
                    videoList.addAll(courseList);
                    flNoRecord.setVisibility(View.GONE);

                    if (requestPage == 1) {
                        adapter.resetItems(courseList);
                    } else {
                        adapter.addAll(courseList);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    if (requestPage != 1) {
                        Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        flNoRecord.setVisibility(View.VISIBLE);
                    }
                }
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
            }
        });
    }


    // 下拉刷新：重新加载第一页
    @Override
    public void onRefresh() {
        // The order matters here. The page and generation change before loadVideoHistory captures
        // them, and the list and adapter are emptied first so the page 1 reply starts from no
        // rows.
        pageNum = 1;
        refreshGeneration++;
        videoList.clear();
        adapter.resetItems(new ArrayList<VideoHistoryData>());
        loadVideoHistory();
    }

    // 上拉加载：加载下一页
    @Override
    public void onLoadMore() {
        // pageNum is advanced first because loadVideoHistory reads it when building the request.
        pageNum += 1;
        loadVideoHistory();
    }

}
