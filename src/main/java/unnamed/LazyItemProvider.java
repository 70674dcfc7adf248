/*
 * Supplies a lazy list with its items. The item count and content types come from the interval
 * list in intervals. Keys come from the itemsSnapshot array when it holds one for the index, and
 * from intervals otherwise. emitItem composes one item inside a restart group through
 * GraphicsLayerElement0.pinnableItem. Equality and hashing use intervals only.
 */
package unnamed;

public final class LazyItemProvider {
    public final androidx.compose.foundation.lazy.b lazyListState;
    public final LazyItemsScope intervals;
    public final ItemStateHolder stateHolder;
    public final androidx.compose.foundation.lazy.layout.g itemsSnapshot;

    public LazyItemProvider(androidx.compose.foundation.lazy.b lazyListState, LazyItemsScope lazyItemsScope, ItemStateHolder itemStateHolder, androidx.compose.foundation.lazy.layout.g gVar) {
        this.lazyListState = lazyListState;
        this.intervals = lazyItemsScope;
        this.stateHolder = itemStateHolder;
        this.itemsSnapshot = gVar;
    }

    public final void emitItem(int index, Object key, Composer composer, int changed) {
        ComposerImpl t = (ComposerImpl) composer;
        t.startRestartGroup(-462424778);
        // Change bits for index, key and this, merged with the caller's bits
        int i2 = (t.changed(index) ? 4 : 2) | changed | (t.changed(key) ? 32 : 16) | (t.changedInstance(this) ? 256 : 128);
        // (i2 & 147) equals 146 only when index, key and this all took their unchanged bits (2, 16
        // and 128) and the lowest bit is clear. O decides, and when it returns false the group is
        // skipped.
        if (t.O(i2 & 1, (i2 & 147) != 146)) {
            // Reorders the change bits for pinnableItem's key-then-index parameters: the key bits
            // 32/16 shift down to 4/2, and the index bits 4/2 shift up to 32/16.
            GraphicsLayerElement0.pinnableItem(key, index, this.lazyListState.r, ComposeUtils.rememberLambdaHolder(-824725566, new ItemContentLambda(this, index), t), t, i2 >> 3 & 14 | 3072 | i2 << 3 & 112);
        } else {
            t.skipToGroupEnd();
        }
        ComposeScope r = t.endRestartGroup();
        if (r != null) {
            // The scope's block captures index, key and the caller's original bits, not the merged
            // i2.
            r.block = new ComposeLambda(this, index, key, changed);
        }
    }

    public final Object getContentType(int i) {
        LazyItemsScope lazyItemsScope = this.intervals;
        lazyItemsScope.getClass();
        KeyedEntry d = lazyItemsScope.intervalList.get(i);
        // Makes the index local to its interval; for example, an interval starting at 10 gives 2
        // for i = 12.
        int i2 = i - d.startIndex;
        return ((SingleArgFunction) d.value.type).apply3(i2);
    }

    public final int getItemCount() {
        LazyItemsScope lazyItemsScope = this.intervals;
        lazyItemsScope.getClass();
        return lazyItemsScope.intervalList.size;
    }

    public final Object getKey(int i) {
        Object obj;
        androidx.compose.foundation.lazy.layout.g gVar = this.itemsSnapshot;
        Object[] objArr = gVar.b;
        // Example: with gVar.c = 5 and a 3-element gVar.b, indexes 5 to 7 read the array, while
        // index 9 gives 4, which is out of range, so the key falls back to intervals. A null entry
        // falls back the same way.
        int i2 = i - gVar.c;
        if (i2 < 0 || i2 >= objArr.length) {
            obj = null;
        } else {
            obj = objArr[i2];
        }
        return obj == null ? this.intervals.getKey(i) : obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyItemProvider)) {
            return false;
        }
        return EqualityUtils.areEqual(this.intervals, ((LazyItemProvider) other).intervals);
    }

    @Override
    public final int hashCode() {
        return this.intervals.hashCode();
    }
}
