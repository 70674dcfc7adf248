package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.function.Supplier;

import com.velveza.aimaster.adm.appcentral.log.AppCentralLogActivity;

/**
 * The App Central log list's loads (from the log screen and the log
 * search's result list): a pull to refresh reloads as many
 * entries as are listed (one page when none); loadMore asks for the next page while fewer than the
 * total are loaded.
 */
public final class LogLoadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Supplier<LogListViewModel> model;
    /** The offset of the last next-page request, so a page is asked for once. */
    private int requestedOffset = -1;

    public LogLoadListener(AppCentralLogActivity activity) {
        this.model = () -> activity.viewModel;
    }

    public LogLoadListener(SearchResultFragment fragment) {
        this.model = () -> fragment.viewModel;
    }

    @Override
    public void onRefresh() {
        LogListViewModel viewModel = model.get();
        if (viewModel == null) return;
        int size = viewModel.items.size();
        requestedOffset = -1;
        viewModel.items.clear();
        viewModel.loadLogs(AppCentralLogActivity.INITIAL_OFFSET, size == 0 ? 50 : size);
    }

    public void loadMore() {
        LogListViewModel viewModel = model.get();
        if (viewModel != null && viewModel.items.size() < viewModel.totalCount && requestedOffset != viewModel.items.size()) {
            requestedOffset = viewModel.items.size();
            viewModel.loadLogs(viewModel.items.size(), 50);
        }
    }
}
