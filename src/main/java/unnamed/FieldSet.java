/*
 * Keeps values keyed by SortableItem in a SmallSortedMap2, which holds entries partly in an
 * indexed array and partly in an overflow map. clone, isInitialized and makeImmutable therefore
 * walk the array entries by index and then the overflow set. After makeImmutable, both this set's
 * flag and the map's own isImmutable flag are set, and the overflow maps are swapped for
 * unmodifiable ones. equals and hashCode defer entirely to the map, so two sets compare by their
 * entries alone.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhg;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FieldSet {
    /**
     * Shared instance built through the int constructor, so it starts out frozen.
     */
    public static final FieldSet EMPTY_INSTANCE = new FieldSet(0);
    /**
     * Set to true by makeImmutable and never cleared here.
     */
    public boolean immutable;
    public final SmallSortedMap2 fields;

    public FieldSet() {
        this.fields = new SmallSortedMap2();
    }

    public FieldSet(int i) {
        SmallSortedMap2 smallSortedMap2 = new SmallSortedMap2();
        this.fields = smallSortedMap2;
        // This second call returns at once because the first one already set immutable.
        makeImmutable();
        makeImmutable();
    }

    public static int computeFieldSize(SortableItem sortableItem, Object obj) {
        sortableItem.getClass();
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.i.b(0 << 3);
        if (zzhf.GROUP == null) {
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.h message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h) obj;
            Charset charset = Charsets.UTF_8;
        }
        zzhg valueKind = zzhg.INT;
        throw null;
    }

    public static boolean isEntryInitialized(Map.Entry entry) {
        ((SortableItem) entry.getKey()).getClass();
        throw null;
    }

    public static final int computeEntrySize(Map.Entry entry) {
        SortableItem sortableItem = (SortableItem) entry.getKey();
        entry.getValue();
        sortableItem.getClass();
        throw null;
    }

    /**
     * Copies the array entries first, then the overflow entries, each through setField, into a new
     * mutable set; the copy does not inherit the immutable flag.
     */
    @Override
    public final FieldSet clone() {
        FieldSet fieldSet = new FieldSet();
        SmallSortedMap2 smallSortedMap2 = this.fields;
        int i = smallSortedMap2.size;
        for (int i2 = 0; i2 < i; i2++) {
            ArrayEntry entryAt = smallSortedMap2.getEntryAt(i2);
            fieldSet.setField((SortableItem) entryAt.key, entryAt.value);
        }
        for (Map.Entry entry : (Set<Map.Entry>) smallSortedMap2.getOverflowEntrySet()) {
            fieldSet.setField((SortableItem) entry.getKey(), entry.getValue());
        }
        return fieldSet;
    }

    public final Iterator iterator2() {
        SmallSortedMap2 smallSortedMap2 = this.fields;
        // An empty map yields the shared empty iterator without building an entry set.
        return smallSortedMap2.isEmpty() ? Collections.emptyIterator() : ((MapEntrySet) smallSortedMap2.entrySet()).iterator();
    }

    public final void makeImmutable() {
        // Repeat calls are no-ops, which the int constructor relies on.
        if (this.immutable) {
            return;
        }
        SmallSortedMap2 smallSortedMap2 = this.fields;
        int i = smallSortedMap2.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Only array-entry values that are instances of k are frozen through their schema;
            // overflow values are not visited in this loop.
            Object obj = smallSortedMap2.getEntryAt(i2).value;
            if (obj instanceof com.google.android.gms.internal.mlkit_vision_barcode_bundled.k) {
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.k message = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.k) obj;
                message.getClass();
                SchemaRegistry2.instance.getSchema(message.getClass()).makeImmutable(message);
                message.g();
            }
        }
        // This walk only touches each key and leaves the map unchanged.
        if (!smallSortedMap2.isImmutable) {
            for (int i3 = 0; i3 < smallSortedMap2.size; i3++) {
                ((SortableItem) smallSortedMap2.getEntryAt(i3).key).getClass();
            }
            Iterator it = smallSortedMap2.getOverflowEntrySet().iterator();
            while (it.hasNext()) {
                ((SortableItem) ((Map.Entry) it.next()).getKey()).getClass();
            }
        }
        if (!smallSortedMap2.isImmutable) {
            // Empty maps become Collections.EMPTY_MAP and non-empty ones are wrapped with
            // unmodifiableMap, so later writes through these fields throw
            // UnsupportedOperationException.
            smallSortedMap2.overflowEntries = smallSortedMap2.overflowEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap2.overflowEntries);
            smallSortedMap2.overflowEntriesUnmodifiable = smallSortedMap2.overflowEntriesUnmodifiable.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(smallSortedMap2.overflowEntriesUnmodifiable);
            // Setting the flag inside the guard makes a second freeze skip the wrapping, so the
            // maps are never wrapped twice.
            smallSortedMap2.isImmutable = true;
        }
        this.immutable = true;
    }

    public final void setField(SortableItem sortableItem, Object obj) {
        sortableItem.getClass();
        Charset charset = Charsets.UTF_8;
        obj.getClass();
        zzhf fieldKind = zzhf.GROUP;
        zzhg valueKind = zzhg.INT;
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldSet) {
            // Only another FieldSet can be equal, and the immutable flag plays no part in the
            // comparison.
            return this.fields.equals(((FieldSet) obj).fields);
        }
        return false;
    }

    public final boolean isInitialized() {
        SmallSortedMap2 smallSortedMap2 = this.fields;
        int i = smallSortedMap2.size;
        // Stops at the first entry isEntryInitialized rejects; an empty set counts as initialized.
        for (int i2 = 0; i2 < i; i2++) {
            if (!isEntryInitialized(smallSortedMap2.getEntryAt(i2))) {
                return false;
            }
        }
        Iterator it = smallSortedMap2.getOverflowEntrySet().iterator();
        while (it.hasNext()) {
            if (!isEntryInitialized((Map.Entry) it.next())) {
                return false;
            }
        }
        return true;
    }

    public final void mergeEntry(Map.Entry entry) {
        SortableItem sortableItem = (SortableItem) entry.getKey();
        entry.getValue();
        sortableItem.getClass();
        throw null;
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }
}
