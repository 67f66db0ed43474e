/*
 * Shows a pull-to-refresh list of free videos from the host-data request and opens a full-screen
 * player when an item is tapped. FreeVideoActivity_ViewBinding fills the three view fields, and
 * initView connects the refresh layout and the RecyclerView to an adapter built over frees. When a
 * load succeeds, loadData's callback puts the returned list into both frees and the adapter.
 * Clicks index frees by adapter position, so frees must stay the list the adapter shows. The
 * network type and a saved preference decide whether the player starts at once or a dialog appears
 * instead.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ItemTouchListener;

import app.config.NetworkUtil;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.adapter.RvFreeVideoAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.HostDataBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;

import prefs.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FreeVideoActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    public CanRefreshLayout crlRefresh;
    public RecyclerView rvFreeVideo;
    public FrameLayout flNoRecord;

    public LinearLayoutManager layoutManager;
    public RvFreeVideoAdapter adapter;
    /**
     * Backing list for the adapter; a successful load replaces it rather than appending to it, and
     * onRefresh clears it.
     */
    public List<HostDataBean.FreesBean> frees = new ArrayList<>();

    /**
     * Starts at 1; onRefresh resets it and onLoadMore increments it before each reload.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return 2131492935;
    }

    @Override
    public void initData() {
        loadData();

    }

    @Override
    public void initView() {

        // The activity handles both pull-down refresh and pull-up load-more, and loadData's
        // callbacks end either gesture by calling refreshComplete.
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter = new RvFreeVideoAdapter(context, frees);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvFreeVideo.setAdapter(adapter);
        rvFreeVideo.setLayoutManager(layoutManager);
    }

    @Override
    public void setListeners() {

        rvFreeVideo.addOnItemTouchListener(new ItemTouchListener(rvFreeVideo) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                // The adapter position can be NO_POSITION while the list is being rebuilt, for
                // example just after onRefresh empties it; indexing frees then would throw, so the
                // tap is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent intent = new Intent(context, VideoFullActivity.class);
                Bundle bundle = new Bundle();
                // Passes the tapped item's pl_id, id, title and img under these four bundle keys.
                bundle.putString("pl_id", frees.get(position).getPl_id());
                bundle.putString("shareId", frees.get(position).getId());
                bundle.putString("title", frees.get(position).getTitle());
                bundle.putString("picUrl", frees.get(position).getImg());
                intent.putExtras(bundle);
                int status = NetworkUtil.getNetworkType(context);
                boolean is_card = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");
                // Type -1 shows a toast and opens nothing, type 1 opens the player directly, and
                // every other type falls through to default.
                switch (status) {
                    case -1:
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        startActivity(intent);
                        break;

                    default:
                        //开启流量播放
                        if (is_card) {
                            startActivity(intent);
                            Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                        } else {
                            // Without the saved CARD_NET_SWITCH flag the player is not started;
                            // the dialog's positive button opens SettingActivity and dismisses the
                            // dialog.
                            MyDailogBuilder builder = new MyDailogBuilder(context);
                            builder.setTitle("提示");
                            builder.setMessage("当前无wifi，是否允许用流量播放");
                            builder.showCancelButton();
                            builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            builder.create();
                            builder.show();
                        }

                }

            }
        });
    }

    /**
     * Requests host data and puts its free-video list on screen; both callbacks hide the loading
     * indicator and call refreshComplete, so a pull gesture does not stay spinning after a
     * failure.
     */
    public final void loadData() {
        // 获取首页信息
        Call<BaseResponse<HostDataBean>> call = ProfileApi.getHostDataInfo(4);
        call.enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {
            @Override
            public void onError(int code, String message) {
                // crlRefresh.refreshComplete() is called on both the error and success paths, each time together
                // with hideLoading.
                crlRefresh.refreshComplete();
                hideLoading();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {
                HostDataBean bean = response.getData();
                // A null data object or a null list leaves frees and the adapter unchanged; right
                // after onRefresh, for example, the list then simply stays empty.
                if (bean != null) {
                    List<HostDataBean.FreesBean> list = bean.getFrees();
                    // 适配数据
                    if (list != null) {
                        frees = list;
                        adapter.setData(frees);
                    }
                }
                hideLoading();
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Empties both the list and the adapter before reloading, so the old rows disappear at
        // once; if the reload fails, the list stays empty.
        pageIndex = 1;
        frees.clear();
        adapter.setData(frees);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // loadData's success path replaces frees instead of appending, so after a load-more the
        // screen shows exactly the list the server returned.
        pageIndex++;
        loadData();
    }
}
