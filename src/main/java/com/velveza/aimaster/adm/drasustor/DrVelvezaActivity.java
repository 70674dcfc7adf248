package com.velveza.aimaster.adm.drasustor;

import android.content.res.ColorStateList;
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
import com.google.android.material.tabs.b;

import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import unnamed.ActivitySupplier;
import unnamed.BackPressCallback;
import unnamed.Badge;
import unnamed.BadgeHolder;
import unnamed.BadgeShape;
import unnamed.ClickHandler;
import unnamed.InsetsListener;
import unnamed.KotlinClasses;
import unnamed.NullChecks;
import unnamed.ObservableData;
import unnamed.SwitchRunnable;
import unnamed.TabAdapter;
import unnamed.TabSelectedListener;
import unnamed.TypedDelegate;
import unnamed.UiUpdateContinuation;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewInsets;
import unnamed.ViewModelHolder;
import unnamed.ViewModelProviderHelper;

/**
 * Tabbed screen backed by RiskInformationViewModel. The binding exists only after onCreate has
 * run.
 */
public final class DrVelvezaActivity extends BaseActivity {
    /**
     * The pager starts on the overview tab, DrVelvezaDefine value 0.
     */
    public static final int DEFAULT_TAB = DrVelvezaDefine.TAB_OVERVIEW;
    public TabAdapter adapter;
    public ActivityBinding binding;
    public final ViewModelHolder viewModel = new ViewModelHolder(KotlinClasses.getOrCreateKotlinClass(RiskInformationViewModel.class), new ActivitySupplier(this, 1), new ActivitySupplier(this, 0), new ActivitySupplier(this, 2));

    // While busy, the tabs are hidden, paging is locked and the toolbar shows a close icon.
    public final void setBusy(boolean busy) {
        if (busy) {
            ActivityBinding tabsBinding = this.binding;
            ActivityBinding toolbarBinding = null;
            // Calling this before onCreate has set binding fails here instead of touching views.
            if (tabsBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("mBinding");
                tabsBinding = null;
            }
            TabLayout tabLayout = tabsBinding.tabLayout;
            NullChecks.checkNotNullExpressionValue(tabLayout, "tabLayout");
            tabLayout.setVisibility(8);
            ActivityBinding pagerBinding = this.binding;
            if (pagerBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("mBinding");
                pagerBinding = null;
            }
            pagerBinding.pager.setUserInputEnabled(false);
            ActivityBinding currentBinding = this.binding;
            if (currentBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("mBinding");
            } else {
                toolbarBinding = currentBinding;
            }
            toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_18_close);
            return;
        }
        ActivityBinding tabsBinding = this.binding;
        ActivityBinding toolbarBinding = null;
        if (tabsBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
            tabsBinding = null;
        }
        TabLayout tabLayout = tabsBinding.tabLayout;
        NullChecks.checkNotNullExpressionValue(tabLayout, "tabLayout");
        tabLayout.setVisibility(0);
        ActivityBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
            pagerBinding = null;
        }
        pagerBinding.pager.setUserInputEnabled(true);
        ActivityBinding currentBinding = this.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
        } else {
            toolbarBinding = currentBinding;
        }
        toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_14_left_arrow);
    }

    /**
     * Finds the tab through the adapter's tabIds. An unknown tabId or a null adapter does nothing,
     * and the adapter stays null when onCreate finishes early.
     */
    public final void updateBadge(int tabId, int count) {
        ActivityBinding currentBinding;
        TabAdapter tabAdapter = this.adapter;
        int index = tabAdapter != null ? tabAdapter.tabIds.indexOf(Integer.valueOf(tabId)) : -1;
        if (index >= 0) {
            ActivityBinding loadedBinding = this.binding;
            if (loadedBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            } else {
                currentBinding = loadedBinding;
            }
            b tab = currentBinding.tabLayout.h(index);
            if (tab != null) {
                Badge badge = TabLayout.TabView.a(tab.g);
                NullChecks.checkNotNullExpressionValue(badge, "getOrCreateBadge(...)");
                // Returns early when the badge already shows this number, so repeated updates
                // cause no restyling or redraw.
                if (badge.hasNumber() && badge.getNumber() == count) {
                    return;
                }
                int badgeColor = getColor(R.color.md_theme_background);
                int textColor = getColor(R.color.md_theme_error);
                // Unit 1 is density-independent pixels, so 4dp becomes 12px on a screen with
                // density 3.0.
                int borderWidth = (int) TypedValue.applyDimension(1, 4.0f, getResources().getDisplayMetrics());
                BadgeHolder holder = badge.holder;
                holder.secondary.d = badgeColor;
                holder.primary.d = badgeColor;
                int fill = holder.primary.d;
                ColorStateList fillColor = ColorStateList.valueOf(fill);
                BadgeShape badgeShape = badge.shape;
                // The fill is replaced and redrawn only when it differs from the current fill
                // color.
                if (badgeShape.state.fillColor != fillColor) {
                    badgeShape.setFillColor(fillColor);
                    badge.invalidateSelf();
                }
                badge.setTextColor(textColor);
                // A count of 0 or less hides the badge, but the number is still stored.
                badge.setVisible(count > 0);
                badge.setBorderWidth(borderWidth);
                badge.setNumber(count);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the ConstraintLayout root becomes the content view itself.
        View view = getLayoutInflater().inflate(2131492946, null, false);
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, 2131298057);
        // Each required child view is checked. A missing one stops creation with the resource name
        // in the message.
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298057)));
        }
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131298179);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298179)));
        }
        ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(view, 2131298259);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131298259)));
        }
        ConstraintLayout contentView = (ConstraintLayout) view;
        this.binding = new ActivityBinding(contentView, tabLayout, toolbar, pager);
        setContentView(contentView);
        ActivityBinding rootBinding = this.binding;
        if (rootBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
            rootBinding = null;
        }
        ConstraintLayout root = rootBinding.root;
        // The root handles window insets itself.
        InsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsets.setOnApplyWindowInsetsListener(root, insetsListener);
        ActivityBinding titleBinding = this.binding;
        if (titleBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
            titleBinding = null;
        }
        titleBinding.toolbar.setTitle(R.string.setting_bar_dr_velveza);
        ActivityBinding iconBinding = this.binding;
        if (iconBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
            iconBinding = null;
        }
        iconBinding.toolbar.setNavigationIcon(R.drawable.ic_14_left_arrow);
        ActivityBinding clickBinding = this.binding;
        if (clickBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
            clickBinding = null;
        }
        clickBinding.toolbar.setNavigationOnClickListener(new ClickHandler(20, this));
        LoginSession.reviveHelper.revive();
        // An empty session version finishes the activity without creating an adapter. The setup
        // below still runs, so later code must allow a null adapter.
        if (LoginSession.getVersion().length() == 0) {
            finish();
        } else {
            this.adapter = new TabAdapter(this);
            ActivityBinding adapterBinding = this.binding;
            if (adapterBinding == null) {
                NullChecks.throwUninitializedPropertyAccessException("mBinding");
                adapterBinding = null;
            }
            adapterBinding.pager.setAdapter(this.adapter);
        }
        ActivityBinding tabsBinding = this.binding;
        if (tabsBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
            tabsBinding = null;
        }
        tabsBinding.tabLayout.a(new TabSelectedListener(5, this));
        ActivityBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("mBinding");
            pagerBinding = null;
        }
        // Posted so that it runs on a later main-thread turn, after onCreate has returned.
        pagerBinding.pager.post(new SwitchRunnable(25, this));
        ObservableData riskState = ((RiskInformationViewModel) this.viewModel.getValue()).riskState;
        UiUpdateContinuation riskObserver = new UiUpdateContinuation(17, this);
        // The observer is attached before progress is shown and the risk check starts, so it is in
        // place when the result is published.
        riskState.observe(this, new TypedDelegate(1, riskObserver));
        showProgress();
        ((RiskInformationViewModel) this.viewModel.getValue()).checkRiskInformation();
        // The back-press callback is registered last, after the view model and views are set up.
        getOnBackPressedDispatcher().b(new BackPressCallback(8, this));
    }
}
