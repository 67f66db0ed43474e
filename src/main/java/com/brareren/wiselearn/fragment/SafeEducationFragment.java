/*
 * Safe-education tab that shows a horizontal row of videos and a vertical list of articles. It is
 * reloaded by pull-to-refresh, by returning from an opened article and by FragmentCallback
 * requests, and all of these go through initData. initData reads the cached VIP flag and starts
 * loading the user's grade. loadUserVip then fetches VIP status and, on success, rebuilds both
 * adapters and requests the content that fills them. The vip and grade fields drive later
 * decisions: playing a video needs vip, and the VIP dialog sends the user to the grade dialog or
 * the purchase screen depending on grade, while EventBus messages update these fields.
 */
package com.brareren.wiselearn.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import callback.FragmentCallback;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.GradeSettingActivity;
import com.brareren.wiselearn.activity.OpenVipActivity;
import com.brareren.wiselearn.activity.SettingActivity;
import com.brareren.wiselearn.activity.VideoFullActivity;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.adapter.RvSafeEduArticleAdapter;
import com.brareren.wiselearn.adapter.RvSafeEduVideoAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.SafeEduBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.TopBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import listener.ItemTouchListener;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsUtil;

import retrofit2.Call;

import app.config.NetworkUtil;

/**
 * 安全教育
 * 子页面
 */

public class SafeEducationFragment extends BaseFragment implements FragmentCallback, CanRefreshLayout.OnRefreshListener {
    /**
     * Set from the "level" value of the VIP status response in loadUserVip.
     */
    public String level;
    /**
     * Written from several sources: the cached is_vip preference in initData and on a "grade"
     * message, true on an "openVip" message, and the server's is_vip in loadUserVip. The video
     * click handler reads whichever value was written last.
     */
    public boolean vip;
    /**
     * Filled asynchronously by loadPersonalInfo. The dialog and onResume logic treats null, empty
     * and "1000" alike, as no grade set.
     */
    public String grade;

    /**
     * Each static accessor below reads or writes one field of the given fragment, and each setter
     * returns the value it stored. The anonymous callbacks in loadUserVip and the dialogs use them
     * to reach this fragment's state.
     */
    public static boolean setVip(SafeEducationFragment safeEducationFragment, boolean vip) {
        safeEducationFragment.vip = vip;
        return vip;
    }

    public static String setLevel(SafeEducationFragment safeEducationFragment, String level) {
        safeEducationFragment.level = level;
        return level;
    }

    public static String setGrade(SafeEducationFragment safeEducationFragment, String grade) {
        safeEducationFragment.grade = grade;
        return grade;
    }

    public static RvSafeEduVideoAdapter setVideoAdapter(SafeEducationFragment safeEducationFragment, RvSafeEduVideoAdapter videoAdapter) {
        safeEducationFragment.videoAdapter = videoAdapter;
        return videoAdapter;
    }

    public static List setVideos(SafeEducationFragment safeEducationFragment, List videos) {
        safeEducationFragment.videos = videos;
        return videos;
    }

    public static RvSafeEduArticleAdapter setArticleAdapter(SafeEducationFragment safeEducationFragment, RvSafeEduArticleAdapter articleAdapter) {
        safeEducationFragment.articleAdapter = articleAdapter;
        return articleAdapter;
    }

    public static List setArticles(SafeEducationFragment safeEducationFragment, List articles) {
        safeEducationFragment.articles = articles;
        return articles;
    }

    /**
     * Both dialogs are built on first use and then kept and shown again, so their button listeners
     * are created only once.
     */
    public AlertDialog gradeDialog;
    public AlertDialog vipDialog;

    public static AlertDialog getGradeDialog(SafeEducationFragment safeEducationFragment) {
        return safeEducationFragment.gradeDialog;
    }

    public static boolean isVip(SafeEducationFragment safeEducationFragment) {
        return safeEducationFragment.vip;
    }

    public static String getGrade(SafeEducationFragment safeEducationFragment) {
        return safeEducationFragment.grade;
    }

    public static void triggerVipDialog(SafeEducationFragment safeEducationFragment) {
        safeEducationFragment.showVipDialog();
    }

    public static void triggerGradeDialog(SafeEducationFragment safeEducationFragment) {
        safeEducationFragment.showGradeDialog();
    }

    public static AlertDialog getVipDialog(SafeEducationFragment safeEducationFragment) {
        return safeEducationFragment.vipDialog;
    }

    /**
     * Backing list for videoAdapter. loadUserVip replaces it with a new list before it rebuilds
     * the adapter, and the content callback then fills that list in place.
     */
    public List<SafeEduBean.VideosBean> videos;
    public RvSafeEduVideoAdapter videoAdapter;

    public static List getVideos(SafeEducationFragment safeEducationFragment) {
        return safeEducationFragment.videos;
    }

    public static RvSafeEduVideoAdapter getVideoAdapter(SafeEducationFragment safeEducationFragment) {
        return safeEducationFragment.videoAdapter;
    }

    /**
     * Backing list for articleAdapter, indexed by adapter position when an article is tapped.
     */
    public List<SafeEduBean.ArticlesBean.DataBean> articles;
    public RvSafeEduArticleAdapter articleAdapter;


    public static List getArticles(SafeEducationFragment safeEducationFragment) {
        return safeEducationFragment.articles;
    }

    public static RvSafeEduArticleAdapter getArticleAdapter(SafeEducationFragment safeEducationFragment) {
        return safeEducationFragment.articleAdapter;
    }

    public RecyclerView rvVideo;
    public RecyclerView rvArticle;
    public TopBar topbar;
    public CjktRefreshView canRefreshHeader;
    public LinearLayout canContentView;
    public CanRefreshLayout crlRefresh;

    /**
     * 初始化控件
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        crlRefresh.setOnRefreshListener(this);
        topbar.getTv_left().setVisibility(View.GONE);

    }


    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {

        rvArticle.addOnItemTouchListener(new ItemTouchListener(rvArticle) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The position indexes articles directly, which matches because the article
                // adapter was created over this same list and is reset with it.
                SafeEduBean.ArticlesBean.DataBean bean = articles.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", bean.getLink());
                bundle.putString("title", bean.getTitle());
                bundle.putString("description", bean.getDescription());
                bundle.putString("image_url", bean.getImage());
                bundle.putString("jump_type", "info_type");
                intent.putExtras(bundle);

                // Request code 5022 makes onActivityResult reload the page when the article screen
                // closes, whatever its result code.
                startActivityForResult(intent, 5022);

                //点击item 增加浏览量
                apiService.submitArticleHit(bean.getId()).enqueue(new HttpCallback<BaseResponse>() {

                    // Both outcomes of the hit-count request are ignored; the article screen has
                    // already been started.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                    }
                });


            }
        });


    }

    /**
     * 返回当前视图
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_safe_edu, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the article request code triggers a reload. initData fetches VIP status and content
        // again, and refreshComplete runs once those requests finish.
        if (requestCode == 5022) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, which guards against registering twice, so one
        // unregister is enough.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers each message on the main thread, the thread on which the click
     * handlers that read vip also run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        //处理消息
        if (message.equals("grade")) {
            // A "grade" message fetches the grade again so that onResume can see it, and re-reads
            // the cached VIP flag; the server's VIP status is not fetched here.
            loadPersonalInfo();
            vip = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("is_vip", false);

        } else if (message.equals("openVip")) {
            // An "openVip" message sets vip locally without asking the server; the next
            // loadUserVip overwrites it with the server's value.
            vip = true;
        }
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The cached flag gives the click handler a value before the VIP request returns;
        // loadUserVip replaces it later.
        vip = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("is_vip", false);
        // Reloads (pull-to-refresh, return from an article) call initData again: register once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Grade loading and VIP loading run in parallel, and their callbacks arrive in no fixed
        // order.
        loadPersonalInfo();

        String token = getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE).getString("token", "");

        String message = "initData: " + vip;

        // On success this rebuilds both lists and both adapters, so each successful reload starts
        // from empty lists.
        loadUserVip();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //设置年级的弹窗仍在显示且已设置年级时，直接跳转开通vip界面
    @Override
    public void onResume() {
        super.onResume();
        // The grade dialog's confirm button opens GradeSettingActivity without closing the dialog.
        // When the user comes back and a usable grade has loaded, this opens the VIP purchase
        // screen and cancels the dialog. For example, grade is "1000" when the dialog opens and
        // becomes another value after a "grade" message, so the dialog is cancelled here. If the
        // new grade has not arrived by the time onResume runs, the dialog stays open.
        if (gradeDialog != null && gradeDialog.isShowing()) {
            if (grade != null && !grade.equals("") && !grade.equals("1000")) {
                Intent intent = new Intent(context, OpenVipActivity.class);
                startActivity(intent);
                gradeDialog.cancel();
            }
        }

    }

    /**
     * Fetches VIP status, then content, and rebuilds the video and article adapters.
     * refreshComplete is called on the error and success paths of both requests, which ends a
     * pull-to-refresh.
     */
    public final void loadUserVip() {
        apiService.getUsetVip().enqueue(new HttpCallback<BaseResponse>() {

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
                Object data = response.getData();
                // The data is read as a plain object and parsed again from its string form.
                // getString and getBoolean throw JSONException if level or is_vip is missing, and
                // then the content request and the adapter setup below are skipped.
                JSONObject jsonObject = new JSONObject(data.toString());
                String message = "onSuccess: " + jsonObject.toString();
                level = jsonObject.getString("level");
                vip = jsonObject.getBoolean("is_vip");

                // The content request is enqueued before the lists and adapters below are created.
                // Its success handler looks them up through the static getters when it runs, so it
                // fills the new ones rather than any left from an earlier load.
                apiService.getSafeEduInfo().enqueue(new HttpCallback<BaseResponse<SafeEduBean>>() {

                    @Override
                    public void onError(int code, String msg) {
                        crlRefresh.refreshComplete();
                    }
                    @Override
                    public void onSuccess(Call<BaseResponse<SafeEduBean>> call, BaseResponse<SafeEduBean> response) {
                        SafeEduBean data = response.getData();
                        if (data != null) {
                            List<SafeEduBean.VideosBean> videos = data.getVideos();

                            // A null or empty video list leaves the fresh empty list from the
                            // setup below untouched.
                            if (videos != null && videos.size() != 0) {
                                getVideos(SafeEducationFragment.this).clear();
                                getVideos(SafeEducationFragment.this).addAll(videos);
                                getVideoAdapter(SafeEducationFragment.this).resetItems(getVideos(SafeEducationFragment.this));
                            }
                            // Articles arrive wrapped in an object that holds its own data list,
                            // so both the wrapper and the inner list are checked for null.
                            if (data.getArticles() != null) {
                                List<SafeEduBean.ArticlesBean.DataBean> data1 = data.getArticles().getData();
                                if (data1 != null && data1.size() != 0) {
                                    getArticles(SafeEducationFragment.this).clear();
                                    getArticles(SafeEducationFragment.this).addAll(data1);
                                    getArticleAdapter(SafeEducationFragment.this).resetItems(getArticles(SafeEducationFragment.this));
                                }
                            }
                        }
                        // Reached whether or not data was null, so the refresh indicator stops
                        // either way.
                        crlRefresh.refreshComplete();
                    }
                });

                // New lists and adapters are built on each successful VIP response, which drops
                // any items shown before; the content handler above then fills them again.
                videos = new ArrayList<>();
                // This first articles list is replaced again before the article adapter is
                // created, so only the list set further down is bound.
                setArticles(SafeEducationFragment.this, new ArrayList());
                setVideoAdapter(SafeEducationFragment.this, new RvSafeEduVideoAdapter(context, getVideos(SafeEducationFragment.this)));
                //设置监听
                SafeEducationFragment.getVideoAdapter(SafeEducationFragment.this).setListener(new RvSafeEduVideoAdapter.OnVideoClickListener() {
                    @Override
                    public void onVideoClick(SafeEduBean.VideosBean bean) {
                        // vip is read at tap time, so changes from events or from a later VIP
                        // response take effect without rebuilding the adapter.
                        if (isVip(SafeEducationFragment.this)) {
                            //vip播放视频 否则弹窗提示
                            //跳转视频全屏播放
                            Intent intent = new Intent(context, VideoFullActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("pl_id", bean.getPl_id());
                            bundle.putString("shareId", bean.getId());
                            bundle.putString("title", bean.getTitle());
                            bundle.putString("picUrl", bean.getImg());
                            intent.putExtras(bundle);


                            // Case -1 shows a no-network toast, case 1 plays the video at once,
                            // and every other value is handled as a mobile connection.
                            int netType = NetworkUtil.getNetworkType(context);

                            boolean isCardNetOk = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");
                            switch (netType) {
                                case -1://无网络连接
                                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1://使用wifi网络
                                    context.startActivity(intent);
                                    break;
                                default://使用非wifi网络
                                    // On a mobile connection the video plays only when the
                                    // CARD_NET_SWITCH preference is true. Otherwise the dialog
                                    // offers only a route to SettingActivity and the video does
                                    // not play.
                                    if (isCardNetOk) {
                                        context.startActivity(intent);
                                        Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();

                                    } else {
                                        MyDailogBuilder builder = new MyDailogBuilder(context);
                                        builder.setTitle("提示");
                                        builder.setMessage("当前无wifi，是否允许用流量播放");
                                        builder.addCancelButton();
                                        builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                                            @Override
                                            public void onClick(AlertDialog dialog) {
                                                Intent intent = new Intent(context, SettingActivity.class);
                                                context.startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create();
                                        builder.show();
                                    }

                                    break;
                            }

                        } else {
                            //弹窗提示开通vip
                            triggerVipDialog(SafeEducationFragment.this);
                        }

                    }
                });
                rvVideo.setAdapter(getVideoAdapter(SafeEducationFragment.this));

                rvVideo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));


                setArticles(SafeEducationFragment.this, new ArrayList());
                setArticleAdapter(SafeEducationFragment.this, new RvSafeEduArticleAdapter(context, getArticles(SafeEducationFragment.this)));
                rvArticle.setAdapter(getArticleAdapter(SafeEducationFragment.this));
                rvArticle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));


            }
        });
    }


    /**
     * 查询当前用户grade
     */
    public final void loadPersonalInfo() {
        // Only success changes grade. On error grade keeps its previous value, which may still be
        // null.
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean data = response.getData();
                grade = data.getGrade();
            }

            @Override
            public void onError(int code, String msg) {

            }


        });

    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * FragmentCallback hook: only a true flag reloads the page, and false is ignored.
     */
    @Override
    public void onRefreshRequest(boolean isRefresh) {
        if (isRefresh) {
            initData();
        }
    }

    public final void showVipDialog() {
        //提示开通vip dialog
        {
            // The dialog is built on the first call, and later calls show the same dialog again.
            if (vipDialog == null) {
                //初始化dialog
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_open_vip, null, false);
                TextView cancel = dialogView.findViewById(R.id.tv_cancel);
                TextView confirm = dialogView.findViewById(R.id.tv_confirm);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listeners reach the dialog through the field because it is assigned
                        // only when builder.show() returns, after they have been created.
                        getVipDialog(SafeEducationFragment.this).cancel();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getVipDialog(SafeEducationFragment.this).cancel();

                        // Confirm routes by grade. When grade is null, empty or "1000", the grade
                        // dialog opens first; any other grade goes straight to OpenVipActivity.
                        // For example, a grade of "1000" opens the grade dialog.
                        if (getGrade(SafeEducationFragment.this) == null || getGrade(SafeEducationFragment.this).equals("") || getGrade(SafeEducationFragment.this).equals("1000")) {
                            triggerGradeDialog(SafeEducationFragment.this);
                        } else {
                            //itent直接跳转开通vip界面
                            Intent intent = new Intent(context, OpenVipActivity.class);
                            startActivity(intent);
                        }


                    }
                });
                MyDailogBuilder builder = new MyDailogBuilder(context);
                //自定义layout
                builder.setView(dialogView, true);
                //设置dialog宽度
                builder.setWidthRatio(0.86f);

                builder.setCancelable(false);
                builder.create();
                vipDialog = builder.show();
            } else {
                vipDialog.show();
            }

        }
    }

    /**
     * The same build-once-and-reuse pattern as showVipDialog, applied to the grade prompt.
     */
    public final void showGradeDialog() {
        //设置年级 dialog
        {
            if (gradeDialog == null) {
                //初始化dialog
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_grade, null, false);
                TextView cancel = dialogView.findViewById(R.id.tv_cancel);
                TextView confirm = dialogView.findViewById(R.id.tv_confirm);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGradeDialog(SafeEducationFragment.this).cancel();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm opens grade settings but leaves this dialog showing. onResume
                        // closes it once a usable grade has loaded; otherwise only the cancel
                        // button closes it.
                        Intent intent = new Intent(context, GradeSettingActivity.class);
                        startActivity(intent);

                    }
                });
                MyDailogBuilder builder = new MyDailogBuilder(context);
                //自定义layout
                builder.setView(dialogView, true);
                //设置dialog宽度
                builder.setWidthRatio(0.86f);

                builder.setCancelable(false);
                builder.create();
                gradeDialog = builder.show();
            } else {
                gradeDialog.show();

            }

        }
    }
}
