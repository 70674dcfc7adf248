/*
 * Loads the NAS "system" settings, shows five buzzer events as checkboxes, and sends the edited
 * settings back. setupListeners obtains the ViewModel through setupObservers and then requests the
 * settings. loadCallback parses the reply, turns the comma-separated enable_buzzer string into
 * five booleans, stores the result and a clone in the ViewModel, and posts it to the LiveData that
 * onLoaded observes. Checkbox and row taps go through flagChanged, which edits the live setting,
 * and isSettingsVisible compares that setting with the clone. setupViews rebuilds the comma list,
 * submits the whole system group and closes the screen once the save succeeds.
 */
package com.velveza.aimaster.adm.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.bean.BuzzerSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BuzzerSettingViewModel;
import unnamed.HardwareService;
import unnamed.ResultFactory;
import unnamed.ServiceFactory;

/**
 * Screen for configuring system buzzer settings (power on, errors, warnings, etc.)
 */
public class BuzzerActivity extends BaseSettingActivity {

    public static final int STABILITY;

    /**
     * Holds the live setting, the unedited copy and the response LiveData. It stays null until
     * setupObservers runs, so the methods here that read it check for null first.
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

    /**
     * Returns true only when at least one of the five buzzer flags differs from the copy taken at
     * load time, and false before both copies exist. For example, if only error was on at load,
     * ticking warning gives true and unticking it again gives false.
     */
    @Override
    public final boolean isSettingsVisible() {
        if (viewModel == null || viewModel.buzzerSetting == null || viewModel.secondaryBuzzerSetting == null) {
            return false;
        }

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

    /**
     * setupObservers runs first when needed so that loadCallback receives a non-null ViewModel.
     * The progress shown here is closed in onLoaded, which every path of loadCallback reaches by
     * posting a result.
     */
    @Override
    public final void setupListeners() {
        if (viewModel == null) {
            setupObservers();
        }
        showDefaultProgress();
        HardwareService apiService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), HardwareService.class, null);
        // Asks for the "system" settings group. The reply is parsed into the ViewModel's settings.
        apiService.getSetting("get", LoginSession.getSid(), "system")
                .enqueue(loadCallback(viewModel));
    }

    @Override
    public final void setupAdapters() {
        // Apply window insets to the content view
        View view = findViewById(android.R.id.content);
        // Pads the content by the system-bar insets so the rows are not drawn under the status or
        // navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return windowInsets;
        });

        // Setup checkbox listeners
        powerOnCheckBox.setOnCheckedChangeListener((b, checked) -> flagChanged(0, checked));
        // The number passed to flagChanged picks the flag: the power-on box above uses 0, and this
        // line and the following ones use 1 to 4.
        powerOffCheckBox.setOnCheckedChangeListener((b, checked) -> flagChanged(1, checked));
        restartCheckBox.setOnCheckedChangeListener((b, checked) -> flagChanged(2, checked));
        warningCheckBox.setOnCheckedChangeListener((b, checked) -> flagChanged(3, checked));
        errorCheckBox.setOnCheckedChangeListener((b, checked) -> flagChanged(4, checked));

        // Setup row click listeners
        powerOnRow.setOnClickListener(v -> powerOnCheckBox.toggle());
        // Tapping a row calls toggle, which flips the box and so fires its change listener; a tap
        // on the row therefore edits the setting exactly like a tap on the box.
        powerOffRow.setOnClickListener(v -> powerOffCheckBox.toggle());
        restartRow.setOnClickListener(v -> restartCheckBox.toggle());
        warningRow.setOnClickListener(v -> warningCheckBox.toggle());
        errorRow.setOnClickListener(v -> errorCheckBox.toggle());
    }

    @Override
    public final void setupObservers() {
        // Return early if lazy is already initialized
        if (viewModel != null) {
            return;
        }

        // Get ViewModel
        ViewModelProvider provider = new ViewModelProvider(this);
        String qualifiedName = BuzzerSettingViewModel.class.getCanonicalName();
        BuzzerSettingViewModel model = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), BuzzerSettingViewModel.class);
        viewModel = model;
        if (model.response == null) {
            model.response = new androidx.lifecycle.MutableLiveData<>();
        }
        model.response.observe(this, this::onLoaded);
    }

    @Override
    public final void setupViews() {
        // Nothing is sent before a setting has loaded.
        if (viewModel == null || viewModel.buzzerSetting == null) {
            return;
        }

        BuzzerSetting setting = viewModel.buzzerSetting;

        showProgress(getString(R.string.common_msg_plz_wait));


        // Comma-separated list of the events that sound the buzzer
        String flags = "";
        // For example, with power on, warning and error set the list is "power_on,warning,error".
        // With no event set, flags stays the empty string and is sent as it is.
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

        // The request carries the whole system group, so the LED, schedule, reset and infrared
        // fields are filled from the setting as loaded, and only the buzzer list reflects edits
        // made on this screen.
        HardwareService apiService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), HardwareService.class, null);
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
        ).enqueue(new Callback<ResponseBody>() {
            // Saved: progress goes and the screen closes; otherwise the error is shown.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgress();
                try {
                    // The body is read once into a JSONObject; a non-JSON body throws and ends in
                    // the catch with code 9000. A reply that has no success key counts as saved.
                    JSONObject json = response.body() == null ? null : new JSONObject(response.body().string());
                    if (!response.isSuccessful() || json == null) {
                        showError(response.code(), response.message());
                    } else if (json.has("success") && !json.optBoolean("success")) {
                        showError(json.optInt("error_code", 9000), json.optString("error_msg", null));
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    showError(9000, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
                // The request failed to complete, so progress closes and code 9000 is shown with
                // the throwable's message.
                showError(9000, t.getMessage());
            }
        });
    }

    /** A checkbox changed: its event flag (0 power on, 1 power off, 2 restart, 3 warning, 4 error) follows it. */
    final void flagChanged(int which, boolean checked) {
        if (viewModel == null || viewModel.buzzerSetting == null) {
            return;
        }
        BuzzerSetting setting = viewModel.buzzerSetting;
        // Any value other than 0 to 3 falls to the default branch and sets the error flag.
        switch (which) {
            case 0: setting.setPowerOn(checked); break;
            case 1: setting.setPowerOff(checked); break;
            case 2: setting.setRestart(checked); break;
            case 3: setting.setWarning(checked); break;
            default: setting.setError(checked); break;
        }
        // This runs only after the flag is written, so the new value is already in the live
        // setting when the visibility is updated.
        updateSettingsVisibility();
    }

    /** The "system" answer: each event named in enable_buzzer is on; a copy is kept to compare edits with. */
    static Callback<ResponseBody> loadCallback(BuzzerSettingViewModel model) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject json = response.body() == null ? null : new JSONObject(response.body().string());
                    // An unsuccessful status or a missing body posts the HTTP code and message. A
                    // body with success false posts its error_code (9000 if absent) and its
                    // error_msg.
                    if (!response.isSuccessful() || json == null) {
                        model.response.postValue(ResultFactory.error(response.code(), response.message()));
                        return;
                    }
                    if (json.has("success") && !json.optBoolean("success")) {
                        model.response.postValue(ResultFactory.error(json.optInt("error_code", 9000), json.optString("error_msg", null)));
                        return;
                    }
                    BuzzerSetting setting = new Gson().fromJson(json.toString(), BuzzerSetting.class);
                    // A missing enable_buzzer counts as empty and turns all five flags off. Each
                    // flag is set when its name appears anywhere in the string; for example,
                    // "power_off,error" sets only power off and error.
                    String enableBuzzer = setting.getEnableBuzzer() == null ? "" : setting.getEnableBuzzer();
                    setting.setPowerOn(enableBuzzer.contains("power_on"));
                    setting.setPowerOff(enableBuzzer.contains("power_off"));
                    setting.setRestart(enableBuzzer.contains("restart"));
                    setting.setWarning(enableBuzzer.contains("warning"));
                    setting.setError(enableBuzzer.contains("error"));
                    model.buzzerSetting = setting;
                    // The clone is the baseline that isSettingsVisible compares against. Both
                    // ViewModel fields are set before the post, so onLoaded and later edits find
                    // them in place.
                    model.secondaryBuzzerSetting = (BuzzerSetting) setting.clone();
                    model.response.postValue(ResultFactory.success(setting));
                } catch (Exception e) {
                    model.response.postValue(ResultFactory.error(9000, e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure posts code 9000 with the throwable's message, so onLoaded
                // still closes the progress.
                model.response.postValue(ResultFactory.error(9000, t.getMessage()));
            }
        };
    }

    /** Progress closes; a loaded setting sets the five checkboxes, an error is shown. */
    final void onLoaded(ResultFactory buzzerResult) {
        // Runs on the main thread for each posted result. A success with null data, or a result
        // that is neither success nor error, only closes the progress.
        dismissProgress();
        if (buzzerResult.isSuccess()) {
            BuzzerSetting buzzerSetting = (BuzzerSetting) buzzerResult.data;
            if (buzzerSetting != null) {
                // Where a box actually changes, its listener calls flagChanged with the value just
                // read, so the live setting keeps matching its copy.
                powerOnCheckBox.setChecked(buzzerSetting.isPowerOn());
                powerOffCheckBox.setChecked(buzzerSetting.isPowerOff());
                restartCheckBox.setChecked(buzzerSetting.isRestart());
                warningCheckBox.setChecked(buzzerSetting.isWarning());
                errorCheckBox.setChecked(buzzerSetting.isError());
            }
            return;
        }
        if (buzzerResult.isError()) {
            showError(buzzerResult.code, buzzerResult.message);
        }
    }
}
