package com.velveza.aimaster.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.register.bean.RegisterSetting;

import java.util.WeakHashMap;

import unnamed.BackPressCallback;
import unnamed.CallbackDispatcher2;
import unnamed.ClassLookup;
import unnamed.InsetsCompat2;
import unnamed.KClassRef;
import unnamed.LoginDispatcher;
import unnamed.ModelFactory;
import unnamed.ModelStore;
import unnamed.MultiHandler;
import unnamed.ObjectRegistry;
import unnamed.ObservableValue;
import unnamed.ProfileViewModel;
import unnamed.RegisterEditClickListener;
import unnamed.RegisterEditEnvironmentObserver;
import unnamed.SharedViewModel;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewInsetsHelper;
import unnamed.ViewModelProviderHelper;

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

    public SharedViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create_environment);

        // Leave when there is no register setting
        if ((RegisterSetting) CallbackDispatcher2.getInstance().value == null) {
            finish();
        }
        // Window insets are handled on the content root before the toolbar and rows are set up.
        View contentRoot = findViewById(android.R.id.content);
        InsetsCompat2 insetsCallback = ViewInflater.createInsetsCallback(contentRoot, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsetsHelper.setInsetsCallback(contentRoot, insetsCallback);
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
        toolbar.setNavigationOnClickListener(new RegisterEditClickListener(this, 0));

        // The row and button clicks share one listener type, told apart by tags 1 to 5. Tag 0 is
        // the toolbar navigation.
        countryLayout.setOnClickListener(new RegisterEditClickListener(this, 1));

        timeZoneLayout.setOnClickListener(new RegisterEditClickListener(this, 2));

        languageLayout.setOnClickListener(new RegisterEditClickListener(this, 3));

        advancedLayout.setOnClickListener(new RegisterEditClickListener(this, 4));

        saveButton.setOnClickListener(new RegisterEditClickListener(this, 5));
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

        ProfileViewModel model = viewModel;
        if (model.dispatcher == null) {
            // The dispatcher is created on first use and then kept on the model, so repeated loads
            // reuse it.
            model.dispatcher = new LoginDispatcher(13);
        }
        LoginDispatcher.dispatch(new MultiHandler(28, model));

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(29, this));

    }

    /**
     * Looks up the view model by the default provider key plus the qualified class name. Recreated
     * activities therefore get the same instance while the view model store lives.
     */
    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        ModelStore store = getViewModelStore();
        ModelFactory factory = getDefaultViewModelProviderFactory();
        ObjectRegistry provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        KClassRef modelClass = ClassLookup.getKClass(SharedViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no provider key can be formed.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        SharedViewModel model = (SharedViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel = model;
        // A retained model keeps its existing values. They are created only when null, and each
        // new activity instance adds its own observers.
        if (model.firstLiveData == null) {
            model.firstLiveData = new ObservableValue();
        }
        model.firstLiveData.observe(this, new RegisterEditEnvironmentObserver(this, 0));

        SharedViewModel current = viewModel;
        if (current.secondLiveData == null) {
            current.secondLiveData = new ObservableValue();
        }
        current.secondLiveData.observe(this, new RegisterEditEnvironmentObserver(this, 1));
    }
}
