/*
 * Stand-in for the app's server: courses, videos, packages, home pages, study plan, learning
 * statistics, comments and safety education.
 *
 * State lists: subjects, grades, versions, modules, courses (a course is a "chapter": field id,
 * read by the app as cid), videos, packages, banners, news, home_articles, study_methods,
 * safety_articles, safety_videos, comments; per user: play_records, ratings, likes, study_plan.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

final class CourseRoutes {

    static void register(StubServer s) {
        s.openGet("mobile/home/data_role", r -> home(s, r));
        s.openGet("mobile/home", r -> {
            JsonArray frees = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("videos"), "isfree", "1")) {
                frees.add(videoRow(e.getAsJsonObject()));
            }
            return StubServer.of("frees", r.page(frees, 20));
        });
        s.openGet("mobile/index/subject", r -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement e : s.list("subjects")) {
                subjects.add(StubServer.pick(e.getAsJsonObject(), "id", "subject", "icon2x", "icon3x", "has_step"));
            }
            return StubServer.of("subject", subjects, "study", s.obj("site").get("study"));
        });
        s.openGet("mobile/home/studyCenter", r -> {
            JsonArray all = s.list("news");
            return StubServer.of("current_page", r.num("page_num", 1), "total", all.size(), "data", r.page(all, 10));
        });
        s.openGet("mobile/home/article", r -> rawData(r.page(s.list("home_articles"), 10)));
        s.openGet("mobile/home/study_method", r -> rawData(s.list("study_methods")));

        // Subject page: its courses filtered by version, grade and module.
        s.openGet("chapter/subject_detail", r -> {
            String subject = r.need("subject");
            JsonObject sub = s.byId("subjects", subject);
            JsonArray courses = new JsonArray();
            for (JsonElement e : filterCourses(s, r, subject, any(r.str("version")), any(r.str("grade")), any(r.str("module")))) {
                courses.add(courseEntity(s, r, e.getAsJsonObject()));
            }
            JsonArray packages = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("packages"), "subject_id", subject)) {
                packages.add(StubServer.pick(e.getAsJsonObject(), "id", "title", "price"));
            }
            JsonArray selection = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("videos"), "isfree", "1")) {
                JsonObject v = e.getAsJsonObject();
                if (subject.equals(s.byId("courses", v.get("course_id").getAsString()).get("subject_id").getAsString())) {
                    selection.add(StubServer.pick(v, "id", "title", "pl_id", "img"));
                    selection.get(selection.size() - 1).getAsJsonObject().add("pic_url", v.get("img"));
                }
            }
            return StubServer.of("img", sub.get("img2x"), "course", courses, "modules", s.list("modules"),
                    "packages", packages, "selection", selection, "versions", versions(s));
        });
        s.get("myChapter/my_chapter", r -> {
            JsonArray out = new JsonArray();
            JsonArray bought = s.user(r).getAsJsonArray("bought_courses");
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (bought.contains(c.get("id")) && (r.str("module").isEmpty() || r.str("module").equals("0")
                        || r.str("module").equals(c.get("mid").getAsString()))) {
                    out.add(courseEntity(s, r, c));
                }
            }
            return StubServer.of("course", out);
        });
        s.get("chapter/video", r -> videoDetail(s, r, r.need("cid")));
        s.openGet("video/info", r -> {
            JsonObject v = s.byId("videos", r.need("vid"));
            return StubServer.of("title", v.get("title"), "pl_id", v.get("pl_id"), "pic_url", v.get("img"));
        });
        // Rating a course: one star value per user and course.
        s.get("chapter/star", r -> {
            int star = r.num("star", 0);
            if (star < 1 || star > 5) {
                throw new Fail(1, "评分须为1-5星");
            }
            String cid = s.byId("courses", r.need("cid")).get("id").getAsString();
            JsonObject mineRating = null;
            for (JsonElement e : s.mine(r, "ratings")) {
                if (e.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                    mineRating = e.getAsJsonObject();
                }
            }
            if (mineRating == null) {
                mineRating = StubServer.of("user_id", s.user(r).get("id").getAsString(), "cid", cid);
                s.list("ratings").add(mineRating);
            }
            mineRating.addProperty("star", star);
            return StubServer.of("star", averageStar(s, cid));
        });
        // Ranking of one video: users by the credits their answers to its questions earned.
        s.get("chapter/video_rank", r -> {
            String vid = r.need("video_id");
            JsonArray rank = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                int credits = ExerciseRoutes.creditsOnVideo(s, u.get("id").getAsString(), vid);
                if (credits > 0) {
                    rank.add(StubServer.of("user_id", u.get("id").getAsString(), "nick", u.get("nick"),
                            "avatar", u.get("avatar"), "credits", credits));
                }
            }
            sortDesc(rank, "credits");
            return StubServer.of("user_id", s.user(r).get("id").getAsString(), "rank", r.page(rank, 20));
        });
        s.post("chapter/player_end", r -> {
            JsonObject v = s.byId("videos", r.need("video_id"));
            // start_time 0: the lesson never played, so nothing was watched.
            return playRecord(s, r, v, r.num("position", 0), r.num("start_time", 0) == 0 ? 0 : r.num("play_length", 0));
        });
        s.post("mobile/stepChapter/player_end", r -> {
            JsonObject v = s.byId("videos", r.need("node_id"));
            return playRecord(s, r, v, r.num("position", 0), r.num("video_time", 0));
        });
        s.get("myChapter/subjects_video_history", r -> {
            JsonArray out = new JsonArray();
            JsonArray recs = s.mine(r, "play_records");
            for (int i = recs.size() - 1; i >= 0; i--) {
                JsonObject p = recs.get(i).getAsJsonObject();
                JsonObject v = s.byId("videos", p.get("video_id").getAsString());
                JsonObject c = s.byId("courses", v.get("course_id").getAsString());
                out.add(StubServer.of("id", v.get("id"), "cid", c.get("id"), "title", v.get("title"),
                        "pic_url", v.get("img"), "position", p.get("position"), "timelen", v.get("duration"),
                        "end_time", p.get("time").getAsLong()));
            }
            return r.page(out, 10);
        });
        s.post("video/like", r -> {
            JsonObject v = s.byId("videos", r.need("video_id"));
            String uid = s.user(r).get("id").getAsString();
            JsonArray likes = s.list("likes");
            for (int i = 0; i < likes.size(); i++) {
                JsonObject l = likes.get(i).getAsJsonObject();
                if (l.get("user_id").getAsString().equals(uid) && l.get("video_id").getAsString().equals(v.get("id").getAsString())) {
                    likes.remove(i);
                    v.addProperty("like", StubServer.intOf(v, "like") - 1);
                    return StubServer.of("liked", 0, "like", v.get("like"));
                }
            }
            likes.add(StubServer.of("user_id", uid, "video_id", v.get("id").getAsString()));
            v.addProperty("like", StubServer.intOf(v, "like") + 1);
            return StubServer.of("liked", 1, "like", v.get("like"));
        });

        // Comments on a video: newest first, or by likes when ishot=1.
        s.openGet("video/get_comment", r -> {
            JsonArray all = StubServer.where(s.list("comments"), "vid", r.need("vid"));
            JsonArray rows = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                rows.add(commentRow(s, r, all.get(i).getAsJsonObject()));
            }
            if (r.num("ishot", 0) == 1) {
                sortDesc(rows, "like");
            }
            return StubServer.of("data", r.page(rows, 10),
                    "page", StubServer.of("total", rows.size(), "page", r.num("page", 1), "page_size", r.num("page_size", 10)));
        });
        s.post("video/add_comment", r -> {
            s.byId("videos", r.need("vid"));
            JsonArray comments = s.list("comments");
            JsonObject c = StubServer.of("id", String.valueOf(StubServer.nextId(comments)), "vid", r.str("vid"),
                    "user_id", s.user(r).get("id").getAsString(), "content", r.need("content"),
                    "create_time", date(s.now()), "like", 0, "likers", new JsonArray());
            comments.add(c);
            return commentRow(s, r, c);
        });
        // isreply=1: a reply (video/get_reply) rather than a comment.
        s.get("video/comment_like", r -> {
            JsonObject c = s.byId(r.num("isreply", 0) == 1 ? "comment_replies" : "comments", r.need("id"));
            JsonArray likers = c.getAsJsonArray("likers");
            JsonElement uid = s.user(r).get("id");
            if (likers.contains(uid)) {
                likers.remove(uid);
            } else {
                likers.add(uid);
            }
            c.addProperty("like", likers.size());
            return StubServer.of("like", likers.size(), "is_like", likers.contains(uid) ? 1 : 0);
        });
        // The exercise sheet of a video as a small PDF built from its questions.
        s.get("video/question", r -> {
            JsonObject v = s.byId("videos", r.need("vid"));
            StringBuilder text = new StringBuilder(v.get("title").getAsString());
            for (JsonElement e : StubServer.where(s.list("questions"), "video_id", v.get("id").getAsString())) {
                text.append('\n').append(e.getAsJsonObject().get("question").getAsString());
            }
            return new Raw("application/pdf", pdf(text.toString()));
        });

        // Replies under a comment (oldest first), page by page; a reply may answer another reply (to_user_id).
        s.openGet("video/get_reply", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("comment_replies"), "comment_id", s.byId("comments", r.need("id")).get("id").getAsString())) {
                rows.add(replyRow(s, r, e.getAsJsonObject()));
            }
            return StubServer.of("data", r.page(rows, 10));
        });
        s.post("video/add_comment_reply", r -> addReply(s, r, s.byId("comments", r.need("id")).get("id").getAsString(), null));
        s.post("video/add_reply", r -> {
            JsonObject to = s.byId("comment_replies", r.need("id"));
            return addReply(s, r, to.get("comment_id").getAsString(), to.get("user_id").getAsString());
        });
        // The videos bought on their own: those of the user's paid orders, valid for a year from payment.
        s.get("video/order", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.mine(r, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("status").getAsInt() == 1 && o.has("videos")) {
                    for (JsonElement vid : o.getAsJsonArray("videos")) {
                        JsonObject v = s.byId("videos", vid.getAsString());
                        out.add(StubServer.of("vid", v.get("id"), "title", v.get("title"), "img", v.get("img"),
                                "expire_time", date(o.get("pay_time").getAsLong() + 365 * 86400L)));
                    }
                }
            }
            return out;
        });

        // Course centre: a subject's courses by version, grade and module (-1 or 0 = any), with its packages.
        s.openGet("chapter/index", r -> {
            String subject = any(r.str("subject"));
            JsonArray courses = new JsonArray();
            for (JsonElement e : filterCourses(s, r, subject, any(r.str("version")), any(r.str("grade")), any(r.str("module")))) {
                JsonObject row = courseEntity(s, r, e.getAsJsonObject());
                row.addProperty("in_cart", r.session != null && inCart(s, r, "chapters", row.get("cid").getAsString()) ? 1 : 0);
                courses.add(row);
            }
            JsonArray packages = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("packages"), "subject_id", subject)) {
                packages.add(packageRow(s, e.getAsJsonObject()));
            }
            return StubServer.of("modules", s.list("modules"), "course", courses, "packages", packages, "versions", versions(s));
        });
        // Search: courses (title or description) and packages (title) holding the keyword; each search is logged.
        s.openGet("mobile/index/search", r -> {
            String kw = r.need("keyword").trim();
            s.list("search_log").add(StubServer.of("keyword", kw, "time", s.now()));
            JsonArray courses = new JsonArray();
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("title").getAsString().contains(kw) || StubServer.strOf(c, "desc").contains(kw)) {
                    courses.add(StubServer.of("cid", c.get("id").getAsString(), "title", c.get("title")));
                }
            }
            JsonArray packages = new JsonArray();
            for (JsonElement e : s.list("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("title").getAsString().contains(kw)) {
                    packages.add(StubServer.pick(p, "id", "title"));
                }
            }
            return StubServer.of("course", courses, "packages", packages);
        });
        // Hot keywords of a subject (sid 0 = all): the listed ones, most searched first.
        s.openGet("mobile/index/subject_hot_search", r -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : s.list("hot_keywords")) {
                JsonObject k = e.getAsJsonObject();
                if (r.num("sid", 0) == 0 || r.num("sid", 0) == StubServer.intOf(k, "sid")) {
                    hot.add(StubServer.of("keyword", k.get("keyword"), "count", StubServer.intOf(k, "count")
                            + StubServer.where(s.list("search_log"), "keyword", k.get("keyword").getAsString()).size()));
                }
            }
            sortDesc(hot, "count");
            JsonArray words = new JsonArray();
            for (JsonElement e : StubServer.page(hot, 1, 10)) {
                if (!words.contains(e.getAsJsonObject().get("keyword"))) {
                    words.add(e.getAsJsonObject().get("keyword"));
                }
            }
            return StubServer.of("keywords", words);
        });

        s.openGet("package", r -> {
            JsonArray out = new JsonArray();
            // Without slevel (the course centre's package list) every package.
            for (JsonElement e : r.str("slevel").isEmpty() ? s.list("packages") : StubServer.where(s.list("packages"), "slevel", r.str("slevel"))) {
                out.add(packageRow(s, e.getAsJsonObject()));
            }
            return out;
        });
        s.get("package/new_detail", r -> {
            JsonObject p = s.byId("packages", r.need("id"));
            JsonObject d = packageRow(s, p);
            JsonArray courses = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("course_ids")) {
                JsonObject c = s.byId("courses", id.getAsString());
                JsonObject row = StubServer.pick(c, "id", "title");
                row.add("img", c.get("pic_url"));
                row.add("sid", c.get("subject_id"));
                row.addProperty("videos", videosOf(s, c).size());
                row.addProperty("total_videos", videosOf(s, c).size());
                row.addProperty("q_num", questionCount(s, c));
                courses.add(row);
            }
            d.add("courses", courses);
            d.add("desc", p.get("desc"));
            d.add("desc_img", p.get("desc_img"));
            d.addProperty("is_buy", s.user(r).getAsJsonArray("bought_packages").contains(p.get("id")) ? 1 : 0);
            d.addProperty("in_cart", inCart(s, r, "packages", p.get("id").getAsString()) ? 1 : 0);
            return d;
        });
        // "version" is the textbook's position in main/chapter/init's name list.
        s.openGet("package/custom", r -> {
            JsonArray out = new JsonArray();
            JsonArray versions = s.list("versions");
            int index = r.num("version", -1);
            String version = index >= 0 && index < versions.size() ? versions.get(index).getAsJsonObject().get("id").getAsString() : "";
            for (JsonElement e : s.list("packages")) {
                JsonObject p = e.getAsJsonObject();
                if ((r.str("grade").isEmpty() || r.str("grade").equals(p.get("grade").getAsString()))
                        && (r.str("version").isEmpty() || version.equals(p.get("version").getAsString()))) {
                    out.add(packageRow(s, p));
                }
            }
            return out;
        });
        // Conditions of the customised packages: textbook version names and grades (id -> name).
        s.openGet("main/chapter/init", r -> {
            JsonArray names = new JsonArray();
            for (JsonElement e : s.list("versions")) {
                names.add(e.getAsJsonObject().get("name"));
            }
            JsonObject grades = new JsonObject();
            for (JsonElement e : s.list("grades")) {
                grades.add(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("name"));
            }
            return StubServer.of("versions", StubServer.of("0", names), "grade", grades);
        });

        // Synchronised course: a textbook's chapters, each with sections and their video nodes.
        s.get("mobile/stepChapter/index", r -> syncCourse(s, r));
        // Read by hand: the reply has a "data" key only when the user has learned a synchronised course of the subject.
        s.openGet("mobile/stepChapter/get_last_see", r -> {
            String subject = r.need("subject");
            JsonObject last = null;
            for (JsonElement e : r.session == null ? new JsonArray() : s.mine(r, "play_records")) {
                JsonObject v = s.byId("videos", e.getAsJsonObject().get("video_id").getAsString());
                JsonObject c = s.byId("courses", v.get("course_id").getAsString());
                if (c.get("subject_id").getAsString().equals(subject) && "1".equals(c.get("mid").getAsString())) {
                    last = c;
                }
            }
            JsonObject o = StubServer.of("code", 0, "msg", "", "time", s.now());
            if (last != null) {
                JsonObject ver = s.byId("versions", last.get("version_id").getAsString());
                JsonObject gr = s.byId("grades", last.get("grade_id").getAsString());
                o.add("data", StubServer.of("version_id", last.get("version_id").getAsString(),
                        "grade_id", last.get("grade_id").getAsString(),
                        "name", ver.get("name").getAsString() + gr.get("name").getAsString(),
                        "videos", videosOf(s, last).size(), "complete_videos", completedVideos(s, r, last)));
            }
            return new Raw("application/json; charset=utf-8", StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        });

        s.post("mobile/study/add", r -> {
            JsonObject c = s.byId("courses", r.need("cid"));
            JsonArray plan = s.user(r).getAsJsonArray("study_plan");
            if (plan.contains(c.get("id"))) {
                throw new Fail(1, "已在学习计划中");
            }
            plan.add(c.get("id"));
            return null;
        });
        s.get("mobile/study/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : s.user(r).getAsJsonArray("study_plan")) {
                JsonObject c = s.byId("courses", id.getAsString());
                if (!r.str("subject_id").isEmpty() && !r.str("subject_id").equals("0")
                        && !r.str("subject_id").equals(c.get("subject_id").getAsString())) {
                    continue;
                }
                if (!r.str("module").isEmpty() && !r.str("module").equals("0") && !r.str("module").equals(c.get("mid").getAsString())) {
                    continue;
                }
                int total = questionCount(s, c);
                int answered = ExerciseRoutes.answeredInCourse(s, s.user(r).get("id").getAsString(), c);
                int right = ExerciseRoutes.rightInCourse(s, s.user(r).get("id").getAsString(), c);
                out.add(StubServer.of("cid", c.get("id"), "sid", c.get("subject_id"), "mid", c.get("mid"),
                        "title", c.get("title"), "img", c.get("pic_url"),
                        "videos", completedVideos(s, r, c), "total_videos", videosOf(s, c).size(),
                        "question", answered, "total_question", total,
                        "rate", answered == 0 ? 0 : right * 100 / answered));
            }
            return out;
        });

        // the subjects of the courses in the user's plan, in the subjects' order
        s.get("mobile/study/subjects", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("subjects")) {
                JsonObject sub = e.getAsJsonObject();
                for (JsonElement id : s.user(r).getAsJsonArray("study_plan")) {
                    if (s.byId("courses", id.getAsString()).get("subject_id").getAsString().equals(sub.get("id").getAsString())) {
                        out.add(StubServer.of("id", sub.get("id"), "name", sub.get("name")));
                        break;
                    }
                }
            }
            return out;
        });

        s.openGet("mobile/safety", r -> StubServer.of(
                "articles", StubServer.of("data", r.page(s.list("safety_articles"), 10)),
                "videos", s.list("safety_videos")));
        s.openPost("mobile/safety/hits", r -> hit(s.byId("safety_articles", r.need("id"))));

        LearningStats.register(s);
    }

    // ---- pieces ----

    static JsonObject home(StubServer s, Req r) {
        JsonObject site = s.obj("site");
        JsonArray freeVideos = new JsonArray();
        JsonArray freeChapters = new JsonArray();
        JsonArray hs1 = new JsonArray();
        JsonArray temai = new JsonArray();
        JsonArray hotChapters = new JsonArray();
        for (JsonElement e : s.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = courseRow(s, c);
            if ("1".equals(c.get("free").getAsString())) {
                freeChapters.add(row);
            }
            if (c.get("price").getAsDouble() < c.get("yprice").getAsDouble()) {
                temai.add(row);
            }
            hotChapters.add(row);
            hs1.add(StubServer.of("cid", c.get("id").getAsString(), "title", c.get("title"),
                    "pic_url", c.get("pic_url"), "plays", playsOf(s, c)));
        }
        sortDesc(hotChapters, "buyers");
        sortDesc(hs1, "plays");
        for (JsonElement e : StubServer.where(s.list("videos"), "isfree", "1")) {
            freeVideos.add(videoRow(e.getAsJsonObject()));
        }
        JsonArray sync = new JsonArray();
        for (JsonElement e : StubServer.where(s.list("subjects"), "has_step", "1")) {
            sync.add(StubServer.pick(e.getAsJsonObject(), "id", "name"));
        }
        JsonArray topics = new JsonArray();
        JsonArray packages = new JsonArray();
        for (JsonElement e : s.list("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (topics.size() < 3) {
                // the home page's topic row has room for three
                topics.add(StubServer.pick(p, "id", "title", "img"));
            }
            packages.add(packageRow(s, p));
        }
        return StubServer.of("ad", s.list("banners"), "free", StubServer.of("chapters", freeChapters, "videos", freeVideos),
                "hots", StubServer.of("chapters", hotChapters, "packages", packages), "hs1", hs1,
                "synchronize", sync, "temai", temai, "topic_courses", topics, "notice", site.get("notice"));
    }

    static JsonArray filterCourses(StubServer s, Req r, String subject, String version, String grade, String module) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (matches(subject, c, "subject_id") && matches(version, c, "version_id")
                    && matches(grade, c, "grade_id") && matches(module, c, "mid")) {
                out.add(c);
            }
        }
        return out;
    }

    private static boolean matches(String want, JsonObject o, String key) {
        return want.isEmpty() || want.equals("0") || want.equals(o.get(key).getAsString());
    }

    static JsonArray versions(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("versions")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray grades = new JsonArray();
            for (JsonElement g : v.getAsJsonArray("grades")) {
                grades.add(s.byId("grades", g.getAsString()));
            }
            out.add(StubServer.of("id", v.get("id"), "name", v.get("name"), "grades", grades));
        }
        return out;
    }

    static JsonArray videosOf(StubServer s, JsonObject course) {
        return StubServer.where(s.list("videos"), "course_id", course.get("id").getAsString());
    }

    static int questionCount(StubServer s, JsonObject course) {
        int n = 0;
        for (JsonElement v : videosOf(s, course)) {
            n += StubServer.where(s.list("questions"), "video_id", v.getAsJsonObject().get("id").getAsString()).size();
        }
        return n;
    }

    static int playsOf(StubServer s, JsonObject course) {
        int n = StubServer.intOf(course, "plays");
        for (JsonElement e : s.list("play_records")) {
            JsonObject v = StubServer.find(s.list("videos"), "id", e.getAsJsonObject().get("video_id").getAsString());
            if (v != null && v.get("course_id").getAsString().equals(course.get("id").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** A video counts as completed once a play record reaches 90% of its duration. */
    static int completedVideos(StubServer s, Req r, JsonObject course) {
        int n = 0;
        for (JsonElement v : videosOf(s, course)) {
            if (videoComplete(s, s.user(r).get("id").getAsString(), v.getAsJsonObject())) {
                n++;
            }
        }
        return n;
    }

    static boolean videoComplete(StubServer s, String uid, JsonObject v) {
        for (JsonElement e : StubServer.where(s.list("play_records"), "user_id", uid)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("video_id").getAsString().equals(v.get("id").getAsString())
                    && p.get("position").getAsInt() >= v.get("duration").getAsInt() * 9 / 10) {
                return true;
            }
        }
        return false;
    }

    static int lastPosition(StubServer s, String uid, String vid) {
        int pos = 0;
        for (JsonElement e : StubServer.where(s.list("play_records"), "user_id", uid)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("video_id").getAsString().equals(vid)) {
                pos = p.get("position").getAsInt();
            }
        }
        return pos;
    }

    /** The common course row (home page, hot list, free list, coupons, orders). */
    static JsonObject courseRow(StubServer s, JsonObject c) {
        int videos = videosOf(s, c).size();
        return StubServer.of("id", c.get("id").getAsString(), "cid", c.get("id").getAsString(), "sid", c.get("subject_id").getAsString(),
                "mid", c.get("mid").getAsString(), "title", c.get("title"), "name", c.get("title"),
                "pic_url", c.get("pic_url"), "img", c.get("pic_url"), "description", c.get("desc"),
                "price", c.get("price").getAsString(), "yprice", c.get("yprice").getAsString(),
                "buyers", c.get("buyers"), "videos", String.valueOf(videos), "total_videos", String.valueOf(videos),
                "q_num", String.valueOf(questionCount(s, c)), "validity", c.get("validity"), "is_package", 0);
    }

    static JsonObject courseEntity(StubServer s, Req r, JsonObject c) {
        JsonObject row = courseRow(s, c);
        row.add("desc", c.get("desc"));
        row.addProperty("mid", c.get("mid").getAsInt());
        if (r.session != null) {
            String uid = s.user(r).get("id").getAsString();
            int total = questionCount(s, c);
            int right = ExerciseRoutes.rightInCourse(s, uid, c);
            int answered = ExerciseRoutes.answeredInCourse(s, uid, c);
            row.addProperty("complete_videos", completedVideos(s, r, c));
            row.addProperty("complete_questions", answered);
            row.addProperty("right_rate", answered == 0 ? 0 : right * 100 / answered);
            row.addProperty("have_buy", s.user(r).getAsJsonArray("bought_courses").contains(c.get("id")) ? 1 : 0);
        } else {
            row.addProperty("complete_videos", 0);
            row.addProperty("complete_questions", 0);
            row.addProperty("right_rate", 0);
        }
        return row;
    }

    static JsonObject videoRow(JsonObject v) {
        return StubServer.of("id", v.get("id").getAsString(), "vid", v.get("id").getAsString(), "title", v.get("title"),
                "pl_id", v.get("pl_id"), "img", v.get("img"), "duration", v.get("duration").getAsString(),
                "islearning", 0, "flag", 0);
    }

    static JsonObject packageRow(StubServer s, JsonObject p) {
        int videos = 0;
        int questions = 0;
        for (JsonElement id : p.getAsJsonArray("course_ids")) {
            JsonObject c = s.byId("courses", id.getAsString());
            videos += videosOf(s, c).size();
            questions += questionCount(s, c);
        }
        JsonObject row = StubServer.pick(p, "id", "title", "img", "img2", "price", "yprice", "expiry_date",
                "buyer_num", "validity");
        row.addProperty("pic_url", p.get("img").getAsString());
        row.addProperty("course_num", p.getAsJsonArray("course_ids").size());
        row.addProperty("video_num", videos);
        row.addProperty("question_num", questions);
        row.addProperty("total_videos", videos);
        row.addProperty("q_num", questions);
        row.add("buyers", p.get("buyer_num"));
        row.addProperty("is_package", 1);
        return row;
    }

    static boolean inCart(StubServer s, Req r, String kind, String id) {
        JsonObject cart = s.user(r).getAsJsonObject("cart");
        return cart != null && cart.getAsJsonArray(kind).contains(new com.google.gson.JsonPrimitive(id));
    }

    static JsonObject videoDetail(StubServer s, Req r, String cid) {
        JsonObject c = s.byId("courses", cid);
        JsonObject u = s.user(r);
        String uid = u.get("id").getAsString();
        boolean bought = u.getAsJsonArray("bought_courses").contains(c.get("id"));
        JsonArray videos = new JsonArray();
        int completeVideos = 0;
        int completeQuestions = 0;
        String lastStudy = "0";
        for (JsonElement e : videosOf(s, c)) {
            JsonObject v = e.getAsJsonObject();
            String vid = v.get("id").getAsString();
            boolean complete = videoComplete(s, uid, v);
            completeVideos += complete ? 1 : 0;
            int answered = ExerciseRoutes.answeredOnVideo(s, uid, vid);
            completeQuestions += answered;
            if (lastPosition(s, uid, vid) > 0) {
                // the app reads last_study as a position in the video list
                lastStudy = String.valueOf(videos.size());
            }
            boolean liked = false;
            for (JsonElement l : StubServer.where(s.list("likes"), "user_id", uid)) {
                liked |= l.getAsJsonObject().get("video_id").getAsString().equals(vid);
            }
            int total = 0;
            for (JsonElement q : StubServer.where(s.list("questions"), "video_id", vid)) {
                total += StubServer.intOf(q.getAsJsonObject(), "credits");
            }
            int questionNum = StubServer.where(s.list("questions"), "video_id", vid).size();
            // the app keeps dateline as a download's viewing deadline; bought courses here do not expire ("")
            videos.add(StubServer.of("vid", vid, "title", v.get("title"), "desc", v.get("desc"), "img", v.get("img"),
                    "pl_id", v.get("pl_id"), "isfree", v.get("isfree"), "dateline", "",
                    "like", v.get("like").getAsString(), "liked", liked ? 1 : 0, "is_complete", complete ? "1" : "0",
                    "last_position", String.valueOf(lastPosition(s, uid, vid)), "question_num", String.valueOf(questionNum),
                    "complete_question", answered, "rate_rate", ExerciseRoutes.correctRate(s, uid, vid),
                    "total_cridits", total, "user_credits", ExerciseRoutes.creditsOnVideo(s, uid, vid)));
        }
        int userStar = 0;
        for (JsonElement e : s.mine(r, "ratings")) {
            if (e.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                userStar = e.getAsJsonObject().get("star").getAsInt();
            }
        }
        JsonObject d = courseRow(s, c);
        d.add("author", c.get("author"));
        d.add("desc", c.get("desc"));
        d.add("buyer_num", c.get("buyers"));
        d.addProperty("video_num", String.valueOf(videos.size()));
        d.addProperty("total_video_num", String.valueOf(videos.size()));
        d.addProperty("question_num", String.valueOf(questionCount(s, c)));
        d.addProperty("star", String.valueOf(averageStar(s, cid)));
        d.addProperty("user_star", userStar);
        d.addProperty("is_buy", bought ? 1 : 0);
        d.addProperty("in_cart", inCart(s, r, "chapters", cid) ? 1 : 0);
        // 1 while the course can still join the study plan: the app shows its join button only then
        d.addProperty("added", u.getAsJsonArray("study_plan").contains(c.get("id")) ? 0 : 1);
        d.addProperty("complete_video", completeVideos);
        d.addProperty("complete_question", completeQuestions);
        d.addProperty("last_study", Integer.parseInt(lastStudy));
        // The course's exercise: the last video that has questions, with how many the user did.
        JsonObject exercise = null;
        for (JsonElement e : videosOf(s, c)) {
            String vid = e.getAsJsonObject().get("id").getAsString();
            int n = StubServer.where(s.list("questions"), "video_id", vid).size();
            if (n > 0) {
                exercise = StubServer.of("id", vid, "q_num", String.valueOf(n),
                        "do", String.valueOf(ExerciseRoutes.answeredOnVideo(s, uid, vid)));
            }
        }
        d.add("exercise", exercise);
        d.add("try_video", videos.size() > 0 ? videos.get(0) : null);
        d.add("videos", videos);
        return d;
    }

    static int averageStar(StubServer s, String cid) {
        int sum = 0;
        int n = 0;
        for (JsonElement e : StubServer.where(s.list("ratings"), "cid", cid)) {
            sum += e.getAsJsonObject().get("star").getAsInt();
            n++;
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    private static Object playRecord(StubServer s, Req r, JsonObject v, int position, int length) {
        JsonObject p = StubServer.of("user_id", s.user(r).get("id").getAsString(), "video_id", v.get("id").getAsString(),
                "position", position, "play_length", length, "time", s.now());
        s.list("play_records").add(p);
        return null;
    }

    private static JsonObject commentRow(StubServer s, Req r, JsonObject c) {
        JsonObject u = s.byId("users", c.get("user_id").getAsString());
        boolean liked = r.session != null && c.getAsJsonArray("likers").contains(s.user(r).get("id"));
        return StubServer.of("id", c.get("id").getAsString(), "content", c.get("content"), "create_time", c.get("create_time"),
                "nick", u.get("nick"), "avatar", u.get("avatar"), "like", c.get("like").getAsInt(), "is_like", liked ? 1 : 0,
                "user_id", c.get("user_id"), "reply_num", StubServer.where(s.list("comment_replies"), "comment_id", c.get("id").getAsString()).size());
    }

    private static String any(String v) {
        return v.equals("-1") ? "" : v;
    }

    private static JsonObject addReply(StubServer s, Req r, String commentId, String toUserId) {
        JsonArray list = s.list("comment_replies");
        JsonObject x = StubServer.of("id", String.valueOf(StubServer.nextId(list)), "comment_id", commentId,
                "user_id", s.user(r).get("id").getAsString(), "to_user_id", toUserId, "content", r.need("content"),
                "create_time", s.now(), "like", 0, "likers", new JsonArray(), "isdel", "0");
        list.add(x);
        return replyRow(s, r, x);
    }

    /** A reply as DiscussReplyBean reads it; the level follows the author's credits (one per 1000, names in "levels"). */
    private static JsonObject replyRow(StubServer s, Req r, JsonObject x) {
        JsonObject u = s.byId("users", x.get("user_id").getAsString());
        JsonArray levels = s.list("levels");
        JsonObject level = levels.get(Math.min(levels.size() - 1, StubServer.intOf(u, "cridits") / 1000)).getAsJsonObject();
        String to = StubServer.strOf(x, "to_user_id");
        boolean liked = r.session != null && x.getAsJsonArray("likers").contains(s.user(r).get("id"));
        return StubServer.of("id", x.get("id").getAsString(), "avatar", u.get("avatar"), "nick", u.get("nick"),
                "create_time", x.get("create_time").getAsString(), "level", StubServer.pick(level, "id", "name"),
                "isdel", x.get("isdel").getAsString(), "to_info", to.isEmpty() ? null : StubServer.of("nick", s.byId("users", to).get("nick")),
                "content", x.get("content"), "like", x.get("like").getAsString(), "is_like", liked ? "1" : "0");
    }

    private static JsonObject syncCourse(StubServer s, Req r) {
        String subject = r.need("subject");
        JsonArray vers = versions(s);
        String version = r.str("version");
        String grade = r.str("grade");
        JsonObject u = s.user(r);
        if (version.isEmpty() || version.equals("0") || version.equals("-1")) {
            version = vers.get(0).getAsJsonObject().get("id").getAsString();
        }
        if (grade.isEmpty() || grade.equals("0") || grade.equals("-1")) {
            // the profile keeps the app's grade code, 1000 + the grade
            grade = String.valueOf(Integer.parseInt(u.get("grade").getAsString()) % 1000);
        }
        JsonArray chapters = new JsonArray();
        JsonArray chapterData = new JsonArray();
        String courseId = "";
        String uid = u.get("id").getAsString();
        for (JsonElement e : filterCourses(s, r, subject, version, grade, "1")) {
            JsonObject c = e.getAsJsonObject();
            courseId = c.get("id").getAsString();
            chapterData.add(StubServer.of("id", c.get("id"), "name", c.get("title")));
            // Sections are the videos' "section" names; nodes are the videos.
            JsonObject sections = new JsonObject();
            for (JsonElement ve : videosOf(s, c)) {
                JsonObject v = ve.getAsJsonObject();
                String sec = v.has("section") ? v.get("section").getAsString() : c.get("title").getAsString();
                if (!sections.has(sec)) {
                    sections.add(sec, new JsonArray());
                }
                String vid = v.get("id").getAsString();
                sections.getAsJsonArray(sec).add(StubServer.of("id", vid, "node_name", v.get("title"), "pl_id", v.get("pl_id"),
                        "isfree", v.get("isfree"), "last_see", lastPosition(s, uid, vid) > 0 ? 1 : 0,
                        "question_num", StubServer.where(s.list("questions"), "video_id", vid).size(),
                        "complete_question", ExerciseRoutes.answeredOnVideo(s, uid, vid)));
            }
            JsonArray fathers = new JsonArray();
            int i = 1;
            for (String sec : sections.keySet()) {
                JsonArray nodes = sections.getAsJsonArray(sec);
                fathers.add(StubServer.of("id", c.get("id").getAsString() + "-" + i++, "father_name", sec,
                        "count_node", nodes.size(), "node_list", nodes));
            }
            chapters.add(StubServer.of("id", c.get("id"), "name", c.get("title"), "sort", chapters.size() + 1, "father_list", fathers));
        }
        return StubServer.of("have_versions", vers.size() > 0 ? 1 : 0, "version", Integer.parseInt(version),
                "grade", Integer.parseInt(grade), "versions", vers, "chapter_data", chapterData, "chapter_list", chapters,
                "course_data", StubServer.of("course_id", courseId));
    }

    static Object hit(JsonObject item) {
        item.addProperty("hits", StubServer.intOf(item, "hits") + 1);
        return StubServer.of("hits", item.get("hits"));
    }

    /** A reply for the calls the app reads without its envelope type: {code,msg,data,time}. */
    static Raw rawData(JsonElement data) {
        JsonObject o = StubServer.of("code", 0, "msg", "", "data", data, "time", System.currentTimeMillis() / 1000);
        return new Raw("application/json; charset=utf-8", StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static void sortDesc(JsonArray a, String key) {
        java.util.List<JsonElement> l = new java.util.ArrayList<>();
        a.forEach(l::add);
        l.sort((x, y) -> Double.compare(y.getAsJsonObject().get(key).getAsDouble(), x.getAsJsonObject().get(key).getAsDouble()));
        while (a.size() > 0) {
            a.remove(0);
        }
        l.forEach(a::add);
    }

    static String date(long secs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(secs * 1000));
    }

    /** A one-page PDF showing the text (ASCII lines only; other characters are shown as '?'). */
    static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : text.split("\n")) {
            content.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
