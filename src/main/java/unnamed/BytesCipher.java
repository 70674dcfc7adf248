/*
 * Encrypts or decrypts a byte array together with a separate caller-supplied context array.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesCipher {
    byte[] decrypt(byte[] input, byte[] context) throws GeneralSecurityException;

    byte[] encrypt(byte[] input, byte[] context) throws GeneralSecurityException;
}
