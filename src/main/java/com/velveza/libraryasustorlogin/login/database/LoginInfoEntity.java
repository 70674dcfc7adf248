/*
 * A plain holder for one saved server in the older login table: 43 private fields, each with a
 * getter and setter that store and return it as given, with no checks or conversion. The
 * constructor starts the two key fields at empty strings. Equality and hashing look only at those
 * keys, so entities differing in any other field, or in the session values from LoginInfo, count
 * as the same server.
 */
package com.velveza.libraryasustorlogin.login.database;

/**
 * The row of the older login table `table_loginInfo`, one field per column, keyed by (hostId, account),
 * as LoginDao_Impl, NasLoginInfoEntity.migrateLoginInfoEntity and the share/ importers use it.
 * Extends LoginInfo so it carries the same session values (sid, ipUrl) as NasLoginInfoEntity.
 */
public class LoginInfoEntity extends LoginInfo {

    /**
     * Only hostId, account and isUseHttps are NOT NULL in table_loginInfo, so null is a legal
     * value for host and for the other String fields apart from the two keys.
     */
    private String host;
    /**
     * Half of the (hostId, account) key and one of the two fields equals and hashCode compare.
     * Changing it after the entity is put in a HashSet, or used as a HashMap key, makes it
     * unfindable there.
     */
    private String account;
    /**
     * Held as whatever string the caller set; this class neither encodes nor checks it.
     */
    private String password;
    private String port;
    private String description;
    /**
     * A primitive, so it is false until set and never null, matching the INTEGER NOT NULL column.
     */
    private boolean isUseHttps;
    private String identifyMessage;
    private String identifyPassport;
    private String passport;
    private String cloudId;
    private String ddns;
    /**
     * setHostId accepts null unchecked even though the column is NOT NULL, so a null must not
     * reach a write. equals and hashCode treat two null hostIds as equal through Objects.
     */
    private String hostId;
    private String portHttp;
    private String portHttps;
    private String macArray;
    private String ipArray;
    private String wanIp;
    private String serverName;
    /**
     * This field and the capability fields after it are kept as Strings, like their TEXT columns.
     * Nothing in this class parses them into booleans or numbers, so callers get the raw text.
     */
    private String isAdministrators;
    private String isAdminGroup;
    /**
     * Its column is spelled `osbit` in table_loginInfo.
     */
    private String osBit;
    private String canHotPlug;
    private String canSuspend;
    private String hasLastState;
    private String hasLcm;
    private String hasMyArchive;
    private String hasOtBackup;
    private String model;
    private String serial;
    /**
     * The one field with no column in table_loginInfo's CREATE statement; every other field has a
     * same-named column.
     */
    private String showFlag;
    private String version;
    private String platform;
    private String lanPort;
    private String sataPort;
    private String sataBay;
    private String isFromLocal;
    private String isLocal;
    private String chassis;
    /**
     * The three wow values travel together; LoginDao.updateWow takes the same three.
     */
    private String wowUserName;
    private String wowPwd;
    private String wowDevices;
    private String enableWow;
    private String modifyTime;

    /**
     * Empty keys mean a fresh entity compares equal to any other fresh entity until its keys are
     * set, and it never starts with null in the two NOT NULL key fields.
     */
    public LoginInfoEntity() {
        this.hostId = "";
        this.account = "";
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPort() {
        return this.port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isUseHttps() {
        return this.isUseHttps;
    }

    public void setUseHttps(boolean isUseHttps) {
        this.isUseHttps = isUseHttps;
    }

    public String getIdentifyMessage() {
        return this.identifyMessage;
    }

    public void setIdentifyMessage(String identifyMessage) {
        this.identifyMessage = identifyMessage;
    }

    public String getIdentifyPassport() {
        return this.identifyPassport;
    }

    public void setIdentifyPassport(String identifyPassport) {
        this.identifyPassport = identifyPassport;
    }

    public String getPassport() {
        return this.passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getCloudId() {
        return this.cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getDdns() {
        return this.ddns;
    }

    public void setDdns(String ddns) {
        this.ddns = ddns;
    }

    public String getHostId() {
        return this.hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getPortHttp() {
        return this.portHttp;
    }

    public void setPortHttp(String portHttp) {
        this.portHttp = portHttp;
    }

    public String getPortHttps() {
        return this.portHttps;
    }

    public void setPortHttps(String portHttps) {
        this.portHttps = portHttps;
    }

    public String getMacArray() {
        return this.macArray;
    }

    public void setMacArray(String macArray) {
        this.macArray = macArray;
    }

    public String getIpArray() {
        return this.ipArray;
    }

    public void setIpArray(String ipArray) {
        this.ipArray = ipArray;
    }

    public String getWanIp() {
        return this.wanIp;
    }

    public void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    public String getServerName() {
        return this.serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getIsAdministrators() {
        return this.isAdministrators;
    }

    public void setIsAdministrators(String isAdministrators) {
        this.isAdministrators = isAdministrators;
    }

    public String getIsAdminGroup() {
        return this.isAdminGroup;
    }

    public void setIsAdminGroup(String isAdminGroup) {
        this.isAdminGroup = isAdminGroup;
    }

    public String getOsBit() {
        return this.osBit;
    }

    public void setOsBit(String osBit) {
        this.osBit = osBit;
    }

    public String getCanHotPlug() {
        return this.canHotPlug;
    }

    public void setCanHotPlug(String canHotPlug) {
        this.canHotPlug = canHotPlug;
    }

    public String getCanSuspend() {
        return this.canSuspend;
    }

    public void setCanSuspend(String canSuspend) {
        this.canSuspend = canSuspend;
    }

    public String getHasLastState() {
        return this.hasLastState;
    }

    public void setHasLastState(String hasLastState) {
        this.hasLastState = hasLastState;
    }

    public String getHasLcm() {
        return this.hasLcm;
    }

    public void setHasLcm(String hasLcm) {
        this.hasLcm = hasLcm;
    }

    public String getHasMyArchive() {
        return this.hasMyArchive;
    }

    public void setHasMyArchive(String hasMyArchive) {
        this.hasMyArchive = hasMyArchive;
    }

    public String getHasOtBackup() {
        return this.hasOtBackup;
    }

    public void setHasOtBackup(String hasOtBackup) {
        this.hasOtBackup = hasOtBackup;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getShowFlag() {
        return this.showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLanPort() {
        return this.lanPort;
    }

    public void setLanPort(String lanPort) {
        this.lanPort = lanPort;
    }

    public String getSataPort() {
        return this.sataPort;
    }

    public void setSataPort(String sataPort) {
        this.sataPort = sataPort;
    }

    public String getSataBay() {
        return this.sataBay;
    }

    public void setSataBay(String sataBay) {
        this.sataBay = sataBay;
    }

    public String getIsFromLocal() {
        return this.isFromLocal;
    }

    public void setIsFromLocal(String isFromLocal) {
        this.isFromLocal = isFromLocal;
    }

    public String getIsLocal() {
        return this.isLocal;
    }

    public void setIsLocal(String isLocal) {
        this.isLocal = isLocal;
    }

    public String getChassis() {
        return this.chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getWowUserName() {
        return this.wowUserName;
    }

    public void setWowUserName(String wowUserName) {
        this.wowUserName = wowUserName;
    }

    public String getWowPwd() {
        return this.wowPwd;
    }

    public void setWowPwd(String wowPwd) {
        this.wowPwd = wowPwd;
    }

    public String getWowDevices() {
        return this.wowDevices;
    }

    public void setWowDevices(String wowDevices) {
        this.wowDevices = wowDevices;
    }

    public String getEnableWow() {
        return this.enableWow;
    }

    public void setEnableWow(String enableWow) {
        this.enableWow = enableWow;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /** The share/ merge tells the same saved server in two lists apart by its key (DatabaseMerger's removeAll). */
    @Override
    public boolean equals(Object other) {
        // Objects.equals makes null keys safe and equal to each other. instanceof rejects null and
        // lets a subclass instance equal a LoginInfoEntity with the same keys. Example: two
        // entities with hostId h1 and account admin but different passwords are equal, so a
        // removeAll of one list from another removes that server.
        return other instanceof LoginInfoEntity && java.util.Objects.equals(hostId, ((LoginInfoEntity) other).hostId)
                && java.util.Objects.equals(account, ((LoginInfoEntity) other).account);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal entities always share a hash, as
        // HashSet and HashMap require. For example, two entities keyed h1 and admin land in the
        // same bucket whatever their other fields hold.
        return java.util.Objects.hash(hostId, account);
    }
}
