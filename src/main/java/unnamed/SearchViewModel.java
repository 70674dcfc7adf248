/*
 * Runs a paged log search for the current query. Results build up in one item list, which is
 * published through a live-data holder. A flag allows only one page request at a time, and the
 * total count reported back is kept for paging.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;

public class SearchViewModel extends AppViewModel {
    public String query;
    public AnyThreadLiveData results;
    public final ArrayList items;
    public boolean pagingLoading;
    /**
     * Holds the latest non-negative total reported by a search reply; it stays 0 until one
     * arrives.
     */
    public int nextPageNumber = 0;

    public SearchViewModel(Application application) {
        super(application);
        this.pagingLoading = false;
        this.items = new ArrayList<>();
    }

    public final void loadPage(int page) {
        // While a request is running, a further call just reposts the current items instead of
        // sending another request.
        if (this.pagingLoading) {
            this.results.postValue(ResultFactory.wrap(this.items));
            return;
        }
        this.pagingLoading = true;
        String query = this.query;
        // With a null or empty query no request is sent and pagingLoading stays true, so later
        // calls take the early-return branch.
        if (query != null && !query.isEmpty()) {
            // Requests the given page with 50 items per page (system log); the NAS's count of rows
            // found is kept in nextPageNumber.
            LogSearchRequest.send(1, query, page, this.items, this.results, total -> {
                // A negative total leaves the stored count unchanged; the loading flag is cleared
                // whatever the total.
                if (total >= 0) this.nextPageNumber = total;
                this.pagingLoading = false;
            });
        }
    }
}
