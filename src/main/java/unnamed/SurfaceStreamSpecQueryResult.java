/*
 * Immutable value holding the result of a stream-spec query: one map for use cases, one for
 * attached surfaces, and a maximum frame rate. equals, hashCode and toString all use the three
 * fields in that same order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SurfaceStreamSpecQueryResult {
    /**
     * The constructor stores the maps as passed, so later changes to them also change this
     * object's equality and hash.
     */
    public final LinkedHashMap attachedSurfaceStreamSpecs;
    public final int maxSupportedFrameRate;
    public final LinkedHashMap useCaseStreamSpecs;

    public SurfaceStreamSpecQueryResult(LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, int i) {
        this.useCaseStreamSpecs = linkedHashMap;
        this.attachedSurfaceStreamSpecs = linkedHashMap2;
        this.maxSupportedFrameRate = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference is equal at once; otherwise the other object must be this class with
        // equal maps and the same frame rate.
        if (this != obj) {
            if (obj instanceof SurfaceStreamSpecQueryResult) {
                SurfaceStreamSpecQueryResult surfaceStreamSpecQueryResult = (SurfaceStreamSpecQueryResult) obj;
                return this.useCaseStreamSpecs.equals(surfaceStreamSpecQueryResult.useCaseStreamSpecs) && this.attachedSurfaceStreamSpecs.equals(surfaceStreamSpecQueryResult.attachedSurfaceStreamSpecs) && this.maxSupportedFrameRate == surfaceStreamSpecQueryResult.maxSupportedFrameRate;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hash = (u*31 + a)*31 + rate; with map hashes u=1, a=2 and rate 3 this gives (31+2)*31+3
        // = 1026, and int overflow simply wraps.
        return Integer.hashCode(this.maxSupportedFrameRate) + ((this.attachedSurfaceStreamSpecs.hashCode() + (this.useCaseStreamSpecs.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=");
        sb.append(this.useCaseStreamSpecs);
        sb.append(", attachedSurfaceStreamSpecs=");
        sb.append(this.attachedSurfaceStreamSpecs);
        sb.append(", maxSupportedFrameRate=");
        return ProcessUtils.appendIntChar(sb, this.maxSupportedFrameRate, ')');
    }
}
