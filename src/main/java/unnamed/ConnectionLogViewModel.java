package unnamed;

import java.util.ArrayList;

/**
 * The connection-log search (used by ConnectionLogSearchActivity and
 * ConnectionLogFragment, the same way as the system-log SearchViewModel): the keyword, the rows
 * found so far, the NAS's count of rows found, and a page load that is skipped while one runs.
 */
public class ConnectionLogViewModel extends AppViewModel {
    public String searchKey;
    public final ArrayList items = new ArrayList();
    public final AnyThreadLiveData results = new AnyThreadLiveData();
    public int total;
    public boolean loading;

    public ConnectionLogViewModel() {
        super();
    }

    /** Loads the rows from start on (50 a page), after those already held. */
    public final void loadPage(int start) {
        if (loading || searchKey == null || searchKey.isEmpty()) {
            return;
        }
        loading = true;
        LogSearchRequest.send(2, searchKey, start, items, results, found -> {
            if (found >= 0) total = found;
            loading = false;
        });
    }
}
