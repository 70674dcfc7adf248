/*
 * Reacts to page events of one ViewPager2 in one of two modes chosen at construction.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerCallback extends PageChangeCallback {

    /**
     * 0 selects the first behaviour; every other value selects the second, which ignores
     * scroll-state changes.
     */
    public final int mode;

    public final ViewPager2 viewPager;

    public PagerCallback(ViewPager2 viewPager2, int i) {
        super();
        this.mode = i;
        this.viewPager = viewPager2;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (mode) {
            case 0:
                // Mode 0 calls d() only for state 0.
                if (state == 0) {
                    viewPager.d();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (mode) {
            case 0:
                {
                    ViewPager2 viewPager2 = this.viewPager;
                    // g is written and t0.C() called only when the selected index differs, so
                    // selecting the same page again does nothing.
                    if (viewPager2.g != i) {
                        viewPager2.g = i;
                        viewPager2.t0.C();
                    }
                    return;
                }
            default:
                {
                    ViewPager2 viewPager2 = this.viewPager;
                    viewPager2.clearFocus();
                    // Focus is cleared first; if the pager still holds focus afterwards, focus is
                    // requested on z with direction 2.
                    if (viewPager2.hasFocus()) {
                        viewPager2.z.requestFocus(2);
                    }
                    return;
                }
        }
    }
}
