// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.screencast.PolyvScreencastHelper (not served
// by any registry): the front of the screencast (TV casting) service. No casting device is reached
// by this stand-in: it speaks no casting protocol, so a search finds no receiver. It is a singleton
// that release() discards.
package com.easefun.polyvsdk.screencast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class PolyvScreencastHelper {

    private static PolyvScreencastHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBrowseListener browseListener;

    public static synchronized PolyvScreencastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvScreencastHelper();
        }
        return instance;
    }

    /** Searches for receivers; the listener gets the receivers found, on the main thread. */
    public void browse(OnBrowseListener listener) {
        browseListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (browseListener != null) {
                    // No receiver answers this stand-in.
                    browseListener.onBrowse(new ArrayList<LelinkServiceInfo>());
                }
            }
        });
    }

    public void stopBrowse() {
        browseListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stopBrowse();
        synchronized (PolyvScreencastHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public interface OnBrowseListener {
        void onBrowse(List<LelinkServiceInfo> devices);
    }
}
