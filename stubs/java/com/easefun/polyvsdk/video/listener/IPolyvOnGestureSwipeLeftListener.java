// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener
// (not served by any registry): called by video.PolyvVideoView for each step of the gesture, with
// start true on the first call and end true on the last.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, boolean end);
}
