/*
 * Exercises the backup-and-restore screen in Robolectric with the looper paused, so nothing posted
 * to the main thread runs until a helper idles it. Each test logs in as admin against a fresh
 * NasServer and builds BackupRestoreActivity. It switches tabs by clicking the parent of the tab's
 * title text and finds rows by their visible text through a recursive view search. settle idles
 * for a fixed 1.5 s, while await idles only until a text appears. The tests climb fixed numbers of
 * parents from a found text view to reach its row or list, so they depend on the row layout's
 * nesting.
 */
package com.velveza.aimaster.adm.backuprestore;

import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.internal.InternalBackupInformationActivity;


import nasstandin.BackupHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;


/** The internal backup page lists the stand-in's tasks; its button starts one, the row shows it running, then done; a tap opens the task's information. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackupListTest {
    /**
     * Every test begins from the reset state rather than from whatever an earlier test in the same
     * process left behind.
     */
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    @Test
    public void internalTaskStartsAndOpensItsInformation() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            // setup takes the activity through create, start and resume, so its view tree exists
            // before it is searched.
            ActivityController<BackupRestoreActivity> screen = Robolectric.buildActivity(BackupRestoreActivity.class).setup();
            View root = screen.get().getWindow().getDecorView();
            // The tab's title text sits inside the clickable tab view.
            ((View) await(root, app.getString(R.string.INTERNAL_BACKUP)).getParent()).performClick();
            // Three parents up from the task's name text is the RecyclerView. Child 0 is taken to
            // be that task's row.
            RecyclerView list = (RecyclerView) await(root, "Photos to Backup").getParent().getParent().getParent();
            View row = list.getChildAt(0);
            // The row's action icon starts the task on the server.
            row.findViewById(R.id.action_icon).performClick();
            settle();
            TextView status = row.findViewById(R.id.item_status);
            // The row is looked up again after each wait: a rebuilt list leaves the old row view behind.
            for (int i = 0; i < 14 && !status.getText().toString().equals(app.getString(R.string.backup_restore_cloud_backup_state_finished)); i++) {
                settle();
                // Two parents up from the name text is the row itself, one level below the list.
                row = (View) await(root, "Photos to Backup").getParent().getParent();
                status = row.findViewById(R.id.item_status);
            }
            assertEquals(app.getString(R.string.backup_restore_cloud_backup_state_finished), status.getText().toString());

            // Tapping the finished row starts InternalBackupInformationActivity, which Robolectric
            // records instead of launching. The task id travels as the string extra KEY_ID.
            row.performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(InternalBackupInformationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("KEY_ID"));
        } finally {
            nas.stop();
        }
    }

    /** The FTP page: a started job shows the NAS's "Backing up N%" as its progress, bar and text agreeing. */
    @Test
    public void ftpJobShowsItsProgress() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            View root = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get().getWindow().getDecorView();
            ((View) await(root, app.getString(R.string.FTP_BACKUP)).getParent()).performClick();
            ((View) await(root, "FTP site mirror").getParent()).findViewById(R.id.action_icon).performClick();
            // shown starts at 0, which fails the loop condition, so the row is read at least once.
            String status = "";
            int shown = 0;
            // The row is looked up again after each wait until it shows the job's progress (up to ~15 s).
            for (int i = 0; i < 10 && !(shown > 0 && status.endsWith(" " + shown + "%)")); i++) {
                settle();
                // Two parents up from the name text is the row, which holds both the status text
                // and the progress bar.
                View row = (View) await(root, "FTP site mirror").getParent().getParent();
                status = ((TextView) row.findViewById(R.id.item_status)).getText().toString();
                shown = ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress();
            }
            assertTrue(status, shown > 0 && status.endsWith(" " + shown + "%)"));
        } finally {
            nas.stop();
        }
    }

    /** The cloud page lists the NAS's S3 tasks; a tap on one opens its information, which shows its folders. */
    @Test
    public void cloudTaskOpensItsInformation() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            View root = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get().getWindow().getDecorView();
            ((View) await(root, app.getString(R.string.CLOUD_BACKUP)).getParent()).performClick();
            ((View) await(root, "Photos to S3").getParent().getParent()).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(CloudBackupInformationActivity.class.getName(), next.getComponent().getClassName());
            // The recorded intent is used to build the information activity, so it reads the same
            // extras the list sent.
            View info = Robolectric.buildActivity(CloudBackupInformationActivity.class, next).setup().get().getWindow().getDecorView();
            assertNotNull(await(info, "/photos-bucket/Photos"));
        } finally {
            nas.stop();
        }
    }

    /** The cloud page's row button runs the S3 task: the reloaded row shows it backing up. */
    @Test
    public void cloudTaskStarts() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            View root = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get().getWindow().getDecorView();
            ((View) await(root, app.getString(R.string.CLOUD_BACKUP)).getParent()).performClick();
            ((View) await(root, "Photos to S3").getParent()).findViewById(R.id.action_icon).performClick();
            // Only the appearance of the backing-up status text anywhere in the tree is checked.
            assertNotNull(await(root, app.getString(R.string.STATUS_BACKINGUP)));
        } finally {
            nas.stop();
        }
    }

    /** The external page drops the last task's row once the NAS lists no tasks any more. */
    @Test
    public void externalRowGoesWhenTheNasListsNoTasks() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            View root = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get().getWindow().getDecorView();
            ((View) await(root, app.getString(R.string.EXTERNAL_BACKUP)).getParent()).performClick();
            assertNotNull(await(root, "USB disk copy"));
            // The external task list is cleared while holding the monitor of nas.state(), after
            // the row has already been shown.
            synchronized (nas.state()) {
                nas.state().part(BackupHandlers.BackupState.class, () -> null).external.clear();
            }
            // The lambda returns null while the row is still found and true once it is gone.
            assertNotNull("the row goes", Wait.value(() -> find(root, "USB disk copy") == null ? true : null));
        } finally {
            nas.stop();
        }
    }

    /**
     * Always spends about 1.5 s, idling the main looper and then sleeping 50 ms in turn, so work
     * that background threads post during that window runs. It does not return early once the
     * screen is ready.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** The view showing [text], once it shows (up to ~15 s). */
    private static View await(View root, String text) throws InterruptedException {
        // Up to 300 rounds of idle plus 50 ms. A final idle runs whatever the last round posted
        // before the tree is searched again. Returns null if the text never shows, and callers
        // that dereference the result then fail with NullPointerException.
        for (int i = 0; i < 300 && find(root, text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return find(root, text);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * string exactly. contentEquals compares against the CharSequence, so styled text matches too.
     * Leaves that are not TextViews yield null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
