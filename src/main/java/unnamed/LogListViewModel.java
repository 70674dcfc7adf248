package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public class LogListViewModel extends  AppViewModel {
    public ErrorHandler5 results;
    public int page = 0;
    public String query = null;
    public final ArrayList items ;

    public final ActionDispatcher2 callback  ;

    public LogListViewModel(Application app) {
        super(app);
        this.callback = new ActionDispatcher2(5,this);
        this.items  =  new ArrayList();

    }

    /**
     * Posts the current items at once, then asks the server for one page with the session id,
     * query, offset and limit. results must already be assigned, because it is not created here.
     */
    public final void loadLogs(int offset, int limit) {
        results.post(ResultFactory.wrap(items));
        AdmHelper helper = LoginSession.reviveHelper;
        AppApi api = (AppApi) ViewInflater.create(helper, AppApi.class, null);
        // Connection is ensured before the request is built and queued.
        helper.ensureConnected();
        api.request("list-log", LoginSession.getSessionId(), query, offset, limit).enqueue(new ResultHolder2(this, callback, 0));

    }

}
