/*
 * Passes decoded to the superclass constructor but serves iterator() from the separate iterable,
 * so iteration follows the second argument.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper extends com.google.common.collect.f0 {
    public final Iterable iterable;

    public IterableWrapper(Iterable decoded, Iterable iterable) {
        super(decoded);
        this.iterable = iterable;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.iterable.iterator();
    }
}
