// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuEntity (not
// served by any registry): the danmaku list of one video, as fetched.
package com.easefun.polyvsdk.sub.danmaku.entity;

import java.util.List;

public class PolyvDanmakuEntity {

    private final List<PolyvDanmakuInfo> allDanmaku;

    public PolyvDanmakuEntity(List<PolyvDanmakuInfo> allDanmaku) {
        this.allDanmaku = allDanmaku;
    }

    public List<PolyvDanmakuInfo> getAllDanmaku() {
        return allDanmaku;
    }
}
