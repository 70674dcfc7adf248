/*
 * Reads and writes login records through a content provider whose authority is the given prodiver
 * string followed by ".login.provider", with every call aimed at the "/login" path. Each static
 * method checks its arguments, builds that same content URI and hands the work to the context's
 * ContentResolver. Rows are matched by the account and hostId taken from a LoginInfoEntity. The
 * two query methods copy each cursor row column by column into a new LoginInfoEntity, while insert
 * and update take ContentValues built by the caller. Failures are logged and returned as null or
 * -1 instead of being thrown.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.util.ArrayList;

public class DatabaseController {
    private static final String TAG = "DatabaseController";

    /**
     * Private so the class is used only through its static methods.
     */
    private DatabaseController(){

    }

    /**
     * Looks up the login row whose account and hostId equal those of the given entity and copies
     * it into a new LoginInfoEntity. Returns null when any argument is null, when no row matches,
     * or when reading fails. If several rows match, only the first is used. The given entity is
     * read only for its two keys and is not changed.
     */
    public static LoginInfoEntity query(Context context, String prodiver, LoginInfoEntity loginInfoEntity){
        Cursor cursor = null;

        // Rejecting a null entity here also keeps the getAccount and getHostId calls below, which
        // sit outside the try block, from throwing.
        if (context == null || prodiver == null || loginInfoEntity == null){
            return null;
        }

        LoginInfoEntity result = null;
        // Order matters: the first value binds to account=? and the second to hostId=? in the
        // selection passed to the query.
        String[] selectionArgs = {loginInfoEntity.getAccount(), loginInfoEntity.getHostId()};

        try {
            String url = "content://" + prodiver + ".login.provider/login";
            Uri uri = Uri.parse(url);
            // A null projection asks for all columns, so each name looked up below must exist in
            // the provider's result; getColumnIndex returns -1 for a missing one.
            cursor = context.getContentResolver().query(uri, null, "account=? AND hostId=?", selectionArgs, null);
            // A null cursor or zero rows leaves result null, so callers cannot tell "no match"
            // apart from a failed read.
            if(cursor != null && cursor.getCount() > 0){

                int host_index = cursor.getColumnIndex("host");
                int account_index = cursor.getColumnIndex("account");
                int password_index = cursor.getColumnIndex("password");
                int port_index = cursor.getColumnIndex("port");
                int description_index = cursor.getColumnIndex("description");
                int isUseHttps_index = cursor.getColumnIndex("isUseHttps");
                int cloud_id_index = cursor.getColumnIndex("cloudId");
                int ddns_index = cursor.getColumnIndex("ddns");
                int host_id_index = cursor.getColumnIndex("hostId");
                int portHttp_index = cursor.getColumnIndex("portHttp");
                int portHttps_index = cursor.getColumnIndex("portHttps");
                int macArray_index = cursor.getColumnIndex("macArray");
                int ipArray_index = cursor.getColumnIndex("ipArray");
                int wanIp_index = cursor.getColumnIndex("wanIp");
                int serverName_index = cursor.getColumnIndex("serverName");
                int isAdministrators_index = cursor.getColumnIndex("isAdministrators");
                int isAdminGroup_index = cursor.getColumnIndex("isAdminGroup");
                int osBit_index = cursor.getColumnIndex("osbit");
                int canHotPlug_index = cursor.getColumnIndex("canHotPlug");
                int canSuspend_index = cursor.getColumnIndex("canSuspend");
                int hasLastState_index = cursor.getColumnIndex("hasLastState");
                int hasLcm_index = cursor.getColumnIndex("hasLcm");
                int hasMyArchive_index = cursor.getColumnIndex("hasMyArchive");
                int hasOtBackup_index = cursor.getColumnIndex("hasOtBackup");
                int model_index = cursor.getColumnIndex("model");
                int serial_index = cursor.getColumnIndex("serial");
                int version_index = cursor.getColumnIndex("version");
                int platform_index = cursor.getColumnIndex("platform");
                int lanPort_index = cursor.getColumnIndex("lanPort");
                int sataPort_index = cursor.getColumnIndex("sataPort");
                int sataBay_index = cursor.getColumnIndex("sataBay");
                int isFromLocal_index = cursor.getColumnIndex("isFromLocal");
                int isLocal_index = cursor.getColumnIndex("isLocal");
                int chassis_index = cursor.getColumnIndex("chassis");
                int wowUserName_index = cursor.getColumnIndex("wowUserName");
                int wowPwd_index = cursor.getColumnIndex("wowPwd");
                int wowDevices_index = cursor.getColumnIndex("wowDevices");
                int enableWow_index = cursor.getColumnIndex("enableWow");
                int showFlag_index = cursor.getColumnIndex("showFlag");

                // A fresh cursor sits before the first row, so this move is needed before any
                // getString; only that first row is read.
                cursor.moveToFirst();

                result = new LoginInfoEntity();
                result.setHost(cursor.getString(host_index));
                result.setAccount(cursor.getString(account_index));
                result.setPassword(cursor.getString(password_index));
                result.setPort(cursor.getString(port_index));
                result.setDescription(cursor.getString(description_index));
                // The stored flag is compared with the text "1": "1" gives true and any other
                // string, such as "0" or "true", gives false. A null value throws here, and the
                // catch below then returns null.
                result.setUseHttps(cursor.getString(isUseHttps_index).equals("1") ? true : false);
                // These three fields are not read from the cursor; the returned copy always has
                // them null.
                result.setIdentifyMessage(null);
                result.setIdentifyPassport(null);
                result.setPassport(null);
                result.setCloudId(cursor.getString(cloud_id_index));
                result.setDdns(cursor.getString(ddns_index));
                result.setHostId(cursor.getString(host_id_index));
                result.setPortHttp(cursor.getString(portHttp_index));
                result.setPortHttps(cursor.getString(portHttps_index));
                result.setMacArray(cursor.getString(macArray_index));
                result.setIpArray(cursor.getString(ipArray_index));
                result.setWanIp(cursor.getString(wanIp_index));
                result.setServerName(cursor.getString(serverName_index));
                result.setIsAdministrators(cursor.getString(isAdministrators_index));
                result.setIsAdminGroup(cursor.getString(isAdminGroup_index));
                result.setOsBit(cursor.getString(osBit_index));
                result.setCanHotPlug(cursor.getString(canHotPlug_index));
                result.setCanSuspend(cursor.getString(canSuspend_index));
                result.setHasLastState(cursor.getString(hasLastState_index));
                result.setHasLcm(cursor.getString(hasLcm_index));
                result.setHasMyArchive(cursor.getString(hasMyArchive_index));
                result.setHasOtBackup(cursor.getString(hasOtBackup_index));
                result.setModel(cursor.getString(model_index));
                result.setSerial(cursor.getString(serial_index));
                result.setVersion(cursor.getString(version_index));
                result.setPlatform(cursor.getString(platform_index));
                result.setLanPort(cursor.getString(lanPort_index));
                result.setSataPort(cursor.getString(sataPort_index));
                result.setSataBay(cursor.getString(sataBay_index));
                result.setIsFromLocal(cursor.getString(isFromLocal_index));
                result.setIsLocal(cursor.getString(isLocal_index));
                result.setChassis(cursor.getString(chassis_index));
                result.setWowUserName(cursor.getString(wowUserName_index));
                result.setWowPwd(cursor.getString(wowPwd_index));
                result.setWowDevices(cursor.getString(wowDevices_index));
                result.setEnableWow(cursor.getString(enableWow_index));
                // modifyTime is not read from the cursor either; every copy gets the fixed value
                // "0".
                result.setModifyTime("0");
                result.setShowFlag(cursor.getString(showFlag_index));
            }
        }catch(Exception e){
            // no entity is returned when the row cannot be read completely
            LogTool.showLog("e", TAG, e.getMessage());
            result = null;
        }finally{
            // The cursor is closed on every path, including after an exception, so the caller
            // never has to close it.
            if (cursor != null){
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns every row of the provider as a list, in cursor order. An empty list means the query
     * worked but found no rows. Null means a null argument or a failure during the read. An
     * exception partway through discards the rows already built rather than returning a partial
     * list.
     */
    public static ArrayList<LoginInfoEntity> query(Context context, String prodiver){
        Cursor cursor = null;

        if (context == null || prodiver == null){
            return null;
        }

        // Created before the try so an empty list comes back when the cursor is null or has no
        // rows.
        ArrayList<LoginInfoEntity> result = new ArrayList<>();

        try {
            String url = "content://" + prodiver + ".login.provider/login";
            Uri uri = Uri.parse(url);
            // No selection or arguments, so all rows are returned.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if(cursor != null && cursor.getCount() > 0){

                // Indexes are resolved once per cursor and reused for every row in the loop below.
                int host_index = cursor.getColumnIndex("host");
                int account_index = cursor.getColumnIndex("account");
                int password_index = cursor.getColumnIndex("password");
                int port_index = cursor.getColumnIndex("port");
                int description_index = cursor.getColumnIndex("description");
                int isUseHttps_index = cursor.getColumnIndex("isUseHttps");
                int cloud_id_index = cursor.getColumnIndex("cloudId");
                int ddns_index = cursor.getColumnIndex("ddns");
                int host_id_index = cursor.getColumnIndex("hostId");
                int portHttp_index = cursor.getColumnIndex("portHttp");
                int portHttps_index = cursor.getColumnIndex("portHttps");
                int macArray_index = cursor.getColumnIndex("macArray");
                int ipArray_index = cursor.getColumnIndex("ipArray");
                int wanIp_index = cursor.getColumnIndex("wanIp");
                int serverName_index = cursor.getColumnIndex("serverName");
                int isAdministrators_index = cursor.getColumnIndex("isAdministrators");
                int isAdminGroup_index = cursor.getColumnIndex("isAdminGroup");
                int osBit_index = cursor.getColumnIndex("osbit");
                int canHotPlug_index = cursor.getColumnIndex("canHotPlug");
                int canSuspend_index = cursor.getColumnIndex("canSuspend");
                int hasLastState_index = cursor.getColumnIndex("hasLastState");
                int hasLcm_index = cursor.getColumnIndex("hasLcm");
                int hasMyArchive_index = cursor.getColumnIndex("hasMyArchive");
                int hasOtBackup_index = cursor.getColumnIndex("hasOtBackup");
                int model_index = cursor.getColumnIndex("model");
                int serial_index = cursor.getColumnIndex("serial");
                int version_index = cursor.getColumnIndex("version");
                int platform_index = cursor.getColumnIndex("platform");
                int lanPort_index = cursor.getColumnIndex("lanPort");
                int sataPort_index = cursor.getColumnIndex("sataPort");
                int sataBay_index = cursor.getColumnIndex("sataBay");
                int isFromLocal_index = cursor.getColumnIndex("isFromLocal");
                int isLocal_index = cursor.getColumnIndex("isLocal");
                int chassis_index = cursor.getColumnIndex("chassis");
                int wowUserName_index = cursor.getColumnIndex("wowUserName");
                int wowPwd_index = cursor.getColumnIndex("wowPwd");
                int wowDevices_index = cursor.getColumnIndex("wowDevices");
                int enableWow_index = cursor.getColumnIndex("enableWow");
                int showFlag_index = cursor.getColumnIndex("showFlag");

                // moveToNext from the cursor's starting position before the first row lands on row
                // 0 first, so each row is read exactly once. Calling moveToFirst before this loop
                // would skip the first row.
                while(cursor.moveToNext()){

                    LoginInfoEntity item = new LoginInfoEntity();
                    item.setHost(cursor.getString(host_index));
                    item.setAccount(cursor.getString(account_index));
                    item.setPassword(cursor.getString(password_index));
                    item.setPort(cursor.getString(port_index));
                    item.setDescription(cursor.getString(description_index));
                    // Same "1" test as the single-row query; a null value here aborts the whole
                    // list through the catch.
                    item.setUseHttps(cursor.getString(isUseHttps_index).equals("1") ? true : false);
                    item.setIdentifyMessage(null);
                    item.setIdentifyPassport(null);
                    item.setPassport(null);
                    item.setCloudId(cursor.getString(cloud_id_index));
                    item.setDdns(cursor.getString(ddns_index));
                    item.setHostId(cursor.getString(host_id_index));
                    item.setPortHttp(cursor.getString(portHttp_index));
                    item.setPortHttps(cursor.getString(portHttps_index));
                    item.setMacArray(cursor.getString(macArray_index));
                    item.setIpArray(cursor.getString(ipArray_index));
                    item.setWanIp(cursor.getString(wanIp_index));
                    item.setServerName(cursor.getString(serverName_index));
                    item.setIsAdministrators(cursor.getString(isAdministrators_index));
                    item.setIsAdminGroup(cursor.getString(isAdminGroup_index));
                    item.setOsBit(cursor.getString(osBit_index));
                    item.setCanHotPlug(cursor.getString(canHotPlug_index));
                    item.setCanSuspend(cursor.getString(canSuspend_index));
                    item.setHasLastState(cursor.getString(hasLastState_index));
                    item.setHasLcm(cursor.getString(hasLcm_index));
                    item.setHasMyArchive(cursor.getString(hasMyArchive_index));
                    item.setHasOtBackup(cursor.getString(hasOtBackup_index));
                    item.setModel(cursor.getString(model_index));
                    item.setSerial(cursor.getString(serial_index));
                    item.setVersion(cursor.getString(version_index));
                    item.setPlatform(cursor.getString(platform_index));
                    item.setLanPort(cursor.getString(lanPort_index));
                    item.setSataPort(cursor.getString(sataPort_index));
                    item.setSataBay(cursor.getString(sataBay_index));
                    item.setIsFromLocal(cursor.getString(isFromLocal_index));
                    item.setIsLocal(cursor.getString(isLocal_index));
                    item.setChassis(cursor.getString(chassis_index));
                    item.setWowUserName(cursor.getString(wowUserName_index));
                    item.setWowPwd(cursor.getString(wowPwd_index));
                    item.setWowDevices(cursor.getString(wowDevices_index));
                    item.setEnableWow(cursor.getString(enableWow_index));
                    item.setModifyTime("0");
                    item.setShowFlag(cursor.getString(showFlag_index));

                    // Each row becomes its own entity; the list keeps cursor order and keeps
                    // duplicate rows.
                    result.add(item);

                }
            }
        }catch(Exception e){
            LogTool.showLog("e", TAG, e.getMessage());
            result = null;
        }finally{
            if (cursor != null){
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Inserts one row built entirely by the caller; the ContentValues keys must match the
     * provider's column names. Returns the URI the provider gives for the new row, or null on a
     * null argument or any exception.
     */
    public static Uri insert(Context context, String prodiver, ContentValues cv){
        if (context == null || prodiver == null || cv == null){
            return null;
        }

        Uri result = null;

        try {
            String url = "content://" + prodiver + ".login.provider/login";
            Uri uri = Uri.parse(url);
            // The provider's returned URI is passed back unchanged, so a null from the provider
            // looks the same to the caller as a caught exception.
            result = context.getContentResolver().insert(uri, cv);
        }catch(Exception e){
            LogTool.showLog("e", TAG, e.getMessage());
            result = null;
        }

        return result;
    }

    /**
     * Applies cv to the rows whose account and hostId equal those of the entity and returns the
     * provider's count of changed rows. -1 means a null argument or a failed call, which keeps it
     * apart from 0, a call that worked but matched nothing.
     */
    public static int update(Context context, String prodiver, LoginInfoEntity loginInfoEntity, ContentValues cv){
        if (context == null || prodiver == null || loginInfoEntity == null || cv == null){
            return -1;
        }

        int result = -1;
        String[] selectionArgs = {loginInfoEntity.getAccount(), loginInfoEntity.getHostId()};

        try {
            String url = "content://" + prodiver + ".login.provider/login";
            Uri uri = Uri.parse(url);
            // If this call throws, result keeps its starting value of -1 because the assignment
            // never happens.
            result = context.getContentResolver().update(uri, cv, "account=? AND hostId=?", selectionArgs);
        }catch(Exception e){
            LogTool.showLog("e", TAG, e.getMessage());
        }

        return result;
    }

    /**
     * Deletes the rows matching the entity's account and hostId and returns how many were removed.
     * Like update, it returns -1 on a null argument or a failed call.
     */
    public static int delete(Context context, String prodiver, LoginInfoEntity loginInfoEntity){
        if (context == null || prodiver == null || loginInfoEntity == null){
            return -1;
        }

        int result = -1;
        String[] selectionArgs = {loginInfoEntity.getAccount(), loginInfoEntity.getHostId()};

        try {
            String url = "content://" + prodiver + ".login.provider/login";
            Uri uri = Uri.parse(url);
            // Only rows matching both keys are removed; keys that match no stored row leave the
            // table as it is and return 0.
            result = context.getContentResolver().delete(uri, "account=? AND hostId=?", selectionArgs);
        }catch(Exception e){
            LogTool.showLog("e", TAG, e.getMessage());
        }

        return result;
    }
}
