/*
 * Holds one saved NAS login: addresses, ports, account credentials, passport and cloud data,
 * wake-on-LAN/WAN settings, and two UI-only flags. The no-argument constructor goes through the
 * masked constructor, so a blank entity starts with defaults rather than all nulls. Copies and
 * conversions go through a Gson round trip, which keeps every non-transient field and drops the
 * two flags. Identity for equals and hashCode rests on hostId and account together.
 */
package com.velveza.libraryasustorlogin.login.database;

import com.google.gson.Gson;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class NasLoginInfoEntity extends LoginInfo {

    /**
     * Together with account, this decides equality and hash code; both must be non-null before
     * hashCode is called.
     */
    private String hostId;
    private String account;
    private String ipv6LocalArray;
    private String ipv6GlobalArray;
    private String host;
    private String password;
    private String port;
    private String description;
    /**
     * Starts true through the no-argument constructor, unlike the other booleans.
     */
    private boolean isUseHttps;
    private String identifyMessage;
    private String identifyPassport;
    private String passport;
    private String cloudId;
    private String ddns;
    private String portHttp;
    private String portHttps;
    private String macArray;
    private String ipArray;
    private String wanIp;
    private String serverName;
    private String serial;
    private String wowUserName;
    private String wowPwd;
    private String wowDevices;
    private String enableWow;
    /**
     * Kept as text; the no-argument constructor sets it to the string "true", not a boolean.
     */
    private String enableWol;

    private String modifyTime;
    /**
     * Pins the JSON key, so clone and migrateLoginInfoEntity map this field by that name.
     */
    @SerializedName("usePassport")
    private boolean usePassport;
    private String qrSerial;
    /** A row's mark in the server manager's select mode, kept out of the database and of JSON. */
    private transient boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
    /** A NAS found not set up (by the server list's pick of a LAN service, or by the login's result), kept out of the database and of JSON. */
    private transient boolean unInitialized;

    public boolean isUnInitialized() {
        return unInitialized;
    }

    public void setUnInitialized(boolean unInitialized) {
        this.unInitialized = unInitialized;
    }

    public NasLoginInfoEntity() {
        // The mask 536870911 is 2^29 - 1, so all 29 low bits are set and every argument is
        // replaced by its default. That gives hostId, account and qrSerial as "", isUseHttps true,
        // enableWol "true", usePassport false, and null for the rest.
        this(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 536870911, null);
    }

    public NasLoginInfoEntity(String hostId, String account, String ipv6LocalArray, String ipv6GlobalArray, String host, String password, String port, String description, boolean isUseHttps, String identifyMessage, String identifyPassport, String passport, String cloudId, String ddns, String portHttp, String portHttps, String macArray, String ipArray, String wanIp, String serverName, String serial, String wowUserName, String wowPwd, String wowDevices, String enableWow, String enableWol, String modifyTime, boolean usePassport, String qrSerial) {
        this.hostId = hostId;
        this.account = account;
        this.ipv6LocalArray = ipv6LocalArray;
        this.ipv6GlobalArray = ipv6GlobalArray;
        this.host = host;
        this.password = password;
        this.port = port;
        this.description = description;
        this.isUseHttps = isUseHttps;
        this.identifyMessage = identifyMessage;
        this.identifyPassport = identifyPassport;
        this.passport = passport;
        this.cloudId = cloudId;
        this.ddns = ddns;
        this.portHttp = portHttp;
        this.portHttps = portHttps;
        this.macArray = macArray;
        this.ipArray = ipArray;
        this.wanIp = wanIp;
        this.serverName = serverName;
        this.serial = serial;
        this.wowUserName = wowUserName;
        this.wowPwd = wowPwd;
        this.wowDevices = wowDevices;
        this.enableWow = enableWow;
        this.enableWol = enableWol;
        this.modifyTime = modifyTime;
        this.usePassport = usePassport;
        this.qrSerial = qrSerial;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public /* synthetic */ NasLoginInfoEntity(String hostId, String account, String ipv6LocalArray, String ipv6GlobalArray, String host, String password, String port, String description, boolean isUseHttps, String identifyMessage, String identifyPassport, String passport, String cloudId, String ddns, String portHttp, String portHttps, String macArray, String ipArray, String wanIp, String serverName, String serial, String wowUserName, String wowPwd, String wowDevices, String enableWow, String enableWol, String modifyTime, boolean usePassport, String qrSerial, int mask, DefaultConstructorMarker marker) {
        // Bit n matches the n-th parameter, counting from 0 at hostId. For example, mask 2 keeps
        // every argument but account, which becomes "". Only hostId, account, isUseHttps,
        // enableWol and qrSerial get non-null or true defaults.
        this((mask & 1) != 0 ? "" : hostId, (mask & 2) != 0 ? "" : account, (mask & 4) != 0 ? null : ipv6LocalArray, (mask & 8) != 0 ? null : ipv6GlobalArray, (mask & 16) != 0 ? null : host, (mask & 32) != 0 ? null : password, (mask & 64) != 0 ? null : port, (mask & 128) != 0 ? null : description, (mask & 256) != 0 ? true : isUseHttps, (mask & 512) != 0 ? null : identifyMessage, (mask & 1024) != 0 ? null : identifyPassport, (mask & 2048) != 0 ? null : passport, (mask & 4096) != 0 ? null : cloudId, (mask & 8192) != 0 ? null : ddns, (mask & 16384) != 0 ? null : portHttp, (mask & 32768) != 0 ? null : portHttps, (mask & 65536) != 0 ? null : macArray, (mask & 131072) != 0 ? null : ipArray, (mask & 262144) != 0 ? null : wanIp, (mask & 524288) != 0 ? null : serverName, (mask & 1048576) != 0 ? null : serial, (mask & 2097152) != 0 ? null : wowUserName, (mask & 4194304) != 0 ? null : wowPwd, (mask & 8388608) != 0 ? null : wowDevices, (mask & 16777216) != 0 ? null : enableWow, (mask & 33554432) != 0 ? "true" : enableWol, (mask & 67108864) != 0 ? null : modifyTime, (mask & 134217728) != 0 ? false : usePassport, (mask & 268435456) != 0 ? "" : qrSerial);
    }

    /**
     * Gson writes and reads back every non-transient field, so isSelect and unInitialized come
     * back false. Gson skips null fields when writing, and builds the copy through the no-argument
     * constructor. So a null field takes its default: a null hostId returns as "" and a null
     * enableWol as "true".
     */
    public final NasLoginInfoEntity clone() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), NasLoginInfoEntity.class);
    }

    @Override
    public boolean equals(Object other) {
        // Two entities with the same hostId and account are equal even if every other field
        // differs; two null values count as a match.
        if (other instanceof NasLoginInfoEntity) {
            NasLoginInfoEntity entity = (NasLoginInfoEntity) other;
            if (Objects.equals(this.hostId, entity.hostId) && Objects.equals(this.account, entity.account)) {
                return true;
            }
        }
        // Other cases are left to the superclass's equals.
        return super.equals(other);
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getCloudId() {
        return this.cloudId;
    }

    public final String getDdns() {
        return this.ddns;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEnableWol() {
        return this.enableWol;
    }

    public final String getEnableWow() {
        return this.enableWow;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getHostId() {
        return this.hostId;
    }

    public final String getIdentifyMessage() {
        return this.identifyMessage;
    }

    public final String getIdentifyPassport() {
        return this.identifyPassport;
    }

    public final String getIpArray() {
        return this.ipArray;
    }

    public final String getIpv6GlobalArray() {
        return this.ipv6GlobalArray;
    }

    public final String getIpv6LocalArray() {
        return this.ipv6LocalArray;
    }

    public final String getMacArray() {
        return this.macArray;
    }

    public final String getModifyTime() {
        return this.modifyTime;
    }

    public final String getPassport() {
        return this.passport;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPort() {
        return this.port;
    }

    public final String getPortHttp() {
        return this.portHttp;
    }

    public final String getPortHttps() {
        return this.portHttps;
    }

    public final String getQrSerial() {
        return this.qrSerial;
    }

    public final String getSerial() {
        return this.serial;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final boolean getUsePassport() {
        return this.usePassport;
    }

    public final String getWanIp() {
        return this.wanIp;
    }

    public final String getWowDevices() {
        return this.wowDevices;
    }

    public final String getWowPwd() {
        return this.wowPwd;
    }

    public final String getWowUserName() {
        return this.wowUserName;
    }

    @Override
    public int hashCode() {
        // Uses only hostId and account, the same pair equals compares first. For example, hostId
        // "a" and account "b" give 97*31 + 98 = 3105. A null in either field throws here.
        return (this.hostId.hashCode() * 31) + this.account.hashCode();
    }

    public final boolean isUseHttps() {
        return this.isUseHttps;
    }

    /**
     * Builds the other entity type by matching JSON field names. Fields with no match in
     * LoginInfoEntity are dropped, and null fields fall back to whatever that type sets on
     * construction.
     */
    public final LoginInfoEntity migrateLoginInfoEntity() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), LoginInfoEntity.class);
    }

    /**
     * Changes the hash code; an entity stored in a hashed collection must be removed before this
     * is called and re-added after.
     */
    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public final void setDdns(String ddns) {
        this.ddns = ddns;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEnableWol(String enableWol) {
        this.enableWol = enableWol;
    }

    public final void setEnableWow(String enableWow) {
        this.enableWow = enableWow;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    /**
     * Changes the hash code in the same way as setAccount, so the same care applies in hashed
     * collections.
     */
    public final void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public final void setIdentifyMessage(String identifyMessage) {
        this.identifyMessage = identifyMessage;
    }

    public final void setIdentifyPassport(String identifyPassport) {
        this.identifyPassport = identifyPassport;
    }

    public final void setIpArray(String ipArray) {
        this.ipArray = ipArray;
    }

    public final void setIpv6GlobalArray(String ipv6GlobalArray) {
        this.ipv6GlobalArray = ipv6GlobalArray;
    }

    public final void setIpv6LocalArray(String ipv6LocalArray) {
        this.ipv6LocalArray = ipv6LocalArray;
    }

    public final void setMacArray(String macArray) {
        this.macArray = macArray;
    }

    public final void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public final void setPassport(String passport) {
        this.passport = passport;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPort(String port) {
        this.port = port;
    }

    public final void setPortHttp(String portHttp) {
        this.portHttp = portHttp;
    }

    public final void setPortHttps(String portHttps) {
        this.portHttps = portHttps;
    }

    public final void setQrSerial(String qrSerial) {
        this.qrSerial = qrSerial;
    }

    public final void setSerial(String serial) {
        this.serial = serial;
    }

    public final void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public final void setUseHttps(boolean isUseHttps) {
        this.isUseHttps = isUseHttps;
    }

    public final void setUsePassport(boolean usePassport) {
        this.usePassport = usePassport;
    }

    public final void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    public final void setWowDevices(String wowDevices) {
        this.wowDevices = wowDevices;
    }

    public final void setWowPwd(String wowPwd) {
        this.wowPwd = wowPwd;
    }

    public final void setWowUserName(String wowUserName) {
        this.wowUserName = wowUserName;
    }
}
