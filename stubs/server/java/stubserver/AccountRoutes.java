/*
 * Stand-in for the app's server: account calls (login, tokens, SMS codes, profile, districts).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.StubServer.Session;

final class AccountRoutes {

    private static final Random RANDOM = new Random();

    /** Profile fields that profile/update may set (its "type"). */
    private static final String[] UPDATABLE = {"grade", "classes", "area_id", "subjects", "nick", "school", "realname", "sex",
            "birthday", "school_id"};
    /** Bound third-party accounts (profile/detail, auth/user_bind, profile/unbind) and the user field holding each. */
    private static final String[][] BINDS = {{"qq", "qq"}, {"weibo", "weibo"}, {"weixin", "wx"}};
    /** Followed subjects: profile "subjects" holds ids joined by commas; profile/detail names them, space-separated. */
    private static final String[] FOLLOWED = {"", "语文", "数学", "英语", "物理", "化学", "", "高中数学", "", "小学奥数"};

    static void register(StubServer s) {
        // Log in with phone and password, or with a token this server issued (HttpCallback's 40000).
        s.openPost("auth/login", r -> {
            JsonObject user;
            if ("token".equals(r.str("type"))) {
                Session old = s.sessions.get(r.str("token"));
                if (old == null) {
                    throw new Fail(StubServer.UNKNOWN_TOKEN, "登录已失效，请重新登录");
                }
                // As with token/refresh, the old token is replaced once; repeating the call gets the same new token.
                if (old.replacedBy == null) {
                    old.replacedBy = s.newSession(old.userId);
                }
                r.session = old.replacedBy;
                return loginData(s.byId("users", old.userId), r.session);
            } else {
                user = StubServer.find(s.list("users"), "phone", r.str("username"));
                if (user == null || !user.get("password").getAsString().equals(r.str("password"))) {
                    throw new Fail(1, "手机号或密码错误");
                }
                user.addProperty("total_login_times", StubServer.intOf(user, "total_login_times") + 1);
                bindThirdParty(user, r);
            }
            return login(s, r, user);
        });
        // One-click login: the access code is checked like an SMS code sent to that phone.
        s.openPost("verify", r -> {
            checkCode(s, r.need("phone"), r.str("access_code"));
            return login(s, r, userForPhone(s, r.str("phone"), r.str("user_from")));
        });
        s.openPost("auth/reg", r -> {
            String phone = r.need("phone");
            if (StubServer.find(s.list("users"), "phone", phone) != null) {
                throw new Fail(1, "该手机号已注册");
            }
            checkCode(s, phone, r.str("code"));
            JsonObject user = userForPhone(s, phone, r.str("user_from"));
            user.addProperty("password", r.need("password"));
            user.addProperty("inviteid", r.str("inviteid"));
            bindThirdParty(user, r);
            return login(s, r, user);
        });
        s.openGet("token/refresh", r -> {
            Session old = s.sessions.get(r.str("token"));
            if (r.str("token").isEmpty()) {
                throw new Fail(StubServer.NOT_LOGGED_IN, "请先登录");
            }
            if (old == null) {
                throw new Fail(StubServer.UNKNOWN_TOKEN, "登录已失效，请重新登录");
            }
            if (old.replacedBy == null && s.now() - old.issued >= s.refreshLifetime) {
                throw new Fail(StubServer.LOGIN_AGAIN, "登录已过期");
            }
            // A second refresh with the same old token (two calls went stale together) gets the same new token.
            if (old.replacedBy == null) {
                old.replacedBy = s.newSession(old.userId);
            }
            r.session = old.replacedBy;
            return StubServer.of("token", r.session.token, "csrf_code_value", r.session.csrf);
        });
        // A new csrf token: for the session when the token is known, otherwise a signed-out one.
        s.openGet("token/csrf", r -> {
            Session known = s.sessions.get(r.str("token"));
            String csrf = StubServer.randomHex();
            if (known != null) {
                known.csrf = csrf;
                r.session = known;
                return StubServer.of("csrf_token", csrf, "token", known.token);
            }
            s.anonymousCsrf.add(csrf);
            r.session = new Session("", "", s.now(), csrf);
            return StubServer.of("csrf_token", csrf, "token", "");
        });

        // SMS codes: nothing is sent; the code is kept in the state ("sms_codes") and printed.
        s.openPost("verify/code", r -> sendCode(s, r.need("phone"), "reg"));
        s.openPost("verify/forgetCode", r -> {
            if (StubServer.find(s.list("users"), "phone", r.need("phone")) == null) {
                throw new Fail(1, "该手机号未注册");
            }
            return sendCode(s, r.str("phone"), "forget");
        });
        s.post("auth/sms_code/change_new", r -> {
            if (StubServer.find(s.list("users"), "phone", r.need("phone")) != null) {
                throw new Fail(1, "该手机号已被绑定");
            }
            return sendCode(s, r.str("phone"), "change");
        });
        // Only checks the code: the next step (verify/changePassword) sends it again and uses it up.
        s.openPost("sms/verify", r -> {
            checkCode(s, r.need("phone"), r.str("code"), false);
            return null;
        });
        // Sign-up (or sign-in) with a code from verify/code.
        s.openPost("verify/sms", r -> {
            checkCode(s, r.need("phone"), r.str("code"));
            return login(s, r, userForPhone(s, r.str("phone"), r.str("user_from")));
        });
        s.openPost("verify/changePassword", r -> {
            JsonObject u = StubServer.find(s.list("users"), "phone", r.need("phone"));
            if (u == null) {
                throw new Fail(1, "该手机号未注册");
            }
            if (!r.need("newpass").equals(r.str("newpass2"))) {
                throw new Fail(1, "两次输入的密码不一致");
            }
            checkCode(s, r.str("phone"), r.str("code"));
            u.addProperty("password", r.str("newpass"));
            return null;
        });

        s.get("profile", r -> profile(s, r));
        s.post("profile/update", r -> {
            String type = r.need("type");
            for (String k : UPDATABLE) {
                if (k.equals(type)) {
                    s.user(r).addProperty(type, r.str("value"));
                    if (type.equals("school_id")) {
                        s.user(r).add("school", s.byId("schools", r.str("value")).get("name"));
                    }
                    return null;
                }
            }
            throw new Fail(1, "不支持的资料类型 " + type);
        });
        s.get("profile/detail", r -> {
            JsonObject u = s.user(r);
            JsonObject d = StubServer.pick(u, "avatar", "nick", "realname", "sex", "birthday", "grade", "classes", "area_id",
                    "school", "email", "phone", "subjects");
            // The area's city and the city's province.
            JsonObject area = StubServer.find(s.list("districts"), "id", StubServer.strOf(u, "area_id"));
            JsonObject city = area == null ? null : StubServer.find(s.list("districts"), "id", area.get("parent").getAsString());
            JsonObject province = city == null ? null : StubServer.find(s.list("districts"), "id", city.get("parent").getAsString());
            d.addProperty("area", area == null ? "" : area.get("name").getAsString());
            d.addProperty("city", city == null ? "" : city.get("name").getAsString());
            d.addProperty("province", province == null ? "" : province.get("name").getAsString());
            d.addProperty("school_id", StubServer.intOf(u, "school_id"));
            StringBuilder followed = new StringBuilder();
            for (String id : StubServer.strOf(u, "subjects").split(",")) {
                if (id.matches("\\d") && !FOLLOWED[Integer.parseInt(id)].isEmpty()) {
                    followed.append(FOLLOWED[Integer.parseInt(id)]).append(' ');
                }
            }
            d.addProperty("subjects", followed.toString().trim());
            for (String[] b : BINDS) {
                d.addProperty(b[0], StubServer.intOf(u, b[1]));
            }
            return d;
        });
        // The avatar as base64 data: stored like an upload; its address becomes the avatar.
        s.post("profile/avatar", r -> {
            byte[] data;
            try {
                data = java.util.Base64.getMimeDecoder().decode(r.need("data"));
            } catch (IllegalArgumentException e) {
                throw new Fail(1, "图片数据无效");
            }
            String url = upload(s, r, "avatar", "avatar." + (r.str("type").isEmpty() ? "jpg" : r.str("type")), data);
            s.user(r).addProperty("avatar", url);
            return StubServer.of("url", url);
        });
        // Binds a third-party account (its "driver" type, signed in with openid and access_token) to the user.
        s.post("auth/user_bind", r -> {
            r.need("openid");
            r.need("access_token");
            for (String[] b : BINDS) {
                if (r.need("driver").equals(b[0] + "_app")) {
                    if (StubServer.intOf(s.user(r), b[1]) == 1) {
                        throw new Fail(1, "该账号已绑定");
                    }
                    s.user(r).addProperty(b[1], 1);
                    return null;
                }
            }
            throw new Fail(1, "不支持的账号类型 " + r.str("driver"));
        });
        s.post("profile/unbind", r -> {
            for (String[] b : BINDS) {
                if (b[0].equals(r.need("type"))) {
                    if (StubServer.intOf(s.user(r), b[1]) != 1) {
                        throw new Fail(1, "该账号未绑定");
                    }
                    s.user(r).addProperty(b[1], 0);
                    return null;
                }
            }
            throw new Fail(1, "不支持的账号类型 " + r.str("type"));
        });
        // Schools of an area ("region") that teach the grade (sent as a grade number or 1000 + it).
        s.get("school", r -> {
            JsonArray out = new JsonArray();
            int grade = r.num("grade", 0) % 1000;
            for (JsonElement e : StubServer.where(s.list("schools"), "area_id", r.need("region"))) {
                JsonObject sc = e.getAsJsonObject();
                if (grade == 0 || sc.getAsJsonArray("grades").contains(new com.google.gson.JsonPrimitive(grade))) {
                    out.add(StubServer.of("id", sc.get("id").getAsInt(), "name", sc.get("name")));
                }
            }
            return out;
        });
        // Uploads (multipart "file"; type 2 = a feedback photo): kept in the state, served at /uploads/<file>.
        s.post("mobile/setting/image_upload", r -> {
            byte[] data = r.files.get("file");
            if (data == null || data.length == 0) {
                throw new Fail(1, "请选择图片");
            }
            return StubServer.of("url", upload(s, r, r.str("type"), r.fileNames.get("file"), data));
        });
        s.openGet("uploads/{id}", r -> {
            JsonObject up = StubServer.find(s.list("uploads"), "file", r.pathId);
            if (up == null) {
                throw new Fail(404, "文件不存在");
            }
            return new StubServer.Raw(up.get("mime").getAsString(), java.util.Base64.getDecoder().decode(up.get("data").getAsString()));
        });
        s.post("profile/bind_email", r -> {
            s.user(r).addProperty("email", r.need("email"));
            return null;
        });
        s.post("profile/email", r -> {
            JsonObject u = s.user(r);
            if (!u.get("password").getAsString().equals(r.str("password"))) {
                throw new Fail(1, "密码错误");
            }
            u.addProperty("email", r.need("new_email"));
            return null;
        });
        s.post("profile/phone", r -> {
            JsonObject u = s.user(r);
            if (!r.str("old_phone").isEmpty() && !u.get("phone").getAsString().equals(r.str("old_phone"))) {
                throw new Fail(1, "原手机号不正确");
            }
            checkCode(s, r.need("new_phone"), r.str("new_code"));
            u.addProperty("phone", r.str("new_phone"));
            u.addProperty("is_virtual", 0);
            return null;
        });

        // Districts: a map from id to {id, name}.
        s.openGet("district/province", r -> districts(s, "0"));
        s.openGet("district/city/{id}", r -> districts(s, r.pathId));
        s.openGet("district/area/{id}", r -> districts(s, r.pathId));
    }

    /** Issues a session for the user, replacing the user's earlier ones, and answers the login fields the app reads. */
    static JsonObject login(StubServer s, Req r, JsonObject user) {
        for (Session earlier : s.sessions.values()) {
            earlier.signedInElsewhere |= earlier.userId.equals(user.get("id").getAsString());
        }
        r.session = s.newSession(user.get("id").getAsString());
        return loginData(user, r.session);
    }

    private static JsonObject loginData(JsonObject user, Session session) {
        JsonObject d = StubServer.pick(user, "total_login_times", "enter_school", "is_virtual",
                "school_level", "wx");
        // "cridits" is what this login earned, which the app toasts: a login earns nothing itself
        // (the login task's credits are claimed in the task list, task/get).
        d.addProperty("cridits", 0);
        d.addProperty("token", session.token);
        d.addProperty("user_id", user.get("id").getAsString());
        return d;
    }

    /** A third-party login (its "driver" type and openid) is bound to the account it signs in to or registers. */
    private static void bindThirdParty(JsonObject user, Req r) {
        if (!r.str("openid").isEmpty()) {
            for (String[] b : BINDS) {
                if (r.str("driver").equals(b[0] + "_app")) {
                    user.addProperty(b[1], 1);
                }
            }
        }
    }

    private static JsonObject userForPhone(StubServer s, String phone, String from) {
        JsonObject u = StubServer.find(s.list("users"), "phone", phone);
        if (u != null) {
            return u;
        }
        JsonArray users = s.list("users");
        // A new account: the same fields as the users in the data file, empty.
        String id = String.valueOf(StubServer.nextId(users));
        u = StubServer.of("id", id, "phone", phone, "password", "",
                "nick", "学员" + phone.substring(Math.max(0, phone.length() - 4)), "avatar", "", "email", "",
                "grade", String.valueOf(1000 + s.list("grades").get(0).getAsJsonObject().get("id").getAsInt()), "classes", "", "area_id", "",
                "school", "", "subjects", "", "class_id", "", "cridits", 0, "coins", 0, "total_login_times", 0,
                "enter_school", 0, "is_virtual", 0, "school_level", 0, "wx", 0, "vip_end", 0, "invite_code", "U" + id + phone.substring(Math.max(0, phone.length() - 4)),
                "inviteid", "", "user_from", from, "favorites", new JsonArray(), "bought_courses", new JsonArray(),
                "bought_packages", new JsonArray(), "study_plan", new JsonArray(),
                "cart", StubServer.of("chapters", new JsonArray(), "packages", new JsonArray()), "ai_module", null);
        users.add(u);
        return u;
    }

    private static Object sendCode(StubServer s, String phone, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.list("sms_codes").add(StubServer.of("phone", phone, "code", code, "type", type, "time", s.now()));
        System.out.println("stub server: SMS code for " + phone + " (" + type + "): " + code);
        return null;
    }

    static void checkCode(StubServer s, String phone, String code) {
        checkCode(s, phone, code, true);
    }

    /** The code must be the last one sent to the phone within 10 minutes; it is used up when consume is set. */
    static void checkCode(StubServer s, String phone, String code, boolean consume) {
        JsonArray codes = s.list("sms_codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone)) {
                if (c.get("code").getAsString().equals(code) && s.now() - c.get("time").getAsLong() < 600) {
                    if (consume) {
                        codes.remove(i);
                    }
                    return;
                }
                break;
            }
        }
        throw new Fail(1, "验证码错误");
    }

    /** Stores an uploaded file of the user and answers the address it is served at. */
    static String upload(StubServer s, Req r, String type, String name, byte[] data) {
        JsonArray ups = s.list("uploads");
        String id = String.valueOf(StubServer.nextId(ups));
        String ext = name != null && name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String file = id + "." + ext;
        ups.add(StubServer.of("id", id, "user_id", s.user(r).get("id").getAsString(), "type", type, "file", file,
                "mime", ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg",
                "data", java.util.Base64.getEncoder().encodeToString(data), "time", s.now()));
        return "http://" + (r.host.isEmpty() ? "api.example" : r.host) + "/uploads/" + file;
    }

    static JsonObject profile(StubServer s, Req r) {
        JsonObject u = s.user(r);
        JsonObject p = StubServer.pick(u, "nick", "avatar", "phone", "email", "grade", "classes", "class_id", "school",
                "area_id", "subjects", "cridits", "coins");
        p.addProperty("uid", u.get("id").getAsString());
        if (p.has("class_id") && p.get("class_id").getAsString().isEmpty()) {
            p.addProperty("class_id", "0"); // the profile tab reads "0" as "in no class"
        }
        p.addProperty("is_vip", StubServer.intOf(u, "vip_end") > s.now());
        p.addProperty("token", r.session.token);
        int unread = 0;
        for (JsonElement e : s.mine(r, "messages")) {
            if (StubServer.intOf(e.getAsJsonObject(), "status") == 0) {
                unread++;
            }
        }
        p.addProperty("unread", unread);
        int done = 0;
        int credits = 0;
        for (JsonElement e : s.list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (ShopRoutes.taskComplete(s, r, t)) {
                done++;
                credits += StubServer.intOf(t, "credits");
            }
        }
        p.add("task", StubServer.of("count", done, "credits", credits));
        return p;
    }

    private static JsonObject districts(StubServer s, String parent) {
        JsonObject out = new JsonObject();
        for (JsonElement e : StubServer.where(s.list("districts"), "parent", parent)) {
            JsonObject d = e.getAsJsonObject();
            out.add(d.get("id").getAsString(), StubServer.pick(d, "id", "name"));
        }
        return out;
    }
}
