/*
 * Persists connection details fetched from a NAS into the stored login records once an API call
 * returns. The constructor fixes the entity to change and the field group; apply3, reached
 * directly or through invoke, mutates that entity in place, writes it through the DAOs, and has
 * saveDetails copy its fields onto the matching stored row. The DAO calls happen on the calling
 * thread, before the sync thread is started.
 */
package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginDao;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.GeneralSettingData;
import com.velveza.libraryasustorlogin.login.kt.data.WowData;
import com.velveza.libraryasustorlogin.share.DatabaseSyncer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies one API result to stored login info, with actionType choosing the field: 0 WOW
 * credentials, 1 ports, 2 cloud id, 3 IPv6 arrays, 4 WAN IP, and any other value DDNS. Results
 * that are not DataResult are ignored, and Unit is always returned. Each change is written to both login
 * databases and then, on a new thread, to the shared login table of the sibling apps (DatabaseSyncer).
 */
public final class LoginInfoUpdater implements SingleArgFunction, Function1<Object, Object> {
    /**
     * Picks the field group apply3 updates; fixed at construction.
     */
    public final int actionType;
    public final Context context;
    /**
     * Mutated in place by apply3, so the caller's entity also holds the new values afterwards.
     */
    public final NasLoginInfoEntity entity;

    public LoginInfoUpdater(Context context, NasLoginInfoEntity entity, int actionType) {
        this.actionType = actionType;
        this.context = context;
        this.entity = entity;
    }

    /** The NAS details onto the saved server's stored row, so an edit or a delete made since the login stands. */
    private static void saveDetails(NasLoginInfoDao dao, NasLoginInfoEntity entity) {
        // Looks the row up by host id and account; with no such row nothing is written, so this
        // never creates a row.
        NasLoginInfoEntity saved = dao.getNasLoginInfo(entity.getHostId(), entity.getAccount());
        if (saved == null) return;
        // All ten fields come from entity, so whichever action ran, the row also receives the
        // entity's current values for the other fields.
        saved.setWowUserName(entity.getWowUserName()); saved.setWowPwd(entity.getWowPwd()); saved.setWowDevices(entity.getWowDevices());
        saved.setPortHttp(entity.getPortHttp()); saved.setPortHttps(entity.getPortHttps()); saved.setCloudId(entity.getCloudId());
        saved.setIpv6GlobalArray(entity.getIpv6GlobalArray()); saved.setIpv6LocalArray(entity.getIpv6LocalArray());
        saved.setWanIp(entity.getWanIp()); saved.setDdns(entity.getDdns());
        dao.insertOrUpdate(saved);
    }

    /** Kotlin callers (SettingsServiceModel) call it as a function: onResult(result). */
    @Override
    public final Object invoke(Object o) {
        return apply3(o);
    }

    @Override
    public final Object apply3(Object o) {
        // Every case returns Unit.INSTANCE whatever happens, so callers cannot tell from the
        // return value whether anything was saved.
        switch (actionType) {
            case 0:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        // The payload is cast to WowData, so a DataResult carrying another type
                        // throws ClassCastException.
                        WowData wowData = (WowData) ((DataResult) result).data;
                        String username = wowData.getUsername();
                        String password = wowData.getPassword();
                        entity.setWowUserName(username);
                        entity.setWowPwd(password);
                        // Stored devices are reset to empty whenever new credentials are stored.
                        entity.setWowDevices("");
                        // The same credentials are written to both the LoginDatabase DAO and the
                        // AppDatabaseProvider DAO.
                        LoginDao loginInfoDao = LoginDatabase.getInstance(context).getLoginInfoDao();
                        loginInfoDao.insertOrUpdateLoginInfo(entity.migrateLoginInfoEntity());
                        NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getDatabase(context).nasLoginInfoDao();
                        saveDetails(nasLoginInfoDao, entity);
                        Context applicationContext = context.getApplicationContext();
                        // The lambda captures entity itself and calls migrateLoginInfoEntity on
                        // the new thread, so it sees whatever entity holds when the thread runs;
                        // the application context is passed so the thread keeps no shorter-lived
                        // context.
                        new Thread(() -> new DatabaseSyncer().updateWow(applicationContext, entity.migrateLoginInfoEntity())).start();
                    }
                    return Unit.INSTANCE;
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
                        // Ports are saved unless both are empty strings; e.g. http "8000" with
                        // https "" still overwrites both, leaving the https port empty, and a null
                        // port counts as non-empty.
                        if (!Objects.equals(httpPort, "") || !Objects.equals(httpsPort, "")) {
                            entity.setPortHttp(httpPort);
                            entity.setPortHttps(httpsPort);
                            LoginDatabase.getInstance(context).getLoginInfoDao().insertOrUpdateLoginInfo(entity.migrateLoginInfoEntity());
                            saveDetails(AppDatabaseProvider.getDatabase(context).nasLoginInfoDao(), entity);
                            Context applicationContext = context.getApplicationContext();
                            new Thread(() -> new DatabaseSyncer().updateGeneral(applicationContext, entity.migrateLoginInfoEntity())).start();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        // Only an empty cloud id is skipped; null passes this check and is stored.
                        String cloudId = (String) ((DataResult) result).data;
                        if (!Objects.equals(cloudId, "")) {
                            entity.setCloudId(cloudId);
                            LoginDao loginInfoDao = LoginDatabase.getInstance(context).getLoginInfoDao();
                            loginInfoDao.insertOrUpdateLoginInfo(entity.migrateLoginInfoEntity());
                            NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getDatabase(context).nasLoginInfoDao();
                            saveDetails(nasLoginInfoDao, entity);
                            Context applicationContext = context.getApplicationContext();
                            new Thread(() -> new DatabaseSyncer().updateCloudId(applicationContext, entity.migrateLoginInfoEntity())).start();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        // IPv6 arrays are copied from the loaded entity without any emptiness
                        // check, and this case writes only the app database, not LoginDatabase.
                        NasLoginInfoEntity loaded = (NasLoginInfoEntity) ((DataResult) result).data;
                        entity.setIpv6GlobalArray(loaded.getIpv6GlobalArray());
                        entity.setIpv6LocalArray(loaded.getIpv6LocalArray());
                        NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getDatabase(context).nasLoginInfoDao();
                        saveDetails(nasLoginInfoDao, entity);
                        Context applicationContext = context.getApplicationContext();
                        new Thread(() -> new DatabaseSyncer().updateData(applicationContext, entity.migrateLoginInfoEntity())).start();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        String wanIp = (String) ((DataResult) result).data;
                        // Same rule as the cloud id: only an empty string is skipped.
                        if (!Objects.equals(wanIp, "")) {
                            entity.setWanIp(wanIp);
                            LoginDao loginInfoDao = LoginDatabase.getInstance(context).getLoginInfoDao();
                            loginInfoDao.insertOrUpdateLoginInfo(entity.migrateLoginInfoEntity());
                            NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getDatabase(context).nasLoginInfoDao();
                            saveDetails(nasLoginInfoDao, entity);
                            Context applicationContext = context.getApplicationContext();
                            new Thread(() -> new DatabaseSyncer().updateWanIp(applicationContext, entity.migrateLoginInfoEntity())).start();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Any actionType outside 0 to 4, negative ones included, lands here.
            default:
                {
                    Context context = this.context;
                    NasLoginInfoEntity entity = this.entity;
                    ApiResult result = (ApiResult) o;
                    if (result instanceof DataResult) {
                        String ddns = (String) ((DataResult) result).data;
                        // Same empty-string rule for the DDNS name.
                        if (!Objects.equals(ddns, "")) {
                            entity.setDdns(ddns);
                            LoginDao loginInfoDao = LoginDatabase.getInstance(context).getLoginInfoDao();
                            loginInfoDao.insertOrUpdateLoginInfo(entity.migrateLoginInfoEntity());
                            NasLoginInfoDao nasLoginInfoDao = AppDatabaseProvider.getDatabase(context).nasLoginInfoDao();
                            saveDetails(nasLoginInfoDao, entity);
                            Context applicationContext = context.getApplicationContext();
                            new Thread(() -> new DatabaseSyncer().updateDdns(applicationContext, entity.migrateLoginInfoEntity())).start();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
