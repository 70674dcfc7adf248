package com.velveza.aimaster.adm.sotragemanager;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.velveza.aimaster.adm.sotragemanager.data.VolumeData;
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;
import com.velveza.aimaster.adm.sotragemanager.volume.VolumeDetailActivity;


import nasstandin.NasServer;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateBasicFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeConfirmFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeQuickFragment;
import nasstandin.NasState;
import nasstandin.StorageHandlers;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveDetailFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveDiskPickerFragment;
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity;
import java.util.ArrayList;
import org.robolectric.fakes.RoboMenuItem;
import unnamed.StorageManagerDiskListAdapter;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeAdvanceFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateOneDiskVolumeFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeSpareDiskFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.StorageAndBackupAdapter;

/** The storage manager lists the stand-in NAS's volume and MyArchive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageManagerTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    @Test
    public void listsVolumesAndMyArchives() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // Given time to show a second row, which it must not have.
            StorageAndBackupAdapter adapter = volumeList(2).getAdapter();
            // The stand-in NAS has volume 1 (RAID 1 on two disks) and no MyArchive yet.
            assertEquals(1, adapter.getItemCount());
            VolumeData volume = (VolumeData) adapter.getCurrentList().get(0);
            assertEquals("volume", volume.getVolumeType());
            assertEquals("raid1", volume.getRaidLevel());

            // Its detail screen shows the level and lists its two disks.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VolumeDetailActivity.class).putExtra("ID", volume.getId());
            VolumeDetailActivity detail = Robolectric.buildActivity(VolumeDetailActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && (detail.adapter.getItemCount() < 2); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(2, detail.adapter.getItemCount());
            assertEquals("RAID 1", detail.mBinding.raidLevelText.getText().toString());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void refreshDuringAPollKeepsTheLogin() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            VolumeFragment fragment = volumeList(1);
            // The screen refreshes (as after a detach) while its polls wait for the busy NAS: the polls it cancels
            // to restart them are no failure, so the login stays.
            synchronized (state) {
                fragment.refreshData(false);
                Thread.sleep(500);
                fragment.refreshData(false);
                idle(10);
            }
            idle(10);
            assertTrue(com.velveza.libraryasustorlogin.utilities.login.LoginSession.currentLoginInfo != null);
            assertEquals(1, fragment.getAdapter().getItemCount());
        } finally {
            nas.stop();
        }
    }

    /** Opens the storage manager and waits for its list to show [rows] rows. */
    static VolumeFragment volumeList(int rows) throws InterruptedException {
        ActivityController<StorageManagerActivity> controller = Robolectric.buildActivity(StorageManagerActivity.class).setup();
        VolumeFragment fragment = null;
        for (int i = 0; i < 100 && (fragment == null || fragment.getAdapter().getItemCount() < rows); i++) {
            idle(1);
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof VolumeFragment) fragment = (VolumeFragment) f;
            }
        }
        return fragment;
    }

    static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void quickVolumeOnTheFreeBays() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            StorageManagerCreateActivity wizard = Robolectric.buildActivity(StorageManagerCreateActivity.class).setup().get();
            idle(20);
            StorageManagerCreateBasicFragment basic = (StorageManagerCreateBasicFragment) wizard.currentFragment;
            assertEquals("sata", basic.getViewModel().filterType);
            assertEquals(2, basic.getViewModel().getAvailableDisks().size());
            basic.mBinding.getOptions().get(1).performClick();
            wizard.mBinding.nextButton.performClick();
            idle(5);
            assertTrue(wizard.currentFragment instanceof StorageManagerCreateVolumeQuickFragment);
            wizard.mBinding.nextButton.performClick();
            idle(5);
            assertTrue(wizard.currentFragment instanceof StorageManagerCreateVolumeConfirmFragment);
            // Both chosen disks show on the confirm step.
            assertEquals(2, ((ViewGroup) wizard.currentFragment.requireView().findViewById(R.id.disk_list_view)).getChildCount());
            finish(wizard);
            assertTrue(wizard.isFinishing());
            StorageHandlers.VolumeRec created = state.part(StorageHandlers.StorageState.class, () -> new StorageHandlers.StorageState(state)).volumes.get(2);
            assertEquals("raid1", created.level);
            assertEquals(2, created.disks.size());
        } finally {
            nas.stop();
        }
    }

    static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    static android.app.Dialog answered;

    /**
     * A new dialog of a storage screen that shows an OK button (not a progress dialog, not the one answered last,
     * nor one that a screen an earlier test left open shows meanwhile).
     */
    static boolean asks(android.app.Dialog d) {
        android.content.Context owner = d == null ? null : d.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof android.app.Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return d instanceof AlertDialog && d.isShowing() && d != answered && owner != null
                && owner.getClass().getName().startsWith("com.velveza.aimaster.adm.sotragemanager.")
                && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE;
    }

    /** The newest dialog that asks, or null. */
    static AlertDialog asking() {
        AlertDialog newest = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (asks(d)) newest = (AlertDialog) d;
        return newest;
    }

    /** Waits for a new dialog, types into its text field and presses OK. */
    static void answer(String text) throws InterruptedException {
        for (int i = 0; i < 300 && asking() == null; i++) idle(1);
        AlertDialog dialog = asking();
        answered = dialog;
        if (text != null) edit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    @Test
    public void encryptedMyArchiveOnTheUsbDisk() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            StorageHandlers.StorageState storage = state.part(StorageHandlers.StorageState.class, () -> new StorageHandlers.StorageState(state));
            StorageManagerCreateActivity wizard = Robolectric.buildActivity(StorageManagerCreateActivity.class).setup().get();
            idle(20);
            StorageManagerCreateBasicFragment basic = (StorageManagerCreateBasicFragment) wizard.currentFragment;
            basic.mBinding.getSpinner().getOnItemSelectedListener().onItemSelected(null, null, 1, 1);
            assertEquals("usb-1", basic.getViewModel().filterType);
            basic.mBinding.getOptions().get(3).performClick();
            wizard.mBinding.nextButton.performClick();
            idle(5);
            StorageManagerCreateMyArchiveDiskPickerFragment picker = (StorageManagerCreateMyArchiveDiskPickerFragment) wizard.currentFragment;
            StorageManagerDiskListAdapter disks = (StorageManagerDiskListAdapter) picker.mBinding.getRecyclerView().getAdapter();
            disks.setSelectedDisks(new ArrayList<>(disks.getCurrentList()));
            wizard.mBinding.nextButton.performClick();
            idle(5);
            StorageManagerCreateMyArchiveDetailFragment detail = (StorageManagerCreateMyArchiveDetailFragment) wizard.currentFragment;
            detail.mBinding.aliasInput.setText("Photos");
            detail.mBinding.encryptSwitch.setChecked(true);
            // Too short a password keeps the wizard on this step.
            detail.mBinding.passwordInput.setText("abc");
            detail.mBinding.confirmPasswordInput.setText("abc");
            wizard.mBinding.nextButton.performClick();
            idle(5);
            assertTrue(wizard.currentFragment == detail);
            detail.mBinding.passwordInput.setText("secret12");
            detail.mBinding.confirmPasswordInput.setText("secret12");
            wizard.mBinding.nextButton.performClick();
            idle(5);
            wizard.mBinding.nextButton.performClick();
            for (int i = 0; i < 300 && asking() == null; i++) idle(1);
            // OK on the format warning while the NAS is busy: the create takes the disk, so the wizard stops watching the
            // disks as it asks (a NAS answers when done; a poll before that would see the disk taken and call the disks changed).
            synchronized (state) {
                asking().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(wizard.getViewModel().pollingJob.isActive());
            }
            // Created: the wizard closes to the list by itself, though its disk polling sees the disks change.
            for (int i = 0; i < 100 && !wizard.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertTrue(wizard.isFinishing());
            StorageHandlers.ArchiveRec archive = storage.archives.get(1);
            assertEquals("Photos", archive.alias);
            assertTrue(archive.encrypted);

            // Its detail screen: a new alias needs the password (the NAS answers 5013, the screen asks for it).
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyArchiveDetailActivity.class).putExtra("ID", 1);
            MyArchiveDetailActivity screen = Robolectric.buildActivity(MyArchiveDetailActivity.class, intent).setup().get();
            idle(20);
            screen.onClick(screen.binding.editButton);
            idle(2);
            answer("Trips");
            answer("secret12");
            assertEquals("Trips", archive.alias);

            // Unmount, then mount again with the password.
            screen.onMenuItemClick(new RoboMenuItem(R.id.id_7f090480));
            answer(null);
            assertEquals("locked", archive.state);
            screen.onMenuItemClick(new RoboMenuItem(R.id.id_7f090478));
            answer(null);
            answer("secret12");
            assertEquals("active", archive.state);

            // Removing it asks for the account's password: a wrong one fails, the right one removes it.
            screen.onMenuItemClick(new RoboMenuItem(R.id.id_7f090479));
            answer("wrong-pw");
            assertEquals(1, storage.archives.size());
            screen.onMenuItemClick(new RoboMenuItem(R.id.id_7f090479));
            answer("admin1234");
            for (int i = 0; i < 60 && !storage.archives.isEmpty(); i++) idle(1);
            assertTrue(storage.archives.isEmpty());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void advancedVolumeThenRemoveIt() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            StorageHandlers.StorageState storage = state.part(StorageHandlers.StorageState.class, () -> new StorageHandlers.StorageState(state));
            StorageManagerCreateActivity wizard = Robolectric.buildActivity(StorageManagerCreateActivity.class).setup().get();
            idle(20);
            StorageManagerCreateBasicFragment basic = (StorageManagerCreateBasicFragment) wizard.currentFragment;
            basic.mBinding.getOptions().get(2).performClick();
            wizard.mBinding.nextButton.performClick();
            idle(5);
            StorageManagerCreateVolumeAdvanceFragment advance = (StorageManagerCreateVolumeAdvanceFragment) wizard.currentFragment;
            advance.mBinding.getRaidSpinner().getOnItemSelectedListener().onItemSelected(null, null, 3, 3);
            StorageManagerDiskListAdapter disks = (StorageManagerDiskListAdapter) advance.mBinding.getDiskList().getAdapter();
            // RAID 1 on one disk is refused with a message; the step stays.
            disks.setSelectedDisks(new ArrayList<>(disks.getCurrentList().subList(0, 1)));
            wizard.mBinding.nextButton.performClick();
            idle(2);
            assertTrue(wizard.currentFragment == advance);
            answer(null);
            disks.setSelectedDisks(new ArrayList<>(disks.getCurrentList()));
            wizard.mBinding.nextButton.performClick();
            idle(5);
            assertTrue(wizard.currentFragment instanceof StorageManagerCreateVolumeConfirmFragment);
            finish(wizard);
            assertEquals("raid1", storage.volumes.get(2).level);

            // The storage manager lists it; its row menu removes it once the account's password is right.
            VolumeFragment fragment = volumeList(2);
            fragment.getViewModel().setSelectedVolume((VolumeData) fragment.getAdapter().getCurrentList().get(1));
            fragment.onMenuItemClick(new RoboMenuItem(R.id.id_7f090479));
            answer("wrong-pw");
            assertEquals(2, storage.volumes.size());
            fragment.onMenuItemClick(new RoboMenuItem(R.id.id_7f090479));
            answer("admin1234");
            for (int i = 0; i < 60 && storage.volumes.size() > 1; i++) idle(1);
            assertEquals(1, storage.volumes.size());
        } finally {
            nas.stop();
        }
    }

    /** Opens the create wizard and goes past its first step with choice [choice]. */
    static StorageManagerCreateActivity wizard(int choice) throws InterruptedException {
        StorageManagerCreateActivity wizard = Robolectric.buildActivity(StorageManagerCreateActivity.class).setup().get();
        idle(20);
        ((StorageManagerCreateBasicFragment) wizard.currentFragment).mBinding.getOptions().get(choice).performClick();
        wizard.mBinding.nextButton.performClick();
        idle(5);
        return wizard;
    }

    /** Next on the last step, then OK to each dialog the wizard shows (the confirmation, then the result) until it closes. */
    static void finish(StorageManagerCreateActivity wizard) throws InterruptedException {
        wizard.mBinding.nextButton.performClick();
        for (int i = 0; i < 1200 && !wizard.isFinishing(); i++) {
            if (asking() != null) answer(null);
            else idle(1);
        }
    }

    @Test
    public void oneDiskBtrfsAndSpareDiskVolumes() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            StorageHandlers.StorageState storage = state.part(StorageHandlers.StorageState.class, () -> new StorageHandlers.StorageState(state));
            // One free bay left: the volume on one disk, with btrfs.
            storage.disks.get(3).vid = 1;
            StorageManagerCreateActivity wizard = wizard(0);
            StorageManagerCreateOneDiskVolumeFragment oneDisk = (StorageManagerCreateOneDiskVolumeFragment) wizard.currentFragment;
            oneDisk.mBinding.getLayout().performClick();
            wizard.mBinding.nextButton.performClick();
            idle(5);
            finish(wizard);
            assertEquals("single", storage.volumes.get(2).level);
            assertEquals("btrfs", storage.volumes.get(2).fstype);

            // With volumes 1 and 2 gone, four bays are free: RAID 1 on two of them with a third as spare.
            storage.volumes.clear();
            for (StorageHandlers.DiskRec d : storage.disks.values()) d.vid = -1;
            wizard = wizard(2);
            StorageManagerCreateVolumeAdvanceFragment advance = (StorageManagerCreateVolumeAdvanceFragment) wizard.currentFragment;
            advance.mBinding.getRaidSpinner().getOnItemSelectedListener().onItemSelected(null, null, 3, 3);
            StorageManagerDiskListAdapter disks = (StorageManagerDiskListAdapter) advance.mBinding.getDiskList().getAdapter();
            // The two 2 TB bays: a spare must be at least as large, so both 4 TB bays qualify.
            disks.setSelectedDisks(new ArrayList<>(disks.getCurrentList().subList(2, 4)));
            wizard.mBinding.nextButton.performClick();
            idle(5);
            StorageManagerCreateVolumeSpareDiskFragment spare = (StorageManagerCreateVolumeSpareDiskFragment) wizard.currentFragment;
            assertFalse(spare.mBinding.getRecyclerView().isShown()); // the candidates show only with the switch on
            spare.mBinding.getSwitchBar().setChecked(true);
            assertTrue(spare.mBinding.getRecyclerView().isShown());
            StorageManagerDiskListAdapter spares = (StorageManagerDiskListAdapter) spare.mBinding.getRecyclerView().getAdapter();
            spares.setSelectedDisks(new ArrayList<>(spares.getCurrentList().subList(0, 1)));
            wizard.mBinding.nextButton.performClick();
            idle(5);
            finish(wizard);
            StorageHandlers.VolumeRec created = storage.volumes.values().iterator().next();
            assertEquals("raid1", created.level);
            assertEquals(1, created.spares.size());
        } finally {
            nas.stop();
        }
    }
}
