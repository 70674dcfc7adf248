/*
 * Holds the fixed integer ids of the ADM app entries. It builds the ordered list of ids the
 * connected device offers and maps each id to a localized name and a drawable resource.
 * getAppIdList reads the DeviceManager singleton on every call, so the list follows whatever
 * device state that singleton holds at that moment. getName and getIcon accept any id, including
 * ones the list left out. Each lookup is an if/else chain, so a new app needs a constant, a place
 * in the list and a branch in both lookups.
 */
package com.velveza.aimaster.adm;

import android.content.Context;

import com.velveza.aimaster.R;

import java.util.ArrayList;

import unnamed.DeviceManager;
import unnamed.VersionUtil;

public class ADMDefine {
    public static final String BADGE_TAG_SECURITY = "BADGE_TAG_SECURITY";
    public static final String BADGE_TAG_ADM_UPDATE = "BADGE_TAG_ADM_UPDATE";
    /**
     * The ids are distinct and run from 0 to 11. Only these values get a real name or icon from
     * the lookups below.
     */
    public static final int APP_ID_SYSTEM_INFORMATION = 0;
    public static final int APP_ID_ACTIVITY_MONITOR = 1;
    public static final int APP_ID_LOG = 2;
    public static final int APP_ID_ONLINE_USER = 3;
    public static final int APP_ID_ONE_TOUCH_BACKUP = 4;
    public static final int APP_ID_BACKUP_RESTORE = 5;
    public static final int APP_ID_SERVICES = 6;
    public static final int APP_ID_APP_CENTRAL = 7;
    public static final int APP_ID_ACCESS_CONTROL = 8;
    public static final int APP_ID_ADM_SETTINGS = 9;
    public static final int APP_ID_WEB_CENTER = 10;
    public static final int APP_ID_STORAGE_MANAGER = 11;
    /**
     * Returns a new list each call, in a fixed order. One Touch Backup sits between Online User
     * and Backup Restore only when the device supports it. Web Center and Storage Manager are
     * added together at the end, or not at all. Example: a device with neither feature gives 9 ids
     * (0, 1, 2, 3, 5, 6, 7, 8, 9), and a device with both gives all 12.
     */
    public static ArrayList<Integer> getAppIdList(){
        ArrayList<Integer> appIdList = new ArrayList<>();
        appIdList.add(APP_ID_SYSTEM_INFORMATION);
        appIdList.add(APP_ID_ACTIVITY_MONITOR);
        appIdList.add(APP_ID_LOG);
        appIdList.add(APP_ID_ONLINE_USER);

        // Checked on every call, so a list built before the device state is known can differ from
        // a later one.
        if (DeviceManager.getInstance().supportsOneTouchBackup()) {
            appIdList.add(APP_ID_ONE_TOUCH_BACKUP);
        }
        appIdList.add(APP_ID_BACKUP_RESTORE);
        appIdList.add(APP_ID_SERVICES);
        appIdList.add(APP_ID_APP_CENTRAL);
        appIdList.add(APP_ID_ACCESS_CONTROL);
        appIdList.add(APP_ID_ADM_SETTINGS);
        // Web Center and Storage Manager require ADM 4.0.0 or newer
        if (VersionUtil.isAtLeast("4.0.0.A000", DeviceManager.getInstance().getAdmVersion())) {
            appIdList.add(APP_ID_WEB_CENTER);
            appIdList.add(APP_ID_STORAGE_MANAGER);
        }
        return appIdList;
    }
    /**
     * Returns "" when the context is null or the id matches no constant, e.g. 12 or -1. Otherwise
     * it returns the string resource for that id.
     */
    public static String getName(Context context, int appID){
        String name = "";

        if(context == null)
            return name;

        if(appID == APP_ID_SYSTEM_INFORMATION)
            name = context.getString(R.string.adm_system_information);
        else if(appID == APP_ID_ACTIVITY_MONITOR)
            name = context.getString(R.string.adm_activity_monitor);
        else if(appID == APP_ID_LOG)
            name = context.getString(R.string.adm_log);
        else if(appID == APP_ID_ONLINE_USER)
            name = context.getString(R.string.adm_online_user);
        else if(appID == APP_ID_ONE_TOUCH_BACKUP)
            name = context.getString(R.string.adm_one_touch_backup);
        else if(appID == APP_ID_BACKUP_RESTORE)
            name = context.getString(R.string.adm_backup_restore);
        else if(appID == APP_ID_SERVICES)
            name = context.getString(R.string.adm_services);
        else if(appID == APP_ID_APP_CENTRAL)
            name = context.getString(R.string.adm_app_central);
        else if(appID == APP_ID_ACCESS_CONTROL)
            name = context.getString(R.string.adm_access_control);
        else if(appID == APP_ID_ADM_SETTINGS)
            name = context.getString(R.string.adm_adm_settings);
        else if(appID == APP_ID_WEB_CENTER)
            name = context.getString(R.string.adm_web_sever);
        else if(appID == APP_ID_STORAGE_MANAGER)
            name = context.getString(R.string.adm_storage_manager);

        return name;
    }
    public static int getIcon(int appID){
        // Ids that match no constant, e.g. 12, keep this placeholder drawable. No Context is
        // needed because only the resource id is returned, not a loaded image.
        int icon = R.drawable.adm_icon_temp;

        if(appID == APP_ID_SYSTEM_INFORMATION)
            icon = R.drawable.adm_icon_system_information;
        else if(appID == APP_ID_ACTIVITY_MONITOR)
            icon = R.drawable.adm_icon_activity_monitor;
        else if(appID == APP_ID_LOG)
            icon = R.drawable.adm_icon_log;
        else if(appID == APP_ID_ONLINE_USER)
            icon = R.drawable.adm_icon_online_user;
        else if(appID == APP_ID_ONE_TOUCH_BACKUP)
            icon = R.drawable.adm_icon_one_touch_backup;
        else if(appID == APP_ID_BACKUP_RESTORE)
            icon = R.drawable.adm_icon_backup_restore;
        else if(appID == APP_ID_SERVICES)
            icon = R.drawable.adm_icon_services;
        else if(appID == APP_ID_APP_CENTRAL)
            icon = R.drawable.adm_icon_app_central;
        else if(appID == APP_ID_ACCESS_CONTROL)
            icon = R.drawable.adm_icon_access_control;
        else if(appID == APP_ID_ADM_SETTINGS)
            icon = R.drawable.adm_icon_adm_settings;
        else if(appID == APP_ID_WEB_CENTER)
            icon = R.drawable.adm_icon_web_center;
        else if(appID == APP_ID_STORAGE_MANAGER)
            icon = R.drawable.adm_icon_storage_manager;
        return icon;
    }
}
