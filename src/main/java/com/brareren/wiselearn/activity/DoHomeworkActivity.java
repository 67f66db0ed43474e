/*
 * Plays the homework's videos, at most three of them reachable through tabs, in a Polyv video
 * view, and shows the teacher, the remark and exercise progress for each. onCreate takes a wake
 * lock and then runs initViews, initData, initVideoPlayer and loadLearnData in that order. The
 * Volley response of loadLearnData fills videoList and picks an entry through selectFirstVideo,
 * selectSecondVideo or selectThirdVideo, which repaint the tabs and call playVideo. Most listeners
 * read videoList.get(currentIndex), so they rely on the list already holding that entry. The
 * playback position goes to the server through reportPlayEnd on tab switches, completion, pause,
 * back and destroy; playerReleased and needsReload coordinate release and resume-seeking across
 * these paths.
 */
package com.brareren.wiselearn.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.screencast.PolyvScreencastHelper;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.bean.HomeworkVideo;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.utils.MediaController;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.PolyvScreencastSearchLayout;
import com.brareren.wiselearn.view.PolyvScreencastStatusLayout;
import com.umeng.analytics.MobclickAgent;

import app.config.ImageTransformation;
import app.config.NetworkUtil;
import app.config.FontHelper;

import app.fragments.DanmakuFragment;

import prefs.PrefsUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 做作业
 */
public class DoHomeworkActivity extends OldBaseActivity implements PolyvScreencastStatusLayout.OnLandChangeListener, View.OnClickListener, MediaController.OnBitRateChangeListener {
    // 引入字体图标
    public Typeface iconFonts;
    // SharedPreferences 获取到的cookie
    public String cookie;
    // SharedPreferences 获取到的token
    public String token;
    // 网络请求队列
    public RequestQueue requestQueue = null;
    //上一页传来的作业id
    public String homeworkId;
    //页面跳转传递的页面类型
    public int pageType;
    //获取作业详情接口数据返回的视频列表
    public List<HomeworkVideo> videoList;
    //上一页传来的hid
    public String hid;
    // 点播ID
    public String vid;
    // 当前显示的列表索引
    public int currentIndex = 0;
    // 反馈问题类型
    public int questionType = 100;
    // 标识是否为第一次加载学习数据
    public boolean isFirstLoad = true;
    // 标识是否切换过码率（切换后准备完成时不跳转进度）
    public boolean needsReload = false;
    // Set once onBackPressed has reported the position and released the player.
    private boolean playerReleased = false;
    /**
     * 此播放器录间使用以节约流量选项弹出的返回页面逻辑
     */
    private static final int REQUESTCODE_FLOW_SWITCH = 0x26;
    // 变量
    public int videoWidth;
    /**
     * Derived in initVideoPlayer as the screen width divided by aspectRatio and rounded up. For
     * example, a width of 1080 gives 1080 / 1.778 = 607.5, which becomes 608. exitFullScreen
     * restores this size.
     */
    public int videoHeight;
    /**
     * Fixed at 16/9 (about 1.778), so the portrait player box always keeps a 16:9 shape whatever
     * the screen height.
     */
    public float aspectRatio;
    // 当前视频标题
    public String currentTitle = "";
    //电源
    public PowerManager.WakeLock wakeLock;
    /**
     * 控件
     */
    public TextView titleLabel;   // 标题栏 文字
    public TextView subtitleLabel;   // 标题栏 文字
    /**
     * The tab texts and colours are rewritten by the select methods. Their backgrounds are set in
     * loadLearnData from each video's video_completed flag.
     */
    public TextView tabOne;       // 视频tab1
    public TextView tabTwo;      // 视频tab2
    public TextView tabThree;       // 视频tab3
    public TextView titleText;          // 视频标题
    /**
     * Shows either the no-exercise string, the explanation label, or the exercise progress as
     * "tested/questions".
     */
    public TextView questionText;      // 做题说明文字
    /**
     * Filled from the teacher node's username with "老师：" appended.
     */
    public TextView teacherName;
    /**
     * Set only when the response carries a remark that is neither empty nor the literal text
     * "null".
     */
    public TextView remarkText;
    //手势控制
    public TextView gestureLabel;
    /**
     * Shows a position/duration pair built by formatDuration when seeking, or a percentage for
     * brightness and volume.
     */
    public TextView gestureValue;
    /**
     * Made visible by a gesture only in fullscreen, and hidden again when the gesture callback
     * reports isInterceptScrollListener.
     */
    public LinearLayout gestureLayout;
    //视频播放
    public FrameLayout loadingLayout;
    public PolyvVideoView videoView;
    public ImageView teacherAvatar;
    /**
     * Passed to the video view as its buffering indicator.
     */
    public LinearLayout bufferIndicator;
    public LinearLayout remarkLayout;
    /**
     * Opens the feedback dialog through the shared onClick, not the exercise screen.
     */
    public LinearLayout doHomeworkButton;
    /**
     * Disabled when the current video has no questions. Otherwise its click opens either the
     * explanation screen or the exercise screen, depending on expire.
     */
    public LinearLayout exerciseButton;
    /**
     * Sized to videoWidth by videoHeight in portrait and to MATCH_PARENT in fullscreen.
     */
    public RelativeLayout videoLayout;
    //点击间隙时间
    public long[] clickTimes = new long[2];
    // 是否全屏
    public boolean fullScreen = false;
    //dialog
    public AlertDialog exerciseDialog;
    //播放器控制条
    public MediaController mediaController;
    // Feedback Dialog
    public AlertDialog feedbackDialog;
    // EditText
    public EditText feedbackInput;
    //弹幕
    public DanmakuFragment danmuFragment;
    //orientation
    public int screenOrientation, pendingOrientation;
    /**
     * Keeps pendingOrientation updated with the last landscape side the device was turned to. It
     * is enabled in initViews and disabled in onDestroy.
     */
    public OrientationEventListener orientationListener;
    //乐投助手
    public ImageView castButton;
    /**
     * Opens the landscape cast search panel.
     */
    public ImageView castHideButton;
    /**
     * Calls back onLandscapeChange and onPortraitChange, which map to enterFullScreen and
     * exitFullScreen.
     */
    public PolyvScreencastStatusLayout statusLayout;
    public PolyvScreencastSearchLayout searchLayout;
    /**
     * Hidden by the back key or by a touch to its left, which dispatchTouchEvent detects.
     */
    public PolyvScreencastSearchLayout landSearchLayout;
    /**
     * Obtained once in initViews, shared by both search layouts, and released in onDestroy.
     */
    public PolyvScreencastHelper screencastHelper;

    /**
     * The order of steps matters. Views must be found before initVideoPlayer attaches listeners to
     * them, and initData must set homeworkId, token and requestQueue before loadLearnData builds
     * and queues its request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_homework);
        // 设置屏幕常亮
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A screen-bright wake lock keeps the display on while a video is shown.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Player:myWakeLockTag");
        // The lock is held while the screen is visible: onStop releases it and onRestart acquires it again.
        wakeLock.acquire();
        initViews();
        // Registers the connectivity receiver and reads the login preferences and intent extras
        // used by every later request.
        initData();
        initVideoPlayer();
        //网络请求
        loadLearnData();
    }

    /**
     * Pausing here, together with the resume in onResume, lets playback continue where it stopped
     * when the screen returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pausing the danmaku along with the video keeps the comments in step with playback.
        videoView.pause();
        danmuFragment.pause();
        // Releasing the wake lock lets the screen turn off while the activity is hidden.
        if (wakeLock.isHeld()) wakeLock.release();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (!wakeLock.isHeld()) wakeLock.acquire();
        // With isFirstLoad false, the reload below keeps currentIndex instead of jumping ahead.
        // With autoplay off, playVideo does not call setVid again, so the running stream is kept
        // and only the labels and counts are refreshed.
        isFirstLoad = false;

        loadLearnData();
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // 设置自适应
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Orientations from 45 to 135 degrees map to reverse landscape, and 225 to 315
                // degrees to landscape. Every other reading leaves pendingOrientation as it was,
                // so it remembers the last landscape side seen.
                if (orientation > 45 && orientation < 135) {
                    pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (orientation > 225 && orientation < 315) {
                    pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                // While the screen is in portrait, the side is only recorded, for enterFullScreen
                // to use later. Only while already landscape is the screen flipped to match the
                // device, and screenOrientation stops the same request from being repeated.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && screenOrientation != pendingOrientation) {
                    // 横屏时旋转屏幕
                    screenOrientation = pendingOrientation;
                    setRequestedOrientation(pendingOrientation);
                }
            }
        };
        orientationListener.enable();
        // 引入字体图标
        iconFonts = FontHelper.getIconFont();
        // 获取到播放器工具条
        mediaController = findViewById(R.id.media_controller);
        // 标题条
        titleLabel = findViewById(R.id.iv_back);//返回键
        // The icon font makes these labels render as glyphs instead of plain characters.
        titleLabel.setTypeface(iconFonts);
        subtitleLabel = findViewById(R.id.iv_reply);
        subtitleLabel.setTypeface(iconFonts);
        // 小节 tabs
        tabOne = findViewById(R.id.tv_one);
        tabOne.setTypeface(iconFonts);
        tabTwo = findViewById(R.id.tv_two);
        tabTwo.setTypeface(iconFonts);
        tabThree = findViewById(R.id.tv_three);
        tabThree.setTypeface(iconFonts);
        // 视频标题
        titleText = findViewById(R.id.homework_tv_title);
        // 视频说明文字
        questionText = findViewById(R.id.do_homework_tv_question);
        // 教师
        teacherName = findViewById(R.id.do_homework_tv_name);
        //留言
        remarkText = findViewById(R.id.stu_message_text);
        //手势控制
        gestureLabel = findViewById(R.id.do_homework_gesture_label);
        gestureValue = findViewById(R.id.do_homework_gesture_value);
        gestureLayout = findViewById(R.id.lesson_gesture_layout);
        // 视频加载
        loadingLayout = findViewById(R.id.lesson_vplayer_loading_layout);
        // 视频区域
        videoView = findViewById(R.id.homework_videoView);
        //老师头像
        teacherAvatar = findViewById(R.id.do_homework_teacher_img);
        //缓冲
        bufferIndicator = findViewById(R.id.buffering_indicator);
        remarkLayout = findViewById(R.id.stu_message);//老师留言
        doHomeworkButton = findViewById(R.id.homework_tv_do_it);

        exerciseButton = findViewById(R.id.do_homework_video);
        // Reads videoList at click time, so it follows whichever entry is currently selected.
        exerciseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // expire == 1 opens the explanation screen and also passes the homework's id as
                // hid, which its ranking needs. Otherwise the exercise screen gets only the video's
                // class_video_id.
                if (videoList.get(currentIndex).expire == 1) {
                    Intent intent_explain = new Intent(DoHomeworkActivity.this, LookExerciseExplainActivity.class);
                    Bundle extras1 = new Bundle();
                    extras1.putString("vid", videoList.get(currentIndex).class_video_id);
                    extras1.putString("hid", homeworkId);
                    intent_explain.putExtras(extras1);
                    startActivity(intent_explain);
                } else {
                    Intent intent_do = new Intent(DoHomeworkActivity.this, HomeworkExerciseActivity.class);
                    Bundle extras1 = new Bundle();
                    extras1.putString("vid", videoList.get(currentIndex).class_video_id);
                    intent_do.putExtras(extras1);
                    startActivity(intent_do);
                }
            }
        });
        //播放器尺寸
        videoLayout = findViewById(R.id.homework_video);
        // 添加 事件监听
        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        doHomeworkButton.setOnClickListener(this);
        // 设置弹幕
        danmuFragment = new DanmakuFragment();
        mediaController.setDanmuFragment(danmuFragment);
        mediaController.setCanShowDanmu(false);
        //乐投助手自动搜索
        castButton = mediaController.findViewById(R.id.media_switch_cast);
        castHideButton = mediaController.findViewById(R.id.media_cast_hide);
        searchLayout = findViewById(R.id.mediacontroller_search_layout);
        landSearchLayout = findViewById(R.id.mediacontroller_land_search_layout);
        statusLayout = findViewById(R.id.vv_mediacontroller_screencast_status_layout);
        // The status layout is given this activity as its orientation listener, plus both search
        // panels, the video view and the controller, so a cast session can drive the same player
        // UI.
        statusLayout.setOnLandChangeListener(this);
        statusLayout.setScreencastSearchLayout(searchLayout);
        statusLayout.setLandScreencastSearchLayout(landSearchLayout);
        statusLayout.setVideoView(videoView);
        statusLayout.setMediaController(mediaController);
        //乐投搜索
        screencastHelper = PolyvScreencastHelper.getInstance(null);
        searchLayout.setScreencastHelper(screencastHelper);
        landSearchLayout.setScreencastHelper(screencastHelper);
        //展示乐投搜索页面
        searchLayout.setScreencastStatusLayout(statusLayout);
        landSearchLayout.setScreencastStatusLayout(statusLayout);
    }

    /**
     * 初始化数据
     * 完成数据从Bundle中读取
     * 识别网络
     */
    public final void initData() {
        /*
         * 注册网络状态广播监听
         */
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter,
                "com.brareren.wiselearn.permission.doHomeworkActivity.CONNECTIVITY_CHANGE", null);
        // 取得队列
        requestQueue = Volley.newRequestQueue(this);
        // 得到SharedPreferences
        SharedPreferences settings = getSharedPreferences("Login", MODE_PRIVATE);
        // The stored cookie is sent as the Cookie header of the learn-data request, and the token
        // is appended to its URL.
        cookie = settings.getString("Cookies", null); // 取得Cookie
        String csrf_code_key = settings.getString("csrf_code_key", null);
        String csrf_code_value = settings.getString("csrf_code_value", null);
        token = settings.getString("token", null);

        //取出上一页传来的参数
        Bundle extras = getIntent().getExtras();
        // homeworkId feeds the request URL and every play report. pageType 0 selects the step
        // endpoints and node ids, and Bundle.getInt yields 0 when the extra is absent.
        homeworkId = extras.getString("id");
        pageType = extras.getInt("pageType");
        hid = extras.getString("hid");
        // Starting with an empty list lets the size checks in onPause and onDestroy pass before
        // any data arrives.
        videoList = new ArrayList<>();
    }

    /**
     * 初始化视频播放器
     */
    @SuppressLint("NewApi")
    public final void initVideoPlayer() {
        // The display's current width decides the player size, and the height is derived from it.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        videoWidth = size.x;
        int screenHeight = size.y;
        aspectRatio = 16f / 9f; //保持固定比例
        // Rounding up avoids a one-pixel gap. For example, 1080 / (16/9) = 607.5 becomes 608.
        videoHeight = (int) Math.ceil((float) videoWidth / aspectRatio);
        //视频布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        videoLayout.setLayoutParams(layoutParams);
        //视频布局模式
        videoView.setVideoLayout(0);
        // 视频缓冲提示
        videoView.setMediaBufferingIndicator(bufferIndicator);
        // Preloading is switched on here, and the onPlay callback below syncs the danmaku when a
        // preloaded video starts.
        videoView.setOpenPreload(true, 2);

        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        // 设置播放器监听
        videoView.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                mediaController.onVideoPrepared();
                // learn_timelen is in seconds and seekTo takes milliseconds, so 95 seconds seeks
                // to 95000. After a bit-rate change, needsReload is true and the seek is skipped
                // once; clearing the flag lets the next fresh load seek again.
                if (videoList.get(currentIndex).learn_timelen > 0 && !needsReload) {
                    videoView.seekTo(videoList.get(currentIndex).learn_timelen * 1000);
                } else {
                    needsReload = false;
                }
            }
        });

        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {

            @Override
            public void onPlay() {
                danmuFragment.syncPlayback();
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {

            @Override
            public boolean onInfo(int what, int extra) {
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        // 开始缓冲
                        danmuFragment.pausePlayback(false);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        // 结束缓冲
                        danmuFragment.resumePlayback(false);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(IMediaPlayer mp) {
                // The danmaku stops with the video, before the dialog or any layout change.
                danmuFragment.pause();
                //播放完毕的界面操作
                if (fullScreen) {
                    exitFullScreen(); // 全屏时退出全屏改变布局
                }
                //弹出提示
                if (videoList.get(currentIndex).expire != 1) {
                    showExerciseDialog();
                }
                // The final position, converted from milliseconds to whole seconds, is reported
                // for the finished video.
                reportPlayEnd(homeworkId, videoList.get(currentIndex).class_video_id, videoView.getCurrentPosition() / 1000);
            }
        });

        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean isFullscreen, boolean isInterceptScrollListener) {
                // 快退
                if (isFullscreen)
                    gestureLayout.setVisibility(View.VISIBLE);
                // Each swipe steps back 5000 ms.
                videoView.seekTo(videoView.getCurrentPosition() - 5000);
                danmuFragment.refreshProgress();
                // If the video had already completed, it is restarted so the seek takes effect and
                // the danmaku follows.
                if(videoView.isCompletedState()) {
                    videoView.start();
                    danmuFragment.resume();
                }
                gestureLabel.setText("快退");
                // The overlay shows, for example, "01:05/10:00" after the seek.
                gestureValue.setText(formatDuration(videoView.getCurrentPosition()) + "/" + formatDuration(videoView.getDuration()));

                // When the callback passes isInterceptScrollListener, the overlay is hidden right
                // away.
                if (isInterceptScrollListener)
                    gestureLayout.setVisibility(View.GONE);
            }
        });

        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean isFullscreen, boolean isInterceptScrollListener) {
                // 快进
                if (isFullscreen)
                    gestureLayout.setVisibility(View.VISIBLE);
                // Each swipe steps forward 5000 ms, with the same restart after completion as the
                // backward swipe.
                videoView.seekTo(videoView.getCurrentPosition() + 5000);
                danmuFragment.refreshProgress();
                if(videoView.isCompletedState()) {
                    videoView.start();
                    danmuFragment.resume();
                }
                gestureLabel.setText("快进");
                gestureValue.setText(formatDuration(videoView.getCurrentPosition()) + "/" + formatDuration(videoView.getDuration()));

                if (isInterceptScrollListener)
                    gestureLayout.setVisibility(View.GONE);
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean isFullscreen, boolean isInterceptScrollListener) {
                String.format("LeftUp %b %b brightness %d", isFullscreen, isInterceptScrollListener, videoView.getBrightness());
                if (isFullscreen)
                    gestureLayout.setVisibility(View.VISIBLE);
                // Brightness rises in steps of 5 and is capped at 100. For example, 98 becomes 103
                // and is clamped to 100.
                int brightness = videoView.getBrightness(DoHomeworkActivity.this) + 5;
                if (brightness > 100)
                    brightness = 100;
                gestureLabel.setText("亮度");
                gestureValue.setText(brightness + "%");
                videoView.setBrightness(DoHomeworkActivity.this, brightness);

                if (isInterceptScrollListener)
                    gestureLayout.setVisibility(View.GONE);
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean isFullscreen, boolean isInterceptScrollListener) {
                // 亮度降低
                if (isFullscreen)
                    gestureLayout.setVisibility(View.VISIBLE);
                // Brightness falls in steps of 5 and never goes below 0. For example, 3 becomes -2
                // and is clamped to 0.
                int brightness = videoView.getBrightness(DoHomeworkActivity.this) - 5;
                if (brightness < 0)
                    brightness = 0;
                gestureLabel.setText("亮度");
                gestureValue.setText(brightness + "%");
                videoView.setBrightness(DoHomeworkActivity.this, brightness);

                if (isInterceptScrollListener)
                    gestureLayout.setVisibility(View.GONE);
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean isFullscreen, boolean isInterceptScrollListener) {
                // 音量升高
                if (isFullscreen)
                    gestureLayout.setVisibility(View.VISIBLE);

                // Volume rises in steps of 10, capped at 100. For example, 95 becomes 105 and is
                // clamped to 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100)
                    volume = 100;
                gestureLabel.setText("音量");
                gestureValue.setText(volume + "%");
                videoView.setVolume(volume);

                if (isInterceptScrollListener)
                    gestureLayout.setVisibility(View.GONE);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean isFullscreen, boolean isInterceptScrollListener) {
                // 音量降低
                if (isFullscreen)
                    gestureLayout.setVisibility(View.VISIBLE);
                // Volume falls in steps of 10, floored at 0.
                int volume = videoView.getVolume() - 10;
                if (volume < 0)
                    volume = 0;
                gestureLabel.setText("音量");
                gestureValue.setText(volume + "%");
                videoView.setVolume(volume);

                if (isInterceptScrollListener)
                    gestureLayout.setVisibility(View.GONE);
            }
        });

        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean isFullscreen, boolean isInterceptSingleClickListener) {
                // 处理双击
                System.arraycopy(clickTimes, 1, clickTimes, 0,
                        clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                if (clickTimes[0] >= SystemClock.uptimeMillis() - 500) {
                    // A double tap toggles play or pause and shows the controller for 3000 ms. A
                    // single tap only toggles the controller's visibility.
                    mediaController.togglePlayPause(); // 状态切换播放/暂停
                    mediaController.show(3000);
                } else {
                    mediaController.toggleVisibility(false);
                }
            }
        });

        // 设置控制条
        videoView.setMediaController(mediaController);
        // The controller's back button goes through onBackPressed, so open search panels and
        // fullscreen are closed before the activity finishes.
        mediaController.setonbackclickListener(new MediaController.OnBackClickListener() {

            @Override
            public void onBackClick() {
                DoHomeworkActivity.this.onBackPressed();
            }
        });
        // The controller's orientation buttons map straight to the fullscreen methods.
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {

            @Override
            public void onLandscape() {
                enterFullScreen();
            }

            @Override
            public void onPortrait() {
                exitFullScreen();
            }
        });

        //投屏按钮
        castButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(castButton.isSelected()) {
                    searchLayout.hide(true);
                } else {
                    searchLayout.show();
                }
            }
        });
        castHideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                landSearchLayout.show();
            }
        });
        searchLayout.setOnVisibilityChangedListener(new PolyvScreencastSearchLayout.OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(View view, int visibility) {
                castButton.setSelected(visibility == View.VISIBLE);
            }
        });
    }

    /**
     * 初始化弹出反馈问题dialog
     */
    public final void showFeedbackDialog() {
        // A new dialog is built on each call. It is shown first, and its window content is then
        // replaced with the feedback layout.
        feedbackDialog = new AlertDialog.Builder(this).create();
        Window dialogWindow = feedbackDialog.getWindow();
        feedbackDialog.show();
        dialogWindow.setContentView(R.layout.feedback_dialog);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the feedback EditText bring up the soft keyboard
        // inside the AlertDialog.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //1.弹框显示坐标
        Display display = getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 84% of the screen; a screen 1080 wide gives a dialog 907 wide.
        p.width = (int) (display.getWidth() * 0.84); // 宽度为屏幕的84%
        dialogWindow.setAttributes(p);// 设置生效
        //2.关闭按钮
        TextView clear = dialogWindow.findViewById(R.id.clear);
        clear.setTypeface(iconFonts);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
            }
        });
        //3.反馈内容输入框
        feedbackInput = dialogWindow.findViewById(R.id.feedback_input);
        //4.无法播放
        final TextView a = dialogWindow.findViewById(R.id.termial_a);
        a.setText("无法播放");
        //5.视频卡
        final TextView b = dialogWindow.findViewById(R.id.termial_b);
        b.setText("视频卡 ");
        //6.声音不同步
        final TextView c = dialogWindow.findViewById(R.id.termial_c);
        c.setText("声音不同步");
        //7.终端
        final TextView d = dialogWindow.findViewById(R.id.termial_d);
        d.setText("播放终端");
        //8.无法显示
        final TextView e = dialogWindow.findViewById(R.id.termial_e);
        e.setText("无法显示");
        //点击事件
        a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setSelected(true);
                b.setSelected(false);
                c.setSelected(false);
                d.setSelected(false);
                e.setSelected(false);
                questionType = 6;
            }
        });
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setSelected(false);
                b.setSelected(true);
                c.setSelected(false);
                d.setSelected(false);
                e.setSelected(false);
                questionType = 7;
            }
        });
        c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setSelected(false);
                b.setSelected(false);
                c.setSelected(true);
                d.setSelected(false);
                e.setSelected(false);
                questionType = 8;
            }
        });
        d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setSelected(false);
                b.setSelected(false);
                c.setSelected(false);
                d.setSelected(true);
                e.setSelected(false);
                questionType = 9;
            }
        });
        e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setSelected(false);
                b.setSelected(false);
                c.setSelected(false);
                d.setSelected(false);
                e.setSelected(true);
                questionType = 10;
            }
        });
        //提交反馈
        TextView submit = dialogWindow.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only codes 6 to 10 pass. The starting value of 100 blocks submission until an
                // option is picked. questionType is a field and is not reset when the dialog is
                // rebuilt, so a choice from an earlier dialog still passes.
                if (5 < questionType && questionType < 11)
                    submitFeedback(videoList.get(currentIndex).video_id, questionType);
                else Toast.makeText(DoHomeworkActivity.this, "请选择问题类型", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Applies the landscape side last recorded by the orientation listener. fullScreen is toggled,
     * not set, so enter and exit calls must alternate to keep the flag true to the layout.
     */
    public final void enterFullScreen() {
        setRequestedOrientation(pendingOrientation);
        screenOrientation = pendingOrientation;
        fullScreen = !fullScreen;
        // 更新按钮状态
        mediaController.toLandscape(currentTitle);
        RelativeLayout.LayoutParams fullScreenParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoLayout.setLayoutParams(fullScreenParams);
    }

    /**
     * Returns to portrait and restores the 16:9 box computed in initVideoPlayer. Like
     * enterFullScreen, it toggles fullScreen, which is why onCompletion and onBackPressed call it
     * only while fullScreen is true.
     */
    public final void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置竖屏
        fullScreen = !fullScreen;
        mediaController.toPortrait("");
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                videoWidth, videoHeight);
        videoLayout.setLayoutParams(centerParams);
    }

    /*
     * 视频播放完成后提示去做题
     */
    public final void showExerciseDialog() {
        // Skips the dialog when the activity is finishing, so no dialog is shown for an activity
        // that is going away.
        if(isFinishing()) return;
        //--i.dialog展示--
        if (exerciseDialog == null) {
            // 自定义Title布局
            LayoutInflater inflate = LayoutInflater.from(this);
            // The dialog is inflated and built only on the first call. Later completions just show
            // the same instance again.
            View layoutView = inflate.inflate(R.layout.dialog_exercise, null, false);
            Button doExerciseButton = layoutView.findViewById(R.id.do_exercise);
            doExerciseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exerciseDialog.dismiss();
                    Intent intent = new Intent(DoHomeworkActivity.this, HomeworkExerciseActivity.class);
                    Bundle extras = new Bundle();
                    // The exercise screen receives the class_video_id of whichever entry is
                    // current at click time.
                    extras.putString("vid", videoList.get(currentIndex).class_video_id);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            });
            //建立dialog样式
            MyDailogBuilder mDialog = new MyDailogBuilder(this);
            mDialog.setView(layoutView, true);
            //使dialog外无法点击
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.create();
            exerciseDialog = mDialog.show();
        } else {
            exerciseDialog.show();
        }
    }

    //选中第一节课
    public final void selectFirstVideo(boolean isAutoPlay) {
        // 列表
        currentIndex = 0;
        // 课程标题
        titleText.setText(videoList.get(0).title);
        // currentTitle is kept for the controller's landscape title.
        currentTitle = videoList.get(0).title;
        // 课程说明文字
        if (videoList.get(0).questions < 1) {
            // With no questions, the exercise button is disabled. Otherwise the label shows the
            // explanation text for expired videos, or progress such as "去做题（2/5）" when 2 of 5
            // questions are tested.
            questionText.setText(getString(R.string.do_exercise_listening_none));
            exerciseButton.setEnabled(false);
        } else {
            exerciseButton.setEnabled(true);
            if (videoList.get(0).expire == 1) {
                questionText.setText("查看习题解析");
            } else
                questionText.setText("去做题（" + videoList.get(0).question_tested + "/" + videoList.get(0).questions + "）");
        }
        //第一堂课
        tabOne.setText(R.string.homework_yi);
        // The selected tab shows the homework_yi string in blue 0xFF1997EB. Unselected tabs show
        // their number, blue when video_completed is 1 and gray 0xFFD0D0D0 otherwise, which is the
        // same color as Color.rgb(208, 208, 208) used in the other select methods.
        tabOne.setTextColor(0xFF1997EB);
        tabOne.setTextSize(25);
        //有几堂课
        if (videoList.size() < 2) {//一堂课
            tabTwo.setVisibility(View.GONE);
            tabThree.setVisibility(View.GONE);
        } else if (1 < videoList.size() && videoList.size() < 3) {//两堂课
            tabTwo.setText("2");
            if (videoList.get(1).video_completed == 1)
                tabTwo.setTextColor(0xFF1997EB);
            else
                tabTwo.setTextColor(0xFFD0D0D0);
            tabTwo.setTextSize(25);
            tabThree.setVisibility(View.GONE);
        } else if (videoList.size() > 2) {//三堂课
            tabTwo.setText("2");
            if (videoList.get(1).video_completed == 1)
                tabTwo.setTextColor(0xFF1997EB);
            else
                tabTwo.setTextColor(0xFFD0D0D0);
            tabTwo.setTextSize(25);

            tabThree.setText("3");
            if (videoList.get(2).video_completed == 1)
                tabThree.setTextColor(0xFF1997EB);
            else
                tabThree.setTextColor(0xFFD0D0D0);
            tabThree.setTextSize(25);
        }
        // 播放选中的视频
        playVideo(videoList.get(0).video_url, isAutoPlay);
    }

    //选中第二节课
    public final void selectSecondVideo(boolean isAutoPlay) {
        // 列表
        currentIndex = 1;
        // 课程标题
        titleText.setText(videoList.get(1).title);
        // 课程说明文字
        if (videoList.get(1).questions < 1) {
            questionText.setText(getString(R.string.do_exercise_listening_none));
            exerciseButton.setEnabled(false);
        } else {
            exerciseButton.setEnabled(true);
            if (videoList.get(1).expire == 1) {
                questionText.setText("查看习题解析");
            } else
                questionText.setText("去做题（" + videoList.get(1).question_tested + "/" + videoList.get(1).questions + "）");
        }
        currentTitle = videoList.get(1).title;

        // Tab one returns to its number and a color taken from whether video 0 is completed.
        tabOne.setText("1");
        if (videoList.get(0).video_completed == 1)
            tabOne.setTextColor(0xFF1997EB);
        else
            tabOne.setTextColor(Color.rgb(208, 208, 208));
        tabOne.setTextSize(25);

        tabTwo.setText(R.string.homework_yi);
        tabTwo.setTextColor(0xFF1997EB);
        tabTwo.setTextSize(25);

        // Tab three is shown only when a third video exists.
        if (videoList.size() > 2) {//有第三堂课
            tabThree.setText("3");
            if (videoList.get(2).video_completed == 1)
                tabThree.setTextColor(0xFF1997EB);
            else
                tabThree.setTextColor(Color.rgb(208, 208, 208));
            tabThree.setTextSize(25);
        } else {
            tabThree.setVisibility(View.GONE);
        }
        // 播放选中的视频
        playVideo(videoList.get(1).video_url, isAutoPlay);
    }

    //选中第三节课
    public final void selectThirdVideo(boolean isAutoPlay) {
        // 列表
        currentIndex = 2;
        // 课程标题
        titleText.setText(videoList.get(2).title);
        // 课程说明文字
        if (videoList.get(2).questions < 1) {
            questionText.setText(getString(R.string.do_exercise_listening_none));
            exerciseButton.setEnabled(false);
        } else {
            exerciseButton.setEnabled(true);
            if (videoList.get(2).expire == 1) {
                questionText.setText("查看习题解析");
            } else
                questionText.setText("去做题（" + videoList.get(2).question_tested + "/" + videoList.get(2).questions + "）");
        }
        currentTitle = videoList.get(2).title;

        tabOne.setText("1");
        if (videoList.get(0).video_completed == 1)
            tabOne.setTextColor(0xFF1997EB);
        else
            tabOne.setTextColor(Color.rgb(208, 208, 208));
        tabOne.setTextSize(25);

        tabTwo.setText("2");
        if (videoList.get(1).video_completed == 1)
            tabTwo.setTextColor(0xFF1997EB);
        else
            tabTwo.setTextColor(Color.rgb(208, 208, 208));
        tabTwo.setTextSize(25);

        tabThree.setText(R.string.homework_yi);
        tabThree.setTextColor(0xFF1997EB);
        tabThree.setTextSize(25);

        // 播放选中的视频
        playVideo(videoList.get(2).video_url, isAutoPlay);
    }

    //反馈问题
    public final void submitFeedback(String question_id, int type) {
        // 添加手机设备信息
        String contentStr = feedbackInput.getText().toString() + buildDeviceInfo();
        // The current video's video_id is parsed with Integer.parseInt, which throws on a
        // non-numeric id. Success shows a thank-you toast and closes the dialog; errors are
        // ignored.
        RetrofitClient.getAPIService().postExcerciseFeedback(Integer.parseInt(question_id), type, 5, contentStr)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(DoHomeworkActivity.this, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持", Toast.LENGTH_SHORT).show();
                        feedbackDialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Before switching tabs, the position of the video being left is reported. The new tab is
        // then selected with autoplay, so setVid runs even when the current tab is tapped again.
        switch (v.getId()) {
            case R.id.tv_one:
                reportPlayEnd(homeworkId, videoList.get(currentIndex).class_video_id, videoView.getCurrentPosition() / 1000);
                selectFirstVideo(true);
                break;
            case R.id.tv_two:
                reportPlayEnd(homeworkId, videoList.get(currentIndex).class_video_id, videoView.getCurrentPosition() / 1000);
                selectSecondVideo(true);
                break;
            case R.id.tv_three:
                reportPlayEnd(homeworkId, videoList.get(currentIndex).class_video_id, videoView.getCurrentPosition() / 1000);
                selectThirdVideo(true);
                break;
            case R.id.homework_tv_do_it:
                showFeedbackDialog();
                break;
        }
    }

    // 视频播放上报
    public final void reportPlayEnd(String id, String vid, int playPosition) {
        // pageType 0 reports to the step endpoint and also sends the player's duration; other page
        // types send only id, position and video id. Both callbacks ignore the result.
        if (pageType == 0) {
            RetrofitClient.getAPIService().postSynHomeWorkPlayEnd(id, playPosition, vid, videoView.getDuration())
                    .enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                        }

                        @Override
                        public void onError(int code, String message) {

                        }
                    });
        } else {
            RetrofitClient.getAPIService().postHomeWorkPlayEnd(id, playPosition, vid).enqueue(new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                }

                @Override
                public void onError(int code, String message) {
                }
            });
        }
    }

    //播放视频
    public final void playVideo(String vid, boolean isAutoPlay) {
        // Callers pass the entry's video_url as vid. The network type picks the branch: 1 plays
        // over WiFi, -1 shows the no-connection toast, and any other value takes the mobile-data
        // path.
        int networkType = NetworkUtil.getNetworkType(this);
        // This preference records whether the user allowed playback over mobile data.
        boolean defaultFlow = PrefsUtil.getBoolean(this, "CARD_NET_SWITCH");
        if (networkType != -1 && networkType != 1) {
            // 移动网络
            if (defaultFlow) {
                // 用户之前选择过“使用移动流量观看”则自动播放
                danmuFragment.loadDanmaku(vid, videoView);
                // setVid runs only on autoplay or on the first load. A reload after onRestart,
                // with both false, loads only the danmaku and keeps the current stream. Mobile
                // data uses the liuChang bit rate, while WiFi uses ziDong.
                if (isAutoPlay) {
                    videoView.setVid(vid, PolyvBitRate.liuChang.getNum());
                } else if (isFirstLoad) {
                    videoView.setVid(vid, PolyvBitRate.liuChang.getNum());
                }
                Toast.makeText(DoHomeworkActivity.this, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
            } else {
                // 用户之前未选择过“使用移动流量观看”则弹出Dialog
                MyDailogBuilder mDialog = new MyDailogBuilder(this);
                mDialog.setTitle("提示");
                mDialog.setMessage("当前无wifi，是否允许用流量播放");
                mDialog.setNegativeButton("取消", new MyDailogBuilder.OnNegativeButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                // Settings is opened for a result, and onActivityResult retries playback of the
                // current entry when it returns.
                mDialog.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        Intent setting = new Intent(DoHomeworkActivity.this, SettingActivity.class);
                        startActivityForResult(setting, REQUESTCODE_FLOW_SWITCH);
                        dialog.dismiss();
                    }
                });
                mDialog.create();
                mDialog.show();
            }
        } else if (networkType == 1) {
            // WiFi
            danmuFragment.loadDanmaku(vid, videoView);
            if (isAutoPlay) {
                videoView.setVid(vid, PolyvBitRate.ziDong.getNum());
            } else if (isFirstLoad) {
                videoView.setVid(vid, PolyvBitRate.ziDong.getNum());
            }
        } else {
            Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    //网络请求
    public final void loadLearnData() {
        //1.loading状态
        showLoading("努力加载中...");
        /*
         * 请求的URL
         */
        String url = MyApplication.getBaseUrl() + (pageType == 0 ? "/member/homeworkStep/learn?id=" : "member/homework/learn?id=") + homeworkId + "&token=" + token;
        /**
         * 新建一个GET请求对象，返回JsonObject类型数据
         */
        JsonObjectRequest json = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            // The request URL uses the step endpoint when pageType is 0 and the homework endpoint
            // otherwise, then appends homeworkId and token. This handler parses the response on
            // success.
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // 获取状态码
                    int code = response.getInt("code");
                    // Only code 0 fills the screen. Any other code just clears both loading
                    // indicators.
                    if (code == 0) {
                        // 获取数据
                        JSONObject data = response.getJSONObject("data");
                        //老师留言
                        String remarks = data.optString("remark");
                        // optString returns an empty string when the key is missing. The literal
                        // text "null" is also treated as no remark.
                        if (remarks != null && !remarks.equals("null") && !remarks.equals("")) {
                            remarkLayout.setVisibility(View.VISIBLE);
                            remarkText.setText(remarks);
                        }
                        //获取视频列表
                        JSONArray videos = data.getJSONArray("videos");
                        //查找老师头像，名字
                        JSONObject teacherNode = data.getJSONObject("teacher");
                        String t_uname = teacherNode.getString("username");
                        String t_avatar = teacherNode.getString("avatar");
                        teacherName.setText(t_uname + "老师：");

                        // The avatar is loaded through Picasso with the project's
                        // ImageTransformation before being placed in the avatar view.
                        RequestCreator imageRequest = Picasso.with(DoHomeworkActivity.this).load(t_avatar);
                        imageRequest.transform(new ImageTransformation());
                        imageRequest.into(teacherAvatar);
                        //给List加值
                        videoList.clear();
                        for (int i = 0; i < videos.length(); i++) {
                            JSONObject obj = videos.getJSONObject(i);
                            HomeworkVideo homeworkVideo = new HomeworkVideo();
                            // For pageType 0, node_id fills both ids and every question count is
                            // 0, so the select methods show the no-exercise text and disable the
                            // exercise button.
                            if (pageType == 0) {
                                //作业节点type =0
                                homeworkVideo.class_video_id = obj.getString("node_id");
                                homeworkVideo.video_id = obj.getString("node_id");
                                homeworkVideo.question_tested = 0;
                                homeworkVideo.questions = 0;
                                homeworkVideo.question_completed = 0;
                            } else {
                                homeworkVideo.class_video_id = obj.getString("class_video_id");
                                homeworkVideo.video_id = obj.getString("video_id");
                                homeworkVideo.question_tested = obj.getInt("question_tested");
                                homeworkVideo.questions = obj.getInt("questions");
                                homeworkVideo.question_completed = obj.getInt("question_completed");
                            }
                            homeworkVideo.title = obj.getString("title");
                            homeworkVideo.video_url = obj.getString("video_url");
                            homeworkVideo.learn_timelen = obj.getInt("learn_timelen");
                            homeworkVideo.video_completed = obj.getInt("video_completed");
                            // optInt yields 0 when expire is absent, which counts as not expired.
                            homeworkVideo.expire = obj.optInt("expire");

                            videoList.add(homeworkVideo);
                        }
                        //4.根据视频数量设置标签背景
                        int vSize = videoList.size();
                        // Each tab background reflects its video's video_completed flag. The
                        // switch covers only 1 to 3 videos, so any other count leaves the
                        // backgrounds unchanged.
                        switch (vSize) {
                            case 1://一个视频
                                if (videoList.get(0).video_completed == 1)
                                    tabOne.setBackgroundResource(R.mipmap.tbg);
                                else
                                    tabOne.setBackgroundResource(R.mipmap.tbg_gray);
                                break;
                            case 2://两个视频
                                if (videoList.get(0).video_completed == 1)
                                    tabOne.setBackgroundResource(R.mipmap.tbg);
                                else
                                    tabOne.setBackgroundResource(R.mipmap.tbg_gray);
                                if (videoList.get(1).video_completed == 1)
                                    tabTwo.setBackgroundResource(R.mipmap.tbg);
                                else
                                    tabTwo.setBackgroundResource(R.mipmap.tbg_gray);
                                break;
                            case 3://三个视频
                                if (videoList.get(0).video_completed == 1)
                                    tabOne.setBackgroundResource(R.mipmap.tbg);
                                else
                                    tabOne.setBackgroundResource(R.mipmap.tbg_gray);
                                if (videoList.get(1).video_completed == 1)
                                    tabTwo.setBackgroundResource(R.mipmap.tbg);
                                else
                                    tabTwo.setBackgroundResource(R.mipmap.tbg_gray);
                                if (videoList.get(2).video_completed == 1)
                                    tabThree.setBackgroundResource(R.mipmap.tbg);
                                else
                                    tabThree.setBackgroundResource(R.mipmap.tbg_gray);
                                break;
                        }
                        /*
                         * 开始默认展示数据
                         */
                        if (videoList.size() != 0) {
                            // On the first load, fully completed videos are skipped, where fully
                            // completed means both question_completed and video_completed equal 1.
                            // For example, [done, done, open] selects the third video, [done,
                            // open] the second, and [done] alone stays on the first.
                            if (isFirstLoad) {//是否为刚进入播放器
                                if (videoList.get(0).question_completed == 1 && videoList.get(0).video_completed == 1 && videoList.size() > 1) {
                                    if (videoList.get(1).question_completed == 1 && videoList.get(1).video_completed == 1 && videoList.size() > 2)
                                        selectThirdVideo(false);
                                    else
                                        selectSecondVideo(false);
                                } else
                                    selectFirstVideo(false);
                            } else {
                                // On later loads the previously selected tab is kept, and any
                                // index other than 0 or 1 maps to the third video.
                                if (currentIndex == 0) selectFirstVideo(false);
                                else if (currentIndex == 1) selectSecondVideo(false);
                                else selectThirdVideo(false);
                            }
                        }
                        //隐藏loading状态
                        loadingLayout.setVisibility(View.GONE);
                        // loading状态取消
                        hideLoading();
                    } else {
                        //隐藏loading状态
                        loadingLayout.setVisibility(View.GONE);
                        // loading状态取消
                        hideLoading();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged here.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // On a network or server error, both loading indicators are cleared and a retry toast
            // is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                //隐藏loading状态
                loadingLayout.setVisibility(View.GONE);
                // loading状态取消
                hideLoading();
                Toast.makeText(DoHomeworkActivity.this, "连接服务器失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            /**
             * 设置请求头，携带Cookie
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The stored login cookie goes in the Cookie header.
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", cookie);
                return headers;
            }
        };
        /*
         * 将请求添加到请求队列中
         */
        requestQueue.add(json);
    }

    /**
     * 生成当前设备信息
     */
    public final String buildDeviceInfo() {
        // The string has the form "手机型号:X,SDK版本:N,系统版本:V,软件版本:A", built from Build values and the
        // package versionName.
        return "手机型号:" + android.os.Build.MODEL + ","
                + "SDK版本:" + android.os.Build.VERSION.SDK_INT + ","
                + "系统版本:" + android.os.Build.VERSION.RELEASE + ","
                + "软件版本:" + getAppVersion(this);
    }

    /**
     * 网络状态监听广播
     */
    public ConnectivityReceiver connectivityReceiver;

    /**
     * 网络状态监听广播
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        /**
         * When connectivity changes while a video is playing, needsReload is set and the bit rate
         * is switched: ziDong on WiFi, liuChang on mobile. Setting the flag first keeps onPrepared
         * from seeking back to the saved learning position after the switch.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                return;
            }
            // From Lollipop on, the active network decides the branch. Older versions check WiFi
            // before mobile, so WiFi wins when both are connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 获取当前的网络
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    // 如果网络可用
                    if (activeNetwork.isConnected()) {
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {// 网络切换wifi
                            // Only a video that is actually playing is switched. When nothing is
                            // playing, the bit rate is left as it is.
                            if (videoView != null && videoView.isPlaying()) {
                                needsReload = true;
                                videoView.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }

                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {// 网络切换流量
                            if (videoView != null && videoView.isPlaying()) {
                                needsReload = true;
                                videoView.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 无网络
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            } else {
                NetworkInfo wifiNetworkInfo = cm
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = cm
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {// 网络切换wifi
                    if (videoView != null && videoView.isPlaying()) {
                        needsReload = true;
                        videoView.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }
                } else if (mobileNetworkInfo != null
                        && mobileNetworkInfo.isConnected()) {// 网络切换流量
                    if (videoView != null && videoView.isPlaying()) {
                        needsReload = true;
                        videoView.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }

                } else {
                    // 无网络
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();

                }
            }

        }

    }

    /**
     * 此播放器录间使用以节约流量选项弹出的返回页面逻辑
     * @param requestCode 请求码
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen retries the current entry with autoplay, whatever the
        // resultCode, so a newly allowed mobile-data setting takes effect.
        if (requestCode == REQUESTCODE_FLOW_SWITCH) {
            playVideo(videoList.get(currentIndex).video_url, true);
        }
    }

    // Get app version
    public final String getAppVersion(Context context) {
        // Returns an empty string when versionName is null or empty. On a lookup failure it
        // returns the value held so far, which is still empty.
        String currentVersion = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pi.versionName;
            return TextUtils.isEmpty(currentVersion) ? "" : currentVersion;
        } catch (Exception e) {
            e.printStackTrace();
            return currentVersion;
        }
    }

    @Override
    public void onPause() {
        // The analytics page ends before the superclass pause.
        MobclickAgent.onPageEnd("DoHomeworkScreen");
        super.onPause();
        // 上传视频记录
        if (videoView != null && videoList.size() != 0 && !playerReleased) {
            reportPlayEnd(homeworkId, videoList.get(currentIndex).class_video_id, videoView.getCurrentPosition() / 1000);
        }
    }

    @Override
    public void onResume() {
        // This resumes the video, and the danmaku with it, that onStop paused when the activity
        // returns to the foreground.
        if (videoView.isPauseState()) {
            videoView.start();
            danmuFragment.onResume();
        }
        MobclickAgent.onPageStart("DoHomeworkScreen");
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The back key closes the first open layer in priority order: landscape cast panel,
        // portrait cast panel, fullscreen. Only when none is open does the activity finish.
        if (landSearchLayout.getVisibility() == View.VISIBLE){
            landSearchLayout.hide(true);
        } else if (searchLayout.getVisibility() == View.VISIBLE){
            searchLayout.hide(true);
        } else if (fullScreen) {
            exitFullScreen();
        } else {
            // After the superclass finishes the activity, the current position is reported and the
            // player released. playerReleased then stops onPause and onDestroy from reporting or
            // releasing again.
            super.onBackPressed();

            if (videoView != null) {
                // 上传视频记录
                if (videoList != null && videoList.size() != 0) {
                    reportPlayEnd(homeworkId, videoList.get(currentIndex).class_video_id, videoView.getCurrentPosition() / 1000);
                }
                videoView.release(true);
                playerReleased = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        unregisterReceiver(connectivityReceiver);
        orientationListener.disable();
        // Releases the wake lock if it is still held.
        if (wakeLock.isHeld()) wakeLock.release();
        // Covers an exit that did not go through onBackPressed, with the same report and release.
        if (videoView != null && videoList.size() != 0 && !playerReleased) {
            reportPlayEnd(homeworkId, videoList.get(currentIndex).class_video_id, videoView.getCurrentPosition() / 1000);
            videoView.release(true);
        }
        searchLayout.destroy();
        landSearchLayout.destroy();
        screencastHelper.release();
        // Stopping the queue means no learn-data response reaches views that are being torn down.
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the controller rebuild its layout after a rotation handled by this activity.
        mediaController.updateScreenLayout();
    }

    @Override
    public void onPortraitChange() {
        exitFullScreen();
    }

    @Override
    public void onLandscapeChange() {
        enterFullScreen();
    }

    /**
     * Converts milliseconds to "mm:ss", or to "hh:mm:ss" once an hour is reached. For example,
     * 65000 gives "01:05" and 3725000 gives h=1, m=2, s=5, so "01:02:05".
     */
    public static String formatDuration(int duration) {
        int s = (duration / 1000) % 60;
        int m = (duration / 1000 / 60) % 60;
        int h = duration / 1000 / 3600;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", m, s).toString();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts to the left of the visible landscape cast panel closes the panel and
        // is consumed, so the views underneath do not receive it.
        if(ev.getAction() == MotionEvent.ACTION_DOWN
                && landSearchLayout.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            landSearchLayout.getLocationInWindow(location);
            if(ev.getX() < location[0]){
                landSearchLayout.hide(true);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBitRateChanged() {
        needsReload = true;
    }



}
