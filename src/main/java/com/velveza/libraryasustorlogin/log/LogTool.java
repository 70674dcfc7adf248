package com.velveza.libraryasustorlogin.log;

import android.util.Log;

/**
 * The login library's logging helper: writes to the Android log.
 */
public class LogTool {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * level is the log level's letter: "v", "d", "i", "w" or "e"; any other letter logs at debug.
     */
    public static void showLog(String level, String tag, String message) {
        String text = String.valueOf(message);
        switch (level) {
            case "v":
                Log.v(tag, text);
                break;
            case "i":
                Log.i(tag, text);
                break;
            case "w":
                Log.w(tag, text);
                break;
            case "e":
                Log.e(tag, text);
                break;
            default:
                Log.d(tag, text);
                break;
        }
    }
}
