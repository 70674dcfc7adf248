package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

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
        this.initViewModel();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onResume() {
        // Sets the flag the base onResume would set, since no super call is made here.
        this.called = true;
        if (this.getActivity() != null && this.isAdded()) {
            if (this.viewModel == null) {
                this.initViewModel();
            }

            var viewModel = this.viewModel;
            if (viewModel.apiClient == null) {
                viewModel.apiClient = new ErrorHandler5();
            }

            // Shows the last cached result at once, then a fresh check starts below.
            ResultFactory result = (ResultFactory)viewModel.apiClient.getValue();
            if (result != null) {
                ArrayList tasks = (ArrayList)result.items;
                if (tasks != null) {
                    this.adapter.tasks = tasks;
                    this.adapter.notifyDataSetChanged();
                }
            }

            // Any pull-to-refresh indicator is stopped here even though a new check starts.
            this.swipeRefresh.finishRefreshing();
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
                viewModel.apiClient = new ErrorHandler5();
            }

            ResultFactory result = (ResultFactory)viewModel.apiClient.getValue();
            // Starts a check only when none is loading, so repeated calls do not stack requests.
            if (result == null || !result.isLoading()) {
                this.swipeRefresh.setRefreshing(true);
                this.viewModel.checkDirectory();
            }
        }
    }

    public final void initViewModel() {
        // No-op once created or while detached from an activity, which leaves viewModel null.
        if (this.viewModel == null && this.getActivity() != null) {
            final ComponentActivity activity = this.getActivity();
            Intrinsics.checkNotNullParameter(activity, "owner");
            ObjectRegistry factory = activity.g();
            ViewModelStore store = activity.e();
            FontTable provider = ViewModelProviderHelper.create(store, "factory", factory, store, activity.f());
            KClassRef kClass = Reflection.getOrCreateKotlinClass(DirectoryCheckViewModel.class);
            String canonicalName = kClass.getQualifiedName();
            if (canonicalName != null) {
                // Uses the default provider key, so this fragment shares the activity-scoped
                // instance with plain get(Class) callers.
                this.viewModel = (DirectoryCheckViewModel)provider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                if (this.viewModel.apiClient == null) {
                    this.viewModel.apiClient = new ErrorHandler5();
                }

                // Observers follow the view lifecycle, so they stop when the view is destroyed.
                this.viewModel.apiClient.observe(this.getViewLifecycleOwner(), new ViewModelObserver(this, 0));
                if (this.viewModel.pendingRequest == null) {
                    this.viewModel.pendingRequest = new ErrorHandler5();
                }

                this.viewModel.pendingRequest.observe(this.getViewLifecycleOwner(), new ViewModelObserver(this, 1));
            } else {
                // Local and anonymous classes have no qualified name to build the key from.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
    }
}
