/*
 * Holds one byte pattern, decoded once from a hex literal when the class loads.
 */
package unnamed;

import okio.ByteString;

public abstract class BytePatterns {
    public static final ByteString PATTERN;

    static {
        ByteString empty = ByteString.f;
        PATTERN = SecurityHelper.decodeHex("000000ffff");
    }
}
