package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The EZ-Connect setting that ezconnect/EzConnectActivity and its dialog listener work on, as
 * loaded (originalSetting) and as edited (currentSetting). The load posts the setting on
 * settingLiveData or a Failure on errorLiveData; a save's outcome goes to resultLiveData.
 */
public final class EzConnectViewModel extends ViewModel {
    public EzConnectSetting currentSetting;
    public EzConnectSetting originalSetting;
    /** The cloud ID typed in the cloud ID dialog, restored when the dialog is built again. */
    public String dialogInputText;
    /** The cloud ID the NAS has now. */
    public String ezConnectId;
    public MutableLiveData<Object> settingLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> statusLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> warningLiveData = new MutableLiveData<>();

    public static EzConnectApi api() {
        return ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), EzConnectApi.class, null);
    }

    /** Reads the setting; the edited copy starts equal to the loaded one. */
    public void loadSettings() {
        // The vendor account the NAS is registered with: status 0 signed in, 1 registered but signed out, 2 none.
        ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService.class, null).regInfo("get-reg-info", LoginSession.getSid())
                .enqueue(callback(errorLiveData, json -> statusLiveData.postValue(json.optString("email").isEmpty() ? 2 : json.optBoolean("login") ? 0 : 1)));
        api().getEzConnect("get", LoginSession.getSid()).enqueue(callback(errorLiveData, json -> {
            EzConnectSetting setting = new Gson().fromJson(json.toString(), EzConnectSetting.class);
            originalSetting = setting;
            currentSetting = setting.clone();
            ezConnectId = setting.getCloudId();
            settingLiveData.postValue(setting);
        }));
    }

    public void refresh() {
        loadSettings();
    }

    public interface JsonStep {
        void accept(JSONObject json) throws Exception;
    }

    /** A NAS answer: success runs onSuccess, an error (HTTP, success false, no answer) posts a Failure to target. */
    public static Callback<ResponseBody> callback(MutableLiveData<Object> target, JsonStep onSuccess) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject json = response.body() == null ? null : new JSONObject(response.body().string());
                    if (!response.isSuccessful() || json == null) {
                        target.postValue(new Failure(response.code(), response.message()));
                    } else if (json.has("success") && !json.optBoolean("success")) {
                        target.postValue(new Failure(json.optInt("error_code", 9000), json.optString("error_msg", null)));
                    } else {
                        onSuccess.accept(json);
                    }
                } catch (Exception e) {
                    target.postValue(new Failure(9000, e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                target.postValue(new Failure(9000, t.getMessage()));
            }
        };
    }
}
