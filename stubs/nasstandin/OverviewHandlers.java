// Stands in for the NAS activity monitor summary the main screen's overview reads (activityMonitor/act.cgi act=list):
// per-core CPU load and memory come from the processes InfoHandlers keeps (their CPU percent and resident KiB, the
// NAS's memory size), the interfaces from NasState with the traffic rates kept here, so what a part changes is read back.
package nasstandin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class OverviewHandlers {
    public static final String ACT = "portal/apis/activityMonitor/act.cgi";
    /** Invalid or missing parameter. */
    public static final int BAD_PARAM = 5303;

    /** The CPU core count and each interface's traffic (KB/s sent, received), by NasState interface name. */
    public static final class ActivityState {
        public int cores = 4;
        public final Map<String, long[]> traffic = new LinkedHashMap<>();
    }

    private OverviewHandlers() {
    }

    public static void register() {
        handle(ACT, "list", r -> {
            InfoHandlers.InfoState info = InfoHandlers.st(r);
            ActivityState a = r.state.part(ActivityState.class, ActivityState::new);
            double load = 0;
            long memUsed = 0;
            for (Object[] p : info.processes) {
                load += ((Number) p[2]).doubleValue();
                memUsed += ((Number) p[3]).longValue();
            }
            int cores = Math.max(1, a.cores);
            double perCore = Math.min(100.0, load / cores);
            List<Map<String, Object>> cpus = new ArrayList<>();
            for (int i = 0; i < cores; i++) {
                cpus.add(map("cpu", "CPU " + (i + 1), "usage", perCore));
            }
            long memTotal = (long) (info.memoryGb * 1024 * 1024);
            List<Map<String, Object>> net = new ArrayList<>();
            for (NasState.NetIf i : r.state.interfaces) {
                long[] t = a.traffic.getOrDefault(i.name, new long[2]);
                net.add(map("name", i.display, "enable", true, "tx", t[0], "rx", t[1]));
            }
            return ok("cpus", cpus, "memtotal", memTotal, "memused", Math.min(memUsed, memTotal), "net", net);
        });
        handle(LogHandlers.LOG, "desktop-syslog-delete", r -> {
            LogHandlers.LogState logs = LogHandlers.st(r);
            int index = r.intParam("uid", 0) - 1;
            if (index < 0 || index >= logs.entries.size() || logs.entries.get(index).type != 1) {
                throw new NasServer.NasError(BAD_PARAM, "no system log row " + r.param("uid"));
            }
            logs.entries.remove(index);
            return ok();
        });
    }
}
