/*
 * Singleton ErrorHandler3 that never returns from handle. It throws the result of
 * ProcessUtils.unexpected on the first argument and ignores the second. Its static setup builds a
 * three-level FieldMarker mapping with indexes 1, 2 and 3 and keeps none of it.
 */
package unnamed;

public final class ThrowingStub3 implements ErrorHandler3
{
    public static final ThrowingStub3 INSTANCE;
    
    static {
        INSTANCE = new ThrowingStub3();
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
