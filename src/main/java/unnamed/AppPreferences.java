package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's own preference stores, opened once by init (Global at start; an activity created after
 * the process was restored opens them again when all three are still null):
 * primaryPrefs, the app's settings (stay signed in and other per-NAS choices), in the default
 * preferences file; secondaryPrefs, which first-run hints were shown ("HINT_RECORD"); tertiaryPrefs,
 * the security check's records ("NAME_SECURITY").
 */
public final class AppPreferences {
    private static volatile AppPreferences instance;
    public SharedPreferences primaryPrefs;
    public SharedPreferences secondaryPrefs;
    public SharedPreferences tertiaryPrefs;

    public static AppPreferences getInstance() {
        AppPreferences preferences = instance;
        if (preferences == null) {
            synchronized (AppPreferences.class) {
                preferences = instance;
                if (preferences == null) {
                    preferences = new AppPreferences();
                    instance = preferences;
                }
            }
        }
        return preferences;
    }

    public void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.primaryPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        this.secondaryPrefs = applicationContext.getSharedPreferences("HINT_RECORD", Context.MODE_PRIVATE);
        this.tertiaryPrefs = applicationContext.getSharedPreferences("NAME_SECURITY", Context.MODE_PRIVATE);
    }

    /**
     * The login screen's store (PREF_LOGIN_STAY_SIGN_IN): the app's settings.
     */
    public SharedPreferences getLoginPreferences() {
        return this.primaryPrefs;
    }
}
