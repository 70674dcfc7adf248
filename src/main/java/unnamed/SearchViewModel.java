package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public class SearchViewModel extends AppViewModel {
    public String query;
    public AppComponents components;
    public ErrorHandler5 results;
    public final ArrayList items;
    public boolean pagingLoading;
    public int nextPageNumber = 0;

    public SearchViewModel(Application application) {
        super(application);
        this.pagingLoading = false;
        this.items = new ArrayList<>();
        this.components = new AppComponents(11);
    }

    /**
     * While a request is in flight, the current items are reposted and no second request is sent.
     * This method sets the flag but never clears it.
     */
    public final void loadPage(int page) {
        if (this.pagingLoading) {
            this.results.post(ResultFactory.fromList(this.items));
            return;
        }
        this.pagingLoading = true;
        if (this.components == null) {
            this.components = new AppComponents(11);
        }
        AppComponents components = this.components;
        String query = this.query;
        MultiTypeDelegate callback = new MultiTypeDelegate(12, this);
        components.getClass();
        // A null or empty query sends no request, yet the flag set above stays true.
        if (query != null && !query.isEmpty()) {
            ApiClient client = LoginSession.client;
            LogSearchService service = (LogSearchService) ServiceFactory.create(client, LogSearchService.class, null);
            client.prepare();
            // Requests the given page with 50 items per page.
            service.searchLogs("log-search", LoginSession.getSessionId(), 1, query, page, 50)
                    .enqueue(new ResponseCallback(callback, callback, 13));
        }
    }
}
