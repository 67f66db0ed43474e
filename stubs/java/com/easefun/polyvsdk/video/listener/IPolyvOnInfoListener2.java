// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2 (not
// served by any registry): player info codes (701/702 buffering start/end).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
