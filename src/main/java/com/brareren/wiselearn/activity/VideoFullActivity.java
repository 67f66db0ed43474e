/*
 * Hosts a Polyv video player in a full-screen activity, with gesture seeking, brightness and
 * volume control, a danmaku overlay, screencasting, sharing and a handoff to a floating
 * small-window service. initView binds the views and wires the screencast layouts to the player.
 * initData reads the launch extras and starts playback, and initListeners attaches the gesture,
 * player and button callbacks, so both rely on the views initView bound. Playback goes through
 * playOrRestore, either directly when a pl_id extra is passed or after loadVideoInfo resolves plId
 * from vid, and playWithNetworkCheck picks the bitrate by network type. NetworkReceiver, the share
 * dialog and onBackPressed all read the shared plId, fullScreen and videoView state.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.screencast.PolyvScreencastHelper;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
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
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.VideoInfoBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.service.SmallVideoService;
import com.brareren.wiselearn.utils.MediaController;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.PolyvScreencastSearchLayout;
import com.brareren.wiselearn.view.PolyvScreencastStatusLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import app.config.NetworkUtil;
import app.config.PreferenceUtils;
import app.config.ScreenUtil;
import app.config.ServiceUtils;
import app.config.ShareHelper;
import app.config.TimeUtils;

import app.fragments.DanmakuFragment;

import prefs.PrefsUtil;

import event.Event;
import event.EventCallback;
import event.EventBus;

import retrofit2.Call;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the screencast layout's orientation callbacks, the controller's share and
 * small-window callbacks, and a Boolean event callback that initView registers and onDestroy
 * unregisters.
 */
public class VideoFullActivity extends BaseActivity implements
        PolyvScreencastStatusLayout.OnLandChangeListener,
        MediaController.OnShareListener,
        MediaController.OnSmallWindowListener, EventCallback<Boolean> {
    /**
     * Rebuilt on every showShareDialog call; the share item handlers dismiss whichever instance is
     * current.
     */
    private AlertDialog shareDialog;

    /**
     * The share link for each target is this prefix with plId appended.
     */
    private String baseUrl = "http://mobile.learnapp.example/#index?video_id=";//分享链接的基础url

    /**
     * Read from the canShare extra; when false the controller gets no share listener and
     * refreshControls hides the share entry points.
     */
    private boolean canShare = true;//是否能分享到微信等平台
    private PolyvVideoView videoView;
    private RelativeLayout loadingLayout;
    private ImageView switchBitrateButton;
    private PolyvScreencastHelper screencastHelper;
    private PolyvScreencastStatusLayout screencastStatusLayout;// 同屏播放状态布局
    private PolyvScreencastSearchLayout screencastSearchLayout;// 同屏播放搜索布局

    private ImageView danmuButton;

    private ImageView lockButton;
    private ImageView screencastButton;//手机投屏按钮
    private ImageView backButton;//返回按钮

    private RelativeLayout tapOverlay;

    private LinearLayout gestureLayout;//手势布局
    private TextView gestureTipText;//手势操作的提示
    private TextView gestureValueText;//手势操作的提示


    private TextView bottomTipText;//底部分享提示小字
    private LinearLayout bufferingLayout;
    private FrameLayout playerContainer;
    /**
     * A value of 0 doubles as "not yet captured": a swipe start reads the current position only
     * while this is 0, and each swipe end resets it to 0.
     */
    private int seekTarget = 0; //启用手势控制时暂存要拖动到的位置


    private MediaController mediaController;
    private boolean fullScreen = false;
    /**
     * Set before the play-record request is sent, so further back presses during the request
     * return early instead of submitting again.
     */
    private boolean leaving;//返回时播放记录已在提交


    //弹幕
    private DanmakuFragment danmuFragment;
    /**
     * Position from the video_position extra, in the same units as getCurrentPosition, which
     * startSmallWindowService passes under the same key.
     */
    private int startPosition = 0;//播放开始时间
    /**
     * When true, playOrRestore stops the player and shows the completion controls instead of
     * starting playback.
     */
    private boolean isComplete = false;//播放是否完成
    private boolean canShowDanmu = true;//是否能够设置显示弹幕
    private boolean fromLocal;//是否播放的是本地视频
    /**
     * Read with getInt, so a missing type extra gives 0, the type whose back press submits a play
     * record.
     */
    private int videoType;//视频类型

    /**
     * Holds the last two tap times from SystemClock.uptimeMillis, oldest first, for double-tap
     * detection.
     */
    private long[] tapTimes = new long[2];//记录被点击或者被触摸的时间


    //屏幕旋转相关
    private int currentOrientation;
    /**
     * Last landscape side seen by the orientation listener; it starts at 0, the value of
     * SCREEN_ORIENTATION_LANDSCAPE, until the device tilts into one of the landscape ranges.
     * currentOrientation remembers the side last requested.
     */
    private int landscapeOrientation;
    private OrientationEventListener orientationListener;

    /**
     * Portrait player height, a 16:9 box across screenWidth; exitFullScreen restores the player to
     * screenWidth by this height.
     */
    private int videoHeight;//视频的高
    private int screenWidth;//屏幕的宽


    private String nodeId;
    private String courseId;
    private String plId;
    private String vid;
    private String title;
    private String picUrl;

    private boolean canSelectBitrate;//是否能切换码率

    /**
     * Created and registered in initData, unregistered in onDestroy.
     */
    private NetworkReceiver networkReceiver;
    @Override
    public int getLayoutId() {
        // Applies the full-screen window mode as a side effect of supplying the layout id.
        ScreenUtil.setFullScreen(this);
        return R.layout.activity_videofull;
    }

    @Override
    public void initView() {
        // Boolean events end up in onEvent, which hides the loading indicator shown by the share
        // items.
        EventBus.getInstance().register(this, Boolean.class);
        //屏幕旋转
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles 46 to 134 select reverse landscape and 226 to 314 select landscape; any
                // other angle, including the portrait ranges and an unknown reading, keeps the
                // last choice. The choice is requested only while the configuration is already
                // landscape, so tilting never rotates a portrait player, and the
                // currentOrientation check avoids re-requesting the same side on every sensor
                // event.
                if (orientation > 45 && orientation < 135) {
                    landscapeOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (orientation > 225 && orientation < 315) {
                    landscapeOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (currentOrientation != landscapeOrientation) {
                        currentOrientation = landscapeOrientation;
                        setRequestedOrientation(landscapeOrientation);
                    }
                }
            }
        };
        // Enabled here and disabled in onDestroy, so angles are reported for the whole activity
        // lifetime.
        orientationListener.enable();
        gestureTipText = findViewById(R.id.gesture_tip_text_land);
        gestureValueText = findViewById(R.id.gesture_value_text_land);
        gestureLayout = findViewById(R.id.ll_gesture_land);
        bufferingLayout = (LinearLayout) findViewById(R.id.buffering_layout_land);
        playerContainer = (FrameLayout) findViewById(R.id.player_container);
        mediaController = (MediaController) findViewById(R.id.media_controller_land);
        Point outPoint = new Point();

        // Uses the display size at startup; for example a width of 1080 gives ceil(1080 / 16 * 9)
        // = ceil(607.5) = 608 as the portrait player height.
        getWindowManager().getDefaultDisplay().getSize(outPoint);
        screenWidth = outPoint.x;
        videoHeight = (int) Math.ceil(screenWidth / (float) 16 * 9);
        // Half the status bar height as top padding keeps the controller clear of the status bar
        // in portrait; enterFullScreen removes it and exitFullScreen restores it.
        mediaController.setPadding(0, ScreenUtil.getStatusBarHeight(context) / 2, 0, 0);
        videoView = (PolyvVideoView) findViewById(R.id.video_view_land);
        videoView.getLayoutParams().height = videoHeight;
        // The player shows and hides bufferingLayout itself while buffering.
        videoView.setMediaBufferingIndicator(bufferingLayout);
        //手势控制
        videoView.setNeedGestureDetector(true);
        videoView.setVideoLayout(0);
        loadingLayout = (RelativeLayout) findViewById(R.id.video_loading_layout_land);
        switchBitrateButton = (ImageView) findViewById(R.id.iv_switch_bitrate_land);
        danmuButton = (ImageView) findViewById(R.id.iv_switch_danmu_land);
        bottomTipText = (TextView) findViewById(R.id.video_outside_tip_text);
        tapOverlay = (RelativeLayout) findViewById(R.id.rl_tap_overlay);
        backButton = (ImageView) findViewById(R.id.iv_back_land);
        ((RelativeLayout.LayoutParams) backButton.getLayoutParams()).topMargin = ScreenUtil.getStatusBarHeight(context);
        // The lock and screencast buttons live inside the controller's own layout, so they are
        // looked up from mediaController rather than the activity.
        lockButton = (ImageView) mediaController.findViewById(R.id.lockscreen_land);
        screencastButton = (ImageView) mediaController.findViewById(R.id.screencast_land);
        screencastSearchLayout = (PolyvScreencastSearchLayout) findViewById(R.id.polyv_screencast_search_layout_land);
        screencastStatusLayout = (PolyvScreencastStatusLayout) findViewById(R.id.polyv_screencast_status_layout_land);
        screencastStatusLayout.setPadding(0, ScreenUtil.getStatusBarHeight(context)/2, 0, 0);
        // Wires the status and search layouts to each other and to the player and controller; the
        // same search layout serves as both the portrait and the landscape one.
        screencastStatusLayout.setOnLandChangeListener(this);
        screencastStatusLayout.setScreencastSearchLayout(screencastSearchLayout);
        screencastStatusLayout.setLandScreencastSearchLayout(screencastSearchLayout);
        screencastStatusLayout.setVideoView(videoView);
        screencastStatusLayout.setMediaController(mediaController);
        screencastHelper = PolyvScreencastHelper.getInstance(null);
        screencastSearchLayout.setScreencastHelper(screencastHelper);
        screencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
    }
    @Override
    public void initData() {
        //注册网络监听广播
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only broadcasts from senders holding the named permission reach the receiver, which
        // retunes the bitrate on network changes.
        registerReceiver(networkReceiver, filter, "com.cjkt.student.permission.videoFullActivity.CONNECTIVITY_CHANGE", null);
        // Stores 3 under APP_SHARE_KEY for as long as this activity lives; onDestroy removes the
        // key.
        PreferenceUtils.putInt(this, "APP_SHARE_KEY", 3);
        Intent intent = getIntent();
        // Without extras every field keeps its default: canShare and canShowDanmu stay true, and
        // plId stays null, so playback goes through loadVideoInfo with a null vid.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                courseId = extras.getString("course_id");
                nodeId = extras.getString("node_id");
                plId = extras.getString("pl_id");
                vid = extras.getString("vid");
                extras.getString("shareId");
                title = extras.getString("title");
                picUrl = extras.getString("picUrl");
                canShare = extras.getBoolean("canShare", true);
                canSelectBitrate = extras.getBoolean("canSelectBitrate", true);
                startPosition = extras.getInt("video_position", 0);
                isComplete = extras.getBoolean("isComplete", false);
                canShowDanmu = extras.getBoolean("canShowDanmu", true);
                fromLocal = extras.getBoolean("isFromLocal", false);
                videoType = extras.getInt("type");
            }
        }
        // Without a share listener the controller's share action has no handler in this activity.
        if (canShare) {
            mediaController.setOnShareListener(this);
        }
        mediaController.setOnSmallWindowListener(this);
        mediaController.setCanSelectBitrate(canSelectBitrate);
        videoView.setMediaController(mediaController);
        danmuFragment = new DanmakuFragment();
        // The fragment is created regardless of canShowDanmu and is not reassigned anywhere here,
        // so it is loaded, paused and resumed with playback either way; canShowDanmu only decides
        // whether the controller gets it.
        if (canShowDanmu) {
            mediaController.setDanmuFragment(danmuFragment);
        }
        mediaController.setCanShowDanmu(false);
        videoView.setOpenPreload(true, 2);
        videoView.setAutoContinue(true);
        // A pl_id extra plays right away; otherwise loadVideoInfo first resolves plId from vid.
        if (!TextUtils.isEmpty(plId)) {
            playOrRestore();
        } else {
            loadVideoInfo();
        }
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                //快退5秒钟
                if (isStart) {
                    gestureLayout.setVisibility(View.VISIBLE);
                    // Each non-final callback, including the starting one, moves the target 5000
                    // ms back, clamped at 0. For example, from 62000 two moves give 57000 and then
                    // 52000, and the end callback seeks to 52000 without a further step.
                    if (seekTarget == 0) {
                        seekTarget = videoView.getCurrentPosition();
                    }
                }

                // On release it seeks and realigns the danmaku with the new position. A finished
                // video is restarted so that rewinding after the end plays again, and seekTarget
                // is cleared for the next swipe.
                if (isEnd) {
                    gestureLayout.setVisibility(View.GONE);
                    videoView.seekTo(seekTarget);
                    if (danmuFragment != null){
                        danmuFragment.refreshProgress();
                    }
                    if (videoView.isCompletedState()){
                        videoView.start();
                        if (danmuFragment != null){
                            danmuFragment.resume();
                        }
                    }
                    seekTarget = 0;
                } else {
                    seekTarget -= 5 * 1000;
                    gestureTipText.setText("快退");
                    if (seekTarget < 0) {
                        seekTarget = 0;
                    }
                    // The tip shows target and duration as whole seconds through
                    // TimeUtils.formatTime, so 52000 over 300000 is formatted from 52 and 300.
                    gestureValueText.setText(TimeUtils.formatTime(seekTarget / 1000) + "/" + TimeUtils.formatTime(videoView.getDuration() / 1000));
                }
            }
        });

        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                //快进5秒钟
                if (isStart) {
                    gestureLayout.setVisibility(View.VISIBLE);
                    if (seekTarget == 0) {
                        seekTarget = videoView.getCurrentPosition();
                    }
                }

                if (isEnd) {
                    gestureLayout.setVisibility(View.GONE);
                    // A target pinned at the duration is pulled back 5000 ms, for example 300000
                    // becomes 295000, so the seek lands before the end rather than on it.
                    if (seekTarget == videoView.getDuration()){
                        seekTarget = videoView.getDuration() - 5 * 1000;
                    }
                    videoView.seekTo(seekTarget);
                    if (danmuFragment != null){
                        danmuFragment.refreshProgress();
                    }
                    if (videoView.isCompletedState()){
                        videoView.start();
                        if (danmuFragment != null){
                            danmuFragment.resume();
                        }
                    }
                    seekTarget = 0;
                } else {
                    // Moves 5000 ms forward per non-final callback, capped at the duration the
                    // player reports.
                    seekTarget += 5 * 1000;
                    gestureTipText.setText("快进");
                    if (seekTarget > videoView.getDuration()) {
                        seekTarget = videoView.getDuration();
                    }
                    gestureValueText.setText(TimeUtils.formatTime(seekTarget / 1000) + "/" +TimeUtils.formatTime(videoView.getDuration() / 1000));
                }
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                //左边屏幕上滑：屏幕亮度调高
                if (isStart) {
                    gestureLayout.setVisibility(View.VISIBLE);
                }
                // Brightness moves 5 points per callback and is clamped to 0..100; the end
                // callback applies a step too, not only the moves before it.
                int currentBrightness = videoView.getBrightness(VideoFullActivity.this);
                currentBrightness += 5;
                currentBrightness = currentBrightness > 100 ? 100 : currentBrightness;
                gestureTipText.setText("亮度");
                gestureValueText.setText(currentBrightness + "%");
                videoView.setBrightness(VideoFullActivity.this, currentBrightness);

                if (isEnd) {
                    gestureLayout.setVisibility(View.GONE);
                }
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                //左边屏幕下滑：屏幕亮度调低
                if (isStart) {
                    gestureLayout.setVisibility(View.VISIBLE);
                }
                // Same 5-point step downward, clamped at 0.
                int currentBrightness = videoView.getBrightness(VideoFullActivity.this);
                currentBrightness -= 5;
                currentBrightness = currentBrightness < 0 ? 0 : currentBrightness;
                gestureTipText.setText("亮度");
                gestureValueText.setText(currentBrightness + "%");
                videoView.setBrightness(VideoFullActivity.this, currentBrightness);

                if (isEnd) {
                    gestureLayout.setVisibility(View.GONE);
                }
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                //右边屏幕上滑：程序音量调高
                if (isStart) {
                    gestureLayout.setVisibility(View.VISIBLE);
                }
                // Volume moves 10 points per callback within 0..100. Every callback also steps the
                // screencast device one notch, so both volumes change together while casting.
                int currentVolume = videoView.getVolume();
                currentVolume += 10;
                currentVolume = currentVolume > 100 ? 100 : currentVolume;
                gestureTipText.setText("音量");
                gestureValueText.setText(currentVolume + "%");
                videoView.setVolume(currentVolume);
                //同时改变投放设备音量
                screencastSearchLayout.volumeUp();
                if (isEnd) {
                    gestureLayout.setVisibility(View.GONE);
                }
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                //右边屏幕下滑：程序音量调低
                if (isStart) {
                    gestureLayout.setVisibility(View.VISIBLE);
                }
                int currentVolume = videoView.getVolume();
                currentVolume -= 10;
                currentVolume = currentVolume < 0 ? 0 : currentVolume;
                gestureTipText.setText("音量");
                gestureValueText.setText(currentVolume + "%");
                videoView.setVolume(currentVolume);
                //同时改变投放设备音量
                screencastSearchLayout.volumeDown();
                if (isEnd) {
                    gestureLayout.setVisibility(View.GONE);
                }
            }
        });

        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                //单击或者双击屏幕
                System
                        .arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
                // Shifts the older tap out and stores this one, so tapTimes[0] holds the previous
                // tap. If that tap came within 500 ms (taps at 1000 and 1300 give 1000 >= 1300 -
                // 500), play is toggled and the controller is shown for 3000 ms; otherwise the
                // controller's visibility is toggled. A third quick tap is compared with the
                // second, so it also counts as a double tap.
                tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
                //如果点击间隔小于500，那么为双击
                if (tapTimes[0] >= SystemClock.uptimeMillis() - 500) {
                    //双击
                    mediaController.playOrPause();
                    mediaController.show(3000);
                } else {
                    mediaController.toggleShow(true);
                }
            }
        });
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Refreshes the controller and stops SmallVideoService if the running-services
                // lookup finds it by its class name. The resume position is applied afterwards and
                // zeroed, so only the first prepare jumps there and a later one, such as after a
                // bitrate switch, does not.
                mediaController.onVideoPrepared();
                mediaController.refreshView();
                //关闭小窗播放服务
                if (ServiceUtils.isServiceRunning(context, context.getPackageName() + ".service.SmallVideoService")) {
                    Intent intent = new Intent(context, SmallVideoService.class);
                    stopService(intent);
                }
                videoView.seekTo(startPosition);
                startPosition = 0;
            }
        });
        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
                // Sizes playerContainer to the player's current height, then syncs the danmaku
                // with playback.
                if (danmuFragment != null) {
                    ((RelativeLayout.LayoutParams) playerContainer.getLayoutParams()).height = videoView.getHeight();
                    danmuFragment.syncPlayback();
                }
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Danmaku pauses while the player buffers and resumes when buffering ends; other
                // info codes are ignored, and returning true reports every code as handled.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (danmuFragment != null) {
                            danmuFragment.pausePlayback(false);
                        }
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (danmuFragment != null) {
                            danmuFragment.resumePlayback(false);
                        }
                        break;
                }
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // After the end the danmaku stops, and refreshControls shows the share entry
                // points and loadingLayout.
                if (danmuFragment != null){
                    danmuFragment.pause();
                }
                refreshControls();
            }
        });
        switchBitrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the buffering view, then reloads by plId. A network video goes through the
                // network check and bitrate choice again; a local one is reloaded with the
                // one-argument setVid.
                bufferingLayout.setVisibility(View.VISIBLE);
                if (!videoView.isLocalPlay()) {
                    playWithNetworkCheck();
                } else {
                    if (danmuFragment != null) {
                        danmuFragment.loadDanmaku(plId, videoView);
                    }
                    videoView.setVid(plId);
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
        danmuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button opens the share dialog.
                showShareDialog();
            }
        });
        // The controller's orientation switches drive the same full-screen helpers as the
        // screencast layout's callbacks.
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
        //点击直接重置mediacontroller状态
        tapOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaController.toggleShow(true);
            }
        });
        mediaController.setonbackclickListener(new MediaController.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        // The lock button's selected state decides whether the screencast search layout is hidden
        // or shown.
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lockButton.isSelected()) {
                    screencastSearchLayout.hide(true);
                } else {
                    screencastSearchLayout.show();
                }
            }
        });
        screencastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screencastSearchLayout.show();
            }
        });

    }

    /**
     * Shows the share button and bottom tip when sharing is allowed and hides both otherwise;
     * loadingLayout is shown in either case. Used after completion and when playOrRestore skips
     * playback for a finished video.
     */
    private void refreshControls() {
        if (canShare) {
            if (danmuButton.getVisibility() == View.GONE) {
                danmuButton.setVisibility(View.VISIBLE);
            }
            if (bottomTipText.getVisibility() == View.GONE) {
                bottomTipText.setVisibility(View.VISIBLE);
            }
        } else {
            danmuButton.setVisibility(View.GONE);
            bottomTipText.setVisibility(View.GONE);
        }
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the status-bar paddings, requests the side the orientation listener last saw and
     * records it in currentOrientation so the listener does not request it again, then stretches
     * the player to fill its parent. fullScreen is toggled rather than set, so enter and exit must
     * alternate to keep it in step with the screen.
     */
    public void enterFullScreen() {
        screencastStatusLayout.setPadding(0, 0, 0, 0);
        mediaController.setPadding(0, 0, 0, 0);
        ((RelativeLayout.LayoutParams) backButton.getLayoutParams()).topMargin = 0;
        currentOrientation = landscapeOrientation;
        setRequestedOrientation(currentOrientation);
        fullScreen ^= true;
        mediaController.changeToLandscape(title);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * Restores the portrait paddings and back-button margin, forces portrait, and returns the
     * player to the screenWidth by videoHeight box from initView; fullScreen is toggled back.
     */
    public void exitFullScreen() {
        screencastStatusLayout.setPadding(0, ScreenUtil.getStatusBarHeight(context)/2, 0, 0);
        mediaController.setPadding(0, ScreenUtil.getStatusBarHeight(context) / 2, 0, 0);
        ((RelativeLayout.LayoutParams) backButton.getLayoutParams()).topMargin = ScreenUtil.getStatusBarHeight(context);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fullScreen ^= true;
        mediaController.changeToPortrait("");
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        lp.width = screenWidth;
        lp.height = videoHeight;
    }

    /**
     * Fetches video info by vid; on success takes plId from the response and fills title and
     * picUrl only where the extras left them empty, then hands off to playOrRestore. A null data
     * payload still reaches playOrRestore with plId unchanged, while an error only shows a toast
     * and nothing plays.
     */
    private void loadVideoInfo() {
        showLoading("正在加载中...");
        profileApi.getVideoInfoData(vid)
                .enqueue(new HttpCallback<BaseResponse<VideoInfoBean>>() {
                    @Override
                    public void onError(int code, String error) {
                        hideLoading();
                        Toast.makeText(VideoFullActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<VideoInfoBean>> call, BaseResponse<VideoInfoBean> response) {
                        VideoInfoBean data = response.getData();
                        if (data != null) {
                            plId = data.getPl_id();
                            if (TextUtils.isEmpty(title)) {
                                title = data.getTitle();
                            }
                            if (TextUtils.isEmpty(picUrl)) {
                                picUrl = data.getPic_url();
                            }
                        }
                        hideLoading();
                        playOrRestore();
                    }
                });
    }

    /**
     * Plays unless the caller marked the video complete, in which case the player is stopped and
     * the completion controls are shown. onActivityResult calls this again after the settings
     * screen.
     */
    public void playOrRestore() {
        if (!isComplete) {
            playWithNetworkCheck();
        } else {
            videoView.stopPlayback();
            bufferingLayout.setVisibility(View.GONE);
            refreshControls();
        }
    }

    /**
     * Reads the network type and the CARD_NET_SWITCH preference. Type 1 plays at the ziDong
     * bitrate. Other connected types play at liuChang only when the preference allows it;
     * otherwise a dialog opens SettingActivity with request code 38, whose result reruns
     * playOrRestore. With no network, a local video still plays through setVid(plId, true), and
     * the toast appears in both cases.
     */
    private void playWithNetworkCheck() {
        int networkType = NetworkUtil.getNetworkType(this);
        boolean cardNetSwitch = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");
        // 1 为wifi，-1 为无网络，其余按移动网络处理
        switch (networkType) {
            case 1:
                if (danmuFragment != null) {
                    danmuFragment.loadDanmaku(plId, videoView);
                }
                videoView.setVid(plId, PolyvBitRate.ziDong.getNum());
                loadingLayout.setVisibility(View.GONE);
                break;
            // The default label sits before case -1, but a switch still matches -1 to its own
            // case, so only the remaining types reach this branch.
            default:
                if (cardNetSwitch) {
                    if (danmuFragment != null) {
                        danmuFragment.loadDanmaku(plId, videoView);
                    }
                    videoView.setVid(plId, PolyvBitRate.liuChang.getNum());
                    loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    MyDailogBuilder builder = new MyDailogBuilder(this);
                    builder.setTitle("提示");
                    builder.setContent("当前无wifi，是否允许用流量播放");
                    builder.setSingleButton();
                    builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            Intent intent = new Intent(VideoFullActivity.this, SettingActivity.class);
                            startActivityForResult(intent, 38);
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                }
                break;
            case -1:
                if (fromLocal){
                    if (danmuFragment != null){
                        danmuFragment.loadDanmaku(plId, videoView);
                    }
                    videoView.setVid(plId, true);
                }
                Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Hands plId, the current position and canShare to SmallVideoService, then finishes this
     * activity; onPrepared in a full-screen player stops that service again when it is running.
     */
    private void startSmallWindowService() {
        Intent intent = new Intent(context, SmallVideoService.class);
        intent.putExtra("pl_id", plId);
        intent.putExtra("video_position", videoView.getCurrentPosition());
        intent.putExtra("canShare", canShare);
        startService(intent);
        finish();
    }


    // 显示分享弹窗
    private void showShareDialog() {
        // Builds a new AlertDialog per call. In portrait it is a bottom sheet as wide as the
        // display using dialog_share; in full screen it is a right-aligned panel of full screen
        // height with no dimming using dialog_share_land. setContentView runs after show(), since
        // AlertDialog installs its own content when first shown and would replace an earlier one.
        Window dialogWindow;
        if (!fullScreen) {
            shareDialog = new AlertDialog.Builder(context, R.style.MyShareDialogStyle).create();
            dialogWindow = shareDialog.getWindow();
            shareDialog.show();
            dialogWindow.setContentView(R.layout.dialog_share);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = display.getWidth();
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        } else {
            shareDialog = new AlertDialog.Builder(context, R.style.Dialog_Fullscreen).create();
            dialogWindow = shareDialog.getWindow();
            shareDialog.show();
            dialogWindow.setContentView(R.layout.dialog_share_land);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.height = ScreenUtil.getScreenHeight(context);
            params.dimAmount = 0.0f;
            dialogWindow.setAttributes(params);
            dialogWindow.setGravity(Gravity.RIGHT);
        }
        // Both layouts must contain these five ids. Each share item shows a loading indicator,
        // calls ShareHelper with the title, the fixed text, baseUrl plus plId and picUrl, and
        // dismisses the dialog.
        TextView cancelButton = dialogWindow.findViewById(R.id.tv_cancel);
        LinearLayout shareWeChatLayout = dialogWindow.findViewById(R.id.ll_wechat_share);
        LinearLayout shareWeChatMomentsLayout = dialogWindow.findViewById(R.id.ll_wechat_moments_share);
        LinearLayout shareQqLayout = dialogWindow.findViewById(R.id.ll_qq_share);
        LinearLayout shareQqZoneLayout = dialogWindow.findViewById(R.id.ll_qq_zone_share);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareWeChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("正在加载...");
                String weChatShareTitle = title;
                String weChatShareText = "我正在#知行学苑#学习  " + "不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？";
                String url = baseUrl + plId;
                String picUrl1 = VideoFullActivity.this.picUrl;
                // The two WeChat entries call the same helper and differ only in the 1/0 argument.
                // The loading shown here is hidden by onEvent or onPause.
                ShareHelper.shareWeChatLink(VideoFullActivity.this, weChatShareTitle, weChatShareText, url, picUrl1, 1, 5);
                shareDialog.dismiss();
            }
        });
        shareWeChatMomentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("正在加载...");
                String weChatMomentsShareTitle = title;
                String weChatMomentsShareText = "我正在#知行学苑#学习  " + "不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？";
                String url = baseUrl + plId;
                String picUrl1 = VideoFullActivity.this.picUrl;
                ShareHelper.shareWeChatLink(VideoFullActivity.this, weChatMomentsShareTitle, weChatMomentsShareText, url, picUrl1, 0, 5);
                shareDialog.dismiss();
            }
        });
        // The QQ pair follows the same pattern with shareQqLink, again differing only in the 1/0
        // argument.
        shareQqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("正在加载...");
                String qqShareTitle = title;
                String qqShareText = "我正在#知行学苑#学习  " + "不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？";
                String url = baseUrl + plId;
                String picUrl1 = VideoFullActivity.this.picUrl;
                ShareHelper.shareQqLink(VideoFullActivity.this, qqShareTitle, qqShareText, url, picUrl1, 1, 5);
                shareDialog.dismiss();
            }
        });
        shareQqZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("正在加载...");
                String qqZoneShareTitle = title;
                String qqZoneShareText = "我正在#知行学苑#学习  " + "不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？";
                String url = baseUrl + plId;
                String picUrl1 = VideoFullActivity.this.picUrl;
                ShareHelper.shareQqLink(VideoFullActivity.this, qqZoneShareTitle, qqZoneShareText, url, picUrl1, 0, 5);
                shareDialog.dismiss();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the screencast search layout is open, a press whose x lies left of the layout's
        // left edge closes it and is consumed, so it does not reach the player underneath. Only x
        // is compared, so a press right of that edge passes through even above or below the
        // layout.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && // 触摸屏幕时刻
                (screencastSearchLayout.getVisibility() == View.VISIBLE)) { // 投屏搜索布局显示的情况下
            int[] location = new int[2];
            screencastSearchLayout.getLocationInWindow(location);
            if (ev.getX() < location[0]) { // 触摸区域位于投屏搜索布局外
                // 关闭投屏搜索布局
                screencastSearchLayout.hide(true);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the share SDK first so share callbacks arrive. It then handles
        // 38, the return from SettingActivity, by retrying playback, and 5002, the return from the
        // overlay permission screen, by starting the small window only if the permission is now
        // granted.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 38) {
            playOrRestore();
        }
        if (requestCode == 5002){
            if (Build.VERSION.SDK_INT >= 23){
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
                    startSmallWindowService();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the screencast search, then leaves full screen, and only after both
        // leaves the activity.
        if (screencastSearchLayout.getVisibility() == View.VISIBLE) {
            screencastSearchLayout.hide(true);
        } else if (fullScreen) {
            exitFullScreen();
        } else {
            // For type 0 with both course and node ids, position and duration in seconds are
            // submitted, and the activity closes with result 5026 whether the request succeeds or
            // fails. Once leaving is set, later presses return before resubmitting or releasing.
            // Without both ids the activity just finishes, and other types take the default back
            // behavior.
            if (videoType == 0) {
                if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(nodeId)) {
                    if (leaving) return;
                    leaving = true;
                    profileApi.submitPlayRecord(courseId, nodeId, videoView.getCurrentPosition() / 1000, videoView.getDuration() / 1000)
                            .enqueue(new HttpCallback<BaseResponse>() {
                                @Override
                                public void onError(int code, String error) {
                                    setResult(5026);
                                    VideoFullActivity.super.onBackPressed();
                                }

                                @Override
                                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                    setResult(5026);
                                    VideoFullActivity.super.onBackPressed();
                                }
                            });
                } else {
                    finish();
                }
            } else {
                super.onBackPressed();
            }
            // The player is released at once; the submit call has already read the position and
            // duration when the request was built.
            if (videoView != null) {
                videoView.release(true);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the controller layout for the new orientation, reapplies the full-screen window
        // mode and resizes playerContainer to the player's height.
        super.onConfigurationChanged(newConfig);
        mediaController.resetLayout();
        ScreenUtil.setFullScreen(this);
        ((RelativeLayout.LayoutParams) playerContainer.getLayoutParams()).height = videoView.getHeight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setup from initView and initData: the receiver, the event bus registration,
        // the orientation listener and the APP_SHARE_KEY preference. It then releases the player
        // and the screencast resources.
        unregisterReceiver(networkReceiver);
        EventBus.getInstance().unregister(this);
        orientationListener.disable();
        PreferenceUtils.remove(this, "APP_SHARE_KEY");
        if (videoView != null) {
            videoView.release(true);
        }
        screencastSearchLayout.destroy();
        screencastHelper.release();
    }

    @Override
    protected void onPause() {
        // Besides the loading indicator, pauses the player and danmaku and ends the analytics
        // page.
        hideLoading();
        videoView.pause();
        if (danmuFragment != null) {
            danmuFragment.pause();
        }
        MobclickAgent.onPageEnd("全屏播放页面");
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restarts the player only when it reports the pause state, resuming the danmaku with it.
        if (videoView.isPauseState()) {
            videoView.start();
            if (danmuFragment != null) {
                danmuFragment.resume();
            }
        }
        MobclickAgent.onPageStart("全屏播放页面");
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onExitFullScreen() {
        exitFullScreen();
    }

    @Override
    public void onEnterFullScreen() {
        enterFullScreen();
    }

    @Override
    public void onSmallWindowClicked() {
        //申请悬浮窗权限
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the overlay permission is checked at runtime. Without it, a dialog sends
            // the user to the overlay settings with request code 5002, and onActivityResult
            // continues from there; with it, or below API 23, the small window starts at once.
            if (!Settings.canDrawOverlays(this)) {
                //没有权限
                try {
                    MyDailogBuilder myDailogBuilder = new MyDailogBuilder(context);
                    myDailogBuilder.setTitle("温馨提示");
                    myDailogBuilder.setContent( "浮窗权限被拒绝，请前往设置页面手动为知行学苑开启浮窗权限。");
                    myDailogBuilder.setPositiveButton("去开启", new MyDailogBuilder.OnDialogButtonListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            Intent intent= new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            startActivityForResult(intent, 5002);
                            dialog.dismiss();
                        }
                    });
                    myDailogBuilder.create();
                    myDailogBuilder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                //有权限直接完成操作
                startSmallWindowService();
            }
        }else {
            startSmallWindowService();
        }
    }
    @Override
    public void onShareClicked() {
        showShareDialog();
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        hideLoading();
    }

    /**
     * Reacts to connectivity broadcasts by retuning the bitrate of a video that is playing: ziDong
     * on Wi-Fi, liuChang on mobile data, and a toast when nothing is connected. A video that is
     * not playing keeps its bitrate.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // From API 21 the active network decides, and a connected network of any other
                // type changes nothing. Older versions check the Wi-Fi entry before the mobile
                // one.
                if (Build.VERSION.SDK_INT >= 21) {
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetInfo != null) {
                        if (activeNetInfo.isConnected()) {
                            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                if (videoView != null) {
                                    if (videoView.isPlaying()) {
                                        videoView.changeBitRate(PolyvBitRate.ziDong.getNum());
                                    }
                                }
                            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                if (videoView != null) {
                                    if (videoView.isPlaying()) {
                                        videoView.changeBitRate(PolyvBitRate.liuChang.getNum());
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (wifiInfo != null && wifiInfo.isConnected()) {
                        if (videoView != null) {
                            if (videoView.isPlaying()) {
                                videoView.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        }
                    } else if (mobNetInfo != null && mobNetInfo.isConnected()) {
                        if (videoView != null) {
                            if (videoView.isPlaying()) {
                                videoView.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
