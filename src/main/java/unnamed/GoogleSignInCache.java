/*
 * Reads strings from the app-private "com.google.android.gms.signin" preferences file, holding the
 * per-instance lock around each read. The static instance and instanceLock fields are declared to
 * hold one shared instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class GoogleSignInCache {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static GoogleSignInCache instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public GoogleSignInCache(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is absent.
     */
    public final String readString(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

}
