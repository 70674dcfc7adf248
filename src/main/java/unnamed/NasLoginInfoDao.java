/*
 * Raw-SQL access to the saved-server table, keyed by hostId and account. The readers share query,
 * which maps every named column into a NasLoginInfoEntity; a missing column throws. The writers
 * share values, which fills defaults for two columns. Inserting a single entity goes through the
 * same replace path as a list.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of `table_nas_login_info` (saved servers, one row per hostId and account), used by
 * LoginManager, LoginContainerActivity, LoginViewModel and LoginStatusHandler.
 */
public class NasLoginInfoDao {

    static final String TABLE = "table_nas_login_info";

    public final RoomDatabase database;

    public NasLoginInfoDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Looked up on each call through the Room open helper, like NasInfoDao.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    public NasLoginInfoEntity getNasLoginInfo(String hostId, String account) {
        // Only the first matching row is returned, or null when there is none.
        List<NasLoginInfoEntity> rows = query("SELECT * FROM " + TABLE + " WHERE hostId = ? AND account = ?", new Object[]{hostId, account});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Same lookup under a second name.
     */
    public NasLoginInfoEntity findByHostAndAccount(String hostId, String account) {
        return getNasLoginInfo(hostId, account);
    }

    /** The server logged in to last (largest modifyTime), or null. */
    public NasLoginInfoEntity getLatestLoginInfo() {
        // The cast sorts numerically: as text, "900" would rank above "1000", but as integers 1000
        // wins. Ties and non-numeric values follow SQLite's cast rules.
        List<NasLoginInfoEntity> rows = query("SELECT * FROM " + TABLE + " ORDER BY CAST(modifyTime AS INTEGER) DESC LIMIT 1", new Object[0]);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<NasLoginInfoEntity> getAll() {
        return query("SELECT * FROM " + TABLE, new Object[0]);
    }

    /**
     * Each row is inserted separately. A row that clashes on a unique key is replaced, and an
     * exception partway leaves the earlier rows written.
     */
    public void replaceNasLoginInfo(List<NasLoginInfoEntity> entities) {
        for (NasLoginInfoEntity entity : entities) {
            db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values(entity));
        }
    }

    public void insertOrUpdate(NasLoginInfoEntity entity) {
        // One entity goes through the list path with the same replace behaviour.
        replaceNasLoginInfo(java.util.Collections.singletonList(entity));
    }

    public void deleteLoginInfo(String hostId, String account) {
        db().delete(TABLE, "hostId = ? AND account = ?", new Object[]{hostId, account});
    }

    private List<NasLoginInfoEntity> query(String sql, Object[] args) {
        List<NasLoginInfoEntity> list = new ArrayList<>();
        // The cursor is closed even if a column lookup throws. An empty result gives an empty
        // list, never null.
        try (Cursor c = db().query(sql, args)) {
            while (c.moveToNext()) {
                NasLoginInfoEntity e = new NasLoginInfoEntity();
                e.setHostId(str(c, "hostId"));
                e.setAccount(str(c, "account"));
                e.setIpv6LocalArray(str(c, "ipv6Local"));
                e.setIpv6GlobalArray(str(c, "ipv6Global"));
                e.setHost(str(c, "host"));
                e.setPassword(str(c, "password"));
                e.setPort(str(c, "port"));
                e.setDescription(str(c, "description"));
                // The flag is stored as an integer. Any non-zero value reads as true, matching the
                // 1 or 0 that values writes.
                e.setUseHttps(c.getInt(c.getColumnIndexOrThrow("isUseHttps")) != 0);
                e.setIdentifyMessage(str(c, "identifyMessage"));
                e.setIdentifyPassport(str(c, "identifyPassport"));
                e.setPassport(str(c, "passport"));
                e.setCloudId(str(c, "cloudId"));
                e.setDdns(str(c, "ddns"));
                e.setPortHttp(str(c, "portHttp"));
                e.setPortHttps(str(c, "portHttps"));
                e.setMacArray(str(c, "macArray"));
                e.setIpArray(str(c, "ipArray"));
                e.setWanIp(str(c, "wanIp"));
                e.setServerName(str(c, "serverName"));
                e.setSerial(str(c, "serial"));
                e.setWowUserName(str(c, "wowUserName"));
                e.setWowPwd(str(c, "wowPwd"));
                e.setWowDevices(str(c, "wowDevices"));
                e.setEnableWow(str(c, "enableWow"));
                e.setEnableWol(str(c, "enableWol"));
                e.setModifyTime(str(c, "modifyTime"));
                e.setQrSerial(str(c, "qrSerial"));
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Resolves each column by name, so SELECT * works whatever the column order. A column that is
     * not present throws instead of being skipped.
     */
    private static String str(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        // SQL NULL stays null instead of becoming an empty string.
        return c.isNull(i) ? null : c.getString(i);
    }

    private static ContentValues values(NasLoginInfoEntity e) {
        ContentValues v = new ContentValues();
        v.put("hostId", e.getHostId());
        v.put("account", e.getAccount());
        v.put("ipv6Local", e.getIpv6LocalArray());
        v.put("ipv6Global", e.getIpv6GlobalArray());
        v.put("host", e.getHost());
        v.put("password", e.getPassword());
        v.put("port", e.getPort());
        v.put("description", e.getDescription());
        // The boolean is stored as 1 or 0 for SQLite.
        v.put("isUseHttps", e.isUseHttps() ? 1 : 0);
        v.put("identifyMessage", e.getIdentifyMessage());
        v.put("identifyPassport", e.getIdentifyPassport());
        v.put("passport", e.getPassport());
        v.put("cloudId", e.getCloudId());
        v.put("ddns", e.getDdns());
        v.put("portHttp", e.getPortHttp());
        v.put("portHttps", e.getPortHttps());
        v.put("macArray", e.getMacArray());
        v.put("ipArray", e.getIpArray());
        v.put("wanIp", e.getWanIp());
        v.put("serverName", e.getServerName());
        v.put("serial", e.getSerial());
        v.put("wowUserName", e.getWowUserName());
        v.put("wowPwd", e.getWowPwd());
        v.put("wowDevices", e.getWowDevices());
        v.put("enableWow", e.getEnableWow());
        // A missing enableWol is saved as "true", so it reads back as "true", not null.
        v.put("enableWol", e.getEnableWol() == null ? "true" : e.getEnableWol());
        v.put("modifyTime", e.getModifyTime());
        // A missing qrSerial is saved as an empty string instead of NULL, so it reads back as "".
        v.put("qrSerial", e.getQrSerial() == null ? "" : e.getQrSerial());
        return v;
    }
}
