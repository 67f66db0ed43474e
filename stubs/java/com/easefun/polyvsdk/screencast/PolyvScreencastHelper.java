// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.screencast.PolyvScreencastHelper (not served
// by any registry): the front of the screencast (TV casting) service. No casting device is reached
// by this stand-in; it is a singleton that release() discards.
package com.easefun.polyvsdk.screencast;

import android.content.Context;

public class PolyvScreencastHelper {

    private static PolyvScreencastHelper instance;

    public static synchronized PolyvScreencastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvScreencastHelper();
        }
        return instance;
    }

    public void release() {
        synchronized (PolyvScreencastHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
