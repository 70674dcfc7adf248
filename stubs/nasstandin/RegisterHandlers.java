// Stands in for the vendor account service as the NAS relays it on portal/apis/register.cgi (reached at
// the NAS address the user logs in to, 127.0.0.1 here): vendor IDs created through the NAS (email and
// password, names, company, phone), the ID the NAS is registered with and whether it is signed in, the
// sign-in with an ID (a wrong password is refused), update-profile of the registered ID and the
// password-reset mail of check-reg-id.
// Kept in NasState (RegisterState); no vendor host is called.
package nasstandin;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.ok;

public final class RegisterHandlers {
    public static final String REGISTER = "portal/apis/register.cgi";

    /** One vendor ID: its sign-in password and profile. */
    public static final class VendorAccount {
        public String email, password, firstName = "", lastName = "", company = "", phone = "";
        /** Password-reset mails sent to this ID. */
        public int resetMails;
    }

    /** The vendor IDs by lower-case email, the one the NAS is registered with ("" = none) and its sign-in. */
    public static final class RegisterState {
        public final Map<String, VendorAccount> accounts = new LinkedHashMap<>();
        public String registered = "";
        public boolean signedIn;
    }

    private RegisterHandlers() {
    }

    public static RegisterState st(NasServer.Request r) {
        return r.state.part(RegisterState.class, RegisterState::new);
    }

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    public static void register() {
        handle(REGISTER, "get-reg-info", r -> {
            r.requireSession();
            RegisterState s = st(r);
            VendorAccount a = s.accounts.get(key(s.registered));
            return ok("email", a == null ? "" : a.email, "login", a != null && s.signedIn,
                    "first-name", a == null ? "" : a.firstName, "last-name", a == null ? "" : a.lastName);
        });
        handle(REGISTER, "sign-in", r -> {
            r.requireSession();
            RegisterState s = st(r);
            VendorAccount a = s.accounts.get(key(r.param("email")));
            if (a == null || !a.password.equals(r.param("passwd", ""))) throw new NasServer.NasError(5001, "account or password is wrong");
            s.registered = a.email;
            s.signedIn = true;
            return ok();
        });
        handle(REGISTER, "create", r -> {
            r.requireSession();
            RegisterState s = st(r);
            String email = r.param("email", "").trim();
            String password = r.param("passwd", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new NasServer.NasError(5303, "email is invalid");
            if (password.length() < 8) throw new NasServer.NasError(5013, "password is too short");
            if (s.accounts.containsKey(key(email))) throw new NasServer.NasError(5006, "account exists");
            VendorAccount a = new VendorAccount();
            a.email = email;
            a.password = password;
            a.firstName = r.param("first-name", "");
            a.lastName = r.param("last-name", "");
            a.company = r.param("company", "");
            a.phone = r.param("phone", "");
            s.accounts.put(key(email), a);
            s.registered = email;
            s.signedIn = true;
            return ok();
        });
        // The account the NAS is registered with: new names; a new password only with the current one.
        handle(REGISTER, "update-profile", r -> {
            r.requireSession();
            RegisterState s = st(r);
            VendorAccount a = s.accounts.get(key(s.registered));
            if (a == null || !key(a.email).equals(key(r.param("email")))) throw new NasServer.NasError(5002, "not the registered account");
            String newPassword = r.param("new-passwd", "");
            if (!newPassword.isEmpty()) {
                if (!a.password.equals(r.param("passwd", ""))) throw new NasServer.NasError(5001, "account or password is wrong");
                if (newPassword.length() < 8) throw new NasServer.NasError(5013, "password is too short");
                a.password = newPassword;
            }
            a.firstName = r.param("first-name", a.firstName);
            a.lastName = r.param("last-name", a.lastName);
            return ok();
        });
        handle(REGISTER, "check-reg-id", r -> {
            r.requireSession();
            VendorAccount a = st(r).accounts.get(key(r.param("email")));
            if (a != null) a.resetMails++;
            return ok("exist", a != null);
        });
    }
}
