package unnamed;

import android.util.Log;

public abstract class TLog {
    public static void logDebug(String str, String str2, Object obj) {
        // The tag is "TRuntime." plus str. Level 3 is Log.DEBUG, and the message is formatted only
        // when that level is enabled.
        String concat = "TRuntime.".concat(str);
        if (Log.isLoggable(concat, 3)) {
            Log.d(concat, String.format(str2, obj));
        }
    }

    public static void logError(String str, String str2, Exception exc) {
        String concat = "TRuntime.".concat(str);
        // Level 6 is Log.ERROR; exc is logged along with the message.
        if (Log.isLoggable(concat, 6)) {
            Log.e(concat, str2, exc);
        }
    }
}
