/*
 * Placeholder value reference that holds nothing: no value, no entry, weight 0, never active or
 * loading, and it ignores every value set on it.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class EmptyReference
    implements ValueReference
{

    @Override
    public final ValueReference copyFor(ReferenceQueue referencequeue, Object obj, CacheNode cacheNode)
    {
        return this;
    }

    @Override
    public final CacheNode getEntry()
    {
        return null;
    }

    @Override
    public final Object get()
    {
        return null;
    }

    @Override
    public final int getWeight()
    {
        return 0;
    }

    @Override
    public final boolean isActive()
    {
        return false;
    }

    @Override
    public final boolean isLoading()
    {
        return false;
    }

    @Override
    public final Object awaitValue()
    {
        return null;
    }

    @Override
    public final void setValue(Object obj)
    {
    }
}
