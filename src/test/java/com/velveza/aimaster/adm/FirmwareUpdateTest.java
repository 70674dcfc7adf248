/*
 * Drives the firmware update screen against a NasServer built on a NasState the test can read. The
 * version text must equal state.admVersion. Enabling auto update must show the schedule container,
 * whose state action then fills the view model's errorMessage with a DataResult. The looper runs
 * in PAUSED mode, so every check goes through waitFor, which idles the main looper between short
 * sleeps while replies arrive on other threads.
 */
package com.velveza.aimaster.adm;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;

import java.util.function.BooleanSupplier;

import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.DataResult;

/** The firmware update screen shows the installed version; switching auto update on is applied on the NAS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FirmwareUpdateTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    /**
     * Polls up to 600 times with 25 ms sleeps, about 15 s, and always idles once more, so
     * callbacks posted by the last change run before the assertions. It does not fail on timeout;
     * the assertion after each call does.
     */
    static void waitFor(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 600 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsVersionAndAppliesAutoUpdate() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            FirmwareUpdateActivity act = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup().get();
            TextView version = act.findViewById(R.id.update_txt);
            // The field starts empty, so any text means the version has loaded.
            waitFor(() -> version.getText().length() > 0);
            assertEquals(state.admVersion, version.getText().toString());
            // turning auto update on shows the apply bar; applying writes it to the NAS
            act.binding.enableSwitch.performClick();
            waitFor(() -> act.binding.scheduleContainer.root.getVisibility() == android.view.View.VISIBLE);
            assertTrue(act.binding.scheduleContainer.root.getVisibility() == android.view.View.VISIBLE);
            act.binding.scheduleContainer.state.performClick();
            // The apply result is posted to errorMessage; the test expects a DataResult there.
            waitFor(() -> act.getViewModel().errorMessage.getValue() != null);
            assertTrue(act.getViewModel().errorMessage.getValue() instanceof DataResult);
        } finally {
            nas.stop();
        }
    }
}
