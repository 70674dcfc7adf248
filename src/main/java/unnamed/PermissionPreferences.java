package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which runtime permissions the app has asked for, in the "PREF_PERMISSION" store: the
 * key is "PREF_KEY_PERMISSION" followed by the permission name. A denied permission that was
 * asked before and shows no rationale can then be told apart from one never asked.
 */
public final class PermissionPreferences {
    public static final Initializer initializer = new Initializer();

    public static volatile PermissionPreferences instance;

    public Object preferences;

    /**
     * Creates the shared instance on first use and fills its preferences from the application
     * context while they are still missing.
     */
    public static final class Initializer {
        public PermissionPreferences init(Context context) {
            PermissionPreferences prefs = instance;
            if (prefs == null) {
                synchronized (this) {
                    prefs = instance;
                    if (prefs == null) {
                        prefs = new PermissionPreferences();
                        instance = prefs;
                    }
                }
            }
            if (prefs.preferences == null) {
                prefs.preferences = context.getApplicationContext().getSharedPreferences("PREF_PERMISSION", Context.MODE_PRIVATE);
            }
            return prefs;
        }
    }

    /**
     * Records that the permission was asked for. Nothing is written before init has run.
     */
    public static void markRequested(String permission) {
        PermissionPreferences prefs = instance;
        if (prefs != null && prefs.preferences != null) {
            SharedPreferences.Editor editor = ((SharedPreferences) prefs.preferences).edit();
            editor.putBoolean("PREF_KEY_PERMISSION".concat(permission), true);
            editor.commit();
        }
    }

    /**
     * True when the permission was recorded as asked for before.
     */
    public static boolean wasRequested(String permission) {
        PermissionPreferences prefs = instance;
        if (prefs == null || prefs.preferences == null) {
            return false;
        }
        return ((SharedPreferences) prefs.preferences).getBoolean("PREF_KEY_PERMISSION" + permission, false);
    }
}
