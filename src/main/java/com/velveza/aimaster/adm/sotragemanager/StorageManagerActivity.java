/*
 * Inflates the storage manager screen, finds its tab strip, toolbar and ViewPager2 by id, and
 * throws if any of them is absent. The toolbar gets a title and a back arrow that goes through the
 * back-press dispatcher. The pager holds two fragment pages, VolumeFragment first and
 * VolumeTabFragment second, with tab labels wired by a TabLayoutMediator. The tab strip is then
 * hidden and swiping is turned off, so the user cannot change pages by touch or by tab.
 */
package com.velveza.aimaster.adm.sotragemanager;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewModelProviderHelper;
import unnamed.VolumeTabFragment;

public final class StorageManagerActivity extends BaseActivity {
    /**
     * Set once in onCreate after all three child views are found; every later use is guarded by a
     * null check that throws the Kotlin uninitialized-property exception.
     */
    public ActivityBinding mBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(2131492998, null, false);
        // id always holds the id of the view being looked up, so when a lookup returns null and
        // control falls through to the end, the exception names that view; a missing toolbar, for
        // example, reports the toolbar's resource name.
        int id = 2131298057;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131298057);
        if (tabLayout != null) {
            id = 2131298179;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
            if (toolbar != null) {
                id = 2131298259;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131298259);
                if (pager != null) {
                    // The inflated root itself must be a ConstraintLayout, otherwise this cast
                    // throws ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    mBinding = new ActivityBinding(constraintLayout, tabLayout, toolbar, pager);
                    setContentView(constraintLayout);

                    ActivityBinding binding = mBinding;
                    if (binding != null) {
                        ConstraintLayout root = binding.root;
                        OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);
                        // static read only; the value is not used
                        WeakHashMap viewMap = new WeakHashMap();
                        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ActivityBinding titleBinding = mBinding;
                    if (titleBinding != null) {
                        titleBinding.toolbar.setTitle((int) R.string.storage_manager);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ActivityBinding activityBinding = mBinding;
                    if (activityBinding != null) {
                        activityBinding.toolbar.setNavigationIcon((int) R.drawable.ic_back);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ActivityBinding activityBinding2 = mBinding;
                    if (activityBinding2 != null) {
                        setSupportActionBar(activityBinding2.toolbar);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ActivityBinding activityBinding3 = mBinding;
                    if (activityBinding3 != null) {
                        // Sends the arrow through the dispatcher instead of calling finish(), so
                        // any OnBackPressedCallback registered there handles it just like a system
                        // back press.
                        activityBinding3.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ActivityBinding activityBinding4 = mBinding;
                    if (activityBinding4 != null) {
                        // getItemCount() is fixed at 2: position 1 creates VolumeTabFragment, and
                        // every other position, which can only be 0, creates VolumeFragment; each
                        // call builds a new instance.
                        activityBinding4.pager.setAdapter(new FragmentStateAdapter(this) { @NonNull @Override public Fragment createFragment(int position) { return position == 1 ? new VolumeTabFragment() : new VolumeFragment(); } @Override public int getItemCount() { return 2; } });
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ActivityBinding activityBinding5 = mBinding;
                    if (activityBinding5 != null) {
                        // The adapter has to be set first, because TabLayoutMediator.attach()
                        // throws IllegalStateException when the pager has none; the attach is
                        // posted to the pager's message queue, so it runs after onCreate returns.
                        // Labels come from two string resources for positions 0 and 1.
                        activityBinding5.pager.post(() -> new TabLayoutMediator(activityBinding5.tabLayout, activityBinding5.pager, (tab, position) -> { if (position == 0) { tab.setText(getString(2131888253)); } else if (position == 1) { tab.setText(getString(2131888252)); } }).attach());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ActivityBinding activityBinding6 = mBinding;
                    if (activityBinding6 != null) {
                        // The mediator still keeps the tabs in sync, but the strip is invisible,
                        // so the tabs cannot be used to switch pages.
                        activityBinding6.tabLayout.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ActivityBinding activityBinding7 = mBinding;
                    if (activityBinding7 != null) {
                        // Blocks swipe gestures, so the page can change only through code.
                        activityBinding7.pager.setUserInputEnabled(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName itself throws
        // Resources.NotFoundException if id has no resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
