// Stands in for the NAS's system information (information/sysinfo.cgi: sys, net, wan), process list
// (activityMonitor/process.cgi, ordered by the column asked for), online-user API (information/onlineuser.cgi: list, disconnect, disable,
// block) and the regional settings read with it (settings/regional.cgi act=get), and the settings the risk
// check reads and fixes besides terminal/sftp (services/tftp_server.cgi get/set, settings/ipblock.cgi
// get_enable/set_enable), answered from NasState.
package nasstandin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class InfoHandlers {
    public static final String ONLINE_USER = "portal/apis/information/onlineuser.cgi";
    public static final String REGIONAL = "portal/apis/settings/regional.cgi";
    public static final String SYSINFO = "portal/apis/information/sysinfo.cgi";
    public static final String PROCESS = "portal/apis/activityMonitor/process.cgi";
    public static final String TFTP = "portal/apis/services/tftp_server.cgi";
    public static final String IPBLOCK = "portal/apis/settings/ipblock.cgi";
    /** Protocol codes as the app numbers them (OnlineUserDefine). */
    public static final int PROTOCOL_HTTP = 2;

    /** One connection to the NAS other than an ADM login (a share, FTP, SSH ...). */
    public static final class Connection {
        public final String user, from, pid, sid, accessResource;
        public final int protocol;
        public final long time;

        public Connection(String user, String from, int protocol, String pid, String sid, String accessResource, long time) {
            this.user = user;
            this.from = from;
            this.protocol = protocol;
            this.pid = pid;
            this.sid = sid;
            this.accessResource = accessResource;
            this.time = time;
        }
    }

    /** What this part keeps: other connections, blocked addresses, where each ADM session came from. */
    public static final class InfoState {
        public final List<Connection> connections = new ArrayList<>();
        /** Blocked IP -> time (ms) the block ends, 0 = forever. */
        public final Map<String, Long> blockedIps = new LinkedHashMap<>();
        /** ADM session id -> address and first time seen (seconds). */
        final Map<String, String> sessionFrom = new LinkedHashMap<>();
        final Map<String, Long> sessionSince = new LinkedHashMap<>();
        public int dateFormat, timeFormat;
        public String timeZone = "UTC";
        private int nextPid = 1000;
        /** The hardware this NAS reports. */
        public String cpu = "Stand-in CPU 4 cores", bios = "1.0", bootloader = "1.0";
        public double memoryGb = 4;
        /**
         * Temperatures and fan speeds are fixed strings that change only when assigned, whereas a
         * real NAS reads them from its sensors.
         */
        public String systemTemperature = "35", cpuTemperature = "45";
        public final List<String> fanSpeeds = new ArrayList<>(List.of("1200"));
        /** TFTP server settings and the auto-block switch (risk check). */
        public boolean tftpEnabled, tftpReadPermit = true, tftpWritePermit;
        public String tftpRoot = "/volume1/tftp";
        public int tftpTimeout = 10;
        public int autoBlockEnable;
        /** When the NAS started (ms), for its uptime. */
        public long bootTime = -1;
        /** Running processes: pid, name, CPU percent, memory in KiB. */
        public final List<Object[]> processes = new ArrayList<>();

        /**
         * The process list starts as three fixed rows whose CPU and memory figures never change on
         * their own, whereas a real NAS lists the processes actually running, with their current
         * use.
         */
        public InfoState() {
            processes.add(new Object[] {"1", "init", 0.0, 1024L});
            processes.add(new Object[] {"812", "lighttpd", 0.4, 8192L});
            processes.add(new Object[] {"913", "smbd", 0.2, 16384L});
        }

        public Connection connect(String user, String from, int protocol, String accessResource, long timeSeconds) {
            Connection c = new Connection(user, from, protocol, String.valueOf(nextPid++), NasState.randomHex(8),
                    accessResource, timeSeconds);
            connections.add(c);
            return c;
        }
    }

    private InfoHandlers() {
    }

    static InfoState st(NasServer.Request r) {
        NasState.Session s = r.requireSession();
        InfoState st = r.state.part(InfoState.class, InfoState::new);
        st.sessionFrom.putIfAbsent(s.sid, r.from());
        st.sessionSince.putIfAbsent(s.sid, r.state.clock.getAsLong() / 1000);
        return st;
    }

    /** The block lengths the app offers: "0" forever, then 1, 2, 3 days, a week, a month. */
    static long blockEnd(String code, long now) {
        long day = 24L * 3600_000L;
        switch (code == null ? "" : code) {
            case "0": return 0L;
            case "1": return now + day;
            case "2": return now + 2 * day;
            case "3": return now + 3 * day;
            case "4": return now + 7 * day;
            case "5": return now + 30 * day;
            default: throw new NasServer.NasError(5303, "time is invalid");
        }
    }

    public static void register() {
        handle(SYSINFO, "sys", InfoHandlers::sys);
        handle(SYSINFO, "net", r -> {
            st(r);
            NasState n = r.state;
            List<Map<String, Object>> netif = new ArrayList<>();
            for (NasState.NetIf i : n.interfaces) {
                // Every interface is reported with status true and an empty lagg mode, whereas a
                // real NAS reports each port's actual link state.
                netif.add(map("name", i.display, "status", true, "mac", i.mac, "ipv4", i.ip, "ipv6", i.ipv6,
                        "laggmode", ""));
            }
            String gw = n.interfaces.isEmpty() ? "" : n.interfaces.get(0).display;
            return ok("server", n.hostName, "dns", n.primaryDns, "dns2", n.secondaryDns, "gw", gw,
                    "gwip", n.defaultGateway, "wanip", n.wanIp, "netif", netif);
        });
        handle(SYSINFO, "wan", r -> {
            st(r);
            return ok("wanip", r.state.wanIp);
        });
        handle(TFTP, "get", r -> {
            InfoState st = st(r);
            return ok("enabled", st.tftpEnabled,
                    "allowed_clients", map("allow_all", true, "white_list", new ArrayList<>()),
                    "home", map("alias_enabled", false, "aliases", new ArrayList<>(), "root", st.tftpRoot),
                    "listen_on", map("auto_detected", true, "interfaces", new ArrayList<>()),
                    "logging", 0,
                    "tftp_options", map("blksize", 512, "overwrite", false, "read_permit", st.tftpReadPermit,
                            "timeout", st.tftpTimeout, "username", "nobody", "write_permit", st.tftpWritePermit));
        });
        handle(TFTP, "set", r -> {
            InfoState st = st(r);
            int timeout = r.intParam("timeout", st.tftpTimeout);
            if (timeout < 1) throw new NasServer.NasError(5303, "timeout is invalid");
            st.tftpEnabled = Boolean.parseBoolean(r.param("enable", String.valueOf(st.tftpEnabled)));
            st.tftpRoot = r.param("root", st.tftpRoot);
            st.tftpReadPermit = Boolean.parseBoolean(r.param("read_permit", String.valueOf(st.tftpReadPermit)));
            st.tftpWritePermit = Boolean.parseBoolean(r.param("write_permit", String.valueOf(st.tftpWritePermit)));
            st.tftpTimeout = timeout;
            return ok();
        });
        handle(IPBLOCK, "get_enable", r -> ok("enable", st(r).autoBlockEnable == 1));
        handle(IPBLOCK, "set_enable", r -> {
            InfoState st = st(r);
            int enable = r.intParam("enable", -1);
            if (enable != 0 && enable != 1) throw new NasServer.NasError(5303, "enable is invalid");
            st.autoBlockEnable = enable;
            return ok("enable", enable);
        });
        handle(PROCESS, r -> {
            InfoState st = st(r);
            List<Object[]> sorted = new ArrayList<>(st.processes);
            sorted.sort(processOrder(r.param("sort", "cpu")));
            if (!"1".equals(r.param("ascend", "0"))) java.util.Collections.reverse(sorted);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] p : sorted) rows.add(map("pid", p[0], "name", p[1], "cpu", p[2], "memory", p[3]));
            return ok("datas", rows);
        });
        handle(ONLINE_USER, "list", InfoHandlers::list);
        handle(ONLINE_USER, "disconnect", r -> {
            InfoState st = st(r);
            String connectSid = r.param("connect_sid", "");
            String pid = r.param("pid", "");
            if (r.intParam("protocol", -1) == PROTOCOL_HTTP && r.state.sessions.containsKey(connectSid)) {
                r.state.closeSession(connectSid);
                return ok();
            }
            for (Iterator<Connection> it = st.connections.iterator(); it.hasNext(); ) {
                Connection c = it.next();
                if (c.pid.equals(pid) && c.sid.equals(connectSid)) {
                    it.remove();
                    return ok();
                }
            }
            throw new NasServer.NasError(5401, "no such connection");
        });
        handle(ONLINE_USER, "disable", r -> {
            InfoState st = st(r);
            NasState.Account a = r.state.account(r.param("user"));
            if (a == null) throw new NasServer.NasError(5000, "no such user");
            a.disabled = true;
            r.state.sessions.values().removeIf(s -> s.account == a);
            st.connections.removeIf(c -> c.user.equalsIgnoreCase(a.name));
            return ok();
        });
        handle(ONLINE_USER, "block", r -> {
            InfoState st = st(r);
            String ip = r.param("ip", "").trim();
            if (ip.isEmpty()) throw new NasServer.NasError(5303, "ip is missing");
            long end = blockEnd(r.param("time"), r.state.clock.getAsLong());
            for (String one : ip.split(",")) {
                String addr = one.trim();
                if (addr.isEmpty()) continue;
                st.blockedIps.put(addr, end);
                st.connections.removeIf(c -> c.from.equals(addr));
            }
            return ok();
        });
        handle(REGIONAL, "get", r -> {
            InfoState st = st(r);
            TimeZone tz = TimeZone.getTimeZone(st.timeZone);
            long now = r.state.clock.getAsLong();
            Calendar c = Calendar.getInstance(tz, Locale.ROOT);
            c.setTimeInMillis(now);
            return ok("DateFormat", st.dateFormat, "TimeFormat", st.timeFormat,
                    "LocalTimeGmtOffset", tz.getOffset(now) / 60_000,
                    "timezone", st.timeZone,
                    "date", String.format(Locale.ROOT, "%04d/%02d/%02d", c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)),
                    "time", String.format(Locale.ROOT, "%02d:%02d:%02d", c.get(Calendar.HOUR_OF_DAY),
                            c.get(Calendar.MINUTE), c.get(Calendar.SECOND)));
        });
    }

    /** Ascending order of the process list by the column the app asks for (sort=cpu|memory|name|pid). */
    static java.util.Comparator<Object[]> processOrder(String sort) {
        switch (sort) {
            case "cpu": return java.util.Comparator.comparingDouble(p -> (Double) p[2]);
            case "memory": return java.util.Comparator.comparingLong(p -> (Long) p[3]);
            case "name": return java.util.Comparator.comparing(p -> ((String) p[1]).toLowerCase(Locale.ROOT));
            case "pid": return java.util.Comparator.comparingLong(p -> Long.parseLong((String) p[0]));
            default: throw new NasServer.NasError(5303, "sort is invalid");
        }
    }

    static Object sys(NasServer.Request r) {
        InfoState st = st(r);
        NasState n = r.state;
        long now = n.clock.getAsLong();
        // Uptime counts from the first sys call on this state, not from a boot, so the first sys
        // answer always reports an uptime of 0.
        if (st.bootTime < 0) st.bootTime = now;
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(st.timeZone), Locale.ROOT);
        c.setTimeInMillis(now);
        return ok("DateFormat", st.dateFormat, "TimeFormat", st.timeFormat, "timezone", st.timeZone,
                "uptime", String.valueOf((now - st.bootTime) / 1000), "cpu", st.cpu, "mem", st.memoryGb,
                "os", n.admVersion, "bios", st.bios, "bootloader", st.bootloader, "aid", n.hostId,
                "model", n.model, "serial", n.serial,
                "year", String.valueOf(c.get(Calendar.YEAR)), "month", String.valueOf(c.get(Calendar.MONTH) + 1),
                "day", String.valueOf(c.get(Calendar.DAY_OF_MONTH)), "hour", String.valueOf(c.get(Calendar.HOUR_OF_DAY)),
                "minute", String.valueOf(c.get(Calendar.MINUTE)), "systemp", st.systemTemperature,
                "cputemp", st.cpuTemperature, "time", now / 1000, "fan_speed", new ArrayList<>(st.fanSpeeds));
    }

    /** ADM logins first, then the other connections; sort=0 keeps that order. start and limit page it (-1 = all). */
    static Object list(NasServer.Request r) {
        InfoState st = st(r);
        String caller = r.param("sid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (NasState.Session s : new ArrayList<>(r.state.sessions.values())) {
            if (r.state.session(s.sid) == null || s.passwordChangeOnly) continue;
            String from = st.sessionFrom.getOrDefault(s.sid, "127.0.0.1");
            long since = st.sessionSince.getOrDefault(s.sid, s.lastSeen / 1000);
            rows.add(row(s.account.name, from, since, PROTOCOL_HTTP, "", s.sid, "ADM", s.sid.equals(caller)));
        }
        for (Connection c : st.connections) {
            rows.add(row(c.user, c.from, c.time, c.protocol, c.pid, c.sid, c.accessResource, false));
        }
        // same_ip flags a row from the caller's own address (the app offers no block for that one).
        String mine = st.sessionFrom.getOrDefault(caller, "127.0.0.1");
        for (Map<String, Object> row : rows) row.put("same_ip", mine.equals(row.get("from")) ? 1 : 0);
        int total = rows.size();
        int start = Math.max(0, r.intParam("start", 0));
        int limit = r.intParam("limit", -1);
        int end = limit < 0 ? total : Math.min(total, start + limit);
        return ok("total", total, "datas", start >= end ? new ArrayList<>() : new ArrayList<>(rows.subList(start, end)));
    }

    private static Map<String, Object> row(String user, String from, long time, int protocol, String pid, String sid,
                                           String resource, boolean current) {
        return map("user", user, "from", from, "time", time, "protocol", protocol, "pid", pid, "sid", sid,
                "access_resource", resource, "current_connection", current ? 1 : 0);
    }
}
