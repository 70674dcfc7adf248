/*
 * Singleton ErrorHandler3 whose handle always throws the exception ProcessUtils.unexpected makes
 * from its first argument; the second argument is ignored. When the class loads, a nested
 * FieldMarker mapping indexed 1, 2 and 3 is built and its unmodifiable copy is dropped.
 */
package unnamed;

public final class ThrowingStub2 implements ErrorHandler3
{
    public static final ThrowingStub2 INSTANCE;
    
    static {
        INSTANCE = new ThrowingStub2();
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
