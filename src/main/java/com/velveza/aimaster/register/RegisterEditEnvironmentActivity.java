package com.velveza.aimaster.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.register.bean.RegisterSetting;

import unnamed.BooleanResultHolder;
import unnamed.ProfileViewModel;
import unnamed.ResultFactory;

/**
 * Edit variant of the environment screen. It inflates the create-environment layout, so the save
 * action uses that layout's btn_next.
 */
public class RegisterEditEnvironmentActivity extends BaseActivity {

    public Toolbar toolbar;

    public LinearLayout countryLayout;
    public Spinner countrySpinner;

    public LinearLayout timeZoneLayout;
    public Spinner timeZoneSpinner;

    public LinearLayout languageLayout;
    public Spinner languageSpinner;

    public SwitchCompat enableSwitch;
    public ConstraintLayout advancedLayout;
    public Button saveButton;

    public BooleanResultHolder viewModel;

    /** Loads the account being edited (get-reg-info). */
    public ProfileViewModel profileViewModel;

    /** The account being edited, once loaded. */
    public RegisterSetting setting;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create_environment);

        // Leave when there is no register setting (checked once the account is loaded: onProfile)
        // Window insets are handled on the content root before the toolbar and rows are set up.
        View contentRoot = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        toolbar = findViewById(R.id.toolbar);
        countryLayout = findViewById(R.id.layout_country);
        timeZoneLayout = findViewById(R.id.layout_timezone);
        languageLayout = findViewById(R.id.layout_language);

        countrySpinner = findViewById(R.id.spinner_country);
        timeZoneSpinner = findViewById(R.id.spinner_timezone);
        languageSpinner = findViewById(R.id.spinner_language);

        advancedLayout = findViewById(R.id.advanced_panel);
        enableSwitch = findViewById(R.id.advanced_panel_switch);
        saveButton = findViewById(R.id.btn_next);

        // Setup Toolbar
        toolbar.setTitle(R.string.register_edit_profile_personal_info);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Each row opens its own spinner or toggles the switch; save sends the profile.
        countryLayout.setOnClickListener(v -> countrySpinner.performClick());

        timeZoneLayout.setOnClickListener(v -> timeZoneSpinner.performClick());

        languageLayout.setOnClickListener(v -> languageSpinner.performClick());

        advancedLayout.setOnClickListener(v -> enableSwitch.performClick());

        saveButton.setOnClickListener(v -> save());
        // The shared layout's button text belongs to the create flow, so it is replaced with the
        // save label.
        saveButton.setText(R.string.register_edit_name_save);

        //setupViewModel
        initViewModel();

        //getData
        if (viewModel == null) {
            // Does nothing if the first initViewModel call already set viewModel.
            initViewModel();
        }
        showDefaultProgress();

        BooleanResultHolder model = viewModel;
        model.loadLanguageInfo();
        profileViewModel.loadProfile();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

    }

    /** The loaded account is kept for the save; without one the screen closes; an error is shown. */
    final void onProfile(Object object) {
        ResultFactory profileResult = (ResultFactory) object;
        if (profileResult.isSuccess()) {
            setting = (RegisterSetting) profileResult.data;
            if (setting == null) {
                finish();
            }
        } else if (profileResult.isError()) {
            showError(profileResult.code, profileResult.message);
        }
    }

    /**
     * RegisterEditClickListener's save case: with an account loaded, progress shows and the account
     * with the rows' choices goes to the NAS as update-profile; done ends the screen with OK.
     */
    final void save() {
        if (setting == null) {
            return;
        }
        RegisterSignInActivity.send(this, "update-profile",
                RegisterCreateEnvironmentActivity.environmentForm(setting, countrySpinner, timeZoneSpinner, languageSpinner, enableSwitch), () -> {
                    setResult(RESULT_OK);
                    finish();
                });
    }

    /**
     * Looks up the view model by the default provider key plus the qualified class name. Recreated
     * activities therefore get the same instance while the view model store lives.
     */
    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        BooleanResultHolder model = new ViewModelProvider(this).get(BooleanResultHolder.class);
        viewModel = model;
        // A retained model keeps its existing values. They are created only when null, and each
        // new activity instance adds its own observers. (The save result is handled by save().)
        if (model.firstLiveData == null) {
            model.firstLiveData = new MutableLiveData<>();
        }
        model.firstLiveData.observe(this, object -> RegisterCreateEnvironmentActivity.showLanguageInfo(this,
                (ResultFactory) object, countrySpinner, timeZoneLayout, timeZoneSpinner, languageSpinner));

        ProfileViewModel profile = new ViewModelProvider(this).get(ProfileViewModel.class);
        profileViewModel = profile;
        if (profile.profileLiveData == null) {
            profile.profileLiveData = new MutableLiveData<>();
        }
        profile.profileLiveData.observe(this, this::onProfile);
    }
}
