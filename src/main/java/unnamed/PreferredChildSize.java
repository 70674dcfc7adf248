/*
 * An immutable value that holds an optional crop rectangle and two sizes. equals, hashCode and
 * toString are each built from all three fields.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class PreferredChildSize {
    /**
     * May be null; equals compares it through Intrinsics.a, and hashCode counts it as 0.
     */
    public final Rect cropRectBeforeScaling;
    public final Size childSizeToScale;
    public final Size originalSelectedChildSize;

    public PreferredChildSize(Rect rect, Size size, Size size2) {
        // Only the two sizes go through Intrinsics.e; the rect does not.
        Intrinsics.e(size, "childSizeToScale");
        Intrinsics.e(size2, "originalSelectedChildSize");
        this.cropRectBeforeScaling = rect;
        this.childSizeToScale = size;
        this.originalSelectedChildSize = size2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferredChildSize)) {
            return false;
        }
        PreferredChildSize preferredChildSize = (PreferredChildSize) obj;
        // Fields are compared in order: rect, then childSizeToScale, then
        // originalSelectedChildSize; the first mismatch returns false.
        if (!Intrinsics.a(cropRectBeforeScaling, preferredChildSize.cropRectBeforeScaling)) {
            return false;
        }
        return Intrinsics.a(childSizeToScale, preferredChildSize.childSizeToScale) && Intrinsics.a(originalSelectedChildSize, preferredChildSize.originalSelectedChildSize);
    }

    @Override
    public final int hashCode() {
        // Computes (rect * 31 + childSize) * 31 + originalSize. With a null rect and size hashes 5
        // and 7: (0 + 5) * 31 + 7 = 162.
        return originalSelectedChildSize.hashCode() + ((childSizeToScale.hashCode() + ((cropRectBeforeScaling == null ? 0 : cropRectBeforeScaling.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PreferredChildSize(cropRectBeforeScaling=" + cropRectBeforeScaling + ", childSizeToScale=" + childSizeToScale + ", originalSelectedChildSize=" + originalSelectedChildSize + ")";
    }
}
