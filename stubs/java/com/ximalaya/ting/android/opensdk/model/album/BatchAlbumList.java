// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList
// (not served by any registry): the albums fetched by a list of ids.
package com.ximalaya.ting.android.opensdk.model.album;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchAlbumList {

    @SerializedName("albums")
    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }
}
