/*
 * Wraps an insertion-ordered map of extras. Equality, hash code and text form all come from that
 * map alone, so instances of different subclasses with equal maps are equal.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AbstractCreationExtras && Intrinsics.areEqual(this.extras, ((AbstractCreationExtras) obj).extras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CreationExtras(extras=");
        builder.append(this.extras);
        builder.append(')');
        return builder.toString();
    }
}
