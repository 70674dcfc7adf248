package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

/**
 * Used by RegisterEditProfileActivity: loads the vendor account the NAS is
 * registered with (get-reg-info) and posts it on profileLiveData as a ResultFactory.
 */
public final class ProfileViewModel extends ViewModel {
    public MutableLiveData<Object> profileLiveData;

    public void loadProfile() {
        MutableLiveData<Object> target = profileLiveData;
        ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService.class, null).regInfo("get-reg-info", LoginSession.getSid())
                .enqueue(new AppCentralCallback(target, json -> target.setValue(ResultFactory.success(new Gson().fromJson(json.toString(), RegisterSetting.class)))));
    }
}
