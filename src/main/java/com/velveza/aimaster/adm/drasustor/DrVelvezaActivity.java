/*
 * Runs a tabbed screen made of a toolbar, a tab strip and a pager. onCreate builds the binding
 * from the inflated layout and sets up the toolbar. It attaches a TabAdapter only when the login
 * session reports a non-empty version, and otherwise finishes. Tab clicks move the pager, and a
 * TabLayoutMediator posted to the pager names each tab through tabTitle. The view model's risk
 * LiveData feeds showRisks, which closes the progress shown before checkRiskInformation and puts a
 * count badge on each risk tab through updateBadge. Both system back and toolbar back end in
 * onBack.
 */
package com.velveza.aimaster.adm.drasustor;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.drasustor.utilities.DrVelvezaDefine;
import com.velveza.aimaster.adm.drasustor.viewmodel.RiskInformationViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.badge.BadgeDrawable;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import com.velveza.aimaster.adm.drasustor.data.DrVelvezaRiskData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityBinding;
import unnamed.DialogFragmentBase;
import unnamed.TabAdapter;
import unnamed.ViewModelProviderHelper;

public final class DrVelvezaActivity extends BaseActivity {
    /**
     * The pager starts on the overview tab, DrVelvezaDefine value 0.
     */
    public static final int DEFAULT_TAB = DrVelvezaDefine.TAB_OVERVIEW;
    /**
     * Null until onCreate creates it, and it stays null when the version check finishes the
     * screen; updateBadge then does nothing and tabTitle falls back to the network title.
     */
    public TabAdapter adapter;
    /**
     * Set once in onCreate; every read checks for null and throws a Kotlin uninitialized-property
     * exception named mBinding before use.
     */
    public ActivityBinding binding;
    /**
     * Created on first getValue, which onCreate triggers; a ViewModelProvider tied to this
     * activity returns the same instance across configuration changes.
     */
    public final Lazy<RiskInformationViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(RiskInformationViewModel.class));

    // While busy, the tabs are hidden, paging is locked and the toolbar shows a close icon.
    public final void setBusy(boolean busy) {
        if (busy) {
            ActivityBinding tabsBinding = this.binding;
            ActivityBinding toolbarBinding = null;
            if (tabsBinding == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs; the same pattern repeats for every binding read below.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                tabsBinding = null;
            }
            TabLayout tabLayout = tabsBinding.tabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
            tabLayout.setVisibility(View.GONE);
            ActivityBinding pagerBinding = this.binding;
            if (pagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                pagerBinding = null;
            }
            pagerBinding.pager.setUserInputEnabled(false);
            ActivityBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                toolbarBinding = currentBinding;
            }
            toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_18_close);
            return;
        }
        ActivityBinding tabsBinding = this.binding;
        ActivityBinding toolbarBinding = null;
        if (tabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabsBinding = null;
        }
        TabLayout tabLayout = tabsBinding.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
        tabLayout.setVisibility(View.VISIBLE);
        ActivityBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            pagerBinding = null;
        }
        pagerBinding.pager.setUserInputEnabled(true);
        ActivityBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            toolbarBinding = currentBinding;
        }
        toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_14_left_arrow);
    }

    /**
     * Looks up the tab's position by id in adapter.tabIds, so ids and positions can differ; with
     * tabIds [0, 1, 2, 3, 4], tab id 3 maps to position 3. An unknown id or a null adapter gives
     * -1, and the call does nothing.
     */
    public final void updateBadge(int tabId, int count) {
        ActivityBinding currentBinding;
        TabAdapter tabAdapter = this.adapter;
        int index = tabAdapter != null ? tabAdapter.tabIds.indexOf(Integer.valueOf(tabId)) : -1;
        if (index >= 0) {
            ActivityBinding loadedBinding = this.binding;
            if (loadedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            } else {
                currentBinding = loadedBinding;
            }
            TabLayout.Tab tab = currentBinding.tabLayout.getTabAt(index);
            if (tab != null) {
                BadgeDrawable badge = tab.getOrCreateBadge();
                Intrinsics.checkNotNullExpressionValue(badge, "getOrCreateBadge(...)");
                // An unchanged count returns early, so a repeated result doesn't rewrite the
                // badge's colours and padding.
                if (badge.hasNumber() && badge.getNumber() == count) {
                    return;
                }
                int badgeColor = getColor(R.color.md_theme_background);
                int textColor = getColor(R.color.md_theme_error);
                // 4dp becomes 12px on a screen with
                // density 3.0.
                int borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
                // Only a changed background is written; text colour, visibility, padding and
                // number are set on every pass that gets here.
                if (badge.getBackgroundColor() != badgeColor) {
                    badge.setBackgroundColor(badgeColor);
                }
                badge.setBadgeTextColor(textColor);
                // A count of 0 hides the badge while still storing 0 as its number, so a later
                // call with 0 returns early at the check above.
                badge.setVisible(count > 0);
                badge.setHorizontalPadding(borderWidth);
                badge.setNumber(count);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, the root is the layout's ConstraintLayout, which becomes the
        // content view; the three children below are looked up inside it by id.
        View view = getLayoutInflater().inflate(2131492946, null, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(2131298057);
        // A missing required view fails at once with its resource name, rather than leaving a null
        // field in the binding.
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298057)));
        }
        Toolbar toolbar = (Toolbar) view.findViewById(2131298179);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298179)));
        }
        ViewPager2 pager = (ViewPager2) view.findViewById(2131298259);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298259)));
        }
        ConstraintLayout contentView = (ConstraintLayout) view;
        this.binding = new ActivityBinding(contentView, tabLayout, toolbar, pager);
        setContentView(contentView);
        ActivityBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            rootBinding = null;
        }
        ConstraintLayout root = rootBinding.root;
        OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        ActivityBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            titleBinding = null;
        }
        titleBinding.toolbar.setTitle(R.string.setting_bar_dr_velveza);
        ActivityBinding iconBinding = this.binding;
        if (iconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            iconBinding = null;
        }
        iconBinding.toolbar.setNavigationIcon(R.drawable.ic_14_left_arrow);
        ActivityBinding clickBinding = this.binding;
        if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            clickBinding = null;
        }
        clickBinding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // An empty version finishes the screen without an adapter; the listener, mediator and
        // observer setup below still runs, and the mediator skips itself because the pager has no
        // adapter.
        LoginSession.reviveHelper.getLoginManager();
        if (LoginSession.getVersion().length() == 0) {
            finish();
        } else {
            this.adapter = new TabAdapter(this);
            ActivityBinding adapterBinding = this.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                adapterBinding = null;
            }
            adapterBinding.pager.setAdapter(this.adapter);
        }
        ActivityBinding tabsBinding = this.binding;
        if (tabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            tabsBinding = null;
        }
        // Selecting a tab moves the pager to the same position; this reads binding directly, which
        // onCreate has already set by then.
        tabsBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() { @Override public void onTabSelected(TabLayout.Tab tab) { DrVelvezaActivity.this.binding.pager.setCurrentItem(tab.getPosition()); } @Override public void onTabUnselected(TabLayout.Tab tab) { } @Override public void onTabReselected(TabLayout.Tab tab) { } });
        ActivityBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            pagerBinding = null;
        }
        ActivityBinding mediatorBinding = pagerBinding;
        // Posting runs the attach later on the pager's message queue, after onCreate returns; the
        // mediator is attached only when an adapter exists, and it names each tab through
        // tabTitle.
        pagerBinding.pager.post(() -> { if (mediatorBinding.pager.getAdapter() != null) { new TabLayoutMediator(mediatorBinding.tabLayout, mediatorBinding.pager, (tab, position) -> tab.setText(getString(tabTitle(this.adapter, position)))).attach(); } });
        MutableLiveData<DrVelvezaRiskData> riskState = this.viewModel.getValue().getRiskLiveData();
        // With this activity as owner, LiveData delivers results only while the activity is at
        // least started, and drops the observer when it is destroyed.
        riskState.observe(this, this::showRisks);
        // The progress is shown before the request, so showRisks has a progress to dismiss when
        // the result arrives.
        showDefaultProgress();
        this.viewModel.getValue().checkRiskInformation();
        // Enabled from the start, this callback hands back presses to onBack; the toolbar's
        // navigation click also goes through the dispatcher, so it ends there too.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { onBack(); } });
    }

    /**
     * Shows the risk check's result: the progress closes and each tab's badge shows its risk count.
     */
    final void showRisks(DrVelvezaRiskData risks) {
        dismissProgress();
        // Only the four risk tabs get badges; the overview tab, id 0, gets none here.
        updateBadge(DrVelvezaDefine.TAB_NETWORK, risks.getNetworkRiskCount());
        updateBadge(DrVelvezaDefine.TAB_ACCOUNT, risks.getAccountRiskCount());
        updateBadge(DrVelvezaDefine.TAB_SYSTEM_SERVICES, risks.getServicesRiskCount());
        updateBadge(DrVelvezaDefine.TAB_UPDATE, risks.getUpdateRiskCount());
    }

    /**
     * Back: the current page (tag "f" + position) closes its dialog state when it has one and no
     * progress is showing; otherwise the screen finishes.
     */
    final void onBack() {
        ActivityBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + currentBinding.pager.getCurrentItem());
        // progressDialog comes from BaseActivity; while it is showing, back finishes the screen
        // instead of being handed to the page.
        if (fragment instanceof DialogFragmentBase && (this.progressDialog == null || !this.progressDialog.isShowing())) {
            ((DialogFragmentBase) fragment).onDialogDismissed();
            return;
        }
        finish();
    }

    /**
     * The title of the tab at position: by its tab id, 2 account, 3 system services, 4 update; 1
     * (network), unknown ids and a null adapter keep the network title.
     */
    static int tabTitle(TabAdapter adapter, int position) {
        int tabType = 1;
        // The bounds and null checks keep the network default; with five tab ids, position 5 or -1
        // gives tab type 1.
        if (adapter != null && position >= 0 && position < adapter.tabIds.size() && adapter.tabIds.get(position) != null) {
            tabType = adapter.tabIds.get(position);
        }
        if (tabType == 2) {
            return 2131886813;
        } else if (tabType == 3) {
            return 2131886824;
        } else if (tabType == 4) {
            return 2131886828;
        }
        return 2131886821;
    }
}
