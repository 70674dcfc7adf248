/*
 * Wraps a Map.Entry whose kind picks how setValue and equals behave; B() and w() return the
 * wrapped entry for every kind.
 */
package unnamed;

import com.google.common.collect.MutableClassToInstanceMap;

import java.util.Map;

public final class MapEntryWrapper extends or1 {
    public final Map.Entry entry;
    public final int kind;

    public MapEntryWrapper(Map.Entry entry, int i) {
        super();
        this.kind = i;
        this.entry = entry;
    }

    @Override
    public final Map.Entry B() {
        switch (this.kind) {
            case 0:
                return this.entry;
            default:
                return this.entry;
        }
    }

    @Override
    public boolean equals(Object object) {
        // Kind 1 matches any Map.Entry with equal key and value under ObjectsEquality.equal; other
        // kinds use the superclass equality.
        switch (this.kind) {
            case 1:
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    if (ObjectsEquality.equal(getKey(), entry.getKey()) && ObjectsEquality.equal(getValue(), entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return super.equals(object);
        }
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts the key to Class, throwing ClassCastException otherwise, and hands
                // it with the value to MutableClassToInstanceMap.C before storing.
                Class cls = (Class) getKey();
                MutableClassToInstanceMap.C(cls, obj);
                return super.setValue(obj);
            default:
                // Other kinds reject a null value with NullPointerException from getClass() before
                // storing.
                obj.getClass();
                return super.setValue(obj);
        }
    }

    @Override
    public final Object w() {
        switch (this.kind) {
            case 0:
                return this.entry;
            default:
                return this.entry;
        }
    }
}
