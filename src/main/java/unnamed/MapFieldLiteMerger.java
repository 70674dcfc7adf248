package unnamed;

import androidx.datastore.preferences.protobuf.MapFieldLite;

public final class MapFieldLiteMerger {
    // Merges the second map field into the first, copying the first when it is not mutable.
    public static MapFieldLite mergeMapFields(Object mapFieldLite, Object mapFieldLite2) {
        MapFieldLite mapFieldLite3 = (MapFieldLite) mapFieldLite;
        MapFieldLite mapFieldLite4 = (MapFieldLite) mapFieldLite2;
        if (!mapFieldLite4.isEmpty()) {
            if (!mapFieldLite3.d()) {
                mapFieldLite3 = mapFieldLite3.f();
            }
            mapFieldLite3.c();
            if (!mapFieldLite4.isEmpty()) {
                mapFieldLite3.putAll(mapFieldLite4);
            }
        }
        return mapFieldLite3;
    }
}
