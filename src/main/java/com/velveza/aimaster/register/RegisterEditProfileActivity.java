/*
 * Edits the signed-in account's first and last names and, optionally, its password. onCreate wires
 * the views and an observer on the profile view model, shows progress and loads the profile.
 * onProfile then fills the email label and the name inputs and keeps the loaded account in
 * setting, which save needs for the email it sends. Three watchers re-run a password check after
 * every edit. save re-runs all three checks before it builds an update-profile form, adding the
 * old and new passwords only when a new one is typed, and success ends the screen with OK.
 */
package com.velveza.aimaster.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velveza.aimaster.register.bean.RegisterSetting;

import java.util.HashMap;
import java.util.Map;

import unnamed.ProfileViewModel;
import unnamed.ResultFactory;

public class RegisterEditProfileActivity extends BaseActivity {

    public Toolbar toolbar;

    public TextView userNameText;

    public TextInputLayout oldPasswordLayout;
    public TextInputLayout newPasswordLayout;
    public TextInputLayout confirmPasswordLayout;

    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText newPasswordInput;
    public TextInputEditText confirmPasswordInput;
    public TextInputEditText oldPasswordInput;

    public Button saveButton;

    /**
     * Filled once by initViewModel. Because ViewModelProvider is keyed on this activity, the same
     * retained model comes back after a configuration change.
     */
    public ProfileViewModel viewModel;

    public ActivityResultLauncher<Intent> resultLauncher;

    /** The loaded account (get-reg-info), whose email the save sends. */
    public RegisterSetting setting;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_edit_profile);

        toolbar = findViewById(R.id.toolbar);
        userNameText = findViewById(R.id.text_username);

        oldPasswordLayout = findViewById(R.id.layout_old_password);
        newPasswordLayout = findViewById(R.id.layout_new_password);
        confirmPasswordLayout = findViewById(R.id.layout_confirm_password);

        firstNameInput = findViewById(R.id.input_profile_first_name);
        lastNameInput = findViewById(R.id.input_profile_last_name);
        newPasswordInput = findViewById(R.id.input_new_password);
        confirmPasswordInput = findViewById(R.id.input_confirm_password);
        oldPasswordInput = findViewById(R.id.input_old_password);

        saveButton = findViewById(R.id.btn_save);

        View contentRoot = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });

        toolbar.setTitle(R.string.register_edit_profile_personal_info);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // An OK from any activity started through this launcher is passed on to the caller, and
        // the screen closes.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // Each watcher re-checks one field against another field. Editing the new password
        // compares it with the old-password text, the confirm field is checked against the new
        // password, and the old field is checked for being required once a new one is typed. Each
        // check sets only its own layout's error, so editing one field does not refresh the
        // others' errors; save re-runs all three.
        newPasswordInput.addTextChangedListener(watcher(() -> validateNewPassword(text(oldPasswordInput))));
        confirmPasswordInput.addTextChangedListener(watcher(() -> validateConfirmPassword(text(newPasswordInput))));
        oldPasswordInput.addTextChangedListener(watcher(() -> validateOldPassword(text(newPasswordInput))));

        saveButton.setOnClickListener(v -> save());

        //setupViewModel
        initViewModel();

        //getData
        if (viewModel == null) {
            initViewModel();
        }
        // onProfile dismisses this progress on every result it receives.
        showDefaultProgress();
        viewModel.loadProfile();
    }

    /**
     * Reads an input without null checks at the call site: an editor with no Editable reads as an
     * empty string, so callers can use isEmpty and length freely.
     */
    static String text(TextInputEditText input) {
        return input.getText() == null ? "" : input.getText().toString();
    }

    /** Runs check after each change of the text. */
    static TextWatcher watcher(Runnable check) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check.run();
            }
        };
    }

    /**
     * Written for the save click (its listener is in no file): the password fields must pass their
     * checks; the names, and the new password when one is typed with the old one, go to the NAS as
     * update-profile for the account shown; done ends the screen with OK.
     */
    final void save() {
        // The new password is read once, so the checks and the form use the same value.
        String newPwd = text(newPasswordInput);
        boolean ok = validateNewPassword(text(oldPasswordInput));
        // The non-short-circuit &= runs every validator, so each field shows its own error even
        // after an earlier check has failed.
        ok &= validateConfirmPassword(newPwd);
        ok &= validateOldPassword(newPwd);
        // A null setting means no account has been loaded, so there is no email to send and
        // nothing is sent.
        if (!ok || setting == null) {
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("email", setting.getEmail());
        form.put("first-name", text(firstNameInput).trim());
        form.put("last-name", text(lastNameInput).trim());
        // Passwords are sent only when a new one is typed. In that case validateOldPassword has
        // already required the old one, so a names-only save leaves both out.
        if (!newPwd.isEmpty()) {
            form.put("passwd", text(oldPasswordInput));
            form.put("new-passwd", newPwd);
        }
        // The screen closes with OK only through send's completion callback.
        RegisterSignInActivity.send(this, "update-profile", form, () -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * The early return keeps a second call from adding a second observer.
     */
    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        ProfileViewModel model = new ViewModelProvider(this).get(ProfileViewModel.class);
        viewModel = model;
        if (model.profileLiveData == null) {
            model.profileLiveData = new MutableLiveData<>();
        }
        // With this activity as the lifecycle owner, onProfile runs only while the screen is at
        // least started, and the observer is removed when the screen is destroyed.
        model.profileLiveData.observe(this, this::onProfile);
    }

    /** The loaded account: its email is shown, its names fill the inputs ("--" / "" when missing); an error is shown. */
    final void onProfile(Object object) {
        ResultFactory profileResult = (ResultFactory) object;
        dismissProgress();
        if (profileResult.isSuccess()) {
            RegisterSetting registerSetting = (RegisterSetting) profileResult.data;
            // A successful result with no account leaves the inputs and setting unchanged, so save
            // keeps returning early.
            if (registerSetting != null) {
                setting = registerSetting;
                String email = registerSetting.getEmail();
                String firstName = registerSetting.getFirstName();
                String lastName = registerSetting.getLastName();
                userNameText.setText(email == null ? "--" : email);
                firstNameInput.setText(firstName == null ? "" : firstName);
                lastNameInput.setText(lastName == null ? "" : lastName);
            }
        } else if (profileResult.isError()) {
            showError(profileResult.code, profileResult.message);
        }
    }

    // Validate
    public final boolean validateOldPassword(String newPassword) {
        boolean result = true;

        // If either editor has no Editable, the check is skipped and counts as a pass.
        if (confirmPasswordInput.getText() != null && oldPasswordInput.getText() != null) {
            String tmpPwd = confirmPasswordInput.getText().toString();
            String oldPwd = oldPasswordInput.getText().toString();
            if (oldPwd.isEmpty() && (tmpPwd.length() > 0 || newPassword.length() > 0)) {
                String errStr = this.getString(R.string.register_edit_profile_field_required);
                oldPasswordLayout.setErrorEnabled(true);
                oldPasswordLayout.setError(errStr);
                result = false;
            }
        }

        // setErrorEnabled(false) also removes any message left from an earlier failure.
        if (result) {
            oldPasswordLayout.setErrorEnabled(false);
        }
        return result;
    }

    /**
     * Checks run in order and only the first failure is shown. First, a non-empty oldPassword equal to the
     * new-password field fails as "must be different". Next, an empty oldPassword while the old-password
     * field has text fails as required. Last, a non-empty new-password field shorter than 8 fails,
     * so "abc1234" (7 chars) fails and "abc12345" passes. An empty field passes this last check.
     */
    public final boolean validateNewPassword(String oldPassword) {
        boolean result = true;

        // Both editors must have text objects; otherwise no check runs and the result is a pass.
        if (newPasswordInput.getText() != null && oldPasswordInput.getText() != null) {
            String tmpPwd = newPasswordInput.getText().toString();
            if (tmpPwd.equals(oldPassword) && oldPassword.length() > 0) {
                String errStr = this.getString(R.string.register_edit_profile_new_pwd_must_be_different);
                newPasswordLayout.setErrorEnabled(true);
                newPasswordLayout.setError(errStr);
                result = false;
            }
            else {
                String oldPwd = oldPasswordInput.getText().toString();
                if (oldPwd.length() > 0 && oldPassword.isEmpty()) {
                    String errStr = this.getString(R.string.register_edit_profile_field_required);
                    newPasswordLayout.setErrorEnabled(true);
                    newPasswordLayout.setError(errStr);
                    result = false;
                }
                else {
                    if (!tmpPwd.isEmpty() && tmpPwd.length() < 8) {
                        String errStr = this.getString(R.string.register_password_instruction,
                                "8");
                        newPasswordLayout.setErrorEnabled(true);
                        newPasswordLayout.setError(errStr);
                        result = false;
                    }
                }
            }
        }

        if (result) {
            newPasswordLayout.setErrorEnabled(false);
        }
        return result;
    }

    /**
     * An empty newPassword while the confirm field has text fails as required. Otherwise newPassword must equal
     * the confirm field exactly, so both empty passes, and "abc" against "abd" fails as a
     * mismatch. A null confirm text skips all checks.
     */
    public final boolean validateConfirmPassword(String newPassword) {
        boolean result = true;
        if (confirmPasswordInput.getText() != null) {
            String tmpPwd = confirmPasswordInput.getText().toString();
            if (newPassword.isEmpty() && tmpPwd.length() > 0) {
                String errStr = this.getString(R.string.register_edit_profile_field_required);
                confirmPasswordLayout.setErrorEnabled(true);
                confirmPasswordLayout.setError(errStr);
                result = false;
            }
            else {
                // The comparison is exact: case and trailing spaces count, so "abc " against "abc"
                // fails.
                if (!tmpPwd.equals(newPassword)) {
                    String errStr = this.getString(R.string.register_forget_password_two_password_does_not_match);
                    confirmPasswordLayout.setErrorEnabled(true);
                    confirmPasswordLayout.setError(errStr);
                    result = false;
                }
            }
        }
        if (result) {
            confirmPasswordLayout.setErrorEnabled(false);
        }
        return result;
    }
}
