// Stands in for the NAS's IP block list of ADM 3 (settings/ipblock.cgi act=list and act=delete), the calls
// the app's IpBlockModel makes besides get_enable/set_enable (InfoHandlers answers those). The blocked
// addresses are the ones InfoHandlers keeps (onlineuser.cgi act=block adds them), so what the app blocks it
// lists here and what it removes here is gone there too.
package nasstandin;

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
                    "remaintime", end == 0 ? "" : String.valueOf((end - now + 59_999) / 60_000),
                    "jointime", String.valueOf(join / 1000)));
        }
        boolean descend = "0".equals(r.param("ascend", "1")) || "false".equals(r.param("ascend", ""));
        if ("ip".equals(r.param("sort", ""))) {
            rows.sort((a, b) -> String.valueOf(a.get("ip")).compareTo(String.valueOf(b.get("ip"))));
            if (descend) java.util.Collections.reverse(rows);
        }
        int total = rows.size();
        int start = Math.max(0, r.intParam("start", 1) - 1);
        int limit = r.intParam("limit", 0);
        List<Map<String, Object>> page = limit <= 0 ? rows
                : rows.subList(Math.min(start, total), Math.min(total, start + limit));
        return ok("iplist", page, "show", String.valueOf(page.size()), "total", String.valueOf(total));
    }
}
