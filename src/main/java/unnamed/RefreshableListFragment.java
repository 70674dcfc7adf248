/*
 * Base for list screens with pull-to-refresh. onCreateView inflates the layout, wires the swipe
 * listener to refreshData, and sets up a RecyclerView with a PackageBackupAdapter whose two
 * listeners come from subclass hooks. Subclasses supply refreshData, loadData and those listeners.
 * clickListener calls refreshData on success and showError on failure.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.component.PostponeSwipeRefreshLayout;

public abstract class RefreshableListFragment  extends BaseFragment {

    public ConstraintLayout rootLayout;
    public PostponeSwipeRefreshLayout swipeRefresh;
    public PackageBackupAdapter adapter;
    public RecyclerView recyclerView;

    // Don't forget to clean handler when onDestroyView()
    public Handler handler;
    public Runnable refreshRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131493079, container, false);
        rootLayout = root.findViewById(2131296910);
        swipeRefresh = root.findViewById(2131297677);
        recyclerView = root.findViewById(2131297311);

        // refreshListener is a field initializer, so it is already set when onCreateView runs.
        swipeRefresh.setOnRefreshListener(refreshListener);
        swipeRefresh.setProgressBackgroundColorSchemeResource(2131101104);
        swipeRefresh.setColorSchemeResources(2131099933, 2131099934);

        // Without a host activity no adapter is created and the RecyclerView is left without one.
        if(getHostActivity() != null) {
            RecyclerView.LayoutManager nLayoutManager = new LinearLayoutManager(getHostActivity());
            adapter = new PackageBackupAdapter();
            adapter.cancelListener = getPrimaryFilter();
            adapter.actionListener = getSecondaryFilter();

            recyclerView.setLayoutManager(nLayoutManager);
            recyclerView.setAdapter(adapter);

            // Touches go to a single child at a time, so two rows cannot be pressed at once.
            recyclerView.setMotionEventSplittingEnabled(false);
        }

        // The no-argument Handler binds to the current thread's looper; refreshRunnable runs
        // loadData when posted to it.
        handler = new Handler();
        refreshRunnable = this::loadData;

        return root;
    }

    public abstract void refreshData();

    public abstract void loadData();

    public abstract BackupTaskClickListener getPrimaryFilter();

    public abstract BackupTaskClickListener getSecondaryFilter();

    public final SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        if (getContext() != null) {
            refreshData();
        }
    };

    public final void showError(int errorCode, String message) {
        if (getHostActivity() == null)
            return;

        // The spinner is stopped before the isAdded check, so it stops even when no error can be
        // shown.
        swipeRefresh.setRefreshing(false);

        if (!isAdded())
            return;

        LoginErrors.showLoginError(getHostActivity(), errorCode, message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Drops any pending refreshRunnable post so loadData does not run after the view is gone.
        if (handler != null && refreshRunnable != null)
            handler.removeCallbacks(refreshRunnable);
    }

    // Start and stop results: done reloads the list, an error is shown.
    public final AppCentralCallback clickListener = new AppCentralCallback(null, json -> refreshData()) {
        @Override
        public void onFailure(int code, String message) {
            showError(code, message);
        }
    };
}
