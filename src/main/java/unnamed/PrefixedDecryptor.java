/*
 * Decrypts by trying several ciphers from keysetWrapper in turn and encrypts with its primary
 * entry. For input longer than 5 bytes, b first tries the entries that keysetWrapper.x returns for
 * the first 5 bytes, giving each the remaining bytes. After that it tries the entries x returns
 * for PrefixConstants.a on the whole input. The first success is returned, and if all of them fail
 * it throws. a prepends the primary entry's c bytes to that entry's cipher output. Both trackers
 * hold the same LoggingSupport.a logger.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class PrefixedDecryptor implements BytesCipher {
    public final MetricsRecord keysetWrapper;
    public final EventLogger monitoringTracker;
    public final EventLogger rawMonitoringTracker;

    public PrefixedDecryptor(MetricsRecord keysetWrapper) {
        this.keysetWrapper = keysetWrapper;
        // Both branches store LoggingSupport.a in the two trackers. Only a keyset whose
        // annotations are not empty also resolves a logging client, falling back to
        // ClientRegistry.c, and calls LoggingSupport.a with the keyset.
        boolean empty = ((KeyAnnotations) keysetWrapper.g).a.isEmpty();
        EventLogger logger = LoggingSupport.a;
        if (!empty) {
            LoggingClient client = (LoggingClient) ClientRegistry.b.a.get();
            LoggingClient loggingClient = client == null ? ClientRegistry.c : client;
            LoggingSupport.a(keysetWrapper);
            loggingClient.getClass();
            this.monitoringTracker = logger;
            this.rawMonitoringTracker = logger;
            return;
        }
        this.monitoringTracker = logger;
        this.rawMonitoringTracker = logger;
    }

    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Only input longer than 5 bytes is split; input of 5 bytes or fewer goes straight to the
        // second loop.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (CipherEntry entry : (List<CipherEntry>) this.keysetWrapper.x(prefix)) {
                try {
                    // The first entry that decrypts wins. A failure is logged, and the next entry
                    // for the same prefix is tried.
                    byte[] b = ((BytesCipher) entry.b).b(ciphertextNoPrefix, associatedData);
                    this.rawMonitoringTracker.getClass();
                    return b;
                } catch (GeneralSecurityException e) {
                    RegistryConfig.a.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // These entries get the whole ciphertext, prefix included, and their failures are dropped
        // without logging.
        for (CipherEntry entry : (List<CipherEntry>) this.keysetWrapper.x(PrefixConstants.a)) {
            try {
                byte[] b2 = ((BytesCipher) entry.b).b(ciphertext, associatedData);
                this.rawMonitoringTracker.getClass();
                return b2;
            } catch (GeneralSecurityException unused) {
            }
        }
        this.rawMonitoringTracker.getClass();
        // Reached when no entry in either loop succeeds, including when both lists are empty.
        throw new GeneralSecurityException("decryption failed");
    }

    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        CipherEntry primitiveSet = (CipherEntry) this.keysetWrapper.f;
        EventLogger logger = this.monitoringTracker;
        try {
            byte[] a = primitiveSet.c;
            // The output is a copy of the primary entry's c followed by the cipher output, so
            // concat never receives the entry's own array.
            byte[] concat = LoginHelper.concat(a == null ? null : Arrays.copyOf(a, a.length), ((BytesCipher) primitiveSet.b).a(plaintext, associatedData));
            int i = primitiveSet.f;
            logger.getClass();
            return concat;
        } catch (GeneralSecurityException e) {
            logger.getClass();
            throw e;
        }
    }
}
