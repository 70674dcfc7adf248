/*
 * Wires a log list to a LogViewModel shared through the activity's ViewModelStore, so other
 * holders of that store see the same data. onCreateView builds the views, registers the menu,
 * scroll and refresh listeners and starts loading from offset 0. Each result from the view model's
 * LiveData goes to showLogs, which stops the refresh spinner, resets the footer and replaces the
 * rows. loadMoreAtEnd asks for the next rows once scrolling stops on the footer. The adapter's
 * loadState is set to 1 before a load-more and back to 2 on every result.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * The connection log tab of the log screen (third page; used by the pager and the
 * connection-log scroll case): log type 2 in pages of 50, more rows asked for when the list stops
 * at its footer, pull to reload, the search item opens the connection log search.
 */
public class StorageInfoFragment extends BaseFragment {
    public LogViewModel logViewModel;
    public ConstraintLayout rootLayout;
    public RecyclerView recyclerView;
    public PostponeSwipeRefreshLayout swipeRefresh;
    public StorageAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_storage_list, container, false);
        rootLayout = view.findViewById(R.id.main_layout);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new StorageAdapter(1);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Tied to the view's lifecycle at RESUMED, so the search item shows only while this
            // page is resumed and is dropped with the view.
            activity.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    menuInflater.inflate(R.menu.logging_log_menu, menu);
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    // Any other item returns false so the activity or other providers can handle
                    // it.
                    if (menuItem.getItemId() != R.id.id_7f09047a) return false;
                    startActivity(new Intent().setClassName(activity, "com.velveza.aimaster.adm.log.ConnectionLogSearchActivity"));
                    return true;
                }
            }, getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);
            DividerDecoration itemDecoration = new DividerDecoration();
            itemDecoration.color = activity.getColor(R.color.colorBgDivider);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(itemDecoration);
            // Only the state change is watched, not every scroll offset, so at most one check runs
            // per stop.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    loadMoreAtEnd(newState);
                }
            });

            // The factory runs only when the activity's store has no LogViewModel yet, so an
            // existing one keeps its loaded data.
            ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) new LogViewModel(activity.getApplication());
                }
            });
            logViewModel = provider.get(LogViewModel.class);
            // Both fields are filled only when null, so rows a shared view model already holds are
            // kept and not replaced.
            if (logViewModel.systemLogs == null) {
                logViewModel.systemLogs = new MutableLiveData();
            }
            if (logViewModel.systemLogItems == null) {
                logViewModel.systemLogItems = new ArrayList<>();
            }
            // Observing with the view lifecycle removes the observer when the view is destroyed,
            // so no result reaches a dead view.
            logViewModel.systemLogs.observe(getViewLifecycleOwner(), result -> showLogs((ResultFactory) result));
        }
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(() -> {
            // The footer is hidden first so a pull to reload does not also show the load-more
            // progress. The reload starts again at offset 0.
            adapter.setLoadState(2);
            logViewModel.loadSystemLogs(0);
        });
        swipeRefresh.postponeRefreshing();
        logViewModel.loadSystemLogs(0);
        return view;
    }

    /** Shown as the pager's page: rows that came while the pager held the page off screen are laid out. */
    @Override
    public void onResume() {
        super.onResume();
        recyclerView.requestLayout();
    }

    /** A success shows its rows (the empty view when none); an error is shown as a login error. */
    public final void showLogs(ResultFactory result) {
        // A result can arrive after the fragment has left its activity; it is then ignored.
        if (getActivity() == null || !isAdded()) return;
        swipeRefresh.setRefreshing(false);
        adapter.setLoadState(2);
        if (result.isSuccess()) {
            // A success with no data is handled as an empty list.
            ArrayList items = result.data == null ? new ArrayList() : (ArrayList) result.data;
            adapter.submitRecords(items);
            // rootLayout is the empty view here: visible with no rows, gone otherwise.
            rootLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (result.isError()) {
            LoginErrors.showLoginError(getActivity(), result.code, result.message);
        }
    }

    /** With the footer in view and more rows on the NAS, the footer shows progress and the next rows load. */
    public final void loadMoreAtEnd(int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        ArrayList items = logViewModel.systemLogItems;
        // The footer sits at index items.size(), so with 50 rows the footer is position 50. If it
        // is the last visible row and 50 is below systemPage, rows are asked for from offset 50.
        // Items come from the view model, not the adapter.
        if (lastVisible == (items != null ? items.size() : 0) && lastVisible < logViewModel.systemPage) {
            adapter.setFooterState(1);
            logViewModel.loadSystemLogs(items != null ? items.size() : 0);
        }
    }
}
