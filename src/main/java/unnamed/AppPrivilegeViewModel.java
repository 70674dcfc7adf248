package unnamed;

import android.app.Application;

import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The model of the access screen's app-privilege tab (the apps and the users granted each, privilege.cgi
 * get-all-apps) and of AppPrivilegeEditActivity (groupId = the app's id; usersData = its users, each ticked
 * when granted, get-users-by-app; saveAppUsers sends set-users-by-app).
 */
public class AppPrivilegeViewModel extends AppViewModel {
    public String groupId;
    public AnyThreadLiveData usersData;
    public AnyThreadLiveData appsHolder;
    public AnyThreadLiveData appsErrorHolder;
    public AnyThreadLiveData usersHolder;
    public AnyThreadLiveData usersErrorHolder;
    public AnyThreadLiveData loadingHolder;
    public ArrayList appList;
    public ArrayList appListFiltered;
    public ArrayList userList;
    public ArrayList userListFiltered;
    public ArrayList selectedUsers;
    public String appFilter;
    public String appSort;
    public String userFilter;
    public String userSort;
    /** Where PrivilegeAppsRequest hands the parsed apps: the tab's holder. */
    public final ResultCallback4 callback = apps -> this.appsHolder.update(ResultFactory.success((ArrayList) apps));

    public AppPrivilegeViewModel() {
        this(null);
    }

    public AppPrivilegeViewModel(Application application) {
        super(application);
    }

    public final void loadApps(String str) {
        // A null argument makes the load a no-op and leaves the holders untouched.
        if (str == null) {
            return;
        }
        // The holder is created on first load and reused afterwards.
        if (this.appsHolder == null) {
            this.appsHolder = new AnyThreadLiveData();
        }
        // Posts ResultFactory.loading of the current list before the request goes out.
        this.appsHolder.update(ResultFactory.loading(this.appList));
        // Arguments are the command, session id, str, then "1", "0" and "-1"; the reply goes to
        // PrivilegeAppsRequest, which hands the apps to callback.
        service().list("get-all-apps", LoginSession.getSid(), str, "1", "0", "-1").enqueue(new AppCentralCallback(this.appsHolder, json -> new PrivilegeAppsRequest(this).execute(json)));
    }

    public final void loadUsers(String str) {
        if (str == null) {
            return;
        }
        if (this.usersHolder == null) {
            this.usersHolder = new AnyThreadLiveData();
        }
        this.usersHolder.update(ResultFactory.loading(this.userList));
        service().list("get-all-users", LoginSession.getSid(), str, "1", "0", "-1").enqueue(new AppCentralCallback(this.usersHolder, json -> this.usersHolder.update(ResultFactory.success(this.userList = users(json)))));
    }

    /** The users of the app groupId names (get-users-by-app), each selected while the app is granted to it. */
    public final void loadAppUsers() {
        service().list("get-users-by-app", LoginSession.getSid(), this.groupId, "1", "0", "-1").enqueue(new AppCentralCallback(this.usersData, json -> this.usersData.update(ResultFactory.success(users(json)))));
    }

    /** Grants the app to the selected local and LDAP users and takes it from the others (set-users-by-app); done gets the outcome. */
    public final void saveAppUsers(ArrayList users, AnyThreadLiveData done) {
        AccessControlApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AccessControlApi.class, null);
        api.setUsersByApp("set-users-by-app", LoginSession.getSid(), this.groupId, PermissionFormatter.buildLocalUsersJson(users), PermissionFormatter.buildLdapUsersJson(users), null)
                .enqueue(new AppCentralCallback(done, result -> done.update(ResultFactory.success(true))));
    }

    private static ArrayList users(JSONObject json) {
        ArrayList<PrivilegeUserData> users = new ArrayList<>();
        JSONArray items = json.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            PrivilegeUserData user = UserPrivilegeViewModel.user(item);
            user.setAllow(item.optBoolean("allow"));
            user.setSelected(user.isAllow());
            users.add(user);
        }
        return users;
    }

    private static PrivilegeService service() {
        return ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), PrivilegeService.class, null);
    }
}
