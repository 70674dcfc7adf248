package com.velveza.aimaster.adm.defender.adm500.firewall;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.FirewallProfilePickerViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.WeakHashMap;

import unnamed.CoroutineLauncher;
import unnamed.DividerDecoration;
import unnamed.FirewallProfileAdapter;
import unnamed.InsetsCompat;
import unnamed.InsetsListener;
import unnamed.KClassFactory;
import unnamed.MergedHolder;
import unnamed.NullChecks;
import unnamed.ObserverAdapter;
import unnamed.ProfilePickerCallback;
import unnamed.ProfilePickerClickListener;
import unnamed.ProfilePickerObserver;
import unnamed.ProfilePickerSupplier;
import unnamed.RecyclerViewUtils;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.StateData;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;

/**
 * Screen that lists firewall profiles in a swipe-to-refresh list. The list and the picked state
 * come from FirewallProfilePickerViewModel through two observers registered in onCreate. Every
 * view access goes through binding, which stays null until onCreate has found all required views.
 */
public final class FirewallProfilePickerActivity extends BaseActivity {
    public static final int STABLE;

    public MergedHolder binding;
    public FirewallProfileAdapter adapter;
    public ResultLauncher profilePickerLauncher;

    public final MergedHolder viewModelLazy;

    static {
        STABLE = 0;
    }

    /**
     * The view model is never stored in a field. Each use calls viewModelLazy.getValue(), so
     * nothing touches it until onCreate or refreshProfiles runs.
     */
    public FirewallProfilePickerActivity() {
        final ProfilePickerSupplier supplier = new ProfilePickerSupplier(this, 0);
        this.viewModelLazy = new MergedHolder(
            KClassFactory.create(FirewallProfilePickerViewModel.class),
            new ProfilePickerSupplier(this, 1),
            supplier,
            new ProfilePickerSupplier(this, 2)
        );
    }

    /**
     * Starts a reload of the profile list. With postpone true the layout's postponeRefreshing() is
     * used; otherwise the spinner is shown at once. Must not run before onCreate has set binding,
     * or throwUninitialized ends the call.
     */
    public final void refreshProfiles(boolean postpone) {
        if (postpone) {
            MergedHolder binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("mBinding");
                // Not reached when throwUninitialized throws as its name says. If it ever
                // returned, throw null still stops here with a NullPointerException.
                throw null;
            }
            ((PostponeSwipeRefreshLayout) binding.refreshLayout).postponeRefreshing();
        } else {
            MergedHolder binding = this.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("mBinding");
                throw null;
            }
            ((PostponeSwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
        }

        // Row clicks are blocked while a load is in flight. The adapter is null until onCreate
        // creates it, so an early call just skips this step.
        FirewallProfileAdapter firewallProfileAdapter = this.adapter;
        if (firewallProfileAdapter != null) {
            firewallProfileAdapter.clickDisabled = true;
        }
        ((FirewallProfilePickerViewModel) viewModelLazy.getValue()).loadProfiles();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492915, null, false);
        // Bind the views; i holds the id of the view being looked up, for the error message
        int i = 2131296341;
        if ((ImageView) ViewFinder.findChildViewById(view, 2131296341) != null) {
            i = 2131296342;
            ConstraintLayout profileRow = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131296342);
            if (profileRow != null) {
                i = 2131296343;
                if ((TextView) ViewFinder.findChildViewById(view, 2131296343) != null) {
                    i = 2131297311;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297311);
                    if (recyclerView != null) {
                        i = 2131297677;
                        PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewFinder.findChildViewById(view, 2131297677);
                        if (refreshLayout != null) {
                            i = 2131298179;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131298179);
                            if (toolbar != null) {
                                LinearLayout root;
                                // Reached only when all six lookups succeeded. Any null falls
                                // through to the exception at the end of the method.
                                binding = new MergedHolder(root = (LinearLayout) view, profileRow, recyclerView, refreshLayout, toolbar);
                                setContentView(root);
                                ResultContract contract = new ResultContract(3);
                                profilePickerLauncher = (ResultLauncher) registerLauncher(new ProfilePickerCallback(this), contract);
                                MergedHolder binding0 = binding;
                                if (binding0 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                LinearLayout rootLayout = (LinearLayout) binding0.root;
                                NullChecks.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                InsetsListener insetsListener = new InsetsListener(15, 1);
                                WeakHashMap viewMap = ViewCompatState.viewPropertyMap;
                                InsetsCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                MergedHolder binding1 = binding;
                                if (binding1 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((Toolbar) binding1.toolbar).setTitle(2131886759);
                                MergedHolder binding2 = binding;
                                if (binding2 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((Toolbar) binding2.toolbar).setNavigationIcon(2131231166);
                                MergedHolder binding3 = binding;
                                if (binding3 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((Toolbar) binding3.toolbar).setNavigationOnClickListener(new ProfilePickerClickListener(this, 0));
                                MergedHolder binding4 = binding;
                                if (binding4 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((PostponeSwipeRefreshLayout) binding4.refreshLayout).setColorSchemeResources(2131099933, 2131099934);
                                MergedHolder binding6 = binding;
                                if (binding6 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((PostponeSwipeRefreshLayout) binding6.refreshLayout).setProgressBackgroundColorSchemeResource(2131101104);
                                MergedHolder binding7 = binding;
                                if (binding7 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((PostponeSwipeRefreshLayout) binding7.refreshLayout).setOnRefreshListener(new ProfilePickerCallback(this));
                                // Must be stored in the adapter field before refreshProfiles(true)
                                // below. Otherwise the null check there would skip it and
                                // clickDisabled would not be set for the first load.
                                FirewallProfileAdapter firewallProfileAdapter = new FirewallProfileAdapter(FirewallProfileAdapter.diffCallback);
                                firewallProfileAdapter.host = new ProfilePickerCallback(this);
                                adapter = firewallProfileAdapter;
                                DividerDecoration itemDecoration = new DividerDecoration();
                                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 1 dp in
                                // pixels, cut to int. For example, density 2.0 gives 2, and
                                // density 2.75 gives 2.75, which becomes 2.
                                itemDecoration.height = (int) TypedValue.applyDimension(1, 1.0F, getResources().getDisplayMetrics());
                                itemDecoration.color = getColor(2131099867);
                                MergedHolder binding8 = binding;
                                if (binding8 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                RecyclerViewUtils.setupLinearLayout((RecyclerView) binding8.recyclerView, 1);
                                MergedHolder binding9 = binding;
                                if (binding9 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((RecyclerView) binding9.recyclerView).setAdapter(adapter);
                                MergedHolder binding10 = binding;
                                if (binding10 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((RecyclerView) binding10.recyclerView).setItemAnimator(null);
                                MergedHolder binding11 = binding;
                                if (binding11 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((RecyclerView) binding11.recyclerView).setMotionEventSplittingEnabled(false);
                                MergedHolder binding12 = binding;
                                if (binding12 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((RecyclerView) binding12.recyclerView).addItemDecoration(itemDecoration);
                                MergedHolder binding13 = binding;
                                if (binding13 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                ((ConstraintLayout) binding13.profileRow).setOnClickListener(new ProfilePickerClickListener(this, 1));
                                MergedHolder lazy = viewModelLazy;
                                StateData profiles = ((FirewallProfilePickerViewModel) lazy.getValue()).profiles;
                                ProfilePickerObserver observer = new ProfilePickerObserver(this, 1);
                                profiles.observe(this, new ObserverAdapter(17, observer));
                                StateData pickedProfiles = ((FirewallProfilePickerViewModel) lazy.getValue()).picked;
                                ProfilePickerObserver observer2 = new ProfilePickerObserver(this, 2);
                                pickedProfiles.observe(this, new ObserverAdapter(17, observer2));
                                // Both observers are attached before this first load. The load
                                // uses the postponed indicator instead of showing the spinner
                                // immediately.
                                refreshProfiles(true);
                                CoroutineLauncher.launch(getActivityScope(), null, new ProfilePickerObserver(this, 0), 3);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null, so the message names the first
        // missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
