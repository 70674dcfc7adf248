/*
 * Runs the settings screen for one-touch USB backup. It binds the views, asks the view model to
 * load saved settings, fills the form from the result, and then writes every later edit into the
 * view model's shared settings object. After an edit it calls checkSettingsChanged, and the view
 * model's changed value drives the save bar. Each directory, way and folder-format lookup finds
 * the Data entry whose getWay() equals a transfer mode string. The save button calls
 * applySettings, and a successful result closes the screen. onCreate must build mBinding and
 * register the launcher and observers before loadSettings runs, because every callback reads views
 * through mBinding.
 */
package com.velveza.aimaster.adm.usbbackup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import android.view.animation.AnimationUtils;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.bean.Data;
import com.velveza.aimaster.adm.usbbackup.utilities.OneTouchBackupDefine;
import com.velveza.aimaster.adm.usbbackup.viewmodel.OneTouchBackupSettingsViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.AppUtils;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.OneTouchBackupSettingsBinding;
import unnamed.SafeNameInputFilter;

/**
 * Implements View.OnClickListener so the save button and the picker row, both registered in
 * onCreate, are handled by the single onClick method.
 */
public final class OneTouchBackupSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned once in onCreate, before any observer or listener is registered; every other method
     * reads views through it, so none of them may run before onCreate finishes binding.
     */
    public OneTouchBackupSettingsBinding mBinding;

    /**
     * Registered in onCreate with onPickerResult as its callback; onClick checks it for null and
     * ignores the click when it is unset.
     */
    public ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * Resolves the view model lazily against this activity's ViewModelStore, default factory and
     * default creation extras, so all getViewModel calls share one instance for the activity's
     * store.
     */
    public final ViewModelLazy<OneTouchBackupSettingsViewModel> viewModelDelegate;

    public OneTouchBackupSettingsActivity() {
        kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer = this::getDefaultViewModelProviderFactory;
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(OneTouchBackupSettingsViewModel.class),
                this::getViewModelStore, factoryProducer, this::getDefaultViewModelCreationExtras);
    }

    /**
     * The first call creates or fetches the view model from the store; later calls return the
     * cached instance held by the delegate.
     */
    public final OneTouchBackupSettingsViewModel getViewModel() {
        return this.viewModelDelegate.getValue();
    }

    /**
     * Does nothing when the given settings have no transfer mode. Otherwise it searches the view
     * model's settings, not the argument's list, for the entry whose way equals that mode. It then
     * shows its directory and backup way and, for the third way, its folder format. Example: with
     * mode "localtoexternal" and entries for "externaltolocal" and "localtoexternal", the second
     * entry's values are shown.
     */
    public final void bindSettings(BackupSettings backupSettings) {
        String transferMode = backupSettings.getTransferMode();
        if (transferMode != null) {
            String localDirectories = null;
            BackupSettings backupSettings2 = getViewModel().settings;
            if (backupSettings2 != null) {
                Iterable data = backupSettings2.getData();
                if (data != null) {
                    Iterator it = data.iterator();
                    while (it.hasNext()) {
                        Data next = (Data) it.next();
                        if (Intrinsics.areEqual(next.getWay(), transferMode)) {
                            localDirectories = next.getLocalDirectories();
                            break;
                        }
                    }
                }
            }
            // "--" stands for "no directory"; onClick treats this exact text, like an empty label,
            // as nothing chosen and blocks saving.
            if (localDirectories == null) {
                localDirectories = "--";
            }
            ((TextView) mBinding.localDirectoriesText).setText(localDirectories);
            ((TextView) mBinding.backupWayLabel).setVisibility(View.VISIBLE);
            ((RadioGroup) mBinding.backupWayGroup).setVisibility(View.VISIBLE);
            ((TextView) mBinding.localDirectoriesLabel).setVisibility(View.VISIBLE);
            ((ConstraintLayout) mBinding.localDirectoriesPicker).setVisibility(View.VISIBLE);
            // The same first-match search runs again with the same mode, this time for the backup
            // way; it stays "--" if no entry matches.
            String backupWay = null;
            BackupSettings backupSettings3 = getViewModel().settings;
            if (backupSettings3 != null) {
                Iterable data2 = backupSettings3.getData();
                if (data2 != null) {
                    Iterator it2 = data2.iterator();
                    while (it2.hasNext()) {
                        Data next2 = (Data) it2.next();
                        if (Intrinsics.areEqual(next2.getWay(), transferMode)) {
                            backupWay = next2.getBackupWay();
                            break;
                        }
                    }
                }
            }
            if (backupWay == null) {
                backupWay = "--";
            }
            // The comparison ignores case, so "SYNC" also checks the sync button. Any other value,
            // including the "--" placeholder, checks the third option and shows the folder
            // section. Once onSettingsLoaded has attached listeners, a setChecked call that
            // changes a button's state also pushes the way back through setBackupWay.
            if (backupWay.equalsIgnoreCase("sync")) {
                ((RadioButton) mBinding.syncButton).setChecked(true);
            } else if (backupWay.equalsIgnoreCase("copy")) {
                ((RadioButton) mBinding.copyButton).setChecked(true);
            } else {
                ((RadioButton) mBinding.otherWayButton).setChecked(true);
                ((ConstraintLayout) mBinding.folderFormatLayout).setVisibility(View.VISIBLE);
                // The folder format is looked up by the view model's current transfer mode
                String currentMode;
                BackupSettings backupSettings4 = getViewModel().settings;
                // An empty string is used when settings or their mode are null, so the search
                // below matches no entry and the format falls back to "--".
                if (backupSettings4 == null || (currentMode = backupSettings4.getTransferMode()) == null) {
                    currentMode = "";
                }
                String format = null;
                BackupSettings backupSettings5 = getViewModel().settings;
                if (backupSettings5 != null) {
                    Iterable data3 = backupSettings5.getData();
                    if (data3 != null) {
                        Iterator it3 = data3.iterator();
                        while (it3.hasNext()) {
                            Data next3 = (Data) it3.next();
                            if (Intrinsics.areEqual(next3.getWay(), currentMode)) {
                                format = next3.getFolderFormat();
                                break;
                            }
                        }
                    }
                }
                if (format == null) {
                    format = "--";
                }
                // Spinner positions 0 and 1 must be the places of these two patterns in
                // OneTouchBackupDefine.modeList, which backs the adapter set in onCreate. Any
                // other format, including "--", selects position 2.
                if (format.contains("yyyy-MM-DD-hhmm")) {
                    ((Spinner) mBinding.folderFormatSpinner).setSelection(0);
                } else if (format.contains("MM-DD-yyyy-hhmm")) {
                    ((Spinner) mBinding.folderFormatSpinner).setSelection(1);
                } else {
                    ((Spinner) mBinding.folderFormatSpinner).setSelection(2);
                }
                // The folder name is the part before "@"
                if (format.contains("@")) {
                    // Example: "Backup@yyyy-MM-DD-hhmm" selects position 0 and fills the name with
                    // "Backup". Without "@", the name field keeps whatever text it already had.
                    String folderName = format.substring(0, format.indexOf("@"));
                    ((TextInputEditText) mBinding.folderNameInput).setText(folderName);
                }
            }
        }
    }

    /** Picker result: shows the chosen folder and stores it in the entry of the current transfer mode. */
    public final void onPickerResult(ActivityResult result) {
        // A cancelled picker or a result without an intent leaves both the label and the settings
        // untouched.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String path = result.getData().getStringExtra("path");
            if (path != null) {
                // The label is updated even when the view model has no settings, so the save check
                // in onClick can pass on the label alone.
                mBinding.localDirectoriesText.setText(path);
                BackupSettings settings = getViewModel().settings;
                if (settings != null && settings.getData() != null) {
                    // The path is written into the first entry whose way equals the current
                    // transfer mode. If no entry matches, only the label changes.
                    for (Object entry : settings.getData()) {
                        Data item = (Data) entry;
                        if (Intrinsics.areEqual(item.getWay(), settings.getTransferMode())) {
                            item.setLocalDirectories(path);
                            break;
                        }
                    }
                }
                // Recomputes whether the form differs from the saved settings, which shows or
                // hides the save bar through the changed observer.
                getViewModel().checkSettingsChanged();
            }
        }
    }

    /** Load result: fills the form; a failure shows the error. */
    public final void onSettingsLoaded(Object result) {
        // Dismissed first, whatever the outcome, ending the progress started before loadSettings
        // in onCreate.
        dismissProgress();
        if (result instanceof DataResult) {
            // The cast relies on the load's DataResult carrying a BackupSettings object.
            BackupSettings settings = (BackupSettings) ((DataResult) result).data;
            // On the first load no switch listener is attached yet, so setting the saved value
            // here does not report a change.
            mBinding.ejectSwitch.setChecked(settings.getEjectDeviceAfterBackup());
            String mode = settings.getTransferMode();
            // Only the two direction modes fill the way and directory sections. Any other value,
            // including "off" set by the no-directory button, checks that button and leaves the
            // sections as the layout defines them.
            if (Intrinsics.areEqual(mode, "localtoexternal")) {
                mBinding.localToExternalButton.setChecked(true);
                bindSettings(settings);
            } else if (Intrinsics.areEqual(mode, "externaltolocal")) {
                mBinding.externalToLocalButton.setChecked(true);
                bindSettings(settings);
            } else {
                mBinding.noDirectoryButton.setChecked(true);
            }
            // With the form filled, each field's edits go to the view model (the load observer's listeners).
            mBinding.folderFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { if (position >= 0) getViewModel().setFolderFormat(String.valueOf(mBinding.folderNameInput.getText()), OneTouchBackupDefine.modeList[position]); } @Override public void onNothingSelected(AdapterView<?> parent) { } });
            // Each finished edit pairs the typed name with the spinner's current item text, the
            // same pair the spinner listener sends.
            mBinding.folderNameInput.addTextChangedListener(new TextWatcher() { @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { } @Override public void onTextChanged(CharSequence s, int start, int before, int count) { } @Override public void afterTextChanged(Editable editable) { getViewModel().setFolderFormat(String.valueOf(editable), mBinding.folderFormatSpinner.getSelectedItem().toString()); } });
            // The eject choice is written straight into the shared settings object before the
            // change check, so the check sees the new value.
            mBinding.ejectSwitch.setOnCheckedChangeListener((button, checked) -> { if (getViewModel().settings != null) getViewModel().settings.setEjectDeviceAfterBackup(checked); getViewModel().checkSettingsChanged(); });
            // Only the checked transition acts. It hides every direction section, including the
            // folder format, and stores "off" as the transfer mode.
            mBinding.noDirectoryButton.setOnCheckedChangeListener((button, checked) -> { if (checked) { showDirectionSections(View.GONE); if (getViewModel().settings != null) getViewModel().settings.setTransferMode("off"); getViewModel().checkSettingsChanged(); } });
            // Both direction buttons go through setDirection, which stores the mode and rebinds
            // the form from that mode's entry.
            mBinding.externalToLocalButton.setOnCheckedChangeListener((button, checked) -> { if (checked) setDirection("externaltolocal"); });
            mBinding.localToExternalButton.setOnCheckedChangeListener((button, checked) -> { if (checked) setDirection("localtoexternal"); });
            // Only the button becoming checked pushes its way, so the uncheck of the previous
            // button in the group sends nothing.
            mBinding.copyButton.setOnCheckedChangeListener((button, checked) -> { if (checked) getViewModel().setBackupWay("copy"); });
            mBinding.syncButton.setOnCheckedChangeListener((button, checked) -> { if (checked) getViewModel().setBackupWay("sync"); });
            // The folder section follows this button both ways: shown when checked, hidden when
            // unchecked. Only checking stores the way.
            mBinding.otherWayButton.setOnCheckedChangeListener((button, checked) -> { mBinding.folderFormatLayout.setVisibility(checked ? View.VISIBLE : View.GONE); if (checked) getViewModel().setBackupWay("save as a directory"); });
        } else if (result instanceof Failure) {
            // On failure the form stays unfilled and no edit listeners are attached; only the
            // error code and message are shown.
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** Direction chosen: shows the way and folder sections and takes the typed folder format. */
    private void setDirection(String mode) {
        // Order matters. The sections are shown first, then the mode is stored and the form
        // rebound from that mode's entry, then the change check runs, and then the current folder
        // name and format are pushed. Example: switching to "externaltolocal" reloads that entry's
        // directory and way before the check.
        showDirectionSections(View.VISIBLE);
        // showDirectionSections leaves the folder section alone when showing, so it is set here
        // from whether the third way is already checked.
        mBinding.folderFormatLayout.setVisibility(mBinding.otherWayButton.isChecked() ? View.VISIBLE : View.GONE);
        if (getViewModel().settings != null) { getViewModel().settings.setTransferMode(mode); bindSettings(getViewModel().settings); }
        getViewModel().checkSettingsChanged();
        getViewModel().setFolderFormat(String.valueOf(mBinding.folderNameInput.getText()), mBinding.folderFormatSpinner.getSelectedItem().toString());
    }

    private void showDirectionSections(int visibility) {
        mBinding.backupWayLabel.setVisibility(visibility);
        mBinding.backupWayGroup.setVisibility(visibility);
        // When showing, the folder section is skipped because its visibility depends on the chosen
        // way; when hiding, it is hidden with the rest.
        if (visibility != View.VISIBLE) mBinding.folderFormatLayout.setVisibility(visibility);
        mBinding.localDirectoriesLabel.setVisibility(visibility);
        mBinding.localDirectoriesPicker.setVisibility(visibility);
    }

    /** Save result: closes the screen on success; a failure shows the error. */
    public final void onSettingsApplied(Object result) {
        // Dismisses the progress shown by onClick before applySettings, whatever the outcome.
        dismissProgress();
        if (result instanceof DataResult) {
            // The screen closes only after a successful apply; a failure keeps the form open with
            // its edits.
            finish();
        } else if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** Shows the save bar while the form differs from the saved settings. */
    public final void showSaveBar(boolean changed) {
        View bar = mBinding.saveBar;
        // The fade runs only on a real transition, so repeated reports of the same state neither
        // restart the animation nor change visibility.
        if (changed && bar.getVisibility() != View.VISIBLE) {
            bar.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            bar.setVisibility(View.VISIBLE);
        } else if (!changed && bar.getVisibility() == View.VISIBLE) {
            bar.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A save is refused when the label is empty or "--" unless "no directory" is checked. In
        // that case a message is shown and the view scrolls to the picker row.
        if (Intrinsics.areEqual(v, mBinding.saveButton)) {
            String tvMountPoint = ((TextView) mBinding.localDirectoriesText).getText().toString();
            if (tvMountPoint.length() == 0 || tvMountPoint.equals("--")) {
                RadioButton radioButton = (RadioButton) mBinding.noDirectoryButton;
                if (!radioButton.isChecked()) {
                    Toast.makeText(this, getString(2131887939), Toast.LENGTH_SHORT).show();
                    ScrollView scrollView = (ScrollView) mBinding.scrollView;
                    // Posted so the scroll runs after the current click handling, using the
                    // picker's Y position within the scroll content.
                    scrollView.post(() -> mBinding.scrollView.scrollTo(0, (int) mBinding.localDirectoriesPicker.getY()));
                    return;
                }
            }
            // Hides the keyboard and shows progress before the view model applies; the result
            // returns through the modified observer to onSettingsApplied.
            AppUtils.hideKeyboard(this);
            showProgress(getString(2131887798));
            getViewModel().applySettings();
            return;
        }
        if (Intrinsics.areEqual(v, (ConstraintLayout) mBinding.localDirectoriesPicker)) {
            // The picker is started by class name, and its result comes back to onPickerResult
            // through the launcher.
            Intent intent = new Intent().setClassName(this, "com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity");
            ActivityResultLauncher<Intent> pickerLauncher = this.pickerLauncher;
            if (pickerLauncher != null) {
                pickerLauncher.launch(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Inflates the layout without a parent, then looks up each required child in a fixed
        // order; the first missing one aborts with the exception at the end.
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131492975, null, false);
        // missingId always holds the ID being looked up at that moment, so when a lookup returns null the
        // exception below names exactly that view.
        int missingId = 2131296467;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, 2131296467);
        if (switchCompat != null) {
            missingId = 2131296487;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, 2131296487);
            if (radioGroup != null) {
                missingId = 2131296488;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296488);
                if (textView != null) {
                    missingId = 2131296648;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, 2131296648);
                    if (radioButton != null) {
                        missingId = 2131296821;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131296821);
                        if (radioButton2 != null) {
                            missingId = 2131297004;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297004);
                            if (textView2 != null) {
                                missingId = 2131297005;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131297005);
                                if (constraintLayout != null) {
                                    missingId = 2131297006;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297006);
                                    if (textView3 != null) {
                                        missingId = 2131297049;
                                        // The guideline, the text input layout, the image and the
                                        // later title text are only checked for presence and are
                                        // not kept in the binding.
                                        if ((Guideline) ViewBindings.findChildViewById(inflate, 2131297049) != null) {
                                            missingId = 2131297253;
                                            View viewC = ViewBindings.findChildViewById(inflate, 2131297253);
                                            if (viewC != null) {
                                                // The save button is looked up inside the save bar
                                                // rather than the root, and its lookup is not
                                                // checked for null.
                                                ConstraintLayout saveBar = (ConstraintLayout) viewC; TextView saveButton = (TextView) ViewBindings.findChildViewById(viewC, 2131296518);
                                                missingId = 2131297459;
                                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131297459);
                                                if (radioButton3 != null) {
                                                    missingId = 2131297477;
                                                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131297477);
                                                    if (textInputEditText != null) {
                                                        missingId = 2131297478;
                                                        if ((TextInputLayout) ViewBindings.findChildViewById(inflate, 2131297478) != null) {
                                                            missingId = 2131297479;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131297479);
                                                            if (constraintLayout2 != null) {
                                                                missingId = 2131297480;
                                                                if ((ImageView) ViewBindings.findChildViewById(inflate, 2131297480) != null) {
                                                                    missingId = 2131297772;
                                                                    RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131297772);
                                                                    if (radioButton4 != null) {
                                                                        missingId = 2131297803;
                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, 2131297803);
                                                                        if (scrollView != null) {
                                                                            missingId = 2131297997;
                                                                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(inflate, 2131297997);
                                                                            if (spinner != null) {
                                                                                missingId = 2131298051;
                                                                                RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131298051);
                                                                                if (radioButton5 != null) {
                                                                                    missingId = 2131298183;
                                                                                    View viewC2 = ViewBindings.findChildViewById(inflate, 2131298183);
                                                                                    if (viewC2 != null) {
                                                                                        Toolbar toolbar = (Toolbar) viewC2;
                                                                                        
                                                                                        missingId = 2131298199;
                                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, 2131298199) != null) {
                                                                                            missingId = 2131298235;
                                                                                            RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131298235);
                                                                                            if (radioButton6 != null) {
                                                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                // The constructor arguments must stay in the order
                                                                                                // the binding class expects, because each one
                                                                                                // becomes a named view field.
                                                                                                this.mBinding = new OneTouchBackupSettingsBinding(root, switchCompat, radioGroup, textView, radioButton, radioButton2, textView2, constraintLayout, textView3, saveBar, saveButton, radioButton3, textInputEditText, constraintLayout2, radioButton4, scrollView, spinner, radioButton5, toolbar, radioButton6);
                                                                                                setContentView(root);

                                                                                                // Registered during onCreate, before the activity
                                                                                                // starts, as the Activity Result API requires.
                                                                                                this.pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickerResult);
                                                                                                // The three observers are tied to this activity's
                                                                                                // lifecycle: load results fill the form, apply
                                                                                                // results close it, and a null changed value counts
                                                                                                // as unchanged.
                                                                                                getViewModel().settingsState.observe(this, this::onSettingsLoaded);
                                                                                                getViewModel().modified.observe(this, this::onSettingsApplied);
                                                                                                getViewModel().changed.observe(this, changed -> showSaveBar(Boolean.TRUE.equals(changed)));
                                                                                                ConstraintLayout constraintLayout3 = this.mBinding.root;
                                                                                                                                                                                                                                                                                                // System bar insets become the root's padding so the
                                                                                                                                                                                                                                                                                                // toolbar and save bar are not drawn under the
                                                                                                                                                                                                                                                                                                // status and navigation bars.
                                                                                                                                                                                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout3, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });
                                                                                                this.mBinding.toolbar.setTitle(2131887914);
                                                                                                this.mBinding.toolbar.setNavigationIcon(2131231166);
                                                                                                // The navigation icon goes through the back
                                                                                                // dispatcher so that the unsaved-changes callback
                                                                                                // registered below also applies to it.
                                                                                                this.mBinding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                                                                                                                                                                                String[] strArr = OneTouchBackupDefine.modeList;
                                                                                                // Backed by modeList, so spinner positions match the
                                                                                                // indexes used in bindSettings and in the spinner
                                                                                                // listener.
                                                                                                ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, 2131493271, strArr);
                                                                                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                ((Spinner) mBinding.folderFormatSpinner).setAdapter(arrayAdapter);
                                                                                                ((TextInputEditText) mBinding.folderNameInput).setFilters(new InputFilter[]{new SafeNameInputFilter()});
                                                                                                (mBinding.saveButton).setOnClickListener(this);
                                                                                                ((ConstraintLayout) mBinding.localDirectoriesPicker).setOnClickListener(this);
                                                                                                // The progress stays until onSettingsLoaded
                                                                                                // dismisses it.
                                                                                                showDefaultProgress();
                                                                                                // Called last, after the binding, launcher and
                                                                                                // observers exist, so the load result always finds
                                                                                                // the views and its observer.
                                                                                                getViewModel().loadSettings();
                                                                                                // While the save bar is visible, back asks for
                                                                                                // confirmation, and OK finishes without saving.
                                                                                                // Otherwise back closes the screen at once.
                                                                                                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { if (mBinding.saveBar.getVisibility() == View.VISIBLE) { DialogUtils.showConfirmDialogWithCancel(OneTouchBackupSettingsActivity.this, getString(2131886645), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> finish()); } else { finish(); } } });
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup above returned null. The message carries the resource name
        // of the ID left in missingId.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        // Thrown only when a required view is absent from the inflated layout, so the activity
        // never runs with a partial binding.
        throw new NullPointerException(message);
    }
}
