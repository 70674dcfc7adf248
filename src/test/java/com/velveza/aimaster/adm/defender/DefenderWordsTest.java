/*
 * Checks four Defender settings activities for clickable views that show no text. The test logs in
 * as admin against a NasServer and opens each activity in turn through its full lifecycle. It
 * waits for layout, then walks the window's view tree and collects the resource entry names of
 * every clickable text view or layout with no non-empty text inside it. The ids from all four
 * screens go into one list, and the test expects that list to be empty.
 */
package com.velveza.aimaster.adm.defender;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;

import java.util.ArrayList;
import java.util.List;

import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Defender settings screens: every row and button the code sets a click on shows words. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefenderWordsTest {
    @Before
    public void freshStart() throws Exception {
        // Runs before each test so nothing from an earlier test carries into this one.
        FreshStart.reset();
    }

    /**
     * Depth-first search that stops at the first TextView with non-empty text, the view itself
     * included. A clickable TextView with text passes on its own, and a group with no children
     * returns false.
     */
    private static boolean hasWords(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasWords(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Ids of the tapped rows and buttons (text views and layouts) without words. */
    private static void wordless(View v, List<String> out) {
        // A view is listed only if it has a click listener and nothing in its subtree shows text.
        // Its id is turned into an entry name, so a listed view without a resource id makes the
        // lookup throw instead of being listed.
        if ((v instanceof TextView || v instanceof ViewGroup) && v.hasOnClickListeners() && !hasWords(v)) {
            out.add(v.getResources().getResourceEntryName(v.getId()));
        }
        // Recursion goes on even after a parent is listed, so a wordless clickable child inside a
        // wordless clickable row is listed too.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wordless(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void tappedRowsAndButtonsSayWhatTheyDo() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            List<String> missing = new ArrayList<>();
            for (Class<? extends Activity> screen : List.of(AutoBlackSettingsActivity.class, RiskDetectionSettingsActivity.class, ManualPacketCaptureActivity.class, AutomaticPacketCaptureActivity.class)) {
                Activity a = Robolectric.buildActivity(screen).setup().get();
                // The tree is inspected only after layout, so views the screen fills in while
                // being laid out are counted.
                Wait.until(() -> a.getWindow().getDecorView().isLaidOut());
                wordless(a.getWindow().getDecorView(), missing);
            }
            // Comparing against an empty list makes a failure print every offending id at once.
            assertEquals(List.of(), missing);
        } finally {
            // Stopped in finally so a failed assert does not leave the server running for the next
            // test.
            nas.stop();
        }
    }
}
