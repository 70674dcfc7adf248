package com.velveza.aimaster.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import unnamed.AdmHelper;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.ClassLookup;
import unnamed.ClickHandler5;
import unnamed.ForgetPasswordViewModel;
import unnamed.InsetsCompat2;
import unnamed.KClassRef;
import unnamed.LoginDispatcher;
import unnamed.ModelFactory;
import unnamed.ModelStore;
import unnamed.MultiTextWatcher;
import unnamed.ObjectRegistry;
import unnamed.ObservableValue;
import unnamed.RegisterBackCallback;
import unnamed.ResponseCallback;
import unnamed.ResponseHandler2;
import unnamed.ResultHolder2;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewInsetsHelper;
import unnamed.ViewModelProviderHelper;

/**
 * Forgot-password screen. The activity is its own click listener and only reacts to the submit
 * button's id.
 */
public class RegisterForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public TextInputLayout accountLayout;
    public TextInputEditText accountInput;
    public Button submitButton;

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
        InsetsCompat2 insetsCallback = ViewInflater.createInsetsCallback(contentRoot, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsetsHelper.setInsetsCallback(contentRoot, insetsCallback);

        toolbar.setTitle(R.string.register_forget_password_forget_password);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new ClickHandler5(3, this));

        // The account input is watched as the user types. The same watcher type is used elsewhere,
        // told apart by tag 10.
        accountInput.addTextChangedListener(new MultiTextWatcher(10, this));
        submitButton.setOnClickListener(this);

        initViewModel();
        // Registered with this activity as owner, so the back callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new RegisterBackCallback(this, 1));
    }

    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        ModelStore store = getViewModelStore();
        ModelFactory factory = getDefaultViewModelProviderFactory();
        ObjectRegistry provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        KClassRef modelClass = ClassLookup.getKClass(ForgetPasswordViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        ForgetPasswordViewModel model = (ForgetPasswordViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // The result observer is attached here, before any submit can start a request, so the
        // answer from check-reg-id has a receiver.
        viewModel = model;
        if (model.firstLiveData == null) {
            model.firstLiveData = new ObservableValue();
        }
        model.firstLiveData.observe(this, new ResponseHandler2(19, this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_forget_submit) {
            if (accountInput != null && accountInput.getText() != null) {
                // The account's format is checked locally first. An invalid value shows the error,
                // with the end icon hidden, and sends no request.
                boolean result = AdmHelper.isValid(accountInput.getText().toString());
                if (!result) {
                    if (accountLayout != null) {
                        accountLayout.setEndIconVisible(false);
                        accountLayout.setError(getString(R.string.register_forget_password_enter_valid_username));
                    }
                } else {
                    if (accountInput != null && accountInput.getText() != null) {
                        String str = accountInput.getText().toString();
                        // An empty account sends nothing.
                        if (!str.isEmpty()) {
                            if (viewModel == null) {
                                initViewModel();
                            }
                            // Progress is shown before the request is built, so the user sees it
                            // while the server check runs.
                            showProgress(getString(R.string.register_forget_password_verifying));
                            ForgetPasswordViewModel model = viewModel;
                            if (str.length() != 0) {
                                // The dispatcher is created once and kept on the view model for
                                // later submits.
                                if (model.dispatcher == null) {
                                    model.dispatcher = new LoginDispatcher(13);
                                }
                                // The holder carries the view model and the account string. It is
                                // handed to the response callback for both of its slots.
                                ResultHolder2 holder = new ResultHolder2(7, model, str, false);
                                if (!str.isEmpty()) {
                                    // Ask the server whether the account is registered
                                    ApiClient client = LoginSession.client;
                                    // The service is built from the login session's shared client,
                                    // and the session id is sent with the account.
                                    ApiService service = (ApiService) ViewInflater.createService(client, ApiService.class, null);
                                    client.prepare();
                                    // enqueue returns at once, so onClick finishes before the
                                    // server answers.
                                    service.request("check-reg-id", LoginSession.getSessionId(), str)
                                            .enqueue(new ResponseCallback(holder, holder, 18));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
