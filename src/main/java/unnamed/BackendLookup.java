/*
 * Creates transport backends by name on first request and caches them. getBackend returns a cached
 * backend, or asks the factory lookup for a factory and builds one from the stored application
 * context, wall clock and monotonic clock. A name with no factory returns null and is not cached,
 * so later calls look it up again.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendLookup {
    public final HashMap backends;
    public final BackendFactories factories;
    public final SizedCache creationContext;

    public BackendLookup(Context applicationContext, SizedCache clock) {
        BackendFactories backendFactories = new BackendFactories(25, applicationContext);
        this.backends = new HashMap();
        this.factories = backendFactories;
        this.creationContext = clock;
    }

    public final synchronized TransportBackend getBackend(String name) {
        if (backends.containsKey(name)) {
            return (TransportBackend) backends.get(name);
        }
        CctBackendFactory cctBackendFactory = factories.getFactory(name);
        if (cctBackendFactory != null) {
            SizedCache sizedCache = creationContext;
            TransportBackend create = cctBackendFactory.create(new BackendCreationContext((Context) sizedCache.applicationContext, (Clock) sizedCache.wallClock, (Clock) sizedCache.monotonicClock, name));
            backends.put(name, create);
            return create;
        }
        return null;
    }
}
