/*
 * Logs in to a NasServer on a free port and opens the monitor screen, jumping its pager to
 * position 3. It waits there for the process list to fill, then taps the name sort header and
 * waits until the first row reads init. The server is stopped in finally, so a failing assertion
 * does not leave it running.
 */
package com.velveza.aimaster.adm;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.monitor.MonitorActivity;

import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Activity Monitor's Processes page lists the NAS's processes, and a sort header reorders them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityMonitorTest {
    @Test
    public void processesShowAndSortByName() throws Exception {
        FreshStart.reset();
        // Port 0 lets the system choose a free port.
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            MonitorActivity screen = Robolectric.buildActivity(MonitorActivity.class).setup().get();
            // Passing false switches the page without a smooth-scroll animation.
            screen.viewPager.setCurrentItem(3, false);
            RecyclerView list = Wait.value(() -> {
                // The page is looked up again on every turn by the tag f3, because it and its view
                // may not exist yet.
                Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f3");
                RecyclerView rows = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.mProcessList);
                return rows != null && rows.getChildCount() > 0 ? rows : null;
            });
            assertNotNull(list);
            list.getRootView().findViewById(R.id.name_sort_layout).performClick();
            // Wait.value gives null after about 10 s, so a list whose first row never becomes init
            // fails here.
            assertNotNull(Wait.value(() -> list.getChildCount() > 0
                    && "init".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText()) ? list : null));
        } finally {
            nas.stop();
        }
    }
}
