/*
 * Saves and reads server login records in the SQLite table table_loginInfo through Room, mapping
 * each LoginInfoEntity to 42 columns and back. Writes go through three entity adapters
 * (insert-or-ignore, delete by key, whole-row update) or through ten shared statements that change
 * a chosen set of columns. Every write method runs inside its own transaction that it begins and
 * ends itself. Statement-based writes also borrow and return a compiled statement around that
 * transaction. Reads bind their arguments into a pooled query, find the cursor columns by name,
 * copy each row into a new entity and close the cursor before returning. All keyed writes and
 * lookups find a row by the pair hostId and account.
 */
package com.velveza.libraryasustorlogin.login.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the LoginDao contract on one RoomDatabase. Its only state is the database handle plus
 * adapters and shared statements built once in the constructor, which keep their SQL for reuse
 * across calls. Every method runs synchronously and blocks the calling thread until SQLite has
 * finished. Adding a column means changing the insert query and binder, both update adapters and
 * the three entity-mapping read methods together, because each spells out the full column list by
 * hand.
 */
public final class LoginDao_Impl implements LoginDao {
  /**
   * Database that every adapter, statement and query here is bound to. It also supplies the begin,
   * mark-successful and end calls that wrap every write.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR IGNORE. insertLoginInfo hands it a whole list, so all
   * rows go through one compiled statement.
   */
  private final EntityInsertionAdapter<LoginInfoEntity> __insertionAdapterOfLoginInfoEntity;

  /**
   * Deletes the row whose hostId and account equal those of the passed entity. The entity's other
   * 40 fields play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<LoginInfoEntity> __deletionAdapterOfLoginInfoEntity;

  /**
   * Rewrites all 42 columns of the row keyed by the entity's hostId and account, and reports how
   * many rows it changed.
   */
  private final EntityDeletionOrUpdateAdapter<LoginInfoEntity> __updateAdapterOfLoginInfoEntity;

  /**
   * Partial update used by the 33-argument updateLoginInfo overload. It leaves nine columns as
   * stored: cloudId, ddns, portHttp, portHttps, wanIp, isLocal, wowUserName, wowPwd and
   * wowDevices. A null argument writes SQL NULL rather than keeping the stored value, as in every
   * statement-based update here.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoginInfo;

  /**
   * Changes only password, description, port and isUseHttps. updateUserKeyIn is the only
   * statement-based update that hands its row count back to the caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserKeyIn;

  /**
   * Single-column update of ddns for one hostId/account pair. The wanIp, cloudId and passport
   * statements that follow have the same three-placeholder shape.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDdns;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWanIp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCloudId;

  /**
   * Changes portHttp and portHttps in one statement. Because a null writes NULL, a caller changing
   * one port must pass the other port's current value back in.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGeneral;

  /**
   * Writes wowUserName, wowPwd and wowDevices together. enableWow is not in this statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWow;

  /**
   * Writes passport alone. The only other writers of that column are inserts, whole-entity updates
   * and the first updateLoginInfo overload.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePassport;

  /**
   * Second partial update, used by the 40-argument updateLoginInfo overload. Unlike the first, it
   * leaves passport and modifyTime untouched. Rows updated through it therefore keep their place
   * in the modifyTime ordering of the list queries.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoginInfo_1;

  /**
   * Removes a row by account and hostId. Its placeholders come account first, the reverse of the
   * order used by every other keyed statement in this class.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginInfo;

  /**
   * Builds all adapters and shared statements up front. Each one only supplies its SQL text
   * through createQuery; Room compiles that text when the statement is first acquired, so
   * constructing the DAO does not touch the database yet.
   */
  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginInfoEntity = new EntityInsertionAdapter<LoginInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below: host is 1,
        // isUseHttps is 6, hostId is 12 and modifyTime is 42. OR IGNORE means a row that would
        // break a uniqueness or primary-key constraint is skipped without error and the stored row
        // stays as it was. So this insert cannot refresh an existing login; the update methods
        // must do that.
        return "INSERT OR IGNORE INTO `table_loginInfo` (`host`,`account`,`password`,`port`,`description`,`isUseHttps`,`identifyMessage`,`identifyPassport`,`passport`,`cloudId`,`ddns`,`hostId`,`portHttp`,`portHttps`,`macArray`,`ipArray`,`wanIp`,`serverName`,`isAdministrators`,`isAdminGroup`,`osbit`,`canHotPlug`,`canSuspend`,`hasLastState`,`hasLcm`,`hasMyArchive`,`hasOtBackup`,`model`,`serial`,`version`,`platform`,`lanPort`,`sataPort`,`sataBay`,`isFromLocal`,`isLocal`,`chassis`,`wowUserName`,`wowPwd`,`wowDevices`,`enableWow`,`modifyTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginInfoEntity value) {
        if (value.getHost() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHost());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getPort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPort());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The read methods turn
        // any nonzero value back into true.
        final int _tmp = value.isUseHttps() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getIdentifyMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifyMessage());
        }
        if (value.getIdentifyPassport() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentifyPassport());
        }
        if (value.getPassport() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassport());
        }
        if (value.getCloudId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCloudId());
        }
        if (value.getDdns() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDdns());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHostId());
        }
        if (value.getPortHttp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPortHttp());
        }
        if (value.getPortHttps() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPortHttps());
        }
        if (value.getMacArray() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMacArray());
        }
        if (value.getIpArray() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIpArray());
        }
        if (value.getWanIp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWanIp());
        }
        if (value.getServerName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getServerName());
        }
        if (value.getIsAdministrators() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsAdministrators());
        }
        if (value.getIsAdminGroup() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsAdminGroup());
        }
        if (value.getOsBit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOsBit());
        }
        if (value.getCanHotPlug() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCanHotPlug());
        }
        if (value.getCanSuspend() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCanSuspend());
        }
        if (value.getHasLastState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHasLastState());
        }
        if (value.getHasLcm() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHasLcm());
        }
        if (value.getHasMyArchive() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHasMyArchive());
        }
        if (value.getHasOtBackup() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHasOtBackup());
        }
        if (value.getModel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getModel());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSerial());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPlatform());
        }
        if (value.getLanPort() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLanPort());
        }
        if (value.getSataPort() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSataPort());
        }
        if (value.getSataBay() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSataBay());
        }
        if (value.getIsFromLocal() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getIsFromLocal());
        }
        if (value.getIsLocal() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIsLocal());
        }
        if (value.getChassis() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getChassis());
        }
        if (value.getWowUserName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWowUserName());
        }
        if (value.getWowPwd() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWowPwd());
        }
        if (value.getWowDevices() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getWowDevices());
        }
        if (value.getEnableWow() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEnableWow());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getModifyTime());
        }
      }
    };
    this.__deletionAdapterOfLoginInfoEntity = new EntityDeletionOrUpdateAdapter<LoginInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by hostId and account only. If either key is null, the bound NULL makes `= ?`
        // unknown in SQL, so no row is deleted.
        return "DELETE FROM `table_loginInfo` WHERE `hostId` = ? AND `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginInfoEntity value) {
        // Only the two key fields are bound here, at 1 and 2, to match the two placeholders of the
        // DELETE.
        if (value.getHostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
      }
    };
    this.__updateAdapterOfLoginInfoEntity = new EntityDeletionOrUpdateAdapter<LoginInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, a new value that collides with a uniqueness constraint held by
        // another row makes SQLite delete that other row and complete this update, instead of
        // failing. Placeholders 1 to 42 carry the new values in insert column order; 43 and 44
        // carry the key for the WHERE clause.
        return "UPDATE OR REPLACE `table_loginInfo` SET `host` = ?,`account` = ?,`password` = ?,`port` = ?,`description` = ?,`isUseHttps` = ?,`identifyMessage` = ?,`identifyPassport` = ?,`passport` = ?,`cloudId` = ?,`ddns` = ?,`hostId` = ?,`portHttp` = ?,`portHttps` = ?,`macArray` = ?,`ipArray` = ?,`wanIp` = ?,`serverName` = ?,`isAdministrators` = ?,`isAdminGroup` = ?,`osbit` = ?,`canHotPlug` = ?,`canSuspend` = ?,`hasLastState` = ?,`hasLcm` = ?,`hasMyArchive` = ?,`hasOtBackup` = ?,`model` = ?,`serial` = ?,`version` = ?,`platform` = ?,`lanPort` = ?,`sataPort` = ?,`sataBay` = ?,`isFromLocal` = ?,`isLocal` = ?,`chassis` = ?,`wowUserName` = ?,`wowPwd` = ?,`wowDevices` = ?,`enableWow` = ?,`modifyTime` = ? WHERE `hostId` = ? AND `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginInfoEntity value) {
        // Positions 1 to 42 repeat the insert binder's mapping exactly. The two binders must stay
        // identical in order, or a value would land in the wrong column without any error.
        if (value.getHost() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHost());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getPort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPort());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final int _tmp = value.isUseHttps() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getIdentifyMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifyMessage());
        }
        if (value.getIdentifyPassport() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentifyPassport());
        }
        if (value.getPassport() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassport());
        }
        if (value.getCloudId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCloudId());
        }
        if (value.getDdns() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDdns());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHostId());
        }
        if (value.getPortHttp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPortHttp());
        }
        if (value.getPortHttps() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPortHttps());
        }
        if (value.getMacArray() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMacArray());
        }
        if (value.getIpArray() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIpArray());
        }
        if (value.getWanIp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWanIp());
        }
        if (value.getServerName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getServerName());
        }
        if (value.getIsAdministrators() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsAdministrators());
        }
        if (value.getIsAdminGroup() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsAdminGroup());
        }
        if (value.getOsBit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOsBit());
        }
        if (value.getCanHotPlug() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCanHotPlug());
        }
        if (value.getCanSuspend() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCanSuspend());
        }
        if (value.getHasLastState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHasLastState());
        }
        if (value.getHasLcm() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHasLcm());
        }
        if (value.getHasMyArchive() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHasMyArchive());
        }
        if (value.getHasOtBackup() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHasOtBackup());
        }
        if (value.getModel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getModel());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSerial());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPlatform());
        }
        if (value.getLanPort() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLanPort());
        }
        if (value.getSataPort() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSataPort());
        }
        if (value.getSataBay() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSataBay());
        }
        if (value.getIsFromLocal() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getIsFromLocal());
        }
        if (value.getIsLocal() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIsLocal());
        }
        if (value.getChassis() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getChassis());
        }
        if (value.getWowUserName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWowUserName());
        }
        if (value.getWowPwd() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWowPwd());
        }
        if (value.getWowDevices() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getWowDevices());
        }
        if (value.getEnableWow() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEnableWow());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getModifyTime());
        }
        // The WHERE key comes from the same entity as the SET values, so the hostId and account
        // written at 12 and 2 equal the ones matched. Changing either on the entity before calling
        // update targets the row with the new key, not the old one. Example: an entity loaded as
        // (h1, a) and edited to (h2, a) updates row (h2, a) if one exists, and otherwise changes
        // nothing.
        if (value.getHostId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAccount());
        }
      }
    };
    this.__preparedStmtOfUpdateLoginInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET list has 33 placeholders in the written order, then hostId again at 34 and
        // account at 35. Because SET writes hostId and account with the same strings bound in
        // WHERE, the key of the matched row never changes. The spelling osBit reaches the table's
        // osbit column because SQLite column names ignore case.
        final String _query = "UPDATE table_loginInfo SET host = ?, account = ?, password = ?, hostId = ?, port = ?, description = ?, isUseHttps = ?, passport = ?, isAdministrators = ?, isAdminGroup = ?, enableWow = ?, version = ?, serial = ?, model = ?, platform = ?, serverName = ?, ipArray = ?, macArray = ?, osBit = ?, chassis = ?, hasLcm = ?, hasLastState = ?, hasMyArchive = ?, hasOtBackup = ?, canHotPlug = ?, canSuspend = ?, sataPort = ?, sataBay = ?, lanPort = ?, isFromLocal = ?, modifyTime = ?, identifyMessage = ?, identifyPassport = ?  WHERE (hostId = ? AND account = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserKeyIn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: the four new values, then hostId at 5 and account at 6.
        // updateUserKeyIn binds in this SQL order, not in its own parameter order, which starts
        // with hostId and account.
        final String _query = "UPDATE table_loginInfo SET password = ?, description = ?, port = ?, isUseHttps = ? WHERE (hostId = ? AND account = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDdns = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new ddns value, 2 is hostId and 3 is account. The trailing space in
        // the text has no effect on SQLite.
        final String _query = "UPDATE table_loginInfo SET ddns = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWanIp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_loginInfo SET wanIp = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCloudId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_loginInfo SET cloudId = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGeneral = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // portHttp binds at 1 and portHttps at 2; the key follows at 3 and 4.
        final String _query = "UPDATE table_loginInfo SET portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three new values bind at 1 to 3 and the key at 4 and 5. enableWow is written only by
        // inserts, whole-entity updates and the two updateLoginInfo overloads, never by this
        // statement.
        final String _query = "UPDATE table_loginInfo SET wowUserName = ?, wowPwd = ?, wowDevices = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePassport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new passport value binds at 1, hostId at 2 and account at 3, the same layout as the
        // ddns statement.
        final String _query = "UPDATE table_loginInfo SET passport = ? WHERE (hostId = ? AND account = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoginInfo_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run 1 to 40 in SET order, then hostId again at 41 and account at 42.
        // Compared with the first overload, this one adds isLocal, wowUserName, wowPwd,
        // wowDevices, ddns, wanIp, cloudId, portHttp and portHttps, and drops passport and
        // modifyTime. The missing space in `wowPwd = ?,wowDevices` is harmless SQL.
        final String _query = "UPDATE table_loginInfo SET host = ?, account = ?, password = ?, hostId = ?, port = ?, description = ?, isUseHttps = ?, isAdministrators = ?, isAdminGroup = ?, enableWow = ?, version = ?, serial = ?, model = ?, platform = ?, serverName = ?, ipArray = ?, macArray = ?, osBit = ?, chassis = ?, hasLcm = ?, hasLastState = ?, hasMyArchive = ?, hasOtBackup = ?, canHotPlug = ?, canSuspend = ?, sataPort = ?, sataBay = ?, lanPort = ?, isFromLocal = ?, identifyMessage = ?, identifyPassport = ?, isLocal = ?, wowUserName = ?, wowPwd = ?,wowDevices = ?, ddns = ?, wanIp = ?, cloudId = ?, portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLoginInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null in either argument matches nothing, because `= NULL` is never true in SQL.
        final String _query = "DELETE FROM table_loginInfo WHERE account = ? AND hostId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction. Either all non-ignored rows are written or, if
   * any insert throws, none are. An empty list commits an empty transaction. Two entries in the
   * list that conflict on a unique constraint behave like a conflict with the table: the later one
   * is ignored.
   */
  @Override
  public void insertLoginInfo(List<LoginInfoEntity> loginInfoEntities) {
    // Room's guard, run before any database work. It throws if this blocking call runs on a thread
    // inside a suspending (coroutine) transaction that it does not own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginInfoEntity.insert(loginInfoEntities);
      // Marking success must come after the insert. If the insert throws, this line is skipped and
      // endTransaction in finally rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise it rolls
      // back. Being in finally, it also runs when an exception leaves the method.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row keyed by the entity's hostId and account inside a transaction. The deleted-row
   * count from handle is discarded, so the caller cannot tell whether a row existed.
   */
  @Override
  public void deleteLoginInfo(LoginInfoEntity loginInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoginInfoEntity.handle(loginInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the full-row update changed. It is 0 when no row has the entity's
   * hostId and account, which is always the case if either is null; otherwise it is the number of
   * matching rows. _total starts at 0 and takes the single handle result.
   */
  @Override
  public int updateLoginInfo(LoginInfoEntity loginInfoEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfLoginInfoEntity.handle(loginInfoEntity);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the transaction ends right
      // after the count is taken.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites 33 columns of the row keyed by hostId and account and returns nothing, so a missing
   * row goes unnoticed. Several parameters feed columns with other names: administratorIds writes
   * isAdminGroup, systemVersion writes version, ip writes ipArray, mac writes macArray, and
   * isFromLanScan writes isFromLocal. Every String argument given as null stores NULL instead of
   * keeping the old value.
   */
  @Override
  public void updateLoginInfo(String host, String account, String password, String hostId,
      String port, String description, boolean useHttps, String passport, String isAdministrators,
      String administratorIds, String enableWow, String systemVersion, String serial, String model,
      String platform, String serverName, String ip, String mac, String osBit, String chassis,
      String hasLcm, String hasLastState, String hasMyArchive, String hasOtBackup,
      String canHotPlug, String canSuspend, String sataPort, String sataBay, String lanPort,
      String isFromLanScan, String modifyTime, String identifyMessage, String identifyPassport) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. If another thread holds it at the same time, acquire
    // builds a separate statement so bindings are never shared. release in finally hands the
    // statement back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoginInfo.acquire();
    // _argIndex is set to an explicit number before each bind, so positions follow the SET list in
    // the query text. Inserting a column there means renumbering all later positions.
    int _argIndex = 1;
    if (host == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, host);
    }
    _argIndex = 2;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    _argIndex = 3;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 4;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 5;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    _argIndex = 6;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 7;
    // useHttps is a primitive boolean, so this slot is never NULL; it always gets 1 or 0.
    final int _tmp = useHttps ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    if (passport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, passport);
    }
    _argIndex = 9;
    if (isAdministrators == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAdministrators);
    }
    _argIndex = 10;
    // Writes the isAdminGroup column, the tenth name in the SET list.
    if (administratorIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, administratorIds);
    }
    _argIndex = 11;
    if (enableWow == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, enableWow);
    }
    _argIndex = 12;
    if (systemVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, systemVersion);
    }
    _argIndex = 13;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serial);
    }
    _argIndex = 14;
    if (model == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, model);
    }
    _argIndex = 15;
    if (platform == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, platform);
    }
    _argIndex = 16;
    if (serverName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverName);
    }
    _argIndex = 17;
    if (ip == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ip);
    }
    _argIndex = 18;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    _argIndex = 19;
    if (osBit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, osBit);
    }
    _argIndex = 20;
    if (chassis == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chassis);
    }
    _argIndex = 21;
    if (hasLcm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasLcm);
    }
    _argIndex = 22;
    if (hasLastState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasLastState);
    }
    _argIndex = 23;
    if (hasMyArchive == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasMyArchive);
    }
    _argIndex = 24;
    if (hasOtBackup == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasOtBackup);
    }
    _argIndex = 25;
    if (canHotPlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, canHotPlug);
    }
    _argIndex = 26;
    if (canSuspend == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, canSuspend);
    }
    _argIndex = 27;
    if (sataPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sataPort);
    }
    _argIndex = 28;
    if (sataBay == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sataBay);
    }
    _argIndex = 29;
    if (lanPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lanPort);
    }
    _argIndex = 30;
    // Writes the isFromLocal column at position 30.
    if (isFromLanScan == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isFromLanScan);
    }
    _argIndex = 31;
    if (modifyTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifyTime);
    }
    _argIndex = 32;
    if (identifyMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifyMessage);
    }
    _argIndex = 33;
    if (identifyPassport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifyPassport);
    }
    // hostId and account are bound a second time, at 34 and 35, for the WHERE clause. Since the
    // SET values at 4 and 2 are the same strings, the matched row keeps its key.
    _argIndex = 34;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 35;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // The transaction starts only after all 35 values are bound. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and the update rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction and inside finally, so the statement returns to the
      // shared slot even when execution fails.
      __preparedStmtOfUpdateLoginInfo.release(_stmt);
    }
  }

  /**
   * Changes these four columns of one row and returns executeUpdateDelete's count. A result of 0
   * means no row has this hostId and account, so callers can detect a missing record. A null
   * password, description or port stores NULL.
   */
  @Override
  public int updateUserKeyIn(String hostId, String account, String password, String description,
      String port, boolean useHttps) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserKeyIn.acquire();
    // Binding follows the placeholder order of the SQL (password, description, port, useHttps,
    // then the key), not the parameter order, which starts with hostId and account.
    int _argIndex = 1;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 2;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 3;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    _argIndex = 4;
    final int _tmp = useHttps ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 6;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    __db.beginTransaction();
    try {
      // The count is taken inside the transaction and returned after the finally block commits it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserKeyIn.release(_stmt);
    }
  }

  /**
   * Sets ddns for one row. The affected-row count is dropped, so nothing signals that hostId and
   * account matched no row. Passing null for ddns clears the column.
   */
  @Override
  public void updateDdns(String hostId, String account, String ddns) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDdns.acquire();
    int _argIndex = 1;
    if (ddns == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ddns);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 3;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDdns.release(_stmt);
    }
  }

  /**
   * Sets wanIp from the wandIp argument. Like updateDdns, it reports nothing back and stores NULL
   * when given null.
   */
  @Override
  public void updateWanIp(String hostId, String account, String wandIp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWanIp.acquire();
    int _argIndex = 1;
    if (wandIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wandIp);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 3;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWanIp.release(_stmt);
    }
  }

  /**
   * Sets cloudId for one row; a null value clears it. With a null hostId or account, the WHERE
   * clause matches no row and the call changes nothing.
   */
  @Override
  public void updateCloudId(String hostId, String account, String cloudId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCloudId.acquire();
    int _argIndex = 1;
    if (cloudId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudId);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 3;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCloudId.release(_stmt);
    }
  }

  /**
   * Writes portHttp and portHttps in one statement. A null for either clears that column, so a
   * caller changing one port must pass the other's current value.
   */
  @Override
  public void updateGeneral(String hostId, String account, String portHttp, String portHttps) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGeneral.acquire();
    int _argIndex = 1;
    if (portHttp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portHttp);
    }
    _argIndex = 2;
    if (portHttps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portHttps);
    }
    _argIndex = 3;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 4;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGeneral.release(_stmt);
    }
  }

  /**
   * Writes userName into wowUserName along with wowPwd and wowDevices, all three in one
   * transaction. enableWow and every other column stay as stored.
   */
  @Override
  public void updateWow(String hostId, String account, String userName, String wowPwd,
      String wowDevices) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWow.acquire();
    int _argIndex = 1;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (wowPwd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowPwd);
    }
    _argIndex = 3;
    if (wowDevices == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowDevices);
    }
    _argIndex = 4;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 5;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWow.release(_stmt);
    }
  }

  /**
   * Sets passport for one row with the same new-value-then-key binding as updateDdns. No row count
   * is returned.
   */
  @Override
  public void updatePassport(String hostId, String account, String passport) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassport.acquire();
    int _argIndex = 1;
    if (passport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, passport);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 3;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePassport.release(_stmt);
    }
  }

  /**
   * Overwrites 40 columns of one row, leaving passport and modifyTime as stored. The same renamed
   * parameters as in the first overload apply: administratorIds writes isAdminGroup, systemVersion
   * writes version, ip and mac write ipArray and macArray, and isFromLanScan writes isFromLocal. A
   * caller with fresh values for ddns, wanIp, cloudId, the ports and the wow fields updates them
   * in one statement and one transaction.
   */
  @Override
  public void updateLoginInfo(String host, String account, String password, String hostId,
      String port, String description, boolean useHttps, String isAdministrators,
      String administratorIds, String enableWow, String systemVersion, String serial, String model,
      String platform, String serverName, String ip, String mac, String osBit, String chassis,
      String hasLcm, String hasLastState, String hasMyArchive, String hasOtBackup,
      String canHotPlug, String canSuspend, String sataPort, String sataBay, String lanPort,
      String isFromLanScan, String identifyMessage, String identifyPassport, String isLocal,
      String wowUserName, String wowPwd, String wowDevices, String ddns, String wanIp,
      String cloudId, String portHttp, String portHttps) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoginInfo_1.acquire();
    int _argIndex = 1;
    if (host == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, host);
    }
    _argIndex = 2;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    _argIndex = 3;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 4;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 5;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    _argIndex = 6;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 7;
    // Position 7 gets 1 or 0 from the primitive useHttps. Here passport is not next, because this
    // SET list skips it.
    final int _tmp = useHttps ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    if (isAdministrators == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAdministrators);
    }
    _argIndex = 9;
    if (administratorIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, administratorIds);
    }
    _argIndex = 10;
    if (enableWow == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, enableWow);
    }
    _argIndex = 11;
    if (systemVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, systemVersion);
    }
    _argIndex = 12;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serial);
    }
    _argIndex = 13;
    if (model == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, model);
    }
    _argIndex = 14;
    if (platform == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, platform);
    }
    _argIndex = 15;
    if (serverName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverName);
    }
    _argIndex = 16;
    if (ip == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ip);
    }
    _argIndex = 17;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    _argIndex = 18;
    if (osBit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, osBit);
    }
    _argIndex = 19;
    if (chassis == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chassis);
    }
    _argIndex = 20;
    if (hasLcm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasLcm);
    }
    _argIndex = 21;
    if (hasLastState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasLastState);
    }
    _argIndex = 22;
    if (hasMyArchive == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasMyArchive);
    }
    _argIndex = 23;
    if (hasOtBackup == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasOtBackup);
    }
    _argIndex = 24;
    if (canHotPlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, canHotPlug);
    }
    _argIndex = 25;
    if (canSuspend == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, canSuspend);
    }
    _argIndex = 26;
    if (sataPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sataPort);
    }
    _argIndex = 27;
    if (sataBay == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sataBay);
    }
    _argIndex = 28;
    if (lanPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lanPort);
    }
    _argIndex = 29;
    if (isFromLanScan == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isFromLanScan);
    }
    _argIndex = 30;
    if (identifyMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifyMessage);
    }
    _argIndex = 31;
    if (identifyPassport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifyPassport);
    }
    // isLocal is in this overload's SET list only; the first overload never writes it.
    _argIndex = 32;
    if (isLocal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isLocal);
    }
    _argIndex = 33;
    if (wowUserName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowUserName);
    }
    _argIndex = 34;
    if (wowPwd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowPwd);
    }
    _argIndex = 35;
    if (wowDevices == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowDevices);
    }
    _argIndex = 36;
    if (ddns == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ddns);
    }
    _argIndex = 37;
    if (wanIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wanIp);
    }
    _argIndex = 38;
    if (cloudId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudId);
    }
    _argIndex = 39;
    if (portHttp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portHttp);
    }
    _argIndex = 40;
    if (portHttps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portHttps);
    }
    // The key is bound again at 41 and 42 for the WHERE clause, after the 40 SET values.
    _argIndex = 41;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 42;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // Runs the update in its own transaction once all 42 bindings are in place. The finally block
    // ends the transaction and returns the statement even when execution throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoginInfo_1.release(_stmt);
    }
  }

  /**
   * The parameters come account then hostId, the opposite of every other keyed method here.
   * Swapped arguments at a call site match no row unless the two strings happen to be equal, and
   * the deleted count is not returned, so nothing signals the miss.
   */
  @Override
  public void deleteLoginInfo(String account, String hostId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoginInfo.acquire();
    int _argIndex = 1;
    // Binding follows the SQL order `account = ? AND hostId = ?`, which here matches the parameter
    // order.
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoginInfo.release(_stmt);
    }
  }

  /**
   * Returns all saved logins, newest modifyTime first. An empty table gives an empty list, never
   * null.
   */
  @Override
  public List<LoginInfoEntity> getLoginInfoList() {
    // modifyTime values reach the table through bindString. If they stay text, DESC compares them
    // character by character, so '9' sorts ahead of '10' unless all values share one fixed-width
    // format.
    final String _sql = "SELECT * FROM table_loginInfo ORDER BY modifyTime DESC";
    // Borrows a pooled query object sized for zero arguments. _statement.release in finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The cursor must be closed, which the finally block
    // does even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws IllegalArgumentException if any of the 42 names is missing, so a table lacking a
      // column fails here instead of yielding wrong data.
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseHttps");
      final int _cursorIndexOfIdentifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyMessage");
      final int _cursorIndexOfIdentifyPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyPassport");
      final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDdns = CursorUtil.getColumnIndexOrThrow(_cursor, "ddns");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfPortHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttp");
      final int _cursorIndexOfPortHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttps");
      final int _cursorIndexOfMacArray = CursorUtil.getColumnIndexOrThrow(_cursor, "macArray");
      final int _cursorIndexOfIpArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ipArray");
      final int _cursorIndexOfWanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "wanIp");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfIsAdministrators = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrators");
      final int _cursorIndexOfIsAdminGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminGroup");
      // The table column is osbit in lower case; its value goes to setOsBit.
      final int _cursorIndexOfOsBit = CursorUtil.getColumnIndexOrThrow(_cursor, "osbit");
      final int _cursorIndexOfCanHotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "canHotPlug");
      final int _cursorIndexOfCanSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "canSuspend");
      final int _cursorIndexOfHasLastState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLastState");
      final int _cursorIndexOfHasLcm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLcm");
      final int _cursorIndexOfHasMyArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyArchive");
      final int _cursorIndexOfHasOtBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOtBackup");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfLanPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lanPort");
      final int _cursorIndexOfSataPort = CursorUtil.getColumnIndexOrThrow(_cursor, "sataPort");
      final int _cursorIndexOfSataBay = CursorUtil.getColumnIndexOrThrow(_cursor, "sataBay");
      final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
      final int _cursorIndexOfWowUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "wowUserName");
      final int _cursorIndexOfWowPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wowPwd");
      final int _cursorIndexOfWowDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "wowDevices");
      final int _cursorIndexOfEnableWow = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWow");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      // Presized to the row count. The cursor starts before the first row, so moveToNext visits
      // rows in query order and stops after the last.
      final List<LoginInfoEntity> _result = new ArrayList<LoginInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginInfoEntity _item;
        _item = new LoginInfoEntity();
        final String _tmpHost;
        // getString returns null for a NULL column, so absent values reach the entity as null
        // rather than as empty strings.
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _item.setHost(_tmpHost);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpPort;
        _tmpPort = _cursor.getString(_cursorIndexOfPort);
        _item.setPort(_tmpPort);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpUseHttps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseHttps);
        // A NULL isUseHttps reads as 0 through getInt and so becomes false; any nonzero integer
        // becomes true.
        _tmpUseHttps = _tmp != 0;
        _item.setUseHttps(_tmpUseHttps);
        final String _tmpIdentifyMessage;
        _tmpIdentifyMessage = _cursor.getString(_cursorIndexOfIdentifyMessage);
        _item.setIdentifyMessage(_tmpIdentifyMessage);
        final String _tmpIdentifyPassport;
        _tmpIdentifyPassport = _cursor.getString(_cursorIndexOfIdentifyPassport);
        _item.setIdentifyPassport(_tmpIdentifyPassport);
        final String _tmpPassport;
        _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
        _item.setPassport(_tmpPassport);
        final String _tmpCloudId;
        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpDdns;
        _tmpDdns = _cursor.getString(_cursorIndexOfDdns);
        _item.setDdns(_tmpDdns);
        final String _tmpHostId;
        _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        _item.setHostId(_tmpHostId);
        final String _tmpPortHttp;
        _tmpPortHttp = _cursor.getString(_cursorIndexOfPortHttp);
        _item.setPortHttp(_tmpPortHttp);
        final String _tmpPortHttps;
        _tmpPortHttps = _cursor.getString(_cursorIndexOfPortHttps);
        _item.setPortHttps(_tmpPortHttps);
        final String _tmpMacArray;
        _tmpMacArray = _cursor.getString(_cursorIndexOfMacArray);
        _item.setMacArray(_tmpMacArray);
        final String _tmpIpArray;
        _tmpIpArray = _cursor.getString(_cursorIndexOfIpArray);
        _item.setIpArray(_tmpIpArray);
        final String _tmpWanIp;
        _tmpWanIp = _cursor.getString(_cursorIndexOfWanIp);
        _item.setWanIp(_tmpWanIp);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        _item.setServerName(_tmpServerName);
        final String _tmpIsAdministrators;
        _tmpIsAdministrators = _cursor.getString(_cursorIndexOfIsAdministrators);
        _item.setIsAdministrators(_tmpIsAdministrators);
        final String _tmpIsAdminGroup;
        _tmpIsAdminGroup = _cursor.getString(_cursorIndexOfIsAdminGroup);
        _item.setIsAdminGroup(_tmpIsAdminGroup);
        final String _tmpOsBit;
        _tmpOsBit = _cursor.getString(_cursorIndexOfOsBit);
        _item.setOsBit(_tmpOsBit);
        final String _tmpCanHotPlug;
        _tmpCanHotPlug = _cursor.getString(_cursorIndexOfCanHotPlug);
        _item.setCanHotPlug(_tmpCanHotPlug);
        final String _tmpCanSuspend;
        _tmpCanSuspend = _cursor.getString(_cursorIndexOfCanSuspend);
        _item.setCanSuspend(_tmpCanSuspend);
        final String _tmpHasLastState;
        _tmpHasLastState = _cursor.getString(_cursorIndexOfHasLastState);
        _item.setHasLastState(_tmpHasLastState);
        final String _tmpHasLcm;
        _tmpHasLcm = _cursor.getString(_cursorIndexOfHasLcm);
        _item.setHasLcm(_tmpHasLcm);
        final String _tmpHasMyArchive;
        _tmpHasMyArchive = _cursor.getString(_cursorIndexOfHasMyArchive);
        _item.setHasMyArchive(_tmpHasMyArchive);
        final String _tmpHasOtBackup;
        _tmpHasOtBackup = _cursor.getString(_cursorIndexOfHasOtBackup);
        _item.setHasOtBackup(_tmpHasOtBackup);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        _item.setSerial(_tmpSerial);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final String _tmpLanPort;
        _tmpLanPort = _cursor.getString(_cursorIndexOfLanPort);
        _item.setLanPort(_tmpLanPort);
        final String _tmpSataPort;
        _tmpSataPort = _cursor.getString(_cursorIndexOfSataPort);
        _item.setSataPort(_tmpSataPort);
        final String _tmpSataBay;
        _tmpSataBay = _cursor.getString(_cursorIndexOfSataBay);
        _item.setSataBay(_tmpSataBay);
        final String _tmpIsFromLocal;
        _tmpIsFromLocal = _cursor.getString(_cursorIndexOfIsFromLocal);
        _item.setIsFromLocal(_tmpIsFromLocal);
        final String _tmpIsLocal;
        _tmpIsLocal = _cursor.getString(_cursorIndexOfIsLocal);
        _item.setIsLocal(_tmpIsLocal);
        final String _tmpChassis;
        _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
        _item.setChassis(_tmpChassis);
        final String _tmpWowUserName;
        _tmpWowUserName = _cursor.getString(_cursorIndexOfWowUserName);
        _item.setWowUserName(_tmpWowUserName);
        final String _tmpWowPwd;
        _tmpWowPwd = _cursor.getString(_cursorIndexOfWowPwd);
        _item.setWowPwd(_tmpWowPwd);
        final String _tmpWowDevices;
        _tmpWowDevices = _cursor.getString(_cursorIndexOfWowDevices);
        _item.setWowDevices(_tmpWowDevices);
        final String _tmpEnableWow;
        _tmpEnableWow = _cursor.getString(_cursorIndexOfEnableWow);
        _item.setEnableWow(_tmpEnableWow);
        final String _tmpModifyTime;
        _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        _item.setModifyTime(_tmpModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and exception. The returned entities hold their own String values, so
      // they stay usable after the cursor closes.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single row with the greatest modifyTime, or null when the table is empty. Callers
   * must handle the null.
   */
  @Override
  public LoginInfoEntity getLastLoginInfo() {
    // LIMIT 1 keeps only the first row of the DESC order. When two rows share the top modifyTime,
    // SQLite does not define which of them comes first.
    final String _sql = "SELECT * FROM table_loginInfo ORDER BY modifyTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Same name-based column lookup as in getLoginInfoList. The three entity-mapping reads must be
    // kept in step when a column changes.
    try {
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseHttps");
      final int _cursorIndexOfIdentifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyMessage");
      final int _cursorIndexOfIdentifyPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyPassport");
      final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDdns = CursorUtil.getColumnIndexOrThrow(_cursor, "ddns");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfPortHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttp");
      final int _cursorIndexOfPortHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttps");
      final int _cursorIndexOfMacArray = CursorUtil.getColumnIndexOrThrow(_cursor, "macArray");
      final int _cursorIndexOfIpArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ipArray");
      final int _cursorIndexOfWanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "wanIp");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfIsAdministrators = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrators");
      final int _cursorIndexOfIsAdminGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminGroup");
      final int _cursorIndexOfOsBit = CursorUtil.getColumnIndexOrThrow(_cursor, "osbit");
      final int _cursorIndexOfCanHotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "canHotPlug");
      final int _cursorIndexOfCanSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "canSuspend");
      final int _cursorIndexOfHasLastState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLastState");
      final int _cursorIndexOfHasLcm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLcm");
      final int _cursorIndexOfHasMyArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyArchive");
      final int _cursorIndexOfHasOtBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOtBackup");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfLanPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lanPort");
      final int _cursorIndexOfSataPort = CursorUtil.getColumnIndexOrThrow(_cursor, "sataPort");
      final int _cursorIndexOfSataBay = CursorUtil.getColumnIndexOrThrow(_cursor, "sataBay");
      final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
      final int _cursorIndexOfWowUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "wowUserName");
      final int _cursorIndexOfWowPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wowPwd");
      final int _cursorIndexOfWowDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "wowDevices");
      final int _cursorIndexOfEnableWow = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWow");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final LoginInfoEntity _result;
      // moveToFirst is false only for an empty result, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new LoginInfoEntity();
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _result.setHost(_tmpHost);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpPort;
        _tmpPort = _cursor.getString(_cursorIndexOfPort);
        _result.setPort(_tmpPort);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpUseHttps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseHttps);
        _tmpUseHttps = _tmp != 0;
        _result.setUseHttps(_tmpUseHttps);
        final String _tmpIdentifyMessage;
        _tmpIdentifyMessage = _cursor.getString(_cursorIndexOfIdentifyMessage);
        _result.setIdentifyMessage(_tmpIdentifyMessage);
        final String _tmpIdentifyPassport;
        _tmpIdentifyPassport = _cursor.getString(_cursorIndexOfIdentifyPassport);
        _result.setIdentifyPassport(_tmpIdentifyPassport);
        final String _tmpPassport;
        _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
        _result.setPassport(_tmpPassport);
        final String _tmpCloudId;
        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
        final String _tmpDdns;
        _tmpDdns = _cursor.getString(_cursorIndexOfDdns);
        _result.setDdns(_tmpDdns);
        final String _tmpHostId;
        _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        _result.setHostId(_tmpHostId);
        final String _tmpPortHttp;
        _tmpPortHttp = _cursor.getString(_cursorIndexOfPortHttp);
        _result.setPortHttp(_tmpPortHttp);
        final String _tmpPortHttps;
        _tmpPortHttps = _cursor.getString(_cursorIndexOfPortHttps);
        _result.setPortHttps(_tmpPortHttps);
        final String _tmpMacArray;
        _tmpMacArray = _cursor.getString(_cursorIndexOfMacArray);
        _result.setMacArray(_tmpMacArray);
        final String _tmpIpArray;
        _tmpIpArray = _cursor.getString(_cursorIndexOfIpArray);
        _result.setIpArray(_tmpIpArray);
        final String _tmpWanIp;
        _tmpWanIp = _cursor.getString(_cursorIndexOfWanIp);
        _result.setWanIp(_tmpWanIp);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        _result.setServerName(_tmpServerName);
        final String _tmpIsAdministrators;
        _tmpIsAdministrators = _cursor.getString(_cursorIndexOfIsAdministrators);
        _result.setIsAdministrators(_tmpIsAdministrators);
        final String _tmpIsAdminGroup;
        _tmpIsAdminGroup = _cursor.getString(_cursorIndexOfIsAdminGroup);
        _result.setIsAdminGroup(_tmpIsAdminGroup);
        final String _tmpOsBit;
        _tmpOsBit = _cursor.getString(_cursorIndexOfOsBit);
        _result.setOsBit(_tmpOsBit);
        final String _tmpCanHotPlug;
        _tmpCanHotPlug = _cursor.getString(_cursorIndexOfCanHotPlug);
        _result.setCanHotPlug(_tmpCanHotPlug);
        final String _tmpCanSuspend;
        _tmpCanSuspend = _cursor.getString(_cursorIndexOfCanSuspend);
        _result.setCanSuspend(_tmpCanSuspend);
        final String _tmpHasLastState;
        _tmpHasLastState = _cursor.getString(_cursorIndexOfHasLastState);
        _result.setHasLastState(_tmpHasLastState);
        final String _tmpHasLcm;
        _tmpHasLcm = _cursor.getString(_cursorIndexOfHasLcm);
        _result.setHasLcm(_tmpHasLcm);
        final String _tmpHasMyArchive;
        _tmpHasMyArchive = _cursor.getString(_cursorIndexOfHasMyArchive);
        _result.setHasMyArchive(_tmpHasMyArchive);
        final String _tmpHasOtBackup;
        _tmpHasOtBackup = _cursor.getString(_cursorIndexOfHasOtBackup);
        _result.setHasOtBackup(_tmpHasOtBackup);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _result.setModel(_tmpModel);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        _result.setSerial(_tmpSerial);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final String _tmpLanPort;
        _tmpLanPort = _cursor.getString(_cursorIndexOfLanPort);
        _result.setLanPort(_tmpLanPort);
        final String _tmpSataPort;
        _tmpSataPort = _cursor.getString(_cursorIndexOfSataPort);
        _result.setSataPort(_tmpSataPort);
        final String _tmpSataBay;
        _tmpSataBay = _cursor.getString(_cursorIndexOfSataBay);
        _result.setSataBay(_tmpSataBay);
        final String _tmpIsFromLocal;
        _tmpIsFromLocal = _cursor.getString(_cursorIndexOfIsFromLocal);
        _result.setIsFromLocal(_tmpIsFromLocal);
        final String _tmpIsLocal;
        _tmpIsLocal = _cursor.getString(_cursorIndexOfIsLocal);
        _result.setIsLocal(_tmpIsLocal);
        final String _tmpChassis;
        _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
        _result.setChassis(_tmpChassis);
        final String _tmpWowUserName;
        _tmpWowUserName = _cursor.getString(_cursorIndexOfWowUserName);
        _result.setWowUserName(_tmpWowUserName);
        final String _tmpWowPwd;
        _tmpWowPwd = _cursor.getString(_cursorIndexOfWowPwd);
        _result.setWowPwd(_tmpWowPwd);
        final String _tmpWowDevices;
        _tmpWowDevices = _cursor.getString(_cursorIndexOfWowDevices);
        _result.setWowDevices(_tmpWowDevices);
        final String _tmpEnableWow;
        _tmpEnableWow = _cursor.getString(_cursorIndexOfEnableWow);
        _result.setEnableWow(_tmpEnableWow);
        final String _tmpModifyTime;
        _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        _result.setModifyTime(_tmpModifyTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row except the one keyed by hostId and account, oldest modifyTime first. That is
   * the reverse of getLoginInfoList's newest-first order. Returns an empty list, not null, when
   * nothing qualifies.
   */
  @Override
  public List<LoginInfoEntity> getLoginInfoListWithout(String hostId, String account) {
    // A row is kept when either key part differs. Example with hostId 'h1' and account 'a': row
    // (h1, a) is dropped, while (h1, b) and (h2, a) are kept. A comparison with NULL on either
    // side is unknown in SQL. So passing null for both arguments returns no rows, and a stored
    // NULL hostId is kept only if its account differs from the one passed.
    final String _sql = "SELECT * FROM table_loginInfo WHERE (hostId != ? OR account != ?) ORDER BY modifyTime";
    // Pooled query with two argument slots; hostId binds at 1 and account at 2 before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hostId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostId);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseHttps");
      final int _cursorIndexOfIdentifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyMessage");
      final int _cursorIndexOfIdentifyPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyPassport");
      final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDdns = CursorUtil.getColumnIndexOrThrow(_cursor, "ddns");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfPortHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttp");
      final int _cursorIndexOfPortHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttps");
      final int _cursorIndexOfMacArray = CursorUtil.getColumnIndexOrThrow(_cursor, "macArray");
      final int _cursorIndexOfIpArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ipArray");
      final int _cursorIndexOfWanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "wanIp");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfIsAdministrators = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrators");
      final int _cursorIndexOfIsAdminGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminGroup");
      final int _cursorIndexOfOsBit = CursorUtil.getColumnIndexOrThrow(_cursor, "osbit");
      final int _cursorIndexOfCanHotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "canHotPlug");
      final int _cursorIndexOfCanSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "canSuspend");
      final int _cursorIndexOfHasLastState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLastState");
      final int _cursorIndexOfHasLcm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLcm");
      final int _cursorIndexOfHasMyArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyArchive");
      final int _cursorIndexOfHasOtBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOtBackup");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfLanPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lanPort");
      final int _cursorIndexOfSataPort = CursorUtil.getColumnIndexOrThrow(_cursor, "sataPort");
      final int _cursorIndexOfSataBay = CursorUtil.getColumnIndexOrThrow(_cursor, "sataBay");
      final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
      final int _cursorIndexOfWowUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "wowUserName");
      final int _cursorIndexOfWowPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wowPwd");
      final int _cursorIndexOfWowDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "wowDevices");
      final int _cursorIndexOfEnableWow = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWow");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      // Presized to the number of rows that passed the filter; each row becomes a new entity added
      // in the cursor's order.
      final List<LoginInfoEntity> _result = new ArrayList<LoginInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginInfoEntity _item;
        _item = new LoginInfoEntity();
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _item.setHost(_tmpHost);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpPort;
        _tmpPort = _cursor.getString(_cursorIndexOfPort);
        _item.setPort(_tmpPort);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpUseHttps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseHttps);
        _tmpUseHttps = _tmp != 0;
        _item.setUseHttps(_tmpUseHttps);
        final String _tmpIdentifyMessage;
        _tmpIdentifyMessage = _cursor.getString(_cursorIndexOfIdentifyMessage);
        _item.setIdentifyMessage(_tmpIdentifyMessage);
        final String _tmpIdentifyPassport;
        _tmpIdentifyPassport = _cursor.getString(_cursorIndexOfIdentifyPassport);
        _item.setIdentifyPassport(_tmpIdentifyPassport);
        final String _tmpPassport;
        _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
        _item.setPassport(_tmpPassport);
        final String _tmpCloudId;
        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpDdns;
        _tmpDdns = _cursor.getString(_cursorIndexOfDdns);
        _item.setDdns(_tmpDdns);
        final String _tmpHostId;
        _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        _item.setHostId(_tmpHostId);
        final String _tmpPortHttp;
        _tmpPortHttp = _cursor.getString(_cursorIndexOfPortHttp);
        _item.setPortHttp(_tmpPortHttp);
        final String _tmpPortHttps;
        _tmpPortHttps = _cursor.getString(_cursorIndexOfPortHttps);
        _item.setPortHttps(_tmpPortHttps);
        final String _tmpMacArray;
        _tmpMacArray = _cursor.getString(_cursorIndexOfMacArray);
        _item.setMacArray(_tmpMacArray);
        final String _tmpIpArray;
        _tmpIpArray = _cursor.getString(_cursorIndexOfIpArray);
        _item.setIpArray(_tmpIpArray);
        final String _tmpWanIp;
        _tmpWanIp = _cursor.getString(_cursorIndexOfWanIp);
        _item.setWanIp(_tmpWanIp);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        _item.setServerName(_tmpServerName);
        final String _tmpIsAdministrators;
        _tmpIsAdministrators = _cursor.getString(_cursorIndexOfIsAdministrators);
        _item.setIsAdministrators(_tmpIsAdministrators);
        final String _tmpIsAdminGroup;
        _tmpIsAdminGroup = _cursor.getString(_cursorIndexOfIsAdminGroup);
        _item.setIsAdminGroup(_tmpIsAdminGroup);
        final String _tmpOsBit;
        _tmpOsBit = _cursor.getString(_cursorIndexOfOsBit);
        _item.setOsBit(_tmpOsBit);
        final String _tmpCanHotPlug;
        _tmpCanHotPlug = _cursor.getString(_cursorIndexOfCanHotPlug);
        _item.setCanHotPlug(_tmpCanHotPlug);
        final String _tmpCanSuspend;
        _tmpCanSuspend = _cursor.getString(_cursorIndexOfCanSuspend);
        _item.setCanSuspend(_tmpCanSuspend);
        final String _tmpHasLastState;
        _tmpHasLastState = _cursor.getString(_cursorIndexOfHasLastState);
        _item.setHasLastState(_tmpHasLastState);
        final String _tmpHasLcm;
        _tmpHasLcm = _cursor.getString(_cursorIndexOfHasLcm);
        _item.setHasLcm(_tmpHasLcm);
        final String _tmpHasMyArchive;
        _tmpHasMyArchive = _cursor.getString(_cursorIndexOfHasMyArchive);
        _item.setHasMyArchive(_tmpHasMyArchive);
        final String _tmpHasOtBackup;
        _tmpHasOtBackup = _cursor.getString(_cursorIndexOfHasOtBackup);
        _item.setHasOtBackup(_tmpHasOtBackup);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        _item.setSerial(_tmpSerial);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final String _tmpLanPort;
        _tmpLanPort = _cursor.getString(_cursorIndexOfLanPort);
        _item.setLanPort(_tmpLanPort);
        final String _tmpSataPort;
        _tmpSataPort = _cursor.getString(_cursorIndexOfSataPort);
        _item.setSataPort(_tmpSataPort);
        final String _tmpSataBay;
        _tmpSataBay = _cursor.getString(_cursorIndexOfSataBay);
        _item.setSataBay(_tmpSataBay);
        final String _tmpIsFromLocal;
        _tmpIsFromLocal = _cursor.getString(_cursorIndexOfIsFromLocal);
        _item.setIsFromLocal(_tmpIsFromLocal);
        final String _tmpIsLocal;
        _tmpIsLocal = _cursor.getString(_cursorIndexOfIsLocal);
        _item.setIsLocal(_tmpIsLocal);
        final String _tmpChassis;
        _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
        _item.setChassis(_tmpChassis);
        final String _tmpWowUserName;
        _tmpWowUserName = _cursor.getString(_cursorIndexOfWowUserName);
        _item.setWowUserName(_tmpWowUserName);
        final String _tmpWowPwd;
        _tmpWowPwd = _cursor.getString(_cursorIndexOfWowPwd);
        _item.setWowPwd(_tmpWowPwd);
        final String _tmpWowDevices;
        _tmpWowDevices = _cursor.getString(_cursorIndexOfWowDevices);
        _item.setWowDevices(_tmpWowDevices);
        final String _tmpEnableWow;
        _tmpEnableWow = _cursor.getString(_cursorIndexOfEnableWow);
        _item.setEnableWow(_tmpEnableWow);
        final String _tmpModifyTime;
        _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        _item.setModifyTime(_tmpModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row for this hostId and account. It returns null when none matches, or when either
   * argument is null, since `= NULL` is never true.
   */
  @Override
  public LoginInfoEntity getLoginInfo(String hostId, String account) {
    final String _sql = "SELECT * FROM table_loginInfo WHERE (hostId = ? AND account = ?)";
    // Two argument slots, filled in the order hostId then account to match the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hostId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostId);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseHttps");
      final int _cursorIndexOfIdentifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyMessage");
      final int _cursorIndexOfIdentifyPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyPassport");
      final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDdns = CursorUtil.getColumnIndexOrThrow(_cursor, "ddns");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfPortHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttp");
      final int _cursorIndexOfPortHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttps");
      final int _cursorIndexOfMacArray = CursorUtil.getColumnIndexOrThrow(_cursor, "macArray");
      final int _cursorIndexOfIpArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ipArray");
      final int _cursorIndexOfWanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "wanIp");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfIsAdministrators = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrators");
      final int _cursorIndexOfIsAdminGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminGroup");
      final int _cursorIndexOfOsBit = CursorUtil.getColumnIndexOrThrow(_cursor, "osbit");
      final int _cursorIndexOfCanHotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "canHotPlug");
      final int _cursorIndexOfCanSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "canSuspend");
      final int _cursorIndexOfHasLastState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLastState");
      final int _cursorIndexOfHasLcm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLcm");
      final int _cursorIndexOfHasMyArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyArchive");
      final int _cursorIndexOfHasOtBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOtBackup");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfLanPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lanPort");
      final int _cursorIndexOfSataPort = CursorUtil.getColumnIndexOrThrow(_cursor, "sataPort");
      final int _cursorIndexOfSataBay = CursorUtil.getColumnIndexOrThrow(_cursor, "sataBay");
      final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
      final int _cursorIndexOfWowUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "wowUserName");
      final int _cursorIndexOfWowPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wowPwd");
      final int _cursorIndexOfWowDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "wowDevices");
      final int _cursorIndexOfEnableWow = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWow");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final LoginInfoEntity _result;
      // If more than one row shares the key, only the first one the cursor yields is returned and
      // the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new LoginInfoEntity();
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _result.setHost(_tmpHost);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpPort;
        _tmpPort = _cursor.getString(_cursorIndexOfPort);
        _result.setPort(_tmpPort);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpUseHttps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseHttps);
        _tmpUseHttps = _tmp != 0;
        _result.setUseHttps(_tmpUseHttps);
        final String _tmpIdentifyMessage;
        _tmpIdentifyMessage = _cursor.getString(_cursorIndexOfIdentifyMessage);
        _result.setIdentifyMessage(_tmpIdentifyMessage);
        final String _tmpIdentifyPassport;
        _tmpIdentifyPassport = _cursor.getString(_cursorIndexOfIdentifyPassport);
        _result.setIdentifyPassport(_tmpIdentifyPassport);
        final String _tmpPassport;
        _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
        _result.setPassport(_tmpPassport);
        final String _tmpCloudId;
        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
        final String _tmpDdns;
        _tmpDdns = _cursor.getString(_cursorIndexOfDdns);
        _result.setDdns(_tmpDdns);
        final String _tmpHostId;
        _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        _result.setHostId(_tmpHostId);
        final String _tmpPortHttp;
        _tmpPortHttp = _cursor.getString(_cursorIndexOfPortHttp);
        _result.setPortHttp(_tmpPortHttp);
        final String _tmpPortHttps;
        _tmpPortHttps = _cursor.getString(_cursorIndexOfPortHttps);
        _result.setPortHttps(_tmpPortHttps);
        final String _tmpMacArray;
        _tmpMacArray = _cursor.getString(_cursorIndexOfMacArray);
        _result.setMacArray(_tmpMacArray);
        final String _tmpIpArray;
        _tmpIpArray = _cursor.getString(_cursorIndexOfIpArray);
        _result.setIpArray(_tmpIpArray);
        final String _tmpWanIp;
        _tmpWanIp = _cursor.getString(_cursorIndexOfWanIp);
        _result.setWanIp(_tmpWanIp);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        _result.setServerName(_tmpServerName);
        final String _tmpIsAdministrators;
        _tmpIsAdministrators = _cursor.getString(_cursorIndexOfIsAdministrators);
        _result.setIsAdministrators(_tmpIsAdministrators);
        final String _tmpIsAdminGroup;
        _tmpIsAdminGroup = _cursor.getString(_cursorIndexOfIsAdminGroup);
        _result.setIsAdminGroup(_tmpIsAdminGroup);
        final String _tmpOsBit;
        _tmpOsBit = _cursor.getString(_cursorIndexOfOsBit);
        _result.setOsBit(_tmpOsBit);
        final String _tmpCanHotPlug;
        _tmpCanHotPlug = _cursor.getString(_cursorIndexOfCanHotPlug);
        _result.setCanHotPlug(_tmpCanHotPlug);
        final String _tmpCanSuspend;
        _tmpCanSuspend = _cursor.getString(_cursorIndexOfCanSuspend);
        _result.setCanSuspend(_tmpCanSuspend);
        final String _tmpHasLastState;
        _tmpHasLastState = _cursor.getString(_cursorIndexOfHasLastState);
        _result.setHasLastState(_tmpHasLastState);
        final String _tmpHasLcm;
        _tmpHasLcm = _cursor.getString(_cursorIndexOfHasLcm);
        _result.setHasLcm(_tmpHasLcm);
        final String _tmpHasMyArchive;
        _tmpHasMyArchive = _cursor.getString(_cursorIndexOfHasMyArchive);
        _result.setHasMyArchive(_tmpHasMyArchive);
        final String _tmpHasOtBackup;
        _tmpHasOtBackup = _cursor.getString(_cursorIndexOfHasOtBackup);
        _result.setHasOtBackup(_tmpHasOtBackup);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _result.setModel(_tmpModel);
        final String _tmpSerial;
        _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        _result.setSerial(_tmpSerial);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final String _tmpLanPort;
        _tmpLanPort = _cursor.getString(_cursorIndexOfLanPort);
        _result.setLanPort(_tmpLanPort);
        final String _tmpSataPort;
        _tmpSataPort = _cursor.getString(_cursorIndexOfSataPort);
        _result.setSataPort(_tmpSataPort);
        final String _tmpSataBay;
        _tmpSataBay = _cursor.getString(_cursorIndexOfSataBay);
        _result.setSataBay(_tmpSataBay);
        final String _tmpIsFromLocal;
        _tmpIsFromLocal = _cursor.getString(_cursorIndexOfIsFromLocal);
        _result.setIsFromLocal(_tmpIsFromLocal);
        final String _tmpIsLocal;
        _tmpIsLocal = _cursor.getString(_cursorIndexOfIsLocal);
        _result.setIsLocal(_tmpIsLocal);
        final String _tmpChassis;
        _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
        _result.setChassis(_tmpChassis);
        final String _tmpWowUserName;
        _tmpWowUserName = _cursor.getString(_cursorIndexOfWowUserName);
        _result.setWowUserName(_tmpWowUserName);
        final String _tmpWowPwd;
        _tmpWowPwd = _cursor.getString(_cursorIndexOfWowPwd);
        _result.setWowPwd(_tmpWowPwd);
        final String _tmpWowDevices;
        _tmpWowDevices = _cursor.getString(_cursorIndexOfWowDevices);
        _result.setWowDevices(_tmpWowDevices);
        final String _tmpEnableWow;
        _tmpEnableWow = _cursor.getString(_cursorIndexOfEnableWow);
        _result.setEnableWow(_tmpEnableWow);
        final String _tmpModifyTime;
        _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        _result.setModifyTime(_tmpModifyTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows with this hostId and account, so 0 means the record is absent. The result is a
   * count, not a flag: it exceeds 1 only if rows share the key.
   */
  @Override
  public int checkLoginInfoExist(String hostId, String account) {
    // Count(hostId) skips NULL hostId values, but the WHERE clause already excludes those rows, so
    // it equals the number of matching rows.
    final String _sql = "SELECT Count(hostId) FROM table_loginInfo WHERE (hostId = ? AND account = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hostId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostId);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row even when nothing matches, holding 0 in column 0. The
      // else branch returns 0 for a cursor that has no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query on both paths, including when getInt
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
