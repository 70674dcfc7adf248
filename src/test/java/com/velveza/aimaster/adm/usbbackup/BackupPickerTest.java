/*
 * Drives the backup folder picker against a local NasServer. It checks the home list, opens a
 * volume by clicking its row, goes back, creates a folder through the menu dialog and reads the
 * picked path from the result intent. The idle helper pumps the main looper between steps so that
 * replies from the server reach the views.
 */
package com.velveza.aimaster.adm.usbbackup;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;


import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** the backup folder picker lists the stand-in's folders, opens one, goes back, makes a folder, returns the path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupPickerTest {
    /**
     * Runs the main looper 30 times with a 40 ms sleep each, about 1.2 s in all. Server replies
     * come from other threads and reach the main thread only after real time has passed.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    @Test
    public void pickFolder() throws Exception {
        NasState state = new NasState();
        // Port 0 lets the server take a free port. The finally block stops the server even when an
        // assertion throws.
        NasServer nas = new NasServer(state).start(0);
        try {
            // The login comes before the activity is built because setup alone loads the home
            // list, as the first count assertion shows.
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();
            ActivityController<OneTouchBackupPickerActivity> c = Robolectric.buildActivity(OneTouchBackupPickerActivity.class).setup();
            OneTouchBackupPickerActivity a = c.get();
            idle();
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) a.binding.recycler;
            BreadCrumbsView crumbs = (BreadCrumbsView) a.binding.breadCrumbs;
            TextView select = ((unnamed.PickerFooterBinding) a.binding.footer).state;
            assertEquals(1, a.adapter.getItemCount());                       // home: volume1
            // Select is off on the home list, where no folder is open.
            assertTrue(!select.isEnabled());
            // A RecyclerView has view holders only after a layout pass. Without this 480 by 800
            // measure and layout, findViewHolderForAdapterPosition returns null.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.findViewHolderForAdapterPosition(0).itemView.performClick(); // open volume1
            idle();
            // Opening volume1 adds a second breadcrumb node after home.
            assertEquals(2, crumbs.getNodeCount());
            assertEquals(3, a.adapter.getItemCount());                       // Backup, Documents, Photos
            assertTrue(select.isEnabled());
            a.getOnBackPressedDispatcher().onBackPressed();                  // up to home
            idle();
            assertEquals(1, crumbs.getNodeCount());
            assertEquals(1, a.adapter.getItemCount());
            // Going back rebinds the rows, so the list is laid out again before the holder at
            // position 0 is looked up.
            list.layout(0, 0, 480, 800);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle();
            android.view.MenuItem add = ((androidx.appcompat.widget.Toolbar) a.binding.toolbar).getMenu().findItem(com.velveza.aimaster.R.id.one_touch_backup_picker_item);
            a.onMenuItemClick(add);                                          // new folder dialog
            // The dialog field is read right after the menu click. The idle below lets the dialog
            // finish showing before its buttons are used.
            androidx.appcompat.app.AlertDialog d = a.dialog;
            idle();
            android.widget.Button ok = d.getButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue(!ok.isEnabled());                                     // no name yet
            android.widget.EditText name = d.findViewById(com.velveza.aimaster.R.id.alias_input);
            name.setText("New*Set");                                         // '*' is dropped
            // The name left after filtering enables OK at once, with no idling.
            assertTrue(ok.isEnabled());
            ok.performClick();
            idle();
            // The three folders of volume1 plus the new one make four rows.
            assertEquals(4, a.adapter.getItemCount());                       // NewSet added under volume1
            select.performClick();
            // The result is the folder being shown, /volume1, not the folder just made.
            assertEquals("/volume1", shadowOf(a).getResultIntent().getStringExtra("path"));
        } finally {
            nas.stop();
        }
    }
}
