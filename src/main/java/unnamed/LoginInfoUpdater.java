package unnamed;

import android.content.Context;

import androidx.room.util.DBUtil;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.GeneralSettingData;
import com.velveza.libraryasustorlogin.login.kt.data.WowData;

/**
 * Applies one API result to stored login info, with actionType choosing the field: 0 WOW
 * credentials, 1 ports, 2 cloud id, 3 IPv6 arrays, 4 WAN IP, and any other value DDNS. Results
 * that are not DataResult are ignored, and UnitResult.INSTANCE is always returned.
 */
public final class LoginInfoUpdater implements Mapper2 {
    public final int actionType;
    public final Context context;
    public final NasLoginInfoEntity entity;

    public LoginInfoUpdater(Context context, NasLoginInfoEntity entity, int actionType) {
        this.actionType = actionType;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public final Object apply3(Object o) {
        switch (actionType) {
            case 0:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        WowData wowData = (WowData) ((DataResult) result).data;
                        String username = wowData.getUsername();
                        String password = wowData.getPassword();
                        DbRepository loginInfoDao = LoginDatabase.getInstance(context).getLoginInfoDao();
                        String hostId = entity.getHostId();
                        String account = entity.getAccount();
                        // The same credentials are written to both the LoginDatabase DAO and the
                        // AppDatabaseProvider DAO, with different action variants, 1 and 2.
                        DBUtil.performBlocking(loginInfoDao.database, false, true, new UpdateLoginInfoAction(username, password, hostId, account, 1));
                        NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getInstance(context).getNasLoginInfoDao();
                        String hostId1 = entity.getHostId();
                        String account1 = entity.getAccount();
                        DBUtil.performBlocking(nasLoginInfoDao.database, false, true, new UpdateLoginInfoAction(username, password, hostId1, account1, 2));
                        entity.setWowUserName(username);
                        entity.setWowPwd(password);
                        // Stored WOW devices are cleared whenever the credentials are replaced.
                        entity.setWowDevices("");
                        StreamBytes.getInstance();
                        Context applicationContext = context.getApplicationContext();
                        new Thread(new ServerSyncTask(applicationContext, entity, context, 0)).start();
                    }
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        GeneralSettingData settingData = (GeneralSettingData) ((DataResult) result).data;
                        String httpPort = settingData.getHttpPort();
                        String httpsPort = settingData.getHttpsPort();
                        // Ports are saved when at least one is non-empty, and an empty one is
                        // still written. For example, http "8000" with https "" stores both, so
                        // https becomes empty. These two writes call updatePorts directly instead
                        // of going through performBlocking.
                        if (!EqualityUtils.areEqual(httpPort, "") || !EqualityUtils.areEqual(httpsPort, "")) {
                            LoginDatabase.getInstance(context).getLoginInfoDao().updatePorts(entity.getHostId(), entity.getAccount(), httpPort, httpsPort);
                            AppDatabaseProvider.getInstance(context).getNasLoginInfoDao().updatePorts(entity.getHostId(), entity.getAccount(), httpPort, httpsPort);
                            entity.setPortHttp(httpPort);
                            entity.setPortHttps(httpsPort);
                            StreamBytes.getInstance();
                            Context applicationContext = context.getApplicationContext();
                            new Thread(new ServerSyncTask(applicationContext, entity, context, 2)).start();
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            case 2:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        String cloudId = (String) ((DataResult) result).data;
                        // An empty cloud id skips every write and the sync thread.
                        if (!EqualityUtils.areEqual(cloudId, "")) {
                            DbRepository loginInfoDao = LoginDatabase.getInstance(context).getLoginInfoDao();
                            String hostId = entity.getHostId();
                            String account = entity.getAccount();
                            DBUtil.performBlocking(loginInfoDao.database, false, true, new DatabaseUpdate(cloudId, hostId, 2, account));
                            NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getInstance(context).getNasLoginInfoDao();
                            String hostId1 = entity.getHostId();
                            String account1 = entity.getAccount();
                            DBUtil.performBlocking(nasLoginInfoDao.database, false, true, new DatabaseUpdate(cloudId, hostId1, 4, account1));
                            entity.setCloudId(cloudId);
                            StreamBytes.getInstance();
                            Context applicationContext = context.getApplicationContext();
                            new Thread(new CloudSyncTask(applicationContext, entity, context, null, 2)).start();
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            case 3:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    // Only the NAS login info database is updated here, with no empty check; the
                    // entity takes both IPv6 arrays from the loaded entity.
                    if (result instanceof DataResult) {
                        NasLoginInfoEntity loaded = (NasLoginInfoEntity) ((DataResult) result).data;
                        NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getInstance(context).getNasLoginInfoDao();
                        String hostId = entity.getHostId();
                        String account = entity.getAccount();
                        String ipv6LocalArray = loaded.getIpv6LocalArray();
                        String ipv6GlobalArray = loaded.getIpv6GlobalArray();
                        DBUtil.performBlocking(nasLoginInfoDao.database, false, true,
                                new UpdateLoginInfoAction(ipv6LocalArray, ipv6GlobalArray, hostId, account, 3));
                        entity.setIpv6GlobalArray(loaded.getIpv6GlobalArray());
                        entity.setIpv6LocalArray(loaded.getIpv6LocalArray());
                        StreamBytes.getInstance();
                        Context applicationContext = context.getApplicationContext();
                        new Thread(new DispatchRunnable(25, applicationContext, entity)).start();
                    }
                    return UnitResult.INSTANCE;
                }
            case 4:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        String wanIp = (String) ((DataResult) result).data;
                        // An empty WAN IP leaves both databases and the entity unchanged.
                        if (!EqualityUtils.areEqual(wanIp, "")) {
                            DbRepository loginInfoDao = LoginDatabase.getInstance(context).getLoginInfoDao();
                            String hostId = entity.getHostId();
                            String account = entity.getAccount();
                            DBUtil.performBlocking(loginInfoDao.database, false, true, new DatabaseUpdate(wanIp, hostId, 1, account));
                            NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getInstance(context).getNasLoginInfoDao();
                            String hostId1 = entity.getHostId();
                            String account1 = entity.getAccount();
                            DBUtil.performBlocking(nasLoginInfoDao.database, false, true, new DatabaseUpdate(wanIp, hostId1, 3, account1));
                            entity.setWanIp(wanIp);
                            StreamBytes.getInstance();
                            Context applicationContext = context.getApplicationContext();
                            new Thread(new ServerSyncTask(applicationContext, entity, context, 1)).start();
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    Context context = this.context;
                    // Every actionType outside 0 to 4 lands here and is treated as DDNS; an empty
                    // value skips all writes.
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        String ddns = (String) ((DataResult) result).data;
                        if (!EqualityUtils.areEqual(ddns, "")) {
                            DbRepository loginInfoDao = LoginDatabase.getInstance(context).getLoginInfoDao();
                            String hostId = entity.getHostId();
                            String account = entity.getAccount();
                            DBUtil.performBlocking(loginInfoDao.database, false, true, new DatabaseUpdate(ddns, hostId, 0, account));
                            NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getInstance(context).getNasLoginInfoDao();
                            String hostId1 = entity.getHostId();
                            String account1 = entity.getAccount();
                            DBUtil.performBlocking(nasLoginInfoDao.database, false, true, new DatabaseUpdate(ddns, hostId1, 5, account1));
                            entity.setDdns(ddns);
                            StreamBytes.getInstance();
                            Context applicationContext = context.getApplicationContext();
                            new Thread(new ServerSyncTask(applicationContext, entity, context, 3)).start();
                        }
                    }
                    return UnitResult.INSTANCE;
                }
        }
    }
}
