/*
 * Stand-in for the app's server: the "heart" area (articles, meditation, FM, psychology
 * quizzes), the Ximalaya FM stand-in's routes, and small site calls (guide page, contact,
 * share, home dialog, app version).
 *
 * State: heart_articles, meditations, psychological, fm (tabs of album ids), fm_albums, fm_tracks,
 * heart_banners, guide_page, index_dialog, site (contact, share texts, app version);
 * per user: share_logs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Req;

final class HeartRoutes {

    static void register(StubServer s) {
        // The heart page: banners, newest articles by hits, meditations, FM picks and quizzes.
        s.openGet("mobile/heart/new", r -> {
            JsonArray articles = new JsonArray();
            for (JsonElement e : s.list("heart_articles")) {
                articles.add(e.getAsJsonObject().deepCopy());
            }
            CourseRoutes.sortDesc(articles, "hits");
            JsonArray albums = new JsonArray();
            JsonArray recommend = new JsonArray();
            for (JsonElement e : s.list("fm_albums")) {
                JsonObject a = e.getAsJsonObject();
                albums.add(StubServer.of("album_id", a.get("id").getAsString(), "pic", a.get("cover")));
                recommend.add(StubServer.of("fm_id", a.get("id").getAsString(), "pic", a.get("cover"), "title", a.get("title")));
            }
            JsonObject data = StubServer.of("banner", s.list("heart_banners"), "article", StubServer.page(articles, 1, 4),
                    "meditation", StubServer.page(s.list("meditations"), 1, 4),
                    "fm", StubServer.of("album", albums, "recommend", recommend),
                    "psychological", StubServer.of("list", s.list("psychological"), "more", s.obj("site").get("psychological_more")));
            return CourseRoutes.rawData(data);
        });
        s.openGet("mobile/heart/articles", r -> {
            JsonArray all = s.list("heart_articles");
            return CourseRoutes.rawData(StubServer.of("total", all.size(), "current_page", r.num("page_num", 1),
                    "data", r.page(all, 10)));
        });
        s.openPost("mobile/heart/hits", r -> CourseRoutes.hit(s.byId("heart_articles", r.need("id"))));
        // FM tabs: each names the albums it shows (their ids go to the Ximalaya stand-in).
        s.openGet("mobile/heart/fm_detail", r -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement e : s.list("fm")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray albums = new JsonArray();
                for (JsonElement id : t.getAsJsonArray("album_ids")) {
                    JsonObject a = s.byId("fm_albums", id.getAsString());
                    albums.add(StubServer.of("album_id", a.get("id").getAsString(), "title", a.get("title"), "pic", a.get("cover")));
                }
                tabs.add(StubServer.of("title", t.get("title"), "album", albums));
            }
            return CourseRoutes.rawData(tabs);
        });
        s.openGet("mobile/default/meditation", r -> CourseRoutes.rawData(s.list("meditations")));
        // Opening a meditation counts a listen.
        s.openGet("mobile/default/meditation_info", r -> {
            JsonObject m = s.byId("meditations", r.need("id"));
            m.addProperty("count", StubServer.intOf(m, "count") + 1);
            return CourseRoutes.rawData(m);
        });

        // ---- Ximalaya FM stand-in ----
        // XIMALAYA ROUTES: the stand-in CommonRequest (stubs/java) fetches albums and tracks over
        // HTTP from paths it chooses; the main session wires those paths here. The data is in
        // the state lists "fm_albums" (id, title, cover, intro) and "fm_tracks" (id, album_id,
        // title, cover, duration, play_url); ximalayaAlbums / ximalayaTracks below read them.

        // ---- site ----
        s.openGet("mobile/home/guidePage", r -> StubServer.of("page", s.obj("guide_page")));
        s.openGet("mobile/home/indexDialog", r -> StubServer.of("dialog", s.obj("index_dialog")));
        s.openGet("mobile/index/get_contact", r -> s.obj("site").get("contact"));
        // Sharing: the invite code and the users who registered with it.
        s.get("mobile/index/app_share", r -> {
            JsonObject u = s.user(r);
            JsonObject share = s.obj("site").getAsJsonObject("share").deepCopy();
            String code = u.get("invite_code").getAsString();
            JsonArray invited = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("users"), "inviteid", code)) {
                invited.add(StubServer.pick(e.getAsJsonObject(), "nick", "avatar"));
            }
            share.addProperty("inviteid", code);
            share.addProperty("link", share.get("link").getAsString() + "?invite_code=" + code + "&user_device=4");
            share.add("list", invited);
            return share;
        });
        s.post("mobile/index/share_log", r -> {
            s.list("share_logs").add(StubServer.of("user_id", s.user(r).get("id").getAsString(), "action", r.str("action"),
                    "share_type", r.num("share_type", 0), "time", s.now()));
            return null;
        });
    }

    /** Albums by ids (comma separated; empty = all), for the Ximalaya stand-in's routes. */
    static JsonArray ximalayaAlbums(StubServer s, Req r, String ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("fm_albums")) {
            JsonObject a = e.getAsJsonObject();
            if (ids.isEmpty() || ("," + ids + ",").contains("," + a.get("id").getAsString() + ",")) {
                out.add(a);
            }
        }
        return out;
    }

    /** Tracks of one album, or by ids (comma separated), for the Ximalaya stand-in's routes. */
    static JsonArray ximalayaTracks(StubServer s, String albumId, String ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("fm_tracks")) {
            JsonObject t = e.getAsJsonObject();
            if ((albumId.isEmpty() || albumId.equals(t.get("album_id").getAsString()))
                    && (ids.isEmpty() || ("," + ids + ",").contains("," + t.get("id").getAsString() + ","))) {
                out.add(t);
            }
        }
        return out;
    }
}
