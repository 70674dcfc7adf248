package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.List;
import java.util.Locale;

/**
 * Stores NAS-related credentials using EncryptedSharedPreferences.
 */
public final class CredentialStore {
    public static androidx.security.crypto.b prefs;
    public static volatile CredentialStore instance;
    public static final ConfirmDialogs sync = new ConfirmDialogs();
    public static String lastSecret;

    /**
     * Keys are "SECRET_KEY" plus host and account lowercased with Locale.ROOT, so lookups ignore
     * case and do not depend on the device locale. Returns "" when prefs is unset or nothing is
     * stored.
     */
    public static String getSecret(String hostId, String account) {
        Intrinsics.e(hostId, "hostId");
        Intrinsics.e(account, "account");
        Locale locale = Locale.ROOT;
        String loginHost = hostId.toLowerCase(locale);
        Intrinsics.d(loginHost, "toLowerCase(...)");

        String loginAccount = account.toLowerCase(locale);
        Intrinsics.d(loginAccount, "toLowerCase(...)");
        String storageKey = ProcessUtils.concatThreeStrings("SECRET_KEY", loginHost, loginAccount);

        // Reads the field once, so the null check and the use see the same reference.
        androidx.security.crypto.b prefsRef = prefs;
        if (prefsRef != null) {
            String secret = prefsRef.getString(storageKey, "");
            if (secret != null) {
                return secret;
            }
        }
        return "";
    }

    /**
     * Does nothing when prefs is unset. The commit runs even when no secret was stored.
     */
    public static void removeSecret(String hostId, String account) {
        Intrinsics.e(hostId, "hostId");
        Intrinsics.e(account, "account");

        androidx.security.crypto.b prefsRef = prefs;
        if (prefsRef != null) {
            android.content.SharedPreferences.Editor editor = prefsRef.edit();
            // getSecret builds the same key, so a removal is only queued when a non-empty value
            // exists.
            if (getSecret(hostId, account).length() > 0) {
                Locale locale = Locale.ROOT;
                String loginHost = hostId.toLowerCase(locale);
                Intrinsics.d(loginHost, "toLowerCase(...)");

                String loginAccount = account.toLowerCase(locale);
                Intrinsics.d(loginAccount, "toLowerCase(...)");
                String storageKey = ProcessUtils.concatThreeStrings("SECRET_KEY", loginHost, loginAccount);

                ((androidx.security.crypto.a) editor).remove(storageKey);
            }
            ((androidx.security.crypto.a) editor).commit();
        }
    }

    /**
     * All removals go into one editor and are written by a single commit after the loop.
     */
    public static void removeSecrets(List<NasLoginInfoEntity> list) {
        Intrinsics.e(list, "list");

        androidx.security.crypto.b prefsRef = prefs;
        if (prefsRef != null) {
            android.content.SharedPreferences.Editor editor = prefsRef.edit();

            for (NasLoginInfoEntity nasLoginInfoEntity : list) {
                String hostId = nasLoginInfoEntity.getHostId();
                final String account = nasLoginInfoEntity.getAccount();

                if (getSecret(hostId, account).length() > 0) {
                    Locale locale = Locale.ROOT;
                    String loginHost = hostId.toLowerCase(locale);
                    Intrinsics.d(loginHost, "toLowerCase(...)");

                    String loginAccount = account.toLowerCase(locale);
                    Intrinsics.d(loginAccount, "toLowerCase(...)");
                    String storageKey = ProcessUtils.concatThreeStrings("SECRET_KEY", loginHost, loginAccount);

                    ((androidx.security.crypto.a) editor).remove(storageKey);
                }
            }

            ((androidx.security.crypto.a) editor).commit();
        }
    }

    /**
     * Stores under the same lowercased key that getSecret reads, so mixed-case hosts or accounts
     * map to one entry. Skipped without error when prefs is unset.
     */
    public static void putSecret(String hostId, String account, String secret) {
        Intrinsics.e(hostId, "hostId");
        Intrinsics.e(account, "account");

        androidx.security.crypto.b prefsRef = prefs;
        if (prefsRef != null) {
            android.content.SharedPreferences.Editor editor = prefsRef.edit();
            Locale locale = Locale.ROOT;
            String loginHost = hostId.toLowerCase(locale);
            Intrinsics.d(loginHost, "toLowerCase(...)");

            String loginAccount = account.toLowerCase(locale);
            Intrinsics.d(loginAccount, "toLowerCase(...)");
            String storageKey = ProcessUtils.concatThreeStrings("SECRET_KEY", loginHost, loginAccount);

            androidx.security.crypto.a prefsEditor = (androidx.security.crypto.a) editor;
            prefsEditor.putString(storageKey, secret);
            prefsEditor.commit();
        }
    }
}
