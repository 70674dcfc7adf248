/*
 * Manages AES-256 GCM keys in the Android Keystore under encoded aliases. A caller first checks
 * for a key and creates it if absent, then obtains a cipher object that must pass an
 * encrypt/decrypt round trip before it is returned. Every alias passes through
 * KeyAliasEncoder.encode before it reaches the keystore, so callers supply the unencoded alias.
 * The static lock serializes the check-then-create sequence across instances, while the instance
 * methods synchronize on the instance.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class KeystoreHelper {
    /**
     * Shared by all instances, so concurrent createKeyIfAbsent calls cannot interleave between the
     * presence check and generation.
     */
    public static final Object lock = new Object();

    public KeyStore keyStore;

    /**
     * Public constructor
     */
    public KeystoreHelper() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // Every load failure is rethrown as IllegalStateException, so the checked exceptions in
        // the signature do not escape from here.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * If key is absent in Android Keystore generates new key, otherwise leave keystore key unchanged
     * @return whether new key was generated
     * @throws GeneralSecurityException
     */
    public static boolean createKeyIfAbsent(String keyAlias) throws GeneralSecurityException
    {
        try {
            KeystoreHelper keystoreHelper = new KeystoreHelper();
            synchronized (lock) {
                if (keystoreHelper.containsKey(keyAlias)) {
                    return false;
                }

                // generate new key
                generateAesKey(keyAlias);
            }
            return true;
        } catch (Throwable thrown) {
            // Checked exceptions from construction or generation escape unwrapped through
            // sneakyThrow, which always throws, so the returned value is never used.
            throw sneakyThrow(thrown);
        }
    }

    public static void generateAesKey(String privateKeyId) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Generates unconditionally; the presence check lives only in createKeyIfAbsent.
        String keyAlias = KeyAliasEncoder.encode(privateKeyId);

        KeyGenerator keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        KeyGenParameterSpec keySpec =
                new KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(256)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build();
        keyGenerator.init(keySpec);
        keyGenerator.generateKey();
    }

    /**
     * Returns Aead primitive which uses key identified with keyAlias
     * for aead encryption/decryption operations
     * @param keyAlias - alias of key in Android Keystore
     * @return  Aead primitive which uses key identified with keyAlias
     */
    public final synchronized AesGcmCipher createAead(String keyAlias) {
        try {
            // Construct the Aead object, verify a round trip and return it.
            String keyPrivateId = KeyAliasEncoder.encode(keyAlias);
            AesGcmCipher aesGcm = new AesGcmCipher(keyPrivateId, keyStore);

            // Ten random bytes with empty associated data are encrypted and then decrypted. A
            // mismatch rejects the keystore with KeyStoreException instead of handing out a cipher
            // that gives wrong results.
            byte[] plaintext = SecureRandomBytes.generate(10);
            byte[] aad = new byte[0];
            byte[] decrypted = aesGcm.decrypt(aesGcm.encrypt(plaintext, aad), aad);
            if (!Arrays.equals(plaintext, decrypted)) {
                throw new KeyStoreException("cannot use Android Keystore: " +
                        "encryption/decryption of non-empty message and empty aad returns an incorrect result");
            }
            return aesGcm;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized boolean containsKey(String keyAlias) throws GeneralSecurityException {
        String keyId = KeyAliasEncoder.encode(keyAlias);
        boolean containsKey = false;
        try {
            // A NullPointerException from containsAlias triggers one retry. The code waits 0 to 39
            // ms, loads a fresh keystore into the field and queries again. A second
            // NullPointerException propagates, and an IOException becomes
            // GeneralSecurityException.
            containsKey = keyStore.containsAlias(keyId);
        } catch (NullPointerException e1) {
            // keystore is sometimes not available
            Log.w("ue", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");

            try {
                int waitTime = (int) (Math.random() * 40);
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException e) {
                }
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);

                containsKey = keyStore.containsAlias(keyId);
            } catch (IOException e2) {
                throw new GeneralSecurityException(e2);
            }
        }

        return containsKey;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
