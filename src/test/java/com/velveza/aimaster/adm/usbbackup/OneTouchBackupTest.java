/*
 * Runs the One Touch backup screen against a local NasServer in paused looper mode. It clicks
 * Start and Stop and checks what the screen shows after each reply. settle pumps the main looper
 * for a stretch of wall-clock time so that the screen's server calls can complete. The waits (1 s
 * to load, 1.5 s to show a run, 3 s to stop, 7 s to finish) set how far the run gets before each
 * check.
 */
package com.velveza.aimaster.adm.usbbackup;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;



import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;


/** One Touch backup: start shows the run and its progress from the stand-in; stop ends it and the screen shows it aborted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OneTouchBackupTest {
    @Test
    public void runShowsProgressAndStopAbortsIt() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();
            OneTouchBackupActivity a = Robolectric.buildActivity(OneTouchBackupActivity.class).setup().get();
            // One second lets the first status load come back before the buttons are checked.
            settle(1000);
            assertEquals(View.GONE, a.binding.stopButton.getVisibility());    // idle: Start only
            assertTrue(a.binding.startButton.isEnabled());                  // USB device present
            a.binding.startButton.performClick();
            settle(1500);
            assertEquals(View.VISIBLE, a.binding.stopButton.getVisibility());
            assertEquals(View.VISIBLE, a.binding.progressLayout.getVisibility());
            int percent = Integer.parseInt(a.binding.progressText.getText().toString());
            // The progress text must hold only digits or parseInt throws. A value strictly between
            // 0 and 100 means the run is under way. The value is the assertion message, so a
            // failure shows the percent that was read.
            assertTrue(String.valueOf(percent), percent > 0 && percent < 100);
            a.binding.stopButton.performClick();
            settle(3000);
            assertEquals(View.VISIBLE, a.binding.startButton.getVisibility());
            // The status text is compared with the app's string resource, not with a literal, so
            // it holds in any locale.
            assertEquals(app.getString(com.velveza.aimaster.R.string.one_touch_backup_state_status_text), a.binding.statusText.getText().toString());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void finishedRunShowsItsTimeAndStartsAgain() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            OneTouchBackupActivity a = Robolectric.buildActivity(OneTouchBackupActivity.class).setup().get();
            settle(1000);
            a.binding.startButton.performClick();
            // Seven seconds lets the run finish. After that, the last backup time no longer shows
            // the "--" placeholder.
            settle(7000);
            assertNotEquals("--", a.binding.lastBackupTimeText.getText().toString());
            // A second Start after a finished run must begin a new run, which the Stop button
            // shows.
            a.binding.startButton.performClick();
            settle(1500);
            assertEquals(View.VISIBLE, a.binding.stopButton.getVisibility());
        } finally {
            nas.stop();
        }
    }

    /**
     * The do-while idles at least once even when ms is 0 and sleeps 50 ms per pass, so
     * settle(1000) makes about 20 passes.
     */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }
}
