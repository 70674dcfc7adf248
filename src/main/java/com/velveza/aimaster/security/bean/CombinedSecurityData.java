package com.velveza.aimaster.security.bean;

import com.google.gson.annotations.SerializedName;
import unnamed.jy0;
import unnamed.qe2;

/**
 * Groups the general HTTP, web, SFTP and SSH settings into one object, each under its own field.
 */
public final class CombinedSecurityData {
    public static final int $stable = 8;
    @SerializedName("generalHttpSettingsData")
    private GeneralHttpSettingsData generalHttpSettingsData;
    @SerializedName("webSettingsData")
    private WebSettingsData webSettingsData;
    @SerializedName("sftpSettingInfo")
    private SFTPSettingData sftpSettingInfo;
    @SerializedName("sshSettingInfo")
    private SSHSettingData sshSettingInfo;

    // Each set bit of mask replaces the matching argument with a default instance.
    public CombinedSecurityData(GeneralHttpSettingsData generalHttpSettingsData, WebSettingsData webSettingsData, SFTPSettingData sFTPSettingData, SSHSettingData sSHSettingData, int mask, jy0 defaultConstructorMarker) {
        // Bit 1 is the general HTTP group, 2 the web group, 4 SFTP and 8 SSH. For example, mask 5
        // replaces the general HTTP and SFTP arguments and keeps the web and SSH ones. The default
        // instances are built with their own masks in the same way.
        this((mask & 1) != 0 ? new GeneralHttpSettingsData(0, 0, 0, 0, null, 0, null, 0x7F, null) : generalHttpSettingsData,
                (mask & 2) != 0 ? new WebSettingsData(0, 0, 0, 0, false, 0, null, 0, false, false, null, false, null, 8191, null) : webSettingsData,
                (mask & 4) != 0 ? new SFTPSettingData(false, 0, 3, null) : sFTPSettingData,
                (mask & 8) != 0 ? new SSHSettingData(0, 0, 0, 7, null) : sSHSettingData);
    }

    public CombinedSecurityData() {
        // Mask 15 sets all four bits, so each null argument is replaced by a default and no null
        // group is stored.
        this(null, null, null, null, 15, null);
    }

    public final GeneralHttpSettingsData getGeneralHttpSettingsData() {
        return this.generalHttpSettingsData;
    }

    public final SFTPSettingData getSftpSettingInfo() {
        return this.sftpSettingInfo;
    }

    public final SSHSettingData getSshSettingInfo() {
        return this.sshSettingInfo;
    }

    public final WebSettingsData getWebSettingsData() {
        return this.webSettingsData;
    }

    public final void setGeneralHttpSettingsData(GeneralHttpSettingsData generalHttpSettingsData) {
        qe2.e(generalHttpSettingsData, "<set-?>");
        this.generalHttpSettingsData = generalHttpSettingsData;
    }

    public final void setSftpSettingInfo(SFTPSettingData sFTPSettingData) {
        qe2.e(sFTPSettingData, "<set-?>");
        this.sftpSettingInfo = sFTPSettingData;
    }

    public final void setSshSettingInfo(SSHSettingData sSHSettingData) {
        qe2.e(sSHSettingData, "<set-?>");
        this.sshSettingInfo = sSHSettingData;
    }

    public final void setWebSettingsData(WebSettingsData webSettingsData) {
        qe2.e(webSettingsData, "<set-?>");
        this.webSettingsData = webSettingsData;
    }

    /**
     * Stores the four groups exactly as passed. The mask constructor ends up here after making its
     * substitutions.
     */
    public CombinedSecurityData(GeneralHttpSettingsData generalHttpSettingsData, WebSettingsData webSettingsData, SFTPSettingData sFTPSettingData, SSHSettingData sSHSettingData) {
        qe2.e(generalHttpSettingsData, "generalHttpSettingsData");
        qe2.e(webSettingsData, "webSettingsData");
        qe2.e(sFTPSettingData, "sftpSettingInfo");
        qe2.e(sSHSettingData, "sshSettingInfo");
        this.generalHttpSettingsData = generalHttpSettingsData;
        this.webSettingsData = webSettingsData;
        this.sftpSettingInfo = sFTPSettingData;
        this.sshSettingInfo = sSHSettingData;
    }
}
