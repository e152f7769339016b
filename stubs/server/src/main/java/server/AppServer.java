// Stands for the app's own server: the SSO, business, portal and IM API under one prefix, in memory, on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every endpoint the app's four Retrofit clients call, from state seeded by
 * server/seed.json. Sign-in takes the SMS code issued for the phone (read it with
 * {@link #smsCode}); every other call needs the token it hands out, else 401.
 */
public class AppServer {
    /** Where the API lives below the host, as Config builds it. */
    public static final String PREFIX = "/xrj-edu-web/api/app/v10801/";

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    /** One request as the handlers see it. */
    final class Call {
        final List<String> path = new ArrayList<>();
        final Map<String, List<String>> query = new HashMap<>();
        byte[] body;
        String contentType;
        String userID;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        long qLong(String name, long fallback) {
            String value = q(name);
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        }

        String p(int i) {
            return path.get(i);
        }

        /** The content of a multipart body's first part (the uploaded file); else the whole body. */
        byte[] part() {
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0) {
                return body;
            }
            byte[] boundary = ("\r\n--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
            int end = indexOf(body, boundary, start);
            return start < 4 || end < 0 ? body : java.util.Arrays.copyOfRange(body, start, end);
        }

        JsonObject json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final JsonObject db;
    private final int pageSize;
    private HttpServer http;
    private int nextId = 1000;

    public AppServer() {
        db = seed();
        pageSize = db.get("pageSize").getAsInt();
        Routes.install(this);
    }

    private static JsonObject seed() {
        InputStream in = AppServer.class.getResourceAsStream("seed.json");
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        return (JsonObject) withTimes(seed);
    }

    /** Back to the seed, as a fresh server has it: the data, no sessions, no SMS codes, no pictures. */
    public synchronized AppServer reset() {
        for (String key : new ArrayList<>(db.keySet())) {
            db.remove(key);
        }
        for (Map.Entry<String, JsonElement> e : seed().entrySet()) {
            db.add(e.getKey(), e.getValue());
        }
        tokens.clear();
        smsCodes.clear();
        images.clear();
        nextId = 1000;
        return this;
    }

    /** Binds a free port on 127.0.0.1 and starts serving. */
    public synchronized AppServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The value for Config.hostHttp, e.g. "http://127.0.0.1:41234". */
    public String hostHttp() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The SMS code last sent to this phone, as the phone would receive it; null when none is pending. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    JsonObject db() {
        return db;
    }

    /** A copy of one of the server's tables (e.g. "zone"), for a test that checks what a request left there. */
    public synchronized JsonArray table(String name) {
        return db.getAsJsonArray(name).deepCopy();
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    void openRoute(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    synchronized String issueSmsCode(String phone) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (code.equals(smsCodes.get(phone)));
        smsCodes.put(phone, code);
        return code;
    }

    /** True once per issued code: a code is used up by the sign-in that presents it. */
    synchronized boolean takeSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    synchronized String issueToken(String userID) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userID);
        return token;
    }

    synchronized void dropTokens(String userID) {
        tokens.values().removeIf(userID::equals);
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = from; i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) {
                if (data[i + j] != sought[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    synchronized String storeImage(byte[] bytes) throws Exception {
        StringBuilder key = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            key.append(String.format("%02x", b));
        }
        images.put(key.toString(), bytes);
        return key.toString();
    }

    synchronized boolean hasImage(String key) {
        return images.containsKey(key);
    }

    String imageUrl(String key) {
        return hostHttp() + "/images/" + key;
    }

    // ---- envelope ----

    static JsonObject ok(Object result) {
        JsonObject entity = new JsonObject();
        entity.addProperty("status", 0);
        entity.addProperty("msg", "成功");
        if (result != null) {
            entity.add("result", result instanceof JsonElement ? (JsonElement) result : new Gson().toJsonTree(result));
        }
        return entity;
    }

    static JsonObject fail(String msg) {
        JsonObject entity = new JsonObject();
        entity.addProperty("status", 1);
        entity.addProperty("msg", msg);
        return entity;
    }

    /** One page of items from pageStart, with the {start, num, total} the app pages by. */
    JsonObject page(JsonArray items, Call call) {
        long start = Math.max(0, call.qLong("pageStart", 0));
        JsonArray slice = new JsonArray();
        for (long i = start; i < items.size() && i < start + pageSize; i++) {
            slice.add(items.get((int) i));
        }
        JsonObject entity = ok(slice);
        JsonObject page = new JsonObject();
        page.addProperty("start", start);
        page.addProperty("num", pageSize);
        page.addProperty("total", items.size());
        entity.add("page", page);
        return entity;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            if (rawPath.startsWith("/images/") && "GET".equals(exchange.getRequestMethod())) {
                byte[] image;
                synchronized (this) {
                    image = images.get(rawPath.substring("/images/".length()));
                }
                send(exchange, image != null ? 200 : 404, "image/jpeg", image != null ? image : new byte[0]);
                return;
            }
            if (rawPath.startsWith("/download/") && "GET".equals(exchange.getRequestMethod())) {
                // the seed's files under server/download/, e.g. the APK the version check names
                try (InputStream file = AppServer.class.getResourceAsStream(rawPath.substring(1))) {
                    send(exchange, file != null ? 200 : 404, "application/vnd.android.package-archive", file != null ? readAll(file) : new byte[0]);
                }
                return;
            }
            if (!rawPath.startsWith(PREFIX)) {
                sendJson(exchange, 404, fail("not found"));
                return;
            }
            String path = rawPath.substring(PREFIX.length());
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) {
                    continue;
                }
                Call call = new Call();
                for (int i = 1; i <= m.groupCount(); i++) {
                    call.path.add(URLDecoder.decode(m.group(i), "UTF-8"));
                }
                parseQuery(exchange.getRequestURI().getRawQuery(), call.query);
                call.body = readAll(exchange.getRequestBody());
                call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                String token = exchange.getRequestHeaders().getFirst("token");
                synchronized (this) {
                    call.userID = token == null ? null : tokens.get(URLDecoder.decode(token, "UTF-8"));
                }
                if (!route.open && call.userID == null) {
                    JsonObject entity = fail("请先登录");
                    entity.addProperty("status", 401);
                    sendJson(exchange, 401, entity);
                    return;
                }
                JsonElement result;
                synchronized (this) {
                    result = gson.toJsonTree(route.handler.handle(call));
                }
                sendJson(exchange, 200, absolute(result, "http://" + exchange.getRequestHeaders().getFirst("Host")));
                return;
            }
            sendJson(exchange, 404, fail("not found"));
        } catch (Exception e) {
            sendJson(exchange, 500, fail(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void sendJson(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The answer (a copy) with each link the state keeps as a path on this server (a field whose
     * name ends in "url", any case, with a value starting "/") made absolute on the host and port
     * the request came to. App links (staredu://app/...) and absolute links stay as they are.
     */
    private static JsonElement absolute(JsonElement element, String host) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                absolute(e, host);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (e.getKey().toLowerCase().endsWith("url") && value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
                    e.setValue(new com.google.gson.JsonPrimitive(host + value.getAsString()));
                } else {
                    absolute(value, host);
                }
            }
        }
        return element;
    }

    // Seed times are written relative to today ("T-1 07:45": yesterday at 7:45) so the data stays current.
    private static final Pattern RELATIVE_TIME = Pattern.compile("T([+-]\\d+) (\\d\\d):(\\d\\d)");

    private static JsonElement withTimes(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, JsonElement> copy = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.put(e.getKey(), withTimes(e.getValue()));
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : copy.entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
            return out;
        }
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                out.add(withTimes(e));
            }
            return out;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_TIME.matcher(element.getAsString());
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(2)));
                c.set(Calendar.MINUTE, Integer.parseInt(m.group(3)));
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                return new com.google.gson.JsonPrimitive(c.getTimeInMillis());
            }
        }
        return element;
    }
}
