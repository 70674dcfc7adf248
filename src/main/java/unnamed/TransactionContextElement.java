/*
 * Coroutine context element that carries the value given at construction. Lookup, removal and
 * combination are delegated to TimezoneUtils, and fold applies the function once, to this element.
 */
package unnamed;

public final class TransactionContextElement
implements CoroutineContextElement {
    /**
     * Static, so every instance reports the same key from getKey.
     */
    public static final ContextKeyObject Key = new ContextKeyObject();
    public final androidx.room.coroutines.b transactionContext;

    public TransactionContextElement(androidx.room.coroutines.b transactionContext) {
        this.transactionContext = transactionContext;
    }

    @Override
    public final CoroutineContext minusKey(BaseConfig baseConfig) {
        return TimezoneUtils.minusElement(this, baseConfig);
    }

    @Override
    public final BaseConfig getKey() {
        return Key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return TimezoneUtils.plusContext(this, coroutineContext);
    }

    @Override
    public final CoroutineContextElement get(BaseConfig baseConfig) {
        return TimezoneUtils.findElement(this, baseConfig);
    }

    @Override
    public final Object fold(BinaryFunction binaryFunction, Object initial) {
        // The accumulated value comes first and this element second.
        return binaryFunction.apply2(initial, this);
    }
}
