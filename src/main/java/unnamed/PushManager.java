package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Push receivers of this device (written from main.MainActivity's calls): each NAS host the app
 * logged in to is kept as a receiver (host id + account) for the push registration, and the push
 * prompt asks only for a host whose notifications are not blocked. Uses the "FCM_TOKEN" preferences
 * and the "block_" + host + account key of library_fcm.UtilFcm, so its toggle applies here too.
 */
public final class PushManager {
    private static final String PREFS = "FCM_TOKEN";
    private static final String RECEIVERS = "receivers";
    private static volatile PushManager instance;

    private final SharedPreferences prefs;

    private PushManager(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the current host and account as a push receiver. Without a host or a session nothing is
     * kept; returns whether the receiver is stored.
     */
    public boolean register(Context context, String sid, String host) {
        if (host == null || host.isEmpty() || sid == null || sid.isEmpty()) {
            return false;
        }
        Set<String> receivers = new HashSet<>(prefs.getStringSet(RECEIVERS, new HashSet<>()));
        receivers.add(key(host));
        prefs.edit().putStringSet(RECEIVERS, receivers).apply();
        return true;
    }

    /** True when this host is a receiver and its notifications are not blocked (not blocked by default). */
    public boolean isEnabled(Context context, String sid, String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        String key = key(host);
        return prefs.getStringSet(RECEIVERS, new HashSet<>()).contains(key)
                && prefs.getBoolean("block_" + key, true);
    }

    private static String key(String host) {
        String account = LoginSession.getAccount();
        return host.toLowerCase(Locale.ROOT) + (account == null ? "" : account.toLowerCase(Locale.ROOT));
    }
}
