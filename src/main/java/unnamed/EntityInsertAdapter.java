/*
 * Binds one entity's fields to the placeholders of a prepared SQLite insert; kind chooses both the
 * entity type in bind and the matching SQL in createQuery. The kinds are login info,
 * table_nas_info, table_nas_login_info, receiver, and record for any other value. bind must get an
 * entity of the type its kind expects and a statement prepared from the same kind's createQuery
 * text. Placeholder positions are one-based and follow the column order in the query text, so
 * adding or moving a column in one method needs the same change at the same position in the other.
 */
package unnamed;

import com.velveza.aimaster.search.database.RecordEntity;
import com.velveza.libraryasustorfcm.database.ReceiverEntity;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public final class EntityInsertAdapter extends BaseInsetsController {
    /**
     * Fixed at construction; 0 to 3 select a specific table, and every other value, negative ones
     * included, selects the record table in both methods.
     */
    public final int kind;

    /**
     * The adapter holds no state besides kind, so one instance can bind many entities of its type
     * one after another.
     */
    public EntityInsertAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) obj;
                // Kind 0 fills all 42 placeholders of the table_loginInfo insert in column order,
                // from host at position 1 to modifyTime at position 42.
                Intrinsics.checkNotNullParameter(sQLiteStatement, "statement");
                String host = loginInfoEntity.getHost();
                // host may be null and then binds SQL NULL; every other string column in this case
                // follows the same pattern, except account and hostId.
                if (host == null) {
                    sQLiteStatement.bindNull(1);
                } else {
                    sQLiteStatement.bindText(1, host);
                }
                String account = loginInfoEntity.getAccount();
                // A null account throws here after host is already bound at position 1, so the
                // statement is left partly bound.
                Intrinsics.checkNotNullExpressionValue(account, "getAccount(...)");
                sQLiteStatement.bindText(2, account);
                String password = loginInfoEntity.getPassword();
                if (password == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindText(3, password);
                }
                // port and the portHttp and portHttps fields below are strings, so they bind as
                // text holding whatever string the entity has.
                String port = loginInfoEntity.getPort();
                if (port == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindText(4, port);
                }
                String description = loginInfoEntity.getDescription();
                if (description == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindText(5, description);
                }
                // SQLite has no boolean type, so isUseHttps is stored as the integer 1 or 0.
                sQLiteStatement.bindLong(6, (long) (loginInfoEntity.isUseHttps() ? 1 : 0));
                String identifyMessage = loginInfoEntity.getIdentifyMessage();
                if (identifyMessage == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindText(7, identifyMessage);
                }
                String identifyPassport = loginInfoEntity.getIdentifyPassport();
                if (identifyPassport == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindText(8, identifyPassport);
                }
                String passport = loginInfoEntity.getPassport();
                if (passport == null) {
                    sQLiteStatement.bindNull(9);
                } else {
                    sQLiteStatement.bindText(9, passport);
                }
                String cloudId = loginInfoEntity.getCloudId();
                if (cloudId == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindText(10, cloudId);
                }
                String ddns = loginInfoEntity.getDdns();
                if (ddns == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindText(11, ddns);
                }
                String hostId = loginInfoEntity.getHostId();
                // hostId is the second required column of this case; it sits at position 12,
                // between ddns and portHttp, as in the query's column list.
                Intrinsics.checkNotNullExpressionValue(hostId, "getHostId(...)");
                sQLiteStatement.bindText(12, hostId);
                String portHttp = loginInfoEntity.getPortHttp();
                if (portHttp == null) {
                    sQLiteStatement.bindNull(13);
                } else {
                    sQLiteStatement.bindText(13, portHttp);
                }
                String portHttps = loginInfoEntity.getPortHttps();
                if (portHttps == null) {
                    sQLiteStatement.bindNull(14);
                } else {
                    sQLiteStatement.bindText(14, portHttps);
                }
                // macArray and ipArray are single strings bound as text; this adapter neither
                // splits nor joins them.
                String macArray = loginInfoEntity.getMacArray();
                if (macArray == null) {
                    sQLiteStatement.bindNull(15);
                } else {
                    sQLiteStatement.bindText(15, macArray);
                }
                String ipArray = loginInfoEntity.getIpArray();
                if (ipArray == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindText(16, ipArray);
                }
                String wanIp = loginInfoEntity.getWanIp();
                if (wanIp == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindText(17, wanIp);
                }
                String serverName = loginInfoEntity.getServerName();
                if (serverName == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindText(18, serverName);
                }
                // isAdministrators, isAdminGroup and the can and has fields below are strings, not
                // booleans, so unlike isUseHttps they bind as text or NULL.
                String isAdministrators = loginInfoEntity.getIsAdministrators();
                if (isAdministrators == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindText(19, isAdministrators);
                }
                String isAdminGroup = loginInfoEntity.getIsAdminGroup();
                if (isAdminGroup == null) {
                    sQLiteStatement.bindNull(20);
                } else {
                    sQLiteStatement.bindText(20, isAdminGroup);
                }
                // getOsBit feeds position 21, whose column in the query is spelled `osbit`.
                String osBit = loginInfoEntity.getOsBit();
                if (osBit == null) {
                    sQLiteStatement.bindNull(21);
                } else {
                    sQLiteStatement.bindText(21, osBit);
                }
                String canHotPlug = loginInfoEntity.getCanHotPlug();
                if (canHotPlug == null) {
                    sQLiteStatement.bindNull(22);
                } else {
                    sQLiteStatement.bindText(22, canHotPlug);
                }
                String canSuspend = loginInfoEntity.getCanSuspend();
                if (canSuspend == null) {
                    sQLiteStatement.bindNull(23);
                } else {
                    sQLiteStatement.bindText(23, canSuspend);
                }
                String hasLastState = loginInfoEntity.getHasLastState();
                if (hasLastState == null) {
                    sQLiteStatement.bindNull(24);
                } else {
                    sQLiteStatement.bindText(24, hasLastState);
                }
                String hasLcm = loginInfoEntity.getHasLcm();
                if (hasLcm == null) {
                    sQLiteStatement.bindNull(25);
                } else {
                    sQLiteStatement.bindText(25, hasLcm);
                }
                String hasMyArchive = loginInfoEntity.getHasMyArchive();
                if (hasMyArchive == null) {
                    sQLiteStatement.bindNull(26);
                } else {
                    sQLiteStatement.bindText(26, hasMyArchive);
                }
                String hasOtBackup = loginInfoEntity.getHasOtBackup();
                if (hasOtBackup == null) {
                    sQLiteStatement.bindNull(27);
                } else {
                    sQLiteStatement.bindText(27, hasOtBackup);
                }
                String model = loginInfoEntity.getModel();
                if (model == null) {
                    sQLiteStatement.bindNull(28);
                } else {
                    sQLiteStatement.bindText(28, model);
                }
                String serial = loginInfoEntity.getSerial();
                if (serial == null) {
                    sQLiteStatement.bindNull(29);
                } else {
                    sQLiteStatement.bindText(29, serial);
                }
                String version = loginInfoEntity.getVersion();
                if (version == null) {
                    sQLiteStatement.bindNull(30);
                } else {
                    sQLiteStatement.bindText(30, version);
                }
                String platform = loginInfoEntity.getPlatform();
                if (platform == null) {
                    sQLiteStatement.bindNull(31);
                } else {
                    sQLiteStatement.bindText(31, platform);
                }
                String lanPort = loginInfoEntity.getLanPort();
                if (lanPort == null) {
                    sQLiteStatement.bindNull(32);
                } else {
                    sQLiteStatement.bindText(32, lanPort);
                }
                String sataPort = loginInfoEntity.getSataPort();
                if (sataPort == null) {
                    sQLiteStatement.bindNull(33);
                } else {
                    sQLiteStatement.bindText(33, sataPort);
                }
                String sataBay = loginInfoEntity.getSataBay();
                if (sataBay == null) {
                    sQLiteStatement.bindNull(34);
                } else {
                    sQLiteStatement.bindText(34, sataBay);
                }
                String isFromLocal = loginInfoEntity.getIsFromLocal();
                if (isFromLocal == null) {
                    sQLiteStatement.bindNull(35);
                } else {
                    sQLiteStatement.bindText(35, isFromLocal);
                }
                String isLocal = loginInfoEntity.getIsLocal();
                if (isLocal == null) {
                    sQLiteStatement.bindNull(36);
                } else {
                    sQLiteStatement.bindText(36, isLocal);
                }
                String chassis = loginInfoEntity.getChassis();
                if (chassis == null) {
                    sQLiteStatement.bindNull(37);
                } else {
                    sQLiteStatement.bindText(37, chassis);
                }
                // wowUserName, wowPwd, wowDevices and enableWow take positions 38 to 41 in this
                // order; kind 2 uses the same order at positions 22 to 25.
                String wowUserName = loginInfoEntity.getWowUserName();
                if (wowUserName == null) {
                    sQLiteStatement.bindNull(38);
                } else {
                    sQLiteStatement.bindText(38, wowUserName);
                }
                String wowPwd = loginInfoEntity.getWowPwd();
                if (wowPwd == null) {
                    sQLiteStatement.bindNull(39);
                } else {
                    sQLiteStatement.bindText(39, wowPwd);
                }
                String wowDevices = loginInfoEntity.getWowDevices();
                if (wowDevices == null) {
                    sQLiteStatement.bindNull(40);
                } else {
                    sQLiteStatement.bindText(40, wowDevices);
                }
                String enableWow = loginInfoEntity.getEnableWow();
                if (enableWow == null) {
                    sQLiteStatement.bindNull(41);
                } else {
                    sQLiteStatement.bindText(41, enableWow);
                }
                // modifyTime is bound as plain text at the last position, 42, with no numeric
                // conversion.
                String modifyTime = loginInfoEntity.getModifyTime();
                if (modifyTime == null) {
                    sQLiteStatement.bindNull(42);
                } else {
                    sQLiteStatement.bindText(42, modifyTime);
                }
                return;
            case 1:
                // Kind 1 binds the four columns of table_nas_info; hostId and account go to
                // bindText directly with no Intrinsics check, while version and data have null
                // branches.
                NasInfoEntity nasInfoEntity = (NasInfoEntity) obj;
                Intrinsics.checkNotNullParameter(sQLiteStatement, "statement");
                // hostId comes first in this table, unlike kind 0, where host is first and hostId
                // sits at position 12.
                sQLiteStatement.bindText(1, nasInfoEntity.getHostId());
                sQLiteStatement.bindText(2, nasInfoEntity.getAccount());
                String version2 = nasInfoEntity.getVersion();
                if (version2 == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindText(3, version2);
                }
                String data = nasInfoEntity.getData();
                if (data == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindText(4, data);
                }
                return;
            case 2:
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) obj;
                Intrinsics.checkNotNullParameter(sQLiteStatement, "statement");
                // Kind 2 fills 28 placeholders; hostId and account at positions 1 and 2 are bound
                // directly without a null branch, as are enableWol at 26 and qrSerial at 28.
                sQLiteStatement.bindText(1, nasLoginInfoEntity.getHostId());
                sQLiteStatement.bindText(2, nasLoginInfoEntity.getAccount());
                // The getter is getIpv6LocalArray, but the query column at position 3 is
                // `ipv6Local`; likewise position 4 takes getIpv6GlobalArray for `ipv6Global`.
                String ipv6LocalArray = nasLoginInfoEntity.getIpv6LocalArray();
                if (ipv6LocalArray == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindText(3, ipv6LocalArray);
                }
                String ipv6GlobalArray = nasLoginInfoEntity.getIpv6GlobalArray();
                if (ipv6GlobalArray == null) {
                    sQLiteStatement.bindNull(4);
                } else {
                    sQLiteStatement.bindText(4, ipv6GlobalArray);
                }
                // host moves to position 5 in this table, after the two ipv6 columns.
                String host2 = nasLoginInfoEntity.getHost();
                if (host2 == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindText(5, host2);
                }
                String password2 = nasLoginInfoEntity.getPassword();
                if (password2 == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindText(6, password2);
                }
                String port2 = nasLoginInfoEntity.getPort();
                if (port2 == null) {
                    sQLiteStatement.bindNull(7);
                } else {
                    sQLiteStatement.bindText(7, port2);
                }
                String description2 = nasLoginInfoEntity.getDescription();
                if (description2 == null) {
                    sQLiteStatement.bindNull(8);
                } else {
                    sQLiteStatement.bindText(8, description2);
                }
                // isUseHttps is again bound as 1 or 0, but here at position 9, after description,
                // instead of at position 6.
                sQLiteStatement.bindLong(9, (long) (nasLoginInfoEntity.isUseHttps() ? 1 : 0));
                String identifyMessage2 = nasLoginInfoEntity.getIdentifyMessage();
                if (identifyMessage2 == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindText(10, identifyMessage2);
                }
                String identifyPassport2 = nasLoginInfoEntity.getIdentifyPassport();
                if (identifyPassport2 == null) {
                    sQLiteStatement.bindNull(11);
                } else {
                    sQLiteStatement.bindText(11, identifyPassport2);
                }
                String passport2 = nasLoginInfoEntity.getPassport();
                if (passport2 == null) {
                    sQLiteStatement.bindNull(12);
                } else {
                    sQLiteStatement.bindText(12, passport2);
                }
                String cloudId2 = nasLoginInfoEntity.getCloudId();
                if (cloudId2 == null) {
                    sQLiteStatement.bindNull(13);
                } else {
                    sQLiteStatement.bindText(13, cloudId2);
                }
                String ddns2 = nasLoginInfoEntity.getDdns();
                if (ddns2 == null) {
                    sQLiteStatement.bindNull(14);
                } else {
                    sQLiteStatement.bindText(14, ddns2);
                }
                String portHttp2 = nasLoginInfoEntity.getPortHttp();
                if (portHttp2 == null) {
                    sQLiteStatement.bindNull(15);
                } else {
                    sQLiteStatement.bindText(15, portHttp2);
                }
                String portHttps2 = nasLoginInfoEntity.getPortHttps();
                if (portHttps2 == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindText(16, portHttps2);
                }
                String macArray2 = nasLoginInfoEntity.getMacArray();
                if (macArray2 == null) {
                    sQLiteStatement.bindNull(17);
                } else {
                    sQLiteStatement.bindText(17, macArray2);
                }
                String ipArray2 = nasLoginInfoEntity.getIpArray();
                if (ipArray2 == null) {
                    sQLiteStatement.bindNull(18);
                } else {
                    sQLiteStatement.bindText(18, ipArray2);
                }
                String wanIp2 = nasLoginInfoEntity.getWanIp();
                if (wanIp2 == null) {
                    sQLiteStatement.bindNull(19);
                } else {
                    sQLiteStatement.bindText(19, wanIp2);
                }
                String serverName2 = nasLoginInfoEntity.getServerName();
                if (serverName2 == null) {
                    sQLiteStatement.bindNull(20);
                } else {
                    sQLiteStatement.bindText(20, serverName2);
                }
                // This table has none of kind 0's columns from isAdministrators through chassis
                // except serial, which follows serverName at position 21.
                String serial2 = nasLoginInfoEntity.getSerial();
                if (serial2 == null) {
                    sQLiteStatement.bindNull(21);
                } else {
                    sQLiteStatement.bindText(21, serial2);
                }
                String wowUserName2 = nasLoginInfoEntity.getWowUserName();
                if (wowUserName2 == null) {
                    sQLiteStatement.bindNull(22);
                } else {
                    sQLiteStatement.bindText(22, wowUserName2);
                }
                String wowPwd2 = nasLoginInfoEntity.getWowPwd();
                if (wowPwd2 == null) {
                    sQLiteStatement.bindNull(23);
                } else {
                    sQLiteStatement.bindText(23, wowPwd2);
                }
                String wowDevices2 = nasLoginInfoEntity.getWowDevices();
                if (wowDevices2 == null) {
                    sQLiteStatement.bindNull(24);
                } else {
                    sQLiteStatement.bindText(24, wowDevices2);
                }
                String enableWow2 = nasLoginInfoEntity.getEnableWow();
                if (enableWow2 == null) {
                    sQLiteStatement.bindNull(25);
                } else {
                    sQLiteStatement.bindText(25, enableWow2);
                }
                // enableWol has no null branch and goes straight to position 26, between enableWow
                // and modifyTime.
                sQLiteStatement.bindText(26, nasLoginInfoEntity.getEnableWol());
                String modifyTime2 = nasLoginInfoEntity.getModifyTime();
                if (modifyTime2 == null) {
                    sQLiteStatement.bindNull(27);
                } else {
                    sQLiteStatement.bindText(27, modifyTime2);
                }
                // qrSerial, the last column, is also bound without a null branch.
                sQLiteStatement.bindText(28, nasLoginInfoEntity.getQrSerial());
                return;
            case 3:
                ReceiverEntity receiverEntity = (ReceiverEntity) obj;
                // Kind 3 binds three nullable text columns with no Intrinsics check on the
                // statement; each getter is called once for the null test and again for the value.
                if (receiverEntity.getHostId() == null) {
                    sQLiteStatement.bindNull(1);
                } else {
                    sQLiteStatement.bindText(1, receiverEntity.getHostId());
                }
                if (receiverEntity.getAccount() == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindText(2, receiverEntity.getAccount());
                }
                // status at position 3 is the last column, so both branches return at once.
                if (receiverEntity.getStatus() == null) {
                    sQLiteStatement.bindNull(3);
                    return;
                } else {
                    sQLiteStatement.bindText(3, receiverEntity.getStatus());
                    return;
                }
            default:
                // Any kind other than 0 to 3 lands here and binds a RecordEntity: content and type
                // are required, accessTime may be null.
                RecordEntity recordEntity = (RecordEntity) obj;
                Intrinsics.checkNotNullParameter(sQLiteStatement, "statement");
                String content = recordEntity.getContent();
                // A null content throws before position 1 is bound; a null type throws after
                // content is already bound, leaving positions 2 and 3 unset.
                Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
                sQLiteStatement.bindText(1, content);
                String type = recordEntity.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                sQLiteStatement.bindText(2, type);
                String accessTime = recordEntity.getAccessTime();
                if (accessTime == null) {
                    sQLiteStatement.bindNull(3);
                    return;
                } else {
                    sQLiteStatement.bindText(3, accessTime);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With OR IGNORE, a login row that would break a uniqueness constraint of the
                // table is skipped, the stored row stays unchanged, and no error is raised.
                return "INSERT OR IGNORE INTO `table_loginInfo` (`host`,`account`,`password`,`port`,`description`,`isUseHttps`,`identifyMessage`,`identifyPassport`,`passport`,`cloudId`,`ddns`,`hostId`,`portHttp`,`portHttps`,`macArray`,`ipArray`,`wanIp`,`serverName`,`isAdministrators`,`isAdminGroup`,`osbit`,`canHotPlug`,`canSuspend`,`hasLastState`,`hasLcm`,`hasMyArchive`,`hasOtBackup`,`model`,`serial`,`version`,`platform`,`lanPort`,`sataPort`,`sataBay`,`isFromLocal`,`isLocal`,`chassis`,`wowUserName`,`wowPwd`,`wowDevices`,`enableWow`,`modifyTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // With OR REPLACE, a table_nas_info row that collides with a stored one under a
                // uniqueness constraint deletes that row and writes this one, so inserting again
                // refreshes version and data.
                return "INSERT OR REPLACE INTO `table_nas_info` (`hostId`,`account`,`version`,`data`) VALUES (?,?,?,?)";
            case 2:
                // Also OR IGNORE, so a table_nas_login_info row colliding with a stored one leaves
                // the stored values in place.
                return "INSERT OR IGNORE INTO `table_nas_login_info` (`hostId`,`account`,`ipv6Local`,`ipv6Global`,`host`,`password`,`port`,`description`,`isUseHttps`,`identifyMessage`,`identifyPassport`,`passport`,`cloudId`,`ddns`,`portHttp`,`portHttps`,`macArray`,`ipArray`,`wanIp`,`serverName`,`serial`,`wowUserName`,`wowPwd`,`wowDevices`,`enableWow`,`enableWol`,`modifyTime`,`qrSerial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // A colliding receiver row is ignored as well, so this insert never changes an
                // existing row's status.
                return "INSERT OR IGNORE INTO `table_receiver` (`hostId`,`account`,`status`) VALUES (?,?,?)";
            default:
                // The record insert replaces on conflict, so a colliding record is overwritten
                // with the new type and accessTime.
                return "INSERT OR REPLACE INTO `record` (`content`,`type`,`accessTime`) VALUES (?,?,?)";
        }
    }
}
