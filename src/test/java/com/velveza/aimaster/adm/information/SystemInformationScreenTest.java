/*
 * Checks that the System information screen's Temperature tab draws rows after a jump straight
 * from the first tab to the third. The test logs in as admin against a NasServer holding a new
 * NasState and waits for all four tabs. It then selects index 2 and polls until the
 * TemperatureFragment's list has a laid-out child. temperatures looks the fragment up again on
 * every poll, because the view holding the page can change while the pager moves.
 */
package com.velveza.aimaster.adm.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.information.temperature.TemperatureFragment;

import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** System information's Temperature tab shows the NAS's temperatures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemInformationScreenTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    /**
     * Returns null until a TemperatureFragment exists and has a view, so callers can keep polling.
     */
    private static RecyclerView temperatures(SystemInformationActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TemperatureFragment && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    @Test
    public void temperatureRowsAfterAJumpOfTwoTabs() throws Exception {
        NasServer nas = new NasServer(new NasState()).start(0);
        try {
            StandInLogin.asAdmin(nas);
            SystemInformationActivity a = Robolectric.buildActivity(SystemInformationActivity.class).setup().get();
            // Tabs are selected only once all four exist; index 2 is out of range before then.
            Wait.until(() -> a.binding.tabLayout.getTabCount() == 4);
            // Selecting through the tab layout makes the pager scroll from index 0 to 2 instead of
            // jumping to it.
            a.binding.tabLayout.getTabAt(2).select();
            // the page is made mid-scroll and its rows come while the pager, still scrolling, moves the page to another holder
            Wait.step(() -> temperatures(a) != null);
            // A real-time pause lets work off the main looper finish before rows are checked.
            Thread.sleep(1500);
            View row = Wait.value(() -> temperatures(a).getChildCount() > 0 ? temperatures(a).getChildAt(0) : null);
            // The failure message gives how many rows the adapter has, which shows whether the
            // data came but was never laid out.
            assertTrue("rows " + temperatures(a).getAdapter().getItemCount() + ", none laid out", row != null);
            // The first row's title must be "System".
            assertEquals("System", ((TextView) row.findViewById(R.id.title)).getText().toString());
        } finally {
            nas.stop();
        }
    }
}
