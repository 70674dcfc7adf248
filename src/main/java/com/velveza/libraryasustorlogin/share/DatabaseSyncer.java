package com.velveza.libraryasustorlogin.share;

import android.content.ContentValues;
import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.database.ShareDatabaseDefine;
import com.velveza.libraryasustorlogin.utilities.PackageTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Used by ShareDatabaseHelper, DatabaseImporter and DatabaseMerger: writes one
 * LoginInfo change into the shared login table of this app and of every other installed VELVEZA
 * app, through each app's login ContentProvider (DatabaseController). Rows are found by account
 * plus hostId. Runs on the caller's thread.
 */
public class DatabaseSyncer {

    /** This app first, then the other installed VELVEZA apps. */
    private List<String> getProviders(Context context) {
        List<String> providers = new ArrayList<>();
        providers.add(context.getPackageName());
        List<String> others = PackageTool.getVelvezaAppPackageName(context);
        if (others != null) {
            providers.addAll(others);
        }
        return providers;
    }

    /** The flag list this app's provider holds for the entry, or all hidden when it has none. */
    private String getOwnShowFlag(Context context, LoginInfoEntity loginInfo) {
        LoginInfoEntity own = DatabaseController.query(context, context.getPackageName(), loginInfo);
        if (own != null && own.getShowFlag() != null && own.getShowFlag().length() != 0) {
            return own.getShowFlag();
        }
        return ShareDatabaseDefine.DEFAULT_SHOW_FLAG;
    }

    /** Updates the row in every provider; a provider without the row is left as it is. */
    private void updateAll(Context context, LoginInfoEntity loginInfo, ContentValues cv) {
        for (String provider : getProviders(context)) {
            DatabaseController.update(context, provider, loginInfo, cv);
        }
    }

    /**
     * The entry is shown for this app; every provider gets it, updated where it exists and
     * inserted where it does not.
     */
    public void insertData(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        loginInfo.setShowFlag(ShareDatabaseTool.setShowFlag(context.getPackageName(), getOwnShowFlag(context, loginInfo)));
        ContentValues cv = ShareDatabaseTool.packageContentValues(loginInfo);
        cv.put(ShareDatabaseDefine.SHOW_FLAG, loginInfo.getShowFlag());
        for (String provider : getProviders(context)) {
            if (DatabaseController.update(context, provider, loginInfo, cv) <= 0) {
                DatabaseController.insert(context, provider, cv);
            }
        }
    }

    /** All columns but the flags; rows that don't exist are not created. */
    public void updateData(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        updateAll(context, loginInfo, ShareDatabaseTool.packageContentValues(loginInfo));
    }

    /** Writes only the given flag list. */
    public void updateFlag(Context context, LoginInfoEntity loginInfo, String showFlag) {
        if (context == null || loginInfo == null || showFlag == null) {
            return;
        }
        loginInfo.setShowFlag(showFlag);
        ContentValues cv = new ContentValues();
        cv.put(ShareDatabaseDefine.SHOW_FLAG, showFlag);
        updateAll(context, loginInfo, cv);
    }

    /** The user hid the entry in this app: its slot becomes user-hidden, so merges skip it. */
    public void hideData(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        updateFlag(context, loginInfo, ShareDatabaseTool.setUserHideFlag(context.getPackageName(), getOwnShowFlag(context, loginInfo)));
    }

    public void hideData(Context context, ArrayList<LoginInfoEntity> loginInfoList) {
        if (context == null || loginInfoList == null) {
            return;
        }
        for (LoginInfoEntity loginInfo : loginInfoList) {
            hideData(context, loginInfo);
        }
    }

    /** This app's slot becomes shown again for each entry. */
    public void updateFlagToShow(Context context, ArrayList<LoginInfoEntity> loginInfoList) {
        if (context == null || loginInfoList == null) {
            return;
        }
        for (LoginInfoEntity loginInfo : loginInfoList) {
            if (loginInfo != null) {
                updateFlag(context, loginInfo, ShareDatabaseTool.setShowFlag(context.getPackageName(), getOwnShowFlag(context, loginInfo)));
            }
        }
    }

    public void deleteData(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        for (String provider : getProviders(context)) {
            DatabaseController.delete(context, provider, loginInfo);
        }
    }

    public void updateGeneral(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(ShareDatabaseDefine.PORT_HTTP, loginInfo.getPortHttp());
        cv.put(ShareDatabaseDefine.PORT_HTTPS, loginInfo.getPortHttps());
        updateAll(context, loginInfo, cv);
    }

    public void updateWow(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(ShareDatabaseDefine.WOW_USER_NAME, loginInfo.getWowUserName());
        cv.put(ShareDatabaseDefine.WOW_PWD, loginInfo.getWowPwd());
        cv.put(ShareDatabaseDefine.WOW_DEVICES, loginInfo.getWowDevices());
        cv.put(ShareDatabaseDefine.ENABLE_WOW, loginInfo.getEnableWow());
        updateAll(context, loginInfo, cv);
    }

    public void updateWanIp(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(ShareDatabaseDefine.WAN_IP, loginInfo.getWanIp());
        updateAll(context, loginInfo, cv);
    }

    public void updateDdns(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(ShareDatabaseDefine.DDNS, loginInfo.getDdns());
        updateAll(context, loginInfo, cv);
    }

    public void updateCloudId(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(ShareDatabaseDefine.CLOUD_ID, loginInfo.getCloudId());
        updateAll(context, loginInfo, cv);
    }

    /** The fields the user edits for a saved server. */
    public void updateEditData(Context context, LoginInfoEntity loginInfo) {
        if (context == null || loginInfo == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(ShareDatabaseDefine.HOST, loginInfo.getHost());
        cv.put(ShareDatabaseDefine.PASSWORD, loginInfo.getPassword());
        cv.put(ShareDatabaseDefine.PORT, loginInfo.getPort());
        cv.put(ShareDatabaseDefine.DESCRIPTION, loginInfo.getDescription());
        cv.put(ShareDatabaseDefine.IS_USE_HTTPS, loginInfo.isUseHttps());
        updateAll(context, loginInfo, cv);
    }
}
