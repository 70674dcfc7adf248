/*
 * Turns MAC address text into parts. parseMac splits on colons or hyphens and parses each of six
 * parts as hex into a byte. extractMac first accepts semicolons as separators and 12-character
 * runs without separators, then returns the six two-character groups of the first MAC-shaped
 * match.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MacAddressUtils {
    public static GroupItemBinding config;
    public static final GroupItemBinding DEFAULT_CONFIG = new GroupItemBinding(null, null, null, 21, false);

    public static byte[] parseMac(String mac) {
        String[] strArrSplit = mac.split("(\\:|\\-)");
        if (strArrSplit.length != 6) {
            throw new IllegalArgumentException("Invalid MAC address.");
        }
        byte[] bArr = new byte[6];
        for (int i = 0; i < 6; i++) {
            try {
                // Each part is parsed in base 16 and narrowed to a byte, so "ff" becomes (byte)
                // 255, which is -1.
                bArr[i] = (byte) Integer.parseInt(strArrSplit[i], 16);
            } catch (NumberFormatException unused) {
                throw new IllegalArgumentException("Invalid hex digit in MAC address.");
            }
        }
        return bArr;
    }

    public static String[] extractMac(String mac) {
        String strReplace = mac.replace(";", ":");
        // A bare 12-character string gets a colon before every even index from 2 on, so
        // "001122AABBCC" becomes "00:11:22:AA:BB:CC" before the pattern search.
        if (strReplace.matches("([a-zA-Z0-9]){12}")) {
            String str = "";
            for (int i = 0; i < strReplace.length(); i++) {
                if (i > 1 && i % 2 == 0) {
                    str = ViewModelProviderHelper.concat(str, ":");
                }
                str = ProcessUtils.newBuilder(str).append(strReplace.charAt(i)).toString();
            }
            strReplace = str;
        }
        Matcher matcher = Pattern.compile("((([0-9a-fA-F]){2}[-:]){5}([0-9a-fA-F]){2})").matcher(strReplace);
        if (matcher.find()) {
            // Only the first match is used, and it is split again on either separator into six
            // strings.
            return matcher.group().split("(\\:|\\-)");
        }
        throw new IllegalArgumentException("Invalid MAC address");
    }
}
