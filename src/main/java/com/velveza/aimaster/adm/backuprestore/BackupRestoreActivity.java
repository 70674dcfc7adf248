package com.velveza.aimaster.adm.backuprestore;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import unnamed.ApiRequestContext;
import unnamed.BackupRestoreBinding;
import unnamed.ChildBinding;
import unnamed.ClickHandler;
import unnamed.FloatLerpKt;
import unnamed.InsetsCompat;
import unnamed.SwitchRunnable;
import unnamed.TabAdapter;
import unnamed.TabSelectedListener;
import unnamed.VersionUtils;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.rx5;

/**
 * Activity hosting the backup and restore tabs.
 */
public final class BackupRestoreActivity extends BaseActivity {
    public static final int INITIAL_OFFSET 	= 0;
    public BackupRestoreBinding binding;
    public TabAdapter pagerAdapter;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inflate layout and bind the required views.
        View view = getLayoutInflater().inflate(2131492942, null, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // required view that was not found. Each successful lookup moves it to the next ID.
        int missingId = 2131298057;
        TabLayout tabLayout = (TabLayout) ViewFinder.c(view, 2131298057);
        if (tabLayout != null) {
            missingId = 2131298183;
            View toolbarView = ViewFinder.c(view, 2131298183);
            if (toolbarView != null) {
                Toolbar toolbar = (Toolbar) toolbarView;
                ChildBinding toolbarHolder = new ChildBinding(14, toolbar, toolbar);
                ViewPager2 pager = (ViewPager2) ViewFinder.c(view, 2131298259);
                if (pager != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new BackupRestoreBinding(root, tabLayout, toolbarHolder, pager);
                    this.setContentView(root);

                    //Override window insets.
                    ConstraintLayout rootView = this.binding.root;
                    InsetsCompat insets = FloatLerpKt.f(rootView, "getRoot(...)", 15);
                    WeakHashMap viewState = ViewCompatState.a;
                    rx5.l(rootView, insets);

                    ApiRequestContext requestContext = LoginSession.requestContext;
                    String title;
                    // The title string is chosen by a version check of the request context against
                    // "5.0.0.A000".
                    if (VersionUtils.isAtLeast(requestContext, "5.0.0.A000")) {
                        title = this.getString(2131886574);
                    }
                    else {
                        title = this.getString(2131886573);
                    }
                    ((Toolbar) this.binding.toolbarHolder.view).setTitle(title);
                    ((Toolbar) this.binding.toolbarHolder.view).setNavigationIcon(2131231166);
                    ((Toolbar) this.binding.toolbarHolder.view).setNavigationOnClickListener(new ClickHandler(12, this));
                    requestContext.load();
                    // With an empty session ID the activity finishes and the pager gets no
                    // adapter. The tab listener and posted runnable below are still attached in
                    // both cases.
                    if (LoginSession.getSessionId().length() == 0) {
                        this.finish();
                    } else {
                        this.pagerAdapter = new TabAdapter(this);
                        this.binding.pager.setAdapter(this.pagerAdapter);
                    }

                    this.binding.tabLayout.a(new TabSelectedListener(4, this));
                    // View.post queues the runnable on the UI thread, so it runs only after
                    // onCreate returns.
                    this.binding.pager.post(new SwitchRunnable(10, this));
                    return;
                }
                missingId = 2131298259;
            }
        }
        // This is reached only when a lookup returned null. The message carries that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
