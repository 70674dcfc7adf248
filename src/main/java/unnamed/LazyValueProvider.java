package unnamed;

/**
 * Transformer that ignores its input and returns the value of a handle built once from the factory
 * at construction.
 */
public final class LazyValueProvider implements Transformer {
    public final LazyHandle lazyValue;

    public LazyValueProvider(ValueFactory factory) {
        this.lazyValue = kotlin.a.a(factory);
    }

    @Override
    public final Object apply(CompositeSource source) {
        return this.lazyValue.getValue();
    }
}
