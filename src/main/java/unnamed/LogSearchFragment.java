package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * The results of a system- or connection-log search, the base of SystemLogFragment and
 * ConnectionLogFragment (like the file-access one, FileAccessLogSearchFragment): the rows found, pull
 * to search again, the next page at the end of the list.
 */
public abstract class LogSearchFragment extends BaseFragment {
    public PostponeSwipeRefreshLayout swipeRefresh;
    public Group emptyView;
    public RecyclerView recyclerView;
    public ResultAdapter adapter;

    /** Gets the screen's model once, with the keyword of the arguments, and observes its results. */
    public abstract void initViewModel();

    /** The rows found so far. */
    abstract ArrayList rows();

    /** How many rows the NAS found. */
    abstract int found();

    /** Loads the rows from start on. */
    abstract void load(int start);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.layout_search_results, container, false);
        emptyView = view.findViewById(R.id.empty_view);
        swipeRefresh = view.findViewById(R.id.search_results_swipe_refresh);
        recyclerView = view.findViewById(R.id.search_results_recycler_view);
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.refresh_layout_color);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(this::reload);
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        adapter = new ResultAdapter(2);
        adapter.listener = this::reload;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                if (layoutManager.findLastVisibleItemPosition() != rows().size() || rows().size() >= found()) {
                    adapter.setFooterState(2);
                    return;
                }
                adapter.setFooterState(1);
                load(rows().size());
            }
        });
        initViewModel();
        // Every view creation searches again from the first row.
        swipeRefresh.postponeRefreshing();
        reload();
        return view;
    }

    private void reload() {
        rows().clear();
        load(0);
    }

    /** Shows a result of the model: the rows found (or the empty view), or the error. */
    void show(Object object) {
        ResultFactory result = (ResultFactory) object;
        if (result.isSuccess()) {
            swipeRefresh.setRefreshing(false);
            ArrayList entries = (ArrayList) result.data;
            emptyView.setVisibility(entries == null || entries.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.submitEntries(entries == null ? new ArrayList<>() : entries);
            adapter.setState(rows().size() < found() ? 1 : 2);
        } else if (result.isLoading()) {
            swipeRefresh.setRefreshing(true);
        } else if (result.isError() && getActivity() != null && isAdded()) {
            swipeRefresh.setRefreshing(false);
            LoginErrors.showLoginError(getActivity(), result.code, result.message);
        }
    }
}
