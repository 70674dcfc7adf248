package unnamed;

import android.content.Context;
import android.util.Patterns;
import android.widget.TextView;
import java.util.Locale;

/**
 * Shared small helpers for callers across the tree: durations and times as text,
 * lenient number parsing of user or NAS text, the e-mail check, and a text view's end icon.
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    /** seconds as "HH:mm:ss", with "<n>d " in front from one day on; a negative count gives "--". */
    public static String format(long seconds) {
        if (seconds < 0L) {
            return "--";
        }
        long days = seconds / 86400L;
        long rest = seconds % 86400L;
        String clock = String.format(Locale.US, "%02d:%02d:%02d", rest / 3600L, rest % 3600L / 60L, rest % 60L);
        return days > 0L ? days + "d " + clock : clock;
    }

    public static String formatDuration(long seconds) {
        return format(seconds);
    }

    /** seconds as words of the app's strings (days, hours, minutes). */
    public static String format(Context context, long seconds) {
        return DateTimeFormats.formatDuration(context, seconds);
    }

    /** An hour and minute of the NAS settings; timeFormat 1 is 24-hour, any other AM/PM. */
    public static String formatTime(int hour, int minute, int timeFormat) {
        return DateTimeFormats.formatTime(hour, minute, timeFormat, 0);
    }

    /** A chart sample; text that is no number gives 0. */
    public static float parseValue(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    /** Text that is no whole number (or out of range) gives 0. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int toInt(String text) {
        return parseInt(text);
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static long toLong(String text) {
        return parseLong(text);
    }

    /** A count of minutes sent as text. */
    public static long parseMinutes(String text) {
        return parseLong(text);
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** Puts the drawable at the end of the text (0 removes it). */
    public static void setDrawable(TextView view, int drawableRes) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    /** Fails the caller's precondition with message. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
