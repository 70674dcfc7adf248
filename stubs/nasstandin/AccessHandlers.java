// Stands in for the NAS access-control API (user.cgi, group.cgi, share.cgi, the app-privilege and
// regional calls the access-control screens make), answered from NasState: users are the NasState
// accounts (so a user made here can log in), groups, share-folder rights, quotas, app privileges and
// the advanced password policy are kept in AccessHandlers.AccessState.
// Paths and parameter names: unnamed/AccessControlService.kt.
package nasstandin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class AccessHandlers {
    public static final String USER = "portal/apis/accessControl/user.cgi";
    public static final String GROUP = "portal/apis/accessControl/group.cgi";
    public static final String SHARE = "portal/apis/accessControl/share.cgi";
    public static final String PRIVILEGE = "portal/apis/appCentral/privilege.cgi";
    public static final String REGIONAL = "portal/apis/settings/regional.cgi";

    /** Error codes the app's mappers read. */
    static final int WRONG_PASSWORD = 5001, BAD_PARAM = 5005, ALREADY_EXISTS = 5008, PASSWORD_INVALID = 5013, RESERVED = 5031, NO_SUCH = 5401;

    public static final class Group {
        public final int gid;
        public String name, description;
        public final Set<String> members = new LinkedHashSet<>();
        /** Share folder name to the group's access (as AccessState.shares; unset = 0). */
        public final Map<String, Integer> shares = new LinkedHashMap<>();

        public Group(int gid, String name, String description) {
            this.gid = gid;
            this.name = name;
            this.description = description;
        }
    }

    /** What the access-control calls write and read back. */
    public static final class AccessState {
        public final Map<Integer, Group> groups = new TreeMap<>();
        /** Share folder name to (user name to access: 0 none, 1 read only, 2 read and write, 3 deny). */
        public final Map<String, Map<String, Integer>> shares = new LinkedHashMap<>();
        /** Volume id to file system; user name to (volume id to quota in MB, 0 = none). */
        public final Map<Integer, String> volumes = new TreeMap<>();
        public final Map<String, Map<Integer, Double>> quotas = new LinkedHashMap<>();
        /** App package to display name; app package to the users granted it. */
        public final Map<String, String> apps = new LinkedHashMap<>();
        public final Map<String, Set<String>> appUsers = new LinkedHashMap<>();
        public final Map<String, Integer> passwordPolicy = new LinkedHashMap<>();
        public final Map<String, String> resetLinks = new LinkedHashMap<>();
        public int dateFormat, timeFormat;

        public AccessState() {
            groups.put(100, new Group(100, "users", "Users"));
            groups.put(999, new Group(999, "administrators", "Administrators"));
            for (String s : new String[] {"Public", "Web", "Media"}) shares.put(s, new LinkedHashMap<>());
            volumes.put(1, "ext4");
            apps.put("com.app.filexplorer", "File Explorer");
            apps.put("com.app.photogallery", "Photo Gallery");
            String[][] policy = {{"alphanumeric", "0"}, {"upperlower", "0"}, {"special_char", "0"}, {"no_common_pwd", "0"},
                    {"enable_uniq_from_prev", "0"}, {"uniq_from_prev", "1"}, {"pwd_min_size", "6"}, {"enable_pwd_maxage", "0"},
                    {"pwd_maxage", "30"}, {"expwarn_adm", "1"}, {"enable_expwarn_mail", "1"}, {"expwarn_mail", "1"},
                    {"enable_pwd_minage", "0"}, {"pwd_minage", "1"}, {"chpwd_1stlogin", "0"}, {"keep_current_pwd", "0"},
                    {"self_resetpwd", "0"}, {"resetlnk_life", "1"}, {"mailsender_ready", "0"}};
            for (String[] p : policy) passwordPolicy.put(p[0], Integer.parseInt(p[1]));
        }
    }

    private AccessHandlers() {
    }

    static AccessState st(NasServer.Request r) {
        AccessState a = r.state.part(AccessState.class, AccessState::new);
        synchronized (r.state) {
            // The built-in guest account (uid 998, disabled until an admin enables it); it cannot log in
            // while disabled and its name is reserved for new users.
            if (r.state.account("guest") == null) {
                NasState.Account guest = r.state.addAccount("guest", "", false);
                guest.disabled = true;
                guest.extra.put("uid", 998);
                guest.extra.put("gids", "100");
            }
            // Every account is a user with a uid; the administrators group holds the admins.
            int next = 1000;
            for (NasState.Account acc : r.state.accounts.values()) {
                Object uid = acc.extra.get("uid");
                if (uid instanceof Integer) next = Math.max(next, (Integer) uid + 1);
            }
            for (NasState.Account acc : r.state.accounts.values()) {
                if (!(acc.extra.get("uid") instanceof Integer)) {
                    acc.extra.put("uid", acc.name.equals("admin") ? 999 : next++);
                    acc.extra.put("gids", acc.admin ? "999,100" : "100");
                    if (acc.admin) a.groups.get(999).members.add(acc.name);
                    a.groups.get(100).members.add(acc.name);
                }
            }
        }
        return a;
    }

    public static void register() {
        handle(USER, "list", AccessHandlers::listUsers);
        handle(USER, "get", AccessHandlers::getUser);
        handle(USER, "unused", r -> {
            st(r);
            r.requireSession();
            return ok("uid", unusedUid(r.state));
        });
        // One act checks either a new user's name or, given uid, a new user's uid.
        handle(USER, "check", r -> {
            st(r);
            r.requireSession();
            if (r.param("uid") != null) checkUid(r.state, r.intParam("uid", -1));
            else checkName(r.state, r.param("name", ""));
            return ok();
        });
        handle(USER, "chk_pwd", r -> {
            AccessState a = st(r);
            r.requireSession();
            int type = passwordRuleBroken(a, r.param("password", ""));
            if (type != 0) return map("success", false, "error_code", PASSWORD_INVALID, "error_msg", "password does not meet the policy",
                    "invalid_type", type, "pwd_min_size", a.passwordPolicy.get("pwd_min_size"));
            return ok();
        });
        handle(USER, "add", AccessHandlers::addUser);
        handle(USER, "set", AccessHandlers::setUser);
        handle(USER, "delete", r -> {
            AccessState a = st(r);
            r.requireSession();
            for (String name : r.param("names", r.param("name", "")).split("[,:]")) {
                if (name.isEmpty()) continue;
                NasState.Account acc = user(r.state, name);
                if (acc.admin && acc.name.equals(r.requireSession().account.name)) throw new NasServer.NasError(BAD_PARAM, "cannot delete yourself");
                r.state.accounts.remove(acc.name);
                for (Group g : a.groups.values()) g.members.remove(acc.name);
                for (Map<String, Integer> rights : a.shares.values()) rights.remove(acc.name);
                for (Set<String> users : a.appUsers.values()) users.remove(acc.name);
                a.quotas.remove(acc.name);
            }
            return ok();
        });
        handle(USER, "list_quota", r -> {
            AccessState a = st(r);
            r.requireSession();
            String name = user(r.state, r.param("name", "")).name;
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> v : a.volumes.entrySet()) {
                double q = a.quotas.getOrDefault(name, new LinkedHashMap<>()).getOrDefault(v.getKey(), 0d);
                // The used figure is always 0 here, so every volume reads as empty for every user,
                // whereas a real NAS reports the space that user's files take on the volume.
                list.add(map("volume", v.getKey(), "quota", q, "used", 0d, "fs", v.getValue()));
            }
            return ok("datas", list, "total", list.size());
        });
        handle(USER, "list_dft_quota", r -> {
            AccessState a = st(r);
            r.requireSession();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> v : a.volumes.entrySet()) list.add(map("volume", v.getKey(), "quota", 0d, "fs", v.getValue()));
            return ok("all_zero", 1, "datas", list, "total", list.size());
        });
        handle(USER, "set_quota", r -> {
            AccessState a = st(r);
            r.requireSession();
            String name = user(r.state, r.param("name", "")).name;
            // One entry per volume, as QuotaSetting prints itself: "QuotaSetting(id=1, size=10.0, used=0.0, unit=GB, ...)";
            // kept in MB.
            Matcher m = Pattern.compile("id=(\\d+), size=([0-9.]+)(?:, used=[^,]*, unit=(\\w+))?").matcher(r.param("quota", ""));
            Map<Integer, Double> q = a.quotas.computeIfAbsent(name, k -> new LinkedHashMap<>());
            // An older ADM's editor sends "volume:MB,..." for the limited volumes only: the others have none.
            if (!r.param("quota", "").contains("id=")) {
                q.clear();
                m = Pattern.compile("(\\d+):(\\d+)").matcher(r.param("quota", ""));
            }
            while (m.find()) {
                if (m.groupCount() == 2) {
                    int vid = Integer.parseInt(m.group(1));
                    if (!a.volumes.containsKey(vid)) throw new NasServer.NasError(BAD_PARAM, "no volume " + vid);
                    q.put(vid, Double.parseDouble(m.group(2)));
                    continue;
                }
                int vid = Integer.parseInt(m.group(1));
                if (!a.volumes.containsKey(vid)) throw new NasServer.NasError(BAD_PARAM, "no volume " + vid);
                String unit = m.group(3) == null ? "MB" : m.group(3);
                q.put(vid, Double.parseDouble(m.group(2)) * (unit.equals("TB") ? 1024 * 1024 : unit.equals("GB") ? 1024 : 1));
            }
            return ok();
        });
        handle(USER, "disc_chpwd", AccessHandlers::disconnect);
        handle(USER, "disc_updpriv", AccessHandlers::disconnect);
        handle(USER, "get_rstpwd_link", r -> {
            AccessState a = st(r);
            r.requireSession();
            String name = user(r.state, r.param("name", "")).name;
            String link = a.resetLinks.get(name);
            if (link == null) throw new NasServer.NasError(NO_SUCH, "no reset link");
            return ok("link_life", a.passwordPolicy.get("resetlnk_life"), "rstpwd_link", link);
        });
        handle(USER, "get_advpwd_settings", r -> {
            AccessState a = st(r);
            r.requireSession();
            return ok(flat(a.passwordPolicy));
        });
        handle(USER, "set_advpwd_settings", r -> {
            AccessState a = st(r);
            r.requireSession();
            Map<String, Integer> next = new LinkedHashMap<>(a.passwordPolicy);
            for (String k : a.passwordPolicy.keySet()) if (!k.equals("mailsender_ready")) next.put(k, r.intParam(k, a.passwordPolicy.get(k)));
            if (next.get("pwd_min_size") < 4 || next.get("pwd_min_size") > 64) throw new NasServer.NasError(BAD_PARAM, "pwd_min_size");
            if (next.get("pwd_maxage") < 1 || next.get("pwd_maxage") > 999) throw new NasServer.NasError(BAD_PARAM, "pwd_maxage");
            a.passwordPolicy.putAll(next);
            return ok();
        });

        handle(GROUP, "list", r -> {
            AccessState a = st(r);
            r.requireSession();
            String key = r.param("key", "").toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (Group g : a.groups.values()) {
                if (!key.isEmpty() && !g.name.toLowerCase(Locale.ROOT).contains(key)) continue;
                list.add(map("gid", g.gid, "name", g.name, "description", g.description, "members", new ArrayList<>(g.members)));
            }
            return ok("datas", list, "total", list.size());
        });
        handle(GROUP, "add", r -> {
            AccessState a = st(r);
            r.requireSession();
            String name = r.param("name", "").trim();
            if (name.isEmpty() || name.length() > 32) throw new NasServer.NasError(BAD_PARAM, "name");
            for (Group g : a.groups.values()) if (g.name.equalsIgnoreCase(name)) throw new NasServer.NasError(ALREADY_EXISTS, "group exists");
            int gid = r.intParam("gid", -1);
            if (gid < 0) for (gid = 1000; a.groups.containsKey(gid); gid++) { }
            if (a.groups.containsKey(gid)) throw new NasServer.NasError(ALREADY_EXISTS, "gid exists");
            Group g = new Group(gid, name, r.param("description", ""));
            a.groups.put(gid, g);
            setMembers(r, a, g);
            return ok("gid", gid);
        });
        handle(GROUP, "set", r -> {
            AccessState a = st(r);
            r.requireSession();
            Group g = a.groups.get(r.intParam("gid", -1));
            if (g == null) throw new NasServer.NasError(NO_SUCH, "no such group");
            g.name = r.param("new_name", g.name);
            g.description = r.param("description", g.description);
            if (r.param("members") != null) setMembers(r, a, g);
            // The older group editor sends its share rights as "name:access,...".
            for (String pair : r.param("shares", "").split(",")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split(":");
                if (kv.length != 2 || !a.shares.containsKey(kv[0]) || !kv[1].matches("[0-3]")) throw new NasServer.NasError(BAD_PARAM, "shares");
                g.shares.put(kv[0], Integer.parseInt(kv[1]));
            }
            return ok();
        });
        handle(GROUP, "delete", r -> {
            AccessState a = st(r);
            r.requireSession();
            // By gid ("gids", joined by ","), or by name ("names", joined by ":", as the older group page sends them).
            List<String> ids = new ArrayList<>(List.of(r.param("gids", r.param("gid", "")).split(",")));
            for (String name : r.param("names", "").split(":")) {
                if (name.isEmpty()) continue;
                Group named = null;
                for (Group g : a.groups.values()) if (g.name.equals(name)) named = g;
                if (named == null) throw new NasServer.NasError(NO_SUCH, "no such group");
                ids.add(String.valueOf(named.gid));
            }
            for (String id : ids) {
                if (id.isEmpty()) continue;
                int gid = Integer.parseInt(id.trim());
                if (gid == 100 || gid == 999) throw new NasServer.NasError(RESERVED, "system group");
                Group g = a.groups.remove(gid);
                if (g == null) throw new NasServer.NasError(NO_SUCH, "no such group");
                for (String m : g.members) gidsOf(r.state.accounts.get(m), set -> set.remove(gid));
            }
            return ok();
        });

        handle(SHARE, "names", r -> {
            AccessState a = st(r);
            r.requireSession();
            List<Object> list = new ArrayList<>();
            for (String s : a.shares.keySet()) list.add(map("name", s));
            return ok("datas", list, "total", list.size());
        });
        handle(SHARE, "privilege", r -> {
            AccessState a = st(r);
            r.requireSession();
            String name = r.param("name", r.requireSession().account.name);
            // The edit screen names the user it loads in "sort".
            for (NasState.Account acc : r.state.accounts.values()) if (acc.name.equalsIgnoreCase(r.param("sort", ""))) name = acc.name;
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Integer>> s : a.shares.entrySet())
                list.add(map("name", s.getKey(), "access", s.getValue().getOrDefault(name, 0), "group_access", 0));
            return ok("datas", list, "total", list.size());
        });
        handle(SHARE, "set_privilege", r -> {
            AccessState a = st(r);
            r.requireSession();
            String name = user(r.state, r.param("name", "")).name;
            // One entry per folder, as ShareFolder prints itself: "ShareFolder(name=Public, access=2, ...)"; the older user
            // editor sends "Public:2,Web:0".
            String folders = r.param("folders", "");
            Matcher m = Pattern.compile(folders.contains("name=") ? "name=([^,]*), access=(-?\\d+)" : "([^:,]+):([0-3])").matcher(folders);
            int changed = 0;
            while (m.find()) {
                Map<String, Integer> rights = a.shares.get(m.group(1));
                if (rights == null) throw new NasServer.NasError(NO_SUCH, "no share " + m.group(1));
                Integer old = rights.put(name, Integer.parseInt(m.group(2)));
                if (old == null || old != Integer.parseInt(m.group(2))) changed = 1;
            }
            return ok("priv_change", changed);
        });
        handle(SHARE, "same_privilege", r -> {
            AccessState a = st(r);
            r.requireSession();
            String name = user(r.state, r.param("name", "")).name;
            for (Map<String, Integer> rights : a.shares.values()) rights.put(name, 2);
            return ok();
        });
        handle(SHARE, "clean_askdisc", r -> {
            st(r);
            r.requireSession();
            return ok();
        });

        handle(PRIVILEGE, "get-user-app-list", r -> {
            AccessState a = st(r);
            r.requireSession();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> app : a.apps.entrySet()) list.add(map("name", app.getValue(), "app", app.getKey(), "editable", true));
            return ok("items", list, "total", list.size());
        });
        handle(REGIONAL, "get", r -> {
            AccessState a = st(r);
            r.requireSession();
            // LocalTimeGmtOffset is always 0 here, whatever zone the host runs in, whereas a real
            // NAS reports the offset of its own configured time zone.
            return ok("DateFormat", a.dateFormat, "TimeFormat", a.timeFormat, "LocalTimeGmtOffset", 0);
        });
    }

    static Object[] flat(Map<String, Integer> m) {
        List<Object> kv = new ArrayList<>();
        for (Map.Entry<String, Integer> e : m.entrySet()) {
            kv.add(e.getKey());
            kv.add(e.getValue());
        }
        return kv.toArray();
    }

    static NasState.Account user(NasState s, String name) {
        for (NasState.Account acc : s.accounts.values()) if (acc.name.equalsIgnoreCase(name)) return acc;
        throw new NasServer.NasError(NO_SUCH, "no such user " + name);
    }

    static int unusedUid(NasState s) {
        Set<Object> used = new LinkedHashSet<>();
        for (NasState.Account acc : s.accounts.values()) used.add(acc.extra.get("uid"));
        int uid = 1000;
        while (used.contains(uid)) uid++;
        return uid;
    }

    static void checkName(NasState s, String name) {
        if (name.isEmpty() || name.length() > 32) throw new NasServer.NasError(BAD_PARAM, "name");
        for (String reserved : new String[] {"root", "guest", "nobody", "nvradmin", "avahi"})
            if (reserved.equalsIgnoreCase(name)) throw new NasServer.NasError(RESERVED, "reserved name");
        for (NasState.Account acc : s.accounts.values())
            if (acc.name.equalsIgnoreCase(name)) throw new NasServer.NasError(ALREADY_EXISTS, "user exists");
    }

    static void checkUid(NasState s, int uid) {
        if (uid < 1000 || uid > 65533) throw new NasServer.NasError(RESERVED, "uid reserved");
        for (NasState.Account acc : s.accounts.values())
            if (Integer.valueOf(uid).equals(acc.extra.get("uid"))) throw new NasServer.NasError(ALREADY_EXISTS, "uid exists");
    }

    /** Checks a password against the advanced policy; answers 5013 when it breaks a rule. */
    static void checkPassword(AccessState a, String pw) {
        if (passwordRuleBroken(a, pw) != 0) throw new NasServer.NasError(PASSWORD_INVALID, "password does not meet the policy");
    }

    /** The first rule of the advanced policy the password breaks (1 length ... 5 common), or 0. */
    static int passwordRuleBroken(AccessState a, String pw) {
        Map<String, Integer> p = a.passwordPolicy;
        int type = 0;
        if (pw.length() < p.get("pwd_min_size")) type = 1;
        else if (p.get("alphanumeric") == 1 && !(pw.matches(".*[0-9].*") && pw.matches(".*[A-Za-z].*"))) type = 2;
        else if (p.get("upperlower") == 1 && !(pw.matches(".*[a-z].*") && pw.matches(".*[A-Z].*"))) type = 3;
        else if (p.get("special_char") == 1 && pw.matches("[A-Za-z0-9]*")) type = 4;
        else if (p.get("no_common_pwd") == 1 && pw.toLowerCase(Locale.ROOT).matches("(password|admin|123456.*|qwerty.*)")) type = 5;
        return type;
    }

    static Object listUsers(NasServer.Request r) {
        AccessState a = st(r);
        r.requireSession();
        String key = r.param("key", "").toLowerCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        for (NasState.Account acc : r.state.accounts.values()) {
            if (!key.isEmpty() && !acc.name.toLowerCase(Locale.ROOT).contains(key)) continue;
            List<String> groups = new ArrayList<>();
            for (Group g : a.groups.values()) if (g.members.contains(acc.name)) groups.add(g.name);
            list.add(map("uid", acc.extra.get("uid"), "name", acc.name, "description", acc.extra.getOrDefault("description", ""),
                    "email", acc.extra.getOrDefault("email", ""), "expire_date", acc.extra.getOrDefault("expire_date", ""),
                    "group", String.join(",", groups), "primary_gid", 100, "status", acc.disabled ? 2 : 0));
        }
        // Two readers: access control's user list reads "userList", the risk check's account page
        // (drasustor UserListContent) reads "datas" and counts status 0/1 as active.
        return ok("userList", list, "datas", list, "total", list.size());
    }

    static Object getUser(NasServer.Request r) {
        AccessState a = st(r);
        r.requireSession();
        NasState.Account acc = user(r.state, r.param("name", ""));
        Map<String, Object> x = acc.extra;
        // The older user editor lists the user's groups by gid and name.
        List<Object> groups = new ArrayList<>();
        for (Group g : a.groups.values()) if (g.members.contains(acc.name)) groups.add(map("gid", g.gid, "name", g.name));
        List<Object> shares = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> s : a.shares.entrySet()) shares.add(map("name", s.getKey(), "access", s.getValue().getOrDefault(acc.name, 0)));
        return ok("groups", groups, "shares", shares, "uid", x.get("uid"), "name", acc.name, "description", x.getOrDefault("description", ""),
                "email", x.getOrDefault("email", ""), "enable_expire", x.getOrDefault("enable_expire", 0),
                "expire_date", x.getOrDefault("expire_date", ""), "change_password", x.getOrDefault("change_password", 1),
                "must_chpwd", acc.firstLoginChangePassword ? 1 : 0, "pwd_never_exp", x.getOrDefault("pwd_never_exp", 0),
                "chpwd_time", x.getOrDefault("chpwd_time", ""), "allow_rstpwd_link", "".equals(x.getOrDefault("email", "")) ? 0 : 1,
                "primary_gid", 100, "gids", x.getOrDefault("gids", "100"), "disable", acc.disabled ? 1 : 0,
                "2_step_auth", acc.twoStepCode.isEmpty() ? 0 : 1);
    }

    static Object addUser(NasServer.Request r) {
        AccessState a = st(r);
        r.requireSession();
        String name = r.param("name", "").trim();
        checkName(r.state, name);
        int uid = r.intParam("uid", unusedUid(r.state));
        checkUid(r.state, uid);
        String password = r.param("password", "");
        checkPassword(a, password);
        NasState.Account acc = r.state.addAccount(name, password, false);
        fill(r, acc, a);
        acc.extra.put("uid", uid);
        // The older ADM's create call (v1 wizard): disable 1 makes the account disabled; use_default 1 leaves the user
        // in the default group (users) whatever gids came with it.
        acc.disabled = r.intParam("disable", 0) == 1;
        if (r.intParam("use_default", 0) == 1) {
            for (Group g : a.groups.values()) if (g.gid != 100) g.members.remove(name);
            acc.admin = false;
            acc.extra.put("gids", "100");
        }
        // user_type: 0 a user, otherwise an administrator (the create screen's account type).
        if (r.intParam("user_type", 0) != 0) gidsOf(acc, g -> g.add(999));
        if (r.intParam("user_type", 0) != 0) {
            acc.admin = true;
            a.groups.get(999).members.add(name);
        }
        // pwd_mode (the create screen's password step): 0 set now, change at first login; 1 set now;
        // 2 reset link by mail, change at first login; 3 reset link by mail.
        int mode = r.intParam("pwd_mode", 0);
        acc.firstLoginChangePassword = mode == 0 || mode == 2;
        // A reset-password link is made only for a user with an address to send it to.
        String email = (String) acc.extra.getOrDefault("email", "");
        // No mail is ever sent here: mail_success is false in every reply. For modes 2 and 3 the
        // link is only stored in resetLinks, for get_rstpwd_link to return later, where a real NAS
        // would mail it to the user's address.
        if (mode < 2) return ok("mail_success", false);
        if (email.isEmpty()) return ok("rstlink_err", 1, "mail_success", false);
        String link = "https://127.0.0.1:" + r.state.httpsPort + "/portal/resetpwd.html?token=" + token();
        a.resetLinks.put(name, link);
        return ok("rstlink_err", 0, "rstpwd_link", link, "link_life", a.passwordPolicy.get("resetlnk_life"), "mail_success", false);
    }

    static Object setUser(NasServer.Request r) {
        AccessState a = st(r);
        NasState.Session session = r.requireSession();
        NasState.Account acc = user(r.state, r.param("name", ""));
        String password = r.param("password");
        if (password != null && !password.isEmpty()) {
            // An account changing its own password gives its current one.
            if (acc == session.account && !acc.password.equals(r.param("old_password", ""))) throw new NasServer.NasError(WRONG_PASSWORD, "current password is wrong");
            checkPassword(a, password);
            acc.password = password;
            acc.extra.put("chpwd_time", String.valueOf(r.state.clock.getAsLong() / 1000));
        }
        fill(r, acc, a);
        acc.disabled = r.intParam("disable", acc.disabled ? 1 : 0) == 1;
        // A changed password or a disabled account drops that user's other sessions.
        return ok("ask_disconnect", (password != null && !password.isEmpty()) || acc.disabled ? 1 : 0);
    }

    static void fill(NasServer.Request r, NasState.Account acc, AccessState a) {
        String email = r.param("email");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new NasServer.NasError(BAD_PARAM, "email");
        Map<String, Object> x = acc.extra;
        if (email != null) x.put("email", email);
        if (r.param("description") != null) x.put("description", r.param("description"));
        for (String k : new String[] {"change_password", "enable_expire", "pwd_never_exp"})
            if (r.param(k) != null) x.put(k, r.intParam(k, 0));
        if (r.param("expire_date") != null) x.put("expire_date", r.param("expire_date"));
        if (r.param("gids") != null) {
            Set<Integer> gids = new LinkedHashSet<>();
            gids.add(100);
            // The create screen sends each chosen group as it prints itself ("Group(gid=100, name=users, ...)"),
            // the edit screen sends the bare gids.
            String raw = r.param("gids");
            Matcher gm = Pattern.compile(raw.contains("gid=") ? "gid=(\\d+)" : "(\\d+)").matcher(raw);
            while (gm.find()) {
                int gid = Integer.parseInt(gm.group(1));
                if (!a.groups.containsKey(gid)) throw new NasServer.NasError(NO_SUCH, "no such group " + gid);
                gids.add(gid);
            }
            for (Group g : a.groups.values()) {
                if (gids.contains(g.gid)) g.members.add(acc.name);
                else g.members.remove(acc.name);
            }
            acc.admin = gids.contains(999);
            x.put("gids", joinInts(gids));
        }
    }

    static void setMembers(NasServer.Request r, AccessState a, Group g) {
        Set<String> members = new LinkedHashSet<>();
        for (String m : r.param("members", "").split(",")) if (!m.trim().isEmpty()) members.add(user(r.state, m.trim()).name);
        for (String old : new ArrayList<>(g.members)) if (!members.contains(old)) gidsOf(r.state.accounts.get(old), s -> s.remove(g.gid));
        for (String m : members) gidsOf(r.state.accounts.get(m), s -> s.add(g.gid));
        g.members.clear();
        g.members.addAll(members);
    }

    static void gidsOf(NasState.Account acc, java.util.function.Consumer<Set<Integer>> change) {
        if (acc == null) return;
        Set<Integer> gids = new LinkedHashSet<>();
        for (String g : String.valueOf(acc.extra.getOrDefault("gids", "100")).split(",")) if (!g.isEmpty()) gids.add(Integer.parseInt(g.trim()));
        change.accept(gids);
        acc.extra.put("gids", joinInts(gids));
    }

    static String joinInts(Set<Integer> ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() == 0 ? "" : ",").append(id);
        return b.toString();
    }

    static Object disconnect(NasServer.Request r) {
        st(r);
        NasState.Session me = r.requireSession();
        NasState.Account acc = user(r.state, r.param("name", ""));
        for (NasState.Session s : new ArrayList<>(r.state.sessions.values()))
            if (s.account == acc && s != me) r.state.closeSession(s.sid);
        return ok();
    }

    static String token() {
        byte[] b = new byte[12];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
