package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import com.velveza.aimaster.R;
import java.util.Locale;

/**
 * Shared text formatters for sizes and speeds, and the password confirm dialog that screens open
 * when the NAS asks for a password (used across the tree).
 * Sizes are in bytes and go up in steps of 1024 (B, KB, MB, GB, TB, PB).
 */
public final class ConfirmDialogs {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};

    private ConfirmDialogs() {
    }

    /** bytes as "1.50 GB"; compact drops trailing zeros of the fraction ("1.5 GB", "2 GB"). */
    public static String formatSize(Context context, double bytes, boolean compact) {
        return format(bytes, 2, compact);
    }

    public static String formatSize(Context context, long bytes, boolean compact) {
        return format((double) bytes, 2, compact);
    }

    /** The call with the optional arguments left out (defaults: not compact). */
    public static String formatSize(Context context, long bytes, int defaultsMask) {
        return formatSize(context, bytes, false);
    }

    /** A disk or volume capacity: same text as formatSize. */
    public static String formatCapacity(Context context, long bytes, boolean compact) {
        return formatSize(context, bytes, compact);
    }

    public static String formatCapacity(Context context, long bytes, int defaultsMask) {
        return formatSize(context, bytes, false);
    }

    /** A capacity summary (the usable bytes of a RAID set) with the optional arguments left out: as formatSize. */
    public static String limitText(Context context, long bytes, int defaultsMask) {
        return formatSize(context, bytes, false);
    }

    /** bytesPerSecond as "3.00 KB/s" with the given digits after the point. */
    public static String formatSpeed(Context context, double bytesPerSecond, int decimals, boolean compact) {
        return format(bytesPerSecond, decimals, compact) + "/s";
    }

    /** used / limit, 0 when there is no limit. */
    public static double ratio(double used, double limit) {
        return limit > 0.0 ? used / limit : 0.0;
    }

    private static String format(double value, int decimals, boolean compact) {
        if (value < 0.0 || Double.isNaN(value)) {
            value = 0.0;
        }
        int unit = 0;
        while (value >= 1024.0 && unit < UNITS.length - 1) {
            value /= 1024.0;
            unit++;
        }
        String number = String.format(Locale.US, "%." + Math.max(0, decimals) + "f", value);
        if (compact && number.indexOf('.') >= 0) {
            number = number.replaceAll("0+$", "");
            if (number.endsWith(".")) {
                number = number.substring(0, number.length() - 1);
            }
        }
        return number + " " + UNITS[unit];
    }

    /** Asks for the password to remove the volume or MyArchive named title; OK hands the text typed to onPassword.apply3(password). */
    public static AlertDialog showConfirm(Activity activity, String title, SingleArgFunction onPassword) {
        return ask(activity, title, activity.getString(R.string.storage_remove_confirm, title), onPassword);
    }

    private static AlertDialog ask(Activity activity, String title, String message, SingleArgFunction onPassword) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint(R.string.password);
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, new CancelClickListener(10))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onPassword.apply3(input.getText().toString()))
                .show();
    }

    /** The password dialog titled "Password", with no message. */
    public static AlertDialog showConfirm(Activity activity, SingleArgFunction onPassword) {
        return ask(activity, activity.getString(R.string.password), null, onPassword);
    }

    public static AlertDialog showConfirmDialog(Activity activity, SingleArgFunction onPassword) {
        return showConfirm(activity, onPassword);
    }
}
