// Stands in for the NAS's App Central API (appCentral/appcentral.cgi, appCentral/agreement.cgi):
// the agreement flag, the repository's apps, installs in progress, each app's enabled state and
// the App Central log of these actions, kept in NasState so that what the app writes it reads back.
package nasstandin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class AppCentralHandlers {
    public static final String APPCENTRAL = "portal/apis/appCentral/appcentral.cgi";
    public static final String AGREEMENT = "portal/apis/appCentral/agreement.cgi";
    /** The GeoIP database app (Defender's GeoIP firewall profiles need it installed). */
    public static final String GEOIP_DB = "geoip-db";
    /** An install moves on by this many percent each time the app polls the changed-app list. */
    static final int PROGRESS_STEP = 50;
    /** Status numbers of an app (the app's AppCentralDefine). */
    static final int STATUS_CAN_INSTALL = 2, STATUS_CAN_UPDATE = 3, STATUS_INSTALLED = 4, STATUS_INSTALLING = 6,
            STATUS_UPDATING = 7;

    /** An auto-update schedule: daily, weekly (days 0-6), monthly (days 1-31) at h:m, or at power on. */
    static final java.util.regex.Pattern SCHEDULE = java.util.regex.Pattern.compile(
            "PowerOn|(D-\\*|W-[0-6](,[0-6])*|M-([1-9]|[12][0-9]|3[01])(,([1-9]|[12][0-9]|3[01]))*)-([01]?[0-9]|2[0-3]):[0-5]?[0-9]");

    private AppCentralHandlers() {
    }

    /** One app of the repository and, once installed, on the NAS. */
    public static final class App {
        public final int id;
        public final String packageName, name, maintainer;
        public String category = "";
        public String latestVersion, installedVersion = "";
        public boolean beta, enabled, installing;
        public int progress;
        /** Ports the app listens on ("T" TCP prefix: can be forwarded on the router; "@" suffix: forwarded by default). */
        public final List<String> ports = new ArrayList<>();
        /** Licence name and text shown before install; null when the app has none. */
        public String licenseName, license;
        /** Repository detail: description, developer, package size in bytes, downloads, release time (s), screenshots. */
        public String description = "", developer = "";
        public long size = 20L << 20, downloads, timestamp = 1765756800L;
        public int screenshots = 2;
        public boolean changed;

        App(int id, String packageName, String name, String maintainer, String latestVersion) {
            this.id = id;
            this.packageName = packageName;
            this.name = name;
            this.maintainer = maintainer;
            this.latestVersion = latestVersion;
        }

        boolean installed() {
            return !installedVersion.isEmpty();
        }

        boolean updatable() {
            return installed() && !installing && !installedVersion.equals(latestVersion);
        }

        int status() {
            if (installing) return installed() ? STATUS_UPDATING : STATUS_INSTALLING;
            if (!installed()) return STATUS_CAN_INSTALL;
            return updatable() ? STATUS_CAN_UPDATE : STATUS_INSTALLED;
        }

        /** The app as a list item. */
        Map<String, Object> item() {
            return map("id", id, "package", packageName, "name", name, "beta", beta, "enabled", enabled,
                    "lock_enable", false, "icon", "portal/apis/appCentral/icon.cgi?app_id=" + id,
                    "maintainer", maintainer, "preserve-setting", "", "progress", installing ? progress : 100,
                    "revision", "", "show-icon", true, "status", status(), "category", category, "changes", "",
                    "version", installed() ? installedVersion : latestVersion);
        }
    }

    public static final class AppCentralState {
        public boolean agreed;
        public int repoUpdates;
        /** Auto-update settings; schedule "" while auto-update is off. */
        public boolean updateIncompatible = true, autoUpdate;
        public String schedule = "";
        public final Map<String, App> apps = new LinkedHashMap<>();
        /** The repository's categories by id (an app names its category by name). */
        public final Map<Integer, String> categories = new java.util.TreeMap<>(Map.of(1, "Backup", 2, "Download", 3, "Multimedia", 4, "Surveillance", 5, "Utility"));
        /** The App Central log, newest first: app, event, level (0 info), time, user, uid, archived. */
        public final List<Map<String, Object>> log = new ArrayList<>();

        /**
         * The repository here is a fixed set of seven apps built in this constructor, and nothing
         * is fetched from an App Central server, so ids, versions, categories and licences stay as
         * written here.
         */
        AppCentralState() {
            add(new App(101, "download-center", "Download Center", "nas", "4.1.0")).category = "Download";
            add(new App(102, "photo-gallery", "Photo Gallery", "nas", "3.2.1")).category = "Multimedia";
            App surveillance = add(new App(103, "surveillance", "Surveillance Center", "nas", "5.0.2"));
            surveillance.category = "Surveillance";
            surveillance.ports.add("T8554@");
            App beta = add(new App(105, "media-server", "Media Server", "community", "1.0.0-beta"));
            beta.beta = true;
            beta.category = "Multimedia";
            beta.ports.add("T8554");
            beta.licenseName = "Media Server licence";
            beta.license = "Free to use at home.";
            App installedOld = add(new App(104, "backup-tools", "Backup Tools", "community", "2.0.0"));
            installedOld.category = "Backup";
            installedOld.installedVersion = "1.9.0";
            installedOld.enabled = true;
            App current = add(new App(106, "text-editor", "Text Editor", "community", "1.2.0"));
            current.category = "Utility";
            current.installedVersion = "1.2.0";
            current.enabled = true;
            add(new App(107, GEOIP_DB, "GeoIP Database", "nas", "1.0.0"));
        }

        App add(App a) {
            apps.put(a.packageName, a);
            return a;
        }

        App byPackage(String packageName) {
            App a = apps.get(packageName);
            if (a == null) throw new NasServer.NasError(5005, "app " + packageName + " is not found");
            return a;
        }
    }

    static AppCentralState st(NasServer.Request r) {
        return r.state.part(AppCentralState.class, AppCentralState::new);
    }

    /** Adds an entry for an action of the session's user. */
    static void log(NasServer.Request r, String app, String event) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        NasState.Account user = r.requireSession().account;
        st(r).log.add(0, map("app", app, "archived", false, "event", event, "level", 0, "time", time,
                "uid", user.admin ? 999 : 1000, "user", user.name));
    }

    /** A page of the log: entries whose app, event or user holds the query (case ignored), from start, at most limit. */
    static Object listLog(NasServer.Request r) {
        r.requireSession();
        String query = r.param("query", "").toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> e : st(r).log) {
            String text = (e.get("app") + "\n" + e.get("event") + "\n" + e.get("user")).toLowerCase(Locale.ROOT);
            if (query.isEmpty() || text.contains(query)) found.add(e);
        }
        int start = Math.max(0, r.intParam("start", 0));
        int end = Math.min(found.size(), start + Math.max(0, r.intParam("limit", 50)));
        List<Object> page = start < end ? new ArrayList<>(found.subList(start, end)) : new ArrayList<>();
        return ok("list", page, "total", found.size());
    }

    public static void register() {
        handle(AGREEMENT, "get", r -> {
            r.requireSession();
            return ok("appCentral_agreed", st(r).agreed ? 1 : 0);
        });
        handle(AGREEMENT, "set", r -> {
            r.requireSession();
            st(r).agreed = "1".equals(r.param("agreed", ""));
            log(r, "App Central", st(r).agreed ? "Agreed to the App Central agreement." : "Withdrew the App Central agreement.");
            return ok("appCentral_agreed", st(r).agreed ? 1 : 0);
        });
        handle(APPCENTRAL, "get-id-by-package", r -> {
            r.requireSession();
            return ok("id", st(r).byPackage(r.param("package", "")).id);
        });
        handle(APPCENTRAL, "count", r -> {
            r.requireSession();
            int total = 0;
            for (App a : st(r).apps.values()) {
                if (a.updatable()) total++;
            }
            return ok("total", total);
        });
        handle(APPCENTRAL, "list-session", AppCentralHandlers::listSession);
        handle(APPCENTRAL, "install", r -> {
            r.requireSession();
            AppCentralState s = st(r);
            if (!s.agreed) throw new NasServer.NasError(5608, "App Central agreement is not accepted");
            App a = s.byPackage(r.param("package", ""));
            if (a.id != r.intParam("id", -1)) throw new NasServer.NasError(5005, "id does not match the package");
            if (!"true".equals(r.param("agreelicense", "")) || !"true".equals(r.param("agreeinfo", ""))) {
                throw new NasServer.NasError(5303, "license and information must be agreed");
            }
            if (a.installing) throw new NasServer.NasError(6004, "app is being installed");
            if (a.beta && !"true".equals(r.param("force", ""))) throw new NasServer.NasError(5000, "Need confirm to install beta app");
            if (a.installed() && a.installedVersion.equals(a.latestVersion)) {
                throw new NasServer.NasError(6005, "app is up to date");
            }
            a.installing = true;
            a.progress = 0;
            a.changed = true;
            log(r, a.name, (a.installed() ? "Started to update " : "Started to install ") + a.name + " " + a.latestVersion + ".");
            return ok("package", a.packageName);
        });
        handle(APPCENTRAL, "cancel-install", r -> {
            r.requireSession();
            App a = st(r).byPackage(r.param("package", ""));
            if (!a.installing) throw new NasServer.NasError(6010, "no install of " + a.packageName + " to cancel");
            a.installing = false;
            a.progress = 0;
            log(r, a.name, "Canceled the installation of " + a.name + ".");
            return ok("package", a.packageName);
        });
        handle(APPCENTRAL, "repo-update", r -> {
            r.requireSession();
            AppCentralState s = st(r);
            if (!s.agreed) throw new NasServer.NasError(5608, "App Central agreement is not accepted");
            // Only a counter goes up here and the repository itself is not refreshed, so latest
            // versions and the app set stay as the constructor made them, unlike a NAS, where this
            // refreshes the repository.
            s.repoUpdates++;
            log(r, "App Central", "Updated the App Central repository.");
            return ok("updates", s.repoUpdates);
        });
        handle(APPCENTRAL, "remove", r -> {
            r.requireSession();
            App a = st(r).byPackage(r.param("name", ""));
            if (!a.installed()) throw new NasServer.NasError(6006, a.packageName + " is not installed");
            if (a.installing) throw new NasServer.NasError(6004, "app is being installed");
            a.installedVersion = "";
            a.enabled = false;
            a.changed = true;
            log(r, a.name, "Removed " + a.name + ".");
            return ok("package", a.packageName);
        });
        handle(APPCENTRAL, "install-info", AppCentralHandlers::installInfo);
        handle(APPCENTRAL, "info-server", r -> info(r, byId(r)));
        handle(APPCENTRAL, "info-installed", r -> {
            App a = st(r).byPackage(r.param("name", ""));
            if (!a.installed()) throw new NasServer.NasError(6006, a.packageName + " is not installed");
            return info(r, a);
        });
        handle("portal/apis/appCentral/icon.cgi", r -> png(r.intParam("app_id", 0), 0));
        handle("portal/apis/appCentral/screenshot.cgi", r -> png(r.intParam("app_id", 0), r.intParam("n", 0) + 1));
        handle(APPCENTRAL, "enable", r -> setEnabled(r, true));
        handle(APPCENTRAL, "disable", r -> setEnabled(r, false));
        handle(APPCENTRAL, "list-log", AppCentralHandlers::listLog);
        handle(APPCENTRAL, "list-top", r -> list(r, a -> !a.beta));
        handle(APPCENTRAL, "list-beta", r -> list(r, a -> a.beta));
        handle(APPCENTRAL, "list-update", r -> list(r, a -> a.updatable() || a.status() == STATUS_UPDATING)); // an update runs on in its row
        handle(APPCENTRAL, "list-installed", r -> list(r, App::installed));
        handle(APPCENTRAL, "list-category", r -> {
            r.requireSession();
            List<Object> items = new ArrayList<>();
            st(r).categories.forEach((id, name) -> items.add(map("id", id, "name", name, "description", name + " apps", "icon", "")));
            return ok("items", items, "total", items.size());
        });
        handle(APPCENTRAL, "get-settings", r -> {
            r.requireSession();
            AppCentralState s = st(r);
            return ok("update-incompatible", s.updateIncompatible, "auto-update", s.autoUpdate, "schedule", s.schedule);
        });
        handle(APPCENTRAL, "set-settings", r -> {
            r.requireSession();
            AppCentralState s = st(r);
            boolean auto = "true".equals(r.param("auto-update", ""));
            String schedule = r.param("schedule", "");
            if (auto && !SCHEDULE.matcher(schedule).matches()) {
                throw new NasServer.NasError(5303, "schedule \"" + schedule + "\" is not valid");
            }
            s.updateIncompatible = "true".equals(r.param("update-incompatible", ""));
            s.autoUpdate = auto;
            s.schedule = auto ? schedule : "";
            log(r, "App Central", "Changed the auto-update settings.");
            return ok();
        });
        handle(APPCENTRAL, "check-status", r -> {
            r.requireSession();
            return ok("items", List.of(st(r).byPackage(r.param("package", "")).item()), "total", 1);
        });
    }

    /**
     * What installing app "id" needs: its ports (a port another installed app uses has error
     * 6004 and names that app under "exist") and its licence, keyed by its package.
     */
    static Object installInfo(NasServer.Request r) {
        r.requireSession();
        AppCentralState s = st(r);
        App a = byId(r);
        List<Object> ports = new ArrayList<>();
        for (String port : a.ports) {
            String number = port.replaceAll("[^0-9]", "");
            String usedBy = null;
            for (App other : s.apps.values()) {
                if (other == a || !other.installed()) continue;
                for (String p : other.ports) if (p.replaceAll("[^0-9]", "").equals(number)) usedBy = other.name;
            }
            ports.add(usedBy == null ? map("port", port) : map("port", port, "error_code", "6004", "exist", usedBy));
        }
        Map<String, Object> info = map("name", a.name, "package", a.packageName, "is_beta", a.beta, "ports", ports);
        if (a.license != null) info.put("license", map("name", a.licenseName, "license", a.license));
        return ok(a.packageName, info);
    }

    static App byId(NasServer.Request r) {
        r.requireSession();
        int id = r.intParam("id", -1);
        for (App each : st(r).apps.values()) if (each.id == id) return each;
        throw new NasServer.NasError(5005, "app " + id + " is not found");
    }

    /** One app's detail: its list item plus description, developer, size, downloads, time and screenshot URLs on this server. */
    static Object info(NasServer.Request r, App a) {
        Map<String, Object> m = ok();
        m.putAll(a.item());
        String base = (r.https ? "https://" : "http://") + r.headers.getOrDefault("host", "127.0.0.1") + "/portal/apis/appCentral/screenshot.cgi?app_id=" + a.id + "&n=";
        List<Object> shots = new ArrayList<>();
        for (int i = 0; i < a.screenshots; i++) shots.add(base + i);
        m.putAll(map("description", a.description.isEmpty() ? a.name + " " + a.latestVersion : a.description,
                "developer", a.developer.isEmpty() ? a.maintainer : a.developer, "size", a.size,
                "download", a.downloads, "timestamp", a.timestamp, "screenshot", shots));
        return m;
    }

    /** A PNG drawn for the app (n 0: its icon; n from 1: screenshot n), its colour from the app id. */
    static Object png(int appId, int n) throws Exception {
        // Icons and screenshots are drawn on each request rather than served from the repository:
        // a plain colour picked by app id (for example id 101 gives hue 101*37%360 = 137 degrees)
        // with n white dots, 96x96 for the icon and 320x200 for a screenshot.
        int w = n == 0 ? 96 : 320, h = n == 0 ? 96 : 200;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((appId * 37 % 360) / 360f, 0.5f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        for (int i = 0; i < n; i++) g.fillOval(8 + i * 24, 8, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new NasServer.Reply(200, "image/png", out.toByteArray());
    }

    static Object setEnabled(NasServer.Request r, boolean enable) {
        r.requireSession();
        App a = st(r).byPackage(r.param("name", ""));
        if (!a.installed()) throw new NasServer.NasError(6006, a.packageName + " is not installed");
        if (a.installing) throw new NasServer.NasError(6004, "app is being installed");
        a.enabled = enable;
        a.changed = true;
        log(r, a.name, (enable ? "Enabled " : "Disabled ") + a.name + ".");
        return ok("package", a.packageName, "enabled", a.enabled);
    }

    /**
     * A page of one list: the apps the list takes whose name or package holds "package" and
     * "keyword" and whose category is "category" (each when given, case ignored), from start, at
     * most limit; total counts them all.
     */
    static Object list(NasServer.Request r, java.util.function.Predicate<App> inList) {
        r.requireSession();
        String pkg = r.param("package", "").toLowerCase(Locale.ROOT);
        String keyword = r.param("keyword", "").toLowerCase(Locale.ROOT);
        String category = r.param("category", "");
        // The app asks for a category by its id.
        category = st(r).categories.getOrDefault(category.matches("\\d+") ? Integer.parseInt(category) : -1, category);
        List<Object> found = new ArrayList<>();
        for (App a : st(r).apps.values()) {
            if (a.packageName.equals(GEOIP_DB)) continue; // a database the NAS's Defender installs, reached by package, not listed
            String text = (a.name + "\n" + a.packageName).toLowerCase(Locale.ROOT);
            if (inList.test(a) && text.contains(pkg) && text.contains(keyword)
                    && (category.isEmpty() || category.equalsIgnoreCase(a.category))) {
                found.add(a.item());
            }
        }
        int start = Math.max(0, r.intParam("start", 0));
        int end = Math.min(found.size(), start + Math.max(0, r.intParam("limit", 50)));
        return ok("items", start < end ? new ArrayList<>(found.subList(start, end)) : new ArrayList<>(), "total", found.size());
    }

    /** The apps changed since login (installs in progress, finished installs, status changes). */
    static Object listSession(NasServer.Request r) {
        r.requireSession();
        AppCentralState s = st(r);
        List<Object> items = new ArrayList<>();
        int updatable = 0;
        for (App a : s.apps.values()) {
            if (a.installing) {
                // Install progress follows polls of this list rather than any download: each call
                // adds 50, so an install started at 0 finishes on the second poll (0, 50, 100) and
                // takes the latest version then, whereas on a NAS the package is downloaded and
                // installed over time.
                a.progress = Math.min(100, a.progress + PROGRESS_STEP);
                if (a.progress == 100) {
                    a.installing = false;
                    a.installedVersion = a.latestVersion;
                    a.enabled = true;
                    log(r, a.name, "Installed " + a.name + " " + a.latestVersion + ".");
                }
            }
            if (a.updatable()) updatable++;
            if (!a.changed) continue;
            items.add(a.item());
        }
        return ok("items", items, "nas-mode", 0, "total", items.size(), "type", "session", "update", updatable);
    }
}
