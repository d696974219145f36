// Stand-in for the app's own REST backend (the server behind AuthNetwork, MainNetwork and MoreNetwork),
// which cannot be reached here. A small in-memory HTTP server on localhost that answers every endpoint
// the app calls with the {status, msg, data} envelope and the JSON names of the app's models. Its
// catalogue comes from catalogue.json beside it; SMS codes are written to its log instead of being sent.
package com.bravador.bluegold.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PER_PAGE = 10;
    private static final int CHAT_PER_PAGE = 50;
    private static final int HOME_SERVICES = 6;
    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern ORDER_PATH = Pattern.compile("^auth/orders/(\\d+)$");

    /** Messages in English and Arabic; picked by the X-localization header. */
    private static final Map<String, String[]> MSG = new HashMap<>();
    static {
        m("ok", "Done successfully", "تمت العملية بنجاح");
        m("required", "The %s field is required.", "حقل %s مطلوب.");
        m("email_invalid", "The email must be a valid email address.", "يجب أن يكون البريد الإلكتروني صحيحًا.");
        m("password_short", "The password must be at least 6 characters.", "يجب ألا تقل كلمة المرور عن 6 أحرف.");
        m("password_mismatch", "The password confirmation does not match.", "تأكيد كلمة المرور غير مطابق.");
        m("phone_taken", "The phone has already been taken.", "رقم الجوال مستخدم من قبل.");
        m("email_taken", "The email has already been taken.", "البريد الإلكتروني مستخدم من قبل.");
        m("registered", "Your account has been created, a confirmation code was sent to your phone.", "تم إنشاء حسابك، وأُرسل رمز التفعيل إلى جوالك.");
        m("code_sent", "A confirmation code was sent to your phone.", "تم إرسال رمز التفعيل إلى جوالك.");
        m("reset_sent", "A password reset code was sent to your phone.", "تم إرسال رمز استعادة كلمة المرور إلى جوالك.");
        m("code_invalid", "The code is invalid.", "الرمز غير صحيح.");
        m("code_expired", "The code has expired.", "انتهت صلاحية الرمز.");
        m("code_valid", "The code is valid.", "الرمز صحيح.");
        m("confirmed", "Your account has been confirmed.", "تم تفعيل حسابك.");
        m("already_confirmed", "This account is already confirmed.", "هذا الحساب مفعل بالفعل.");
        m("not_confirmed", "Your account is not confirmed yet.", "حسابك غير مفعل بعد.");
        m("bad_credentials", "These credentials do not match our records.", "بيانات الدخول غير صحيحة.");
        m("no_account", "No account is registered with this phone.", "لا يوجد حساب مسجل بهذا الرقم.");
        m("logged_in", "Logged in successfully.", "تم تسجيل الدخول بنجاح.");
        m("password_changed", "Your password has been changed.", "تم تغيير كلمة المرور.");
        m("profile_updated", "Your profile has been updated.", "تم تحديث الملف الشخصي.");
        m("image_invalid", "The image must be an image file.", "يجب أن تكون الصورة ملف صورة.");
        m("coupon_invalid", "This coupon is invalid.", "الكوبون غير صالح.");
        m("coupon_valid", "The coupon is valid.", "الكوبون صالح.");
        m("service_invalid", "The selected service is invalid.", "الخدمة المختارة غير صحيحة.");
        m("appointment_invalid", "The selected appointment is invalid.", "الموعد المختار غير صحيح.");
        m("persons_invalid", "The number of persons must be at least 1.", "يجب ألا يقل عدد الأشخاص عن 1.");
        m("payment_invalid", "The selected payment method is invalid.", "طريقة الدفع المختارة غير صحيحة.");
        m("order_created", "Your reservation has been received.", "تم استلام حجزك.");
        m("order_not_found", "Order not found.", "الطلب غير موجود.");
        m("order_not_cancelable", "This order can no longer be canceled.", "لا يمكن إلغاء هذا الطلب.");
        m("order_canceled", "The order has been canceled.", "تم إلغاء الطلب.");
        m("message_sent", "Your message has been sent.", "تم إرسال رسالتك.");
        m("not_found", "Not found.", "غير موجود.");
        m("method_not_allowed", "The %s method is not supported for this route.", "الطريقة %s غير مدعومة لهذا المسار.");
    }

    private static void m(String key, String en, String ar) {
        MSG.put(key, new String[]{en, ar});
    }

    // ---------------------------------------------------------------- state

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    // catalogue (rendered once with this instance's URLs)
    private final JsonObject settings;
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<String> news = new ArrayList<>();
    private final List<JsonObject> services = new ArrayList<>();
    private final List<JsonObject> blogs = new ArrayList<>();
    private final List<JsonObject> galleries = new ArrayList<>();
    private final Map<String, String> coupons = new LinkedHashMap<>();
    private final Map<Integer, Integer> appointmentService = new HashMap<>();

    // accounts and activity
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<JsonObject> chatMessages = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> pngCache = new HashMap<>();
    private int nextUserId = 1, nextOrderId = 1, nextMessageId = 1, nextUploadId = 1;

    private static final class User {
        int id;
        String name, email, phone, password, image, fcm;
        boolean confirmed, active = true;
        String code, resetCode;
        long codeExpires, resetExpires;
    }

    private static final class Order {
        int id, userId;
        JsonObject json;
    }

    private static final class Upload {
        final byte[] data;
        final String type;
        Upload(byte[] data, String type) { this.data = data; this.type = type; }
    }

    // ---------------------------------------------------------------- lifecycle

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
        settings = loadCatalogue();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend-" + http.getAddress().getPort());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        write("Backend stand-in listening on " + baseUrl);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    /** Base URL, e.g. "http://localhost:PORT/". */
    public String url() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Every line the server wrote (requests, SMS codes, contact messages), oldest first. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The newest code in the log sent by SMS to this phone, or null. */
    public String lastCode(String phone) {
        String prefix = "SMS to " + phone + ": your code is ";
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) return lines.get(i).substring(prefix.length());
        }
        return null;
    }

    /** What the admin panel does: moves an order to another status (pending, confirmed, finished, canceled, rejected) and notifies its owner. */
    public synchronized boolean setOrderStatus(int orderId, String status) {
        Order o = findOrder(orderId);
        if (o == null) return false;
        o.json.addProperty("status", status);
        if (status.equals("finished")) o.json.addProperty("finished_at", now());
        String service = o.json.getAsJsonObject("service").get("name").getAsString();
        notify(o.userId, "order_" + status, o.id, "Reservation #" + o.id, "الحجز رقم " + o.id,
                "Your reservation #" + o.id + " for " + service + " is now " + status + ".",
                "تم تحديث حالة حجزك رقم " + o.id + " لخدمة " + service + " إلى " + status + ".");
        return true;
    }

    /** What the support staff does: answers in the chat of the account with this phone. */
    public synchronized boolean replyToChat(String phone, String message) {
        User u = byPhone(phone);
        if (u == null) return false;
        chatMessages.add(chatMessage(u.id, supportSender(), "admin", message));
        return true;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    private void write(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject loadCatalogue() throws IOException {
        JsonObject root;
        try (InputStream in = BackendServer.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json is not on the class path");
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        int id = 1;
        for (JsonElement e : root.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("id", id++);
            b.addProperty("image", image(b.get("image").getAsString()));
            banners.add(b);
        }
        for (JsonElement e : root.getAsJsonArray("news")) news.add(e.getAsString());
        for (JsonElement e : root.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            coupons.put(c.get("code").getAsString().toUpperCase(Locale.ROOT), c.get("discount").getAsString());
        }
        int[] photoId = {1};
        int appointmentId = 1;
        LocalDate today = LocalDate.now();
        id = 1;
        for (JsonElement e : root.getAsJsonArray("services")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("name", str(src, "name"));
            s.addProperty("description", str(src, "description"));
            s.addProperty("body", str(src, "body"));
            s.addProperty("terms", str(src, "terms"));
            s.addProperty("image", image(str(src, "image")));
            s.add("photos", photos(src, photoId));
            double price = Double.parseDouble(str(src, "price"));
            double discount = Double.parseDouble(str(src, "discount"));
            s.addProperty("price", money(price));
            s.addProperty("discount", money(discount));
            s.addProperty("price_after_discount", money(price - price * discount / 100));
            s.addProperty("created_at", str(src, "created_at"));
            JsonArray appointments = new JsonArray();
            for (JsonElement a : src.getAsJsonArray("appointments")) {
                JsonObject in = a.getAsJsonObject();
                LocalDate day = today.plusDays(in.get("in_days").getAsInt());
                JsonObject out = new JsonObject();
                out.addProperty("id", appointmentId);
                out.addProperty("day_date", day.toString());
                out.addProperty("day_name", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                out.addProperty("day_status", "available");
                out.addProperty("from", str(in, "from"));
                out.addProperty("to", str(in, "to"));
                appointments.add(out);
                appointmentService.put(appointmentId++, id);
            }
            s.add("appointments", appointments);
            services.add(s);
            id++;
        }
        id = 1;
        for (JsonElement e : root.getAsJsonArray("blogs")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("id", id++);
            b.addProperty("image", image(str(b, "image")));
            b.add("photos", photos(e.getAsJsonObject(), photoId));
            blogs.add(b);
        }
        id = 1;
        for (JsonElement e : root.getAsJsonArray("galleries")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("id", id++);
            g.addProperty("image", image(str(g, "image")));
            galleries.add(g);
        }
        return root.getAsJsonObject("settings");
    }

    private JsonArray photos(JsonObject src, int[] nextId) {
        JsonArray out = new JsonArray();
        for (JsonElement p : src.getAsJsonArray("photos")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", nextId[0]++);
            photo.addProperty("image", image(p.getAsString()));
            out.add(photo);
        }
        return out;
    }

    private String image(String name) {
        return baseUrl + "images/" + name + ".png";
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One parsed request. */
    private static final class Req {
        String method, path = "", lang = "en";
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        HttpExchange ex;
        User user;
        String token;

        String param(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0).trim();
        }

        List<String> all(String name) {
            return params.getOrDefault(name, List.of());
        }
    }

    /** One answer: HTTP code, content type and body. */
    private static final class Res {
        final int code;
        final String type;
        final byte[] body;
        Res(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    /** Thrown by the checks in the handlers to answer status false at once. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String msg;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; this.msg = msg; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        Req req = new Req();
        try {
            req.ex = ex;
            req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            req.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String lang = ex.getRequestHeaders().getFirst("X-localization");
            req.lang = lang != null && lang.trim().equalsIgnoreCase("ar") ? "ar" : "en";
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.query);
            req.query.forEach((k, v) -> req.params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.params);
            } else if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            }
            synchronized (this) {
                res = route(req);
            }
        } catch (Fail f) {
            res = envelope(f.code, false, f.msg, JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = envelope(500, false, "Server Error", JsonNull.INSTANCE);
        }
        if (!req.path.startsWith("images/") && !req.path.startsWith("uploads/")) {
            write(req.method + " /" + req.path + " -> " + res.code);
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private static void parseUrlEncoded(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String contentType, Req req) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return;
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = null, filename = null, partType = null;
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
                    if (n.find()) name = n.group(1);
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                    if (f.find()) filename = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    partType = h.substring(h.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (filename != null || (partType != null && !partType.toLowerCase(Locale.ROOT).startsWith("text/"))) {
                    req.files.put(name, new Upload(data, partType));
                } else {
                    req.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private String msg(Req req, String key, Object... args) {
        String[] texts = MSG.get(key);
        return String.format(req.lang.equals("ar") ? texts[1] : texts[0], args);
    }

    private static Res envelope(int code, boolean status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return new Res(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private Res ok(Req req, String key, JsonElement data) {
        return envelope(200, true, msg(req, key), data);
    }

    private Res ok(Req req, String key, String data) {
        return ok(req, key, data == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(data));
    }

    private Fail fail(Req req, String key, Object... args) {
        return new Fail(200, msg(req, key, args));
    }

    private String required(Req req, String name) {
        String v = req.param(name);
        if (v == null || v.isEmpty()) throw fail(req, "required", name.replace('_', ' '));
        return v;
    }

    private void validEmail(Req req, String email) {
        if (!EMAIL.matcher(email).matches()) throw fail(req, "email_invalid");
    }

    private void validPassword(Req req, String password, String confirmation) {
        if (password.length() < 6) throw fail(req, "password_short");
        if (confirmation != null && !confirmation.equals(password)) throw fail(req, "password_mismatch");
    }

    /** Finds the account behind the Authorization header ("<token>" or "Bearer <token>"), else 401. */
    private User auth(Req req) {
        String h = req.ex.getRequestHeaders().getFirst("Authorization");
        if (h != null) {
            String t = h.trim();
            if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
            Integer id = tokens.get(t);
            if (id != null && users.containsKey(id)) {
                req.token = t;
                return req.user = users.get(id);
            }
        }
        throw new Fail(401, "Unauthenticated");
    }

    /** POST with _method=put stands for PUT, as Laravel-style servers read it. */
    private boolean isPut(Req req) {
        return req.method.equals("PUT") || (req.method.equals("POST") && "put".equalsIgnoreCase(req.param("_method")));
    }

    private int page(String raw) {
        try {
            return Math.max(1, Integer.parseInt(raw.trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** Slices one page of items and builds the paginate object. */
    private JsonObject paged(Req req, List<JsonObject> all, int page, int perPage) {
        int total = all.size();
        int totalPages = Math.max(1, (total + perPage - 1) / perPage);
        int from = Math.min(total, (page - 1) * perPage), to = Math.min(total, from + perPage);
        JsonArray items = new JsonArray();
        for (JsonObject o : all.subList(from, to)) items.add(o.deepCopy());
        JsonObject p = new JsonObject();
        p.addProperty("count", to - from);
        p.addProperty("current_page", page);
        p.addProperty("has_more", page < totalPages);
        p.addProperty("next_page_url", page < totalPages ? pageUrl(req, page + 1) : null);
        p.addProperty("per_page", perPage);
        p.addProperty("prev_page_url", page > 1 ? pageUrl(req, page - 1) : null);
        p.addProperty("total", total);
        p.addProperty("total_pages", totalPages);
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("paginate", p);
        return data;
    }

    private String pageUrl(Req req, int page) {
        StringBuilder sb = new StringBuilder(baseUrl).append(req.path).append("?page=").append(page);
        req.query.forEach((k, vs) -> {
            if (!k.equals("page")) for (String v : vs) {
                sb.append('&').append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(v, StandardCharsets.UTF_8));
            }
        });
        return sb.toString();
    }

    // ---------------------------------------------------------------- routes

    private Res route(Req req) {
        String p = req.path, m = req.method;
        if (m.equals("GET") && p.startsWith("images/") && p.endsWith(".png")) {
            return new Res(200, "image/png", placeholderPng(p.substring(7, p.length() - 4)));
        }
        if (m.equals("GET") && p.startsWith("uploads/") && uploads.containsKey(p)) {
            Upload u = uploads.get(p);
            return new Res(200, u.type, u.data);
        }
        Matcher order = ORDER_PATH.matcher(p);
        if (order.matches()) {
            if (!isPut(req)) throw new Fail(405, msg(req, "method_not_allowed", m));
            return cancelOrder(req, Integer.parseInt(order.group(1)));
        }
        switch (m + " " + p) {
            case "POST auth/register": return register(req);
            case "POST auth/confirm": return confirm(req);
            case "POST auth/confirm/resend": return resend(req);
            case "POST auth/login": return login(req);
            case "POST auth/forget-password": return forgetPassword(req);
            case "POST auth/forget-password/check": return checkResetCode(req);
            case "POST auth/forget-password/reset": return resetPassword(req);
            case "POST auth/profile":
            case "PUT auth/profile":
                if (!isPut(req)) throw new Fail(405, msg(req, "method_not_allowed", m));
                return updateProfile(req);
            case "GET home": return home(req);
            case "GET services": return services(req, s -> true);
            case "GET offers": return services(req, s -> !str(s, "discount").equals("0.00"));
            case "POST coupon": return checkCoupon(req);
            case "GET auth/orders": return listOrders(req);
            case "POST auth/orders": return createOrder(req);
            case "GET blogs": return blogs(req);
            case "GET auth/notifications": return notifications(req);
            case "GET auth/chats": return chats(req);
            case "POST auth/chats": return sendChat(req);
            case "POST contact": return contact(req);
            case "GET galleries": return galleries(req);
            case "GET settings": return ok(req, "ok", settings.deepCopy());
            default:
                throw new Fail(404, msg(req, "not_found"));
        }
    }

    // ---- accounts

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private void sms(String phone, String code) {
        write("SMS to " + phone + ": your code is " + code);
    }

    private String newToken(User u) {
        byte[] b = new byte[30];
        random.nextBytes(b);
        String t = u.id + "|" + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, u.id);
        return t;
    }

    private JsonObject userJson(User u, String token, boolean withToken) {
        JsonObject o = new JsonObject();
        o.addProperty("email", u.email);
        o.addProperty("id", u.id);
        o.addProperty("image", u.image != null ? u.image : image("avatar"));
        o.addProperty("is_active", u.active);
        o.addProperty("is_confirmed", u.confirmed);
        o.addProperty("name", u.name);
        o.addProperty("phone", u.phone);
        if (withToken) o.addProperty("token", token);
        return o;
    }

    private Res register(Req req) {
        String name = required(req, "name"), email = required(req, "email"), phone = required(req, "phone");
        String password = required(req, "password"), confirmation = required(req, "password_confirmation");
        validEmail(req, email);
        validPassword(req, password, confirmation);
        if (byPhone(phone) != null) throw fail(req, "phone_taken");
        if (byEmail(email) != null) throw fail(req, "email_taken");
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.email = email;
        u.phone = phone;
        u.password = password;
        u.fcm = req.param("fcm_token_android");
        if (req.files.containsKey("image")) u.image = store(req.files.get("image"), u, req);
        u.code = newCode();
        u.codeExpires = System.currentTimeMillis() + CODE_TTL_MS;
        users.put(u.id, u);
        sms(phone, u.code);
        return ok(req, "registered", userJson(u, "", true));
    }

    private void checkCode(Req req, String given, String expected, long expires) {
        if (expected == null || !expected.equals(given)) throw fail(req, "code_invalid");
        if (System.currentTimeMillis() > expires) throw fail(req, "code_expired");
    }

    private Res confirm(Req req) {
        String phone = required(req, "phone"), code = required(req, "code");
        User u = byPhone(phone);
        if (u == null) throw fail(req, "no_account");
        if (u.confirmed) throw fail(req, "already_confirmed");
        checkCode(req, code, u.code, u.codeExpires);
        u.confirmed = true;
        u.code = null;
        return ok(req, "confirmed", msg(req, "confirmed"));
    }

    private Res resend(Req req) {
        User u = byPhone(required(req, "phone"));
        if (u == null) throw fail(req, "no_account");
        if (u.resetCode != null) return forgetPassword(req); // a pending reset gets a new reset code
        if (u.confirmed) throw fail(req, "already_confirmed");
        u.code = newCode();
        u.codeExpires = System.currentTimeMillis() + CODE_TTL_MS;
        sms(u.phone, u.code);
        return ok(req, "code_sent", msg(req, "code_sent"));
    }

    private Res login(Req req) {
        String phone = required(req, "phone"), password = required(req, "password");
        User u = byPhone(phone);
        if (u == null || !u.password.equals(password)) throw fail(req, "bad_credentials");
        String fcm = req.param("fcm_token_android") != null ? req.param("fcm_token_android") : req.param("fcm_android_token");
        if (fcm != null) u.fcm = fcm;
        if (!u.confirmed) return ok(req, "not_confirmed", userJson(u, "", true));
        return ok(req, "logged_in", userJson(u, newToken(u), true));
    }

    private Res forgetPassword(Req req) {
        User u = byPhone(required(req, "phone"));
        if (u == null) throw fail(req, "no_account");
        u.resetCode = newCode();
        u.resetExpires = System.currentTimeMillis() + CODE_TTL_MS;
        sms(u.phone, u.resetCode);
        return ok(req, "reset_sent", msg(req, "reset_sent"));
    }

    private Res checkResetCode(Req req) {
        String phone = required(req, "phone"), code = required(req, "reset_code");
        User u = byPhone(phone);
        if (u == null) throw fail(req, "no_account");
        checkCode(req, code, u.resetCode, u.resetExpires);
        return ok(req, "code_valid", msg(req, "code_valid"));
    }

    private Res resetPassword(Req req) {
        String phone = required(req, "phone"), code = required(req, "reset_code"), password = required(req, "password");
        User u = byPhone(phone);
        if (u == null) throw fail(req, "no_account");
        checkCode(req, code, u.resetCode, u.resetExpires);
        validPassword(req, password, req.param("password_confirmation"));
        u.password = password;
        u.resetCode = null;
        u.confirmed = true; // the code reached the phone, so the number is proven
        tokens.values().removeIf(id -> id == u.id);
        return ok(req, "password_changed", userJson(u, newToken(u), true));
    }

    private Res updateProfile(Req req) {
        User u = auth(req);
        if (req.param("password") != null) {
            String password = required(req, "password");
            validPassword(req, password, required(req, "password_confirmation"));
            u.password = password;
            tokens.entrySet().removeIf(e -> e.getValue() == u.id && !e.getKey().equals(req.token));
            return ok(req, "password_changed", userJson(u, req.token, true));
        }
        String name = required(req, "name"), email = required(req, "email"), phone = required(req, "phone");
        validEmail(req, email);
        User other = byPhone(phone);
        if (other != null && other != u) throw fail(req, "phone_taken");
        other = byEmail(email);
        if (other != null && other != u) throw fail(req, "email_taken");
        String imageUrl = req.files.containsKey("image") ? store(req.files.get("image"), u, req) : null;
        u.name = name;
        u.email = email;
        u.phone = phone;
        if (imageUrl != null) u.image = imageUrl;
        return ok(req, "profile_updated", userJson(u, req.token, true));
    }

    /** Keeps an uploaded photo in memory and returns the URL it is served at. */
    private String store(Upload file, User u, Req req) {
        byte[] d = file.data;
        String type;
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') type = "image/png";
        else if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) type = "image/jpeg";
        else if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') type = "image/gif";
        else if (d.length > 12 && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') type = "image/webp";
        else if (d.length > 0 && file.type != null && file.type.startsWith("image/") && !file.type.contains("*")) type = file.type;
        else throw fail(req, "image_invalid");
        String path = "uploads/user-" + u.id + "-" + nextUploadId++ + "." + type.substring(6);
        uploads.put(path, new Upload(d, type));
        return baseUrl + path;
    }

    // ---- catalogue

    private Res home(Req req) {
        auth(req);
        JsonObject data = new JsonObject();
        JsonArray b = new JsonArray();
        banners.forEach(x -> b.add(x.deepCopy()));
        JsonArray n = new JsonArray();
        news.forEach(n::add);
        JsonArray s = new JsonArray();
        services.stream().limit(HOME_SERVICES).forEach(x -> s.add(x.deepCopy()));
        data.add("banners", b);
        data.add("news", n);
        data.add("services", s);
        data.add("settings", settings.deepCopy());
        return ok(req, "ok", data);
    }

    private Res services(Req req, Predicate<JsonObject> filter) {
        auth(req);
        String name = req.param("name");
        String needle = name == null ? "" : name.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : services) {
            if (filter.test(s) && str(s, "name").toLowerCase(Locale.ROOT).contains(needle)) found.add(s);
        }
        return ok(req, "ok", paged(req, found, page(req.param("page") == null ? "1" : req.param("page")), PER_PAGE));
    }

    private Res blogs(Req req) {
        auth(req);
        String type = req.param("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : blogs) if (type == null || type.isEmpty() || type.equals(str(b, "type"))) found.add(b);
        found.sort((x, y) -> str(y, "created_at").compareTo(str(x, "created_at"))); // newest first
        return ok(req, "ok", paged(req, found, page(req.param("page") == null ? "1" : req.param("page")), PER_PAGE));
    }

    private Res galleries(Req req) {
        auth(req);
        String type = req.param("type");
        JsonArray list = new JsonArray();
        for (JsonObject g : galleries) if (type == null || type.isEmpty() || type.equals(str(g, "type"))) list.add(g.deepCopy());
        return ok(req, "ok", list);
    }

    private JsonObject findService(int id) {
        for (JsonObject s : services) if (s.get("id").getAsInt() == id) return s;
        return null;
    }

    private String couponDiscount(String code) {
        return coupons.get(code.trim().toUpperCase(Locale.ROOT));
    }

    private Res checkCoupon(Req req) {
        auth(req);
        String discount = couponDiscount(required(req, "coupon"));
        if (discount == null) throw fail(req, "coupon_invalid");
        JsonObject data = new JsonObject();
        data.addProperty("discount", discount);
        return ok(req, "coupon_valid", data);
    }

    // ---- orders

    private Order findOrder(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    private int intParam(Req req, String name, String errorKey) {
        String v = required(req, name);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw fail(req, errorKey);
        }
    }

    private Res createOrder(Req req) {
        User u = auth(req);
        JsonObject service = findService(intParam(req, "service_id", "service_invalid"));
        if (service == null) throw fail(req, "service_invalid");
        int persons = intParam(req, "no_of_persons", "persons_invalid");
        if (persons < 1) throw fail(req, "persons_invalid");
        int appointmentId = intParam(req, "appointment_id", "appointment_invalid");
        if (!Integer.valueOf(service.get("id").getAsInt()).equals(appointmentService.get(appointmentId))) {
            throw fail(req, "appointment_invalid");
        }
        String payment = required(req, "payment_method");
        if (!payment.equals("cash") && !payment.equals("electronic")) throw fail(req, "payment_invalid");
        String coupon = req.param("coupon");
        double couponPercent = 0;
        if (coupon != null && !coupon.isEmpty()) {
            String d = couponDiscount(coupon);
            if (d == null) throw fail(req, "coupon_invalid");
            couponPercent = Double.parseDouble(d);
        }
        double unit = Double.parseDouble(str(service, str(service, "discount").equals("0.00") ? "price" : "price_after_discount"));
        double price = unit * persons;
        double discount = price * couponPercent / 100;
        double tax = (price - discount) * Double.parseDouble(str(settings, "tax")) / 100;
        JsonObject appointment = null;
        for (JsonElement a : service.getAsJsonArray("appointments")) {
            if (a.getAsJsonObject().get("id").getAsInt() == appointmentId) appointment = a.getAsJsonObject().deepCopy();
        }
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = u.id;
        JsonObject j = new JsonObject();
        j.add("appointment", appointment);
        j.addProperty("created_at", now());
        j.addProperty("discount", money(discount));
        j.add("finished_at", JsonNull.INSTANCE);
        j.addProperty("id", o.id);
        j.addProperty("no_of_persons", String.valueOf(persons));
        j.addProperty("payment_method", payment);
        j.addProperty("coupon", coupon == null || coupon.isEmpty() ? null : coupon.toUpperCase(Locale.ROOT));
        j.addProperty("price", money(price));
        j.add("service", service.deepCopy());
        j.addProperty("status", "pending");
        j.addProperty("tax", money(tax));
        j.addProperty("total", money(price - discount + tax));
        j.add("user", userJson(u, null, false));
        o.json = j;
        orders.add(o);
        String when = str(appointment, "day_date") + " " + str(appointment, "from");
        notify(u.id, "order_created", o.id, "Reservation #" + o.id, "الحجز رقم " + o.id,
                "Your reservation for " + str(service, "name") + " on " + when + " has been received.",
                "تم استلام حجزك لخدمة " + str(service, "name") + " بتاريخ " + when + ".");
        return ok(req, "order_created", j.deepCopy());
    }

    private Res listOrders(Req req) {
        User u = auth(req);
        List<String> statuses = req.all("status[]");
        List<JsonObject> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id && (statuses.isEmpty() || statuses.contains(str(o.json, "status")))) found.add(o.json);
        }
        return ok(req, "ok", paged(req, found, page(req.param("page") == null ? "1" : req.param("page")), PER_PAGE));
    }

    private Res cancelOrder(Req req, int id) {
        User u = auth(req);
        Order o = findOrder(id);
        if (o == null || o.userId != u.id) throw fail(req, "order_not_found");
        String status = str(o.json, "status");
        if (!status.equals("pending") && !status.equals("confirmed")) throw fail(req, "order_not_cancelable");
        o.json.addProperty("status", "canceled");
        String service = o.json.getAsJsonObject("service").get("name").getAsString();
        notify(u.id, "order_canceled", o.id, "Reservation #" + o.id, "الحجز رقم " + o.id,
                "Your reservation #" + o.id + " for " + service + " has been canceled.",
                "تم إلغاء حجزك رقم " + o.id + " لخدمة " + service + ".");
        return ok(req, "order_canceled", msg(req, "order_canceled"));
    }

    // ---- notifications, chat, contact

    private void notify(int userId, String type, int orderId, String title, String titleAr, String body, String bodyAr) {
        JsonObject extra = new JsonObject();
        extra.addProperty("body", body);
        extra.addProperty("body_ar", bodyAr);
        extra.addProperty("model_id", orderId);
        extra.addProperty("model_type", "order");
        extra.addProperty("title", title);
        extra.addProperty("title_ar", titleAr);
        JsonObject n = new JsonObject();
        n.addProperty("created_at", now());
        n.add("extra", extra);
        n.addProperty("id", UUID.randomUUID().toString());
        n.addProperty("type", type);
        notifications.computeIfAbsent(userId, x -> new ArrayList<>()).add(0, n);
    }

    private Res notifications(Req req) {
        User u = auth(req);
        int page = page(req.param("page") == null ? "1" : req.param("page"));
        return ok(req, "ok", paged(req, notifications.getOrDefault(u.id, List.of()), page, PER_PAGE));
    }

    private JsonObject supportSender() {
        JsonObject s = new JsonObject();
        s.addProperty("email", str(settings, "email"));
        s.addProperty("id", 0);
        s.addProperty("image", image("support"));
        s.addProperty("name", "Support");
        s.addProperty("phone", str(settings, "phone"));
        return s;
    }

    private JsonObject chatMessage(int chatId, JsonObject sender, String tag, String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("chat_id", chatId);
        msg.addProperty("id", nextMessageId++);
        msg.addProperty("message", text);
        msg.add("sender", sender);
        msg.addProperty("type", "text");
        msg.addProperty("tag", tag);
        msg.addProperty("created_at", now());
        return msg;
    }

    private Res chats(Req req) {
        User u = auth(req);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = chatMessages.size() - 1; i >= 0; i--) {
            if (chatMessages.get(i).get("chat_id").getAsInt() == u.id) mine.add(chatMessages.get(i));
        }
        return ok(req, "ok", paged(req, mine, page(req.param("page") == null ? "1" : req.param("page")), CHAT_PER_PAGE));
    }

    private Res sendChat(Req req) {
        User u = auth(req);
        String text = required(req, "message");
        JsonObject sender = userJson(u, null, false);
        sender.remove("is_active");
        sender.remove("is_confirmed");
        JsonObject msg = chatMessage(u.id, sender, "user", text);
        chatMessages.add(msg);
        JsonObject data = msg.deepCopy();
        data.remove("tag");
        data.remove("created_at");
        return ok(req, "message_sent", data);
    }

    private Res contact(Req req) {
        auth(req);
        String name = required(req, "name"), email = required(req, "email");
        String phone = required(req, "phone"), message = required(req, "message");
        validEmail(req, email);
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("email", email);
        c.addProperty("phone", phone);
        c.addProperty("message", message);
        c.addProperty("created_at", now());
        contacts.add(c);
        write("Contact message from " + name + " <" + email + "> " + phone + ": " + message);
        return ok(req, "message_sent", msg(req, "message_sent"));
    }

    // ---------------------------------------------------------------- placeholder images

    /** A 48x48 PNG in one solid colour chosen from the name. */
    private byte[] placeholderPng(String name) {
        return pngCache.computeIfAbsent(name, n -> {
            float hue = Math.floorMod(n.hashCode(), 360) / 60f;
            float s = 0.55f, v = 0.80f, c = v * s, x = c * (1 - Math.abs(hue % 2 - 1)), mm = v - c;
            float[][] rgb = {{c, x, 0}, {x, c, 0}, {0, c, x}, {0, x, c}, {x, 0, c}, {c, 0, x}};
            float[] f = rgb[(int) hue % 6];
            return png(48, 48, (int) ((f[0] + mm) * 255), (int) ((f[1] + mm) * 255), (int) ((f[2] + mm) * 255));
        });
    }

    private static byte[] png(int w, int h, int r, int g, int b) {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
