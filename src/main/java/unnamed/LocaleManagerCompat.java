package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleManagerCompat {

    /**
     * The argument must be an android.app.LocaleManager, otherwise a ClassCastException is thrown.
     */
    public static LocaleList getApplicationLocales2(Object obj) {
        return ((LocaleManager) obj).getApplicationLocales();
    }

    public static void setApplicationLocales2(Object obj, LocaleList localeList) {
        ((LocaleManager) obj).setApplicationLocales(localeList);
    }
}
