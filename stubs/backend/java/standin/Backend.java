// Stand-in for the app's server (no server of the app can be had here): a small HTTP server on
// this machine that answers the paths HttpService calls, in the {"code","msg","data"} envelope,
// computing every answer from the request and its in-memory data (seeded from the JSON files in
// stubs/backend/data/standin). Tests and the launcher start it once per JVM with Backend.start().
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** The port of the app's R.string.base_url and R.string.wx_auth_url. */
    public static final int PORT = 18090;
    public static final String FILES = "http://127.0.0.1:" + PORT + "/files/";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One answer of the server: a code other than 0000 refuses the call. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Route {
        Object answer(Request request);
    }

    private static Backend running;

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** accessToken → phone; a token that a later login replaced stays here as superseded. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> superseded = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> contexts = new LinkedHashMap<>();
    private HttpServer server;

    private Backend() {
        AccountApi.register(this);
        WeChatApi.register(this);
        HomeApi.register(this);
        CollegeApi.register(this);
        SpecialtyApi.register(this);
        VideoApi.register(this);
        NewsApi.register(this);
        EvaluationApi.register(this);
        VipApi.register(this);
    }

    /** Starts the stand-in once per JVM (again after stop()) and returns it. */
    public static synchronized Backend start() {
        if (running == null) {
            running = new Backend();
        }
        if (running.server == null) {
            running.listen();
        }
        return running;
    }

    /** Stops listening; the data stays for the next start(). */
    public static synchronized void stop() {
        if (running != null && running.server != null) {
            running.server.stop(0);
            running.server = null;
        }
    }

    private void listen() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("the backend stand-in cannot listen on " + PORT, e);
        }
        server.createContext("/zkt/", this::handleApi);
        server.createContext("/files/", this::handleFile);
        contexts.forEach(server::createContext);
        server.start();
    }

    /** Lets a part serve a path outside /zkt/ (the WeChat sign-in service); served from the next listen on. */
    public void context(String path, HttpHandler handler) {
        contexts.put(path, handler);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    // ------------------------------------------------------------------ the users

    /** A registered account: its password, bound WeChat openId and profile (UserInfo's field names). */
    public static class User {
        final String phone;
        String password;
        String openId;
        final JsonObject info = new JsonObject();
        final JsonArray wcxx = new JsonArray();

        User(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        String get(String field) {
            JsonElement value = info.get(field);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    public User user(String phone) {
        return users.get(phone);
    }

    /** The tests' hook: a fresh account with the seeded user's profile under another phone. */
    public User addUser(String phone, String password) {
        User user = new User(phone, password);
        for (Map.Entry<String, JsonElement> field : users.values().iterator().next().info.entrySet()) {
            user.info.add(field.getKey(), field.getValue().deepCopy());
        }
        user.info.addProperty("haaDhhm", phone);
        user.info.addProperty("isEffect", false);
        users.put(phone, user);
        return user;
    }

    /** The tests' hook: the only way a user becomes VIP, since no purchase or card succeeds here. */
    public void makeVip(String phone) {
        users.get(phone).info.addProperty("isEffect", true);
        // VipActivity shows a member the end of the term (UserInfo.haaQldq): a year from today.
        users.get(phone).info.addProperty("haaQldq", java.time.LocalDate.now().plusYears(1).toString());
    }

    /** A new token for the user; the user's earlier tokens are superseded (signed in elsewhere). */
    String issueToken(User user) {
        for (Map.Entry<String, String> entry : new ArrayList<>(tokens.entrySet())) {
            if (entry.getValue().equals(user.phone)) {
                tokens.remove(entry.getKey());
                superseded.put(entry.getKey(), user.phone);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.phone);
        return token;
    }

    // ------------------------------------------------------------------ requests

    /** One call: its form fields (or multipart parts) and the user its token names. */
    public class Request {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        public int number(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user; a missing or unknown token ends the session (0062), a replaced one 1010. */
        public User user() {
            String token = get("accessToken");
            if (superseded.containsKey(token)) {
                throw new Refusal("1010", "账号已在其他设备上登录");
            }
            String phone = tokens.get(token);
            if (phone == null) {
                throw new Refusal("0062", "登录已失效，请重新登录");
            }
            return users.get(phone);
        }

        /** The signed-in user, or null when the call carries no valid token. */
        public User userOrNull() {
            String phone = tokens.get(get("accessToken"));
            return phone == null ? null : users.get(phone);
        }
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/zkt/".length());
        JsonObject envelope = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new Refusal("4004", "接口不存在：" + path);
            }
            Request request = parse(exchange);
            Object data;
            synchronized (this) {
                data = route.answer(request);
            }
            envelope.addProperty("code", "0000");
            envelope.addProperty("msg", "成功");
            envelope.add("data", GSON.toJsonTree(data));
        } catch (Refusal refusal) {
            envelope.addProperty("code", refusal.code);
            envelope.addProperty("msg", refusal.getMessage());
        }
        reply(exchange, 200, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        byte[] body = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        reply(exchange, body == null ? 404 : 200, "image/jpeg", body == null ? new byte[0] : body);
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(request, body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        } else {
            parseQuery(request.fields, new String(body, StandardCharsets.UTF_8));
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseQuery(request.fields, query);
        }
        return request;
    }

    static void parseQuery(Map<String, String> into, String query) {
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts become fields, file parts keep their bytes. */
    private static void parseMultipart(Request request, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int nameAt = head.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            if (head.contains("filename=\"")) {
                request.parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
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

    // ------------------------------------------------------------------ helpers for the routes

    /** Reads a seed file from stubs/backend/data/standin. */
    static JsonElement load(String name) {
        InputStream in = Backend.class.getResourceAsStream("/standin/" + name);
        if (in == null) {
            throw new IllegalStateException("missing seed file " + name);
        }
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    static Refusal refuse(String code, String msg) {
        return new Refusal(code, msg);
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
