/*
 * Moves login records from an older content provider, found at the provider name plus
 * ".info.provider", into this library's storage. importDatabase runs a fixed sequence: queryData
 * reads and converts every old row, the list goes to DatabaseSyncer one item at a time and then to
 * the Room LoginDao in one batch, and only then is the old provider emptied. Any exception stops
 * the sequence before the old rows are deleted. The callback is told how many rows were read, or 0
 * after a failure.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.util.ArrayList;

public class DatabaseImporter {

    private final static String TAG = DatabaseMerger.class.getName();

    /**
     * Imports the old login info, clears the old provider and reports the
     * number of imported entries to the callback.
     */
    public void importDatabase(Context context, String provider, ImportCallback callback){
        // Bad arguments return without calling back at all, so a caller waiting on done() gets no
        // call in this case.
        if (context == null || provider == null || provider.length() == 0 || callback == null){
            return;
        }

        // Stays 0 if any step below throws, even when some rows were already written.
        int count = 0;

        try{
            ArrayList<LoginInfoEntity> loginInfoEntities = queryData(context, provider);

            this.insertToDatabase(context, loginInfoEntities);
            this.insertToRoom(context, loginInfoEntities);

            // This is the number of rows read from the old provider; neither insert step reports a
            // count back.
            count = loginInfoEntities.size();

            // Runs last, so the old rows are deleted only after both inserts returned without
            // throwing.
            this.clearOldDatabase(context, provider);
        }catch(Exception e){
            LogTool.e(TAG, e.getMessage());
        }

        callback.done(count);
    }

    /**
     * Reads every row of the old provider and converts it to a LoginInfoEntity. Bad arguments
     * return null, but a read failure is rethrown as IllegalStateException so that importDatabase
     * skips the deletion.
     */
    private ArrayList<LoginInfoEntity> queryData(Context context, String provider){
        Cursor cursor = null;

        if (context == null || provider == null || provider.length() == 0){
            return null;
        }

        ArrayList<LoginInfoEntity> result = new ArrayList<>();

        try {
            String url = "content://" + provider + ".info.provider/login";
            Uri uri = Uri.parse(url);
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0){

                int host_index = cursor.getColumnIndex("host");
                int account_index = cursor.getColumnIndex("account");
                int password_index = cursor.getColumnIndex("password");
                int port_index = cursor.getColumnIndex("port");
                int isUseHttps_index = cursor.getColumnIndex("isUseHttps");
                int cloud_id_index = cursor.getColumnIndex("cloudId");
                int ddns_index = cursor.getColumnIndex("ddns");
                int host_id_index = cursor.getColumnIndex("hostId");
                int portHttp_index = cursor.getColumnIndex("portHttp");
                int portHttps_index = cursor.getColumnIndex("portHttps");
                int wanIp_index = cursor.getColumnIndex("wanIp");
                int serverName_index = cursor.getColumnIndex("serverName");
                int ipArray_index = cursor.getColumnIndex("ipArray");
                int macArray_index = cursor.getColumnIndex("macArray");
                int serial_index = cursor.getColumnIndex("serial");
                int wowUserName_index = cursor.getColumnIndex("wowUserName");
                int wowPwd_index = cursor.getColumnIndex("wowPwd");
                int wowDevices_index = cursor.getColumnIndex("wowDevices");
                int enableWow_index = cursor.getColumnIndex("enableWow");

                while (cursor.moveToNext()){
                    // The stored password goes through decodePasswordByDES, and that result is
                    // passed to encodePasswordByAES further down, so the entity holds the
                    // re-encoded value.
                    String passwordStr = ParsingTool.decodePasswordByDES(cursor.getString(password_index));
                    // Read only when the column exists; otherwise the index is -1 and the value
                    // stays null.
                    String wowPwdStr = wowPwd_index >= 0 ? ParsingTool.decodePasswordByDES(cursor.getString(wowPwd_index)) : null;

                    // Defaults to true when the column value is null or empty. Otherwise
                    // Boolean.parseBoolean is true only for "true" in any case, so "TRUE" gives
                    // true and "1" gives false.
                    boolean isUseHttps = true;
                    String isUseHrttpsValue = cursor.getString(isUseHttps_index);
                    if (isUseHrttpsValue != null && isUseHrttpsValue.length() > 0){
                        isUseHttps = Boolean.parseBoolean(isUseHrttpsValue);
                    }

                    LoginInfoEntity item = new LoginInfoEntity();
                    item.setHost(cursor.getString(host_index));
                    item.setAccount(cursor.getString(account_index));
                    item.setPassword(ParsingTool.encodePasswordByAES(context, passwordStr));
                    item.setPort(cursor.getString(port_index));
                    // No description is read; each imported entry gets an empty string.
                    item.setDescription("");
                    item.setUseHttps(isUseHttps);
                    item.setCloudId(cursor.getString(cloud_id_index));
                    item.setDdns(cursor.getString(ddns_index));
                    item.setHostId(cursor.getString(host_id_index));
                    item.setPortHttp(cursor.getString(portHttp_index));
                    item.setPortHttps(cursor.getString(portHttps_index));
                    item.setWanIp(cursor.getString(wanIp_index));
                    item.setServerName(cursor.getString(serverName_index));
                    // Each optional column is copied only when present (index >= 0); an absent
                    // column leaves that field of the entity unset.
                    if (ipArray_index >= 0){
                        item.setIpArray(cursor.getString(ipArray_index));
                    }
                    if (macArray_index >= 0){
                        item.setMacArray(cursor.getString(macArray_index));
                    }
                    if (serial_index >= 0){
                        item.setSerial(cursor.getString(serial_index));
                    }
                    if (wowUserName_index >= 0){
                        item.setWowUserName(cursor.getString(wowUserName_index));
                    }
                    if (wowPwd_index >= 0){
                        item.setWowPwd(wowPwdStr);
                    }
                    if (wowDevices_index >= 0){
                        item.setWowDevices(cursor.getString(wowDevices_index));
                    }
                    if (enableWow_index >= 0){
                        item.setEnableWow(cursor.getString(enableWow_index));
                    }
                    result.add(item);
                }
            }
        }catch(Exception e){
            LogTool.e(TAG, e.getMessage());
            // Wrapped and rethrown so that importDatabase's catch sees the failure and does not
            // clear the old provider.
            throw new IllegalStateException(e);
        }finally{
            // Closing is guarded on its own so a close error is only logged and cannot replace the
            // rethrown exception or the result.
            try{
                if (cursor != null){
                    cursor.close();
                }
            }catch(Exception e){
                LogTool.e(TAG, e.getMessage());
            }
        }

        return result;
    }

    private void insertToDatabase(Context context, ArrayList<LoginInfoEntity> dataList){
        if (context == null || dataList == null || dataList.size() == 0){
            return;
        }
        // One DatabaseSyncer is reused for every item, and the items are inserted one at a time in
        // list order.
        DatabaseSyncer databaseSyncer = new DatabaseSyncer();
        for (LoginInfoEntity item : dataList){
            databaseSyncer.insertData(context, item);
        }
    }

    private void insertToRoom(Context context, ArrayList<LoginInfoEntity> dataList){
        if (context == null || dataList == null || dataList.size() == 0){
            return;
        }

        // The whole list goes to the DAO in a single insertLoginInfo call.
        LoginDatabase db = LoginDatabase.getInstance(context);
        db.LoginDao().insertLoginInfo(dataList);
    }

    private void clearOldDatabase(Context context, String provider){
        try {
            String url = "content://" + provider + ".info.provider/login";
            Uri uri = Uri.parse(url);
            // A null selection with no arguments asks the provider to delete every row at this
            // URI. A failure here is only logged, and the import still reports its count.
            context.getContentResolver().delete(uri, null, null);
            LogTool.e(TAG,"clear old login info success!");
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }
    }

    /**
     * Receives the number of rows read from the old provider, or 0 when the import failed.
     */
    public interface ImportCallback{
        void done(int count);
    }
}
