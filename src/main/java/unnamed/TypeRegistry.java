/*
 * Singleton whose class initialisation registers one nested chain with ProcessUtils. Starting from
 * TypeLink(1), RegisteredType.class is wrapped eight times, with withDepth applied between wraps
 * at depths 2 through 8. invoke never returns normally.
 */
package unnamed;

public final class TypeRegistry implements ErrorHandler3 {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        Class<RegisteredType> type1 = RegisteredType.class;
        Class<RegisteredType> type2 = RegisteredType.class;
        Class<RegisteredType> type3 = RegisteredType.class;
        Class<RegisteredType> type4 = RegisteredType.class;
        Class<RegisteredType> type5 = RegisteredType.class;
        Class<RegisteredType> type6 = RegisteredType.class;
        Class<RegisteredType> type7 = RegisteredType.class;
        // Built innermost first: wrap(type1, TypeLink(1)), then depth 2, then wrap(type2, …), and
        // so on up to depth 8 and a final wrap of RegisteredType.class; register receives only the
        // outermost result.
        ProcessUtils.register(ProcessUtils.wrap(RegisteredType.class,
                ProcessUtils.withDepth(ProcessUtils.wrap(type7,
                ProcessUtils.withDepth(ProcessUtils.wrap(type6,
                ProcessUtils.withDepth(ProcessUtils.wrap(type5,
                ProcessUtils.withDepth(ProcessUtils.wrap(type4, ProcessUtils.withDepth(ProcessUtils.wrap(type3, ProcessUtils.withDepth(ProcessUtils.wrap(type2, ProcessUtils.withDepth(ProcessUtils.wrap(type1, new TypeLink(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)));
    }

    /**
     * Always throws whatever ProcessUtils.castFailure builds from value; other is not read.
     */
    @Override
    public final void invoke(Object value, Object other) {
        throw ProcessUtils.castFailure(value);
    }
}
