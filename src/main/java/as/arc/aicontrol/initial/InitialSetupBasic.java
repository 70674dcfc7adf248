/*
 * Runs the first basic step of device setup: the user picks a disk group and a layout option,
 * enters a hostname, an admin username and a password, and then goes on. onCreate binds the views,
 * reads the "type" extra and configures the screen, and each text, mode or checkbox change calls
 * updateButtons to enable or grey out the next button. Pressing next or Go runs saveHostname, then
 * validateAndSaveUser, then validateCredentials, which changes the password through AuthManager.
 * Afterwards a "Recommend" screen asks for confirmation, requests the disks, stores the RAID level
 * and opens Initializing, while any other type opens InitialSetupTime. Values the user chooses are
 * written to the shared AppState statics.
 */
package as.arc.aicontrol.initial;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;

import java.util.regex.Pattern;

import unnamed.AppState;
import unnamed.AuthManager;
import unnamed.DialogHelper;
import unnamed.DiskScanner;
import unnamed.VersionChecker;

/**
 * A "type" extra of "Recommend" shows the recommend layout and its own next button; any other
 * value shows the custom layout and the standard next button.
 */
public class InitialSetupBasic extends BaseActivity {
    public LinearLayout recommendLayout, customLayout;
    public LinearLayout adminSection, advancedSection, nextButton, nextButtonStandard, modeLayout;
    public TextView titleText, label1, label2, countLabel1, countLabel2;
    public EditText usernameField, passwordField, confirmPasswordField, hostField;
    public CheckBox optionBox1, optionBox2, optionBox3, modeOneBox, modeTwoBox;
    public ToggleButton advancedToggle;
    public AppCompatCheckBox recommendBox;
    public String type;
    /**
     * Index of the checked layout option, 0 to 2, written only by the option click listener and
     * read by applyRaidLevel.
     */
    public int selectedIndex = 0;
    public ProgressDialog progressDialog;
    /**
     * Registered only on the "Recommend" path, so both stay null otherwise, and onDestroy relies
     * on that.
     */
    public BroadcastReceiver startReceiver, refreshReceiver;
    public AuthManager authManager;
    public DiskScanner serverConnection;
    public DialogHelper dialogHelper;

    /**
     * Only editor action id 2 submits the form, through the same handler as the matching button;
     * the return value of false leaves the event unconsumed.
     */
    private boolean handleEditorAction(TextView v, int keyCode, KeyEvent event) {
        if (keyCode == 2) {
            if (type.equalsIgnoreCase("Recommend")) {
                goInitial(null);
            } else {
                goNext(null);
            }
        }
        return false;
    }

    /**
     * The two mode boxes act as a radio pair: clicking one clears the other, points AppState at
     * the matching disk group, re-enables the layout options for that group's disk count and
     * re-checks the next button.
     */
    private void onModeOneClicked(View v) {
        modeOneBox.setChecked(true);
        modeTwoBox.setChecked(false);
        AppState.setDiskGroup(AppState.firstDiskGroup);
        updateOptionStates();
        updateButtons();
    }

    private void onModeTwoClicked(View v) {
        modeOneBox.setChecked(false);
        modeTwoBox.setChecked(true);
        AppState.setDiskGroup(AppState.secondDiskGroup);
        updateOptionStates();
        updateButtons();
    }

    /**
     * Stores the switch state as 1 or 0 so later steps can read the advanced choice from AppState.
     */
    public static void onAdvancedToggled(CompoundButton btn, boolean isChecked) {
        AppState.setAdvancedMode(isChecked ? 1 : 0);
    }

    /**
     * Only the enabled state of the next button depends on this box; nothing else is stored.
     */
    private void onRecommendToggled(CompoundButton btn, boolean isChecked) {
        updateButtons();
    }

    /**
     * Static accessors used by the anonymous listeners and receivers below to reach the activity's
     * fields and methods.
     */
    public static CheckBox getOptionBox1(InitialSetupBasic activity) {
        return activity.optionBox1;
    }

    public static CheckBox getOptionBox2(InitialSetupBasic activity) {
        return activity.optionBox2;
    }

    public static CheckBox getOptionBox3(InitialSetupBasic activity) {
        return activity.optionBox3;
    }

    public static int setSelectedIndex(InitialSetupBasic activity, int index) {
        activity.selectedIndex = index;
        return index;
    }

    public static void updateNextState(InitialSetupBasic activity) {
        activity.updateButtons();
    }

    public static EditText getHostField(InitialSetupBasic activity) {
        return activity.hostField;
    }

    public static ProgressDialog getProgressDialog(InitialSetupBasic activity) {
        return activity.progressDialog;
    }

    public static ProgressDialog setProgressDialog(InitialSetupBasic activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
        return dialog;
    }

    public static DiskScanner getServerConnection(InitialSetupBasic activity) {
        return activity.serverConnection;
    }

    public static void applyRaidLevelNow(InitialSetupBasic activity) {
        activity.applyRaidLevel();
    }

    public static AuthManager getAuthManager(InitialSetupBasic activity) {
        return activity.authManager;
    }

    /**
     * Keeps the three layout options mutually exclusive and records the chosen one: the raid5 box
     * gives index 0, raid6 gives 1 and raid10 gives 2, the values applyRaidLevel switches on.
     */
    public final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.initial_setup_checkbox_raid5) {
                getOptionBox1(InitialSetupBasic.this).setChecked(true);
                getOptionBox2(InitialSetupBasic.this).setChecked(false);
                getOptionBox3(InitialSetupBasic.this).setChecked(false);
                setSelectedIndex(InitialSetupBasic.this, 0);
            } else if (v.getId() == R.id.initial_setup_checkbox_raid6) {
                getOptionBox1(InitialSetupBasic.this).setChecked(false);
                getOptionBox2(InitialSetupBasic.this).setChecked(true);
                getOptionBox3(InitialSetupBasic.this).setChecked(false);
                setSelectedIndex(InitialSetupBasic.this, 1);
            } else if (v.getId() == R.id.initial_setup_checkbox_raid10) {
                getOptionBox1(InitialSetupBasic.this).setChecked(false);
                getOptionBox2(InitialSetupBasic.this).setChecked(false);
                getOptionBox3(InitialSetupBasic.this).setChecked(true);
                setSelectedIndex(InitialSetupBasic.this, 2);
            }
        }
    };

    /**
     * Attached to the username and both password fields so that every edit re-runs updateButtons.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            updateNextState(InitialSetupBasic.this);
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };

    // Rejects inserted characters that are not letters, digits or '-' by restoring the previous text
    public final TextWatcher textWatcher2 = new TextWatcher() {
        // Last accepted host text, used to roll back a rejected edit; it starts empty and is
        // seeded when setupViews writes the initial hostname.
        String previousText = "";
        public void afterTextChanged(Editable s) {
            updateNextState(InitialSetupBasic.this);
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A count of 0 means pure deletion, which is always accepted; only the inserted span
            // s[start, start+count) is checked.
            if (count > 0) {
                String newText = String.valueOf(s.subSequence(start, count + start));
                if (!Pattern.compile("[-a-zA-Z0-9]*", Pattern.CASE_INSENSITIVE).matcher(newText).matches()) {
                    // The listener is removed before setText so restoring the text does not fire
                    // onTextChanged again on this same watcher.
                    getHostField(InitialSetupBasic.this).removeTextChangedListener(this);
                    EditText editText = getHostField(InitialSetupBasic.this);
                    editText.setText(previousText);
                    // Example: with previous text "nas" and "_" typed at start 3, the text goes
                    // back to "nas" and, since 3 is not less than the length 3, the cursor goes to
                    // the end; an insertion in the middle puts it back at start.
                    if (start <= 0 || start >= previousText.length()) {
                        getHostField(InitialSetupBasic.this).setSelection(previousText.length());
                    } else {
                        getHostField(InitialSetupBasic.this).setSelection(start);
                    }
                    getHostField(InitialSetupBasic.this).addTextChangedListener(this);
                    return;
                }
                previousText = String.valueOf(s);
                return;
            }
            previousText = String.valueOf(s);
        }
    };

    /**
     * Enables the next button only when every required input is present: on "Recommend" the
     * confirmation box must be checked first, and the username is required only when the version
     * check against "3.2.4.R000" passes. Visibility 0 is View.VISIBLE, so a shown mode picker with
     * neither box checked also blocks.
     */
    public final void updateButtons() {
        if (type.equalsIgnoreCase("Recommend")) {
            if (recommendBox.isChecked()) {
                // With a passing version check, username is required in addition to host and both
                // password fields; the mode picker must also have a selection when it is visible.
                if (VersionChecker.isVersionAtLeast("3.2.4.R000", AppState.firmwareVersion)) {
                    if (modeLayout.getVisibility() == 0 && !modeOneBox.isChecked() && !modeTwoBox.isChecked()) {
                        nextButton.setEnabled(false);
                        nextButton.setBackgroundResource(R.drawable.nogo_btn_bg);
                        return;
                    } else if (hostField.getText().toString().equals("") ||
                            usernameField.getText().toString().equals("") ||
                            passwordField.getText().toString().equals("") ||
                            confirmPasswordField.getText().toString().equals("")) {
                        nextButton.setEnabled(false);
                        nextButton.setBackgroundResource(R.drawable.nogo_btn_bg);
                        return;
                    } else {
                        nextButton.setEnabled(true);
                        nextButton.setBackgroundResource(R.drawable.go_next_btn_bg);
                        return;
                    }
                } else if (hostField.getText().toString().equals("") ||
                        passwordField.getText().toString().equals("") ||
                        confirmPasswordField.getText().toString().equals("")) {
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.nogo_btn_bg);
                    return;
                } else {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.go_next_btn_bg);
                    return;
                }
            } else {
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.nogo_btn_bg);
                return;
            }
        }
        // Standard path mirrors the recommend rules without the confirmation box, and uses the
        // standard button's own enabled background.
        if (!VersionChecker.isVersionAtLeast("3.2.4.R000", AppState.firmwareVersion)) {
            if (hostField.getText().toString().equals("") ||
                    passwordField.getText().toString().equals("") ||
                    confirmPasswordField.getText().toString().equals("")) {
                nextButtonStandard.setEnabled(false);
                nextButtonStandard.setBackgroundResource(R.drawable.nogo_btn_bg);
            } else {
                nextButtonStandard.setEnabled(true);
                nextButtonStandard.setBackgroundResource(R.drawable.go_standard_btn_bg);
            }
        } else if (modeLayout.getVisibility() == 0 && !modeOneBox.isChecked() && !modeTwoBox.isChecked()) {
            nextButtonStandard.setEnabled(false);
            nextButtonStandard.setBackgroundResource(R.drawable.nogo_btn_bg);
        } else if (hostField.getText().toString().equals("") ||
                usernameField.getText().toString().equals("") ||
                passwordField.getText().toString().equals("") ||
                confirmPasswordField.getText().toString().equals("")) {
            nextButtonStandard.setEnabled(false);
            nextButtonStandard.setBackgroundResource(R.drawable.nogo_btn_bg);
        } else {
            nextButtonStandard.setEnabled(true);
            nextButtonStandard.setBackgroundResource(R.drawable.go_standard_btn_bg);
        }
    }

    /**
     * An empty hostname stops the whole submit chain silently; no dialog is shown and nothing is
     * stored.
     */
    public final void saveHostname() {
        String hostnameFromUI = hostField.getText().toString();
        if (hostnameFromUI.length() == 0) {return;}
        AppState.setHostname(hostnameFromUI);
        validateAndSaveUser();
    }

    /**
     * Must run before setupViews, which reads every one of these fields; the recommend checkbox is
     * found under the appcompat checkbox id rather than an app id.
     */
    public final void bindViews() {
        recommendLayout = findViewById(R.id.recommendLayout);
        customLayout = findViewById(R.id.customLayout);
        passwordField = findViewById(R.id.passwordField);
        confirmPasswordField = findViewById(R.id.confirmPasswordField);
        hostField = findViewById(R.id.hostField);
        titleText = findViewById(R.id.textView_title);
        optionBox1 = findViewById(R.id.initial_setup_checkbox_raid5);
        optionBox2 = findViewById(R.id.initial_setup_checkbox_raid6);
        optionBox3 = findViewById(R.id.initial_setup_checkbox_raid10);
        label1 = findViewById(R.id.custom_label);
        label2 = findViewById(R.id.custom_label02);
        usernameField = findViewById(R.id.usernameField);
        nextButton = findViewById(R.id.row_next_btn);
        nextButtonStandard = findViewById(R.id.row_next_btn_standard);
        adminSection = findViewById(R.id.setup_admin_field);
        advancedSection = findViewById(R.id.advancedSection);
        advancedToggle = findViewById(R.id.advancedToggle);
        modeLayout = findViewById(R.id.discModeLayout);
        countLabel1 = findViewById(R.id.disc_count_label1);
        countLabel2 = findViewById(R.id.disc_count_label2);
        modeOneBox = findViewById(R.id.disc_mode_box1);
        modeTwoBox = findViewById(R.id.disc_mode_box2);
        recommendBox = findViewById(androidx.appcompat.R.id.checkbox);
    }

    /**
     * Only the password field submits on the keyboard action; the other fields keep the default
     * editor behaviour.
     */
    public final void bindEditorListeners() {
        passwordField.setOnEditorActionListener((v, keyCode, event) -> handleEditorAction(v, keyCode, event));
    }

    /**
     * Counts arrive as strings and are parsed here, so a non-numeric value throws. If the second
     * group is null or 0 the first mode is forced and the picker hidden; if the first is null or 0
     * the second is forced; otherwise both counts are shown. Example: counts "4" and "2" give the
     * plural labels filled with 4 and 2, while a count of "1" keeps the singular label.
     */
    public final void updateLabels() {
        String totalDiskCount = AppState.firstDiskCount;
        String oldDiskCount = AppState.secondDiskCount;
        if (oldDiskCount == null || Integer.parseInt(oldDiskCount) == 0) {
            modeOneBox.setChecked(true);
            modeLayout.setVisibility(View.GONE);
        } else if (totalDiskCount == null || Integer.parseInt(totalDiskCount) == 0) {
            modeTwoBox.setChecked(true);
            modeLayout.setVisibility(View.GONE);
        } else {
            String label = getString(R.string.initial_raid_label01);
            if (Integer.parseInt(totalDiskCount) > 1) {
                label = getString(R.string.initial_raid_labels01, totalDiskCount);
            }
            countLabel1.setText(label);

            String label2 = getString(R.string.initial_raid_label02);
            if (Integer.parseInt(oldDiskCount) > 1) {
                label2 = getString(R.string.initial_raid_labels02, oldDiskCount);
            }
            countLabel2.setText(label2);
        }
    }

    // Picks the RAID level from the selected option and the disk count of the chosen group
    public final void applyRaidLevel() {
        // The disk count comes from whichever mode box is checked, so a group switched after an
        // option was picked changes the result.
        String count = modeOneBox.isChecked()
                ? AppState.firstDiskCount
                : AppState.secondDiskCount;

        String level = "raid5";
        // Example traces: index 0 with count "1" gives "single" and with "3" gives "raid0"; index
        // 1 gives "raid1" for "2", "raid5" for "3", "raid10" for "4" and "raid6" for any other
        // count such as "5"; index 2 gives "raid1" for "2" and "raid5" otherwise.
        switch (selectedIndex) {
            case 0:
                level = count.equalsIgnoreCase("1") ? "single" : "raid0";
                break;
            case 1:
                switch (count) {
                    case "2": level = "raid1"; break;
                    case "3": level = "raid5"; break;
                    case "4": level = "raid10"; break;
                    default: level = "raid6"; break;
                }
                break;
            case 2:
                level = count.equalsIgnoreCase("2") ? "raid1" : "raid5";
                break;
            default:
                level = "single";
                break;
        }
        AppState.setRaidLevel(level);
    }

    /**
     * Two receivers drive the recommend flow: the first reacts to a "start_initial" action, the
     * same string validateCredentials passes to showConfirm, and the second finishes the flow once
     * disks are refreshed. Both are registered as not exported, so only broadcasts from this app
     * reach them.
     */
    public final void registerReceivers() {
        IntentFilter startFilter = new IntentFilter("dialog_action");
        startReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (intent.getStringExtra("action").equalsIgnoreCase("start_initial")) {
                    // The dialog is stored on the activity and handed to the DiskScanner so the
                    // refresh receiver can later find and dismiss it.
                    InitialSetupBasic.setProgressDialog(InitialSetupBasic.this,
                            ProgressDialog.show(InitialSetupBasic.this, "", getString(R.string.initial_progress_initial)));
                    getServerConnection(InitialSetupBasic.this).setProgressDialog(getProgressDialog(InitialSetupBasic.this));
                    String url = "http://" + AppState.host + ":" + AppState.port;
                    getServerConnection(InitialSetupBasic.this).requestDisks(url, true);
                }
            }
        };
        ContextCompat.registerReceiver(this, startReceiver, startFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter refreshFilter = new IntentFilter("get_disks");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Order matters: the RAID level is stored and auth state refreshed before
                // Initializing starts, so the next screen sees them.
                if (intent.getStringExtra("action").equalsIgnoreCase("refresh_disks")) {
                    if (getProgressDialog(InitialSetupBasic.this) != null && getProgressDialog(InitialSetupBasic.this).isShowing()) {
                        getProgressDialog(InitialSetupBasic.this).dismiss();
                    }
                    applyRaidLevelNow(InitialSetupBasic.this);
                    getAuthManager(InitialSetupBasic.this).refresh();
                    Intent intent2 = new Intent();
                    intent2.setClass(InitialSetupBasic.this, Initializing.class);
                    startActivity(intent2);
                }
            }
        };
        ContextCompat.registerReceiver(this, refreshReceiver, refreshFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Must be bound before setupViews calls performClick, otherwise the click would check nothing
     * and update no state.
     */
    public final void bindModeListeners() {
        modeOneBox.setOnClickListener(v -> onModeOneClicked(v));
        modeTwoBox.setOnClickListener(v -> onModeTwoClicked(v));
    }

    public final void setupViews() {
        // type must be set before the mode click below and before any text watcher is attached,
        // because both end in updateButtons, which reads type. A missing "type" extra fails here.
        type = getIntent().getExtras().getString("type");
        updateLabels();
        bindModeListeners();
        // Clicking the first mode box when the picker is visible sets the default disk group
        // through the same path as a real tap.
        if (modeLayout.getVisibility() == 0) {
            modeOneBox.performClick();
        }

        Typeface t = Typeface.createFromAsset(getAssets(), "fonts/roboto/Roboto-Light.ttf");
        titleText.setTypeface(t);
        optionBox1.setOnClickListener(listener);
        optionBox2.setOnClickListener(listener);
        optionBox3.setOnClickListener(listener);
        // Checks the first option by default without going through the listener; selectedIndex
        // already starts at 0, so the two agree.
        optionBox1.setChecked(true);

        // Receivers are registered only for the recommend flow, since only that flow ends in the
        // confirmation and disk request.
        if (type.equalsIgnoreCase("Recommend")) {
            setTitle(R.string.initial_title_recommend);
            recommendLayout.setVisibility(View.VISIBLE);
            customLayout.setVisibility(View.GONE);
            registerReceivers();
        } else {
            setTitle(R.string.initial_title_setup04);
            recommendLayout.setVisibility(View.GONE);
            modeLayout.setVisibility(View.GONE);
            customLayout.setVisibility(View.VISIBLE);
        }

        // Runs after the mode default is settled so option enabling reflects the chosen group's
        // disk count.
        updateOptionStates();

        // With a passing version check the username is editable and starts as "admin" with the
        // cursor at its end; otherwise it is fixed to "Admin" and its section hidden, and
        // validateAndSaveUser skips it.
        if (VersionChecker.isVersionAtLeast("3.2.4.R000", AppState.firmwareVersion)) {
            usernameField.setText("admin");
            usernameField.addTextChangedListener(textWatcher);
            usernameField.requestFocus();
            usernameField.setSelection(usernameField.getText().toString().length());
        } else {
            usernameField.setText("Admin");
            adminSection.setVisibility(View.GONE);
        }

        // AppState's advanced mode is reset from device support on every creation, so a choice
        // made earlier is not carried over.
        int advCheck = AppState.isAdvancedSupported() ? 1 : 0;
        AppState.setAdvancedMode(advCheck);
        if (AppState.isAdvancedSupported()) {
            advancedSection.setVisibility(View.VISIBLE);
            // The listener is attached before setChecked, so a state change made by setChecked
            // also writes AppState through it.
            advancedToggle.setOnCheckedChangeListener((btn, checked) -> onAdvancedToggled(btn, checked));
            advancedToggle.setChecked(advCheck == 1);
        }

        passwordField.addTextChangedListener(textWatcher);
        confirmPasswordField.addTextChangedListener(textWatcher);
        // Both buttons start disabled, and the watchers attached here enable them once the
        // required fields are filled.
        nextButton.setEnabled(false);
        nextButtonStandard.setEnabled(false);
        hostField.addTextChangedListener(textWatcher2);
        // The initial hostname is written after textWatcher2 is attached, so it passes through the
        // same character filter and seeds the watcher's previous text.
        hostField.setText(InitialStart.hostname);
        recommendBox.setOnCheckedChangeListener((btn, checked) -> onRecommendToggled(btn, checked));
    }

    /**
     * Both button handlers run the same submit chain; the difference between flows is decided
     * later from type in validateCredentials.
     */
    public void goInitial(View v) {
        saveHostname();
    }

    public void goNext(View v) {
        saveHostname();
    }

    /**
     * Must run before setupViews, because submitting uses dialogHelper and authManager and the
     * recommend receivers use serverConnection; progressDialog is still null when attached here.
     */
    public final void init() {
        authManager = ((Global) getApplicationContext()).getAuthManager();
        serverConnection = new DiskScanner(this);
        serverConnection.attach(this, null, progressDialog);
        dialogHelper = new DialogHelper(this);
    }

    /**
     * Finishes first and then sets the reverse zoom animation for the closing transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.zoom_in_back, R.anim.zoom_out_back);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_disclaim);
        init();
        bindViews();
        setupViews();
        bindEditorListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        new MenuInflater(this).inflate(R.menu.activity_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (startReceiver != null) {
                unregisterReceiver(startReceiver);
                unregisterReceiver(refreshReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Username rules apply only when the version check passes: no leading space, "@" or "-", no
     * double space, no trailing space and none of the listed symbols or brackets or backslash.
     * Example: " bob" and "bob:x" are rejected with the rules dialog, while "bob-1" passes. An
     * invalid name stops the chain before any password check.
     */
    public final void validateAndSaveUser() {
        if (VersionChecker.isVersionAtLeast("3.2.4.R000", AppState.firmwareVersion)) {
            String username = usernameField.getText().toString();
            boolean valid = true;
            if (username.startsWith(" ") || username.startsWith("@") || username.startsWith("-") ||
                    username.contains("  ") || username.endsWith(" ")) {
                valid = false;
            }

            Pattern pattern = Pattern.compile(".*[#$%*+=|:;\"'<>,?/]+.*", Pattern.CASE_INSENSITIVE);
            if (pattern.matcher(username).matches() || username.contains("[") || username.contains("]") ||
                    username.contains("\\")) {
                valid = false;
            }

            if (!valid) {
                String message = getString(R.string.account_username_message_space) + "\n\n" +
                        getString(R.string.account_username_message_symbol, "# $ % * + = [ ] | \\ : ; \" ' < > , ? /") + "\n\n" +
                        getString(R.string.initial_valid_username, " @ -") + "\n\n" +
                        getString(R.string.try_again);
                dialogHelper.showAlert(this, getString(R.string.dialog3), message, null);
                return;
            } else if (username.equalsIgnoreCase("root") || username.equalsIgnoreCase("guest") ||
                    username.equalsIgnoreCase("nobody") || username.equalsIgnoreCase("nvradmin") ||
                    username.equalsIgnoreCase("avahi")) {
                String message = getString(R.string.account_username_message_space) + "\n\n" +
                        getString(R.string.account_username_message);
                dialogHelper.showAlert(this, getString(R.string.dialog3), message, null);
                return;
            }
            AppState.setUsername(username);
        }
        validateCredentials();
    }

    /**
     * Checks run in order: an empty password, then a mismatch with the confirmation, each with its
     * own alert. Only when both pass is the password stored in AppState and changed through
     * AuthManager for the "admin" account, with a flag from the "3.0.0.R6B1" version check.
     */
    public final void validateCredentials() {
        if (passwordField.getText().toString().equals("")) {
            String message = getString(R.string.dialog_hint_item01);
            dialogHelper.showAlert(this, getString(R.string.dialog3), message, null);
        } else if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
            String message = getString(R.string.dialog6mesage03);
            dialogHelper.showAlert(this, getString(R.string.dialog3), message, null);
        } else {
            AppState.setPassword(passwordField.getText().toString());
            boolean isNewFw = VersionChecker.isVersionAtLeast("3.0.0.R6B1", AppState.firmwareVersion);
            boolean result = authManager.changePassword(passwordField.getText().toString(), isNewFw, "admin");
            // A failed change shows an alert and leaves the user here; success branches on type
            // into the recommend confirmation or the time setup screen.
            if (result) {
                if (type.equalsIgnoreCase("Recommend")) {
                    dialogHelper.showConfirm(getString(R.string.dialog_warn_mesage01), "start_initial");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(InitialSetupBasic.this, InitialSetupTime.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                }
            } else {
                String message = getString(R.string.dialog9message);
                dialogHelper.showAlert(this, getString(R.string.dialog3), message, null);
            }
        }
    }

    /**
     * Neither mode box checked gives a count of 0, which disables both options. Example: a count
     * of 2 disables option 2 and enables option 3, greying only the first label; 3 or more enables
     * both. Option 1 is never disabled here, so there is always a choice.
     */
    public final void updateOptionStates() {
        int discCount = 0;
        if (modeOneBox.isChecked()) {
            discCount = Integer.parseInt(AppState.firstDiskCount);
        } else if (modeTwoBox.isChecked()) {
            discCount = Integer.parseInt(AppState.secondDiskCount);
        }

        if (discCount <= 1) {
            optionBox2.setEnabled(false);
            optionBox3.setEnabled(false);
            int placeholderColor = ContextCompat.getColor(this, R.color.colorPlaceHolderText);
            label1.setTextColor(placeholderColor);
            label2.setTextColor(placeholderColor);
        } else if (discCount <= 2) {
            optionBox2.setEnabled(false);
            optionBox3.setEnabled(true);
            int placeholderColor = ContextCompat.getColor(this, R.color.colorPlaceHolderText);
            label1.setTextColor(placeholderColor);
            int webColor = ContextCompat.getColor(this, R.color.colorWebText);
            label2.setTextColor(webColor);
        } else {
            optionBox2.setEnabled(true);
            optionBox3.setEnabled(true);
            int webColor = ContextCompat.getColor(this, R.color.colorWebText);
            label1.setTextColor(webColor);
            label2.setTextColor(webColor);
        }
    }
}
