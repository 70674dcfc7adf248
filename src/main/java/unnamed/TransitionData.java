/*
 * Immutable value holding fade, change-size and scale specs, a hold flag and an effects map, with
 * equals, hashCode and toString built field by field. toString prints slide and veil as null, and
 * a second constructor clears chosen fields from a bitmask.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeSpec fade;
    public final ChangeSizeSpec changeSize;
    public final ScaleSpec scale;
    public final boolean hold;
    /**
     * Must be non-null, because hashCode calls its hashCode directly.
     */
    public final Map effectsMap;

    public TransitionData(FadeSpec fade, ChangeSizeSpec changeSize, ScaleSpec scale, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) other;
        if (!Intrinsics.areEqual(this.fade, transitionData.fade)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changeSize, transitionData.changeSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scale, transitionData.scale)) {
            return false;
        }
        if (this.hold != transitionData.hold) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effectsMap, transitionData.effectsMap)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplying by 961 (31 * 31) after fade and after scale, instead of by 31, equals a 31-based
     * chain with a zero term inserted at those two points, where toString prints slide and veil as
     * null.
     */
    @Override
    public final int hashCode() {
        FadeSpec fade = this.fade;
        int fadeHash = (fade == null ? 0 : fade.hashCode()) * 961;
        ChangeSizeSpec changeSize = this.changeSize;
        int changeSizeHash = (fadeHash + (changeSize == null ? 0 : changeSize.hashCode())) * 31;
        ScaleSpec scale = this.scale;
        int combined = ProcessUtils.hashIntBoolean((changeSizeHash + (scale != null ? scale.hashCode() : 0)) * 961, 31, this.hold);
        return this.effectsMap.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=null, changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }

    /**
     * Bit 1 nulls fade, bit 4 nulls changeSize, bit 8 nulls scale, bit 64 swaps the map for
     * kotlin.collections.a.b(), and hold is true unless bit 32 is set; other bits are ignored. For
     * example, mask 33 gives a null fade and a false hold, and keeps changeSize, scale and map.
     */
    public TransitionData(FadeSpec fade, ChangeSizeSpec changeSize, ScaleSpec scale, LinkedHashMap map, int mask) {
        this((mask & 1) != 0 ? null : fade, (mask & 4) != 0 ? null : changeSize, (mask & 8) != 0 ? null : scale, (mask & 32) == 0, (mask & 64) != 0 ? kotlin.collections.a.b() : map);
    }
}
