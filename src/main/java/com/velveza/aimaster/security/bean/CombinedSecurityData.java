/*
 * Groups four settings objects (general HTTP, web, SFTP and SSH) into one holder that Gson maps to
 * and from JSON under the keys in the annotations. The no-argument constructor passes mask 15 to
 * the mask constructor, which swaps each null argument for a fresh default instance. That
 * constructor then hands the four objects to the four-argument constructor, which rejects null.
 * The setters reject null in the same way, so an object built and changed only through these
 * members never holds a null field.
 */
package com.velveza.aimaster.security.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
    public CombinedSecurityData(GeneralHttpSettingsData generalHttpSettingsData, WebSettingsData webSettingsData, SFTPSettingData sFTPSettingData, SSHSettingData sSHSettingData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 5 has bits 1 and 4 set, so the HTTP and SFTP arguments are replaced by new
        // instances while the web and SSH arguments pass through unchanged to the checking
        // constructor.
        this((mask & 1) != 0 ? new GeneralHttpSettingsData() : generalHttpSettingsData,
                (mask & 2) != 0 ? new WebSettingsData() : webSettingsData,
                (mask & 4) != 0 ? new SFTPSettingData() : sFTPSettingData,
                (mask & 8) != 0 ? new SSHSettingData() : sSHSettingData);
    }

    public CombinedSecurityData() {
        // 15 is 1+2+4+8, so all four bits are set and the four null arguments never reach the
        // checking constructor; each field starts as its own new default object.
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
        // Throws before the assignment when given null, so the field keeps its previous value on
        // failure.
        Intrinsics.checkNotNullParameter(generalHttpSettingsData, "<set-?>");
        this.generalHttpSettingsData = generalHttpSettingsData;
    }

    public final void setSftpSettingInfo(SFTPSettingData sFTPSettingData) {
        Intrinsics.checkNotNullParameter(sFTPSettingData, "<set-?>");
        this.sftpSettingInfo = sFTPSettingData;
    }

    public final void setSshSettingInfo(SSHSettingData sSHSettingData) {
        Intrinsics.checkNotNullParameter(sSHSettingData, "<set-?>");
        this.sshSettingInfo = sSHSettingData;
    }

    public final void setWebSettingsData(WebSettingsData webSettingsData) {
        Intrinsics.checkNotNullParameter(webSettingsData, "<set-?>");
        this.webSettingsData = webSettingsData;
    }

    public CombinedSecurityData(GeneralHttpSettingsData generalHttpSettingsData, WebSettingsData webSettingsData, SFTPSettingData sFTPSettingData, SSHSettingData sSHSettingData) {
        // The messages use the JSON key names, so a failure for the SFTP or SSH argument names
        // sftpSettingInfo or sshSettingInfo rather than the parameter name.
        Intrinsics.checkNotNullParameter(generalHttpSettingsData, "generalHttpSettingsData");
        Intrinsics.checkNotNullParameter(webSettingsData, "webSettingsData");
        Intrinsics.checkNotNullParameter(sFTPSettingData, "sftpSettingInfo");
        Intrinsics.checkNotNullParameter(sSHSettingData, "sshSettingInfo");
        this.generalHttpSettingsData = generalHttpSettingsData;
        this.webSettingsData = webSettingsData;
        this.sftpSettingInfo = sFTPSettingData;
        this.sshSettingInfo = sSHSettingData;
    }
}
