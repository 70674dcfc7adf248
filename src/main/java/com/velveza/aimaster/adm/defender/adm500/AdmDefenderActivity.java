package com.velveza.aimaster.adm.defender.adm500;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import unnamed.ActivityAdm500DefenderBinding;
import unnamed.ClickHandler;
import unnamed.InsetsListener;
import unnamed.InsetsListeners;
import unnamed.SwitchRunnable;
import unnamed.TabAdapter;
import unnamed.TabSelectedListener;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewInsets;

/**
 * Hosts the defender tabs: a TabLayout over a ViewPager2 fed by a TabAdapter.
 */
public final class AdmDefenderActivity extends BaseActivity {
    public static final int DEFAULT_TAB;
    public ActivityAdm500DefenderBinding mBinding;
    public TabAdapter pagerAdapter;

    static {
        DEFAULT_TAB = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so its root can become the content view. The layout root must
        // be a ConstraintLayout or the cast below throws.
        View view = getLayoutInflater().inflate(2131492909, null, false);
        // Each required view is looked up in turn; i holds the id reported when one is missing.
        int i = 2131298057;
        TabLayout tabLayout = (TabLayout) ViewFinder.findById(view, 2131298057);
        if (tabLayout != null) {
            i = 2131298179;
            Toolbar toolbar = (Toolbar) ViewFinder.findById(view, 2131298179);
            if (toolbar != null) {
                i = 2131298259;
                ViewPager2 pager = (ViewPager2) ViewFinder.findById(view, 2131298259);
                if (pager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    mBinding = new ActivityAdm500DefenderBinding(root, tabLayout, toolbar, pager);
                    setContentView(root);
                    ConstraintLayout bindingRoot = mBinding.root;
                    InsetsListener insetsListener = InsetsListeners.forRoot(bindingRoot, "getRoot(...)", 15);
                    WeakHashMap viewMap = ViewCompatState.viewMap;
                    ViewInsets.setInsetsListener(bindingRoot, insetsListener);
                    mBinding.toolbar.setTitle(2131886762);
                    mBinding.toolbar.setNavigationIcon(2131231166);
                    mBinding.toolbar.setNavigationOnClickListener(new ClickHandler(1, this));
                    TabAdapter adapter = pagerAdapter = new TabAdapter(this);
                    // The adapter is set before the tab listener is added and before the runnable
                    // is posted, so both find it already in place.
                    mBinding.pager.setAdapter(adapter);
                    mBinding.tabLayout.a(new TabSelectedListener(1, this));
                    // post queues the runnable on the UI thread, so it runs only after onCreate
                    // has returned.
                    mBinding.pager.post(new SwitchRunnable(2, this));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. The message names the first missing view, so a
        // layout mismatch fails on the first launch of the screen.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
