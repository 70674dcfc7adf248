/*
 * Supplies horizontal-axis geometry for a carousel layout manager: offsets, container width,
 * rectangle clamping and child placement are all measured along x. The vertical extent of a child
 * is fixed by its measured height plus margins. Each method reads the manager's fields at call
 * time instead of caching them, so results follow resizing.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalCarouselStrategy extends CarouselOrientationStrategy {
    public final CarouselLayoutManager layoutManager;

    public HorizontalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getStartOffset() {
        return 0;
    }

    @Override
    public final int getEndOffset() {
        return this.layoutManager.n;
    }

    @Override
    public final int getHeadOffset() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // When d1() returns true, the head offset is n, the same value getEndOffset returns,
        // instead of 0.
        if (carouselLayoutManager.d1()) {
            return carouselLayoutManager.n;
        }
        return 0;
    }

    @Override
    public final int getContainerSize() {
        androidx.recyclerview.widget.k manager = this.layoutManager;
        return manager.o - manager.J();
    }

    @Override
    public final int getPaddingStart() {
        return this.layoutManager.O();
    }

    @Override
    public final void clampEdges(RectF rectF, RectF rectF2, RectF rectF3) {
        float f = rectF2.left;
        float f2 = rectF3.left;
        // The left edge moves only when the second rect straddles the third's left boundary, and
        // the first and second shift by the same amount. For example, second.left 10 with boundary
        // 25 moves both lefts right by 15.
        if (f < f2 && rectF2.right > f2) {
            float f3 = f2 - f;
            rectF.left += f3;
            rectF2.left += f3;
        }
        float f4 = rectF2.right;
        float f5 = rectF3.right;
        if (f4 > f5 && rectF2.left < f5) {
            float f6 = f4 - f5;
            // Shrinking is capped at the left edge, so an overflow wider than the rect leaves zero
            // width instead of a negative one.
            rectF.right = Math.max(rectF.right - f6, rectF.left);
            rectF2.right = Math.max(rectF2.right - f6, rectF2.left);
        }
    }

    @Override
    public final void clampOffsetEdges(RectF rectF, RectF rectF2, RectF rectF3) {
        // A second rect lying wholly left of the bounds collapses the first to one pixel before
        // its floored right edge; for example, right 12.4 becomes 11. The right-side case mirrors
        // this with ceil plus one.
        if (rectF2.right <= rectF3.left) {
            float floor = (float) Math.floor(rectF.right) - 1.0f;
            rectF.right = floor;
            rectF.left = Math.min(rectF.left, floor);
        }
        if (rectF2.left >= rectF3.right) {
            float ceil = (float) Math.ceil(rectF.left) + 1.0f;
            rectF.left = ceil;
            rectF.right = Math.max(ceil, rectF.right);
        }
    }

    @Override
    public final RectF createChildRect(float f, float f2, float f3, float f4) {
        // The rect is left f4, top 0, right f2 minus f4, bottom f, so it is inset by f4 on both
        // horizontal sides.
        return new RectF(f4, 0.0f, f2 - f4, f);
    }

    @Override
    public final void offsetChild(View view, Rect rect, float f, float f2) {
        int left = (int) (f2 - (rect.left + f));
        view.offsetLeftAndRight(left);
    }

    @Override
    public final void layoutChild(View view, int i, int i2) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        int top = carouselLayoutManager.O();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        androidx.recyclerview.widget.k.W(view, i, top, i2, layoutParams.bottomMargin + androidx.recyclerview.widget.k.E(view) + layoutParams.topMargin + top);
    }
}
