/*
 * Edits one user account. The user name comes from the launching intent, the view model loads the
 * record, and populateForm copies it into the form and into the UserEditCache singleton, which the
 * group, access-right and quota summaries, applyChanges and submitChanges read back. Text watchers
 * and the disable switch push edits into the view model, whose isModified result drives the apply
 * footer and the exit prompt. Applying validates the form and writes the edits into the cached
 * user. It asks for the old password when the logged-in user sets a new password on their own
 * account, then sends the update and finishes on success.
 */
package com.velveza.aimaster.adm.access.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.bean.UserData;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AccessControlApi;
import unnamed.ApiRequest;
import unnamed.ApiResult;
import unnamed.CommonUtils;
import unnamed.DialogHelper;
import unnamed.ErrorHandler;
import unnamed.InputValidator;
import unnamed.PasswordConfirmBinding;
import unnamed.SessionManager;
import unnamed.UserEditCache;
import unnamed.UserEditViewModel;
import unnamed.UserRules;
import unnamed.UserSummaryFormatter;
import unnamed.eb2;

public class UserEditActivity extends BaseActivity {

    /**
     * Each sub-editor gets its own request code so onActivityResult can tell which one returned
     * and rebuild only the matching summary.
     */
    private static final int REQUEST_CODE_GROUP = 10818;
    private static final int REQUEST_CODE_ACCESS_RIGHT = 10819;
    private static final int REQUEST_CODE_QUOTA = 10820;

    /**
     * Created once in initViewModel and null before that, which is why the text watchers and the
     * exit check test it before use.
     */
    public UserEditViewModel viewModel;

    public Toolbar toolbar;
    public SwitchMaterial disableSwitch;
    public LinearLayout disableLayout;
    public TextInputEditText userNameInput;
    public TextInputEditText uidInput;
    public TextInputEditText passwordInput;
    public TextInputLayout passwordLayout;
    public TextInputEditText passwordConfirmInput;
    public TextInputLayout passwordConfirmLayout;
    public TextInputEditText mailInput;
    public TextInputLayout mailLayout;
    public TextInputEditText descriptionInput;
    public TextInputLayout descriptionLayout;
    public TextView groupMessage;
    public TextView accessRightMessage;
    public TextView quotaMessage;
    public ConstraintLayout groupLayout;
    public ConstraintLayout accessRightLayout;
    public ConstraintLayout quotaLayout;
    public ConstraintLayout bottomApplyLayout;
    public TextView bottomApplyButton;

    /**
     * False while the password field still shows the placeholder; set on the first edit so the
     * clearing step in bindPasswordWatchers runs only once.
     */
    public boolean passwordChanged = false;
    /**
     * Same role for the confirmation field, tracked separately because either field can be edited
     * first.
     */
    public boolean passwordConfirmChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_user_edit);

        // Views must be bound before any listener is attached. The mail and description watchers
        // are attached before loading, so the values populateForm sets also reach the view model
        // through them.
        bindViews();
        setupListeners();

        initViewModel();
        loadUser();

        // When d() runs, the screen closes at once if there is no view model or nothing is
        // modified; otherwise the user is asked before the edits are discarded.
        c().h(this, new eb2(true) {
            @Override
            public void d() {
                if (viewModel == null || !viewModel.isModified()) {
                    UserEditActivity.this.finish();
                } else {
                    UserEditActivity.this.showExitConfirm();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The footer is re-evaluated on every return to this screen, including after a sub-editor
        // closes.
        updateFooter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored; the summary is rebuilt from the cached user whatever
        // the sub-screen returned, even after a cancel.
        if (requestCode == REQUEST_CODE_GROUP) {
            refreshGroups();
        } else if (requestCode == REQUEST_CODE_ACCESS_RIGHT) {
            refreshAccessRights();
        } else if (requestCode == REQUEST_CODE_QUOTA) {
            refreshQuota();
        }
    }

    /**
     * Each cast assumes the layout declares that view type; an id missing from the layout leaves
     * its field null.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_single);
        disableSwitch = (SwitchMaterial) findViewById(R.id.disable_switch);
        disableLayout = (LinearLayout) findViewById(R.id.disable_layout);
        userNameInput = (TextInputEditText) findViewById(R.id.edit_user_name);
        uidInput = (TextInputEditText) findViewById(R.id.edit_user_uid);
        passwordInput = (TextInputEditText) findViewById(R.id.edit_user_password);
        passwordLayout = (TextInputLayout) findViewById(R.id.edit_user_password_layout);
        passwordConfirmInput = (TextInputEditText) findViewById(R.id.edit_user_password_confirm);
        passwordConfirmLayout = (TextInputLayout) findViewById(R.id.edit_user_password_confirm_layout);
        mailInput = (TextInputEditText) findViewById(R.id.edit_user_mail);
        mailLayout = (TextInputLayout) findViewById(R.id.edit_user_mail_layout);
        descriptionInput = (TextInputEditText) findViewById(R.id.edit_user_description);
        descriptionLayout = (TextInputLayout) findViewById(R.id.edit_user_description_layout);
        groupLayout = (ConstraintLayout) findViewById(R.id.edit_user_group_layout);
        groupMessage = (TextView) findViewById(R.id.edit_user_group_message);
        accessRightLayout = (ConstraintLayout) findViewById(R.id.edit_user_access_right_layout);
        accessRightMessage = (TextView) findViewById(R.id.edit_user_access_right_message);
        quotaLayout = (ConstraintLayout) findViewById(R.id.edit_user_quota_layout);
        quotaMessage = (TextView) findViewById(R.id.edit_user_quota_message);
        bottomApplyLayout = (ConstraintLayout) findViewById(R.id.layout_bottom_apply);
        bottomApplyButton = (TextView) findViewById(R.id.bottom_apply);
    }

    private void setupListeners() {
        setupToolbar();
        bindTextWatchers();
        disableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onDisableChanged(buttonView, isChecked));
        groupLayout.setOnClickListener(v -> openGroupEditor(v));
        accessRightLayout.setOnClickListener(v -> openAccessRightEditor(v));
        quotaLayout.setOnClickListener(v -> openQuotaEditor(v));
        bottomApplyButton.setOnClickListener(v -> onApplyClicked(v));
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.access_control_title_edit);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        E0(toolbar);
        if (u0() != null) {
            u0().s(true);
        }
        toolbar.setNavigationOnClickListener(v -> goBack(v));
    }

    private void initViewModel() {
        // The guard lets this run more than once without effect; loadUser calls it again whenever
        // the field is still null.
        if (this.viewModel != null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();
        String userName = null;
        if (bundle != null) {
            userName = bundle.getString("userName");
        }

        if (userName == null) {
            finish();
        }

        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so a loaded user survives a rotation.
        UserEditViewModel viewModel = (UserEditViewModel) new ViewModelProvider(this).get(UserEditViewModel.class);
        this.viewModel = viewModel;
        viewModel.setUserName(userName);
        // Each response delivered through getUserResult is handed to onUserLoaded.
        viewModel.getUserResult().h(this, response -> onUserLoaded((ApiResult) response));
    }

    private void openGroupEditor(View v) {
        // No extras are passed to the sub-editor; on return, refreshGroups reads the summary from
        // the UserEditCache user.
        Intent intent = new Intent(this, UserEditGroupActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GROUP);
    }

    private void openAccessRightEditor(View v) {
        Intent intent = new Intent(this, UserEditAccessRightActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ACCESS_RIGHT);
    }

    private void bindTextWatchers() {
        mailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke copies the whole text into the view model and then re-evaluates
                // the footer. The null check covers text changes that arrive before initViewModel
                // has run.
                if (UserEditActivity.this.viewModel != null) {
                    UserEditActivity.this.viewModel.setEmail(s.toString());
                }
                UserEditActivity.this.updateFooter();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the mail watcher: the full description text replaces the view model's
                // value on each change.
                if (UserEditActivity.this.viewModel != null) {
                    UserEditActivity.this.viewModel.setDescription(s.toString());
                }
                UserEditActivity.this.updateFooter();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void goBack(View v) {
        c().l();
    }

    public final void onDisableChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch means "disabled", so checking it stores false as the enabled flag, and
        // unchecking it stores true.
        viewModel.setUserEnabled(!isChecked);
        updateFooter();
    }

    public final void openQuotaEditor(View v) {
        Intent intent = new Intent(this, UserEditQuotaActivity.class);
        startActivityForResult(intent, REQUEST_CODE_QUOTA);
    }

    public final void onApplyClicked(View v) {
        applyChanges();
    }

    public final void onUserLoaded(ApiResult response) {
        // Loading is dismissed for every outcome. A response that is neither a success nor an
        // error changes nothing else on screen.
        dismissLoading();
        if (response.isSuccess()) {
            // A successful response carries the UserData record as its data.
            populateForm((UserData) response.data);
        } else if (response.isError()) {
            ErrorHandler.handleError(this, response.errorCode, response.errorMessage);
        }
    }

    public final void onExitConfirmed(DialogInterface dialog, int which) {
        // Closes without applying; nothing is sent to the server.
        finish();
    }

    public final void onPasswordDialogCancel(PasswordConfirmBinding viewBinding, DialogInterface dialog, int which) {
        CommonUtils.hideKeyboardFrom(this, viewBinding.getRoot());
        // Cancelling only closes the dialog. The new password that applyChanges already wrote into
        // the cached user stays there, and no request is sent.
        dialog.dismiss();
    }

    public final void onPasswordDialogConfirm(PasswordConfirmBinding viewBinding, DialogInterface dialog, int which) {
        CommonUtils.hideKeyboardFrom(this, viewBinding.getRoot());
        dialog.dismiss();

        // The typed text becomes the cached user's old password, then submitChanges validates the
        // form again and sends it. If there is no cached user or no text, nothing is sent.
        UserData userData = UserEditCache.getInstance().getUser();
        if (userData == null) {
            return;
        }

        if (viewBinding.passwordInput.getText() != null) {
            userData.setOldPassword(viewBinding.passwordInput.getText().toString());
            submitChanges();
        }
    }

    public final void onPasswordDialogShown(Dialog dialog, PasswordConfirmBinding viewBinding, DialogInterface dialogInterface) {
        // button1 is the dialog's positive (OK) button. It starts disabled, and
        // ButtonEnablingWatcher enables it once at least six characters are typed.
        Button button = (Button) dialog.findViewById(android.R.id.button1);
        if (button == null) {
            return;
        }

        button.setEnabled(false);
        viewBinding.passwordInput.addTextChangedListener(new ButtonEnablingWatcher(this, button));
    }

    /**
     * Does nothing on change. populateForm attaches it to a password field while setting the
     * placeholder, and bindPasswordWatchers removes it again.
     */
    public final TextWatcher placeholderWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public final void bindPasswordWatchers() {
        // The placeholder is set before the real watchers below exist, so only this no-op watcher
        // saw it; it is dropped here from both fields.
        passwordInput.removeTextChangedListener(placeholderWatcher);
        passwordConfirmInput.removeTextChangedListener(placeholderWatcher);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing happens when the field has no text object.
                if (UserEditActivity.this.passwordInput.getText() == null) {
                    return;
                }

                // The first edit clears the placeholder from both password fields
                if (!UserEditActivity.this.passwordChanged) {
                    // The flag is set before the setText calls because each setText fires this
                    // watcher again synchronously, and the nested call then takes the else branch
                    // instead of repeating this one. Trace: the first keystroke sets the flag, and
                    // clearing this field re-enters the watcher with empty text. That clears the
                    // confirmation field and stores an empty password, so the keystroke itself is
                    // discarded.
                    UserEditActivity.this.passwordChanged = true;
                    // The show/hide toggle appears only once the placeholder is gone and real
                    // input is possible.
                    UserEditActivity.this.passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                    UserEditActivity.this.passwordInput.setText("");
                    UserEditActivity.this.passwordConfirmInput.setText("");
                    // The view model receives an empty password, never the placeholder text.
                    UserEditActivity.this.viewModel.setPassword("");
                } else {
                    if (s.toString().equals("")) {
                        // Emptying the password field also empties the confirmation field, which
                        // fires the confirmation watcher in turn.
                        UserEditActivity.this.passwordConfirmInput.setText("");
                    }
                    // Only this field feeds the view model's password; the confirmation text is
                    // used only by the comparison in isPasswordValid.
                    UserEditActivity.this.viewModel.setPassword(s.toString());
                }

                UserEditActivity.this.updateFooter();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passwordConfirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UserEditActivity.this.passwordConfirmInput.getText() == null) {
                    return;
                }

                // The first edit of the confirmation field clears both fields, so the placeholder
                // never stays in one field while the other holds new text. The flag is set before
                // the setText calls so the nested callbacks skip this branch.
                if (!UserEditActivity.this.passwordConfirmChanged) {
                    UserEditActivity.this.passwordConfirmChanged = true;
                    UserEditActivity.this.passwordConfirmLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                    UserEditActivity.this.passwordInput.setText("");
                    UserEditActivity.this.passwordConfirmInput.setText("");
                }

                UserEditActivity.this.updateFooter();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void populateForm(UserData userData) {
        if (userData == null) {
            return;
        }

        // Cached first so the refresh methods below, applyChanges and submitChanges all work on
        // this same object.
        UserEditCache.getInstance().setUser(userData);

        String name = userData.getName();
        String uid = userData.getUid();
        String email = userData.getEmail();
        String description = userData.getDescription();
        // Only the value 1 counts as disabled; any other value shows the switch off.
        boolean isDisable = userData.getDisable() == 1;
        // For a user that UserRules reports as protected, the whole disable row is removed rather
        // than greyed out.
        boolean isDisableLayoutHidden = UserRules.INSTANCE.isProtectedUser(userData);

        // These setText calls fire the mail and description watchers, so the loaded values are
        // also written into the view model.
        userNameInput.setText(name);
        uidInput.setText(uid);
        mailInput.setText(email);
        descriptionInput.setText(description);
        // setChecked fires onDisableChanged only when the state actually changes, so a user who is
        // not disabled leaves the view model's enabled flag untouched.
        disableSwitch.setChecked(isDisable);
        disableLayout.setVisibility(isDisableLayoutHidden ? View.GONE : View.VISIBLE);

        // A placeholder stands for the existing, unchanged password
        if (passwordInput.getText() != null && passwordInput.getText().toString().length() == 0) {
            // Only an empty field gets the placeholder, so a repeated population does not
            // overwrite a password that was already typed.
            passwordInput.addTextChangedListener(placeholderWatcher);
            passwordInput.setText(")(*&^%$#@!~");
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            passwordChanged = false;
        }

        if (passwordConfirmInput.getText() != null && passwordConfirmInput.getText().toString().length() == 0) {
            passwordConfirmInput.addTextChangedListener(placeholderWatcher);
            passwordConfirmInput.setText(")(*&^%$#@!~");
            passwordConfirmLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            passwordConfirmChanged = false;
        }

        // Called after both placeholders are set, so setting them is not counted as a user edit.
        bindPasswordWatchers();

        // Name and UID are shown read-only; their end icons stay as they are, while the mail and
        // description clear icons are hidden.
        userNameInput.setEnabled(false);
        uidInput.setEnabled(false);
        mailLayout.setEndIconVisible(false);
        descriptionLayout.setEndIconVisible(false);

        refreshGroups();
        refreshAccessRights();
        refreshQuota();

        // Names compare without case, so "Guest" and "GUEST" also match. Such an account cannot
        // change mail, description or password, and its group row is hidden.
        if ("guest".equalsIgnoreCase(name)) {
            mailInput.setEnabled(false);
            descriptionInput.setEnabled(false);
            passwordInput.setEnabled(false);
            passwordConfirmInput.setEnabled(false);
            groupLayout.setEnabled(false);
            groupLayout.setClickable(false);
            groupLayout.setVisibility(View.GONE);
        }

        // An account named admin in any letter case gets no quota row.
        if ("admin".equalsIgnoreCase(name)) {
            quotaLayout.setEnabled(false);
            quotaLayout.setClickable(false);
            quotaLayout.setVisibility(View.GONE);
        }
    }

    private void showExitConfirm() {
        // Confirming only finishes the screen; the pending changes are not applied.
        DialogHelper.showConfirmDialog(
                this,
                getString(R.string.confirm),
                getString(R.string.msg_settings_have_been_modified_check),
                (dialog, which) -> onExitConfirmed(dialog, which)
        );
    }

    public final void showPasswordDialog() {
        // Inflated against the content view so layout params resolve, but not attached to it; the
        // dialog takes the view as its content.
        final PasswordConfirmBinding viewBinding = PasswordConfirmBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content), false);
        final Dialog dialog = DialogHelper.createCustomDialog(
                this,
                getString(R.string.confirm),
                viewBinding.getRoot(),
                getString(R.string.cancel),
                (dialogInterface, which) -> onPasswordDialogCancel(viewBinding, dialogInterface, which),
                getString(R.string.ok),
                (dialogInterface, which) -> onPasswordDialogConfirm(viewBinding, dialogInterface, which)
        );

        // Registered before show() so the OK button is already disabled when the dialog first
        // appears.
        dialog.setOnShowListener(dialogInterface -> onPasswordDialogShown(dialog, viewBinding, dialogInterface));

        if (dialog.getWindow() != null) {
            // Requests the soft keyboard together with the dialog, ready for typing the old
            // password.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            );
        }

        dialog.show();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void refreshAccessRights() {
        // Each refresh reads the shared cached user rather than the view model, and does nothing
        // before populateForm has stored one.
        UserData userData = UserEditCache.getInstance().getUser();
        if (userData == null) {
            return;
        }

        String accessRights = UserSummaryFormatter.formatAccessRights(false, userData.getShareFolderAccessRightList());
        accessRightMessage.setText(accessRights);
    }

    public final void refreshGroups() {
        UserData userData = UserEditCache.getInstance().getUser();
        if (userData == null) {
            return;
        }

        String groups = UserSummaryFormatter.formatGroups(userData.getSelectedGroupList());
        groupMessage.setText(groups);
    }

    public final void refreshQuota() {
        UserData userData = UserEditCache.getInstance().getUser();
        if (userData == null) {
            return;
        }

        String quotas = UserSummaryFormatter.formatQuotas(this, userData.getQuotaSettingList());
        quotaMessage.setText(quotas);
    }

    public final void loadUser() {
        // Covers a call before initViewModel. The loading indicator started here is dismissed in
        // onUserLoaded whatever the outcome.
        if (this.viewModel == null) {
            initViewModel();
        }

        showLoading();
        this.viewModel.loadUser();
    }

    private void applyChanges() {
        UserData userData = UserEditCache.getInstance().getUser();
        if (userData == null) {
            return;
        }

        // Validation runs before anything is written into the cached user, so a rejected form
        // leaves that object as it was.
        if (!isInputValid()) {
            return;
        }

        String currentUserName = SessionManager.Companion.getInstance().getLoginUserName();
        if (passwordInput.getText() == null) {
            return;
        }
        if (descriptionInput.getText() == null) {
            return;
        }
        if (mailInput.getText() == null) {
            return;
        }

        // The keyboard is hidden only after every check has passed.
        CommonUtils.hideKeyboard(this);

        String description = descriptionInput.getText().toString().trim();
        String email = mailInput.getText().toString().trim();

        userData.setDescription(description);
        userData.setEmail(email);

        String password = passwordInput.getText().toString().trim();
        // An empty or placeholder field leaves the cached password as it was.
        if (password.length() > 0 && !password.equals(")(*&^%$#@!~")) {
            userData.setPassword(password);
            // A new password on one's own account needs the old one, so the dialog collects it and
            // its OK handler calls submitChanges. Example: logged in as "Admin" and editing
            // "admin" takes this path; editing any other user submits at once.
            if (currentUserName.equalsIgnoreCase(userData.getName())) {
                showPasswordDialog();
                return;
            }
        }

        // Reached when the password was left unchanged, or was changed for a different user than
        // the one logged in.
        submitChanges();
    }

    private void updateFooter() {
        if (viewModel != null && viewModel.isModified()) {
            // Returning early when the footer is already in the target state keeps its appear or
            // disappear animation from replaying on every keystroke.
            if (bottomApplyLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            bottomApplyLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_appear));
            bottomApplyLayout.setVisibility(View.VISIBLE);
        } else {
            if (bottomApplyLayout.getVisibility() == View.GONE) {
                return;
            }
            bottomApplyLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.footer_disappear));
            bottomApplyLayout.setVisibility(View.GONE);
        }
    }

    public final void submitChanges() {
        UserData userData = UserEditCache.getInstance().getUser();
        if (userData == null) {
            return;
        }

        // Checked again because onPasswordDialogConfirm calls this method directly.
        if (!isInputValid()) {
            return;
        }

        // The loading message stays up until the callback. On success it is dismissed and the
        // screen closes; on error, showApiError receives the code and message.
        showLoadingMessage(getString(R.string.msg_applying));

        AccessControlApi.getInstance().updateUser(userData, new ApiRequest.Callback() {
            @Override
            public void onSuccess(Object result) {
                // The result is only cast to Void; success alone decides the outcome.
                handleSuccess((Void) result);
            }

            @Override
            public void onError(int code, String message) {
                UserEditActivity.this.showApiError(code, message);
            }

            public void handleSuccess(Void result) {
                UserEditActivity.this.dismissLoading();
                UserEditActivity.this.finish();
            }
        });
    }

    public final boolean isInputValid() {
        // The password is checked first. && stops at the first failure, so a password problem
        // shows only its own toast and the email is not checked.
        return isPasswordValid() && isEmailValid();
    }

    public final boolean isEmailValid() {
        if (mailInput.getText() == null) {
            return false;
        }

        String email = mailInput.getText().toString().trim();
        // An empty email is accepted; only a non-empty one has to pass isValidEmail.
        if (email.length() > 0 && !InputValidator.isValidEmail(email)) {
            showToast(getString(R.string.error_email_format_is_invalid));
            return false;
        }

        return true;
    }

    public final boolean isPasswordValid() {
        if (passwordInput.getText() == null) {
            showToast(getString(R.string.access_control_msg_please_input_user_password));
            return false;
        }

        String password = passwordInput.getText().toString().trim();
        if (passwordConfirmInput.getText() == null) {
            showToast(getString(R.string.access_control_msg_please_check_password));
            return false;
        }

        // Both fields are trimmed before comparing, so "abc123 " and "abc123" count as equal.
        if (!password.equals(passwordConfirmInput.getText().toString().trim())) {
            showToast(getString(R.string.access_control_msg_please_check_password));
            return false;
        }

        // An empty or placeholder password leaves the password unchanged
        if (password.length() == 0) {
            return true;
        }

        // When neither field was edited, both still hold the placeholder and match, so no password
        // rule is applied.
        if (password.equals(")(*&^%$#@!~")) {
            return true;
        }

        // The rules depend on CommonUtils.isVersionAtLeast for the session's firmware version.
        // When it returns true, the password needs a length of 6 to 32, a non-empty user name and
        // a pass from isStrongPassword; otherwise only the character set is checked. Example:
        // "abc12" fails the length check there with a toast naming 6.
        if (CommonUtils.isVersionAtLeast("3.0.0.R6B1", SessionManager.Companion.getInstance().getFirmwareVersion())) {
            if (password.length() < 6) {
                showToast(getString(R.string.error_password_length_incorrect, "6"));
                return false;
            }
            if (password.length() > 32) {
                showToast(getString(R.string.error_maximum_length, "32"));
                return false;
            }
            // isStrongPassword is given the trimmed user name, so an empty name is rejected before
            // that call.
            if (userNameInput.getText() == null || userNameInput.getText().toString().trim().length() == 0) {
                showToast(getString(R.string.access_control_msg_please_input_user_name));
                return false;
            }
            if (!InputValidator.isStrongPassword(password, userNameInput.getText().toString().trim())) {
                showToast(getString(R.string.error_password_is_too_easy));
                return false;
            }
        } else if (!InputValidator.hasValidCharacters(password)) {
            // The toast fills the format string with a separator and the list of accepted
            // characters.
            showToast(String.format(
                    getString(R.string.error_valid_char_explain),
                    ":",
                    "'0-9', 'a-z', 'A-Z', ~', '!', '@', '#', '$', '%', '^', '&', '*', '`', '(', ')', '-', '_', '+', '=', '[', ']', '{', '}', ':', ';', '\"', ''', '<', '>', ',', '?', '/', '|', '\\', '.', ' '"
            ));
            return false;
        }

        return true;
    }
}
