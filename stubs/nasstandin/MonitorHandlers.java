// Stands in for the NAS's event long poll (portal/apis/events.cgi?act=longpolling) that the app's status
// monitor polls. It answers from the NAS state: halt (reboot, shutdown, suspend or none, from the power
// state the main screen's acts leave in MainHandlers.MainState), the firmware-update event count and the
// maintenance function (a volume being removed), with a stamp that changes whenever any of them changes.
// A reboot ends after MonitorState.rebootMillis: the NAS is on again and its sessions are gone.
// Also the firmware-update progress the monitor and the update status screen read
// (portal/apis/settings/firmwarestatus.cgi get_updating_status / reset_updating_status).
package nasstandin;

import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class MonitorHandlers {
    public static final String EVENTS = "portal/apis/events.cgi";

    public static final class MonitorState {
        public int admUpdateCount;
        /** The running maintenance function (e.g. "remove_volume"), or null. */
        public String maintenance;
        public int maintenanceProgress;
        /** How long a reboot lasts once the NAS has reported it. */
        public long rebootMillis = 2000;
        /** A firmware update running on the NAS: its phase (0 = none; 1, 2, 4, 5, 6) and the phase's progress. */
        public int updatePhase;
        public double updateProgress;
        public String updateRequester = "";
        /** The version an update this NAS started installs (null = none): it runs once phase 6 is reached. */
        public String updatingTo;
        long rebootSeen;
    }

    private MonitorHandlers() {
    }

    static MonitorState st(NasState s) {
        return s.part(MonitorState.class, MonitorState::new);
    }

    static MainHandlers.MainState main(NasState s) {
        return s.part(MainHandlers.MainState.class, MainHandlers.MainState::new);
    }

    static synchronized String halt(NasState s) {
        MainHandlers.MainState power = main(s);
        MonitorState m = st(s);
        if (power.power.equals("rebooting")) {
            long now = System.currentTimeMillis();
            if (m.rebootSeen == 0) m.rebootSeen = now;
            if (now - m.rebootSeen < m.rebootMillis) return "reboot";
            // Back up: a rebooted NAS knows no sessions.
            m.rebootSeen = 0;
            power.power = "on";
            synchronized (s) {
                s.sessions.clear();
            }
        }
        switch (power.power) {
            case "shutdown":
                return "shutdown";
            case "suspend":
                return "suspend";
            default:
                return "none";
        }
    }

    static String stamp(NasState s) {
        MonitorState m = st(s);
        String what = halt(s) + "|" + m.admUpdateCount + "|" + m.maintenance + "|" + m.maintenanceProgress;
        return Integer.toHexString(what.hashCode());
    }

    public static void register() {
        handle(SettingsHandlers.FW_STATUS, "get_updating_status", r -> {
            r.requireSession();
            MonitorState m = st(r.state);
            // An update this NAS started moves on by half a phase each query (2, 4, 5, then 6: the new firmware
            // runs); the query after phase 6 finds the NAS done.
            if (m.updatingTo != null) {
                if (m.updatePhase == 6) {
                    m.updatePhase = 0;
                    m.updatingTo = null;
                } else if ((m.updateProgress += 50) > 100) {
                    m.updateProgress = 0;
                    m.updatePhase = m.updatePhase == 2 ? 4 : m.updatePhase == 4 ? 5 : 6;
                    if (m.updatePhase == 6) r.state.admVersion = m.updatingTo;
                }
            }
            return ok("requester", m.updateRequester, "phase", m.updatePhase, "progress", m.updateProgress, "error_code", 0);
        });
        handle(SettingsHandlers.FW_STATUS, "reset_updating_status", r -> {
            r.requireSession();
            MonitorState m = st(r.state);
            m.updatePhase = 0;
            m.updateProgress = 0;
            return ok();
        });
        handle(EVENTS, "longpolling", r -> {
            r.requireSession();
            // Answers at once when something changed since the caller's stamp, else when it changes
            // or the timer (seconds, at most 300) runs out.
            int timer = Math.max(0, Math.min(r.intParam("timer", 0), 300));
            String since = r.param("stamp", "0");
            long end = System.currentTimeMillis() + timer * 1000L;
            while (stamp(r.state).equals(since) && System.currentTimeMillis() < end) {
                // wait, not sleep: the handler runs holding the state's lock, which the other calls need meanwhile
                try {
                    r.state.wait(50);
                } catch (InterruptedException stopped) {
                    break;
                }
            }
            MonitorState m = st(r.state);
            Map<String, Object> maintenance = m.maintenance == null ? map()
                    : map("function", m.maintenance, "progress", m.maintenanceProgress);
            return ok("stamp", stamp(r.state), "halt", halt(r.state), "adm_update", m.admUpdateCount,
                    "maintenance", maintenance);
        });
    }
}
