// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.player.XmPlayerManager (not
// served by any registry). No audio is decoded: the manager keeps the play list, the current track,
// the play mode and a position that advances with the uptime clock while playing, and tells the
// status listeners on the main thread (switch, buffering, prepared, start, progress every second,
// pause, stop, complete). init() shows the given notification while playing and "connects" on the
// next turn of the main loop, as the real manager does when its service is bound.
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No path in this stub calls onError on the status listeners, unlike the SDK's player, which
 * reports playback failures through it.
 */
public class XmPlayerManager {

    private static final long PROGRESS_INTERVAL = 1000;

    private static XmPlayerManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<IConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
    private int notificationId;
    private Notification notification;
    private boolean connecting;
    private boolean connected;

    private int currentIndex = -1;
    /** Raised by every track switch, so a pending prepare for an earlier track is dropped. */
    private int switchToken;
    private boolean prepared;
    private boolean playing;
    /** Position at clockBase, in ms. */
    private int position;
    private long clockBase;

    private XmPlayerManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager(context);
        }
        return instance;
    }

    public interface IConnectListener {
        void onConnected();
    }

    public void init(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
        if (connected || connecting) {
            return;
        }
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                connected = true;
                for (IConnectListener listener : connectListeners) {
                    listener.onConnected();
                }
            }
        });
    }

    public void addOnConnectedListerner(IConnectListener listener) {
        if (listener != null && !connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void removeOnConnectedListerner(IConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        statusListeners.remove(listener);
    }

    /**
     * The stubbed PlayMode has only the two list modes, so no single-track, single-loop or random
     * play happens here, unlike the SDK, which has those modes too.
     */
    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        playMode = mode;
    }

    // ------------- play list -------------

    /** Replaces the play list and plays it from startIndex. */
    public void playList(List<Track> list, int startIndex) {
        playList.clear();
        if (list != null) {
            playList.addAll(list);
        }
        currentIndex = -1;
        play(startIndex);
    }

    public void addTracksToPlayList(List<Track> list) {
        if (list != null) {
            playList.addAll(list);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Track getTrack(int index) {
        if (index < 0 || index >= playList.size()) {
            return null;
        }
        return playList.get(index);
    }

    // ------------- playback -------------

    /** Resumes the current track, or starts it again after stop or completion. */
    public void play() {
        if (currentIndex < 0 || currentIndex >= playList.size()) {
            return;
        }
        if (!prepared) {
            play(currentIndex);
            return;
        }
        if (!playing) {
            if (durationMs() > 0 && position >= durationMs()) {
                position = 0;
            }
            startClock();
        }
    }

    /** Switches to the track at index and plays it from the beginning. */
    public void play(int index) {
        if (index < 0 || index >= playList.size()) {
            return;
        }
        final Track last = getTrack(currentIndex);
        stopClock();
        currentIndex = index;
        prepared = false;
        position = 0;
        final int token = ++switchToken;
        final Track current = playList.get(index);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token != switchToken) {
                    return;
                }
                for (IXmPlayerStatusListener listener : statusListeners) {
                    listener.onSoundSwitch(last, current);
                }
                for (IXmPlayerStatusListener listener : statusListeners) {
                    listener.onBufferingStart();
                }
                prepared = true;
                for (IXmPlayerStatusListener listener : statusListeners) {
                    listener.onBufferingStop();
                    // Buffering ends at once with 100 percent in this stub, unlike the SDK's
                    // player, which reports buffer progress as the stream loads.
                    listener.onBufferProgress(100);
                    listener.onSoundPrepared();
                }
                if (token == switchToken && prepared && !playing) {
                    startClock();
                }
            }
        });
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = currentPosition();
        stopClock();
        for (IXmPlayerStatusListener listener : statusListeners) {
            listener.onPlayPause();
        }
    }

    public void stop() {
        boolean wasActive = playing || prepared;
        switchToken++;
        stopClock();
        prepared = false;
        position = 0;
        cancelNotification();
        if (wasActive) {
            for (IXmPlayerStatusListener listener : statusListeners) {
                listener.onPlayStop();
            }
        }
    }

    public void playPre() {
        if (currentIndex > 0) {
            play(currentIndex - 1);
        } else if (playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP && !playList.isEmpty()) {
            play(playList.size() - 1);
        }
    }

    public void playNext() {
        if (currentIndex + 1 < playList.size()) {
            play(currentIndex + 1);
        } else if (playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP && !playList.isEmpty()) {
            play(0);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** percent is 0..1 of the current track's duration. */
    public void seekToByPercent(float percent) {
        if (!prepared) {
            return;
        }
        float clamped = Math.max(0f, Math.min(percent, 1f));
        position = (int) (durationMs() * clamped);
        if (playing) {
            clockBase = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            onTick();
        } else {
            reportProgress();
        }
    }

    private int durationMs() {
        Track track = getTrack(currentIndex);
        return track == null ? 0 : track.getDuration() * 1000;
    }

    private int currentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + (SystemClock.uptimeMillis() - clockBase);
        int duration = durationMs();
        return (int) (duration > 0 ? Math.min(now, duration) : now);
    }

    private void startClock() {
        playing = true;
        clockBase = SystemClock.uptimeMillis();
        showNotification();
        for (IXmPlayerStatusListener listener : statusListeners) {
            listener.onPlayStart();
        }
        handler.removeCallbacks(tick);
        if (playing) {
            onTick();
        }
    }

    private void stopClock() {
        if (playing) {
            position = currentPosition();
        }
        playing = false;
        handler.removeCallbacks(tick);
    }

    /** Reports progress; at the end of the track completes it and goes on as the play mode says. */
    private void onTick() {
        if (!playing) {
            return;
        }
        int duration = durationMs();
        int current = currentPosition();
        reportProgress();
        if (duration > 0 && current >= duration) {
            position = duration;
            playing = false;
            prepared = false;
            for (IXmPlayerStatusListener listener : statusListeners) {
                listener.onSoundPlayComplete();
            }
            if (currentIndex + 1 < playList.size()
                    || playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP) {
                playNext();
            } else {
                cancelNotification();
            }
            return;
        }
        long delay = PROGRESS_INTERVAL;
        if (duration > 0) {
            delay = Math.min(delay, duration - current);
        }
        handler.postDelayed(tick, Math.max(1, delay));
    }

    private void reportProgress() {
        int current = currentPosition();
        int duration = durationMs();
        for (IXmPlayerStatusListener listener : statusListeners) {
            listener.onPlayProgress(current, duration);
        }
    }

    private void showNotification() {
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.notify(notificationId, notification);
            }
        }
    }

    private void cancelNotification() {
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(notificationId);
            }
        }
    }
}
