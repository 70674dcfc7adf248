// Stands in for the NAS's own state behind its web API: identity, accounts, sessions, settings (kept in memory).
package nasstandin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.LongSupplier;
import java.util.function.Supplier;

/** One NAS. The server locks this object around every request, so handlers may change it freely. */
public class NasState {

    public static final class Account {
        public final String name;
        public String password;
        public boolean admin;
        public boolean disabled;
        /** Non-empty: a password login must also carry this verify code (2-step). */
        public String twoStepCode = "";
        /** 0, or the error a password login answers with: 5620 (expired, change in ADM) or 5621 (must change now). */
        public int expiredPasswordError;
        public int advPwdVer = 1;
        public boolean firstLoginChangePassword;
        public boolean keepCurrentPasswordAllowed;
        /** Password-expiry warning sent at login: days left and warning type ("" = none). */
        public String pwdExpWarnDays = "";
        public String pwdExpWarnType = "";
        /** Fields other parts keep for this account (email, quota, groups ...). */
        public final Map<String, Object> extra = new LinkedHashMap<>();

        public Account(String name, String password, boolean admin) {
            this.name = name;
            this.password = password;
            this.admin = admin;
        }
    }

    public static final class Session {
        public final String sid;
        public final Account account;
        /** A session handed out with an expired password: good only for changing it. */
        public final boolean passwordChangeOnly;
        public long lastSeen;

        Session(String sid, Account account, boolean passwordChangeOnly, long now) {
            this.sid = sid;
            this.account = account;
            this.passwordChangeOnly = passwordChangeOnly;
            this.lastSeen = now;
        }
    }

    public static final class NetIf {
        public String name, display, ip, mac, ipv6;

        public NetIf(String name, String display, String ip, String mac, String ipv6) {
            this.name = name;
            this.display = display;
            this.ip = ip;
            this.mac = mac;
            this.ipv6 = ipv6;
        }
    }

    // Identity and hardware, as reported at login.
    public String hostName = "StandInNAS";
    public String hostId = "5e4a1c2f9b7d0001";
    public String model = "NAS-4B";
    public String serial = "SN0000000001";
    public String qrSerial = "SN0000000001";
    public String platform = "x86_64";
    public String osBit = "64";
    public String chassis = "desktop";
    public int sataBays = 4;
    public boolean hasLcm, hasLastState = true, hasMyArchive = true, hasOtBackup = true;
    public boolean canHotPlug = true, canSuspend = true, canWol = true, canWow = true, hasWorm;
    /** The ADM (firmware) version reported at login; set an old one to see the app refuse it. */
    public String admVersion = "5.1.5.R000";
    public boolean initialized = true;
    public final List<NetIf> interfaces = new ArrayList<>();
    public String defaultGateway = "127.0.0.1", primaryDns = "127.0.0.1", secondaryDns = "";

    // General settings (settings/general.cgi); the ports follow the ports the server listens on.
    public int httpPort = 8000, httpsPort = 8001;
    public int httpsEnable = 1, httpsOnly, timeoutMinutes = 15;
    public String lang = "en", tlsVersion = "1.2";
    // Terminal / SFTP services, read by the security check after login.
    public int sshEnable, sshPort = 22, sftpEnable, sftpPort = 22;
    public int showAdmSuggestionWindow = 1;
    // Read by the detail sync after login ("" = not set up).
    public String ddnsHost = "", wanIp = "", cloudId = "", wowUser = "", wowPassword = "";
    /** The HTTPS server's certificate, when HTTPS runs. */
    public X509Certificate certificate;
    /** Set before start: the HTTPS server presents another issuer's certificate than the NAS vendor's, which the phone's trust refuses. */
    public boolean certificateKeyMismatch;

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, String> passports = new HashMap<>();
    public LongSupplier clock = System::currentTimeMillis;
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public NasState() {
        addAccount("admin", "admin1234", true);
        addAccount("user1", "user1234", false);
        interfaces.add(new NetIf("eth0", "LAN 1", "127.0.0.1", "02:00:00:00:00:01", ""));
    }

    public Account addAccount(String name, String password, boolean admin) {
        Account a = new Account(name, password, admin);
        accounts.put(name.toLowerCase(Locale.ROOT), a);
        return a;
    }

    public Account account(String name) {
        return name == null ? null : accounts.get(name.toLowerCase(Locale.ROOT));
    }

    public Session openSession(Account account, boolean passwordChangeOnly) {
        Session s = new Session(randomHex(16), account, passwordChangeOnly, clock.getAsLong());
        sessions.put(s.sid, s);
        return s;
    }

    /** The live session for sid (its idle time restarts), or null when unknown or timed out. */
    public Session session(String sid) {
        Session s = sid == null ? null : sessions.get(sid);
        if (s == null) return null;
        long now = clock.getAsLong();
        if (timeoutMinutes > 0 && now - s.lastSeen > timeoutMinutes * 60_000L) {
            sessions.remove(sid);
            return null;
        }
        s.lastSeen = now;
        return s;
    }

    public void closeSession(String sid) {
        if (sid != null) sessions.remove(sid);
    }

    public String issuePassport(Account account) {
        String p = randomHex(24);
        passports.put(p, account.name.toLowerCase(Locale.ROOT));
        return p;
    }

    public Account passportAccount(String passport) {
        String name = passport == null ? null : passports.get(passport);
        return name == null ? null : accounts.get(name);
    }

    /** This NAS's answer to an identify message: the same NAS always gives the same answer. */
    public String identify(String message) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((hostId + ":" + message).getBytes(StandardCharsets.UTF_8));
            return hex(d).substring(0, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The settings the start command passes as system properties (README), read once when the server starts:
     * nas.adm.version, nas.firmware.new (a newer firmware on offer), nas.password.expired (account[:error], 5621 if none),
     * nas.twostep (account:code), nas.cert.mismatch, nas.mailsender.ready, nas.risk.ip (addresses the risk detection flags),
     * nas.sata.bays (the number of SATA bays, each with a disk). */
    void applySettings() {
        admVersion = System.getProperty("nas.adm.version", admVersion);
        sataBays = Integer.getInteger("nas.sata.bays", sataBays);
        certificateKeyMismatch |= Boolean.getBoolean("nas.cert.mismatch");
        String firmware = System.getProperty("nas.firmware.new");
        if (firmware != null) {
            SettingsHandlers.SettingsState settings = part(SettingsHandlers.SettingsState.class, SettingsHandlers.SettingsState::new);
            settings.newVersion = firmware;
            settings.newVersionNotice = "ADM " + firmware + " is available.";
            part(InitialHandlers.InitialState.class, InitialHandlers.InitialState::new).newVersion = firmware;
        }
        String[] expired = System.getProperty("nas.password.expired", "").split(":");
        if (account(expired[0]) != null) account(expired[0]).expiredPasswordError = expired.length > 1 ? Integer.parseInt(expired[1]) : 5621;
        String[] twoStep = System.getProperty("nas.twostep", "").split(":");
        if (twoStep.length == 2 && account(twoStep[0]) != null) account(twoStep[0]).twoStepCode = twoStep[1];
        if (Boolean.getBoolean("nas.mailsender.ready")) {
            part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new).passwordPolicy.put("mailsender_ready", 1);
        }
        for (String ip : System.getProperty("nas.risk.ip", "").split(",")) {
            if (!ip.trim().isEmpty()) part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new).abuseIps.put(ip.trim(), clock.getAsLong() / 1000);
        }
    }

    /** State a part keeps for itself (users, volumes, tasks ...), made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T part(Class<T> key, Supplier<T> create) {
        return (T) parts.computeIfAbsent(key, k -> create.get());
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
