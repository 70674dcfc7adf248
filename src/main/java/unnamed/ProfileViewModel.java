package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its caller (RegisterEditProfileActivity): loads the vendor account the NAS is
 * registered with (get-reg-info) and posts it on profileLiveData as a ResultFactory.
 */
public final class ProfileViewModel extends ViewModel {
    public MutableLiveData<Object> profileLiveData;

    public void loadProfile() {
        MutableLiveData<Object> target = profileLiveData;
        ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService.class, null).regInfo("get-reg-info", LoginSession.getSid())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONObject json = new JSONObject(response.body() == null ? "{}" : response.body().string());
                            if (!response.isSuccessful() || !json.optBoolean("success")) {
                                target.postValue(ResultFactory.error(json.optInt("error_code", 9000), json.optString("error_msg", null)));
                            } else {
                                target.postValue(ResultFactory.success(new Gson().fromJson(json.toString(), RegisterSetting.class)));
                            }
                        } catch (Exception e) {
                            target.postValue(ResultFactory.error(9000, e.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        target.postValue(ResultFactory.error(9000, t.getMessage()));
                    }
                });
    }
}
