// Stands in for the NAS's App Central API (appCentral/appcentral.cgi, appCentral/agreement.cgi):
// the agreement flag, the repository's apps, installs in progress and each app's enabled state,
// kept in NasState so that what the app writes it reads back.
package nasstandin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class AppCentralHandlers {
    public static final String APPCENTRAL = "portal/apis/appCentral/appcentral.cgi";
    public static final String AGREEMENT = "portal/apis/appCentral/agreement.cgi";
    /** An install moves on by this many percent each time the app polls the changed-app list. */
    static final int PROGRESS_STEP = 50;
    /** Status numbers of an app in the changed-app list. */
    static final int STATUS_INSTALLING = 1, STATUS_INSTALLED = 0;

    private AppCentralHandlers() {
    }

    /** One app of the repository and, once installed, on the NAS. */
    public static final class App {
        public final int id;
        public final String packageName, name, maintainer;
        public String latestVersion, installedVersion = "";
        public boolean beta, enabled, installing;
        public int progress;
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
    }

    public static final class AppCentralState {
        public boolean agreed;
        public int repoUpdates;
        public final Map<String, App> apps = new LinkedHashMap<>();

        AppCentralState() {
            add(new App(101, "download-center", "Download Center", "nas", "4.1.0"));
            add(new App(102, "photo-gallery", "Photo Gallery", "nas", "3.2.1"));
            add(new App(103, "surveillance", "Surveillance Center", "nas", "5.0.2"));
            App installedOld = add(new App(104, "backup-tools", "Backup Tools", "community", "2.0.0"));
            installedOld.installedVersion = "1.9.0";
            installedOld.enabled = true;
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

    public static void register() {
        handle(AGREEMENT, "get", r -> {
            r.requireSession();
            return ok("appCentral_agreed", st(r).agreed ? 1 : 0);
        });
        handle(AGREEMENT, "set", r -> {
            r.requireSession();
            st(r).agreed = "1".equals(r.param("agreed", ""));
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
                if (a.installed() && !a.installing && !a.installedVersion.equals(a.latestVersion)) total++;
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
            if (a.installed() && a.installedVersion.equals(a.latestVersion)) {
                throw new NasServer.NasError(6005, "app is up to date");
            }
            a.installing = true;
            a.progress = 0;
            a.changed = true;
            return ok("package", a.packageName);
        });
        handle(APPCENTRAL, "cancel-install", r -> {
            r.requireSession();
            App a = st(r).byPackage(r.param("package", ""));
            if (!a.installing) throw new NasServer.NasError(6010, "no install of " + a.packageName + " to cancel");
            a.installing = false;
            a.progress = 0;
            return ok("package", a.packageName);
        });
        handle(APPCENTRAL, "repo-update", r -> {
            r.requireSession();
            AppCentralState s = st(r);
            if (!s.agreed) throw new NasServer.NasError(5608, "App Central agreement is not accepted");
            s.repoUpdates++;
            return ok("updates", s.repoUpdates);
        });
        handle(APPCENTRAL, "enable", r -> setEnabled(r, true));
        handle(APPCENTRAL, "disable", r -> setEnabled(r, false));
    }

    static Object setEnabled(NasServer.Request r, boolean enable) {
        r.requireSession();
        App a = st(r).byPackage(r.param("name", ""));
        if (!a.installed()) throw new NasServer.NasError(6006, a.packageName + " is not installed");
        if (a.installing) throw new NasServer.NasError(6004, "app is being installed");
        a.enabled = enable;
        a.changed = true;
        return ok("package", a.packageName, "enabled", a.enabled);
    }

    /** The apps changed since login (installs in progress, finished installs, status changes). */
    static Object listSession(NasServer.Request r) {
        r.requireSession();
        AppCentralState s = st(r);
        List<Object> items = new ArrayList<>();
        int updatable = 0;
        for (App a : s.apps.values()) {
            if (a.installing) {
                a.progress = Math.min(100, a.progress + PROGRESS_STEP);
                if (a.progress == 100) {
                    a.installing = false;
                    a.installedVersion = a.latestVersion;
                    a.enabled = true;
                }
            }
            if (a.installed() && !a.installing && !a.installedVersion.equals(a.latestVersion)) updatable++;
            if (!a.changed) continue;
            items.add(map("id", a.id, "package", a.packageName, "name", a.name, "beta", a.beta,
                    "enabled", a.enabled, "icon", "portal/apis/appCentral/icon.cgi?app_id=" + a.id,
                    "maintainer", a.maintainer, "preserve-setting", "", "progress", a.installing ? a.progress : 100,
                    "revision", "", "show-icon", true, "status", a.installing ? STATUS_INSTALLING : STATUS_INSTALLED,
                    "version", a.installed() ? a.installedVersion : a.latestVersion));
        }
        return ok("items", items, "nas-mode", 0, "total", items.size(), "type", "session", "update", updatable);
    }
}
