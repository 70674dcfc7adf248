package com.velveza.aimaster.adm.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.bean.BuzzerSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.WeakHashMap;

import unnamed.AdmHelper;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.BuzzerCheckedListener;
import unnamed.BuzzerClickListener;
import unnamed.BuzzerSettingViewModel;
import unnamed.ClassReference;
import unnamed.MultiRoleHandler;
import unnamed.MutableLiveData;
import unnamed.Reflection;
import unnamed.ResponseObserver;
import unnamed.SettingLoadCallback;
import unnamed.SystemSettingRepository;
import unnamed.ViewCompat;
import unnamed.ViewCompatApi21;
import unnamed.ViewModelProvider;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStore;
import unnamed.WindowInsetsListener;

/**
 * Screen for configuring system buzzer settings (power on, errors, warnings, etc.)
 */
public class BuzzerActivity extends BaseSettingActivity {

    public static final int STABILITY;

    /**
     * Created lazily by setupObservers and stays null until then; setupViews and isSettingsVisible
     * check for null before reading it.
     */
    public BuzzerSettingViewModel viewModel;

    // UI references
    public LinearLayout powerOnRow;
    public LinearLayout powerOffRow;
    public LinearLayout restartRow;
    public LinearLayout warningRow;
    public LinearLayout errorRow;

    public AppCompatCheckBox powerOnCheckBox;
    public AppCompatCheckBox powerOffCheckBox;
    public AppCompatCheckBox restartCheckBox;
    public AppCompatCheckBox warningCheckBox;
    public AppCompatCheckBox errorCheckBox;

    static {
        STABILITY = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_buzzer;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.sys_set_buzzer);
    }

    @Override
    public final boolean isSettingsVisible() {
        // Answers false until both buzzerSetting and secondaryBuzzerSetting exist.
        if (viewModel == null || viewModel.buzzerSetting == null || viewModel.secondaryBuzzerSetting == null) {
            return false;
        }

        // True as soon as any one of the five event flags differs between the two settings. Other
        // fields, such as the LED values, are not compared.
        return viewModel.buzzerSetting.isPowerOn() != viewModel.secondaryBuzzerSetting.isPowerOn()
                || viewModel.buzzerSetting.isPowerOff() != viewModel.secondaryBuzzerSetting.isPowerOff()
                || viewModel.buzzerSetting.isRestart() != viewModel.secondaryBuzzerSetting.isRestart()
                || viewModel.buzzerSetting.isWarning() != viewModel.secondaryBuzzerSetting.isWarning()
                || viewModel.buzzerSetting.isError() != viewModel.secondaryBuzzerSetting.isError();
    }

    @Override
    public final void loadData() {
        powerOnRow = findViewById(R.id.power_on_row);
        powerOffRow = findViewById(R.id.power_off_row);
        restartRow = findViewById(R.id.restart_row);
        warningRow = findViewById(R.id.warning_row);
        errorRow = findViewById(R.id.error_row);

        powerOnCheckBox = findViewById(R.id.power_on_checkbox);
        powerOffCheckBox = findViewById(R.id.power_off_checkbox);
        restartCheckBox = findViewById(R.id.restart_checkbox);
        warningCheckBox = findViewById(R.id.warning_checkbox);
        errorCheckBox = findViewById(R.id.error_checkbox);
    }

    @Override
    public final void setupListeners() {
        // The load callback below is built from viewModel and its requestState, so the ViewModel
        // has to exist before the request is queued.
        if (viewModel == null) {
            setupObservers();
        }
        showDefaultProgress();
        ApiClient apiClient = LoginSession.apiClient;
        ApiService apiService = (ApiService) AdmHelper.createService(apiClient, ApiService.class, null);
        apiClient.onServiceCreated();
        // Asks for the "system" settings group. The reply goes to SettingLoadCallback together
        // with the ViewModel.
        apiService.getSetting("get", LoginSession.getSid(), "system")
                .enqueue(new SettingLoadCallback(viewModel, viewModel.requestState, 2));
    }

    @Override
    public final void setupAdapters() {
        // Apply window insets to the content view
        View view = findViewById(android.R.id.content);
        WindowInsetsListener insetsListener = AdmHelper.createInsetsListener(view, "view", 0);
        WeakHashMap viewMap = ViewCompat.viewPropertyAnimatorMap;
        ViewCompatApi21.setOnApplyWindowInsetsListener(view, insetsListener);

        // Setup checkbox listeners
        powerOnCheckBox.setOnCheckedChangeListener(new BuzzerCheckedListener(this, 0));
        powerOffCheckBox.setOnCheckedChangeListener(new BuzzerCheckedListener(this, 1));
        restartCheckBox.setOnCheckedChangeListener(new BuzzerCheckedListener(this, 2));
        warningCheckBox.setOnCheckedChangeListener(new BuzzerCheckedListener(this, 3));
        errorCheckBox.setOnCheckedChangeListener(new BuzzerCheckedListener(this, 4));

        // Setup row click listeners
        powerOnRow.setOnClickListener(new BuzzerClickListener(this, 1));
        powerOffRow.setOnClickListener(new BuzzerClickListener(this, 2));
        restartRow.setOnClickListener(new BuzzerClickListener(this, 3));
        warningRow.setOnClickListener(new BuzzerClickListener(this, 4));
        errorRow.setOnClickListener(new BuzzerClickListener(this, 0));
    }

    @Override
    public final void setupObservers() {
        // Return early if lazy is already initialized
        if (viewModel != null) {
            return;
        }

        // Get ViewModel
        ViewModelStore store = getViewModelStore();
        ViewModelProviderFactory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = ViewModelProviderHelper.create(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        ClassReference modelClass = Reflection.getOrCreateKotlinClass(BuzzerSettingViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key ViewModelProvider uses for get(Class). A lookup by class
        // in this ViewModelStore therefore returns the same instance, and it is kept across
        // configuration changes.
        BuzzerSettingViewModel model = (BuzzerSettingViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel = model;
        // The LiveData is created only when the ViewModel holds none yet, so a retained ViewModel
        // keeps its existing value.
        if (model.response == null) {
            model.response = new MutableLiveData();
        }
        model.response.observe(this, new ResponseObserver(6, this));
    }

    @Override
    public final void setupViews() {
        // Sends the current buzzerSetting back to the device. Does nothing until a setting has
        // been loaded.
        if (viewModel == null || viewModel.buzzerSetting == null) {
            return;
        }

        BuzzerSetting setting = viewModel.buzzerSetting;

        showProgress(getString(R.string.common_msg_plz_wait));

        if (SystemSettingRepository.instance == null) {
            synchronized (SystemSettingRepository.class) {
                // Checked again inside the lock so two threads cannot both create the repository.
                if (SystemSettingRepository.instance == null) {
                    SystemSettingRepository.instance = new SystemSettingRepository(0);
                }
            }
        }
        MultiRoleHandler callback = new MultiRoleHandler(9, this);

        // Comma-separated list of the events that sound the buzzer
        String flags = "";
        // Items follow the fixed order power_on, power_off, restart, warning, error, with a comma
        // before every item but the first. For example, power off and error checked gives
        // "power_off,error".
        if (setting.isPowerOn()) {
            flags = "power_on";
        }
        if (setting.isPowerOff()) {
            if (flags.isEmpty()) {
                flags = "power_off";
            } else {
                flags = flags.concat(",power_off");
            }
        }
        if (setting.isRestart()) {
            if (flags.isEmpty()) {
                flags = "restart";
            } else {
                flags = flags.concat(",restart");
            }
        }
        if (setting.isWarning()) {
            if (flags.isEmpty()) {
                flags = "warning";
            } else {
                flags = flags.concat(",warning");
            }
        }
        if (setting.isError()) {
            if (flags.isEmpty()) {
                flags = "error";
            } else {
                flags = flags.concat(",error");
            }
        }

        ApiClient apiClient = LoginSession.apiClient;
        ApiService apiService = (ApiService) AdmHelper.createService(apiClient, ApiService.class, null);
        apiClient.onServiceCreated();
        // Every field of the setting is sent, not only the event list, so the LED and schedule
        // values go back as held in buzzerSetting. Numeric fields travel as decimal strings.
        apiService.setSystemSetting(
                "set",
                LoginSession.getSid(),
                "system",
                setting.getLEDScheduleStartWeek(),
                String.valueOf(setting.getLEDScheduleStartHour()),
                String.valueOf(setting.getMinute()),
                String.valueOf(setting.getPeriod()),
                setting.getLEDMode(),
                String.valueOf(setting.getEnableSchedule()),
                flags,
                String.valueOf(setting.getEnableReset()),
                String.valueOf(setting.getLEDBrightness()),
                String.valueOf(setting.getEnableInfrared()),
                setting.getEnableLED()
        ).enqueue(new ApiCallback(callback, callback, 3));
    }
}
