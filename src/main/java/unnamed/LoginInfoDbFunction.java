/*
 * Works as one single-argument function that does one of many small jobs, chosen by the integer
 * `type` fixed when it is built; `apply3` switches on that value. Three branches read saved login
 * records from a database: `table_nas_login_info` as a newest-first list or as its single newest
 * row, and `table_loginInfo` as a newest-first list. The rest build descriptor elements, make
 * layout objects from two-element lists, format text (ranges, map entries, binary strings, an "
 * RPM" suffix) or check and clean input text. No state is shared between calls beyond `type`.
 * Checked exceptions from the database reads reach the caller unwrapped through `rethrow`.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;

/**
 * The only instance state is the final `type`, so one instance gives the same kind of result on
 * every call and can be reused freely; `apply3` is its single entry point.
 */
public final class LoginInfoDbFunction implements SingleArgFunction {
   /**
    * Chooses the branch of `apply3`: values 0 to 28 each have their own case, and any other value,
    * negatives included, falls to the default file-name cleaner.
    */
   public final int type;

   /**
    * The general constructor; the caller's value is stored as is, with no range check, so an
    * unknown value quietly selects the default branch.
    */
   public LoginInfoDbFunction(int type) {
      this.type = type;
   }

   /**
    * Ignores both arguments and always fixes `type` at 5, so `apply3` on such an instance always
    * takes case 5 whatever is passed in.
    */
   public LoginInfoDbFunction(int type, ConstructorMarker marker) {
      this.type = 5;
   }

   /**
    * The tag argument is not read; `type` is fixed at 16, so every call goes through case 16.
    */
   public LoginInfoDbFunction(ConstructorTag tag) {
      this.type = 16;
   }

   /**
    * Reads every row of `table_nas_login_info` into a new `ArrayList` of `NasLoginInfoEntity`. An
    * empty table gives an empty list, never null. Called only from case 24 of `apply3`, which
    * passes the connection as the untyped argument; a non-connection argument fails at the cast.
    */
   private final Object loadNasLoginInfos(Object arg) throws Exception {
      DatabaseConnection _connection = (DatabaseConnection) arg;
      qe2.e(_connection, "_connection");
      // `ORDER BY modifyTime DESC` puts the most recently changed record first, so callers can
      // treat index 0 as the newest entry.
      DatabaseStatement _stmt = _connection.prepareStatement("SELECT * FROM table_nas_login_info ORDER BY modifyTime DESC");
      ArrayList<NasLoginInfoEntity> _result;
      try {
         // Each column index is looked up once by name, before any row is stepped, and then reused
         // for every row. Because lookup is by name, the order of columns in the table does not
         // matter, but renaming a column here or in the schema must be done on both sides.
         int hostIdColumn = gs6.d(_stmt, "hostId");
         int accountColumn = gs6.d(_stmt, "account");
         int ipv6LocalColumn = gs6.d(_stmt, "ipv6Local");
         int ipv6GlobalColumn = gs6.d(_stmt, "ipv6Global");
         int hostColumn = gs6.d(_stmt, "host");
         int passwordColumn = gs6.d(_stmt, "password");
         int portColumn = gs6.d(_stmt, "port");
         int descriptionColumn = gs6.d(_stmt, "description");
         int useHttpsColumn = gs6.d(_stmt, "isUseHttps");
         int identifyMessageColumn = gs6.d(_stmt, "identifyMessage");
         int identifyPassportColumn = gs6.d(_stmt, "identifyPassport");
         int passportColumn = gs6.d(_stmt, "passport");
         int cloudIdColumn = gs6.d(_stmt, "cloudId");
         int ddnsColumn = gs6.d(_stmt, "ddns");
         int portHttpColumn = gs6.d(_stmt, "portHttp");
         int portHttpsColumn = gs6.d(_stmt, "portHttps");
         int macArrayColumn = gs6.d(_stmt, "macArray");
         int ipArrayColumn = gs6.d(_stmt, "ipArray");
         int wanIpColumn = gs6.d(_stmt, "wanIp");
         int serverNameColumn = gs6.d(_stmt, "serverName");
         int serialColumn = gs6.d(_stmt, "serial");
         int wowUserNameColumn = gs6.d(_stmt, "wowUserName");
         int wowPwdColumn = gs6.d(_stmt, "wowPwd");
         int wowDevicesColumn = gs6.d(_stmt, "wowDevices");
         int enableWowColumn = gs6.d(_stmt, "enableWow");
         int enableWolColumn = gs6.d(_stmt, "enableWol");
         int modifyTimeColumn = gs6.d(_stmt, "modifyTime");
         int qrSerialColumn = gs6.d(_stmt, "qrSerial");
         // The list is created inside the `try` so that a failed index lookup leaves `_result`
         // unassigned and the exception propagates instead of returning a partial value.
         _result = new ArrayList<>();
         while (_stmt.step()) {
            // Each row starts from a fresh entity made with placeholder constructor arguments.
            // Every column listed above then overwrites its field, so a field not set here keeps
            // whatever the constructor gave it.
            NasLoginInfoEntity _item = new NasLoginInfoEntity(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 536870911, null);
            // `hostId` and `account` are read without an `isNull` check, unlike the optional
            // columns below; they are passed straight from `getColumnText`.
            _item.setHostId(_stmt.getColumnText(hostIdColumn));
            _item.setAccount(_stmt.getColumnText(accountColumn));
            // The `isNull` test turns an SQL NULL into a Java null explicitly, rather than relying
            // on what `getColumnText` would return for such a cell.
            _item.setIpv6LocalArray(_stmt.isNull(ipv6LocalColumn) ? null : _stmt.getColumnText(ipv6LocalColumn));
            _item.setIpv6GlobalArray(_stmt.isNull(ipv6GlobalColumn) ? null : _stmt.getColumnText(ipv6GlobalColumn));
            _item.setHost(_stmt.isNull(hostColumn) ? null : _stmt.getColumnText(hostColumn));
            _item.setPassword(_stmt.isNull(passwordColumn) ? null : _stmt.getColumnText(passwordColumn));
            _item.setPort(_stmt.isNull(portColumn) ? null : _stmt.getColumnText(portColumn));
            _item.setDescription(_stmt.isNull(descriptionColumn) ? null : _stmt.getColumnText(descriptionColumn));
            // `isUseHttps` is stored as an integer and read as a long, then narrowed to int. Any
            // nonzero value means true: 1 gives true, 0 gives false.
            _item.setUseHttps((int) _stmt.getLong(useHttpsColumn) != 0);
            _item.setIdentifyMessage(_stmt.isNull(identifyMessageColumn) ? null : _stmt.getColumnText(identifyMessageColumn));
            _item.setIdentifyPassport(_stmt.isNull(identifyPassportColumn) ? null : _stmt.getColumnText(identifyPassportColumn));
            _item.setPassport(_stmt.isNull(passportColumn) ? null : _stmt.getColumnText(passportColumn));
            _item.setCloudId(_stmt.isNull(cloudIdColumn) ? null : _stmt.getColumnText(cloudIdColumn));
            _item.setDdns(_stmt.isNull(ddnsColumn) ? null : _stmt.getColumnText(ddnsColumn));
            _item.setPortHttp(_stmt.isNull(portHttpColumn) ? null : _stmt.getColumnText(portHttpColumn));
            _item.setPortHttps(_stmt.isNull(portHttpsColumn) ? null : _stmt.getColumnText(portHttpsColumn));
            _item.setMacArray(_stmt.isNull(macArrayColumn) ? null : _stmt.getColumnText(macArrayColumn));
            _item.setIpArray(_stmt.isNull(ipArrayColumn) ? null : _stmt.getColumnText(ipArrayColumn));
            _item.setWanIp(_stmt.isNull(wanIpColumn) ? null : _stmt.getColumnText(wanIpColumn));
            _item.setServerName(_stmt.isNull(serverNameColumn) ? null : _stmt.getColumnText(serverNameColumn));
            _item.setSerial(_stmt.isNull(serialColumn) ? null : _stmt.getColumnText(serialColumn));
            _item.setWowUserName(_stmt.isNull(wowUserNameColumn) ? null : _stmt.getColumnText(wowUserNameColumn));
            _item.setWowPwd(_stmt.isNull(wowPwdColumn) ? null : _stmt.getColumnText(wowPwdColumn));
            _item.setWowDevices(_stmt.isNull(wowDevicesColumn) ? null : _stmt.getColumnText(wowDevicesColumn));
            _item.setEnableWow(_stmt.isNull(enableWowColumn) ? null : _stmt.getColumnText(enableWowColumn));
            // `enableWol` is read without an `isNull` check, while the neighbouring `enableWow` is
            // null-guarded; `qrSerial` below is read the same unguarded way.
            _item.setEnableWol(_stmt.getColumnText(enableWolColumn));
            _item.setModifyTime(_stmt.isNull(modifyTimeColumn) ? null : _stmt.getColumnText(modifyTimeColumn));
            _item.setQrSerial(_stmt.getColumnText(qrSerialColumn));
            _result.add(_item);
         }
      } finally {
         // Closing in `finally` releases the statement on both the normal path and when a read
         // throws. The list is fully built before the close, so nothing returned depends on the
         // open statement.
         _stmt.close();
      }

      return _result;
   }

   /**
    * Same mapping as `loadNasLoginInfos`, but `LIMIT 1` restricts the query to the row with the
    * greatest `modifyTime`. It returns that one entity, or null when the table is empty. Reached
    * through case 25 of `apply3`.
    */
   private final Object loadLatestNasLoginInfo(Object arg) throws Exception {
      DatabaseConnection _connection = (DatabaseConnection) arg;
      qe2.e(_connection, "_connection");
      DatabaseStatement _stmt = _connection.prepareStatement("SELECT * FROM table_nas_login_info ORDER BY modifyTime DESC LIMIT 1");
      NasLoginInfoEntity _result;
      try {
         int hostIdColumn = gs6.d(_stmt, "hostId");
         int accountColumn = gs6.d(_stmt, "account");
         int ipv6LocalColumn = gs6.d(_stmt, "ipv6Local");
         int ipv6GlobalColumn = gs6.d(_stmt, "ipv6Global");
         int hostColumn = gs6.d(_stmt, "host");
         int passwordColumn = gs6.d(_stmt, "password");
         int portColumn = gs6.d(_stmt, "port");
         int descriptionColumn = gs6.d(_stmt, "description");
         int useHttpsColumn = gs6.d(_stmt, "isUseHttps");
         int identifyMessageColumn = gs6.d(_stmt, "identifyMessage");
         int identifyPassportColumn = gs6.d(_stmt, "identifyPassport");
         int passportColumn = gs6.d(_stmt, "passport");
         int cloudIdColumn = gs6.d(_stmt, "cloudId");
         int ddnsColumn = gs6.d(_stmt, "ddns");
         int portHttpColumn = gs6.d(_stmt, "portHttp");
         int portHttpsColumn = gs6.d(_stmt, "portHttps");
         int macArrayColumn = gs6.d(_stmt, "macArray");
         int ipArrayColumn = gs6.d(_stmt, "ipArray");
         int wanIpColumn = gs6.d(_stmt, "wanIp");
         int serverNameColumn = gs6.d(_stmt, "serverName");
         int serialColumn = gs6.d(_stmt, "serial");
         int wowUserNameColumn = gs6.d(_stmt, "wowUserName");
         int wowPwdColumn = gs6.d(_stmt, "wowPwd");
         int wowDevicesColumn = gs6.d(_stmt, "wowDevices");
         int enableWowColumn = gs6.d(_stmt, "enableWow");
         int enableWolColumn = gs6.d(_stmt, "enableWol");
         int modifyTimeColumn = gs6.d(_stmt, "modifyTime");
         int qrSerialColumn = gs6.d(_stmt, "qrSerial");
         // The statement is stepped only once; a true result means the newest row is present and
         // is mapped field by field exactly as in the list loader.
         if (_stmt.step()) {
            _result = new NasLoginInfoEntity(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 536870911, null);
            _result.setHostId(_stmt.getColumnText(hostIdColumn));
            _result.setAccount(_stmt.getColumnText(accountColumn));
            _result.setIpv6LocalArray(_stmt.isNull(ipv6LocalColumn) ? null : _stmt.getColumnText(ipv6LocalColumn));
            _result.setIpv6GlobalArray(_stmt.isNull(ipv6GlobalColumn) ? null : _stmt.getColumnText(ipv6GlobalColumn));
            _result.setHost(_stmt.isNull(hostColumn) ? null : _stmt.getColumnText(hostColumn));
            _result.setPassword(_stmt.isNull(passwordColumn) ? null : _stmt.getColumnText(passwordColumn));
            _result.setPort(_stmt.isNull(portColumn) ? null : _stmt.getColumnText(portColumn));
            _result.setDescription(_stmt.isNull(descriptionColumn) ? null : _stmt.getColumnText(descriptionColumn));
            _result.setUseHttps((int) _stmt.getLong(useHttpsColumn) != 0);
            _result.setIdentifyMessage(_stmt.isNull(identifyMessageColumn) ? null : _stmt.getColumnText(identifyMessageColumn));
            _result.setIdentifyPassport(_stmt.isNull(identifyPassportColumn) ? null : _stmt.getColumnText(identifyPassportColumn));
            _result.setPassport(_stmt.isNull(passportColumn) ? null : _stmt.getColumnText(passportColumn));
            _result.setCloudId(_stmt.isNull(cloudIdColumn) ? null : _stmt.getColumnText(cloudIdColumn));
            _result.setDdns(_stmt.isNull(ddnsColumn) ? null : _stmt.getColumnText(ddnsColumn));
            _result.setPortHttp(_stmt.isNull(portHttpColumn) ? null : _stmt.getColumnText(portHttpColumn));
            _result.setPortHttps(_stmt.isNull(portHttpsColumn) ? null : _stmt.getColumnText(portHttpsColumn));
            _result.setMacArray(_stmt.isNull(macArrayColumn) ? null : _stmt.getColumnText(macArrayColumn));
            _result.setIpArray(_stmt.isNull(ipArrayColumn) ? null : _stmt.getColumnText(ipArrayColumn));
            _result.setWanIp(_stmt.isNull(wanIpColumn) ? null : _stmt.getColumnText(wanIpColumn));
            _result.setServerName(_stmt.isNull(serverNameColumn) ? null : _stmt.getColumnText(serverNameColumn));
            _result.setSerial(_stmt.isNull(serialColumn) ? null : _stmt.getColumnText(serialColumn));
            _result.setWowUserName(_stmt.isNull(wowUserNameColumn) ? null : _stmt.getColumnText(wowUserNameColumn));
            _result.setWowPwd(_stmt.isNull(wowPwdColumn) ? null : _stmt.getColumnText(wowPwdColumn));
            _result.setWowDevices(_stmt.isNull(wowDevicesColumn) ? null : _stmt.getColumnText(wowDevicesColumn));
            _result.setEnableWow(_stmt.isNull(enableWowColumn) ? null : _stmt.getColumnText(enableWowColumn));
            _result.setEnableWol(_stmt.getColumnText(enableWolColumn));
            _result.setModifyTime(_stmt.isNull(modifyTimeColumn) ? null : _stmt.getColumnText(modifyTimeColumn));
            _result.setQrSerial(_stmt.getColumnText(qrSerialColumn));
         } else {
            // An empty table yields null, not an empty entity, so callers must null-check the
            // result.
            _result = null;
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   /**
    * Dispatches on `type` and casts `arg` to the type each case expects. A wrong argument type or
    * a too-short list throws at the cast or `get`, and the surrounding catch rethrows it
    * unchanged. Cases that only produce a side effect return the shared `dp5.a` value.
    */
   @Override
   public final Object apply3(Object arg) {
      try {
         // Each case either returns directly or throws, so no branch falls through into the next
         // one.
         switch (this.type) {
            case 0: {
               // Adds five named elements to the descriptor being built, in a fixed order:
               // `JsonPrimitive`, `JsonNull`, `JsonLiteral`, `JsonObject`, `JsonArray`. Each
               // element is wrapped in a `DelegatingSource`.
               DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) arg;
               qe2.e(buildSerialDescriptor, "$this$buildSerialDescriptor");
               DescriptorBuilder.addElement(buildSerialDescriptor, "JsonPrimitive", (new DelegatingSource(new ElementBuilder(29))));
               DescriptorBuilder.addElement(buildSerialDescriptor, "JsonNull", (new DelegatingSource(new ElementInitializer(0))));
               DescriptorBuilder.addElement(buildSerialDescriptor, "JsonLiteral", (new DelegatingSource(new ElementInitializer(1))));
               DescriptorBuilder.addElement(buildSerialDescriptor, "JsonObject", (new DelegatingSource(new ElementInitializer(2))));
               DescriptorBuilder.addElement(buildSerialDescriptor, "JsonArray", (new DelegatingSource(new ElementInitializer(3))));
               return dp5.a;
            }
            case 1: {
               // Expects a list of at least two `Number` values; items 0 and 1 become the two int
               // arguments, so a list such as [3, 40] passes 3 and 40. Items past index 1 are
               // ignored.
               List list = (List) arg;
               return new androidx.compose.foundation.lazy.grid.a(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 2:
               ((Integer) arg).intValue();
               // `arg` is unboxed before the empty list is returned, so a non-Integer argument
               // throws `ClassCastException` instead of yielding the empty list.
               return EmptyList.c;
            case 3:
               return -1;
            case 4: {
               List list = (List) arg;
               return new androidx.compose.foundation.lazy.b(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 5:
               return dp5.a;
            case 6: {
               List list = (List) arg;
               // Same two-item list shape as cases 1 and 4, but here both items must be `int[]`
               // arrays.
               return new androidx.compose.foundation.lazy.staggeredgrid.a((int[]) list.get(0), (int[]) list.get(1));
            }
            case 7:
               return dp5.a;
            case 8:
               return dp5.a;
            case 9: {
               SemanticsReceiver semantics = (SemanticsReceiver) arg;
               qe2.e(semantics, "$this$semantics");
               androidx.compose.ui.semantics.f.c(semantics, 0);
               return dp5.a;
            }
            case 10: {
               PushConditionsHelper helper = (PushConditionsHelper) arg;
               qe2.e(helper, "it");
               // Returns `cloneFactory` only when it is itself a `PushConditionsHelper`; any other
               // factory type, or null, gives null.
               ListFactory factory = helper.cloneFactory;
               return factory instanceof PushConditionsHelper ? (PushConditionsHelper) factory : null;
            }
            case 11: {
               PushConditionsHelper helper = (PushConditionsHelper) arg;
               qe2.e(helper, "it");
               // Joins key and value with '=', so key "a" and value "1" give "a=1"; a null key or
               // value appears as "null" through string concatenation.
               return helper.key + "=" + helper.value;
            }
            case 12: {
               SemanticsReceiver semantics = (SemanticsReceiver) arg;
               float size = Dimens.DEFAULT;
               return dp5.a;
            }
            case 13: {
               DatabaseConnection _connection = (DatabaseConnection) arg;
               qe2.e(_connection, "_connection");
               // Maps every row of `table_loginInfo`, newest `modifyTime` first, into
               // `LoginInfoEntity` objects using the same index-then-step pattern as the NAS
               // loaders. It uses the no-argument constructor, and `account` and `hostId` are read
               // without `isNull` checks. An empty table gives an empty list.
               DatabaseStatement _stmt = _connection.prepareStatement("SELECT * FROM table_loginInfo ORDER BY modifyTime DESC");
               ArrayList<LoginInfoEntity> _result;
               try {
                  int hostColumn = gs6.d(_stmt, "host");
                  int accountColumn = gs6.d(_stmt, "account");
                  int passwordColumn = gs6.d(_stmt, "password");
                  int portColumn = gs6.d(_stmt, "port");
                  int descriptionColumn = gs6.d(_stmt, "description");
                  int useHttpsColumn = gs6.d(_stmt, "isUseHttps");
                  int identifyMessageColumn = gs6.d(_stmt, "identifyMessage");
                  int identifyPassportColumn = gs6.d(_stmt, "identifyPassport");
                  int passportColumn = gs6.d(_stmt, "passport");
                  int cloudIdColumn = gs6.d(_stmt, "cloudId");
                  int ddnsColumn = gs6.d(_stmt, "ddns");
                  int hostIdColumn = gs6.d(_stmt, "hostId");
                  int portHttpColumn = gs6.d(_stmt, "portHttp");
                  int portHttpsColumn = gs6.d(_stmt, "portHttps");
                  int macArrayColumn = gs6.d(_stmt, "macArray");
                  int ipArrayColumn = gs6.d(_stmt, "ipArray");
                  int wanIpColumn = gs6.d(_stmt, "wanIp");
                  int serverNameColumn = gs6.d(_stmt, "serverName");
                  // These capability and role columns (`isAdministrators` through `isLocal`) are
                  // read as nullable text, not as integers like `isUseHttps`, so callers receive
                  // the stored string.
                  int administratorsColumn = gs6.d(_stmt, "isAdministrators");
                  int adminGroupColumn = gs6.d(_stmt, "isAdminGroup");
                  int osBitColumn = gs6.d(_stmt, "osbit");
                  int canHotPlugColumn = gs6.d(_stmt, "canHotPlug");
                  int canSuspendColumn = gs6.d(_stmt, "canSuspend");
                  int hasLastStateColumn = gs6.d(_stmt, "hasLastState");
                  int hasLcmColumn = gs6.d(_stmt, "hasLcm");
                  int hasMyArchiveColumn = gs6.d(_stmt, "hasMyArchive");
                  int hasOtBackupColumn = gs6.d(_stmt, "hasOtBackup");
                  int modelColumn = gs6.d(_stmt, "model");
                  int serialColumn = gs6.d(_stmt, "serial");
                  int versionColumn = gs6.d(_stmt, "version");
                  int platformColumn = gs6.d(_stmt, "platform");
                  int lanPortColumn = gs6.d(_stmt, "lanPort");
                  int sataPortColumn = gs6.d(_stmt, "sataPort");
                  int sataBayColumn = gs6.d(_stmt, "sataBay");
                  int fromLocalColumn = gs6.d(_stmt, "isFromLocal");
                  int localColumn = gs6.d(_stmt, "isLocal");
                  int chassisColumn = gs6.d(_stmt, "chassis");
                  int wowUserNameColumn = gs6.d(_stmt, "wowUserName");
                  int wowPwdColumn = gs6.d(_stmt, "wowPwd");
                  int wowDevicesColumn = gs6.d(_stmt, "wowDevices");
                  int enableWowColumn = gs6.d(_stmt, "enableWow");
                  int modifyTimeColumn = gs6.d(_stmt, "modifyTime");
                  _result = new ArrayList<>();
                  while (_stmt.step()) {
                     LoginInfoEntity _item = new LoginInfoEntity();
                     _item.setHost(_stmt.isNull(hostColumn) ? null : _stmt.getColumnText(hostColumn));
                     _item.setAccount(_stmt.getColumnText(accountColumn));
                     _item.setPassword(_stmt.isNull(passwordColumn) ? null : _stmt.getColumnText(passwordColumn));
                     _item.setPort(_stmt.isNull(portColumn) ? null : _stmt.getColumnText(portColumn));
                     _item.setDescription(_stmt.isNull(descriptionColumn) ? null : _stmt.getColumnText(descriptionColumn));
                     // Same nonzero-means-true conversion as in the NAS loaders.
                     _item.setUseHttps((int) _stmt.getLong(useHttpsColumn) != 0);
                     _item.setIdentifyMessage(_stmt.isNull(identifyMessageColumn) ? null : _stmt.getColumnText(identifyMessageColumn));
                     _item.setIdentifyPassport(_stmt.isNull(identifyPassportColumn) ? null : _stmt.getColumnText(identifyPassportColumn));
                     _item.setPassport(_stmt.isNull(passportColumn) ? null : _stmt.getColumnText(passportColumn));
                     _item.setCloudId(_stmt.isNull(cloudIdColumn) ? null : _stmt.getColumnText(cloudIdColumn));
                     _item.setDdns(_stmt.isNull(ddnsColumn) ? null : _stmt.getColumnText(ddnsColumn));
                     _item.setHostId(_stmt.getColumnText(hostIdColumn));
                     _item.setPortHttp(_stmt.isNull(portHttpColumn) ? null : _stmt.getColumnText(portHttpColumn));
                     _item.setPortHttps(_stmt.isNull(portHttpsColumn) ? null : _stmt.getColumnText(portHttpsColumn));
                     _item.setMacArray(_stmt.isNull(macArrayColumn) ? null : _stmt.getColumnText(macArrayColumn));
                     _item.setIpArray(_stmt.isNull(ipArrayColumn) ? null : _stmt.getColumnText(ipArrayColumn));
                     _item.setWanIp(_stmt.isNull(wanIpColumn) ? null : _stmt.getColumnText(wanIpColumn));
                     _item.setServerName(_stmt.isNull(serverNameColumn) ? null : _stmt.getColumnText(serverNameColumn));
                     _item.setIsAdministrators(_stmt.isNull(administratorsColumn) ? null : _stmt.getColumnText(administratorsColumn));
                     _item.setIsAdminGroup(_stmt.isNull(adminGroupColumn) ? null : _stmt.getColumnText(adminGroupColumn));
                     _item.setOsBit(_stmt.isNull(osBitColumn) ? null : _stmt.getColumnText(osBitColumn));
                     _item.setCanHotPlug(_stmt.isNull(canHotPlugColumn) ? null : _stmt.getColumnText(canHotPlugColumn));
                     _item.setCanSuspend(_stmt.isNull(canSuspendColumn) ? null : _stmt.getColumnText(canSuspendColumn));
                     _item.setHasLastState(_stmt.isNull(hasLastStateColumn) ? null : _stmt.getColumnText(hasLastStateColumn));
                     _item.setHasLcm(_stmt.isNull(hasLcmColumn) ? null : _stmt.getColumnText(hasLcmColumn));
                     _item.setHasMyArchive(_stmt.isNull(hasMyArchiveColumn) ? null : _stmt.getColumnText(hasMyArchiveColumn));
                     _item.setHasOtBackup(_stmt.isNull(hasOtBackupColumn) ? null : _stmt.getColumnText(hasOtBackupColumn));
                     _item.setModel(_stmt.isNull(modelColumn) ? null : _stmt.getColumnText(modelColumn));
                     _item.setSerial(_stmt.isNull(serialColumn) ? null : _stmt.getColumnText(serialColumn));
                     _item.setVersion(_stmt.isNull(versionColumn) ? null : _stmt.getColumnText(versionColumn));
                     _item.setPlatform(_stmt.isNull(platformColumn) ? null : _stmt.getColumnText(platformColumn));
                     _item.setLanPort(_stmt.isNull(lanPortColumn) ? null : _stmt.getColumnText(lanPortColumn));
                     _item.setSataPort(_stmt.isNull(sataPortColumn) ? null : _stmt.getColumnText(sataPortColumn));
                     _item.setSataBay(_stmt.isNull(sataBayColumn) ? null : _stmt.getColumnText(sataBayColumn));
                     _item.setIsFromLocal(_stmt.isNull(fromLocalColumn) ? null : _stmt.getColumnText(fromLocalColumn));
                     _item.setIsLocal(_stmt.isNull(localColumn) ? null : _stmt.getColumnText(localColumn));
                     _item.setChassis(_stmt.isNull(chassisColumn) ? null : _stmt.getColumnText(chassisColumn));
                     _item.setWowUserName(_stmt.isNull(wowUserNameColumn) ? null : _stmt.getColumnText(wowUserNameColumn));
                     _item.setWowPwd(_stmt.isNull(wowPwdColumn) ? null : _stmt.getColumnText(wowPwdColumn));
                     _item.setWowDevices(_stmt.isNull(wowDevicesColumn) ? null : _stmt.getColumnText(wowDevicesColumn));
                     _item.setEnableWow(_stmt.isNull(enableWowColumn) ? null : _stmt.getColumnText(enableWowColumn));
                     _item.setModifyTime(_stmt.isNull(modifyTimeColumn) ? null : _stmt.getColumnText(modifyTimeColumn));
                     _result.add(_item);
                  }
               } finally {
                  // Closed in `finally` so the statement is released even when mapping a row
                  // throws.
                  _stmt.close();
               }

               return _result;
            }
            case 14:
               qe2.e((ApiResult) arg, "it");
               return dp5.a;
            case 15:
               qe2.e((ApiResult) arg, "it");
               return dp5.a;
            case 16: {
               long value = ((BoxedLong) arg).value;
               throw null;
            }
            case 17: {
               SheetValue sheetValue = (SheetValue) arg;
               float offset = androidx.compose.material3.j.a;
               return Boolean.TRUE;
            }
            case 18:
               androidx.compose.ui.semantics.f.e((SemanticsReceiver) arg);
               return dp5.a;
            case 19: {
               SemanticsReceiver semantics = (SemanticsReceiver) arg;
               PropertyRef[] properties = androidx.compose.ui.semantics.f.a_2;
               semantics.set(androidx.compose.ui.semantics.d.x, dp5.a);
               return dp5.a;
            }
            case 20:
               ((Long) arg).longValue();
               return dp5.a;
            case 21: {
               // The builder starts with "[" and gets the start and ", " here; the end value and
               // the closing ')' are handed to `appendIntChar`. For start 2 and end 5, that call
               // receives "[2, " together with 5 and ')'.
               Range2 range = (Range2) arg;
               StringBuilder builder = new StringBuilder("[");
               return ProcessUtils.appendIntChar(builder.append(range.start).append(", "), range.end, ')');
            }
            case 22: {
               Map.Entry entry = (Map.Entry) arg;
               qe2.e(entry, "entry");
               Object value = entry.getValue();
               String valueText;
               // Byte arrays need their own path because `String.valueOf` on an array prints a
               // type-and-hash string, not its contents.
               if (value instanceof byte[]) {
                  // byte arrays are printed element by element as "[1, 2, 3]"
                  byte[] bytes = (byte[]) value;
                  StringBuilder builder = new StringBuilder();
                  builder.append("[");
                  int count = 0;
                  for (byte element : bytes) {
                     // The pre-incremented counter puts ", " before every element except the
                     // first. An empty array never enters the loop and prints "[]".
                     if (++count > 1) {
                        builder.append(", ");
                     }
                     builder.append(String.valueOf(element));
                  }
                  builder.append("]");
                  valueText = builder.toString();
               } else {
                  valueText = String.valueOf(entry.getValue());
               }
               // The key must be a `NamedKey` or the cast throws. Each line is indented by two
               // spaces, so key name "id" with value 5 gives "  id = 5".
               return "  " + ((NamedKey) entry.getKey()).name + " = " + valueText;
            }
            case 23: {
               String text = (String) arg;
               qe2.e(text, "it");
               // Appends the unit with a leading space: "1200" becomes "1200 RPM".
               return text.concat(" RPM");
            }
            case 24:
               // Cases 24 and 25 hand the connection argument to the private loaders, whose
               // checked exceptions are caught by the enclosing try.
               return loadNasLoginInfos(arg);
            case 25:
               return loadLatestNasLoginInfo(arg);
            case 26: {
               int intValue = (Integer) arg;
               CharExt.checkRadix(2);
               // Radix 2 gives the plain binary digits with no leading zeros, so 5 becomes "101",
               // which is then passed to `padStart` with length 8. A negative value keeps a minus
               // sign, so -5 gives "-101", not a two's-complement bit pattern.
               String binary = Integer.toString(intValue, 2);
               qe2.d(binary, "toString(...)");
               return StringExt.padStart(8, binary);
            }
            case 27: {
               hu1 callback = ((ResultHolder3) arg).value;
               // A holder with a null value skips the call and still returns the same `dp5.a`
               // result.
               if (callback != null) {
                  callback.b();
               }

               return dp5.a;
            }
            case 28: {
               String text = (String) arg;
               qe2.e(text, "inputText");
               // The `length() > 0` test runs first, so "" returns false without calling
               // `StringExt.trim`. Otherwise the result depends on the trimmed text being
               // non-empty.
               return text.length() > 0 && StringExt.trim(text).toString().length() > 0;
            }
            default: {
               String text = (String) arg;
               qe2.e(text, "inputText");
               // strips characters that are not allowed in file names
               String cleaned = Pattern.compile("[\\\\|/:*?<>\"\n\t+=`]").matcher(text).replaceAll("");
               qe2.d(cleaned, "replaceAll(...)");
               return cleaned;
            }
         }
      } catch (Throwable throwable) {
         // The catch covers the checked `Exception` declared by the private loaders, which
         // `apply3` itself does not declare. `rethrow` passes the original throwable on unwrapped,
         // so callers see the real exception type.
         throw rethrow(throwable);
      }
   }

   // rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to `T` is unchecked because of type erasure, so it never fails at run time and
      // the original object is thrown as is. Returning `RuntimeException` lets callers write
      // `throw rethrow(...)`, which tells the compiler that the branch ends there.
      throw (T) thrown;
   }
}
