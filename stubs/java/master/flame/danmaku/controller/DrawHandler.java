// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.DrawHandler (not served by any
// registry): only its Callback, which the danmaku view calls on the main thread.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
