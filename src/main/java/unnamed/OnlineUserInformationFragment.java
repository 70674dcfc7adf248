/*
 * Shows a swipe-to-refresh list backed by OnlineUserViewModel. onCreateView inflates the binding,
 * builds the list, obtains the view model and observes its users, blockedUsers, autoBlack and
 * status streams, each through a UserListResultHandler with its own index. onResume calls refresh,
 * which clears the adapter and calls loadList, so results reach the list only through those
 * observers. One loading dialog is kept in a field so copies don't stack and dismissDialog and
 * showError can close it. refresh needs binding and viewModel, so it must follow onCreateView or
 * it throws.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velveza.aimaster.adm.onlineuser.viewmodel.OnlineUserViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineUserInformationFragment extends BaseFragment {
    /**
     * Set in onCreateView; every other use checks for null and throws instead of continuing.
     */
    public OnlineUserFragmentBinding binding;
    /**
     * Stays null when no activity was attached during onCreateView, which is why refresh checks it
     * before clearing.
     */
    public StorageAndBackupAdapter adapter;
    /**
     * Kept so a second progress request while one is visible is ignored, and so dismissDialog can
     * close it.
     */
    public AlertDialog loadingDialog;
    public OnlineUserViewModel viewModel;
    public AlertDialog secondaryDialog;

    public static void showProgressDialog(OnlineUserInformationFragment onlineUserFragment) {
        String string = onlineUserFragment.getString(R.string.login_checking);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        AlertDialog alertDialog = onlineUserFragment.loadingDialog;
        // A new dialog is made only when none exists or the last one is no longer showing, and
        // only while an activity is attached.
        if (alertDialog == null || !alertDialog.isShowing()) {
            FragmentActivity activity = onlineUserFragment.getActivity();
            if (activity != null) {
                OnlineUserFragmentBinding onlineUserFragmentBinding = onlineUserFragment.binding;
                if (onlineUserFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                onlineUserFragment.loadingDialog = DialogUtils.showProgressDialog(activity, onlineUserFragmentBinding.root, string);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = OnlineUserFragmentBinding.inflate(layoutInflater, viewGroup);
        int[] iArr = new int[2];
        iArr[0] = R.color.brand500;
        iArr[1] = R.color.brand100;
        this.binding.swipeRefresh.setColorSchemeResources(iArr);
        OnlineUserFragmentBinding onlineUserFragmentBinding2 = this.binding;
        if (onlineUserFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        onlineUserFragmentBinding2.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white);
        OnlineUserFragmentBinding onlineUserFragmentBinding3 = this.binding;
        if (onlineUserFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Pulling down the list calls back into this fragment through its own listener instance;
        // the adapter gets two more separate instances below.
        onlineUserFragmentBinding3.swipeRefresh.setOnRefreshListener(new OnlineUserDetailListener(this));
        if (getActivity() != null) {
            // Vertical and not reversed; the whole list setup is skipped without an activity,
            // leaving adapter null.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
            DividerDecoration itemDecoration = new DividerDecoration();
            Context context = getActivity();
            // The divider colour is set only when a context exists; otherwise DividerDecoration
            // keeps whatever colour it starts with.
            if (context != null) {
                itemDecoration.color = context.getColor(R.color.brand600);
            }
            StorageAndBackupAdapter storageAndBackupAdapter = new StorageAndBackupAdapter(StorageAndBackupAdapter.TYPE_CALLBACK_15, 5);
            storageAndBackupAdapter.setListener(new OnlineUserDetailListener(this));
            storageAndBackupAdapter.setExtra(new OnlineUserDetailListener(this));
            this.adapter = storageAndBackupAdapter;
            OnlineUserFragmentBinding onlineUserFragmentBinding4 = this.binding;
            if (onlineUserFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            onlineUserFragmentBinding4.recyclerView.setLayoutManager(linearLayoutManager);
            OnlineUserFragmentBinding onlineUserFragmentBinding5 = this.binding;
            if (onlineUserFragmentBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            onlineUserFragmentBinding5.recyclerView.addItemDecoration(itemDecoration);
            OnlineUserFragmentBinding onlineUserFragmentBinding6 = this.binding;
            if (onlineUserFragmentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // With no item animator, list updates are drawn without change animations.
            onlineUserFragmentBinding6.recyclerView.setItemAnimator(null);
            OnlineUserFragmentBinding onlineUserFragmentBinding7 = this.binding;
            if (onlineUserFragmentBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            onlineUserFragmentBinding7.recyclerView.setAdapter(this.adapter);
        }
        // Uses the fragment's own ViewModelStore under the same key the default
        // ViewModelProvider.get(Class) builds, so one instance serves every view this fragment
        // creates.
        ViewModelProvider modelProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        String qualifiedName = OnlineUserViewModel.class.getCanonicalName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        OnlineUserViewModel onlineUserViewModel = modelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), OnlineUserViewModel.class);
        this.viewModel = onlineUserViewModel;
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and a
        // recreated view does not stack duplicates; each stream gets a handler built with a
        // different integer from 0 to 3.
        onlineUserViewModel.users.observe(getViewLifecycleOwner(), new UserListResultHandler(this, 0)::apply3);
        OnlineUserViewModel onlineUserViewModel2 = this.viewModel;
        if (onlineUserViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        onlineUserViewModel2.blockedUsers.observe(getViewLifecycleOwner(), new UserListResultHandler(this, 1)::apply3);
        OnlineUserViewModel onlineUserViewModel3 = this.viewModel;
        if (onlineUserViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        onlineUserViewModel3.autoBlack.observe(getViewLifecycleOwner(), new UserListResultHandler(this, 2)::apply3);
        OnlineUserViewModel onlineUserViewModel4 = this.viewModel;
        if (onlineUserViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        onlineUserViewModel4.status.observe(getViewLifecycleOwner(), new UserListResultHandler(this, 3)::apply3);
        OnlineUserFragmentBinding onlineUserFragmentBinding8 = this.binding;
        if (onlineUserFragmentBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PostponeSwipeRefreshLayout root = onlineUserFragmentBinding8.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onResume() {
        // The base call runs even when the fragment is detached and the reload is skipped.
        super.onResume();
        if (getActivity() == null || !isAdded()) {
            return;
        }
        refresh(true);
    }

    public final void dismissDialog() {
        AlertDialog alertDialog = this.loadingDialog;
        // Closes the dialog only when one exists and is showing; the field keeps the closed
        // dialog, which showProgressDialog replaces once it is hidden.
        if (alertDialog != null && alertDialog.isShowing()) {
            AlertDialog alertDialog2 = this.loadingDialog;
            if (alertDialog2 != null) {
                alertDialog2.dismiss();
            }
        }
    }

    public final void showError(int i, String str) {
        // A detached fragment drops the error; otherwise the loading dialog is closed first so it
        // does not stay up behind the error.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        dismissDialog();
        LoginErrors.showLoginError(getActivity(), i, str);
    }

    public final void refresh(boolean z) {
        // onResume passes true and gets postponeRefreshing; false shows the spinner at once with
        // setRefreshing(true).
        if (z) {
            OnlineUserFragmentBinding onlineUserFragmentBinding = this.binding;
            if (onlineUserFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            onlineUserFragmentBinding.swipeRefresh.postponeRefreshing();
        } else {
            OnlineUserFragmentBinding onlineUserFragmentBinding2 = this.binding;
            if (onlineUserFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            onlineUserFragmentBinding2.swipeRefresh.setRefreshing(true);
        }
        StorageAndBackupAdapter backupListAdapter = this.adapter;
        if (backupListAdapter != null) {
            // Old rows are cleared before the reload so stale users are not shown while the view
            // model loads.
            backupListAdapter.submitList(Collections.emptyList());
        }
        OnlineUserViewModel onlineUserViewModel = this.viewModel;
        if (onlineUserViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Nothing is returned here; new rows reach the list only through the observers registered
        // in onCreateView.
        onlineUserViewModel.loadList();
    }

    public final void showConfirmDialog(String str, Runnable supplier) {
        // Does nothing when detached or without an activity; the confirm button runs supplier,
        // ignoring which dialog and button fired.
        if (isAdded()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                DialogUtils.showDialog(activity, getString(R.string.confirm), false, str, getString(R.string.cancel), getString(R.string.permission_dialog_default_modify), new CancelClickListener(10), (dialog, which) -> supplier.run());
            }
        }
    }
}
