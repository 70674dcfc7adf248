package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of KMS clients.
 */
public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList<KeystoreHelper> kmsClients = new CopyOnWriteArrayList<>();

    public static KeystoreHelper getKmsClient(String keyUri) throws GeneralSecurityException {
        for (final KeystoreHelper next : kmsClients) {
            KeystoreHelper keystoreHelper = next;
            final boolean supported;
            synchronized (keystoreHelper) {
                // Locale.US keeps the lowercasing independent of the device locale.
                supported = keyUri.toLowerCase(Locale.US).startsWith("android-keystore://");
            }
            if (supported) {
                return keystoreHelper;
            }
        }
        throw new GeneralSecurityException(ViewModelProviderHelper.concat("No KMS client does support: ", keyUri));
    }
}
