/*
 * Stand-in for the app's API server (Valderix.BASE_URL, ".../phx/api/"), which can't be had here. A plain HTTP
 * server on 127.0.0.1 (a free port) that answers the endpoints the app's jobs call with JSON shaped as the
 * app's response classes read it, built from the request, the small data file standin-data.json beside this
 * folder (doctors, clinics, cities, topics, stories, products...) and what earlier requests stored (users,
 * devices, appointments, cart, addresses, questions...). Everything is kept in memory; stop() forgets it.
 *
 * Tests: String base = ApiStandIn.start(); ... ApiStandIn.stop();  start() returns the base URL (ending in
 * "/phx/api/") to point Valderix.BASE_URL at. ApiStandIn.otpFor(phone) gives the code the server "sent" by SMS.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Runs one loopback HTTP server on a free port, with a daemon thread pool of four, and sends each
 * request to a handler from the static ROUTES table that the endpoint classes fill when the class
 * loads. handle takes the route as the text after "/phx/api/" and builds one parameter map from
 * the query string and then the form or multipart body; putIfAbsent keeps the first value, so a
 * query value beats a body value of the same name. Each handler runs while holding the lock on the
 * shared State. Its JSON answer goes back as is, an unknown route gives a 404 status envelope, and
 * a RuntimeException gives a 500 one. start() reuses a running server, and stop() drops the State
 * and the request log, so a later start() reloads the data file. Paths under "/media/" skip the
 * routes: they return an uploaded file's stored bytes, or a 64×64 PNG whose colour comes from the
 * path's hash.
 */
public final class ApiStandIn {

    public static final String API_PATH = "/phx/api/";
    static final ObjectMapper JSON = new ObjectMapper();

    private static HttpServer server;
    private static State state;
    private static final Map<String, Function<Req, ObjectNode>> ROUTES = new HashMap<>();
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    static {
        StartApi.register(ROUTES);
        FeedApi.register(ROUTES);
        ShopApi.register(ROUTES);
        CareApi.register(ROUTES);
        PayApi.register(ROUTES);
        RecordsApi.register(ROUTES);
        PlanApi.register(ROUTES);
        ConsultApi.register(ROUTES);
        QuizApi.register(ROUTES);
        AccountApi.register(ROUTES);
        DirectoryApi.register(ROUTES);
        BrowseApi.register(ROUTES);
        PartnerApi.register(ROUTES);
    }

    private ApiStandIn() {
    }

    /** Starts the server (once) and returns its base URL, e.g. "http://127.0.0.1:41234/phx/api/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                state = new State(loadData());
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", ApiStandIn::handle);
                server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "api-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                state.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            } catch (IOException e) {
                throw new IllegalStateException("API stand-in could not start", e);
            }
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            state = null;
            LOG.clear();
        }
    }

    public static synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("API stand-in is not running");
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    /** The host the chat setting should point at (this machine). */
    public static String host() {
        return "127.0.0.1";
    }

    /** The verification code last "sent by SMS" to this phone number, or null. */
    public static String otpFor(String phoneNumber) {
        State s = state;
        return s == null ? null : s.otps.get(phoneNumber);
    }

    /** Paths requested so far, in order (e.g. "v2/validateAppVersion"). */
    public static List<String> requestedPaths() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    private static JsonNode loadData() throws IOException {
        InputStream in = ApiStandIn.class.getResourceAsStream("/standin-data.json");
        if (in != null) {
            try (InputStream i = in) {
                return JSON.readTree(i);
            }
        }
        String prop = System.getProperty("standin.data");
        File f = prop != null ? new File(prop) : null;
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); (f == null || !f.isFile()) && dir != null; dir = dir.getParentFile()) {
            f = new File(dir, "stubs/server/standin-data.json");
        }
        if (f == null || !f.isFile()) throw new IOException("standin-data.json not found");
        return JSON.readTree(f);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String status = "200";
        byte[] out;
        int http = 200;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path);
                return;
            }
            int at = path.indexOf(API_PATH);
            String route = at >= 0 ? path.substring(at + API_PATH.length()) : path.replaceFirst("^/", "");
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, params, files);
            }
            LOG.add(route);
            Function<Req, ObjectNode> handler = ROUTES.get(route);
            if (handler == null) {
                http = 404;
                out = JSON.writeValueAsBytes(error(404, "No such endpoint: " + route));
            } else {
                ObjectNode answer;
                State s = state;
                synchronized (s) {
                    answer = handler.apply(new Req(route, params, files, s));
                }
                out = JSON.writeValueAsBytes(answer);
            }
        } catch (RuntimeException e) {
            http = 500;
            out = JSON.writeValueAsBytes(error(500, String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Art for the data file's media paths: a small solid image whose colour comes from the name; and the files
     * that uploads stored ("media/file/<key>"), as they were sent.
     */
    private static void serveMedia(HttpExchange ex, String path) throws IOException {
        byte[] out;
        String type;
        State s = state;
        State.StoredFile stored = null;
        if (s != null && path.startsWith("/media/file/")) {
            synchronized (s) {
                stored = s.files.get(path.substring("/media/file/".length()));
            }
        }
        if (stored != null) {
            out = stored.bytes;
            type = stored.mimeType;
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x406080 | (path.hashCode() & 0x3F3F3F);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", buf);
            out = buf.toByteArray();
            type = "image/png";
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    /**
     * Text parts become parameters; a file part is recorded under its name as "file:<filename>" (its type under
     * "<name>.contentType"), and its bytes under its name in files.
     */
    private static void parseMultipart(String type, byte[] body, Map<String, String> into, Map<String, byte[]> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(headEnd + 4).replaceAll("\r\n$", "");
            boolean isFile = file.find();
            if (isFile) {
                files.putIfAbsent(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(head);
                if (ct.find()) into.putIfAbsent(name.group(1) + ".contentType", ct.group(1).trim());
            }
            into.putIfAbsent(name.group(1), isFile ? "file:" + file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---- JSON helpers shared by the endpoint classes ----

    static ObjectNode obj() {
        return JSON.createObjectNode();
    }

    static ArrayNode arr() {
        return JSON.createArrayNode();
    }

    static ObjectNode status(int code, String message) {
        return obj().put("code", code).put("message", message);
    }

    /** {"status":{"code":200,"message":"Success"}} to which an endpoint adds its fields. */
    static ObjectNode ok() {
        ObjectNode o = obj();
        o.set("status", status(200, "Success"));
        return o;
    }

    static ObjectNode ok(JsonNode data) {
        ObjectNode o = ok();
        o.set("data", data);
        return o;
    }

    static ObjectNode error(int code, String message) {
        ObjectNode o = obj();
        o.set("status", status(code, message));
        return o;
    }

    /** Copies the given fields of a data-file entry (absent ones are left out). */
    static ObjectNode pick(JsonNode from, String... fields) {
        ObjectNode o = obj();
        for (String f : fields) {
            if (from.has(f)) o.set(f, from.get(f));
        }
        return o;
    }

    /** One page of a list: "start"/"offset"/"pageNo" and "limit"/"count"/"pageSize" request parameters. */
    static List<JsonNode> page(Req req, List<JsonNode> all, int defaultSize) {
        int size = req.intParam(defaultSize, "maxResults", "limit", "count", "pageSize", "size");
        int start;
        if (req.has("pageNo") || req.has("page")) {
            int page = req.intParam(0, "pageNo", "page");
            start = Math.max(0, page) * size;
        } else {
            start = req.intParam(0, "start", "offset", "startIndex");
        }
        if (size <= 0) size = defaultSize;
        if (start >= all.size()) return Collections.emptyList();
        return all.subList(start, Math.min(all.size(), start + size));
    }

    static ArrayNode toArray(List<? extends JsonNode> list) {
        ArrayNode a = arr();
        a.addAll(list);
        return a;
    }
}
