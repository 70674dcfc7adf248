/*
 * Builds the tab fragments for one of four screens, chosen by the type given at construction.
 * createFragment maps a tab position to a new fragment for that screen, and getCount reports how
 * many tabs the screen has, so the two switches must stay in step.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;
import com.velveza.aimaster.adm.web.center.implementation.PackageFragment;
import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class TabPagerAdapter extends PagerFragmentAdapter {
    public final int type;

    public TabPagerAdapter(FragmentActivity activity, int type) {
        super(activity);
        this.type = type;
    }

    @Override // unnamed.PagerFragmentAdapter
    public final BaseFragment createFragment(int position) {
        // Positions outside a screen's range fall back to that screen's first fragment, except in
        // the default screen.
        switch (this.type) {
            case 0:
                if (position == 0) {
                    return new StorageListFragment();
                }
                if (position == 1) {
                    return new ListFragment2();
                }
                // Type 0 has three tabs: storage list, ListFragment2 and storage info.
                if (position != 2) {
                    return new StorageListFragment();
                }
                return new StorageInfoFragment();
            // Type 1 has four tabs: usage chart, network monitor, monitor detail and process
            // monitor.
            case 1:
                if (position == 0) {
                    return new UsageChartFragment();
                }
                if (position == 1) {
                    return new NetworkMonitorFragment();
                }
                if (position == 2) {
                    return new MonitorDetailFragment();
                }
                if (position != 3) {
                    return new UsageChartFragment();
                }
                return new com.velveza.aimaster.adm.monitor.ProcessMonitorFragment();
            // Type 2 has two volume tabs.
            case 2:
                if (position == 0) {
                    return new VolumeFragment();
                }
                if (position != 1) {
                    return new VolumeFragment();
                }
                return new VolumeTabFragment();
            // In the default screen, position 1 is the package page and every other position,
            // including 0, becomes a web server page.
            default:
                if (position == 1) {
                    return new PackageFragment();
                }
                // The current login session is checked against "5.1.2.R000" to choose the v2 web
                // server fragment, otherwise the v1 fragment.
                if (ProcessUtils.isCurrentUser(LoginSession.reviveHelper, "5.1.2.R000")) {
                    return new WebServerFragment();
                }
                return new com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment();
        }
    }

    /**
     * Counts mirror createFragment: 3, 4, 2, and 2 for any other type.
     */
    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return 3;
            case 1:
                return 4;
            case 2:
                return 2;
            default:
                return 2;
        }
    }
}
