/*
 * Pairs a required SharedPreferences instance with a set of keys; only prefs is null-checked, so
 * keys may be null.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsKeys {
    public final SharedPreferences prefs;
    public final Set keys;

    public PrefsKeys(SharedPreferences prefs, Set keys) {
        NullChecks.checkParameter(prefs, "prefs");
        this.prefs = prefs;
        this.keys = keys;
    }
}
