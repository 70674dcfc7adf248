// Stands in for the NAS login API (login.cgi) and the calls the app makes right after a login
// (params.cgi, general/terminal/sftp settings, network, DDNS, cloud ID, WOW), answered from NasState.
// Protocol notes: /work/notes/nas-login-protocol.md
package nasstandin;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class LoginHandlers {
    public static final String LOGIN = "portal/apis/login.cgi";
    public static final String PARAMS = "portal/apis/params.cgi";
    public static final String GENERAL = "portal/apis/settings/general.cgi";
    public static final String TERMINAL = "portal/apis/services/terminal.cgi";
    public static final String SFTP = "portal/apis/services/sftp.cgi";
    public static final String NETWORK = "portal/apis/settings/network.cgi";
    // The tree names no path for these three (their service interfaces are missing): chosen here.
    public static final String DDNS = "portal/apis/settings/ddns.cgi";
    public static final String EZCONNECT = "portal/apis/settings/ezconnect.cgi";
    public static final String WOW = "portal/apis/settings/wow.cgi";

    private LoginHandlers() {
    }

    public static void register() {
        handle(LOGIN, "login", LoginHandlers::login);
        handle(LOGIN, "identify", r -> {
            String message = r.param("message", "");
            if (message.isEmpty()) throw new NasServer.NasError(5303, "message is missing");
            return ok("result", r.state.identify(message));
        });
        handle(LOGIN, "revive", r -> {
            r.requireSession(true);
            return ok();
        });
        handle(LOGIN, "logout", r -> {
            r.requireSession(true);
            r.state.closeSession(r.param("sid"));
            return ok();
        });

        handle(PARAMS, "get", LoginHandlers::params);
        handle(PARAMS, "get-group", LoginHandlers::params);
        handle(PARAMS, "set", r -> {
            r.requireSession();
            r.state.showAdmSuggestionWindow = r.intParam("showAdmSuggestionWindow", r.state.showAdmSuggestionWindow);
            return ok("showAdmSuggestionWindow", r.state.showAdmSuggestionWindow);
        });

        handle(GENERAL, "get", r -> {
            r.requireSession();
            NasState s = r.state;
            return ok("http_port", String.valueOf(s.httpPort), "https_port", String.valueOf(s.httpsPort),
                    "https_enable", s.httpsEnable, "https_only", s.httpsOnly, "lang", s.lang,
                    "timeout_minutes", s.timeoutMinutes, "tls_version", s.tlsVersion);
        });
        handle(TERMINAL, "get", r -> {
            r.requireSession();
            return ok("ssh_enable", r.state.sshEnable, "ssh_port", r.state.sshPort, "sftp_enable", r.state.sftpEnable);
        });
        handle(SFTP, "get", r -> {
            r.requireSession();
            return ok("enable", r.state.sftpEnable != 0, "port", r.state.sftpPort);
        });
        handle(NETWORK, "get", LoginHandlers::network);

        handle(DDNS, "check_avail", r -> {
            r.requireSession();
            return ok("hostname", r.state.ddnsHost);
        });
        handle(DDNS, "wan_ip", r -> {
            r.requireSession();
            return ok("ip", r.state.wanIp);
        });
        handle(EZCONNECT, "get_cloud_id", r -> {
            r.requireSession();
            return ok("cloud_id", r.state.cloudId);
        });
        handle(WOW, "get", r -> {
            r.requireSession();
            return ok("username", r.state.wowUser, "password", r.state.wowPassword, "dev", new ArrayList<>());
        });
    }

    /** act=login: account + password (+ verifycode), or a passport from an earlier login. */
    static Object login(NasServer.Request r) {
        NasState s = r.state;
        String passport = r.param("passport", "");
        NasState.Account a;
        if (!passport.isEmpty()) {
            a = s.passportAccount(passport);
            String name = r.param("account", "");
            if (a == null || (!name.isEmpty() && !name.equalsIgnoreCase(a.name))) {
                throw new NasServer.NasError(5001, "passport is invalid");
            }
        } else {
            String name = r.param("account", "");
            if (name.isEmpty()) throw new NasServer.NasError(5303, "account is missing");
            a = s.account(name);
            if (a == null || !a.password.equals(r.param("password", ""))) {
                throw new NasServer.NasError(5001, "account or password is wrong");
            }
        }
        if (a.disabled) throw new NasServer.NasError(5003, "account is disabled");
        boolean twoStep = !"false".equals(r.param("two-step-auth", "true"));
        if (passport.isEmpty() && twoStep && !a.twoStepCode.isEmpty()) {
            String code = r.param("verifycode", "");
            if (code.isEmpty()) throw new NasServer.NasError(5034, "verify code is required");
            if (!code.equals(a.twoStepCode)) throw new NasServer.NasError(6200, "verify code is wrong");
        }
        if (a.expiredPasswordError != 0) {
            NasState.Session limited = s.openSession(a, true);
            Map<String, Object> e = NasServer.error(a.expiredPasswordError, "password expired");
            e.put("chpwd_sid", limited.sid);
            e.put("advpwd_ver", a.advPwdVer);
            e.put("first_login_chpwd", a.firstLoginChangePassword ? 1 : 0);
            e.put("keep_current_pwd", a.keepCurrentPasswordAllowed ? 1 : 0);
            return e;
        }

        NasState.Session session = s.openSession(a, false);
        if (passport.isEmpty() && "yes".equals(r.param("stay"))) passport = s.issuePassport(a);
        List<Object> netif = new ArrayList<>();
        for (NasState.NetIf n : s.interfaces) netif.add(map("IP", n.ip, "MAC", n.mac));
        String message = NasState.randomHex(8);
        InetAddress from = r.remote;
        boolean local = from != null && (from.isLoopbackAddress() || from.isSiteLocalAddress() || from.isLinkLocalAddress());
        return ok("sid", session.sid, "passport", passport,
                "isadministrators", String.valueOf(a.admin), "isAdminGroup", a.admin ? "1" : "0",
                "hostid", s.hostId, "hostname", s.hostName, "serial", s.serial, "QRCodeSN", s.qrSerial,
                "model", s.model, "version", s.admVersion, "platform", s.platform, "osbit", s.osBit,
                "chassis", s.chassis, "haslcm", String.valueOf(s.hasLcm), "haslaststate", String.valueOf(s.hasLastState),
                "hasmyarchive", String.valueOf(s.hasMyArchive), "hasotbackup", String.valueOf(s.hasOtBackup),
                "canhotplug", String.valueOf(s.canHotPlug), "cansuspend", String.valueOf(s.canSuspend),
                "canwol", String.valueOf(s.canWol), "canwow", String.valueOf(s.canWow), "hasworm", String.valueOf(s.hasWorm),
                "sataport", String.valueOf(s.sataBays), "satabay", String.valueOf(s.sataBays),
                "lanport", String.valueOf(s.interfaces.size()), "isfromlocal", String.valueOf(local),
                "netif", netif, "identify", map("message", message, "result", s.identify(message)),
                "pwdexp_warn_days", a.pwdExpWarnDays, "pwdexp_warn_type", a.pwdExpWarnType, "advpwd_ver", a.advPwdVer);
    }

    static Object params(NasServer.Request r) {
        r.requireSession();
        return ok("showAdmSuggestionWindow", r.state.showAdmSuggestionWindow);
    }

    /** act=get&tab=General lists the interfaces; tab=Ethernet&SectName=eth0 gives one of them. */
    static Object network(NasServer.Request r) {
        r.requireSession();
        NasState s = r.state;
        String tab = r.param("tab", "General");
        if ("Ethernet".equals(tab)) {
            for (NasState.NetIf n : s.interfaces) {
                if (n.name.equals(r.param("SectName"))) {
                    return ok("Name", n.name, "IP", n.ip, "MAC", n.mac, "realIPv6Addrs", n.ipv6);
                }
            }
            throw new NasServer.NasError(5303, "no such interface");
        }
        List<Object> ifs = new ArrayList<>();
        for (NasState.NetIf n : s.interfaces) ifs.add(map("Name", n.name, "display", n.display));
        boolean ipv6 = s.interfaces.stream().anyMatch(n -> !n.ipv6.isEmpty());
        return ok("Hostname", s.hostName, "DefaultGateway", s.defaultGateway, "IPv6Enable", ipv6 ? "1" : "0",
                "IPv6PrimaryDNS", "", "IPv6SecondaryDNS", "", "IfList", ifs, "LaggType", 0,
                "LanNumber", s.interfaces.size(), "PrimaryDNS", s.primaryDns, "SecondaryDNS", s.secondaryDns,
                "WifiNumber", 0);
    }
}
