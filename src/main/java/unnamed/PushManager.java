package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.velveza.libraryasustorfcm.database.ReceiverDatabase;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Push receivers of this device (used by main.MainActivity): each NAS host the app
 * logged in to is kept as a receiver (host id + account) for the push registration, and the push
 * prompt asks only for a host whose notifications are not blocked. Uses the "FCM_TOKEN" preferences
 * and the "block_" + host + account key of library_fcm.UtilFcm, so its toggle applies here too.
 * Also the registry the messaging service names (token, registerReceiver, removeHost,
 * isNotificationEnabled): receivers are kept in ReceiverDatabase with the token they were registered with.
 */
public final class PushManager {
    private static final String PREFS = "FCM_TOKEN";
    private static final String RECEIVERS = "receivers";
    private static volatile PushManager instance;

    private final SharedPreferences prefs;

    /** The push token of this device, set by the messaging service when it is refreshed. */
    public String token;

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
        if (LoginSession.getAccount() != null) {
            registerReceiver(context, host, LoginSession.getAccount());
        }
        return true;
    }

    /** True when the stored receivers were registered with the current token. */
    public boolean isRegistered(Context context) {
        String current = token != null ? token : prefs.getString("token", null);
        return current != null && current.equals(prefs.getString("registered_token", null));
    }

    /** Keeps this host and account as an enabled receiver, registered with the current token. */
    public void registerReceiver(Context context, String hostId, String account) {
        ReceiverDatabase.getInstance(context).upsertReceiver(hostId, account, "ENABLE");
        String current = token != null ? token : prefs.getString("token", null);
        if (current != null) {
            prefs.edit().putString("registered_token", current).apply();
        }
    }

    /** Drops this host and account from the receivers. */
    public void removeHost(Context context, String host, String account) {
        Set<String> receivers = new HashSet<>(prefs.getStringSet(RECEIVERS, new HashSet<>()));
        receivers.remove(host.toLowerCase(Locale.ROOT) + account.toLowerCase(Locale.ROOT));
        prefs.edit().putStringSet(RECEIVERS, receivers).apply();
    }

    /** Whether notifications of this host and account are not blocked (not blocked by default). */
    public static boolean isNotificationEnabled(Context context, String host, String account) {
        String key = host.toLowerCase(Locale.ROOT) + (account == null ? "" : account.toLowerCase(Locale.ROOT));
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("block_" + key, true);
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
