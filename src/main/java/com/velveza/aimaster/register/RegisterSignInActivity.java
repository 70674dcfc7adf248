package com.velveza.aimaster.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.AppCentralCallback;
import unnamed.DurationFormatter;
import unnamed.ServiceFactory;
import unnamed.SignInTextWatcher;

/**
 * The vendor account sign-in that the EZ-Connect screen and
 * App Central's app list open, the opener named by the SOURCE_ACTIVITY extra. Account and password are
 * required as they are typed (SignInTextWatcher); sign in sends them to the NAS's register.cgi; the
 * create-account and forgot-password texts open those screens. A good sign-in, or an OK from the
 * account creation, ends this screen with RESULT_OK (from the settings: opens the account's status screen).
 */
public class RegisterSignInActivity extends BaseActivity {
    public static final int DEFAULT_STATUS = 0;

    public Toolbar toolbar;
    public TextInputLayout accountLayout;
    public TextInputLayout passwordLayout;
    public TextInputEditText accountInput;
    public TextInputEditText passwordInput;
    public Button signInButton;
    public TextView createAccountText;
    public TextView forgetPasswordText;
    public String sourceActivity;
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sign_in);
        sourceActivity = getIntent().getStringExtra("SOURCE_ACTIVITY");

        toolbar = findViewById(R.id.toolbar);
        accountLayout = findViewById(R.id.layout_account);
        passwordLayout = findViewById(R.id.layout_sign_in_password);
        accountInput = findViewById(R.id.input_account);
        passwordInput = findViewById(R.id.input_sign_in_password);
        signInButton = findViewById(R.id.btn_sign_in);
        createAccountText = findViewById(R.id.text_create_account);
        forgetPasswordText = findViewById(R.id.text_forget_password);

        toolbar.setTitle(R.string.SIGN_IN);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // An OK from the account creation ends sign-in with OK as well.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                signedIn();
            }
        });

        accountInput.addTextChangedListener(new SignInTextWatcher(this, 0));
        passwordInput.addTextChangedListener(new SignInTextWatcher(this, 1));

        signInButton.setOnClickListener(v -> {
            if (checkInput()) {
                Map<String, String> form = new HashMap<>();
                form.put("email", text(accountInput));
                form.put("passwd", text(passwordInput));
                send(this, "sign-in", form, this::signedIn);
            }
        });
        // The account and password typed here become the new account's.
        createAccountText.setOnClickListener(v -> {
            if (checkInput()) {
                Intent intent = new Intent(this, RegisterCreateInformationActivity.class);
                intent.putExtra("email", text(accountInput));
                intent.putExtra("passwd", text(passwordInput));
                resultLauncher.launch(intent);
            }
        });
        forgetPasswordText.setOnClickListener(v -> startActivity(new Intent(this, RegisterForgetPasswordActivity.class)));
    }

    /** MultiCallback2's default case: started from the settings, the status screen opens (source handed on); else OK goes back. */
    final void signedIn() {
        if ("ADM_SETTINGS_ACTIVITY".equals(sourceActivity)) {
            Intent intent = new Intent(this, RegisterStatusActivity.class);
            intent.putExtra("SOURCE_ACTIVITY", sourceActivity);
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    static String text(TextInputEditText input) {
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    /** The account must be an email and the password not empty; each failing field shows its error. */
    final boolean checkInput() {
        boolean ok = true;
        if (!DurationFormatter.isEmail(text(accountInput))) {
            accountLayout.setEndIconVisible(false);
            accountLayout.setError(getString(R.string.register_forget_password_enter_valid_username));
            ok = false;
        }
        if (text(passwordInput).isEmpty()) {
            passwordLayout.setEndIconVisible(false);
            passwordLayout.setError(getString(R.string.register_account_error_msg));
            ok = false;
        }
        return ok;
    }

    /** Sends act with form to the NAS's register.cgi under a progress dialog; success runs onDone, an error is shown. */
    public static void send(BaseActivity activity, String act, Map<String, String> form, Runnable onDone) {
        activity.showDefaultProgress();
        ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService.class, null)
                .registerForm(act, LoginSession.getSid(), form).enqueue(new AppCentralCallback(null, json -> {
                    activity.dismissProgress();
                    onDone.run();
                }) {
                    @Override
                    public void onFailure(int code, String message) {
                        activity.dismissProgress();
                        activity.showError(code, message);
                    }
                });
    }
}
