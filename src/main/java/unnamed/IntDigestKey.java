/*
 * Digest key that wraps another DigestKey with an int salt: it feeds the wrapped key's bytes into
 * a digest and then the salt, and equality needs both parts to match.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntDigestKey implements DigestKey {

    public final DigestKey key;

    public final int salt;

    public IntDigestKey(int salt, DigestKey key) {
        this.salt = salt;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        // ByteBuffer writes big-endian, so salt 1 adds bytes 00 00 00 01 after the wrapped key's
        // bytes; reversing the two updates would change the digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(salt).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntDigestKey) {

            IntDigestKey other = (IntDigestKey) obj;
            if (this.salt == other.salt) {
                if (this.key.equals(other.key)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.salt;
        // Hash combines salt and wrapped key, consistent with equals using both.
        return Constants.combineHash(h, this.key);
    }
}
