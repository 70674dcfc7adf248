package com.velveza.aimaster.adm.web.center;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import unnamed.ApiCallbackHandler;
import unnamed.BackPressedCallback;
import unnamed.FunctionObserver;
import unnamed.NavigationClickListener;
import unnamed.Outlines;
import unnamed.RootInsetsListener;
import unnamed.TabPagerAdapter;
import unnamed.TabSelectedListener;
import unnamed.VersionUtils;
import unnamed.ViewBindingHolder;
import unnamed.WebCenterBinding;
import unnamed.WebCenterDialogClickListener;
import unnamed.WebCenterStateHandler;
import unnamed.WebCenterViewModelArgs;
import unnamed.h85;
import unnamed.j5;
import unnamed.je4;
import unnamed.mb;
import unnamed.oi0;
import unnamed.p27;
import unnamed.qb;
import unnamed.qe2;
import unnamed.rx5;
import unnamed.v93;
import unnamed.zx5;

/**
 * Hosts a toolbar, a tab strip and a pager with three pages. It shows a version notice through a
 * single dialog.
 */
public final class WebCenterActivity extends BaseActivity {
    public static final int $stable = 0;
    public WebCenterBinding mBinding;
    public qb infoDialog;
    public qb dialog;
    public final j5 viewModel;

    public WebCenterActivity() {
        super();
        WebCenterViewModelArgs producer = new WebCenterViewModelArgs(this, 0);
        this.viewModel = new j5(je4.a(WebCenterViewModel.class), new WebCenterViewModelArgs(this, 1), producer, new WebCenterViewModelArgs(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131493005, null, false);
        // missingId is set before each view lookup, so the exception below names the first view
        // that is absent. The pager's id is assigned only after its lookup fails.
        int missingId = 2131298057;
        TabLayout tabLayout = (TabLayout) p27.c(view, 2131298057);
        if (tabLayout != null) {
            missingId = 2131298183;
            View toolbarView = p27.c(view, 2131298183);
            if (toolbarView != null) {
                Toolbar toolbar = (Toolbar) toolbarView;
                ViewBindingHolder toolbarBinding = new ViewBindingHolder(14, toolbar, toolbar);
                ViewPager2 viewPager = (ViewPager2) p27.c(view, 2131298259);
                if (viewPager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.mBinding = new WebCenterBinding(root, tabLayout, toolbarBinding, viewPager);
                    // The content view is set before the observers are registered and before the
                    // binding is used below.
                    this.setContentView(root);
                    ((WebCenterViewModel) this.viewModel.getValue()).firstState.e(this, new FunctionObserver(29, new WebCenterStateHandler(this, 0)));
                    ((WebCenterViewModel) this.viewModel.getValue()).secondState.e(this, new FunctionObserver(29, new WebCenterStateHandler(this, 1)));
                    ((WebCenterViewModel) this.viewModel.getValue()).thirdState.e(this, new FunctionObserver(29, new WebCenterStateHandler(this, 2)));
                    ((WebCenterViewModel) this.viewModel.getValue()).fourthState.e(this, new FunctionObserver(29, new WebCenterStateHandler(this, 3)));
                    {
                        WebCenterBinding binding = this.mBinding;
                        if (binding == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        // Root insets go through the listener built here and not through per-view
                        // padding.
                        RootInsetsListener listener = Outlines.insetsListener(binding.root, "getRoot(...)", 15);
                        WeakHashMap viewCompatCache = zx5.a;
                        rx5.l(binding.root, listener);
                    }
                    {
                        WebCenterBinding binding = this.mBinding;
                        if (binding == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((Toolbar) binding.toolbarBinding.view).setTitle(2131888858);
                        ((Toolbar) binding.toolbarBinding.view).setNavigationIcon(2131231166);
                        ((Toolbar) binding.toolbarBinding.view).setNavigationOnClickListener(new NavigationClickListener(3, this));
                    }
                    {
                        WebCenterBinding binding = this.mBinding;
                        if (binding == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        // The adapter must be set before the tab strip is linked, because the
                        // check below skips linking when the pager has no adapter.
                        binding.viewPager.setAdapter(new TabPagerAdapter(this, 3));
                        // In TabLayout, gravity 2 is GRAVITY_START and mode 0 is MODE_SCROLLABLE.
                        binding.tabLayout.setTabGravity(2);
                        binding.tabLayout.setTabMode(0);
                        binding.tabLayout.a(new TabSelectedListener(10, this));
                    }
                    {
                        WebCenterBinding binding = this.mBinding;
                        if (binding == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ApiCallbackHandler strategy = new ApiCallbackHandler(5, this);
                        oi0 mediator = new oi0(binding.tabLayout, binding.viewPager, strategy);
                        // Links tabs to pages once only. Skipping this leaves the tab strip empty
                        // or out of step with the pager.
                        if (!mediator.c && binding.viewPager.getAdapter() != null) {
                            mediator.d();
                        }
                    }
                    // The back-press callback is registered last, after the whole layout is wired.
                    this.p().b(new BackPressedCallback(this, 13));
                    return;
                }
                missingId = 2131298259;
            }
        }
        // Reached when any of the three required views is missing. The message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void showVersionDialog() {
        Dialog alertDialog = this.dialog;
        // Returns early while a dialog is showing, so repeated calls never stack dialogs.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        String string;
        // When the version check passes, the message is a heading followed by three numbered
        // lines. Otherwise it is the heading string alone.
        if (VersionUtils.checkVersion(LoginSession.nasVersion, "5.0.0.REO1")) {
            String string2 = this.getString(2131888849);
            String string3 = this.getString(2131888840);
            String string4 = this.getString(2131888844);
            String string5 = this.getString(2131888846);
            // The text is assembled as the heading, then "1. ", "2. " and "3. " lines, each taken
            // from a string resource.
            string = h85.f(Outlines.startBuilder("\n                ", string2, "\n                1. ", string3, "\n                2. ")
                    .append(string4).append("\n                3. ").append(string5).append("\n            ").toString());
        } else {
            string = this.getString(2131888849);
            qe2.b(string);
        }
        v93 alertDialog2 = new v93(this, 2131951923);
        mb params = (mb) alertDialog2.f;
        params.d = null;
        params.f = string;
        params.m = false;
        alertDialog2.s(this.getString(2131886253), new WebCenterDialogClickListener(this, 2));
        alertDialog2.u(this.getString(2131886260), new WebCenterDialogClickListener(this, 3));
        // This stored dialog is the one the early-return check at the top inspects.
        this.dialog = alertDialog2.z();
    }
}
