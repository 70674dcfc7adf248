// Stands in for the cloud wake service (Wake-on-WAN) that login/wol/WakeOnLan asks: an HTTP server on 127.0.0.1.
// The app reaches it through the settings wow.service.url (http://127.0.0.1:<port>) and wow.wake.url (<that>/wow/).
package wakestandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nasstandin.NasState;

/**
 * Each NAS registered here is one device of one member account: the NAS's own wake account when it has
 * one (NasState.wowUser / wowPassword), else its serial + "@velveza.com" with its MAC addresses joined by
 * ":" (lower case). A member logs in (POST api/v1/member/login/, form username/password) for a token,
 * lists its devices (GET api/v1/device/, header "Token base64(user:token)"), and wakes one (PUT wow/,
 * JSON {"ka","wup"} of a listed device): the device's state goes from sleeping (2) to online (1) and its
 * NAS is kept in woken().
 */
public final class WakeServer {
    private static final int ONLINE = 1, SLEEPING = 2;

    private static final class Device {
        final NasState nas;
        final String user, password, pk, ka, wup;
        int state = SLEEPING;

        Device(NasState nas, int n) {
            this.nas = nas;
            boolean own = !nas.wowUser.isEmpty() && !nas.wowPassword.isEmpty();
            List<String> macs = new ArrayList<>();
            for (NasState.NetIf i : nas.interfaces) macs.add(i.mac);
            this.user = own ? nas.wowUser : nas.serial + "@velveza.com";
            this.password = (own ? nas.wowPassword : String.join(":", macs)).toLowerCase();
            this.pk = String.valueOf(n);
            this.ka = nas.hostId;
            this.wup = macs.isEmpty() ? "" : macs.get(0).replace(":", "").toLowerCase();
        }
    }

    private final List<Device> devices = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<NasState> woken = new ArrayList<>();
    private HttpServer http;

    public synchronized WakeServer register(NasState nas) {
        devices.add(new Device(nas, devices.size() + 1));
        return this;
    }

    /** The NAS the service was asked to wake, in order. */
    public synchronized List<NasState> woken() {
        return new ArrayList<>(woken);
    }

    /** The state the service reports for the NAS: 1 online, 2 sleeping, -1 not registered. */
    public synchronized int state(NasState nas) {
        for (Device d : devices) if (d.nas == nas) return d.state;
        return -1;
    }

    public WakeServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String answer;
        synchronized (this) {
            if (path.equals("/api/v1/member/login/") && ex.getRequestMethod().equals("POST")) {
                answer = login(form(body));
            } else if (path.equals("/api/v1/device/") && ex.getRequestMethod().equals("GET")) {
                answer = devices(member(ex));
            } else if (path.equals("/wow/") && ex.getRequestMethod().equals("PUT")) {
                status = wake(member(ex), field(body, "ka"), field(body, "wup"));
                answer = "{\"success\":" + (status == 200) + "}";
            } else {
                status = 404;
                answer = "{\"success\":false}";
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String login(Map<String, String> form) {
        for (Device d : devices) {
            if (d.user.equalsIgnoreCase(form.getOrDefault("username", "")) && d.password.equals(form.get("password"))) {
                String token = NasState.randomHex(16);
                tokens.put(token, d.user);
                return "{\"success\":true,\"user\":\"" + d.user + "\",\"token\":\"" + token + "\"}";
            }
        }
        return "{\"success\":false}";
    }

    /** The member named by a "Token base64(user:token)" header, or null. */
    private String member(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Token ")) return null;
        try {
            String pair = new String(Base64.getMimeDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.lastIndexOf(':');
            String user = colon < 0 ? null : tokens.get(pair.substring(colon + 1));
            return user != null && user.equals(pair.substring(0, colon)) ? user : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private String devices(String member) {
        if (member == null) return "{\"success\":false}";
        StringBuilder sb = new StringBuilder("{\"success\":true,\"devices\":[");
        String sep = "";
        for (Device d : devices) {
            if (!d.user.equals(member)) continue;
            sb.append(sep).append("{\"pk\":\"").append(d.pk).append("\",\"state\":").append(d.state)
                    .append(",\"wow_alive\":\"").append(d.ka).append("\",\"wow_pattern\":\"").append(d.wup).append("\"}");
            sep = ",";
        }
        return sb.append("]}").toString();
    }

    private int wake(String member, String ka, String wup) {
        if (member == null) return 401;
        for (Device d : devices) {
            if (d.user.equals(member) && d.ka.equals(ka) && d.wup.equals(wup)) {
                d.state = ONLINE;
                woken.add(d.nas);
                return 200;
            }
        }
        return 404;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }
}
