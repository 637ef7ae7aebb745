package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server replacement: the app's backend on this machine, built on the JDK's HTTP server and Gson.
 * Routes are "METHOD pattern" with {name} segments (a last {name...} segment takes the rest of the path).
 * Bodies and answers are JSON with the app's Gson; a failure answers {"message": "..."} with its status.
 */
public final class StubServer {
    private final int requestedPort;
    private final Path dataDir;
    private final Gson gson;
    private final Data data;
    private final Store store;
    private final List<RouteEntry> routes = new ArrayList<>();
    private Path uploadDir;
    private HttpServer httpServer;
    private ExecutorService executor;

    public StubServer(int port) {
        this.requestedPort = port;
        this.dataDir = Paths.get(System.getProperty("stub.data", "stubs/data")).toAbsolutePath().normalize();
        this.gson = com.ralnevia.laotu.swagger.client.ApiClient.getGson();
        this.data = Data.load(dataDir);
        this.store = new Store(data);
        AppRoutes.register(this);
        server.drill.DrillRoutes.register(this);
    }

    public StubServer start() {
        try {
            httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + requestedPort, e);
        }
        executor = Executors.newCachedThreadPool();
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::dispatch);
        httpServer.start();
        return this;
    }

    public void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** URL under which files/&lt;rel&gt; is served: data/media/&lt;rel&gt; or a stored upload. */
    public String mediaUrl(String rel) {
        while (rel.startsWith("/")) {
            rel = rel.substring(1);
        }
        return baseUrl() + "files/" + rel;
    }

    public Store store() {
        return store;
    }

    public Path dataDir() {
        return dataDir;
    }

    /** Folder of stored uploads (served under files/uploads/): stub.uploads, or a new temporary folder. */
    public synchronized Path uploadDir() {
        if (uploadDir == null) {
            try {
                String dir = System.getProperty("stub.uploads");
                uploadDir = dir != null ? java.nio.file.Files.createDirectories(Paths.get(dir)).toAbsolutePath().normalize()
                        : java.nio.file.Files.createTempDirectory("stub-uploads").toAbsolutePath().normalize();
            } catch (IOException e) {
                throw new IllegalStateException("cannot make the upload folder", e);
            }
        }
        return uploadDir;
    }

    Data data() {
        return data;
    }

    Gson gson() {
        return gson;
    }

    public void route(String method, String pattern, Route route) {
        synchronized (routes) {
            routes.add(new RouteEntry(method.toUpperCase(), split(pattern), route));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(port).start();
        System.out.println("Stub server listening at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private static final class RouteEntry {
        final String method;
        final String[] segments;
        final Route route;

        RouteEntry(String method, String[] segments, Route route) {
            this.method = method;
            this.segments = segments;
            this.route = route;
        }

        /** Path params when it matches, else null. */
        Map<String, String> match(String[] path) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("...}")) {
                    if (i >= path.length) {
                        return null;
                    }
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < path.length; j++) {
                        if (j > i) {
                            rest.append('/');
                        }
                        rest.append(path[j]);
                    }
                    params.put(seg.substring(1, seg.length() - 4), rest.toString());
                    return params;
                }
                if (i >= path.length) {
                    return null;
                }
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return null;
                }
            }
            return segments.length == path.length ? params : null;
        }

        int literals() {
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) {
                    n++;
                }
            }
            return n;
        }
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    private void dispatch(HttpExchange http) throws IOException {
        try {
            String rawPath = http.getRequestURI().getRawPath();
            String[] raw = split(rawPath);
            String[] path = new String[raw.length];
            for (int i = 0; i < raw.length; i++) {
                path[i] = URLDecoder.decode(raw[i].replace("+", "%2B"), "UTF-8");
            }
            String method = http.getRequestMethod().toUpperCase();
            RouteEntry best = null;
            Map<String, String> bestParams = null;
            boolean pathKnown = false;
            synchronized (routes) {
                for (RouteEntry e : routes) {
                    Map<String, String> p = e.match(path);
                    if (p == null) {
                        continue;
                    }
                    pathKnown = true;
                    if (!e.method.equals(method) && !("HEAD".equals(method) && "GET".equals(e.method))) {
                        continue;
                    }
                    if (best == null || e.literals() > best.literals()) {
                        best = e;
                        bestParams = p;
                    }
                }
            }
            if (best == null) {
                throw new ApiException(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ")
                        + method + " " + rawPath);
            }
            Exchange ex = new Exchange(this, http, bestParams, readAll(http.getRequestBody()));
            Object result = best.route.handle(ex);
            if (result instanceof RawBody) {
                RawBody raw2 = (RawBody) result;
                send(http, 200, raw2.contentType, raw2.bytes);
            } else if (result == null) {
                send(http, 200, "application/json; charset=utf-8", new byte[0]);
            } else {
                send(http, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiException e) {
            sendError(http, e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            sendError(http, 500, "Server error: " + e);
        } finally {
            http.close();
        }
    }

    private void sendError(HttpExchange http, int status, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        send(http, status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange http, int status, String contentType, byte[] body) throws IOException {
        http.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equalsIgnoreCase(http.getRequestMethod())) {
            http.sendResponseHeaders(status, -1);
            return;
        }
        http.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = http.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> q = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return q;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                q.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    /** A non-JSON answer (files). */
    static final class RawBody {
        final String contentType;
        final byte[] bytes;

        RawBody(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
