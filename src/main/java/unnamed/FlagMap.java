package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public final class FlagMap {
    public static final FlagMap EMPTY = new FlagMap(EmptySet.INSTANCE, MapsKt.emptyMap());
    public final Set flags;
    public final LinkedHashMap entries;

    /**
     * Only maps whose entry set is Kotlin's EmptySet are accepted; any other map fails the cast
     * with ClassCastException.
     */
    public FlagMap(Set set, Map map) {
        Intrinsics.checkNotNullParameter(set, "flags");
        this.flags = set;
        LinkedHashMap linkedMap = new LinkedHashMap();
        // the given map is expected to be empty, so no entries are copied
        ((EmptySet) map.entrySet()).getClass();
        this.entries = linkedMap;
    }
}
