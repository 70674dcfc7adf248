/*
 * Checks the internal and external backup information screens against a NasServer with the looper
 * paused. The internal test first runs InternalBackupModel's suspend calls with runBlocking on the
 * IO dispatcher to start task 2, stop it, stop it again and read its error log. It then opens the
 * activity with the task id as KEY_ID and idles before reading the bound fields. The external test
 * passes the task's name instead of an id and waits with Wait.until for the loaded folders.
 */
package com.velveza.aimaster.adm.backuprestore;

import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velveza.aimaster.adm.backuprestore.external.ExternalBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.internal.InternalBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.internal.model.InternalBackupModel;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import unnamed.DataResult;
import unnamed.Failure;

/** A task's information screen shows its folders (an external task's local folder as its source, its progress fields hidden while idle); a stopped run is in its error log; stopping it again is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackupTaskInformationTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    @Test
    public void internalTaskShowsFoldersAndStopLog() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();
            InternalBackupModel model = new InternalBackupModel();
            // The start result is not checked. The order start, stop, stop is what makes the
            // second stop a Failure.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.startTask("2", false, c));
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.stopTask("2", c));
            assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.stopTask("2", c)) instanceof Failure);
            // The error log's data is turned into a string that only has to contain the abort
            // text.
            Object log = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getErrorLog("2", c));
            assertTrue(String.valueOf(((DataResult) log).data).contains("aborted by user"));

            InternalBackupInformationActivity info = Robolectric.buildActivity(InternalBackupInformationActivity.class,
                    new Intent(app, InternalBackupInformationActivity.class).putExtra("KEY_ID", "2")).setup().get();
            // A fixed 1.5 s of idling and 50 ms sleeps lets the screen's load finish before the
            // binding's text fields are read.
            long end = System.currentTimeMillis() + 1500;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            } while (System.currentTimeMillis() < end);
            assertEquals("Documents nightly", info.binding.tvTaskName.getText().toString());
            assertEquals("/volume1/Documents", info.binding.tvSource.getText().toString());
            assertEquals("/volume1/Backup/Docs", info.binding.tvDestination.getText().toString());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void externalTaskShowsItsLocalFolderAsSource() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // The external screen is keyed by the task name through KEY_TASK_NAME, not by an id.
            ExternalBackupInformationActivity info = Robolectric.buildActivity(ExternalBackupInformationActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ExternalBackupInformationActivity.class)
                            .putExtra("KEY_TASK_NAME", "USB disk copy")).setup().get();
            // Waits until the source shows the task's local folder. The destination is read only
            // after that, without a wait of its own.
            assertTrue(Wait.until(() -> info.sourceView.getText().toString().equals("/volume1/Photos")));
            assertEquals("/share/USB1/Backup", info.destinationView.getText().toString());
            // an idle task's progress fields and their labels are hidden by the detail group
            assertTrue(Wait.until(() -> info.elapsedTimeView.getVisibility() == android.view.View.GONE));
            // The elapsed-time label has to be GONE as well, not only its value.
            assertEquals(android.view.View.GONE, info.findViewById(com.velveza.aimaster.R.id.external_tv_elapsed_time_label).getVisibility());
        } finally {
            nas.stop();
        }
    }
}
