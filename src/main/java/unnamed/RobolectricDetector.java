/*
 * Decides once, when the class loads, whether the build fingerprint equals "robolectric", ignoring
 * case.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricDetector {

    /**
     * Non-null only when running under Robolectric.
     */
    public static final RobolectricMarker detector;

    static {
        String fp = Build.FINGERPRINT;
        RobolectricMarker result = null;

        // Locale.ROOT keeps the lowercasing independent of the device's default locale.
        if (fp != null && fp.toLowerCase(Locale.ROOT).equals("robolectric")) {
            result = new RobolectricMarker();
        }

        detector = result;
    }
}
