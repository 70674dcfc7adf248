package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's theme setting (light, dark or follow the system), kept in the "NAME_THEME_SETTING"
 * preferences under KEY_THEME_MODE: 1 and 2 are the night modes AppCompatDelegate takes, any other
 * value means follow the system. This is the theme role of the multi-role classes TaggedWrapper
 * (getThemeMode) and SecurityHelper (getThemeSettings), which can't be built, held on its own.
 */
public final class ThemeSettings {
    public static volatile ThemeSettings instance;
    public SharedPreferences preferences;

    public static ThemeSettings getInstance(Context context) {
        ThemeSettings settings = instance;
        if (settings == null) {
            synchronized (ThemeSettings.class) {
                settings = instance;
                if (settings == null) {
                    settings = new ThemeSettings();
                    instance = settings;
                }
            }
        }
        // Attached whenever still missing, so a later call can supply them.
        if (settings.preferences == null) {
            settings.preferences = context.getApplicationContext().getSharedPreferences("NAME_THEME_SETTING", 0);
        }
        return settings;
    }

    // Returns 0 when there are no preferences or the key was never stored.
    public int getThemeMode() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("KEY_THEME_MODE", 0);
        }
        return 0;
    }
}
