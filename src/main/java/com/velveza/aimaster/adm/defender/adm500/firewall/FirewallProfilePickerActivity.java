/*
 * Shows a pull-to-refresh list of firewall profiles loaded through FirewallProfilePickerViewModel,
 * with a row above the list that opens FirewallProfileCreateActivity. onCreate binds the views,
 * sets up the toolbar, refresh layout and RecyclerView, observes the view model's profiles and
 * picked LiveData, and then starts the first load with refreshProfiles(true). Each reload sets the
 * adapter's clickDisabled flag, and showProfiles clears it when a DataResult or Failure arrives,
 * stopping the spinner either way. A DataResult on picked makes the activity return RESULT_OK and
 * finish, while a Failure shows an error and leaves the screen open.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfileListContent;
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.FirewallProfilePickerViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DataResult;
import unnamed.Failure;
import unnamed.FirewallPickerBinding;
import unnamed.FirewallProfileAdapter;
import unnamed.ListDividerDecoration;
import unnamed.ViewModelProviderHelper;

public final class FirewallProfilePickerActivity extends BaseActivity {
    public static final int STABLE;

    /**
     * Assigned once in onCreate, and only after every required child view was found; every later
     * read except in showProfiles checks it for null and throws the uninitialized-property
     * exception.
     */
    public FirewallPickerBinding binding;
    /**
     * Stays null until onCreate builds it; refreshProfiles checks for null before setting
     * clickDisabled, and showProfiles uses it directly.
     */
    public FirewallProfileAdapter adapter;
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * reaches the started state; it is launched only from the profile row's click listener.
     */
    public ActivityResultLauncher<Intent> profilePickerLauncher;

    public final kotlin.Lazy<FirewallProfilePickerViewModel> viewModelLazy;

    static {
        STABLE = 0;
    }

    public FirewallProfilePickerActivity() {
        // The view model is created on the first getValue() and scoped to this activity through
        // ViewModelProvider(this), so it outlives configuration changes and keeps its LiveData
        // values across them.
        this.viewModelLazy = kotlin.LazyKt.lazy(() -> new ViewModelProvider(this).get(FirewallProfilePickerViewModel.class));
    }

    /**
     * Starts a reload of the profile list. With postpone true the layout's postponeRefreshing() is
     * used; otherwise the spinner is shown at once. Must not run before onCreate has set binding,
     * or throwUninitializedPropertyAccessException ends the call.
     */
    public final void refreshProfiles(boolean postpone) {
        if (postpone) {
            FirewallPickerBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                // Not reached: throwUninitializedPropertyAccessException throws. If it ever
                // returned, throw null still stops here with a NullPointerException.
                throw null;
            }
            binding.refreshLayout.postponeRefreshing();
        } else {
            FirewallPickerBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.refreshLayout.setRefreshing(true);
        }

        // clickDisabled stays true until showProfiles handles a DataResult or Failure, so taps on
        // rows are blocked for the whole reload.
        FirewallProfileAdapter firewallProfileAdapter = this.adapter;
        if (firewallProfileAdapter != null) {
            firewallProfileAdapter.clickDisabled = true;
        }
        // The result is not returned here; it arrives later through the profiles LiveData, which
        // onCreate routes to showProfiles.
        viewModelLazy.getValue().loadProfiles();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false; the root is handed to setContentView
        // only after all the lookups below succeed.
        View view = getLayoutInflater().inflate(2131492915, null, false);
        // Bind the views; missingId holds the id of the view being looked up, for the error message
        int missingId = 2131296341;
        // This view and the TextView checked below are only tested for presence and are not kept
        // in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296341) != null) {
            missingId = 2131296342;
            ConstraintLayout profileRow = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296342);
            if (profileRow != null) {
                missingId = 2131296343;
                if ((TextView) ViewBindings.findChildViewById(view, 2131296343) != null) {
                    missingId = 2131297311;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297311);
                    if (recyclerView != null) {
                        missingId = 2131297677;
                        PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131297677);
                        if (refreshLayout != null) {
                            missingId = 2131298179;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                            if (toolbar != null) {
                                LinearLayout root;
                                // The binding keeps the root, the clickable profile row, the list,
                                // the refresh layout and the toolbar, and every later step reads
                                // them from this field.
                                binding = new FirewallPickerBinding(root = (LinearLayout) view, profileRow, recyclerView, refreshLayout, toolbar);
                                setContentView(root);
                                // Only RESULT_OK (a profile was created) reloads the list (FirewallPickerResultHandler).
                                profilePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result.getResultCode() == RESULT_OK) refreshProfiles(false); });
                                FirewallPickerBinding binding0 = binding;
                                if (binding0 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                LinearLayout rootLayout = binding0.root;
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                // The insets listener comes from ViewModelProviderHelper and is
                                // attached to the root, so window inset handling for the whole
                                // screen is decided there.
                                ViewCompat.setOnApplyWindowInsetsListener(rootLayout, ViewModelProviderHelper.createInsetsListener(rootLayout, "getRoot(...)", 15));
                                FirewallPickerBinding binding1 = binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding1.toolbar.setTitle(2131886759);
                                FirewallPickerBinding binding2 = binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding2.toolbar.setNavigationIcon(2131231166);
                                FirewallPickerBinding binding3 = binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // Navigation goes through the back dispatcher instead of calling
                                // finish(), so any back callbacks registered on the dispatcher
                                // also run for the toolbar arrow.
                                binding3.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                FirewallPickerBinding binding4 = binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // The spinner animation cycles through these two color resources,
                                // and the next call sets the circle's background.
                                binding4.refreshLayout.setColorSchemeResources(2131099933, 2131099934);
                                FirewallPickerBinding binding6 = binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding6.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
                                FirewallPickerBinding binding7 = binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // A swipe reloads with postpone false; setRefreshing(true) keeps
                                // the spinner that the gesture already shows visible.
                                binding7.refreshLayout.setOnRefreshListener(() -> refreshProfiles(false));
                                // The diff callback lets submitList compute item changes against
                                // the previous list, and host gives the adapter a reference to
                                // this activity.
                                FirewallProfileAdapter firewallProfileAdapter = new FirewallProfileAdapter(FirewallProfileAdapter.diffCallback);
                                firewallProfileAdapter.host = this;
                                adapter = firewallProfileAdapter;
                                ListDividerDecoration itemDecoration = new ListDividerDecoration();
                                // This is 1 dp in
                                // pixels, cut to int. For example, density 2.0 gives 2, and
                                // density 2.75 gives 2.75, which becomes 2.
                                itemDecoration.setDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics()));
                                // The divider color comes from a color resource, and its height is
                                // set by the call just above.
                                itemDecoration.setDivider(getColor(2131099867));
                                FirewallPickerBinding binding8 = binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding8.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                FirewallPickerBinding binding9 = binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding9.recyclerView.setAdapter(adapter);
                                FirewallPickerBinding binding10 = binding;
                                if (binding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // With no item animator, a new list from submitList appears at
                                // once without change animations.
                                binding10.recyclerView.setItemAnimator(null);
                                FirewallPickerBinding binding11 = binding;
                                if (binding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // Turning off splitting stops a second finger from delivering
                                // touches to another row while the first touch is still active.
                                binding11.recyclerView.setMotionEventSplittingEnabled(false);
                                FirewallPickerBinding binding12 = binding;
                                if (binding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding12.recyclerView.addItemDecoration(itemDecoration);
                                FirewallPickerBinding binding13 = binding;
                                if (binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // The creation screen gets BUNDLE_KEY_APPLY_NOW false, and its
                                // result comes back to the launcher registered above, where only
                                // RESULT_OK starts a reload.
                                binding13.profileRow.setOnClickListener(v -> profilePickerLauncher.launch(new Intent(this, FirewallProfileCreateActivity.class).putExtra("BUNDLE_KEY_APPLY_NOW", false)));
                                kotlin.Lazy<FirewallProfilePickerViewModel> lazy = viewModelLazy;
                                MutableLiveData<Object> profiles = lazy.getValue().profiles;
                                // Observing with this as the lifecycle owner delivers values only
                                // while the activity is started and drops the observer when it is
                                // destroyed.
                                profiles.observe(this, this::showProfiles);
                                MutableLiveData<Object> pickedProfiles = ((FirewallProfilePickerViewModel) lazy.getValue()).picked;
                                // Only DataResult and Failure are handled; any other value just
                                // dismisses the progress dialog.
                                pickedProfiles.observe(this, result -> { dismissProgress(); if (result instanceof DataResult) { setResult(RESULT_OK); finish(); } else if (result instanceof Failure) { showError(((Failure) result).code, ((Failure) result).message); } });
                                // The first load is requested only after both observers are in
                                // place, so its result has a receiver when it arrives.
                                refreshProfiles(true);
                                // ProfilePickerObserver 0 (a coroutine launched here) is not in the tree.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, so the message names the first
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when one of the nested lookups returned null; onCreate then ends with this
        // exception and the screen is never shown.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The NAS's profiles in the list, or the failure. */
    public final void showProfiles(Object result) {
        // The spinner stops for any result type, but clickDisabled is reset only in the two
        // branches below.
        binding.refreshLayout.setRefreshing(false);
        if (result instanceof DataResult) {
            adapter.clickDisabled = false;
            // The data is cast to FirewallProfileListContent, and its profile list replaces the
            // adapter's contents through the diff callback.
            adapter.submitList(((FirewallProfileListContent) ((DataResult) result).data).getProfiles());
        } else if (result instanceof Failure) {
            // On failure the previously shown list stays in place and rows become tappable again
            // before the error appears.
            adapter.clickDisabled = false;
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }
}
