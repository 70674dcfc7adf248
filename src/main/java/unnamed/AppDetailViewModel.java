package unnamed;

import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app detail screen's state (used by AppDetailActivity and its observers): loadDetail
 * asks for one app's detail and posts the AppData to resultData (or the error). App type 1 (the
 * installed and update lists) reads the installed copy by package name ("info-installed"); any
 * other type reads the repository's by id ("info-server"). refresh() asks again for the last app.
 */
public class AppDetailViewModel extends ViewModel {
    public AnyThreadLiveData resultData;
    public AnyThreadLiveData errorData;
    public int appType;
    public boolean isUpdate;
    public int appId;
    public String packageName;

    public final void loadDetail(int appId, String packageName) {
        this.appId = appId;
        this.packageName = packageName;
        if (resultData == null) {
            resultData = new AnyThreadLiveData();
        }
        AppCentralApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi.class, null);
        retrofit2.Call<okhttp3.ResponseBody> call = appType == 1
                ? api.appInfo("info-installed", LoginSession.getSid(), null, packageName)
                : api.appInfo("info-server", LoginSession.getSid(), appId, null);
        call.enqueue(new AppCentralCallback(resultData, json -> resultData.update(ResultFactory.success(parse(json)))));
    }

    public final void refresh() {
        loadDetail(appId, packageName);
    }

    /** The list item's fields plus description, developer, size (bytes), download count, timestamp (s) and screenshot URLs. */
    public static AppData parse(JSONObject json) {
        AppData app = BaseAppListViewModel.parseApp(null, json);
        app.setDescription(json.optString("description"));
        app.setDeveloper(json.has("developer") ? json.optString("developer") : null);
        app.setSize(json.optLong("size"));
        app.setDownload(json.optLong("download", -1));
        app.setTimestamp(json.optLong("timestamp"));
        ArrayList<String> screenshots = new ArrayList<>();
        JSONArray array = json.optJSONArray("screenshot");
        for (int i = 0; array != null && i < array.length(); i++) {
            screenshots.add(array.optString(i));
        }
        app.setScreenshot(screenshots);
        return app;
    }
}
