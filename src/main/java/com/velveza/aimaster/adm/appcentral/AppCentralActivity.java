/*
 * Hosts App Central as tabbed pages: a ViewPager2 filled by AppCentralTabAdapter, a TabLayout
 * linked to it through a TabLayoutMediator, and a toolbar menu that opens the log, tab manager,
 * search and setting screens. On creation it builds the view binding by hand, wires the pager and
 * tabs, observes AppCentralViewModel and asks for the agreement status. A false status shows the
 * guidance dialog, whose accept button calls applyAgreement. The other ViewModel results end the
 * progress indicator and refresh the visible page's BaseAppListFragment. Returning from the tab
 * manager with RESULT_OK rebuilds the adapter and mediator; onResume loads the update count and
 * onPause cancels that job while it runs.
 */
package com.velveza.aimaster.adm.appcentral;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.bean.TabData;
import com.velveza.aimaster.adm.appcentral.log.AppCentralLogActivity;
import com.velveza.aimaster.adm.appcentral.viewmodel.AppCentralViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import unnamed.ActivityBinding;
import unnamed.BaseAppListFragment;
import unnamed.DataResult;
import unnamed.TabHelper;

public final class AppCentralActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    public static final int DEFAULT_TAB_POSITION = 0;
    public AppCentralTabAdapter adapter;
    public ActivityBinding binding;
    public ActivityResultLauncher<Intent> tabManagerLauncher;
    private TabLayoutMediator tabMediator;
    /**
     * The ViewModel is scoped to this activity's ViewModelStore, so the same AppCentralViewModel
     * survives configuration changes and is created on the first getViewModel call.
     */
    public final ViewModelLazy<AppCentralViewModel> viewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(AppCentralViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);

    public final AppCentralViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Each read of binding repeats the null check; binding is set only in onCreate, so calling
     * this earlier throws UninitializedPropertyAccessException naming mBinding.
     */
    public final void setupTabs() {
        ActivityBinding activityBinding = binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        ActivityBinding activityBinding2 = binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Tabs can scroll when they exceed the width.
        activityBinding2.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ActivityBinding activityBinding3 = binding;
        if (activityBinding3 != null) {
            // Selecting a tab moves the pager to the same position; the listener reads the binding
            // field when the tab is clicked, not the local variable.
            activityBinding3.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() { public void onTabSelected(TabLayout.Tab tab) { binding.pager.setCurrentItem(tab.getPosition()); } public void onTabUnselected(TabLayout.Tab tab) { } public void onTabReselected(TabLayout.Tab tab) { } });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Runs from a pager post in onCreate and again from onTabsChanged. Any previous mediator is
     * detached before the new one is made, and attach happens only once the pager has an adapter.
     */
    public final void setupTabMediator() {
        ActivityBinding activityBinding = binding;
        if (activityBinding != null) {
            ViewPager2 pager = activityBinding.pager;
            if (tabMediator != null) {
                tabMediator.detach();
            }
            // Tab titles come from TabHelper, using the id of the TabData at that position in
            // adapter.tabs, so titles follow the adapter's current tab order.
            TabLayoutMediator mediator = new TabLayoutMediator(activityBinding.tabLayout, pager, (tab, position) -> tab.setText(TabHelper.getTabTitle(this, ((TabData) adapter.tabs.get(position)).getId())));
            tabMediator = mediator;
            if (!mediator.isAttached() && pager.getAdapter() != null) {
                mediator.attach();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Refreshes only the visible page. The position must lie between 0 and tabs.size() - 1, and
     * the fragment found must be a BaseAppListFragment; in any other case nothing happens. refresh
     * is called with false.
     */
    public final void refreshCurrentFragment() {
        if (adapter != null) {
            ActivityBinding activityBinding = binding;
            Fragment fragment = null;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            int currentItem = activityBinding.pager.getCurrentItem();
            AppCentralTabAdapter tabPagerAdapter = adapter;
            if (tabPagerAdapter != null && currentItem >= 0 && currentItem < tabPagerAdapter.tabs.size()) {
                FragmentManager fragmentManager = tabPagerAdapter.fragmentManager;
                if (fragmentManager != null) {
                    long itemId = currentItem;
                    if (itemId >= 0L) {
                        // page fragments are looked up by the tag "f" + item id
                        fragment = fragmentManager.findFragmentByTag("f" + itemId);
                    }
                }
            }
            if (fragment instanceof BaseAppListFragment) {
                ((BaseAppListFragment) fragment).refresh(false);
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // missingId always holds the id of the view being looked up. If one is missing, the exception at
        // the end names that view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_in_apps_main, null, false);
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
        if (tabLayout != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.pager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pager);
                if (viewPager2 != null) {
                    // The binding is created only when all three views exist; otherwise control
                    // falls through to the throw at the end.
                    binding = new ActivityBinding((ConstraintLayout) inflate, tabLayout, toolbar, viewPager2);
                    setContentView(inflate);
                    // Registered during onCreate, as the Activity Result API requires before the
                    // activity is started. Only RESULT_OK from the tab manager rebuilds the tabs;
                    // a cancel leaves them as they are.
                    this.tabManagerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result.getResultCode() == RESULT_OK) { onTabsChanged(); } });
                    ActivityBinding activityBinding2 = binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ConstraintLayout root = activityBinding2.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // Pads the root by the system bar insets so content stays clear of the status
                    // and navigation bars; the insets are returned unconsumed.
                    ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });
                    ActivityBinding activityBinding3 = binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding3.toolbar.setTitle(R.string.app_center);
                    ActivityBinding activityBinding4 = binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding4.toolbar.setNavigationIcon(R.drawable.back);
                    ActivityBinding activityBinding5 = binding;
                    if (activityBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding5.toolbar.inflateMenu(R.menu.more_settings);
                    ActivityBinding activityBinding6 = binding;
                    if (activityBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding6.toolbar.setOnMenuItemClickListener(this);
                    ActivityBinding activityBinding7 = binding;
                    if (activityBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding7.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                    // The adapter is set on the pager before setupTabs and the mediator, because
                    // setupTabMediator attaches only when the pager has an adapter.
                    this.adapter = new AppCentralTabAdapter(this);
                    ActivityBinding activityBinding8 = binding;
                    if (activityBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityBinding8.pager.setAdapter(this.adapter);
                    setupTabs();
                    ActivityBinding activityBinding9 = binding;
                    if (activityBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Posted, so the mediator is built after onCreate returns instead of inside
                    // it.
                    activityBinding9.pager.post(this::setupTabMediator);
                    // Each ViewModel result is bound to a handler here: canUpdateCount results go
                    // to onAgreementApplied, and loadingState is observed with a handler that does
                    // nothing.
                    getViewModel().agreeStatus.observe(this, this::onAgreeStatus);
                    getViewModel().canUpdateCount.observe(this, this::onAgreementApplied);
                    getViewModel().repositoryState.observe(this, this::onRepositoryUpdated);
                    getViewModel().loadingState.observe(this, count -> { });
                    // The progress shown here is dismissed by onAgreeStatus once fetchAgreeStatus
                    // posts its result.
                    showDefaultProgress();
                    getViewModel().fetchAgreeStatus();
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // Only the value ICON_CANCEL changes the icon; a missing key reads as
                        // ICON_BACK and keeps the back icon.
                        if (Intrinsics.areEqual(extras.getString("TOOLBAR_NAVIGATION_ICON", "ICON_BACK"), "ICON_CANCEL")) {
                            ActivityBinding activityBinding10 = binding;
                            if (activityBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            activityBinding10.toolbar.setNavigationIcon(R.drawable.cancel);
                        }
                    }
                    if (extras != null) {
                        // Only tab id 6 is handled. Its position is looked up in adapter.tabs
                        // because the adapter decides the tab order; for example, tabs with ids
                        // [1, 6, 3] give position 1. A missing key reads as -1, and nothing
                        // changes.
                        int targetTab = extras.getInt("TARGET_TAB", -1);
                        if (targetTab == 6) {
                            AppCentralTabAdapter tabPagerAdapter = adapter;
                            int tabPosition = -1;
                            if (tabPagerAdapter != null) {
                                ArrayList tabs = tabPagerAdapter.tabs;
                                for (int index = 0; index < tabs.size(); index++) {
                                    TabData data = (TabData) tabs.get(index);
                                    if (data != null && data.getId() == 6) {
                                        tabPosition = index;
                                        break;
                                    }
                                }
                            }
                            // If no tab has id 6, the pager stays at the position it already
                            // shows.
                            if (tabPosition >= 0) {
                                ActivityBinding activityBinding11 = binding;
                                if (activityBinding11 != null) {
                                    activityBinding11.pager.setCurrentItem(tabPosition);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                        }
                    }
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // The log, tab manager, search and setting screens are started by class.
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        switch (menuItem.getItemId()) {
            case R.id.ac_menu_log:
                startActivity(new Intent(this, AppCentralLogActivity.class));
                return false;
            // The tab manager is started through tabManagerLauncher so its result reaches
            // onTabsChanged; the other screens are started without waiting for a result, and every
            // branch returns false.
            case R.id.ac_menu_manage:
                ActivityResultLauncher<Intent> activityLauncher = tabManagerLauncher;
                if (activityLauncher != null) {
                    activityLauncher.launch(new Intent(this, AppCentralTabManagerActivity.class));
                }
                return false;
            case R.id.ac_menu_search:
                startActivity(new Intent(this, AppCentralSearchActivity.class));
                return false;
            case R.id.ac_menu_setting:
                startActivity(new Intent(this, AppCentralSettingActivity.class));
                return false;
            case R.id.ac_view_intro:
                showGuidanceDialog(false);
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppCentralViewModel viewModel = getViewModel();
        Job job = viewModel.canUpdateJob;
        // canUpdateJob is cancelled only while it is active; onResume calls loadCanUpdateAppCount
        // again, so the count is reloaded each time the activity resumes.
        if (job != null && job.isActive()) {
            Job job2 = viewModel.canUpdateJob;
            if (job2 != null) {
                job2.cancel(null);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().loadCanUpdateAppCount();
    }

    /**
     * The App Central guidance text (three headed sections). For the agreement (not yet agreed on
     * the NAS) accepting applies it and declining closes App Central; from the menu it only informs.
     */
    public final void showGuidanceDialog(boolean forAgreement) {
        String body = getString(2131886533) + " : \n\n" + getString(2131886492) + "\n\n"
                + getString(2131886537) + " : \n\n" + getString(2131886491) + "\n\n"
                + getString(2131886543) + " : \n\n" + getString(2131886493) + "\n\n";
        // setCancelable(false) keeps back presses and outside touches from closing the dialog, so
        // in the agreement case it ends only through accept or decline.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(2131886557)).setMessage(body).setCancelable(false);
        if (forAgreement) {
            // Accept shows progress before calling applyAgreement, and decline finishes the
            // activity. In the menu case the single button only closes the dialog.
            builder.setPositiveButton(getString(2131886471), (dialog, which) -> { showDefaultProgress(); getViewModel().applyAgreement(); });
            builder.setNegativeButton(getString(2131886469), (dialog, which) -> finish());
        } else {
            builder.setPositiveButton(getString(2131886471), null);
        }
        builder.show();
    }

    /** Agreement status from the NAS: a DataResult holding false means not agreed yet. */
    public final void onAgreeStatus(Object result) {
        dismissProgress();
        // Example: a DataResult holding false shows the dialog; one holding true or null data, or
        // any other result type, only dismisses the progress.
        if (result instanceof DataResult && Boolean.FALSE.equals(((DataResult) result).data)) {
            showGuidanceDialog(true);
        }
    }

    /** Result of applying the agreement: the visible list is loaded again. */
    public final void onAgreementApplied(Object result) {
        dismissProgress();
        refreshCurrentFragment();
    }

    /** Result of a repository update: the visible list is loaded again. */
    public final void onRepositoryUpdated(Object result) {
        dismissProgress();
        refreshCurrentFragment();
    }

    /** Back from the tab manager: tabs are read again from the stored order. */
    public final void onTabsChanged() {
        // Does nothing if it runs before onCreate has set binding.
        if (binding == null) {
            return;
        }
        // A new adapter is built instead of updating the old one, and setupTabMediator then
        // detaches the previous mediator and attaches one for the new adapter.
        this.adapter = new AppCentralTabAdapter(this);
        binding.pager.setAdapter(this.adapter);
        setupTabMediator();
    }
}
