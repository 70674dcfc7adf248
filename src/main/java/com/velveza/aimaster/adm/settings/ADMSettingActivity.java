package com.velveza.aimaster.adm.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.bean.ADMSetting;
import com.velveza.aimaster.adm.settings.viewmodel.HardwareViewModel;
import com.velveza.aimaster.security.utility.SecuritySettingsProvider;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AdmHelper;
import unnamed.AdmSettingCallback;
import unnamed.ApiPayload;
import unnamed.CancelableCall;
import unnamed.ClickAction;
import unnamed.ClickDispatcher;
import unnamed.CloudIdCallback;
import unnamed.DialogUtils;
import unnamed.DispatchingOperator;
import unnamed.FanSpeedAdapter;
import unnamed.FirmwareApi;
import unnamed.FontTable;
import unnamed.InsetsListener;
import unnamed.KClassFactory;
import unnamed.KClassRef;
import unnamed.LegacyPushConfigApi;
import unnamed.LegacyPushConfigHandler;
import unnamed.MultiRoleStub;
import unnamed.ObservableValue;
import unnamed.ProcessUtils;
import unnamed.PushConfigApi;
import unnamed.PushConfigHandler;
import unnamed.RegisterPresenter;
import unnamed.ResponseCallback;
import unnamed.ResponseForwarder;
import unnamed.ServiceFactory;
import unnamed.SettingResponseHandler;
import unnamed.SettingSelectionListener;
import unnamed.SpinnerTouchListener;
import unnamed.SqliteHelpers;
import unnamed.SystemApi;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewInsetsHelper;
import unnamed.ViewModelProviderHelper;

/**
 * System settings screen. It reloads everything in onResume and shows the legacy or the new layout
 * depending on the version check in onCreate.
 */
public class ADMSettingActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public Toolbar toolbar;

    public ConstraintLayout legacyLayout;
    public ImageView logo;

    public ConstraintLayout newLayout;

    public LinearLayout row1, row2, row3, row4, row5, row6, row7, row8, row9;
    public TextView text1, text2, text3, text4, text5, text6, text7, text9, tempText;
    public Spinner tempSpinner;
    public SwitchCompat switch1, switch2;
    public ArrayList tempList;
    public RegisterPresenter adminViewModel;
    public HardwareViewModel webDavViewModel;
    public boolean confirmPending = false;

    /**
     * An empty value does nothing: no progress is shown and no request is sent. Otherwise progress
     * is shown and a "set" fan request goes out with the current session id.
     */
    public static void setFanSpeed(ADMSettingActivity aDMSettingActivity, String str) {
        if (!str.isEmpty()) {
            aDMSettingActivity.showProgress(aDMSettingActivity.getString(R.string.setting_general_fan_speed_settings));
            MultiRoleStub multiRoleStub = MultiRoleStub.getInstance();
            ResponseCallback callback = new ResponseCallback(2, aDMSettingActivity);
            multiRoleStub.getClass();
            if (!str.isEmpty()) {
                AdmHelper admHelper = LoginSession.reviveHelper;
                SystemApi api = (SystemApi) ViewInflater.createApi(admHelper, SystemApi.class, null);
                admHelper.getLoginManager();
                api.fanSetting("set", LoginSession.getSid(), "fan", str).enqueue(new DispatchingOperator(callback, callback, 5));
            }
        }
    }

    /**
     * confirmPending is set before any dialog and cleared only in onPause. A null fan mode becomes
     * "--" and the action runs at once. For "custom" or "fixed", in any letter case, the action is
     * handed to the suggestion dialog instead of being run here.
     */
    public final void confirmFanSpeedChange(Runnable runnable) {
        this.confirmPending = true;
        // adminViewModel.setting must exist here; onResume creates it before any request goes out.
        String upperCase = adminViewModel.setting.getFanSpeedInfo();
        if (upperCase == null) {
            upperCase = "--";
        }
        if (upperCase.equalsIgnoreCase("custom") || upperCase.equalsIgnoreCase("fixed")) {
            DialogUtils.showMessageDialog(this, "", getString(R.string.fan_speed_suggestion_desc), new ClickAction(0, runnable));
            return;
        }
        runnable.run();
    }

    public final void initFanSpeedSpinner(boolean withManual) {
        // The order sets spinner positions: quiet 0, low 1, standard 2, full 3. Manual is appended
        // only when asked for, as position 4, so the first four positions are the same either way.
        tempList = new ArrayList<>();
        tempList.add(getString(R.string.fan_speed_quiet));
        tempList.add(getString(R.string.fan_speed_low));
        tempList.add(getString(R.string.fan_speed_standard));
        tempList.add(getString(R.string.fan_speed_full));
        if (withManual) {
            tempList.add(getString(R.string.fan_speed_manual_new));
        }
        ArrayAdapter adapter = new FanSpeedAdapter(this, tempList, withManual);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tempSpinner.setAdapter(adapter);
        tempSpinner.setOnItemSelectedListener(new SettingSelectionListener(0, this));
    }

    /**
     * A non-null adminViewModel means both view models and their observers are already set up, so
     * a repeated call adds no second observers.
     */
    public final void initViewModels() {
        if (adminViewModel != null) {
            return;
        }
        FontTable provider = ViewModelProviderHelper.createProvider(getDefaultViewModelProviderFactory(), "factory", getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClassRef classRef = KClassFactory.classOf(HardwareViewModel.class);
        String className = classRef.qualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the provider's default key, so this returns the same instance a plain
        // class lookup would from this store.
        webDavViewModel = ((HardwareViewModel) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className));
        webDavViewModel.cgiVersion.observe(this, new AdmSettingCallback(this, 0));
        FontTable provider2 = ViewModelProviderHelper.createProvider(getDefaultViewModelProviderFactory(), "factory", getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClassRef classRef2 = KClassFactory.classOf(RegisterPresenter.class);
        String className2 = classRef2.qualifiedName();
        if (className2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        adminViewModel = (RegisterPresenter) provider2.get(classRef2, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className2);
        // The value is created before observing, since observe is called on it directly.
        if (adminViewModel.settingResult == null) {
            adminViewModel.settingResult = new ObservableValue();
        }
        adminViewModel.settingResult.observe(this, new AdmSettingCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_admsetting);
        toolbar = findViewById(R.id.lightTheme_toolbar);
        legacyLayout = findViewById(R.id.legacy_layout);
        logo = findViewById(R.id.velveza_logo);
        newLayout = findViewById(R.id.new_layout);
        row1 = findViewById(R.id.layout_system_status);
        row2 = findViewById(R.id.layout_system_time);
        row3 = findViewById(R.id.layout_hd_sleep_mode);
        row4 = findViewById(R.id.layout_system_faq);
        row5 = findViewById(R.id.row_ez_connect);
        row6 = findViewById(R.id.row_fan_speed_configuration);
        row7 = findViewById(R.id.row_power_settings);
        row8 = findViewById(R.id.layout_auto_update);
        row9 = findViewById(R.id.layout_system_basic);
        text1 = findViewById(R.id.text_system_status);
        text2 = findViewById(R.id.text_system_time);
        text3 = findViewById(R.id.text_hd_sleep);
        text4 = findViewById(R.id.text_system_faq);
        text5 = findViewById(R.id.text_ez_connect);
        text6 = findViewById(R.id.text_fan_speed);
        tempSpinner = findViewById(R.id.spinner_fan_speed);
        text7 = findViewById(R.id.text_power_settings);
        tempText = findViewById(R.id.text_auto_update);
        text9 = findViewById(R.id.text_system_basic);
        switch1 = findViewById(R.id.switch_hd_sleep);
        switch2 = findViewById(R.id.switch_power_led);
        View view = findViewById(android.R.id.content);
        InsetsListener insetsListener = ViewInflater.createInsetsListener(view, "view", 0);
        WeakHashMap viewStates = ViewCompatState.viewStates;
        ViewInsetsHelper.setInsetsListener(view, insetsListener);
        AdmHelper admHelper = LoginSession.reviveHelper;
        admHelper.getLoginManager();
        // An empty version closes the screen. finish() only schedules closing, so the rest of
        // onCreate still runs and needs every view bound above.
        if (LoginSession.getVersion().isEmpty()) {
            finish();
        } else if (ProcessUtils.isCurrentUser(admHelper, "4.0.7.A000")) {
            legacyLayout.setVisibility(View.GONE);
            newLayout.setVisibility(View.VISIBLE);
        } else {
            legacyLayout.setVisibility(View.VISIBLE);
            newLayout.setVisibility(View.GONE);
        }
        toolbar.setTitle(R.string.system);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 4));
        legacyLayout.setOnClickListener(new ClickDispatcher(this, 0));
        newLayout.setOnClickListener(new ClickDispatcher(this, 7));
        row1.setOnClickListener(new ClickDispatcher(this, 8));
        row3.setOnClickListener(new ClickDispatcher(this, 9));
        row2.setOnClickListener(new ClickDispatcher(this, 10));
        row4.setOnClickListener(new ClickDispatcher(this, 11));
        row5.setOnClickListener(new ClickDispatcher(this, 12));
        text6.setOnClickListener(new ClickDispatcher(this, 1));
        row7.setOnClickListener(new ClickDispatcher(this, 2));
        row8.setOnClickListener(new ClickDispatcher(this, 3));
        row9.setOnClickListener(new ClickDispatcher(this, 5));
        row6.setOnClickListener(new ClickDispatcher(this, 6));
        tempSpinner.setOnTouchListener(new SpinnerTouchListener(0, this));
        // The spinner is built without the manual entry at creation.
        initFanSpeedSpinner(false);
        initViewModels();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // confirmPending holds only while the screen is in the foreground.
        this.confirmPending = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // initViewModels is skipped when already done, so this covers only a missing instance.
        if (adminViewModel == null) {
            initViewModels();
        }
        // Any progress still shown is hidden before reloading.
        hideProgress();
        webDavViewModel.loadHardwareCgiVersion();
        RegisterPresenter adminViewModel2 = adminViewModel;
        if (adminViewModel2.setting == null) {
            adminViewModel2.setting = new ADMSetting();
        }
        // This is one per load started below: security settings, firmware status, status, push
        // config, time, cloud id, hdd and system. If a load is added or dropped, this number must
        // change with it.
        adminViewModel2.pendingRequestCount = 8;
        // The error fields are reset so a failure from the last round is not shown after this
        // reload.
        adminViewModel2.setting.setErrorCode(-1);
        adminViewModel2.setting.setErrorMessage(null);
        AdmHelper admHelper = LoginSession.reviveHelper;
        if (ProcessUtils.isCurrentUser(admHelper, "4.0.7.A000")) {
            adminViewModel2.loadSecuritySettings();
        } else {
            SecuritySettingsProvider.getSettingsAsync(new ResponseCallback(3, adminViewModel2));
        }
        FirmwareApi firmwareApi = (FirmwareApi) ViewInflater.createApi(admHelper, FirmwareApi.class, null);
        admHelper.getLoginManager();
        firmwareApi.getFirmwareStatus("get", LoginSession.getSid(), "fwlive_status").enqueue(new SettingResponseHandler(adminViewModel2, adminViewModel2.firmwareStatus, 2));
        adminViewModel2.loadStatus(true);
        admHelper.getLoginManager();
        // Versions newer than 4.2.7.A000 use the newer push-config API, and older ones use the
        // legacy one. Both send the same action and session id.
        if (SqliteHelpers.isVersionNewerWithSuffix("4.2.7.A000", LoginSession.getVersion())) {
            PushConfigHandler pushConfigHandler = new PushConfigHandler(4, adminViewModel2);
            admHelper.getLoginManager();
            PushConfigApi pushConfigApi = (PushConfigApi) ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), PushConfigApi.class, null);
            admHelper.getLoginManager();
            CancelableCall<ApiPayload> call = pushConfigApi.getPushConfig("get-push-conf", LoginSession.getSid());
            // A missing call still reports to the handler with 9000, so this load is not dropped
            // silently.
            if (call == null) {
                pushConfigHandler.onError(9000, "call is missing!");
            } else {
                call.enqueue(new ResponseForwarder(pushConfigHandler, 16));
            }
        } else {
            LegacyPushConfigHandler legacyHandler = new LegacyPushConfigHandler(3, adminViewModel2);
            admHelper.getLoginManager();
            LegacyPushConfigApi legacyPushConfigApi = (LegacyPushConfigApi) ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), LegacyPushConfigApi.class, null);
            admHelper.getLoginManager();
            CancelableCall<ApiPayload> call2 = legacyPushConfigApi.getPushConfig("get-push-conf", LoginSession.getSid());
            if (call2 == null) {
                legacyHandler.onError(9000, "call is missing!");
            } else {
                call2.enqueue(new ResponseForwarder(legacyHandler, 17));
            }
        }
        SystemApi api2 = (SystemApi) ViewInflater.createApi(admHelper, SystemApi.class, null);
        admHelper.getLoginManager();
        api2.timeSetting("get", LoginSession.getSid(), "Time").enqueue(new SettingResponseHandler(adminViewModel2, adminViewModel2.timeResult, 3));
        // The cloud helper is made once and kept on the view model across resumes.
        if (adminViewModel2.cloudHelper == null) {
            adminViewModel2.cloudHelper = new AdmHelper(9);
        }
        AdmHelper admHelper2 = adminViewModel2.cloudHelper;
        CloudIdCallback cloudIdCallback = new CloudIdCallback(adminViewModel2, 1);
        admHelper2.getClass();
        AdmHelper.getCloudId(cloudIdCallback);
        admHelper.getLoginManager();
        SystemApi mCloudAPI = (SystemApi) ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
        admHelper.getLoginManager();
        mCloudAPI.generalSetting("get", LoginSession.getSid(), "hdd").enqueue(new SettingResponseHandler(adminViewModel2, adminViewModel2.hddResult, 5));
        admHelper.getLoginManager();
        SystemApi mCloudAPI2 = (SystemApi) ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
        admHelper.getLoginManager();
        mCloudAPI2.generalSetting("get", LoginSession.getSid(), "system").enqueue(new SettingResponseHandler(adminViewModel2, adminViewModel2.systemResult, 1));
    }
}
