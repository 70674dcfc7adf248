// Stands in for the NAS web API: an HTTP(S) server on 127.0.0.1 answering the app's CGI calls from a NasState.
package nasstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarFile;
import javax.net.ssl.SSLContext;

/**
 * Handlers are registered per path (and optionally per act) by the classes nasstandin.*Handlers,
 * each with a static register(); the server calls them once, LoginHandlers first, the others by name.
 * A later registration of the same path/act replaces the earlier one.
 */
public final class NasServer {

    public interface Handler {
        /** Returns a Map/List (sent as JSON) or a Reply. Throw NasError to answer with an error code. */
        Object handle(Request r) throws Exception;
    }

    /** Answers {"success":false,"error_code":code}. */
    public static final class NasError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public NasError(int code, String message) {
            super(message);
            this.code = code;
        }

        public NasError(int code) {
            this(code, null);
        }
    }

    /** A non-JSON or non-200 answer. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static final class Request {
        public final String method, path;
        public final boolean https;
        public final InetAddress remote;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** Query and form-body parameters, first value of each name. */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> allParams = new LinkedHashMap<>();
        public final byte[] body;
        public final NasState state;

        Request(String method, String path, boolean https, InetAddress remote, byte[] body, NasState state) {
            this.method = method;
            this.path = path;
            this.https = https;
            this.remote = remote;
            this.body = body;
            this.state = state;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = params.get(name);
            return v == null ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The caller's address, as the NAS logs it. */
        public String from() {
            return remote == null ? "127.0.0.1" : remote.getHostAddress();
        }

        public String act() {
            return param("act", "");
        }

        /** The caller's session by its sid, or null. */
        public NasState.Session session() {
            return state.session(param("sid"));
        }

        /** The caller's full session; answers 5000 (session timeout) without one. */
        public NasState.Session requireSession() {
            return requireSession(false);
        }

        public NasState.Session requireSession(boolean passwordChangeAllowed) {
            NasState.Session s = session();
            if (s == null || (s.passwordChangeOnly && !passwordChangeAllowed)) throw new NasError(5000, "session timeout");
            return s;
        }
    }

    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static boolean partsLoaded;

    private final NasState state;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;
    /** Listeners on the web ports the app set (settings, security check): a NAS serves where it is told to. */
    private final List<HttpServer> moved = new ArrayList<>();
    private volatile boolean movedInUse;
    /** The start settings are read at the first start only: a NAS started again (back on the network) keeps its state. */
    private boolean settingsApplied;
    private final boolean log = Boolean.getBoolean("nas.log");

    public NasServer() {
        this(new NasState());
    }

    public NasServer(NasState state) {
        this.state = state;
    }

    public NasState state() {
        return state;
    }

    /** Registers the answer to every act of path that has no handler of its own. */
    public static void handle(String path, Handler h) {
        HANDLERS.put(key(path, null), h);
    }

    /** Registers the answer to path?act=act. */
    public static void handle(String path, String act, Handler h) {
        HANDLERS.put(key(path, act), h);
    }

    /** Starts on the ports named by -Dnas.port (default 8000, 0 = any free port) and -Dnas.https.port
     * (default nas.port + 1, or 0 when nas.port is 0; -1 = no HTTPS). */
    public NasServer start() throws IOException {
        int port = Integer.getInteger("nas.port", 8000);
        return start(port);
    }

    public NasServer start(int port) throws IOException {
        return start(port, Integer.getInteger("nas.https.port", port == 0 ? 0 : port + 1));
    }

    public synchronized NasServer start(int port, int httpsPort) throws IOException {
        loadParts();
        synchronized (state) {
            if (!settingsApplied) state.applySettings();
            settingsApplied = true;
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "nas-standin");
            t.setDaemon(true);
            return t;
        });
        http = listen(port, null);
        synchronized (state) {
            state.httpPort = getPort();
        }
        if (httpsPort >= 0) {
            try {
                https = (HttpsServer) listen(httpsPort, NasCertificate.sslContext(state));
                synchronized (state) {
                    state.httpsPort = getHttpsPort();
                }
            } catch (Exception | LinkageError e) {
                https = null;
                System.err.println("[nas] HTTPS not started: " + e);
            }
        }
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        moved.forEach(m -> m.stop(0));
        moved.clear();
        if (executor != null) executor.shutdownNow();
        http = null;
        https = null;
    }

    public int getPort() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** -1 when HTTPS is not running. */
    public int getHttpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- JSON answers ----

    /** {"success":true, k1:v1, ...}. */
    public static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.putAll(map(kv));
        return m;
    }

    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("error_code", code);
        if (message != null) m.put("error_msg", message);
        return m;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    public static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, v);
        return sb.toString();
    }

    private static void writeJson(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Boolean || v instanceof Number) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection || v.getClass().isArray()) {
            Collection<?> c = v instanceof Collection ? (Collection<?>) v : arrayList(v);
            sb.append('[');
            boolean first = true;
            for (Object o : c) {
                if (!first) sb.append(',');
                first = false;
                writeJson(sb, o);
            }
            sb.append(']');
        } else {
            String s = v.toString();
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                switch (ch) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                        else sb.append(ch);
                }
            }
            sb.append('"');
        }
    }

    private static List<Object> arrayList(Object array) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < Array.getLength(array); i++) l.add(Array.get(array, i));
        return l;
    }

    // ---- serving ----

    private void serve(HttpExchange ex, boolean secure) throws IOException {
        try {
            int at = ex.getLocalAddress().getPort();
            // A web port the NAS no longer uses (the app moved them) answers nothing once the NAS is reached on a new one.
            if (at != state.httpPort && at != state.httpsPort) {
                if (movedInUse) return;
            } else if (moved.stream().anyMatch(m -> m.getAddress().getPort() == at)) {
                movedInUse = true;
            }
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            Request r = new Request(ex.getRequestMethod(), path, secure, ex.getRemoteAddress().getAddress(), body, state);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            parseParams(r, ex.getRequestURI().getRawQuery());
            String type = r.headers.getOrDefault("content-type", "");
            if (body.length > 0 && !type.startsWith("multipart/") && !type.contains("json")) {
                parseParams(r, new String(body, StandardCharsets.UTF_8));
            }
            Object answer;
            int status = 200;
            Handler h = HANDLERS.get(key(path, r.act()));
            if (h == null) h = HANDLERS.get(key(path, null));
            if (h == null) {
                System.err.println("[nas] no handler: " + r.method + " " + path + " act=" + r.act());
                String prefix = path + "?";
                boolean known = HANDLERS.keySet().stream().anyMatch(k -> k.startsWith(prefix));
                status = known ? 200 : 404;
                answer = error(5301, "unsupported act");
            } else if (!secure && https != null && state.httpsOnly != 0) {
                Reply redirect = new Reply(302, "text/plain", new byte[0]);
                String host = r.headers.getOrDefault("host", "127.0.0.1").replaceAll(":\\d+$", "");
                String query = ex.getRequestURI().getRawQuery();
                redirect.headers.put("Location", "https://" + host + ":" + getHttpsPort() + "/" + path
                        + (query == null ? "" : "?" + query));
                answer = redirect;
            } else {
                try {
                    synchronized (state) {
                        answer = h.handle(r);
                        LogHandlers.recordChange(r, answer);
                    }
                    followPorts();
                } catch (NasError e) {
                    answer = error(e.code, e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    answer = error(9999, String.valueOf(e));
                }
            }
            if (log) System.err.println("[nas] " + r.method + " " + path + " " + r.params.keySet() + " -> "
                    + (answer instanceof Reply ? ((Reply) answer).status : json(answer)));
            Reply reply = answer instanceof Reply ? (Reply) answer
                    : new Reply(status, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(reply.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** A started listener on 127.0.0.1:port (0 = any free port) that serves the app's calls, over TLS when tls is given. */
    private HttpServer listen(int port, SSLContext tls) throws IOException {
        InetSocketAddress at = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port);
        HttpServer server;
        if (tls != null) {
            HttpsServer secure = HttpsServer.create(at, 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = secure;
        } else {
            server = HttpServer.create(at, 0);
        }
        server.createContext("/", ex -> serve(ex, tls != null));
        server.setExecutor(executor);
        server.start();
        return server;
    }

    /** Also listens on state.httpPort / httpsPort once the app has set them to ports not served yet. */
    private synchronized void followPorts() {
        int[] ports = {state.httpPort, state.httpsPort};
        for (int i = 0; i < 2; i++) {
            int port = ports[i];
            boolean secure = i == 1;
            if (http == null || (secure && https == null) || port <= 0 || port == getPort() || port == getHttpsPort()
                    || moved.stream().anyMatch(m -> m.getAddress().getPort() == port)) continue;
            try {
                moved.add(listen(port, secure ? NasCertificate.sslContext(state) : null));
            } catch (Exception e) {
                System.err.println("[nas] can't listen on " + port + ": " + e);
            }
        }
    }

    private static void parseParams(Request r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            r.params.putIfAbsent(k, v);
            r.allParams.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String key(String path, String act) {
        while (path.startsWith("/")) path = path.substring(1);
        return act == null ? path : path + "?" + act;
    }

    /** Calls register() of LoginHandlers, then of every other nasstandin.*Handlers class, once. */
    private static synchronized void loadParts() {
        if (partsLoaded) return;
        partsLoaded = true;
        LoginHandlers.register();
        TreeSet<String> names = new TreeSet<>();
        try {
            URL self = NasServer.class.getResource("NasServer.class");
            if ("file".equals(self.getProtocol())) {
                File[] files = new File(self.toURI()).getParentFile().listFiles();
                if (files != null) for (File f : files) names.add(f.getName());
            } else if ("jar".equals(self.getProtocol())) {
                String jar = self.getPath().substring(5, self.getPath().indexOf("!/"));
                try (JarFile jf = new JarFile(URLDecoder.decode(jar, StandardCharsets.UTF_8))) {
                    for (Enumeration<java.util.jar.JarEntry> e = jf.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith("nasstandin/") && n.indexOf('/', 11) < 0) names.add(n.substring(11));
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("[nas] cannot list handler classes: " + e);
        }
        for (String n : names) {
            if (!n.endsWith("Handlers.class") || n.contains("$") || n.equals("LoginHandlers.class")) continue;
            String cls = "nasstandin." + n.substring(0, n.length() - 6);
            try {
                Class.forName(cls, true, NasServer.class.getClassLoader()).getMethod("register").invoke(null);
            } catch (ReflectiveOperationException e) {
                System.err.println("[nas] " + cls + ".register() failed: " + e);
            }
        }
    }

    /** Runs the stand-in alone: java -cp ... nasstandin.NasServer (-Dnas.port=..., -Dnas.https.port=...). */
    public static void main(String[] args) throws Exception {
        NasServer s = new NasServer().start();
        System.out.println("NAS stand-in: http port " + s.getPort()
                + (s.getHttpsPort() > 0 ? ", https port " + s.getHttpsPort() : ", no https"));
        synchronized (s.state) {
            for (NasState.Account a : s.state.accounts.values()) {
                System.out.println("  account " + a.name + " / " + a.password + (a.admin ? " (administrator)" : ""));
            }
        }
        Thread.currentThread().join();
    }
}
