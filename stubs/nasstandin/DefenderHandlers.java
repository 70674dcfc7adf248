// Stands in for the NAS's Defender calls: the IP block list (settings/ipblock.cgi: list, delete, and for ADM 5
// the auto-block settings get/set/cgi_version/delete_auto_block_list; InfoHandlers answers get_enable/set_enable),
// the AbuseIPDB risk detection (settings/abuseipdb.cgi), the trusted list (settings/defender.cgi), the firewall
// (defender/firewall.cgi: global config, profiles), GeoIP (settings/geoip.cgi), packet capture
// (defender/capture.cgi), packet logs (defender/event.cgi) and the installed-app list (userapps.cgi).
// The blocked addresses are the ones InfoHandlers keeps (onlineuser.cgi act=block adds them), so what the app
// blocks it lists here and what it removes here is gone there too. Everything else lives in DefenderState:
// what the app writes it reads back.
package nasstandin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class DefenderHandlers {
    /** Block lengths in days for the codes 1..5 of InfoHandlers.blockEnd (0 = forever). */
    private static final long[] CODE_DAYS = {0, 1, 2, 3, 7, 30};
    private static final long DAY = 24L * 3600_000L;

    /** What this part keeps besides InfoState: when each blocked address was first seen (ms). */
    public static final class DefenderState {
        public final Map<String, Long> joinTimes = new LinkedHashMap<>();
        /** Auto-block settings (ADM 5), as the app's codes (attempt 1 = 5 tries, period 1 = 5 minutes). */
        public int attempt = 1, period = 1, blockTime = 0;
        public String services = "";
        /** AbuseIPDB settings, its key check and the addresses it blocked (ip -> join time s). */
        public boolean abuseEnable;
        public int abuseScore = 2, abuseBlockTime = 0; // score: index of the app's five thresholds (20% .. 99%)
        public String abuseApi = "", abuseServices = "";
        public final Map<String, Long> abuseIps = new LinkedHashMap<>();
        /** Trusted list rows: ip, ip2, rule_type (0 single, 1 range, 2 subnet). */
        public final List<Map<String, Object>> trusted = new ArrayList<>();
        /** Firewall global config (the keys the app's GlobalConfig reads) and the saved profiles by name. */
        public final Map<String, Object> global = map("Enabled", false, "Auto_Capture_Enabled", false,
                "Auto_Capture_Period", 300, "Auto_Capture_Trigger", 1000, "Check_Trusted_Ip", true, "Enable_Profile", "",
                "Event_Expired_Days", 7, "Event_Interval", 60, "Version", "1.0.0");
        public final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
        /** Capture: manual run (start time s, length s), saved capture files (name -> KB), packet events. */
        public long manualStart, manualInterval;
        public final Map<String, Double> captures = new LinkedHashMap<>();
        public final List<Map<String, Object>> events = new ArrayList<>();
    }

    /** Continent -> countries GeoIP offers. */
    private static final Map<String, List<String>> GEO = new LinkedHashMap<>();
    static {
        GEO.put("Asia", List.of("Japan", "Taiwan"));
        GEO.put("Europe", List.of("France", "Germany"));
        GEO.put("North America", List.of("Canada", "United States"));
    }
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    static DefenderState st(NasServer.Request r) {
        r.requireSession();
        return r.state.part(DefenderState.class, DefenderState::new);
    }

    private static Map<String, Object> parse(String json) {
        if (json == null || json.trim().isEmpty()) throw new NasServer.NasError(5303, "data is missing");
        try {
            return GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (RuntimeException e) {
            throw new NasServer.NasError(5303, "data is not JSON");
        }
    }

    private static List<String> list(String raw) {
        List<String> out = new ArrayList<>();
        for (String one : raw.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!one.trim().isEmpty()) out.add(one.trim());
        }
        return out;
    }

    /** Rows start..start+limit (start 0-based); a negative limit (none sent) = all. */
    private static <T> List<T> page(List<T> rows, int start, int limit) {
        int from = Math.min(Math.max(0, start), rows.size());
        return limit < 0 ? rows.subList(from, rows.size()) : rows.subList(from, Math.min(rows.size(), from + limit));
    }

    private DefenderHandlers() {
    }

    public static void register() {
        handle(InfoHandlers.IPBLOCK, "list", DefenderHandlers::list);
        handle(InfoHandlers.IPBLOCK, "delete", r -> {
            InfoHandlers.InfoState info = InfoHandlers.st(r);
            DefenderState st = r.state.part(DefenderState.class, DefenderState::new);
            // One address, a comma list or a JSON array of addresses.
            String raw = r.param("ips", "").replace("[", "").replace("]", "").replace("\"", "");
            List<String> ips = new ArrayList<>();
            for (String one : raw.split(",")) {
                if (!one.trim().isEmpty()) ips.add(one.trim());
            }
            if (ips.isEmpty()) throw new NasServer.NasError(5303, "ips is missing");
            for (String ip : ips) {
                info.blockedIps.remove(ip);
                st.joinTimes.remove(ip);
            }
            return ok();
        });
        String ipblock = InfoHandlers.IPBLOCK;
        handle(ipblock, "cgi_version", r -> ok("cgi_version", "1.0.1"));
        handle(ipblock, "get", r -> {
            DefenderState st = st(r);
            return ok("enable", InfoHandlers.st(r).autoBlockEnable == 1, "attempt", st.attempt, "period", st.period,
                    "blocktime", st.blockTime, "services", st.services);
        });
        handle(ipblock, "set", r -> {
            DefenderState st = st(r);
            int attempt = r.intParam("attempt", -1), period = r.intParam("period", -1);
            if (attempt < 0 || period < 0) throw new NasServer.NasError(5303, "attempt and period are missing");
            InfoHandlers.st(r).autoBlockEnable = r.intParam("enable", 0) == 1 ? 1 : 0;
            st.attempt = attempt;
            st.period = period;
            st.blockTime = r.intParam("blocktime", st.blockTime);
            st.services = r.param("service", st.services);
            return ok();
        });
        handle(ipblock, "delete_auto_block_list", r -> {
            InfoHandlers.st(r).blockedIps.clear();
            st(r).joinTimes.clear();
            return ok();
        });

        String abuse = "portal/apis/settings/abuseipdb.cgi";
        handle(abuse, "get", r -> {
            DefenderState st = st(r);
            return ok("enable", st.abuseEnable, "score", st.abuseScore, "api", st.abuseApi, "blocktime", st.abuseBlockTime,
                    "services", st.abuseServices);
        });
        handle(abuse, "test_api", r -> {
            st(r);
            // An AbuseIPDB key is 80 hex characters.
            if (!r.param("api", "").matches("[0-9a-fA-F]{80}")) throw new NasServer.NasError(5302, "invalid API key");
            return ok();
        });
        handle(abuse, "set", r -> {
            DefenderState st = st(r);
            int score = r.intParam("score", -1);
            if (score < 0 || score > 4) throw new NasServer.NasError(5303, "score out of range");
            st.abuseEnable = r.intParam("enable", 0) == 1;
            st.abuseScore = score;
            st.abuseApi = r.param("api", st.abuseApi);
            st.abuseBlockTime = r.intParam("blocktime", st.abuseBlockTime);
            st.abuseServices = r.param("service", st.abuseServices);
            return ok();
        });
        handle(abuse, "list", r -> {
            DefenderState st = st(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            st.abuseIps.forEach((ip, join) -> rows.add(map("ip", ip, "blocktime", st.abuseBlockTime, "jointime", join,
                    "remaintime", 0)));
            return ok("iplist", page(rows, r.intParam("start", 0), r.intParam("limit", -1)), "show", rows.size(), "total", rows.size());
        });
        handle(abuse, "delete", r -> {
            DefenderState st = st(r);
            List<String> ips = list(r.param("ips", ""));
            if (ips.isEmpty()) throw new NasServer.NasError(5303, "ips is missing");
            ips.forEach(st.abuseIps::remove);
            return ok();
        });
        handle(abuse, "delete_all", r -> {
            st(r).abuseIps.clear();
            return ok();
        });

        String defender = "portal/apis/settings/defender.cgi";
        handle(defender, "list", r -> {
            DefenderState st = st(r);
            return ok("iplist", page(st.trusted, r.intParam("start", 0), r.intParam("limit", -1)), "show", st.trusted.size(),
                    "total", st.trusted.size());
        });
        handle(defender, "add", r -> {
            DefenderState st = st(r);
            String ip = r.param("ip", "").trim(), ip2 = r.param("ip2", "").trim();
            int type = r.intParam("rule_type", 0);
            if (!ip.matches("\\d{1,3}(\\.\\d{1,3}){3}") || (type != 0 && ip2.isEmpty()))
                throw new NasServer.NasError(5303, "invalid address");
            for (Map<String, Object> row : st.trusted) {
                if (row.get("ip").equals(ip) && row.get("ip2").equals(ip2)) throw new NasServer.NasError(5701, "already trusted");
            }
            st.trusted.add(map("ip", ip, "ip2", ip2, "rule_type", type));
            return ok();
        });
        handle(defender, "delete", r -> {
            DefenderState st = st(r);
            String ip = r.param("ip", ""), ip2 = r.param("ip2", "");
            if (!st.trusted.removeIf(row -> row.get("ip").equals(ip) && row.get("ip2").equals(ip2)))
                throw new NasServer.NasError(5302, "no such entry");
            return ok();
        });
        handle(defender, "delete_trusted_list", r -> {
            st(r).trusted.clear();
            return ok();
        });

        String firewall = "portal/apis/defender/firewall.cgi";
        handle(firewall, "get_global_config", r -> {
            Map<String, Object> m = ok();
            m.putAll(st(r).global);
            return m;
        });
        handle(firewall, "set_global_config", r -> {
            DefenderState st = st(r);
            Map<String, Object> data = parse(r.param("data"));
            Object profile = data.get("Enable_Profile");
            if (Boolean.TRUE.equals(data.get("Enabled")) && profile != null && !String.valueOf(profile).isEmpty()
                    && !st.profiles.containsKey(String.valueOf(profile))) throw new NasServer.NasError(5302, "no such profile");
            data.remove("success");
            st.global.putAll(data);
            return ok();
        });
        handle(firewall, "get_default_profile", r -> {
            st(r);
            List<Map<String, Object>> rules = new ArrayList<>();
            if (r.intParam("option", 0) == 1) {
                // The GeoIP profile: allow the locations its country rule (AddressMode 4) names.
                Map<String, Object> location = rule("GeoIP", 1, "", 0, "");
                location.put("AddressMode", 4);
                rules.add(location);
                return ok("Name", "GeoIP Profile", "Description", "", "UUID", java.util.UUID.randomUUID().toString(), "Owner", 0, "Rules", rules);
            }
            // The LAN profile: allow the local networks, deny the rest.
            rules.add(rule("LAN", 1, "192.168.0.0", 16, ""));
            rules.add(rule("LAN", 1, "10.0.0.0", 8, ""));
            return ok("Name", "Lan Profile", "Description", "", "UUID", java.util.UUID.randomUUID().toString(), "Owner", 0, "Rules", rules);
        });
        handle(firewall, "get_profiles", r -> ok("Profiles", new ArrayList<>(st(r).profiles.values())));
        handle(firewall, "set_profile", r -> {
            DefenderState st = st(r);
            String body = new String(r.body, StandardCharsets.UTF_8);
            int a = body.indexOf('{'), b = body.lastIndexOf('}');
            Map<String, Object> profile = parse(a < 0 || b < a ? "" : body.substring(a, b + 1));
            String name = String.valueOf(profile.getOrDefault("Name", "")).trim();
            if (name.isEmpty()) throw new NasServer.NasError(5303, "profile name is missing");
            st.profiles.put(name, profile);
            if ("true".equals(r.param("ApplyNow", "false"))) {
                st.global.put("Enable_Profile", name);
                st.global.put("Enabled", true);
            }
            return ok();
        });
        handle(firewall, "delete_profile", r -> {
            DefenderState st = st(r);
            String name = r.param("profile_name", "");
            if (st.profiles.remove(name) == null) throw new NasServer.NasError(5302, "no such profile");
            if (name.equals(st.global.get("Enable_Profile"))) {
                st.global.put("Enable_Profile", "");
                st.global.put("Enabled", false);
            }
            return ok();
        });

        String geoip = "portal/apis/settings/geoip.cgi";
        // GeoIP works once App Central's GeoIP database app is installed and enabled.
        handle(geoip, "get_enable", r -> {
            st(r);
            AppCentralHandlers.App db = AppCentralHandlers.st(r).apps.get(AppCentralHandlers.GEOIP_DB);
            return ok("enable", db != null && db.installed() && db.enabled);
        });
        handle(geoip, "list_location", r -> {
            st(r);
            if (r.intParam("level", 0) == 0) return ok("continent", new ArrayList<>(GEO.keySet()));
            List<String> countries = GEO.get(r.param("continent", ""));
            if (countries == null) throw new NasServer.NasError(5302, "no such continent");
            return ok("continent", r.param("continent"), "country", countries);
        });

        String capture = "portal/apis/defender/capture.cgi";
        handle(capture, "get_capture_status", r -> {
            DefenderState st = st(r);
            long now = r.state.clock.getAsLong() / 1000;
            boolean running = st.manualStart > 0 && now < st.manualStart + st.manualInterval;
            if (st.manualStart > 0 && !running) finishManual(st);
            return ok("Auto_Capture_Running", Boolean.TRUE.equals(st.global.get("Auto_Capture_Enabled")),
                    "Manual_Capture_Interval", st.manualInterval, "Manual_Capture_Running", running,
                    "Manual_Capture_Timestamp", st.manualStart);
        });
        handle(capture, "enable_manual_capture", r -> {
            DefenderState st = st(r);
            int seconds = r.intParam("capture_time", 0);
            if (seconds <= 0) throw new NasServer.NasError(5303, "capture_time must be positive");
            st.manualStart = r.state.clock.getAsLong() / 1000;
            st.manualInterval = seconds;
            return ok();
        });
        handle(capture, "disable_manual_capture", r -> {
            finishManual(st(r));
            return ok();
        });
        handle(capture, "get_auto_capture_file_list", r -> {
            DefenderState st = st(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            double kb = 0;
            for (Map.Entry<String, Double> e : st.captures.entrySet()) {
                rows.add(map("Capture_File_Name", e.getKey(), "Capture_File_Size_KB", e.getValue()));
                kb += e.getValue();
            }
            int size = Math.max(1, r.intParam("page_size", 20));
            // Volume_Size and Volume_Remaining_Percentage are fixed here (1 TiB, 80%), and
            // Directory_Size only sums the stored sizes, while a real NAS reports the measured
            // volume and folder.
            return ok("Data", page(rows, (Math.max(1, r.intParam("page", 1)) - 1) * size, size), "Total", rows.size(),
                    "Directory_Size", (long) (kb * 1024), "Volume_Size", 1L << 40, "Volume_Remaining_Percentage", 80.0);
        });
        handle(capture, "delete_auto_capture_files", r -> {
            DefenderState st = st(r);
            List<String> names = list(r.param("filenames", ""));
            if (names.isEmpty()) throw new NasServer.NasError(5302, "filenames is missing");
            names.forEach(st.captures::remove);
            return ok();
        });
        handle(capture, "delete_all_auto_capture_files", r -> {
            st(r).captures.clear();
            return ok();
        });
        handle(capture, "download_auto_capture_file", r -> download(r, true));
        handle(capture, "download_manual_capture_file", r -> download(r, false));

        handle("portal/apis/defender/event.cgi", "get", r -> {
            DefenderState st = st(r);
            int size = Math.max(1, r.intParam("page_size", 20));
            return ok("Events", page(st.events, (Math.max(1, r.intParam("page", 1)) - 1) * size, size), "TotalCount", st.events.size());
        });

        handle("portal/apis/userapps.cgi", r -> {
            r.requireSession();
            List<String> apps = new ArrayList<>();
            for (AppCentralHandlers.App a : AppCentralHandlers.st(r).apps.values()) {
                if (a.installed()) apps.add(a.packageName);
            }
            return ok("userApps", apps);
        });
    }

    private static Map<String, Object> rule(String name, int policy, String ip, int prefix, String country) {
        return map("Enable", true, "Name", name, "UUID", java.util.UUID.randomUUID().toString(), "AddressMode", 1,
                "Country", country, "GlobalSection", false, "IP", ip, "Ports", "", "IPType", 0, "Ifname", "",
                "Interface_Display_Name", "", "Interface_Section_Name", "", "Policy", policy, "PortMode", 0,
                "Prefix", prefix, "Protocol", 0, "Service", "", "Subnet", "", "Status", 0);
    }

    /** A manual capture that ended (or was stopped) leaves one capture file and its packet-log event. */
    private static void finishManual(DefenderState st) {
        if (st.manualStart <= 0) return;
        long end = st.manualStart + st.manualInterval;
        // Every finished manual capture gets the one name "manual" and a fixed 1.5 KB here, so a
        // later run replaces the earlier file, while a real capture's size follows the packets it
        // caught.
        st.captures.put("manual", 1.5);
        st.events.add(0, map("StartTime", st.manualStart, "EndTime", end, "Events", new ArrayList<>()));
        st.manualStart = 0;
    }

    private static Object download(NasServer.Request r, boolean auto) {
        DefenderState st = st(r);
        String file = r.param("filename", "");
        int dot = file.lastIndexOf('.');
        String name = auto ? (dot < 0 ? file : file.substring(0, dot)) : "manual";
        Double kb = st.captures.get(name);
        if (kb == null) throw new NasServer.NasError(5302, "no such capture file");
        // The download is only zero bytes of the stored size in this stub, not captured packet
        // data, so a reader of the file gets no packets.
        return new NasServer.Reply(200, "application/octet-stream", new byte[(int) (kb * 1024)]);
    }

    private static Object list(NasServer.Request r) {
        InfoHandlers.InfoState info = InfoHandlers.st(r);
        DefenderState st = r.state.part(DefenderState.class, DefenderState::new);
        long now = r.state.clock.getAsLong();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Iterator<Map.Entry<String, Long>> it = info.blockedIps.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Long> e = it.next();
            long end = e.getValue();
            if (end != 0 && end <= now) {
                // The block ran out: the address is free again.
                it.remove();
                st.joinTimes.remove(e.getKey());
                continue;
            }
            long join = st.joinTimes.computeIfAbsent(e.getKey(), k -> now);
            int code = 0;
            if (end != 0) {
                long days = Math.max(1, Math.round((end - join) / (double) DAY));
                code = 1;
                for (int c = 1; c < CODE_DAYS.length; c++) {
                    if (Math.abs(CODE_DAYS[c] - days) < Math.abs(CODE_DAYS[code] - days)) code = c;
                }
            }
            rows.add(map("ip", e.getKey(), "blocktime", String.valueOf(code),
                    "remaintime", end == 0 ? "0" : String.valueOf((end - now + 59_999) / 60_000),
                    "jointime", String.valueOf(join / 1000)));
        }
        boolean descend = "0".equals(r.param("ascend", "1")) || "false".equals(r.param("ascend", ""));
        if ("ip".equals(r.param("sort", ""))) {
            rows.sort((a, b) -> String.valueOf(a.get("ip")).compareTo(String.valueOf(b.get("ip"))));
            if (descend) java.util.Collections.reverse(rows);
        }
        int total = rows.size();
        // ADM 3 counts start from 1; ADM 5 sends a page with a 0-based start.
        int start = r.params.containsKey("page") ? Math.max(0, r.intParam("start", 0)) : Math.max(0, r.intParam("start", 1) - 1);
        int limit = r.intParam("limit", 0);
        List<Map<String, Object>> page = limit <= 0 ? rows
                : rows.subList(Math.min(start, total), Math.min(total, start + limit));
        return ok("iplist", page, "show", String.valueOf(page.size()), "total", String.valueOf(total));
    }
}
