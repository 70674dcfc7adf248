/*
 * Exposes a StateMap as both a ValueStore and a StateRegistry. The StateMap is built from the
 * given map plus a DispatchLambda that wraps the outer store, and resolve, contains and getValue
 * all forward to it. Before snapshot returns the StateMap's snapshot, it walks the keys held in
 * the entries set and drops each one's saved state from the cleaner. RenderContent is a
 * composable: the cleaner renders the content, and an effect keyed on the screen is remembered.
 */
package unnamed;

import java.util.Map;

public final class ComposeCacheHolder implements ValueStore, StateRegistry {

    public final StateMap cache;
    public final CacheCleaner cleaner;
    public final ObjectSet entries;

    public ComposeCacheHolder(ValueStore store, Map map, CacheCleaner cleaner) {
        this.cache = new StateMap(map, new DispatchLambda(5, store));
        this.cleaner = cleaner;
        this.entries = new ObjectSet();
    }

    @Override
    public final RegistryEntry resolve(String key, Supplier valueProvider) {
        return this.cache.resolve(key, valueProvider);
    }

    @Override
    public final boolean contains(Object key) {
        return this.cache.contains(key);
    }

    @Override
    public final Map snapshot() {
        ObjectSet entries = this.entries;
        Object[] elements = entries.b;
        long[] metadata = entries.a;
        // The set keeps one metadata long per group of eight slots, with the elements laid out in
        // the same order. length is the index of the last group to scan.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                int i2 = 8;
                // Groups that fail this test on all eight bytes are skipped without reading their
                // elements.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 for every group before the last and 7 for the last one, because ~(i
                    // - length) >>> 31 is 1 only when i equals length. For example, with three
                    // metadata longs, length is 1: group 0 scans 8 slots and group 1 scans 7.
                    int i3 = 8 - ((~(i - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        // A metadata byte below 128 marks an occupied slot. Shifting j right by 8
                        // after each slot brings the next slot's byte into the low bits.
                        if ((j & 255) < 128) {
                            // Drop the saved state of every key tracked here
                            Object obj = elements[(i << 3) + i4];
                            CacheCleaner cacheCleaner = this.cleaner;
                            // Only when the key had no entry in registries is it removed from
                            // savedStates as well.
                            Object removed = cacheCleaner.registries.remove(obj);
                            if (removed == null) {
                                cacheCleaner.savedStates.remove(obj);
                            }
                        }
                        j >>= i2;
                    }
                    // A short count means the last group has been scanned, so the walk stops
                    // there.
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return this.cache.snapshot();
    }

    @Override
    public final Object getValue(String key) {
        return this.cache.getValue(key);
    }

    @Override
    public final void RenderContent(Object screen, androidx.compose.runtime.internal.a content, lp0 composer, int i) {
        qp0 composerImpl = (qp0) composer;
        composerImpl.Y(-858296452);
        int changed;
        // Each parameter has its own bit pair in the changed mask: 4 or 2 for screen, 32 or 16 for
        // content, and 256 or 128 for this. A pair is only computed when the caller left that
        // parameter's bits at zero.
        if ((i & 6) == 0) {
            changed = (composerImpl.h(screen) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composerImpl.h(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composerImpl.h(this) ? 256 : 128;
        }
        // When O returns false, the body is skipped and R is called instead of recomposing.
        if (composerImpl.O(changed & 1, (changed & 147) != 146)) {
            this.cleaner.RenderContent(screen, content, composerImpl, changed & 126);
            boolean invalid = composerImpl.h(this) | composerImpl.h(screen);
            Object effect = composerImpl.L();
            // A new EffectLambda is made and stored only when this or screen changed, or when the
            // slot still holds kp0.a. Otherwise the stored one is reused.
            if (invalid || effect == kp0.a) {
                effect = new EffectLambda(21, this, screen);
                composerImpl.h0(effect);
            }
            ComposeUtilsKt2.rememberSingleKey(screen, (SingleArgFunction) effect, composerImpl);
        } else {
            composerImpl.R();
        }
        ComposeScope scope = composerImpl.r();
        if (scope != null) {
            // The scope keeps a ScopeUpdater holding the same arguments and the original mask i,
            // so the block can be run again later.
            scope.updateBlock = new ScopeUpdater(this, screen, content, i, 4);
        }
    }
}
