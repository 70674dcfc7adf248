/*
 * Builds and runs a list screen fed by a BlockListViewModel. onCreateView inflates the layout and
 * checks that each required child view is present, throwing with the missing view's resource name
 * if not. It then wires a swipe-to-refresh control and a RecyclerView with a BlockedIpAdapter,
 * gets the view model from the fragment's ViewModelStore, and observes four of its states
 * (blockList, enableState, checkState, listState) through StateObserver instances. onResume calls
 * refresh, which shows the swipe spinner and asks the view model to loadList. A loading dialog is
 * kept in mDialog: showLoading creates it, and dismissLoadingDialog and showError close it.
 * binding and mViewModel are set only by onCreateView, so refresh and showLoading throw an
 * uninitialized-property exception if they run before it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.defender.adm300.viewmodel.BlockListViewModel;

public final class DefenderStatusFragment extends BaseFragment {
    /**
     * Set once by onCreateView after every required view is found; every later read checks for
     * null and throws the uninitialized-property exception labelled "mBinding".
     */
    public ChartBinding binding;
    public BlockedIpAdapter mAdapter;
    /**
     * The loading dialog currently or last shown; showLoading checks isShowing on it so that a
     * second dialog is not stacked on a visible one.
     */
    public LoadingDialog mDialog;
    /**
     * Obtained from this fragment's ViewModelStore in onCreateView; refresh and the observers
     * depend on it being set.
     */
    public BlockListViewModel mViewModel;

    /**
     * Static helper that takes the fragment explicitly; it does nothing while a dialog is already
     * showing or when no activity is attached, and it throws if binding is still unset.
     */
    public static void showLoading(DefenderStatusFragment fragment) {
        // The message text comes from a string resource and is checked for null before use.
        String string = fragment.getString(2131887798);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Dialog dialog = fragment.mDialog;
        if (dialog == null || !dialog.isShowing()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ChartBinding chartBinding = fragment.binding;
                if (chartBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Replaces mDialog with the new dialog so the isShowing check and
                // dismissLoadingDialog act on the one that is visible.
                fragment.mDialog = DialogUtils.showLoadingDialog(activity, (LinearLayout) chartBinding.root, string);
            }
        }
    }

    /**
     * Looks up each required view in a fixed order, storing the id being checked in i (or childId
     * inside the included layout) so that the first missing one names itself in the exception. For
     * example, if the RecyclerView lookup returns null, i holds that id and the throw after the
     * inner block reports its resource name.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(2131493091, viewGroup, false);
        int i = 2131296341;
        // Some views are only checked for presence and are not kept in the binding.
        if ((ImageView) ViewFinder.findChildView(inflate, 2131296341) != null) {
            i = 2131296342;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(inflate, 2131296342);
            if (constraintLayout != null) {
                i = 2131296343;
                if ((TextView) ViewFinder.findChildView(inflate, 2131296343) != null) {
                    i = 2131296910;
                    // An included sub-layout; its own children are checked against this view
                    // rather than the root, using childId to track them.
                    View findChildView = ViewFinder.findChildView(inflate, 2131296910);
                    if (findChildView != null) {
                        int childId = 2131296906;
                        if ((ImageView) ViewFinder.findChildView(findChildView, 2131296906) != null) {
                            childId = 2131296908;
                            if ((TextView) ViewFinder.findChildView(findChildView, 2131296908) != null) {
                                MultiRoleHandler multiRoleHandler = new MultiRoleHandler(26, (ConstraintLayout) findChildView);
                                i = 2131297311;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(inflate, 2131297311);
                                if (recyclerView != null) {
                                    i = 2131297678;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(inflate, 2131297678);
                                    if (swipeRefreshLayout != null) {
                                        // The binding is built only after every lookup has
                                        // succeeded, so a partly found layout is never stored.
                                        binding = new ChartBinding((LinearLayout) inflate, constraintLayout, multiRoleHandler, recyclerView, swipeRefreshLayout);
                                        // Clicks on the top constraint layout are routed to a
                                        // ClickHandler that holds this fragment.
                                        constraintLayout.setOnClickListener(new ClickHandler(15, this));
                                        ChartBinding chartBinding = binding;
                                        if (chartBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        // The spinner colours and background come from colour
                                        // resources.
                                        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) chartBinding.swipeRefresh;
                                        swipeRefreshLayout2.setColorSchemeResources(2131099933, 2131099934);
                                        ChartBinding chartBinding2 = binding;
                                        if (chartBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) chartBinding2.swipeRefresh;
                                        swipeRefreshLayout3.setProgressBackgroundColorSchemeResource(2131101104);
                                        // Pull-to-refresh gestures are routed to a
                                        // FragmentActionCallback that holds this fragment.
                                        ChartBinding chartBinding3 = binding;
                                        if (chartBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ((SwipeRefreshLayout) chartBinding3.swipeRefresh).setOnRefreshListener(new FragmentActionCallback(this));
                                        // List setup runs only while an activity is attached;
                                        // without one the RecyclerView gets no adapter and
                                        // mAdapter stays null.
                                        if (getActivity() != null) {
                                            DividerDecoration itemDecoration = new DividerDecoration();
                                            Context context = getActivity();
                                            if (context != null) {
                                                // The divider colour is taken from the activity; if
                                                // the activity is null here, the decoration keeps
                                                // its default colour.
                                                itemDecoration.color = context.getColor(2131099867);
                                            }
                                            // The adapter diffs list updates with
                                            // BlockedIpAdapter.DIFF_CALLBACK, and its listener is
                                            // set before the adapter is stored or attached.
                                            BlockedIpAdapter blockedIpAdapter = new BlockedIpAdapter(BlockedIpAdapter.DIFF_CALLBACK);
                                            blockedIpAdapter.listener = new FragmentActionCallback(this);
                                            this.mAdapter = blockedIpAdapter;
                                            ChartBinding chartBinding4 = binding;
                                            if (chartBinding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            ProcessUtils.setLinearLayout((RecyclerView) chartBinding4.recyclerView, 1);
                                            ChartBinding chartBinding5 = binding;
                                            if (chartBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            ((RecyclerView) chartBinding5.recyclerView).addItemDecoration(itemDecoration);
                                            // A null item animator turns off RecyclerView's change
                                            // animations for this list.
                                            ChartBinding chartBinding6 = binding;
                                            if (chartBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            ((RecyclerView) chartBinding6.recyclerView).setItemAnimator(null);
                                            ChartBinding chartBinding7 = binding;
                                            if (chartBinding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            ((RecyclerView) chartBinding7.recyclerView).setAdapter(mAdapter);
                                        }
                                        // The lookup key is
                                        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus
                                        // the class's qualified name, the same key
                                        // ViewModelProvider uses by default, so a recreated view
                                        // gets the same view model instance back from this store.
                                        ViewModelStore viewModelStore = getViewModelStore();
                                        ObjectRegistry defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                        FontTable fontTable = ViewModelProviderHelper.createProvider(defaultViewModelProviderFactory, "factory", viewModelStore, defaultViewModelProviderFactory, getDefaultViewModelCreationExtras());
                                        KClassRef orCreateKotlinClass = Reflection.getOrCreateKotlinClass(BlockListViewModel.class);
                                        String qualifiedName = orCreateKotlinClass.getQualifiedName();
                                        // Local and anonymous classes have no qualified name, so
                                        // they cannot form a key and are rejected.
                                        if (qualifiedName == null) {
                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                        }
                                        BlockListViewModel blockListViewModel = (BlockListViewModel) fontTable.get(orCreateKotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                                        this.mViewModel = blockListViewModel;
                                        // Each of the four observed states gets its own
                                        // StateObserver, built with this fragment and a distinct
                                        // index from 0 to 3, and all are tied to the view
                                        // lifecycle so they stop when the view is destroyed.
                                        blockListViewModel.blockList.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new StateObserver(this, 0)));
                                        BlockListViewModel blockListViewModel2 = this.mViewModel;
                                        if (blockListViewModel2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                            throw null;
                                        }
                                        blockListViewModel2.enableState.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new StateObserver(this, 1)));
                                        BlockListViewModel blockListViewModel3 = this.mViewModel;
                                        if (blockListViewModel3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                            throw null;
                                        }
                                        blockListViewModel3.checkState.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new StateObserver(this, 2)));
                                        BlockListViewModel blockListViewModel4 = this.mViewModel;
                                        if (blockListViewModel4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                            throw null;
                                        }
                                        blockListViewModel4.listState.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new StateObserver(this, 3)));
                                        BlockListViewModel blockListViewModel5 = this.mViewModel;
                                        if (blockListViewModel5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                            throw null;
                                        }
                                        // checkEnable runs once for each view creation, while the
                                        // list itself is loaded from onResume through refresh.
                                        blockListViewModel5.checkEnable();
                                        ChartBinding chartBinding8 = binding;
                                        if (chartBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        LinearLayout linearLayout = (LinearLayout) chartBinding8.root;
                                        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                        return linearLayout;
                                    }
                                }
                                // Reached when the RecyclerView or the SwipeRefreshLayout is
                                // missing; i holds the id of the one that failed.
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                            }
                        }
                        // A view missing inside the included layout is reported with that layout's resources
                        throw new NullPointerException("Missing required view with ID: ".concat(findChildView.getResources().getResourceName(childId)));
                    }
                }
            }
        }
        // Reached when one of the outer lookups fails, including the included sub-layout itself.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Sets mCalled, the flag the Fragment base checks after onResume returns, then reloads the
     * list whenever the fragment resumes while attached.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        this.mCalled = true;
        if (getActivity() == null || !isAdded()) {
            return;
        }
        refresh();
    }

    /**
     * Does nothing when there is no dialog or it is already hidden; the reference is kept, and
     * showLoading replaces it the next time it shows a dialog.
     */
    public final void dismissLoadingDialog() {
        LoadingDialog loadingDialog = this.mDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            LoadingDialog loadingDialog2 = this.mDialog;
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
        }
    }

    /**
     * Ignored when detached; closes the loading dialog first so that it does not stay open over
     * the error, then passes the code and message to LoginErrors.showLoginError.
     */
    public final void showError(int i, String str) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        dismissLoadingDialog();
        LoginErrors.showLoginError(getActivity(), i, str);
    }

    /**
     * Returns without effect when detached; otherwise it turns the swipe spinner on and starts
     * loadList. The spinner is not turned off in this method.
     */
    public final void refresh() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        ChartBinding chartBinding = this.binding;
        if (chartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((SwipeRefreshLayout) chartBinding.swipeRefresh).setRefreshing(true);
        BlockListViewModel blockListViewModel = this.mViewModel;
        if (blockListViewModel != null) {
            blockListViewModel.loadList();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }
}
