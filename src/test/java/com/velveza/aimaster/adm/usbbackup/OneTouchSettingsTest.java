/*
 * Edits the One Touch backup settings screen against a local NasServer, saves, and reads the
 * stored settings back through OneTouchBackupModel. The folder picker never runs: the test takes
 * the intent that the picker button started and feeds back a result carrying a path. settle pumps
 * the paused main looper for one second between steps.
 */
package com.velveza.aimaster.adm.usbbackup;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.bean.Data;
import com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.DataResult;

/** One Touch settings: direction, a dated folder format and the picked target folder are saved and read back from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OneTouchSettingsTest {
    @Test
    public void directionFolderFormatAndTargetAreSaved() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            OneTouchBackupSettingsActivity a = Robolectric.buildActivity(OneTouchBackupSettingsActivity.class).setup().get();
            settle();
            assertTrue(a.mBinding.localToExternalButton.isChecked());
            // The save bar stays hidden until a setting changes.
            assertEquals(View.GONE, a.mBinding.saveBar.getVisibility());
            a.mBinding.externalToLocalButton.performClick();
            a.mBinding.otherWayButton.performClick();
            // Each pair of buttons acts as one choice, so checking one option unchecks the other.
            assertFalse(a.mBinding.localToExternalButton.isChecked() || a.mBinding.copyButton.isChecked());   // one choice each
            a.mBinding.folderNameInput.setText("Daily/");                  // '/' is not kept in a folder name
            // Index 1 of the spinner is the dated format. With the name Daily it is stored as
            // Daily@MM-DD-yyyy-hhmm, as checked below.
            a.mBinding.folderFormatSpinner.setSelection(1);
            a.mBinding.localDirectoriesPicker.performClick();              // the folder picker returns a path
            Intent picked = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(OneTouchBackupPickerActivity.class.getName(), picked.getComponent().getClassName());
            // receiveResult delivers RESULT_OK and the path extra as if the picker had finished.
            shadowOf(a).receiveResult(picked, Activity.RESULT_OK, new Intent().putExtra("path", "/volume1/Photos"));
            settle();
            // The returned path counts as a change, so the save bar shows.
            assertEquals(View.VISIBLE, a.mBinding.saveBar.getVisibility());
            a.mBinding.saveButton.performClick();
            settle();
            // A save that succeeds closes the screen.
            assertTrue(a.isFinishing());

            // runBlocking on the IO dispatcher calls the suspending getSettings from Java. The raw
            // result is cast to DataResult, whose data holds the saved settings.
            BackupSettings saved = (BackupSettings) ((DataResult) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new OneTouchBackupModel().getSettings(c))).data;
            assertEquals("externaltolocal", saved.getTransferMode());
            // The entry that was edited is read at index 1 of the data list.
            Data way = saved.getData().get(1);
            assertEquals("save as a directory", way.getBackupWay());
            // The '/' typed in the name is gone: "Daily/" with the dated format becomes
            // Daily@MM-DD-yyyy-hhmm.
            assertEquals("Daily@MM-DD-yyyy-hhmm", way.getFolderFormat());
            assertEquals("/volume1/Photos", way.getLocalDirectories());
        } finally {
            nas.stop();
        }
    }

    /**
     * Pumps the looper for one fixed second, at least one pass, 50 ms apart.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }
}
