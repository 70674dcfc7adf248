// Stands in for the NAS's SSH/SFTP service settings as the security check after login writes them
// (services/terminal.cgi act=set: ssh_enable, ssh_port, sftp_enable; services/sftp.cgi act=set: enable,
// port). The matching reads (act=get) are LoginHandlers'; both answer from NasState.sshEnable/sshPort/
// sftpEnable/sftpPort, so what the check turns off it reads back off.
package nasstandin;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.ok;

public final class SecurityCheckHandlers {
    private SecurityCheckHandlers() {
    }

    public static void register() {
        handle(LoginHandlers.TERMINAL, "set", r -> {
            r.requireSession();
            NasState s = r.state;
            int port = r.intParam("ssh_port", s.sshPort);
            if (port < 1 || port > 65535) throw new NasServer.NasError(5006, "invalid port");
            s.sshEnable = r.intParam("ssh_enable", s.sshEnable) == 1 ? 1 : 0;
            s.sshPort = port;
            s.sftpEnable = r.intParam("sftp_enable", s.sftpEnable) == 1 ? 1 : 0;
            return ok();
        });
        handle(LoginHandlers.SFTP, "set", r -> {
            r.requireSession();
            NasState s = r.state;
            int port = r.intParam("port", s.sftpPort);
            if (port < 1 || port > 65535) throw new NasServer.NasError(5006, "invalid port");
            String enable = r.param("enable", s.sftpEnable == 1 ? "true" : "false").trim();
            s.sftpEnable = "true".equalsIgnoreCase(enable) || "1".equals(enable) ? 1 : 0;
            s.sftpPort = port;
            return ok();
        });
    }
}
