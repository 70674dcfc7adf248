package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * NasInfoEntity.data read back (the JSON NasDetails writes), for LoginSession, LoginResultHandler
 * and LoginContainerActivity. flag = "isadministrators" ("true" for an administrator),
 * level = advpwd_ver, modeText = pwdexp_warn_type, codeText = pwdexp_warn_days.
 * nasHost, port are read by LoginSession; the login answer doesn't carry them (remoteAccess, secureChannel: see below).
 */
public class NasData {
    @SerializedName("isAdministrators")
    public String flag;
    @SerializedName("advPwdVer")
    public int level = 1;
    @SerializedName("pwdExpWarnType")
    public String modeText;
    @SerializedName("pwdExpWarnDays")
    public String codeText;
    public String nasHost;
    public String port;
    /** The login's "hasotbackup" (NasDetails.hasOtBackup): read by LoginSession.isSecureChannel, whose callers show One Touch Backup. */
    @SerializedName("hasOtBackup")
    public String secureChannel;
    /** The login's "cansuspend" (NasDetails.canSuspend): read by LoginSession.isRemoteAccess, whose only callers ask whether sleep mode is available. */
    @SerializedName("canSuspend")
    public String remoteAccess;

    public String getFlag() { return flag; }
    public int getLevel() { return level; }
    public String getModeText() { return modeText; }
    public String getCodeText() { return codeText; }
}
