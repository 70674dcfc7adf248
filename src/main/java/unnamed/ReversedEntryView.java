/*
 * Passes hash and value to its base and keeps the entry given at construction. a() returns that
 * entry.
 */
package unnamed;

import com.google.common.collect.e1;

public final class ReversedEntryView extends e1 {
    public final e1 entry;

    public ReversedEntryView(Object value, int hash, e1 next) {
        super(hash, value);
        this.entry = next;
    }

    @Override
    public final LinkedEntry a() {
        return this.entry;
    }
}
