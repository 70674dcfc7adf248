package com.velveza.aimaster.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.velveza.aimaster.register.bean.RegisterLanguageInfo;
import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.aimaster.register.utils.RegisterDefine;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BooleanResultHolder;
import unnamed.InitialSetupFormatKt;
import unnamed.RegisterStatusFormatter;
import unnamed.ResultFactory;

/**
 * Environment step of account creation. Country, time zone, language and the advanced panel are
 * each opened by tapping their row, and the next button continues the flow.
 */
public class RegisterCreateEnvironmentActivity extends BaseActivity {

    public Toolbar toolbar;

    public LinearLayout countryLayout;
    public Spinner countrySpinner;

    public LinearLayout timeZoneLayout;
    public Spinner timeZoneSpinner;

    public LinearLayout languageLayout;
    public Spinner languageSpinner;

    public ConstraintLayout advancedLayout;
    public Button nextButton;

    public BooleanResultHolder viewModel;

    public SwitchCompat enableSwitch;

    public ActivityResultLauncher<Intent> resultLauncher;

    /** The account being created (the shared register setting of the create flow); nothing hands one on yet. */
    public RegisterSetting setting;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create_environment);

        // Leave when there is no register setting
        if (setting == null) {
            finish();
            return;
        }

        toolbar = findViewById(R.id.toolbar);
        countryLayout = findViewById(R.id.layout_country);
        timeZoneLayout = findViewById(R.id.layout_timezone);
        languageLayout = findViewById(R.id.layout_language);

        countrySpinner = findViewById(R.id.spinner_country);
        timeZoneSpinner = findViewById(R.id.spinner_timezone);
        languageSpinner = findViewById(R.id.spinner_language);

        advancedLayout = findViewById(R.id.advanced_panel);
        enableSwitch = findViewById(R.id.advanced_panel_switch);

        nextButton = findViewById(R.id.btn_next);

        View contentRoot = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });

        // Setup Toolbar
        toolbar.setTitle(R.string.register);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // registerForActivityResult must be called while the activity is being created, before it
        // reaches STARTED. It throws if called later, so it stays in onCreate.
        // An OK from the next step is passed on to the caller and the screen closes.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // Each row opens its own spinner or toggles the switch; next sends the creation request.
        countryLayout.setOnClickListener(v -> countrySpinner.performClick());

        timeZoneLayout.setOnClickListener(v -> timeZoneSpinner.performClick());

        languageLayout.setOnClickListener(v -> languageSpinner.performClick());

        advancedLayout.setOnClickListener(v -> enableSwitch.performClick());

        nextButton.setOnClickListener(v -> next());

        //setupViewModel
        initViewModel();

        //getData
        if (viewModel == null) {
            initViewModel();
        }
        showDefaultProgress();

        BooleanResultHolder holder = viewModel;
        holder.loadLanguageInfo();

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Written for the next click (its listener is in no file): the account with the chosen country,
     * language, use and news subscription goes to the NAS as create (the update-profile field
     * names); done opens the complement step. Nothing is sent without an account.
     */
    final void next() {
        if (setting == null) {
            return;
        }
        Map<String, String> form = environmentForm(setting, countrySpinner, timeZoneSpinner, languageSpinner, enableSwitch);
        RegisterSignInActivity.send(this, "create", form,
                () -> resultLauncher.launch(new Intent(this, RegisterCreateComplementActivity.class)));
    }

    /** The account's email and names with the environment rows' choices (country and use ids start at 1). */
    static Map<String, String> environmentForm(RegisterSetting setting, Spinner countrySpinner, Spinner timeZoneSpinner,
            Spinner languageSpinner, SwitchCompat enableSwitch) {
        Map<String, String> form = new HashMap<>();
        form.put("email", setting.getEmail());
        form.put("first-name", setting.getFirstName() == null ? "" : setting.getFirstName());
        form.put("last-name", setting.getLastName() == null ? "" : setting.getLastName());
        if (countrySpinner.getSelectedItemPosition() >= 0) {
            form.put("country", String.valueOf(countrySpinner.getSelectedItemPosition() + 1));
        }
        if (timeZoneSpinner.getAdapter() != null && timeZoneSpinner.getSelectedItemPosition() >= 0) {
            form.put("language", RegisterDefine.LANGUAGE_ARRAY[timeZoneSpinner.getSelectedItemPosition()][1]);
        }
        if (languageSpinner.getSelectedItemPosition() >= 0) {
            form.put("used-id", String.valueOf(languageSpinner.getSelectedItemPosition() + 1));
        }
        form.put("news-subscribe", String.valueOf(enableSwitch.isChecked()));
        return form;
    }

    /** RegisterEnvironmentObserver case 0: the NAS's country and use lists fill their rows. */
    final void onLanguageInfo(Object object) {
        showLanguageInfo(this, (ResultFactory) object, countrySpinner, timeZoneLayout, timeZoneSpinner, languageSpinner);
    }

    /**
     * Progress is dismissed first. An empty country or use list closes the screen. The country row
     * selects the NAS's default (1-based); the language row (named time zone in the layout) lists
     * RegisterDefine's languages from ADM 3.1.0 on, else it is hidden; an error is shown.
     */
    static void showLanguageInfo(BaseActivity activity, ResultFactory response, Spinner countrySpinner,
            LinearLayout timeZoneLayout, Spinner timeZoneSpinner, Spinner languageSpinner) {
        activity.dismissProgress();
        if (response.isSuccess()) {
            RegisterLanguageInfo parsedInfo = (RegisterLanguageInfo) response.data;
            if (parsedInfo != null) {
                ArrayList<String> countryList = parsedInfo.getCountryList();
                ArrayList<String> usedList = parsedInfo.getUsedList();
                if (countryList == null || countryList.size() == 0 || usedList == null || usedList.size() == 0) {
                    activity.finish();
                    return;
                }
                ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(activity, R.layout.item_login_spinner_selected_item, countryList);
                countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                countrySpinner.setAdapter(countryAdapter);
                int selection = parsedInfo.getDefaultCountry() - 1;
                if (selection >= 0 && selection < countryList.size()) {
                    countrySpinner.setSelection(selection);
                }
                if (InitialSetupFormatKt.isVersionNewerWithSuffix("3.1.0.R000", LoginSession.getVersion())) {
                    ArrayList<String> timeZoneList = new ArrayList<>();
                    for (String[] row : RegisterDefine.LANGUAGE_ARRAY) {
                        timeZoneList.add(row[0]);
                    }
                    ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(activity, R.layout.item_login_spinner_selected_item, timeZoneList);
                    timeZoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    timeZoneSpinner.setAdapter(timeZoneAdapter);
                    timeZoneSpinner.setSelection(RegisterStatusFormatter.getLanguageIndex());
                } else {
                    timeZoneLayout.setVisibility(View.GONE);
                }
                ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(activity, R.layout.item_login_spinner_selected_item, usedList);
                languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                languageSpinner.setAdapter(languageAdapter);
            }
        } else if (response.isError()) {
            activity.showError(response.code, response.message);
        }
    }

    /**
     * Fetches the view model under the key "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus
     * the class's qualified name. The same instance is returned for as long as this activity's
     * view model store lives. Observers are attached with the activity as owner.
     */
    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        BooleanResultHolder holder = new ViewModelProvider(this).get(BooleanResultHolder.class);
        viewModel = holder;
        // A retained view model already holds its value, so it is created only when missing and
        // only a new observer is added. (The creation result, case 1, is handled by next().)
        if (holder.firstLiveData == null) {
            holder.firstLiveData = new MutableLiveData<>();
        }
        holder.firstLiveData.observe(this, this::onLanguageInfo);
    }
}
