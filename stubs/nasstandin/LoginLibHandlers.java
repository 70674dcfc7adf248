// Stands in for the NAS calls the login library's own screens make (ui/password: the password change
// of a logged-in account and of an account whose password has expired at login), answered from NasState.
// Paths and parameter names: unnamed/ApiService.kt (the tree names no path for these: user.cgi chosen).
package nasstandin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.ok;

public final class LoginLibHandlers {
    public static final String USER = "portal/apis/accessControl/user.cgi";
    static final int WRONG_PASSWORD = 5001, BAD_PARAM = 5005, PASSWORD_INVALID = 5013;

    private LoginLibHandlers() {
    }

    public static void register() {
        handle(USER, "get_by_sid", r -> {
            NasState.Account a = r.requireSession(true).account;
            return ok("login_name", a.name, "domain", "local");
        });
        handle(USER, "check_pwd_policy", r -> {
            r.requireSession(true);
            Map<String, Object> broken = policy(r, r.param("pwd", ""));
            return broken != null ? broken : ok();
        });
        handle(USER, "set_by_sid", r -> {
            NasState.Session s = r.requireSession();
            NasState.Account a = s.account;
            if (!a.password.equals(r.param("curr_pwd", ""))) throw new NasServer.NasError(WRONG_PASSWORD, "current password is wrong");
            Map<String, Object> broken = setPassword(r, s, r.param("new_pwd", ""), r.intParam("keep_session", 1) != 1);
            return broken != null ? broken : ok();
        });
        handle(USER, "keep_current_pwd", r -> {
            keep(r, r.requireSession(true));
            return ok();
        });
        handle(USER, "change_expired_pwd", r -> {
            NasState.Session s = r.requireSession(true);
            if (r.intParam("keep_current_pwd", 0) == 1) {
                keep(r, s);
            } else {
                Map<String, Object> broken = setPassword(r, s, r.param("new_pwd", ""), r.intParam("disconnect", 0) == 1);
                if (broken != null) return broken;
            }
            // A change-password session is good for this one change: the app logs in again.
            if (s.passwordChangeOnly) r.state.closeSession(s.sid);
            return ok();
        });
    }

    /** The NAS password policy (the one access control edits): a 5013 answer listing the rules the password
     * breaks (1 length, 2 letters and digits, 3 upper and lower case, 4 special character, 5 common), or null. */
    static Map<String, Object> policy(NasServer.Request r, String pw) {
        int rule = AccessHandlers.passwordRuleBroken(r.state.part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new), pw);
        if (rule != 0) {
            Map<String, Object> e = NasServer.error(PASSWORD_INVALID, "password does not meet the policy");
            List<Object> errors = new ArrayList<>();
            errors.add(rule);
            e.put("errors", errors);
            return e;
        }
        return null;
    }

    static Map<String, Object> setPassword(NasServer.Request r, NasState.Session s, String pw, boolean disconnectOthers) {
        if (pw.isEmpty()) throw new NasServer.NasError(BAD_PARAM, "new password is missing");
        Map<String, Object> broken = policy(r, pw);
        if (broken != null) return broken;
        NasState.Account a = s.account;
        a.password = pw;
        a.expiredPasswordError = 0;
        a.firstLoginChangePassword = false;
        if (disconnectOthers) {
            r.state.sessions.values().removeIf(o -> o.account == a && !o.sid.equals(s.sid));
            r.state.passports.values().removeIf(n -> n.equalsIgnoreCase(a.name));
        }
        return null;
    }

    static void keep(NasServer.Request r, NasState.Session s) {
        NasState.Account a = s.account;
        if (a.expiredPasswordError == 0 && a.pwdExpWarnType.isEmpty()) return;
        if (!a.keepCurrentPasswordAllowed) throw new NasServer.NasError(BAD_PARAM, "the current password may not be kept");
        a.expiredPasswordError = 0;
        // kept for another period: the next login warns no more
        a.pwdExpWarnType = "";
        a.pwdExpWarnDays = "";
    }
}
