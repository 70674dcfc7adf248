/*
 * Handles every toggle on the one-touch backup settings screen with a single listener class,
 * choosing the action by the mode fixed at construction. Modes 0, 5 and any other value set the
 * transfer direction and show or hide the backup option views. Modes 1 to 3 choose the backup
 * method, and mode 4 sets the eject-after-backup flag. Each branch writes to the view model's
 * settings when present and then signals the change, so the view model sees each edit right after
 * it is made.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.viewmodel.OneTouchBackupSettingsViewModel;
import com.google.android.material.textfield.TextInputEditText;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final OneTouchBackupSettingsActivity activity;
    public final int mode;

    public CheckedChangeHandler(OneTouchBackupSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        // The mode selects which button this instance listens to; values outside 0 to 5 fall to
        // the default branch.
        int n = this.mode;
        OneTouchBackupSettingsActivity activity = this.activity;
        switch (n) {
            case 0: {
                // Transfer from the NAS to the external device
                if (bl) {
                    // Only a check acts here; the matching uncheck, fired when another direction
                    // is picked, is ignored.
                    OneTouchBackupSettingsBinding binding = activity.mBinding;
                    ((TextView) binding.backupMethodTitle).setVisibility(View.VISIBLE);
                    ((RadioGroup) binding.backupMethodGroup).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) binding.folderLayout).setVisibility(
                            ((RadioButton) binding.saveAsFolderButton).isChecked() ? View.VISIBLE : View.GONE);
                    ((TextView) binding.optionsTitle).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) binding.optionsLayout).setVisibility(View.VISIBLE);
                    // Settings may be null; the change signal is still sent below either way.
                    OneTouchBackupSettingsViewModel viewModel = activity.getViewModel();
                    BackupSettings settings = viewModel.settings;
                    if (settings != null) {
                        settings.setTransferMode("localtoexternal");
                    }
                    viewModel.onSettingsChanged();
                    // String.valueOf turns a null text into "null" instead of throwing.
                    String folderName = String.valueOf(((TextInputEditText) binding.folderNameInput).getText());
                    // The spinner needs a selected item at this point, since toString is called on
                    // it directly.
                    String selection = ((Spinner) binding.folderSpinner).getSelectedItem().toString();
                    // The folder is pushed after the transfer mode change, so the view model holds
                    // the new direction when it receives the folder.
                    activity.getViewModel().updateFolder(folderName, selection);
                }
                return;
            }
            // Modes 1 to 3 set the backup method only on check, so a radio group's uncheck events
            // leave the method alone.
            case 1: {
                if (bl) {
                    activity.getViewModel().setBackupMethod("copy");
                }
                return;
            }
            case 2: {
                if (bl) {
                    activity.getViewModel().setBackupMethod("sync");
                }
                return;
            }
            // Unlike the method-only modes, this one reacts to both states: the folder field shows
            // on check and hides on uncheck.
            case 3: {
                OneTouchBackupSettingsBinding binding = activity.mBinding;
                ((ConstraintLayout) binding.folderLayout).setVisibility(!bl ? View.GONE : View.VISIBLE);
                if (bl) {
                    activity.getViewModel().setBackupMethod("save as a directory");
                }
                return;
            }
            // Mode 4 acts on both states, copying the switch value straight into the eject flag.
            case 4: {
                OneTouchBackupSettingsViewModel viewModel = activity.getViewModel();
                BackupSettings settings = viewModel.settings;
                if (settings != null) {
                    settings.setEjectDeviceAfterBackup(bl);
                }
                // The change signal is sent even when settings is null.
                viewModel.onSettingsChanged();
                return;
            }
            case 5: {
                // Transfer turned off: hide every backup option
                if (bl) {
                    // Every option view is hidden regardless of the save-as-folder choice, unlike
                    // the other directions.
                    OneTouchBackupSettingsBinding binding = activity.mBinding;
                    ((TextView) binding.backupMethodTitle).setVisibility(View.GONE);
                    ((RadioGroup) binding.backupMethodGroup).setVisibility(View.GONE);
                    ((ConstraintLayout) binding.folderLayout).setVisibility(View.GONE);
                    ((TextView) binding.optionsTitle).setVisibility(View.GONE);
                    ((ConstraintLayout) binding.optionsLayout).setVisibility(View.GONE);
                    OneTouchBackupSettingsViewModel viewModel = activity.getViewModel();
                    BackupSettings settings = viewModel.settings;
                    if (settings != null) {
                        settings.setTransferMode("off");
                    }
                    // No folder update is sent here, because with transfer off there is no
                    // destination.
                    viewModel.onSettingsChanged();
                }
                return;
            }
            default: {
                // Transfer from the external device to the NAS
                if (bl) {
                    // This branch mirrors mode 0 but with the opposite direction string. Any mode
                    // value other than 0 to 5 lands here.
                    OneTouchBackupSettingsBinding binding = activity.mBinding;
                    ((TextView) binding.backupMethodTitle).setVisibility(View.VISIBLE);
                    ((RadioGroup) binding.backupMethodGroup).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) binding.folderLayout).setVisibility(
                            ((RadioButton) binding.saveAsFolderButton).isChecked() ? View.VISIBLE : View.GONE);
                    ((TextView) binding.optionsTitle).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) binding.optionsLayout).setVisibility(View.VISIBLE);
                    // The settings write and change signal come before the folder update, as in
                    // mode 0.
                    OneTouchBackupSettingsViewModel viewModel = activity.getViewModel();
                    BackupSettings settings = viewModel.settings;
                    if (settings != null) {
                        settings.setTransferMode("externaltolocal");
                    }
                    viewModel.onSettingsChanged();
                    String folderName = String.valueOf(((TextInputEditText) binding.folderNameInput).getText());
                    String selection = ((Spinner) binding.folderSpinner).getSelectedItem().toString();
                    // The folder name and spinner selection are read fresh from the views each
                    // time the button is checked.
                    activity.getViewModel().updateFolder(folderName, selection);
                }
                return;
            }
        }
    }
}
