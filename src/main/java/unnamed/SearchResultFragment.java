/*
 * Shows a search's log entries in a pull-to-refresh list that loads in pages. onCreateView binds
 * the views, then initList sets up the list, obtains the view model and starts loading. Results
 * arrive through the view model's live data at onLogs, which fills the adapter and sets the
 * spinner, the empty view and the load state. More pages are asked for through LogLoadListener,
 * from the swipe, the adapter and an idle scroll.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment {
    public Group emptyGroup;
    public LogAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LogListViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_file_list, container, false);

        // The views must be bound before initList runs, because it reads swipeRefresh and
        // recyclerView.
        emptyGroup = v.findViewById(R.id.empty_group);
        swipeRefresh = v.findViewById(R.id.swipe_refresh);
        recyclerView = v.findViewById(R.id.recycler_view);

        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);
        swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_a, R.color.swipe_refresh_b);
        swipeRefresh.setOnRefreshListener(new LogLoadListener(this));

        initList();

        return v;
    }

    /**
     * Creates the view model only once, and only while attached to an activity, and observes its
     * results on the current view. When there is no activity, nothing happens and viewModel stays
     * null.
     */
    public final void initViewModel() {
        if (getActivity() != null) {
            if (viewModel == null) {
                // A missing arguments bundle or key leaves the query null.
                String search = (getArguments() != null) ? getArguments().getString("SEARCH_KEY", null) : null;
                ViewModelProvider provider = new ViewModelProvider(this);
                Class<LogListViewModel> modelClass = LogListViewModel.class;
                String className = modelClass.getCanonicalName();
                // getCanonicalName is null for local and anonymous classes, which would leave no
                // key to build.
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // This key matches the one ViewModelProvider builds for get(modelClass), so both
                // calls share one instance.
                viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
                // The query is set only when this fragment first obtains the model, not on later
                // calls.
                viewModel.query = search;
                if (viewModel.results == null) {
                    viewModel.results = new AnyThreadLiveData();
                }
            }
            // Observed on every call, so a view made anew for a kept view model gets the results.
            viewModel.results.observe(getViewLifecycleOwner(), this::onLogs);
        }
    }

    private void initList() {
        // Without a context the list setup is skipped, but the view model is still fetched and
        // loading still starts.
        if (getContext() != null) {
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            llm.setRecycleChildrenOnDetach(true);
            adapter = new LogAdapter(0);
            adapter.loadMoreListener = new LogLoadListener(this);
            ItemDecoration itemDecoration = new ItemDecoration();
            itemDecoration.color = getContext().getColor(R.color.divider);
            recyclerView.setLayoutManager(llm);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            // When scrolling comes to rest (state 0) and the last visible position is at or past
            // the loaded item count, the next page is requested; with 50 items loaded, position 50
            // or beyond triggers it.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { @Override public void onScrollStateChanged(RecyclerView list, int newState) { if (newState == 0 && viewModel != null && llm.findLastVisibleItemPosition() >= viewModel.items.size()) adapter.loadMoreListener.loadMore(); } });
        }

        initViewModel();
        if (viewModel == null) initViewModel();
        // The spinner is shown and the items are cleared before loading, so the results build from
        // an empty list.
        swipeRefresh.setRefreshing(true);
        viewModel.items.clear();
        viewModel.loadLogs(0, 50);
    }

    /**
     * The search's results: a success lists the found entries (the empty view when none) and ends
     * the refresh; a loading result with entries shows the next-page row; an error is shown by the
     * screen.
     */
    public final void onLogs(Object object) {
        ResultFactory logResult = (ResultFactory) object;
        if (logResult.isSuccess()) {
            swipeRefresh.setRefreshing(false);
            // LOAD_DONE once the loaded items reach totalCount, as with 50 of 50. 50 of 120 gives
            // LOAD_MORE, and so does a null view model.
            adapter.setLoadState(viewModel != null && viewModel.items.size() >= viewModel.totalCount ? LogAdapter.LOAD_DONE : LogAdapter.LOAD_MORE);
            ArrayList logs = (ArrayList) logResult.data;
            // Null data becomes an empty list, so the adapter never holds null.
            adapter.items = logs == null ? new ArrayList<>() : logs;
            adapter.notifyDataSetChanged();
            emptyGroup.setVisibility(logs == null || logs.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (logResult.isError()) {
            swipeRefresh.setRefreshing(false);
            if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showError(logResult.code, logResult.message);
        } else if (logResult.data instanceof ArrayList && !((ArrayList) logResult.data).isEmpty()) {
            adapter.setLoadState(LogAdapter.LOAD_MORE);
        }
    }
}
