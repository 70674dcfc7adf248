package unnamed;

import android.util.Log;

public abstract class TLog {
    public static void logDebug(String tag, String format, Object arg) {
        // The log tag is "TRuntime." plus tag, and the message is formatted only
        // when the DEBUG level is enabled.
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void logError(String tag, String message, Exception exc) {
        String fullTag = "TRuntime.".concat(tag);
        // exc is logged along with the message.
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, exc);
        }
    }
}
