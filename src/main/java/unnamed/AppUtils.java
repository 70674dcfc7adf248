/*
 * Static helpers with no shared state: they resolve the app's label and a display name from its
 * package, turn the default locale into a short language code, count flags on settings objects,
 * show or hide the soft keyboard, detect dark theme, and check IPv4, IPv6 and name strings with
 * regular expressions. Each call compiles its patterns again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.velveza.aimaster.adm.drasustor.data.NetworkSettings;
import com.velveza.aimaster.adm.drasustor.data.SystemServicesSettings;

import java.util.Locale;
import java.util.regex.Pattern;

public abstract class AppUtils {
    /**
     * Uses the string resource when labelRes is non-zero and the literal nonLocalizedLabel
     * otherwise. Any exception, such as a null nonLocalizedLabel, returns a fixed fallback label.
     */
    public static String getAppLabel(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int i = applicationInfo.labelRes;
            return i == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(i);
        } catch (Exception e) {
            e.printStackTrace();
            return "Acme";
        }
    }

    /**
     * Adds one for each of the SSH, SFTP and TFTP flags that is on, and one more when auto-block
     * is off, so the result is 0 to 4. Null settings give 0. Example: SSH and TFTP on with
     * auto-block off gives 1 + 1 + 1 = 3.
     */
    public static int countEnabledServices(SystemServicesSettings systemServicesSettings) {
        if (systemServicesSettings == null) {
            return 0;
        }
        int i = systemServicesSettings.isSshEnable() ? 1 : 0;
        if (systemServicesSettings.isSftpEnable()) {
            i++;
        }
        if (systemServicesSettings.isTftpEnable()) {
            i++;
        }
        return !systemServicesSettings.isAutoBlockEnable() ? i + 1 : i;
    }

    /**
     * Adds one when HTTPS is off, one when the HTTP port equals 8000 and one when the HTTPS port
     * equals 8001, so the result is 0 to 3. Null settings give 0.
     */
    public static int countInsecureServices(NetworkSettings networkSettings) {
        if (networkSettings == null) {
            return 0;
        }
        int i = !networkSettings.getHttpsStatus() ? 1 : 0;
        if (networkSettings.getHttpPort() == 8000) {
            i++;
        }
        return networkSettings.getHttpsPort() == 8001 ? i + 1 : i;
    }

    public static String getLanguageCode() {
        // Matching uses the lower-cased Locale.toString, and every prefix includes the underscore,
        // so a locale is recognized only with a country or script part. "de_DE" gives "ger", but a
        // bare "de" or "fr" falls through to "en". The codes returned mix two- and three-letter
        // forms.
        String language = Locale.getDefault().toString();
        String lowerCase = language.toLowerCase();
        String lowerCase2 = language.toLowerCase();
        // Chinese locales split by region. Taiwan, Hong Kong and Macau all give "zh_tw" and
        // mainland China gives "zh_cn". Any other form, such as "zh_sg", gives "en".
        if (lowerCase2.startsWith("zh_")) {
            if (lowerCase2.startsWith("zh_tw")) {
                return "zh_tw";
            }
            if (lowerCase2.startsWith("zh_hk")) {
                return "zh_tw";
            }
            if (lowerCase2.startsWith("zh_mo")) {
                return "zh_tw";
            }
            return lowerCase2.startsWith("zh_cn") ? "zh_cn" : "en";
        } else if (lowerCase.startsWith("en_")) {
            return "en";
        } else {
            if (lowerCase.startsWith("cs_")) {
                return "cs";
            }
            if (lowerCase.startsWith("es_")) {
                return "es";
            }
            if (lowerCase.startsWith("de_")) {
                return "ger";
            }
            if (lowerCase.startsWith("ko_")) {
                return "kor";
            }
            if (lowerCase.startsWith("fr_")) {
                return "fre";
            }
            if (lowerCase.startsWith("it_")) {
                return "ita";
            }
            if (lowerCase.startsWith("tr_")) {
                return "tr";
            }
            if (lowerCase.startsWith("ja_")) {
                return "jpn";
            }
            if (lowerCase.startsWith("nl_")) {
                return "dut";
            }
            if (lowerCase.startsWith("ru_")) {
                return "rus";
            }
            return "en";
        }
    }

    public static String getProductName(Context context) {
        String packageName = context.getPackageName();
        // Compares the package name case-insensitively against a fixed table. An unknown package
        // gets the same default name as the first entry.
        return packageName.equalsIgnoreCase("as.arc.aicontrol") ? "ADM" : packageName.equalsIgnoreCase("com.velveza.aidownload") ? "Download Center" : packageName.equalsIgnoreCase("com.velveza.aidata.plus") ? "ADM" : packageName.equalsIgnoreCase("com.velveza.aifoto") ? "Photo Gallery" : packageName.equalsIgnoreCase("com.velveza.aimusics") ? "SoundsGood" : packageName.equalsIgnoreCase("com.velveza.aisecure.plus") ? "Surveillance Center" : packageName.equalsIgnoreCase("com.velveza.aivideo") ? "Looksgood" : packageName.equalsIgnoreCase("com.velveza.aivideostv") ? "Looksgood" : packageName.equalsIgnoreCase("com.velveza.aifoto.plus") ? "Photo Gallery" : packageName.equalsIgnoreCase("com.velveza.airemote") ? "Acme Portal" : "ADM";
    }

    public static void hideKeyboard(Activity activity) {
        // A null activity or a missing input service does nothing, and exceptions are only logged.
        try {
            if (activity != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    View currentFocus = activity.getCurrentFocus();
                    // With nothing focused, a new View that is not attached to any window supplies
                    // the token.
                    if (currentFocus == null) {
                        currentFocus = new View(activity);
                    }
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        // Null arguments return at once. Otherwise the keyboard is hidden for the window that
        // holds the view, and exceptions are only logged.
        if (context == null || view == null) {
            return;
        }
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDarkTheme(Context context) {
        // A forced light or dark night mode wins; any other value follows the system.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isIpv4Address(String address) {
        return Pattern.compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$").matcher(address).matches();
    }

    public static boolean isIpv6Address(String address) {
        Pattern fullPattern = Pattern.compile("^(?:[0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$");
        Pattern compressedPattern = Pattern.compile("^((?:[0-9A-Fa-f]{1,4}(:[0-9A-Fa-f]{1,4})*)?)::((?:([0-9A-Fa-f]{1,4}:)*[0-9A-Fa-f]{1,4})?)$");
        Pattern sevenColonPattern = Pattern.compile("^(::(?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5})|((?:[0-9A-Fa-f]{1,4})(?::[0-9A-Fa-f]{1,4}){5}::)$");
        int colonCount = 0;
        for (int i = 0; i < address.length(); i++) {
            if (address.charAt(i) == ':') {
                colonCount++;
            }
        }
        if (colonCount > 7) {
            return false;
        }
        if (fullPattern.matcher(address).matches()) {
            return true;
        }
        if (colonCount == 7) {
            return sevenColonPattern.matcher(address).matches();
        }
        return compressedPattern.matcher(address).matches();
    }

    /**
     * Null, empty or colon-containing names fail before the pattern runs. Word characters include
     * digits and underscore, so "a_1" passes.
     */
    public static boolean isValidName(String name) {
        // A name needs at least two characters, must start and end
        // with a word character, and may have hyphens only inside. "a" and "-ab" fail, "a-b"
        // passes.
        return (name == null || name.isEmpty() || name.contains(":") || !Pattern.compile("^[\\w]{1,}[\\w\\-]*[\\w]$", Pattern.CASE_INSENSITIVE).matcher(name).matches()) ? false : true;
    }

    public static void showSoftKeyboard(Context context, View view) {
        try {
            // Any failure, including a null context or view, is only logged.
            view.requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
