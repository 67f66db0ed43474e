// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.model.track.Track (not
// served by any registry): one audio track, read from the open API's snake_case JSON.
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {

    @SerializedName("track_title")
    private String trackTitle;
    @SerializedName("cover_url_small")
    private String coverUrlSmall;
    @SerializedName("cover_url_middle")
    private String coverUrlMiddle;
    @SerializedName("cover_url_large")
    private String coverUrlLarge;
    @SerializedName("play_count")
    private int playCount;
    /** Seconds. */
    @SerializedName("duration")
    private int duration;

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public void setCoverUrlSmall(String coverUrlSmall) {
        this.coverUrlSmall = coverUrlSmall;
    }

    /**
     * Only the setter exists here for the middle cover; the SDK's Track also has a
     * getCoverUrlMiddle getter.
     */
    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getDuration() {
        return duration;
    }
}
