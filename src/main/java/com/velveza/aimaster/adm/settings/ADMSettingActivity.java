/*
 * Runs the system settings screen: it binds the rows, opens a sub-screen for each row and fills
 * them from an ADMSetting held by RegisterPresenter. Each onResume resets that setting and fires a
 * round of requests whose callbacks come from adminViewModel.loaded(...). Results arrive through
 * the settingResult LiveData in onSettingResult. Fan speed is the one value edited in place: a
 * user touch sets confirmPending, the listener maps the position to a mode, confirmFanSpeedChange
 * may ask first, and setFanSpeed sends it. The HardwareViewModel's cgiVersion decides whether the
 * spinner has a manual entry, and the session's firmware version picks the layout and the request
 * variants.
 */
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

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.velveza.aimaster.security.bean.SecuritySettings;
import unnamed.DialogUtils;
import unnamed.PortChecker;
import unnamed.InitialSetupFormatKt;
import unnamed.RegisterPresenter;
import unnamed.ResultFactory;
import unnamed.ServiceFactory;
import unnamed.SystemApi;

public class ADMSettingActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public Toolbar toolbar;

    /**
     * Shown when isVersionNewerWithSuffix("4.0.7.A000", version) is false, with newLayout shown
     * otherwise; both open GeneralActivity.
     */
    public ConstraintLayout legacyLayout;
    /**
     * Only onSettingResult changes this, and only on the legacy version path.
     */
    public ImageView logo;

    public ConstraintLayout newLayout;

    public LinearLayout row1, row2, row3, row4, row5, row6, row7, row8, row9;
    public TextView text1, text2, text3, text4, text5, text6, text7, text9, tempText;
    public Spinner tempSpinner;
    public SwitchCompat switch1, switch2;
    /**
     * Spinner entries. Their order must match the modes array in fanSpeedListener and the
     * setSelection indexes in onSettingResult, so adding an entry means changing all three.
     */
    public ArrayList tempList;
    public RegisterPresenter adminViewModel;
    public HardwareViewModel webDavViewModel;
    /**
     * Set by a touch on the spinner or by confirmFanSpeedChange, and cleared by onSettingResult
     * and onPause. While it is false, spinner selections are ignored, so the programmatic
     * setSelection calls do not send a fan change.
     */
    public boolean confirmPending = false;

    /**
     * An empty mode, which comes from a position with no mapped mode, sends nothing. Otherwise
     * this shows progress and enqueues a fan "set" with the session id, and the reply goes to
     * fanSetCallback(mode).
     */
    public static void setFanSpeed(ADMSettingActivity activity, String mode) {
        if (!mode.isEmpty()) {
            activity.showProgress(activity.getString(R.string.setting_general_fan_speed_settings));
            Callback<ResponseBody> callback = activity.fanSetCallback(mode);
            if (!mode.isEmpty()) {
                LoginSession.Companion admHelper = LoginSession.reviveHelper;
                // Each request builds its own SystemApi from LoginSession's address at the time of
                // the call.
                SystemApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
                admHelper.getLoginManager();
                api.fanSetting("set", LoginSession.getSid(), "fan", mode).enqueue(callback);
            }
        }
    }

    /**
     * This checks the mode currently stored in setting, not the new one. If that mode is custom or
     * fixed, in any case, the runnable waits for the dialog button; otherwise it runs at once. A
     * null mode becomes "--" and also runs at once. adminViewModel.setting must already exist, and
     * onResume creates it.
     */
    public final void confirmFanSpeedChange(Runnable runnable) {
        this.confirmPending = true;
        String upperCase = adminViewModel.setting.getFanSpeedInfo();
        if (upperCase == null) {
            upperCase = "--";
        }
        if (upperCase.equalsIgnoreCase("custom") || upperCase.equalsIgnoreCase("fixed")) {
            DialogUtils.showMessageDialog(this, "", getString(R.string.fan_speed_suggestion_desc), (dialog, which) -> runnable.run());
            return;
        }
        runnable.run();
    }

    /**
     * The list and adapter are rebuilt on every call, so onCgiVersion can grow the list to five
     * entries. Without withManual there is no position 4, so "custom" cannot be picked.
     */
    public final void initFanSpeedSpinner(boolean withManual) {
        tempList = new ArrayList<>();
        tempList.add(getString(R.string.fan_speed_quiet));
        tempList.add(getString(R.string.fan_speed_low));
        tempList.add(getString(R.string.fan_speed_standard));
        tempList.add(getString(R.string.fan_speed_full));
        if (withManual) {
            tempList.add(getString(R.string.fan_speed_manual_new));
        }
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tempList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tempSpinner.setAdapter(adapter);
        tempSpinner.setOnItemSelectedListener(fanSpeedListener);
    }

    /**
     * The early return stops observers being added twice when onResume calls this again.
     */
    public final void initViewModels() {
        if (adminViewModel != null) {
            return;
        }
        ViewModelProvider provider = new ViewModelProvider(this);
        // getCanonicalName is null for local and anonymous classes, hence the check. The key has
        // the form ViewModelProvider uses by default, so this activity gets the same instance back
        // after recreation.
        String className = HardwareViewModel.class.getCanonicalName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        webDavViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, HardwareViewModel.class);
        // Each cgiVersion update runs onCgiVersion, which rebuilds the fan spinner.
        webDavViewModel.cgiVersion.observe(this, this::onCgiVersion);
        ViewModelProvider provider2 = new ViewModelProvider(this);
        String className2 = RegisterPresenter.class.getCanonicalName();
        if (className2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        adminViewModel = provider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className2, RegisterPresenter.class);
        // settingResult may still be null here, so it is created before observing.
        if (adminViewModel.settingResult == null) {
            adminViewModel.settingResult = new MutableLiveData<>();
        }
        adminViewModel.settingResult.observe(this, this::onSettingResult);
    }

    /** A fan mode picked by the user: quiet, low, standard, full or manual, by position. */
    public final android.widget.AdapterView.OnItemSelectedListener fanSpeedListener = new android.widget.AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // Without this guard, the setSelection calls in onSettingResult would send the
            // displayed mode straight back.
            if (!confirmPending) {
                return;
            }
            // Indexes match tempList: quiet to auto, low to low, standard to medium, full to high
            // and manual to custom, so position 2 sends "medium". A position past the array maps
            // to "", which setFanSpeed drops.
            String[] modes = {"auto", "low", "medium", "high", "custom"};
            String mode = position < modes.length ? modes[position] : "";
            confirmFanSpeedChange(() -> setFanSpeed(ADMSettingActivity.this, mode));
        }

        @Override
        public void onNothingSelected(android.widget.AdapterView<?> parent) {
        }
    };

    /** After a fan "set": progress goes, the new mode is shown, or the error. */
    public final Callback<ResponseBody> fanSetCallback(String mode) {
        // Progress is dismissed on every outcome. On success the mode is stored in
        // adminViewModel.fanSpeed before refresh; an HTTP error shows its status code and message,
        // and onFailure shows 9000 with the exception text.
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    adminViewModel.fanSpeed = mode;
                    adminViewModel.refresh();
                } else {
                    showError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
                showError(9000, t.getMessage());
            }
        };
    }

    /** The hardware CGI version decides whether the manual fan entry is offered. */
    public final void onCgiVersion(String version) {
        // The manual entry is offered when isVersionNewerWithSuffix("1.0.4", version) is true.
        // refresh is skipped while setting is still null, which is the case until onResume creates
        // it.
        initFanSpeedSpinner(InitialSetupFormatKt.isVersionNewerWithSuffix("1.0.4", version));
        if (adminViewModel != null && adminViewModel.setting != null) {
            adminViewModel.refresh();
        }
    }

    /** Shows a finished round of loads. */
    public final void onSettingResult(ResultFactory result) {
        // An error result shows its code and message and stops here. A result that is neither an
        // error nor a success gives no data and also stops.
        dismissProgress();
        if (result.isError()) {
            showError(result.code, result.message);
            return;
        }
        ADMSetting data = result.isSuccess() ? (ADMSetting) result.data : null;
        if (data == null) {
            return;
        }
        // Older firmware marks a risky security setup (reserved port, SSH or SFTP on) with the logo.
        if (!InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.7.A000", LoginSession.getVersion())) {
            SecuritySettings securitySettings = data.getSecuritySettings();
            // A null SecuritySettings counts as not risky. Otherwise a reserved HTTP or HTTPS
            // port, or SSH or SFTP switched on, is enough to make it risky.
            boolean risky = securitySettings != null && (PortChecker.isReserved(securitySettings.getHttpPort())
                    || PortChecker.isReserved(securitySettings.getHttpsPort())
                    || securitySettings.isSshEnable() || securitySettings.isSftpEnable());
            logo.setVisibility(risky ? View.VISIBLE : View.INVISIBLE);
            if (risky) {
                logo.setImageResource(R.drawable.logo2);
            }
        }
        String admUpdateInfo = data.getADMUpdateInfo();
        // Null, empty and "--" all fall back to the no-information text; the text turns red when
        // isCanUpdate is true.
        if (admUpdateInfo == null || admUpdateInfo.isEmpty() || admUpdateInfo.equals("--")) {
            admUpdateInfo = getString(R.string.hm_settings_no_information);
        }
        text1.setVisibility(View.VISIBLE);
        text1.setText(admUpdateInfo);
        text1.setTextColor(getColor(data.isCanUpdate() ? R.color.colorRed2 : R.color.colorBlack2));
        text2.setText(data.getDateTimeInfo() == null ? "--" : data.getDateTimeInfo());
        text4.setText(getString(data.isNotificationEnable() ? R.string.popup_messages_on : R.string.popup_messages_off));
        text5.setText(data.getCloudId() == null ? "--" : data.getCloudId());
        String fanSpeedInfo = data.getFanSpeedInfo();
        if (fanSpeedInfo != null && !fanSpeedInfo.isEmpty()) {
            // Selecting the current value must not send it back.
            confirmPending = false;
            tempSpinner.setOnItemSelectedListener(null);
            switch (fanSpeedInfo.toLowerCase()) {
                case "custom":
                case "fixed":
                    // custom and fixed both map to the manual entry, which exists only after
                    // onCgiVersion has built a five-entry list; with four entries the selection
                    // stays as it was.
                    if (tempList.size() >= 5) {
                        tempSpinner.setSelection(4);
                    }
                    break;
                case "medium":
                    tempSpinner.setSelection(2);
                    break;
                case "low":
                    tempSpinner.setSelection(1);
                    break;
                case "auto":
                    tempSpinner.setSelection(0);
                    break;
                case "high":
                    tempSpinner.setSelection(3);
                    break;
                // An unrecognised mode also leaves the selection unchanged.
                default:
                    break;
            }
            tempSpinner.setOnItemSelectedListener(fanSpeedListener);
        }
        String energyInfo = data.getEnergyInfo();
        // Each optional text is hidden with GONE when its value is null or empty, so the row
        // collapses.
        text3.setVisibility(energyInfo == null || energyInfo.isEmpty() ? View.GONE : View.VISIBLE);
        text3.setText(energyInfo);
        String ledInfo = data.getLEDInfo();
        tempText.setVisibility(ledInfo == null || ledInfo.isEmpty() ? View.GONE : View.VISIBLE);
        tempText.setText(ledInfo);
        String buzzerInfo = data.getBuzzerInfo();
        text9.setVisibility(buzzerInfo == null || buzzerInfo.isEmpty() ? View.GONE : View.VISIBLE);
        text9.setText(buzzerInfo);
        switch1.setChecked(data.isEnableInfraredReceiver());
        // The infrared switch always shows its state but is visible only when
        // isSupportInfraredReceiver is true.
        switch1.setVisibility(data.isSupportInfraredReceiver() ? View.VISIBLE : View.GONE);
        switch2.setChecked(data.isEnableResetButton());
        // onResume sets errorCode to -1, so an error appears here only when a load in the current
        // round stored one.
        if (data.getErrorCode() >= 0) {
            showError(data.getErrorCode(), data.getErrorMessage());
        }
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
        // System-bar insets become padding on the content view, so the layout is not drawn under
        // the status or navigation bar.
        View view = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return windowInsets;
        });
        LoginSession.Companion admHelper = LoginSession.reviveHelper;
        admHelper.getLoginManager();
        // An empty session version closes the screen. Otherwise newLayout is shown when
        // isVersionNewerWithSuffix("4.0.7.A000", version) is true, and legacyLayout when it is
        // false.
        if (LoginSession.getVersion().isEmpty()) {
            finish();
        } else if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.7.A000", LoginSession.getVersion())) {
            legacyLayout.setVisibility(View.GONE);
            newLayout.setVisibility(View.VISIBLE);
        } else {
            legacyLayout.setVisibility(View.VISIBLE);
            newLayout.setVisibility(View.GONE);
        }
        toolbar.setTitle(R.string.system);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());
        legacyLayout.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.velveza.aimaster.adm.settings.general.GeneralActivity.class)));
        newLayout.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.velveza.aimaster.adm.settings.general.GeneralActivity.class)));
        row1.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity.class)));
        row3.setOnClickListener(v -> startActivity(new android.content.Intent(this, EnergyControlActivity.class)));
        row2.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.velveza.aimaster.adm.settings.datetime.DateTimeActivity.class)));
        // The adm300 form (older ADM) is still out of the build.
        row4.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.velveza.aimaster.adm.settings.notification.NotificationActivity.class)));
        row5.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity.class)));
        // The fan label and its row only open the spinner; the change itself still goes through
        // fanSpeedListener.
        text6.setOnClickListener(v -> tempSpinner.performClick());
        row7.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.velveza.aimaster.adm.settings.schedule.ScheduleActivity.class)));
        row8.setOnClickListener(v -> startActivity(new android.content.Intent(this, LEDActivity.class)));
        row9.setOnClickListener(v -> startActivity(new android.content.Intent(this, BuzzerActivity.class)));
        row6.setOnClickListener(v -> tempSpinner.performClick());
        // Marks the next selection as made by the user; returning false leaves the touch to the
        // spinner, so its dropdown still opens.
        tempSpinner.setOnTouchListener((v, event) -> {
            confirmPending = true;
            return false;
        });
        // The spinner has four entries until the CGI version arrives. The views are bound first
        // because initViewModels adds observers that write to them.
        initFanSpeedSpinner(false);
        initViewModels();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Selections delivered after this point are not sent until the user touches the spinner
        // again.
        this.confirmPending = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adminViewModel == null) {
            initViewModels();
        }
        dismissProgress();
        // Its result reaches onCgiVersion, which may rebuild the spinner with the manual entry.
        webDavViewModel.loadHardwareCgiVersion();
        RegisterPresenter adminViewModel2 = adminViewModel;
        if (adminViewModel2.setting == null) {
            adminViewModel2.setting = new ADMSetting();
        }
        // The request count and error fields are reset before any load starts, so onSettingResult
        // does not show an error left from the previous round.
        adminViewModel2.pendingRequestCount = 8;
        adminViewModel2.setting.setErrorCode(-1);
        adminViewModel2.setting.setErrorMessage(null);
        LoginSession.Companion admHelper = LoginSession.reviveHelper;
        // Newer versions load security settings through adminViewModel. Older ones use
        // SecuritySettingsProvider, whose Kotlin callbacks must return Unit.
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.7.A000", LoginSession.getVersion())) {
            adminViewModel2.loadSecuritySettings();
        } else {
            SecuritySettingsProvider.getSettingsAsync(data -> { adminViewModel2.securityLoaded(data); return kotlin.Unit.INSTANCE; }, (code, message) -> { adminViewModel2.securityFailed(code, message); return kotlin.Unit.INSTANCE; });
        }
        SystemApi firmwareApi = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
        admHelper.getLoginManager();
        // Each reply goes to the callback that adminViewModel.loaded builds for its tag; FIRMWARE,
        // PUSH, TIME, HDD and SYSTEM each get their own.
        firmwareApi.getFirmwareStatus("get", LoginSession.getSid(), "fwlive_status").enqueue(adminViewModel2.loaded(RegisterPresenter.FIRMWARE));
        adminViewModel2.loadStatus(true);
        admHelper.getLoginManager();
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.2.7.A000", LoginSession.getVersion())) {
            Callback<ResponseBody> pushConfigHandler = adminViewModel2.loaded(RegisterPresenter.PUSH);
            admHelper.getLoginManager();
            SystemApi pushConfigApi = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
            admHelper.getLoginManager();
            Call<ResponseBody> call = pushConfigApi.getPushConfig("get-push-conf", LoginSession.getSid());
            // With no call to enqueue, fail and done are called directly in place of a reply.
            if (call == null) {
                adminViewModel2.fail(9000, "call is missing!");
                adminViewModel2.done();
            } else {
                call.enqueue(pushConfigHandler);
            }
        } else {
            Callback<ResponseBody> legacyHandler = adminViewModel2.loaded(RegisterPresenter.PUSH);
            admHelper.getLoginManager();
            SystemApi legacyPushConfigApi = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
            admHelper.getLoginManager();
            Call<ResponseBody> call2 = legacyPushConfigApi.getPushConfig("get-push-conf", LoginSession.getSid());
            if (call2 == null) {
                adminViewModel2.fail(9000, "call is missing!");
                adminViewModel2.done();
            } else {
                call2.enqueue(legacyHandler);
            }
        }
        SystemApi api2 = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
        admHelper.getLoginManager();
        api2.timeSetting("get", LoginSession.getSid(), "Time").enqueue(adminViewModel2.loaded(RegisterPresenter.TIME));
        // The cloud id is the one the current login holds.
        NasLoginInfoEntity loginInfo = LoginSession.getCurrentLoginInfo();
        adminViewModel2.cloudIdLoaded(loginInfo == null ? null : loginInfo.getCloudId());
        admHelper.getLoginManager();
        SystemApi hddApi = (SystemApi) ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
        admHelper.getLoginManager();
        // hdd and system both go through generalSetting; they are told apart by the section name
        // and by the HDD and SYSTEM tags.
        hddApi.generalSetting("get", LoginSession.getSid(), "hdd").enqueue(adminViewModel2.loaded(RegisterPresenter.HDD));
        admHelper.getLoginManager();
        SystemApi systemApi = (SystemApi) ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
        admHelper.getLoginManager();
        systemApi.generalSetting("get", LoginSession.getSid(), "system").enqueue(adminViewModel2.loaded(RegisterPresenter.SYSTEM));
    }
}
