/*
 * Shows and changes one on/off setting of the NAS through a switch and a status label. On start,
 * the stored value is bound to the switch and loadSetting is called, and the setting-state
 * observer hides the spinner and sets the label. Toggling the switch, or tapping its row, calls
 * updateSetting. The update-state observer then either offers to open the notification screen or
 * puts the switch back on error. Returning from that screen reloads the setting.
 */
package com.velveza.aimaster.more.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.notification.NotificationActivity;

import unnamed.DialogHelper;
import unnamed.LoginSession;
import unnamed.NasSettingsViewModel;
import unnamed.Resource;

public class NasSettingsActivity extends BaseActivity {

    public Toolbar toolbar;
    public ConstraintLayout switchRow;
    public SwitchCompat enableSwitch;
    public TextView statusText;

    public NasSettingsViewModel settingsViewModel;
    /**
     * Registered in initUi during onCreate; the Activity Result API requires registration before
     * the activity starts.
     */
    public ActivityResultLauncher<Intent> notificationLauncher;

    /**
     * Any result from the notification screen, including a cancel, reloads the setting.
     */
    private void onResultReturned(ActivityResult result) {
        refreshSettings();
    }

    /**
     * performClick toggles the switch, so a row tap goes through the same onSwitchChanged path as
     * touching the switch itself.
     */
    private void onSwitchRowClicked(View view) {
        enableSwitch.performClick();
    }

    /**
     * Sends the new checked value to the view model, and the outcome arrives in onToggleResult.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (settingsViewModel == null) initViewModel();
        showLoadingWithMessage(getString(R.string.saving));
        settingsViewModel.updateSetting(isChecked);
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    /**
     * state.data is cast to boolean, so a success state here is expected to carry a Boolean.
     */
    private void onSettingsStateChanged(Resource state) {
        if (state.isSuccess()) {
            hideLoading();
            boolean enable = (boolean) state.data;
            updateStatusText(enable);
        }
        else if (state.isError()) {
            handleError(state.code, state.message);
        }
    }

    private void onNotificationDialogConfirmed(DialogInterface dialog, int which) {
        Intent launch = new Intent(this, NotificationActivity.class);
        launch.putExtra("SOURCE", "MORE");
        notificationLauncher.launch(launch);
        overridePendingTransition(R.anim.activity_slide_in_up, 0);
    }

    /**
     * isChecked is the value the user just set. On success, the confirm dialog appears only if the
     * result data is false while the switch is on. On error, after the revert, bindSwitch sets the
     * switch again from the view model's isEnabled value and re-attaches the listener.
     */
    private void onToggleResult(Resource state) {
        hideLoading();

        boolean isChecked = enableSwitch.isChecked();

        if (state.isSuccess()) {
            boolean shownDialog = state.hasData() && !(Boolean) state.data;
            if (shownDialog && isChecked) {
                DialogHelper.showConfirmDialog(
                        this,
                        getString(R.string.app_information),
                        getString(R.string.open_asusadmin),
                        this::onNotificationDialogConfirmed
                );
            }
        }
        else if (state.isError()) {
            // Revert the switch without triggering the change listener again
            enableSwitch.setOnCheckedChangeListener(null);
            enableSwitch.setChecked(!isChecked);
            bindSwitch();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nas_settings);
        bindViews();
        initUi();
        initViewModel();
        refreshSettings();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar_nas_settings);
        switchRow = findViewById(R.id.switch_row);
        enableSwitch = findViewById(R.id.notification_push_switch);
        statusText = findViewById(R.id.push_notification_status);
    }

    public final void initUi() {
        registerLauncher();
        setupToolbar();
        setupRowClick();
    }

    public final void registerLauncher() {
        notificationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onResultReturned
        );
    }

    public final void setupRowClick() {
        switchRow.setOnClickListener(this::onSwitchRowClicked);
    }

    /**
     * Reads the view model, so settingsViewModel must be set before this is called; onCreate runs
     * initViewModel before refreshSettings.
     */
    public final void bindSwitch() {
        boolean enable = settingsViewModel.isEnabled();
        enableSwitch.setOnCheckedChangeListener(null);
        enableSwitch.setChecked(enable);
        // The listener is detached during setChecked and attached after it, so the stored value is
        // not sent as a user change.
        enableSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    public final void setupToolbar() {
        String title = LoginSession.getInstance().getNasName();
        toolbar.setTitle(title);

        int dark = ContextCompat.getColor(this, R.color.black);
        toolbar.setTitleTextColor(dark);

        int blue = ContextCompat.getColor(this, R.color.colorPrimary);
        toolbar.setBackgroundColor(blue);

        int arrowID = R.drawable.ic_arrow_back;
        toolbar.setNavigationIcon(arrowID);

        Bundle extras = getIntent().getExtras();
        // When the screen is opened with SOURCE "SETTINGS", the close icon replaces the back
        // arrow; "SETTINGS".equals also handles a missing value.
        boolean isSettings = (extras != null) && "SETTINGS".equals(extras.getString("SOURCE", null));
        if (isSettings) {
            int closeID = R.drawable.ic_close;
            toolbar.setNavigationIcon(closeID);
        }

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        boolean valid = actionBar != null;
        if (valid) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    /**
     * Only the first call creates the view model and attaches the two observers, so repeated calls
     * from onSwitchChanged or refreshSettings never add duplicate observers.
     */
    public final void initViewModel() {
        boolean valid = settingsViewModel == null;
        if (!valid) return;

        settingsViewModel = new ViewModelProvider(this).get(NasSettingsViewModel.class);
        settingsViewModel.getSettingState().observe(this, this::onSettingsStateChanged);
        settingsViewModel.getUpdateState().observe(this, this::onToggleResult);
    }

    public final void refreshSettings() {
        bindSwitch();

        boolean valid = settingsViewModel != null;
        if (!valid) initViewModel();

        showLoading();
        settingsViewModel.loadSetting();
    }

    public final void updateStatusText(boolean isEnable) {
        if (isEnable) {
            statusText.setText(R.string.enabled);
        }
        else {
            statusText.setText(R.string.disabled);
        }
    }
}
