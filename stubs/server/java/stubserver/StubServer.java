/*
 * Stand-in for the app's server, which is not available. A small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers the calls the app makes, in the app's envelope
 * {"code":0,"msg":"","data":...,"time":<unix secs>,"csrf_token":"..."}.
 *
 * Its state is read at start from the data file stubs/server/data/state.json (or the file named
 * by -Dstubserver.data); writes change the in-memory state for that run only.
 * The app reaches it through the JVM proxy settings (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT): requests arrive in absolute form (GET http://api.example/... HTTP/1.1)
 * and are answered by path, whatever the host. Leading path segments the server does not know
 * (a base path such as /api/v1/) are skipped, and repeated slashes are collapsed. Hosts of SDK stand-ins
 * (see hostGet) have routes of their own, matched by path prefix, whose replies use HTTP statuses.
 *
 * Start: java -cp <classes>:gson-2.8.9.jar stubserver.StubServer [port]   (default 8099)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer {

    /** A route's work: gets the request, returns the envelope's data (or a {@link Raw} reply). */
    public interface Handler {
        Object handle(Req r);
    }

    /** An error answer: the envelope with this code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as it is, outside the envelope, with its HTTP status and headers (name, value, ...). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;
        final String[] headers;

        public Raw(String type, byte[] body) {
            this(200, type, body);
        }

        public Raw(int status, String type, byte[] body, String... headers) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.headers = headers;
        }
    }

    static class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A signed-in session: the user, when the token was issued, and its csrf token. */
    static class Session {
        final String token;
        final String userId;
        final long issued;
        String csrf;
        /** Set once token/refresh replaced this session; the old token then only leads to the new one. */
        Session replacedBy;
        /** Set once the user logged in again (another device): the token then only answers 40011. */
        boolean signedInElsewhere;

        Session(String token, String userId, long issued, String csrf) {
            this.token = token;
            this.userId = userId;
            this.issued = issued;
            this.csrf = csrf;
        }
    }

    // Token codes, as callback/HttpCallback handles them.
    static final int LOGIN_AGAIN = 40000;      // too old to refresh: log in again with the token
    static final int NOT_LOGGED_IN = 40003;    // no token on a call that needs one
    static final int UNKNOWN_TOKEN = 40004;    // a token this server never issued (or revoked)
    static final int TOKEN_STALE = 40005;      // past its lifetime: token/refresh
    static final int CSRF_BAD = 40009;         // POST with a missing or old csrf token: token/csrf
    static final int SIGNED_IN_ELSEWHERE = 40011; // the user logged in again since: log in anew

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject state;
    final Map<String, Route> routes = new HashMap<>();
    /** Hosts with routes of their own (SDK stand-ins' servers). */
    final Set<String> hosts = new HashSet<>();
    final Map<String, Session> sessions = new HashMap<>();
    final List<String> anonymousCsrf = new ArrayList<>();
    /** Seconds a token lives before it must be refreshed, and before it can only be used to log in again. */
    long tokenLifetime = Long.getLong("stubserver.tokenLifetime", 7200L);
    long refreshLifetime = Long.getLong("stubserver.refreshLifetime", 7 * 24 * 3600L);
    private long clockOffset;
    private HttpServer http;

    StubServer(JsonObject state) {
        this.state = state;
        AccountRoutes.register(this);
        CourseRoutes.register(this);
        ExerciseRoutes.register(this);
        ShopRoutes.register(this);
        MessageRoutes.register(this);
        HeartRoutes.register(this);
        PolyvRoutes.register(this);
    }

    /** Starts a server on the port (0 = a free port) with the state read from the data file. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(loadState());
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::serve);
            // One thread: calls are answered one at a time, so the state needs no locking.
            s.http.setExecutor(Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Moves this server's clock on, so that tests can make tokens stale. */
    public void advanceClock(long seconds) {
        clockOffset += seconds;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        StubServer s = start(port);
        System.out.println("stub server listening on 127.0.0.1:" + s.port()
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    static JsonObject loadState() throws IOException {
        String named = System.getProperty("stubserver.data");
        File f = named != null ? new File(named) : new File("stubs/server/data/state.json");
        if (!f.exists() && named == null) {
            f = new File("data/state.json");
        }
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    // ---- route table ----

    /** A call that needs a signed-in user. The path may end in "{id}" (one segment, read by r.pathId). */
    void get(String path, Handler h) {
        routes.put("GET " + path, new Route(true, h));
    }

    void post(String path, Handler h) {
        routes.put("POST " + path, new Route(true, h));
    }

    /** A call that is answered without a token (a token, when given and valid, is still read). */
    void openGet(String path, Handler h) {
        routes.put("GET " + path, new Route(false, h));
    }

    void openPost(String path, Handler h) {
        routes.put("POST " + path, new Route(false, h));
    }

    /**
     * A call to one host only (an SDK stand-in's server), answered without a token. Its path is a
     * prefix: the longest registered one wins and the rest of the path goes to r.pathId. A Fail
     * answers with its code as the HTTP status.
     */
    void hostGet(String host, String path, Handler h) {
        hosts.add(host);
        routes.put("GET " + host + "/" + path, new Route(false, h));
    }

    void hostPost(String host, String path, Handler h) {
        hosts.add(host);
        routes.put("POST " + host + "/" + path, new Route(false, h));
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        boolean sdk = false;
        try {
            Req r = new Req(this, ex);
            Object result;
            Session session = null;
            try {
                String[] segs = r.path.isEmpty() ? new String[0] : r.path.split("/");
                Route route = null;
                sdk = hosts.contains(r.host);
                // An SDK host's routes: longest known prefix of the path.
                for (int i = segs.length; sdk && i >= 0 && route == null; i--) {
                    route = routes.get(r.method + " " + r.host + "/" + String.join("/", java.util.Arrays.copyOfRange(segs, 0, i)));
                    r.pathId = String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length));
                }
                // Longest known suffix of the path wins: a base path in front is skipped.
                for (int i = 0; !sdk && i < segs.length && route == null; i++) {
                    String p = String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length));
                    route = routes.get(r.method + " " + p);
                    if (route == null && segs.length - i > 1) {
                        String parent = String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length - 1));
                        route = routes.get(r.method + " " + parent + "/{id}");
                        if (route != null) {
                            r.pathId = segs[segs.length - 1];
                        }
                    }
                }
                if (route == null) {
                    send(ex, 404, type, envelope(404, "no such call: " + r.method + " /" + r.path, JsonNull.INSTANCE, null));
                    return;
                }
                session = checkToken(r, route.auth);
                r.session = session;
                result = route.handler.handle(r);
                session = r.session;
            } catch (Fail f) {
                send(ex, !sdk ? 200 : f.code >= 400 && f.code < 600 ? f.code : 400, type,
                        envelope(f.code, f.getMessage(), JsonNull.INSTANCE, session));
                return;
            }
            int status = 200;
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                for (int i = 0; i < raw.headers.length; i += 2) {
                    ex.getResponseHeaders().set(raw.headers[i], raw.headers[i + 1]);
                }
                status = raw.status;
                type = raw.type;
                out = raw.body;
            } else {
                JsonElement data = result == null ? JsonNull.INSTANCE
                        : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
                out = envelope(0, "", data, session);
            }
            send(ex, status, type, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, type, envelope(500, String.valueOf(e), JsonNull.INSTANCE, null));
        }
    }

    private byte[] envelope(int code, String msg, JsonElement data, Session session) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        o.addProperty("time", now());
        o.addProperty("csrf_token", session != null ? session.csrf : "");
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- tokens ----

    /**
     * Reads the token (query or form "token"). A call that needs a user gets 40003 without a
     * token, 40004 for one this server does not know, 40005 once the token has outlived its
     * lifetime and 40000 once it is too old even to refresh; a POST also needs the session's
     * current csrf token (40009).
     */
    Session checkToken(Req r, boolean auth) {
        String token = r.str("token");
        Session s = token.isEmpty() ? null : sessions.get(token);
        if (!auth) {
            return s != null && !s.signedInElsewhere && now() - s.issued < tokenLifetime ? s : null;
        }
        if (token.isEmpty()) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        if (s == null) {
            throw new Fail(UNKNOWN_TOKEN, "登录已失效，请重新登录");
        }
        if (s.signedInElsewhere) {
            throw new Fail(SIGNED_IN_ELSEWHERE, "您的账号已在其他设备登录");
        }
        long age = now() - s.issued;
        if (s.replacedBy != null) {
            throw new Fail(TOKEN_STALE, "token已过期");
        }
        if (age >= refreshLifetime) {
            throw new Fail(LOGIN_AGAIN, "登录已过期");
        }
        if (age >= tokenLifetime) {
            throw new Fail(TOKEN_STALE, "token已过期");
        }
        if (r.method.equals("POST") && !s.csrf.equals(r.str("csrf_token"))) {
            throw new Fail(CSRF_BAD, "csrf_token无效");
        }
        return s;
    }

    Session newSession(String userId) {
        Session s = new Session(randomHex(), userId, now(), randomHex());
        sessions.put(s.token, s);
        return s;
    }

    static String randomHex() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- state helpers ----

    JsonArray list(String name) {
        JsonElement e = state.get(name);
        if (e == null) {
            JsonArray a = new JsonArray();
            state.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    JsonObject obj(String name) {
        return state.getAsJsonObject(name);
    }

    /** The item of the list whose field "id" (or the named key) equals the value, or null. */
    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String listName, String id) {
        JsonObject o = find(list(listName), "id", id);
        if (o == null) {
            throw new Fail(404, "记录不存在");
        }
        return o;
    }

    static JsonArray where(JsonArray a, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || value.isEmpty()
                    || (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The next free numeric id of a list. */
    static int nextId(JsonArray a) {
        int max = 0;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                try {
                    max = Math.max(max, o.get("id").getAsInt());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return max + 1;
    }

    /** One page (1-based) of a list. */
    static JsonArray page(JsonArray a, int page, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
        for (int i = from; i < a.size() && i < from + pageSize; i++) {
            out.add(a.get(i));
        }
        return out;
    }

    /** A copy of an object keeping only the named fields. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k));
            }
        }
        return out;
    }

    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    /** The signed-in user's record in "users". */
    JsonObject user(Req r) {
        if (r.session == null) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        return byId("users", r.session.userId);
    }

    /** Rows of a list that belong to the signed-in user (field "user_id"). */
    JsonArray mine(Req r, String listName) {
        return where(list(listName), "user_id", user(r).get("id").getAsString());
    }

    /** A JSON reply outside the envelope (an SDK's own format). */
    static Raw json(JsonElement e) {
        return new Raw("application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String strOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The last SMS code this server issued to the phone and that is not used up yet, or null. */
    public String lastSmsCode(String phone) {
        JsonArray codes = list("sms_codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone)) {
                return c.get("code").getAsString();
            }
        }
        return null;
    }

    // ---- requests ----

    /** One request: method, normalised path, and query plus form parameters. */
    public static class Req {
        final StubServer server;
        final String method;
        final String path;
        /** The host asked for (Host header, else the absolute request URI's), without the port. */
        final String host;
        final Headers headers;
        final Map<String, String> params = new LinkedHashMap<>();
        /** Files of a multipart body: part name to its file name and bytes. */
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String pathId;
        Session session;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath();
            this.path = p == null ? "" : p.replaceAll("/+", "/").replaceAll("^/|/$", "");
            this.headers = ex.getRequestHeaders();
            String h = headers.getFirst("Host");
            h = h != null ? h : ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost() : "";
            this.host = h.replaceAll(":\\d+$", "").toLowerCase();
            parse(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            } else if (ct != null && ct.startsWith("multipart/form-data") && ct.contains("boundary=")) {
                parseMultipart(readAll(ex.getRequestBody()), ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        /** Text parts go to the parameters, parts with a file name to files. */
        private void parseMultipart(byte[] body, String boundary) {
            // ISO-8859-1 keeps one char per byte, so the file bytes come back unchanged.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4).replaceAll("\r\n$", "");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) {
                    continue;
                }
                if (file.find()) {
                    fileNames.put(name.group(1), file.group(1));
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                } else if (!params.containsKey(name.group(1))) {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private void parse(String q) throws UnsupportedEncodingException {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").trim();
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // A key sent twice (the token both as a parameter and by the interceptor) keeps its first non-empty value.
                if (!params.containsKey(k) || params.get(k).isEmpty()) {
                    params.put(k, v);
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bo.write(buf, 0, n);
            }
            return bo.toByteArray();
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** A required parameter: a missing one answers code 1 with a message. */
        public String need(String name) {
            String v = str(name);
            if (v.isEmpty()) {
                throw new Fail(1, "缺少参数 " + name);
            }
            return v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The page of a list the query asks for: page (or page_num) and page_size. */
        public JsonArray page(JsonArray a, int defaultSize) {
            int p = num("page", num("page_num", 1));
            return StubServer.page(a, p, num("page_size", defaultSize));
        }
    }
}
