/*
 * Singleton ErrorHandler3. Its static initializer makes one registration with ProcessUtils, and
 * onError throws the exception that ProcessUtils.castFailure builds from the value.
 */
package unnamed;

public final class SerializerRegistry implements ErrorHandler3 {
    public static final SerializerRegistry INSTANCE;

    static {
        INSTANCE = new SerializerRegistry();
        // The nine locals all hold RegisteredType.class and feed a chain built inside out.
        // RegisteredType is bound to OrdinalEntry(1), and each result is wrapped by withOrdinal
        // with the next number and bound to RegisteredType again, up to 10. A final bindClass on
        // RegisteredType is passed to register.
        Class<RegisteredType> type1 = RegisteredType.class;
        Class<RegisteredType> type2 = RegisteredType.class;
        Class<RegisteredType> type3 = RegisteredType.class;
        Class<RegisteredType> type4 = RegisteredType.class;
        Class<RegisteredType> type5 = RegisteredType.class;
        Class<RegisteredType> type6 = RegisteredType.class;
        Class<RegisteredType> type7 = RegisteredType.class;
        Class<RegisteredType> type8 = RegisteredType.class;
        Class<RegisteredType> type9 = RegisteredType.class;
        // Nested registration chain for ordinals 1 to 10
        ProcessUtils.register(ProcessUtils.bindClass(RegisteredType.class,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type9,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type8,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type7,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type6,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type5,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type4,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type3,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type2,
                ProcessUtils.withOrdinal(ProcessUtils.bindClass(type1, new OrdinalEntry(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)));
    }

    @Override
    public final void onError(Object value, Object context) {
        // Every call ends in an exception; nothing is returned.
        throw ProcessUtils.castFailure(value);
    }
}
