// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.video.PolyvVideoView (not served by any
// registry). No video is decoded or drawn (the view stays black): setVid finds the downloaded copy
// (see PolyvDownloader) or loads the video info over HTTP (see vo.PolyvVideoVO), then reports
// prepared on the main thread and starts playing. Position advances with the uptime clock while
// playing, completion is reported at the duration, start/pause/seekTo keep the state, a seek while
// playing reports buffering start/end (701/702), and touches are turned into the gesture callbacks.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvStubHttp;
import com.easefun.polyvsdk.Video;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PolyvVideoView extends FrameLayout implements PolyvVideoViewListenerEvent, IMediaPlayer {

    /** Last position per vid, used by setAutoContinue(true). */
    private static final Map<String, Integer> LAST_POSITIONS = new HashMap<>();
    private static final int GESTURE_NONE = 0, GESTURE_HORIZONTAL = 1, GESTURE_LEFT_SIDE = 2, GESTURE_RIGHT_SIDE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            complete();
        }
    };
    private final Runnable bufferingEnd = new Runnable() {
        @Override
        public void run() {
            showBufferingIndicator(false);
            notifyInfo(IMediaPlayer.MEDIA_INFO_BUFFERING_END);
        }
    };
    private final GestureDetector gestureDetector;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IPolyvOnPreparedListener2 onPreparedListener2;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IPolyvOnCompletionListener2 onCompletionListener2;
    private IPolyvOnInfoListener2 onInfoListener2;
    private IPolyvOnPreloadPlayListener onPreloadPlayListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    private IPolyvOnGestureRightUpListener onGestureRightUpListener;
    private IPolyvOnGestureRightDownListener onGestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;

    private View bufferingIndicator;
    private View mediaController;
    private boolean autoContinue;
    private boolean needGestureDetector;
    private boolean openPreload;
    private int preloadCount;
    private int videoLayout;

    private String vid;
    private int bitRate;
    private boolean localPlay;
    /** Raised by every load and stop, so an answer for an earlier setVid is dropped. */
    private int loadToken;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    private boolean preloadPlayReported;
    private int duration;
    /** Position at clockBase, in ms. */
    private int position;
    private long clockBase;
    private int brightness = -1;

    private int gesture = GESTURE_NONE;
    private int lastGestureStep;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                gesture = GESTURE_NONE;
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onGestureClickListener != null) {
                    onGestureClickListener.callback(true, true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                boolean start = gesture == GESTURE_NONE;
                if (start) {
                    float dx = e1 == null ? distanceX : e2.getX() - e1.getX();
                    float dy = e1 == null ? distanceY : e2.getY() - e1.getY();
                    float x = e1 == null ? e2.getX() : e1.getX();
                    if (Math.abs(dx) > Math.abs(dy)) {
                        gesture = GESTURE_HORIZONTAL;
                    } else {
                        gesture = x < getWidth() / 2f ? GESTURE_LEFT_SIDE : GESTURE_RIGHT_SIDE;
                    }
                }
                int step;
                if (gesture == GESTURE_HORIZONTAL) {
                    step = distanceX > 0 ? 1 : 2;
                } else if (gesture == GESTURE_LEFT_SIDE) {
                    step = distanceY > 0 ? 3 : 4;
                } else {
                    step = distanceY > 0 ? 5 : 6;
                }
                lastGestureStep = step;
                fireGesture(step, start, false);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    // ------------- listeners -------------

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        onPreparedListener2 = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        onCompletionListener2 = listener;
    }

    @Override
    public void setOnInfoListener(IPolyvOnInfoListener2 listener) {
        onInfoListener2 = listener;
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener listener) {
        onPreloadPlayListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        onGestureClickListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        onGestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        onGestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        onGestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        onGestureRightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        onGestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        onGestureSwipeRightListener = listener;
    }

    // ------------- settings -------------

    public void setMediaBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setMediaController(View controller) {
        mediaController = controller;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    public void setOpenPreload(boolean open, int count) {
        openPreload = open;
        preloadCount = count;
    }

    /**
     * Only stored: in this stub videoLayout is read nowhere and nothing is scaled, unlike the SDK,
     * which fits the picture to the chosen layout.
     */
    public void setVideoLayout(int layout) {
        videoLayout = layout;
    }

    // ------------- source -------------

    /** Plays the video, from the downloaded copy when there is one. */
    public void setVid(String vid) {
        load(vid, 0, false, -1);
    }

    /** Plays the video at the bit rate, from the downloaded copy when there is one. */
    public void setVid(String vid, int bitRate) {
        load(vid, bitRate, false, -1);
    }

    /** With mustFromLocal, only a downloaded copy is played; without one nothing is prepared. */
    public void setVid(String vid, boolean mustFromLocal) {
        load(vid, 0, mustFromLocal, -1);
    }

    /** Loads the current video again at the other bit rate and goes on from the same position. */
    public void changeBitRate(int bitRate) {
        if (vid != null) {
            load(vid, bitRate, false, getCurrentPosition());
        }
    }

    private void load(final String vid, int bitRate, boolean mustFromLocal, final int startPosition) {
        stopPlayback();
        this.vid = vid;
        this.bitRate = bitRate;
        final int token = loadToken;
        showBufferingIndicator(true);
        File local = PolyvDownloader.findLocalVideo(vid);
        if (local != null) {
            final File info = new File(local.getParentFile(), vid + ".json");
            PolyvStubHttp.runInBackground(new Runnable() {
                @Override
                public void run() {
                    Video video = null;
                    try {
                        video = PolyvVideoVO.parse(readText(info));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final Video loaded = video;
                    PolyvStubHttp.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            onLoaded(token, loaded, true, startPosition);
                        }
                    });
                }
            });
        } else if (!mustFromLocal) {
            PolyvVideoVO.loadVideo(vid, new Video.OnVideoLoaded() {
                @Override
                public void onloaded(Video video) {
                    onLoaded(token, video, false, startPosition);
                }
            });
        }
    }

    private void onLoaded(int token, Video video, boolean local, int startPosition) {
        if (token != loadToken || video == null) {
            return;
        }
        int millis;
        try {
            millis = (int) (Float.parseFloat(video.getDuration()) * 1000);
        } catch (RuntimeException e) {
            return;
        }
        duration = Math.max(0, millis);
        localPlay = local;
        prepared = true;
        Integer last = autoContinue ? LAST_POSITIONS.get(vid) : null;
        if (startPosition >= 0) {
            position = Math.min(startPosition, duration);
        } else if (last != null && last < duration) {
            position = last;
        } else {
            position = 0;
        }
        showBufferingIndicator(false);
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
        if (onPreparedListener2 != null) {
            onPreparedListener2.onPrepared();
        }
        if (token == loadToken && prepared) {
            start();
        }
    }

    private static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    // ------------- playback -------------

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        completed = false;
        playing = true;
        clockBase = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (openPreload && !preloadPlayReported) {
            preloadPlayReported = true;
            if (onPreloadPlayListener != null) {
                onPreloadPlayListener.onPlay();
            }
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void seekTo(int msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            clockBase = SystemClock.uptimeMillis();
            scheduleCompletion();
            showBufferingIndicator(true);
            notifyInfo(IMediaPlayer.MEDIA_INFO_BUFFERING_START);
            handler.removeCallbacks(bufferingEnd);
            // Buffering always ends after a fixed 300 ms, while a real player reports 702 only
            // once enough data has arrived. A second seek within that time cancels the pending
            // end, so a single 702 follows the last 701.
            handler.postDelayed(bufferingEnd, 300);
        }
    }

    public void stopPlayback() {
        rememberPosition();
        loadToken++;
        handler.removeCallbacks(completion);
        handler.removeCallbacks(bufferingEnd);
        prepared = false;
        playing = false;
        completed = false;
        preloadPlayReported = false;
        localPlay = false;
        position = 0;
        duration = 0;
        showBufferingIndicator(false);
    }

    public void release(boolean isRemoveAllListener) {
        stopPlayback();
        if (isRemoveAllListener) {
            onPreparedListener = null;
            onPreparedListener2 = null;
            onCompletionListener = null;
            onCompletionListener2 = null;
            onInfoListener2 = null;
            onPreloadPlayListener = null;
            onGestureClickListener = null;
            onGestureLeftUpListener = null;
            onGestureLeftDownListener = null;
            onGestureRightUpListener = null;
            onGestureRightDownListener = null;
            onGestureSwipeLeftListener = null;
            onGestureSwipeRightListener = null;
        }
    }

    public int getCurrentPosition() {
        if (playing) {
            long now = position + (SystemClock.uptimeMillis() - clockBase);
            return (int) Math.min(now, duration);
        }
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPauseState() {
        return prepared && !playing && !completed;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isLocalPlay() {
        return localPlay;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, Math.max(0, duration - position));
    }

    private void complete() {
        if (!playing) {
            return;
        }
        position = duration;
        playing = false;
        completed = true;
        synchronized (LAST_POSITIONS) {
            LAST_POSITIONS.remove(vid);
        }
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
        if (onCompletionListener2 != null) {
            onCompletionListener2.onCompletion();
        }
    }

    private void rememberPosition() {
        if (prepared && vid != null && !completed) {
            synchronized (LAST_POSITIONS) {
                LAST_POSITIONS.put(vid, getCurrentPosition());
            }
        }
    }

    private void notifyInfo(int what) {
        if (onInfoListener2 != null) {
            onInfoListener2.onInfo(what, 0);
        }
    }

    private void showBufferingIndicator(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    // ------------- brightness and volume, 0..100 -------------

    public int getBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        if (value >= 0) {
            return Math.round(value * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        return system * 100 / 255;
    }

    /** The brightness of the activity that holds this view, or the last one set through it. */
    public int getBrightness() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return getBrightness((Activity) context);
        }
        return brightness;
    }

    public void setBrightness(Activity activity, int brightness) {
        this.brightness = Math.max(0, Math.min(brightness, 100));
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = this.brightness / 100f;
        activity.getWindow().setAttributes(attributes);
    }

    public int getVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int value = Math.max(0, Math.min(volume, 100)) * max / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    // ------------- gestures -------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gesture != GESTURE_NONE) {
            fireGesture(lastGestureStep, false, true);
            gesture = GESTURE_NONE;
        }
        return true;
    }

    /** Steps: 1 swipe left, 2 swipe right, 3 left side up, 4 left side down, 5 right side up, 6 right side down. */
    private void fireGesture(int step, boolean start, boolean end) {
        switch (step) {
            case 1:
                if (onGestureSwipeLeftListener != null) {
                    onGestureSwipeLeftListener.callback(start, end);
                }
                break;
            case 2:
                if (onGestureSwipeRightListener != null) {
                    onGestureSwipeRightListener.callback(start, end);
                }
                break;
            case 3:
                if (onGestureLeftUpListener != null) {
                    onGestureLeftUpListener.callback(start, end);
                }
                break;
            case 4:
                if (onGestureLeftDownListener != null) {
                    onGestureLeftDownListener.callback(start, end);
                }
                break;
            case 5:
                if (onGestureRightUpListener != null) {
                    onGestureRightUpListener.callback(start, end);
                }
                break;
            case 6:
                if (onGestureRightDownListener != null) {
                    onGestureRightDownListener.callback(start, end);
                }
                break;
            default:
                break;
        }
    }
}
