/*
 * Error handler that never returns normally: it throws whatever castFailure yields for the error
 * and ignores the key. The singleton's class initializer seals a three-level nested ValueType
 * structure through ProcessUtils.
 */
package unnamed;

public final class ThrowingErrorHandlerAlt implements ErrorHandler3 {
    public static final ThrowingErrorHandlerAlt instance = new ThrowingErrorHandlerAlt();

    static {
        Class<ValueType> type = ValueType.class;
        Class<ValueType> innerType = ValueType.class;
        // Built from the inside out: TypeNode(1) is wrapped, nested at 2, wrapped again, nested at
        // 3, wrapped, then sealed.
        ProcessUtils.seal(ProcessUtils.wrap(ValueType.class, ProcessUtils.nest(ProcessUtils.wrap(innerType, ProcessUtils.nest(ProcessUtils.wrap(type, new TypeNode(1)), 2)), 3)));
    }

    @Override
    public void handle(Object error, Object key) {
        throw ProcessUtils.castFailure(error);
    }
}
