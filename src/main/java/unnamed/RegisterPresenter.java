package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.adm.settings.bean.ADMSetting;
import com.velveza.aimaster.security.bean.SecuritySettings;
import com.velveza.aimaster.security.utility.SecuritySettingsProvider;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlin.Unit;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View model of ADMSettingActivity: onResume starts
 * pendingRequestCount loads; each one fills its part of setting and counts down; when the last
 * one is back, settingResult gets a success carrying setting. The first failed load's code and
 * message are kept in setting's error fields.
 */
public class RegisterPresenter extends ViewModel {
    /** Load kinds passed to loaded(...). */
    public static final int SYSTEM = 1, FIRMWARE = 2, TIME = 3, PUSH = 4, HDD = 5, SECURITY = 6, CLOUD = 7, STATUS = 8;

    public ADMSetting setting;
    public MutableLiveData<ResultFactory> settingResult;
    public int pendingRequestCount;
    /** The fan mode last read or set (hardware.cgi tab=fan). */
    public String fanSpeed;

    /** Posts what is held now as a success. */
    public void refresh() {
        if (settingResult == null) {
            settingResult = new MutableLiveData<>();
        }
        if (setting != null && fanSpeed != null) {
            setting.setFanSpeedInfo(fanSpeed);
        }
        // Retrofit answers on the main thread on a device; from any other thread the value is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            settingResult.setValue(ResultFactory.success(setting));
        } else {
            settingResult.postValue(ResultFactory.success(setting));
        }
    }

    /** The Retrofit callback for one load: parses the JSON body by kind, then counts down. */
    public Callback<ResponseBody> loaded(int kind) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        fail(response.code(), response.message());
                    } else {
                        JSONObject json = new JSONObject(body.string());
                        if (json.has("success") && !json.optBoolean("success")) {
                            fail(json.optInt("error_code", 9000), json.optString("error_msg", null));
                        } else {
                            apply(kind, json);
                        }
                    }
                } catch (Exception e) {
                    fail(9000, e.getMessage());
                }
                done();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                fail(9000, t.getMessage());
                done();
            }
        };
    }

    /** Fills the part of setting one load answers. */
    public void apply(int kind, JSONObject json) {
        switch (kind) {
            case FIRMWARE: {
                String version = json.optString("new_version", json.optString("version", ""));
                setting.setADMUpdateInfo(version);
                setting.setCanUpdate(json.optInt("status", 0) == 1 || json.optBoolean("can_update", false));
                break;
            }
            case TIME: {
                String date = json.optString("date", "");
                // "Time" is the NAS's time-source setting, not the clock.
                String time = json.optString("time", "");
                setting.setDateTimeInfo((date + " " + time).trim());
                break;
            }
            case PUSH:
                setting.setNotificationEnable(json.optBoolean("enable-push", false));
                break;
            case HDD:
                setting.setEnergyInfo(json.optString("hibernation", json.optString("mode", "")));
                break;
            case SYSTEM:
                setting.setSupportInfraredReceiver(json.has("enable_infrared"));
                setting.setEnableInfraredReceiver(json.optInt("enable_infrared", 0) == 1);
                setting.setEnableResetButton(json.optInt("enable_reset", 0) == 1);
                setting.setLEDInfo(json.optString("led_mode", json.optString("mode", "")));
                break;
            case STATUS:
                fanSpeed = json.optString("mode", fanSpeed);
                setting.setFanSpeedInfo(fanSpeed);
                break;
            default:
                break;
        }
    }

    /** Keeps the first error of this round. */
    public synchronized void fail(int code, String message) {
        if (setting.getErrorCode() < 0) {
            setting.setErrorCode(code);
            setting.setErrorMessage(message);
        }
    }

    /** Counts one load down; the last one posts the setting. */
    public synchronized void done() {
        pendingRequestCount--;
        if (pendingRequestCount <= 0) {
            refresh();
        }
    }

    /** Security settings load (SecuritySettingsProvider answers on the main thread). */
    public void securityLoaded(Object data) {
        if (data instanceof SecuritySettings) {
            setting.setSecuritySettings((SecuritySettings) data);
        }
        done();
    }

    public void securityFailed(int code, String message) {
        fail(code, message);
        done();
    }

    /** Security settings, through SecuritySettingsProvider. */
    public void loadSecuritySettings() {
        SecuritySettingsProvider.getSettingsAsync(data -> {
            securityLoaded(data);
            return Unit.INSTANCE;
        }, (code, message) -> {
            securityFailed(code, message);
            return Unit.INSTANCE;
        });
    }

    /** The fan mode (hardware.cgi tab=fan); withFan false skips the request but still counts down. */
    public void loadStatus(boolean withFan) {
        if (!withFan) {
            done();
            return;
        }
        SystemApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
        api.fanSetting("get", LoginSession.getSid(), "fan", null).enqueue(loaded(STATUS));
    }

    /** The cloud id (EZ-Connect) load. */
    public void cloudIdLoaded(String cloudId) {
        setting.setCloudId(cloudId);
        done();
    }
}
