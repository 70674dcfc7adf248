/*
 * Hash key matching a target object by identity together with an int index, so distinct but equal
 * targets give distinct keys.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h;

public final class IdentityIntKey {

    public final Object target;

    public final int index;

    public IdentityIntKey(h target, int i) {
        this.target = target;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIntKey)) {
            return false;
        }

        IdentityIntKey identityIntKey = (IdentityIntKey) obj;
        // Reference comparison, not equals, agrees with the identityHashCode used in hashCode.
        return this.target == identityIntKey.target && this.index == identityIntKey.index;
    }

    @Override
    public final int hashCode() {
        int hashCodeTarget = System.identityHashCode(target);
        // Example: identity hash 2 and index 3 give 2 * 65535 + 3 = 131073; larger values wrap in
        // int arithmetic.
        return (hashCodeTarget * 65535) + index;
    }
}
