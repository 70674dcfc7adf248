// Stands in for a NAS's first-time setup API: the "initial" page, initial/initial.cgi (disks, setup
// information, custom setup and its progress) and initial/firmwarestatus.cgi / firmwareupdate.cgi
// (firmware update before setup), answered from NasState (its `initialized` flag and InitialState).
package nasstandin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class InitialHandlers {
    public static final String PAGE = "initial";
    public static final String INITIAL = "initial/initial.cgi";
    public static final String FW_STATUS = "initial/firmwarestatus.cgi";
    public static final String FW_UPDATE = "initial/firmwareupdate.cgi";

    /** What setup keeps: its sessions, the disks, the setup asked for and how far it has run. */
    public static final class InitialState {
        public final Set<String> sids = new HashSet<>();
        /** Disks in the bays: device name, model, capacity in bytes. */
        public final List<String[]> disks = new ArrayList<>();
        /** The form of the last custom-setup call; empty until one came. */
        public final Map<String, String> setup = new LinkedHashMap<>();
        /** Setup progress in percent, -1 while no setup runs. */
        public int rate = -1;
        /** The firmware the update server offers ("" = none newer). */
        public String newVersion = "";
        /** Firmware update: phase (0 idle, 2 download, 4, 5, 6 done) and its progress in percent. */
        public int phase, phaseProgress;
        public String requester = "";

        public InitialState() {
            // The bays hold two fixed, identical disks unless a caller changes the list, whereas a
            // real NAS reports the disks actually installed.
            disks.add(new String[] {"sda", "WD40EFRX", "4000787030016"});
            disks.add(new String[] {"sdb", "WD40EFRX", "4000787030016"});
        }
    }

    private InitialHandlers() {
    }

    static InitialState st(NasServer.Request r) {
        return r.state.part(InitialState.class, InitialState::new);
    }

    /** Setup calls carry the sid the initial page handed out. */
    static InitialState requireSetupSid(NasServer.Request r) {
        InitialState s = st(r);
        if (!s.sids.contains(r.param("sid", ""))) throw new NasServer.NasError(5000, "session timeout");
        return s;
    }

    public static void register() {
        handle(PAGE, InitialHandlers::page);
        handle("", r -> ok());
        handle(INITIAL, "list-disk", InitialHandlers::listDisk);
        handle(INITIAL, "query-info", InitialHandlers::queryInfo);
        handle(INITIAL, "custom-setup", InitialHandlers::customSetup);
        handle(INITIAL, "query-progress", InitialHandlers::queryProgress);
        handle(FW_STATUS, "get", r -> {
            InitialState s = requireSetupSid(r);
            NasState n = r.state;
            return ok("account", "admin", "model", n.model, "version", n.admVersion, "new_version", s.newVersion,
                    "last_update", "", "liveupdate_enable", 1);
        });
        handle(FW_STATUS, "get_updating_status", InitialHandlers::updatingStatus);
        handle(FW_UPDATE, "update_via_liveupdate", r -> startUpdate(r, "liveupdate"));
        handle(FW_UPDATE, "update_with_uploaded_image", r -> startUpdate(r, "image"));
        handle(FW_UPDATE, "cancel_update", r -> {
            InitialState s = requireSetupSid(r);
            if (s.phase >= 5) throw new NasServer.NasError(5001, "the update can no longer be cancelled");
            s.phase = 0;
            s.phaseProgress = 0;
            return ok();
        });
    }

    /** The page a browser opens on a NAS: `KEY = 'value';` lines, with a new setup sid. */
    static Object page(NasServer.Request r) {
        NasState n = r.state;
        InitialState s = st(r);
        String sid = NasState.randomHex(16);
        s.sids.add(sid);
        String status = s.rate >= 0 && s.rate < 100 ? "initializing" : s.disks.isEmpty() ? "slotempty" : "ready";
        StringBuilder b = new StringBuilder("<script>\n");
        line(b, "SID", sid);
        line(b, "INITED", n.initialized ? "1" : "0");
        line(b, "MODEL", n.model);
        line(b, "SERIES", "AS");
        line(b, "REGISTERED", "0");
        line(b, "STATUS", status);
        line(b, "IDSYSDISK", n.initialized ? "0" : "");
        line(b, "ACCEPTLANGUAGE", n.lang);
        line(b, "VENDOR", "standin");
        line(b, "WEBMAN", "1");
        line(b, "_dcTag", n.admVersion);
        b.append("</script>\n");
        return new NasServer.Reply(200, "text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void line(StringBuilder b, String key, String value) {
        b.append(key).append(" = '").append(value).append("';\n");
    }

    static Object listDisk(NasServer.Request r) {
        InitialState s = requireSetupSid(r);
        List<Object> disks = new ArrayList<>();
        for (int i = 0; i < s.disks.size(); i++) {
            String[] d = s.disks.get(i);
            // The serial is made from the device name, and the state is always normal with no
            // error, whereas a real NAS reads these from each disk.
            disks.add(map("did", i, "boxname", "", "port", i + 1, "slot", i + 1, "nvme", false, "device", d[0],
                    "model", d[1], "serial", "WD-" + d[0].toUpperCase(), "capacity", Long.parseLong(d[2]),
                    "state", "normal", "error", "", "archive", false));
        }
        return ok("bay", r.state.sataBays, "disks", disks, "md2disks", new ArrayList<>());
    }

    static Object queryInfo(NasServer.Request r) {
        requireSetupSid(r);
        NasState n = r.state;
        List<Object> lans = new ArrayList<>();
        int i = 1;
        for (NasState.NetIf nic : n.interfaces) {
            // Each LAN reports the same fixed mask, a link that is up and a speed of 1000,
            // whatever the interface, whereas a real NAS reports each port's own values.
            lans.add(map("name", "Lan" + i++, "ip", nic.ip, "mask", "255.255.255.0", "gateway", n.defaultGateway,
                    "dns1", n.primaryDns, "dns2", n.secondaryDns, "linked", 1, "speed", 1000));
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(n.clock.getAsLong());
        return ok("hostname", n.hostName, "hostid", n.hostId, "laninfo", lans, "lanport", lans.size(),
                "ntps", "pool.ntp.org", "ntpsync", "0", "isntpon", "Yes", "model", n.model, "btrfs", true,
                "version", n.admVersion, "satabay", String.valueOf(n.sataBays), "chassis", n.chassis,
                "maxfssize", "108", "didinit", n.initialized ? "0" : "-1", "initrate", "0", "serial", n.serial,
                "series", "AS", "timeformat", 0, "dateformat", 3, "timezone", "UTC",
                "year", c.get(Calendar.YEAR), "mon", c.get(Calendar.MONTH) + 1, "day", c.get(Calendar.DAY_OF_MONTH),
                "hour", c.get(Calendar.HOUR_OF_DAY), "min", c.get(Calendar.MINUTE), "sec", c.get(Calendar.SECOND));
    }

    /** Takes the setup form; the NAS then sets itself up while the app asks for the progress. */
    static Object customSetup(NasServer.Request r) {
        InitialState s = requireSetupSid(r);
        if (r.state.initialized) throw new NasServer.NasError(5002, "already initialized");
        if (s.rate >= 0 && s.rate < 100) throw new NasServer.NasError(5003, "setup is running");
        String password = r.param("password", "");
        String hostname = r.param("hostname", "");
        if (password.isEmpty() || hostname.isEmpty()) throw new NasServer.NasError(5004, "hostname and password are required");
        List<String> known = new ArrayList<>();
        for (String[] d : s.disks) known.add(d[0]);
        for (String d : r.param("disks", "").split(",")) {
            if (!known.contains(d.trim())) throw new NasServer.NasError(5005, "no such disk: " + d);
        }
        s.setup.clear();
        s.setup.putAll(r.params);
        s.setup.remove("act");
        s.setup.remove("sid");
        s.rate = 0;
        return ok();
    }

    /** Each query moves the setup a quarter on; at 100 the NAS is set up with the form's values. */
    static Object queryProgress(NasServer.Request r) {
        InitialState s = requireSetupSid(r);
        NasState n = r.state;
        if (s.rate < 0) throw new NasServer.NasError(5006, "no setup is running");
        if (s.rate < 100) {
            // Setup moves on only when the app polls, by 25 per query, so it finishes on the
            // fourth query, whereas a real NAS runs its setup whether or not anyone asks.
            s.rate = Math.min(100, s.rate + 25);
            if (s.rate == 100) finish(n, s);
        }
        List<Object> steps = new ArrayList<>();
        for (int step = 0; step <= s.rate / 25 && step < 4; step++) steps.add(map("type", 1, "step", step));
        String account = s.setup.getOrDefault("account", "admin");
        return ok("errno", 0, "error_code", 0, "error_msg", 0, "progress", steps, "rate", s.rate,
                "newaddr", false, "addr", "", "account", account);
    }

    static void finish(NasState n, InitialState s) {
        n.hostName = s.setup.get("hostname");
        String account = s.setup.getOrDefault("account", "admin");
        NasState.Account a = n.account(account);
        if (a == null) a = n.addAccount(account, s.setup.get("password"), true);
        a.password = s.setup.get("password");
        String lang = s.setup.get("language");
        if (lang != null && !lang.isEmpty()) n.lang = lang;
        n.initialized = true;
    }

    static Object startUpdate(NasServer.Request r, String requester) {
        InitialState s = requireSetupSid(r);
        if (s.phase != 0) throw new NasServer.NasError(5003, "an update is running");
        if ("liveupdate".equals(requester) && s.newVersion.isEmpty()) throw new NasServer.NasError(5007, "no newer firmware");
        s.phase = 2;
        s.phaseProgress = 0;
        s.requester = requester;
        return ok();
    }

    /** Each query moves the update on by half a phase (2, 4, 5, then 6: the new firmware runs). */
    static Object updatingStatus(NasServer.Request r) {
        InitialState s = requireSetupSid(r);
        if (s.phase != 0 && s.phase != 6) {
            // No firmware is downloaded or written: each status query adds 50 to the progress, and
            // the phase changes once the progress passes 100. The version simply switches to
            // newVersion on reaching phase 6.
            s.phaseProgress += 50;
            if (s.phaseProgress > 100) {
                s.phaseProgress = 0;
                s.phase = s.phase == 2 ? 4 : s.phase == 4 ? 5 : 6;
                if (s.phase == 6) {
                    if (!s.newVersion.isEmpty()) r.state.admVersion = s.newVersion;
                    s.newVersion = "";
                }
            }
        } else if (s.phase == 6) {
            s.phase = 0;
        }
        return ok("requester", s.requester, "phase", s.phase, "progress", (double) s.phaseProgress, "error_code", 0);
    }
}
