/*
 * STAND-IN for the app's REST server and app-version server: neither can be reached here, so this one
 * small server answers both, from its own in-memory state seeded from stubs/server-data/seed.json.
 *
 * Written from the app's callers (app/di/network/ApiService.kt, app/data/local/ApiRepository.kt,
 * app/utils/VersionCheckTask.kt and the request/response classes they name), not from any real server.
 * - REST calls live under baseUrl() = https://127.0.0.1:PORT/api/ (the 28 ApiService endpoints).
 * - Replies use the shapes the app parses: NetworkWrapper {success,status,message,data,timestamp,error},
 *   UserResponse (log-in) and OTPResponse (OTP and forgot-password calls, which the app reads as a body,
 *   so their failures come back as HTTP 200 with success=false).
 * - Calls that take a `token` header answer 401 without a live session.
 * - List calls with a `timestamp` header (epoch seconds, 0 = all) return only rows changed at or after it;
 *   every reply's `timestamp` is the server's current epoch second.
 * - send-otp cannot send an SMS: the 4-digit code is written to the log (stdout) and kept for lastOtp().
 * - upload-image/s3-upload hands out a URL on this server (/uploads/KEY/NAME) that a PUT then fills.
 * - versionUrl() answers GET/POST with the plain version string "a.b.c" from the seed ("app_version").
 * Only the JDK's com.sun.net.httpserver and Gson are used; it binds to 127.0.0.1 only.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.*;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every request runs under the server's own lock: route picks a handler by method and path, auth
 * resolves the token header through sessions to a users row, and handlers read and change
 * in-memory tables of Row objects whose ts drives the since filter in list. Checks deep in a
 * handler throw Fail carrying a finished Reply, which handle sends like any other reply; any other
 * exception becomes a 500. reset reloads the seed and clears sessions, pending codes, reset tokens
 * and uploads, and the test accessors read codes, uploads and rows under that same lock.
 */
public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern MOBILE = Pattern.compile("^[6-9][0-9]{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String SEED = "stubs/server-data/seed.json";
    private static final String TLS_KEY = "stubs/server-data/stub-tls.p12";
    private static final List<String> TABLES = List.of("users", "academy_types", "consultant_types",
            "educational_qualifications", "academies", "courses", "course_academy_mappers", "course_eligibilities",
            "incentives", "leads", "payment_history", "notifications");
    private static final long OTP_TTL_SECONDS = 600;
    private static final int OTP_MAX_TRIES = 5;

    /** One stored record plus the epoch second it last changed (used by the timestamp filter). */
    private static final class Row {
        long ts; final JsonObject o;
        Row(long ts, JsonObject o) { this.ts = ts; this.o = o; }
    }
    private record Otp(String code, long expires, int[] tries) {}
    private record Upload(String userId, String mimeType, String name, byte[][] content) {}
    private record Reply(int code, String type, byte[] body) {}
    /** Thrown by checks deep in a handler; carries the finished error reply. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;
        Fail(Reply reply) { super(null, null, false, false); this.reply = reply; }
    }

    private final HttpsServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();     // token -> user id
    private final Map<String, Otp> otps = new HashMap<>();            // mobile|MODULE -> pending code
    private final Map<String, String> lastOtp = new HashMap<>();      // mobile -> last code sent
    private final Map<String, String> resetTokens = new HashMap<>();  // password_reset_token -> user id
    private final Map<String, Upload> uploads = new HashMap<>();      // upload key -> upload
    private String appVersion;

    private StubServer(int port) throws IOException {
        reset();
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "https://127.0.0.1:" + port() + "/api/"; }
    public String versionUrl() { return "https://127.0.0.1:" + port() + "/index.php?r=versions/get-version&app_id=smart_academy"; }
    public void stop() { http.stop(0); }

    // ---- accessors for tests ----
    /** The last OTP sent to this mobile (any module), or null. */
    public synchronized String lastOtp(String mobile) { return lastOtp.get(mobile); }
    /** The bytes a PUT stored at this upload URL (or /uploads/... path), or null. */
    public synchronized byte[] uploadedFile(String url) {
        Upload u = uploads.get(uploadKey(url));
        return u == null ? null : u.content()[0];
    }
    public synchronized String appVersion() { return appVersion; }
    public synchronized void setAppVersion(String version) { appVersion = version; }
    /** A copy of a table's current rows: users, leads, notifications, academies, courses, incentives, ... */
    public synchronized JsonArray rows(String table) {
        JsonArray a = new JsonArray();
        tables.getOrDefault(table, List.of()).forEach(r -> a.add(r.o.deepCopy()));
        return a;
    }
    /** Drops all sessions, codes and uploads and reloads the seed. */
    public synchronized void reset() {
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        long start = now();
        tables.clear(); sessions.clear(); otps.clear(); lastOtp.clear(); resetTokens.clear(); uploads.clear();
        appVersion = seed.get("app_version").getAsString();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<Row> rows = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                rows.add(new Row(parseTime(o.has("updated_at") ? str(o, "updated_at") : str(o, "created_at"), start), o));
            }
            tables.put(e.getKey(), rows);
        }
        for (String t : TABLES) tables.putIfAbsent(t, new ArrayList<>());
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("REST base URL:      " + s.baseUrl());
        System.out.println("App-version URL:    " + s.versionUrl());
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) {
        Reply r;
        try {
            synchronized (this) { r = route(ex); }
        } catch (Fail f) {
            r = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            r = wrap(500, false, "Internal error: " + e, null, null);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.code());
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", r.type());
            ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
            if (r.body().length > 0) ex.getResponseBody().write(r.body());
        } catch (IOException e) {
            log("reply failed: " + e);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        if (path.startsWith("/uploads/")) return uploadFile(ex, method, path);
        if (path.equals("/index.php")) {
            if (!String.valueOf(ex.getRequestURI().getQuery()).contains("r=versions/get-version")) throw notFound(path);
            ex.getRequestBody().readAllBytes();
            return new Reply(200, "text/plain; charset=utf-8", appVersion.getBytes(StandardCharsets.UTF_8));
        }
        if (!path.startsWith("/api/")) throw notFound(path);
        String call = method + " " + path.substring(5);
        switch (call) {
            // -- accounts and sessions --
            case "POST user/login": return login(body(ex));
            case "POST user/logout": auth(ex); sessions.remove(ex.getRequestHeaders().getFirst("token"));
                return wrap(200, true, "Logged out successfully", null, null);
            case "POST user/sign-up": { // the mobilizer whose code the sign-up carries becomes its parent
                JsonObject req = body(ex);
                String code = str(obj(req, "UserProfile"), "reference_code");
                return createUser(req, tables.get("users").stream().filter(r -> "5".equals(str(r.o, "user_levels_id"))
                        && !blank(code) && code.equals(str(r.o, "reference_code"))).map(r -> str(r.o, "id")).findFirst().orElse(null));
            }
            case "POST user/add-consultant": {
                JsonObject me = auth(ex);
                if (!"5".equals(str(me, "user_levels_id"))) throw new Fail(wrap(403, false, "Only mobilizers can add consultants", null, null));
                return createUser(body(ex), str(me, "id"));
            }
            case "GET user/get-details": return wrap(200, true, "OK", details(auth(ex)), null);
            case "POST user/update-profile": return updateProfile(auth(ex), body(ex));
            case "POST user/change-password": return changePassword(auth(ex), body(ex));
            case "POST sms/send-otp": return sendOtp(body(ex));
            case "POST sms/verify-otp": return verifyOtp(body(ex));
            case "POST user/forgot-password": return forgotPassword(body(ex));
            // -- reference lists --
            case "GET academy/list": return list("academies", 0, r -> true, Function.identity());
            case "GET consultant-type/list": return list("consultant_types", since(ex), r -> true, Function.identity());
            case "GET academy-type/list": auth(ex); return list("academy_types", since(ex), r -> true, Function.identity());
            case "GET educational-qualification/list": auth(ex); return list("educational_qualifications", since(ex), r -> true, Function.identity());
            case "GET course/list": auth(ex); return list("courses", since(ex), r -> true, Function.identity());
            case "GET course-academy-mapper/list": auth(ex); return list("course_academy_mappers", since(ex), r -> true, Function.identity());
            case "GET course-eligibility-mapper/list": auth(ex); return list("course_eligibilities", since(ex), r -> true, Function.identity());
            case "GET incentive/list": auth(ex); return list("incentives", since(ex), r -> true, Function.identity());
            // -- the caller's own rows --
            case "GET user/consultant-list": { String me = str(auth(ex), "id");
                return list("users", since(ex), u -> me.equals(str(u, "parent_id")), StubServer::consultant); }
            case "GET lead/list": { JsonObject me = auth(ex);
                return list("leads", since(ex), l -> visibleTo(me, str(l, "user_id")), Function.identity()); }
            case "GET consultant-payment-history/list": { JsonObject me = auth(ex);
                return list("payment_history", since(ex), p -> visibleTo(me, str(p, "consultant_id")), Function.identity()); }
            case "GET notifications/list": { String me = str(auth(ex), "id");
                return list("notifications", since(ex), n -> me.equals(str(n, "user_id")), Function.identity()); }
            case "POST notifications/status-update": return readStatus(auth(ex), bodyElement(ex));
            case "POST lead/check-duplicate-lead": auth(ex); return checkDuplicate(body(ex));
            case "POST lead/create": return createLead(auth(ex), body(ex));
            case "POST upload-image/s3-upload": return uploadImage(ex, auth(ex));
            default: throw notFound(path);
        }
    }

    // ---- accounts ----
    private Reply login(JsonObject req) {
        String name = str(req, "username"), password = str(req, "password");
        Row row = findUser(name);
        if (row == null || password == null || !password.equals(str(row.o, "password")) || !"1".equals(str(row.o, "status"))) {
            JsonObject o = status(false, 401, "Incorrect username or password.");
            o.add("error", errors(Map.of("password", "Incorrect username or password.")));
            return json(401, o);
        }
        String token = newToken();
        sessions.put(token, str(row.o, "id"));
        JsonObject user = new JsonObject(), u = row.o.getAsJsonObject("User");
        user.addProperty("id", str(row.o, "id"));
        user.addProperty("username", str(row.o, "username"));
        user.addProperty("email", str(u, "email"));
        user.addProperty("language", str(u, "language"));
        user.addProperty("user_levels_id", str(row.o, "user_levels_id"));
        user.addProperty("photo", str(u, "photo"));
        user.addProperty("reference_code", str(row.o, "reference_code"));
        JsonObject o = status(true, 200, "Logged in successfully");
        o.addProperty("token", token);
        o.add("user", user);
        return json(200, o);
    }

    /** Sign-up (parentId: the mobilizer of the code it carries, or null) and add-consultant: body {"User": UserCreate, "UserProfile": {...}}. */
    private Reply createUser(JsonObject req, String parentId) {
        JsonObject u = obj(req, "User"), p = obj(req, "UserProfile");
        Map<String, String> err = new LinkedHashMap<>();
        String username = str(u, "username"), mobile = str(u, "mobile"), password = str(u, "password"), email = str(u, "email");
        if (blank(username)) err.put("username", "Username cannot be blank.");
        else if (findUser(username) != null) err.put("username", "Username \"" + username + "\" has already been taken.");
        if (blank(password) || password.length() < 6) err.put("password", "Password should contain at least 6 characters.");
        if (blank(str(u, "name"))) err.put("name", "Name cannot be blank.");
        checkContact(err, null, mobile, email, true);
        if (!err.isEmpty()) return wrap(422, false, String.join("\n", err.values()), null, err);
        String id = nextId("users"), at = nowText();
        JsonObject user = new JsonObject(), pub = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("user_levels_id", "6");            // both routes create consultants
        user.addProperty("reference_code", "CON" + String.format("%03d", Integer.parseInt(id)));
        user.addProperty("parent_id", parentId);
        user.addProperty("status", "1");
        user.addProperty("mobile_created_at", p != null && str(p, "mobile_created_at") != null ? str(p, "mobile_created_at") : at);
        user.addProperty("updated_at", at);
        for (String k : List.of("email", "name", "mobile", "language", "photo")) pub.addProperty(k, str(u, k));
        pub.add("academy_id", u.has("academy_id") && u.get("academy_id").isJsonArray() ? u.get("academy_id") : new JsonArray());
        pub.addProperty("updated_at", at);
        user.add("User", pub);
        JsonObject profile = p == null ? new JsonObject() : p.deepCopy();
        if (blank(str(profile, "txn_id"))) profile.addProperty("txn_id", UUID.randomUUID().toString());
        user.add("UserProfile", profile);
        tables.get("users").add(new Row(now(), user));
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("username", username);
        return wrap(200, true, "User created successfully", data, null);
    }

    /** UserProfileSaved as the app reads it: {mobile_created_at, User:{...}, UserProfile:{...}}. */
    private static JsonObject details(JsonObject user) {
        JsonObject d = new JsonObject();
        d.addProperty("mobile_created_at", str(user, "mobile_created_at"));
        d.add("User", user.get("User").deepCopy());
        d.add("UserProfile", user.get("UserProfile").deepCopy());
        return d;
    }

    private Reply updateProfile(JsonObject me, JsonObject req) {
        JsonObject u = obj(req, "User"), p = obj(req, "UserProfile");
        Map<String, String> err = new LinkedHashMap<>();
        if (u != null && u.has("name") && blank(str(u, "name"))) err.put("name", "Name cannot be blank.");
        if (u != null) checkContact(err, str(me, "id"), u.has("mobile") ? str(u, "mobile") : null, str(u, "email"), u.has("mobile"));
        if (!err.isEmpty()) return wrap(422, false, String.join("\n", err.values()), null, err);
        String at = nowText();
        if (u != null) merge(me.getAsJsonObject("User"), u, at);
        if (p != null) merge(me.getAsJsonObject("UserProfile"), p, at);
        me.addProperty("updated_at", at);
        userRow(str(me, "id")).ts = now();
        return wrap(200, true, "Profile updated successfully", details(me), null);
    }

    private Reply changePassword(JsonObject me, JsonObject req) {
        String old = str(req, "old_password"), pw = str(req, "new_password"), confirm = str(req, "confirm_password");
        Map<String, String> err = new LinkedHashMap<>();
        if (old == null || !old.equals(str(me, "password"))) err.put("old_password", "Old password is incorrect.");
        if (blank(pw) || pw.length() < 6) err.put("new_password", "Password should contain at least 6 characters.");
        else if (!pw.equals(confirm)) err.put("confirm_password", "Passwords do not match.");
        if (!err.isEmpty()) return wrap(err.containsKey("old_password") ? 400 : 422, false, String.join("\n", err.values()), null, err);
        me.addProperty("password", pw);
        return wrap(200, true, "Password changed successfully", null, null);
    }

    // ---- OTP and forgotten password (OTPResponse bodies, always HTTP 200) ----
    private Reply sendOtp(JsonObject req) {
        String mobile = str(req, "mobile"), module = moduleOf(req);
        if (mobile == null || !MOBILE.matcher(mobile).matches()) return otpReply(false, 422, "Invalid mobile number.", null);
        if (module.equals("FORGOT_PASSWORD") && findUser(mobile) == null)
            return otpReply(false, 404, "No account is registered with this mobile number.", null);
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(mobile + "|" + module, new Otp(code, now() + OTP_TTL_SECONDS, new int[1]));
        lastOtp.put(mobile, code);
        log("OTP for " + mobile + " (" + module + "): " + code + "   [no SMS is sent; this log stands in for it]");
        return otpReply(true, 200, "OTP sent successfully", null);
    }

    private Reply verifyOtp(JsonObject req) {
        String mobile = str(req, "mobile"), module = moduleOf(req), key = mobile + "|" + module;
        Otp otp = otps.get(key);
        if (otp == null || otp.expires() < now()) { otps.remove(key); return otpReply(false, 400, "OTP expired or not requested. Please request a new OTP.", null); }
        if (!otp.code().equals(str(req, "otp"))) {
            if (++otp.tries()[0] >= OTP_MAX_TRIES) otps.remove(key);
            return otpReply(false, 400, "Invalid OTP.", null);
        }
        otps.remove(key);
        String resetToken = null;
        if (module.equals("FORGOT_PASSWORD")) {
            resetToken = newToken();
            resetTokens.put(resetToken, str(findUser(mobile).o, "id"));
        }
        return otpReply(true, 200, "OTP verified successfully", resetToken);
    }

    private Reply forgotPassword(JsonObject req) {
        String userId = resetTokens.get(Objects.requireNonNullElse(str(req, "password_reset_token"), ""));
        String pw = str(req, "password");
        if (userId == null) return otpReply(false, 400, "Invalid or expired password reset token.", null);
        if (blank(pw) || pw.length() < 6) return otpReply(false, 422, "Password should contain at least 6 characters.", null);
        resetTokens.remove(str(req, "password_reset_token"));
        userRow(userId).o.addProperty("password", pw);
        sessions.values().removeIf(userId::equals);    // a reset ends every session of that user
        return otpReply(true, 200, "Password changed successfully", null);
    }

    private static String moduleOf(JsonObject req) {
        String m = str(req, "module");
        return m == null ? "add consultant" : m.trim().toUpperCase(Locale.ROOT).equals("FORGOT_PASSWORD") ? "FORGOT_PASSWORD" : m;
    }

    // ---- leads, notifications, uploads ----
    private Reply checkDuplicate(JsonObject req) {
        Row dup = findLead(str(req, "name"), str(req, "phone_number"));
        if (dup == null) return wrap(200, true, "No duplicate lead found", null, null);
        return wrap(409, false, "A lead already exists: " + str(dup.o, "name") + " (" + str(dup.o, "phone_number") + ")", null,
                Map.of(blank(str(req, "phone_number")) ? "name" : "phone_number", "This lead has already been added."));
    }

    /** lead/create: upserts by txn_id; a new lead whose phone number is already known is a duplicate (409). */
    private Reply createLead(JsonObject me, JsonObject lead) {
        Map<String, String> err = new LinkedHashMap<>();
        if (blank(str(lead, "name"))) err.put("name", "Name cannot be blank.");
        if (blank(str(lead, "phone_number"))) err.put("phone_number", "Phone number cannot be blank.");
        if (!err.isEmpty()) return wrap(422, false, String.join("\n", err.values()), null, err);
        String txn = blank(str(lead, "txn_id")) ? UUID.randomUUID().toString() : str(lead, "txn_id");
        Row existing = tables.get("leads").stream().filter(r -> txn.equals(str(r.o, "txn_id"))).findFirst().orElse(null);
        if (existing != null && !str(me, "id").equals(str(existing.o, "user_id")))
            return wrap(403, false, "This lead belongs to another user", null, null);
        if (existing == null && findLead(null, str(lead, "phone_number")) != null)
            return wrap(409, false, "A lead with this phone number already exists", null, Map.of("phone_number", "This lead has already been added."));
        JsonObject o = lead.deepCopy();
        for (String local : List.of("mId", "dummyUser", "uploadStatus")) o.remove(local);   // app-side only
        o.addProperty("id", existing == null ? nextId("leads") : str(existing.o, "id"));
        o.addProperty("txn_id", txn);
        o.addProperty("user_id", str(me, "id"));
        o.addProperty("uploadStatus", 2);
        if (blank(str(o, "created_at"))) o.addProperty("created_at", nowText());
        o.addProperty("updated_at", nowText());
        if (existing != null) tables.get("leads").remove(existing);
        tables.get("leads").add(new Row(now(), o));
        JsonObject data = new JsonObject();
        data.addProperty("id", str(o, "id"));
        data.addProperty("txn_id", txn);
        return wrap(200, true, existing == null ? "Lead created successfully" : "Lead updated successfully", data, null);
    }

    /** Body: [{"notifications_id","read_datetime"}]; marks the caller's notifications read (read_status "2"). */
    private Reply readStatus(JsonObject me, JsonElement body) {
        if (!body.isJsonArray()) throw new Fail(wrap(400, false, "Expected a JSON array", null, null));
        JsonArray updated = new JsonArray();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String id = str(item, "notifications_id"), when = str(item, "read_datetime");
            for (Row r : tables.get("notifications")) {
                if (!Objects.equals(id, str(r.o, "id")) || !str(me, "id").equals(str(r.o, "user_id"))) continue;
                r.o.addProperty("read_status", "2");
                r.o.addProperty("read_datetime", blank(when) ? nowText() : when);
                r.o.addProperty("updated_at", nowText());
                r.ts = now();
                updated.add(id);
            }
        }
        return wrap(200, true, updated.size() + " notification(s) updated", updated, null);
    }

    /** Multipart parts mimeType + imageName; answers {upload_url, file_url} on this server. */
    private Reply uploadImage(HttpExchange ex, JsonObject me) throws IOException {
        Map<String, String> parts = multipart(ex);
        String mime = parts.get("mimeType"), name = parts.get("imageName");
        Map<String, String> err = new LinkedHashMap<>();
        if (blank(mime) || !mime.startsWith("image/")) err.put("mimeType", "An image mime type is required.");
        if (blank(name)) err.put("imageName", "Image name cannot be blank.");
        if (!err.isEmpty()) return wrap(422, false, String.join("\n", err.values()), null, err);
        String key = newToken().substring(0, 16), safe = name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, new Upload(str(me, "id"), mime, safe, new byte[1][]));
        String url = "https://127.0.0.1:" + port() + "/uploads/" + key + "/" + safe;
        JsonObject data = new JsonObject();
        data.addProperty("upload_url", url);
        data.addProperty("file_url", url);
        return wrap(200, true, "Upload URL created", data, null);
    }

    /** PUT stores the bytes at a URL handed out by upload-image; GET reads them back. */
    private Reply uploadFile(HttpExchange ex, String method, String path) throws IOException {
        Upload u = uploads.get(uploadKey(path));
        if (u == null || !path.endsWith("/" + u.name())) throw notFound(path);
        if (method.equals("PUT")) {
            u.content()[0] = ex.getRequestBody().readAllBytes();
            return new Reply(200, "text/plain", new byte[0]);
        }
        if (method.equals("GET") && u.content()[0] != null) return new Reply(200, u.mimeType(), u.content()[0]);
        throw notFound(path);
    }

    private static String uploadKey(String urlOrPath) {
        Matcher m = Pattern.compile("/uploads/([^/]+)/").matcher(urlOrPath);
        return m.find() ? m.group(1) : "";
    }

    private static Map<String, String> multipart(HttpExchange ex) throws IOException {
        String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return parts;
        for (String part : raw.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !n.find() || n.start() > split) continue;
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            parts.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }

    // ---- state helpers ----
    private Reply list(String table, long since, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> shape) {
        JsonArray a = new JsonArray();
        for (Row r : tables.get(table)) if (r.ts >= since && keep.test(r.o)) a.add(shape.apply(r.o).deepCopy());
        return wrap(200, true, "OK", a, null);
    }

    /** A mobilizer ("5") sees their own rows and their consultants' rows; a consultant only their own. */
    private boolean visibleTo(JsonObject me, String ownerId) {
        if (str(me, "id").equals(ownerId)) return true;
        Row owner = ownerId == null ? null : userRow(ownerId);
        return "5".equals(str(me, "user_levels_id")) && owner != null && str(me, "id").equals(str(owner.o, "parent_id"));
    }

    /** A user row shaped as the app's Consultant (its Gson names). */
    private static JsonObject consultant(JsonObject user) {
        JsonObject c = new JsonObject(), u = user.getAsJsonObject("User");
        List<String> academies = new ArrayList<>();
        if (u.get("academy_id") instanceof JsonArray ids) ids.forEach(i -> academies.add(i.getAsString()));
        c.addProperty("user_id", str(user, "id"));
        c.addProperty("txn_id", str(user.getAsJsonObject("UserProfile"), "txn_id"));
        c.addProperty("name", str(u, "name"));
        c.addProperty("academy_id", String.join(",", academies));
        c.addProperty("user_profile_created_at", str(user, "mobile_created_at"));
        c.addProperty("photo", str(u, "photo"));
        c.addProperty("user_profile_status", str(user, "status"));
        return c;
    }

    /** Mobile (required or not) must be valid and unused by others; email, when given, too. */
    private void checkContact(Map<String, String> err, String selfId, String mobile, String email, boolean mobileRequired) {
        if (mobile != null || mobileRequired) {
            Row other = mobile == null ? null : findUser(mobile);
            if (mobile == null || !MOBILE.matcher(mobile).matches()) err.put("mobile", "Mobile must be 10 digits starting with 6-9.");
            else if (other != null && !str(other.o, "id").equals(selfId)) err.put("mobile", "Mobile \"" + mobile + "\" has already been taken.");
        }
        if (!blank(email)) {
            if (!EMAIL.matcher(email).matches()) err.put("email", "Email is not a valid email address.");
            else if (tables.get("users").stream().anyMatch(r -> email.equalsIgnoreCase(str(r.o.getAsJsonObject("User"), "email"))
                    && !str(r.o, "id").equals(selfId))) err.put("email", "Email \"" + email + "\" has already been taken.");
        }
    }

    private JsonObject auth(HttpExchange ex) {
        String id = sessions.get(Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("token"), ""));
        Row r = id == null ? null : userRow(id);
        if (r == null) throw new Fail(wrap(401, false, "Unauthorized: log in again (missing or expired token)", null, null));
        return r.o;
    }

    /** By username (case-insensitive) or by mobile number. */
    private Row findUser(String login) {
        if (blank(login)) return null;
        return tables.get("users").stream().filter(r -> login.equalsIgnoreCase(str(r.o, "username"))
                || login.equals(str(r.o.getAsJsonObject("User"), "mobile"))).findFirst().orElse(null);
    }

    private Row userRow(String id) {
        return tables.get("users").stream().filter(r -> id.equals(str(r.o, "id"))).findFirst().orElse(null);
    }

    /** A lead with this phone (as main or alternate number); with no phone, one with this name. */
    private Row findLead(String name, String phone) {
        for (Row r : tables.get("leads")) {
            if (!blank(phone) && (phone.equals(str(r.o, "phone_number")) || phone.equals(str(r.o, "mobile_alternate_one"))
                    || phone.equals(str(r.o, "mobile_alternate_two")))) return r;
            if (blank(phone) && !blank(name) && name.trim().equalsIgnoreCase(Objects.requireNonNullElse(str(r.o, "name"), "").trim())) return r;
        }
        return null;
    }

    private String nextId(String table) {
        return String.valueOf(tables.get(table).stream().mapToInt(r -> Integer.parseInt(str(r.o, "id"))).max().orElse(0) + 1);
    }

    private static void merge(JsonObject into, JsonObject from, String at) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue().deepCopy()));
        into.addProperty("updated_at", at);
    }

    private String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- request/response helpers ----
    private static JsonElement bodyElement(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject() || e.isJsonArray()) return e;
        } catch (JsonParseException ignored) { }
        throw new Fail(wrap(400, false, "Request body must be JSON", null, null));
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonElement e = bodyElement(ex);
        if (!e.isJsonObject()) throw new Fail(wrap(400, false, "Expected a JSON object", null, null));
        return e.getAsJsonObject();
    }

    private static long since(HttpExchange ex) {
        try { return Long.parseLong(ex.getRequestHeaders().getFirst("timestamp").trim()); } catch (RuntimeException e) { return 0; }
    }

    private static JsonObject status(boolean ok, int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("timestamp", now());
        return o;
    }

    /** NetworkWrapper; the HTTP code doubles as the body's status. */
    private static Reply wrap(int code, boolean ok, String message, JsonElement data, Map<String, String> errors) {
        JsonObject o = status(ok, code, message);
        if (data != null) o.add("data", data);
        if (errors != null) o.add("error", errors(errors));
        return json(code, o);
    }

    /** OTPResponse: HTTP 200 always (the app reads these bodies directly); timestamp is an Int there. */
    private static Reply otpReply(boolean ok, int status, String message, String resetToken) {
        JsonObject o = status(ok, status, message);
        if (!ok) {
            JsonObject e = new JsonObject();
            e.addProperty("message", message);
            e.addProperty("type", "error");
            e.addProperty("code", String.valueOf(status));
            o.add("error", e);
        }
        o.addProperty("password_reset_token", Objects.requireNonNullElse(resetToken, ""));
        return json(200, o);
    }

    private static JsonObject errors(Map<String, String> errors) {
        JsonObject e = new JsonObject();
        errors.forEach((k, v) -> { JsonArray a = new JsonArray(); a.add(v); e.add(k, a); });
        return e;
    }

    private static Reply json(int code, JsonObject o) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Fail notFound(String path) { return new Fail(wrap(404, false, "Not found: " + path, null, null)); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.get(key) instanceof JsonObject j ? j : null;
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }
    private static long now() { return Instant.now().getEpochSecond(); }
    private static String nowText() { return LocalDateTime.now(ZoneOffset.UTC).format(FMT); }

    private static long parseTime(String s, long fallback) {
        try { return LocalDateTime.parse(s, FMT).toEpochSecond(ZoneOffset.UTC); } catch (RuntimeException e) { return fallback; }
    }

    private static void log(String line) { System.out.println("[stubserver] " + line); }

    /**
     * The app's client accepts TLS only, so the server speaks HTTPS with the self-signed key in
     * stubs/server-data/stub-tls.p12 (password "stubserver"); a client trusts it by using that file
     * as its trust store (-Djavax.net.ssl.trustStore=..., as the tests do).
     */
    private static SSLContext tls() throws IOException {
        try {
            Path file = inWorkingDirOrParent(TLS_KEY);
            if (file == null) throw new FileNotFoundException(TLS_KEY);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) { ks.load(in, "stubserver".toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "stubserver".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** rel under the working directory or the nearest parent that has it, or null. */
    private static Path inWorkingDirOrParent(String rel) {
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.isRegularFile(d.resolve(rel))) return d.resolve(rel);
        }
        return null;
    }

    /** The seed: -Dstubserver.seed=PATH, else stubs/server-data/seed.json in the working dir or a parent, else the class path. */
    private static String readSeed() {
        try {
            Path file = System.getProperty("stubserver.seed") != null ? Paths.get(System.getProperty("stubserver.seed")) : null;
            if (file == null || !Files.isRegularFile(file)) file = inWorkingDirOrParent(SEED);
            if (file != null) return Files.readString(file);
            for (String res : List.of("/" + SEED, "/seed.json", "/server-data/seed.json")) {
                try (InputStream in = StubServer.class.getResourceAsStream(res)) {
                    if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("seed not found: " + SEED + " (set -Dstubserver.seed=PATH)");
    }
}
