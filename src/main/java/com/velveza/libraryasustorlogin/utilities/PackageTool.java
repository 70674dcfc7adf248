/*
 * Finds which related apps are installed, leaving out the calling app. The installed-package list
 * is fetched once, cached in a static field, and filtered by the package-prefix check. If that
 * query fails, the cache stays null and the next call tries again. This call instead probes each
 * name in the fixed list with checkPackageExist.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velveza.libraryasustorlogin.log.LogTool;

import java.util.ArrayList;
import java.util.List;

public class PackageTool {
    private static final String TAG = "PackageTool";
    private static volatile List<PackageInfo> mInstalledPackages;

    private PackageTool() {
    }

    /**
     * Returns null only for a null context. Otherwise it returns a new mutable list, which may be
     * empty.
     */
    public static List<String> getVelvezaAppPackageName(Context context) {
        if (context == null) {
            return null;
        }
        List<String> mPackageNames = null;

        // Double-checked locking lets concurrent first calls query PackageManager once. The cache
        // is never refreshed, so later installs or removals in the same process are not seen on
        // this path.
        if (mInstalledPackages == null) {
            synchronized (PackageTool.class) {
                if (mInstalledPackages == null) {
                    PackageManager pm = context.getPackageManager();
                    try {
                        mInstalledPackages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
                    } catch (Exception e) {
                        LogTool.e(TAG, e.getMessage());
                    }
                }
            }
        }

        if (mInstalledPackages == null) {
            // Fall back to probing the known package names one by one
            mPackageNames = getAllVelvezaAppPackageName();
            // Iterating from the end keeps the remaining indices valid while entries are removed.
            for (int i = mPackageNames.size() - 1; i >= 0; i--) {
                String pn = mPackageNames.get(i);
                if (!checkPackageExist(context, pn)) {
                    mPackageNames.remove(pn);
                }
            }
        } else {
            mPackageNames = new ArrayList<>();
            for (PackageInfo mInstalledPackage : mInstalledPackages) {
                if (isVelvezaApp(mInstalledPackage.packageName)) {
                    mPackageNames.add(mInstalledPackage.packageName);
                }
            }
        }

        // Removes the caller's own package if it is listed; otherwise the call changes nothing.
        mPackageNames.remove(context.getPackageName());

        return mPackageNames;
    }

    public static List<String> getAllVelvezaAppPackageName() {
        List<String> resultList = new ArrayList<>();
        resultList.add("as.arc.aicontrol");
        resultList.add("com.velveza.aidata.plus");
        resultList.add("com.velveza.aidownload");
        resultList.add("com.velveza.aimusics");
        resultList.add("com.velveza.aisecure");
        resultList.add("as.arc.aivideos");
        resultList.add("com.velveza.aifoto.plus");

        return resultList;
    }

    public static boolean isVelvezaApp(String packageName) {
        // A plain prefix match. packageName must be non-null.
        return packageName.startsWith("com.velveza.") || packageName.startsWith("as.arc.");
    }

    public static boolean checkPackageExist(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }

        boolean result = false;
        PackageManager pm = context.getPackageManager();
        try {
            // Existence is decided only by whether NameNotFoundException is thrown. Any other
            // exception propagates to the caller.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return result;
    }
}
