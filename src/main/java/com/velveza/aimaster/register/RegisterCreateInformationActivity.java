/*
 * Collects a new account's name, company, email and phone, sends them with the sign-in password as
 * a create request, then opens the complement step and passes its OK back to the caller. The email
 * and password arrive as intent extras. The email fills its field at once, while the password is
 * read only at submit. Only the three required fields get a watcher, and submit checks all three
 * again, so empty fields show errors even if they were never typed into. Back or the toolbar arrow
 * ends the screen with a cancel.
 */
package com.velveza.aimaster.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.RegisterCreateInformationTextWatcher;
import unnamed.ViewModelProviderHelper;

public class RegisterCreateInformationActivity extends BaseActivity {

    public Toolbar toolbar;

    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout phoneLayout;

    public TextInputEditText nameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText companyInput;
    public TextInputEditText emailInput;
    public TextInputEditText phoneInput;

    public Button submitButton;

    public ActivityResultLauncher<Intent> resultLauncher;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create_information);

        toolbar = findViewById(R.id.toolbar);

        nameLayout = findViewById(R.id.layout_first_name);
        emailLayout = findViewById(R.id.email_layout);
        phoneLayout = findViewById(R.id.layout_phone_number);
        nameInput = findViewById(R.id.input_first_name);
        lastNameInput = findViewById(R.id.input_last_name);
        companyInput = findViewById(R.id.input_company);
        emailInput = findViewById(R.id.input_email_address);
        phoneInput = findViewById(R.id.input_phone_number);

        submitButton = findViewById(R.id.btn_information_submit);

        View contentRoot = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, ViewModelProviderHelper.createInsetsListener(contentRoot, "view", 0));

        // Setup Toolbar
        toolbar.setTitle(R.string.register);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // registerForActivityResult is called here because the launcher must exist before the
        // activity starts. Submit's completion callback later launches the complement step through
        // it.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // An OK from the last step is passed on to the caller and the screen closes.
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // The sign-in screen hands on the account typed there.
        emailInput.setText(getIntent().getStringExtra("email"));

        // Only the three required fields get a watcher, each paired with its own layout; last name
        // and company are optional.
        nameInput.addTextChangedListener(new RegisterCreateInformationTextWatcher(this, nameLayout));
        emailInput.addTextChangedListener(new RegisterCreateInformationTextWatcher(this, emailLayout));
        phoneInput.addTextChangedListener(new RegisterCreateInformationTextWatcher(this, phoneLayout));

        submitButton.setOnClickListener(v -> submit());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Name, email and phone are required (each empty one shows its error); the new account, with the
     * password typed at sign-in, goes to the NAS, and the last step follows.
     */
    public final void submit() {
        // The loop never stops early, so every empty required field shows its error at once, not
        // just the first.
        boolean ok = true;
        TextInputEditText[] required = {nameInput, emailInput, phoneInput};
        TextInputLayout[] layouts = {nameLayout, emailLayout, phoneLayout};
        for (int i = 0; i < required.length; i++) {
            // Whitespace-only text counts as empty, so "   " fails.
            if (required[i].getText() == null || required[i].getText().toString().trim().isEmpty()) {
                layouts[i].setError(getString(R.string.register_edit_profile_field_required));
                ok = false;
            }
        }
        if (!ok) {
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("email", emailInput.getText().toString().trim());
        // String.valueOf keeps the map free of null values: a missing extra is sent as the string
        // "null".
        form.put("passwd", String.valueOf(getIntent().getStringExtra("passwd")));
        form.put("first-name", nameInput.getText().toString().trim());
        // Optional fields fall back to an empty string when the editor has no text.
        form.put("last-name", lastNameInput.getText() == null ? "" : lastNameInput.getText().toString().trim());
        form.put("company", companyInput.getText() == null ? "" : companyInput.getText().toString().trim());
        form.put("phone", phoneInput.getText().toString().trim());
        // The launch is handed to send as its completion callback rather than run here, so the
        // complement step opens only when send invokes it.
        RegisterSignInActivity.send(this, "create", form, () -> resultLauncher.launch(new Intent(this, RegisterCreateComplementActivity.class)));
    }
}
