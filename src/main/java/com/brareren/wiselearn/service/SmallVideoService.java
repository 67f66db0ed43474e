/*
 * Plays one video in a small floating overlay window. A tap on the window hands the current
 * position back to the full-screen player activity. onStartCommand stores the video id, start
 * position and share flag in fields, builds the window only on the first start, and then loads the
 * video. The prepared callback seeks to the stored position. onDestroy releases the player and
 * removes the window.
 */
package com.brareren.wiselearn.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brareren.wiselearn.activity.VideoFullActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

/**
 * 小窗播放：在悬浮窗里从给定位置继续播放视频。
 * 启动参数：pl_id（视频 id）、video_position（毫秒）、canShare（回到全屏页时带回）。
 * 点击小窗回到全屏播放页，点“关闭”结束小窗。
 */
public class SmallVideoService extends Service {
    private WindowManager windowManager;
    /**
     * Non-null exactly while the overlay is attached; onStartCommand and onDestroy use it to tell
     * whether the window exists.
     */
    private FrameLayout windowView;
    private PolyvVideoView videoView;
    private String plId;
    /**
     * Milliseconds to seek to on the next prepare. It is cleared to 0 after the first seek, so a
     * later prepare of the same video seeks to 0.
     */
    private int startPosition;
    private boolean canShare;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        plId = intent.getStringExtra("pl_id");
        startPosition = intent.getIntExtra("video_position", 0);
        canShare = intent.getBooleanExtra("canShare", true);
        // A repeated start reuses the existing window and only switches the video, so at most one
        // overlay exists.
        if (windowView == null) {
            showWindow();
        }
        // Runs on every start, so the prepared callback later seeks to the position this start
        // supplied.
        videoView.setVid(plId);
        return START_NOT_STICKY;
    }

    private void showWindow() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width is three fifths of the screen and height keeps 16:9 with integer division, e.g.
        // 1080 px gives 648 × 364.
        int width = getResources().getDisplayMetrics().widthPixels * 3 / 5;
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input with whatever is behind the window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width, width * 9 / 16,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;

        windowView = new FrameLayout(this);
        videoView = new PolyvVideoView(this);
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // 只在第一次准备好时跳到传入的位置
                videoView.seekTo(startPosition);
                startPosition = 0;
            }
        });
        windowView.addView(videoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 视频不接收点击，点击小窗回到全屏播放页
        View tapView = new View(this);
        // This layer is added after the player, so it lies on top of it and receives the taps.
        tapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SmallVideoService.this, VideoFullActivity.class);
                intent.putExtra("pl_id", plId);
                intent.putExtra("video_position", videoView.getCurrentPosition());
                intent.putExtra("canShare", canShare);
                // Needed because the activity is started from a service, which has no task of its
                // own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        windowView.addView(tapView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView tvClose = new TextView(this);
        tvClose.setText("关闭");
        tvClose.setTextColor(Color.WHITE);
        tvClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvClose.setBackgroundColor(0x80000000);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        tvClose.setPadding(padding, padding, padding, padding);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
        // Added last, so the close label lies above the tap layer and its click stops the service
        // instead of opening the full-screen page.
        windowView.addView(tvClose, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        windowManager.addView(windowView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips cleanup when the window was never shown.
        if (windowView != null) {
            videoView.release(true);
            windowManager.removeView(windowView);
            windowView = null;
        }
    }
}
