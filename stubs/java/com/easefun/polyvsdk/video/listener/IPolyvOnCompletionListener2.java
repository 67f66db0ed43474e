// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2
// (not served by any registry): playback reached the end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
