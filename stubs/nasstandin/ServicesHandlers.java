// Stands in for the NAS services API the app's Services screens call through unnamed/ServicesApi
// (services.cgi: which services run and switching one on/off; webdav.cgi: WebDAV settings) and the
// cloud-connect port-forward switch per service (settings/ezconnect.cgi get/set_services_status),
// answered from NasState. SSH ("terminal") is the same switch LoginHandlers' terminal.cgi reports.
package nasstandin;

import java.util.LinkedHashMap;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.ok;

public final class ServicesHandlers {
    public static final String SERVICES = "portal/apis/services/services.cgi";
    public static final String WEBDAV = "portal/apis/services/webdav.cgi";

    /** The service names the app switches, as services.cgi names them. */
    static final String[] NAMES = {"windows", "mac", "nfs", "ftp", "webdav", "webdav_ssl", "webserver",
            "webserver_ssl", "mysql", "terminal", "rsync"};

    public static final class ServicesState {
        /** 1 = on, 0 = off, per service name ("terminal" lives in NasState.sshEnable). */
        public final Map<String, Integer> enabled = new LinkedHashMap<>();
        public int webdavSwitch, webdavPortEnable = 1, webdavPort = 9800, webdavSslEnable, webdavSslPort = 9802,
                webdavAnonymous;
        /** Cloud-connect port forwarding per service key. */
        public final Map<String, Boolean> portForward = new LinkedHashMap<>();

        public ServicesState() {
            for (String n : NAMES) enabled.put(n, 0);
            enabled.put("windows", 1);
        }
    }

    private ServicesHandlers() {
    }

    static ServicesState st(NasServer.Request r) {
        r.requireSession();
        return r.state.part(ServicesState.class, ServicesState::new);
    }

    public static void register() {
        handle(SERVICES, "get", r -> {
            ServicesState st = st(r);
            Map<String, Object> reply = ok();
            for (String n : NAMES) reply.put(n, value(r, st, n));
            return reply;
        });
        handle(SERVICES, "set", r -> {
            ServicesState st = st(r);
            String service = r.param("service", "");
            if (!st.enabled.containsKey(service)) throw new NasServer.NasError(5303, "service is invalid");
            int enable = flag(r, "enable");
            if ("terminal".equals(service)) r.state.sshEnable = enable;
            else if ("webdav".equals(service)) st.webdavSwitch = enable;
            else if ("webdav_ssl".equals(service)) st.webdavSslEnable = enable;
            else st.enabled.put(service, enable);
            return ok(service, enable);
        });
        handle(SERVICES, "simply_set", r -> {
            ServicesState st = st(r);
            String service = r.param("service");
            int enable = flag(r, "enable");
            // Without a service name the switch applies to every service but SSH.
            for (String n : NAMES) {
                if (service != null && !service.equals(n) || "terminal".equals(n)) continue;
                if ("webdav".equals(n)) st.webdavSwitch = enable;
                else st.enabled.put(n, enable);
            }
            return ok();
        });

        handle(WEBDAV, "get", r -> {
            ServicesState st = st(r);
            return ok("webdav_switch", st.webdavSwitch, "webdav_enable", st.webdavPortEnable,
                    "webdav_port", st.webdavPort, "webdav_ssl_enable", st.webdavSslEnable,
                    "webdav_ssl_port", st.webdavSslPort, "webdav_anonymous_enable", st.webdavAnonymous);
        });
        handle(WEBDAV, "set", r -> {
            ServicesState st = st(r);
            int port = r.intParam("webdav_port", st.webdavPort);
            int sslPort = r.intParam("webdav_ssl_port", st.webdavSslPort);
            if (port < 1 || port > 65535) throw new NasServer.NasError(5303, "webdav_port is invalid");
            if (sslPort < 1 || sslPort > 65535) throw new NasServer.NasError(5303, "webdav_ssl_port is invalid");
            if (port == sslPort) throw new NasServer.NasError(5303, "ports are the same");
            st.webdavSwitch = flag(r, "webdav_switch", st.webdavSwitch);
            st.webdavPortEnable = flag(r, "webdav_enable", st.webdavPortEnable);
            st.webdavSslEnable = flag(r, "webdav_ssl_enable", st.webdavSslEnable);
            st.webdavAnonymous = flag(r, "webdav_anonymous_enable", st.webdavAnonymous);
            st.webdavPort = port;
            st.webdavSslPort = sslPort;
            return ok();
        });

        handle(LoginHandlers.EZCONNECT, "get_services_status", r -> {
            ServicesState st = st(r);
            boolean on = st.portForward.getOrDefault(r.param("service", ""), false);
            return ok("editable", true, "internet_access", on, "p2p_access", true, "status", on ? 1 : 0);
        });
        handle(LoginHandlers.EZCONNECT, "set_services_status", r -> {
            ServicesState st = st(r);
            String service = r.param("service", "");
            if (service.isEmpty()) throw new NasServer.NasError(5303, "service is missing");
            st.portForward.put(service, Boolean.parseBoolean(r.param("enable", "false")));
            return ok();
        });
    }

    private static int value(NasServer.Request r, ServicesState st, String name) {
        if ("terminal".equals(name)) return r.state.sshEnable;
        if ("webdav".equals(name)) return st.webdavSwitch;
        if ("webdav_ssl".equals(name)) return st.webdavSwitch == 1 ? st.webdavSslEnable : 0;
        return st.enabled.get(name);
    }

    private static int flag(NasServer.Request r, String name) {
        int v = r.intParam(name, -1);
        if (v != 0 && v != 1) throw new NasServer.NasError(5303, name + " is invalid");
        return v;
    }

    private static int flag(NasServer.Request r, String name, int def) {
        if (r.param(name) == null) return def;
        return flag(r, name);
    }
}
