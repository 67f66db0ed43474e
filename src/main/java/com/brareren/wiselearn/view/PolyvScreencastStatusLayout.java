/*
 * Black overlay shown over the player while casting, with a status label and two buttons. Exit
 * hides this overlay, hides both device search panels (portrait and landscape) and stops their
 * searches, then resumes the PolyvVideoView and calls show(3000) on the MediaController. The
 * fullscreen button forwards an orientation switch to an OnLandChangeListener, and the button text
 * follows configuration changes. All collaborators are injected through setters after
 * construction.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brareren.wiselearn.utils.MediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 投屏状态布局：投屏时盖在播放器上，显示投屏状态，可以退出投屏或切换全屏。
 * 默认隐藏，连接上投屏设备后才显示。
 */
public class PolyvScreencastStatusLayout extends FrameLayout {
    /**
     * Kept as a field so its label can change when the orientation changes.
     */
    private final TextView tvFullscreen;

    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout landScreencastSearchLayout;
    private PolyvVideoView videoView;
    private MediaController mediaController;
    private OnLandChangeListener onLandChangeListener;

    public PolyvScreencastStatusLayout(Context context) {
        this(context, null);
    }

    public PolyvScreencastStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvScreencastStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // Clickable so touches on the overlay do not reach the video underneath.
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        TextView tvStatus = newText("投屏中");
        content.addView(tvStatus);
        TextView tvExit = newText("退出投屏");
        tvExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        content.addView(tvExit);
        tvFullscreen = newText("全屏");
        tvFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBoard();
            }
        });
        content.addView(tvFullscreen);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setScreencastSearchLayout(PolyvScreencastSearchLayout screencastSearchLayout) {
        this.screencastSearchLayout = screencastSearchLayout;
    }

    public void setLandScreencastSearchLayout(PolyvScreencastSearchLayout landScreencastSearchLayout) {
        this.landScreencastSearchLayout = landScreencastSearchLayout;
    }

    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    public void setOnLandChangeListener(OnLandChangeListener onLandChangeListener) {
        this.onLandChangeListener = onLandChangeListener;
    }

    /**
     * 退出投屏：关闭搜索面板，回到手机上继续播放。
     */
    private void exit() {
        // Both search layouts, the video view and the media controller must be set before exit
        // runs, since each is used directly.
        setVisibility(GONE);
        screencastSearchLayout.hide(true);
        landScreencastSearchLayout.hide(true);
        videoView.start();
        mediaController.show(3000);
    }

    /**
     * 竖屏时进入全屏，横屏时退出全屏。
     */
    private void changeBoard() {
        // Without a listener the button does nothing.
        if (onLandChangeListener == null) {
            return;
        }
        // The current orientation decides the direction. In landscape the three exit callbacks
        // fire in the order portrait, exit fullscreen, board exit; otherwise the three enter
        // callbacks fire in the mirror order.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onLandChangeListener.onPortraitChange();
            onLandChangeListener.onExitFullScreen();
            onLandChangeListener.onBoardChangeExit();
        } else {
            onLandChangeListener.onLandscapeChange();
            onLandChangeListener.onEnterFullScreen();
            onLandChangeListener.onBoardChangeEnter();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relabels the button to match what the next tap will do: 退出全屏 in landscape, 全屏 otherwise.
        tvFullscreen.setText(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "退出全屏" : "全屏");
    }

    private TextView newText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Adds 8 dp of padding on every side of each label, which enlarges its touch area.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * 投屏时的横竖屏切换。进入全屏时调用 onLandscapeChange、onEnterFullScreen、onBoardChangeEnter，
     * 退出时调用 onPortraitChange、onExitFullScreen、onBoardChangeExit，页面实现其中一组。
     */
    public interface OnLandChangeListener {
        /**
         * All callbacks default to no-ops, so an implementation overrides only the ones it needs.
         */
        default void onLandscapeChange() {
        }

        default void onPortraitChange() {
        }

        default void onEnterFullScreen() {
        }

        default void onExitFullScreen() {
        }

        default void onBoardChangeEnter() {
        }

        default void onBoardChangeExit() {
        }
    }
}
