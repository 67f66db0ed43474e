// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.model.track.BatchTrackList
// (not served by any registry): the tracks fetched by a list of ids.
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchTrackList {

    @SerializedName("tracks")
    private List<Track> tracks;

    public List<Track> getTracks() {
        return tracks;
    }
}
