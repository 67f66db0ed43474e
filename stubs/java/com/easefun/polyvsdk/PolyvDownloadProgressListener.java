// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.PolyvDownloadProgressListener (not served
// by any registry): download progress in bytes, called on the main thread.
package com.easefun.polyvsdk;

public interface PolyvDownloadProgressListener {
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
