package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public class UserListViewModel extends AppViewModel {
    public ErrorHandler5 result;
    public ArrayList names;
    public final SyncCompletion callback = new SyncCompletion(3, this);

    public UserListViewModel(Application application) {
        super(application);
    }

    /**
     * Creates the result holder lazily and posts the current names before the request; on the
     * first call those names may still be null. The response is handled through callback.
     */
    public final void loadNames() {
        if (result == null) {
            result = new ErrorHandler5();
        }
        result.setValue(ResultFactory.successList(names));
        ReviveHelper client = LoginSession.client;
        UserService service = (UserService) ViewInflater.getService(client, UserService.class, null);
        client.init();
        service.fetchList("names", LoginSession.getSid(), "1").enqueue(new ResultHolder2(this, callback, 25));
    }
}
