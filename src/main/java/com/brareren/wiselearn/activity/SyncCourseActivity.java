/*
 * Shows one subject's synchronized course as a three-level tree of chapters, modules and video
 * nodes, with pickers for textbook version and grade, video playback, exercises and video
 * downloads. loadSynCourseData asks the server for the tree that matches subjectId, versionId and
 * gradeId. applyCourseInfo then refills the picker lists, rebuilds the chapter tabs and the flat
 * treeItems list, and installs a new RvSynCourseAdapter. Tabs and list follow each other both
 * ways: picking a tab scrolls to its chapter row, and scrolling moves the tab to the chapter row
 * on top. A download passes through startDownload, the Polyv video-loaded callback, and then
 * either the bitrate dialog or startDownloadWithBitrate; progress events become messages that
 * downloadHandler turns into notification and database updates. The VIP flag read from preferences
 * gates playback and download, and EventBus messages refresh it.
 */
package com.brareren.wiselearn.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.google.gson.Gson;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvPopAdapter;
import com.brareren.wiselearn.adapter.RvSynCourseAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CJKTVideo;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.SynCourseBean;
import com.brareren.wiselearn.bean.SynCourseInfoBean;
import com.brareren.wiselearn.bean.TreeItem;
import com.brareren.wiselearn.bean.VideoDownloadInfo;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import dao.VideoDownloadDao;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import listener.ItemTouchListener;

import app.config.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission.SyncCoursePermission;


import prefs.PrefsUtil;

import retrofit2.Call;

import app.adapter.VideoListAdapter2;

public class SyncCourseActivity extends BaseActivity implements RvSynCourseAdapter.ExerciseClickListener, RvSynCourseAdapter.DownloadClickListener, RvSynCourseAdapter.VideoClickListener {


    public RecyclerView rvSynCourse;
    /**
     * Holds one tab per chapterList entry in the same order, so a tab position can be used
     * directly as an index into chapterList.
     */
    public TabLayout tlSynModule;

    public LinearLayout llSynLayout;
    public LinearLayout llSynVersion;
    public LinearLayout llSynGrade;
    public TextView tvSynVersionStr;
    public TextView tvSynGradeStr;
    public ImageView ivSynVersionFlag;
    public ImageView ivSynGradeFlag;

    private PopupWindow versionPopup;
    private PopupWindow gradePopup;

    /**
     * Bar holding both pickers. It is hidden when the response reports no versions, and both
     * popups drop down beneath it.
     */
    public LinearLayout llVersionGrade;

    private RecyclerView versionRecycler;
    private RecyclerView gradeRecycler;
    private RvPopAdapter versionAdapter;
    private RvPopAdapter gradeAdapter;

    /**
     * Position of the chosen grade in gradeBeans and gradeNames, which share one order; -1 means
     * no grade is chosen.
     */
    private int gradeIndex = -1;
    /**
     * Position of the chosen version in versionIds, versionNames and versionBeans, which
     * applyCourseInfo keeps parallel.
     */
    private int versionIndex = 0;

    /**
     * Version id sent to the server. -1 is the unset value and also the id of the no-version entry
     * that applyCourseInfo puts first; the pickers treat -1 as "no version chosen".
     */
    private int versionId = -1;
    /**
     * Grade id sent to the server; -1 when none is chosen, for example right after a new version
     * is picked.
     */
    private int gradeId = -1;

    /**
     * Adapter position of the last exercise click. The row at this position is refreshed when the
     * exercise screen returns its result.
     */
    private int clickedPosition;//标志当前点击的item
    private boolean haveVersions = false;//判断该年级下是否有教材版本
    /**
     * Grade string from the profile request. Null, empty or "1000" sends the VIP dialog's confirm
     * button to the grade dialog instead of the open-VIP screen.
     */
    private String vipLevel;

    private AlertDialog vipDialog;//非会员弹窗
    private AlertDialog gradeDialog;//填写年级弹窗
    private AlertDialog exerciseDialog;//习题弹窗
    private List<String> chapterStr = new ArrayList<>();
    /**
     * Chapter list behind the tabs; searched by id when tabs and list are synced.
     */
    private List<SynCourseInfoBean.ChapterDataBean> chapterList = new ArrayList<>();
    /**
     * versionNames, versionIds and versionBeans are filled together so that one index means the
     * same version in all three; versions keeps the server's own order.
     */
    private List<String> versionNames = new ArrayList<>();
    private List<Integer> versionIds = new ArrayList<>();
    private List<SynCourseInfoBean.VersionsBean> versions = new ArrayList<>();
    private List<SynCourseInfoBean.VersionsBean> versionBeans = new ArrayList<>();
    /**
     * Grades of the currently chosen version; gradeNames lists their names in the same order so
     * gradeIndex fits both.
     */
    private List<SynCourseInfoBean.VersionsBean.GradesBean> gradeBeans = new ArrayList<>();
    private List<String> gradeNames = new ArrayList<>();

    /**
     * Replaced with a new adapter on every successful load, so the listeners below always read its
     * current getItems().
     */
    private RvSynCourseAdapter courseAdapter;//自定义合拢树状的recyclerview对应的adapter
    /**
     * Set after a specific version is picked so that closing the grade popup triggers a reload;
     * cleared by that reload.
     */
    private boolean pendingGradeSwitch = false;
    /**
     * Flat list of rows in display order. Rows of collapsed modules are held only in their
     * parent's children list and are not in this list.
     */
    private List<TreeItem<SynCourseBean>> treeItems = new ArrayList<>();
    private String courseId;
    private boolean isVip;
    private int subjectId = -1;

    /**
     * Index in treeItems found from the node flagged last_see, or -1 when no node is flagged;
     * passed to the adapter as the selected item.
     */
    private int lastSeenPosition = -1;
    /**
     * Set while scanning a module's videos when one of them was last seen, so that module is
     * expanded once its video loop ends.
     */
    private boolean expandPending;

    /**
     * Target row for the second pass of a long scroll, used by the scroll listener when needScroll
     * is set.
     */
    private int pendingScrollPosition;
    private boolean needScroll;

    /**
     * Read by startDownload, the video-loaded callback and downloadHandler to choose between their
     * paths.
     */
    private boolean isDownloading; //是否有正在下载的视频
    /**
     * plId and currentCourse are written by startDownload and read later by the async load
     * callback and the bitrate dialog, so they refer to the most recent download click.
     */
    private String plId;//点击后对应的视频id
    private String downloadDir;//下载目录
    private VideoDownloadDao downloadDao;
    private SynCourseBean currentCourse;//记录当前点击下载的视频

    private NotificationManager notificationManager;//通知栏管理者
    private NotificationCompat.Builder notificationBuilder;//通知栏builder
    /**
     * Every download notification uses this single id, so each update replaces the previous
     * notification instead of adding a new one.
     */
    private int notificationId = 291;
    /**
     * Built again on each download start and reused by every later progress, success or failure
     * notification.
     */
    private PendingIntent downloadIntent;

    @Override
    public int getLayoutId() {
        return R.layout.layout_synchron_course;
    }

    /**
     * Reads the VIP flag, registers with EventBus, fetches the profile grade asynchronously,
     * restores subject, version and grade from the "lock" preferences, and then loads the course.
     * It runs again from onActivityResult on result code 5030, and the isRegistered check keeps
     * that second run from registering twice.
     */
    @Override
    public void initData() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        isVip = sharedPreferences.getBoolean("is_vip", false);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //通过网络获取当前登录用户的年级和vip等级
        getGrade();
        SharedPreferences sp = getSharedPreferences("lock", MODE_PRIVATE);
        // Subject defaults to 1 when nothing is stored; version and grade default to -1, the unset
        // value.
        subjectId = sp.getInt("subjectID", 1);
        versionId = sp.getInt("syn_version_id", -1);
        gradeId = sp.getInt("syn_grade_id", -1);

        // Captured once here; every download record created in this screen stores this directory.
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();
        downloadDao = new VideoDownloadDao(this);
        //加载同步课堂数据
        loadSynCourseData();

    }

    @Override
    public void initView() {
        // The notification builder is set up here and reused for all download notifications; the
        // popups wrap versionNames and gradeNames, the same lists that applyCourseInfo refills
        // later.
        initNotification();
        initPopups();
        tlSynModule.setIndicatorAutoFitText(true);
    }

    //点击视频播放
    @Override
    public void onVideoClick(SynCourseBean synCourseBean) {
        // Non-VIP users get the VIP dialog instead. VIP users get the player with the node's
        // course, node and video ids, subject to the network check below.
        if (isVip) {
            Intent intent = new Intent(context, VideoFullActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("course_id", synCourseBean.getCid());
            bundle.putString("node_id", synCourseBean.getId());
            bundle.putString("pl_id", synCourseBean.getPl_id());
            bundle.putString("title", synCourseBean.getName());
            bundle.putBoolean("canShare", false);
            intent.putExtras(bundle);

            // A network type of -1 shows a no-connection toast and type 1 starts playback at once.
            // Any other type plays only when the CARD_NET_SWITCH preference is on, with a toast;
            // otherwise a dialog offers only a button to the settings screen.
            int networkType = NetworkUtil.getNetworkType(context);
            boolean card_net_switch = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");
            if (networkType != -1) {
                if (networkType == 1) {
                    context.startActivity(intent);
                } else {
                    if (card_net_switch) {
                        context.startActivity(intent);
                        Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    } else {
                        MyDailogBuilder builder = new MyDailogBuilder(context);
                        builder.setTitle("提示");
                        builder.setMessage("当前无wifi，是否允许用流量播放");
                        builder.hideNegativeButton();
                        builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                            @Override
                            public void onClick(AlertDialog dialog) {
                                Intent intent = new Intent(context, SettingActivity.class);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        builder.buildLayout();
                        builder.create();
                    }
                }
            } else {
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            }
        } else {
            showVipDialog();
        }
    }

    /**
     * 初始化通知管理者,builder
     */
    private void initNotification() {
        // On Android O and later a low-importance channel is created first, because the builder
        // below posts to that same channel id.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download_progress", "视频下载进度通知", NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        notificationBuilder = new NotificationCompat.Builder(this, "download_progress");
    }

    /**
     * 初始化弹出框
     */
    private void initPopups() {

        //教材版本
        View popupVersion = LayoutInflater.from(context).inflate(R.layout.recycler_popup, null);
        // Both popups use the same layout with a three-column grid of names and a close button.
        versionRecycler = popupVersion.findViewById(R.id.recycler_popup);

        View btn_close = popupVersion.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (versionPopup != null && versionPopup.isShowing()) {
                    versionPopup.dismiss();
                }
            }
        });
        //设置RecyclerView的LayoutManager
        versionRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        //设置适配器
        versionAdapter = new RvPopAdapter(context, versionNames, 0);
        versionRecycler.setAdapter(versionAdapter);
        versionPopup = new PopupWindow(popupVersion, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionPopup.setBackgroundDrawable(new BitmapDrawable());
        versionPopup.setTouchable(true);
        // With focus and outside touch turned off, a tap outside does not close the popup; it
        // closes through its close button, a second tap on its header or an item pick.
        versionPopup.setFocusable(false);
        versionPopup.setOutsideTouchable(false);

        //年级
        View popupGrade = LayoutInflater.from(context).inflate(R.layout.recycler_popup, null);
        gradeRecycler = popupGrade.findViewById(R.id.recycler_popup);
        View btn_close2 = popupGrade.findViewById(R.id.btn_close);
        btn_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradePopup != null && gradePopup.isShowing()) {
                    gradePopup.dismiss();
                }
            }
        });
        gradeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        gradeAdapter = new RvPopAdapter(context, gradeNames, gradeIndex);
        gradeRecycler.setAdapter(gradeAdapter);
        gradePopup = new PopupWindow(popupGrade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setTouchable(true);
        gradePopup.setFocusable(false);
        gradePopup.setOutsideTouchable(false);

    }

    //将答题完成后的情况返回后进行处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result code 5030 reloads everything through initData whatever the request code, and the
        // switch below still runs after it.
        if (resultCode == 5030) {
            initData();
        }
        switch (requestCode) {
            case 5023:
                if (resultCode == 5043) {
                    //刷新当前课程
                    loadSynCourseData();
                }
                break;
            case 5024:
                // Version and grade come from the returned extras. If a key is missing,
                // Bundle.getInt gives 0, and that 0 is what gets sent to the server.
                if (resultCode == 5044) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            versionId = bundle.getInt("version_id");
                            gradeId = bundle.getInt("grade_id");
                            //刷新当前课程
                            loadSynCourseData();
                        }
                    }
                }
                break;
            case 5025:
                // Result from the exercise screen started with request code 5025 in
                // onExerciseClick. The completed count is passed as a payload, so only the clicked
                // row is rebound.
                if (resultCode == 5045) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            int complete_q_num = bundle.getInt("complete_q_num");
                            //更新界面
                            courseAdapter.notifyItemChanged(clickedPosition, complete_q_num);

                        }
                    }
                }
                break;
            default:
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The result code is set before super so the calling screen receives 5046 when the user goes
     * back.
     */
    @Override
    public void onBackPressed() {
        setResult(5046);
        super.onBackPressed();
    }

    //解绑
    @Override
    public void onDestroy() {
        // Dismiss listeners are removed before dismissing, so the grade popup's listener cannot
        // start a reload or touch views after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (versionPopup != null && versionPopup.isShowing()) {
            versionPopup.setOnDismissListener(null);
            versionPopup.dismiss();
        }
        if (gradePopup != null && gradePopup.isShowing()) {
            gradePopup.setOnDismissListener(null);
            gradePopup.dismiss();
        }
    }

    //接受EventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String msg) {
        // "grade" fetches the profile again and rereads the stored VIP flag. "openVip" marks the
        // user VIP in memory only, without writing preferences.
        if (msg.equals("grade")) {
            getGrade();
            SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            isVip = sharedPreferences.getBoolean("is_vip", false);
        } else if (msg.equals("openVip")) {
            isVip = true;
        }
    }

    /**
     * Storage permission results are passed to SyncCoursePermission, the same helper that
     * requestStoragePermission calls.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SyncCoursePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 获取当前用户的Grade
     */
    private void getGrade() {
        // Only vipLevel is updated. Errors are ignored, so vipLevel keeps its previous value,
        // which is null until the first success.
        profileApi.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean data = response.getData();
                vipLevel = data.getGrade();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });

    }

    /**
     * 加载courseList列表
     */
    private void loadSynCourseData() {
        // The loading indicator is hidden on both success and error. A null data payload hides it
        // without changing the screen, and every successful response replaces the whole tree and
        // adapter.
        loading("正在加载中....");

        profileApi.getSynCourseData(subjectId, versionId, gradeId).enqueue(new HttpCallback<BaseResponse<SynCourseInfoBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<SynCourseInfoBean>> call, BaseResponse<SynCourseInfoBean> response) {
                SynCourseInfoBean data = response.getData();
                if (data != null) {
                    applyCourseInfo(data);
                }
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Turns one server response into screen state in this order: version bar visibility, version
     * and grade pickers, course id, chapter tabs, then the tree rows and a new adapter. courseId
     * must be set before the rows are built, because every video node copies it.
     */
    private void applyCourseInfo(SynCourseInfoBean data) {
        // Only have_versions == 1 shows the bar; any other value hides it.
        haveVersions = data.getHave_versions() == 1;
        if (!haveVersions) {//不具有教材版本则隐藏版本年级栏
            llVersionGrade.setVisibility(View.GONE);
        } else {
            llVersionGrade.setVisibility(View.VISIBLE);
        }
        // The lists are cleared before refilling so the pickers show only this response's
        // versions.
        versions = data.getVersions();
        versionNames.clear();
        versionIds.clear();
        versionBeans.clear();
        if (versions != null) {
            for (SynCourseInfoBean.VersionsBean versionsBean : versions) {
                // The no-version entry (id -1) goes to index 0 of all three lists and the others
                // are appended. For server ids [3, -1, 5] this gives versionIds [-1, 3, 5].
                if (versionsBean.getId() == -1) {//不分版本
                    versionIds.add(0, versionsBean.getId());
                    versionNames.add(0, versionsBean.getName());
                    versionBeans.add(0, versionsBean);
                } else {
                    versionIds.add(versionsBean.getId());

                    versionNames.add(versionsBean.getName());
                    versionBeans.add(versionsBean);

                }
                // Matches the version the server reports as chosen: sets its label, loads its
                // grades and highlights it.
                if (data.getVersion() == versionsBean.getId()) {
                    String versionName = versionsBean.getName();
                    tvSynVersionStr.setText(versionName);
                    // This index is taken from the server order. The block after the loop
                    // recomputes it from versionIds. For server ids [3, -1, 5] with 3 chosen, this
                    // line gives 0 and the later lookup gives 1.
                    versionIndex = versions.indexOf(versionsBean);
                    versionId = versionsBean.getId();
                    versionAdapter.setSelectedPosition(versionIndex);
                    // Grades are replaced by those of the chosen version, and gradeNames is
                    // rebuilt in the same order so gradeIndex fits both lists.
                    gradeBeans = versionsBean.getGrades();
                    //获取年级
                    gradeNames.clear();
                    for (SynCourseInfoBean.VersionsBean.GradesBean gradeBean : gradeBeans) {
                        gradeNames.add(gradeBean.getName());
                        // If no grade id matches, gradeIndex and gradeId keep the values they had
                        // before this response.
                        if (data.getGrade() == gradeBean.getId()) {
                            String grade = gradeBean.getName();
                            tvSynGradeStr.setText(grade);
                            gradeIndex = gradeBeans.indexOf(gradeBean);
                            gradeId = gradeBean.getId();
                            gradeAdapter.setSelectedPosition(gradeIndex);
                        }
                    }

                    gradeAdapter.setItems(gradeNames);
                }
            }

            // Runs after every version is placed, so versionIndex points into the reordered
            // parallel lists. It is skipped when versionId is not in the response.
            if (versionIds.contains(versionId)) {
                versionIndex = versionIds.indexOf(versionId);
                versionAdapter.setSelectedPosition(versionIndex);
            }
            versionAdapter.setItems(versionNames);
        }
        //获取当前选中的课程列表，获取course_id
        SynCourseInfoBean.CourseDataBean course_data = data.getCourse_data();
        // courseId changes only when course_data is present; otherwise the previous value is
        // copied into every video node built below.
        if (course_data != null) {
            courseId = course_data.getCourse_id();
        }
        //更新TabLayout数据
        chapterList = data.getChapter_data();
        //先清空tablayout中的tab
        tlSynModule.removeAllTabs();
        // Old tabs are removed first, so tab i matches chapterList.get(i), which the tab and
        // scroll listeners rely on.
        for (SynCourseInfoBean.ChapterDataBean chapter : chapterList) {
            TabLayout tabLayout = tlSynModule;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(chapter.getName());
            tabLayout.addTab(tab);
        }
        //填充数据设置adapter
        treeItems.clear();
        // Reset so a position from an earlier load cannot carry over when no node in this response
        // is flagged.
        lastSeenPosition = -1;
        List<SynCourseInfoBean.ChapterListBean> chapterListBeans = data.getChapter_list();
        // Every chapter row and every module row is added to treeItems at once. Video rows are
        // added only for a module that holds the last-seen node; the other modules keep their
        // videos only in their children lists.
        for (int i = 0; i < chapterListBeans.size(); i++) {
            SynCourseInfoBean.ChapterListBean chapterListBean = chapterListBeans.get(i);
            TreeItem<SynCourseBean> treeItem1 = new TreeItem<>(1, false, true, 1, UUID.randomUUID().toString());
            // The chapter title is built from its sort number and name; sort 3 with name X gives
            // "第3节 X".
            SynCourseBean synCourseBean = new SynCourseBean(chapterListBean.getId(), "第" + chapterListBean.getSort() + "节 " + chapterListBean.getName());
            treeItem1.setData(synCourseBean);
            treeItems.add(treeItem1);
            List<SynCourseInfoBean.ChapterListBean.FatherListBean> fatherListBeans = chapterListBean.getFather_list();
            if (fatherListBeans != null && fatherListBeans.size() != 0) {
                List<TreeItem<SynCourseBean>> treeItem2List = new ArrayList<>();
                for (int j = 0; j < fatherListBeans.size(); j++) {
                    SynCourseInfoBean.ChapterListBean.FatherListBean fatherListBean = fatherListBeans.get(j);
                    TreeItem<SynCourseBean> treeItem2 = new TreeItem<>(2, false, true, 2, UUID.randomUUID().toString());


                    SynCourseBean synCourseBean2 = new SynCourseBean(fatherListBean.getId(), fatherListBean.getFather_name(), fatherListBean.getCount_node());

                    // Edge flags for modules: with a single module only "last" is set. With three
                    // modules, j = 0 gets "first", j = 2 gets "last" and j = 1 gets neither.
                    if (fatherListBeans.size() == 1) {
                        synCourseBean2.setLastChapterOneModule(true);
                    } else {
                        if (j == 0) {
                            synCourseBean2.setFirstChapterOneModule(true);
                        } else if (j == fatherListBeans.size() - 1) {
                            synCourseBean2.setLastChapterOneModule(true);
                        }
                    }
                    treeItem2.setData(synCourseBean2);
                    treeItem2.setParentBean(treeItem1);
                    treeItem2List.add(treeItem2);
                    treeItems.add(treeItem2);
                    List<SynCourseInfoBean.ChapterListBean.FatherListBean.NodeListBean> nodeListBeans = fatherListBean.getNode_list();
                    // Modules with a null or empty node list get no children list at all.
                    if (nodeListBeans != null && nodeListBeans.size() != 0) {
                        List<TreeItem<SynCourseBean>> treeItem3List = new ArrayList<>();
                        for (int k = 0; k < nodeListBeans.size(); k++) {
                            SynCourseInfoBean.ChapterListBean.FatherListBean.NodeListBean nodeListBean = nodeListBeans.get(k);
                            TreeItem<SynCourseBean> treeItem3 = new TreeItem<>(3, false, false, 3, UUID.randomUUID().toString());


                            // Each video node stores the courseId read above, which later goes
                            // into the player and exercise intents.
                            SynCourseBean synCourseBean3 = new SynCourseBean(nodeListBean.getId(), courseId, nodeListBean.getPl_id(), nodeListBean.getNode_name(), nodeListBean.getIsfree(), nodeListBean.getLast_see());
                            synCourseBean3.setComplete_question(nodeListBean.getComplete_question());
                            synCourseBean3.setQuestion_num(nodeListBean.getQuestion_num());
                            treeItem3.setData(synCourseBean3);
                            treeItem3.setParentBean(treeItem2);
                            treeItem3List.add(treeItem3);
                            //通过网络访问到的数据，获取上次视频位置
                            if (nodeListBean.getLast_see() == 1) {
                                // The module's video rows are added to treeItems only after this
                                // loop, so size() - 1 here is the index of the module row just
                                // added.
                                lastSeenPosition = treeItems.size() - 1;
                                //需要将该三级节点展开的标记置为true,以便在该二级节点添加时将其孩子节点添加进去
                                expandPending = true;
                            }
                        }
                        //判断该二级节点是否有孩子要展开
                        if (expandPending) {
                            //设置该二级节点为展开
                            treeItem2.setExpand(true);
                            // The flagged module is marked expanded and its videos are put right
                            // after it. The flag is then reset so the next module starts
                            // collapsed.
                            treeItems.addAll(treeItem3List);
                            expandPending = false;
                        }
                        // The children list is stored even when the module stays collapsed, so the
                        // adapter can expand it later.
                        treeItem2.setChildrenList(treeItem3List);
                    }

                }
                // A chapter gets a children list only when it has at least one module.
                treeItem1.setChildrenList(treeItem2List);
            }
            // True only for the final chapter. It marks that chapter, its final module and that
            // module's final video.
            if (data.getChapter_list().indexOf(chapterListBean) == data.getChapter_list().size() - 1) {
                ((SynCourseBean) treeItem1.getData()).setLastModule(true);//设置为最后一章
                List<TreeItem<SynCourseBean>> treeItem2List = treeItem1.getChildrenList();
                if (treeItem2List != null && treeItem2List.size() != 0) {
                    ((SynCourseBean) treeItem2List.get(treeItem2List.size() - 1).getData()).setLastChapterALLModule(true);
                    List<TreeItem<SynCourseBean>> treeItem3List = treeItem2List.get(treeItem2List.size() - 1).getChildrenList();
                    if (treeItem3List != null && treeItem3List.size() != 0) {
                        ((SynCourseBean) treeItem3List.get(treeItem3List.size() - 1).getData()).setLastVideo(true);
                    }
                }
            }
        }
        //设置adapter
        courseAdapter = new RvSynCourseAdapter(context, rvSynCourse, treeItems);
        //设置位置
        courseAdapter.onItemSelected(lastSeenPosition);
        //设置点击监听器
        courseAdapter.setExerciseClickListener(this);
        courseAdapter.setDownloadClickListener(this);
        courseAdapter.setVideoClickListener(this);
        // A fresh vertical LinearLayoutManager is installed on each load; the tab and scroll
        // listeners cast the layout manager to this type.
        rvSynCourse.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvSynCourse.setAdapter(courseAdapter);
    }

    /**
     * Shown when every question of a node has been answered. show() is called before
     * setContentView, because the content view is set on the dialog's window after the dialog is
     * shown. The width is 84% of the display, so a 1080-pixel-wide screen gives int(907.2) = 907.
     */
    private void showExerciseCompleteDialog(SynCourseBean bean) {

        exerciseDialog = new AlertDialog.Builder(context).create();
        Window window = exerciseDialog.getWindow();
        exerciseDialog.show();
        window.setContentView(R.layout.apply_outentry_layout);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.84); // 宽度设置为屏幕0.84
        window.setAttributes(p);
        TextView tv_title = window.findViewById(R.id.tv_title);
        tv_title.setText("本节题目已全部做完，复习题目将不会获得积分");
        Button btn_do_again = window.findViewById(R.id.btn_ok);
        btn_do_again.setText("去做题");
        btn_do_again.setTextColor(Color.rgb(0, 183, 238));
        Button btn_give_up = window.findViewById(R.id.btn_cancel);
        // The redo screen is started without a result request, so coming back from it does not
        // refresh the row's count.
        btn_do_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReExerciseActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putString("pl_id", bean.getPl_id());
                bundle.putString("course_id", bean.getCid());
                intent.putExtras(bundle);
                startActivity(intent);
                exerciseDialog.dismiss();
            }
        });
        btn_give_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseDialog.dismiss();
            }
        });

    }


    /**
     * Wires the two picker headers, both popups, the picker item taps, the tab bar and the list
     * scroll. It reads versionPopup, gradePopup and the adapters, so initPopups must have run
     * before it.
     */
    @Override
    public void initListeners() {
        llSynVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a closed header sets its label, closes the other popup, highlights the
                // header and drops the popup below the bar. Tapping it while open resets the label
                // and closes it.
                if (!versionPopup.isShowing()) {
                    if (versionId == -1) {
                        tvSynVersionStr.setText("教材版本");
                    } else {
                        tvSynVersionStr.setText(versionNames.get(versionIndex));
                    }
                    //如果年级的popup在显示状态，先隐藏
                    if (gradePopup != null && gradePopup.isShowing()) {
                        gradePopup.dismiss();
                    }
                    tvSynVersionStr.setTextColor(ContextCompat.getColor(SyncCourseActivity.this.context, R.color.colorMyCourseFilterActive));
                    ivSynVersionFlag.setImageResource(R.drawable.ic_filter_popup_up);
                    versionPopup.showAsDropDown(llVersionGrade);
                } else {
                    if (versionId == -1) {
                        tvSynVersionStr.setText("教材版本");
                        ivSynVersionFlag.setVisibility(View.VISIBLE);
                    } else {
                        tvSynVersionStr.setText(versionNames.get(versionIndex));
                    }
                    //如果教材版本的popup在显示状态，隐藏
                    if (versionPopup != null && versionPopup.isShowing()) {
                        versionPopup.dismiss();
                    }
                    tvSynVersionStr.setTextColor(ContextCompat.getColor(SyncCourseActivity.this.context, R.color.colorTextDark));
                    ivSynVersionFlag.setImageResource(R.drawable.ic_filter_popup_down);
                }

            }
        });
        llSynGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!gradePopup.isShowing()) {
                    // The grade popup opens only once a specific version is chosen (versionId >
                    // -1); otherwise a toast is shown and nothing opens.
                    if (versionId > -1) {
                        //如果教材版本的popup在显示状态，先隐藏
                        if (versionPopup != null && versionPopup.isShowing()) {
                            versionPopup.dismiss();
                        }
                    } else {
                        Toast.makeText(context, "请先选择教材版本", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (gradeId == -1) {
                        tvSynGradeStr.setText("年级");
                    } else {
                        // With an empty grade list a toast is shown, but the popup still opens
                        // below.
                        if (gradeNames.size() > 0) {
                            tvSynGradeStr.setText(gradeNames.get(gradeIndex));
                        } else {
                            Toast.makeText(context, "请先选择教材版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    tvSynGradeStr.setTextColor(ContextCompat.getColor(SyncCourseActivity.this.context, R.color.colorMyCourseFilterActive));
                    ivSynGradeFlag.setImageResource(R.drawable.ic_filter_popup_up);
                    gradePopup.showAsDropDown(llVersionGrade);

                } else {
                    if (gradeId == -1) {
                        tvSynGradeStr.setText("年级");
                    } else {
                        if (gradeNames.size() > 0) {
                            tvSynGradeStr.setText(gradeNames.get(gradeIndex));
                        } else {
                            Toast.makeText(context, "请先选择教材版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                    //如果年级的popup在显示状态，先隐藏
                    if (gradePopup != null && gradePopup.isShowing()) {
                        gradePopup.dismiss();
                    }
                    tvSynGradeStr.setTextColor(ContextCompat.getColor(SyncCourseActivity.this.context, R.color.colorTextDark));
                    ivSynGradeFlag.setImageResource(R.drawable.ic_filter_popup_down);
                }

            }
        });
        //教材版本popup消失的监听器
        versionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Resets the header look however the popup was closed: close button, header tap or
            // item pick.
            @Override
            public void onDismiss() {
                tvSynVersionStr.setTextColor(ContextCompat.getColor(SyncCourseActivity.this.context, R.color.colorTextDark));
                ivSynVersionFlag.setImageResource(R.drawable.ic_filter_popup_down);
            }
        });
        //年级popup消失的监听器
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // A reload happens here only when pendingGradeSwitch is set, which the version-item
            // handler does before opening this popup. The flag is flipped back so later dismissals
            // do not reload.
            @Override
            public void onDismiss() {
                //如果年级的变化及时在versionPopup点击导致的dismiss，刷新学科数据
                if (pendingGradeSwitch) {
                    loadSynCourseData();
                    pendingGradeSwitch = !pendingGradeSwitch;
                }
                tvSynGradeStr.setTextColor(ContextCompat.getColor(SyncCourseActivity.this.context, R.color.colorTextDark));
                ivSynGradeFlag.setImageResource(R.drawable.ic_filter_popup_down);
            }
        });
        //popup item点击事件
        versionRecycler.addOnItemTouchListener(new ItemTouchListener(versionRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                // The adapter position indexes the parallel version lists directly.
                versionIndex = vh.getAdapterPosition();
                versionId = versionIds.get(versionIndex);

                versionAdapter.setSelectedPosition(versionIndex);
                versionPopup.dismiss();
                //刷新年级列表
                SynCourseInfoBean.VersionsBean versionsBean = versionBeans.get(versionIndex);
                // Picking a version replaces the grade list with that version's grades and clears
                // the chosen grade. The label resets to "年级" until a grade is chosen.
                gradeBeans = versionsBean.getGrades();
                gradeNames.clear();
                for (SynCourseInfoBean.VersionsBean.GradesBean gradeBean : gradeBeans) {
                    gradeNames.add(gradeBean.getName());
                }
                gradeAdapter.setItems(gradeNames);
                gradeIndex = -1;
                gradeId = -1;
                gradeAdapter.setSelectedPosition(-1);
                tvSynGradeStr.setText("年级");
                tvSynVersionStr.setText(versionNames.get(versionIndex));
                //如果版本是不分版本,直接刷新课程
                if (versionId == -1) {
                    // The no-version entry reloads at once. Any other version opens the grade
                    // popup through performClick, which passes the versionId > -1 check, and that
                    // popup's dismissal then reloads.
                    loadSynCourseData();
                } else {
                    pendingGradeSwitch = true;
                    llSynGrade.performClick();
                }

            }
        });
        //年级item的监听器
        gradeRecycler.addOnItemTouchListener(new ItemTouchListener(gradeRecycler) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The grade id is taken from gradeBeans at the tapped position. The reload starts
                // before the popup closes.
                gradeIndex = vh.getAdapterPosition();
                gradeId = gradeBeans.get(gradeIndex).getId();
                gradeAdapter.setSelectedPosition(gradeIndex);
                loadSynCourseData();
                gradePopup.dismiss();
            }
        });
        //模块的tab点击事件处理
        tlSynModule.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scans the adapter's current rows for the level-1 row whose id equals the
                // selected chapter's id. If none matches, position stays 0 and the list scrolls to
                // the top.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvSynCourse.getLayoutManager();
                if (layoutManager != null) {
                    SynCourseInfoBean.ChapterDataBean chapterDataBean = chapterList.get(tab.getPosition());
                    int position = 0;
                    for (int i = 0; i < courseAdapter.getItems().size(); i++) {
                        TreeItem<SynCourseBean> modelTreeItem = courseAdapter.getItems().get(i);
                        SynCourseBean synCourseBean = modelTreeItem.getData();
                        if (modelTreeItem.getLevel() == 1) {//找到章的节点
                            if (synCourseBean.getId().equals(chapterDataBean.getId())) {
                                position = i;
                                break;
                            }
                        }
                    }
                    //将position置顶

                    scrollToCourseItem(layoutManager, position);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rvSynCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second pass of a long scroll: once the scroll state changes, scrollToCourseItem
                // runs again so the target row, by then in view, is moved to the top.
                if (needScroll) {
                    needScroll = false;
                    scrollToCourseItem((LinearLayoutManager) rvSynCourse.getLayoutManager(), pendingScrollPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvSynCourse.getLayoutManager();
                //获取第一个可见item的position
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // NO_POSITION is returned when the list has no rows, so there is nothing to sync.
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only a chapter row on top moves the tab; module and video rows on top leave the
                // tab as it is.
                TreeItem<SynCourseBean> treeItemTreeItem = courseAdapter.getItems().get(firstVisibleItemPosition);
                if (treeItemTreeItem.getLevel() == 1) {//当前item是章
                    for (int i = 0; i < chapterList.size(); i++) {
                        SynCourseInfoBean.ChapterDataBean chapterDataBean = chapterList.get(i);
                        if (treeItemTreeItem.getData().getId().equals(chapterDataBean.getId())) {
                            //让tab与之对应
                            tlSynModule.setScrollPosition(i, 0, true);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Brings a row to the top of the list in one of three ways. With visible rows 4 to 10: target
     * 2 scrolls up to it directly. Target 7 is child 7 - 4 = 3, and scrolling by that child's top
     * offset moves it to the top. Target 15 first scrolls it into view at the bottom and sets
     * needScroll, so the scroll listener repeats this with the row now visible.
     */
    public void scrollToCourseItem(LinearLayoutManager layoutManager, int position) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            rvSynCourse.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Child indexes start at the first visible row, so the difference picks the target's
            // child view.
            int top = rvSynCourse.getChildAt(position - firstItem).getTop();
            rvSynCourse.smoothScrollBy(0, top);
        } else {
            rvSynCourse.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            needScroll = true;
        }
    }

    /**
     * The dialog is built through MyDailogBuilder on the first call and reused with show()
     * afterwards. Confirm closes it and goes to the grade dialog when vipLevel is null, empty or
     * "1000", or to the open-VIP screen otherwise.
     */
    private void showVipDialog() {
        if (vipDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_vip, null, false);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            //取消
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vipDialog.cancel();
                }
            });

            //确认
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vipDialog.cancel();
                    if ((vipLevel == null || vipLevel.equals("") || vipLevel.equals("1000"))) {
                        showGradeDialog();
                    } else {
                        startActivity(new Intent(context, OpenVipActivity.class));
                    }
                }
            });

            MyDailogBuilder builder = new MyDailogBuilder(context);
            builder.setView(view, true);
            builder.setWidthRatio(0.86f);
            builder.setCancelable(false);
            builder.buildLayout();
            vipDialog = builder.create();
        } else {
            vipDialog.show();
        }
    }

    /**
     * 显示填写年级弹窗
     */
    private void showGradeDialog() {

        // Built once and reused. Confirm opens the grade settings screen but leaves the dialog up,
        // so onResume can close it once a usable vipLevel has arrived.
        if (gradeDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_fill_grade, null, false);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            //取消
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gradeDialog.cancel();
                }
            });

            //确认
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到填写信息界面
                    startActivity(new Intent(context, GradeSettingActivity.class));

                }
            });

            MyDailogBuilder builder = new MyDailogBuilder(context);
            builder.setView(view, true);
            builder.setWidthRatio(0.86f);
            builder.setCancelable(false);
            builder.buildLayout();
            gradeDialog = builder.create();
        } else {
            gradeDialog.show();
        }

    }

    /**
     * vipLevel is updated by getGrade, which is asynchronous, so if the profile response has not
     * come back by the time of resume, the grade dialog stays open.
     */
    @Override
    public void onResume() {
        super.onResume();
        //填写年级后已获取到有效等级，则跳转开通会员
        if (gradeDialog != null && gradeDialog.isShowing()) {
            if (vipLevel != null && !vipLevel.equals("") && !vipLevel.equals("1000")) {
                startActivity(new Intent(context, OpenVipActivity.class));
                //取消填写年级弹窗的显示
                gradeDialog.cancel();
            }
        }
    }


    /**
     * Picks one of three cases from the tapped node's counts. Complete 3 of 5 gives 1 and starts
     * the exercise screen. Complete 5 of 5 gives 0 and shows the all-done dialog. Question count 0
     * gives -1 and shows a toast.
     */
    @Override
    public void onExerciseClick(int position) {
        clickedPosition = position;
        TreeItem<SynCourseBean> treeItem = courseAdapter.getItems().get(clickedPosition);
        SynCourseBean data = treeItem.getData();
        int question_num = data.getQuestion_num();
        int flag;
        if (data.getComplete_question() < question_num) {
            flag = 1;//可以去答题
        } else {
            if (question_num == 0) {
                flag = -1;//该节没有习题
            } else {
                flag = 0;//该节习题已经答完
            }
        }
        switch (flag) {
            case -1:
                Toast.makeText(context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                showExerciseCompleteDialog(data);
                break;
            case 1:
                Intent intent = new Intent(context, ExerciseOnlineActivity.class);
                intent.putExtra("pl_id", data.getPl_id());
                intent.putExtra("from", "视频");
                intent.putExtra("course_id", data.getCid());

                // Request code 5025 matches the onActivityResult case that rebinds the row at
                // clickedPosition.
                startActivityForResult(intent, 5025);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadClick(SynCourseBean bean) {
        // The download goes through the permission helper first, not straight to startDownload.
        requestStoragePermission(bean);

    }

    /**
     * 适配6.0以上请求存储权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission(SynCourseBean bean) {
        SyncCoursePermission.requestSyncCourse(this, bean);
    }

    /**
     * 存储权限被拒绝时提示前往设置开启
     */
    public void showPermissionDeniedDialog() {
        // Opens the system app-details screen for this package, where storage permission can be
        // granted by hand.
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("文件存储权限被拒绝，请前往设置页面手动为乐学通开启权限。");
        builder.setPositiveButton("去开启", new MyDailogBuilder.OnDialogButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                Uri uri = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.buildLayout();
        builder.create();
    }

    /**
     * Public entry point into the private startDownload.
     */
    public void downloadVideo(SynCourseBean bean) {
        startDownload(bean);
    }

    /**
     * 开始下载
     */
    private void startDownload(SynCourseBean bean) {

        // Checks run in this order: VIP, a download already running, download directory, then
        // network. The first failing check ends the call.
        if (!isVip) {
            Toast.makeText(context, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isDownloading) {
            return;
        }
        if (downloadDir == null) {
            Toast.makeText(context, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            return;
        }
        int networkType = NetworkUtil.getNetworkType(context);
        boolean card_net_switch = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");
        // The clicked video and course are recorded before the network check, so they are updated
        // even when the network check stops the load.
        plId = bean.getPl_id();
        currentCourse = bean;
        if (networkType != -1) {
            if (networkType == 1) {

                // Loading is asynchronous; videoLoadedCallback receives the result and continues
                // the download.
                PolyvVideoVO.loadVideo(plId, videoLoadedCallback);
            } else {
                if (card_net_switch) {
                    PolyvVideoVO.loadVideo(plId, videoLoadedCallback);
                    Toast.makeText(context, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                } else {
                    // Same network rule as playback. Here the settings screen is started with
                    // request code 39, which falls to the default case in onActivityResult.
                    MyDailogBuilder builder = new MyDailogBuilder(context);
                    builder.setTitle("提示");
                    builder.setMessage("当前无wifi，是否允许用流量下载");
                    builder.hideNegativeButton();
                    builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            Intent intent = new Intent(context, SettingActivity.class);
                            startActivityForResult(intent, 39);
                            dialog.dismiss();
                        }
                    });
                    builder.buildLayout();
                    builder.create();
                }
            }
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    //加载视频信息用于下载
    Video.OnVideoLoaded videoLoadedCallback = new Video.OnVideoLoaded() {
        // Called with the loaded video metadata; a null video ends the flow. getDfNum sets how
        // many bitrate names are returned, and each name becomes one row for the bitrate dialog,
        // so three bitrates give three rows.
        @Override
        public void onloaded(Video video) {
            if (video == null) return;
            // 根据bitrate的个数，获取相应的文字
            String[] bitrateNameArray = BitRateEnum.getBitRateNameArray(video.getDfNum());

            List<CJKTVideo> bitRates = new ArrayList<>();
            for (int i = 0; i < bitrateNameArray.length; i++) {
                CJKTVideo cjktVideo = new CJKTVideo();
                cjktVideo.title = bitrateNameArray[i];
                bitRates.add(cjktVideo);
            }
            String vid = video.getVid();
            // An already downloaded video ends the flow without any message.
            if (downloadDao.isDownloaded(vid)) {//如果已经下载完成了
                return;
            } else {
                // For a queued video the stored bitrate is reused. If its downloader is running
                // and isDownloading is false, the tap stops that download; otherwise the download
                // starts again with the stored bitrate.
                if (downloadDao.isInDownloadQueue(vid)) {//如果已经加入到下载队列了
                    VideoDownloadInfo info = downloadDao.getDownloadInfo(vid);
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());


                    if (downloader != null && downloadDao != null && downloader.isDownloading() && !isDownloading) {//该视频正在下载，暂停下载
                        downloader.stop();
                        courseAdapter.notifyDataSetChanged();

                    } else {
                        int bitrate = info.getBitrate();
                        startDownloadWithBitrate(video, bitrate);
                    }
                } else {//还没加入到下载队列
                    // When another download is running, no dialog is shown; bitRates.size() is
                    // used as the bitrate number, which is the last entry the dialog would offer.
                    if (isDownloading) {//有其他视频在下载
                        startDownloadWithBitrate(video, bitRates.size());
                    } else {//没有其他视频在下载，选择清晰度
                        showBitrateDialog(video, bitRates);
                    }
                }
            }
        }
    };

    /**
     * Lists the bitrate names in a dialog that is 80% of the display width; tapping a row starts
     * the download at that bitrate. The video id and title come from plId and currentCourse, the
     * last values set by startDownload.
     */
    private void showBitrateDialog(Video video, List<CJKTVideo> bitRates) {

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        alertDialog.show();
        window.setContentView(R.layout.listview_bitrate);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕0.8
        window.setAttributes(p);
        ListView listView = window.findViewById(R.id.listView);
        VideoListAdapter2 adapter = new VideoListAdapter2(context, bitRates);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int bitrate_position, long id) {
                // Rows are numbered from 0 and bitrates from 1, so the first row starts bitrate 1.
                int bitrate = bitrate_position + 1;
                //获取相应清晰度下载地址的大小（单位字节）
                int fileSize = video.getFileSize(bitrate);
                //创建下载信息对象
                VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo(plId,
                        video.getDuration(), fileSize, currentCourse.getQuestion_num(),
                        bitrate, downloadDir, "", "");
                videoDownloadInfo.setTitle(currentCourse.getName());

                // A queue record is added only when none exists for this video, so tapping again
                // does not create duplicates.
                if (!downloadDao.isInDownloadQueue(video.getVid())) {//没有该视频信息
                    downloadDao.addDownloadInfo(videoDownloadInfo);
                }
                // The listener is attached before start(), so progress events from the very start
                // are caught. The node id is parsed as an int, so a non-numeric id throws
                // NumberFormatException.
                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(currentCourse.getPl_id(), bitrate);
                //设置下载过程的监听者
                trackDownloadProgress(downloader, videoDownloadInfo, Integer.parseInt(currentCourse.getId()));
                //开始下载
                downloader.start();
                //刷新adapter
                courseAdapter.notifyDataSetChanged();
                Toast.makeText(context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(context, DownloadListActivity.class);
                // Tapping the notification opens the download list screen.
                downloadIntent = PendingIntent.getActivity(context, 0, intent, 0);

                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification);
                remoteViews.setTextViewText(R.id.tv_notification_title, currentCourse.getName());
                remoteViews.setTextViewText(R.id.tv_notification_progress, "0%");
                remoteViews.setProgressBar(R.id.pb_notification, 0, 100, false);

                // The shared builder is changed in place, so this 0% notification replaces any
                // earlier one with the same id.
                NotificationCompat.Builder builder = notificationBuilder;
                builder.setContent(remoteViews);
                builder.setSmallIcon(R.drawable.logo);
                builder.setContentTitle("正在下载");
                builder.setContentIntent(downloadIntent);
                builder.setOngoing(true);
                notificationManager.notify(notificationId, notificationBuilder.build());
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Finds the video node whose pl_id equals the loaded video's id. Video rows in treeItems are
     * checked directly, and for module rows the module's children list is searched. If no node
     * matches, the method returns without starting anything.
     */
    private void startDownloadWithBitrate(Video video, int bitrate) {
        //查找该视频对应的课程节点
        TreeItem<SynCourseBean> treeItem = null;
        for (int i = 0; i < treeItems.size(); i++) {
            TreeItem<SynCourseBean> tempTreeItem = treeItems.get(i);
            if (tempTreeItem.getViewType() == 3) {//如果是视频节点
                if (tempTreeItem.getData().getPl_id().equals(video.getVid())) {
                    treeItem = tempTreeItem;
                    break;
                }
            } else if (tempTreeItem.getViewType() == 2) {//如果是二级模块节点
                List<TreeItem<SynCourseBean>> children = tempTreeItem.getChildrenList();
                for (TreeItem<SynCourseBean> videoTreeItem : children) {
                    if (videoTreeItem.getData().getPl_id().equals(video.getVid())) {
                        treeItem = videoTreeItem;
                        break;
                    }
                }
                if (treeItem != null) {
                    break;
                }
            }
        }
        if (treeItem == null) {
            return;
        }
        SynCourseBean synCourseBean = treeItem.getData();
        // The file size comes from the Polyv video for the given bitrate, and the question count
        // comes from the matching node.
        VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo(synCourseBean.getPl_id(), video.getDuration(), video.getFileSize(bitrate), synCourseBean.getQuestion_num(), bitrate, downloadDir, "", "");
        videoDownloadInfo.setTitle(synCourseBean.getName());
        if (!downloadDao.isInDownloadQueue(synCourseBean.getPl_id())) {//没有下载信息
            downloadDao.addDownloadInfo(videoDownloadInfo);
        }
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(synCourseBean.getPl_id(), bitrate);
        //启动下载
        downloader.start();
        // The node id is parsed as an int for the progress messages, so it must be numeric.
        trackDownloadProgress(downloader, videoDownloadInfo, Integer.parseInt(synCourseBean.getId()));

        Intent intent = new Intent(context, DownloadListActivity.class);
        downloadIntent = PendingIntent.getActivity(context, 0, intent, 0);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification);
        remoteViews.setTextViewText(R.id.tv_notification_title, synCourseBean.getName());
        remoteViews.setTextViewText(R.id.tv_notification_progress, "0%");
        remoteViews.setProgressBar(R.id.pb_notification, 0, 100, false);

        NotificationCompat.Builder builder = notificationBuilder;
        builder.setContent(remoteViews);
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle("正在下载");
        builder.setContentIntent(downloadIntent);
        builder.setOngoing(true);
        notificationManager.notify(notificationId, notificationBuilder.build());

        // Refreshes every row so the adapter can show the new download state.
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Turns downloader events into Messages for downloadHandler: what = 1 for progress, 2 for
     * success and 3 for failure. Each message carries the node id under "vid".
     */
    private void trackDownloadProgress(PolyvDownloader downloader, VideoDownloadInfo videoDownloadInfo, int videoId) {
        downloader.setPolyvDownloadProressListener(new PolyvDownloadProgressListener() {

            // Keeps the last total reported by onDownload, because onDownloadSuccess gets no
            // sizes. It stays 0 if success arrives before any progress event.
            private long total;

            @Override
            public void onDownload(long current, long total) {

                this.total = total;
                // 回调下载进度
                Message msg = new Message();
                msg.what = 1;
                Bundle data = new Bundle();
                data.putLong("current", current);
                data.putLong("total", total);
                data.putInt("vid", videoId);
                data.putString("title", videoDownloadInfo.getTitle());
                msg.setData(data);
                downloadHandler.sendMessage(msg);

            }

            @Override
            public void onDownloadSuccess() {

                Message msg = new Message();
                msg.what = 2;
                // The download record travels as JSON in msg.obj, and the handler turns it back
                // into an object with Gson.
                String downloadInfoStr = new Gson().toJson(videoDownloadInfo);
                msg.obj = downloadInfoStr;
                Bundle data = new Bundle();
                data.putLong("total", total);
                data.putInt("vid", videoId);
                msg.setData(data);
                downloadHandler.sendMessage(msg);


            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                // 回调下载失败原因错误类型
                Message msg = new Message();
                msg.what = 3;
                Bundle data = new Bundle();
                data.putInt("vid", videoId);
                msg.setData(data);
                downloadHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it
     * runs on that thread's looper, the main thread. Notification and DAO updates therefore run
     * there, whatever thread the downloader reports from.
     */
    @SuppressLint("HandlerLeak")
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1://下载中
                    //下载中回调
                    long current = msg.getData().getLong("current");
                    long total = msg.getData().getLong("total");
                    // Percentage of bytes done: 512 of 2048 gives 25. A total of 0 gives 0, so
                    // there is no division by zero.
                    long progress = total != 0 ? (current * 100) / total : 0;
                    int vid = msg.getData().getInt("vid");
                    String title = msg.getData().getString("title");
                    RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification);
                    remoteViews.setTextViewText(R.id.tv_notification_title, title);
                    remoteViews.setTextViewText(R.id.tv_notification_progress, progress + "%");
                    // The progress bar uses raw byte counts, cast to int, as its maximum and
                    // progress.
                    remoteViews.setProgressBar(R.id.pb_notification, (int) total, (int) current, false);

                    NotificationCompat.Builder builder = notificationBuilder;
                    builder.setContent(remoteViews);
                    builder.setSmallIcon(R.drawable.logo);
                    builder.setContentTitle("正在下载");
                    builder.setContentIntent(downloadIntent);
                    builder.setOngoing(true);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    break;
                case 2://下载完成
                    String downloadInfoStr = (String) msg.obj;
                    VideoDownloadInfo videoDownloadInfo = new Gson().fromJson(downloadInfoStr, VideoDownloadInfo.class);
                    // The queue record is updated with the final size and then deleted. It is
                    // copied into the downloaded records only if no such record exists yet.
                    long total2 = msg.getData().getLong("total");
                    //更新视频下载数据库存储的状态
                    downloadDao.updateDownloadInfo(videoDownloadInfo, total2);
                    //从数据库删除该条记录
                    downloadDao.deleteDownloadInfo(videoDownloadInfo.getVid());
                    //保存到已下载数据库
                    if (!downloadDao.isDownloaded(videoDownloadInfo.getVid())) {
                        downloadDao.saveDownloaded(videoDownloadInfo);
                    }
                    // The success notification is posted only when isDownloading is false. It is
                    // not ongoing, so the user can swipe it away.
                    if (!isDownloading) {//当前无下载视频
                        RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.layout_custom_notification);
                        remoteViews2.setTextViewText(R.id.tv_notification_title, "视频下载成功");
                        remoteViews2.setTextViewText(R.id.tv_notification_progress, 100 + "%");
                        remoteViews2.setProgressBar(R.id.pb_notification, 100, 100, false);
                        NotificationCompat.Builder notificationBuilder2 = notificationBuilder;
                        notificationBuilder2.setContent(remoteViews2);
                        notificationBuilder2.setSmallIcon(R.drawable.logo);
                        notificationBuilder2.setContentTitle("视频下载成功");
                        notificationBuilder2.setContentIntent(downloadIntent);
                        notificationBuilder2.setOngoing(false);
                        notificationManager.notify(notificationId, notificationBuilder.build());
                    }

                    // Refreshes all rows so the finished video shows its new state.
                    courseAdapter.notifyDataSetChanged();
                    break;
                case 3://下载失败
                    // A failure changes only the notification; the queue record and isDownloading
                    // are left as they were.
                    RemoteViews remoteViews3 = new RemoteViews(getPackageName(), R.layout.layout_custom_notification);
                    remoteViews3.setTextViewText(R.id.tv_notification_title, "视频下载失败");
                    remoteViews3.setTextViewText(R.id.tv_notification_progress, 0 + "%");
                    remoteViews3.setProgressBar(R.id.pb_notification, 100, 0, false);
                    NotificationCompat.Builder notificationBuilder3 = notificationBuilder;
                    notificationBuilder3.setContent(remoteViews3);
                    notificationBuilder3.setSmallIcon(R.drawable.logo);
                    notificationBuilder3.setContentTitle("视频下载失败");
                    notificationBuilder3.setContentIntent(downloadIntent);
                    notificationBuilder3.setOngoing(false);
                    notificationManager.notify(notificationId, notificationBuilder.build());

                    break;
                default:
                    break;
            }
        }
    };
}
