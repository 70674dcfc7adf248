/*
 * Checks each of the three log search screens against log rows recorded into the NasServer's state
 * before it starts. await idles the main looper and polls a supplier until it gives non-null,
 * failing after about 10 s. search builds a search activity, types the keyword and fires the
 * search action. The system search is reached from the log screen's menu item, and the connection
 * and file-access searches are started directly with intents. Each search must return only the
 * matching rows.
 */
package com.velveza.aimaster.adm.log;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.search.BaseSearchActivity;

import java.util.List;
import java.util.function.Supplier;

import nasstandin.LogHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.LogRecord;

/** The log screen's search finds the NAS's system, connection and file-access log rows that hold the keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogSearchTest {
    /**
     * At most 400 rounds. It sleeps 25 ms only after a null, so a ready value returns at once, and
     * assertNotNull turns a timeout into a failure.
     */
    static <T> T await(Supplier<T> what) throws Exception {
        T v = null;
        for (int i = 0; i < 400 && v == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            v = what.get();
            if (v == null) Thread.sleep(25);
        }
        assertNotNull(v);
        return v;
    }

    static <T extends BaseSearchActivity> T search(Intent intent, Class<T> screen, String keyword) {
        T s = Robolectric.buildActivity(screen, intent).setup().get();
        s.searchEditText.setText(keyword);
        // The keyword is submitted through the keyboard's search action, as a user pressing search
        // would.
        s.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return s;
    }

    @Test
    public void searchFindsRowsHoldingTheKeyword() throws Exception {
        // Reset here, at the start of the test, as this class has no setup method.
        FreshStart.reset();
        NasState state = new NasState();
        LogHandlers.LogState logs = state.part(LogHandlers.LogState.class, LogHandlers.LogState::new);
        // Two system rows hold "Volume" in capitals and one does not. A lowercase "volume" search
        // must find two, so the match ignores case.
        logs.record(1, 0, 1_700_000_000_000L, "admin", "Volume 1 created", "", "", 0);
        logs.record(1, 2, 1_700_000_001_000L, "admin", "Fan speed high", "", "", 0);
        logs.record(1, 0, 1_700_000_002_000L, "admin", "Volume 1 scrubbed", "", "", 0);
        // This row, first argument 4, is the only one with a source path, the one the file-access
        // search must find.
        logs.record(4, 0, 1_700_000_003_000L, "user2", "Read", "10.0.0.5", "/Public/report.txt", 1);
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            // the system-log tab's search item opens the system-log search
            LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
            // The menu click is repeated on every poll until the started intent is the system-log
            // search.
            Intent open = await(() -> {
                shadowOf(log).clickMenuItem(R.id.id_7f09047a);
                Intent i = shadowOf(log).getNextStartedActivity();
                return i != null && SystemLogSearchActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            });
            // nothing typed: nothing is searched
            SystemLogSearchActivity system = search(open, SystemLogSearchActivity.class, "");
            // An empty keyword leaves logFragment null, which shows no search ran.
            assertNull(system.logFragment);
            system.searchEditText.setText("volume");
            system.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Both Volume rows match. The one with the later timestamp, "scrubbed", is listed
            // first.
            List<LogRecord> found = await(() -> system.logFragment.adapter.items.size() == 2 ? system.logFragment.adapter.items : null);
            assertEquals("Volume 1 scrubbed", found.get(0).event);

            // No connection rows were recorded here, yet exactly one row matching "sign in" is
            // expected, with user admin.
            ConnectionLogSearchActivity connection = search(new Intent(app, ConnectionLogSearchActivity.class), ConnectionLogSearchActivity.class, "sign in");
            found = await(() -> connection.logFragment.adapter.items.size() == 1 ? connection.logFragment.adapter.items : null);
            assertEquals("admin", found.get(0).user);

            FileAccessLogSearchActivity files = search(new Intent(app, FileAccessLogSearchActivity.class), FileAccessLogSearchActivity.class, "report");
            found = await(() -> files.logFragment.adapter.items.size() == 1 ? files.logFragment.adapter.items : null);
            // "report" matches the file-access row by its source path.
            assertEquals("/Public/report.txt", found.get(0).source);
            // each search screen names its log
            assertEquals("System log", String.valueOf(system.toolbar.getTitle()));
            assertEquals("Connection log", String.valueOf(connection.toolbar.getTitle()));
            assertEquals("File access log", String.valueOf(files.toolbar.getTitle()));
        } finally {
            nas.stop();
        }
    }
}
