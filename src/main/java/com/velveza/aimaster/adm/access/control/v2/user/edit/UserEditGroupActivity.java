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
import java.util.WeakHashMap;

import kotlin.a;

import unnamed.ActivityProducer;
import unnamed.ChartBinding;
import unnamed.ClickHandler5;
import unnamed.GroupListAdapter;
import unnamed.InsetsCompat2;
import unnamed.ModelFactory2;
import unnamed.ProcessUtils;
import unnamed.ResultHandler;
import unnamed.TypedDelegate;
import unnamed.UserEditStore;
import unnamed.UserGroupMenuHandler;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelProviderHelper;
import unnamed.em2;
import unnamed.j5;
import unnamed.je4;
import unnamed.p51;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Screen for editing which groups the user in UserEditStore.userEditData belongs to. It builds its
 * views by hand and throws if a required view is missing from the layout.
 */
public final class UserEditGroupActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

   public ChartBinding binding;
    public final j5 viewModel;
    public final em2 adapter$delegate;

    public UserEditGroupActivity() {
        final UserEditGroupActivity activity = this;

        this.viewModel = new j5(
                je4.a(UserEditGroupViewModel.class),
                new ActivityProducer(activity, 1),
                new ActivityProducer(activity, 0),
                new ActivityProducer(activity, 2)
        );

        adapter$delegate = a.a(new ModelFactory2(12));
    }

    public final GroupListAdapter getGroupAdapter() {
        return (GroupListAdapter) adapter$delegate.getValue();
    }

    /**
     * isInitialLoad only changes how the refresh indicator appears. Both paths lock the adapter's
     * selection and ask the view model for a fresh group list.
     */
    public final void refreshGroupList(boolean isInitialLoad) {
        // The initial load postpones the refresh indicator, a later reload shows it at once
        if (isInitialLoad) {
            ChartBinding chartBinding = this.binding;
            if (chartBinding == null) qe2.l("mBinding");
            PostponeSwipeRefreshLayout swipeRefreshLayout = (PostponeSwipeRefreshLayout) chartBinding.refreshLayout;
            swipeRefreshLayout.postponeRefreshing();
        } else {
            ChartBinding chartBinding = this.binding;
            if (chartBinding == null) qe2.l("mBinding");
            PostponeSwipeRefreshLayout swipeRefreshLayout = (PostponeSwipeRefreshLayout) chartBinding.refreshLayout;
            swipeRefreshLayout.setRefreshing(true);
        }

        // The lock is set before the load request goes out, so taps during the reload meet a
        // locked adapter.
        getGroupAdapter().selectionLocked = true;
        ((UserEditGroupViewModel) viewModel.getValue()).loadGroupList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final UserEditGroupActivity activity = this;

        // The layout is inflated without a parent. Its root must be a ConstraintLayout because of
        // the cast below.
        View inflatedView = activity.getLayoutInflater().inflate(R.layout.activity_user_edit_group, null, false);
        // viewId always holds the id of the view being looked up, so the exception at the end
        // names the first one that is missing. For example, if textView is found but recyclerView
        // is not, viewId is R.id.recyclerView.
        int viewId = R.id.textView;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflatedView, R.id.textView);

        if (textView != null) {
            viewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflatedView, R.id.recyclerView);

            if (recyclerView != null) {
                viewId = R.id.refresh_layout;
                PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewFinder.findChildViewById(inflatedView, R.id.refresh_layout);

                if (refreshLayout != null) {
                    viewId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflatedView, R.id.toolbar);

                    if (toolbar != null) {
                        // textView must exist, but it is not kept in the binding. Only the root,
                        // list, refresh layout and toolbar are stored.
                        ConstraintLayout root = (ConstraintLayout) inflatedView;
                        // The binding is stored before setContentView. Every later step reads the
                        // views back through this field.
                        activity.binding = new ChartBinding(root, recyclerView, refreshLayout, toolbar, 3);
                        activity.setContentView(root);
                        ChartBinding binding = activity.binding;
                        if (binding == null) qe2.l("mBinding");

                        ConstraintLayout root2 = (ConstraintLayout) binding.rootView;
                        InsetsCompat2 insets = ViewModelProviderHelper.newInsetsListener(root2, "getRoot(...)", 15);
                        WeakHashMap viewMap = ViewCompatState.viewMap;
                        rx5.l(root2, insets);

                        ChartBinding binding2 = activity.binding;
                        if (binding2 == null) qe2.l("mBinding");

                        ((Toolbar)binding2.toolbar).setTitle(R.string.access_control_user_group_access);

                        ChartBinding binding3 = activity.binding;
                        if (binding3 == null) qe2.l("mBinding");

                        ((Toolbar)binding3.toolbar).setNavigationIcon(R.drawable.lic_back_toolbar);

                        ChartBinding binding4 = activity.binding;
                        if (binding4 == null) qe2.l("mBinding");

                        ((Toolbar)binding4.toolbar).setNavigationOnClickListener(new ClickHandler5(27, activity));

                        ChartBinding binding5 = activity.binding;
                        if (binding5 == null) qe2.l("mBinding");

                        ((Toolbar)binding5.toolbar).setOnMenuItemClickListener(new UserGroupMenuHandler(activity));

                        // When there is no shared edit data, only the list setup is skipped. The
                        // refresh colours, the listener, the observer and the first load below
                        // still run.
                        UserEditData userEditData = UserEditStore.userEditData;

                        if (userEditData == null) {
                            activity.p().c();
                        } else {
                            GroupListAdapter adapter = activity.getGroupAdapter();
                            ArrayList<Group> selectedGroups = userEditData.getGroupList();
                            adapter.groupList = selectedGroups;
                            adapter.d();
                            // The adapter's list was just replaced, and listeners are told about
                            // it here. The new UserGroupMenuHandler is assigned only after this
                            // notification, so it reaches a listener only if the adapter already
                            // had one.
                            UserGroupMenuHandler listener = adapter.selectionListener;
                            if (listener != null) {
                                listener.onListChanged();
                            }

                            GroupListAdapter adapterA = activity.getGroupAdapter();
                            UserGroupMenuHandler selectionListener = new UserGroupMenuHandler(activity);
                            adapterA.selectionListener = selectionListener;

                            // The divider is added to the list after the adapter is set.
                            p51 itemDecoration = new p51();
                            itemDecoration.color = activity.getColor(R.color.color_f6f6f6);

                            ChartBinding binding6 = activity.binding;
                            if (binding6 == null) qe2.l("mBinding");

                            ProcessUtils.setupList(((RecyclerView)binding6.recyclerView), 1);

                            ChartBinding binding7 = activity.binding;
                            if (binding7 == null) qe2.l("mBinding");

                            ((RecyclerView)binding7.recyclerView).setAdapter(activity.getGroupAdapter());
                            ChartBinding binding8 = activity.binding;

                            if (binding8 == null) qe2.l("mBinding");

                            ((RecyclerView)binding8.recyclerView).i(itemDecoration);
                        }

                        ChartBinding binding6 = activity.binding;
                        if (binding6 == null) qe2.l("mBinding");
                        ((PostponeSwipeRefreshLayout)binding6.refreshLayout).setColorSchemeResources(R.color.color_007bff, R.color.color_0069d9);

                        ChartBinding binding7 = activity.binding;
                        if (binding7 == null) qe2.l("mBinding");
                        ((PostponeSwipeRefreshLayout)binding7.refreshLayout).setProgressBackgroundColorSchemeResource(R.color.color_fafafa);

                        ChartBinding binding8 = activity.binding;
                        if (binding8 == null) qe2.l("mBinding");
                        ((PostponeSwipeRefreshLayout)binding8.refreshLayout).setOnRefreshListener(new UserGroupMenuHandler(activity));

                        // groupListState is observed with this activity as the owner, so results
                        // from loadGroupList are delivered to ResultHandler.
                        UserEditGroupViewModel groupViewModel = (UserEditGroupViewModel) viewModel.getValue();
                        groupViewModel.groupListState
                                .e(activity, new TypedDelegate(27, new ResultHandler(4, activity)));

                        // The first load postpones the indicator. Pull-to-refresh goes through
                        // UserGroupMenuHandler instead.
                        refreshGroupList(true);
                        return;
                    }
                }
            }
        }

        // viewId names the first view that was not found. Only a failed lookup reaches this point,
        // because the success path returns.
        String resourceName = inflatedView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
