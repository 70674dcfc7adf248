/*
 * Shows a refreshable task list backed by a DirectoryCheckViewModel shared at activity scope.
 * initViewModel creates missing live-data fields and binds two observers to the fragment's view
 * lifecycle: one for the task list and one for an error-log result. Resume replays any cached list
 * and re-checks the directory. Manual refresh and load requests also trigger a directory check,
 * while load skips the request when one is already loading.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.R;

import java.util.ArrayList;

public class RefreshFragment extends RefreshableListFragment {
    public DirectoryCheckViewModel viewModel;

    @Override
    public final BackupTaskClickListener getPrimaryFilter() {
        return new BackupTaskClickListener(this, 0);
    }

    @Override
    public final BackupTaskClickListener getSecondaryFilter() {
        return new BackupTaskClickListener(this, 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the field forces initViewModel to run again, so each new view gets fresh
        // observers bound to its own view lifecycle owner. initViewModel only does work while the
        // field is null.
        this.viewModel = null;
        this.initViewModel();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped when the fragment is detached, because the view model is obtained from the
        // activity.
        if (this.getActivity() != null && this.isAdded()) {
            if (this.viewModel == null) {
                this.initViewModel();
            }

            var viewModel = this.viewModel;
            if (viewModel.apiClient == null) {
                viewModel.apiClient = new AnyThreadLiveData();
            }

            // Shows the last cached list right away, before the fresh check below finishes.
            ResultFactory result = (ResultFactory)viewModel.apiClient.getValue();
            if (result != null) {
                ArrayList tasks = (ArrayList)result.data;
                if (tasks != null) {
                    this.adapter.tasks = tasks;
                    this.adapter.notifyDataSetChanged();
                }
            }

            // The spinner is stopped here, since this re-check is not started by the user.
            this.swipeRefresh.setRefreshing(false);
            viewModel.checkDirectory();
        }
    }

    @Override
    public final void refreshData() {
        if (this.viewModel == null) {
            this.initViewModel();
        }

        this.viewModel.checkDirectory();
    }

    @Override
    public final void loadData() {
        if (this.getActivity() != null && this.isAdded()) {
            if (this.viewModel == null) {
                this.initViewModel();
            }

            var viewModel = this.viewModel;
            if (viewModel.apiClient == null) {
                viewModel.apiClient = new AnyThreadLiveData();
            }

            ResultFactory result = (ResultFactory)viewModel.apiClient.getValue();
            // Starts a check only when there is no result yet or the last one is not still
            // loading, which avoids overlapping requests.
            if (result == null || !result.isLoading()) {
                this.swipeRefresh.setRefreshing(true);
                this.viewModel.checkDirectory();
            }
        }
    }

    public final void initViewModel() {
        if (this.viewModel == null && this.getActivity() != null) {
            final ComponentActivity activity = this.getActivity();
            {
                // Scoped to the activity, so the view model outlives this fragment's view and is
                // shared with other fragments of the same activity.
                this.viewModel = new ViewModelProvider(activity).get(DirectoryCheckViewModel.class);
                if (this.viewModel.apiClient == null) {
                    this.viewModel.apiClient = new AnyThreadLiveData();
                }

                // Observers tied to the view lifecycle are removed when the view is destroyed, so
                // the old observers do not pile up across view recreation.
                this.viewModel.apiClient.observe(this.getViewLifecycleOwner(), this::showTasks);
                if (this.viewModel.pendingRequest == null) {
                    this.viewModel.pendingRequest = new AnyThreadLiveData();
                }

                this.viewModel.pendingRequest.observe(this.getViewLifecycleOwner(), this::showErrorLog);
            }
        }
    }

    /** The task list: shown on success, its error shown otherwise. */
    public final void showTasks(Object object) {
        // A result that is neither success nor error, such as loading, changes nothing here.
        ResultFactory result = (ResultFactory) object;
        if (result.isSuccess()) {
            this.swipeRefresh.setRefreshing(false);
            this.adapter.tasks = (ArrayList) result.data;
            this.adapter.notifyDataSetChanged();
        } else if (result.isError()) {
            this.showError(result.code, result.message);
        }
    }

    /** A failed task's error log, in a message dialog. */
    public final void showErrorLog(Object object) {
        ResultFactory result = (ResultFactory) object;
        // The spinner is stopped for any result. The dialog additionally needs an attached
        // activity.
        this.swipeRefresh.setRefreshing(false);
        if (result.isSuccess() && this.getActivity() != null) {
            DialogUtils.showMessageDialog(this.getActivity(), this.getString(R.string.backup_task_error_log), (String) result.data, null);
        } else if (result.isError()) {
            this.showError(result.code, result.message);
        }
    }
}
