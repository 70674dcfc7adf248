/*
 * Click handler for the storage overview fragment that opens a different activity depending on the
 * action given at construction. Action 0 opens the storage manager and 1 opens the monitor. Action
 * 2 opens system information or online users, depending on the logged-in session version. Any
 * other value opens the log screen. Every branch builds its intent with the fragment's host
 * activity as context and starts it from the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.information.SystemInformationActivity;
import com.velveza.aimaster.adm.log.LogActivity;
import com.velveza.aimaster.adm.monitor.MonitorActivity;
import com.velveza.aimaster.adm.onlineuser.OnlineUserActivity;
import com.velveza.aimaster.adm.sotragemanager.StorageManagerActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final StorageOverviewFragment fragment;

    public NavigationClickListener(StorageOverviewFragment storageOverviewFragment, int action) {
        this.action = action;
        this.fragment = storageOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StorageOverviewFragment storageOverviewFragment = this.fragment;
                FragmentActivity activity = storageOverviewFragment.getActivity();
                storageOverviewFragment.startActivity(new Intent(activity, StorageManagerActivity.class));
                return;
            case 1:
                StorageOverviewFragment storageOverviewFragment2 = this.fragment;
                FragmentActivity activity2 = storageOverviewFragment2.getActivity();
                storageOverviewFragment2.startActivity(new Intent(activity2, MonitorActivity.class));
                return;
            case 2:
                // The session version is checked against 5.0.0.A000; when the check passes, system
                // information opens on a preset tab, otherwise the separate online user screen
                // opens.
                if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", LoginSession.getVersion())) {
                    StorageOverviewFragment storageOverviewFragment3 = this.fragment;
                    FragmentActivity activity3 = storageOverviewFragment3.getActivity();
                    Intent intent = new Intent(activity3, SystemInformationActivity.class);
                    // TARGET_TAB carries 3 as the tab the system information screen should show.
                    intent.putExtra("TARGET_TAB", 3);
                    storageOverviewFragment3.startActivity(intent);
                    return;
                }
                StorageOverviewFragment storageOverviewFragment4 = this.fragment;
                FragmentActivity activity4 = storageOverviewFragment4.getActivity();
                storageOverviewFragment4.startActivity(new Intent(activity4, OnlineUserActivity.class));
                return;
            // Reached for every action other than 0, 1 and 2.
            default:
                StorageOverviewFragment storageOverviewFragment5 = this.fragment;
                FragmentActivity activity5 = storageOverviewFragment5.getActivity();
                storageOverviewFragment5.startActivity(new Intent(activity5, LogActivity.class));
                return;
        }
    }
}
