/*
 * Drives the screen that plays one course's lesson videos and wraps the player in course
 * information, a lesson list, comments, purchase, download, exercise, sharing and screencast
 * controls. readIntentData starts the detail request, and its success callback fills videoList and
 * sets currentVideoIndex, currentPlId and currentVid; that callback relies on the lists, adapters
 * and holders that initViews creates. switchVideo and playVideo then move playback between lessons
 * through those shared fields. One Handler carries the five-second auto-next countdown, the
 * delayed network recheck and the download progress messages that PolyvDownloader callbacks post.
 * Results sent back to the caller (1 or 5030) tell it whether to refresh.
 */
package com.brareren.wiselearn.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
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
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RecycleVideoIndexAdapter;
import com.brareren.wiselearn.adapter.VideoDetailHotDiscussAdapter;
import com.brareren.wiselearn.adapter.VideoDetailNormalDiscussAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CJKTVideo;
import com.brareren.wiselearn.bean.ExercisePDFInfo;
import com.brareren.wiselearn.bean.ShopCarAddData;
import com.brareren.wiselearn.bean.SubmitOrderBean;
import com.brareren.wiselearn.bean.VideoCommentBeanNew;
import com.brareren.wiselearn.bean.VideoDetailBean;
import com.brareren.wiselearn.bean.VideoDownloadInfo;
import com.brareren.wiselearn.callback.DownloadCallback;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.service.SmallVideoService;
import com.brareren.wiselearn.utils.MediaController;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.AlwaysMarqueeTextView;
import com.brareren.wiselearn.view.AttachButton;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.PolyvScreencastSearchLayout;
import com.brareren.wiselearn.view.PolyvScreencastStatusLayout;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.adapter.TabPagerAdapter;
import app.adapter.VideoListAdapter;
import app.adapter.VideoListAdapter2;

import app.fragments.DanmakuFragment;

import dao.VideoDownloadDao;

import event.Event;
import event.EventCallback;
import event.EventBus;

import app.permission.VideoDetailPermission;

import permissions.dispatcher.PermissionRequest;

import prefs.PrefsUtil;

import androidx.core.content.ContextCompat;

import statusbar.StatusBarUtils;

import app.config.DensityUtil;
import app.config.EmotionPanel;
import utils.FileUtils;
import app.config.KeyboardUtils;
import app.config.DividerItemDecoration;
import app.config.NetworkUtil;
import app.config.PreferenceUtils;
import app.config.ScreenUtil;
import app.config.ServiceUtils;
import app.config.ShareHelper;
import app.config.TextHelper;
import app.config.TimeUtils;
import app.config.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Acts as the listener for the refresh layout, both lesson adapters, the media controller, the
 * screencast layouts and EventBus, so most user actions come back here as callbacks. They all read
 * and write the same public fields, so a change to one field's meaning affects many entry points.
 */
public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener,
        RecycleVideoIndexAdapter.OnItemSelectedListener, MediaController.OnBitRateChangeListener,
        MediaController.OnLikeClickListener, MediaController.OnShareListener, VideoListAdapter.QuestionListener,
        VideoListAdapter.DownloadListener, VideoListAdapter.ItemSelectListener, VideoListAdapter.BitrateSelectListener,
        VideoListAdapter.VideoSelectListener, EventCallback<Boolean>, PolyvScreencastStatusLayout.OnLandChangeListener,
        PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener {

    //数据
    public List<VideoDetailBean.VideosBean> videoList;

    /**
     * One label per lesson for the horizontal index strip in the comment header. It is built once
     * in loadVideoDetail with the same length as videoList, and switchVideo flips selected flags
     * by lesson index, so position i here must match position i in videoList.
     */
    public List<RecycleVideoIndexAdapter.VideoIndexItem> videoIndexItems;

    /**
     * Hot comments come from the request that loadComments sends with type flag 1, always page 1
     * and size 20. The list is cleared at the start of every load.
     */
    public List<VideoCommentBeanNew.DataBean> hotCommentList;

    /**
     * Paged ordinary comments from the type flag 0 request. It is cleared only when commentPage is
     * 1, and onLoadMore appends later pages.
     */
    public List<VideoCommentBeanNew.DataBean> normalCommentList;

    /**
     * Holds the three pager pages in the order they are added in initViews: course intro, lesson
     * list, discussion. Tab index 2, which loadComments retitles with the comment count, depends
     * on this order.
     */
    public List<View> pageViews;

    //适配器
    public TabPagerAdapter pagerAdapter;

    public VideoListAdapter videoListAdapter;

    public RecycleVideoIndexAdapter videoIndexAdapter;

    public VideoDetailHotDiscussAdapter hotDiscussAdapter;

    public VideoDetailNormalDiscussAdapter normalDiscussAdapter;

    //网络变化的接收器
    public NetworkChangeReceiver networkReceiver;

    //视频信息相关
    public String courseId;

    public String videoId;

    /**
     * Kept at "-1" until readIntentData copies the caller's module_id. It is echoed back in every
     * 5030 result intent.
     */
    public String moduleId = "-1";

    /**
     * Index into videoList of the lesson being shown. loadVideoDetail sets it from the requested
     * vid, from last_study, or to 0 when the course is not bought. switchVideo updates it only
     * after it has used the old value to clear the old index-strip selection.
     */
    public int currentVideoIndex;

    /**
     * Index of the lesson whose download is being prepared. showDownloadChooser reads it when the
     * loaded video arrives. downloadAllVideos overwrites it on every loop pass, so it ends at the
     * last lesson.
     */
    public int downloadIndex;

    /**
     * The player id handed to videoview.setVid and danmuFragment.loadDanmaku. For a course that is
     * not bought it holds the trial video's pl_id instead of a lesson's.
     */
    public String currentPlId;

    /**
     * The pl_id most recently sent to PolyvVideoVO.loadVideo for a download. It is reused when
     * SettingActivity returns with request code 39 and stored in the record that
     * showDownloadChooser creates.
     */
    public String pendingPlId;

    /**
     * Lesson id used for comments, likes, exercises and play reports. Several paths pass it to
     * Integer.parseInt, so it must be numeric before any of them run.
     */
    public String currentVid = "-1";

    public String courseTitle;

    public String coursePicUrl;

    public String currentVideoTitle;

    public String currentVideoImg;

    public VideoDetailBean videoDetail;

    /**
     * Flipped, not set, by enterFullscreen and exitFullscreen, so those two calls must alternate.
     * Back handling, completion and showShareDialog branch on it.
     */
    public boolean isFullscreen = false;

    public String downloadDir;

    /**
     * True only when the detail response has is_buy equal to 1. It gates downloads, exercises,
     * play reports, comment input and the like button state.
     */
    public boolean isPurchased;

    public boolean isInCart;//是否加入了购物车

    /**
     * Set when the user downloads the whole album. videoLoadedCallback then starts the highest
     * bitrate without asking and restarts downloads that are already running instead of pausing
     * them. Handler message 2 skips the success notification in this mode.
     */
    public boolean isDownloadMode = false;

    /**
     * One-shot flag for the replay button. The prepared listener reads it to skip the seek to
     * last_position, then clears it.
     */
    public boolean isReplay = false;

    /**
     * One-shot flag set when a bitrate change re-prepares the same video (onSkipRequested or the
     * network receiver). The prepared listener consumes it so playback is not thrown back to the
     * saved server position.
     */
    public boolean skipLastPosition = false;

    //加入购物车后需要刷新上一个界面
    public boolean needRefresh = false;

    /**
     * Exercise state of the current lesson: -1 means no questions, 0 means all answered (review
     * dialog), and 1 means unanswered questions remain (exercise screen). The same rule is
     * computed in loadVideoDetail, switchVideo and onQuestionClick.
     */
    public int exerciseStatus = -1;

    /**
     * Course-level exercise totals, filled from the detail response and refreshed by
     * refreshVideoDetail. The footer button compares done against total when it is clicked to pick
     * the exercise screen or the review dialog.
     */
    public int exerciseQuestionNum;

    public int exerciseDoneNum;

    public String exerciseId;

    /**
     * Seconds left before the next lesson plays automatically. Completion sets it to 5. Every path
     * that interrupts the countdown re-posts countdownRunnable only while the value is between 1
     * and 5, which is how a paused countdown is told apart from one that has finished or never
     * started.
     */
    public int countdownSeconds;

    /**
     * Epoch seconds at which the current playback began, set in onResume and in the prepared
     * listener. Every reportPlayEnd call passes it along with now minus this value as the watched
     * duration.
     */
    public long playStartTime;

    /**
     * Gesture seek target in milliseconds. 0 means no swipe is in progress, so the first callback
     * of a swipe captures the player position, and the end of a swipe resets it to 0.
     */
    public int seekPosition = 0;

    /**
     * Star score sent by the rating dialog. It stays at 3 when the user submits without tapping a
     * star, and otherwise equals tapped index plus one (1 to 5).
     */
    public int evaluateScore = 3;//用户评分

    //评论列表
    public int commentPage = 1;

    public int commentPageSize = 20;

    /**
     * Notification objects rebuilt each time a download starts. Handler messages update whichever
     * set was built last and post it under the lesson's vid as the notification id.
     */
    public NotificationManager notificationManager;

    public Notification downloadNotification;

    public PendingIntent notificationPendingIntent;

    public RemoteViews notificationRemoteViews;

    /**
     * Landscape orientation last detected by the sensor listener (regular or reverse).
     * enterFullscreen applies it.
     */
    public int defaultOrientation;

    /**
     * Landscape orientation last requested. The sensor listener compares against it so
     * setRequestedOrientation is called only when the side actually changes.
     */
    public int currentOrientation;

    public UnreadCountChangeListener unreadCountListener;

    public OrientationEventListener orientationListener;

    public PolyvScreencastHelper screencastHelper;

    /**
     * Portrait player width and 16:9 height computed in initPlayer. exitFullscreen restores the
     * player to exactly this size.
     */
    public int screenWidth;

    public int videoHeight;

    public float aspectRatio;

    public VideoDownloadDao downloadDao;

    public AlertDialog exerciseDialog;

    public AlertDialog shareDialog;

    public AlertDialog bottomShareDialog;

    //::::::::::::::::::::::::::UI相关:::::::::::::::::::::::::

    public MediaController mediaController;

    public DanmakuFragment danmuFragment;

    public PolyvVideoView videoview;

    public ViewPager vpContainer;

    public TabLayout tlTab;

    public LinearLayout rootView;

    public ProgressBar progressBar;

    public LinearLayoutManager videoIndexLayoutManager;
    public RecyclerView rvVideoIndex;
    public MyListView hotDiscussList;
    public RelativeLayout hotDiscussEmptyLayout;
    public CanRefreshLayout refreshLayout;
    public ListView normalDiscussList;
    public FrameLayout flCommentEmpty;
    public FrameLayout flDanmu;
    public TextView tvJoinStudy;
    public AttachButton ivVideoDetailContract;
    public TextView tvVideoIndexNum;

    //视频相关UI
    public TextView tvType, tvValue;
    public LinearLayout layoutChange;

    public AlwaysMarqueeTextView tvMarqueeTitle;

    //说明、列表的容器
    public CourseIntroHolder courseIntroHolder;
    public VideoListHolder videoListHolder;

    //评论界面
    public TextView tvCommentCount;

    //支付相关界面
    public LinearLayout llPriceContainer, llYpriceContainer;
    public FrameLayout flToBuyContainer;
    public TextView tvOldPrice, tvOldPriceLine, tvNowPrice;
    public Button btnAddcart;

    //评论输入与表情面板
    public InputMethodManager inputMethodManager = null;
    /**
     * One third of the screen height. The root layout listener treats a hidden strip taller than
     * this as an open soft keyboard.
     */
    public int keyboardThreshold;

    public EditText etComment;
    public TextView tvSendComment;
    public IconTextView ivToggleComment;
    public LinearLayout layoutCommentInput, layoutEmojiPanel;
    public ViewPager vpEmoji;
    public LinearLayout layoutPageDots;
    /**
     * Tracks the soft keyboard as inferred by the root layout listener. pendingShowEmoji defers
     * opening the emoji panel until that listener sees the keyboard close, so the keyboard and the
     * panel are never stacked.
     */
    public boolean keyboardShown = false;
    public boolean pendingShowEmoji = false;

    public ImageView ivBack, ivShare, ivReplay, imageLogo, ivToInvite, ivLandscapeButton, ivScreencast;
    public TextView tvPlay, tvVideoName, tvWaiteTime, tvDoVideoExercise, tvVideoShare;
    public LinearLayout llVideoContainer, llReplay, llShare, llDoExercise, layoutBtn;
    public RelativeLayout rlNextVideo;

    public LinearLayout layoutProgress;

    public RelativeLayout layoutVideo;

    public RelativeLayout llContainer;

    //投屏相关组件
    public PolyvScreencastSearchLayout screencastSearchPortrait, screencastSearchLandscape;
    public PolyvScreencastStatusLayout screencastStatusLayout;

    /**
     * Main-thread handler shared by the countdown, the delayed network recheck and download
     * progress. setDownloadListener posts what=1 for progress, 2 for success and 3 for failure,
     * each with the lesson vid in the data bundle. onDestroy removes every pending callback and
     * message.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    long current = msg.getData().getLong("current");
                    long total = msg.getData().getLong("total");
                    // Percent shown as text, using integer arithmetic on longs before the cast:
                    // current 250 and total 1000 give 25. The bar itself uses total as max and
                    // current as progress, both cast to int.
                    int progress = (int) (current * 100 / total);
                    int bitRate = msg.getData().getInt("bitrate");
                    String vid = msg.getData().getString("vid");
                    String title = msg.getData().getString("title");

                    notificationRemoteViews.setTextViewText(R.id.tv_notify_title, title);
                    notificationRemoteViews.setTextViewText(R.id.tv_progress, progress + "%");
                    notificationRemoteViews.setProgressBar(R.id.pb_progress, (int) total, (int) current, false);
                    // 显示通知
                    notificationManager.notify(Integer.parseInt(vid), downloadNotification);
                    break;
                case 2:
                    VideoDownloadInfo info = (VideoDownloadInfo) msg.obj;

                    // Marks the stored record as complete. A finished entry is added only when
                    // none exists yet, so repeated success callbacks do not create duplicates.
                    downloadDao.updateProgress(info, 100L);
                    downloadDao.markFinished(info.getVid());

                    if (!downloadDao.isDownloaded(info.getVid())) {
                        downloadDao.addFinished(info);
                    }

                    // In download-all mode many lessons finish in a row, so no per-lesson success
                    // notification is posted here.
                    if (!isDownloadMode) {
                        notificationRemoteViews.setTextViewText(R.id.tv_notify_title, "视频下载成功");
                        notificationRemoteViews.setTextViewText(R.id.tv_progress, "100%");
                        notificationRemoteViews.setProgressBar(R.id.pb_progress, 100, 100, false);
                        // 显示通知
                        notificationManager.notify(Integer.parseInt(msg.getData().getString("vid")), downloadNotification);
                    }
                    // Redraws the lesson list so the row for this lesson shows its new download
                    // state.
                    videoListAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // Failure resets the notification to 0% under the same vid-based id, replacing
                    // any progress shown for that lesson.
                    notificationRemoteViews.setTextViewText(R.id.tv_notify_title, "视频下载失败");
                    notificationRemoteViews.setTextViewText(R.id.tv_progress, "0%");
                    notificationRemoteViews.setProgressBar(R.id.pb_progress, 100, 0, false);
                    // 显示通知
                    notificationManager.notify(Integer.parseInt(msg.getData().getString("vid")), downloadNotification);
                    break;
                default:
                    break;
            }
        }
    };

    //播放下一个视频前的倒计时
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds >= 0) {
                String text = String.format(getString(R.string.video_detail_count), countdownSeconds);
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_theme));
                // Colors characters 0 and 1 of the formatted countdown text in the theme red.
                spannableString.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvWaiteTime.setText(spannableString);
                handler.postDelayed(this, 1000L);
            } else {
                // Completion starts the countdown only when the finished lesson is not the last
                // one, so currentVideoIndex + 1 is a valid index here. switchVideo is called with
                // false, so the next lesson plays without waiting for a tap.
                videoListAdapter.selectPosition(currentVideoIndex + 1);
                switchVideo(currentVideoIndex + 1, false);
            }
        }
    };

    //视频信息加载完成后开始下载
    public Video.OnVideoLoaded videoLoadedCallback = new Video.OnVideoLoaded() {
        @Override
        public void onloaded(Video video) {
            if (video == null) {
                return;
            }

            //视频可选码率
            String[] bitRates = BitRateEnum.getBitRateNameArray(video.getDfNum());
            List<CJKTVideo> cjktVideos = new ArrayList<>();
            for (int i = 0; i < bitRates.length; i++) {
                CJKTVideo cjktVideo = new CJKTVideo();
                cjktVideo.title = bitRates[i];
                cjktVideos.add(cjktVideo);
            }

            /*
             * 1 检测数据库里有没有已下载完成的视频
             * 2 如果存在下载信息，正在下载则暂停，否则按记录的码率继续下载
             * 3 如果不存在下载信息，下载全部时直接下载，否则提示自选码率下载
             */
            String vid = video.getVid();
            if (!downloadDao.isDownloaded(vid)) {
                if (downloadDao.hasDownloadInfo(vid)) {
                    VideoDownloadInfo info = downloadDao.getDownloadInfo(vid);
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                    // Outside download-all mode, tapping download on a lesson that is already
                    // downloading pauses it, so the button works as a toggle. Otherwise the
                    // download restarts at the bitrate saved in the record.
                    if (downloader != null && downloadDao != null && downloader.isDownloading() && !isDownloadMode) {
                        downloader.stop();
                        videoListAdapter.notifyDataSetChanged();
                    } else {
                        startDownload(video, info.getBitrate());
                    }
                } else if (isDownloadMode) {
                    // The number of available bitrates is used as the bitrate, which is the
                    // highest choice because the chooser maps row n to n + 1. With three bitrates
                    // the whole-album download uses bitrate 3.
                    startDownload(video, cjktVideos.size());
                } else {
                    showDownloadChooser(video, cjktVideos);
                }
            }
        }
    };

    /**
     * Looks only at ACTION_DOWN. A touch to the left of the open landscape screencast panel closes
     * it, and a touch outside the comment input closes the keyboard or the emoji panel. Returning
     * true in those cases consumes the touch so the view under the finger does not also react.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (screencastSearchLandscape.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                screencastSearchLandscape.getLocationInWindow(location);
                if (ev.getX() < location[0]) {
                    screencastSearchLandscape.hide(true);
                    return true;
                }
            }
            if (KeyboardUtils.isTouchOutside(layoutCommentInput, ev)) {
                if (keyboardShown) {
                    if (inputMethodManager != null) {
                        etComment.clearFocus();
                        inputMethodManager.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                        return true;
                    }
                } else if (layoutEmojiPanel.getVisibility() == View.VISIBLE) {
                    etComment.clearFocus();
                    layoutEmojiPanel.setVisibility(View.GONE);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed to UMShareAPI first so share flows started from showShareDialog get their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 5008 is the request code used when opening either exercise screen. The countdown is
        // resumed only if it was mid-run (1 to 5). A 5030 result reloads the detail to pick up new
        // progress and forwards 5030 with moduleId to the caller.
        if (requestCode == 5008) {
            //从做题界面返回后继续倒计时
            if (countdownSeconds > 0 && countdownSeconds <= 5) {
                handler.post(countdownRunnable);
            }
            if (resultCode == 5030) {
                refreshVideoDetail(false);
                Intent intent = new Intent();
                intent.putExtra("module_id", moduleId);
                setResult(5030, intent);
            }
        }

        // A 5031 result reloads the detail and then advances to the next lesson, or wraps to the
        // first. It is checked for any request code.
        if (resultCode == 5031) {
            //答完题后自动跳到下个视频
            refreshVideoDetail(true);
        }
        //从设置界面返回后
        if (requestCode == 38) {
            playVideo(currentPlId);
        }
        if (requestCode == 39 && PrefsUtil.getBoolean(context, "CARD_NET_SWITCH")) {
            PolyvVideoVO.loadVideo(pendingPlId, videoLoadedCallback);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes overlays in priority order (landscape screencast panel, portrait panel, fullscreen)
     * before leaving. Results are set before super.onBackPressed finishes the activity. If both
     * apply, 5030 replaces 1, because only the last setResult call counts.
     */
    @Override
    public void onBackPressed() {
        if (screencastSearchLandscape.getVisibility() == View.VISIBLE) {
            screencastSearchLandscape.hide(true);
        } else if (screencastSearchPortrait.getVisibility() == View.VISIBLE) {
            screencastSearchPortrait.hide(true);
        } else if (isFullscreen) {
            exitFullscreen();
        } else {
            if (needRefresh) {
                setResult(1);
            }
            //退出界面时，如果没有播放完成且距视频末尾1分钟内
            if (videoList != null && videoList.size() != 0 && Integer.parseInt(videoList.get(currentVideoIndex).getIs_complete()) == 0
                    && videoview.getDuration() - videoview.getCurrentPosition() > 1
                    && videoview.getDuration() - videoview.getCurrentPosition() <= 60 * 1000) {
                Intent i = new Intent();
                i.putExtra("module_id", moduleId);
                setResult(5030, i);
            }

            // An open emoji panel absorbs this press, but the results above have already been set
            // for the press that does leave.
            if (layoutEmojiPanel.getVisibility() == View.VISIBLE) {
                etComment.clearFocus();
                layoutEmojiPanel.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //横竖屏切换时调用
        mediaController.updateLayout();
    }

    @Override
    public void onDestroy() {
        // Tears down what readIntentData and initViews set up: the network receiver, the EventBus
        // registration, the share key written at start, the orientation sensor and the unread
        // listener. Clearing all handler callbacks stops the countdown, pending download messages
        // and the delayed network recheck from touching released views.
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getInstance().unregister(this);
        PreferenceUtils.remove(this, "APP_SHARE_KEY");
        orientationListener.disable();
        registerUnreadListener(false);
        handler.removeCallbacksAndMessages(null);
        if (videoview != null) {
            videoview.release(true);
        }
        screencastSearchPortrait.destroy();
        screencastSearchLandscape.destroy();
        screencastHelper.release();
    }

    @Override
    public void onPause() {
        // Pausing the player and danmaku and reporting progress keeps the server position close to
        // where the user left. The position is sent in seconds, for example 95400 ms becomes 95.
        MobclickAgent.onPageEnd("视频详情页面");
        hideLoading();
        super.onPause();

        if (videoview != null) {
            videoview.pause();
            danmuFragment.pause();
            if (isPurchased) {
                reportPlayEnd(currentVid, playStartTime, videoview.getCurrentPosition() / 1000,
                        (int) (System.currentTimeMillis() / 1000L - playStartTime));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoDetailPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        // Resumes only a player that is in the paused state, so returning before anything has
        // played does not start playback. playStartTime is reset so the next report counts from
        // this resume rather than from the first start.
        if (videoview.isPauseState()) {
            videoview.start();
            danmuFragment.resume();
            //记录视频播放开始时间戳
            playStartTime = System.currentTimeMillis() / 1000L;
        }
        MobclickAgent.onPageStart("视频详情页面");
        super.onResume();
    }

    @Override
    public void onLikeClick() {
        // The like flag comes from the lesson data and is set to 1 by postLike on success. This
        // blocks a second like for the same lesson while the screen is open.
        if (videoList.get(currentVideoIndex).getLiked() == 0) {
            postLike(videoList.get(currentVideoIndex).getVid());
        } else {
            Toast.makeText(context, "您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initListeners() {
        tvJoinStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only buyers can add the course to their study plan. Others get a centered toast.
                if (isPurchased) {
                    addCourseToStudyPlan();
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "请联系老师购买或者在app内自行购买~", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        ivVideoDetailContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the product card for the Unicorn customer-service screen from the loaded
                // course detail, so it reads videoDetail filled by loadVideoDetail. The screen is
                // opened only if Unicorn.isInit() reports the SDK ready.
                ConsultSource consultSource = new ConsultSource("课程详情界面", courseTitle, "保留字段");

                consultSource.productDetail = new ProductDetail.Builder()
                        .setTitle(videoDetail.getTitle())
                        .setDesc(videoDetail.getDesc())
                        .setNote("价格：" + videoDetail.getPrice())
                        .build();

                consultSource.isSendProductonRobot = true;

                consultSource.prompt = "连接客服成功!";
                consultSource.VIPStaffAvatarUrl = "http://cdn.example/avatar/default.jpg";
                consultSource.vipStaffName = "在线客服";
                consultSource.vipStaffWelcomeMsg = "欢迎使用在线客服";

                if (Unicorn.isInit()) {
                    Unicorn.openServiceActivity(context, "在线客服", consultSource);
                }
            }
        });

        // Infers the soft keyboard from layout changes. heightDifference is the root height minus
        // the bottom of the visible frame: a root of 1920 with a visible bottom of 1100 gives 820,
        // above a threshold of 640, so the keyboard counts as shown. The outer test skips layouts
        // where the keyboard was closed and nothing is hidden.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //获取当前界面可视部分
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getHeight();
                //键盘没有弹出的时候此高度为0，键盘弹出的时候为一个正数
                int heightDifference = screenHeight - rect.bottom;

                if (keyboardShown || heightDifference != 0) {
                    if (heightDifference > keyboardThreshold) {
                        keyboardShown = true;
                    } else {
                        keyboardShown = false;

                        // The keyboard has just closed, so a panel requested while it was open can
                        // now appear without both occupying the screen.
                        if (pendingShowEmoji) {
                            layoutEmojiPanel.setVisibility(View.VISIBLE);
                            pendingShowEmoji = false;
                        }
                    }
                }
            }
        });

        courseIntroHolder.llEvaluateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEvaluateDialog();
            }
        });

        courseIntroHolder.itvDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intro and lesson-list share buttons share the course title and picture,
                // while llShare in the player overlay shares the current lesson's title and image.
                showShareDialog(courseTitle, coursePicUrl);
            }
        });
        // 学霸榜 查看: the credits leaderboard
        courseIntroHolder.itvToRank.setOnClickListener(v -> startActivity(new Intent(context, RankActivity.class)));
        videoListHolder.tvVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(courseTitle, coursePicUrl);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 视频分享
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(currentVideoTitle, currentVideoImg);
            }
        });

        llReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the prepared listener start from 0 instead of seeking back to the lesson's
                // saved position.
                isReplay = true;
                playVideo(currentPlId);
            }
        });
        llDoExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses exerciseStatus computed for the current lesson. The countdown is removed
                // before leaving for the exercise screen so the next lesson does not start behind
                // it. Request code 5008 lets onActivityResult resume or advance on return.
                switch (exerciseStatus) {
                    case -1:
                        Toast.makeText(context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                        break;
                    case 0:
                        //显示复习题目
                        showExerciseDialog(currentVid);
                        break;
                    case 1:
                        handler.removeCallbacks(countdownRunnable);

                        Intent exerciseIntent = new Intent(context, ExerciseOnlineActivity.class);
                        Bundle exerciseBundle = new Bundle();
                        exerciseBundle.putInt("vid", Integer.parseInt(currentVid));
                        exerciseBundle.putString("from", "视频");
                        exerciseIntent.putExtras(exerciseBundle);
                        startActivityForResult(exerciseIntent, 5008);
                        break;
                }
            }
        });
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInCart comes from in_cart in the detail response and becomes true after
                // addToCart succeeds. The same button then opens the cart instead of adding again.
                if (isInCart) {
                    Intent cartIntent = new Intent(context, ShoppingCartActivity.class);
                    startActivity(cartIntent);
                } else {
                    addToCart(courseId);
                }
            }
        });
        flToBuyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder(courseId);
            }
        });

        // Runs each time a video is prepared, including after a bitrate change. A running
        // SmallVideoService is stopped first so two players do not run at once. The seek to the
        // saved position happens only on a fresh start; the flags that suppress it are cleared in
        // the other branch so they affect only one prepare.
        IPolyvOnPreparedListener2 preparedListener2 = new IPolyvOnPreparedListener2() {

            @Override
            public void onPrepared() {
                mediaController.onVideoPrepared();

                if (ServiceUtils.isServiceRunning(context, context.getPackageName() + ".service.SmallVideoService")) {
                    Intent smallVideoService = new Intent(context, SmallVideoService.class);
                    stopService(smallVideoService);
                }

                playStartTime = System.currentTimeMillis() / 1000L;

                //不是重播且没有切换过码率时，跳转到上次播放的位置
                if (!isReplay && !skipLastPosition) {
                    // last_position is in seconds: "125" becomes 125000 ms. A saved position past
                    // the end is clamped to the duration, so a duration of 100000 ms seeks to
                    // 100000.
                    int seekPosition = 0;
                    if (videoList.get(currentVideoIndex).getLast_position() != null) {
                        seekPosition = Integer.parseInt(videoList.get(currentVideoIndex).getLast_position());
                    }
                    if (seekPosition > 0) {
                        int seekPositionMill = seekPosition * 1000;
                        if (seekPositionMill > videoview.getDuration()) {
                            videoview.seekTo(videoview.getDuration());
                        } else {
                            videoview.seekTo(seekPositionMill);
                        }
                    }
                } else {
                    isReplay = false;
                    skipLastPosition = false;
                }
            }
        };
        ((PolyvVideoViewListenerEvent) videoview).setOnPreparedListener(preparedListener2);

        IPolyvOnPreloadPlayListener preloadPlayListener = new IPolyvOnPreloadPlayListener() {

            @Override
            public void onPlay() {
                //视频播放的时候，弹幕也开始播放
                danmuFragment.syncPlayback();
            }
        };
        videoview.setOnPreloadPlayListener(preloadPlayListener);

        IPolyvOnInfoListener2 onInfoListener = new IPolyvOnInfoListener2() {

            @Override
            public boolean onInfo(int what, int extra) {
                switch (what) {
                    case 701:
                        //缓冲开始，暂停弹幕
                        danmuFragment.pausePlayback(false);
                        break;
                    case 702:
                        //缓冲结束，恢复弹幕
                        danmuFragment.resumePlayback(false);
                        break;
                }
                return true;
            }
        };
        ((PolyvVideoViewListenerEvent) videoview).setOnInfoListener(onInfoListener);

        IPolyvOnCompletionListener2 polyvOnCompletionListener2 = new IPolyvOnCompletionListener2() {

            @Override
            public void onCompletion() {
                // A lesson not yet marked complete sends 5030 back so the caller can refresh its
                // progress. Fullscreen is left so the end-of-video overlay shows in portrait.
                if (Integer.parseInt(videoList.get(currentVideoIndex).getIs_complete()) == 0) {
                    Intent i = new Intent();
                    i.putExtra("module_id", moduleId);
                    setResult(5030, i);
                }
                danmuFragment.pause();
                if (isFullscreen) {
                    exitFullscreen();
                }

                // Buyers get the exercise entry. On the last lesson they see a finished message;
                // otherwise a five-second countdown starts toward the next lesson. Users who have
                // not bought the course only get the replay and share overlay, with no countdown
                // and no exercise entry.
                if (isPurchased) {
                    if (currentVideoIndex == videoList.size() - 1) {
                        //全部播放完毕
                        tvWaiteTime.setText("本课程视频已播放完毕");
                        if (llDoExercise.getVisibility() == View.GONE) {
                            llDoExercise.setVisibility(View.VISIBLE);
                        }
                        if (tvWaiteTime.getVisibility() == View.GONE) {
                            tvWaiteTime.setVisibility(View.VISIBLE);
                        }
                        if (llVideoContainer.getVisibility() == View.GONE) {
                            llVideoContainer.setVisibility(View.VISIBLE);
                        }
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.VISIBLE);

                    } else {
                        //已购播放完一段视频，倒计时播放下一段
                        countdownSeconds = 5;
                        String text = String.format(getString(R.string.video_detail_count), countdownSeconds);
                        SpannableString spannableString = new SpannableString(text);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_theme));
                        spannableString.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvWaiteTime.setText(spannableString);
                        if (llDoExercise.getVisibility() == View.GONE) {
                            llDoExercise.setVisibility(View.VISIBLE);
                        }
                        if (tvWaiteTime.getVisibility() == View.GONE) {
                            tvWaiteTime.setVisibility(View.VISIBLE);
                        }
                        if (llVideoContainer.getVisibility() == View.GONE) {
                            llVideoContainer.setVisibility(View.VISIBLE);
                        }
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.VISIBLE);

                        handler.postDelayed(countdownRunnable, 1000L);
                    }
                } else {
                    //试听或未购买
                    if (llDoExercise.getVisibility() == View.VISIBLE) {
                        llDoExercise.setVisibility(View.GONE);
                    }
                    if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                        tvWaiteTime.setVisibility(View.GONE);
                    }
                    if (llVideoContainer.getVisibility() == View.GONE) {
                        llVideoContainer.setVisibility(View.VISIBLE);
                    }
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.VISIBLE);
                }

                //上报视频播放结束日志
                reportPlayEnd(currentVid, playStartTime, videoview.getDuration() / 1000,
                        (int) (System.currentTimeMillis() / 1000L - playStartTime));
            }
        };
        ((PolyvVideoViewListenerEvent) videoview).setOnCompletionListener(polyvOnCompletionListener2);

        // The player calls this repeatedly during one left swipe. The first call captures the
        // current position, each call moves the target back 5000 ms with a floor of 0, and the
        // abort call performs the single seek and resets the target. Example: starting at 62000,
        // three calls give 47000. A completed player is restarted after the seek.
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isDown, boolean isAbort) {
                if (isDown) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0) {
                        seekPosition = videoview.getCurrentPosition();
                    }
                }
                if (isAbort) {
                    layoutChange.setVisibility(View.GONE);
                    videoview.seekTo(seekPosition);
                    danmuFragment.refreshProgress();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        danmuFragment.resume();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition = seekPosition - 5 * 1000;
                    tvType.setText("快退");
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    tvValue.setText(TimeUtils.formatTime(seekPosition / 1000) + "/" + TimeUtils.formatTime(videoview.getDuration() / 1000));
                }
            }
        });
        // Same pattern as the left swipe, moving forward 5000 ms per call and capped at the
        // duration. A target exactly at the end is pulled back 5000 ms before seeking: with a
        // duration of 300000 and a start at 298000 the target caps at 300000 and the seek goes to
        // 295000.
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isDown, boolean isAbort) {
                if (isDown) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0) {
                        seekPosition = videoview.getCurrentPosition();
                    }
                }
                if (isAbort) {
                    layoutChange.setVisibility(View.GONE);
                    if (seekPosition == videoview.getDuration()) {
                        seekPosition = videoview.getDuration() - 5 * 1000;
                    }
                    videoview.seekTo(seekPosition);
                    danmuFragment.refreshProgress();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        danmuFragment.resume();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition = seekPosition + 5 * 1000;
                    tvType.setText("快进");
                    if (seekPosition > videoview.getDuration()) {
                        seekPosition = videoview.getDuration();
                    }
                    tvValue.setText(TimeUtils.formatTime(seekPosition / 1000) + "/" + TimeUtils.formatTime(videoview.getDuration() / 1000));
                }
            }
        });
        videoview.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isDown, boolean isAbort) {
                if (isDown) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Each callback steps brightness by 5 from its current value, capped at 100, so a
                // longer drag keeps raising it. The overlay shows the new percentage and hides
                // when the gesture ends.
                int value = videoview.getBrightness(VideoDetailActivity.this) + 5;
                if (value > 100) {
                    value = 100;
                }
                videoview.setBrightness(VideoDetailActivity.this, value);
                tvType.setText("亮度");
                tvValue.setText(value + "%");

                if (isAbort) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isDown, boolean isAbort) {
                if (isDown) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Lowers brightness by 5 per callback with a floor of 0, mirroring the upward
                // gesture.
                int value = videoview.getBrightness(VideoDetailActivity.this) - 5;
                if (value < 0) {
                    value = 0;
                }
                videoview.setBrightness(VideoDetailActivity.this, value);
                tvType.setText("亮度");
                tvValue.setText(value + "%");

                if (isAbort) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isDown, boolean isAbort) {
                if (isDown) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Raises volume by 10 per callback, capped at 100, and shows the value in the same
                // overlay used for seeking and brightness.
                int value = videoview.getVolume() + 10;
                if (value > 100) {
                    value = 100;
                }
                tvType.setText("音量");
                tvValue.setText(value + "%");
                videoview.setVolume(value);

                if (isAbort) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isDown, boolean isAbort) {
                if (isDown) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Lowers volume by 10 per callback with a floor of 0.
                int value = videoview.getVolume() - 10;
                if (value < 0) {
                    value = 0;
                }
                tvType.setText("音量");
                tvValue.setText(value + "%");

                videoview.setVolume(value);
                if (isAbort) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isDown, boolean isAbort) {
                // A network type of -1 is treated as no connection. In that case a tap on the
                // video only shows a toast and the controller is left as it is.
                if (NetworkUtil.getNetworkType(context) != -1) {
                    mediaController.toggle(false);
                } else if (NetworkUtil.getNetworkType(context) == -1) {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 用来监听返回按钮
        mediaController.setonbackclickListener(new MediaController.OnBackClickListener() {

            @Override
            public void onBackClick() {
                // Records whether the user had bought the course before taking the same path as
                // the system back key.
                if (isPurchased) {
                    MobclickAgent.onEvent(context, "video_havebuy_back");
                } else {
                    MobclickAgent.onEvent(context, "video_nobuy_back");
                }

                onBackPressed();
            }
        });

        //用来监听横竖屏切换按钮
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
            @Override
            public void onEnterFullscreen() {
                enterFullscreen();
            }

            @Override
            public void onExitFullscreen() {
                exitFullscreen();
            }
        });

        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(currentPlId);
            }
        });

        videoListHolder.ivDownloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index -1 is a placeholder: with isAll true, downloadVideo sends the request to
                // downloadAllVideos, which never reads the index. The request still goes through
                // the storage-permission check first.
                requestDownload(-1, true);
            }
        });
        ivToggleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps focus on the input so the cursor stays while the keyboard is hidden. If
                // the keyboard is open the panel is deferred through pendingShowEmoji until the
                // layout listener sees it close; otherwise it opens at once.
                if (layoutEmojiPanel.getVisibility() == View.GONE) {
                    etComment.requestFocus();
                    if (!keyboardShown) {
                        layoutEmojiPanel.setVisibility(View.VISIBLE);
                    } else {
                        //等键盘收起后再显示表情面板
                        pendingShowEmoji = true;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    }
                } else {
                    etComment.clearFocus();
                    layoutEmojiPanel.setVisibility(View.GONE);
                }
            }
        });
        vpEmoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears every dot and then marks the one for the selected page, so this needs one
                // dot child per emoji page.
                for (int i = 0; i < layoutPageDots.getChildCount(); i++) {
                    layoutPageDots.getChildAt(i).setSelected(false);
                }
                layoutPageDots.getChildAt(position).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        etComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutEmojiPanel.setVisibility(View.GONE);
            }
        });
        tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send button is disabled at once to block double submits. Every path
                // re-enables it: the two validation failures here, and both callbacks in
                // submitComment.
                tvSendComment.setEnabled(false);
                String contentString = etComment.getText().toString();
                // Whitespace-only text counts as empty and is cleared from the box. The
                // 100-character limit is checked on the untrimmed text.
                if (!TextUtils.isEmpty(contentString.trim())) {
                    if (contentString.length() <= 100) {
                        submitComment(contentString);
                    } else {
                        tvSendComment.setEnabled(true);
                        Toast toast = Toast.makeText(VideoDetailActivity.this, "提问不能超过100字", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    tvSendComment.setEnabled(true);
                    etComment.setText("");
                    Toast toast = Toast.makeText(VideoDetailActivity.this, "评论不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        ivToInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inviteIntent = new Intent(context, APPShareActivity.class);
                startActivity(inviteIntent);
            }
        });
        ivLandscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state mirrors the portrait screencast panel's visibility through
                // the listener registered below, so a click hides the panel when it is open and
                // shows it when it is closed.
                if (ivLandscapeButton.isSelected()) {
                    screencastSearchPortrait.hide(true);
                } else {
                    screencastSearchPortrait.show();
                }
            }
        });
        ivScreencast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screencastSearchLandscape.show();
            }
        });
        screencastSearchPortrait.setOnVisibilityChangedListener(new PolyvScreencastSearchLayout.OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(View v, int visibility) {
                ivLandscapeButton.setSelected(visibility == View.VISIBLE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Status bar color 0 is fully transparent. It is set here, before the layout is returned,
        // so the player area can reach the top edge.
        StatusBarUtils.setStatusBarColor(this, 0);
        return R.layout.activity_video_detail_polyv;
    }

    @Override
    public void readIntentData() {
        // 注册网络变化的接收器
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        PreferenceUtils.putInt(this, "APP_SHARE_KEY", 3);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // cid and vid select the course and the starting lesson for the detail request. An
            // empty vid makes loadVideoDetail fall back to the server's last_study index.
            if (bundle != null) {
                courseId = bundle.getString("cid");
                videoId = bundle.getString("vid");
                bundle.getString("subject_id");
                moduleId = bundle.getString("module_id");
            }
        }
        //获取下载路径
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();
        downloadDao = new VideoDownloadDao(this);

        // Example: on a 1920 px tall screen the keyboard threshold is 640 px.
        keyboardThreshold = ScreenUtil.getScreenHeight(context) / 3;

        // Starts the asynchronous detail request. Its callback fills adapters and views that
        // initViews creates.
        loadVideoDetail();
    }

    @Override
    public void initViews() {
        // Keeps the screen awake while the activity is visible. The EventBus registration routes
        // Boolean events to onEvent, which hides the loading dialog opened by the share buttons.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        EventBus.getInstance().register(this, Boolean.class);
        //监听手机横竖屏切换的监听器
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int i) {
                if (i > 45 && i < 135) {
                    defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (i > 225 && i < 315) {
                    defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && currentOrientation != defaultOrientation) {
                    currentOrientation = defaultOrientation;
                    setRequestedOrientation(defaultOrientation);
                }
            }
        };
        orientationListener.enable();

        // Must run before initListeners, whose player callbacks use danmuFragment and the media
        // controller that initPlayer sets up.
        initPlayer();

        //视频详情界面适配器
        pageViews = new ArrayList<>();

        View vCourseIntro = LayoutInflater.from(context).inflate(R.layout.layout_course_intro, null);

        courseIntroHolder = new CourseIntroHolder(vCourseIntro);
        pageViews.add(vCourseIntro);

        View vVideoList = LayoutInflater.from(context).inflate(R.layout.pager_video_list, null);
        videoListHolder = new VideoListHolder(vVideoList);
        videoList = new ArrayList<>();
        videoListAdapter = new VideoListAdapter(context, videoList);
        videoListAdapter.setVideoSelectListener(this);
        videoListAdapter.setDownloadListener(this);
        videoListAdapter.setQuestionListener(this);
        videoListAdapter.setItemSelectListener(this);
        videoListAdapter.setBitrateListener(this);
        videoListHolder.lvVideo.setAdapter(videoListAdapter);

        pageViews.add(vVideoList);

        View vCourseSubject = LayoutInflater.from(context).inflate(R.layout.layout_course_discuss, null);
        //评论添加头部
        View vCommentHead = LayoutInflater.from(this).inflate(R.layout.layout_video_detail_comment_head, null);
        videoIndexItems = new ArrayList<>();
        videoIndexAdapter = new RecycleVideoIndexAdapter(context, videoIndexItems);
        videoIndexAdapter.setListener(this);
        rvVideoIndex = (RecyclerView) vCommentHead.findViewById(R.id.rv_video_index);
        videoIndexLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvVideoIndex.setLayoutManager(videoIndexLayoutManager);
        //添加分割线
        rvVideoIndex.addItemDecoration(new DividerItemDecoration(context, 0, DensityUtil.dp2px(context, 8.0F), -1));
        rvVideoIndex.setAdapter(videoIndexAdapter);
        tvVideoIndexNum = (TextView) vCommentHead.findViewById(R.id.tv_video_index);
        tvMarqueeTitle = (AlwaysMarqueeTextView) vCommentHead.findViewById(R.id.tv_marquee_title);
        tvCommentCount = (TextView) vCommentHead.findViewById(R.id.tv_comment_count);

        hotCommentList = new ArrayList<>();
        normalCommentList = new ArrayList<>();

        hotDiscussList = (MyListView) vCommentHead.findViewById(R.id.lv_hot_discuss);
        hotDiscussAdapter = new VideoDetailHotDiscussAdapter(context, hotCommentList);
        hotDiscussList.setAdapter(hotDiscussAdapter);

        hotDiscussEmptyLayout = (RelativeLayout) vCommentHead.findViewById(R.id.rl_empty_layout);

        refreshLayout = (CanRefreshLayout) vCourseSubject.findViewById(R.id.crl_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        normalDiscussList = (ListView) vCourseSubject.findViewById(R.id.lv_discuss);
        normalDiscussList.addHeaderView(vCommentHead);
        normalDiscussAdapter = new VideoDetailNormalDiscussAdapter(context, normalCommentList);
        normalDiscussList.setAdapter(normalDiscussAdapter);

        flCommentEmpty = (FrameLayout) vCourseSubject.findViewById(R.id.fl_comment_empty);
        layoutCommentInput = (LinearLayout) vCourseSubject.findViewById(R.id.layout_comment_input);
        ivToggleComment = (IconTextView) vCourseSubject.findViewById(R.id.iv_toggle_comment);
        etComment = (EditText) vCourseSubject.findViewById(R.id.et_comment);
        layoutEmojiPanel = (LinearLayout) vCourseSubject.findViewById(R.id.layout_emoji_panel);
        vpEmoji = (ViewPager) vCourseSubject.findViewById(R.id.vp_emoji);
        layoutPageDots = (LinearLayout) vCourseSubject.findViewById(R.id.layout_page_dots);
        tvSendComment = (TextView) vCourseSubject.findViewById(R.id.tv_send_comment);
        pageViews.add(vCourseSubject);

        // The title array must list the three pages in the same order as pageViews.
        String[] titles = getResources().getStringArray(R.array.course_detail_titles);

        pagerAdapter = new TabPagerAdapter(pageViews, titles);

        // Keeps one page on each side alive, so with three pages the neighbours of the visible tab
        // keep their state.
        vpContainer.setOffscreenPageLimit(1);
        vpContainer.setAdapter(pagerAdapter);

        tlTab.setIndicatorAutoFitText(true);
        tlTab.setupWithViewPager(vpContainer);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Connects the emoji pager and its dots to the comment input.
        new EmotionPanel(etComment, context, vpEmoji, layoutPageDots);

        registerUnreadListener(true);

        // These buttons are part of the media controller's layout, so they are looked up on it
        // rather than on the activity.
        ivLandscapeButton = (ImageView) mediaController.findViewById(R.id.iv_switch_landscape);
        ivScreencast = (ImageView) mediaController.findViewById(R.id.iv_screencast);

        screencastSearchPortrait = (PolyvScreencastSearchLayout) findViewById(R.id.layout_screencast_search_portrait);
        screencastSearchLandscape = (PolyvScreencastSearchLayout) findViewById(R.id.layout_screencast_search_landscape);

        screencastStatusLayout = (PolyvScreencastStatusLayout) findViewById(R.id.screencast_status_layout);
        // The status layout is given both search panels, the player and the controller so it can
        // move playback between phone and receiver. Both panels share one helper instance, which
        // onDestroy releases.
        screencastStatusLayout.setOnLandChangeListener(this);
        screencastStatusLayout.setScreencastSearchLayout(screencastSearchPortrait);
        screencastStatusLayout.setLandScreencastSearchLayout(screencastSearchLandscape);
        screencastStatusLayout.setVideoView(videoview);
        screencastStatusLayout.setMediaController(mediaController);

        screencastHelper = PolyvScreencastHelper.getInstance(null);

        screencastSearchPortrait.setOnScreenCastVideoFinishListener(this);
        screencastSearchPortrait.setScreencastHelper(screencastHelper);
        screencastSearchLandscape.setScreencastHelper(screencastHelper);
        screencastSearchPortrait.setScreencastStatusLayout(screencastStatusLayout);
        screencastSearchLandscape.setScreencastStatusLayout(screencastStatusLayout);
    }

    public final void addCourseToStudyPlan() {
        profileApi.addCourseToStudyPlan(courseId)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast toastSuccess = Toast.makeText(getApplicationContext(), "添加成功~", Toast.LENGTH_SHORT);
                        toastSuccess.setGravity(Gravity.CENTER, 0, 0);
                        toastSuccess.show();
                        // The join button is hidden after success so the same course cannot be
                        // added twice from this screen.
                        tvJoinStudy.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        Toast toastError = Toast.makeText(getApplicationContext(), "添加失败，请重试", Toast.LENGTH_SHORT);
                        toastError.setGravity(Gravity.CENTER, 0, 0);
                        toastError.show();
                    }
                });
    }

    //进入全屏
    public void enterFullscreen() {
        // Uses the side the orientation sensor last detected. The video container then fills the
        // screen while the buy bar and join button are hidden.
        currentOrientation = defaultOrientation;
        isFullscreen = !isFullscreen;

        setRequestedOrientation(currentOrientation);

        layoutBtn.setVisibility(View.GONE);
        tvJoinStudy.setVisibility(View.GONE);
        if (isPurchased) {
            // The landscape title tells users who have not bought the course that only the preview
            // plays.
            mediaController.setLandscapeTitle(currentVideoTitle);
        } else {
            mediaController.setLandscapeTitle("您尚未购买该课程，只能观看预览视频");
        }

        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //退出全屏
    public void exitFullscreen() {
        // Always returns to portrait. The buy bar comes back only for users who have not bought
        // the course, and the player shrinks to the size computed in initPlayer.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        isFullscreen = !isFullscreen;

        mediaController.setPortraitTitle("");
        if (!isPurchased) {
            layoutBtn.setVisibility(View.VISIBLE);
            tvJoinStudy.setVisibility(View.GONE);
        }

        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, videoHeight));
    }

    /**
     * Requires purchase, a download directory and a usable network. On Wi-Fi, or on cellular when
     * allowed, one loadVideo call is made per lesson: three lessons mean three calls. Each result
     * reaches videoLoadedCallback, which matches the lesson by pl_id.
     */
    public final void downloadAllVideos() {
        isDownloadMode = true;
        if (isPurchased) {
            if (downloadDir != null) {
                int netWorkType = NetworkUtil.getNetworkType(context);

                boolean cardNetSwitch = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");

                switch (netWorkType) {
                    case -1:
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        //wifi下下载整个专辑的视频
                        Toast.makeText(context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
                        for (int i = 0, len = videoList.size(); i < len; i++) {
                            pendingPlId = videoList.get(i).getPl_id();
                            downloadIndex = i;
                            PolyvVideoVO.loadVideo(pendingPlId, videoLoadedCallback);
                        }
                        break;
                    default:
                        if (cardNetSwitch) {
                            //允许流量时下载整个专辑的视频
                            Toast.makeText(context, "您正在使用流量下载", Toast.LENGTH_SHORT).show();

                            for (int i = 0, len = videoList.size(); i < len; i++) {
                                pendingPlId = videoList.get(i).getPl_id();
                                downloadIndex = i;
                                PolyvVideoVO.loadVideo(pendingPlId, videoLoadedCallback);
                            }
                        } else {
                            // Cellular download is off, so the only button opens SettingActivity
                            // with request code 39. onActivityResult reloads pendingPlId if the
                            // switch has been turned on.
                            MyDailogBuilder builder = new MyDailogBuilder(context);
                            builder.setTitle("提示");
                            builder.setContent("当前无wifi，是否允许用流量下载");
                            builder.setSingleButton();
                            builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    startActivityForResult(intent, 39);
                                    dialog.dismiss();
                                }
                            });
                            builder.build();
                            builder.show();
                        }
                        break;
                }
            } else {
                Toast.makeText(context, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求网络，获取视频详情
     */
    public final void loadVideoDetail() {
        showLoading("正在加载中...");
        profileApi.getVideoDeatailData(courseId, videoId)
                .enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                        videoDetail = response.getData();
                        // Appended to the list created in initViews, so this callback depends on
                        // initViews having run.
                        videoList.addAll(videoDetail.getVideos());
                        courseTitle = videoDetail.getTitle();
                        coursePicUrl = videoDetail.getPic_url();

                        int is_buy = videoDetail.getIs_buy();
                        // Bought courses open on the lesson list tab (index 1). When a vid was
                        // passed, its lesson becomes current; if none matches, the index stays at
                        // its default of 0. A null dateline is replaced by an empty string because
                        // it is later stored in download records.
                        if (is_buy == 1) {
                            vpContainer.setCurrentItem(1);
                            isPurchased = true;
                            if (!TextUtils.isEmpty(videoId)) {
                                int size = videoList == null ? 0 : videoList.size();
                                for (int i = 0; i < size; i++) {
                                    VideoDetailBean.VideosBean videosBean = videoList.get(i);
                                    if (videosBean.getDateline() == null) {
                                        videosBean.setDateline("");
                                    }
                                    if (videoId.equals(videosBean.getVid())) {
                                        currentVideoIndex = i;
                                    }
                                }
                            } else {
                                currentVideoIndex = videoDetail.getLast_study();
                            }
                        } else {
                            //未购买将播放位置置零
                            isPurchased = false;
                            currentVideoIndex = 0;
                        }
                        fillCourseIntro(videoDetail, is_buy);

                        // Missing counts count as 0. The episode label shows the smaller count,
                        // and "updating" is shown while it is below the larger. Example: video_num
                        // 12 and total 20 show 12 episodes, still updating.
                        int video_num = videoDetail.getVideo_num() == null ? 0 : Integer.parseInt(videoDetail.getVideo_num());
                        int total_video_num = videoDetail.getTotal_video_num() == null ? 0 : Integer.parseInt(videoDetail.getTotal_video_num());
                        int last_question_num = total_video_num > video_num ? video_num : total_video_num;
                        int first_question_num = total_video_num > video_num ? total_video_num : video_num;
                        videoListHolder.tvEp.setText(last_question_num + "集");
                        String status = (last_question_num < first_question_num) ? "（更新中）" : "（已全部更新）";
                        videoListHolder.tvUpdateStatus.setText(status);

                        //初始化的时候，视频还没有加载
                        if (tvVideoName.getVisibility() == View.GONE) {
                            tvVideoName.setVisibility(View.VISIBLE);
                        }
                        if (tvPlay.getVisibility() == View.GONE) {
                            tvPlay.setVisibility(View.VISIBLE);
                        }
                        llVideoContainer.setVisibility(View.GONE);
                        tvWaiteTime.setVisibility(View.GONE);
                        rlNextVideo.setVisibility(View.VISIBLE);

                        //课后习题模块
                        if (videoDetail.getExercise() != null) {
                            // A course-level exercise adds a footer under the lesson list. The
                            // click handler reads the counts at click time, so values refreshed by
                            // refreshVideoDetail apply: unfinished questions open the exercise
                            // screen, otherwise the review dialog opens.
                            View vExercisePC = LayoutInflater.from(context).inflate(R.layout.pager_exercise_pc, null);
                            FrameLayout flStartExercise = (FrameLayout) vExercisePC.findViewById(R.id.fl_start_exercise);
                            flStartExercise.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isPurchased) {
                                        if (exerciseDoneNum < exerciseQuestionNum) {
                                            handler.removeCallbacks(countdownRunnable);

                                            Intent exerciseIntent = new Intent(context, ExerciseOnlineActivity.class);
                                            Bundle exerciseBundle = new Bundle();
                                            exerciseBundle.putInt("vid", Integer.parseInt(exerciseId));
                                            exerciseBundle.putString("from", "课程");
                                            exerciseIntent.putExtras(exerciseBundle);
                                            startActivityForResult(exerciseIntent, 5008);
                                        } else {
                                            showExerciseDialog(exerciseId);
                                        }
                                    } else {
                                        Toast.makeText(context, "您尚未购买此课程，不能进行综合练习", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            exerciseId = videoDetail.getExercise().getId();
                            if (exerciseId != null) {
                                exerciseQuestionNum = videoDetail.getExercise().getQ_num() == null ? 0 : Integer.parseInt(videoDetail.getExercise().getQ_num());
                                exerciseDoneNum = videoDetail.getExercise().getDoX() == null ? 0 : Integer.parseInt(videoDetail.getExercise().getDoX());
                                videoListHolder.lvVideo.addFooterView(vExercisePC);
                            }
                        }
                        videoListAdapter.setPurchased(isPurchased);
                        // 初始化视频index
                        for (int i = 1; i <= videoList.size(); i++) {
                            RecycleVideoIndexAdapter.VideoIndexItem videoIndexItem = videoIndexAdapter.new VideoIndexItem();
                            if (isPurchased) {
                                if (i - 1 == currentVideoIndex) {
                                    videoIndexItem.setSelected(true);
                                } else {
                                    videoIndexItem.setSelected(false);
                                }
                            } else {
                                if (i == 1) {
                                    videoIndexItem.setSelected(true);
                                } else {
                                    videoIndexItem.setSelected(false);
                                }
                            }

                            if (i < 10) {
                                videoIndexItem.setText("0" + i);
                                videoIndexItems.add(videoIndexItem);
                            } else {
                                videoIndexItem.setText(String.valueOf(i));
                                videoIndexItems.add(videoIndexItem);
                            }
                        }
                        videoIndexAdapter.setItems(videoIndexItems);

                        if (isPurchased) {
                            layoutCommentInput.setVisibility(View.VISIBLE);

                            layoutBtn.setVisibility(View.GONE);
                            // For buyers the join button is hidden unless added is 1.
                            if (videoDetail.getAdded() != 1) {
                                tvJoinStudy.setVisibility(View.GONE);
                            }

                            VideoDetailBean.VideosBean videosBean = videoList.get(currentVideoIndex);
                            currentVideoTitle = videosBean.getTitle();
                            tvVideoName.setText("即将播放 : " + currentVideoTitle);
                            currentPlId = videosBean.getPl_id();
                            currentVid = videosBean.getVid();
                            // Example of the exercise rule: 3 done of 5 gives 1, 0 of 0 gives -1,
                            // and 5 of 5 gives 0.
                            int question_num = videosBean.getQuestion_num() == null ? 0 : Integer.parseInt(videosBean.getQuestion_num());
                            if (videosBean.getComplete_question() < question_num) {
                                exerciseStatus = 1;
                            } else if (question_num == 0) {
                                exerciseStatus = -1;
                            } else {
                                exerciseStatus = 0;
                            }
                            currentVideoImg = videosBean.getImg();

                            videoListAdapter.selectPosition(currentVideoIndex);
                            mediaController.setLikeInfo(isPurchased, videosBean.getLiked() == 1, videosBean.getLike());
                        } else {
                            layoutCommentInput.setVisibility(View.GONE);
                            videoListAdapter.notifyDataSetChanged();
                            MobclickAgent.onEvent(context, "videodetail_nobuy");
                            //购买页面
                            layoutBtn.setVisibility(View.VISIBLE);
                            tvJoinStudy.setVisibility(View.GONE);

                            // Sets the add-to-cart button's text and behavior from in_cart.
                            if (videoDetail.getIn_cart() == 0) {
                                isInCart = false;
                            } else {
                                isInCart = true;
                                btnAddcart.setText("前往购物车");
                            }
                            tvNowPrice.setText(videoDetail.getPrice());
                            tvOldPrice.setText(videoDetail.getYprice());
                            // The strike line is sized to the measured width of the original price
                            // container plus 2 px so it covers the whole price.
                            tvOldPriceLine.setWidth(TextHelper.measureViewWidth(llYpriceContainer) + 2);
                            // Without a trial video currentPlId stays unset. Comments, likes and
                            // reports use the first lesson's vid, so this branch needs at least
                            // one lesson.
                            if (videoDetail.getTry_video() != null) {
                                currentPlId = videoDetail.getTry_video().getPl_id();
                            }
                            //试听时标题使用课程的名称
                            currentVideoTitle = videoDetail.getTitle();
                            tvVideoName.setText("即将播放 : 预览视频");
                            currentVideoImg = videoList.get(0).getImg();
                            mediaController.setLikeInfo(isPurchased, false, "0");
                            currentVid = videoList.get(0).getVid();
                        }

                        hideLoading();
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        hideLoading();
                        Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @SuppressLint("NewApi")
    public final void initPlayer() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        screenWidth = point.x;
        int screenHeight = point.y;

        aspectRatio = 16.0f / 9.0f;
        videoHeight = (int) Math.ceil((float) screenWidth / aspectRatio);
        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, videoHeight));

        //指定显示缓冲动画的布局
        videoview.setMediaBufferingIndicator(layoutProgress);

        danmuFragment = new DanmakuFragment();
        mediaController.setDanmuFragment(danmuFragment);
        mediaController.setOnShareListener(this);
        mediaController.setOnBitRateChangeListener(this);
        mediaController.setOnLikeClickListener(this);
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);

        //开启预加载
        videoview.setOpenPreload(true, 2);
        //开启自动续播
        videoview.setAutoContinue(true);
    }

    public void showStoragePermissionDialog() {
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setTitle("温馨提示");
        builder.setContent("文件存储权限被拒绝，请前往设置页面手动为明日书院开启权限。");
        builder.setPositiveButton("去开启", new MyDailogBuilder.OnDialogButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                // Opens this app's system details page, where the user can grant the storage
                // permission by hand.
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.build();
        builder.show();
    }

    public final void showEvaluateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_evaluate).create();
        Window window = dialog.getWindow();
        // The dialog is shown first and its window content replaced afterwards, so all views are
        // looked up on the window.
        dialog.show();
        window.setContentView(R.layout.layout_dialog_evaluate);
        LinearLayout llStarContainer = (LinearLayout) window.findViewById(R.id.ll_star_container);
        TextView tvEvaluate = (TextView) window.findViewById(R.id.tv_evaluate);
        TextView tvEvaluateSubmit = (TextView) window.findViewById(R.id.tv_evaluate_dialog_submit);
        int childCount = llStarContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // Each star is tagged with its index. Tapping index k sets the score to k + 1, fills
            // stars 0 to k and gives each higher star its own hint image. Example: tapping index 2
            // scores 3 and leaves stars 3 and 4 with hints. Index 0 needs no hint case because the
            // reset loop only visits j greater than the tapped index.
            llStarContainer.getChildAt(i).setTag(i);
            llStarContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPosition = (Integer) v.getTag();
                    evaluateScore = currentPosition + 1;

                    switch (currentPosition) {
                        case 0:
                            tvEvaluate.setText("较差");
                            break;
                        case 1:
                            tvEvaluate.setText("普通");
                            break;
                        case 2:
                            tvEvaluate.setText("良好");
                            break;
                        case 3:
                            tvEvaluate.setText("推荐");
                            break;
                        case 4:
                            tvEvaluate.setText("优秀");
                            break;
                    }

                    for (int j = 0; j <= currentPosition; j++) {
                        ((ImageView) llStarContainer.getChildAt(j)).setImageResource(R.drawable.ic_evaluate);
                    }

                    for (int j = llStarContainer.getChildCount() - 1; j > currentPosition; j--) {
                        switch (j) {
                            case 1:
                                ((ImageView) llStarContainer.getChildAt(j)).setImageResource(R.drawable.ic_evaluate_hint_eight);
                                break;
                            case 2:
                                ((ImageView) llStarContainer.getChildAt(j)).setImageResource(R.drawable.ic_evaluate_hint_seven);
                                break;
                            case 3:
                                ((ImageView) llStarContainer.getChildAt(j)).setImageResource(R.drawable.ic_evaluate_hint_six);
                                break;
                            case 4:
                                ((ImageView) llStarContainer.getChildAt(j)).setImageResource(R.drawable.ic_evaluate_hint_five);
                                break;
                        }
                    }
                }
            });

            // Submitting sends the course id parsed as an int with the current score, then
            // dismisses the dialog without waiting for the reply. On success the rating prompt is
            // hidden and the first evaluateScore stars of the user's result row are filled.
            tvEvaluateSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profileApi.commitCourseEvaluation(Integer.parseInt(courseId), evaluateScore)
                            .enqueue(new HttpCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                    courseIntroHolder.llEvaluateAllContainer.setVisibility(View.GONE);
                                    courseIntroHolder.tvUserEvaluateNum.setText(evaluateScore + ".0");

                                    for (int k = 0; k < evaluateScore; k++) {
                                        ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(k)).setImageResource(R.drawable.ic_shape_evaluate);
                                    }
                                    courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
                                    Toast.makeText(context, "评价成功！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(int errCode, String errMessage) {
                                    Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
                                }
                            });

                    dialog.dismiss();
                }
            });
        }
    }

    //视频评论提问
    public final void submitComment(String contentString) {
        // The comment is posted against the current lesson's numeric vid.
        profileApi.submitVideoComment(Integer.parseInt(currentVid), contentString).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (layoutEmojiPanel.getVisibility() == View.VISIBLE) {
                    layoutEmojiPanel.setVisibility(View.GONE);
                }
                etComment.clearFocus();
                //重新加载第一页评论
                commentPage = 1;
                loadComments(Integer.parseInt(currentVid));
                etComment.setText("");
                etComment.clearFocus();
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                }
                tvSendComment.setEnabled(true);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                tvSendComment.setEnabled(true);
                Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull refresh reloads both hot comments and the first page of ordinary comments for the
        // current lesson.
        commentPage = 1;
        loadComments(Integer.parseInt(currentVid));
    }

    @Override
    public void onBoardChangeExit() {
        exitFullscreen();
    }

    @Override
    public void onBoardChangeEnter() {
        enterFullscreen();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, and each page is appended under the existing
        // items. Type flag 0 selects ordinary comments, as in loadComments.
        commentPage++;
        profileApi.getVideoCommentData(Integer.parseInt(currentVid), 0, commentPage, commentPageSize)
                .enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                        List<VideoCommentBeanNew.DataBean> normalCommentDataBeans = response.getData().getData();
                        if (normalCommentDataBeans != null) {
                            normalCommentList.addAll(normalCommentDataBeans);
                        }
                        normalDiscussAdapter.notifyDataSetChanged();
                        refreshLayout.loadMoreComplete();
                        hideLoading();
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        refreshLayout.loadMoreComplete();
                        hideLoading();
                        Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onSkipRequested() {
        // Called when the media controller changes bitrate, so the re-prepare that follows keeps
        // the current position instead of seeking to the saved one.
        skipLastPosition = true;
    }

    @Override
    public void onShareClick() {
        showShareDialog(currentVideoTitle, currentVideoImg);
    }

    public final void showExerciseDialog(String vid) {
        exerciseDialog = new AlertDialog.Builder(context).create();
        Window window = exerciseDialog.getWindow();
        exerciseDialog.show();
        window.setContentView(R.layout.dialog_delect_item);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Example: on a 1080 px wide screen the dialog is 907 px wide.
        p.width = (int) (d.getWidth() * 0.84); // 宽度设置为屏幕的0.84
        window.setAttributes(p);
        TextView tvTip = (TextView) window.findViewById(R.id.tv_tip2);

        tvTip.setText("本节题目已全部做完，复习题目将不会获得积分");
        Button btnSure = (Button) window.findViewById(R.id.btn_sure);
        btnSure.setText("去做题");
        btnSure.setTextColor(Color.rgb(0, 183, 238));
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the review screen with the vid as a string. It uses the same request code
                // 5008 as the exercise screen, so returning resumes a paused countdown.
                Intent intent = new Intent(context, ReExerciseActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                intent.putExtras(bundle);

                handler.removeCallbacks(countdownRunnable);
                startActivityForResult(intent, 5008);
                exerciseDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseDialog.dismiss();
            }
        });
    }

    //加入购物车
    public final void addToCart(String pl_id) {
        // Adds the course with flag 0. On success the button turns into a link to the cart and
        // needRefresh is set so the previous screen reloads.
        profileApi.postAddShopCar(pl_id, 0).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                Toast.makeText(context, "课程已成功加入购物车", Toast.LENGTH_SHORT).show();
                isInCart = true;
                btnAddcart.setText("前往购物车");

                needRefresh = true;//需要重新刷新界面
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //提交订单，跳转到确认订单页面
    public final void submitOrder(String pl_id) {
        // Creates an order for the course with two empty extra fields, then opens the confirmation
        // screen with the new order id.
        profileApi.postSubmitOrder(pl_id, "", "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(response.getData().getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //加载评论数据
    public final void loadComments(int vid) {
        // Sends the hot and ordinary requests in parallel, so either may finish first. The hot
        // list is emptied before its request, but the view only updates when a reply arrives.
        hotCommentList.clear();
        profileApi.getVideoCommentData(vid, 1, 1, 20)
                .enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {  //热门评论
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                        List<VideoCommentBeanNew.DataBean> hotCommentDataBeans = response.getData().getData();

                        if (hotCommentDataBeans != null) {
                            hotDiscussEmptyLayout.setVisibility(View.VISIBLE);
                            hotCommentList.addAll(hotCommentDataBeans);
                        }

                        hotDiscussAdapter.setPurchased(isPurchased);
                        hotDiscussAdapter.notifyDataSetChanged();
                        refreshLayout.refreshComplete();
                        hideLoading();
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        refreshLayout.refreshComplete();
                        hotDiscussEmptyLayout.setVisibility(View.GONE);
                        hotDiscussAdapter.notifyDataSetChanged();
                        hideLoading();
                    }
                });

        profileApi.getVideoCommentData(vid, 0, commentPage, commentPageSize)
                .enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                        // Only the first page replaces the list; later pages, loaded by
                        // onLoadMore, append. The total drives the header count and the tab title,
                        // which is capped at "999+" for totals above 999.
                        if (commentPage == 1) {
                            normalCommentList.clear();
                        }
                        VideoCommentBeanNew commentBean = response.getData();
                        List<VideoCommentBeanNew.DataBean> normalCommentDataBeans = commentBean.getData();
                        int count = commentBean.getPage().getTotal();
                        tvCommentCount.setText(String.valueOf(count));
                        if (count > 999) {
                            pagerAdapter.updateTabTitle(context, tlTab, 2, "评论(999+)");
                        } else {
                            pagerAdapter.updateTabTitle(context, tlTab, 2, "评论(" + count + ")");
                        }

                        if (normalCommentDataBeans != null) {
                            flCommentEmpty.setVisibility(View.GONE);
                            normalCommentList.addAll(normalCommentDataBeans);
                        }

                        normalDiscussAdapter.setPurchased(isPurchased);
                        normalDiscussAdapter.notifyDataSetChanged();
                        // Scrolls back to the top of the list after each load through this method.
                        normalDiscussList.setSelection(0);
                        hideLoading();
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        // On failure the empty view shows and the count becomes 0 in both the
                        // header and the tab.
                        flCommentEmpty.setVisibility(View.VISIBLE);
                        normalCommentList.clear();
                        pagerAdapter.updateTabTitle(context, tlTab, 2, "评论(0)");
                        tvCommentCount.setText("0");
                        normalDiscussAdapter.notifyDataSetChanged();
                        hideLoading();
                    }
                });
    }

    public final void postLike(String vid) {
        profileApi.postVideoLike(vid).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The count is kept as a string, so it is parsed, incremented and stored back:
                // "41" becomes "42". Setting liked to 1 makes onLikeClick refuse a second like.
                String likeString = String.valueOf(Integer.parseInt(videoList.get(currentVideoIndex).getLike()) + 1);

                videoList.get(currentVideoIndex).setLike(likeString);
                mediaController.setVideoLikedNum(likeString);

                videoList.get(currentVideoIndex).setLiked(1);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @param videoIndex 视频课时的位置
     * @param isAll      是否下载本专辑所有视频
     */
    public final void downloadVideo(int videoIndex, boolean isAll) {
        // Whole-album requests go to downloadAllVideos. A single request records pendingPlId and
        // downloadIndex before checking the network, so a return from settings with code 39 and
        // the later chooser both find the right lesson.
        isDownloadMode = isAll;
        if (isPurchased) {
            if (isAll) {
                downloadAllVideos();
            } else if (downloadDir != null) {
                //只有购买了视频才可以下载
                int netWorkType = NetworkUtil.getNetworkType(context);

                boolean cardNetSwitch = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");
                pendingPlId = videoList.get(videoIndex).getPl_id();
                downloadIndex = videoIndex;
                switch (netWorkType) {
                    case -1:
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        //单个视频下载
                        PolyvVideoVO.loadVideo(pendingPlId, videoLoadedCallback);
                        break;
                    default:
                        if (cardNetSwitch) {
                            // Network types other than -1 and 1 take this branch. It loads the
                            // video when cellular download is allowed and otherwise offers the
                            // settings dialog.
                            PolyvVideoVO.loadVideo(pendingPlId, videoLoadedCallback);
                            Toast.makeText(context, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                        } else {
                            MyDailogBuilder builder = new MyDailogBuilder(context);
                            builder.setTitle("提示");
                            builder.setContent("当前无wifi，是否允许用流量下载");
                            builder.setSingleButton();
                            builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    startActivityForResult(intent, 39);
                                    dialog.dismiss();
                                }
                            });
                            builder.build();
                            builder.show();
                        }
                        break;
                }
            } else {
                Toast.makeText(context, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    //获得存储权限后开始下载
    public void downloadGranted(int videoIndex, boolean isAll) {
        // Forwards unchanged to downloadVideo. requestDownload reaches it through
        // VideoDetailPermission.
        downloadVideo(videoIndex, isAll);
    }

    @Override
    public void onItemSelected(int position) {
        // Lessons are playable when the course is bought or the lesson's isfree is "1". Passing
        // true shows the play button instead of starting playback at once.
        if (isPurchased || videoList.get(position).getIsfree().equals("1")) {
            switchVideo(position, true);
        }
    }

    @Override
    public void onNextVideoSelected(int index) {
        // Called by the screencast search layout to cast the lesson after index. The last-lesson
        // flag passed to setPlayInfo is true when the new position is the final index.
        int position = index + 1;

        videoListAdapter.selectPosition(position);

        switchVideo(position, false);

        screencastSearchPortrait.setPlayInfo(isPurchased, position == videoList.size() - 1, position);
        screencastSearchPortrait.playCurrent();
    }

    @Override
    public void onBitrateSelected(int position) {
        // Called from the lesson list. An empty pl_id means the lesson has no video yet. When
        // nothing is casting, the current video plays and the portrait screencast panel is
        // toggled; while casting, the chosen lesson is switched and sent to the receiver.
        if (isPurchased || videoList.get(position).getIsfree().equals("1")) {
            if (TextUtils.isEmpty(videoList.get(position).getPl_id())) {
                Toast.makeText(context, "视频正在研发中~", Toast.LENGTH_SHORT).show();
            } else {
                if (!screencastStatusLayout.isShown()) {
                    playVideo(currentPlId);
                    ivLandscapeButton.performClick();
                } else {
                    switchVideo(position, false);
                    screencastSearchPortrait.playCurrent();
                }
                screencastSearchPortrait.setPlayInfo(isPurchased, position == videoList.size() - 1, position);
            }
        }
    }

    /**
     * Reloads the detail after an exercise to update completion data. The list is replaced only
     * when the reply carries lessons. With showNextVideo the next lesson is selected, or the first
     * after the last one, and this happens on success or error, using the old list when the
     * request fails.
     */
    public final void refreshVideoDetail(boolean showNextVideo) {
        showLoading("正在加载中...");

        profileApi.getVideoDeatailData(courseId, videoId)
                .enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                        VideoDetailBean videoDetailBean = response.getData();
                        //只有返回了视频列表才刷新
                        if (videoDetailBean.getVideos() != null && videoDetailBean.getVideos().size() != 0) {
                            videoList.clear();
                            videoList.addAll(videoDetailBean.getVideos());
                            videoListAdapter.notifyDataSetChanged();
                        }
                        //刷新习题数量
                        if (videoDetailBean.getExercise() != null) {
                            exerciseId = videoDetailBean.getExercise().getId();
                            if (exerciseId != null) {
                                exerciseQuestionNum = videoDetailBean.getExercise().getQ_num() == null ? 0 : Integer.parseInt(videoDetailBean.getExercise().getQ_num());
                                exerciseDoneNum = videoDetailBean.getExercise().getDoX() == null ? 0 : Integer.parseInt(videoDetailBean.getExercise().getDoX());
                            }
                        }

                        if (showNextVideo) {
                            if (currentVideoIndex < videoList.size() - 1) {
                                videoListAdapter.selectPosition(currentVideoIndex + 1);
                                switchVideo(currentVideoIndex + 1, true);
                            } else if (currentVideoIndex == videoList.size() - 1) {
                                //最后一节答完后回到第一节
                                videoListAdapter.selectPosition(0);
                                switchVideo(0, true);
                                Toast.makeText(context, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                            }
                        }

                        hideLoading();
                    }

                    @Override
                    public void onError(int errCode, String errMessage) {
                        if (showNextVideo) {
                            if (currentVideoIndex < videoList.size() - 1) {
                                videoListAdapter.selectPosition(currentVideoIndex + 1);
                                switchVideo(currentVideoIndex + 1, true);
                            } else if (currentVideoIndex == videoList.size() - 1) {
                                //最后一节答完后回到第一节
                                videoListAdapter.selectPosition(0);
                                switchVideo(0, true);
                                Toast.makeText(context, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                            }
                        }
                        hideLoading();
                        Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onQuestionClick(int position) {
        // Computes the exercise state for the tapped row, not the playing lesson, and stores it in
        // the shared exerciseStatus field.
        VideoDetailBean.VideosBean videosBean = videoList.get(position);
        int question_num = videosBean.getQuestion_num() == null ? 0 : Integer.parseInt(videosBean.getQuestion_num());
        if (videosBean.getComplete_question() < question_num) {
            exerciseStatus = 1;
        } else if (question_num == 0) {
            exerciseStatus = -1;
        } else {
            exerciseStatus = 0;
        }
        if (isPurchased) {
            switch (exerciseStatus) {
                case -1:
                    Toast.makeText(context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    //显示复习题目
                    showExerciseDialog(videosBean.getVid());
                    break;
                case 1:
                    handler.removeCallbacks(countdownRunnable);

                    //答题跳转
                    Intent exerciseIntent = new Intent(context, ExerciseOnlineActivity.class);
                    Bundle exerciseBundle = new Bundle();
                    exerciseBundle.putInt("vid", Integer.parseInt(videosBean.getVid()));
                    exerciseBundle.putString("from", "视频");
                    exerciseIntent.putExtras(exerciseBundle);
                    startActivityForResult(exerciseIntent, 5008);
                    break;
            }
        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能做题，快去购买吧", Toast.LENGTH_SHORT).show();
        }
    }

    //下载成功后弹出分享
    public final void showSharePdfDialog(File file) {
        // Bottom sheet for sharing a downloaded PDF. Each target starts its app's share component
        // directly with the file's URI, after UMShareAPI confirms the app is installed. The dialog
        // is kept in bottomShareDialog so the cancel button can dismiss it.
        View shareDialogView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_share, null, false);
        ImageView ivWeChat = (ImageView) shareDialogView.findViewById(R.id.iv_share_wechat);
        ImageView ivQq = (ImageView) shareDialogView.findViewById(R.id.iv_share_qq);
        TextView tvCancel = (TextView) shareDialogView.findViewById(R.id.tv_share_cancel);

        ivWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall(VideoDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                    Intent wechatIntent = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    wechatIntent.setComponent(comp);
                    wechatIntent.setAction(Intent.ACTION_SEND);
                    wechatIntent.setType("pdf");
                    wechatIntent.putExtra(Intent.EXTRA_STREAM, FileUtils.getFileUri(context, file));
                    startActivity(wechatIntent);
                } else {
                    ToastHelper.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                }
            }
        });
        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall(VideoDetailActivity.this, SHARE_MEDIA.QQ)) {
                    Intent qqIntent = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    qqIntent.setComponent(comp);
                    qqIntent.setAction(Intent.ACTION_SEND);
                    qqIntent.setType("pdf");
                    qqIntent.putExtra(Intent.EXTRA_STREAM, FileUtils.getFileUri(context, file));
                    startActivity(qqIntent);
                } else {
                    ToastHelper.showToast(context, "请先安装QQ应用", Toast.LENGTH_SHORT);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomShareDialog.dismiss();
            }
        });

        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setView(shareDialogView, true);
        builder.setWidthRatio(1.0F);
        builder.setGravity(Gravity.BOTTOM);
        builder.build();
        bottomShareDialog = builder.show();
    }

    public final void switchVideo(int position, boolean isShowPlayBtn) {
        //每次切换视频都移除之前的倒计时
        handler.removeCallbacks(countdownRunnable);

        // The position is read before playback stops, and playback stops before reporting and
        // before any field changes.
        int lastPosition = videoview.getCurrentPosition();
        // Ends the old playback before the fields change so the old lesson's report uses its own
        // vid and start time. Example: a position of 95400 ms is reported as 95 s.
        videoview.stopPlayback();

        reportPlayEnd(currentVid, playStartTime, lastPosition / 1000,
                (int) (System.currentTimeMillis() / 1000L - playStartTime));
        VideoDetailBean.VideosBean videosBean = videoList.get(position);
        currentPlId = videosBean.getPl_id();
        currentVideoTitle = videosBean.getTitle();
        tvVideoName.setText("即将播放 : " + currentVideoTitle);
        currentVideoImg = videosBean.getImg();
        int question_num = videosBean.getQuestion_num() == null ? 0 : Integer.parseInt(videosBean.getQuestion_num());
        if (videosBean.getComplete_question() < question_num) {
            exerciseStatus = 1;
        } else if (question_num == 0) {
            exerciseStatus = -1;
        } else {
            exerciseStatus = 0;
        }

        // The old index-strip selection is cleared before currentVideoIndex moves to the new
        // lesson.
        videoIndexItems.get(currentVideoIndex).setSelected(false);
        videoIndexItems.get(position).setSelected(true);
        videoIndexAdapter.notifyDataSetChanged();

        currentVideoIndex = position;

        currentVid = videosBean.getVid();
        mediaController.setLikeInfo(isPurchased, videosBean.getLiked() == 1, videosBean.getLike());

        // Comment paging restarts for the new lesson.
        commentPage = 1;

        // true leaves the new lesson waiting behind its play button. false starts it immediately
        // through playVideo, which still applies the network check.
        if (isShowPlayBtn) {
            if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                tvWaiteTime.setVisibility(View.GONE);
            }
            if (llVideoContainer.getVisibility() == View.VISIBLE) {
                llVideoContainer.setVisibility(View.GONE);
            }
            if (tvVideoName.getVisibility() == View.GONE) {
                tvVideoName.setVisibility(View.VISIBLE);
            }
            if (tvPlay.getVisibility() == View.GONE) {
                tvPlay.setVisibility(View.VISIBLE);
            }
            if (rlNextVideo.getVisibility() == View.GONE) {
                rlNextVideo.setVisibility(View.VISIBLE);
            }
        } else {
            playVideo(currentPlId);
        }
    }

    //根据网络类型选择码率播放
    public final void playVideo(String plid) {
        // Removes the countdown so a manual start is not followed by an automatic switch.
        handler.removeCallbacks(countdownRunnable);

        int netWorkType = NetworkUtil.getNetworkType(context);
        boolean cardNetSwitch = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");

        // -1 shows a no-connection toast and plays nothing. Type 1 (Wi-Fi) plays at the automatic
        // bitrate. Any other type is cellular: with CARD_NET_SWITCH on it plays at the liuChang
        // bitrate; otherwise a dialog offers settings (request 38, which replays currentPlId on
        // return) or cancel, which resumes a paused countdown.
        switch (netWorkType) {
            case -1:
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                if (tvVideoName.getVisibility() == View.VISIBLE) {
                    tvVideoName.setVisibility(View.GONE);
                }
                if (tvPlay.getVisibility() == View.VISIBLE) {
                    tvPlay.setVisibility(View.GONE);
                }
                rlNextVideo.setVisibility(View.GONE);
                // Danmaku for the same id is loaded before setVid starts the video.
                danmuFragment.loadDanmaku(plid, videoview);
                videoview.setVid(plid, PolyvBitRate.ziDong.getNum());
                break;
            default:
                if (cardNetSwitch) {
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.GONE);
                    danmuFragment.loadDanmaku(plid, videoview);
                    videoview.setVid(plid, PolyvBitRate.liuChang.getNum());
                    Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    MyDailogBuilder builder = new MyDailogBuilder(context);
                    builder.setTitle("提示");
                    builder.setContent("当前无wifi，是否允许用流量播放");
                    builder.setNegativeButton("取消", new MyDailogBuilder.OnDialogNegativeListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            if (countdownSeconds > 0 && countdownSeconds <= 5) {
                                handler.post(countdownRunnable);
                            }
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            Intent intent = new Intent(context, SettingActivity.class);
                            startActivityForResult(intent, 38);
                            dialog.dismiss();
                        }
                    });
                    builder.build();
                    builder.show();
                }
                break;
        }
    }

    @TargetApi(23)
    public final void requestDownload(int videoIndex, boolean isAll) {
        // Goes through VideoDetailPermission so storage access is checked before any download
        // starts. The index and mode are carried through to downloadGranted.
        VideoDetailPermission.requestVideoDetail(this, videoIndex, isAll);
    }

    //注册客服未读消息监听
    public final void registerUnreadListener(boolean register) {
        // One listener is created lazily and kept, so registering and unregistering (from
        // onDestroy) pass the same instance. The contact button switches to the unread icon
        // whenever the count is not 0.
        if (unreadCountListener == null) {
            unreadCountListener = new UnreadCountChangeListener() {
                @Override
                public void onUnreadCountChange(int count) {
                    if (count == 0) {
                        ivVideoDetailContract.setBackgroundResource(R.drawable.ic_customer_service);
                    } else {
                        ivVideoDetailContract.setBackgroundResource(R.drawable.ic_customer_service_unread);
                    }
                }
            };
        }
        Unicorn.addUnreadCountChangeListener(unreadCountListener, register);
    }

    @Override
    public void onVideoSelected(VideoDetailBean.VideosBean videosBean) {
        // Downloads the lesson's exercise PDF once and records it by course and vid. Later taps
        // reuse the stored file. If the record exists but the file is gone, the record is deleted
        // and the method calls itself, which then takes the download branch.
        if (!downloadDao.hasExercisePdf(courseId, videosBean.getVid())) {
            //下载习题pdf
            showLoading("下载中....");
            RetrofitClient.getAPIService()
                    .downloadVideoExercise(videosBean.getVid())
                    .enqueue(new DownloadCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(Call<ResponseBody> call, ResponseBody responseBody) {
                            // The file is named after the lesson title with a .pdf extension
                            // inside the PDF directory.
                            File file = new File(FileUtils.getPdfDir(), videosBean.getTitle() + ".pdf");
                            boolean isSuccess = FileUtils.writeResponseBodyToDisk(responseBody, file);
                            hideLoading();
                            if (isSuccess) {
                                Toast.makeText(context, "下载成功~", Toast.LENGTH_SHORT).show();
                                downloadDao.addExercisePdf(new ExercisePDFInfo(courseId, videosBean.getVid(),
                                        videosBean.getTitle(), videosBean.getQuestion_num(),
                                        file.getPath()));
                                showSharePdfDialog(file);
                            } else {
                                Toast.makeText(context, "下载失败,请稍后重试~", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMessage) {
                            hideLoading();
                            Toast.makeText(context, errMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            //本地已有记录，文件不存在时删除记录重新下载
            ExercisePDFInfo exercisePDFInfo = downloadDao.getExercisePdf(courseId, videosBean.getVid());
            File localFile = new File(exercisePDFInfo.getPath());
            if (localFile.exists()) {
                showSharePdfDialog(localFile);
            } else {
                downloadDao.deleteExercisePdf(exercisePDFInfo);
                onVideoSelected(videosBean);
            }
        }
    }

    /**
     * 显示课程详情信息
     *
     * @param videoDetailBean 课程详情
     * @param isPurchased     1 表示已购买
     */
    public final void fillCourseIntro(VideoDetailBean videoDetailBean, int isPurchased) {
        //课程介绍界面
        courseIntroHolder.tvTitle.setText(videoDetailBean.getTitle());
        // Fills the intro page. Buyers also see either the rating prompt or their earlier rating,
        // plus animated progress bars for watched videos and answered questions.
        courseIntroHolder.tvCourseIntro.setText(videoDetailBean.getDesc());
        courseIntroHolder.tvLearnedNum.setText("" + videoDetailBean.getBuyer_num());
        courseIntroHolder.tvTeacherName.setText(videoDetailBean.getAuthor());
        courseIntroHolder.tvVideoNum.setText(videoDetailBean.getTotal_video_num() + "集");
        courseIntroHolder.tvExerciseNum.setText(videoDetailBean.getQuestion_num() + "题");
        courseIntroHolder.tvEvaluateNum.setText(videoDetailBean.getStar());

        // Whole stars come from the integer part, and any fraction adds one half star at the end.
        // Example: "3.5" gives stars 0 to 2 full, star 3 half and the rest empty; "4" gives four
        // full stars.
        float overallEvaluateNum = Float.parseFloat(videoDetailBean.getStar());
        int overallEvaluate = (int) overallEvaluateNum;
        int overallHalfEvaluate = 0;
        if (overallEvaluateNum != overallEvaluate) {
            overallEvaluate++;
            overallHalfEvaluate = 1;
        }
        for (int i = 0; i < overallEvaluate; i++) {
            if (i == overallEvaluate - 1 && overallHalfEvaluate != 0) {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.ic_half_shape_evaluate);
            } else {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.ic_shape_evaluate);
            }
        }
        for (int i = overallEvaluate; i < courseIntroHolder.llEvaluateResultContainer.getChildCount(); i++) {
            ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.ic_empty_shape_evaluate);
        }
        if (isPurchased == 1) {
            if (videoDetailBean.getUser_star() == 0) {
                courseIntroHolder.llEvaluateAllContainer.setVisibility(View.VISIBLE);
            } else {
                courseIntroHolder.tvUserEvaluateNum.setText(videoDetailBean.getUser_star() + ".0");
                for (int i = 0; i < videoDetailBean.getUser_star(); i++) {
                    ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.ic_shape_evaluate);
                }
                courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
            }
            courseIntroHolder.llVideoProgressContainer.setVisibility(View.VISIBLE);
            courseIntroHolder.llExerciseProgressContainer.setVisibility(View.VISIBLE);
            int completedVideoNum = videoDetailBean.getComplete_video();
            // Percent of videos watched. A value between 0 and 1 is raised to 1 so a small start
            // still shows on the bar: 1 of 150 gives 0.67, animated to 1. The bar animates from 0
            // over 300 ms.
            float videoPercent = (float) completedVideoNum / Integer.parseInt(videoDetailBean.getTotal_video_num()) * 100;
            ValueAnimator videoAnimator = new ValueAnimator();
            videoAnimator = ValueAnimator.ofFloat(0f, videoPercent < 1 && videoPercent > 0 ? 1f : videoPercent).setDuration(300);
            videoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float percent = (Float) animation.getAnimatedValue();
                    courseIntroHolder.pbVideoLearn.setProgress((int) percent);
                }
            });
            videoAnimator.start();
            courseIntroHolder.tvVideoLearned.setText(String.valueOf(completedVideoNum));
            courseIntroHolder.tvVideoTotal.setText(videoDetailBean.getTotal_video_num());

            int completedQuestionNum = videoDetailBean.getComplete_question();
            // The same percent rule for answered questions, based on the course question count.
            float questionPercent = 100 * ((float) completedQuestionNum / Integer.parseInt(videoDetailBean.getQuestion_num()));
            ValueAnimator questionAnimator = new ValueAnimator();
            questionAnimator = ValueAnimator.ofFloat(0f, questionPercent < 1 && questionPercent > 0 ? 1f : questionPercent).setDuration(300);
            questionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float percent = (Float) animation.getAnimatedValue();
                    courseIntroHolder.pbExerciseComplete.setProgress((int) percent);
                }
            });
            questionAnimator.start();
            courseIntroHolder.tvExerciseComplete.setText(String.valueOf(completedQuestionNum));
            courseIntroHolder.tvExerciseTotal.setText(videoDetailBean.getQuestion_num());
        }
    }

    //上报视频播放结束日志
    public final void reportPlayEnd(String vid, long playStartTime, int seekPositon, int currentTime) {
        // Only buyers report. The reply is ignored in both callbacks. The position and start time
        // are sent as strings, and the watched seconds as an int.
        if (isPurchased) {
            profileApi.postPlayEnd(vid, "" + seekPositon, "" + playStartTime, currentTime).enqueue(new HttpCallback<BaseResponse>() {
                @Override
                public void onError(int errCode, String errMessage) {
                }

                @Override
                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                }
            });
        }
    }

    public final void showShareDialog(String title, String imageUrl) {
        Window window;
        // Portrait shows a full-width sheet at the bottom. Fullscreen shows an undimmed panel on
        // the right whose height is set to the screen width. Opening either one pauses the
        // countdown.
        if (!isFullscreen) {
            handler.removeCallbacks(countdownRunnable);

            shareDialog = new AlertDialog.Builder(context, R.style.dialog_activity2).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.dialog_video_share);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕宽度
            window.setAttributes(p);
            window.setGravity(Gravity.BOTTOM);
        } else {
            shareDialog = new AlertDialog.Builder(context, R.style.dialog_activity).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.dialog_video_share2);
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.height = ScreenUtil.getScreenWidth(context);
            p.dimAmount = 0.0f;
            window.setAttributes(p);
            window.setGravity(Gravity.RIGHT);
        }
        // Closing the dialog without sharing resumes a paused countdown. The share buttons remove
        // the countdown before dismissing, so this only re-posts it when the stored seconds are
        // still between 1 and 5.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //分享框关闭后继续倒计时
                if (countdownSeconds > 0 && countdownSeconds <= 5) {
                    handler.post(countdownRunnable);
                }
            }
        });
        LinearLayout llWechatFriend = (LinearLayout) window.findViewById(R.id.ll_wechat_friend);
        LinearLayout llWechatTimeline = (LinearLayout) window.findViewById(R.id.ll_wechat_timeline);
        LinearLayout llQQFriend = (LinearLayout) window.findViewById(R.id.ll_qq_friend);
        LinearLayout llQQZone = (LinearLayout) window.findViewById(R.id.ll_qq_zone);
        LinearLayout llWeiBo = (LinearLayout) window.findViewById(R.id.ll_wei_bo);

        // All five targets share the course link built from courseId and this text. The friend and
        // timeline calls, and the two QQ calls, differ only in the flag passed before the last
        // argument.
        final String shareContent = "我正在#星辰网校#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？";
        llWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoading("正在加载...");
                // The loading dialog opened here is closed by onEvent when a Boolean event arrives
                // on EventBus.
                ShareHelper.shareWeChatLink(VideoDetailActivity.this, title, shareContent,
                        "http://m.learning.example/#video?cid=" + courseId, imageUrl, 1, 5);
                shareDialog.dismiss();
            }
        });

        llWechatTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoading("正在加载...");
                ShareHelper.shareWeChatLink(VideoDetailActivity.this, title, shareContent,
                        "http://m.learning.example/#video?cid=" + courseId, imageUrl, 0, 5);
                shareDialog.dismiss();
            }
        });

        llQQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoading("正在加载...");
                ShareHelper.shareQqLink(VideoDetailActivity.this, title, shareContent,
                        "http://m.learning.example/#video?cid=" + courseId, imageUrl, 1, 5);
                shareDialog.dismiss();
            }
        });

        llQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoading("正在加载...");
                ShareHelper.shareQqLink(VideoDetailActivity.this, title, shareContent,
                        "http://m.learning.example/#video?cid=" + courseId, imageUrl, 0, 5);
                shareDialog.dismiss();
            }
        });

        llWeiBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoading("正在加载...");
                ShareHelper.shareWeiboLink(VideoDetailActivity.this, title, shareContent,
                        "http://m.learning.example/#video?cid=" + courseId, imageUrl, 5);
                shareDialog.dismiss();
            }
        });
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        hideLoading();
    }

    @Override
    public void onDownloadClick(int position, boolean isAll) {
        // Row download buttons take the same permission path as the download-all button.
        requestDownload(position, isAll);
    }

    //自选码率下载
    public final void showDownloadChooser(Video video, List<CJKTVideo> cjktVideos) {
        // Shown when a lesson has no download record and the album is not being downloaded.
        // Picking row n downloads at bitrate n + 1, stores a record if none exists, starts the
        // downloader and posts a 0% notification that opens DownloadListActivity.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.dialog_choose_bitrate);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Example: on a 1080 px wide screen the dialog is 864 px wide.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);

        ListView listView = (ListView) window.findViewById(R.id.lv_bitrate);
        listView.setAdapter(new VideoListAdapter2(context, cjktVideos));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int finalI = position + 1;
                //保存视频的信息
                VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo(pendingPlId, video.getDuration(), video.getFileSize(finalI),
                        videoList.get(downloadIndex).getQuestion_num() == null ? 0 : Integer.parseInt(videoList.get(downloadIndex).getQuestion_num()), finalI, downloadDir, "",
                        videoList.get(downloadIndex).getDateline());
                videoDownloadInfo.setTitle(videoList.get(downloadIndex).getTitle());

                if (!downloadDao.hasDownloadInfo(video.getVid())) {
                    downloadDao.addDownloadInfo(videoDownloadInfo);
                }

                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(videoList.get(downloadIndex).getPl_id(), finalI);
                // The listener is attached before start so no early progress event is missed.
                setDownloadListener(polyvDownloader, videoDownloadInfo, videoList.get(downloadIndex).getVid());

                polyvDownloader.start();

                videoListAdapter.notifyDataSetChanged();
                Toast.makeText(context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();

                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Intent intent = new Intent(context, DownloadListActivity.class);
                notificationPendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                downloadNotification = new Notification();
                downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_notify_download);
                downloadNotification.contentView = notificationRemoteViews;
                downloadNotification.tickerText = "正在下载";
                downloadNotification.icon = R.mipmap.ic_launcher;
                downloadNotification.contentIntent = notificationPendingIntent;
                notificationRemoteViews.setTextViewText(R.id.tv_notify_title, videoList.get(downloadIndex).getTitle());
                notificationRemoteViews.setTextViewText(R.id.tv_progress, "0%");
                notificationRemoteViews.setProgressBar(R.id.pb_progress, 0, 100, false);
                notificationManager.notify(Integer.parseInt(videoList.get(downloadIndex).getVid()), downloadNotification);

                dialog.dismiss();
            }
        });
    }

    /**
     * Finds the lesson whose pl_id equals the loaded video's vid; if several match, the last one
     * wins. It then stores a record if none exists, starts the download at the given bitrate and
     * posts a 0% notification keyed by the lesson vid.
     */
    public final void startDownload(Video video, int finalI) {
        VideoDetailBean.VideosBean currentVideo = null;
        for (VideoDetailBean.VideosBean videosBean : videoList) {
            if (videosBean.getPl_id().equals(video.getVid())) {
                currentVideo = videosBean;
            }
        }
        //保存视频的信息
        VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo(currentVideo.getPl_id(), video.getDuration(), video.getFileSize(finalI),
                currentVideo.getQuestion_num() == null ? 0 : Integer.parseInt(currentVideo.getQuestion_num()), finalI, downloadDir, "", currentVideo.getDateline());
        videoDownloadInfo.setTitle(currentVideo.getTitle());

        if (!downloadDao.hasDownloadInfo(currentVideo.getPl_id())) {
            downloadDao.addDownloadInfo(videoDownloadInfo);
        }
        //开始下载并监听下载状态
        PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(currentVideo.getPl_id(), finalI);
        polyvDownloader.start();
        setDownloadListener(polyvDownloader, videoDownloadInfo, currentVideo.getVid());

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, DownloadListActivity.class);
        notificationPendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        downloadNotification = new Notification();
        downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_notify_download);
        downloadNotification.contentView = notificationRemoteViews;
        downloadNotification.tickerText = "正在下载";
        downloadNotification.icon = R.mipmap.ic_launcher;
        downloadNotification.contentIntent = notificationPendingIntent;
        notificationRemoteViews.setTextViewText(R.id.tv_notify_title, currentVideo.getTitle());
        notificationRemoteViews.setTextViewText(R.id.tv_progress, "0%");
        notificationRemoteViews.setProgressBar(R.id.pb_progress, 0, 100, false);
        // 显示通知
        notificationManager.notify(Integer.parseInt(currentVideo.getVid()), downloadNotification);

        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * Turns downloader callbacks into handler messages so notification and list updates run on the
     * main thread. Each message carries the lesson vid used as the notification id. Progress
     * messages also carry pl_id, bitrate and title.
     */
    public final void setDownloadListener(PolyvDownloader polyvDownloader, VideoDownloadInfo videoDownloadInfo, String vid) {
        polyvDownloader.setPolyvDownloadProressListener(new PolyvDownloadProgressListener() {
            @Override
            public void onDownloadSuccess() {
                Message message = new Message();
                message.what = 2;
                message.obj = videoDownloadInfo;

                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);

                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onDownload(long current, long total) {
                Message message = new Message();
                message.what = 1;

                Bundle bundle = new Bundle();
                bundle.putLong("current", current);
                bundle.putLong("total", total);
                bundle.putString("vid", vid);
                bundle.putString("pl_id", videoDownloadInfo.getVid());
                bundle.putInt("bitrate", videoDownloadInfo.getBitrate());
                bundle.putString("title", videoDownloadInfo.getTitle());

                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                Message message = new Message();
                message.what = 3;

                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);

                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onItemSelected(RecycleVideoIndexAdapter.ViewHolder holder) {
        //将选中的item滚动到屏幕中间
        rvVideoIndex.smoothScrollBy(holder.itemView.getLeft() - (ScreenUtil.getScreenWidth(context) / 2 - holder.itemView.getWidth() / 2), 0);

        tvVideoIndexNum.setText(videoIndexItems.get(holder.getAdapterPosition()).getText());
        tvMarqueeTitle.setText(videoList.get(holder.getAdapterPosition()).getTitle());

        //切换到所选视频的评论列表
        commentPage = 1;
        currentVid = videoList.get(holder.getAdapterPosition()).getVid();

        loadComments(Integer.parseInt(currentVid));
    }

    //申请存储权限前的说明
    public void showStorageRationale(PermissionRequest request) {
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setTitle("温馨提示");
        builder.setContent("开启文件存储权限，允许视频下载到本地");
        builder.setPositiveButton("开启", new MyDailogBuilder.OnDialogButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                // Proceeding hands control back to the permission request so the system prompt
                // appears. Refusing cancels the request.
                request.proceed();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("拒绝", new MyDailogBuilder.OnDialogNegativeListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                request.cancel();
                dialog.dismiss();
            }
        });
        builder.build();
        builder.show();
    }

    //网络变化时切换码率
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (Build.VERSION.SDK_INT >= 21) {
                NetworkInfo connect = manager.getActiveNetworkInfo();

                // Right after a switch the active network can be briefly unknown. The check is
                // repeated one second later, and then only a move to mobile data changes the
                // bitrate.
                if (connect != null) {
                    if (connect.isConnected()) {
                        if (connect.getType() == ConnectivityManager.TYPE_WIFI) {
                            if (videoview != null && videoview.isPlaying()) {
                                skipLastPosition = true;
                                videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        } else if (connect.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (videoview != null && videoview.isPlaying()) {
                                skipLastPosition = true;
                                videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //网络切换过程中暂时获取不到网络信息，延迟1秒后再检测
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NetworkInfo connectNew = ((ConnectivityManager) VideoDetailActivity.this.context
                                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                            if (connectNew == null) {
                                Toast.makeText(VideoDetailActivity.this.context, "无网络连接", Toast.LENGTH_SHORT).show();
                            } else if (connectNew.isConnected() && connectNew.getType() == ConnectivityManager.TYPE_MOBILE) {
                                if (videoview != null && videoview.isPlaying()) {
                                    skipLastPosition = true;
                                    videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                                }
                            }
                        }
                    }, 1000L);
                }

            } else {
                // On API levels below 21 the Wi-Fi and mobile states are read separately, and
                // Wi-Fi takes priority when both are connected.
                NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        skipLastPosition = true;
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }
                } else if (mobileInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        skipLastPosition = true;
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * View references on the lesson list page, bound by ButterKnife to the view inflated in
     * initViews.
     */
    public class VideoListHolder {
        @BindView(R.id.iv_download_all)
        public ImageView ivDownloadAll;
        @BindView(R.id.lv_video)
        public ListView lvVideo;
        @BindView(R.id.tv_ep)
        public TextView tvEp;
        @BindView(R.id.tv_update_status)
        public TextView tvUpdateStatus;
        @BindView(R.id.tv_video_share)
        public IconTextView tvVideoShare;

        public VideoListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * View references on the course intro page, bound by ButterKnife. fillCourseIntro and the
     * rating dialog write to them.
     */
    public class CourseIntroHolder {
        @BindView(R.id.itv_detail_share)
        public IconTextView itvDetailShare;
        @BindView(R.id.itv_to_rank)
        public IconTextView itvToRank;
        @BindView(R.id.ll_evaluate_all_container)
        public LinearLayout llEvaluateAllContainer;
        @BindView(R.id.llEvaluateContainer)
        public LinearLayout llEvaluateContainer;
        @BindView(R.id.llEvaluateResultContainer)
        public LinearLayout llEvaluateResultContainer;
        @BindView(R.id.ll_exercise_progress_container)
        public LinearLayout llExerciseProgressContainer;
        @BindView(R.id.ll_student_rank_container)
        public LinearLayout llStudentRankContainer;
        @BindView(R.id.ll_user_evaluate_result_all_container)
        public LinearLayout llUserEvaluateResultAllContainer;
        @BindView(R.id.ll_user_evaluate_result_container)
        public LinearLayout llUserEvaluateResultContainer;
        @BindView(R.id.ll_video_progress_container)
        public LinearLayout llVideoProgressContainer;
        @BindView(R.id.pb_exercise_complete)
        public ProgressBar pbExerciseComplete;
        @BindView(R.id.pb_video_learn)
        public ProgressBar pbVideoLearn;
        @BindView(R.id.tv_course_intro)
        public TextView tvCourseIntro;
        @BindView(R.id.tv_evaluate_num)
        public TextView tvEvaluateNum;
        @BindView(R.id.tv_exercise_complete)
        public TextView tvExerciseComplete;
        @BindView(R.id.tv_exercise_num)
        public TextView tvExerciseNum;
        @BindView(R.id.tv_exercise_total)
        public TextView tvExerciseTotal;
        @BindView(R.id.tv_learned_num)
        public TextView tvLearnedNum;
        @BindView(R.id.tv_teacher_name)
        public TextView tvTeacherName;
        @BindView(R.id.tv_course_title)
        public TextView tvTitle;
        @BindView(R.id.tv_user_evaluate_num)
        public TextView tvUserEvaluateNum;
        @BindView(R.id.tv_video_learned)
        public TextView tvVideoLearned;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.tv_video_total)
        public TextView tvVideoTotal;

        public CourseIntroHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
