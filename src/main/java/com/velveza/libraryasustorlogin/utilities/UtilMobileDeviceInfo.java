/*
 * Remembers, per intent MIME type, which app was chosen to handle an intent, and queries the
 * package manager for candidate handlers. setDefaultIntentHandleApp stores the chosen app's label
 * and package in a private preferences file; getDefaultIntentHandleApp and
 * getDefaultIntentHandleAppIcon read them back, and clearDefaultIntentHandleApp blanks both. The
 * static getAndroidID is also used by ParsingTool as AES key material and by UtilTool in the
 * user-agent string.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;

public class UtilMobileDeviceInfo {

    public static final int APP_INDEX_NAME      = 0;
    public static final int APP_INDEX_PACKAGE   = 1;

    /**
     * DEFAULT_APP names the preferences file and prefixes the label key; with type "image/png" the
     * keys are "default_appimage/png" and "default_packageimage/png", and a null type concatenates
     * as "null".
     */
    private final String DEFAULT_APP            = "default_app";
    private final String DEFAULT_PACKAGE        = "default_package";

    private static volatile UtilMobileDeviceInfo instance;

    /**
     * Whichever context is passed on the first call is kept for the instance's lifetime; contexts
     * passed on later calls are ignored.
     */
    public static UtilMobileDeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (UtilMobileDeviceInfo.class) {
                if (instance == null) {
                    instance = new UtilMobileDeviceInfo(context);
                }
            }
        }

        return instance;
    }

    private Context context;
    private PackageManager mPackageManager;
    private TelephonyManager mTelManager;

    public UtilMobileDeviceInfo(Context mContext) {
        context = mContext;
        mPackageManager = context.getPackageManager();
        mTelManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getDeviceId() {
        if (mTelManager != null) {
            return mTelManager.getDeviceId();
        }

        return "";
    }

    public String setDefaultIntentHandleApp(Intent mIntent, ResolveInfo res) {
        setDefaultIntentHandleAppInfo(mIntent,
                mPackageManager.getApplicationLabel(res.activityInfo.applicationInfo).toString(),
                res.activityInfo.packageName);

        // Returns the same label just stored, recomputed from the ResolveInfo.
        return mPackageManager.getApplicationLabel(res.activityInfo.applicationInfo).toString();
    }

    public Drawable getDefaultIntentHandleAppIcon(Intent mIntent) {
        try {
            // If the stored package is not installed, the icon lookup throws NameNotFoundException
            // and the method returns null.
            return mPackageManager.getApplicationIcon(getDefaultIntentHandleApp(mIntent, APP_INDEX_PACKAGE));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getDefaultIntentHandleApp(Intent mIntent, int appIndex) {
        SharedPreferences preferences = context.getSharedPreferences(DEFAULT_APP, Context.MODE_PRIVATE);

        String returnStr = "";
        switch (appIndex) {
            case APP_INDEX_NAME:
                returnStr = preferences.getString(DEFAULT_APP + mIntent.getType(),"");
                break;
            case APP_INDEX_PACKAGE:
                returnStr = preferences.getString(DEFAULT_PACKAGE + mIntent.getType(),"");
                break;
            // Any index other than the two constants reads the label, the same as APP_INDEX_NAME.
            default:
                returnStr = preferences.getString(DEFAULT_APP + mIntent.getType(),"");
                break;

        }

        return returnStr;
    }

    private void setDefaultIntentHandleAppInfo(Intent mIntent, String pkName, String pkPackage){
        SharedPreferences preferences = context.getSharedPreferences(DEFAULT_APP,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();

        edit.putString(DEFAULT_APP + mIntent.getType(), pkName);
        edit.putString(DEFAULT_PACKAGE + mIntent.getType(), pkPackage);

        // commit writes synchronously, so a read right after this returns the new values.
        edit.commit();

    }

    public void clearDefaultIntentHandleApp(Intent mIntent) {
        setDefaultIntentHandleAppInfo(mIntent, "", "");
    }

    public List<ResolveInfo> getIntentHandleList(Intent intent)
    {
        PackageManager pm = mPackageManager;
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, and
        // isIntentHandleAvailable relies on this list to decide whether any handler exists.
        return pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public boolean isIntentHandleAvailable(Intent intent) {
        return getIntentHandleList(intent).size() > 0;
    }

    private void launchDefaultIntentHandleAppInfoPage(Intent mIntent) {
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
    }
}
