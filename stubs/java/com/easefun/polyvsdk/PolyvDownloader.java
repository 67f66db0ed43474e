// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.PolyvDownloader (not served by any
// registry): downloads one video at one bit rate into PolyvSDKClient's download folder on a worker
// thread. It first keeps the video-info JSON as <vid>.json, then fetches
// GET /download/<vid>/<bitrate> (see PolyvStubHttp) into <vid>_<bitrate>.mp4.tmp, resuming with a
// Range header after stop(), and renames it to <vid>_<bitrate>.mp4 when complete. Start, progress
// (bytes), success and failure reach the listeners on the main thread; stop() reports nothing.
package com.easefun.polyvsdk;

import android.content.Context;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class PolyvDownloader {

    private final String vid;
    private final int bitrate;

    private volatile PolyvDownloadProgressListener progressListener;
    private volatile IPolyvDownloaderProgressListener progressListener2;
    private volatile IPolyvDownloaderStartListener startListener;
    private volatile boolean downloading;
    /** Raised by every start and stop, so a worker from an earlier start ends quietly. */
    private volatile int generation;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public void setPolyvDownloadProressListener(PolyvDownloadProgressListener listener) {
        progressListener = listener;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        progressListener2 = listener;
    }

    public void setPolyvDownloadStartListener(IPolyvDownloaderStartListener listener) {
        startListener = listener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void start(Context context) {
        start();
    }

    public synchronized void start() {
        if (downloading) {
            return;
        }
        downloading = true;
        final int myGeneration = ++generation;
        PolyvStubHttp.runInBackground(new Runnable() {
            @Override
            public void run() {
                download(myGeneration);
            }
        });
    }

    public synchronized void stop() {
        generation++;
        downloading = false;
    }

    /** Stops the download and removes its files; true when nothing of it is left. */
    public synchronized boolean deleteVideo() {
        stop();
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        File video = videoFile(dir, vid, bitrate);
        File partial = new File(dir, video.getName() + ".tmp");
        boolean ok = (!video.exists() || video.delete()) & (!partial.exists() || partial.delete());
        if (findLocalVideo(vid) == null) {
            File info = new File(dir, vid + ".json");
            ok &= !info.exists() || info.delete();
        }
        return ok;
    }

    private boolean current(int myGeneration) {
        return myGeneration == generation;
    }

    private void download(final int myGeneration) {
        HttpURLConnection connection = null;
        try {
            File dir = PolyvSDKClient.getInstance().getDownloadDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String json = PolyvVideoVO.fetchJson(vid);
            writeText(new File(dir, vid + ".json"), json);

            File target = videoFile(dir, vid, bitrate);
            File partial = new File(dir, target.getName() + ".tmp");
            long done = partial.exists() ? partial.length() : 0;
            connection = PolyvStubHttp.open("/download/" + PolyvStubHttp.encode(vid) + "/" + bitrate);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            boolean append;
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                append = true;
            } else if (code == HttpURLConnection.HTTP_OK) {
                append = false;
                done = 0;
            } else {
                throw new IOException("HTTP " + code + " for " + connection.getURL());
            }
            long length = connection.getContentLengthLong();
            final long total = length < 0 ? -1 : done + length;
            if (!current(myGeneration)) {
                return;
            }
            PolyvStubHttp.runOnMain(new Runnable() {
                @Override
                public void run() {
                    IPolyvDownloaderStartListener listener = startListener;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            });

            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial, append);
            try {
                byte[] buffer = new byte[16 * 1024];
                long lastReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (!current(myGeneration)) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        postProgress(myGeneration, done, total < 0 ? done + 1 : total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!current(myGeneration)) {
                return;
            }
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw new IOException("cannot move " + partial + " to " + target);
            }
            postProgress(myGeneration, done, total < 0 ? done : total);
            synchronized (this) {
                if (!current(myGeneration)) {
                    return;
                }
                downloading = false;
            }
            PolyvStubHttp.runOnMain(new Runnable() {
                @Override
                public void run() {
                    PolyvDownloadProgressListener listener = progressListener;
                    IPolyvDownloaderProgressListener listener2 = progressListener2;
                    if (listener != null) {
                        listener.onDownloadSuccess();
                    }
                    if (listener2 != null) {
                        listener2.onDownloadSuccess();
                    }
                }
            });
        } catch (final Exception e) {
            synchronized (this) {
                if (!current(myGeneration)) {
                    return;
                }
                downloading = false;
            }
            PolyvStubHttp.runOnMain(new Runnable() {
                @Override
                public void run() {
                    PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(e);
                    PolyvDownloadProgressListener listener = progressListener;
                    IPolyvDownloaderProgressListener listener2 = progressListener2;
                    if (listener != null) {
                        listener.onDownloadFail(reason);
                    }
                    if (listener2 != null) {
                        listener2.onDownloadFail(reason);
                    }
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final int myGeneration, final long current, final long total) {
        PolyvStubHttp.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!current(myGeneration)) {
                    return;
                }
                PolyvDownloadProgressListener listener = progressListener;
                IPolyvDownloaderProgressListener listener2 = progressListener2;
                if (listener != null) {
                    listener.onDownload(current, total);
                }
                if (listener2 != null) {
                    listener2.onDownload(current, total);
                }
            }
        });
    }

    private static void writeText(File file, String text) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    private static File videoFile(File dir, String vid, int bitrate) {
        return new File(dir, vid + "_" + bitrate + ".mp4");
    }

    /**
     * Used by video.PolyvVideoView: the downloaded file of a video at the highest bit rate present,
     * or null when none is complete.
     */
    public static File findLocalVideo(String vid) {
        File[] files = PolyvSDKClient.getInstance().getDownloadDir().listFiles();
        File found = null;
        if (files != null) {
            String prefix = vid + "_";
            for (File file : files) {
                String name = file.getName();
                if (file.isFile() && name.startsWith(prefix) && name.endsWith(".mp4")
                        && (found == null || name.compareTo(found.getName()) > 0)) {
                    found = file;
                }
            }
        }
        return found;
    }
}
