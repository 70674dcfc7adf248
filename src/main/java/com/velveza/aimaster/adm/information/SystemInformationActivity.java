/*
 * Builds the system information screen: it inflates the layout, checks that the tab strip, toolbar
 * and pager exist, and wraps them in a binding. If the login session reports an empty version the
 * activity finishes; otherwise it applies window insets, sets the toolbar title and back
 * navigation, gives the pager the adapter from pagerAdapterLazy and links tabs and pages in both
 * directions. A TARGET_TAB extra that matches one of the adapter's tab ids selects that page.
 * tabTitle turns the adapter's tab types into title string resources.
 */
package com.velveza.aimaster.adm.information;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import kotlin.LazyKt;

import unnamed.ActivityBinding;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.SystemInformationViewModel;
import unnamed.ViewModelProviderHelper;

public final class SystemInformationActivity extends BaseActivity {

    /**
     * Built on first getValue with this activity; the pager, the mediator's title callback and the
     * TARGET_TAB lookup all use this one instance, so titles and ids line up with the pages.
     */
    public final Lazy<SystemInformationViewModel> pagerAdapterLazy = LazyKt.lazy(() -> new SystemInformationViewModel(this));
    public ActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and later set as the content view; it is cast to
        // ConstraintLayout below, so the layout's root must be one.
        View view = getLayoutInflater().inflate(2131493003, null, false);
        // Id reported when a required child view is missing
        int missingId = 2131298057;
        // missingId is set before each lookup, so when a view is absent control drops to the end
        // and the exception names that view's resource.
        TabLayout tabLayout = (TabLayout) view.findViewById(2131298057);
        if (tabLayout != null) {
            missingId = 2131298179;
            Toolbar toolbar = (Toolbar) view.findViewById(2131298179);
            if (toolbar != null) {
                missingId = 2131298259;
                ViewPager2 pager = (ViewPager2) view.findViewById(2131298259);
                if (pager != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    this.binding = new ActivityBinding(rootLayout, tabLayout, toolbar, pager);
                    setContentView(rootLayout);

                    LoginSession.reviveHelper.getLoginManager();

                    // With an empty version the activity finishes, but finish() does not leave
                    // onCreate, so the extras step after this branch still runs.
                    if (LoginSession.getVersion().length() == 0) {
                        finish();
                    } else {
                        ActivityBinding binding = this.binding;
                        // binding was assigned just above, so this check and the ones that follow
                        // pass on this path.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        ConstraintLayout root = binding.root;
                        OnApplyWindowInsetsListener insets = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);

                        WeakHashMap viewInsetsHelpers = new WeakHashMap();
                        ViewCompat.setOnApplyWindowInsetsListener(root, insets);

                        ActivityBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        binding2.toolbar.setTitle(R.string.information_system);
                        ActivityBinding binding3 = this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        binding3.toolbar.setNavigationIcon(R.drawable.back);

                        ActivityBinding binding4 = this.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        // Toolbar back goes through the back-pressed dispatcher, so registered
                        // back callbacks run just as for the system back.
                        binding4.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

                        ActivityBinding binding5 = this.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        binding5.pager.setAdapter(this.pagerAdapterLazy.getValue());

                        ActivityBinding binding6 = this.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        // Tab selection moves the pager; the pager-to-tab direction and the tab
                        // titles come from the mediator attached below.
                        binding6.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() { @Override public void onTabSelected(TabLayout.Tab tab) { SystemInformationActivity.this.binding.pager.setCurrentItem(tab.getPosition()); } @Override public void onTabUnselected(TabLayout.Tab tab) { } @Override public void onTabReselected(TabLayout.Tab tab) { } });

                        ActivityBinding binding7 = this.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        // Posted to the pager's queue, so the mediator attaches after onCreate
                        // returns, with the adapter already set; each tab's title comes from
                        // tabTitle using the adapter's tabTypes and that tab's position.
                        binding7.pager.post(() -> new TabLayoutMediator(binding7.tabLayout, binding7.pager, (tab, position) -> tab.setText(getString(tabTitle(pagerAdapterLazy.getValue().tabTypes, position)))).attach());
                    }

                    BaseBundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // -1 is the default for an absent extra; for example with tabIds [3, 7]
                        // and TARGET_TAB 7, indexOf gives 1 and the pager opens page 1, while an
                        // id not in the list gives -1 and no change.
                        int targetTab = extras.getInt("TARGET_TAB", -1);

                        SystemInformationViewModel adapter = pagerAdapterLazy.getValue();
                        int position = adapter.tabIds.indexOf(targetTab);

                        if (position >= 0) {
                            ActivityBinding binding = this.binding;
                            if (binding != null) {
                                binding.pager.setCurrentItem(position);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            return;
                        }
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three views is missing; missingId then holds the id of the
        // first one not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int INITIAL_TAB_INDEX = 0;

    /** The title of the tab at position: type 0 NAS (also for unknown types and positions), 1 network, 2 temperature, 3 online users. */
    static int tabTitle(java.util.List<Integer> tabTypes, int position) {
        // An out-of-range position falls back to type 0: with tabTypes [2, 1], position 1 gives
        // type 1 and position 5 gives type 0.
        int tabType = position >= 0 && position < tabTypes.size() ? tabTypes.get(position) : 0;
        switch (tabType) {
            case 1: return 2131888309;
            case 2: return 2131888298;
            case 3: return 2131888299;
            default: return 2131888297;
        }
    }
}
