package com.velveza.aimaster.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import unnamed.ActivityLauncher;
import unnamed.ClassLookup;
import unnamed.InsetsCompat2;
import unnamed.KClassRef;
import unnamed.ModelFactory;
import unnamed.ModelStore;
import unnamed.MultiCallback2;
import unnamed.ObjectRegistry;
import unnamed.ObservableValue;
import unnamed.ProfileViewModel;
import unnamed.RegisterBackCallback;
import unnamed.RegisterEditProfileClickListener;
import unnamed.RegisterEditProfileTextWatcher;
import unnamed.ResponseHandler2;
import unnamed.ResultContract;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewInsetsHelper;
import unnamed.ViewModelProviderHelper;

/**
 * Profile editing: first and last name plus an optional password change. The new, confirm and old
 * password inputs are validated as their text changes.
 */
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

    public ProfileViewModel viewModel;

    public ActivityLauncher resultLauncher;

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
        InsetsCompat2 insetsCallback = ViewInflater.createInsetsCallback(contentRoot, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsetsHelper.setInsetsCallback(contentRoot, insetsCallback);

        toolbar.setTitle(R.string.register_edit_profile_personal_info);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new RegisterEditProfileClickListener(this, 0));

        ResultContract contract = new ResultContract(3);
        // Registered in onCreate because registerForActivityResult throws once the activity has
        // reached STARTED.
        resultLauncher = (ActivityLauncher) registerForActivityResult(new MultiCallback2(16, this), contract);

        newPasswordInput.addTextChangedListener(new RegisterEditProfileTextWatcher(this, 0));
        confirmPasswordInput.addTextChangedListener(new RegisterEditProfileTextWatcher(this, 1));
        oldPasswordInput.addTextChangedListener(new RegisterEditProfileTextWatcher(this, 2));

        saveButton.setOnClickListener(new RegisterEditProfileClickListener(this, 1));

        //setupViewModel
        initViewModel();

        //getData
        if (viewModel == null) {
            initViewModel();
        }
        showDefaultProgress();
        // Runs only after the view model exists and its profile observer is attached, so the
        // loaded profile reaches the screen.
        viewModel.loadProfile();

        // The back callback is bound to this activity's lifecycle and removed when it is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new RegisterBackCallback(this, 0));
    }

    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        ModelStore store = getViewModelStore();
        ModelFactory factory = getDefaultViewModelProviderFactory();
        ObjectRegistry provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        KClassRef modelClass = ClassLookup.getKClass(ProfileViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        ProfileViewModel model = (ProfileViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel = model;
        // Created only when missing, so a retained model keeps its current value across
        // recreation.
        if (model.profileLiveData == null) {
            model.profileLiveData = new ObservableValue();
        }
        model.profileLiveData.observe(this, new ResponseHandler2(18, this));
    }

    // Validate
    public final boolean validateOldPassword(String str) {
        boolean result = true;

        if (confirmPasswordInput.getText() != null && oldPasswordInput.getText() != null) {
            String tmpPwd = confirmPasswordInput.getText().toString();
            String oldPwd = oldPasswordInput.getText().toString();
            if (str.isEmpty() && (tmpPwd.length() > 0 || oldPwd.length() > 0)) {
                String errStr = this.getString(R.string.register_edit_profile_field_required);
                oldPasswordLayout.setErrorEnabled(true);
                oldPasswordLayout.setError(errStr);
                result = false;
            }
        }

        if (result) {
            oldPasswordLayout.setErrorEnabled(false);
        }
        return result;
    }

    /**
     * Checks run in order and only the first failure is shown. First, a non-empty str equal to the
     * new-password field fails as "must be different". Next, an empty str while the old-password
     * field has text fails as required. Last, a non-empty str shorter than 8 fails, so "abc1234"
     * (7 chars) fails and "abc12345" passes. An empty str passes this last check.
     */
    public final boolean validateNewPassword(String str) {
        boolean result = true;

        if (newPasswordInput.getText() != null && oldPasswordInput.getText() != null) {
            String tmpPwd = newPasswordInput.getText().toString();
            if (tmpPwd.equals(str) && str.length() > 0) {
                String errStr = this.getString(R.string.register_edit_profile_new_pwd_must_be_different);
                newPasswordLayout.setErrorEnabled(true);
                newPasswordLayout.setError(errStr);
                result = false;
            }
            else {
                String oldPwd = oldPasswordInput.getText().toString();
                if (oldPwd.length() > 0 && str.isEmpty()) {
                    String errStr = this.getString(R.string.register_edit_profile_field_required);
                    newPasswordLayout.setErrorEnabled(true);
                    newPasswordLayout.setError(errStr);
                    result = false;
                }
                else {
                    if (!str.isEmpty() && str.length() < 8) {
                        // The minimum length is passed as the string "8" into the instruction
                        // text. It must be kept in step with the length check above.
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
     * An empty str while the confirm field has text fails as required. Otherwise str must equal
     * the confirm field exactly, so both empty passes, and "abc" against "abd" fails as a
     * mismatch. A null confirm text skips all checks.
     */
    public final boolean validateConfirmPassword(String str) {
        boolean result = true;
        if (confirmPasswordInput.getText() != null) {
            String tmpPwd = confirmPasswordInput.getText().toString();
            if (str.isEmpty() && tmpPwd.length() > 0) {
                String errStr = this.getString(R.string.register_edit_profile_field_required);
                confirmPasswordLayout.setErrorEnabled(true);
                confirmPasswordLayout.setError(errStr);
                result = false;
            }
            else {
                if (!tmpPwd.equals(str)) {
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
