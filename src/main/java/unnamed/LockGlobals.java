package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import kotlin.jvm.internal.Intrinsics;

/**
 * The passcode lock's settings (lock on, biometrics, latency, screenshots, the code) live in the
 * encrypted preferences file "ENCRYPT_SHARED_PREF", whose key is kept in the Android keystore.
 * mediaHelper opens it once into securePrefs (the lock role of MediaSourceHelper.getEncryptedPrefs,
 * a multi-role class that can't be built). Where it can't be opened securePrefs stays null and
 * every reader takes its default: the lock reads as off.
 */
public final class LockGlobals {
    public static volatile LockGlobals INSTANCE;
    public static EncryptedSharedPreferences securePrefs;
    public static final LockGlobals mediaHelper = new LockGlobals();

    public LockGlobals ensureInitialized(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LockGlobals instance = INSTANCE;
        if (instance == null) {
            synchronized (this) {
                instance = INSTANCE;
                if (instance == null) {
                    instance = new LockGlobals();
                    INSTANCE = instance;
                }
            }
        }
        if (securePrefs == null) {
            try {
                String keyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                securePrefs = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(
                        "ENCRYPT_SHARED_PREF",
                        keyAlias,
                        context.getApplicationContext(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e) {
                Log.e("LockGlobals", "encrypted preferences unavailable: " + e);
            }
        }
        return instance;
    }
}
