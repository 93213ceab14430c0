// Stands in for the app's own REST backend (the server behind the Retrofit interfaces in app/api):
// HTTP plumbing, the {status, message, error, payload} envelope, x-authorization tokens, media files,
// test hooks, and main(). The routes themselves live in Accounts, Catalogue, Billing and Messaging.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public class BackendServer {
    static final Gson GSON = new Gson();
    private static final Gson OUT = new GsonBuilder().serializeNulls().create();
    /** Returned by a route to answer HTTP 204 with no body (empty page, nothing to show). */
    static final Object NO_CONTENT = new Object();

    interface Route { Object handle(Req r) throws Exception; }

    /** A non-200 answer: HTTP code, message, optional payload. */
    static final class Fail extends RuntimeException {
        final int code; final JsonElement payload;
        Fail(int code, String message) { this(code, message, null); }
        Fail(int code, String message, JsonElement payload) { super(message); this.code = code; this.payload = payload; }
    }

    /** A 200 answer whose body status differs from 200 (e.g. 2040 "code e-mailed"). */
    static final class Reply {
        final int status; final String message; final Object payload;
        Reply(int status, String message, Object payload) { this.status = status; this.message = message; this.payload = payload; }
    }

    private final int requestedPort;
    private HttpServer http;
    private ExecutorService pool;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Boolean> guestOk = new HashMap<>();
    final Path dir;
    final JsonObject data;
    final Accounts accounts;
    final Catalogue catalogue;
    final Billing billing;
    final Messaging messaging;

    public BackendServer(int port) {
        this.requestedPort = port;
        this.dir = findDir();
        try { this.data = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        accounts = new Accounts(this);
        catalogue = new Catalogue(this);
        billing = new Billing(this);
        messaging = new Messaging(this);
    }

    /** stubs/server, found from -Dbackend.dir, the working directory, or this class's location. */
    private static Path findDir() {
        String prop = System.getProperty("backend.dir");
        if (prop != null) return Paths.get(prop);
        List<Path> tries = new ArrayList<>();
        tries.add(Paths.get("stubs", "server"));
        try {
            Path p = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; p != null; p = p.getParent()) tries.add(p.resolve("stubs").resolve("server"));
        } catch (Exception ignored) { }
        for (Path p : tries) if (Files.isRegularFile(p.resolve("data.json"))) return p.toAbsolutePath();
        throw new IllegalStateException("stubs/server/data.json not found; set -Dbackend.dir");
    }

    void route(String method, String path, boolean guest, Route r) {
        routes.put(method + " " + path, r);
        guestOk.put(method + " " + path, guest);
    }

    public synchronized void start() {
        try { http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        log("listening on " + getBaseUrl());
    }

    public synchronized void stop() {
        if (http != null) { http.stop(0); pool.shutdownNow(); http = null; }
    }

    /** e.g. http://127.0.0.1:8080/ (ends in "/", as Retrofit needs). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + (http != null ? http.getAddress().getPort() : requestedPort) + "/";
    }

    String media(String name) {
        if (name == null || name.isEmpty()) return null;
        return name.startsWith("http") ? name : getBaseUrl() + "media/" + name;
    }

    static void log(String s) { System.out.println("[backend] " + s); }

    // ---- test hooks (plain Java calls) ----

    /** The billing service approves charges for this user and program (and settles a pending declined order). */
    public synchronized void markPaid(String email, int programId) { billing.markPaid(email, programId); }

    /** The billing service approves the member's purchase of this package (data.json "packages"): it is subscribed, renewing. */
    public synchronized void markPackagePaid(String email, int packageId) { billing.markPackagePaid(email, packageId); }

    /** The billing service settles this order as paid; its program becomes subscribed. */
    public synchronized void markOrderPaid(String orderId) { billing.markOrderPaid(orderId); }

    /** The feedback type id the member gave this workout of the program (saveWorkoutFeedback or the offline sync), or null. */
    public synchronized Long workoutFeedback(String email, int programId, int workoutScheduleId) {
        Catalogue.Sub sub = accounts.byEmail(email).subs.get(programId);
        return sub == null ? null : sub.feedback.get(workoutScheduleId);
    }

    /** What the member's discards and exercise reports of the program recorded, oldest first ("workout 11 discarded: [...]"). */
    public synchronized List<String> programNotes(String email, int programId) {
        Catalogue.Sub sub = accounts.byEmail(email).subs.get(programId);
        return sub == null ? List.of() : new ArrayList<>(sub.notes);
    }

    /** Last one-time code e-mailed to this address (also printed to the log), or null. */
    public synchronized String lastCode(String email) { return accounts.lastCode(email); }

    /** Last temporary password set by forgotPassword for this address (also printed to the log), or null. */
    public synchronized String lastResetPassword(String email) { return accounts.lastResetPassword(email); }

    /** The instructor writes to the member in an existing conversation (unread on the member's side). */
    public synchronized void instructorReply(long conversationId, String text) { messaging.instructorReply(conversationId, text); }

    /** The service's admin (data.json "admin") writes to the member: a conversation the member can only receive. */
    public synchronized long adminMessage(String email, String text) { return messaging.adminMessage(email, text); }

    // ---- request plumbing ----

    final class Req {
        final String method, path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange ex;
        final byte[] body;
        Accounts.User user;
        private JsonElement json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            this.body = ex.getRequestBody().readAllBytes();
        }

        String q(String k) { List<String> l = query.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        String q(String k, String def) { String v = q(k); return v == null ? def : v; }
        long ql(String k, long def) {
            String v = q(k);
            try { return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail(400, "Bad " + k); }
        }
        int qi(String k, int def) { return (int) ql(k, def); }
        boolean qb(String k) { return Boolean.parseBoolean(q(k)); }
        List<Long> qlist(String k) {
            List<Long> out = new ArrayList<>();
            for (String v : query.getOrDefault(k, List.of())) for (String p : v.split(",")) if (!p.isBlank()) out.add(Long.parseLong(p.trim()));
            return out;
        }
        JsonObject b() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                try { json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s); } catch (Exception e) { throw new Fail(400, "Malformed JSON body"); }
            }
            if (!json.isJsonObject()) throw new Fail(400, "Expected a JSON object");
            return json.getAsJsonObject();
        }
        String bs(String k) { JsonElement e = b().get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        long bl(String k, long def) { JsonElement e = b().get(k); return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsLong(); }
        boolean bb(String k) { JsonElement e = b().get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }
        JsonArray ba(String k) { JsonElement e = b().get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
        /** The signed-in user; 401 (app: "Session Expired") without a valid token. */
        Accounts.User me() { if (user == null) throw new Fail(401, "Session Expired. Please login again"); return user; }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.method.equals("GET") && (r.path.startsWith("/media/") || r.path.startsWith("/uploads/"))) { serveFile(ex, r.path); return; }
            String key = r.method + " " + r.path;
            Route route = routes.get(key);
            if (route == null) { send(ex, 404, envelope(404, "No route " + key, "Not Found", null)); log(key + " -> 404"); return; }
            String token = r.header("x-authorization");
            Object out;
            synchronized (this) { // one request at a time: the state is plain collections
                r.user = token == null || token.isBlank() ? null : accounts.byToken(token.trim());
                // No token or an unknown one (an expired session, 401) is a guest; guests may browse the guest routes only.
                if (r.user == null && !guestOk.get(key)) throw new Fail(401, token == null ? "Please login" : "Session Expired. Please login again");
                out = route.handle(r);
            }
            if (out == NO_CONTENT) {
                ex.sendResponseHeaders(204, -1); ex.close(); log(key + " -> 204"); return;
            }
            JsonObject env = out instanceof Reply ? envelope(((Reply) out).status, ((Reply) out).message, null, ((Reply) out).payload)
                    : envelope(200, "Success", null, out);
            send(ex, 200, env);
            log(key + " -> 200" + (out instanceof Reply ? " status " + ((Reply) out).status : ""));
        } catch (Fail f) {
            send(ex, f.code, envelope(f.code, f.getMessage(), f.getMessage(), f.payload));
            log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + f.code + " " + f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "Internal server error", String.valueOf(e), null));
        }
    }

    private JsonObject envelope(int status, String message, String error, Object payload) {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("message", message);
        env.add("error", error == null ? JsonNull.INSTANCE : GSON.toJsonTree(error));
        env.add("payload", payload == null ? JsonNull.INSTANCE : payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload));
        return env;
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] b = OUT.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes; String type;
        if (path.startsWith("/uploads/")) {
            Accounts.Image img = accounts.images.get(Integer.parseInt(path.substring(9).replaceAll("\\D.*", "")));
            bytes = img == null ? null : img.bytes; type = img == null ? null : img.type;
        } else {
            Path f = dir.resolve("media").resolve(Paths.get(path.substring(7)).getFileName().toString());
            bytes = Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
            String n = f.toString();
            type = n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".mp3") ? "audio/mpeg" : n.endsWith(".html") ? "text/html" : "application/octet-stream";
        }
        if (bytes == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // ---- small JSON helpers for the route classes ----

    /** {k1: v1, k2: v2, ...}; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i));
        return a;
    }

    static List<JsonObject> list(JsonObject data, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The data.json list under key, each entry renamed by "out=in" pairs ("out=@in" makes a media URL). */
    JsonArray rows(String key, String... map) {
        JsonArray out = new JsonArray();
        for (JsonObject x : list(data, key)) {
            JsonObject row = new JsonObject();
            for (String m : map) {
                String[] kv = m.split("=");
                JsonElement v = x.get(kv[1].replace("@", ""));
                if (v != null) row.add(kv[0], kv[1].startsWith("@") ? GSON.toJsonTree(media(v.getAsString())) : v);
            }
            out.add(row);
        }
        return out;
    }

    static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
    static int i(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }
    static boolean bool(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean(); }

    /** {key: [page pageNo of size pageSize]}, or NO_CONTENT (HTTP 204) when that page is empty. */
    static Object paged(Req r, String key, List<JsonObject> all, int size) {
        List<JsonObject> pg = page(all, r.qi("pageNo", 1), r.qi("pageSize", size));
        return pg == null ? NO_CONTENT : o(key, arr(pg));
    }

    /** Page pageNo (1-based) of size pageSize, or null when the page is empty (routes answer 204). */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * Math.max(pageSize, 1));
        if (from >= all.size()) return null;
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(pageSize, 1))));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = new BackendServer(port);
        s.start();
        System.out.println(s.getBaseUrl());
        Thread.currentThread().join();
    }
}
