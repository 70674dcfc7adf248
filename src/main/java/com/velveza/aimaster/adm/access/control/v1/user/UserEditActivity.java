/*
 * Shows one existing user for editing and saves it back through UserService. onCreate takes the
 * user name from the launching intent, loads the user and then its quotas, and posts the edited
 * copy to the view model's dataLoad; the observer of dataLoad fills the form through showUser.
 * showUser puts that copy in AccessControlState.userData, the record that the groups, share-folder
 * and quota screens also edit, and returning from them (request codes 10818 to 10820) refreshes
 * each row's summary. Field watchers write edits into the shared record and toggle the apply
 * footer. apply validates the form, copies it into the record and calls saveUser, which chains the
 * set-user, share-rights and quota requests and then closes the screen.
 */
package com.velveza.aimaster.adm.access.control.v1.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AccessControlState;
import unnamed.AppCentralCallback;
import unnamed.DialogUtils;
import unnamed.DurationFormatter;
import unnamed.AnyThreadLiveData;
import unnamed.InitialSetupFormatKt;
import unnamed.PermissionFormatter;
import unnamed.ResultFactory;
import unnamed.ServiceFactory;
import unnamed.SettingsUtils;
import unnamed.UserEditViewModel;
import unnamed.UserService;
import unnamed.ViewModelProviderHelper;

public class UserEditActivity extends BaseActivity {
    public static final int $stable;

    public Toolbar toolbar;
    public LinearLayout optionsLayout;
    public TextInputEditText oldPasswordField;
    public TextInputLayout oldPasswordLayout;
    public TextInputEditText userNameField;
    public TextInputEditText descriptionField;
    public TextInputEditText emailField;
    public TextInputEditText passwordField;
    public TextInputEditText confirmPasswordField;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout confirmPasswordLayout;
    public SwitchMaterial changeSettingSwitch;
    public ConstraintLayout passwordSection;
    public LinearLayout groupsRow;
    public TextView groupsText;
    public LinearLayout shareFoldersRow;
    public TextView shareFoldersText;
    public LinearLayout quotaRow;
    public TextView quotaText;
    public TextView linkText;

    public boolean settingChanged = false;
    public boolean dataLoaded = false;
    /**
     * Kept in the ViewModelStore across recreation; its dataLoad is observed here and is also
     * handed to every load and save callback.
     */
    public UserEditViewModel viewModel;

    static {
        $stable = 0;
    }

    /**
     * Saves the shared record rather than the form, and only when a record exists and
     * validateInputs passes. It sends three chained requests: set user; then the share rights when
     * there are any; then the quotas, whose callback dismisses the progress and closes the screen.
     * Each step is started from the previous step's callback, so the order is fixed.
     */
    public final void saveUser() {
        UserData userData = AccessControlState.userData;
        if (userData == null) {
            return;
        }
        if (!validateInputs()) {
            return;
        }

        showProgress(getString(R.string.saving));
        String name = userData.getName();
        String description = userData.getDescription();
        String email = userData.getEmail();
        String oldPassword = userData.getOldPassword();
        String password = userData.getPassword();
        // the placeholder stands for an unchanged password, which is not sent
        String newPassword = password != null && password.equals(")(*&^%$#@!~") ? null : password;
        String groups = PermissionFormatter.joinGroupIds(userData.getSelectedGroupList());
        int disable = userData.getDisable();
        UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
        service.setUser("set", LoginSession.getSid(), name, name, oldPassword, newPassword, email, description, "1",
                String.valueOf(disable), "0", "", groups)
                .enqueue(new AppCentralCallback(viewModel.dataLoad, json -> {
                    // Saved; then the share-folder rights ("name:right,..."); the screen closes and the users list reloads on resume.
                    String folders = PermissionFormatter.formatShareRights(userData.getShareFolderAccessRightList(), false);
                    // With no folder rights to send, the privilege call is skipped and the quotas
                    // are saved directly, so the chain still ends in saveQuotas.
                    if (folders.length() == 0) {
                        saveQuotas(service, name, userData);
                        return;
                    }
                    service.setUserShareRights("set_privilege", LoginSession.getSid(), name, folders.toString())
                            .enqueue(new AppCentralCallback(viewModel.dataLoad, saved -> saveQuotas(service, name, userData)));
                }));
    }

    /**
     * Last step of the save: the quotas ("volume:limit in MB,..." for the limited volumes), then the screen closes.
     */
    public final void saveQuotas(UserService service, String name, UserData userData) {
        // The quota string is sent even when it is empty, so a user with no quota entries still
        // gets a set_quota call before the screen closes.
        String quotas = PermissionFormatter.formatQuotaSettings(userData.getQuotaSettingList());
        service.setQuota("set_quota", LoginSession.getSid(), name, quotas.toString())
                .enqueue(new AppCentralCallback(viewModel.dataLoad, saved -> {
                    dismissProgress();
                    finish();
                }));
    }

    /**
     * Shows the footer (passwordSection) with a slide-up when the model reports the user as
     * edited, and hides it with a slide-down otherwise. The visibility checks keep the animation
     * from replaying on every keystroke that leaves the state unchanged.
     */
    public final void updateProgressVisibility() {
        if (viewModel != null && viewModel.isUserEdited()) {
            if (passwordSection.getVisibility() != View.VISIBLE) {
                passwordSection.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_up));
                passwordSection.setVisibility(View.VISIBLE);
            }
        } else if (passwordSection.getVisibility() != View.GONE) {
            passwordSection.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_down));
            passwordSection.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the form in a fixed order and toasts the first failure: password and confirmation
     * present and equal; then, for a non-empty password other than the placeholder, a length of 6
     * to 32, a user name, and the strength check; last, the email. E.g. "abc" typed in both fields
     * fails as too short, while the placeholder left in both fields skips the length and strength
     * checks entirely.
     */
    public final boolean validateInputs() {
        if (passwordField.getText() == null) {
            String text = getString(R.string.please_enter_a_password);
            showToast(text);
            return false;
        }

        // Both fields are compared after trimming, so leading or trailing spaces neither count
        // toward the length nor break the match.
        String password = passwordField.getText().toString().trim();
        if (confirmPasswordField.getText() == null) {
            showToast(getString(R.string.reenter_password));
            return false;
        }

        String confirmPassword = confirmPasswordField.getText().toString().trim();
        if (!password.equals(confirmPassword)) {
            String text = getString(R.string.reenter_password);
            showToast(text);
            return false;
        }

        String passwordPlaceholder = ")(*&^%$#@!~";
        // An empty password skips the length, user-name and strength checks, so empty matching
        // fields go straight on to the email check.
        if (password.length() != 0) {
            if (!password.equals(passwordPlaceholder)) {
                // Worked bounds: 5 characters toast the too-short message with "6" and 33
                // characters the too-long message with "32"; 6 and 32 characters both pass.
                if (password.length() < 6) {
                    showToast(getString(R.string.reenter_password_too_short, "6"));
                    return false;
                }
                if (password.length() > 32) {
                    showToast(getString(R.string.reenter_password_too_long, "32"));
                    return false;
                }
                if (userNameField.getText() == null || userNameField.getText().toString().trim().isEmpty()) {
                    String text = getString(R.string.please_enter_a_username);
                    showToast(text);
                    return false;
                }
                // The strength check (SettingsUtils): not the user name and not a straight run such as "123456".
                if (password.equals(userNameField.getText().toString().trim()) || SettingsUtils.isNotStraightSequence(password)) {
                    showToast(getString(R.string.passwords_are_weak));
                    return false;
                }
            }
        }

        // An empty email passes and a non-empty one must pass isEmail. A null text ends
        // validation with false.
        if (emailField.getText() != null) {
            String email = emailField.getText().toString().trim();
            if (email.length() > 0 && !DurationFormatter.isEmail(email)) {
                showToast(getString(R.string.enter_valid_email));
                return false;
            }
            return true;
        }

        return false;
    }

    public final void initViewModel() {
        if (viewModel != null) return;

        // The user to edit comes from the launching intent's "userName" extra; it is stored on the
        // model, where onCreate reads it to start the load.
        String userName = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userName = extras.getString("userName");
        }

        if (userName == null) {
            finish();
        }

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        String canonicalName = UserEditViewModel.class.getName();

        // The default-key prefix plus the class name makes this the single UserEditViewModel in
        // this activity's store, kept across configuration changes.
        UserEditViewModel model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, UserEditViewModel.class);
        viewModel = model;
        model.userName = userName;

        // Created lazily, so a model that survived recreation keeps its holder and the new
        // activity just observes it again.
        if (model.dataLoad == null) {
            model.dataLoad = new AnyThreadLiveData();
        }
        // Every result first dismisses the progress dialog. Only a success that carries a UserData
        // fills the form; any other success payload leaves the form as it is.
        model.dataLoad.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            dismissProgress();
            if (result.isSuccess() && result.data instanceof UserData) {
                showUser((UserData) result.data);
            } else if (result.isError()) {
                showError(result.code, result.message);
            }
        });
    }

    /**
     * The loaded user fills the form: it goes to the shared holder (AccessControlState.userData), which the groups,
     * share-folder and quota screens edit. The name and uid are read-only; the password fields hold the placeholder.
     */
    public final void showUser(UserData userData) {
        AccessControlState.userData = userData;
        String name = userData.getName();
        // The options layout is hidden for the signed-in account itself.
        boolean isAdmin = LoginSession.getAccount().equalsIgnoreCase(name);
        // Field names do not match their contents: descriptionField receives the uid and
        // oldPasswordField the description, which is why the oldPasswordField watcher in onCreate
        // writes setDescription.
        userNameField.setText(name);
        descriptionField.setText(userData.getUid());
        emailField.setText(userData.getEmail());
        oldPasswordField.setText(userData.getDescription());
        // A disable value of 1 turns the switch on and any other value leaves it off; a change of
        // state fires the onCreate listener, which writes the same value back to the record.
        changeSettingSwitch.setChecked(userData.getDisable() == 1);
        optionsLayout.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
        // The placeholder goes only into an empty field, so a password already typed survives a
        // reload. This runs before the watchers below are added, so setting the placeholder does
        // not pass through them; the field's end icon is also removed.
        if (passwordField.getText() != null && passwordField.getText().toString().length() == 0) {
            passwordField.setText(")(*&^%$#@!~");
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            settingChanged = false;
        }
        if (confirmPasswordField.getText() != null && confirmPasswordField.getText().toString().length() == 0) {
            confirmPasswordField.setText(")(*&^%$#@!~");
            confirmPasswordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            dataLoaded = false;
        }
        // Later edits of the two password fields go to the edited user.
        passwordField.addTextChangedListener(watcher(text -> userData.setPassword(text)));
        // The confirmation watcher edits nothing; it only refreshes the footer.
        confirmPasswordField.addTextChangedListener(watcher(text -> { }));
        userNameField.setEnabled(false);
        descriptionField.setEnabled(false);
        emailLayout.setEndIconVisible(false);
        oldPasswordLayout.setEndIconVisible(false);
        // The three request codes are replayed here so that the groups, share-folder and quota
        // summaries are filled from the newly loaded record, the same way as after returning from
        // those screens.
        onActivityResult(10818, RESULT_OK, null);
        onActivityResult(10819, RESULT_OK, null);
        onActivityResult(10820, RESULT_OK, null);
        // "guest" keeps its email, description and password and has no groups row; "admin" has no quota row.
        if ("guest".equalsIgnoreCase(name)) {
            emailField.setEnabled(false);
            oldPasswordField.setEnabled(false);
            passwordField.setEnabled(false);
            confirmPasswordField.setEnabled(false);
            groupsRow.setEnabled(false);
            groupsRow.setClickable(false);
            groupsRow.setVisibility(View.GONE);
        }
        if ("admin".equalsIgnoreCase(name)) {
            quotaRow.setEnabled(false);
            quotaRow.setClickable(false);
            quotaRow.setVisibility(View.GONE);
        }
    }

    /** A field watcher: the trimmed text goes to the edited user, then the apply footer follows the model. */
    public final TextWatcher watcher(java.util.function.Consumer<String> edit) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence c, int a, int b, int n) { }
            public void onTextChanged(CharSequence c, int a, int b, int n) {
                // Without a shared record the edit is skipped, but the footer still refreshes.
                if (AccessControlState.userData != null) edit.accept(c.toString().trim());
                updateProgressVisibility();
            }
            public void afterTextChanged(Editable e) { }
        };
    }

    /** The user.cgi get answer as a UserData: fields, its groups (gid, name) and share-folder rights (name, access). */
    public static UserData readUser(JSONObject json) {
        UserData user = new UserData();
        user.setName(json.optString("name"));
        user.setUid(json.optString("uid"));
        user.setEmail(json.optString("email"));
        user.setDescription(json.optString("description"));
        user.setDisable(json.optInt("disable"));
        // Starts as the placeholder, which saveUser turns into no new password unless the field is
        // changed.
        user.setPassword(")(*&^%$#@!~");
        ArrayList<GroupData> groups = new ArrayList<>();
        JSONArray array = json.optJSONArray("groups");
        // A missing array stops the loop at once and leaves an empty list rather than null; the
        // same holds for "shares" below.
        for (int i = 0; array != null && i < array.length(); i++) {
            GroupData group = new GroupData();
            group.setGid(array.optJSONObject(i).optString("gid"));
            group.setName(array.optJSONObject(i).optString("name"));
            groups.add(group);
        }
        user.setSelectedGroupList(groups);
        ArrayList<ShareFolderData> rights = new ArrayList<>();
        JSONArray shares = json.optJSONArray("shares");
        for (int i = 0; shares != null && i < shares.length(); i++) {
            ShareFolderData share = new ShareFolderData();
            share.setName(shares.optJSONObject(i).optString("name"));
            share.setRightType(shares.optJSONObject(i).optInt("access"));
            rights.add(share);
        }
        user.setShareFolderAccessRightList(rights);
        // Quotas start empty; onCreate fills them afterwards from the separate list_quota answer.
        user.setQuotaSettingList(new ArrayList<>());
        return user;
    }

    /** The list_quota answer: per volume its limit (MB) in the largest unit that divides it (2097152 -> 2 TB, 3072 -> 3 GB, 1536 MB). */
    public static ArrayList<QuotaSetting> readQuotas(JSONObject json) {
        ArrayList<QuotaSetting> quotas = new ArrayList<>();
        JSONArray datas = json.optJSONArray("datas");
        for (int i = 0; datas != null && i < datas.length(); i++) {
            JSONObject item = datas.optJSONObject(i);
            // A missing quota reads as 0, which falls through to MB with a limit of "0".
            long quota = item.optLong("quota", 0L);
            // Units are tried from the largest down, so 1048576, which is divisible by both,
            // becomes 1 TB rather than 1024 GB.
            String unit = quota >= 1048576L && quota % 1048576L == 0L ? "TB" : quota >= 1024L && quota % 1024L == 0L ? "GB" : "MB";
            QuotaSetting setting = new QuotaSetting();
            setting.setId(item.optString("volume"));
            setting.setLimitSize(String.valueOf(unit.equals("TB") ? quota / 1048576L : unit.equals("GB") ? quota / 1024L : quota));
            setting.setUnit(unit);
            setting.setUsed(item.optString("used"));
            quotas.add(setting);
        }
        return quotas;
    }

    public final void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10818) {
            UserData userData = AccessControlState.userData;
            if (userData != null) {
                String value = PermissionFormatter.joinGroupNames(userData.getSelectedGroupList());
                groupsText.setText(value);
            }
            return;
        }
        if (requestCode == 10819) {
            UserData userData = AccessControlState.userData;
            if (userData != null) {
                String value = PermissionFormatter.formatShareFolderRights(userData.getShareFolderAccessRightList(), false);
                shareFoldersText.setText(value);
            }
            return;
        }
        if (requestCode == 10820) {
            UserData userData = AccessControlState.userData;
            if (userData != null) {
                String value = PermissionFormatter.formatQuotaSummary(this, userData.getQuotaSettingList());
                quotaText.setText(value);
            }
            return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        toolbar = findViewById(R.id.toolbar);
        changeSettingSwitch = findViewById(R.id.switch_group);
        optionsLayout = findViewById(R.id.switch_layout);
        userNameField = findViewById(R.id.username_edit_text);
        descriptionField = findViewById(R.id.description_edit_text);
        passwordField = findViewById(R.id.password_edit_text);
        passwordLayout = findViewById(R.id.password_edit_layout);
        confirmPasswordField = findViewById(R.id.reenter_password_edit_text);
        confirmPasswordLayout = findViewById(R.id.reenter_password_layout);
        emailField = findViewById(R.id.email_edit_text);
        emailLayout = findViewById(R.id.email_layout);
        oldPasswordField = findViewById(R.id.old_password_edit_text);
        oldPasswordLayout = findViewById(R.id.old_password_layout);
        groupsRow = findViewById(R.id.group_setting_layout);
        groupsText = findViewById(R.id.group_setting_content);
        shareFoldersRow = findViewById(R.id.access_right_setting_layout);
        shareFoldersText = findViewById(R.id.access_right_setting_content);
        quotaRow = findViewById(R.id.quota_setting_layout);
        quotaText = findViewById(R.id.quota_setting_content);
        // passwordSection is the footer layout that updateProgressVisibility slides in and out,
        // and linkText inside it is the apply link.
        passwordSection = findViewById(R.id.send_an_email_title_layout);
        linkText = findViewById(R.id.send_an_email_description);

        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, ViewModelProviderHelper.createInsetsListener(content, "view", 0));

        toolbar.setTitle(R.string.user_edit);
        toolbar.setNavigationIcon(R.drawable.ic_back_with_drawable);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // The email and the description (oldPasswordField) go to the edited user; the switch disables the account.
        emailField.addTextChangedListener(watcher(text -> AccessControlState.userData.setEmail(text)));
        // As with the email, the watcher runs this edit only when the shared record exists, so
        // typing before the load finishes changes nothing but the footer.
        oldPasswordField.addTextChangedListener(watcher(text -> AccessControlState.userData.setDescription(text)));
        // Checked writes disable 1 and unchecked writes 0; the footer then follows the model.
        changeSettingSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (AccessControlState.userData != null) AccessControlState.userData.setDisable(isChecked ? 1 : 0);
            updateProgressVisibility();
        });
        // The groups row opens UserEditGroupActivity (10818), the share-folder row UserEditAccessRightActivity (10819), the
        // quota row UserEditQuotaActivity (10820).
        groupsRow.setOnClickListener(v -> startActivityForResult(new Intent(this, UserEditGroupActivity.class), 10818));
        shareFoldersRow.setOnClickListener(v -> startActivityForResult(new Intent(this, UserEditAccessRightActivity.class), 10819));
        quotaRow.setOnClickListener(v -> startActivityForResult(new Intent(this, UserEditQuotaActivity.class), 10820));
        // Tapping the footer's link applies the form.
        linkText.setOnClickListener(v -> apply());
        initViewModel();
        if (viewModel == null) {
            initViewModel();
        }

        // This progress is dismissed by the dataLoad observer when the first result arrives.
        showDefaultProgress();
        UserEditViewModel model = viewModel;
        String userName = model.userName;
        if (userName != null && !userName.isEmpty()) {
            UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
            // The model keeps the loaded user as originalUser and an edited copy (read again from the same answer).
            service.getUser("get", LoginSession.getSid(), model.userName)
                    .enqueue(new AppCentralCallback(model.dataLoad, json -> {
                        // The answer is parsed twice, giving two separate objects, so edits to the
                        // edited copy leave the original as it was loaded.
                        model.originalUser = readUser(json);
                        model.editedUser = readUser(json);
                        // Then its quotas (TaskDispatchCallback 26/27), one list per copy; unit "1" on firmware newer than 3.0.0.B6D1.
                        String flag = InitialSetupFormatKt.isVersionNewerWithSuffix("3.0.0.B6D1", LoginSession.getVersion()) ? "1" : null;
                        service.listQuota("list_quota", LoginSession.getSid(), model.userName, "0", flag, "1", "0", "-1")
                                .enqueue(new AppCentralCallback(model.dataLoad, quotas -> {
                                    model.originalUser.setQuotaSettingList(readQuotas(quotas));
                                    model.editedUser.setQuotaSettingList(readQuotas(quotas));
                                    // The edited copy is posted only after both answers are in, so
                                    // showUser receives it with its quotas filled.
                                    model.dataLoad.update(ResultFactory.success(model.editedUser));
                                }));
                    }));
        }

        // Registered with this activity as lifecycle owner, so it is dropped when the activity is
        // destroyed. Unsaved changes ask before leaving.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With no edits, back closes the screen at once; with edits, the confirmation's OK
                // closes it without saving.
                if (viewModel != null && viewModel.isUserEdited()) {
                    DialogUtils.showConfirmDialogWithCancel(UserEditActivity.this, getString(R.string.confirm), getString(2131887805), getString(android.R.string.ok), (dialog, which) -> finish());
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The apply footer: the form's description, email and a new password go to the shared user, then it is saved.
     * (For the signed-in account's own new password the code first asks for the current one in a dialog that is in
     * no file; here it is saved as typed.)
     */
    public final void apply() {
        UserData user = AccessControlState.userData;
        if (user == null || !validateInputs()) return;
        // All three fields must have text objects; if any is null, nothing is applied or saved.
        if (passwordField.getText() != null && oldPasswordField.getText() != null && emailField.getText() != null) {
            user.setDescription(oldPasswordField.getText().toString().trim());
            user.setEmail(emailField.getText().toString().trim());
            String password = passwordField.getText().toString().trim();
            // Only a real new password is written: an empty field or the placeholder leaves the
            // record's password unchanged.
            if (password.length() > 0 && !password.equals(")(*&^%$#@!~")) {
                user.setPassword(password);
                // Changing the signed-in account's own password asks for its current password first.
                if (LoginSession.getAccount().equalsIgnoreCase(user.getName())) {
                    DialogUtils.askCurrentPassword(this, current -> {
                        user.setOldPassword(current);
                        saveUser();
                    });
                    // Returns so that saveUser runs once, from the dialog's callback, after the
                    // old password has been set.
                    return;
                }
            }
            saveUser();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-evaluated on resume, so the footer reflects the shared record when a child screen
        // returns.
        updateProgressVisibility();
    }
}
