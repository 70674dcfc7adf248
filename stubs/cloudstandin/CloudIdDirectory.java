// Stands in for the vendor's cloud-ID directory (the EZ-Connect server, GET v2/ez_connect/) that the login's tunnel and relay
// tasks ask (EzConnectDirectory.kt): an HTTP server on 127.0.0.1. The app reaches it through the setting ezconnect.url.
package cloudstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nasstandin.NasServer;
import nasstandin.NasState;

/**
 * Each NAS stand-in registered here is found by its cloud ID (NasState.cloudId, as its EZ-Connect setting holds it
 * now), its serial (sn) or its QR serial (qrsn); the answer gives the addresses and ADM ports it is reached at (the
 * stand-in's own: 127.0.0.1 and the ports it listens on). An ID no registered NAS holds gets success false with the
 * cloud-ID error 9208.
 */
public final class CloudIdDirectory {
    private final List<NasServer> nas = new ArrayList<>();
    private HttpServer http;

    public synchronized CloudIdDirectory register(NasServer server) {
        nas.add(server);
        return this;
    }

    public CloudIdDirectory start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/v2/ez_connect/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        NasServer found = find(q.getOrDefault("cloud_id", ""), q.getOrDefault("sn", ""), q.getOrDefault("qrsn", ""));
        Object answer;
        if (found == null) {
            answer = NasServer.map("success", false, "error_code", 9208, "msg", "cloud ID not found");
        } else {
            NasState s = found.state();
            answer = NasServer.map("success", true, "infos", NasServer.map(
                    "cloud_id", s.cloudId, "ez_connect", true,
                    "adm_http", found.getPort(), "adm_https", Math.max(found.getHttpsPort(), 0),
                    "wan_ip", "127.0.0.1", "lan_ip", List.of(NasServer.map("if_name", "eth0", "ip", "127.0.0.1")),
                    "p2p_sid", s.hostId));
        }
        byte[] out = NasServer.json(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private synchronized NasServer find(String cloudId, String serial, String qrSerial) {
        for (NasServer n : nas) {
            NasState s = n.state();
            if (!cloudId.isEmpty() && cloudId.equalsIgnoreCase(s.cloudId)) return n;
            if (!serial.isEmpty() && serial.equals(s.serial)) return n;
            if (!qrSerial.isEmpty() && qrSerial.equals(s.qrSerial)) return n;
        }
        return null;
    }
}
