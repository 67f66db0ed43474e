/*
 * Stand-in for the app's server: exercises and answers, homework, classes and the AI practice
 * report.
 *
 * State lists: questions (id, video_id, subject_id, question, options A-D, answer, description,
 * hard, credits), classes, teachers, homeworks (videos: class_video_id + video_id; question_ids);
 * per user: answers, homework_views, invitations, feedback.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class ExerciseRoutes {

    /** Code the exercise screen reads as "no further question". */
    static final int NO_MORE_QUESTIONS = 40001;
    /** Questions per group of an AI practice, and per practice. */
    static final int AI_GROUP = 3;
    static final int AI_TOTAL = 6;

    static void register(StubServer s) {
        // ---- video exercises ----
        s.get("questions/get_video_questions", r -> nextQuestion(s, r, r.need("video_id")));
        s.get("mobile/stepChapter/get_questions_by_plid", r -> nextQuestion(s, r, plVideo(s, r.need("pl_id"))));
        s.post("questions/submit_answer", r -> submit(s, r, "video"));
        s.post("mobile/stepChapter/submit_answer", r -> submit(s, r, "sync"));
        s.get("question/stats", r -> stats(s, r, r.need("video_id")));
        s.get("mobile/stepChapter/stats", r -> stats(s, r, plVideo(s, r.need("pl_id"))));
        s.get("question/get", r -> review(s, r, r.need("video_id")));
        s.get("mobile/stepChapter/get_question", r -> review(s, r, plVideo(s, r.need("pl_id"))));
        s.get("questions", r -> {
            JsonObject q = s.byId("questions", r.need("qid"));
            return StubServer.of("id", q.get("id").getAsString(), "question", q.get("question"), "options", options(q),
                    "answer", q.get("answer"), "description", q.get("description"));
        });
        // Question bank: per subject, how many questions it holds.
        s.get("questions/lst", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("subjects")) {
                JsonObject sub = e.getAsJsonObject();
                out.add(StubServer.of("id", sub.get("id").getAsString(), "img2x", sub.get("img2x"),
                        "counts", StubServer.where(s.list("questions"), "subject_id", sub.get("id").getAsString()).size()));
            }
            return out;
        });
        // Answered questions of a subject (subject_id <= 0: all subjects), per course.
        s.get("question/history_count", r -> {
            String uid = s.user(r).get("id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (r.num("subject_id", 0) > 0 && !c.get("subject_id").getAsString().equals(r.str("subject_id"))) {
                    continue;
                }
                int n = answeredInCourse(s, uid, c);
                if (n > 0) {
                    out.add(StubServer.of("id", c.get("id").getAsString(), "title", c.get("title"), "count", n));
                }
            }
            return out;
        });
        // Review of the user's answers: by subject, time range, right/wrong (istrue -1 = all) and course.
        s.get("question/look", r -> {
            String uid = s.user(r).get("id").getAsString();
            long from = since(s, r.str("time_pattern"));
            int istrue = r.num("istrue", -1);
            String cid = r.str("cid");
            JsonObject latest = new JsonObject();
            for (JsonElement e : StubServer.where(s.list("answers"), "user_id", uid)) {
                JsonObject a = e.getAsJsonObject();
                latest.add(a.get("question_id").getAsString(), a);
            }
            JsonArray rows = new JsonArray();
            for (String qid : latest.keySet()) {
                JsonObject a = latest.getAsJsonObject(qid);
                JsonObject q = s.byId("questions", qid);
                JsonObject v = s.byId("videos", q.get("video_id").getAsString());
                if (!q.get("subject_id").getAsString().equals(r.str("subject_id")) && r.num("subject_id", 0) > 0
                        || a.get("time").getAsLong() < from
                        || istrue >= 0 && a.get("istrue").getAsInt() != istrue
                        || !cid.isEmpty() && !cid.equals("-1") && !cid.equals("0") && !cid.equals(v.get("course_id").getAsString())) {
                    continue;
                }
                int rights = 0;
                int wrongs = 0;
                for (JsonElement e : StubServer.where(s.list("answers"), "user_id", uid)) {
                    JsonObject x = e.getAsJsonObject();
                    if (x.get("question_id").getAsString().equals(qid)) {
                        rights += x.get("istrue").getAsInt();
                        wrongs += 1 - x.get("istrue").getAsInt();
                    }
                }
                rows.add(StubServer.of("id", qid, "cid", v.get("course_id").getAsString(), "vid", v.get("id").getAsString(),
                        "title", v.get("title"), "question", q.get("question"), "options", options(q),
                        "description", q.get("description"), "answer", a.get("answer"), "true_answer", q.get("answer"),
                        "rights", rights, "wrongs", wrongs, "time", a.get("timelen").getAsInt()));
            }
            return StubServer.of("count", rows.size(), "questions", r.page(rows, 10));
        });
        // Feedback on a question or video: stored, and listed by feedback/my.
        s.post("feedback", r -> {
            JsonArray fb = s.list("feedback");
            JsonObject f = StubServer.of("id", String.valueOf(StubServer.nextId(fb)), "user_id", s.user(r).get("id").getAsString(),
                    "object_id", r.str("object_id"), "type", r.str("type"), "submit_type", r.str("submit_type"),
                    "content", r.need("content"), "images", images(r.str("images")), "reply", "",
                    "create_time", CourseRoutes.date(s.now()));
            fb.add(f);
            return StubServer.of("id", f.get("id"));
        });
        s.get("feedback/my", r -> {
            JsonArray rows = new JsonArray();
            JsonArray mine = s.mine(r, "feedback");
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject f = mine.get(i).getAsJsonObject();
                JsonObject row = StubServer.pick(f, "id", "content", "create_time", "images", "reply", "submit_type");
                row.add("question_id", f.get("object_id"));
                rows.add(row);
            }
            return StubServer.of("count", rows.size(), "suggest", r.page(rows, 10));
        });

        // ---- AI practice ----
        s.get("mobile/practice", r -> StubServer.of("status",
                StubServer.where(s.mine(r, "answers"), "source", "ai").size() == 0 ? 1 : 0));
        s.get("mobile/practice/getModule", r -> {
            JsonObject m = aiModule(s, r);
            return StubServer.of("status", m == null ? 1 : 4, "module", m);
        });
        // Practice modules: a subject's modules that have questions; the id is "<subject>-<module>".
        s.get("mobile/practice/subjectAndModule", r -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement se : s.list("subjects")) {
                JsonObject sub = se.getAsJsonObject();
                JsonArray mods = new JsonArray();
                for (JsonElement me : s.list("modules")) {
                    JsonObject mod = me.getAsJsonObject();
                    if (aiPool(s, sub.get("id").getAsString(), mod.get("id").getAsString()).size() > 0) {
                        mods.add(StubServer.of("id", sub.get("id").getAsString() + "-" + mod.get("id").getAsString(), "name", mod.get("name")));
                    }
                }
                if (mods.size() > 0) {
                    subjects.add(StubServer.of("id", sub.get("id").getAsString(), "name", sub.get("subject"), "modules", mods));
                }
            }
            return StubServer.of("subjects", subjects);
        });
        s.post("mobile/practice/setModule", r -> {
            String[] m = aiModuleId(s, r.need("mid"));
            s.user(r).add("ai_module", StubServer.of("subject_id", m[0], "module_id", m[1]));
            return null;
        });
        // A practice (qs_id) asks the module's questions in groups, those the user has not answered first.
        s.get("mobile/practice/generate", r -> {
            String[] m = aiModuleId(s, r.need("mid"));
            JsonArray all = s.list("ai_practices");
            JsonObject p = StubServer.of("id", StubServer.nextId(all), "user_id", s.user(r).get("id").getAsString(),
                    "subject_id", m[0], "module_id", m[1], "asked", new JsonArray(), "time", s.now());
            all.add(p);
            return aiGroup(s, r, p);
        });
        s.get("mobile/practice/next", r -> aiGroup(s, r, ownPractice(s, r)));
        s.post("mobile/practice/answer", r -> {
            JsonObject p = ownPractice(s, r);
            JsonObject q = s.byId("questions", r.need("id"));
            if (!p.getAsJsonArray("asked").contains(q.get("id"))) {
                throw new Fail(1, "题目不属于本次自测");
            }
            JsonArray done = StubServer.where(s.mine(r, "answers"), "qs_id", p.get("id").getAsString());
            if (StubServer.find(done, "question_id", q.get("id").getAsString()) != null) {
                throw new Fail(1, "该题已作答");
            }
            boolean right = q.get("answer").getAsString().equalsIgnoreCase(r.need("answer").trim());
            s.list("answers").add(StubServer.of("user_id", s.user(r).get("id").getAsString(), "question_id", q.get("id").getAsString(),
                    "answer", r.str("answer"), "istrue", right ? 1 : 0, "timelen", 0, "time", s.now(), "credits", 0,
                    "source", "ai", "qs_id", p.get("id").getAsString()));
            return StubServer.of("istrue", right ? 1 : 0);
        });
        // Result: answered and right; the suggested courses are those of the wrong answers, else the module's.
        s.get("mobile/practice/result", r -> {
            JsonObject p = ownPractice(s, r);
            int right = 0;
            JsonArray suggest = new JsonArray();
            JsonArray done = StubServer.where(s.mine(r, "answers"), "qs_id", p.get("id").getAsString());
            for (JsonElement e : done) {
                JsonObject a = e.getAsJsonObject();
                right += a.get("istrue").getAsInt();
                if (a.get("istrue").getAsInt() == 0) {
                    suggestCourse(s, suggest, s.byId("questions", a.get("question_id").getAsString()));
                }
            }
            if (suggest.size() == 0) {
                for (JsonElement e : aiPool(s, p.get("subject_id").getAsString(), p.get("module_id").getAsString())) {
                    suggestCourse(s, suggest, e.getAsJsonObject());
                }
            }
            return StubServer.of("total", done.size(), "right", right, "suggest", suggest);
        });
        s.get("mobile/practice/report", r -> {
            String uid = s.user(r).get("id").getAsString();
            JsonArray result = new JsonArray();
            int answeredAll = 0;
            int rightAll = 0;
            for (JsonElement se : s.list("subjects")) {
                JsonObject sub = se.getAsJsonObject();
                JsonArray mods = new JsonArray();
                for (JsonElement me : s.list("modules")) {
                    JsonObject mod = me.getAsJsonObject();
                    int n = 0;
                    int ok = 0;
                    for (JsonElement ce : StubServer.where(s.list("courses"), "subject_id", sub.get("id").getAsString())) {
                        JsonObject c = ce.getAsJsonObject();
                        if (c.get("mid").getAsString().equals(mod.get("id").getAsString())) {
                            n += answeredInCourse(s, uid, c);
                            ok += rightInCourse(s, uid, c);
                        }
                    }
                    if (n > 0) {
                        mods.add(StubServer.of("name", mod.get("name"), "number", n, "rate", ok * 100 / n + "%"));
                    }
                    answeredAll += n;
                    rightAll += ok;
                }
                if (mods.size() > 0) {
                    result.add(StubServer.of("name", sub.get("subject"), "module", mods));
                }
            }
            int rate = answeredAll == 0 ? 0 : rightAll * 100 / answeredAll;
            JsonObject assess = null;
            for (JsonElement e : s.list("assessments")) {
                if (assess == null || rate >= e.getAsJsonObject().get("min_rate").getAsInt()) {
                    assess = StubServer.pick(e.getAsJsonObject(), "content", "author");
                }
            }
            return StubServer.of("module", aiModule(s, r), "assess", answeredAll == 0 ? null : assess, "result", result);
        });

        // ---- lottery after a video's questions: one draw once all are answered and all answers right; the list shows the wins ----
        s.get("question/lottery", r -> {
            JsonArray rows = new JsonArray();
            JsonArray recs = StubServer.where(s.list("video_lottery_records"), "video_id", s.byId("videos", r.need("video_id")).get("id").getAsString());
            for (int i = recs.size() - 1; i >= 0; i--) {
                if (StubServer.intOf(recs.get(i).getAsJsonObject(), "type") != 0) {
                    rows.add(StubServer.pick(recs.get(i).getAsJsonObject(), "nick", "lottery", "avatar"));
                }
            }
            return StubServer.of("lotlist", rows);
        });
        s.get("question/getlottery", r -> {
            String vid = s.byId("videos", r.need("video_id")).get("id").getAsString();
            JsonObject u = s.user(r);
            String uid = u.get("id").getAsString();
            int qs = questionsOf(s, vid).size();
            boolean earned = qs > 0 && answeredOnVideo(s, uid, vid) >= qs && correctRate(s, uid, vid) == 100;
            if (!earned || StubServer.where(StubServer.where(s.list("video_lottery_records"), "video_id", vid), "user_id", uid).size() > 0) {
                throw new Fail(1, "没有抽奖机会了");
            }
            JsonObject prize = ShopRoutes.drawPrize(s);
            int type = prize.get("type").getAsInt();
            if (type == 1) {
                u.addProperty("cridits", StubServer.intOf(u, "cridits") + StubServer.intOf(prize, "amount"));
            }
            s.list("video_lottery_records").add(StubServer.of("user_id", uid, "video_id", vid, "nick", u.get("nick"),
                    "avatar", u.get("avatar"), "lottery", prize.get("name"), "type", type, "time", s.now()));
            return StubServer.of("type", type, "name", prize.get("name"), "amount", StubServer.intOf(prize, "amount"),
                    "credits", StubServer.intOf(u, "cridits"));
        });

        // ---- classes ----
        s.get("member/classes/searchClasses", r -> {
            // By the head teacher's phone (or a class id); "name" is that teacher's name.
            JsonArray out = new JsonArray();
            String q = r.need("mobile");
            String name = "";
            for (JsonElement e : s.list("classes")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject t = s.byId("teachers", c.get("teacher_ids").getAsJsonArray().get(0).getAsString());
                if (t.get("phone").getAsString().equals(q) || c.get("id").getAsString().equals(q)) {
                    out.add(StubServer.of("class_id", c.get("id").getAsString(), "name", c.get("name"), "school", c.get("school")));
                    name = t.get("username").getAsString();
                }
            }
            return StubServer.of("name", name, "classes", out);
        });
        s.post("member/classes/join", r -> {
            JsonObject c = s.byId("classes", r.need("class_id"));
            JsonObject u = s.user(r);
            if (c.get("id").getAsString().equals(u.get("class_id").getAsString())) {
                throw new Fail(1, "你已在该班级中");
            }
            u.addProperty("class_id", c.get("id").getAsString());
            return StubServer.of("class_id", c.get("id").getAsString(), "name", c.get("name"), "classes", c.get("name"),
                    "grade", c.get("grade"), "uid", u.get("id").getAsString(), "nick", u.get("nick"), "avatar", u.get("avatar"), "unread", 0);
        });
        s.post("member/classes/invite_student", r -> invite(s, r, "student"));
        s.post("member/classes/invite_teacher", r -> invite(s, r, "teacher"));
        s.get("member/classes/get_detail", r -> {
            JsonObject c = myClass(s, r);
            JsonArray teachers = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("teacher_ids")) {
                teachers.add(StubServer.pick(s.byId("teachers", id.getAsString()), "id", "avatar", "username", "subject"));
            }
            JsonArray students = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("users"), "class_id", c.get("id").getAsString())) {
                JsonObject u = e.getAsJsonObject();
                students.add(StubServer.of("username", u.get("nick"), "nick", u.get("nick"), "avatar", u.get("avatar")));
            }
            String link = s.obj("site").get("invite_url").getAsString() + "?class_id=" + c.get("id").getAsString();
            return StubServer.of("classes", StubServer.pick(c, "id", "name", "school"), "teachers", teachers, "students", students,
                    "teacherInvitation", StubServer.of("url", link + "&role=teacher", "img", c.get("qrcode")),
                    "studentInvitation", StubServer.of("url", link + "&role=student", "img", c.get("qrcode")));
        });
        s.get("member/classes/teachers", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : myClass(s, r).getAsJsonArray("teacher_ids")) {
                out.add(StubServer.pick(s.byId("teachers", id.getAsString()), "id", "username", "avatar", "subject"));
            }
            return out;
        });
        s.get("member/classes/index", r -> StubServer.of("me", StubServer.pick(s.user(r), "phone", "nick", "avatar")));

        HomeworkRoutes.register(s);
    }

    // ---- video exercises ----

    static JsonArray questionsOf(StubServer s, String videoId) {
        return StubServer.where(s.list("questions"), "video_id", videoId);
    }

    /** The id of the video the sync-course screens name by its pl_id. */
    private static String plVideo(StubServer s, String plId) {
        JsonObject v = StubServer.find(s.list("videos"), "pl_id", plId);
        if (v == null) {
            throw new Fail(404, "记录不存在");
        }
        return v.get("id").getAsString();
    }

    static JsonObject options(JsonObject q) {
        JsonObject o = new JsonObject();
        JsonObject opts = q.getAsJsonObject("options");
        for (String k : opts.keySet()) {
            o.add(k.toUpperCase(), opts.get(k));
            o.add(k.toLowerCase(), opts.get(k));
        }
        return o;
    }

    /** The question after qid (0 = the first) among the video's questions, with the user's progress. */
    private static JsonObject nextQuestion(StubServer s, Req r, String videoId) {
        s.byId("videos", videoId);
        JsonArray qs = questionsOf(s, videoId);
        int qid = r.num("qid", 0);
        int index = 0;
        if (qid > 0) {
            for (int i = 0; i < qs.size(); i++) {
                if (qs.get(i).getAsJsonObject().get("id").getAsInt() == qid) {
                    index = i + 1;
                }
            }
        }
        if (index >= qs.size()) {
            throw new Fail(NO_MORE_QUESTIONS, "已经是最后一题了");
        }
        JsonObject q = qs.get(index).getAsJsonObject();
        String uid = s.user(r).get("id").getAsString();
        int total = 0;
        for (JsonElement e : qs) {
            total += StubServer.intOf(e.getAsJsonObject(), "credits");
        }
        // The answer goes with the question: the exercise page reveals it itself once the user answers.
        JsonObject question = StubServer.of("id", q.get("id").getAsInt(), "question", q.get("question"), "options", options(q),
                "description", q.get("description"), "hard", q.get("hard"), "answer", q.get("answer"));
        return StubServer.of("question", question, "current", index + 1, "total", qs.size(),
                "answered_credits", creditsOnVideo(s, uid, videoId), "total_credits", total,
                "correct_rate", correctRate(s, uid, videoId));
    }

    /** Checks the answer, stores it, and awards the question's credits the first time it is right. */
    private static JsonObject submit(StubServer s, Req r, String source) {
        JsonObject q = s.byId("questions", r.need("id"));
        JsonObject u = s.user(r);
        String uid = u.get("id").getAsString();
        String videoId = q.get("video_id").getAsString();
        boolean right = q.get("answer").getAsString().equalsIgnoreCase(r.need("answer").trim());
        boolean rightBefore = false;
        for (JsonElement e : answersOn(s, uid, videoId)) {
            JsonObject a = e.getAsJsonObject();
            rightBefore |= a.get("question_id").getAsString().equals(q.get("id").getAsString()) && a.get("istrue").getAsInt() == 1;
        }
        int credits = right && !rightBefore ? StubServer.intOf(q, "credits") : 0;
        s.list("answers").add(StubServer.of("user_id", uid, "question_id", q.get("id").getAsString(), "answer", r.str("answer"),
                "istrue", right ? 1 : 0, "timelen", r.num("timelen", 0), "time", s.now(), "credits", credits, "source", source));
        int level = StubServer.intOf(u, "cridits") / 1000;
        u.addProperty("cridits", StubServer.intOf(u, "cridits") + credits);
        JsonArray qs = questionsOf(s, videoId);
        boolean complete = true;
        for (JsonElement e : qs) {
            boolean answered = false;
            for (JsonElement a : answersOn(s, uid, videoId)) {
                answered |= a.getAsJsonObject().get("question_id").getAsString().equals(e.getAsJsonObject().get("id").getAsString());
            }
            complete &= answered;
        }
        return StubServer.of("istrue", right ? 1 : 0, "credits", credits, "multiple", 1,
                "level_up", StubServer.intOf(u, "cridits") / 1000 > level ? 1 : 0, "complete", complete ? 1 : 0,
                "correct_rate", String.valueOf(correctRate(s, uid, videoId)), "defeat", defeat(s, uid, videoId) + "%",
                "islottery", complete && correctRate(s, uid, videoId) == 100 ? 1 : 0, "ex", correctRate(s, uid, videoId) / 25);
    }

    private static JsonObject stats(StubServer s, Req r, String videoId) {
        String uid = s.user(r).get("id").getAsString();
        JsonArray qs = questionsOf(s, videoId);
        int right = 0;
        int timelen = 0;
        for (JsonElement e : answersOn(s, uid, videoId)) {
            right += e.getAsJsonObject().get("istrue").getAsInt();
            timelen += e.getAsJsonObject().get("timelen").getAsInt();
        }
        int rate = correctRate(s, uid, videoId);
        boolean complete = answeredOnVideo(s, uid, videoId) >= qs.size();
        return StubServer.of("total", qs.size(), "answered", answersOn(s, uid, videoId).size(), "right", right,
                "credits", creditsOnVideo(s, uid, videoId), "correct_rate", String.valueOf(rate),
                "timelen", timelen, "defeat", String.valueOf(defeat(s, uid, videoId)), "complete", complete ? 1 : 0,
                "islottery", complete && rate == 100 ? 1 : 0, "ex", rate / 25);
    }

    /** All questions of a video with their answers, for reviewing. */
    private static JsonObject review(StubServer s, Req r, String videoId) {
        JsonObject v = s.byId("videos", videoId);
        JsonArray out = new JsonArray();
        for (JsonElement e : questionsOf(s, videoId)) {
            JsonObject q = e.getAsJsonObject();
            out.add(StubServer.of("id", q.get("id").getAsString(), "question", q.get("question"), "options", options(q),
                    "answer", q.get("answer"), "description", q.get("description"), "hard", q.get("hard")));
        }
        return StubServer.of("title", v.get("title"), "questions", out);
    }

    static JsonArray answersOn(StubServer s, String uid, String videoId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.where(s.list("answers"), "user_id", uid)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = StubServer.find(s.list("questions"), "id", a.get("question_id").getAsString());
            if (q != null && q.get("video_id").getAsString().equals(videoId)) {
                out.add(a);
            }
        }
        return out;
    }

    static int creditsOnVideo(StubServer s, String uid, String videoId) {
        int n = 0;
        for (JsonElement e : answersOn(s, uid, videoId)) {
            n += StubServer.intOf(e.getAsJsonObject(), "credits");
        }
        return n;
    }

    /** Distinct questions of the video the user answered. */
    static int answeredOnVideo(StubServer s, String uid, String videoId) {
        JsonObject seen = new JsonObject();
        for (JsonElement e : answersOn(s, uid, videoId)) {
            seen.addProperty(e.getAsJsonObject().get("question_id").getAsString(), 1);
        }
        return seen.size();
    }

    static int correctRate(StubServer s, String uid, String videoId) {
        JsonArray a = answersOn(s, uid, videoId);
        int right = 0;
        for (JsonElement e : a) {
            right += e.getAsJsonObject().get("istrue").getAsInt();
        }
        return a.size() == 0 ? 0 : right * 100 / a.size();
    }

    /** Share of the other users whose correct rate on the video is lower. */
    private static int defeat(StubServer s, String uid, String videoId) {
        int mineRate = correctRate(s, uid, videoId);
        int others = 0;
        int below = 0;
        for (JsonElement e : s.list("users")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (!id.equals(uid)) {
                others++;
                below += correctRate(s, id, videoId) < mineRate ? 1 : 0;
            }
        }
        return others == 0 ? 100 : below * 100 / others;
    }

    static int answeredInCourse(StubServer s, String uid, JsonObject course) {
        int n = 0;
        for (JsonElement v : CourseRoutes.videosOf(s, course)) {
            n += answeredOnVideo(s, uid, v.getAsJsonObject().get("id").getAsString());
        }
        return n;
    }

    /** Distinct questions of the course whose latest answer is right. */
    static int rightInCourse(StubServer s, String uid, JsonObject course) {
        int n = 0;
        for (JsonElement v : CourseRoutes.videosOf(s, course)) {
            JsonObject latest = new JsonObject();
            for (JsonElement e : answersOn(s, uid, v.getAsJsonObject().get("id").getAsString())) {
                latest.add(e.getAsJsonObject().get("question_id").getAsString(), e.getAsJsonObject().get("istrue"));
            }
            for (String k : latest.keySet()) {
                n += latest.get(k).getAsInt();
            }
        }
        return n;
    }

    /** Start of a time range: today, week, month, "N day", "N month"; anything else = all time. */
    static long since(StubServer s, String pattern) {
        String p = pattern.trim();
        if (p.matches("\\d+ (day|month)")) {
            int n = Integer.parseInt(p.split(" ")[0]);
            return s.now() - n * (p.endsWith("month") ? 30L : 1L) * 86400;
        }
        return LearningStats.since(s, p);
    }

    private static JsonObject aiModule(StubServer s, Req r) {
        JsonObject u = s.user(r);
        if (!u.has("ai_module") || u.get("ai_module").isJsonNull()) {
            return null;
        }
        JsonObject m = u.getAsJsonObject("ai_module");
        JsonObject sub = s.byId("subjects", m.get("subject_id").getAsString());
        JsonObject mod = s.byId("modules", m.get("module_id").getAsString());
        return StubServer.of("subject", StubServer.of("id", sub.get("id").getAsInt(), "name", sub.get("subject")),
                "module", StubServer.of("id", sub.get("id").getAsString() + "-" + mod.get("id").getAsString(), "name", mod.get("name")));
    }

    /** A practice module id "<subject>-<module>" as its subject and module ids. */
    private static String[] aiModuleId(StubServer s, String mid) {
        String[] m = mid.split("-");
        if (m.length != 2 || StubServer.find(s.list("subjects"), "id", m[0]) == null || StubServer.find(s.list("modules"), "id", m[1]) == null) {
            throw new Fail(1, "没有这个模块");
        }
        return m;
    }

    /** Questions of a subject whose course is of the module. */
    private static JsonArray aiPool(StubServer s, String subject, String module) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.where(s.list("questions"), "subject_id", subject)) {
            JsonObject v = StubServer.find(s.list("videos"), "id", e.getAsJsonObject().get("video_id").getAsString());
            JsonObject c = v == null ? null : StubServer.find(s.list("courses"), "id", v.get("course_id").getAsString());
            if (c != null && c.get("mid").getAsString().equals(module)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject ownPractice(StubServer s, Req r) {
        JsonObject p = s.byId("ai_practices", r.need("qs_id"));
        if (!p.get("user_id").getAsString().equals(s.user(r).get("id").getAsString())) {
            throw new Fail(404, "记录不存在");
        }
        return p;
    }

    /** The next group of a practice (none once AI_TOTAL questions were asked or the module has no more). */
    private static JsonObject aiGroup(StubServer s, Req r, JsonObject p) {
        JsonArray asked = p.getAsJsonArray("asked");
        java.util.List<JsonObject> fresh = new java.util.ArrayList<>();
        java.util.List<JsonObject> seen = new java.util.ArrayList<>();
        for (JsonElement e : aiPool(s, p.get("subject_id").getAsString(), p.get("module_id").getAsString())) {
            JsonObject q = e.getAsJsonObject();
            if (!asked.contains(q.get("id"))) {
                (StubServer.find(s.mine(r, "answers"), "question_id", q.get("id").getAsString()) == null ? fresh : seen).add(q);
            }
        }
        fresh.addAll(seen);
        JsonArray group = new JsonArray();
        for (JsonObject q : fresh) {
            if (group.size() >= AI_GROUP || asked.size() >= AI_TOTAL) {
                break;
            }
            asked.add(q.get("id"));
            group.add(StubServer.of("id", q.get("id").getAsInt(), "question", q.get("question"), "options", options(q)));
        }
        return StubServer.of("qs_id", p.get("id").getAsInt(), "questions", group);
    }

    private static void suggestCourse(StubServer s, JsonArray suggest, JsonObject q) {
        JsonObject c = s.byId("courses", s.byId("videos", q.get("video_id").getAsString()).get("course_id").getAsString());
        JsonObject row = StubServer.of("cid", c.get("id").getAsString(), "title", c.get("title"), "pic_url", c.get("pic_url"));
        if (!suggest.contains(row)) {
            suggest.add(row);
        }
    }

    static JsonArray images(String csv) {
        JsonArray out = new JsonArray();
        for (String u : csv.split(",")) {
            if (!u.trim().isEmpty()) {
                out.add(u.trim());
            }
        }
        return out;
    }

    // ---- classes ----

    static JsonObject myClass(StubServer s, Req r) {
        String id = s.user(r).get("class_id").getAsString();
        if (id.isEmpty()) {
            throw new Fail(1, "你还没有加入班级");
        }
        return s.byId("classes", id);
    }

    private static Object invite(StubServer s, Req r, String role) {
        JsonObject c = myClass(s, r);
        // The app sends the invitee's mobile number as "username" (the account) and the name as "phone".
        String phone = r.need("username");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1, "手机号格式不正确");
        }
        s.list("invitations").add(StubServer.of("class_id", c.get("id").getAsString(), "role", role,
                "username", r.need("phone"), "phone", phone, "from_user", s.user(r).get("id").getAsString(),
                "time", s.now()));
        return null;
    }

    static String cnDate(long secs) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(secs * 1000));
    }
}
