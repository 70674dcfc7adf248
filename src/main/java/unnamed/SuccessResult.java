/*
 * Holds two maps as a value pair, with equality, hash and toString built from both.
 */
package unnamed;

import java.util.Map;

public final class SuccessResult implements FontLoader {
    public final Object deferred;
    public final Object outputSurfaceMap;

    public SuccessResult(Map map, Map map2) {
        this.deferred = map;
        this.outputSurfaceMap = map2;
    }

    /**
     * Both maps must be non-null, because equals and hashCode call them directly.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuccessResult) && this.deferred.equals(((SuccessResult) obj).deferred) && this.outputSurfaceMap.equals(((SuccessResult) obj).outputSurfaceMap);
        }
        return true;
    }

    public final int hashCode() {
        // Combines as 31 times the first hash plus the second, so swapping the two maps usually
        // changes the hash.
        return this.outputSurfaceMap.hashCode() + (this.deferred.hashCode() * 31);
    }

    public final String toString() {
        return "Success(deferred=" + this.deferred + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}
