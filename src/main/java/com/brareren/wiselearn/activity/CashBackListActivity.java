/*
 * Shows a paged list of cash-back records fetched from mApiService and offers a customer-service
 * dialog. Pull-to-refresh and load-more on crlRefresh both go through loadCashBackList, and the
 * page field they share decides which page is requested. A boolean argument tells the single
 * response callback whether to replace the list or append to it. The callback also switches
 * between the list and a blank image and text. The dialog is built lazily once and cached in the
 * dialog field; its buttons copy an ID to the clipboard or launch one of two external chat apps.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvCashBackListAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CashBackListBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;

import app.config.DensityUtil;
import app.config.PackageUtil;
import app.config.DividerItemDecoration;

import prefs.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 返现明细界面
 */
public class CashBackListActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    /**
     * These view fields are filled in by CashBackListActivity_ViewBinding, which assigns them
     * directly, so they stay null until that binding has run.
     */
    public ImageView ivBack;               // 关闭界面的按钮
    public ImageView ivCustomService;      // 咨询客服按钮
    public TextView tvNoMore;              // 没有更多数据提示 TextView
    public CjktRefreshView canRefreshHeader;           // 头部的刷新圆球
    public RecyclerView rvCashBackList;    // 显示返现明细的 RecyclerView
    public RotateRefreshView canRefreshFooter;         // 底部的旋转刷新控件
    public CanRefreshLayout crlRefresh;    // 刷新控件
    public ImageView ivBlank;  // 空白显示的图片
    public TextView tvBlank;    // 空白显示的文字

    /**
     * Page number sent with every request. onRefresh resets it to 1 and onLoadMore increments it
     * before asking, so a refresh followed by two load-mores requests page 1, then page 2, then
     * page 3.
     */
    public int page = 1;       // 刷新当前页码
    /**
     * Handed to the adapter once in initView; later changes in loadCashBackList go through
     * adapter.setData and adapter.addData, not through this field.
     */
    public List<CashBackListBean.ListBean> list;   // 显示数据的 List
    public RvCashBackListAdapter adapter;    // RecyclerView 的 Adapter

    /**
     * Built on the first showWeChatDialog call and reused afterwards; every listener inside the
     * dialog dismisses this same instance.
     */
    public AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_back_list;
    }

    @Override
    public void initData() {
        // 请求数据
        loadCashBackList(false);
    }

    @Override
    public void initView() {
        // 设置监听事件
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);

        // 初始化数据
        list = new ArrayList<>();
        // The response callbacks in loadCashBackList dereference adapter, so it must exist before
        // any response from initData's request is handled.
        adapter = new RvCashBackListAdapter(mContext, list);
        // 设置 RecyclerView 的布局管理器
        rvCashBackList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // 设置分隔线
        rvCashBackList.addItemDecoration(new DividerItemDecoration(mContext, 1, DensityUtil.dip2px(mContext, 1), Color.parseColor("#F2F2F2")));
        // 设置适配器
        rvCashBackList.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        // 关闭当前界面的按钮事件
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashBackListActivity.this.finish();
            }
        });

        // 咨询客服的点击事件
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示微信客服的Dialog
                showWeChatDialog();
            }
        });
    }

    /**
     * Only the first call inflates and wires the layout; later calls just show the cached dialog,
     * so the ID text and listeners stay as they were at that first build.
     */
    public final void showWeChatDialog() {
        if (dialog == null) {
            // 构造布局并进行控件的获取
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wechat_qq, null, false);
            ImageView ivBack = view.findViewById(R.id.ivClose);
            TextView tvWeChat = view.findViewById(R.id.tvWeChat);
            String wx_id;
            // A stored value of "0" selects the fallback literal instead. The preference is read
            // twice, once for the test and once for the value.
            if (!PrefsUtil.getString(mContext, "wx_id").equals("0")) {
                wx_id = PrefsUtil.getString(mContext, "wx_id");
            }else {
                wx_id = "13800000000";
            }
            tvWeChat.setText("微信号：" + wx_id);
            TextView tvCopyWeChat = view.findViewById(R.id.tvCopyWeChat);
            // setFlags replaces the paint's whole flag set, so anti-aliasing has to be passed
            // again next to the underline flag.
            tvCopyWeChat.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            TextView tvQQ = view.findViewById(R.id.tvQQ);
            tvQQ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // 添加点击事件
            // 【关闭】按钮点击事件
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // 【复制微信号】按钮点击事件
            final String finalWx_id = wx_id;
            tvCopyWeChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 复制微信号到剪贴板
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The captured copy of the ID chosen above is what gets copied, and it never
                    // changes after the first build.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", finalWx_id));
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                    // 启动微信应用
                    try {
                        // The launch names an explicit component. When that package is absent,
                        // startActivity throws ActivityNotFoundException, which the catch turns
                        // into a toast. The dialog is then dismissed either way.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mContext, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                    }
                    // 关闭对话框
                    dialog.dismiss();
                }
            });

            // 【QQ】按钮点击事件
            tvQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either of the two listed package names counts as installed. The toast shows
                    // only when both are missing, and the dialog is dismissed in both branches.
                    if (!PackageUtil.isAppInstalled(mContext, "com.tencent.mobileqq") &&
                            !PackageUtil.isAppInstalled(mContext, "com.tencent.tim")) {
                        Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }else {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                                ("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                    }
                    // 关闭对话框
                    dialog.dismiss();
                }
            });

            // 构造Dialog
            MyDailogBuilder b = new MyDailogBuilder(mContext);
            b.setView(view, true);
            b.setWidthRatio(0.86f);
            b.setCancelable(false);
            b.build();
            // The dialog returned by show() is the one cached for later calls.
            dialog = b.show();
        }else {
            dialog.show();
        }
    }

    /**
     * 请求返现明细数据
     */
    public final void loadCashBackList(final boolean flag) {
        // 发起请求
        mApiService.getCashBackListInfo(page).enqueue(new HttpCallback<BaseResponse<CashBackListBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CashBackListBean>> call, BaseResponse<CashBackListBean> response) {
                // flag true means a load-more page whose items are appended; false means a
                // first-page load that replaces the list and decides between the list and the
                // blank view.
                CashBackListBean data = response.getData();
                List<CashBackListBean.ListBean> l = data.getList();
                // An empty or null list in append mode only reveals tvNoMore; existing rows are
                // kept.
                if (flag) {
                    // 加载更多，追加数据
                    if (l == null || l.size() == 0) {
                        // 没有更多
                        tvNoMore.setVisibility(View.VISIBLE);
                    }else {
                        // 追加数据
                        adapter.addData(data.getList());
                        tvNoMore.setVisibility(View.INVISIBLE);
                    }
                    // 结束加载更多
                    crlRefresh.loadMoreComplete();
                }else {
                    // In replace mode, an empty or null list hides the whole refresh layout and
                    // shows the blank image and text. Any items restore the list and swap in the
                    // new data.
                    tvNoMore.setVisibility(View.INVISIBLE);
                    // 刷新第一页，直接替换数据
                    if (l == null || l.size() == 0) {
                        crlRefresh.setVisibility(View.GONE);
                        ivBlank.setVisibility(View.VISIBLE);
                        tvBlank.setVisibility(View.VISIBLE);
                    }else {
                        crlRefresh.setVisibility(View.VISIBLE);
                        ivBlank.setVisibility(View.GONE);
                        tvBlank.setVisibility(View.GONE);
                        adapter.setData(data.getList());
                    }
                    // 结束刷新
                    crlRefresh.refreshComplete();
                    // hideLoading runs only in the replace branch, the path taken by initData and
                    // onRefresh.
                    hideLoading();
                }
            }

            @Override
            public void onError(int code, String message) {
                // The same callback serves both modes, so an error ends both the load-more and
                // refresh animations and shows the blank view, whichever mode issued the request.
                tvNoMore.setVisibility(View.INVISIBLE);
                crlRefresh.setVisibility(View.GONE);
                ivBlank.setVisibility(View.VISIBLE);
                tvBlank.setVisibility(View.VISIBLE);
                // 隐藏刷新控件
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideLoading();
            }
        });
    }

    /**
     * 下拉请求事件
     */
    @Override
    public void onRefresh() {
        // Resetting before a non-append request makes the result replace the whole list rather
        // than extend it.
        page = 1;
        loadCashBackList(false);
    }

    /**
     * 滑动到底部的时候执行的请求事件
     */
    @Override
    public void onLoadMore() {
        // 更新页数
        page++;
        // 请求更多数据
        loadCashBackList(true);
    }
}
