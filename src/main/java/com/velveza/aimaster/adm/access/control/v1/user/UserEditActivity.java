package com.velveza.aimaster.adm.access.control.v1.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import unnamed.AdmHelper;
import unnamed.CameraZoomHolder;
import unnamed.CheckedChangeListener;
import unnamed.CommonUtils;
import unnamed.DurationFormatter;
import unnamed.InsetsListener;
import unnamed.ObserverCallback;
import unnamed.PermissionFormatter;
import unnamed.ResponseHandler2;
import unnamed.SaveUserCallback;
import unnamed.SyncCompletion;
import unnamed.UserEditCallbacks;
import unnamed.UserEditClickListener2;
import unnamed.UserEditHolder;
import unnamed.UserEditTextWatcher;
import unnamed.UserEditViewModel;
import unnamed.UserService;
import unnamed.ViewModelProviderHelper;
import unnamed.a73;
import unnamed.je4;
import unnamed.mj0;
import unnamed.ny5;
import unnamed.pb3;
import unnamed.py5;
import unnamed.rx5;
import unnamed.zx5;

/**
 * Edits an existing user named by the "userName" extra. Group, folder and quota summaries are
 * refreshed from the shared holder when results arrive in onActivityResult.
 */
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
    public UserEditViewModel viewModel;
    public final UserEditCallbacks callbacks = new UserEditCallbacks();

    static {
        $stable = 0;
    }

    /**
     * Sends the shared UserData, not the text fields. Validation runs first, so no progress shows
     * for a rejected form.
     */
    public final void saveUser() {
        UserData userData = (UserData) CameraZoomHolder.getInstance().source;
        if (userData == null) {
            return;
        }
        if (!validateInputs()) {
            return;
        }

        showProgress(getString(R.string.saving));
        AdmHelper admHelper = AdmHelper.getInstance();
        SyncCompletion completion = new SyncCompletion(8, this);
        String name = userData.getName();
        String description = userData.getDescription();
        String email = userData.getEmail();
        String oldPassword = userData.getOldPassword();
        String password = userData.getPassword();
        // the placeholder stands for an unchanged password, which is not sent
        String newPassword = password != null && password.equals(")(*&^%$#@!~") ? null : password;
        // The selected groups are sent as one formatted parameter.
        String groups = PermissionFormatter.toGroupParameter(userData.getSelectedGroupList());
        int disable = userData.getDisable();
        AdmHelper helper = LoginSession.admHelper;
        UserService service = (UserService) CommonUtils.createService(helper, UserService.class, null);
        helper.getLoginManager();
        // The name fills two positions, and the fixed values "1", "0" and "" go out unchanged on
        // every save.
        service.setUser("set", LoginSession.getSid(), name, name, oldPassword, newPassword, email, description, "1",
                String.valueOf(disable), "0", "", groups)
                .enqueue(new SaveUserCallback(admHelper, completion, userData, completion, 3));
    }

    /**
     * Visible only while the model reports the user edited; a missing model hides it. It animates
     * only on a real change of visibility, so repeated calls from onResume do not replay the
     * slide.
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
     * Returns true only when every check passes. Fields are trimmed before comparing, so "abc123 "
     * and "abc123" match.
     */
    public final boolean validateInputs() {
        if (passwordField.getText() == null) {
            String text = getString(R.string.please_enter_a_password);
            showToast(text);
            return false;
        }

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
        // An empty password and the placeholder both skip the length, username and strength
        // checks.
        if (password.length() != 0) {
            if (!password.equals(passwordPlaceholder)) {
                // Accepted length is 6 to 32 after trimming: 5 characters fail as too short, 33 as
                // too long.
                if (password.length() < 6) {
                    showToast(getString(R.string.reenter_password_too_short, "6"));
                    return false;
                }
                if (password.length() > 32) {
                    showToast(getString(R.string.reenter_password_too_long, "32"));
                    return false;
                }
                // The strength check takes the trimmed username as its second argument, so a
                // username must be present first.
                if (userNameField.getText() == null || userNameField.getText().toString().trim().isEmpty()) {
                    String text = getString(R.string.please_enter_a_username);
                    showToast(text);
                    return false;
                }
                if (!DurationFormatter.isPasswordValid(password, userNameField.getText().toString().trim())) {
                    showToast(getString(R.string.passwords_are_weak));
                    return false;
                }
            }
        }

        // An empty email passes and a non-empty one must pass isValidQuota. A null text ends
        // validation with false.
        if (emailField.getText() != null) {
            String email = emailField.getText().toString().trim();
            if (email.length() > 0 && !DurationFormatter.isValidQuota(email)) {
                showToast(getString(R.string.enter_valid_email));
                return false;
            }
            return true;
        }

        return false;
    }

    public final void initViewModel() {
        if (viewModel != null) return;

        String userName = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userName = extras.getString("userName");
        }

        // finish() does not stop this method. The model is still fetched and given a null name,
        // and onCreate then skips the load because it checks the name.
        if (userName == null) {
            finish();
        }

        py5 vmStore = getViewModelStore();
        ny5 factory = getDefaultViewModelProviderFactory();
        a73 provider = ViewModelProviderHelper.createProvider(factory, "factory", vmStore, factory,
                getDefaultViewModelCreationExtras());

        mj0 modelClass = je4.a(UserEditViewModel.class);
        String canonicalName = modelClass.b();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // This key matches the one ViewModelProvider uses by default, so the same instance comes
        // back after a configuration change.
        UserEditViewModel model = (UserEditViewModel) provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        viewModel = model;
        model.userName = userName;

        // Created only when absent, so a holder kept by a surviving model is reused.
        if (model.dataLoad == null) {
            model.dataLoad = new pb3();
        }
        model.dataLoad.e(this, new ResponseHandler2(24, this));
    }

    public final void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code refreshes one summary row from the shared UserData: 10818 groups,
        // 10819 folder rights, 10820 quota. A null user leaves the text as it was.
        if (requestCode == 10818) {
            UserData userData = (UserData) CameraZoomHolder.getInstance().source;
            if (userData != null) {
                String value = PermissionFormatter.joinGroupNames(userData.getSelectedGroupList());
                groupsText.setText(value);
            }
            return;
        }
        if (requestCode == 10819) {
            UserData userData = (UserData) CameraZoomHolder.getInstance().source;
            if (userData != null) {
                String value = PermissionFormatter.formatShareFolderRights(userData.getShareFolderAccessRightList(), false);
                shareFoldersText.setText(value);
            }
            return;
        }
        if (requestCode == 10820) {
            UserData userData = (UserData) CameraZoomHolder.getInstance().source;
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
        passwordSection = findViewById(R.id.send_an_email_title_layout);
        linkText = findViewById(R.id.send_an_email_description);

        View content = findViewById(android.R.id.content);
        InsetsListener insetsListener = CommonUtils.createInsetsListener(content, "view", 0);
        WeakHashMap animatorMap = zx5.a;
        rx5.l(content, insetsListener);

        toolbar.setTitle(R.string.user_edit);
        toolbar.setNavigationIcon(R.drawable.ic_back_with_drawable);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new UserEditClickListener2(this, 4));

        emailField.addTextChangedListener(new UserEditTextWatcher(this, 0));
        oldPasswordField.addTextChangedListener(new UserEditTextWatcher(this, 1));
        changeSettingSwitch.setOnCheckedChangeListener(new CheckedChangeListener(20, this));
        groupsRow.setOnClickListener(new UserEditClickListener2(this, 0));
        shareFoldersRow.setOnClickListener(new UserEditClickListener2(this, 1));
        quotaRow.setOnClickListener(new UserEditClickListener2(this, 2));
        linkText.setOnClickListener(new UserEditClickListener2(this, 3));
        initViewModel();
        if (viewModel == null) {
            initViewModel();
        }

        // Progress shows even when there is no name and no request goes out.
        showDefaultProgress();
        UserEditViewModel model = viewModel;
        String userName = model.userName;
        // The load is queued only for a non-empty name.
        if (userName != null && !userName.isEmpty()) {
            AdmHelper helper = LoginSession.admHelper;
            UserService service = (UserService) CommonUtils.createService(helper, UserService.class, null);
            helper.getLoginManager();
            service.getUser("get", LoginSession.getSid(), model.userName)
                    .enqueue(new UserEditHolder(model, model.callbacks, 1));
        }

        // Registered with this activity as lifecycle owner, so it is dropped when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ObserverCallback(this, 10));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Brings the section in line with the model each time the screen returns to the front.
        updateProgressVisibility();
    }
}
