package unnamed;

import android.app.Application;

import java.util.ArrayList;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public class SearchViewModel2 extends AppViewModel {
    public int page = 0;
    public boolean loading = false;
    public final ArrayList results = new ArrayList();
    public String query;
    public ErrorHandler5 resultLiveData;
    public AppComponents searchApi = new AppComponents(11);

    public SearchViewModel2(final Application application) {
        super(application);
    }

    /**
     * While loading is true, a call only reposts the current results and starts no request.
     */
    public final void search(final int page) {
        if (loading) {
            this.resultLiveData.post(ResultFactory.wrap(results));
            return;
        }

        // loading is set to true here and is not reset anywhere in this method.
        loading = true;
        // searchApi is recreated if it has been set to null.
        if (this.searchApi == null) {
            this.searchApi = new AppComponents(11);
        }
        AppComponents searchApi = this.searchApi;
        String query = this.query;
        DelegatingHandler handler = new DelegatingHandler(15, this);
        searchApi.getClass();
        // A null or empty query sends no request.
        if (query != null && !query.isEmpty()) {
            ServiceContainer container = LoginSession.container;
            LogService service = (LogService) SharedHelpers.resolve(container, LogService.class, null);
            container.prepare();
            service.searchLogs("log-search", LoginSession.getSessionId(), 4, query, page, 50).enqueue(new CallbackAdapter(handler, handler, 15));
        }
    }
}
