/*
 * Shows the defender screen. It inflates the layout, binds the tab strip, toolbar and pager by
 * hand, and fails fast if any of them is missing. The pager then gets a DefenderPagerAdapter, and
 * the tab strip is linked to it twice: by a selection listener and by a TabLayoutMediator whose
 * tab titles come from the adapter's tabTypes.
 */
package com.velveza.aimaster.adm.defender.adm500;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ActivityAdm500DefenderBinding;

/**
 * Hosts the defender tabs: a TabLayout over a ViewPager2 fed by a DefenderPagerAdapter.
 */
public final class AdmDefenderActivity extends BaseActivity {
    public static final int DEFAULT_TAB;
    public ActivityAdm500DefenderBinding mBinding;
    public DefenderPagerAdapter pagerAdapter;

    static {
        DEFAULT_TAB = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492909, null, false);
        // Each required view is looked up in turn; missingId holds the id reported when one is missing.
        int missingId = 2131298057;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131298057);
        if (tabLayout != null) {
            missingId = 2131298179;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
            if (toolbar != null) {
                missingId = 2131298259;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131298259);
                if (pager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    mBinding = new ActivityAdm500DefenderBinding(root, tabLayout, toolbar, pager);
                    setContentView(root);
                    ConstraintLayout bindingRoot = mBinding.root;
                    // Pads the root by the system-bar insets so the content is not drawn under the
                    // status and navigation bars.
                    androidx.core.view.OnApplyWindowInsetsListener insetsListener = (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; };
                    ViewCompat.setOnApplyWindowInsetsListener(bindingRoot, insetsListener);
                    mBinding.toolbar.setTitle(2131886762);
                    mBinding.toolbar.setNavigationIcon(2131231166);
                    // Routes the toolbar's back arrow through the back dispatcher, so any
                    // registered back callbacks run just as for the system back action.
                    mBinding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                    DefenderPagerAdapter adapter = pagerAdapter = new DefenderPagerAdapter(this);
                    mBinding.pager.setAdapter(adapter);
                    // Tab position n maps straight to pager page n.
                    mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() { public void onTabSelected(TabLayout.Tab tab) { mBinding.pager.setCurrentItem(tab.getPosition()); } public void onTabUnselected(TabLayout.Tab tab) { } public void onTabReselected(TabLayout.Tab tab) { } });
                    // Deferred with post, so it runs from the main thread's queue once onCreate
                    // has returned. attach is guarded because TabLayoutMediator throws if attached
                    // twice or before the pager has an adapter. A position outside tabTypes, or
                    // with a null entry, gets the fallback string; for example, with three tab
                    // types, position 3 uses the fallback.
                    mBinding.pager.post(() -> { TabLayoutMediator mediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.pager, (tab, position) -> tab.setText(getString(position >= 0 && position < pagerAdapter.tabTypes.size() && pagerAdapter.tabTypes.get(position) != null ? pagerAdapter.tabTypes.get(position) : 2131886791))); if (!mediator.isAttached() && mBinding.pager.getAdapter() != null) { mediator.attach(); } });
                    return;
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
