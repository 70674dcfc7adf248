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

import unnamed.ActivityOnlineUserBinding;
import unnamed.ClickHandler4;
import unnamed.InsetsHelper;
import unnamed.LoginInfo;
import unnamed.TabAdapter;
import unnamed.TabSelectedListener;
import unnamed.TaskRunnable5;
import unnamed.VersionUtils;
import unnamed.WindowInsetsHandler;
import unnamed.p27;
import unnamed.rx5;
import unnamed.zx5;

public final class OnlineUserActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    public ActivityOnlineUserBinding binding;
    public TabAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The returned root is cast to ConstraintLayout below.
        View view = this.getLayoutInflater().inflate(2131492976, null, false);
        // id reported when a required child view is missing
        int missingId = 2131298057;
        // Each required child is looked up in turn, and missingId is set before each lookup. If
        // one is absent, the exception below names that view.
        TabLayout tabLayout = (TabLayout) p27.c(view, 2131298057);
        if (tabLayout != null) {
            missingId = 2131298179;
            Toolbar toolbar = (Toolbar) p27.c(view, 2131298179);
            if (toolbar != null) {
                missingId = 2131298259;
                ViewPager2 viewPager = (ViewPager2) p27.c(view, 2131298259);
                if (viewPager != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    this.binding = new ActivityOnlineUserBinding(rootLayout, tabLayout, toolbar, viewPager);
                    this.setContentView(rootLayout);

                    LoginInfo loginInfo = LoginSession.loginInfo;
                    loginInfo.load();
                    // With an empty session id the activity is finished. finish() does not return
                    // early, so the view setup below still runs.
                    if (LoginSession.getSessionId().length() == 0) {
                        this.finish();
                    } else if (VersionUtils.isVersionBefore(loginInfo, "5.0.0.A000")) {
                        this.binding.tabLayout.setVisibility(8);
                        this.binding.viewPager.setUserInputEnabled(false);
                    }

                    ConstraintLayout root = this.binding.root;
                    WindowInsetsHandler insetsListener = InsetsHelper.createListener(root, "getRoot(...)", 15);
                    // reading this field initialises the view-compat state before the listener is set
                    WeakHashMap viewState = zx5.a;
                    rx5.l(root, insetsListener);

                    this.binding.toolbar.setTitle(2131887936);
                    this.binding.toolbar.setNavigationIcon(2131231166);

                    this.binding.toolbar.setNavigationOnClickListener(new ClickHandler4(22, this));
                    this.adapter = new TabAdapter(this);

                    this.binding.viewPager.setAdapter(this.adapter);
                    this.binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(6, this));
                    // Posted to the pager so it runs after the pager is attached and laid out, not
                    // during onCreate.
                    this.binding.viewPager.post(new TaskRunnable5(22, this));
                    return;
                }
            }
        }
        // Only reached when a required child view is missing. getResourceName turns missingId into
        // a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
