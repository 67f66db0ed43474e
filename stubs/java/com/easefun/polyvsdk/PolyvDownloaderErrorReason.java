// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.PolyvDownloaderErrorReason (not served by
// any registry): why a download failed, handed to onDownloadFail.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    private final Throwable cause;

    public PolyvDownloaderErrorReason(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "PolyvDownloaderErrorReason: " + cause;
    }
}
