// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.sub.danmaku.main.PolyvDanmakuManager (not
// served by any registry): fetches a video's danmaku with GET /danmaku?vid=..&limit=.. and sends one
// with POST /danmaku (see PolyvStubHttp) on a worker thread; listeners are told on the main thread.
// The fetched list comes as a DanmakuFlameMaster parser that makes one item per danmaku.
package com.easefun.polyvsdk.sub.danmaku.main;

import android.content.Context;

import com.easefun.polyvsdk.PolyvStubHttp;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.PolyvDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuEntity;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class PolyvDanmakuManager {

    public PolyvDanmakuManager(Context context) {
    }

    /** limit below 1 asks for all danmaku of the video. */
    public void getDanmaku(final String vid, final int limit, final GetDanmakuListener listener) {
        PolyvStubHttp.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = "/danmaku?vid=" + PolyvStubHttp.encode(vid) + (limit > 0 ? "&limit=" + limit : "");
                    List<PolyvDanmakuInfo> infos = new Gson().fromJson(PolyvStubHttp.get(path),
                            new TypeToken<List<PolyvDanmakuInfo>>() {
                            }.getType());
                    final List<PolyvDanmakuInfo> list = infos == null ? new ArrayList<PolyvDanmakuInfo>() : infos;
                    PolyvStubHttp.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.success(new InfoParser(list), new PolyvDanmakuEntity(list));
                        }
                    });
                } catch (final Exception e) {
                    PolyvStubHttp.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.fail(e);
                        }
                    });
                }
            }
        });
    }

    public void sendDanmaku(final PolyvDanmakuInfo info, final SendDanmakuListener listener) {
        PolyvStubHttp.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> form = new LinkedHashMap<>();
                    form.put("vid", info.getVid());
                    form.put("msg", info.getMsg());
                    form.put("time", info.getTime());
                    form.put("fontSize", info.getFontSize());
                    form.put("fontMode", info.getFontMode());
                    form.put("fontColor", String.valueOf(info.getFontColor()));
                    final String answer = PolyvStubHttp.postForm("/danmaku", form);
                    PolyvStubHttp.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.success(answer);
                        }
                    });
                } catch (final Exception e) {
                    PolyvStubHttp.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.fail(e);
                        }
                    });
                }
            }
        });
    }

    /** Makes the items with the factory and density of the context the view prepares with. */
    private static class InfoParser extends BaseDanmakuParser {
        private final List<PolyvDanmakuInfo> infos;

        InfoParser(List<PolyvDanmakuInfo> infos) {
            this.infos = infos;
        }

        @Override
        protected List<BaseDanmaku> parse() {
            List<BaseDanmaku> items = new ArrayList<>();
            float density = mContext.getDisplayer().getDensity();
            for (PolyvDanmakuInfo info : infos) {
                BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(
                        BilibiliDanmakuTransfer.toBilibiliFontMode(info.getFontMode()));
                if (item == null) {
                    continue;
                }
                item.text = info.getMsg();
                item.setTime(PolyvDanmakuTransfer.toMillis(info.getTime()));
                try {
                    item.textSize = Integer.parseInt(info.getFontSize()) * (density - 0.6f);
                } catch (NumberFormatException e) {
                    item.textSize = 16 * (density - 0.6f);
                }
                int color = info.getFontColor();
                item.textColor = (color & 0xff000000) == 0 ? color | 0xff000000 : color;
                item.textShadowColor = item.textColor == 0xff000000 ? 0xffffffff : 0xff000000;
                items.add(item);
            }
            return items;
        }
    }

    public interface GetDanmakuListener {
        void success(BaseDanmakuParser parser, PolyvDanmakuEntity entity);

        void fail(Throwable throwable);
    }

    public interface SendDanmakuListener {
        void success(String msg);

        void fail(Throwable throwable);
    }
}
