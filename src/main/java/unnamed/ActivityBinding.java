package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of a tabbed screen (tab strip, toolbar, pager under one ConstraintLayout), written
 * from the activities that build it by hand after looking each view up.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 pager;

    public ActivityBinding(ConstraintLayout root, TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
