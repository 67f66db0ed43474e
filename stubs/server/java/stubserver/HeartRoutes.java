/*
 * Stand-in for the app's server: the "heart" area (articles, meditation, FM, psychology
 * quizzes), the Ximalaya FM stand-in's routes, and small site calls (guide page, contact,
 * share, home dialog, app version).
 *
 * State: heart_articles, meditations, psychological, fm (tabs of album ids), fm_albums, fm_tracks (with play_count),
 * heart_banners, guide_page, index_dialog, site (contact, share texts, app version);
 * per user: share_logs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
            for (JsonElement e : s.list("fm_albums")) {
                JsonObject a = e.getAsJsonObject();
                albums.add(StubServer.of("album_id", a.get("id").getAsString(), "pic", a.get("cover")));
            }
            // Recommended FM: the most played tracks (the app fetches them by id from the Ximalaya stand-in).
            JsonArray tracks = new JsonArray();
            tracks.addAll(s.list("fm_tracks"));
            CourseRoutes.sortDesc(tracks, "play_count");
            JsonArray recommend = new JsonArray();
            for (JsonElement e : StubServer.page(tracks, 1, 4)) {
                JsonObject t = e.getAsJsonObject();
                recommend.add(StubServer.of("fm_id", t.get("id").getAsString(), "pic", t.get("cover"), "title", t.get("title")));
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
        // The stand-in CommonRequest (stubs/java) sends the open API's GETs to this host; the replies
        // are the open API's own JSON (no envelope), from the state lists "fm_albums" (id, title,
        // cover, intro) and "fm_tracks" (id, album_id, title, cover, duration, play_count, play_url).
        String xm = "api.ximalaya.example";
        // One page (page, count = page size) of an album's tracks, with the album's title and cover.
        s.hostGet(xm, "albums/browse", r -> {
            JsonObject a = s.byId("fm_albums", r.need("album_id"));
            JsonArray tracks = ximalayaTracks(s, a.get("id").getAsString(), "");
            return StubServer.json(StubServer.of("album_id", a.get("id").getAsLong(), "album_title", a.get("title"),
                    "cover_url_large", a.get("cover"), "total_count", tracks.size(), "current_page", r.num("page", 1),
                    "tracks", StubServer.page(tracks, r.num("page", 1), r.num("count", 20))));
        });
        s.hostGet(xm, "albums/get_batch", r -> StubServer.json(StubServer.of("albums", ximalayaAlbums(s, r.need("ids")))));
        s.hostGet(xm, "tracks/get_batch", r -> StubServer.json(StubServer.of("tracks", ximalayaTracks(s, "", r.need("ids")))));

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

    /** Albums by ids (comma separated, in their order; unknown ids are left out), as the open API gives them. */
    static JsonArray ximalayaAlbums(StubServer s, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject a = StubServer.find(s.list("fm_albums"), "id", id.trim());
            if (a != null) {
                long plays = 0;
                for (JsonElement t : StubServer.where(s.list("fm_tracks"), "album_id", a.get("id").getAsString())) {
                    plays += StubServer.intOf(t.getAsJsonObject(), "play_count");
                }
                out.add(StubServer.of("id", a.get("id").getAsLong(), "album_title", a.get("title"),
                        "cover_url_large", a.get("cover"), "play_count", plays));
            }
        }
        return out;
    }

    /** Tracks of one album, or by ids (comma separated, in their order; unknown ids are left out), as the open API gives them. */
    static JsonArray ximalayaTracks(StubServer s, String albumId, String ids) {
        JsonArray rows = new JsonArray();
        if (ids.isEmpty()) {
            rows = StubServer.where(s.list("fm_tracks"), "album_id", albumId);
        } else {
            for (String id : ids.split(",")) {
                JsonObject t = StubServer.find(s.list("fm_tracks"), "id", id.trim());
                if (t != null) {
                    rows.add(t);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject t = e.getAsJsonObject();
            out.add(StubServer.of("id", t.get("id").getAsLong(), "track_title", t.get("title"), "cover_url_small", t.get("cover"),
                    "cover_url_middle", t.get("cover"), "cover_url_large", t.get("cover"), "play_count", StubServer.intOf(t, "play_count"),
                    "duration", StubServer.intOf(t, "duration"), "play_url_64", t.get("play_url")));
        }
        return out;
    }
}
