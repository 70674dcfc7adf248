/*
 * Holds two unrelated static helpers. One packs two floats into a single long, and the other turns
 * an auto-lock timeout in milliseconds into a localized label from string resources.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class PasscodeLockLabels {
    /**
     * Places high's raw bits in the upper 32 bits and low's in the lower 32; packFloats(1f, 2f)
     * gives 0x3F80000040000000.
     */
    public static final long packFloats(float high, float low) {
        long highBits = Float.floatToRawIntBits(high);
        long lowBits = Float.floatToRawIntBits(low);
        // The mask stops a negative float's sign-extended bits from overwriting the high half;
        // -0f's bits 0x80000000 would otherwise fill the upper word with ones.
        return (highBits << 32) | (lowBits & 0xFFFFFFFFL);
    }

    /**
     * Only 0, 30 seconds, and 1, 2, 5, 10 and 30 minutes have their own labels; the counts are
     * passed as strings into format resources.
     */
    public static String getAutoLockLabel(Context context, long timeoutMillis) {
        String result;
        if (timeoutMillis == 0L) {
            String raw = context.getString(R.string.lib_passcode_lock_label_immediately);
            Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
            result = raw;
        } else if (timeoutMillis == 30000L) {
            String raw = context.getString(R.string.lib_passcode_lock_label_after_seconds, "30");
            Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
            result = raw;
        } else if (timeoutMillis == 60000L) {
            String raw = context.getString(R.string.lib_passcode_lock_label_after_one_minute);
            Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
            result = raw;
        } else if (timeoutMillis == 120000L) {
            String raw = context.getString(R.string.lib_passcode_lock_label_after_minutes, "2");
            Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
            result = raw;
        } else if (timeoutMillis == 300000L) {
            String raw = context.getString(R.string.lib_passcode_lock_label_after_minutes, "5");
            Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
            result = raw;
        } else if (timeoutMillis == 600000L) {
            String raw = context.getString(R.string.lib_passcode_lock_label_after_minutes, "10");
            Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
            result = raw;
        } else if (timeoutMillis == 1800000L) {
            String raw = context.getString(R.string.lib_passcode_lock_label_after_minutes, "30");
            Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
            result = raw;
        } else {
            String raw = context.getString(R.string.lib_passcode_lock_label_immediately);
            Intrinsics.checkNotNullExpressionValue(raw, "getString(...)");
            result = raw;
        }
        return result;
    }
}
