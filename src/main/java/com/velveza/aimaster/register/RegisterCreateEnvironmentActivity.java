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

import unnamed.ActivityLauncher;
import unnamed.BackPressCallback;
import unnamed.BooleanResultHolder;
import unnamed.CallbackDispatcher2;
import unnamed.ClassLookup;
import unnamed.InsetsCompat2;
import unnamed.KClassRef;
import unnamed.LoginDispatcher;
import unnamed.ModelFactory;
import unnamed.ModelStore;
import unnamed.MultiCallback2;
import unnamed.ObjectRegistry;
import unnamed.ObservableValue;
import unnamed.RegisterCreateEnvironmentClickListener;
import unnamed.RegisterCreateEnvironmentSwitchListener;
import unnamed.RegisterEnvironmentObserver;
import unnamed.ResultContract;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewInsetsHelper;
import unnamed.ViewModelProviderHelper;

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

    public ActivityLauncher resultLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_create_environment);

        // Leave when there is no register setting
        if ((RegisterSetting) CallbackDispatcher2.getInstance().value == null) {
            finish();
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
        InsetsCompat2 insetsCallback = ViewInflater.createInsetsCallback(contentRoot, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsetsHelper.setInsetsCallback(contentRoot, insetsCallback);

        // Setup Toolbar
        toolbar.setTitle(R.string.register);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new RegisterCreateEnvironmentClickListener(this, 5));

        ResultContract contract = new ResultContract(3);
        // registerForActivityResult must be called while the activity is being created, before it
        // reaches STARTED. It throws if called later, so it stays in onCreate.
        resultLauncher = (ActivityLauncher) registerForActivityResult(new MultiCallback2(14, this), contract);

        enableSwitch.setOnCheckedChangeListener(new RegisterCreateEnvironmentSwitchListener(0));

        // All row and button clicks share one listener type. The tag picks the action, so tags
        // must stay unique within this screen.
        countryLayout.setOnClickListener(new RegisterCreateEnvironmentClickListener(this, 0));

        timeZoneLayout.setOnClickListener(new RegisterCreateEnvironmentClickListener(this, 1));

        languageLayout.setOnClickListener(new RegisterCreateEnvironmentClickListener(this, 2));

        advancedLayout.setOnClickListener(new RegisterCreateEnvironmentClickListener(this, 3));

        nextButton.setOnClickListener(new RegisterCreateEnvironmentClickListener(this, 4));

        //setupViewModel
        initViewModel();

        //getData
        if (viewModel == null) {
            initViewModel();
        }
        showDefaultProgress();

        BooleanResultHolder holder = viewModel;
        // The dispatcher is created on first use and stored on the view model. Later loads,
        // including after recreation, reuse it.
        if (holder.dispatcher == null) {
            holder.dispatcher = new LoginDispatcher(13);
        }
        LoginDispatcher.dispatch(new CallbackDispatcher2(28, holder));

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(27, this));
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

        ModelStore store = getViewModelStore();
        ModelFactory factory = getDefaultViewModelProviderFactory();
        ObjectRegistry provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        KClassRef modelClass = ClassLookup.getKClass(BooleanResultHolder.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        BooleanResultHolder holder = (BooleanResultHolder) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel = holder;
        // A retained view model already holds these values, so they are created only when missing
        // and only new observers are added.
        if (holder.firstLiveData == null) {
            holder.firstLiveData = new ObservableValue();
        }
        holder.firstLiveData.observe(this, new RegisterEnvironmentObserver(this, 0));

        BooleanResultHolder current = viewModel;
        if (current.secondLiveData == null) {
            current.secondLiveData = new ObservableValue();
        }
        current.secondLiveData.observe(this, new RegisterEnvironmentObserver(this, 1));
    }
}
