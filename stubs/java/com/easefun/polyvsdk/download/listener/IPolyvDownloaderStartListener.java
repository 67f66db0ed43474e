// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener
// (not served by any registry): told on the main thread when a download has really started.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener {
    void onStart();
}
