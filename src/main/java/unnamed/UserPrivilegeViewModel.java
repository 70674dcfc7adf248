package unnamed;

import android.app.Application;

import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The model of the user-privilege tab and of the user's app-privilege editor (used by
 * UserPrivilegeFragment and UserPrivilegeEditActivity): the users (privilege.cgi get-all-users, filtered by the
 * search query) and one user's apps (get-apps-by-user, each ticked when the user may use it); save sends every
 * app (set-apps-by-user) as {"id":true,"other":false,...}.
 */
public class UserPrivilegeViewModel extends AppViewModel {
    public AnyThreadLiveData usersData;
    public AnyThreadLiveData appsData;
    public String userName;
    public String userId;
    public String userType;

    public UserPrivilegeViewModel() {
        this(null);
    }

    public UserPrivilegeViewModel(Application application) {
        super(application);
    }

    /** A user row of privilege.cgi's user lists: name, directory type and AD/LDAP id. */
    static PrivilegeUserData user(JSONObject item) {
        PrivilegeUserData user = new PrivilegeUserData();
        user.setName(item.optString("name"));
        user.setType(item.optString("type", null));
        user.setADId(item.optString("ad_id", null));
        user.setLDAPId(item.optString("ldap_id", null));
        return user;
    }

    public final void setSearchQuery(String query) {
        if (usersData == null) usersData = new AnyThreadLiveData();
        service().list("get-all-users", LoginSession.getSid(), query.trim(), "1", "0", "-1").enqueue(new AppCentralCallback(usersData, json -> {
            ArrayList<PrivilegeUserData> users = new ArrayList<>();
            JSONArray items = json.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                PrivilegeUserData user = user(item);
                user.setAppList(item.optString("apps"));
                users.add(user);
            }
            usersData.update(ResultFactory.success(users));
        }));
    }

    public final void loadApps() {
        service().list("get-apps-by-user", LoginSession.getSid(), userName, "1", "0", "-1").enqueue(new AppCentralCallback(appsData, json -> {
            ArrayList<PrivilegeAppData> apps = new ArrayList<>();
            JSONArray items = json.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                PrivilegeAppData app = new PrivilegeAppData();
                app.setId(item.optString("id"));
                app.setName(item.optString("name"));
                app.setAllow(item.optBoolean("allow"));
                app.setEditable(item.optBoolean("editable"));
                app.setSelected(app.isAllow());
                apps.add(app);
            }
            appsData.update(ResultFactory.success(apps));
        }));
    }

    /** Sends the ticked apps as the user's apps; done gets the outcome (true, or the error's code and message). */
    public final void save(ArrayList<PrivilegeAppData> apps, AnyThreadLiveData done) {
        String appsJson = PermissionFormatter.buildAppPrivilegesJson(apps);
        service().setAppsByUser("set-apps-by-user", LoginSession.getSid(), userId, userType == null ? "local" : userType, userName, appsJson)
                .enqueue(new AppCentralCallback(done, result -> done.update(ResultFactory.success(true))));
    }

    private static PrivilegeService service() {
        return ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), PrivilegeService.class, null);
    }
}
