package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Snap helper bound to one ViewPager2. Choosing the snap view is left to the base class,
 * except while the pager is being fake-dragged, when no snap view is chosen.
 */
public final class PagerSnapper extends SnapHelperBase {
    public final ViewPager2 pager;

    public PagerSnapper(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final View findSnapView(androidx.recyclerview.widget.k layoutManager) {
        Object pagerState = this.pager.n0.d;
        return this.pager.isFakeDragging() ? null : super.findSnapView(layoutManager);
    }
}
