/*
 * Page change listener holding its TabLayout only weakly, so it does not keep the layout alive.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class WeakTabLayoutRef implements PageChangeListener {

    public final WeakReference layoutRef;

    public int scrollState;

    public WeakTabLayoutRef(TabLayout tabLayout) {
        this.layoutRef = new WeakReference(tabLayout);
    }
}
