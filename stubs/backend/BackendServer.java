// Stands in for the app's remote backend (the server behind app.http.HttpConfig.baseUrl): a small HTTP
// server on 127.0.0.1 (port 0) answering api/* paths in the ApiResult JSON shape {"code","msg","data"}
// the app parses, with its data kept in memory (BackendStore). Each area registers its own handlers in
// stubs/backend/<Area>Handlers.java:
//
//     BackendServer.route("api/feed/pubFeed", req -> { BackendStore.User u = req.requireUser(); ...; return data; });
//
// A handler returns the "data" of a success answer (Map, List, bean, String, Boolean, Number; not null: the app
// treats a success without data as an error, so answer `true` when there is nothing to return) or throws
// BackendServer.error(code, msg) for a failed answer (the app's callback gets an ApiException with that code
// and msg). Each handler file has `public static void register()`, called by start(). Read what the app sent with
// req.param("name") (JSON body, form, multipart or query), req.json(), req.files; the signed-in user with
// req.requireUser() (the app sends its token only on the paths of HttpConfig.tokenPaths; use req.user() where
// a path may come without one); tests read what was received with BackendServer.lastRequest(path). Tests and the launcher call
// `HttpConfig.baseUrl = BackendServer.start();` before the app initialises its HTTP client.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Code of a success answer (ApiResult.isOk). */
    public static final int OK = 0;

    public interface Handler {
        /** Returns the answer's data; throw {@link BackendServer#error} for a failed answer. */
        Object handle(Request req) throws Exception;
    }

    /** A failed answer: {"code":code,"msg":msg,"data":null}. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static Fail error(int code, String msg) {
        return new Fail(code, msg);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static final List<Request> RECEIVED = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static String baseUrl;

    private BackendServer() {
    }

    /** Registers (or replaces) the handler of a path such as "api/feed/pubFeed". */
    public static void route(String path, Handler handler) {
        ROUTES.put(normalise(path), handler);
    }

    /**
     * Starts the server once per class loader and returns its base URL ("http://127.0.0.1:PORT", without
     * the "/v1/" the app appends). The built-in handlers (users, login, sms) and every
     * stubs/backend/*Handlers class with a static register() are registered first.
     */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        registerAll();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", BackendServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** Every request received so far, oldest first. */
    public static List<Request> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    /** The last request received on a path, or null. */
    public static Request lastRequest(String path) {
        String p = normalise(path);
        synchronized (RECEIVED) {
            for (int i = RECEIVED.size() - 1; i >= 0; i--) {
                if (RECEIVED.get(i).path.equals(p)) {
                    return RECEIVED.get(i);
                }
            }
        }
        return null;
    }

    private static final String[] AREAS = {"Auth", "Home", "Feed", "Chat", "Rooms", "Room", "Live", "Me", "Pay", "Config", "Group", "Mood", "Im", "Start"};

    /** CoreHandlers, then every backend.*Handlers class (found next to this class, else by the usual area names). */
    private static void registerAll() {
        CoreHandlers.register();
        java.util.Set<String> names = new java.util.TreeSet<>();
        try {
            java.net.URL here = BackendServer.class.getResource("BackendServer.class");
            if (here != null && "file".equals(here.getProtocol())) {
                java.io.File[] files = new java.io.File(here.toURI()).getParentFile().listFiles();
                if (files != null) {
                    for (java.io.File f : files) {
                        String n = f.getName();
                        if (n.endsWith("Handlers.class") && !n.contains("$")) {
                            names.add(n.substring(0, n.length() - ".class".length()));
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // fall back to the usual names below
        }
        for (String area : AREAS) {
            names.add(area + "Handlers");
        }
        names.remove("CoreHandlers");
        for (String name : names) {
            try {
                Class<?> c = Class.forName("backend." + name);
                Method m = c.getMethod("register");
                m.invoke(null);
            } catch (ClassNotFoundException | NoSuchMethodException ignored) {
                // that area has no handler file (yet)
            } catch (Exception e) {
                throw new IllegalStateException("registering " + name, e);
            }
        }
    }

    static String normalise(String path) {
        String p = path == null ? "" : path.trim();
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.startsWith("v1/")) {
            p = p.substring(3);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Request req;
        try {
            req = new Request(ex);
        } catch (Exception e) {
            answer(ex, 400, result(400, "bad request: " + e, null), null);
            return;
        }
        RECEIVED.add(req);
        Handler h = ROUTES.get(req.path);
        String body;
        if (h == null) {
            body = result(404, "no such api: " + req.path, null);
        } else {
            try {
                Object data = h.handle(req);
                body = result(OK, "success", data);
            } catch (Fail f) {
                body = result(f.code, f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                body = result(500, "server error: " + e, null);
            }
        }
        answer(ex, 200, body, req.responseHeaders);
    }

    /** The ApiResult JSON text of an answer. */
    public static String result(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private static void answer(HttpExchange ex, int status, String body, Map<String, String> headers) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                ex.getResponseHeaders().set(e.getKey(), e.getValue());
            }
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** One received request, with helpers to read what the app sent. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** Query, form and multipart text fields (the JSON body is read through json()). */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Multipart file parts: field name to bytes. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** Multipart file parts: field name to file name. */
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        private JsonObject json;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = normalise(ex.getRequestURI().getPath());
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) {
                    headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
                }
            }
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/")) {
                body = "";
                parseMultipart(raw, type);
            } else {
                body = new String(raw, StandardCharsets.UTF_8);
                String t = body.trim();
                if (type.contains("x-www-form-urlencoded")) {
                    parseForm(body);
                } else if (t.startsWith("{")) {
                    try {
                        json = JsonParser.parseString(t).getAsJsonObject();
                    } catch (Exception ignored) {
                        // not JSON after all
                    }
                }
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The JSON object body (empty object when the body was not JSON). */
        public JsonObject json() {
            return json != null ? json : new JsonObject();
        }

        /** A value sent under name: JSON body member, form/multipart field or query parameter; else null. */
        public String param(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        public long longParam(String name, long def) {
            try {
                return Long.parseLong(param(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        public boolean boolParam(String name, boolean def) {
            String v = param(name);
            return v == null ? def : ("true".equalsIgnoreCase(v) || "1".equals(v));
        }

        /** A value that must be sent: fails with code 400 and a message naming it when missing. */
        public String requireParam(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                throw error(400, "缺少参数 " + name);
            }
            return v;
        }

        /** The user whose token the request carries (header "token"), or null. */
        public BackendStore.User user() {
            return BackendStore.userByToken(header("token"));
        }

        /** Like user(), but fails with code 401 when the token is missing or unknown. */
        public BackendStore.User requireUser() {
            BackendStore.User u = user();
            if (u == null) {
                throw error(401, "登录已失效，请重新登录");
            }
            return u;
        }

        /** Sets a header of the answer. */
        public void setResponseHeader(String name, String value) {
            responseHeaders.put(name, value);
        }

        /** Gives the user a fresh token, sent back in the "token" and "W-k" headers the app stores. */
        public String issueToken(BackendStore.User u) {
            return issueToken(u, false);
        }

        public String issueToken(BackendStore.User u, boolean keepPrevious) {
            String token = BackendStore.issueToken(u, keepPrevious);
            setResponseHeader("token", token);
            setResponseHeader("W-k", u.wk);
            return token;
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (Exception e) {
                    params.put(k, v);
                }
            }
        }

        private void parseMultipart(byte[] raw, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) {
                    continue;
                }
                String head = part.substring(0, sep);
                String content = part.substring(sep + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attr(head, "name");
                if (name == null) {
                    continue;
                }
                String file = attr(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file != null) {
                    files.put(name, bytes);
                    fileNames.put(name, file);
                } else {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + (json != null ? json : params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
