// Stands in for the NAS's log service (information/log.cgi): act=log-list pages through one log
// (type 1 system, 2 connection, 4 file access; start, limit; newest first, with the total), and
// act=desktop-syslog-list gives the system log whole, act=log-search pages through the rows of one log
// whose user, event, address or path holds the keyword (case ignored). The logs live in the stand-in's state: a
// login is written to the connection log the first time its session asks for a log or changes something; each act
// that changes the NAS and succeeds (NasServer calls recordChange) is written to the system log; tests add rows with
// LogState.record.
package nasstandin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class LogHandlers {
    public static final String LOG = "portal/apis/information/log.cgi";

    /** One log row: the log type, level (0 info, 2 warning, 4 error, 8 critical), time in ms. */
    public static final class Entry {
        public final int type, level, access;
        public final long time;
        public final String user, event, from, source;

        Entry(int type, int level, long time, String user, String event, String from, String source, int access) {
            this.type = type;
            this.level = level;
            this.time = time;
            this.user = user;
            this.event = event;
            this.from = from;
            this.source = source;
            this.access = access;
        }
    }

    public static final class LogState {
        public final List<Entry> entries = new ArrayList<>();
        final Set<String> loggedSessions = new HashSet<>();

        public Entry record(int type, int level, long time, String user, String event, String from, String source, int access) {
            Entry e = new Entry(type, level, time, user, event, from, source, access);
            entries.add(e);
            return e;
        }
    }

    private LogHandlers() {
    }

    /** The acts that change the NAS (set, add, delete, enable ... and their set_x / set-x forms). */
    private static final Pattern CHANGE = Pattern.compile("(set|simply_set|add|create|createdir|edit|change|delete|remove|enable|"
            + "disable|update|install|uninstall|cancel|start|stop|abort|execute|executing|backup|run|eject|block|unmount|"
            + "remount|restart|shutdown|suspend|keep|reset)([_-].*)?");

    static LogState st(NasServer.Request r) {
        return st(r, r.requireSession());
    }

    /** Writes a succeeded change to the system log: its area (the CGI's name), act and the name it was about. */
    static void recordChange(NasServer.Request r, Object answer) {
        NasState.Session s = r.state.sessions.get(r.param("sid", ""));
        if (s == null || !CHANGE.matcher(r.act()).matches()
                || answer instanceof Map && Boolean.FALSE.equals(((Map<?, ?>) answer).get("success"))) return;
        String area = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".cgi", "");
        String name = r.param("name", r.param("names", r.param("service", "")));
        st(r, s).record(1, 0, r.state.clock.getAsLong(), s.account.name, area + ": " + r.act() + (name.isEmpty() ? "" : " " + name),
                r.from(), "", 0);
    }

    private static LogState st(NasServer.Request r, NasState.Session s) {
        LogState st = r.state.part(LogState.class, LogState::new);
        if (st.loggedSessions.add(s.sid)) {
            String from = r.from();
            st.record(2, 0, r.state.clock.getAsLong(), s.account.name, "Sign in to ADM", from, "", 0);
        }
        return st;
    }

    static List<Map<String, Object>> rows(LogState st, int type) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = st.entries.size() - 1; i >= 0; i--) {
            Entry e = st.entries.get(i);
            if (e.type != type) continue;
            out.add(map("uid", String.valueOf(i + 1), "level", String.valueOf(e.level),
                    "time", f.format(new Date(e.time)), "user", e.user, "event", e.event, "action", e.event,
                    "from", e.from, "source", e.source, "access", String.valueOf(e.access), "archived", "0"));
        }
        return out;
    }

    public static void register() {
        handle(LOG, "log-list", r -> {
            LogState st = st(r);
            List<Map<String, Object>> all = rows(st, r.intParam("type", 1));
            int start = Math.max(0, r.intParam("start", 0));
            int limit = Math.max(0, r.intParam("limit", 50));
            List<Map<String, Object>> page = start >= all.size() ? new ArrayList<>()
                    : new ArrayList<>(all.subList(start, Math.min(all.size(), start + limit)));
            return ok("total", all.size(), "list", page);
        });
        handle(LOG, "log-search", r -> {
            LogState st = st(r);
            String keyword = r.param("keyword", "").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> row : rows(st, r.intParam("type", 1))) {
                for (String key : new String[] {"user", "event", "from", "source"}) {
                    if (String.valueOf(row.get(key)).toLowerCase(Locale.ROOT).contains(keyword)) {
                        all.add(row);
                        break;
                    }
                }
            }
            int start = Math.max(0, r.intParam("start", 0));
            int limit = Math.max(0, r.intParam("limit", 50));
            List<Map<String, Object>> page = start >= all.size() ? new ArrayList<>()
                    : new ArrayList<>(all.subList(start, Math.min(all.size(), start + limit)));
            return ok("total", all.size(), "list", page);
        });
        handle(LOG, "desktop-syslog-list", r -> {
            LogState st = st(r);
            return ok("list", rows(st, 1));
        });
    }
}
