/*
 * Primitive wrapper for HmacKeyBuilder. It checks that a primitive set has a primary entry and
 * that each stored primitive is a HmacKeyBuilder, then returns a newly built HmacKeyBuilder.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class PrimaryKeysetWrapper implements KeyPrimitiveWrapper {
    public static final PrimaryKeysetWrapper INSTANCE = new PrimaryKeysetWrapper();

    @Override
    public final Class getPrimitiveClass() {
        return HmacKeyBuilder.class;
    }

    @Override
    public final Object wrap(MetricsRecord primitives) throws GeneralSecurityException {
        // A set without a primary fails with GeneralSecurityException before any entry is read.
        if (primitives.primary == null) {
            throw new GeneralSecurityException("no primary in primitive set");
        }
        // entries is read as a ConcurrentMap whose values are Lists of PrimitiveEntry. The cast
        // inside the inner loop throws ClassCastException if any primitive has another type.
        Iterator iterator = ((ConcurrentMap) primitives.entries).values().iterator();
        while (iterator.hasNext()) {
            Iterator iterator2 = ((List) iterator.next()).iterator();
            while (iterator2.hasNext()) {
                HmacKeyBuilder key = (HmacKeyBuilder) ((PrimitiveEntry) iterator2.next()).primitive;
            }
        }
        return new HmacKeyBuilder();
    }

    @Override
    public final Class getInputPrimitiveClass() {
        return HmacKeyBuilder.class;
    }
}
