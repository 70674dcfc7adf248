package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Shows log search results. The query comes from the "SEARCH_KEY" fragment argument, and pulling
 * down to refresh runs the same SearchListener the adapter uses.
 */
public class SearchResultFragment extends BaseFragment {
    public Group emptyGroup;
    public SearchResultAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LogListViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_file_list, container, false);

        emptyGroup = v.findViewById(R.id.empty_group);
        swipeRefresh = v.findViewById(R.id.swipe_refresh);
        recyclerView = v.findViewById(R.id.recycler_view);

        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);
        swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_a, R.color.swipe_refresh_b);
        swipeRefresh.setOnRefreshListener(new SearchListener(this));

        initList();

        return v;
    }

    /**
     * Creates the view model only once, and only while attached to an activity. When there is no
     * activity, nothing happens and viewModel stays null.
     */
    public final void initViewModel() {
        if (getActivity() != null) {
            if (viewModel == null) {
                String search = (arguments != null) ? arguments.getString("SEARCH_KEY", null) : null;
                ObjectRegistry store = getViewModelStore();
                ModelFactory factory = getViewModelFactory();
                ModelProvider provider = ProviderHelper.newProvider(factory, "factory", store, factory, getDefaultExtras());
                ClassRef modelClass = ClassRefs.of(LogListViewModel.class);
                String className = modelClass.getQualifiedName();
                // The store key is built from the qualified class name. Local and anonymous
                // classes have no such name, so they are rejected here.
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // This key has the same form as the ViewModelProvider default key, so it returns
                // the same instance that a lookup by class alone would return.
                viewModel = (LogListViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                viewModel.query = search;
                // A model taken from the store may already hold results. It is created only when
                // missing, so an existing value is kept.
                if (viewModel.results == null) {
                    viewModel.results = new LiveValue();
                }
                viewModel.results.observe(getViewLifecycleOwner(), new ResponseHandler2(20, this));
            }
        }
    }

    private void initList() {
        if (getContext() != null) {
            LinearLayoutManager llm = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
            llm.w = true;
            adapter = new SearchResultAdapter(0);
            adapter.listener = new SearchListener(this);
            p51 itemDecoration = new p51();
            itemDecoration.a = getContext().getColor(R.color.divider);
            recyclerView.setLayoutManager(llm);
            recyclerView.setAdapter(adapter);
            recyclerView.i(itemDecoration);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            recyclerView.j(new ScrollPagingListener(7, this));
        }

        initViewModel();
        if (viewModel == null) initViewModel();
        // The spinner starts before the load. Items are cleared first so entries from an earlier
        // load do not remain alongside the new ones.
        swipeRefresh.setRefreshing(true);
        viewModel.items.clear();
        viewModel.loadLogs(0, 50);
    }
}
