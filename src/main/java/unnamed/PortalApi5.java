package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function seen from Java. The trailing Continuation receives the
 * result, and the returned Object is either that result or the coroutine-suspended marker. Every
 * call sends act and sid as its first two parameters.
 */
public interface PortalApi5 {
    @ov1("portal/apis/settings/general.cgi")
    Object getGeneralSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            Continuation<? super bj4<fj4>> continuation
    );

    /**
     * This uses the same script path as getGeneralSettings. Only the annotations and the
     * parameters tell the read and the write apart. All six settings are sent together in one
     * call.
     */
    @cq3("portal/apis/settings/general.cgi")
    @er1
    Object setGeneralSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            @pi1("http_port") int httpPort,
            @pi1("https_enable") int httpsEnable,
            @pi1("https_port") int httpsPort,
            @pi1("https_only") int httpsOnly,
            @pi1("timeout_minutes") int timeoutMinutes,
            @pi1("tls_version") String tlsVersion,
            Continuation<? super bj4<fj4>> continuation
    );

    @ov1("portal/apis/settings/ipblock.cgi")
    Object getIpBlockSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            Continuation<? super bj4<fj4>> continuation
    );

    /**
     * The single int enable flag is the only setting this call sends.
     */
    @cq3("portal/apis/settings/ipblock.cgi")
    @er1
    Object setIpBlock(
            @v64("act") String act,
            @v64("sid") String sid,
            @pi1("enable") int enable,
            Continuation<? super bj4<fj4>> continuation
    );

    @ov1("portal/apis/services/terminal.cgi")
    Object getTerminalSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            Continuation<? super bj4<fj4>> continuation
    );

    @cq3("portal/apis/services/terminal.cgi")
    @er1
    Object setTerminalSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            @pi1("ssh_enable") int sshEnable,
            @pi1("ssh_port") int sshPort,
            @pi1("sftp_enable") int sftpEnable,
            Continuation<? super bj4<fj4>> continuation
    );

    @ov1("portal/apis/services/sftp.cgi")
    Object getSftpSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            Continuation<? super bj4<fj4>> continuation
    );

    /**
     * Unlike the int flags in the general, ipblock and terminal setters, enable here is declared
     * boolean.
     */
    @cq3("portal/apis/services/sftp.cgi")
    @er1
    Object setSftpSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            @pi1("enable") boolean enable,
            @pi1("port") int port,
            Continuation<? super bj4<fj4>> continuation
    );

    @ov1("portal/apis/services/tftp_server.cgi")
    Object getTftpSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            Continuation<? super bj4<fj4>> continuation
    );

    /**
     * The enable and permit flags are booleans, but the timeout stays an int.
     */
    @cq3("portal/apis/services/tftp_server.cgi")
    @er1
    Object setTftpSettings(
            @v64("act") String act,
            @v64("sid") String sid,
            @pi1("enable") boolean enable,
            @pi1("root") String root,
            @pi1("read_permit") boolean readPermit,
            @pi1("write_permit") boolean writePermit,
            @pi1("timeout") int timeout,
            Continuation<? super bj4<fj4>> continuation
    );

    @ov1("portal/apis/appCentral/appcentral.cgi")
    Object getAppCentralInfo(
            @v64("act") String act,
            @v64("sid") String sid,
            Continuation<? super bj4<fj4>> continuation
    );

    /**
     * This shares a path with getAppCentralInfo and adds paging and filter parameters. Both page
     * and start are sent on every call.
     */
    @ov1("portal/apis/appCentral/appcentral.cgi")
    Object listAppCentralApps(
            @v64("act") String act,
            @v64("sid") String sid,
            @v64("page") int page,
            @v64("limit") int limit,
            @v64("start") int start,
            @v64("category") int category,
            @v64("keyword") String keyword,
            @v64("sort") String sort,
            Continuation<? super bj4<fj4>> continuation
    );

    /**
     * getUserByName, listUsers and updateUser all target user.cgi and differ only in their
     * annotations and parameters.
     */
    @ov1("portal/apis/accessControl/user.cgi")
    Object getUserByName(
            @v64("act") String act,
            @v64("sid") String sid,
            @v64("name") String name,
            Continuation<? super bj4<fj4>> continuation
    );

    @ov1("portal/apis/accessControl/user.cgi")
    Object listUsers(
            @v64("act") String act,
            @v64("sid") String sid,
            @v64("key") String key,
            @v64("sort") String sort,
            @v64("domain") int domain,
            @v64("ascend") int ascend,
            @v64("page") int page,
            @v64("start") int start,
            @v64("limit") int limit,
            @v64("version") int version,
            Continuation<? super bj4<fj4>> continuation
    );

    /**
     * gids and expireDate are sent as single Strings. disable, enableExpire, changePassword and
     * privChange are sent as int flags.
     */
    @cq3("portal/apis/accessControl/user.cgi")
    @er1
    Object updateUser(
            @v64("act") String act,
            @v64("sid") String sid,
            @pi1("name") String name,
            @pi1("new_name") String newName,
            @pi1("email") String email,
            @pi1("description") String description,
            @pi1("gids") String gids,
            @pi1("disable") int disable,
            @pi1("enable_expire") int enableExpire,
            @pi1("expire_date") String expireDate,
            @pi1("change_password") int changePassword,
            @pi1("priv_change") int privChange,
            Continuation<? super bj4<fj4>> continuation
    );
}
