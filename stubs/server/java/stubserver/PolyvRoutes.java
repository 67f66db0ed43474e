/*
 * Stand-in for the Polyv VOD service (host player.polyv.example) that the Polyv SDK stand-ins in
 * stubs/java call: video info (PolyvVideoVO), downloads (PolyvDownloader) and danmaku
 * (PolyvDanmakuManager). Replies are Polyv's own formats, not the app's envelope.
 *
 * State: videos and safety_videos (their pl_id is the Polyv vid; duration in seconds), danmaku
 * (id, vid, msg, time "hh:mm:ss", fontSize, fontMode, fontColor). Every video has DF_NUM bit rates;
 * the file of bit rate b holds (1024 + 16 * duration) * b bytes (at most 64 KB), made from the vid
 * and the bit rate, so that each download of it gives the same bytes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;

final class PolyvRoutes {

    static final String HOST = "player.polyv.example";
    /** Bit rates of every video (流畅, 高清), numbered from 1. */
    static final int DF_NUM = 2;

    static void register(StubServer s) {
        // GET /videojson/<vid>.json
        s.hostGet(HOST, "videojson", r -> {
            JsonObject v = video(s, r.pathId.replaceAll("\\.json$", ""));
            JsonArray sizes = new JsonArray();
            for (int b = 1; b <= DF_NUM; b++) {
                sizes.add(size(v, b));
            }
            return StubServer.json(StubServer.of("vid", v.get("pl_id"), "duration", String.valueOf(StubServer.intOf(v, "duration")),
                    "df_num", DF_NUM, "filesize", sizes));
        });
        // GET /download/<vid>/<bitrate>: the whole file, or from "Range: bytes=N-[M]" on (206).
        s.hostGet(HOST, "download", r -> {
            String[] p = r.pathId.split("/");
            if (p.length != 2 || !p[1].matches("[1-" + DF_NUM + "]")) {
                throw new Fail(404, "no such file: " + r.pathId);
            }
            JsonObject v = video(s, p[0]);
            int bitrate = Integer.parseInt(p[1]);
            int size = size(v, bitrate);
            String range = r.headers.getFirst("Range");
            Matcher m = Pattern.compile("bytes=(\\d{1,9})-(\\d{0,9})").matcher(range == null ? "" : range.trim());
            boolean partial = m.matches();
            int from = partial ? Integer.parseInt(m.group(1)) : 0;
            int to = partial && !m.group(2).isEmpty() ? Math.min(size - 1, Integer.parseInt(m.group(2))) : size - 1;
            if (from > to) {
                return new Raw(416, "text/plain", new byte[0], "Content-Range", "bytes */" + size);
            }
            int seed = (v.get("pl_id").getAsString() + "/" + bitrate).hashCode();
            byte[] body = new byte[to - from + 1];
            for (int i = 0; i < body.length; i++) {
                body[i] = (byte) ((seed + from + i) * 0x9E3779B1L >>> 24);
            }
            return partial ? new Raw(206, "video/mp4", body, "Accept-Ranges", "bytes", "Content-Range", "bytes " + from + "-" + to + "/" + size)
                    : new Raw(200, "video/mp4", body, "Accept-Ranges", "bytes");
        });
        // GET /danmaku?vid=..&limit=..: the newest limit (all when none) of a video's danmaku, oldest first.
        s.hostGet(HOST, "danmaku", r -> {
            JsonArray all = StubServer.where(s.list("danmaku"), "vid", video(s, r.need("vid")).get("pl_id").getAsString());
            int limit = r.num("limit", 0);
            JsonArray out = new JsonArray();
            for (int i = limit > 0 ? Math.max(0, all.size() - limit) : 0; i < all.size(); i++) {
                out.add(StubServer.pick(all.get(i).getAsJsonObject(), "msg", "time", "fontSize", "fontMode", "fontColor"));
            }
            return StubServer.json(out);
        });
        // POST /danmaku (form vid, msg, time, fontSize, fontMode, fontColor): stores one.
        s.hostPost(HOST, "danmaku", r -> {
            JsonArray all = s.list("danmaku");
            JsonObject d = StubServer.of("id", StubServer.nextId(all), "vid", video(s, r.need("vid")).get("pl_id").getAsString(),
                    "msg", r.need("msg"), "time", r.str("time"), "fontSize", r.str("fontSize"), "fontMode", r.str("fontMode"),
                    "fontColor", r.num("fontColor", 0xffffff));
            all.add(d);
            return StubServer.json(StubServer.of("id", d.get("id")));
        });
    }

    /** The video (course or safety video) whose pl_id is the vid; 404 when there is none. */
    static JsonObject video(StubServer s, String vid) {
        JsonObject v = StubServer.find(s.list("videos"), "pl_id", vid);
        v = v != null ? v : StubServer.find(s.list("safety_videos"), "pl_id", vid);
        if (v == null) {
            throw new Fail(404, "no such video: " + vid);
        }
        return v;
    }

    static int size(JsonObject v, int bitrate) {
        return Math.min(64 * 1024, (1024 + 16 * StubServer.intOf(v, "duration")) * bitrate);
    }
}
