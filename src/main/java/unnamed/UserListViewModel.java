package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;

import java.util.ArrayList;

import org.json.JSONArray;

public class UserListViewModel extends AppViewModel {
    public AnyThreadLiveData result;
    public ArrayList names;
    /** The activity's default view-model factory builds it with no arguments (AppViewModel allows no Application). */
    public UserListViewModel() {
        this(null);
    }

    public UserListViewModel(Application application) {
        super(application);
    }

    /**
     * Creates the result holder lazily and posts the current names before the request; on the
     * first call those names may still be null. The response is handled through callback.
     */
    public final void loadNames() {
        if (result == null) {
            result = new AnyThreadLiveData();
        }
        result.setValue(ResultFactory.wrap(names));
        UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
        // share.cgi names: each folder of "datas" becomes a ShareFolderData with no right yet; kept as names.
        service.fetchList("names", LoginSession.getSid(), "1").enqueue(new AppCentralCallback(result, json -> {
            ArrayList<ShareFolderData> folders = new ArrayList<>();
            JSONArray datas = json.optJSONArray("datas");
            for (int i = 0; datas != null && i < datas.length(); i++) {
                ShareFolderData folder = new ShareFolderData();
                folder.setName(datas.optJSONObject(i).optString("name"));
                folders.add(folder);
            }
            names = folders;
            result.update(ResultFactory.success(folders));
        }));
    }
}
