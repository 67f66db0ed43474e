// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.Video (not served by any registry): a video's
// information as the video-info JSON gives it (see vo.PolyvVideoVO).
package com.easefun.polyvsdk;

import com.google.gson.annotations.SerializedName;

public class Video {

    @SerializedName("vid")
    private String vid;
    /** Seconds, as text that may hold a fraction. */
    @SerializedName("duration")
    private String duration;
    /** Number of bit rates, numbered from 1. */
    @SerializedName("df_num")
    private int dfNum;
    /** Size in bytes of each bit rate's file; index 0 is bit rate 1. */
    @SerializedName("filesize")
    private long[] filesize;

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public int getDfNum() {
        return dfNum;
    }

    public int getFileSize(int bitrate) {
        if (filesize == null || bitrate < 1 || bitrate > filesize.length) {
            return 0;
        }
        return (int) filesize[bitrate - 1];
    }

    public interface OnVideoLoaded {
        void onloaded(Video video);
    }
}
