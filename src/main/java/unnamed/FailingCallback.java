/*
 * Singleton ErrorHandler3 whose handle always throws the exception CastUtils builds from its first
 * argument; loading the class registers a BoundType binding.
 */
package unnamed;

public final class FailingCallback implements ErrorHandler3 {
    public static final FailingCallback INSTANCE = new FailingCallback();

    static {
        Class<BoundType> type = BoundType.class;
        CastUtils.register(CastUtils.bind(BoundType.class, CastUtils.withArity(CastUtils.bind(type, new BindingFactory(1)), 2)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw CastUtils.buildCastException(first);
    }
}
