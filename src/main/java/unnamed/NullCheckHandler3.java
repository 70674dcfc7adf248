/*
 * Singleton ErrorHandler3 whose handle always throws ProcessUtils.castFailure of its first
 * argument and ignores the second. It differs from the other handlers only in its deeper static
 * initializer.
 */
package unnamed;

public final class NullCheckHandler3 implements ErrorHandler3 {
    public static final NullCheckHandler3 INSTANCE = new NullCheckHandler3();

    static {
        Class<InternalMarker> javaClass = InternalMarker.class;
        Class<InternalMarker> javaClass2 = InternalMarker.class;
        Class<InternalMarker> javaClass3 = InternalMarker.class;
        Class<InternalMarker> javaClass4 = InternalMarker.class;

       // Wraps IntHolder2(1) in five singletonTypeMap levels, each keyed by InternalMarker.class,
       // with nest arguments 2, 3, 4 and 5 from the inside out. The four locals all hold
       // InternalMarker.class.
       ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.nest(ProcessUtils.singletonTypeMap(javaClass4, ProcessUtils.nest(ProcessUtils.singletonTypeMap(javaClass3, ProcessUtils.nest(ProcessUtils.singletonTypeMap(javaClass2, ProcessUtils.nest(ProcessUtils.singletonTypeMap(javaClass, new IntHolder2(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object cis, Object handler) {
        throw ProcessUtils.castFailure(cis);
    }
}
