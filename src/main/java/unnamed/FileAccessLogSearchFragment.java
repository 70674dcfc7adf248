/*
 * Shows paged search results from a FileAccessLogSearchViewModel in a RecyclerView, with
 * pull-to-refresh and an empty-state group. onCreateView inflates and wires the views, then calls
 * initViewModel, which gets the model with the SEARCH_KEY query and observes its resultLiveData.
 * After that it clears the results and searches from offset 0. The observer drives the spinner,
 * the empty view and the adapter from each result's success, loading or error state. Reaching the
 * end of the list asks for the next page at offset results.size(). Pull-to-refresh and the adapter
 * listener both restart from offset 0.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;

public class FileAccessLogSearchFragment extends BaseFragment{

    public PostponeSwipeRefreshLayout swipeRefresh;
    public Group emptyView;
    public RecyclerView recyclerView;
    /**
     * Assigned by initViewModel. The refresh and adapter listeners read it without a null check;
     * the scroll listener returns early while it is null.
     */
    public FileAccessLogSearchViewModel viewModel;
    public ResultAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater p0, ViewGroup p1, Bundle p2) {
        View view = p0.inflate(2131493089, p1, false);
        emptyView = (Group) view.findViewById(2131296905);
        swipeRefresh = (PostponeSwipeRefreshLayout) view.findViewById(2131297322);
        recyclerView = (RecyclerView) view.findViewById(2131297321);

        swipeRefresh.setProgressBackgroundColorSchemeResource(2131101104);
        swipeRefresh.setColorSchemeResources(2131099933, 2131099934);
        // Pull-to-refresh drops every loaded row and searches again from offset 0.
        swipeRefresh.setOnRefreshListener(() -> { viewModel.results.clear(); viewModel.search(0); });
        // Without a context, the layout manager, adapter, divider and scroll listener are all left
        // unset.
        if (getContext() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            adapter = new ResultAdapter(2);
            // The adapter's listener runs the same reset as pull-to-refresh.
            adapter.listener = () -> { viewModel.results.clear(); viewModel.search(0); };
            DividerDecoration recyclerViewDivider = new DividerDecoration();
            recyclerViewDivider.color = (getContext().getColor(2131099867));
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(recyclerViewDivider);
            // At the end of the list the next page loads while the NAS found more rows than shown.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView list, int newState) {
                    // Acts only once scrolling has settled (0 is RecyclerView.SCROLL_STATE_IDLE).
                    if (newState != 0 || viewModel == null) return;
                    int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                    // More rows are requested only when the last visible position is
                    // results.size() (one past the last result) and fewer than page results are
                    // loaded. With 20 results, page 50 and position 20, the footer goes to 1 and
                    // search(20) runs; with 50 results, the footer goes to 2.
                    if (lastVisible != viewModel.results.size() || viewModel.results.size() >= viewModel.page) {
                        adapter.setFooterState(2);
                        return;
                    }
                    adapter.setFooterState(1);
                    // The offset is the number of rows already held.
                    viewModel.search(viewModel.results.size());
                }
            });
        }

        this.initViewModel();
        if (viewModel == null) {
            this.initViewModel();
        }


        swipeRefresh.postponeRefreshing();
        FileAccessLogSearchViewModel fileAccessLogSearchViewModel = viewModel;
        // The model can outlive the view, so old results are cleared before the first search from
        // offset 0.
        fileAccessLogSearchViewModel.results.clear();
        fileAccessLogSearchViewModel.search(0);
        return view;
    }

    /**
     * The view model and the query in the arguments are set up only on the first call; the
     * observer is bound to the current view on every call.
     */
    public final void initViewModel() {
        FileAccessLogSearchViewModel model = viewModel;
        if (model == null) {
            // A missing argument bundle or missing SEARCH_KEY leaves query null.
            Bundle bundle = getArguments();
            String query = null;
            if (bundle != null) {
                query = bundle.getString("SEARCH_KEY", null);
            }
            // The default ViewModelProvider lookup, so other default lookups of this class in the same
            // store share this instance.
            model = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the model is first created.
                    return (T) new FileAccessLogSearchViewModel(requireActivity().getApplication());
                }
            }).get(FileAccessLogSearchViewModel.class);
            viewModel = model;
            // query is set after the lookup, so a model reused from the store takes this
            // fragment's query.
            model.query = query;
        }
        // A model that already has resultLiveData keeps that instance.
        if (model.resultLiveData == null) {
            model.resultLiveData = new AnyThreadLiveData();
        }
        model.resultLiveData.observe(getViewLifecycleOwner(), object -> {
            ResultFactory entriesResult = (ResultFactory) object;
            if (entriesResult.isSuccess()) {
                swipeRefresh.setRefreshing(false);
                ArrayList entries = (ArrayList) entriesResult.data;
                // Null or empty data clears the list with a new empty list and shows the empty
                // view.
                if (entries == null || entries.size() == 0) {
                    adapter.submitEntries(new ArrayList<>());
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                emptyView.setVisibility(View.GONE);
                adapter.submitEntries(entries);
            } else if (entriesResult.isLoading()) {
                swipeRefresh.setRefreshing(true);
            } else if (entriesResult.isError() && getActivity() != null && isAdded()) {
                swipeRefresh.setRefreshing(false);
                LoginErrors.showLoginError(getActivity(), entriesResult.code, entriesResult.message);
            }
        });
    }
}
