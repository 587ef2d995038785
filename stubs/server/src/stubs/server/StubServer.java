/*
 * Stand-in for the app's own backend: the server behind the manifest's BASE_URL that
 * com.qb.mango.http.ApiService, com.qb.mango.http.report.ReportApi and the reader's
 * com.selrelio.x.reader.model.remote.BookApi call. It answers every path those interfaces declare
 * from the data set in stubs/server/data.json and keeps what users do in memory while it runs. Any other
 * GET is answered with a file of stubs/server/www (pages, the lottery page, the video clip, an upgrade package).
 * Started in-process by the tests (StubServer.start(port)) or on its own (main, see README).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import javax.imageio.ImageIO;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String JSON = "application/json;charset=UTF-8";

    final int port;
    final String base;
    final Catalog.Data data;
    final Path www = dataFile().resolveSibling("www");
    final Catalog catalog;
    final Accounts accounts;
    final Points points;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Map<String, Integer> rotation = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    private HttpServer http;
    /** How long a session lasts from its log-in: -Dstub.sessionSeconds, else 30 days; a test may shorten it. */
    public volatile long sessionSeconds = Long.getLong("stub.sessionSeconds", 30L * 24 * 60 * 60);

    StubServer(int port) {
        this.port = port;
        this.base = "http://127.0.0.1:" + port + "/";
        this.data = loadData();
        this.catalog = new Catalog(this);
        this.accounts = new Accounts(this);
        this.points = new Points(this);
        catalog.register();
        accounts.register();
        points.register();
        post("datastatis/reportStatis", r -> {
            reports.add(r.json);
            return ok(reportCount(r.i("type", -1)));
        });
    }

    /**
     * Binds 127.0.0.1:port and returns a running server with fresh state. A second start on the
     * same port in this JVM (also from another class loader, e.g. a Robolectric sandbox) keeps
     * the socket and swaps in a new server with its state reset.
     */
    public static StubServer start(int port) {
        String key = "stubs.server.http." + port;
        StubServer s = new StubServer(port);
        synchronized (System.getProperties()) {
            Object running = System.getProperties().get(key);
            if (running instanceof HttpServer) {
                s.http = (HttpServer) running;
                s.http.removeContext("/");
                s.http.createContext("/", s::handle);
            } else {
                try {
                    s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                } catch (IOException e) {
                    throw new UncheckedIOException("port " + port, e);
                }
                s.http.createContext("/", s::handle);
                s.http.start();
                System.getProperties().put(key, s.http);
            }
        }
        return s;
    }

    public void stop() {
        synchronized (System.getProperties()) {
            System.getProperties().remove("stubs.server.http." + port, http);
            http.stop(0);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18080);
        start(port);
        System.out.println("stand-in backend on http://127.0.0.1:" + port + "/");
    }

    /** Reports received so far with this type (all types for -1). */
    public synchronized int reportCount(int type) {
        return (int) reports.stream().filter(j -> type == -1 || j.has("type") && j.get("type").getAsInt() == type).count();
    }

    /**
     * Makes getVersionUpdate offer versionName at apkUrl. An apkUrl starting with "/" names a file placed under
     * stubs/server/www (a package, .apk, or a patch of the installed one, .patch), e.g. "/apk/mango-release.apk".
     */
    public synchronized void configureUpgrade(String versionName, String apkUrl) {
        data.upgrade.addProperty("versionName", versionName);
        data.upgrade.addProperty("apkUrl", apkUrl);
    }

    /** stubs/server/data.json relative to the working directory, else the file -Dstub.data names. */
    static Path dataFile() {
        Path p = Path.of("stubs/server/data.json");
        return !Files.exists(p) && System.getProperty("stub.data") != null ? Path.of(System.getProperty("stub.data")) : p;
    }

    static Catalog.Data loadData() {
        Path p = dataFile();
        try {
            return GSON.fromJson(Files.readString(p), Catalog.Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in data set " + p.toAbsolutePath(), e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    void get(String path, Function<Req, Object> h) { routes.put("GET " + path, h); }

    void post(String path, Function<Req, Object> h) { routes.put("POST " + path, h); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path.substring(4)));
                return;
            }
            Function<Req, Object> h = routes.get(ex.getRequestMethod() + " " + path);
            Path file = file(path);
            if (h == null && ex.getRequestMethod().equals("GET") && Files.isRegularFile(file)) {
                send(ex, 200, type(file), Files.readAllBytes(file));
                return;
            }
            if (h == null) {
                send(ex, 404, JSON, GSON.toJson(fail("no such endpoint: " + ex.getRequestMethod() + " " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex, path);
            Object out;
            synchronized (this) {
                out = h.apply(r);
            }
            send(ex, 200, JSON, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON, GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** The file of www for a path: video.mp4 for every video/<id>.mp4, a folder's index.html, a page named without .html. */
    private Path file(String path) {
        if (path.matches("video/.+\\.mp4")) return www.resolve("video.mp4");
        return www.resolve(path.isEmpty() || path.endsWith("/") ? path + "index.html" : path.contains(".") ? path : path + ".html");
    }

    private static String type(Path file) {
        String name = file.getFileName().toString();
        return name.endsWith(".html") ? "text/html;charset=UTF-8" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** A plain solid PNG for any /img/<name>: covers 90x120, banners 360x150, colour from the name. */
    synchronized byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            boolean wide = n.startsWith("banner");
            BufferedImage img = new BufferedImage(wide ? 360 : 90, wide ? 150 : 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.35f, 0.8f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    /** One request: query, form fields and JSON body fields, read through one lookup. */
    static final class Req {
        final String path, query;
        final Map<String, List<String>> params = new HashMap<>();
        JsonObject json = new JsonObject();

        Req(HttpExchange ex, String path) throws IOException {
            this.path = path;
            this.query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            parse(query);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || body.startsWith("{")) {
                if (!body.isEmpty()) json = JsonParser.parseString(body).getAsJsonObject();
            } else {
                parse(body);
            }
        }

        private void parse(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        boolean has(String k) {
            return params.containsKey(k) || json.has(k) && !json.get(k).isJsonNull();
        }

        String s(String k) {
            JsonElement e = json.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            List<String> v = params.get(k);
            return v == null ? "" : v.get(0).trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> all(String k) {
            return params.getOrDefault(k, List.of());
        }
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) { return map("status", 1, "message", "成功", "data", data); }

    static Map<String, Object> fail(String message) { return map("status", 0, "message", message, "data", null); }

    static Map<String, Object> expired() { return map("status", -1, "message", "登录已失效，请重新登录", "data", null); }

    static String now() { return LocalDateTime.now().format(TIME); }

    /**
     * One page of a list as {status, message, data, pageNo, pages, counts}, from pageNo/pageSize
     * (default 1 and 10). A pageNo sent blank ("换一换") gives the next batch after the last one
     * handed out for the same request, going round.
     */
    Map<String, Object> page(Req r, List<?> all) {
        int size = Math.max(1, r.i("pageSize", 10));
        int pages = (all.size() + size - 1) / size;
        int no = r.i("pageNo", 1);
        if (r.has("pageNo") && r.s("pageNo").isEmpty()) {
            String key = r.path + "?" + r.query.replaceAll("(^|&)pageNo=[^&]*", "");
            int turn = rotation.merge(key, 1, Integer::sum);
            no = pages == 0 ? 1 : turn % pages + 1;
        }
        no = Math.max(1, no);
        List<?> slice = all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
        Map<String, Object> m = ok(new ArrayList<>(slice));
        m.put("pageNo", no);
        m.put("pages", pages);
        m.put("counts", all.size());
        return m;
    }

    /** A url from the data set: one starting with "/" is served here. */
    String url(String u) {
        return u != null && u.startsWith("/") ? base + u.substring(1) : u;
    }
}
