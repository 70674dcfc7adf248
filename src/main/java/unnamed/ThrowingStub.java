/*
 * Singleton ErrorHandler3 whose handle method never returns normally. It throws whatever
 * ProcessUtils.unexpected builds from the first argument and ignores the second. The static
 * initializer also builds a nested FieldMarker mapping with indexes 1, 2 and 3, then discards the
 * unmodifiable copy.
 */
package unnamed;

public final class ThrowingStub implements ErrorHandler3
{
    public static final ThrowingStub INSTANCE;
    
    static {
        INSTANCE = new ThrowingStub();
        Class<FieldMarker> c = FieldMarker.class;
        Class<FieldMarker> c1 = FieldMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(FieldMarker.class, ProcessUtils.withIndex(
                ProcessUtils.singletonMapping(c1, ProcessUtils.withIndex(ProcessUtils.singletonMapping(c, new IndexedMarker(1)), 2)), 3)));
    }
    
    @Override
    public final void handle(final Object o, final Object o2) {
        throw ProcessUtils.unexpected(o);
    }
}
