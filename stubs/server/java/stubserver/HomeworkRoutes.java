/*
 * Stand-in for the app's server: class homework (lists, learning a homework's videos, its
 * questions and answers, ranking). Homework belongs to the user's class; type 1 = videos with
 * their questions, type 2 = a question set; step 1 = a synchronised-course homework (homeworkStep).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class HomeworkRoutes {

    static void register(StubServer s) {
        s.get("member/classes/home", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : classHomeworks(s, r, null)) {
                rows.add(homeworkRow(s, r, e.getAsJsonObject(), false));
            }
            int unread = 0;
            for (JsonElement e : s.mine(r, "class_messages")) {
                unread += StubServer.intOf(e.getAsJsonObject(), "status") == 0 ? 1 : 0;
            }
            return StubServer.of("homeworks", rows, "not_read_messages", unread, "vip", vip(s, r));
        });
        // Homework history, grouped by the day each homework starts, page by page.
        s.get("member/homework", r -> history(s, r, "0"));
        s.get("member/homeworkStep", r -> history(s, r, "1"));
        s.get("member/homework/learn", r -> learn(s, r, false));
        s.get("member/homeworkStep/learn", r -> learn(s, r, true));
        s.get("member/homework/questions", r -> {
            JsonObject cv = classVideo(s, r.need("id"));
            JsonObject v = s.byId("videos", cv.get("video_id").getAsString());
            return StubServer.of("video_title", v.get("title"), "cid", v.get("course_id"),
                    "questions", questionRows(s, r, ExerciseRoutes.questionsOf(s, v.get("id").getAsString()), cv.get("class_video_id").getAsString()));
        });
        s.get("member/homework/get_question_homework_questions", r -> {
            JsonObject hw = homework(s, r, r.need("classes_homework_id"));
            JsonArray qs = new JsonArray();
            for (JsonElement id : hw.getAsJsonArray("question_ids")) {
                qs.add(s.byId("questions", id.getAsString()));
            }
            return StubServer.of("video_title", hw.get("name"), "cid", "", "questions", questionRows(s, r, qs, "hw" + hw.get("id").getAsString()));
        });
        s.post("member/homework/question_submit", r -> {
            JsonObject cv = classVideo(s, r.need("classes_video_id"));
            return answer(s, r, cv.get("homework_id").getAsString(), cv.get("class_video_id").getAsString());
        });
        s.post("member/homework/question_homework_submit", r -> {
            JsonObject hw = homework(s, r, r.need("classes_homework_id"));
            return answer(s, r, hw.get("id").getAsString(), "hw" + hw.get("id").getAsString());
        });
        s.post("member/homework/play_end", r -> view(s, r));
        s.post("member/homeworkStep/play_end", r -> view(s, r));
        // Class ranking of one homework by correct rate.
        s.get("member/homework/rank/{id}", r -> {
            JsonObject hw = homework(s, r, r.pathId);
            JsonArray rows = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("users"), "class_id", hw.get("class_id").getAsString())) {
                JsonObject u = e.getAsJsonObject();
                int n = 0;
                int ok = 0;
                for (JsonElement a : StubServer.where(s.list("homework_answers"), "user_id", u.get("id").getAsString())) {
                    if (a.getAsJsonObject().get("homework_id").getAsString().equals(hw.get("id").getAsString())) {
                        n++;
                        ok += a.getAsJsonObject().get("istrue").getAsInt();
                    }
                }
                if (n > 0) {
                    rows.add(StubServer.of("nick", u.get("nick"), "avatar", u.get("avatar"), "correct_rate", ok * 100 / n));
                }
            }
            CourseRoutes.sortDesc(rows, "correct_rate");
            return rows;
        });
    }

    private static JsonArray classHomeworks(StubServer s, Req r, String step) {
        JsonArray out = new JsonArray();
        String cid = s.user(r).get("class_id").getAsString();
        if (cid.isEmpty()) {
            return out;
        }
        for (JsonElement e : StubServer.where(s.list("homeworks"), "class_id", cid)) {
            if (step == null || step.equals(e.getAsJsonObject().get("step").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject homework(StubServer s, Req r, String id) {
        JsonObject hw = s.byId("homeworks", id);
        if (!hw.get("class_id").getAsString().equals(s.user(r).get("class_id").getAsString())) {
            throw new Fail(1, "这不是你班级的作业");
        }
        return hw;
    }

    /** A homework video by its class_video_id, with its homework id. */
    private static JsonObject classVideo(StubServer s, String classVideoId) {
        for (JsonElement e : s.list("homeworks")) {
            JsonObject hw = e.getAsJsonObject();
            for (JsonElement v : hw.getAsJsonArray("videos")) {
                JsonObject cv = v.getAsJsonObject();
                if (cv.get("class_video_id").getAsString().equals(classVideoId)) {
                    JsonObject out = cv.deepCopy();
                    out.add("homework_id", hw.get("id"));
                    return out;
                }
            }
        }
        throw new Fail(404, "作业视频不存在");
    }

    private static JsonObject vip(StubServer s, Req r) {
        JsonObject u = s.user(r);
        long end = StubServer.intOf(u, "vip_end");
        long days = Math.max(0, (end - s.now()) / 86400);
        return StubServer.of("is_vip", end > s.now(), "datetime", end > 0 ? CourseRoutes.date(end) : "", "days", days);
    }

    /** Done when every video is watched to the end and every question answered. */
    private static boolean completed(StubServer s, Req r, JsonObject hw) {
        String uid = s.user(r).get("id").getAsString();
        for (JsonElement v : hw.getAsJsonArray("videos")) {
            JsonObject cv = v.getAsJsonObject();
            if (!videoDone(s, uid, cv) || answered(s, uid, cv.get("class_video_id").getAsString()) < questionCount(s, cv)) {
                return false;
            }
        }
        return hw.getAsJsonArray("question_ids").size() <= answered(s, uid, "hw" + hw.get("id").getAsString());
    }

    private static boolean videoDone(StubServer s, String uid, JsonObject cv) {
        JsonObject v = s.byId("videos", cv.get("video_id").getAsString());
        for (JsonElement e : StubServer.where(s.list("homework_views"), "user_id", uid)) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("class_video_id").getAsString().equals(cv.get("class_video_id").getAsString())
                    && w.get("position").getAsInt() >= v.get("duration").getAsInt() * 9 / 10) {
                return true;
            }
        }
        return false;
    }

    private static int questionCount(StubServer s, JsonObject cv) {
        return ExerciseRoutes.questionsOf(s, cv.get("video_id").getAsString()).size();
    }

    /** Distinct questions answered in one homework part (a class video, or "hw"+id for a question set). */
    private static int answered(StubServer s, String uid, String part) {
        JsonObject seen = new JsonObject();
        for (JsonElement e : StubServer.where(s.list("homework_answers"), "user_id", uid)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("part").getAsString().equals(part)) {
                seen.addProperty(a.get("question_id").getAsString(), 1);
            }
        }
        return seen.size();
    }

    private static JsonObject homeworkRow(StubServer s, Req r, JsonObject hw, boolean history) {
        JsonObject t = s.byId("teachers", hw.get("teacher_id").getAsString());
        JsonObject sub = s.byId("subjects", hw.get("subject_id").getAsString());
        long start = hw.get("starttime").getAsLong();
        long end = hw.get("endtime").getAsLong();
        JsonObject row = StubServer.of("id", hw.get("id").getAsString(), "homework_id", hw.get("id").getAsString(),
                "name", hw.get("name"), "teacher_name", t.get("username"), "avatar", t.get("avatar"),
                "subject", sub.get("subject"), "subject_id", sub.get("id").getAsString(), "type", hw.get("type").getAsInt(),
                "starttime", ExerciseRoutes.cnDate(start),
                "endtime", ExerciseRoutes.cnDate(end),
                "wholeendtime", CourseRoutes.date(end), "completed", completed(s, r, hw) ? 1 : 0,
                "expire", s.now() > end ? 1 : 0);
        return row;
    }

    private static JsonObject history(StubServer s, Req r, String step) {
        JsonArray all = classHomeworks(s, r, step);
        JsonObject days = new JsonObject();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject hw = all.get(i).getAsJsonObject();
            String day = CourseRoutes.date(hw.get("starttime").getAsLong()).substring(0, 10);
            if (!days.has(day)) {
                days.add(day, new JsonArray());
            }
            days.getAsJsonArray(day).add(homeworkRow(s, r, hw, true));
        }
        JsonArray groups = new JsonArray();
        for (String day : days.keySet()) {
            groups.add(StubServer.of("date", day, "homeworks", days.get(day)));
        }
        return StubServer.of("vip", vip(s, r), "homeworks", r.page(groups, 10));
    }

    private static JsonObject learn(StubServer s, Req r, boolean step) {
        JsonObject hw = homework(s, r, r.need("id"));
        JsonObject t = s.byId("teachers", hw.get("teacher_id").getAsString());
        String uid = s.user(r).get("id").getAsString();
        JsonArray videos = new JsonArray();
        for (JsonElement e : hw.getAsJsonArray("videos")) {
            JsonObject cv = e.getAsJsonObject();
            JsonObject v = s.byId("videos", cv.get("video_id").getAsString());
            String part = cv.get("class_video_id").getAsString();
            int seconds = 0;
            for (JsonElement w : StubServer.where(s.list("homework_views"), "user_id", uid)) {
                if (w.getAsJsonObject().get("class_video_id").getAsString().equals(part)) {
                    seconds = Math.max(seconds, w.getAsJsonObject().get("position").getAsInt());
                }
            }
            int answeredN = answered(s, uid, part);
            JsonObject row = StubServer.of("title", v.get("title"), "video_url", v.get("pl_id"),
                    "learn_timelen", seconds, "video_completed", videoDone(s, uid, cv) ? 1 : 0,
                    "expire", s.now() > hw.get("endtime").getAsLong() ? 1 : 0);
            if (step) {
                row.addProperty("node_id", part);
            } else {
                row.addProperty("class_video_id", part);
                row.addProperty("video_id", v.get("id").getAsString());
                row.addProperty("questions", questionCount(s, cv));
                row.addProperty("question_tested", answeredN);
                row.addProperty("question_completed", answeredN >= questionCount(s, cv) ? 1 : 0);
            }
            videos.add(row);
        }
        return StubServer.of("remark", hw.get("remark"), "teacher", StubServer.pick(t, "username", "avatar"), "videos", videos);
    }

    private static JsonArray questionRows(StubServer s, Req r, JsonArray qs, String part) {
        String uid = s.user(r).get("id").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement e : qs) {
            JsonObject q = e.getAsJsonObject();
            JsonObject last = null;
            for (JsonElement a : StubServer.where(s.list("homework_answers"), "user_id", uid)) {
                JsonObject x = a.getAsJsonObject();
                if (x.get("part").getAsString().equals(part) && x.get("question_id").getAsString().equals(q.get("id").getAsString())) {
                    last = x;
                }
            }
            JsonObject userAnswer = StubServer.of("tested", last != null, "answer", last == null ? "" : last.get("answer").getAsString(),
                    "timelen", last == null ? 0 : last.get("timelen").getAsInt());
            String cid = s.byId("videos", q.get("video_id").getAsString()).get("course_id").getAsString();
            out.add(StubServer.of("id", q.get("id").getAsString(), "cid", cid, "question", q.get("question"),
                    "options", ExerciseRoutes.options(q), "description", q.get("description"), "hard", q.get("hard"),
                    "answer", q.get("answer"), "credits", StubServer.intOf(q, "credits"),
                    "status", last == null ? 0 : last.get("istrue").getAsInt() == 1 ? 1 : 2, "user_answer", userAnswer));
        }
        return out;
    }

    private static Object answer(StubServer s, Req r, String homeworkId, String part) {
        JsonObject q = s.byId("questions", r.need("question_id"));
        boolean right = q.get("answer").getAsString().equalsIgnoreCase(r.need("answer").trim());
        s.list("homework_answers").add(StubServer.of("user_id", s.user(r).get("id").getAsString(), "homework_id", homeworkId,
                "part", part, "question_id", q.get("id").getAsString(), "answer", r.str("answer"), "istrue", right ? 1 : 0,
                "timelen", r.num("timelen", 0), "time", s.now()));
        return StubServer.of("istrue", right ? 1 : 0, "answer", q.get("answer"));
    }

    private static Object view(StubServer s, Req r) {
        JsonObject cv = classVideo(s, r.need("classes_video_id"));
        homework(s, r, cv.get("homework_id").getAsString());
        s.list("homework_views").add(StubServer.of("user_id", s.user(r).get("id").getAsString(),
                "homework_id", cv.get("homework_id").getAsString(), "class_video_id", cv.get("class_video_id").getAsString(),
                "position", r.num("position", 0), "time", s.now()));
        return null;
    }
}
