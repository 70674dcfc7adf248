/*
 * Fetches the language and country lists used for registration and publishes them on firstLiveData
 * as a success result. loadLanguageInfo sends the request, and the reply goes through
 * languageInfo. languageInfo reads default-country and turns the country and used arrays into
 * string lists with items.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.register.bean.RegisterLanguageInfo;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used by RegisterCreateEnvironmentActivity: loads the NAS's get-lang-info and
 * posts it on firstLiveData as a ResultFactory holding a RegisterLanguageInfo.
 */
public final class BooleanResultHolder extends ViewModel {
    public MutableLiveData<Object> firstLiveData;

    public void loadLanguageInfo() {
        // firstLiveData is read once into target, so the reply is posted to whichever live data
        // was set when the request went out.
        MutableLiveData<Object> target = firstLiveData;
        ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ApiService.class, null).regInfo("get-lang-info", LoginSession.getSid())
                .enqueue(new AppCentralCallback(target, json -> target.setValue(ResultFactory.success(languageInfo(json)))));
    }

    /** Each array element is an object keyed by its own 1-based position ([{"1":"A"},{"2":"B"}] gives [A, B]). */
    static RegisterLanguageInfo languageInfo(JSONObject response) {
        RegisterLanguageInfo registerInfo = new RegisterLanguageInfo();
        registerInfo.setDefaultCountry(response.optInt("default-country"));
        registerInfo.setCountryList(items(response.optJSONArray("country")));
        registerInfo.setUsedList(items(response.optJSONArray("used")));
        return registerInfo;
    }

    static ArrayList<String> items(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        // A null array yields an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Position i must carry the key i + 1. For example, [{"1":"A"},{"3":"C"}] gives [A],
            // because the second element is looked up under "2". A null element counts as empty
            // and is skipped.
            String text = item == null ? "" : item.optString(String.valueOf(i + 1));
            if (!text.isEmpty()) {
                list.add(text);
            }
        }
        return list;
    }
}
