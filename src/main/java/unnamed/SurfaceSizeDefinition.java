/*
 * Immutable value holding three fixed sizes (analysis, preview, record) and six size maps, with
 * equality, hashing and text built from all nine fields. Maps are compared by Map equality, so the
 * insertion order of a LinkedHashMap does not affect equals.
 */
package unnamed;

import android.util.Size;

import java.util.LinkedHashMap;

public final class SurfaceSizeDefinition {
    public final Size analysisSize;
    public final LinkedHashMap s720pSizeMap;
    public final Size previewSize;
    public final LinkedHashMap s1440pSizeMap;
    public final Size recordSize;
    public final LinkedHashMap maximumSizeMap;
    public final LinkedHashMap maximum4x3SizeMap;
    public final LinkedHashMap maximum16x9SizeMap;
    public final LinkedHashMap ultraMaximumSizeMap;

    public SurfaceSizeDefinition(Size analysisSize, LinkedHashMap s720pSizeMap, Size previewSize, LinkedHashMap s1440pSizeMap,
            Size recordSize, LinkedHashMap maximumSizeMap, LinkedHashMap maximum4x3SizeMap,
            LinkedHashMap maximum16x9SizeMap, LinkedHashMap ultraMaximumSizeMap) {
        // Only analysisSize is checked here; the other eight are stored as given. Because equals
        // and hashCode call methods on each field, callers must not pass null for those either.
        if (analysisSize == null) {
            throw new NullPointerException("Null analysisSize");
        }
        this.analysisSize = analysisSize;
        this.s720pSizeMap = s720pSizeMap;
        this.previewSize = previewSize;
        this.s1440pSizeMap = s1440pSizeMap;
        this.recordSize = recordSize;
        this.maximumSizeMap = maximumSizeMap;
        this.maximum4x3SizeMap = maximum4x3SizeMap;
        this.maximum16x9SizeMap = maximum16x9SizeMap;
        this.ultraMaximumSizeMap = ultraMaximumSizeMap;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof SurfaceSizeDefinition) {
                SurfaceSizeDefinition other = (SurfaceSizeDefinition) o;
                // Uses exactly the nine fields that hashCode folds, so equal objects hash alike.
                if (analysisSize.equals(other.analysisSize) && s720pSizeMap.equals(other.s720pSizeMap)
                        && previewSize.equals(other.previewSize) && s1440pSizeMap.equals(other.s1440pSizeMap)
                        && recordSize.equals(other.recordSize) && maximumSizeMap.equals(other.maximumSizeMap)
                        && maximum4x3SizeMap.equals(other.maximum4x3SizeMap)
                        && maximum16x9SizeMap.equals(other.maximum16x9SizeMap)
                        && ultraMaximumSizeMap.equals(other.ultraMaximumSizeMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from hash(analysisSize) XOR 1000003 (0xf4243). For each following field it
        // multiplies by 1000003 and XORs in that field's hash, and the last field is XORed in on
        // the return line. Int overflow wraps silently, which only mixes the bits further.
        int h = ((((((((analysisSize.hashCode() ^ 0xf4243) * 1000003 ^ s720pSizeMap.hashCode()) * 1000003
                ^ previewSize.hashCode()) * 1000003 ^ s1440pSizeMap.hashCode()) * 1000003 ^ recordSize.hashCode())
                * 1000003 ^ maximumSizeMap.hashCode()) * 1000003 ^ maximum4x3SizeMap.hashCode()) * 1000003
                ^ maximum16x9SizeMap.hashCode()) * 1000003;
        return this.ultraMaximumSizeMap.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" here because string concatenation accepts them.
        return "SurfaceSizeDefinition{analysisSize=" + analysisSize + ", s720pSizeMap=" + s720pSizeMap
                + ", previewSize=" + previewSize + ", s1440pSizeMap=" + s1440pSizeMap + ", recordSize=" + recordSize
                + ", maximumSizeMap=" + maximumSizeMap + ", maximum4x3SizeMap=" + maximum4x3SizeMap
                + ", maximum16x9SizeMap=" + maximum16x9SizeMap + ", ultraMaximumSizeMap=" + ultraMaximumSizeMap + "}";
    }
}
