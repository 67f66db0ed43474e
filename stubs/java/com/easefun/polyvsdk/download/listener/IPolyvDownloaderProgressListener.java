// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener
// (not served by any registry): download progress in bytes, called on the main thread.
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener {
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
