/*
 * Dispatches dialog button clicks to screen-specific actions. The constructor stores an integer
 * kind and a target object, and onClick casts the target to the type that kind expects and runs
 * its action. Most kinds close a screen, run a stored callback, or show a loading indicator before
 * asking a view model to enable or refresh something. The target's runtime type must match its
 * kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditActivity;
import com.velveza.aimaster.adm.access.control.v1.privilege.AppPrivilegeEditActivity;
import com.velveza.aimaster.adm.access.control.v2.advanced.AdvancedPasswordSettingsFragment;
import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings;
import com.velveza.aimaster.adm.access.control.v2.advanced.viewmodel.AdvancedPasswordSettingsViewModel;
import com.velveza.aimaster.adm.defender.adm300.viewmodel.BlockListViewModel;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;
import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.initial.InitialCustomSetupActivity;
import com.velveza.aimaster.initial.InitialOneClickSetupActivity;
import com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment;
import com.velveza.aimaster.main.pretask.NotificationPermissionTask;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

// One listener class for many dialogs; kind selects the action run on target.
public final class ClickAction implements DialogInterface.OnClickListener {
  public final Object target;
  public final int kind;

  public ClickAction(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int n) {
    final int kind = this.kind;
    final Object target = this.target;
    switch (kind) {
      case 0: {
        // A null Runnable is allowed and does nothing.
        final Runnable runnable = (Runnable) target;
        if (runnable != null) {
          runnable.run();
        }
        break;
      }
      case 1: {
        final AdvancedPasswordSettingsViewModel viewModel = ((AdvancedPasswordSettingsFragment) target).getViewModel();
        final AdvancedPasswordSettings originalSettings = viewModel.originalSettings;
        // The current settings are replaced by a clone of the original, so later edits do not
        // touch the original. The new settings are then emitted and the state is recomputed. When
        // there is no original, nothing happens.
        if (originalSettings != null) {
          final AdvancedPasswordSettings settings = viewModel.currentSettings = originalSettings.clone();
          ((EventStream) viewModel.settingsEvents.getValue()).emit(new SettingsEvent(settings));
          viewModel.refreshState();
        }
        break;
      }
      case 2: {
        ((Confirmable) target).execute();
        break;
      }
      case 3: {
        ((AppPrivilegeEditActivity) target).finish();
        break;
      }
      case 4: {
        final AutoBlackFragment autoBlackFragment = (AutoBlackFragment) target;
        // Shows loading text from a string resource first, then asks the view model to run
        // checkEnable.
        String string = autoBlackFragment.getString(2131887798);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        autoBlackFragment.showLoading(string);
        autoBlackFragment.getViewModel().checkEnable();
        break;
      }
      case 5: {
        ((AutoBlackSettingsActivity) target).finish();
        break;
      }
      case 6: {
        ((BaseSettingActivity) target).finish();
        break;
      }
      case 7: {
        final DefenderStatusFragment defenderStatusFragment = (DefenderStatusFragment) target;
        DefenderStatusFragment.showProgressDialog(defenderStatusFragment);
        final BlockListViewModel mViewModel = defenderStatusFragment.mViewModel;
        // A null mViewModel throws the uninitialized-property exception instead of calling enable.
        // By then the progress dialog is already showing.
        if (mViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
          throw null;
        }
        mViewModel.enable();
        break;
      }
      case 8: {
        ((DateTimeActivity) target).finish();
        break;
      }
      case 9: {
        ((Refreshable) target).execute();
        break;
      }
      case 10: {
        ((ItemSelection) target).execute();
        break;
      }
      case 11: {
        ((Action) target).execute();
        break;
      }
      // Kinds 12 and 13, 10 and 19, and 27 and 28 run identical code on the same target types.
      case 12: {
        ((BackPressCallback) target).execute();
        break;
      }
      case 13: {
        ((BackPressCallback) target).execute();
        break;
      }
      case 14: {
        final CancelAndLeaveCallback cancelAndLeaveCallback = (CancelAndLeaveCallback) target;
        // getClass throws NullPointerException for a null callback before anything else runs.
        cancelAndLeaveCallback.getClass();
        dialogInterface.dismiss();
        // The shared holder's source is cleared before the create screen held by the callback is
        // finished.
        CameraZoomHolder.getInstance().source = null;
        ((GroupCreateActivity) cancelAndLeaveCallback.target).finish();
        break;
      }
      case 15: {
        ((GroupEditActivity) target).finish();
        break;
      }
      case 16: {
        ((InitialCustomSetupActivity) target).finish();
        break;
      }
      case 17: {
        final InitialCustomStorageFragment initialCustomStorageFragment = (InitialCustomStorageFragment) target;
        initialCustomStorageFragment.helper = DialogBuilder.showProgressInContent(initialCustomStorageFragment.requireContext(), initialCustomStorageFragment.getString(2131887801));
        initialCustomStorageFragment.getViewModel().refresh();
        break;
      }
      case 18: {
        ((InitialOneClickSetupActivity) target).finish();
        break;
      }
      case 19: {
        ((ItemSelection) target).execute();
        break;
      }
      case 20: {
        final LockedSettingActivity lockedSettingActivity = (LockedSettingActivity) target;
        // The switch is checked before enrollment is launched. If verifyLauncher is null, no
        // screen opens but the switch stays checked.
        lockedSettingActivity.getBinding().switchView.setChecked(true);
        Intent intent;
        // API level 30 and later use the biometric enrollment settings action, and older releases
        // use the fingerprint one.
        if (Build.VERSION.SDK_INT >= 30) {
          intent = new Intent("android.settings.BIOMETRIC_ENROLL");
        } else {
          intent = new Intent("android.settings.FINGERPRINT_ENROLL");
        }
        final ActivityLauncher verifyLauncher = lockedSettingActivity.verifyLauncher;
        if (verifyLauncher != null) {
          verifyLauncher.launch(intent, null);
          break;
        }
        break;
      }
      case 21: {
        ((LoginNavigationAction) target).execute();
        break;
      }
      case 22: {
        ((SwitchState) target).apply(Boolean.FALSE);
        break;
      }
      case 23: {
        ((Adm300SwitchState) target).apply(Boolean.FALSE);
        break;
      }
      case 24: {
        final NotificationPermissionTask notificationPermissionTask = (NotificationPermissionTask) target;
        ((SharedPreferences) ActivityAiMasterSettingsBinding.getInstance().preferences).edit().putBoolean("KEY_REQUESTED", true).apply();
        // The permission result goes to a DispatchLambda of kind 17 that holds this task.
        notificationPermissionTask.mainActivity.launchPermissionRequest(new String[]{"android.permission.POST_NOTIFICATIONS"}, new DispatchLambda(17, notificationPermissionTask));
        break;
      }
      case 25: {
        final OneTouchBackupActivity oneTouchBackupActivity = (OneTouchBackupActivity) target;
        // Shows loading first, then asks the view model to set enabled to false.
        oneTouchBackupActivity.showLoading();
        oneTouchBackupActivity.getViewModel().setEnabled(false);
        break;
      }
      case 26: {
        ((OneTouchBackupSettingsActivity) target).finish();
        break;
      }
      case 27: {
        ((PacketLogAction) target).execute();
        break;
      }
      case 28: {
        ((PacketLogAction) target).execute();
        break;
      }
      // Any kind above 28, and any negative kind, lands here and finishes a
      // RiskDetectionSettingsActivity.
      default: {
        ((RiskDetectionSettingsActivity) target).finish();
        break;
      }
    }
  }
}
