/*
 * Data access for `table_loginInfo`: the abstract methods are the single queries and updates, and
 * the two default methods build replace and insert-or-update on top of them. The defaults
 * therefore work with any implementation of the abstract methods. Rows are addressed by hostId and
 * account, the table's composite primary key, though argument order differs between methods.
 */
package com.velveza.libraryasustorlogin.login.database;

import java.util.List;

/**
 * The DAO of the older login table `table_loginInfo`, implemented by LoginDao_Impl.
 */
public interface LoginDao {
    void insertLoginInfo(List<LoginInfoEntity> loginInfoEntities);

    void deleteLoginInfo(LoginInfoEntity loginInfoEntity);

    int updateLoginInfo(LoginInfoEntity loginInfoEntity);

    /**
     * Every argument but useHttps is a String in one long positional list, so two swapped
     * neighbours still compile. This overload takes passport and modifyTime, which the overload
     * below lacks.
     */
    void updateLoginInfo(String host, String account, String password, String hostId, String port, String description, boolean useHttps, String passport, String isAdministrators, String administratorIds, String enableWow, String systemVersion, String serial, String model, String platform, String serverName, String ip, String mac, String osBit, String chassis, String hasLcm, String hasLastState, String hasMyArchive, String hasOtBackup, String canHotPlug, String canSuspend, String sataPort, String sataBay, String lanPort, String isFromLanScan, String modifyTime, String identifyMessage, String identifyPassport);

    int updateUserKeyIn(String hostId, String account, String password, String description, String port, boolean useHttps);

    void updateDdns(String hostId, String account, String ddns);

    void updateWanIp(String hostId, String account, String wandIp);

    void updateCloudId(String hostId, String account, String cloudId);

    void updateGeneral(String hostId, String account, String portHttp, String portHttps);

    void updateWow(String hostId, String account, String userName, String wowPwd, String wowDevices);

    void updatePassport(String hostId, String account, String passport);

    /**
     * Unlike the overload above, takes no passport or modifyTime, but adds isLocal, the three wow
     * values, ddns, wanIp, cloudId and both ports.
     */
    void updateLoginInfo(String host, String account, String password, String hostId, String port, String description, boolean useHttps, String isAdministrators, String administratorIds, String enableWow, String systemVersion, String serial, String model, String platform, String serverName, String ip, String mac, String osBit, String chassis, String hasLcm, String hasLastState, String hasMyArchive, String hasOtBackup, String canHotPlug, String canSuspend, String sataPort, String sataBay, String lanPort, String isFromLanScan, String identifyMessage, String identifyPassport, String isLocal, String wowUserName, String wowPwd, String wowDevices, String ddns, String wanIp, String cloudId, String portHttp, String portHttps);

    /**
     * Account comes before hostId here, the reverse of getLoginInfo, checkLoginInfoExist and the
     * other keyed methods.
     */
    void deleteLoginInfo(String account, String hostId);

    List<LoginInfoEntity> getLoginInfoList();

    LoginInfoEntity getLastLoginInfo();

    List<LoginInfoEntity> getLoginInfoListWithout(String hostId, String account);

    LoginInfoEntity getLoginInfo(String hostId, String account);

    int checkLoginInfoExist(String hostId, String account);

    /** Each entity replaces the row with its hostId and account (called by LoginManager). */
    default void replaceLoginInfo(List<LoginInfoEntity> loginInfoEntities) {
        for (LoginInfoEntity entity : loginInfoEntities) {
            // Deleting each key first keeps the insert below from meeting an existing row with the
            // same (hostId, account) primary key. An empty list deletes nothing and passes an
            // empty list to insertLoginInfo.
            deleteLoginInfo(entity);
        }
        insertLoginInfo(loginInfoEntities);
    }

    /** Updates the row with the entity's hostId and account, or inserts it when there is none. */
    default void insertOrUpdateLoginInfo(LoginInfoEntity loginInfoEntity) {
        // A result of 0 is taken to mean no row has the entity's key. For example, a server saved
        // for the first time under a new hostId and account updates nothing, so it is inserted as
        // a one-element list; any other result skips the insert.
        if (updateLoginInfo(loginInfoEntity) == 0) {
            insertLoginInfo(java.util.Collections.singletonList(loginInfoEntity));
        }
    }
}
