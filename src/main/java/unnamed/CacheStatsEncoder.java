/*
 * Writes a cache-size record as two long fields through a field-keyed writer. The static block
 * builds one shared instance and two field descriptors, tagged 1 and 2 through annotation maps
 * keyed by CacheStats. encode then writes the current size under the first descriptor and the
 * maximum size under the second, in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ErrorHandler3 {
    public static final CacheStatsEncoder INSTANCE;
    public static final FieldDescriptor currentCacheSizeDescriptor;
    public static final FieldDescriptor maxCacheSizeDescriptor;

    static {
        CacheStatsEncoder instance = new CacheStatsEncoder();
        INSTANCE = instance;
        HashMap annotationMap1 = ViewModelProviderHelper.mapOf(CacheStats.class, new ProtobufIntTag(1));
        currentCacheSizeDescriptor = new FieldDescriptor("currentCacheSizeBytes", ViewModelProviderHelper.build(annotationMap1));

        HashMap annotationMap2 = ViewModelProviderHelper.mapOf(CacheStats.class, new ProtobufIntTag(2));
        maxCacheSizeDescriptor = new FieldDescriptor("maxCacheSizeBytes", ViewModelProviderHelper.build(annotationMap2));
    }

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        // The casts throw ClassCastException unless the caller passes a CacheSizes value and a
        // ValueWriter.
        CacheSizes cacheSizes = (CacheSizes) o;
        ValueWriter writer = (ValueWriter) o2;
        writer.writeLong(currentCacheSizeDescriptor, cacheSizes.currentBytes);
        writer.writeLong(maxCacheSizeDescriptor, cacheSizes.maxBytes);
    }
}
