/*
 * Static helpers for a client of NAS services: turning the device locale into a language code,
 * mapping the running app's package name to display names, a path segment, a minimum server-side
 * app version and a user-agent string, comparing dotted version strings, checking connectivity,
 * validating cloud IDs and IP hosts, and estimating the screen diagonal. The package-name lookups
 * cover the same eight package names and give a default for any other. Most strings from
 * getLeastNasAppVersionCode have the four-part shape isNasAppVersionValid parses, and checkHost
 * strips a URL down to a bare host before handing it to isIpv4 and isIpv6.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.velveza.libraryasustorlogin.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilTool {

    private UtilTool() {
    }

    /**
     * Lower-cases the locale text, so Locale("zh","TW") becomes "zh_tw"; a bare language with no
     * country, such as "zh", matches no "xx_" prefix and falls through to "en".
     */
    public static String getLanguage() {
        String localeName = Locale.getDefault().toString().toLowerCase().toLowerCase();
        // Chinese regions other than TW, HK, MO and CN, such as zh_sg, pass every inner test and
        // also end at the "en" default.
        if (localeName.startsWith("zh_")) {
            if (localeName.startsWith("zh_tw")) {
                return "zh_tw";
            } else if (localeName.startsWith("zh_hk") || localeName.startsWith("zh_mo")) {
                // Hong Kong and Macau map to the traditional code only on Android 7.0 (API 24) and
                // later; earlier releases get English.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return "zh_tw";
                }

                return "en";
            } else if (localeName.startsWith("zh_cn")) {
                return "zh_cn";
            }
        } else if (localeName.startsWith("en_")) {
            return "en";
        } else if (localeName.startsWith("cs_")) {
            return "cs";
        } else if (localeName.startsWith("es_")) {
            return "es";
        } else if (localeName.startsWith("de_")) {
            // From here some codes have three letters rather than the locale's two: de gives
            // "ger", ko "kor", fr "fre", and so on.
            return "ger";
        } else if (localeName.startsWith("ko_")) {
            return "kor";
        } else if (localeName.startsWith("fr_")) {
            return "fre";
        } else if (localeName.startsWith("it_")) {
            return "ita";
        } else if (localeName.startsWith("tr_")) {
            return "tr";
        } else if (localeName.startsWith("ja_")) {
            return "jpn";
        } else if (localeName.startsWith("nl_")) {
            return "dut";
        } else if (localeName.startsWith("ru_")) {
            return "rus";
        }

        return "en";
    }

    public static String getRelativeADMAppName(Context mContext) {
        // Package names are compared case-insensitively against a fixed list; two listed packages
        // and any unlisted one return an empty string.
        if (mContext.getPackageName().equalsIgnoreCase("as.arc.aicontrol")) {
            return "";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aidata.plus")) {
            return "";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aidownload")) {
            return "download-center";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aimusics")) {
            return "SoundsGood";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aifoto")) {
            return "photo-gallery";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aisecure")) {
            return "nvr";
        } else if (mContext.getPackageName().equalsIgnoreCase("as.arc.aivideos")) {
            return "looksgood";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aifoto.plus")) {
            return "photogallery";
        } else {
            return "";
        }
    }

    public static String getTwoStepUserAgentID(Context mContext) {
        if (mContext == null) {
            return "";
        }

        String appName = "AiMaster/Android";
        // Unlike the other lookups, this switch matches package names case-sensitively; an
        // unmatched package keeps the default token set just above.
        switch (mContext.getPackageName()) {
            case "as.arc.aicontrol":
                appName = "AiMaster/Android";
                break;
            case "com.velveza.aidata.plus":
                appName = "AiData/Android";
                break;
            case "com.velveza.aidownload":
                appName = "AiDownload/Android";
                break;
            case "com.velveza.aifoto":
                appName = "AiFoto/Android";
                break;
            case "com.velveza.aimusics":
                appName = "AiMusic/Android";
                break;
            case "com.velveza.aisecure":
                appName = "AiSecure/Android";
                break;
            case "as.arc.aivideos":
                appName = "AiVideo/Android";
                break;
            case "com.velveza.aifoto.plus":
                appName = "AiFoto3/Android";
                break;
            default:
                break;
        }

        // Joins a fixed prefix, the app token and the Android ID with spaces; a null Android ID
        // appears as "null".
        return "Velveza " + appName + " " + UtilMobileDeviceInfo.getAndroidID(mContext);
    }

    public static String getAppName(Context mContext) {
        if (mContext.getPackageName().equalsIgnoreCase("as.arc.aicontrol")) {
            return "AiMaster";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aidownload")) {
            return "AiDownload";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aidata.plus")) {
            return "AiData";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aifoto")) {
            return "AiFoto";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aimusics")) {
            return "AiMusic";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aisecure")) {
            return "AiSecure";
        } else if (mContext.getPackageName().equalsIgnoreCase("as.arc.aivideos")) {
            return "AiVideos";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aifoto.plus")) {
            return "AiFoto 3";
        } else {
            // Unlisted packages fall back to the app_name string resource of the current context.
            return mContext.getString(R.string.app_name);
        }
    }

    public static String getAdmServiceName(Context mContext) {
        if (mContext.getPackageName().equalsIgnoreCase("as.arc.aicontrol")) {
            return "ADM";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aidownload")) {
            return "Download Center";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aidata.plus")) {
            return "ADM";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aifoto")) {
            return "Photo Gallery";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aimusics")) {
            return "Soundsgood";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aisecure")) {
            return "Surveillance Center";
        } else if (mContext.getPackageName().equalsIgnoreCase("as.arc.aivideos")) {
            return "Looksgood";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aifoto.plus")) {
            return "Photo Gallery 3";
        } else {
            return "ADM";
        }
    }

    /**
     * Listed packages map to a minimum version, mostly in the a.b.c.rN form that
     * isNasAppVersionValid parses.
     */
    public static String getLeastNasAppVersionCode(Context mContext) {
        if (mContext.getPackageName().equalsIgnoreCase("as.arc.aicontrol")) {
            return "0";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aidata.plus")) {
            return "0";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aidownload")) {
            return "1.0.0.r1";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aimusics")) {
            return "2.0.0.r289";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aifoto")) {
            return "2.0.1.r325";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aisecure")) {
            return "1.0.0.r000";
        } else if (mContext.getPackageName().equalsIgnoreCase("as.arc.aivideos")) {
            return "2.0.0.r00";
        } else if (mContext.getPackageName().equalsIgnoreCase("com.velveza.aifoto.plus")) {
            return "1.0.0.r00";
        } else {
            return "0";
        }
    }

    public static boolean isNasAppVersionValid(String currentVersion, String leastVersion) {
        // Removes every "r" before splitting on dots, so "2.0.1.r325" becomes {"2","0","1","325"};
        // a null argument throws.
        String temp1 = currentVersion.replace("r", "");
        String temp2 = leastVersion.replace("r", "");

        String[] curStr = temp1.split("\\.");
        String[] lstStr = temp2.split("\\.");

        return isNasAppVersionValid(curStr, lstStr);
    }

    private static boolean isNasAppVersionValid(String[] curStr, String[] lstStr) {
        if (curStr == null || lstStr == null) {
            return false;
        }

        // Only versions with exactly four dot-separated parts can pass; any other count yields
        // false.
        if (curStr.length != 4 || lstStr.length != 4) {
            return false;
        }

        int[] curInt = new int[4];
        int[] lstInt = new int[4];

        // A part that is not a decimal integer throws NumberFormatException, which this method
        // does not catch.
        curInt[0] = Integer.parseInt(curStr[0]);
        curInt[1] = Integer.parseInt(curStr[1]);
        curInt[2] = Integer.parseInt(curStr[2]);
        curInt[3] = Integer.parseInt(curStr[3]);

        lstInt[0] = Integer.parseInt(lstStr[0]);
        lstInt[1] = Integer.parseInt(lstStr[1]);
        lstInt[2] = Integer.parseInt(lstStr[2]);
        lstInt[3] = Integer.parseInt(lstStr[3]);

        if (curInt[0] > lstInt[0]) {
            return true;
        } else if (curInt[0] == lstInt[0]) {
            if (curInt[1] > lstInt[1]) {
                return true;
            } else if (curInt[1] == lstInt[1]) {
                if (curInt[2] > lstInt[2]) {
                    return true;
                } else if (curInt[2] == lstInt[2]) {
                    if (curInt[3] >= lstInt[3]) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        NetworkInfo ni = cm.getActiveNetworkInfo();

        return ni != null && ni.isConnected();
    }

    public static boolean checkCloudId(String cloudId) {
        if (cloudId != null && !cloudId.isEmpty() && !cloudId.contains(":")) {
            // Flag 2 is Pattern.CASE_INSENSITIVE. The ID must start and end with a word character
            // (letter, digit or underscore) with hyphens allowed only inside, so it needs at least
            // two characters: "my-nas" passes, while "a", "-nas" and "nas-" fail.
            Pattern pattern = Pattern.compile("^[\\w]{1,}[\\w\\-]*[\\w]$", 2); // NON-NLS
            Matcher matcher = pattern.matcher(cloudId);
            return matcher.matches();
        } else {
            return false;
        }
    }

    public static boolean checkHost(String host) {
        if (host.startsWith("http")) {
            int start = host.indexOf("://") + 3;
            int end = host.lastIndexOf(":");
            if (end < start || end < host.lastIndexOf("]")) {
                end = host.length();
            }
            host = host.substring(start, end);
            if (host.startsWith("[")) {
                // Removes the brackets, so "[fe80::1]" is checked as "fe80::1".
                host = host.substring(1, host.lastIndexOf("]"));
            }
        }


        // Hosts not starting with "http" are tested as given, so a host name or an address with a
        // port returns false.
        return isIpv4(host) || isIpv6(host);
    }

    public static boolean isIpv4(String host) {
        Pattern pattern = Pattern.compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$"); // NON-NLS
        Matcher matcher = pattern.matcher(host);
        return matcher.matches();
    }

    public static boolean isIpv6(String host) {
        Pattern pattern1 = Pattern.compile("^(?:[0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$"); // NON-NLS
        Pattern pattern2 = Pattern.compile("^((?:[0-9A-Fa-f]{1,4}(:[0-9A-Fa-f]{1,4})*)?)::((?:([0-9A-Fa-f]{1,4}:)*[0-9A-Fa-f]{1,4})?)$"); // NON-NLS
        // pattern3 accepts "::" followed by six groups, such as "::1:2:3:4:5:6", or six groups
        // followed by "::".
        Pattern pattern3 = Pattern.compile("^(::(?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5})|((?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5}::)$"); // NON-NLS

        // The colon count picks the pattern: more than 7 is rejected, the full eight-group form is
        // tried first, exactly 7 colons must then match pattern3, and fewer go to pattern2.
        int colon = 0;
        for (int i = 0; i < host.length(); i++) {
            if (host.charAt(i) == ':') {
                colon+=1;
            }
        }

        if (colon > 7) {
            return false;
        } else if (pattern1.matcher(host).matches()) {
            return true;
        } else if (colon == 7) {
            return pattern3.matcher(host).matches();
        } else {
            // pattern2 needs exactly one "::" with optional colon-separated groups on either side,
            // as in "fe80::1" or "::".
            return pattern2.matcher(host).matches();
        }
    }

    /**
     * Returns true only when serverVersion is strictly newer than localVersion; equal versions
     * give false.
     */
    public static boolean isValidAdmVersion(String serverVersion, String localVersion) {
        if (serverVersion != null && localVersion != null) {
            boolean valid = false;
            // Everything before the last dot gives the three numeric parts and the last three
            // characters give the suffix: "4.1.0.R51" yields {4,1,0} and "R51". A string without a
            // dot, with fewer than three leading parts or shorter than three characters can throw
            // instead of returning false.
            String temp1 = serverVersion.substring(0, serverVersion.lastIndexOf(".")).replace(".", ",");
            String temp2 = localVersion.substring(0, localVersion.lastIndexOf(".")).replace(".", ",");
            String temp3 = serverVersion.substring(serverVersion.length() - 3);
            String temp4 = localVersion.substring(localVersion.length() - 3);

            String[] serVer = temp1.split(",");
            String[] lerVer = temp2.split(",");
            if (Integer.parseInt(serVer[0]) > Integer.parseInt(lerVer[0])) {
                valid = true;
            } else if (Integer.parseInt(serVer[0]) == Integer.parseInt(lerVer[0])) {
                if (Integer.parseInt(serVer[1]) > Integer.parseInt(lerVer[1])) {
                    valid = true;
                } else if (Integer.parseInt(serVer[1]) == Integer.parseInt(lerVer[1])) {
                    if (Integer.parseInt(serVer[2]) > Integer.parseInt(lerVer[2])) {
                        valid = true;
                    } else if (Integer.parseInt(serVer[2]) == Integer.parseInt(lerVer[2])) {
                        // Suffix characters are compared by char code, left to right: "R51" beats
                        // "R42" at the second character, and an uppercase letter ranks above any
                        // digit.
                        if (temp3.charAt(0) > temp4.charAt(0)) {
                            valid = true;
                        } else if (temp3.charAt(0) == temp4.charAt(0)) {
                            if (temp3.charAt(1) > temp4.charAt(1)) {
                                valid = true;
                            } else if (temp3.charAt(1) == temp4.charAt(1)) {
                                if (temp3.charAt(2) > temp4.charAt(2)) {
                                    valid = true;
                                }
                            }
                        }
                    }
                }
            }

            return valid;
        } else {
            return false;
        }
    }

    /**
     * 手機螢幕英吋
     */
    public static double getDeviceInch(Context mContext) {
        // The xdpi and ydpi filled in here are the physical pixels per inch along each axis.
        DisplayMetrics dm = new DisplayMetrics();  //創建了一張白紙
        // fill in the display density
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        float x, y;
        // Pixels divided by pixels per inch gives inches per side; for example 1080 x 1920 at 440
        // dpi is about 2.45 by 4.36 inches.
        x = getScreenWidth(mContext) / dm.xdpi;
        y = getScreenHeight(mContext) / dm.ydpi;
        // The diagonal follows by Pythagoras: sqrt(2.45 * 2.45 + 4.36 * 4.36) is about 5.0 inches.
        double screenInches = Math.sqrt(x * x + y * y); // 屏幕尺寸
        return screenInches;
    }

    /**
     * 獲取當前屏幕的高度
     */
    public static int getScreenHeight(Context mContext) {
        return ((android.view.WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight();
    }

    /**
     * 獲取當前屏幕的寬度
     */
    public static int getScreenWidth(Context mContext) {
        return ((android.view.WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
    }
}
