package com.velveza.aimaster.adm.usbbackup;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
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

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.bean.Data;
import com.velveza.aimaster.adm.usbbackup.utilities.OneTouchBackupDefine;
import com.velveza.aimaster.adm.usbbackup.viewmodel.OneTouchBackupSettingsViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.WeakHashMap;

import unnamed.ActivityLauncher;
import unnamed.ActivityResultHandler;
import unnamed.AppUtils;
import unnamed.BackPressCallback;
import unnamed.CameraZoomHolder;
import unnamed.Checks;
import unnamed.ClassReferences;
import unnamed.ClickHandler;
import unnamed.ExistView;
import unnamed.FunctionObserver;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.OneTouchBackupBinding;
import unnamed.ResultContract;
import unnamed.SafeNameInputFilter;
import unnamed.SettingsObserverCallback;
import unnamed.StringSearchUtils;
import unnamed.TaskRunnable;
import unnamed.ViewCompatApi;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;

/**
 * Screen for the one-touch USB backup options. It shows the saved settings, lets the user pick
 * local directories through OneTouchBackupPickerActivity, and saves through the view model.
 */
public final class OneTouchBackupSettingsActivity extends BaseActivity implements View.OnClickListener {
    public OneTouchBackupBinding mBinding;

    public ActivityLauncher pickerLauncher;

    public final ViewModelLazy viewModelDelegate;

    /**
     * The view model is resolved lazily on the first getViewModel call. In this class that only
     * happens from onCreate onward.
     */
    public OneTouchBackupSettingsActivity() {
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        this.viewModelDelegate = new ViewModelLazy(ClassReferences.kotlinClass(OneTouchBackupSettingsViewModel.class),
                new ViewModelProducer(this, 1), factoryProducer, new ViewModelProducer(this, 2));
    }

    public final OneTouchBackupSettingsViewModel getViewModel() {
        return (OneTouchBackupSettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Fills the form from the saved data entry whose way equals the given transfer mode. When the
     * transfer mode is null, nothing is touched and the views keep their layout defaults.
     */
    public final void bindSettings(BackupSettings backupSettings) {
        String str2 = backupSettings.getTransferMode();
        if (str2 != null) {
            String localDirectories = null;
            BackupSettings backupSettings2 = getViewModel().settings;
            if (backupSettings2 != null) {
                Iterable data = backupSettings2.getData();
                if (data != null) {
                    Iterator it = data.iterator();
                    while (it.hasNext()) {
                        Data next = (Data) it.next();
                        // The first entry with a matching way wins. Later duplicates with the same
                        // way are ignored.
                        if (Checks.areEqual(next.getWay(), str2)) {
                            localDirectories = next.getLocalDirectories();
                            break;
                        }
                    }
                }
            }
            // "--" marks a missing value. onClick reads it back from the text view to decide
            // whether a directory was chosen.
            if (localDirectories == null) {
                localDirectories = "--";
            }
            ((TextView) mBinding.localDirectoriesText).setText(localDirectories);
            ((TextView) mBinding.backupWayLabel).setVisibility(View.VISIBLE);
            ((RadioGroup) mBinding.backupWayGroup).setVisibility(View.VISIBLE);
            ((TextView) mBinding.localDirectoriesLabel).setVisibility(View.VISIBLE);
            ((ConstraintLayout) mBinding.localDirectoriesPicker).setVisibility(View.VISIBLE);
            // This repeats the same scan over the view model's data, this time for the backup way.
            // It runs after the directory section is made visible.
            String backupWay = null;
            BackupSettings backupSettings3 = getViewModel().settings;
            if (backupSettings3 != null) {
                Iterable data2 = backupSettings3.getData();
                if (data2 != null) {
                    Iterator it2 = data2.iterator();
                    while (it2.hasNext()) {
                        Data next2 = (Data) it2.next();
                        if (Checks.areEqual(next2.getWay(), str2)) {
                            backupWay = next2.getBackupWay();
                            break;
                        }
                    }
                }
            }
            if (backupWay == null) {
                backupWay = "--";
            }
            // The match ignores case. Any value other than sync or copy, including the "--"
            // fallback, checks the third button and reveals the folder format section.
            if (backupWay.equalsIgnoreCase("sync")) {
                ((RadioButton) mBinding.syncButton).setChecked(true);
            } else if (backupWay.equalsIgnoreCase("copy")) {
                ((RadioButton) mBinding.copyButton).setChecked(true);
            } else {
                ((RadioButton) mBinding.otherWayButton).setChecked(true);
                ((ConstraintLayout) mBinding.folderFormatLayout).setVisibility(View.VISIBLE);
                // The folder format is looked up by the view model's current transfer mode
                String str;
                BackupSettings backupSettings4 = getViewModel().settings;
                if (backupSettings4 == null || (str = backupSettings4.getTransferMode()) == null) {
                    str = "";
                }
                String format = null;
                BackupSettings backupSettings5 = getViewModel().settings;
                if (backupSettings5 != null) {
                    Iterable data3 = backupSettings5.getData();
                    if (data3 != null) {
                        Iterator it3 = data3.iterator();
                        while (it3.hasNext()) {
                            Data next3 = (Data) it3.next();
                            if (Checks.areEqual(next3.getWay(), str)) {
                                format = next3.getFolderFormat();
                                break;
                            }
                        }
                    }
                }
                if (format == null) {
                    format = "--";
                }
                // Spinner positions 0, 1 and 2 index into the adapter built from
                // OneTouchBackupDefine.modeList in onCreate, so reordering that array changes
                // which entry is selected. The first pattern is tested first, and anything
                // matching neither pattern, including "--", selects position 2.
                if (StringSearchUtils.contains(format, "yyyy-MM-DD-hhmm", false)) {
                    ((Spinner) mBinding.folderFormatSpinner).setSelection(0);
                } else if (StringSearchUtils.contains(format, "MM-DD-yyyy-hhmm", false)) {
                    ((Spinner) mBinding.folderFormatSpinner).setSelection(1);
                } else {
                    ((Spinner) mBinding.folderFormatSpinner).setSelection(2);
                }
                // The folder name is the part before "@"
                if (StringSearchUtils.contains(format, "@", false)) {
                    // Only the text before the first "@" is used, e.g. "Daily@MM-DD-yyyy-hhmm"
                    // gives "Daily". A leading "@" gives an empty name. Without any "@" the input
                    // keeps whatever text it already had.
                    String folderName = format.substring(0, StringSearchUtils.indexOf(format, "@", 0, false, 6));
                    ((TextInputEditText) mBinding.folderNameInput).setText(folderName);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The save control is the state text view inside the save bar, not a view of its own.
        if (Checks.areEqual(v, (TextView) ((CameraZoomHolder) mBinding.saveBar).state)) {
            String tvMountPoint = ((TextView) mBinding.localDirectoriesText).getText().toString();
            // An empty text or the "--" placeholder written by bindSettings counts as no directory
            // chosen. Saving is blocked in that case unless the no-directory option is checked, so
            // changing the placeholder text here or in bindSettings alone would let an unset
            // directory through.
            if (tvMountPoint.length() == 0 || tvMountPoint.equals("--")) {
                RadioButton radioButton = (RadioButton) mBinding.noDirectoryButton;
                if (!radioButton.isChecked()) {
                    Toast.makeText(this, getString(2131887939), 0).show();
                    ScrollView scrollView = (ScrollView) mBinding.scrollView;
                    // Posted to the scroll view so it runs on the UI thread after this click has
                    // been handled and the toast is queued.
                    scrollView.post(new TaskRunnable(21, this));
                    return;
                }
            }
            // The keyboard is hidden and the progress is shown before applySettings starts, so the
            // dialog is already up when the request begins.
            AppUtils.hideKeyboard(this);
            showProgress(getString(2131887798));
            getViewModel().applySettings();
            return;
        }
        if (Checks.areEqual(v, (ConstraintLayout) mBinding.localDirectoriesPicker)) {
            Intent intent = new Intent(this, OneTouchBackupPickerActivity.class);
            // Guards against a click arriving while the launcher is still unset. It is assigned
            // only in onCreate.
            ActivityLauncher pickerLauncher = this.pickerLauncher;
            if (pickerLauncher != null) {
                pickerLauncher.launch(intent, null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and then cast to ConstraintLayout at the end, so
        // the layout root must stay a ConstraintLayout.
        View inflate = getLayoutInflater().inflate(2131492975, null, false);
        // i always holds the ID being looked up at that moment, so when a lookup returns null the
        // exception below names exactly that view.
        int i = 2131296467;
        SwitchCompat switchCompat = (SwitchCompat) ViewFinder.findChildViewById(inflate, 2131296467);
        if (switchCompat != null) {
            i = 2131296487;
            RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(inflate, 2131296487);
            if (radioGroup != null) {
                i = 2131296488;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131296488);
                if (textView != null) {
                    i = 2131296648;
                    RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(inflate, 2131296648);
                    if (radioButton != null) {
                        i = 2131296821;
                        RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(inflate, 2131296821);
                        if (radioButton2 != null) {
                            i = 2131297004;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131297004);
                            if (textView2 != null) {
                                i = 2131297005;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131297005);
                                if (constraintLayout != null) {
                                    i = 2131297006;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131297006);
                                    if (textView3 != null) {
                                        i = 2131297049;
                                        // This view is only required to exist and is not kept in
                                        // the binding. The same applies to the other checks whose
                                        // result is not stored.
                                        if ((Guideline) ViewFinder.findChildViewById(inflate, 2131297049) != null) {
                                            i = 2131297253;
                                            View viewC = ViewFinder.findChildViewById(inflate, 2131297253);
                                            if (viewC != null) {
                                                CameraZoomHolder cameraZoomHolder = CameraZoomHolder.bindView(viewC);
                                                i = 2131297459;
                                                RadioButton radioButton3 = (RadioButton) ViewFinder.findChildViewById(inflate, 2131297459);
                                                if (radioButton3 != null) {
                                                    i = 2131297477;
                                                    TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(inflate, 2131297477);
                                                    if (textInputEditText != null) {
                                                        i = 2131297478;
                                                        if ((TextInputLayout) ViewFinder.findChildViewById(inflate, 2131297478) != null) {
                                                            i = 2131297479;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131297479);
                                                            if (constraintLayout2 != null) {
                                                                i = 2131297480;
                                                                if ((ImageView) ViewFinder.findChildViewById(inflate, 2131297480) != null) {
                                                                    i = 2131297772;
                                                                    RadioButton radioButton4 = (RadioButton) ViewFinder.findChildViewById(inflate, 2131297772);
                                                                    if (radioButton4 != null) {
                                                                        i = 2131297803;
                                                                        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(inflate, 2131297803);
                                                                        if (scrollView != null) {
                                                                            i = 2131297997;
                                                                            Spinner spinner = (Spinner) ViewFinder.findChildViewById(inflate, 2131297997);
                                                                            if (spinner != null) {
                                                                                i = 2131298051;
                                                                                RadioButton radioButton5 = (RadioButton) ViewFinder.findChildViewById(inflate, 2131298051);
                                                                                if (radioButton5 != null) {
                                                                                    i = 2131298183;
                                                                                    View viewC2 = ViewFinder.findChildViewById(inflate, 2131298183);
                                                                                    if (viewC2 != null) {
                                                                                        Toolbar toolbar = (Toolbar) viewC2;
                                                                                        ExistView existViewBind = new ExistView(14, toolbar, toolbar);
                                                                                        i = 2131298199;
                                                                                        if ((TextView) ViewFinder.findChildViewById(inflate, 2131298199) != null) {
                                                                                            i = 2131298235;
                                                                                            RadioButton radioButton6 = (RadioButton) ViewFinder.findChildViewById(inflate, 2131298235);
                                                                                            if (radioButton6 != null) {
                                                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                this.mBinding = new OneTouchBackupBinding(root, switchCompat, radioGroup, textView, radioButton, radioButton2, textView2, constraintLayout, textView3, cameraZoomHolder, radioButton3, textInputEditText, constraintLayout2, radioButton4, scrollView, spinner, radioButton5, existViewBind, radioButton6);
                                                                                                setContentView(root);

                                                                                                ResultContract contract = new ResultContract(3);
                                                                                                // registerForActivityResult must be called before
                                                                                                // the activity reaches STARTED, so it has to stay in
                                                                                                // onCreate and cannot move into onClick.
                                                                                                this.pickerLauncher = (ActivityLauncher) registerForActivityResult(new ActivityResultHandler(5, this), contract);
                                                                                                // All three observers are tied to this activity's
                                                                                                // lifecycle and are registered before loadSettings
                                                                                                // is called below.
                                                                                                getViewModel().settingsState.observe(this, new FunctionObserver(9, new SettingsObserverCallback(this, 0)));
                                                                                                getViewModel().modified.observe(this, new FunctionObserver(9, new SettingsObserverCallback(this, 1)));
                                                                                                getViewModel().changed.observe(this, new FunctionObserver(9, new SettingsObserverCallback(this, 2)));
                                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) this.mBinding.root;
                                                                                                InsetsListener insetsListener = InsetsHelper.rootInsetsListener(constraintLayout3, "getRoot(...)", 15);
                                                                                                WeakHashMap viewMap = ViewCompatState.viewMap;
                                                                                                ViewCompatApi.setOnApplyWindowInsetsListener(constraintLayout3, insetsListener);
                                                                                                ((Toolbar) ((ExistView) this.mBinding.toolbarBinding).toolbar).setTitle(2131887914);
                                                                                                ((Toolbar) ((ExistView) this.mBinding.toolbarBinding).toolbar).setNavigationIcon(2131231166);
                                                                                                ((Toolbar) ((ExistView) this.mBinding.toolbarBinding).toolbar).setNavigationOnClickListener(new ClickHandler(21, this));
                                                                                                OneTouchBackupDefine.Companion.getClass();
                                                                                                String[] strArr = OneTouchBackupDefine.modeList;
                                                                                                // Element order in modeList defines the spinner
                                                                                                // positions that bindSettings selects by index.
                                                                                                ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, 2131493271, strArr);
                                                                                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                ((Spinner) mBinding.folderFormatSpinner).setAdapter(arrayAdapter);
                                                                                                ((TextInputEditText) mBinding.folderNameInput).setFilters(new InputFilter[]{new SafeNameInputFilter()});
                                                                                                ((TextView) ((CameraZoomHolder) mBinding.saveBar).state).setOnClickListener(this);
                                                                                                ((ConstraintLayout) mBinding.localDirectoriesPicker).setOnClickListener(this);
                                                                                                // The progress is shown before loading starts, so it
                                                                                                // is visible while the settings are fetched.
                                                                                                showDefaultProgress();
                                                                                                getViewModel().loadSettings();
                                                                                                // A callback added with a lifecycle owner is removed
                                                                                                // automatically when this activity is destroyed.
                                                                                                getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(25, this));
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
        // of the ID left in i.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
