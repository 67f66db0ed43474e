// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.model.track.TrackList (not
// served by any registry): one page of an album's tracks with the album's title and cover.
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackList {

    @SerializedName("album_title")
    private String albumTitle;
    @SerializedName("cover_url_large")
    private String coverUrlLarge;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("tracks")
    private List<Track> tracks;

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
