/*
 * Opens the more screen and checks that its toolbar is its parent's first child and that the
 * version label reads as a dotted version. It then follows the licences row, and picks a theme in
 * the mode dialog. Last it checks the stored mode, AppCompat's default night mode and the label
 * the screen shows.
 */
package com.velveza.aimaster.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ThemeSettings;

/** P12 theme job: the "more" screen (opened from the login screen) switches the app to dark mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreScreenTest {
    @Test
    public void themeModeIsChosenStoredAndShown() {
        AiMasterMoreActivity activity = Robolectric.setupActivity(AiMasterMoreActivity.class);
        android.view.View bar = (android.view.View) activity.binding.toolbar;
        assertEquals(0, ((android.view.ViewGroup) bar.getParent()).indexOfChild(bar)); // the toolbar sits at the top
        // The app's version, from the manifest.
        assertTrue(((TextView) activity.binding.versionText).getText().toString().matches("\\d+(\\.\\d+)+.*"));
        ((TextView) activity.binding.licensesItem).performClick();
        assertEquals(OpenSourceLicensesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((android.view.View) activity.binding.modeItem).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(2131296769).getParent()).check(2131296769);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the positive click queued on the main looper before the stored mode and
        // the night mode are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Read back through ThemeSettings' own accessor, so this checks what was stored and not
        // just what the dialog shows.
        assertEquals(2, ThemeSettings.getInstance(activity).getThemeMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(activity.getString(2131888074), ((TextView) activity.binding.modeText).getText().toString());
    }
}
