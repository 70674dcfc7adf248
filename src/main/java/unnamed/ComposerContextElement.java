/*
 * Coroutine context element that carries a ComposerImpl under the fixed KEY. Adding, removing and
 * finding elements are handed to TimezoneUtils helpers along with this element. t0 folds by
 * applying the function to the accumulator and this single element.
 */
package unnamed;

import java.util.List;

public final class ComposerContextElement implements ItemLookup, CoroutineContextElement {
    public static final MultiCallback3 KEY = new MultiCallback3(7);
    public final ComposerImpl composer;

    public ComposerContextElement(ComposerImpl composerImpl) {
        this.composer = composerImpl;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext U(BaseConfig baseConfig) {
        return TimezoneUtils.minusElement(this, baseConfig);
    }

    @Override // unnamed.ItemLookup
    public final List getItemsAt(Integer num) {
        // The Integer argument is ignored, and every call returns the composer's E result.
        return this.composer.E();
    }

    @Override
    public final BaseConfig getKey() {
        return KEY;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext l0(CoroutineContext coroutineContext) {
        return TimezoneUtils.plusContext(this, coroutineContext);
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContextElement s0(BaseConfig baseConfig) {
        return TimezoneUtils.findElement(this, baseConfig);
    }

    @Override // unnamed.CoroutineContext
    public final Object t0(BinaryFunction binaryFunction, Object obj) {
        return binaryFunction.apply2(obj, this);
    }
}
