/*
 * Hosts the backup and restore tabs. onCreate inflates the layout and looks up the tab layout,
 * toolbar and pager by id, throwing with the resource name of the first one missing. Once bound,
 * it pads the root for the system bars, sets the toolbar title from a version comparison and
 * enables back navigation. Without a session id the activity finishes and the pager gets no
 * adapter; otherwise BackupRestoreTabAdapter supplies the pages. Tabs and pager are linked both by
 * a tab listener and by a TabLayoutMediator attached in a posted task.
 */
package com.velveza.aimaster.adm.backuprestore;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.BackupRestoreBinding;
import unnamed.InitialSetupFormatKt;

/**
 * Activity hosting the backup and restore tabs.
 */
public final class BackupRestoreActivity extends BaseActivity {
    public static final int INITIAL_OFFSET 	= 0;
    public BackupRestoreBinding binding;
    public BackupRestoreTabAdapter pagerAdapter;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inflate layout and bind the required views.
        View view = getLayoutInflater().inflate(2131492942, null, false);
        // missingId always names the view being looked up next, so the exception after the lookups
        // reports the one that failed.
        int missingId = 2131298057;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131298057);
        if (tabLayout != null) {
            missingId = 2131298183;
            View toolbarView = ViewBindings.findChildViewById(view, 2131298183);
            if (toolbarView != null) {
                Toolbar toolbar = (Toolbar) toolbarView;
                // Found views go into the binding, which the rest of the method reads instead of
                // findViewById.
                Toolbar toolbarHolder = toolbar;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131298259);
                if (pager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new BackupRestoreBinding(root, tabLayout, toolbarHolder, pager);
                    this.setContentView(root);

                    //Override window insets.
                    ConstraintLayout rootView = this.binding.root;
                    // Pads the root by the system bars.
                                        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

                    LoginSession requestContext = LoginSession.reviveHelper.getLoginManager();
                    String title;
                    // One of two title strings is chosen by comparing the session's version
                    // against "5.0.0.A000".
                    if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", LoginSession.getVersion())) {
                        title = this.getString(2131886574);
                    }
                    else {
                        title = this.getString(2131886573);
                    }
                    this.binding.toolbarHolder.setTitle(title);
                    this.binding.toolbarHolder.setNavigationIcon(2131231166);
                    // The navigation click goes through the back dispatcher, so registered back
                    // callbacks run.
                    this.binding.toolbarHolder.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                    LoginSession.ensureInitialized();
                    // An empty session id ends the activity; the tab listener and posted task
                    // below are still set up, but the pager has no adapter then.
                    if (LoginSession.getSessionId().length() == 0) {
                        this.finish();
                    } else {
                        this.pagerAdapter = new BackupRestoreTabAdapter(this);
                        this.binding.pager.setAdapter(this.pagerAdapter);
                    }

                    // Selecting a tab moves the pager to the tab's position.
                    this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() { public void onTabSelected(TabLayout.Tab tab) { binding.pager.setCurrentItem(tab.getPosition()); } public void onTabUnselected(TabLayout.Tab tab) { } public void onTabReselected(TabLayout.Tab tab) { } });
                    // Posted so it runs after the current message. Tab text comes from tabIds at
                    // that position, with a fallback string when the adapter is missing, the
                    // position is outside tabIds or the entry is null; with two tabIds, position 3
                    // gets the fallback. The mediator attaches only when the pager has an adapter.
                    this.binding.pager.post(() -> { TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> tab.setText(getString(pagerAdapter != null && position >= 0 && position < pagerAdapter.tabIds.size() && pagerAdapter.tabIds.get(position) != null ? pagerAdapter.tabIds.get(position) : 2131886581))); if (!mediator.isAttached() && binding.pager.getAdapter() != null) { mediator.attach(); } });
                    // Returning here skips the missing-view exception below.
                    return;
                }
                missingId = 2131298259;
            }
        }
        // The message carries the resource name of the missing view's id, not its number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
