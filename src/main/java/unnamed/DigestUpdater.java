/*
 * Callback contract that feeds an input byte array and an associated value into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] input, Object value, MessageDigest messageDigest);
}
