// Small HTTP routing layer over the JDK's com.sun.net.httpserver for the local stand-in servers (not part of the app).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Routes "METHOD /path/{}/..." patterns to handlers; binds to the loopback address only. */
final class Http {

    /** An error answer: status plus the {"error","message"} body the app's deserializers read. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String error;

        Fail(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    /** A non-JSON answer (images, text). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    interface Handler {
        /** Returns null (200, empty body), a Raw, or any value written as JSON with status 200. */
        Object handle(Req r) throws Exception;
    }

    static final class Req {
        final HttpExchange ex;
        final List<String> params;
        final byte[] body;
        final Map<String, String> query = new LinkedHashMap<>();

        Req(HttpExchange ex, List<String> params, byte[] body) {
            this.ex = ex;
            this.params = params;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String part : q.split("&")) {
                    int eq = part.indexOf('=');
                    if (eq < 0) query.put(decode(part), "");
                    else query.put(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
                }
            }
        }

        String param(int k) { return params.get(k); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        Object json() {
            try {
                return Json.parse(text());
            } catch (RuntimeException e) {
                throw new Fail(400, "BadRequestException", "Malformed JSON body: " + e.getMessage());
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> jsonObject() {
            Object o = json();
            if (!(o instanceof Map)) throw new Fail(400, "BadRequestException", "JSON object expected");
            return (Map<String, Object>) o;
        }

        @SuppressWarnings("unchecked")
        List<Object> jsonArray() {
            Object o = json();
            if (!(o instanceof List)) throw new Fail(400, "BadRequestException", "JSON array expected");
            return (List<Object>) o;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String[] segs, Handler handler) {
            this.method = method;
            this.segs = segs;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Deque<String> log = new ArrayDeque<>();
    private HttpServer server;
    volatile boolean unreachable;
    private ExecutorService executor;

    void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, split(pattern), h));
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
    }

    int port() { return server.getAddress().getPort(); }

    void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void clearRequestLog() {
        synchronized (log) {
            log.clear();
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        // The server has already accepted the connection and read the request, so the client sees
        // the connection close before any answer. On a phone that is offline, the connection
        // itself would fail instead.
        if (unreachable) {
            synchronized (log) {
                log.addLast(ex.getRequestMethod() + " " + ex.getRequestURI() + " unreachable");
            }
            ex.close(); // no response: the client's call fails as without a network
            return;
        }
        int status = 500;
        try {
            String method = ex.getRequestMethod();
            String[] segs = split(ex.getRequestURI().getRawPath());
            Route best = null;
            List<String> bestParams = null;
            int bestLiterals = -1;
            boolean pathKnown = false;
            for (Route r : routes) {
                if (r.segs.length != segs.length) continue;
                List<String> params = new ArrayList<>();
                int literals = 0;
                boolean ok = true;
                for (int k = 0; k < segs.length && ok; k++) {
                    if (r.segs[k].equals("{}")) params.add(decode(segs[k]));
                    else if (r.segs[k].equals(segs[k])) literals++;
                    else ok = false;
                }
                if (!ok) continue;
                pathKnown = true;
                if (r.method.equals(method) && literals > bestLiterals) {
                    best = r;
                    bestParams = params;
                    bestLiterals = literals;
                }
            }
            if (best == null) {
                throw pathKnown ? new Fail(405, "MethodNotAllowedException", method + " not allowed here")
                        : new Fail(404, "NotFoundException", "No endpoint " + method + " " + ex.getRequestURI().getRawPath());
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Object result = best.handler.handle(new Req(ex, bestParams, body));
            status = send(ex, result);
        } catch (Fail f) {
            status = send(ex, new Raw(f.status, "application/json; charset=utf-8",
                    Json.write(Json.obj("error", f.error, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            status = send(ex, new Raw(500, "application/json; charset=utf-8",
                    Json.write(Json.obj("error", e.getClass().getSimpleName(), "message", String.valueOf(e.getMessage())))
                            .getBytes(StandardCharsets.UTF_8)));
        } finally {
            synchronized (log) {
                log.addLast(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + status);
                while (log.size() > 500) log.removeFirst();
            }
            ex.close();
        }
    }

    private static int send(HttpExchange ex, Object result) throws IOException {
        String suffix = ex.getRequestHeaders().getFirst("X-TraceIdSuffix");
        if (suffix != null) ex.getResponseHeaders().set("X-TraceId", Long.toHexString(System.nanoTime()) + ":" + suffix);
        Raw raw = result instanceof Raw ? (Raw) result
                : result == null ? new Raw(200, null, null)
                : new Raw(200, "application/json; charset=utf-8", Json.write(result).getBytes(StandardCharsets.UTF_8));
        if (raw.contentType != null) ex.getResponseHeaders().set("Content-Type", raw.contentType);
        if (raw.body == null || raw.body.length == 0) {
            ex.sendResponseHeaders(raw.status, -1);
        } else {
            ex.sendResponseHeaders(raw.status, raw.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.body);
            }
        }
        return raw.status;
    }
}
