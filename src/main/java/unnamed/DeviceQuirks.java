package unnamed;

import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class DeviceQuirks {
    public static boolean hasExtraCroppingQuirk() {
        String str = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(str, "MANUFACTURER");
        // Only Samsung devices qualify, matched by manufacturer or by brand, ignoring case.
        if (!str.equalsIgnoreCase("Samsung")) {
            String str2 = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(str2, "BRAND");
            if (!str2.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        LinkedHashMap linkedHashMap = ExtraCroppingQuirk.a_2;
        String str3 = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(str3, "MODEL");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps upper-casing independent of the device locale, so lookup keys match on
        // every locale.
        String upperCase = str3.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (linkedHashMap.containsKey(upperCase)) {
            String upperCase2 = str3.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
            Range range = (Range) linkedHashMap.get(upperCase2);
            // A listed model with no range is affected on every SDK level. With a range, it is
            // affected only when SDK_INT falls inside it.
            if (range != null) {
                return range.contains(Integer.valueOf(Build.VERSION.SDK_INT));
            }
            return true;
        }
        return false;
    }

    /**
     * True for the same reference or two nulls. Otherwise the result follows obj.equals.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }
}
