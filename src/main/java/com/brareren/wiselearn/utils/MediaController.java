/*
 * Overlays playback controls on a PolyvVideoView that is found by walking up the view tree. All
 * bars are built in code in the constructor. A main-thread handler drives the shown state: show
 * starts a 500 ms refresh loop and an optional auto-hide, and hide cancels both. updateViews
 * derives every bar's and button's visibility from the shown flag, the orientation, the listeners
 * that are set, and the danmaku and bit-rate switches, so each setter that changes one of these
 * calls it. Clicks are forwarded to listeners supplied by the page.
 */
package com.brareren.wiselearn.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brareren.wiselearn.R;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.Locale;

import app.fragments.DanmakuFragment;

/**
 * 播放器控制条：叠在 PolyvVideoView 上，顶部是返回、标题、点赞、分享、小窗，底部是进度条和
 * 播放/暂停、码率、弹幕、投屏、全屏按钮。控制的视频是同一父布局里的 PolyvVideoView。
 * 投屏按钮在各页面的 id 不同，每个位置按所有 id 各放一个按钮，只显示页面设置了点击事件的那个。
 */
public class MediaController extends FrameLayout {
    /**
     * Milliseconds the bars stay up after a show that uses the default timeout.
     */
    private static final int DEFAULT_TIMEOUT = 3000;

    /**
     * Posts to the main looper so the runnables may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * Refreshes time and progress, then reposts itself every 500 ms for as long as the bars are
     * showing; hide removes it.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            refreshView();
            if (showing) {
                handler.postDelayed(this, 500);
            }
        }
    };

    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final TextView tvTitle;
    private final TextView tvLike;
    private final TextView tvShare;
    private final TextView tvSmallWindow;
    private final ImageView ivPlay;
    private final TextView tvCurrentTime;
    private final TextView tvTotalTime;
    private final SeekBar seekBar;
    private final TextView tvBitRate;
    private final TextView tvDanmuSwitch;
    private final EditText etDanmu;
    private final TextView tvDanmuSend;
    private final ImageView[] portraitCastButtons;
    private final ImageView[] landscapeCastButtons;
    private final TextView tvFullscreen;

    private PolyvVideoView videoView;
    private DanmakuFragment danmuFragment;
    private OnBackClickListener backClickListener;
    private OnBoardChangeListener boardChangeListener;
    private OnBitRateChangeListener bitRateChangeListener;
    private OnLikeClickListener likeClickListener;
    private OnShareListener shareListener;
    private OnSmallWindowListener smallWindowListener;

    private boolean showing;
    private boolean landscape;
    /**
     * True while the user drags the seek bar; refreshView then leaves the progress and the current
     * time alone so they don't jump back under the finger.
     */
    private boolean dragging;
    private boolean canShowDanmu = true;
    /**
     * Danmaku switched on or off by the user; it also picks the switch label and decides whether
     * the input and the send button show.
     */
    private boolean danmuShown = true;
    private boolean canSelectBitrate = true;
    /**
     * Set by setLikeInfo; the like button shows only when this is true.
     */
    private boolean purchased;

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int barHeight = dp(40);
        int padding = dp(8);

        // 顶部：返回、标题、点赞、分享、小窗
        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x80000000);
        // Clickable bars consume touches, so taps on them do not fall through to the views below.
        topBar.setClickable(true);
        TextView tvBack = newButton("返回");
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) {
                    backClickListener.onBackClick();
                }
            }
        });
        topBar.addView(tvBack, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        // Weight 1 makes the title fill the space between the back button and the right-hand
        // buttons.
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, barHeight, 1));
        tvLike = newButton("赞");
        tvLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClickListener != null) {
                    likeClickListener.onLikeClick();
                }
            }
        });
        topBar.addView(tvLike, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        tvShare = newButton("分享");
        tvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShareClick();
                    // Both methods run one after the other and are empty by default, so a page
                    // that implements either one gets the click.
                    shareListener.onShareClicked();
                }
            }
        });
        topBar.addView(tvShare, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        tvSmallWindow = newButton("小窗");
        tvSmallWindow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smallWindowListener != null) {
                    smallWindowListener.onSmallWindowClicked();
                }
            }
        });
        topBar.addView(tvSmallWindow, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // 底部第一行：进度
        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.VERTICAL);
        bottomBar.setBackgroundColor(0x80000000);
        bottomBar.setClickable(true);
        LinearLayout progressRow = new LinearLayout(context);
        progressRow.setGravity(Gravity.CENTER_VERTICAL);
        progressRow.setPadding(padding, 0, padding, 0);
        tvCurrentTime = newLabel();
        progressRow.addView(tvCurrentTime);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user moves update the label; refreshView already sets it when it moves the
                // progress itself.
                if (fromUser) {
                    tvCurrentTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                // Timeout 0 keeps the bars up for the whole drag.
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                // getVideoView resolves and caches the field, so videoView is non-null inside this
                // branch.
                if (getVideoView() != null) {
                    videoView.seekTo(bar.getProgress());
                }
                // Restarts the normal auto-hide once the finger lifts.
                show(DEFAULT_TIMEOUT);
            }
        });
        progressRow.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvTotalTime = newLabel();
        progressRow.addView(tvTotalTime);
        bottomBar.addView(progressRow);

        // 底部第二行：播放/暂停、码率、弹幕、投屏、全屏
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setGravity(Gravity.CENTER_VERTICAL);
        ivPlay = new ImageView(context);
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
                // Restarts the hide timer so the bars stay for a full timeout after a tap.
                show(DEFAULT_TIMEOUT);
            }
        });
        buttonRow.addView(ivPlay, new LinearLayout.LayoutParams(barHeight, barHeight));
        View space = new View(context);
        // Weight 1 pushes the remaining buttons to the right end of the row.
        buttonRow.addView(space, new LinearLayout.LayoutParams(0, barHeight, 1));
        tvBitRate = newButton("码率");
        tvBitRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBitRateMenu();
            }
        });
        buttonRow.addView(tvBitRate, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        tvDanmuSwitch = newButton("弹幕开");
        tvDanmuSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is only visible when danmuFragment is set (see updateViews), so the
                // fragment is non-null here.
                danmuShown = !danmuShown;
                if (danmuShown) {
                    danmuFragment.showController();
                } else {
                    danmuFragment.hideController();
                }
                updateViews();
            }
        });
        buttonRow.addView(tvDanmuSwitch, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        etDanmu = new EditText(context);
        etDanmu.setHint("发个弹幕吧");
        etDanmu.setSingleLine(true);
        etDanmu.setTextColor(Color.WHITE);
        etDanmu.setHintTextColor(Color.LTGRAY);
        etDanmu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        buttonRow.addView(etDanmu, new LinearLayout.LayoutParams(dp(140), LayoutParams.WRAP_CONTENT));
        tvDanmuSend = newButton("发送");
        tvDanmuSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 空白内容由弹幕页面自己提示
                danmuFragment.sendDanmaku(getVideoView(), etDanmu.getText().toString(), "roll", "16", Color.WHITE);
                // Clears the input after each send, whatever the fragment did with the text.
                etDanmu.setText("");
            }
        });
        buttonRow.addView(tvDanmuSend, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        // Each position gets one ImageView per id. The page looks these ids up and sets a click
        // listener on the one it uses, and showCastButtons shows only that one.
        portraitCastButtons = newCastButtons(buttonRow, barHeight,
                R.id.iv_switch_landscape, R.id.media_switch_cast, R.id.lockscreen_land);
        landscapeCastButtons = newCastButtons(buttonRow, barHeight,
                R.id.iv_screencast, R.id.media_cast_hide, R.id.screencast_land);
        tvFullscreen = newButton("全屏");
        tvFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boardChangeListener == null) {
                    return;
                }
                // The current orientation decides the direction. Both methods of a pair are
                // called, so either one may be implemented.
                if (landscape) {
                    boardChangeListener.onPortrait();
                    boardChangeListener.onExitFullscreen();
                } else {
                    boardChangeListener.onLandscape();
                    boardChangeListener.onEnterFullscreen();
                }
            }
        });
        buttonRow.addView(tvFullscreen, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        bottomBar.addView(buttonRow);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Starts from the real orientation; hide then applies the hidden state and all visibility
        // rules.
        landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        hide();
    }

    // ------------- 监听 -------------

    public void setonbackclickListener(OnBackClickListener listener) {
        // No visibility rule depends on the back or board listener, so these two setters skip
        // updateViews.
        backClickListener = listener;
    }

    public void setOnBoardChangeListener(OnBoardChangeListener listener) {
        boardChangeListener = listener;
    }

    public void setOnBitRateChangeListener(OnBitRateChangeListener listener) {
        bitRateChangeListener = listener;
        updateViews();
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        likeClickListener = listener;
        // Like, share and small-window buttons appear only once their listener is set, so these
        // setters re-run updateViews.
        updateViews();
    }

    public void setOnShareListener(OnShareListener listener) {
        shareListener = listener;
        updateViews();
    }

    public void setOnSmallWindowListener(OnSmallWindowListener listener) {
        smallWindowListener = listener;
        updateViews();
    }

    // ------------- 设置 -------------

    /**
     * 弹幕显示在页面的 fl_danmu 容器里。
     */
    public void setDanmuFragment(DanmakuFragment danmuFragment) {
        this.danmuFragment = danmuFragment;
        // The view must be hosted, possibly through wrapper contexts, by a FragmentActivity whose
        // layout contains fl_danmu. The fragment is added there under the tag "danmuFragment".
        FragmentActivity activity = (FragmentActivity) getActivityContext();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_danmu, danmuFragment, "danmuFragment")
                .commit();
        updateViews();
    }

    public void setCanShowDanmu(boolean canShowDanmu) {
        this.canShowDanmu = canShowDanmu;
        updateViews();
    }

    public void setCanSelectBitrate(boolean canSelectBitrate) {
        this.canSelectBitrate = canSelectBitrate;
        updateViews();
    }

    /**
     * 点赞按钮只对已购买的课程显示。
     */
    public void setLikeInfo(boolean isPurchased, boolean liked, String likeNum) {
        purchased = isPurchased;
        tvLike.setSelected(liked);
        // Text is "赞 " followed by the count as given, e.g. "赞 12"; the selected state shows
        // whether the user has liked it.
        tvLike.setText("赞 " + likeNum);
        updateViews();
    }

    public void setVideoLikedNum(String likeNum) {
        // Marks the video as liked without touching visibility, which setLikeInfo has already
        // decided.
        tvLike.setSelected(true);
        tvLike.setText("赞 " + likeNum);
    }

    // ------------- 横竖屏 -------------

    public void changeToLandscape(String title) {
        // Sets the orientation flag directly instead of reading the configuration.
        landscape = true;
        tvTitle.setText(title);
        updateViews();
    }

    public void toLandscape(String title) {
        changeToLandscape(title);
    }

    public void setLandscapeTitle(String title) {
        changeToLandscape(title);
    }

    public void changeToPortrait(String title) {
        landscape = false;
        tvTitle.setText(title);
        updateViews();
    }

    public void toPortrait(String title) {
        changeToPortrait(title);
    }

    public void setPortraitTitle(String title) {
        changeToPortrait(title);
    }

    /**
     * 屏幕方向变化后按当前方向重新布局。
     */
    public void resetLayout() {
        // Unlike changeToLandscape and changeToPortrait, this leaves the title as it is.
        landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateViews();
    }

    public void updateLayout() {
        resetLayout();
    }

    public void updateScreenLayout() {
        resetLayout();
    }

    // ------------- 播放 -------------

    public void onVideoPrepared() {
        // Refreshes first so the duration and the seek bar's max are known when the bars appear.
        refreshView();
        show(DEFAULT_TIMEOUT);
    }

    public void playOrPause() {
        if (getVideoView() == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
            // Pausing and resuming the danmaku together with the video keeps the comments in step
            // with playback.
            if (danmuFragment != null) {
                danmuFragment.pause();
            }
        } else {
            videoView.start();
            if (danmuFragment != null) {
                danmuFragment.resume();
            }
        }
        refreshView();
    }

    public void togglePlayPause() {
        playOrPause();
    }

    /**
     * 更新播放按钮、时间和进度。
     */
    public void refreshView() {
        if (getVideoView() == null) {
            return;
        }
        ivPlay.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The duration in milliseconds is the seek bar's max, so progress values are positions in
        // milliseconds; e.g. 125000 shows "02:05".
        int duration = videoView.getDuration();
        tvTotalTime.setText(formatTime(duration));
        seekBar.setMax(duration);
        // Skipped while dragging so the thumb stays where the user holds it.
        if (!dragging) {
            int position = videoView.getCurrentPosition();
            tvCurrentTime.setText(formatTime(position));
            seekBar.setProgress(position);
        }
    }

    // ------------- 显示/隐藏 -------------

    /**
     * 显示控制条，timeout 毫秒后自动隐藏；timeout 为 0 时一直显示。
     */
    public void show(int timeout) {
        showing = true;
        updateViews();
        // Removing the refresh task first keeps a single refresh loop running however often show
        // is called.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        // Any earlier hide timer is dropped, so the latest show decides when the bars hide.
        handler.removeCallbacks(hideRunnable);
        if (timeout > 0) {
            handler.postDelayed(hideRunnable, timeout);
        }
    }

    private void hide() {
        showing = false;
        // Both pending tasks are removed, which also ends the refresh loop.
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        updateViews();
    }

    /**
     * 显示时隐藏，隐藏时显示；stay 为 true 时显示后不自动隐藏。
     */
    public void toggle(boolean stay) {
        if (showing) {
            hide();
        } else {
            show(stay ? 0 : DEFAULT_TIMEOUT);
        }
    }

    public void toggleShow(boolean stay) {
        toggle(stay);
    }

    public void toggleVisibility(boolean stay) {
        toggle(stay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending refresh and hide once the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    // ------------- 内部 -------------

    private void updateViews() {
        topBar.setVisibility(showing ? VISIBLE : GONE);
        bottomBar.setVisibility(showing ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the weighted space in portrait, so the top-right
        // buttons stay at the right end.
        tvTitle.setVisibility(landscape ? VISIBLE : INVISIBLE);
        // Like needs landscape, a purchased course and a listener. Share needs landscape and a
        // listener. Small window needs only its listener.
        tvLike.setVisibility(landscape && purchased && likeClickListener != null ? VISIBLE : GONE);
        tvShare.setVisibility(landscape && shareListener != null ? VISIBLE : GONE);
        tvSmallWindow.setVisibility(smallWindowListener != null ? VISIBLE : GONE);
        tvBitRate.setVisibility(landscape && canSelectBitrate ? VISIBLE : GONE);
        // Danmaku controls need landscape, permission from setCanShowDanmu and a fragment. The
        // input and the send button also need danmaku switched on.
        boolean danmu = landscape && canShowDanmu && danmuFragment != null;
        tvDanmuSwitch.setVisibility(danmu ? VISIBLE : GONE);
        tvDanmuSwitch.setText(danmuShown ? "弹幕开" : "弹幕关");
        etDanmu.setVisibility(danmu && danmuShown ? VISIBLE : GONE);
        tvDanmuSend.setVisibility(danmu && danmuShown ? VISIBLE : GONE);
        // Portrait cast buttons show only in portrait, landscape ones only in landscape.
        showCastButtons(portraitCastButtons, !landscape);
        showCastButtons(landscapeCastButtons, landscape);
        tvFullscreen.setText(landscape ? "退出全屏" : "全屏");
    }

    /**
     * 同一位置的几个投屏按钮里只显示页面设置了点击事件的那个。
     */
    private static void showCastButtons(ImageView[] buttons, boolean visible) {
        for (ImageView button : buttons) {
            // A button shows only when its position is active and the page has attached a click
            // listener to it.
            button.setVisibility(visible && button.hasOnClickListeners() ? VISIBLE : GONE);
        }
    }

    private ImageView[] newCastButtons(LinearLayout row, int size, int... ids) {
        ImageView[] buttons = new ImageView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = new ImageView(getContext());
            // The ids come from the app's resources, so a page can find these buttons with
            // findViewById.
            buttons[i].setId(ids[i]);
            buttons[i].setImageResource(android.R.drawable.ic_menu_send);
            row.addView(buttons[i], new LinearLayout.LayoutParams(size, size));
        }
        return buttons;
    }

    private void showBitRateMenu() {
        PopupMenu menu = new PopupMenu(getContext(), tvBitRate);
        // Item ids are the PolyvBitRate numbers, which are later passed straight to changeBitRate.
        menu.getMenu().add(0, PolyvBitRate.ziDong.getNum(), 0, "自动");
        menu.getMenu().add(0, PolyvBitRate.liuChang.getNum(), 1, "流畅");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The button label changes from "码率" to the chosen quality name.
                tvBitRate.setText(item.getTitle());
                // 切换码率会重新准备视频，先通知页面不要跳回上次的位置
                if (bitRateChangeListener != null) {
                    bitRateChangeListener.onBitRateChanged();
                    bitRateChangeListener.onSkipRequested();
                }
                if (getVideoView() != null) {
                    videoView.changeBitRate(item.getItemId());
                }
                return true;
            }
        });
        menu.show();
    }

    /**
     * 控制的视频：从父布局往上找到的第一个 PolyvVideoView。
     */
    private PolyvVideoView getVideoView() {
        // Walks up from the direct parent, searches each ancestor's whole subtree and stops at the
        // first match. The result is cached, so later calls skip the search. Returns null while
        // the view has no parent.
        for (ViewParent parent = getParent(); videoView == null && parent instanceof ViewGroup; parent = parent.getParent()) {
            videoView = findVideoView((ViewGroup) parent);
        }
        return videoView;
    }

    private static PolyvVideoView findVideoView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PolyvVideoView) {
                return (PolyvVideoView) child;
            }
            // Skips MediaController subtrees; the search is depth-first in child order.
            if (child instanceof ViewGroup && !(child instanceof MediaController)) {
                PolyvVideoView found = findVideoView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Context getActivityContext() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until a FragmentActivity appears; if none does, the
        // innermost base context is returned.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private TextView newButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(8), 0, dp(8), 0);
        return button;
    }

    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setText(formatTime(0));
        return label;
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen, truncating; e.g. 40 dp at density 3 gives 120 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String formatTime(int millis) {
        // Negative values count as 0. E.g. 65000 ms gives "01:05" and 3725000 ms gives "1:02:05",
        // with the hours not zero-padded.
        int seconds = Math.max(0, millis) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ------------- 接口 -------------

    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * 全屏按钮：进入全屏时调用 onLandscape 和 onEnterFullscreen，退出时调用 onPortrait 和
     * onExitFullscreen，页面实现其中一对。
     */
    public interface OnBoardChangeListener {
        default void onLandscape() {
        }

        default void onPortrait() {
        }

        default void onEnterFullscreen() {
        }

        default void onExitFullscreen() {
        }
    }

    /**
     * 控制条切换码率后先调用 onBitRateChanged 再调用 onSkipRequested，页面实现其中一个。
     */
    public interface OnBitRateChangeListener {
        default void onBitRateChanged() {
        }

        default void onSkipRequested() {
        }
    }

    public interface OnLikeClickListener {
        void onLikeClick();
    }

    /**
     * 分享按钮依次调用 onShareClick 和 onShareClicked，页面实现其中一个。
     */
    public interface OnShareListener {
        default void onShareClick() {
        }

        default void onShareClicked() {
        }
    }

    public interface OnSmallWindowListener {
        void onSmallWindowClicked();
    }
}
