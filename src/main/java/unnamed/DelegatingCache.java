/*
 * Adapter that meets ValueStore by forwarding each entry lookup, key check, full-map read and
 * value read straight to the wrapped StateMap, with no logic of its own.
 */
package unnamed;

import java.util.Map;

public final class DelegatingCache implements ValueStore {
    public final StateMap delegate;
    public final hu1 loader;

    public DelegatingCache(StateMap cache, hu1 loader) {
        this.delegate = cache;
        this.loader = loader;
    }

    @Override
    public final kn4 getEntry(String key, hu1 loader) {
        return delegate.a(key, loader);
    }

    @Override
    public final boolean containsKey(Object key) {
        return delegate.b(key);
    }

    @Override
    public final Map getAll() {
        return delegate.c();
    }

    @Override
    public final Object getValue(String s) {
        return delegate.d(s);
    }
}
