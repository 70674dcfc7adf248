/*
 * Screen showing online users as pager tabs. onCreate inflates the layout, looks up the tab strip,
 * toolbar and pager in that order and wraps them in a PagerBinding, throwing with the first
 * missing one's resource name otherwise. It then checks the login session and wires window insets,
 * the toolbar's title and back navigation, the tab adapter and tab-to-page syncing. Tab titles are
 * attached in a task posted to the pager.
 */
package com.velveza.aimaster.adm.onlineuser;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.InitialSetupFormatKt;
import unnamed.PagerBinding;
import unnamed.ViewModelProviderHelper;

public final class OnlineUserActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    public PagerBinding binding;
    public OnlineUserTabAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492976, null, false);
        // id reported when a required child view is missing
        int missingId = 2131298057;
        // missingId moves ahead of each lookup, so when a check fails it names that child. For
        // example, if the tab strip and toolbar are found but the pager is null, it is left at the
        // pager's id.
        TabLayout tabLayout = (TabLayout) view.findViewById(2131298057);
        if (tabLayout != null) {
            missingId = 2131298179;
            Toolbar toolbar = (Toolbar) view.findViewById(2131298179);
            if (toolbar != null) {
                missingId = 2131298259;
                ViewPager2 viewPager = (ViewPager2) view.findViewById(2131298259);
                if (viewPager != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    this.binding = new PagerBinding(rootLayout, toolbar, tabLayout, viewPager);
                    this.setContentView(rootLayout);

                    LoginSession.reviveHelper.getLoginManager();
                    // An empty session id finishes the activity, though the rest of setup still
                    // runs in this call. A version newer than the threshold instead hides the tab
                    // strip and turns off swiping.
                    if (LoginSession.getSessionId().length() == 0) {
                        this.finish();
                    } else if (InitialSetupFormatKt.isVersionNewerWithSuffix(LoginSession.getVersion(), "5.0.0.A000")) {
                        this.binding.tabLayout.setVisibility(View.GONE);
                        this.binding.viewPager.setUserInputEnabled(false);
                    }

                    ConstraintLayout root = (ConstraintLayout) this.binding.root;
                    OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);
                    // reading this field initialises the view-compat state before the listener is set
                    WeakHashMap viewState = new WeakHashMap();
                    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

                    this.binding.toolbar.setTitle(2131887936);
                    this.binding.toolbar.setNavigationIcon(2131231166);

                    // The back arrow goes through the back-pressed dispatcher, so registered back
                    // callbacks run just as for the system back action.
                    this.binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                    this.adapter = new OnlineUserTabAdapter(this);

                    this.binding.viewPager.setAdapter(this.adapter);
                    // Tapping a tab moves the pager to the same position.
                    this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() { @Override public void onTabSelected(TabLayout.Tab tab) { OnlineUserActivity.this.binding.viewPager.setCurrentItem(tab.getPosition()); } @Override public void onTabUnselected(TabLayout.Tab tab) { } @Override public void onTabReselected(TabLayout.Tab tab) { } });
                    // Posting defers the mediator past this pass, and the adapter check keeps
                    // attach, which needs an adapter, from running without one. A title comes from
                    // titleResIds only when the position is in range and its entry is non-null.
                    // Otherwise the toolbar's title string is used, so with two titles position 2
                    // falls back.
                    this.binding.viewPager.post(() -> { if (this.binding.viewPager.getAdapter() != null) new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, (tab, position) -> tab.setText(getString(position >= 0 && position < this.adapter.titleResIds.size() && this.adapter.titleResIds.get(position) != null ? this.adapter.titleResIds.get(position) : 2131887936))).attach(); });
                    return;
                }
            }
        }
        // Turns the missing id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
