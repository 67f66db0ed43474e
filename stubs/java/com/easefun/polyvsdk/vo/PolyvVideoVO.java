// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.vo.PolyvVideoVO (not served by any
// registry): loads a video's information from GET /videojson/<vid>.json (see PolyvStubHttp) on a
// worker thread and answers on the main thread, with null when it could not be loaded.
package com.easefun.polyvsdk.vo;

import com.easefun.polyvsdk.PolyvStubHttp;
import com.easefun.polyvsdk.Video;
import com.google.gson.Gson;

public class PolyvVideoVO {

    public static void loadVideo(final String vid, final Video.OnVideoLoaded onVideoLoaded) {
        PolyvStubHttp.runInBackground(new Runnable() {
            @Override
            public void run() {
                Video loaded = null;
                try {
                    loaded = parse(fetchJson(vid));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Video video = loaded;
                PolyvStubHttp.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        onVideoLoaded.onloaded(video);
                    }
                });
            }
        });
    }

    /** Blocking fetch of the raw video-info JSON; the downloader keeps it next to the video file. */
    public static String fetchJson(String vid) throws java.io.IOException {
        return PolyvStubHttp.get("/videojson/" + PolyvStubHttp.encode(vid) + ".json");
    }

    public static Video parse(String json) {
        return new Gson().fromJson(json, Video.class);
    }
}
