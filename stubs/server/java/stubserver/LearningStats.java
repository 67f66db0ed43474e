/*
 * Stand-in for the app's server: learning statistics (analyze/*, mobile/practice/*), computed
 * from the user's play records and answers within the asked time range (pattern: today, week,
 * month, halfyear; anything else = all time).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer.Req;

final class LearningStats {

    static void register(StubServer s) {
        s.get("analyze/video/distribution", r -> videoDistribution(s, r, false));
        s.get("analyze/video2/distribution", r -> videoDistribution(s, r, true));
        s.get("analyze/video2/times", r -> chart(s, r, "play_records"));
        s.get("analyze/question/distribution", r -> questionDistribution(s, r));
        s.get("analyze/question2/distribution", r -> questionDistribution(s, r));
        s.get("analyze/question2/times", r -> chart(s, r, "answers"));
    }

    static long since(StubServer s, String pattern) {
        switch (pattern) {
            case "today":
            case "day":
                return s.now() - s.now() % 86400;
            case "week":
                return s.now() - 7 * 86400L;
            case "month":
                return s.now() - 30 * 86400L;
            case "halfyear":
                return s.now() - 182 * 86400L;
            default:
                return 0;
        }
    }

    /** Per subject (a map keyed by subject id): videos, videos looked at, hours, share of all looked; the total in minutes. */
    private static JsonObject videoDistribution(StubServer s, Req r, boolean withSync) {
        long from = since(s, r.str("pattern"));
        String uid = s.user(r).get("id").getAsString();
        JsonObject subjects = new JsonObject();
        JsonObject steps = new JsonObject();
        int lookedAll = 0;
        int complete = 0;
        double minutesAll = 0;
        for (JsonElement se : s.list("subjects")) {
            JsonObject sub = se.getAsJsonObject();
            String sid = sub.get("id").getAsString();
            for (int sync = 0; sync < 2; sync++) {
                int videos = 0;
                int looked = 0;
                double seconds = 0;
                for (JsonElement ce : s.list("courses")) {
                    JsonObject c = ce.getAsJsonObject();
                    boolean isSync = "1".equals(c.get("mid").getAsString());
                    if (!c.get("subject_id").getAsString().equals(sid) || isSync != (sync == 1)) {
                        continue;
                    }
                    for (JsonElement ve : CourseRoutes.videosOf(s, c)) {
                        JsonObject v = ve.getAsJsonObject();
                        videos++;
                        boolean seen = false;
                        for (JsonElement pe : StubServer.where(s.list("play_records"), "user_id", uid)) {
                            JsonObject p = pe.getAsJsonObject();
                            if (p.get("video_id").getAsString().equals(v.get("id").getAsString()) && p.get("time").getAsLong() >= from) {
                                seen = true;
                                seconds += p.get("play_length").getAsInt();
                            }
                        }
                        looked += seen ? 1 : 0;
                        complete += CourseRoutes.videoComplete(s, uid, v) ? 1 : 0;
                    }
                }
                lookedAll += looked;
                minutesAll += seconds / 60;
                JsonObject row = StubServer.of("subject", sub.get("subject"), "videos", videos, "looked", looked,
                        "times", seconds / 3600, "url", sub.get("icon2x"), "percent", "0");
                (sync == 1 ? steps : subjects).add(sid, row);
            }
        }
        for (JsonObject map : new JsonObject[]{subjects, steps}) {
            for (String k : map.keySet()) {
                JsonObject row = map.getAsJsonObject(k);
                int looked = row.get("looked").getAsInt();
                row.addProperty("percent", String.valueOf(lookedAll == 0 ? 0 : looked * 100f / lookedAll));
            }
        }
        JsonObject d = StubServer.of("amount", StubServer.of("complete", complete, "total", String.format("%.2f", minutesAll),
                "beat", beat(s, uid, "play_records")), "subjects", subjects);
        d.add("step_subjects", withSync ? steps : new JsonObject());
        return d;
    }

    /** Per subject (a map keyed by subject id): questions answered, right share, minutes spent. */
    private static JsonObject questionDistribution(StubServer s, Req r) {
        long from = since(s, r.str("pattern"));
        String uid = s.user(r).get("id").getAsString();
        JsonObject subjects = new JsonObject();
        int count = 0;
        int right = 0;
        for (JsonElement se : s.list("subjects")) {
            JsonObject sub = se.getAsJsonObject();
            int n = 0;
            int ok = 0;
            double secs = 0;
            for (JsonElement ae : StubServer.where(s.list("answers"), "user_id", uid)) {
                JsonObject a = ae.getAsJsonObject();
                JsonObject q = StubServer.find(s.list("questions"), "id", a.get("question_id").getAsString());
                if (q != null && q.get("subject_id").getAsString().equals(sub.get("id").getAsString()) && a.get("time").getAsLong() >= from) {
                    n++;
                    ok += a.get("istrue").getAsInt();
                    secs += a.get("timelen").getAsInt();
                }
            }
            count += n;
            right += ok;
            subjects.add(sub.get("id").getAsString(), StubServer.of("subject", sub.get("subject"), "count", n,
                    "right_percent", n == 0 ? 0 : ok * 100 / n, "timelen", secs / 60, "percent", "0"));
        }
        for (String k : subjects.keySet()) {
            JsonObject row = subjects.getAsJsonObject(k);
            row.addProperty("percent", String.valueOf(count == 0 ? 0 : row.get("count").getAsInt() * 100f / count));
        }
        return StubServer.of("amount", StubServer.of("count", count, "right", right, "beat", beat(s, uid, "answers")),
                "subjects", subjects);
    }

    /** Minutes per day over the last 7 days (chart[i].total, oldest first) and the study total. */
    private static JsonObject chart(StubServer s, Req r, String listName) {
        String uid = s.user(r).get("id").getAsString();
        long today = s.now() - s.now() % 86400;
        JsonArray chart = new JsonArray();
        double sum = 0;
        SimpleDateFormat f = new SimpleDateFormat("MM-dd");
        for (int d = 6; d >= 0; d--) {
            long start = today - d * 86400L;
            double secs = 0;
            for (JsonElement e : StubServer.where(s.list(listName), "user_id", uid)) {
                JsonObject o = e.getAsJsonObject();
                long t = o.get("time").getAsLong();
                if (t >= start && t < start + 86400) {
                    secs += o.has("play_length") ? o.get("play_length").getAsInt() : o.get("timelen").getAsInt();
                }
            }
            sum += secs / 60;
            chart.add(StubServer.of("date", f.format(new Date(start * 1000)), "total", (float) (secs / 60)));
        }
        return StubServer.of("chart", chart, "study", String.format("%.2f", sum));
    }

    /** Share of other users with fewer records than this user. */
    private static double beat(StubServer s, String uid, String listName) {
        int mineCount = StubServer.where(s.list(listName), "user_id", uid).size();
        int others = 0;
        int below = 0;
        for (JsonElement e : s.list("users")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (!id.equals(uid)) {
                others++;
                below += StubServer.where(s.list(listName), "user_id", id).size() < mineCount ? 1 : 0;
            }
        }
        return others == 0 ? 0 : below * 100.0 / others;
    }
}
