/*
 * Value key built from two fields of an ExistView, cast to their types at construction. equals and
 * hashCode use the pair plus two fixed null slots.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzqi;

import java.util.Arrays;

public final class PairKey {
    public final zzqi type;
    public final Integer tag;

    public PairKey(ExistView exists) {
        this.type = (zzqi) exists.type;
        this.tag = (Integer) exists.tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pair = (PairKey) obj;
        // The two null-to-null comparisons always match, so equality depends only on type and tag.
        return ObjectsUtil.areEqual(this.type, pair.type) && ObjectsUtil.areEqual(this.tag, pair.tag) && ObjectsUtil.areEqual(null, null) && ObjectsUtil.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // All four slots are hashed, so the two nulls still shift the hash compared with hashing
        // just the pair.
        return Arrays.hashCode(new Object[]{this.type, this.tag, null, null});
    }
}
