// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer
// (not served by any registry): Polyv font modes to DanmakuFlameMaster danmaku types.
package com.easefun.polyvsdk.sub.danmaku.auxiliary;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class BilibiliDanmakuTransfer {

    /** "top" gives the fixed-top type, "bottom" the fixed-bottom type, anything else scrolls. */
    public static int toBilibiliFontMode(String fontMode) {
        if ("top".equals(fontMode)) {
            return BaseDanmaku.TYPE_FIX_TOP;
        }
        if ("bottom".equals(fontMode)) {
            return BaseDanmaku.TYPE_FIX_BOTTOM;
        }
        return BaseDanmaku.TYPE_SCROLL_RL;
    }
}
