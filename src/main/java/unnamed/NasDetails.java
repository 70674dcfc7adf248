/*
 * Mutable holder for the NAS facts from a login answer, with a getter and setter for each field.
 * Flags and day counts are kept as strings exactly as received. advPwdVer starts at 1 and keeps
 * that value unless it is set.
 */
package unnamed;

/**
 * The NAS details a login answer carries (read by LoginTaskModel.parseNasInfo),
 * stored as JSON in NasInfoEntity.data and read back as NasData.
 */
public class NasDetails {
    /**
     * Kept as text, not a boolean, so the value is stored unchanged in the JSON.
     */
    public String isAdministrators;
    public String model;
    public String osBit;
    public String hasMyArchive;
    public String hasOtBackup;
    public String canSuspend;
    public String pwdExpWarnDays;
    public String pwdExpWarnType;
    /**
     * The only numeric field, defaulting to 1 when nothing is set.
     */
    public int advPwdVer = 1;

    public String getIsAdministrators() { return isAdministrators; }
    public void setIsAdministrators(String v) { isAdministrators = v; }
    public String getModel() { return model; }
    public void setModel(String v) { model = v; }
    public String getOsBit() { return osBit; }
    public void setOsBit(String v) { osBit = v; }
    public String getHasMyArchive() { return hasMyArchive; }
    public void setHasMyArchive(String v) { hasMyArchive = v; }
    public String getHasOtBackup() { return hasOtBackup; }
    public void setHasOtBackup(String v) { hasOtBackup = v; }
    public String getCanSuspend() { return canSuspend; }
    public void setCanSuspend(String v) { canSuspend = v; }
    public String getPwdExpWarnDays() { return pwdExpWarnDays; }
    public void setPwdExpWarnDays(String v) { pwdExpWarnDays = v; }
    public String getPwdExpWarnType() { return pwdExpWarnType; }
    public void setPwdExpWarnType(String v) { pwdExpWarnType = v; }
    public int getAdvPwdVer() { return advPwdVer; }
    public void setAdvPwdVer(int v) { advPwdVer = v; }
}
