// Stands in for the NAS's Web Center API the app's Web Center screen calls through unnamed/WebCenterApi
// (services/webcenter.cgi: the web-server settings, the check and restore of older built-in settings,
// the web packages). The web packages (Apache, Nginx, PHP) are App Central apps, kept in the same
// state AppCentralHandlers keeps, so installing or enabling one there shows here; the settings are
// kept in NasState, so what the app writes it reads back. The EZ-Connect forwarding of "webcenter" is
// ServicesHandlers' get/set_services_status.
package nasstandin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

/**
 * Serves four actions on the webcenter.cgi path. Each one requires a session and shares a single
 * WebCenterState with the App Central app list. webApps adds Apache, Nginx and PHP to App Central
 * on first use as installed and enabled, so later lookups, installs and toggles there are what
 * this list shows. set_webserver checks the ports, the ADM ports, both packages and the cache size
 * before it stores anything, so any of those errors (5303) leaves the settings as they were, and a
 * parameter that is absent keeps its current value. For old_setting, op check reports which
 * packages are usable, and op recover clears inheritPending once, then fails with 5005.
 */
public final class WebCenterHandlers {
    public static final String WEBCENTER = "portal/apis/services/webcenter.cgi";
    /** Ports ADM itself listens on: the web server can't take them. */
    static final int[] ADM_PORTS = {8000, 8001};

    public static final class WebCenterState {
        public boolean serverEnable = true, httpEnable = true, httpsEnable, userdirEnable, phpCacheEnable = true;
        public int httpPort = 80, httpsPort = 443, phpCacheSize = 64;
        public String webServerPackage = "apache", phpPackage = "php", tlsVersion = "1.2";
        public String userdirServerPackage = "apache", userdirPhpPackage = "php";
        /** Built-in settings of an older ADM not taken over yet (the screen restores them). */
        public boolean inheritPending;
        /** A PHP package the NAS turned off because it is no longer supported ("" for none). */
        public String deactivatedPhp = "";
    }

    private WebCenterHandlers() {
    }

    static WebCenterState st(NasServer.Request r) {
        r.requireSession();
        return r.state.part(WebCenterState.class, WebCenterState::new);
    }

    /** The web packages in App Central (added once): Apache and PHP installed and on, Nginx installed and on. */
    static List<AppCentralHandlers.App> webApps(NasServer.Request r) {
        AppCentralHandlers.AppCentralState apps = AppCentralHandlers.st(r);
        String[][] known = {{"201", "apache", "Apache HTTP Server", "2.4.62"}, {"202", "nginx", "Nginx", "1.26.2"},
                {"203", "php", "PHP 8.2", "8.2.24"}};
        List<AppCentralHandlers.App> list = new ArrayList<>();
        for (String[] k : known) {
            AppCentralHandlers.App a = apps.apps.get(k[1]);
            if (a == null) {
                a = apps.add(new AppCentralHandlers.App(Integer.parseInt(k[0]), k[1], k[2], "nas", k[3]));
                a.category = "Web";
                a.installedVersion = k[3];
                a.enabled = true;
            }
            list.add(a);
        }
        return list;
    }

    static AppCentralHandlers.App web(NasServer.Request r, String packageName) {
        for (AppCentralHandlers.App a : webApps(r)) if (a.packageName.equals(packageName)) return a;
        return null;
    }

    /** A web package as the Web Center lists it. */
    static Map<String, Object> item(AppCentralHandlers.App a, WebCenterState st) {
        boolean installed = a.installed();
        int status = a.installing ? 6 : installed ? 0 : 2;
        return map("package", a.packageName, "name", a.name, "version", installed ? a.installedVersion : a.latestVersion,
                "installed", installed && !a.installing, "enabled", a.enabled, "icon",
                "portal/apis/appCentral/icon.cgi?app_id=" + a.id, "default", a.packageName.equals(st.webServerPackage)
                        || a.packageName.equals(st.phpPackage), "webcenter", true, "status", status,
                "progress", a.installing ? a.progress : 100);
    }

    static List<Object> items(NasServer.Request r, WebCenterState st) {
        List<Object> list = new ArrayList<>();
        for (AppCentralHandlers.App a : webApps(r)) list.add(item(a, st));
        return list;
    }

    static boolean usable(NasServer.Request r, String packageName) {
        AppCentralHandlers.App a = web(r, packageName);
        return a != null && a.installed() && !a.installing;
    }

    public static void register() {
        handle(WEBCENTER, "get", r -> {
            WebCenterState st = st(r);
            return ok("http_enable", st.httpEnable ? 1 : 0, "http_port", st.httpPort, "https_enable", st.httpsEnable ? 1 : 0,
                    "https_port", st.httpsPort, "webserver_pkg", st.webServerPackage, "register_globals", 0,
                    "tls_as_lighttpd", false, "tls_version", st.tlsVersion, "userdir_enable", st.userdirEnable,
                    "php_pkg", st.phpPackage, "php_cache_enable", st.phpCacheEnable, "php_cache_size", st.phpCacheSize,
                    "userdir_server_pkg", st.userdirServerPackage, "userdir_php_pkg", st.userdirPhpPackage,
                    "set", true, "server_enable", st.serverEnable ? 1 : 0, "AppList", items(r, st),
                    "deactive_php_pkg", st.deactivatedPhp);
        });
        handle(WEBCENTER, "set_webserver", r -> {
            WebCenterState st = st(r);
            boolean http = flag(r, "http_enable", st.httpEnable), https = flag(r, "https_enable", st.httpsEnable);
            int httpPort = port(r, "http_port", st.httpPort), httpsPort = port(r, "https_port", st.httpsPort);
            if (http && https && httpPort == httpsPort) throw new NasServer.NasError(5303, "http_port and https_port are the same");
            for (int p : ADM_PORTS) {
                if (http && httpPort == p || https && httpsPort == p) throw new NasServer.NasError(5303, "port " + p + " is in use");
            }
            String server = r.param("webserver_pkg", st.webServerPackage), php = r.param("php_pkg", st.phpPackage);
            if (!usable(r, server)) throw new NasServer.NasError(5303, "webserver_pkg " + server + " is not installed");
            if (!usable(r, php)) throw new NasServer.NasError(5303, "php_pkg " + php + " is not installed");
            int cacheSize = r.intParam("php_cache_size", st.phpCacheSize);
            boolean cache = Boolean.parseBoolean(r.param("php_cache_enable", String.valueOf(st.phpCacheEnable)))
                    || "1".equals(r.param("php_cache_enable"));
            if (cache && (cacheSize < 32 || cacheSize > 1024)) throw new NasServer.NasError(5303, "php_cache_size is invalid");
            String tls = r.param("tls_version", st.tlsVersion);
            if (!tls.isEmpty()) st.tlsVersion = tls;
            st.httpEnable = http;
            st.httpsEnable = https;
            st.httpPort = httpPort;
            st.httpsPort = httpsPort;
            st.webServerPackage = server;
            st.phpPackage = php;
            st.phpCacheEnable = cache;
            st.phpCacheSize = cacheSize;
            st.userdirEnable = flag(r, "userdir_enable", st.userdirEnable);
            String userdirServer = r.param("userdir_server_pkg", ""), userdirPhp = r.param("userdir_php_pkg", "");
            if (!userdirServer.isEmpty()) st.userdirServerPackage = userdirServer;
            if (!userdirPhp.isEmpty()) st.userdirPhpPackage = userdirPhp;
            st.serverEnable = flag(r, "server_enable", st.serverEnable);
            return ok();
        });
        handle(WEBCENTER, "old_setting", r -> {
            WebCenterState st = st(r);
            String op = r.param("op", "");
            if ("recover".equals(op)) {
                if (!st.inheritPending) throw new NasServer.NasError(5005, "no settings to restore");
                st.inheritPending = false;
                return ok();
            }
            if (!"check".equals(op)) throw new NasServer.NasError(5303, "op is invalid");
            boolean php = usable(r, st.phpPackage) || usable(r, "php");
            boolean apache = usable(r, "apache"), nginx = usable(r, "nginx");
            return ok("first_time", false, "inherit", st.inheritPending, "php_pkg_installed", php,
                    "webserver_pkg_installed", usable(r, st.webServerPackage), "webserver_pkg_apache_installed", apache,
                    "webserver_pkg_nginx_installed", nginx, "installed", php && (apache || nginx), "new_nas", false);
        });
        handle(WEBCENTER, "get-apps", r -> ok("AppList", items(r, st(r))));
    }

    /** A 0/1 (or true/false) flag; absent keeps the current value. */
    private static boolean flag(NasServer.Request r, String name, boolean current) {
        String v = r.param(name);
        if (v == null) return current;
        if ("1".equals(v) || "true".equals(v)) return true;
        if ("0".equals(v) || "false".equals(v)) return false;
        throw new NasServer.NasError(5303, name + " is invalid");
    }

    private static int port(NasServer.Request r, String name, int current) {
        int p = r.intParam(name, current);
        if (p < 1 || p > 65535) throw new NasServer.NasError(5303, name + " is invalid");
        return p;
    }
}
