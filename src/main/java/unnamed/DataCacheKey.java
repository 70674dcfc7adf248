/*
 * Cache key that combines a source key and a signature. Two keys are equal only when both parts
 * are equal. The digest feeds the source key before the signature, so swapping them gives
 * different bytes. Neither part may be null, because every method dereferences both.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {
    public final CacheKey signature;
    public final CacheKey sourceKey;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        super();
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override  // unnamed.CacheKey
    public final void updateDigest(MessageDigest digest) {
        this.sourceKey.updateDigest(digest);
        this.signature.updateDigest(digest);
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof DataCacheKey)) {
            return false;
        }

        return this.sourceKey.equals(((DataCacheKey)obj).sourceKey) && this.signature.equals(((DataCacheKey)obj).signature);
    }

    @Override
    public final int hashCode() {
        // Computes 31 × source hash plus signature hash. For example, source hash 2 and signature
        // hash 5 give 67.
        return this.signature.hashCode() + this.sourceKey.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
