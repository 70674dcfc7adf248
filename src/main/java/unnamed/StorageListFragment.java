/*
 * Fragment that shows connection log rows in a paged list with pull-to-refresh and a menu entry
 * leading to log search. onCreateView builds the views, menu, list and scroll paging, binds to an
 * activity-scoped LogViewModel, observes its connectionLogs, and requests the first page. Each
 * result is delivered to showLogs. Scrolling the footer into view at rest calls loadMoreAtEnd,
 * which asks the same view model for the next rows by offset.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;

public class StorageListFragment extends BaseFragment {
    public LogViewModel viewModel;
    public ConstraintLayout rootLayout;
    public RecyclerView recyclerView;
    public PostponeSwipeRefreshLayout swipeRefresh;
    public StorageAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the view is returned for the framework to
        // attach.
        View view = inflater.inflate(R.layout.activity_storage_list, container, false);
        rootLayout = view.findViewById(R.id.main_layout);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new StorageAdapter(3);


        if(getActivity() != null) {
            // The provider is tied to the view lifecycle at RESUMED, so the menu exists only while
            // the fragment is resumed and is removed when the view is destroyed. Only item
            // id_7f09047a is handled: it starts the log search activity by class name, and other
            // items return false.
            getActivity().addMenuProvider(new MenuProvider() { @Override public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) { menuInflater.inflate(R.menu.logging_log_menu, menu); } @Override public boolean onMenuItemSelected(@NonNull MenuItem menuItem) { if (menuItem.getItemId() != R.id.id_7f09047a) return false; startActivity(new Intent().setClassName(getActivity(), "com.velveza.aimaster.adm.log.SystemLogSearchActivity")); return true; } },
                    getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);
        }

        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            // The adapter and the refresh listener each get their own FragmentListener bound to
            // this fragment.
            adapter.listener = new FragmentListener(this);

            // Set divider line
            DividerDecoration itemDecoration = new DividerDecoration();
            itemDecoration.color = getActivity().getColor(R.color.colorBgDivider);

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(itemDecoration);
            // Every scroll-state change is passed on, and loadMoreAtEnd acts only once the list
            // comes to rest.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { @Override public void onScrollStateChanged(@NonNull RecyclerView view, int newState) { loadMoreAtEnd(newState); } });
        }

        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(new FragmentListener(this));

        // View Model
        if(getActivity() != null) {
            FragmentActivity activity = getActivity();
            // Scoped to the activity's ViewModelStore, so the model is shared with the activity
            // and survives recreation; the factory runs only when no instance exists yet.
            ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), new ViewModelProvider.Factory() { @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) { return (T) new LogViewModel(activity.getApplication()); } });
            LogViewModel model = provider.get(LogViewModel.class);
            viewModel = model;
            // Fields are filled only when missing, so a model kept from an earlier view keeps its
            // log data and loaded items.
            if (model.connectionLogs == null) {
                model.connectionLogs = new MutableLiveData();
            }
            if (model.connectionLogItems == null) {
                model.connectionLogItems = new ArrayList<>();
            }

            // Observed through the view lifecycle, so delivery stops when the view is destroyed;
            // showLogs also checks that the fragment is attached.
            model.connectionLogs.observe(getViewLifecycleOwner(), result -> showLogs((ResultFactory) result));
        }

        // Initialize
        swipeRefresh.postponeRefreshing();
        // The spinner is posted before the first page is requested from offset 0.
        viewModel.loadConnectionLogs(0);

        return view;
    }


    /**
     * Shows a log result while the fragment is attached: a success puts its rows in the list and
     * shows the empty view when there are none; an error is shown as a login error.
     */
    public final void showLogs(ResultFactory result) {
        // A result that arrives after the fragment is detached is dropped.
        if (getActivity() == null || !isAdded()) return;
        swipeRefresh.setRefreshing(false);
        adapter.setLoadState(2);
        if (result.isSuccess()) {
            if (result.data == null) {
                rootLayout.setVisibility(View.VISIBLE);
                return;
            }
            ArrayList items = (ArrayList) result.data;
            adapter.submitRecords(items);
            rootLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (result.isError()) {
            LoginErrors.showLoginError(getActivity(), result.code, result.message);
        }
    }

    /**
     * When the list stops with its footer row in view and the NAS holds more rows than are loaded, the footer
     * shows progress and the next rows are asked for.
     */
    public final void loadMoreAtEnd(int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        ArrayList items = viewModel.connectionLogItems;
        // The footer sits at the position equal to the item count. For example, with 20 rows
        // loaded, position 20 visible and connectionPage 45, rows from offset 20 are requested.
        if (lastVisible == (items != null ? items.size() : 0) && lastVisible < viewModel.connectionPage) {
            adapter.setFooterState(1);
            viewModel.loadConnectionLogs(items != null ? items.size() : 0);
        }
    }
}
