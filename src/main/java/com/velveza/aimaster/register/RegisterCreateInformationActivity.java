package com.velveza.aimaster.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import unnamed.ActivityLauncher;
import unnamed.BackPressCallback;
import unnamed.InsetsCompat2;
import unnamed.MultiCallback2;
import unnamed.RegisterCreateInformationClickListener;
import unnamed.RegisterCreateInformationTextWatcher;
import unnamed.ResultContract;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewInsetsHelper;

/**
 * Contact-details step of account creation. Required fields are checked as the user types, and the
 * submit button continues the flow.
 */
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

    public ActivityLauncher resultLauncher;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create_information);

        toolbar = findViewById(R.id.toolbar);

        nameLayout = findViewById(R.id.layout_first_name);
        emailLayout = findViewById(R.id.layout_last_name);
        phoneLayout = findViewById(R.id.layout_phone_number);
        nameInput = findViewById(R.id.input_first_name);
        lastNameInput = findViewById(R.id.input_last_name);
        companyInput = findViewById(R.id.input_company);
        emailInput = findViewById(R.id.input_email_address);
        phoneInput = findViewById(R.id.input_phone_number);

        submitButton = findViewById(R.id.btn_information_submit);

        View contentRoot = findViewById(android.R.id.content);
        InsetsCompat2 insetsCallback = ViewInflater.createInsetsCallback(contentRoot, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsetsHelper.setInsetsCallback(contentRoot, insetsCallback);

        // Setup Toolbar
        toolbar.setTitle(R.string.register);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new RegisterCreateInformationClickListener(this, 1));

        ResultContract contract = new ResultContract(3);
        // Must be registered during onCreate. registerForActivityResult throws once the activity
        // has reached STARTED.
        resultLauncher = (ActivityLauncher) registerForActivityResult(new MultiCallback2(15, this), contract);

        // Each watcher is given the layout it shows its error on. The last-name and company inputs
        // get no watcher.
        nameInput.addTextChangedListener(new RegisterCreateInformationTextWatcher(this, nameLayout));
        emailInput.addTextChangedListener(new RegisterCreateInformationTextWatcher(this, emailLayout));
        phoneInput.addTextChangedListener(new RegisterCreateInformationTextWatcher(this, phoneLayout));

        submitButton.setOnClickListener(new RegisterCreateInformationClickListener(this, 0));

        // Tied to this activity's lifecycle, so the back callback goes away with the activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(28, this));
    }
}
