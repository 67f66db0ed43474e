// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.IDanmakuView (not served by any
// registry): the members the app calls; ui.widget.DanmakuView implements it.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    boolean isPrepared();

    boolean isPaused();

    void enableDanmakuDrawingCache(boolean enable);

    void showFPS(boolean show);

    void addDanmaku(BaseDanmaku item);

    void setCallback(DrawHandler.Callback callback);

    long getCurrentTime();

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void seekTo(Long ms);

    void start(long position);

    void pause();

    void resume();

    void release();

    void show();

    void hide();
}
