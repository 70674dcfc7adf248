/*
 * Routes a click to one of thirty branches chosen by the kind passed at construction, casting the
 * stored target to the type that branch expects. Most branches only call p().c() on an activity.
 * The others log out of a status screen, start a new screen and finish the current one, toggle an
 * item in a list selection, open or dismiss a dialog or popup, or launch the packet-log list. A
 * target of the wrong type is not caught when the listener is built; it fails with
 * ClassCastException on the first click.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditUserActivity;
import com.velveza.aimaster.adm.backuprestore.internal.InternalBackupInformationActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogDetailActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogFragment;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogListActivity;
import com.velveza.aimaster.adm.log.LogActivity;
import com.velveza.aimaster.adm.monitor.MonitorActivity;
import com.velveza.aimaster.adm.onlineuser.OnlineUserActivity;
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.initial.InitialCustomSetupActivity;
import com.velveza.aimaster.initial.InitialFirmwarePrepareActivity;
import com.velveza.aimaster.initial.InitialStartActivity;
import com.velveza.aimaster.initial.model.InitialManager;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.main.MainActivity;
import com.velveza.aimaster.main.pretask.OverviewHintTask;
import com.velveza.aimaster.monitor.MainStatusMonitor;
import com.velveza.aimaster.monitor.nas.BaseNasStatusActivity;
import com.velveza.aimaster.monitor.nas.NasFirmwareUpdateActivity;
import com.velveza.aimaster.monitor.nas.NasRebootActivity;
import com.velveza.aimaster.monitor.nas.NasRemoveVolumeActivity;
import com.velveza.aimaster.monitor.nas.NasShutDownActivity;
import com.velveza.aimaster.monitor.nas.NasSuspendActivity;
import com.velveza.aimaster.monitor.network.NetworkChangeActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;
import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

import java.util.ArrayList;

/**
 * One listener class serves many call sites; because both fields are final, each instance stays
 * bound to one kind and one target for its whole life.
 */
public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 28 select the numbered cases, and any other value,
     * including a negative one, selects the default.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    public ClickHandler4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Kinds 0, 1, 2, 3, 5, 6, 7, 8, 10, 12, 19, 21, 22, 25, 26, 28 and the default
                // share this body and differ only in the activity type they cast to before calling
                // p().c().
                ComponentActivity activity = (GroupCreateActivity) target;
                activity.p().c();
                return;
            }
            case 1: {
                ComponentActivity activity = (GroupEditAccessRightActivity) target;
                activity.p().c();
                return;
            }
            case 2: {
                ComponentActivity activity = (GroupEditUserActivity) target;
                activity.p().c();
                return;
            }
            case 3: {
                ComponentActivity activity = (InitialCustomSetupActivity) target;
                activity.p().c();
                return;
            }
            case 4: {
                InitialFirmwarePrepareActivity activity = (InitialFirmwarePrepareActivity) target;
                activity.getViewModel();
                // The login info held by the InitialManager singleton must already be set; a null
                // value is reported as an uninitialized mNasLoginInfoEntity, and the throw null
                // only keeps the branch from falling through.
                NasLoginInfoEntity loginInfo = InitialManager.INSTANCE.acquire().mNasLoginInfoEntity;
                if (loginInfo == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mNasLoginInfoEntity");
                    throw null;
                }
                // The static holder is written before startActivity, so the value is already in
                // place when the next screen is created.
                SelectedServerHolder.loginInfo = loginInfo;
                Intent intent = new Intent(activity, InitialStartActivity.class);
                intent.setFlags(69206016);
                activity.startActivity(intent);
                // finish() follows the launch, so this firmware-preparation screen is removed from
                // the back stack after InitialStartActivity starts.
                activity.finish();
                return;
            }
            case 5: {
                ComponentActivity activity = (InternalBackupInformationActivity) target;
                activity.p().c();
                return;
            }
            case 6: {
                ComponentActivity activity = (LockedEditActivity) target;
                activity.p().c();
                return;
            }
            case 7: {
                ComponentActivity activity = (LockedSettingActivity) target;
                activity.p().c();
                return;
            }
            case 8: {
                ComponentActivity activity = (LogActivity) target;
                activity.p().c();
                return;
            }
            case 9: {
                MainActivity activity = (MainActivity) target;
                // settingsDialog keeps the last dialog created, so it can be non-null while that
                // dialog is already dismissed; that case also opens a new one.
                AiMasterSettingsDialog current = activity.settingsDialog;
                // Only open a new dialog when none is currently showing.
                if (current == null || (current.isShowing() ? current : null) == null) {
                    CameraZoomHolder holder = new CameraZoomHolder(29, activity, activity);
                    AiMasterSettingsDialog dialog = new AiMasterSettingsDialog(activity);
                    // Owner and callback are set before show(), and the dialog is stored on the
                    // activity, so the next click finds it showing and opens nothing.
                    dialog.owner = activity;
                    dialog.callback = holder;
                    activity.settingsDialog = dialog;
                    dialog.show();
                }
                return;
            }
            case 10: {
                ComponentActivity activity = (MonitorActivity) target;
                activity.p().c();
                return;
            }
            case 11: {
                SelectionAdapter adapter = (SelectionAdapter) target;
                ArrayList items = adapter.items;
                // The view holder comes from a view tag; a view without that tag yields null and
                // the click is ignored.
                androidx.recyclerview.widget.o holder = (SelectableViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    // The position must index into items: -1 or items.size() leaves the selection
                    // and the listener untouched.
                    int position = holder.b();
                    if (position >= 0 && position < items.size()) {
                        SelectableItem item = (SelectableItem) items.get(position);
                        if (item != null) {
                            // A click toggles membership, removing an item that is selected and
                            // adding one that is not.
                            if (((ArrayList) adapter.selected).contains(item)) {
                                // Keep at least one item selected.
                                if (((ArrayList) adapter.selected).size() == 1) {
                                    // Example: selected holds only item A and A is clicked; the
                                    // method returns here, so neither the listener nor e(position)
                                    // runs.
                                    return;
                                }
                                ((ArrayList) adapter.selected).remove(item);
                            } else {
                                ((ArrayList) adapter.selected).add(item);
                            }
                            // The listener is called only after the selection list has changed, so
                            // it sees the new state; a null listener is skipped.
                            SelectionListener listener = (SelectionListener) adapter.touchListener;
                            if (listener != null) {
                                listener.onSelectionChanged(position, item);
                            }
                            // e(position) runs after both an add and a remove, with the same
                            // position the listener received.
                            adapter.e(position);
                        }
                    }
                }
                return;
            }
            case 12: {
                ComponentActivity activity = (MyArchiveDetailActivity) target;
                activity.p().c();
                return;
            }
            case 13: {
                BaseNasStatusActivity activity = (NasFirmwareUpdateActivity) target;
                // Kinds 13 to 17 share this body: each casts to its own status screen and calls
                // the logout inherited from BaseNasStatusActivity.
                activity.logout();
                return;
            }
            case 14: {
                BaseNasStatusActivity activity = (NasRebootActivity) target;
                activity.logout();
                return;
            }
            case 15: {
                BaseNasStatusActivity activity = (NasRemoveVolumeActivity) target;
                activity.logout();
                return;
            }
            case 16: {
                BaseNasStatusActivity activity = (NasShutDownActivity) target;
                activity.logout();
                return;
            }
            case 17: {
                BaseNasStatusActivity activity = (NasSuspendActivity) target;
                activity.logout();
                return;
            }
            case 18: {
                NetworkChangeActivity activity = (NetworkChangeActivity) target;
                // Logout runs in a fixed order: resume history is cleared, block-store data for
                // this activity's context is deleted, and the shared login state logs out, all
                // before the login screen starts.
                MainStatusMonitor.cleanupAllResumeHistory();
                BlockStoreHelper.deleteBlockStore(activity);
                LoginStatusHandler.stateFlow.getState().logout();
                Intent intent = new Intent(activity, LoginContainerActivity.class);
                intent.setFlags(0x10008000);
                // The login container receives user_logout set to true as an intent extra.
                intent.putExtra("user_logout", true);
                activity.startActivity(intent);
                // finish() comes after startActivity, so this screen closes once the login
                // container has been launched.
                activity.finish();
                return;
            }
            case 19: {
                ComponentActivity activity = (OneTouchBackupActivity) target;
                activity.p().c();
                return;
            }
            case 20: {
                Activity activity = (OneTouchBackupPickerActivity) target;
                // Result code 0 is Android's RESULT_CANCELED, so whoever started the picker
                // receives a cancellation with no data.
                activity.setResult(0);
                activity.finish();
                return;
            }
            case 21: {
                ComponentActivity activity = (OneTouchBackupSettingsActivity) target;
                activity.p().c();
                return;
            }
            case 22: {
                ComponentActivity activity = (OnlineUserActivity) target;
                activity.p().c();
                return;
            }
            case 23: {
                OnlineUserInformationFragment fragment = (OnlineUserInformationFragment) target;
                // The dismiss happens only while the dialog is showing; the field is read again as
                // ThemedDialog and null-checked a second time before dismiss().
                Dialog dialog = fragment.secondaryDialog;
                if (dialog != null && dialog.isShowing()) {
                    ThemedDialog themedDialog = fragment.secondaryDialog;
                    if (themedDialog != null) {
                        themedDialog.dismiss();
                    }
                }
                return;
            }
            case 24: {
                // Nothing happens when no hint popup is held; otherwise its delegate is cast to
                // PopupDelegate and dismissed.
                HintPopup hintJob = ((OverviewHintTask) target).hintJob;
                if (hintJob != null) {
                    ((PopupDelegate) hintJob.delegate).dismiss();
                }
                return;
            }
            case 25: {
                ComponentActivity activity = (PacketLogActivity) target;
                activity.p().c();
                return;
            }
            case 26: {
                ComponentActivity activity = (PacketLogDetailActivity) target;
                activity.p().c();
                return;
            }
            case 27: {
                PacketLogFragment fragment = (PacketLogFragment) target;
                // A null binding is reported as an uninitialized mBinding instead of being
                // skipped.
                OnlineUserSheetBinding binding = fragment.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The list screen opens only when no refresh is pending, so a click during a
                // pending refresh does nothing.
                if (!((PostponeSwipeRefreshLayout) binding.refreshLayout).isRefreshPending()) {
                    // The intent is built on the context that t() returns and sent through the
                    // stored result launcher; when there is no launcher, the intent is dropped.
                    Context context = fragment.t();
                    Intent intent = new Intent(context, PacketLogListActivity.class);
                    ResultLauncher launcher = fragment.activityLauncher;
                    if (launcher != null) {
                        launcher.launch(intent, null);
                    }
                }
                return;
            }
            case 28: {
                ComponentActivity activity = (PacketLogListActivity) target;
                activity.p().c();
                return;
            }
            default: {
                // Any kind outside 0 to 28 lands here and requires a PasswordChangeActivity
                // target.
                ComponentActivity activity = (PasswordChangeActivity) target;
                activity.p().c();
                return;
            }
        }
    }
}
