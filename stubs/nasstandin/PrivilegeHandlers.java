// Stands in for the NAS app-privilege calls of the v1 privilege screens (privilege.cgi acts get-all-users,
// get-apps-by-user, set-apps-by-user), answered from AccessHandlers.AccessState: the apps and, per app, the users
// granted it. An administrator may use every app (allowed, not editable).
// set-apps-by-user takes the fields the app sends (v1 UserPrivilegeEditActivity and the v2 AccessControlService
// alike): "app" the user's name, "users" the user's apps as {"<app id>":true|false,...} (apps not named: not granted).
// The app side (the app-privilege tab and AppPrivilegeEditActivity): get-all-apps (each app with the users granted
// it, "user-grant", and its LDAP users, "ldap-user-grant" [{"users":[...]}]), get-users-by-app ("name" = the app's
// id: every local and LDAP user, "allow" when granted) and set-users-by-app ("app" = the app's id, "user-grant" =
// {"<user>":true|false,...}, "ldap-user-grant" = [{"user":..,"allow":..,"ldap":{"id":..}},...]: the users granted or
// taken). The LDAP users the NAS knows are DirectoryState.ldapUsers (none unless a caller adds some).
package nasstandin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class PrivilegeHandlers {
    private PrivilegeHandlers() {
    }

    public static void register() {
        handle(AccessHandlers.PRIVILEGE, "get-all-users", r -> {
            AccessHandlers.AccessState a = AccessHandlers.st(r);
            r.requireSession();
            String key = r.param("name", "").trim().toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (NasState.Account acc : r.state.accounts.values()) {
                if (!acc.name.toLowerCase(Locale.ROOT).contains(key)) continue;
                List<String> apps = new ArrayList<>();
                for (Map.Entry<String, String> app : a.apps.entrySet()) if (allowed(a, acc, app.getKey())) apps.add(app.getValue());
                list.add(map("name", acc.name, "type", "local", "apps", String.join(", ", apps)));
            }
            return ok("items", list, "total", list.size());
        });
        handle(AccessHandlers.PRIVILEGE, "get-apps-by-user", r -> {
            AccessHandlers.AccessState a = AccessHandlers.st(r);
            r.requireSession();
            NasState.Account acc = AccessHandlers.user(r.state, r.param("name", ""));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> app : a.apps.entrySet()) {
                list.add(map("id", app.getKey(), "name", app.getValue(), "allow", allowed(a, acc, app.getKey()), "editable", !acc.admin));
            }
            return ok("items", list, "total", list.size());
        });
        handle(AccessHandlers.PRIVILEGE, "set-apps-by-user", r -> {
            AccessHandlers.AccessState a = AccessHandlers.st(r);
            r.requireSession();
            NasState.Account acc = AccessHandlers.user(r.state, r.param("app", ""));
            Set<String> granted = new LinkedHashSet<>();
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(true|false)").matcher(r.param("users", ""));
            while (m.find()) {
                if (!a.apps.containsKey(m.group(1))) throw new NasServer.NasError(AccessHandlers.NO_SUCH, "no app " + m.group(1));
                if ("true".equals(m.group(2))) granted.add(m.group(1));
            }
            for (String app : a.apps.keySet()) {
                Set<String> users = a.appUsers.computeIfAbsent(app, k -> new LinkedHashSet<>());
                if (granted.contains(app)) users.add(acc.name); else users.remove(acc.name);
            }
            return ok();
        });
        handle(AccessHandlers.PRIVILEGE, "get-all-apps", r -> {
            AccessHandlers.AccessState a = AccessHandlers.st(r);
            r.requireSession();
            String key = r.param("name", "").trim().toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> app : a.apps.entrySet()) {
                if (!app.getValue().toLowerCase(Locale.ROOT).contains(key)) continue;
                List<String> users = new ArrayList<>();
                for (NasState.Account acc : r.state.accounts.values()) if (allowed(a, acc, app.getKey())) users.add(acc.name);
                List<String> ldapUsers = new ArrayList<>(dir(r).ldapAppUsers.getOrDefault(app.getKey(), Set.of()));
                list.add(map("tag", app.getKey(), "name", app.getValue(), "status", "enable", "editable", true, "user-grant", String.join(",", users),
                        "ldap-user-grant", List.of(map("users", ldapUsers))));
            }
            return ok("items", list, "total", list.size());
        });
        handle(AccessHandlers.PRIVILEGE, "get-users-by-app", r -> {
            AccessHandlers.AccessState a = AccessHandlers.st(r);
            r.requireSession();
            String app = r.param("name", "");
            if (!a.apps.containsKey(app)) throw new NasServer.NasError(AccessHandlers.NO_SUCH, "no app " + app);
            List<Object> list = new ArrayList<>();
            for (NasState.Account acc : r.state.accounts.values()) list.add(map("name", acc.name, "type", "local", "allow", allowed(a, acc, app)));
            DirectoryState d = dir(r);
            for (Map.Entry<String, String> u : d.ldapUsers.entrySet()) {
                list.add(map("name", u.getKey(), "type", "ldap", "ldap_id", u.getValue(), "allow", d.ldapAppUsers.getOrDefault(app, Set.of()).contains(u.getKey())));
            }
            return ok("items", list, "total", list.size());
        });
        handle(AccessHandlers.PRIVILEGE, "set-users-by-app", r -> {
            AccessHandlers.AccessState a = AccessHandlers.st(r);
            r.requireSession();
            String app = r.param("app", "");
            if (!a.apps.containsKey(app)) throw new NasServer.NasError(AccessHandlers.NO_SUCH, "no app " + app);
            Set<String> users = a.appUsers.computeIfAbsent(app, k -> new LinkedHashSet<>());
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(true|false)").matcher(r.param("user-grant", ""));
            while (m.find()) {
                NasState.Account acc = AccessHandlers.user(r.state, m.group(1));
                // An administrator may use every app: nothing to keep for it.
                if (acc.admin) continue;
                if ("true".equals(m.group(2))) users.add(acc.name); else users.remove(acc.name);
            }
            DirectoryState d = dir(r);
            Set<String> ldapUsers = d.ldapAppUsers.computeIfAbsent(app, k -> new LinkedHashSet<>());
            for (JsonElement e : JsonParser.parseString(r.param("ldap-user-grant", "[]")).getAsJsonArray()) {
                JsonObject grant = e.getAsJsonObject();
                String user = grant.get("user").getAsString();
                if (!grant.getAsJsonObject("ldap").get("id").getAsString().equals(d.ldapUsers.get(user))) throw new NasServer.NasError(AccessHandlers.NO_SUCH, "no LDAP user " + user);
                if (grant.get("allow").getAsBoolean()) ldapUsers.add(user); else ldapUsers.remove(user);
            }
            return ok();
        });
    }

    /** The LDAP users the NAS knows (name to LDAP id) and, per app id, the LDAP users granted it. */
    public static final class DirectoryState {
        public final Map<String, String> ldapUsers = new LinkedHashMap<>();
        public final Map<String, Set<String>> ldapAppUsers = new LinkedHashMap<>();
    }

    static DirectoryState dir(NasServer.Request r) {
        return r.state.part(DirectoryState.class, DirectoryState::new);
    }

    static boolean allowed(AccessHandlers.AccessState a, NasState.Account acc, String app) {
        return acc.admin || a.appUsers.getOrDefault(app, Set.of()).contains(acc.name);
    }
}
