// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener
// (not served by any registry): playback of a prepared video has started.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
