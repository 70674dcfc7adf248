/*
 * Checks whether a typed account is registered on the NAS. A submit click validates the text with
 * DurationFormatter.isEmail, shows progress and sends a check-reg-id request. answer turns the
 * reply into a ResultFactory set on the view model's live data, and the observer from
 * initViewModel reacts to it. A registered account ends the screen with OK, an unregistered one
 * shows error 9306, and a failed request shows its code and message; back ends the screen with a
 * cancel.
 */
package com.velveza.aimaster.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import unnamed.ApiService;
import unnamed.AppCentralCallback;
import unnamed.DurationFormatter;
import unnamed.ForgetPasswordViewModel;
import unnamed.ResultFactory;
import unnamed.ServiceFactory;
import unnamed.ViewModelProviderHelper;

/**
 * The activity is the submit button's click listener, so onClick is the only place the request is
 * sent.
 */
public class RegisterForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public TextInputLayout accountLayout;
    public TextInputEditText accountInput;
    public Button submitButton;

    /**
     * Created once by initViewModel. Its firstLiveData carries each check-reg-id result from
     * answer to the observer.
     */
    public ForgetPasswordViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_forget_password);

        toolbar = findViewById(R.id.toolbar);
        accountLayout = findViewById(R.id.layout_account);
        accountInput = findViewById(R.id.input_account);
        submitButton = findViewById(R.id.btn_forget_submit);

        View contentRoot = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, ViewModelProviderHelper.createInsetsListener(contentRoot, "view", 0));

        toolbar.setTitle(R.string.register_forget_password_forget_password);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // The account input is watched as the user types: empty shows the required-field error.
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reacts only to edits, so a field never typed into shows no error from this
                // watcher.
                if (s.length() == 0) {
                    // The end icon is hidden while the error shows and comes back once there is
                    // text again.
                    accountLayout.setEndIconVisible(false);
                    accountLayout.setError(getString(R.string.this_field_cannot_be_empty));
                } else {
                    accountLayout.setErrorEnabled(false);
                    accountLayout.setEndIconVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        submitButton.setOnClickListener(this);

        initViewModel();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        ForgetPasswordViewModel model = new ViewModelProvider(this).get(ForgetPasswordViewModel.class);
        viewModel = model;
        // A retained model keeps its live data, so the live data is created only when missing, and
        // each new activity instance just adds its own observer.
        if (model.firstLiveData == null) {
            model.firstLiveData = new MutableLiveData<>();
        }
        model.firstLiveData.observe(this, object -> {
            ResultFactory forgetResult = (ResultFactory) object;
            // The progress shown in onClick is dismissed for every result, success or error.
            dismissProgress();
            if (forgetResult.isSuccess()) {
                // A known account finishes with OK; an unknown one shows 9306.
                if (((Boolean) forgetResult.data).booleanValue()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showError(9306, null);
                }
            } else if (forgetResult.isError()) {
                showError(forgetResult.code, forgetResult.message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_forget_submit) {
            // Nothing happens when the editor has no Editable.
            if (accountInput != null && accountInput.getText() != null) {
                // A failed format check shows the enter-valid-username error and sends nothing.
                boolean result = DurationFormatter.isEmail(accountInput.getText().toString());
                if (!result) {
                    if (accountLayout != null) {
                        accountLayout.setEndIconVisible(false);
                        accountLayout.setError(getString(R.string.register_forget_password_enter_valid_username));
                    }
                } else {
                    if (accountInput != null && accountInput.getText() != null) {
                        String account = accountInput.getText().toString();
                        if (!account.isEmpty()) {
                            if (viewModel == null) {
                                initViewModel();
                            }
                            // Progress appears before the request so that it covers the whole
                            // round trip; the observer dismisses it.
                            showProgress(getString(R.string.register_forget_password_verifying));
                            ForgetPasswordViewModel model = viewModel;
                            if (account.length() != 0) {
                                if (!account.isEmpty()) {
                                    // Ask the server whether the account is registered
                                    // The service is built on the login session's NAS address,
                                    // and the session id is sent with the account.
                                    ApiService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService.class, null);
                                    // enqueue runs the call asynchronously; its result reaches the
                                    // observer only through model.firstLiveData.
                                    service.request("check-reg-id", LoginSession.getSessionId(), account)
                                            .enqueue(answer(model.firstLiveData));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** check-reg-id's answer as a ResultFactory: success carries whether the account exists. */
    static Callback<ResponseBody> answer(MutableLiveData<Object> target) {
        // AppCentralCallback gets both the live data and a success handler. The handler wraps the
        // reply's "exist" flag in ResultFactory.success and sets it on target.
        return new AppCentralCallback(target, json -> target.setValue(ResultFactory.success(json.optBoolean("exist"))));
    }
}
