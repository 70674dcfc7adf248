/*
 * Lets the user turn EZ-Connect on or off for the signed-in NAS and pick a cloud ID for it. The
 * base-class hooks split the work: loadData finds the views and inflates the cloud ID dialog, and
 * setupAdapters wires the listeners and the sign-in result launcher, so it needs loadData's views
 * first. setupListeners creates the view model if needed and loads the setting, and setupViews
 * applies the edit. The view model holds currentSetting, which the switch edits, and
 * originalSetting, which it is compared to. Its LiveData channels drive the rest: the loaded
 * setting, errors, the save result, registration status and a warning that forces the switch back
 * on.
 */
package com.velveza.aimaster.adm.settings.ezconnect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.R;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.aimaster.register.RegisterSignInActivity;

import unnamed.AppUtils;
import unnamed.CredentialUtils;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.EzConnectViewModel;
import unnamed.ViewModelProviderHelper;

public class EzConnectActivity extends BaseSettingActivity {
    public static final int $stable = 0;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public SwitchCompat ezConnectSwitch;
    public LinearLayout ezConnectLayout;
    public TextView statusText;
    /**
     * Built once and reused while it exists; cancelCloudIdDialog clears it so the next
     * showPasswordDialog builds a new one.
     */
    public AlertDialog passwordDialog;
    public AlertDialog warningDialog;
    /**
     * Inflated once in loadData and handed to each cloud ID dialog; the password field and warning
     * text live inside it.
     */
    public View dialogView;
    public TextInputLayout passwordInputLayout;
    public TextInputEditText passwordInput;
    public TextView warningText;
    public EzConnectViewModel viewModel;

    @Override
    public final void setupViews() {
        if (!this.ezConnectSwitch.isChecked()) {
            LoginSession.reviveHelper.getLoginManager();
            String ipUrl = LoginSession.getIpUrl();
            // Disabling the connection while logged in through the loopback address needs confirmation
            if (ipUrl.length() != 0 && ipUrl.contains("127.0.0.1")) {
                String title = this.getString(2131888808);
                String message = this.getString(2131886366);
                DialogUtils.showMessageDialogWithButton(this, title, message, this.getString(android.R.string.ok), (dialog, which) -> disableAndLogOut());
                return;
            }
        }
        this.saveSettings();
    }

    @Override
    public final void loadData() {
        ezConnectSwitch = findViewById(2131296967);
        ezConnectLayout = findViewById(2131296963);
        statusText = findViewById(2131296964);
        // Passing the content view as parent with attachToRoot false gives the dialog layout its
        // layout params without adding it to the screen.
        View inflatedView = this.getLayoutInflater().inflate(2131493026, (ViewGroup) this.findViewById(android.R.id.content), false);
        this.dialogView = inflatedView;
        passwordInputLayout = dialogView.findViewById(2131296807);
        passwordInput = dialogView.findViewById(2131296806);
        warningText = dialogView.findViewById(2131296808);
    }

    @Override
    public final int getLayoutId() {
        return 2131492927;
    }

    @Override
    public final String getTitleText() {
        String title = this.getString(2131886373);
        return title;
    }

    @Override
    public final boolean isSettingsVisible() {
        boolean changed = false;
        // Only the enable flag counts: a new cloud ID alone leaves this false, and a missing view
        // model or setting also gives false.
        if (this.viewModel != null && this.viewModel.currentSetting != null && this.viewModel.originalSetting != null) {
            changed = this.viewModel.currentSetting.isEnable() != this.viewModel.originalSetting.isEnable();
        }
        return changed;
    }

    @Override
    public final void setupListeners() {
        // On a second call after sign-in the view model already exists, so observers are not
        // attached twice but the setting is reloaded.
        if (this.viewModel == null) {
            this.setupObservers();
        }

        this.updateSettingsVisibility();
        this.viewModel.loadSettings();
    }

    @Override
    public final void setupAdapters() {
        View contentView = this.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, ViewModelProviderHelper.createInsetsListener(contentView, "view", 0));
        // Back from the sign-in screen: RESULT_OK reloads, anything else closes this screen with RESULT_CANCELED.
        this.activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != RESULT_OK) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                setupListeners();
            }
        });
        this.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Typing clears the error submitCloudId set; an emptied field keeps whatever state
                // it had.
                if (text.length() != 0 && passwordInputLayout != null) {
                    passwordInputLayout.setErrorEnabled(false);
                    passwordInputLayout.setEndIconVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        LoginSession.reviveHelper.getLoginManager();
        String ipUrl = LoginSession.getIpUrl();
        boolean isLoopback = false;

        // Same loopback check as setupViews; the warning is made visible only in that case, and
        // otherwise the layout's own visibility stands.
        if (ipUrl.length() != 0 && ipUrl.contains("127.0.0.1")) {
            isLoopback = true;
        }

        if (isLoopback) {
            this.warningText.setVisibility(View.VISIBLE);
        }

        // Tapping the row toggles the switch, which runs onSwitchChanged like a direct tap.
        this.ezConnectLayout.setOnClickListener(v -> this.ezConnectSwitch.toggle());
        this.ezConnectSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchChanged(checked));
        String warningMessage = this.getString(2131887534) + " : " + this.getString(2131886365);
        this.warningText.setText(warningMessage);
    }

    @Override
    public final void setupObservers() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(EzConnectViewModel.class);
            this.viewModel.settingLiveData.observe(this, setting -> onSettingLoaded((EzConnectSetting) setting));
            this.viewModel.errorLiveData.observe(this, error -> {
                dismissProgress();
                showError(((Failure) error).code, ((Failure) error).message);
            });
            this.viewModel.resultLiveData.observe(this, this::onSaved);
            // Status 0 means no sign-in is needed; 1 and any other non-zero value open the sign-in
            // dialog with different text.
            this.viewModel.statusLiveData.observe(this, status -> { if (!Integer.valueOf(0).equals(status)) showSignInDialog((Integer) status); });
            this.viewModel.warningLiveData.observe(this, warning -> revertSwitchAndShowWarning());
        }
    }

    public final void saveSettings() {
        EzConnectViewModel ezConnectViewModel = this.viewModel;
        if (ezConnectViewModel != null) {
            // The progress closes in onSaved or in the error observer.
            this.showProgress(this.getString(2131887798));
            EzConnectSetting setting = ezConnectViewModel.currentSetting;
            String cloudId = setting.getCloudId();
            String command = "enable";
            // Disabling passes a null cloud ID along with the disable command.
            if (!setting.isEnable()) {
                cloudId = null;
                command = "disable";
            }

            // Success posts an empty DataResult to resultLiveData, which onSaved turns into
            // closing the screen.
            EzConnectViewModel.api().setEzConnect(command, LoginSession.getSid(), cloudId)
                    .enqueue(EzConnectViewModel.callback(ezConnectViewModel.resultLiveData, json -> ezConnectViewModel.resultLiveData.postValue(new DataResult(null))));
        }

    }

    public final void revertSwitchAndShowWarning() {
        if (this.warningDialog != null && this.warningDialog.isShowing()) {
            this.warningDialog.dismiss();
        }

        // With the listener detached, forcing the switch on does not reach onSwitchChanged, so
        // currentSetting keeps its enable value.
        this.ezConnectSwitch.setOnCheckedChangeListener(null);
        this.ezConnectSwitch.setChecked(true);
        this.ezConnectSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchChanged(checked));
        this.dismissProgress();
        String title = this.getString(2131888808);
        String message = this.getString(2131886369);
        DialogUtils.showAlert(this, title, message, (dialog, which) -> { });
    }

    public final void showPasswordDialog() {
        String inputText;

        if (this.passwordDialog != null) {
            if (!this.passwordDialog.isShowing()) {
                this.passwordDialog.show();
            }
            return;
        }

        // The text last submitted for checking is put back when the dialog is built anew.
        if (this.viewModel != null && (inputText = this.viewModel.dialogInputText) != null) {
            this.passwordInput.setText(inputText);
        }

        String title = this.getString(2131888808);
        String positiveText = this.getString(2131886597);
        String negativeText = this.getString(2131887899);
        // The first label is paired with cancelCloudIdDialog and the second with submitCloudId.
        this.passwordDialog = DialogUtils.createViewDialog(this, title, this.dialogView, positiveText, (dialog, which) -> cancelCloudIdDialog(), negativeText, (dialog, which) -> submitCloudId());
    }

    /** The NAS is not signed in to a vendor account: cancel leaves, sign in opens the sign-in screen (its OK reloads). */
    final void showSignInDialog(int status) {
        // Status 1 picks the sign-in text; any other value, such as 2, picks the unregistered
        // text.
        String message = this.getString(status == 1 ? R.string.REG_STATUS_SIGN_IN : R.string.REG_STATUS_UNREGISTERED);
        DialogUtils.showDialog(this, this.getString(2131888808), false, message, this.getString(R.string.cancel), this.getString(R.string.SIGN_IN), (dialog, which) -> this.onBackPressed(), (dialog, which) -> {
            Intent intent = new Intent(this, RegisterSignInActivity.class);
            // The sign-in screen's result comes back to the launcher registered in setupAdapters.
            intent.putExtra("SOURCE_ACTIVITY", "EZ_CONNECT_ACTIVITY");
            this.activityResultLauncher.launch(intent);
        });
    }

    /** The switch: the edited setting follows it, and the apply bar shows while it differs from the NAS. */
    final void onSwitchChanged(boolean checked) {
        if (this.viewModel != null && this.viewModel.currentSetting != null) {
            this.viewModel.currentSetting.setEnable(checked);
        }
        this.updateSettingsVisibility();
    }

    /** The loaded setting: the switch (without firing its listener) and the cloud ID line. */
    final void onSettingLoaded(EzConnectSetting setting) {
        this.dismissProgress();
        // Detaching the listener keeps the loaded value from being written back through
        // onSwitchChanged.
        this.ezConnectSwitch.setOnCheckedChangeListener(null);
        this.ezConnectSwitch.setChecked(setting.isEnable());
        this.ezConnectSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchChanged(checked));
        String cloudId = setting.getCloudId();
        // A null cloud ID shows an empty line.
        this.statusText.setText(cloudId == null ? "" : cloudId);
        this.updateSettingsVisibility();
    }

    /** A save: done closes the screen; an error is shown. */
    final void onSaved(Object result) {
        this.dismissProgress();
        // Progress closes for any result; other result types do nothing more.
        if (result instanceof DataResult) {
            this.finish();
        } else if (result instanceof Failure) {
            this.showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** Turning EZ-Connect off while connected through it: save, forget the saved sign-in and go to the login. */
    final void disableAndLogOut() {
        // The save is only enqueued; the screen finishes below without waiting for it.
        this.saveSettings();
        CredentialUtils.deleteBlockStore(this);
        Intent logoutIntent = new Intent(this, LoginContainerActivity.class);
        // These flags clear the task so the login screen starts alone.
        logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        logoutIntent.putExtra("user_logout", true);
        this.startActivity(logoutIntent);
        this.finish();
    }

    /** Cancel in the cloud ID dialog: without a cloud ID the screen closes, otherwise only the dialog. */
    final void cancelCloudIdDialog() {
        AppUtils.hideSoftKeyboard(this, this.dialogView);
        // Without a known cloud ID there is nothing to fall back to, so the screen closes instead
        // of only the dialog.
        if (this.viewModel == null || this.viewModel.ezConnectId == null || this.viewModel.ezConnectId.length() == 0) {
            this.finish();
        } else {
            this.passwordDialog.dismiss();
            // Clearing the field makes the next showPasswordDialog build a fresh dialog rather
            // than reopen this one.
            this.passwordDialog = null;
        }
    }

    /** OK in the cloud ID dialog: 3 to 32 letters or digits, not the current ID; the NAS checks it before it is used. */
    final void submitCloudId() {
        AppUtils.hideSoftKeyboard(this, this.dialogView);
        // A null Editable is read as an empty string, which fails the length check.
        String cloudId = this.passwordInput.getText() == null ? "" : this.passwordInput.getText().toString();
        // Checks run in order and the first failure wins: for example, "ab" gets the length error
        // with 3 and 32 before the name check runs.
        if (cloudId.length() < 3 || cloudId.length() > 32) {
            this.passwordInputLayout.setErrorEnabled(true);
            this.passwordInputLayout.setError(this.getString(2131887048, String.valueOf(3), String.valueOf(32)));
        } else if (cloudId.equals(this.viewModel.ezConnectId)) {
            this.passwordInputLayout.setErrorEnabled(true);
            this.passwordInputLayout.setError(this.getString(2131886850));
        } else if (!AppUtils.isValidName(cloudId)) {
            this.passwordInputLayout.setErrorEnabled(true);
            this.passwordInputLayout.setError(this.getString(2131887047, " : ", "0-9, a-z, A-Z"));
        } else {
            this.showProgress(this.getString(2131887798));
            EzConnectViewModel model = this.viewModel;
            // Kept so a rebuilt dialog shows this text again.
            model.dialogInputText = cloudId;
            // A failure goes to errorLiveData, whose observer closes the progress and shows the
            // error. On success the view model fields are set in the callback and the views are
            // updated on the UI thread.
            EzConnectViewModel.api().request("check", LoginSession.getSid(), cloudId).enqueue(EzConnectViewModel.callback(model.errorLiveData, json -> {
                model.ezConnectId = cloudId;
                if (model.currentSetting != null) {
                    model.currentSetting.setCloudId(cloudId);
                }
                this.runOnUiThread(() -> {
                    this.dismissProgress();
                    this.statusText.setText(cloudId);
                    this.updateSettingsVisibility();
                });
            }));
        }
    }
}
