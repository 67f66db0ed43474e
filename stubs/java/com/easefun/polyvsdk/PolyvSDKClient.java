// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.PolyvSDKClient (not served by any registry):
// the SDK singleton, here only keeping the download folder.
package com.easefun.polyvsdk;

import java.io.File;

public class PolyvSDKClient {

    private static PolyvSDKClient instance;

    private File downloadDir;

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    public synchronized void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    /** The folder set with setDownloadDir, or "polyvdownload" in the temporary folder when none was set. */
    public synchronized File getDownloadDir() {
        if (downloadDir == null) {
            downloadDir = new File(System.getProperty("java.io.tmpdir"), "polyvdownload");
        }
        return downloadDir;
    }
}
