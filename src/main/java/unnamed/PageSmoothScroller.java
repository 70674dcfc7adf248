package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.utils.grid.GridPageLayoutManager;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Scroller with three modes, chosen by kind. Kind 0 expects a CarouselLayoutManager target, kind 1
 * a RecyclerView target, and kind 2 a PageSnapHelper target.
 */
public final class PageSmoothScroller extends androidx.recyclerview.widget.d {
    public final int kind;
    public final Object target;

    public PageSmoothScroller(Object o, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = o;
    }
    
    /**
     * Fixes kind 1 for paging inside a RecyclerView.
     */
    public PageSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.kind = 1;
        this.target = recyclerView;
    }

    @Override
    public PointF a(int targetPosition) {
        switch (kind) {
            case 0: {
                return ((CarouselLayoutManager) target).a(targetPosition);
            }
            default: {
                return super.a(targetPosition);
            }
        }
    }

    @Override
    public void c(View targetView, ScrollAction state) {
        switch (kind) {
            case 1: {
                int dx, dy;
                androidx.recyclerview.widget.k layoutManager = ((RecyclerView) target).getLayoutManager();
                // With any other layout manager, the state is left untouched.
                if (layoutManager != null && layoutManager instanceof GridPageLayoutManager) {
                    GridPageLayoutManager pageLayoutManager = (GridPageLayoutManager) layoutManager;
                    androidx.recyclerview.widget.o vh = RecyclerView.N(targetView);
                    // When no holder is found, -1 is passed on unchanged.
                    int position = vh != null ? vh.b() : -1;
                    int[] offset = pageLayoutManager.getScrollOffsetForPosition(position);
                    dx = offset[0];
                    dy = offset[1];

                    int myDuration = i(Math.max(Math.abs(dx), Math.abs(dy)));
                    // A zero distance produces no duration, so nothing is written to the state.
                    if (myDuration > 0) {
                        state.dx = dx;
                        state.dy = dy;
                        state.duration = myDuration;
                        state.interpolator = j;
                        state.changed = true;
                    }
                }
                break;
            }
            case 2: {
                PageSnapHelper snapHelper = (PageSnapHelper) target;
                int[] offset = snapHelper.calculateDistanceToFinalSnap(snapHelper.recyclerView.getLayoutManager(), targetView);
                int dx = offset[0];
                int dy = offset[1];
                // For kind 2, time is at most 100 because of the override below, so duration is at
                // most ceil(100/0.3356) = 298. For example, time 50 gives 149.
                final int time = i(Math.max(Math.abs(dx), Math.abs(dy)));
                final int duration = (int) Math.ceil(time / 0.3356);

                if (duration > 0) {
                    state.dx = dx;
                    state.dy = dy;
                    state.duration = duration;
                    state.interpolator = j;
                    state.changed = true;
                }
                break;
            }
            default: {
                super.c(targetView, state);
                break;
            }
        }
    }

    @Override
    public int f(View view, int snapPreference) {
        int i;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                // Returns a value only when c1() is true; the g override below uses the opposite
                // condition, so at most one of the two is ever non-zero.
                if (carouselLayoutManager.u == null || !carouselLayoutManager.c1()) {
                    i = 0;
                } else {
                    int position = androidx.recyclerview.widget.k.P(view);
                    i = (int) (carouselLayoutManager.p - carouselLayoutManager.Z0(position, carouselLayoutManager.Y0(position)));
                }
                return i;

            default:
                return super.f(view, snapPreference);
        }
    }

    @Override
    public int g(View view, int snapPreference) {
        int i;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                if (carouselLayoutManager.u == null || carouselLayoutManager.c1()) {
                    i = 0;
                } else {
                    int position = androidx.recyclerview.widget.k.P(view);
                    i = (int) (carouselLayoutManager.p - carouselLayoutManager.Z0(position, carouselLayoutManager.Y0(position)));
                }
                return i;

            default:
                return super.g(view, snapPreference);
        }
    }

    @Override
    public float h(DisplayMetrics displayMetrics) {
        switch (kind) {
            case 2: {
                // At 400 dpi this gives 0.25 for kind 2, while kind 1 gives 0.1875.
                return 100f / ((float) displayMetrics.densityDpi);
            }
            case 1: {
                return 75f / ((float) displayMetrics.densityDpi);
            }
            default: {
                return super.h(displayMetrics);
            }
        }
    }

    @Override
    public int i(int dx) {
        int max;
        switch (kind) {
            case 2: {
                // Caps the kind 2 value at 100.
                max = Math.min(100, super.i(dx));
                break;
            }
            default: {
                max = super.i(dx);
                break;
            }
        }
        return max;
    }
}
