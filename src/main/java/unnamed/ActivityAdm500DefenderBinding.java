package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the defender tab screen (layout activity_adm_defender); AdmDefenderActivity
 * looks each view up and builds this holder: root, tab strip, toolbar and pager.
 */
public final class ActivityAdm500DefenderBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 pager;

    public ActivityAdm500DefenderBinding(ConstraintLayout root, TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
