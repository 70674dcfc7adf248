/*
 * View model that runs a paged log search for the stored query and publishes the accumulated
 * results through resultLiveData. The loading flag is set before a request is sent, which keeps
 * one request running at a time.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;

public class FileAccessLogSearchViewModel extends AppViewModel {
    public int page = 0;
    public boolean loading = false;
    public final ArrayList results = new ArrayList();
    public String query;
    public AnyThreadLiveData resultLiveData;

    public FileAccessLogSearchViewModel(final Application application) {
        super(application);
    }

    public final void search(final int page) {
        // A call made while a request is still running only reposts the results gathered so far.
        // For this path, resultLiveData must already be assigned.
        if (loading) {
            this.resultLiveData.postValue(ResultFactory.wrap(results));
            return;
        }

        loading = true;
        String query = this.query;
        if (query != null && !query.isEmpty()) {
            // The file-access log; the NAS's count of rows found is kept in page.
            LogSearchRequest.send(4, query, page, results, resultLiveData, total -> {
                // A negative total leaves page unchanged. In either case loading is cleared, so
                // the next search can send a request.
                if (total >= 0) this.page = total;
                loading = false;
            });
        }
    }
}
