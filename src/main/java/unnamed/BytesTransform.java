/*
 * Two-step byte transform: initialize with a key and IV, then apply it to data; either step may
 * throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesTransform {
    void initialize(byte[] key, byte[] iv)
            throws GeneralSecurityException;
    byte[] encrypt(byte[] data)
            throws GeneralSecurityException;
}
