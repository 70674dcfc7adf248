/*
 * Wraps another r43 and forwards s and the four intrinsic queries to it unchanged. m does not
 * forward; it returns an IndexedLayer whose size comes from one of those intrinsic calls. minMax
 * chooses between the max and min query, and widthHeight chooses the axis.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

public final class IntrinsicMeasureWrapper implements r43 {
    public final r43 measurable;
    public final IntrinsicMinMax minMax;
    public final IntrinsicWidthHeight widthHeight;

    public IntrinsicMeasureWrapper(r43 measurable, IntrinsicMinMax intrinsicMinMax, IntrinsicWidthHeight intrinsicWidthHeight) {
        this.measurable = measurable;
        this.minMax = intrinsicMinMax;
        this.widthHeight = intrinsicWidthHeight;
    }

    @Override
    public final Object s() {
        return this.measurable.s();
    }

    @Override
    public final int k(int i) {
        return this.measurable.k(i);
    }

    @Override
    public final int b(int i) {
        return this.measurable.b(i);
    }

    @Override
    public final int i(int i) {
        return this.measurable.i(i);
    }

    @Override
    public final int G(int i) {
        return this.measurable.G(i);
    }

    // Sizes the result by the wrapped measurable's intrinsic size along the chosen axis
    @Override
    public final PlaceableLayout m(long j) {
        if (this.widthHeight == IntrinsicWidthHeight.Width) {
            // In the width case, the width is k or i of ls0.g(j). The second size is ls0.g(j) when
            // ls0.c(j) holds, and 32767 otherwise.
            int intrinsicWidth = this.minMax == IntrinsicMinMax.Max ? this.measurable.k(ls0.g(j)) : this.measurable.i(ls0.g(j));
            return new IndexedLayer(intrinsicWidth, ls0.c(j) ? ls0.g(j) : 32767, 0);
        }
        // The height case mirrors it: the first size is ls0.h(j) when ls0.d(j) holds, else 32767,
        // and the second is b or G of ls0.h(j).
        return new IndexedLayer(ls0.d(j) ? ls0.h(j) : 32767, this.minMax == IntrinsicMinMax.Max ? this.measurable.b(ls0.h(j)) : this.measurable.G(ls0.h(j)), 0);
    }
}
