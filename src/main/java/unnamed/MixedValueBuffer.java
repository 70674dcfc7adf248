/*
 * Collects key/value pairs in four pairs of parallel arrays, one pair per value type, each with
 * its own count of used slots. Every add method appends at its count and doubles both arrays of
 * its type when they are full, so the keys and values of one type stay aligned by index.
 */
package unnamed;

import java.util.Arrays;

public final class MixedValueBuffer {
    /**
     * The arrays start null, so they must be assigned before any add. A zero-length array never
     * grows, because doubling 0 stays 0, so the next write would throw.
     */
    public int[] intKeys;
    public int[] floatKeys;
    public int[] stringKeys;
    public int[] boolKeys;
    public int[] intValues;
    public float[] floatValues;
    public String[] stringValues;
    public boolean[] boolValues;
    /**
     * The counts give the number of filled slots, and entries beyond them are unused. Keys are not
     * deduplicated, so adding the same key twice stores two entries.
     */
    public int intCount;
    public int floatCount;
    public int stringCount;
    public int boolCount;

    public final void addFloat(int key, float value) {
        // Example: with 4 slots and floatCount 4, both arrays grow to 8 and the value lands at
        // index 4.
        if (floatCount >= floatKeys.length) {
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }
        floatKeys[floatCount] = key;
        floatValues[floatCount++] = value;
    }

    public final void addInt(int key, int value) {
        if (intCount >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }
        intKeys[intCount] = key;
        intValues[intCount++] = value;
    }

    public final void addString(int key, String value) {
        if (stringCount >= stringKeys.length) {
            stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }
        stringKeys[stringCount] = key;
        stringValues[stringCount++] = value;
    }

    public final void addBoolean(int key, boolean value) {
        if (boolCount >= boolKeys.length) {
            boolKeys = Arrays.copyOf(boolKeys, boolKeys.length * 2);
            boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
        }
        boolKeys[boolCount] = key;
        boolValues[boolCount++] = value;
    }
}
