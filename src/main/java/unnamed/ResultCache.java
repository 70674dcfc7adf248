/*
 * Holds one shared default ConversionPath with a single Object-to-Object step, plus, for each
 * instance, its own ByteArrayPool and an AtomicReference that starts empty.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultCache {
    public static final ConversionPath DEFAULT_CONFIG = new ConversionPath(Object.class, Object.class, Object.class, Collections.singletonList(new ConversionStep(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new MultiRoleStub(), null)), null);
    public final ByteArrayPool pool = new ByteArrayPool(0);
    public final AtomicReference reference = new AtomicReference();
}
