/*
 * Shows a layer of scrolling comments (danmaku) over a Polyv video and keeps it in step with the
 * video's position. Setup runs in onActivityCreated, which binds the view and builds the config,
 * listeners and manager. A fetchDanmaku call that comes before the manager exists sets
 * pendingLoad, and a syncPlayback call that comes before the controller exists sets pendingPause;
 * initDanmaku replays both at its end. Fetched comments reach the controller through prepare, and
 * the prepared callback starts drawing at the video's current position. Handler messages drive
 * position polling (12) and delayed re-pausing (13), and the flags paused, autoPause and
 * autoResume decide whether a resume is honoured.
 */
package app.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.config.NetworkUtil;

import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.PolyvDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuEntity;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuInfo;
import com.easefun.polyvsdk.sub.danmaku.main.PolyvDanmakuManager;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.brareren.wiselearn.R;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.HashMap;
import java.util.Map;

public class DanmakuFragment extends Fragment {

    /**
     * Set by pausePlayback and cleared by resumePlayback. While it is true, every path that starts
     * or seeks the layer posts message 13, which pauses the layer again 30 ms later.
     */
    public boolean paused;
    /**
     * Cleared by pausePlayback(true) and set again by resumePlayback(true). While it is false,
     * resumePlayback(false) reseeks the layer but leaves it paused.
     */
    public boolean autoResume = true;
    /**
     * Cleared by pausePlayback(false). resumePlayback acts only when its adjust argument equals
     * this flag. For example, after pausePlayback(false) a plain resume() (adjust true) is ignored
     * until resumePlayback(false) runs.
     */
    public boolean autoPause = true;
    public PolyvVideoView videoView;
    public String videoId;
    public int position;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 12 runs one poll step of updateProgress. Message 13 pauses the layer only if
            // paused is still set when it arrives, so a resume in the meantime cancels its effect.
            switch (msg.what) {
                case 12:
                    updateProgress();
                    break;
                case 13:
                    if (paused) {
                        pause();
                    }
                    break;
            }
        }
    };

    /**
     * -1 means unset. startTime holds the video position when a polling round began, and
     * lastPosition holds the latest position seen in that round.
     */
    public long startTime = -1, lastPosition = -1;
    public DanmakuContext danmakuConfig;
    public View rootView;
    public IDanmakuView controller;
    public PolyvDanmakuManager danmakuManager;
    public PolyvDanmakuManager.GetDanmakuListener getDanmakuListener;
    public PolyvDanmakuManager.SendDanmakuListener sendDanmakuListener;
    public DrawHandler.Callback playbackCallback;
    public boolean pendingLoad;
    public boolean pendingPause;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        initDanmaku();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so the same danmaku view
        // and controller survive when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_danmaku, container, false);
        }
        return rootView;
    }

    public final void bindViews() {
        controller = (IDanmakuView) rootView.findViewById(R.id.danmaku_controller);
    }

    public final void initDanmaku() {
        danmakuManager = new PolyvDanmakuManager(getContext());
        // Keys are danmaku type codes and values are line limits for setMaximumLines: type 1 gets
        // up to 5 lines, and types 5 and 4 get up to 2 each. The same three types have overlap
        // prevention turned on below.
        Map<Integer, Integer> typeMapping = new HashMap<>();
        typeMapping.put(1, 5);
        typeMapping.put(5, 2);
        typeMapping.put(4, 2);
        Map<Integer, Boolean> typeEnabled = new HashMap<>();
        typeEnabled.put(1, true);
        typeEnabled.put(5, true);
        typeEnabled.put(4, true);

        danmakuConfig = DanmakuContext.create();
        // 设置弹幕样式
        danmakuConfig.setDanmakuStyle(2, 2.0f);
        // 关闭重复弹幕合并
        danmakuConfig.setDuplicateMergingEnabled(false);
        // 设置滚动速度
        danmakuConfig.setScrollSpeedFactor(1.6f);
        // 设置弹幕文字缩放
        danmakuConfig.setScaleTextSize(1.3f);
        // 设置各类型弹幕的最大行数
        danmakuConfig.setMaximumLines(typeMapping);
        // 设置各类型弹幕防重叠
        danmakuConfig.preventOverlapping(typeEnabled);

        controller.showFPS(false);
        controller.enableDanmakuDrawingCache(false);

        // On success, the parsed list is loaded into the controller with prepare. The prepared
        // callback that starts playback is registered only by syncPlayback, so fetching alone does
        // not start drawing. Failures are ignored.
        getDanmakuListener = new PolyvDanmakuManager.GetDanmakuListener() {
            @Override
            public void success(BaseDanmakuParser infoList, PolyvDanmakuEntity entity) { // 获取弹幕列表成功
                if (controller != null) {
                    controller.prepare(infoList, danmakuConfig);
                }
            }

            @Override
            public void fail(Throwable throwable) { //获取弹幕列表失败

            }
        };

        sendDanmakuListener = new PolyvDanmakuManager.SendDanmakuListener() { // 发送弹幕回调
            @Override
            public void success(String msg) { // 发送弹幕成功
            }

            @Override
            public void fail(Throwable throwable) { //发送弹幕失败
                // A toast appears only when NetworkUtil reports -1; any other send failure passes
                // silently.
                if (NetworkUtil.getNetworkType(getContext()) == -1) {
                    showToast("无网络连接");
                }
            }
        };

        playbackCallback = new DrawHandler.Callback() {
            @Override
            public void drawingFinished() {

            }

            @Override
            public void prepared() { // 弹幕准备完成后从视频当前位置开始播放
                if (controller != null) {
                    controller.start(videoView.getCurrentPosition());
                    if (paused) {
                        handler.sendEmptyMessageDelayed(13, 30);
                    }
                }
            }

            @Override
            public void danmakuShown(BaseDanmaku item) {

            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }
        };

        // Replays requests that were made before the manager or controller existed, using the
        // videoId and position stored by setVideoSource.
        if (pendingLoad) {
            fetchDanmaku(videoId, position);
        }
        if (pendingPause) {
            syncPlayback();
        }
    }

    public void loadDanmaku(String videoId, PolyvVideoView videoView) {
        // Passes -1 as the position to fetch from.
        setVideoSource(videoId, -1, videoView);
    }

    public void setVideoSource(String videoId, int position, PolyvVideoView videoView) {
        this.videoView = videoView;
        this.videoId = videoId;
        this.position = position;
        fetchDanmaku(videoId, position);
    }

    /**
     * Existing comments are released before the new list is requested, so two videos' comments are
     * never shown together. Without a manager, only pendingLoad is set, and initDanmaku makes the
     * fetch later.
     */
    public final void fetchDanmaku(String videoId, int position) {
        if (danmakuManager != null) {
            if (controller != null) {
                controller.release();
            }
            danmakuManager.getDanmaku(videoId, position, getDanmakuListener);
        } else {
            pendingLoad = true;
        }
    }

    /**
     * The parameter named fontColor carries the message text. Blank text is rejected with a toast.
     * Otherwise the item is shown locally at once and then sent, with its time taken from the
     * video position or left as "00:00:00" when there is no video view.
     */
    public void sendDanmaku(PolyvVideoView videoView, String fontColor, String fontMode, String fontSize, int danmuColor) {
        String text = fontColor;
        String time = "00:00:00";// 默认弹幕时间为 00:00:00 字符串
        if (text.trim().length() == 0) {
            showToast("发送信息不能为空！");
            return;
        }

        addDanmakuItem(text, fontMode, fontSize, danmuColor);
        if (null != videoView) {
            // The position in milliseconds is cast to int and converted by PolyvDanmakuTransfer
            // into the time string the server expects.
            int videoPosition = (int) videoView.getCurrentPosition();
            time = PolyvDanmakuTransfer.toPolyvDanmakuTime(videoPosition);
        }

        PolyvDanmakuInfo polyvDanmakuInfo = new PolyvDanmakuInfo(videoId, text, time, fontSize, fontMode, danmuColor);
        danmakuManager.sendDanmaku(polyvDanmakuInfo, sendDanmakuListener);
    }

    /**
     * Builds a local item whose text is the first argument, typed from fontMode. It is placed 100
     * ms after the controller's clock, so it appears almost at once. Nothing is added if the
     * factory returns null or there is no controller.
     */
    public final void addDanmakuItem(CharSequence fontColor, String fontMode, String fontSize, int danmuColor) {
        BaseDanmaku item = danmakuConfig.mDanmakuFactory.createDanmaku(BilibiliDanmakuTransfer.toBilibiliFontMode(fontMode));
        if (item != null && controller != null) {
            item.text = fontColor;
            item.padding = 5;
            item.priority = 1;
            item.isLive = false;
            item.setTime(controller.getCurrentTime() + 100);
            // fontSize must parse as an int, or this throws NumberFormatException. Example: "16"
            // at density 3.0 gives 16 × (3.0 − 0.6) = 38.4.
            item.textSize = Integer.parseInt(fontSize)*(danmakuConfig.getDisplayer().getDensity() - 0.6f); // 字体大小随屏幕密度缩放
            item.textColor = danmuColor;
            // The shadow is black for any colour except black, which gets a white shadow so the
            // text stays readable.
            if(danmuColor != Color.BLACK){
                item.textShadowColor = Color.BLACK;
            }else{
                item.textShadowColor = Color.WHITE;
            }
            item.borderColor = Color.GREEN;
            controller.addDanmaku(item);
        }
    }

    /**
     * Resume and pause with adjust true; they pair with each other, as set out at autoPause.
     */
    public void resume() {
        resumePlayback(true);
    }

    public void pause() {
        pausePlayback(true);
    }

    /**
     * Example: pause() sets autoResume to false, then resume() passes the check (autoPause true,
     * adjust true), sets autoResume back to true and resumes the controller. The controller is
     * touched only if it is prepared and currently paused.
     */
    public void resumePlayback(boolean adjust) {
        if (autoPause && adjust || !autoPause && !adjust) {
            paused = false;
            if (controller != null && controller.isPrepared() && controller.isPaused()) {
                if (!autoPause) {
                    autoPause = true;
                    refreshProgress();
                    if (autoResume) {
                        controller.resume();
                    }
                } else {
                    autoResume = true;
                    controller.resume();
                }
            }
        }
    }

    /**
     * Records which kind of pause happened, so that only the matching resume undoes it. An
     * unprepared controller is not paused here; the paused flag makes the prepared callback pause
     * it later.
     */
    public void pausePlayback(boolean adjust) {
        if (!adjust) {
            autoPause = false;
        } else {
            autoResume = false;
        }
        paused = true;
        if (controller != null && controller.isPrepared()) {
            controller.pause();
        }
    }

    /**
     * Starts a polling round through updateProgress, but only while a controller exists.
     */
    public void refreshProgress() {
        if (controller != null) {
            updateProgress();
        }
    }

    /**
     * If the controller is not prepared, it registers the callback so that playback starts once it
     * is. If it is prepared, it starts at once at the video position. With no controller yet, it
     * defers through pendingPause.
     */
    public void syncPlayback() {
        if (controller != null) {
            if (!controller.isPrepared()) {
                controller.setCallback(playbackCallback);
            } else {
                controller.start(videoView.getCurrentPosition());
                if (paused) {
                    handler.sendEmptyMessageDelayed(13, 30);
                }
            }
        } else {
            pendingPause = true;
        }
    }

    /**
     * The first call records startTime. Each poll then seeks the layer and ends the round when the
     * video has jumped back before startTime or moved past lastPosition; otherwise it stores the
     * position and polls again in 300 ms. Example: with startTime at 5000, a poll at 5000 sets
     * lastPosition to 5000, and the next poll at 5300 seeks to 5300 and resets both values.
     */
    public final void updateProgress() {
        if (videoView != null) {
            if (startTime == -1) {
                startTime = videoView.getCurrentPosition();
            }
            long currentPosition = videoView.getCurrentPosition();
            if (currentPosition < startTime || (lastPosition != -1 && currentPosition > lastPosition)) {
                if (controller != null) {
                    controller.seekTo(currentPosition);
                    if (paused) {
                        handler.sendEmptyMessageDelayed(13, 30);
                    }
                }
                startTime = -1;
                lastPosition = -1;
            } else {
                if (currentPosition >= startTime) {
                    lastPosition = currentPosition;
                }
                // Any queued poll is dropped before a new one is posted, so only one polling chain
                // runs.
                handler.removeMessages(12);
                handler.sendMessageDelayed(handler.obtainMessage(12), 300);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseDanmaku();
    }

    /**
     * Pending messages are removed first so that no poll or re-pause runs against a released
     * controller. Nulling the controller turns the later controller calls into no-ops.
     */
    public final void releaseDanmaku() {
        handler.removeMessages(12);
        handler.removeMessages(13);
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }

    public void showController() {
        if (controller != null) {
            controller.show();
        }
    }

    public void hideController() {
        if (controller != null) {
            controller.hide();
        }
    }

    public final void showToast(String msg) {
        // getContext() is null once the fragment is detached, so callbacks that arrive late do not
        // show a toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

}
