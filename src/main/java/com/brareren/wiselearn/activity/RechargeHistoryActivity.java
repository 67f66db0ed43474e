/*
 * Shows the recharge history as a paged list with pull to refresh, load more, and a period filter
 * in a popup. initView builds the list, adapter and popup, and initData loads page 1 for "all".
 * The filter, refresh and load-more paths all go through requestRecords, which asks for 20 records
 * per page and appends them to records. A sequence number lets only the latest request change the
 * screen. pageIndex is stepped back when a later page fails or comes back empty.
 */
package com.brareren.wiselearn.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.RecharHistoryBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import app.adapter.RechargeHistoryAdapter;
import app.adapter.StringListAdapter;

public class RechargeHistoryActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener{

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.canRefreshHeader)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.lv_rechare)
    public ListView lvRechare;
    @BindView(R.id.canRefreshFooter)
    public RotateRefreshView canRefreshFooter;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    /**
     * Shared with the adapter and changed only in place, so each clear or add is followed by
     * notifyDataSetChanged.
     */
    public List<RecharHistoryBean.LogsBean> records;
    public RechargeHistoryAdapter adapter;
    /**
     * One-based. onLoadMore raises it before requesting, and failed or empty later pages lower it
     * again.
     */
    public int pageIndex = 1;
    public PopupWindow filterPopup;
    public String[] filterOptions;
    /**
     * Holds the last period chosen in the filter; refresh and load-more reuse it. Its initial
     * "all" matches the request made by initData.
     */
    private String currentPeriod = "all";
    /**
     * Raised once per request. A reply is applied only if its captured number still equals this
     * value: choosing "today" (3) then "week" (4) makes a late "today" reply compare 3 with 4 and
     * be dropped.
     */
    private int requestSeq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    @Override
    public void initData() {
        showLoading("正在加载中...");
        requestRecords(pageIndex,"all");
    }

    @Override
    public void initListener() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.showAsDropDown(topbar.getTv_right());
            }
        });
    }

    @Override
    public void initView() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);

        records = new ArrayList<>();
        adapter = new RechargeHistoryAdapter(this, records);
        lvRechare.setAdapter(adapter);

        initFilterPopup();

    }

    public final void initFilterPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_filter_layout, null);
        ListView lv_popFilter = contentView.findViewById(R.id.lv_popFilter);
        filterOptions = getResources().getStringArray(R.array.filterOptions);
        StringListAdapter filterAdapter = new StringListAdapter(this,filterOptions);
        lv_popFilter.setAdapter(filterAdapter);
        lv_popFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 4 map to "all", "today", "week", "month" and "halfyear". Any
                // other position only updates the label and the selection.
                filterAdapter.setSelectedIndex(position);
                topbar.setRightText(filterOptions[position]);
                filterPopup.dismiss();

                switch (position){
                    case 0:
                        pageIndex=1;
                        showLoading("正在加载中...");
                        loadRecords(pageIndex,"all");
                        break;
                    case 1:
                        pageIndex=1;
                        showLoading("正在加载中...");
                        loadRecords(pageIndex,"today");
                        break;
                    case 2:
                        pageIndex=1;
                        showLoading("正在加载中...");
                        loadRecords(pageIndex,"week");
                        break;
                    case 3:
                        pageIndex=1;
                        showLoading("正在加载中...");
                        loadRecords(pageIndex,"month");
                        break;
                    case 4:
                        pageIndex=1;
                        showLoading("正在加载中...");
                        loadRecords(pageIndex,"halfyear");
                        break;
                }

            }
        });

        // Focusable, with a fully transparent background drawable set, so that a touch outside the
        // popup dismisses it.
        filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

    }

    // 切换筛选条件时先清空旧记录再重新请求
    private void loadRecords(int pageIndex,String period) {
        // Stored before requesting, so a later load-more or refresh asks for this same period.
        currentPeriod = period;
        records.clear();
        adapter.notifyDataSetChanged();
        requestRecords(pageIndex,period);
    }

    public final void requestRecords(int pageIndex,String period) {


        final int seq = ++requestSeq;
        apiService.getRecharHistoryInfo(pageIndex, 20,period).enqueue(new HttpCallback<BaseResponse<RecharHistoryBean>>() {
            @Override
            public void onError(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // The parameter shadows the field, so the field is named explicitly. If load-more
                // to page 3 fails, pageIndex returns to 2 and the next load-more asks for page 3
                // again.
                if (pageIndex > 1) {
                    RechargeHistoryActivity.this.pageIndex = pageIndex - 1;
                }
                // Both are closed because the request may have come from either gesture, or from
                // neither.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<RecharHistoryBean>> call, BaseResponse<RecharHistoryBean> response) {

                if (seq != requestSeq) {
                    return;
                }
                List<RecharHistoryBean.LogsBean> logs = response.getData().getLogs();

                if (logs == null || logs.size() == 0) {
                    // An empty first page shows the blank layout. Every caller that starts at page
                    // 1 begins with an empty list, so nothing stale remains above it.
                    if (pageIndex == 1) {
                        //没有充值记录
                        layoutBlank.setVisibility(View.VISIBLE);

                    } else {
                        // An empty later page undoes the increment from onLoadMore, so the next
                        // attempt asks for the same page.
                        RechargeHistoryActivity.this.pageIndex = pageIndex - 1;
                        Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    layoutBlank.setVisibility(View.GONE);
                    records.addAll(logs);
                    adapter.notifyDataSetChanged();
                }

                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideLoading();
            }
        });
    }


    @Override
    public void onLoadMore() {
        pageIndex++;
        requestRecords(pageIndex,currentPeriod);
    }

    @Override
    public void onRefresh() {
        // The adapter is notified right after clearing so the list stays in step with its data.
        // The request uses the currently selected period.
        pageIndex = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        requestRecords(pageIndex,currentPeriod);
    }

    @Override
    public void onPause() {
        // Ends the analytics page visit under the same name that onResume starts.
        MobclickAgent.onPageEnd("充值历史页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("充值历史页面");
        super.onResume();
    }
}
