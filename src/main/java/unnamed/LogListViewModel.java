package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LogListViewModel extends  AppViewModel {
    public AnyThreadLiveData results;
    public int page = 0;
    public String query = null;
    public final ArrayList items ;
    public int totalCount = 0;

    public final Consumer<ArrayList> callback  ;

    /** The activity's default view-model factory builds it with no arguments (AppViewModel allows no Application). */
    public LogListViewModel() {
        this(null);
    }

    public LogListViewModel(Application app) {
        super(app);
        this.callback = list -> results.update(ResultFactory.success(new ArrayList<>(list)));
        this.items  =  new ArrayList();

    }

    /**
     * Posts the current items at once, then asks the server for one page with the session id,
     * query, offset and limit. results must already be assigned, because it is not created here.
     */
    public final void loadLogs(int offset, int limit) {
        results.update(ResultFactory.wrap(items));
        String baseUrl = LoginSession.getIpUrl2();
        AppCentralApi api = ServiceFactory.createServiceWithClient(baseUrl, AppCentralApi.class, null);
        // The session's address and id are read when the request is built and queued.
        api.listLog("list-log", LoginSession.getSid(), query, offset, limit).enqueue(new LogPageCallback(this, callback, 0));

    }

}
