/*
 * Stand-in for the app's server: the message centre (announcements, order messages, reminders)
 * and class messages between the user and the class teachers.
 *
 * State lists: ads (announcements), messages (user_id, kind order|remind, sid, message,
 * dateline, status 0 unread / 1 read), class_messages (user_id, teacher_id, type 1 from the
 * student / 2 from the teacher / 3 system, content, create_time, status, replies).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class MessageRoutes {

    static void register(StubServer s) {
        s.get("message/index_app", r -> {
            JsonArray ads = new JsonArray();
            for (JsonElement e : s.list("ads")) {
                ads.add(StubServer.pick(e.getAsJsonObject(), "id", "title", "content", "img", "linkurl", "end_time"));
            }
            return StubServer.of("ads", ads, "order_message", messageRows(s, r, "order", -1));
        });
        s.get("message/get_order_messages", r -> r.page(messageRows(s, r, "order", -1), 10));
        s.get("message/get_superman_remind_by_subject", r -> r.page(messageRows(s, r, "remind", r.num("sid", -1)), 10));
        s.post("message/set_readed", r -> {
            for (JsonObject m : ownMessages(s, r, "messages")) {
                m.addProperty("status", 1);
            }
            return null;
        });
        s.post("message/delete", r -> {
            for (JsonObject m : ownMessages(s, r, "messages")) {
                s.list("messages").remove(m);
            }
            return null;
        });
        s.openGet("message/get_ads", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("ads")) {
                out.add(StubServer.pick(e.getAsJsonObject(), "id", "title", "content", "img", "linkurl", "end_time"));
            }
            return out;
        });

        // ---- class messages ----
        // Threads between the user and the teachers (newest first), page by page.
        s.get("classesMessage", r -> {
            JsonArray rows = new JsonArray();
            JsonArray mine = s.mine(r, "class_messages");
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject m = mine.get(i).getAsJsonObject();
                if (m.get("type").getAsInt() != 3) {
                    rows.add(threadRow(s, r, m));
                }
            }
            return StubServer.of("count", rows.size(), "messages", r.page(rows, 10));
        });
        s.get("classesMessage/system", r -> {
            JsonArray rows = new JsonArray();
            JsonArray mine = s.mine(r, "class_messages");
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject m = mine.get(i).getAsJsonObject();
                JsonObject row = StubServer.pick(m, "id", "type", "content", "create_time", "status", "teacher_id");
                row.add("student_id", m.get("user_id"));
                row.add("update_time", m.get("create_time"));
                rows.add(row);
            }
            return StubServer.of("count", rows.size(), "messages", r.page(rows, 10));
        });
        s.get("classesMessage/readed", r -> {
            ownClassMessage(s, r, r.need("id")).addProperty("status", 1);
            return null;
        });
        s.post("classesMessage/delete", r -> {
            s.list("class_messages").remove(ownClassMessage(s, r, r.need("id")));
            return null;
        });
        s.post("classesMessage/reply", r -> {
            JsonObject m = ownClassMessage(s, r, r.need("message_id"));
            JsonObject reply = StubServer.of("r_type", "1", "r_content", r.need("content"),
                    "r_create_time", CourseRoutes.date(s.now()));
            m.getAsJsonArray("replies").add(reply);
            return reply;
        });
        // A message to one of the class teachers (to_id).
        s.post("classesMessage/send", r -> {
            JsonObject c = ExerciseRoutes.myClass(s, r);
            String to = r.need("to_id");
            boolean teaches = false;
            for (JsonElement id : c.getAsJsonArray("teacher_ids")) {
                teaches |= id.getAsString().equals(to);
            }
            if (!teaches) {
                throw new Fail(1, "只能给本班老师留言");
            }
            JsonArray list = s.list("class_messages");
            JsonObject m = StubServer.of("id", String.valueOf(StubServer.nextId(list)), "user_id", s.user(r).get("id").getAsString(),
                    "teacher_id", to, "type", r.str("type").isEmpty() ? "1" : r.str("type"), "content", r.need("content"),
                    "create_time", CourseRoutes.date(s.now()), "status", 1, "replies", new JsonArray());
            list.add(m);
            return StubServer.of("id", m.get("id"));
        });
    }

    private static JsonArray messageRows(StubServer s, Req r, String kind, int sid) {
        JsonArray rows = new JsonArray();
        JsonArray mine = s.mine(r, "messages");
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject m = mine.get(i).getAsJsonObject();
            if (kind.equals(m.get("kind").getAsString()) && (sid <= 0 || sid == StubServer.intOf(m, "sid"))) {
                JsonObject row = StubServer.pick(m, "id", "message", "dateline", "status");
                row.addProperty("checked", false);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's messages named by "id" (one id or several, comma separated). */
    private static java.util.List<JsonObject> ownMessages(StubServer s, Req r, String listName) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (String id : r.need("id").split(",")) {
            JsonObject m = s.byId(listName, id.trim());
            if (!m.get("user_id").getAsString().equals(s.user(r).get("id").getAsString())) {
                throw new Fail(404, "消息不存在");
            }
            out.add(m);
        }
        return out;
    }

    private static JsonObject ownClassMessage(StubServer s, Req r, String id) {
        JsonObject m = s.byId("class_messages", id);
        if (!m.get("user_id").getAsString().equals(s.user(r).get("id").getAsString())) {
            throw new Fail(404, "消息不存在");
        }
        return m;
    }

    private static JsonObject threadRow(StubServer s, Req r, JsonObject m) {
        JsonObject t = s.byId("teachers", m.get("teacher_id").getAsString());
        JsonObject u = s.user(r);
        JsonArray replies = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("replies")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.add("teacher_name", t.get("username"));
            replies.add(x);
        }
        return StubServer.of("id", m.get("id").getAsString(), "type", m.get("type").getAsString(),
                "teacher_id", t.get("id").getAsString(), "teacher_name", t.get("username"), "content", m.get("content"),
                "create_time", m.get("create_time"), "status", m.get("status"), "r_count", String.valueOf(replies.size()),
                "student_avatar", u.get("avatar"), "teacer_avatar", t.get("avatar"), "teacher_avatar", t.get("avatar"),
                "replies", replies);
    }
}
