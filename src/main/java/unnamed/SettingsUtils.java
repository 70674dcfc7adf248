/*
 * Static helpers for setup and settings screens. They build a zero-padded date string, choose the
 * table entry for the device's time zone, join disk ids and map a locale string to a language tag.
 * They also validate user names, passwords and host names. Several results depend on a version
 * string, compared through InitialSetupFormatKt.isVersionNewerWithSuffix against fixed thresholds.
 */
package unnamed;

import com.velveza.aimaster.adm.settings.datetime.utils.TimezoneDefine;
import com.velveza.aimaster.initial.data.Disk;
import com.velveza.aimaster.initial.data.TimezoneData;
import com.velveza.aimaster.initial.model.InitialManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsUtils {
    public static final Object lock = new Object();
    public static ExecutorService executor;

    // Joins the values as zero-padded two-digit fields ending in ".00"; for versions matching
    // "3.1.0.RFF0" the first value is written last.
    public static String formatTouchDate(int major, int minor, int patch, int build, int pointVersion, String currentVersion) {
        // Example for this branch: major 3, minor 5, patch 12, build 9 and pointVersion 30 give
        // "05120930" followed by "3.00", so "051209303.00". Only values below 10 are padded, and
        // major is never padded.
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("3.1.0.RFF0", currentVersion)) {
            StringBuilder sb = new StringBuilder();
            sb.append(minor < 10 ? "0" + minor : String.valueOf(minor));
            sb.append(patch < 10 ? "0" + patch : String.valueOf(patch));
            sb.append(build < 10 ? "0" + build : String.valueOf(build));
            sb.append(pointVersion < 10 ? "0" + pointVersion : String.valueOf(pointVersion));
            sb.append(major + ".00");
            String result = sb.toString();
            Intrinsics.checkNotNull(result);
            return result;
        }
        // With the same inputs this branch puts major first: "3" + "05" + "12" + "09" + "30" +
        // ".00" = "305120930.00".
        StringBuilder sb2 = new StringBuilder();
        sb2.append(String.valueOf(major));
        sb2.append(minor < 10 ? "0" + minor : String.valueOf(minor));
        sb2.append(patch < 10 ? "0" + patch : String.valueOf(patch));
        sb2.append(build < 10 ? "0" + build : String.valueOf(build));
        sb2.append(pointVersion < 10 ? "0" + pointVersion : String.valueOf(pointVersion));
        sb2.append(".00");
        String result = sb2.toString();
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * Picks an entry from TimezoneUtils.buildTimezoneData for the device's default zone in three
     * stages. It first filters by offset, then prefers an entry whose id or description contains
     * the zone's region name. If nothing matches, it falls back to the first offset match or to
     * the UTC entry.
     */
    public static TimezoneData findLocalTimezone() {
        ArrayList<TimezoneData> timezones = TimezoneUtils.buildTimezoneData();
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        // Integer division truncates toward zero, so an offset of +00:30 gives totalHours 0, as
        // UTC does.
        int totalSeconds = offset / 1000;
        int totalMinutes = totalSeconds / 60;
        int totalHours = totalMinutes / 60;
        String timezoneId = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(timezoneId, "getID(...)");
        // "America/New_York" gives "New_York". spacedRegion below turns it into "New York", so
        // descriptions written with spaces also match.
        String geographicalRegion = timezoneId.contains("/")
                ? TimeZone.getDefault().getID().substring(TimeZone.getDefault().getID().lastIndexOf("/") + 1)
                : TimeZone.getDefault().getID();

        Intrinsics.checkNotNull(geographicalRegion);
        String spacedRegion = geographicalRegion.replace("_", " ");

        // Any offset whose magnitude is under one hour takes this branch. It treats entries with
        // an empty offset string as the zero-offset candidates.
        if (totalHours == 0) {
            ArrayList<TimezoneData> candidates = new ArrayList<>();
            for (TimezoneData entry : timezones) {
                if (entry.getOffset().length() == 0) {
                    candidates.add(entry);
                }
            }

            TimezoneData timezone;
            Iterator<TimezoneData> iterator = candidates.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    timezone = null;
                    break;
                }
                TimezoneData timezoneData = iterator.next();
                if (timezoneData.getId().contains(geographicalRegion)
                        || timezoneData.getDescription().contains(geographicalRegion)
                        || timezoneData.getId().contains(spacedRegion)
                        || timezoneData.getDescription().contains(spacedRegion)) {
                    timezone = timezoneData;
                    break;
                }
            }

            // If no empty-offset entry names the region, the entry at the index TimezoneUtils
            // reports for UTC is returned.
            if (timezone == null) {
                timezone = timezones.get(TimezoneUtils.findUtcOffsetIndex());
            }
            return timezone;
        } else {
            long milliseconds = offset;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            int hours = (int) timeUnit.toHours(milliseconds);
            // For -03:30 the offset is -12,600,000 ms: toHours gives -3, and toMinutes gives -210,
            // whose remainder modulo 60 is -30. The absolute values are formatted later.
            int minutes = (int) (timeUnit.toMinutes(milliseconds) % 60);
            // Only exact +08:00 with a zh_cn locale takes this special path; other locales at
            // +08:00 go through the normal offset match.
            if (totalHours > 0 && hours == 8 && minutes == 0) {
                String deviceLanguage = Locale.getDefault().toString();
                Intrinsics.checkNotNullExpressionValue(deviceLanguage, "toString(...)");
                // Chinese locales at +08:00 map to the Shanghai or Chongqing entry, depending on the system version.
                if (deviceLanguage.toLowerCase(Locale.US).startsWith("zh_cn")) {
                    String systemSoftwareVer = InitialManager.getInstance().getSystemVersion();
                    // The checks run from newest threshold to oldest: 5.0.0.A000, then 5.1.5.R000
                    // within it, otherwise 4.3.4.R000, otherwise the v3 list. The position found
                    // in the chosen id list is used directly as an index into timezones, so that
                    // list must follow the same order as the timezone table.
                    return timezones.get(InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", systemSoftwareVer)
                            ? (InitialSetupFormatKt.isVersionNewerWithSuffix("5.1.5.R000", systemSoftwareVer)
                            ? TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5().indexOf("Shanghai")
                            : TimezoneDefine.INSTANCE.getTimezoneId_v5().indexOf("Shanghai"))
                            : InitialSetupFormatKt.isVersionNewerWithSuffix("4.3.4.R000", systemSoftwareVer)
                                    ? TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4().indexOf("Chongqing")
                                    : TimezoneDefine.INSTANCE.getTimezoneId_v3().indexOf("Chongqing"));
                }
            }

            // The sign comes from totalHours, which is nonzero here, so it matches the sign of the
            // offset.
            String prefix = (totalHours >= 0) ? "+" : "-";
            Object[] args = new Object[]{prefix, Integer.valueOf(Math.abs(hours)), Integer.valueOf(Math.abs(minutes))};
            // Locale.ROOT keeps ASCII digits whatever the device language. Example: +05:45 becomes
            // "+05:45" and -03:30 becomes "-03:30", which must equal the table's offset strings
            // exactly.
            String deviceTimeZoneOffsetStr = String.format(Locale.ROOT, "%s%02d:%02d", Arrays.copyOf(args, args.length));

            ArrayList<TimezoneData> candidates = new ArrayList<>();
            for (TimezoneData entry : timezones) {
                if (Intrinsics.areEqual(entry.getOffset(), deviceTimeZoneOffsetStr)) {
                    candidates.add(entry);
                }
            }

            if (!candidates.isEmpty()) {
                TimezoneData timezone;
                Iterator<TimezoneData> iterator = candidates.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        timezone = null;
                        break;
                    }
                    TimezoneData timezoneData = iterator.next();
                    if (timezoneData.getId().contains(geographicalRegion)
                            || timezoneData.getDescription().contains(geographicalRegion)
                            || timezoneData.getId().contains(spacedRegion)
                            || timezoneData.getDescription().contains(spacedRegion)) {
                        timezone = timezoneData;
                        break;
                    }
                }

                // Several zones share an offset; without a region match, the first one in table
                // order wins.
                if (timezone == null) {
                    timezone = candidates.get(0);
                }
                return timezone;
            }
            // No table entry has this offset string, so the UTC entry is used.
            return timezones.get(TimezoneUtils.findUtcOffsetIndex());
        }
    }

    /**
     * Joins each disk's did with commas in list order; a null or empty list gives "". Example: ids
     * 7 and 9 give "7,9".
     */
    public static String joinDiskIds(List<Disk> list) {
        StringBuilder result = new StringBuilder();
        if (list != null) {
            for (Disk disk : list) {
                if (result.length() == 0) {
                    result.append(disk.getDid());
                } else {
                    result.append(",").append(disk.getDid());
                }
            }
        }
        String resultStr = result.toString();
        Intrinsics.checkNotNullExpressionValue(resultStr, "toString(...)");
        return resultStr;
    }

    public static String toLocaleTag(String locale) {
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
        String lang = locale.toLowerCase(defaultLocale);
        Intrinsics.checkNotNullExpressionValue(lang, "toLowerCase(...)");
        // Only a hyphen splits the language from the rest, so "zh_CN" stays whole, matches no
        // branch and yields "en-US".
        String baseLang = lang.contains("-")
                ? lang.substring(0, lang.indexOf("-"))
                : lang;
        Intrinsics.checkNotNullExpressionValue(baseLang, "substring(...)");
        String region = baseLang;
        if (region.equalsIgnoreCase("zh")) {
            // The check looks for "cn" anywhere in the lowercased input: "zh-Hans-CN" gives zh-CN,
            // while "zh" alone or "zh-TW" gives zh-TW.
            return lang.contains("cn") ? "zh-CN" : "zh-TW";
        }
        if (region.equalsIgnoreCase("de")) return "de-DE";
        if (region.equalsIgnoreCase("ja")) return "ja-JP";
        if (region.equalsIgnoreCase("it")) return "it-IT";
        if (region.equalsIgnoreCase("fr")) return "fr-FR";
        if (region.equalsIgnoreCase("nl")) return "nl-NL";
        if (region.equalsIgnoreCase("ru")) return "ru-RU";
        if (region.equalsIgnoreCase("ko")) return "ko-KR";
        if (region.equalsIgnoreCase("pl")) return "pl";
        if (region.equalsIgnoreCase("cs")) return "cs";
        if (region.equalsIgnoreCase("da")) return "da";
        if (region.equalsIgnoreCase("no")) return "no";
        if (region.equalsIgnoreCase("fi")) return "fi";
        if (region.equalsIgnoreCase("sv")) return "sv";
        if (region.equalsIgnoreCase("es")) return "es";
        if (region.equalsIgnoreCase("tr")) return "tr";
        if (region.equalsIgnoreCase("pt")) return "pt";
        return "en-US";
    }

    // Returns true when the characters form a run of consecutive ascending or descending codes.
    public static boolean isNotStraightSequence(String password) {
        // An empty password returns false at once; a one-character password never sets either flag
        // and returns true.
        if (password.length() != 0) {
            char[] chars = password.toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
            // The flag becomes true at the first adjacent pair whose codes do not rise by exactly
            // one, so it stays false only for a fully ascending run such as "abcd". The descending
            // flag below works the same way for runs such as "4321".
            boolean ascending = false;
            for (int i = 0; i < chars.length; i++) {
                if (i + 1 < chars.length && chars[i] != chars[i + 1] - 1) {
                    ascending = true;
                    break;
                }
            }
            boolean descending = false;
            for (int i = 0; i < chars.length; i++) {
                if (i + 1 < chars.length && chars[i] != chars[i + 1] + 1) {
                    descending = true;
                    break;
                }
            }
            // True when either flag stayed false. Example: "1357" breaks both patterns and returns
            // false, while "6543" keeps descending false and returns true.
            if (!ascending || !descending) {
                return true;
            }
        }
        return false;
    }

    /**
     * The comparison ignores case, so "ROOT" or "Guest" are reserved as well.
     */
    public static boolean isReservedUserName(String username) {
        return username.equalsIgnoreCase("root")
                || username.equalsIgnoreCase("guest")
                || username.equalsIgnoreCase("nobody")
                || username.equalsIgnoreCase("nvradmin")
                || username.equalsIgnoreCase("avahi");
    }

    public static boolean isValidHostname(String hostname) {
        // Accepts 1 to 32 letters, digits and hyphens, with hyphens allowed anywhere.
        if (hostname.length() == 0 || hostname.length() > 32) {
            return false;
        }
        return Pattern.compile("[-a-zA-Z0-9]*", Pattern.CASE_INSENSITIVE).matcher(hostname).matches();
    }

    /**
     * A password must have 1 to 32 characters, all taken from the allowed set. Past the version
     * threshold it must also meet the stricter rules below.
     */
    public static boolean isValidPassword(String username, String password, String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        if (password.length() == 0 || password.length() > 32) return false;
        // The allowed set is ASCII letters and digits, the listed punctuation and whitespace; any
        // other character, such as an accented letter, fails the whole match.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9~!@#$%^&*`()\\-_+=\\[\\]{}:;\"'<>,?/|\\\\.\\s]+$", Pattern.CASE_INSENSITIVE);
        if (!pattern.matcher(password).matches()) return false;
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("3.0.0.A000", version)) {
            // Past the threshold, a password also needs at least six characters, must differ from
            // the user name (compared case-sensitively) and must not be a straight run. Example:
            // "abcdef" fails, while "abc123" passes because "c1" breaks both runs.
            return password.length() >= 6 && !username.equals(password) && !isNotStraightSequence(password);
        }
        return true;
    }

    public static boolean isValidUserName(String username) {
        if (username.length() == 0 || username.length() > 32) return false;
        // A name must have 1 to 32 characters and must not start with @, -, . or a space. It must
        // not contain two spaces in a row or end with a space, and reserved names are refused. Any
        // single character from the bracketed set also rejects it, because find() searches the
        // whole name; for example "a:b" fails.
        return !username.startsWith("@")
                && !username.startsWith("-")
                && !username.startsWith(".")
                && !username.startsWith(" ")
                && !username.contains("  ")
                && !username.endsWith(" ")
                && !isReservedUserName(username)
                && !Pattern.compile("[#$%*+=\\[\\]|\\\\:;\"'<>,?/]", Pattern.CASE_INSENSITIVE).matcher(username).find();
    }
}
