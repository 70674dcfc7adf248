/*
 * Shows the groups that UserEditGroupViewModel loads as a checkable list, with the groups of the
 * user held in the static DiffCallback.newUserData already selected. onCreate checks that each
 * required view is present, builds the binding, and wires the toolbar, the adapter, the divider
 * and the refresh spinner. It then observes the view model's groupListState and asks for the first
 * load. refreshGroupList locks selection on the shared adapter and starts a load. showGroupList
 * takes the result: it fills the adapter and unlocks selection, or it shows an error dialog. Every
 * other method reads the binding field, so onCreate must set it first.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;
import com.velveza.aimaster.adm.access.control.v2.user.edit.viewmodel.UserEditGroupViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.DiffCallback;
import unnamed.Failure;
import unnamed.GroupListAdapter;
import unnamed.UserEditGroupBinding;
import unnamed.UserGroupMenuHandler;
import unnamed.ViewModelProviderHelper;

/**
 * Screen for editing which groups the user in DiffCallback.newUserData belongs to. It builds its
 * views by hand and throws if a required view is missing from the layout.
 */
public final class UserEditGroupActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

   /**
    * Null until onCreate assigns it. Each read checks it and throws
    * UninitializedPropertyAccessException naming "mBinding" if it is still null.
    */
   public UserEditGroupBinding binding;
    /**
     * Created on first getValue. ViewModelProvider scopes it to this activity, so a configuration
     * change gets back the same view model and its groupListState.
     */
    public final Lazy<UserEditGroupViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(UserEditGroupViewModel.class));
    /**
     * A single adapter is built on first use. The selection set in onCreate and the groups set in
     * showGroupList therefore land on the same object.
     */
    public final Lazy<GroupListAdapter> adapter$delegate = LazyKt.lazy(GroupListAdapter::new);

    public final GroupListAdapter getGroupAdapter() {
        return adapter$delegate.getValue();
    }

    /**
     * isInitialLoad is true from onCreate. It switches between a postponed spinner and one shown
     * at once.
     */
    public final void refreshGroupList(boolean isInitialLoad) {
        // The initial load postpones the refresh indicator, a later reload shows it at once
        if (isInitialLoad) {
            UserEditGroupBinding binding = this.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            PostponeSwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
            swipeRefreshLayout.postponeRefreshing();
        } else {
            UserEditGroupBinding binding = this.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            PostponeSwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
            swipeRefreshLayout.setRefreshing(true);
        }

        // The lock goes on before the load is requested. showGroupList lifts it only when data
        // arrives.
        getGroupAdapter().selectionLocked = true;
        viewModel.getValue().loadGroupList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final UserEditGroupActivity activity = this;

        // Inflated with no parent and not attached; the root is handed to setContentView below.
        View inflatedView = activity.getLayoutInflater().inflate(R.layout.activity_user_edit_group, null, false);
        // viewId always names the view being looked up. If a lookup returns null, the nested ifs
        // fall through to the throw at the end, which reports that id. For example, a layout
        // without a toolbar fails with R.id.toolbar's name.
        int viewId = R.id.textView;
        // This text view is only checked for presence; the binding does not keep it.
        TextView textView = (TextView) inflatedView.findViewById(R.id.textView);

        if (textView != null) {
            viewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) inflatedView.findViewById(R.id.recyclerView);

            if (recyclerView != null) {
                viewId = R.id.refresh_layout;
                PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) inflatedView.findViewById(R.id.refresh_layout);

                if (refreshLayout != null) {
                    viewId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) inflatedView.findViewById(R.id.toolbar);

                    if (toolbar != null) {
                        // The cast requires the layout's root to be a ConstraintLayout, otherwise
                        // it throws ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) inflatedView;
                        activity.binding = new UserEditGroupBinding(root, recyclerView, refreshLayout, toolbar);
                        activity.setContentView(root);
                        UserEditGroupBinding binding = activity.binding;
                        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                        ConstraintLayout root2 = binding.rootView;
                        OnApplyWindowInsetsListener insets = ViewModelProviderHelper.newInsetsListener(root2, "getRoot(...)", 15);
                        ViewCompat.setOnApplyWindowInsetsListener(root2, insets);

                        UserEditGroupBinding binding2 = activity.binding;
                        if (binding2 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                        binding2.toolbar.setTitle(R.string.access_control_user_group_access);

                        UserEditGroupBinding binding3 = activity.binding;
                        if (binding3 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                        binding3.toolbar.setNavigationIcon(R.drawable.lic_back_toolbar);

                        UserEditGroupBinding binding4 = activity.binding;
                        if (binding4 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                        // Going through the back dispatcher runs any registered back callbacks,
                        // the same as the system back action.
                        binding4.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

                        UserEditGroupBinding binding5 = activity.binding;
                        if (binding5 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                        // Menu clicks, selection changes and pull-to-refresh each get their own
                        // UserGroupMenuHandler built from this activity.
                        binding5.toolbar.setOnMenuItemClickListener(new UserGroupMenuHandler(activity));

                        // With no user data the screen backs out at once. The spinner setup, the
                        // observer and the first load below still run, because only the adapter
                        // setup sits in the else branch.
                        UserEditData userEditData = DiffCallback.newUserData;

                        if (userEditData == null) {
                            getOnBackPressedDispatcher().onBackPressed();
                        } else {
                            GroupListAdapter adapter = activity.getGroupAdapter();
                            ArrayList<Group> selectedGroups = userEditData.getGroupList();
                            adapter.selectedGroups = selectedGroups;
                            // Rows redraw so the user's current groups show as selected. The null
                            // check skips the icon update when no listener is attached yet; one is
                            // attached just below.
                            adapter.notifyListChanged();
                            UserGroupMenuHandler listener = adapter.selectionListener;
                            if (listener != null) {
                                listener.updateSelectIcon();
                            }

                            GroupListAdapter adapterA = activity.getGroupAdapter();
                            UserGroupMenuHandler selectionListener = new UserGroupMenuHandler(activity);
                            adapterA.selectionListener = selectionListener;

                            // A vertical decoration draws a line between consecutive rows.
                            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

                            UserEditGroupBinding binding6 = activity.binding;
                            if (binding6 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                            binding6.recyclerView.setLayoutManager(new LinearLayoutManager(this));

                            UserEditGroupBinding binding7 = activity.binding;
                            if (binding7 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                            binding7.recyclerView.setAdapter(activity.getGroupAdapter());
                            UserEditGroupBinding binding8 = activity.binding;

                            if (binding8 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");

                            binding8.recyclerView.addItemDecoration(itemDecoration);
                        }

                        UserEditGroupBinding binding6 = activity.binding;
                        if (binding6 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        // The spinner cycles through these two colors.
                        binding6.refreshLayout.setColorSchemeResources(R.color.color_007bff, R.color.color_0069d9);

                        UserEditGroupBinding binding7 = activity.binding;
                        if (binding7 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding7.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_fafafa);

                        UserEditGroupBinding binding8 = activity.binding;
                        if (binding8 == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding8.refreshLayout.setOnRefreshListener(new UserGroupMenuHandler(activity));

                        UserEditGroupViewModel groupViewModel = viewModel.getValue();
                        // The observer is bound to this activity's lifecycle. It is registered
                        // before the first load is requested.
                        groupViewModel.groupListState
                                .observe(activity, this::showGroupList);

                        // true postpones the spinner instead of showing it at once.
                        refreshGroupList(true);
                        return;
                    }
                }
            }
        }

        // getResourceName gives the "package:type/entry" form of the missing id for the message.
        String resourceName = inflatedView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The loaded groups (ResultHandler's default case): all groups go to the list and taps are let through again. */
    private void showGroupList(Object result) {
        // The spinner stops for every result, whether data, failure or anything else.
        binding.refreshLayout.setRefreshing(false);
        if (result instanceof DataResult) {
            GroupListAdapter groupAdapter = getGroupAdapter();
            // The result's data is cast unchecked to a list of Group, replacing the whole list.
            // Rows redraw with notifyDataSetChanged.
            groupAdapter.groups = (List<Group>) ((DataResult) result).data;
            groupAdapter.notifyDataSetChanged();
            if (groupAdapter.selectionListener != null) {
                groupAdapter.selectionListener.updateSelectIcon();
            }
            // Selection is unlocked only after the new groups are in place; on failure it stays locked.
            groupAdapter.selectionLocked = false;
        } else if (result instanceof Failure) {
            // String.valueOf shows a null message as the text "null".
            DialogUtils.showConfirmErrorDialog(this, String.valueOf(((Failure) result).message));
        }
    }
}
