/*
 * Keeps per-host, per-account secrets in one encrypted preferences store, which initialize opens
 * into the static prefs field. Every read, put and remove builds its key the same way: a fixed
 * prefix, then the host id, then the account, both lowercased under Locale.ROOT, so lookups ignore
 * letter case. Until initialize succeeds, prefs is null; reads then return an empty string and
 * writes do nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores NAS-related credentials using EncryptedSharedPreferences.
 */
public final class CredentialStore {
    public static EncryptedSharedPreferences prefs;
    public static volatile CredentialStore instance;
    public static final Sync sync = new Sync();
    public static String lastSecret;

    /**
     * Returns the stored secret, or an empty string when the store is not open or the key is
     * absent. For host "NAS1" and account "Admin", the key is the prefix followed by "nas1admin".
     */
    public static String getSecret(String hostId, String account) {
        Intrinsics.checkNotNullParameter(hostId, "hostId");
        Intrinsics.checkNotNullParameter(account, "account");
        // Locale.ROOT keeps the lowercasing independent of the device language, so the same pair
        // maps to the same key on every device.
        Locale locale = Locale.ROOT;
        String loginHost = hostId.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(loginHost, "toLowerCase(...)");

        String loginAccount = account.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(loginAccount, "toLowerCase(...)");
        String storageKey = "SECRET_KEY" + loginHost + loginAccount;

        EncryptedSharedPreferences prefsRef = prefs;
        if (prefsRef != null) {
            String secret = prefsRef.getString(storageKey, "");
            if (secret != null) {
                return secret;
            }
        }
        return "";
    }

    /**
     * Looks up the secret first and queues a removal only when it is non-empty. The editor is
     * committed even when nothing was queued.
     */
    public static void removeSecret(String hostId, String account) {
        Intrinsics.checkNotNullParameter(hostId, "hostId");
        Intrinsics.checkNotNullParameter(account, "account");

        EncryptedSharedPreferences prefsRef = prefs;
        if (prefsRef != null) {
            android.content.SharedPreferences.Editor editor = prefsRef.edit();
            if (getSecret(hostId, account).length() > 0) {
                Locale locale = Locale.ROOT;
                String loginHost = hostId.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(loginHost, "toLowerCase(...)");

                String loginAccount = account.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(loginAccount, "toLowerCase(...)");
                String storageKey = "SECRET_KEY" + loginHost + loginAccount;

                editor.remove(storageKey);
            }
            editor.commit();
        }
    }

    /**
     * Queues the removal of each listed host and account pair on one editor and commits once, so
     * all the removals land in a single commit.
     */
    public static void removeSecrets(List<NasLoginInfoEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");

        EncryptedSharedPreferences prefsRef = prefs;
        if (prefsRef != null) {
            android.content.SharedPreferences.Editor editor = prefsRef.edit();

            for (NasLoginInfoEntity nasLoginInfoEntity : list) {
                String hostId = nasLoginInfoEntity.getHostId();
                final String account = nasLoginInfoEntity.getAccount();

                // An entry stored as an empty string counts as absent here and is left in place.
                if (getSecret(hostId, account).length() > 0) {
                    Locale locale = Locale.ROOT;
                    String loginHost = hostId.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(loginHost, "toLowerCase(...)");

                    String loginAccount = account.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(loginAccount, "toLowerCase(...)");
                    String storageKey = "SECRET_KEY" + loginHost + loginAccount;

                    editor.remove(storageKey);
                }
            }

            editor.commit();
        }
    }

    /**
     * Writes the secret under the normalized key and commits at once. An existing value for the
     * same pair, in any letter case, is replaced.
     */
    public static void putSecret(String hostId, String account, String secret) {
        Intrinsics.checkNotNullParameter(hostId, "hostId");
        Intrinsics.checkNotNullParameter(account, "account");

        EncryptedSharedPreferences prefsRef = prefs;
        if (prefsRef != null) {
            android.content.SharedPreferences.Editor editor = prefsRef.edit();
            Locale locale = Locale.ROOT;
            String loginHost = hostId.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(loginHost, "toLowerCase(...)");

            String loginAccount = account.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(loginAccount, "toLowerCase(...)");
            String storageKey = "SECRET_KEY" + loginHost + loginAccount;

            android.content.SharedPreferences.Editor prefsEditor = editor;
            prefsEditor.putString(storageKey, secret);
            // commit writes synchronously and returns only when the write is done.
            prefsEditor.commit();
        }
    }

    /**
     * Opens, for LoginTaskModel, EditServerActivity and others, the encrypted store the
     * secrets live in, once. Where the device has no key store the store stays unset, and the methods
     * above store and find nothing.
     */
    public static void initialize(Context context) {
        // The null check makes later calls do nothing once the store is open. A failed attempt
        // leaves prefs null, so the next call tries again.
        if (prefs == null) {
            try {
                // Gets or creates the AES-256-GCM master key in the Android key store and passes
                // its alias to the store.
                String keyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                prefs = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(
                        "ENCRYPT_SHARED_PREF",
                        keyAlias,
                        context.getApplicationContext(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception | LinkageError e) {
                // Catching LinkageError as well as Exception means a crypto class missing on the
                // device is logged rather than crashing the caller.
                Log.e("CredentialStore", "encrypted preferences unavailable: " + e);
            }
        }
    }

    /** CredentialStore.sync.init(context), as ConnectionCenterModel and LoginView call it. */
    public static final class Sync {
        /**
         * Delegates to initialize, which does nothing once the store is open.
         */
        public void init(Context context) {
            initialize(context);
        }
    }
}
