// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.DanmakuFactory (not served
// by any registry): makes items of the scrolling and fixed types; other types give null.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    public static DanmakuFactory create() {
        return new DanmakuFactory();
    }

    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
            case BaseDanmaku.TYPE_FIX_TOP:
                return new BaseDanmaku(type);
            default:
                return null;
        }
    }
}
