/*
 * Shared PairConsumer whose accept always throws the failure that ProcessUtils.castFailure builds
 * from its first argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingAction implements PairConsumer {
    public static final ThrowingAction INSTANCE = new ThrowingAction();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }

    static {
        Class<ElementType> type = ElementType.class;
        ProcessUtils.resolve(ProcessUtils.typeOf(ElementType.class, ProcessUtils.withVariance(ProcessUtils.typeOf(type, new TypeParameter(1)), 2)));
    }
}
