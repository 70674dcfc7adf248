/*
 * A single coroutine context element identified by a BaseConfig key: lookup, combination and key
 * removal are handed to TimezoneUtils helpers, while fold treats the element as a context holding
 * one item.
 */
package unnamed;

public abstract class AbstractContextElement implements CoroutineContextElement {
    public final BaseConfig key;

    public AbstractContextElement(BaseConfig key) {
        this.key = key;
    }

    @Override
    public final BaseConfig getKey() {
        return this.key;
    }

    @Override
    public CoroutineContextElement get(BaseConfig key) {
        return TimezoneUtils.minusElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return TimezoneUtils.plusContext(this, context);
    }

    @Override
    public CoroutineContext minusKey(BaseConfig key) {
        return TimezoneUtils.findElement(this, key);
    }

    /**
     * Folding a lone element applies the operation exactly once, to the initial value and this
     * element.
     */
    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
