/*
 * Holds the twenty views of the One Touch backup settings screen as final fields. The constructor
 * sets them once from its parameters, in the same order, and the class does no lookups or logic.
 * Nothing here links the seven radio buttons to backupWayGroup or to each other. How they group
 * and which one is checked come only from the views themselves.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout activity_one_touch_backup_settings (OneTouchBackupSettingsActivity), fields in
 * the order the activity looks the views up. saveBar is the included save bar, saveButton its text button.
 */
public final class OneTouchBackupSettingsBinding {
    public final ConstraintLayout root;
    /**
     * A SwitchCompat, so its state is read through isChecked.
     */
    public final SwitchCompat ejectSwitch;
    public final RadioGroup backupWayGroup;
    public final TextView backupWayLabel;
    public final RadioButton copyButton;
    public final RadioButton externalToLocalButton;
    public final TextView localDirectoriesLabel;
    /**
     * A ConstraintLayout rather than a button; any click handling on it has to be attached by the
     * user of this binding.
     */
    public final ConstraintLayout localDirectoriesPicker;
    public final TextView localDirectoriesText;
    public final ConstraintLayout saveBar;
    public final TextView saveButton;
    public final RadioButton localToExternalButton;
    /**
     * A TextInputEditText, so the folder name is read from its text.
     */
    public final TextInputEditText folderNameInput;
    public final ConstraintLayout folderFormatLayout;
    public final RadioButton noDirectoryButton;
    public final ScrollView scrollView;
    public final Spinner folderFormatSpinner;
    public final RadioButton otherWayButton;
    /**
     * A plain Toolbar view here, unlike OneTouchBackupBinding, which holds a nested
     * ToolbarBinding.
     */
    public final Toolbar toolbar;
    public final RadioButton syncButton;

    /**
     * Stores each argument as passed, with no null checks, so a null view only fails when that
     * field is used. Many neighbouring parameters share a type: seven RadioButtons, several
     * TextViews and three ConstraintLayouts. Swapping two of the same type still compiles and
     * silently binds the wrong view, so the argument order must match the field order exactly.
     */
    public OneTouchBackupSettingsBinding(ConstraintLayout root, SwitchCompat ejectSwitch, RadioGroup backupWayGroup, TextView backupWayLabel,
            RadioButton copyButton, RadioButton externalToLocalButton, TextView localDirectoriesLabel, ConstraintLayout localDirectoriesPicker,
            TextView localDirectoriesText, ConstraintLayout saveBar, TextView saveButton, RadioButton localToExternalButton,
            TextInputEditText folderNameInput, ConstraintLayout folderFormatLayout, RadioButton noDirectoryButton, ScrollView scrollView,
            Spinner folderFormatSpinner, RadioButton otherWayButton, Toolbar toolbar, RadioButton syncButton) {
        this.root = root;
        this.ejectSwitch = ejectSwitch;
        this.backupWayGroup = backupWayGroup;
        this.backupWayLabel = backupWayLabel;
        this.copyButton = copyButton;
        this.externalToLocalButton = externalToLocalButton;
        this.localDirectoriesLabel = localDirectoriesLabel;
        this.localDirectoriesPicker = localDirectoriesPicker;
        this.localDirectoriesText = localDirectoriesText;
        this.saveBar = saveBar;
        this.saveButton = saveButton;
        this.localToExternalButton = localToExternalButton;
        this.folderNameInput = folderNameInput;
        this.folderFormatLayout = folderFormatLayout;
        this.noDirectoryButton = noDirectoryButton;
        this.scrollView = scrollView;
        this.folderFormatSpinner = folderFormatSpinner;
        this.otherWayButton = otherWayButton;
        this.toolbar = toolbar;
        this.syncButton = syncButton;
    }
}
