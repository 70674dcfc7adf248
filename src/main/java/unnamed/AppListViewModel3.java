package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public class AppListViewModel3 extends AppViewModel {
    public final MultiHandler multiHandler;
    public final TaggedWrapper taggedWrapper;
    public final NotificationParams notificationParams;
    public final Dispatcher2 userDispatcher;
    public final DelegatingHandler userHandler;
    public ErrorHandler5 appsHolder;
    public ErrorHandler5 appsErrorHolder;
    public ErrorHandler5 usersHolder;
    public ErrorHandler5 usersErrorHolder;
    public ErrorHandler5 loadingHolder;
    public ArrayList appList;
    public ArrayList appListFiltered;
    public ArrayList userList;
    public ArrayList userListFiltered;
    public ArrayList selectedUsers;
    public String appFilter;
    public String appSort;
    public String userFilter;
    public String userSort;

    public AppListViewModel3(Application application) {
        super(application);
        // Each number selects which callback a shared handler class runs; changing one reroutes
        // the result.
        this.multiHandler = new MultiHandler(26, this);
        this.taggedWrapper = new TaggedWrapper(27, this);
        this.notificationParams = new NotificationParams(2, this);
        this.userDispatcher = new Dispatcher2(5, this);
        this.userHandler = new DelegatingHandler(28, this);
    }

    public final void loadApps(String str) {
        // A null argument makes the load a no-op and leaves the holders untouched.
        if (str == null) {
            return;
        }
        // The holder is created on first load and reused afterwards.
        if (this.appsHolder == null) {
            this.appsHolder = new ErrorHandler5();
        }
        // Posts ResultFactory.e of the current list before the request goes out.
        this.appsHolder.h(ResultFactory.e(this.appList));
        AdmHelper reviveHelper = LoginSession.reviveHelper;
        UserService userService = (UserService) ViewInflater.i(reviveHelper, UserService.class, null);
        reviveHelper.n();
        // Arguments are the command, session id, str, then "1", "0" and "-1"; the reply goes to
        // PrivilegeAppsRequest.
        userService.d("get-all-apps", LoginSession.getSid(), str, "1", "0", "-1").a(new PrivilegeAppsRequest(this, this.taggedWrapper));
    }

    public final void loadUsers(String str) {
        if (str == null) {
            return;
        }
        if (this.usersHolder == null) {
            this.usersHolder = new ErrorHandler5();
        }
        this.usersHolder.h(ResultFactory.e(this.userList));
        AdmHelper reviveHelper = LoginSession.reviveHelper;
        UserService userService = (UserService) ViewInflater.i(reviveHelper, UserService.class, null);
        reviveHelper.n();
        // The user reply is routed through userDispatcher with tag 2.
        userService.d("get-all-users", LoginSession.getSid(), str, "1", "0", "-1").a(new RequestCallback(this, this.userDispatcher, 2));
    }
}
