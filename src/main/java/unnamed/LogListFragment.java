/*
 * Shows audit log records in a paged list. onCreateView wires a menu, a RecyclerView with a
 * divider and scroll listener, and pull-to-refresh, then takes an activity-scoped LogViewModel,
 * observes its auditLogs and starts loading from offset 0. Results reach the screen only through
 * that observer, which calls showLogs. When scrolling stops at the footer, loadMoreAtEnd asks the
 * same view model for rows starting at the current item count, so each page is appended after the
 * last.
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

public class LogListFragment extends BaseFragment {
    public StorageAdapter adapter;
    public ConstraintLayout contentLayout;
    public PostponeSwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LogViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(2131493088, container, false);

        this.contentLayout = v.findViewById(2131296910);
        this.refreshLayout = v.findViewById(2131297323);
        this.recyclerView = v.findViewById(2131297320);

        this.adapter = new StorageAdapter(2);
        if (getHostActivity() != null) {
            // The menu provider is bound to the view lifecycle at RESUMED, so the menu is present
            // only while the view is resumed and is removed along with the view. Any item other
            // than the search one returns false and is left to other handlers.
            getHostActivity().addMenuProvider(new MenuProvider() { @Override public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) { menuInflater.inflate(R.menu.logging_log_menu, menu); } @Override public boolean onMenuItemSelected(@NonNull MenuItem menuItem) { if (menuItem.getItemId() != R.id.id_7f09047a) return false; startActivity(new Intent().setClassName(getActivity(), "com.velveza.aimaster.adm.log.FileAccessLogSearchActivity")); return true; } }, getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);
        }

        if (getHostActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false);
            // The adapter listener is set only when a host activity exists, inside the same guard
            // as the layout manager and decoration.
            this.adapter.listener = new FragmentCallbacks(this);
            DividerDecoration itemDecoration = new DividerDecoration();
            itemDecoration.color = this.getHostActivity().getColor(2131099867);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.addItemDecoration(itemDecoration);
            // Every scroll-state change is forwarded; loadMoreAtEnd itself ignores everything but
            // the idle state.
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { @Override public void onScrollStateChanged(@NonNull RecyclerView view, int newState) { loadMoreAtEnd(newState); } });
        }

        this.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
        this.refreshLayout.setColorSchemeResources(2131099933, 2131099934);
        this.refreshLayout.setOnRefreshListener(new FragmentCallbacks(this));

        if (getHostActivity() != null) {
            FragmentActivity activity = getHostActivity();
            // The view model lives in the activity's ViewModelStore, so this fragment and any
            // other fragment of the same activity get one shared LogViewModel, built with the
            // application by this factory.
            ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), new ViewModelProvider.Factory() { @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) { return (T) new LogViewModel(activity.getApplication()); } });
            this.viewModel = provider.get(LogViewModel.class);
            // A fresh model may lack its LiveData or list; both are filled in before observing, so
            // the observe call never hits a null auditLogs.
            if (this.viewModel.auditLogs == null) {
                this.viewModel.auditLogs = new MutableLiveData();
            }

            if (this.viewModel.auditLogItems == null) {
                this.viewModel.auditLogItems = new ArrayList<>();
            }

            // The observer is tied to the view lifecycle, so results stop arriving once the view
            // is destroyed; each value is cast to ResultFactory.
            this.viewModel.auditLogs.observe(getViewLifecycleOwner(), result -> showLogs((ResultFactory) result));
        }


        this.refreshLayout.postponeRefreshing();
        // viewModel is assigned only in the host-activity block above, so this first load relies
        // on that block having run.
        this.viewModel.loadAuditLogs(0);
        return v;
    }

    /**
     * Shows a log result while the fragment is attached: a success puts its rows in the list and
     * shows the empty view when there are none; an error is shown as a login error.
     */
    public final void showLogs(ResultFactory result) {
        // A result that arrives after the fragment is detached is dropped without touching the
        // views.
        if (getHostActivity() == null || !isAdded()) return;
        refreshLayout.setRefreshing(false);
        adapter.setLoadState(2);
        if (result.isSuccess()) {
            // Null data shows the empty view but leaves the rows already in the adapter as they
            // are.
            if (result.data == null) {
                contentLayout.setVisibility(View.VISIBLE);
                return;
            }
            ArrayList items = (ArrayList) result.data;
            adapter.submitRecords(items);
            // For example, an empty list shows the empty view and a list of 3 rows hides it.
            contentLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (result.isError()) {
            LoginErrors.showLoginError(getHostActivity(), result.code, result.message);
        }
    }

    /**
     * When the list stops with its footer row in view and the NAS holds more rows than are
     * loaded, the footer shows progress and the next rows are asked for.
     */
    public final void loadMoreAtEnd(int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        ArrayList items = viewModel.auditLogItems;
        // The footer sits one past the last record, so with 20 items it is at position 20. If
        // auditPage is 45, the footer shows progress and loading starts at 20; if auditPage is 20,
        // nothing happens.
        if (lastVisible == (items != null ? items.size() : 0) && lastVisible < viewModel.auditPage) {
            adapter.setFooterState(1);
            viewModel.loadAuditLogs(items != null ? items.size() : 0);
        }
    }
}
