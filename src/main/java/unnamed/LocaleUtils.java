/*
 * Maps the device's default locale to one tag from a fixed set, falling back to en-US, and adds a
 * hash-scrambling helper. Underscores in the locale string become hyphens. The part before the
 * first hyphen is the language, which picks the returned tag.
 */
package unnamed;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.Locale;

public abstract class LocaleUtils {
    public static String getLanguageTag() {
        String localeTag = StringReplace.replace(Locale.getDefault().toString(), "_", "-");
        // Starts as the whole tag, so a locale with no region, such as plain de, is matched as it
        // stands.
        String language = StringReplace.replace(Locale.getDefault().toString(), "_", "-");

        if (StringSearch.contains(localeTag, "-", false)) {
            // For zh_CN the tag becomes zh-CN and the language becomes zh.
            language = localeTag.substring(0, StringSearch.indexOf(localeTag, "-", 0, false, 6));
        }

        if (language.equalsIgnoreCase("zh")) {
            // Country codes are upper case in locale tags, so the match ignores case
            if (StringSearch.contains(localeTag, "cn", true)) {
                return "zh-CN";
            } else {
                return "zh-TW";
            }
        } else if (language.equalsIgnoreCase("de")) {
            return "de-DE";
        } else if (language.equalsIgnoreCase("ja")) {
            return "ja-JP";
        } else if (language.equalsIgnoreCase("it")) {
            return "it-IT";
        } else if (language.equalsIgnoreCase("fr")) {
            return "fr-FR";
        } else if (language.equalsIgnoreCase("nl")) {
            return "nl-NL";
        } else if (language.equalsIgnoreCase("ru")) {
            return "ru-RU";
        } else if (language.equalsIgnoreCase("ko")) {
            return "ko-KR";
        } else if (language.equalsIgnoreCase("pl")) {
            return "pl";
        } else if (language.equalsIgnoreCase("cs")) {
            return "cs";
        } else if (language.equalsIgnoreCase("da")) {
            return "da";
        } else if (language.equalsIgnoreCase("no")) {
            return "no";
        } else if (language.equalsIgnoreCase("fi")) {
            return "fi";
        } else if (language.equalsIgnoreCase("sv")) {
            return "sv";
        } else if (language.equalsIgnoreCase("es")) {
            return "es";
        } else if (language.equalsIgnoreCase("tr")) {
            return "tr";
        } else if (language.equalsIgnoreCase("pt")) {
            return "pt";
        } else if (language.equalsIgnoreCase("th")) {
            // Thai is returned only when VersionCheck accepts the session helper against that
            // version string; otherwise control falls through to en-US.
            if (VersionCheck.isSupported(LoginSession.reviveHelper, "4.0.0.BJ50")) {
                return "th";
            }
        }

        return "en-US";
    }

    // Scrambles the object's hash code (null hashes as 0)
    public static int smearedHash(Object o) {
        // Multiplies the hash by a constant, rotates it left 15 bits and multiplies again, keeping
        // the low 32 bits after each multiplication.
        return (int) (Integer.rotateLeft((int) ((o == null ? 0 : o.hashCode()) * -862048943L), 15) * 461845907L);
    }
}
