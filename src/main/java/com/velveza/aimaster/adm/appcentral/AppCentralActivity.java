package com.velveza.aimaster.adm.appcentral;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.c;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.bean.TabData;
import com.velveza.aimaster.adm.appcentral.log.AppCentralLogActivity;
import com.velveza.aimaster.adm.appcentral.viewmodel.AppCentralViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import unnamed.ActivityHandler;
import unnamed.BaseAppListFragment;
import unnamed.ClickHandler;
import unnamed.ObserverAdapter;
import unnamed.RefreshRunnable;
import unnamed.SharedHelpers;
import unnamed.StateCallback;
import unnamed.TabPagerAdapter;
import unnamed.TabSelectedListener;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelSupplier;
import unnamed.fs1;
import unnamed.j5;
import unnamed.je4;
import unnamed.m6;
import unnamed.oi0;
import unnamed.p27;
import unnamed.qe2;
import unnamed.rx5;
import unnamed.s6;
import unnamed.xi5;
import unnamed.zp;
import unnamed.zx5;

/**
 * Shows App Central tabs in a ViewPager2 with a TabLayout. The toolbar menu is wired to this
 * activity, so onMenuItemClick handles its items.
 */
public final class AppCentralActivity extends BaseActivity implements xi5 {
    public static final int DEFAULT_TAB_POSITION = 0;
    public TabPagerAdapter adapter;
    public ActivityBinding binding;
    public s6 tabManagerLauncher;
    public final j5 viewModel = new j5(je4.a(AppCentralViewModel.class), new ViewModelSupplier(this, 1), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));

    public final AppCentralViewModel getViewModel() {
        return (AppCentralViewModel) viewModel.getValue();
    }

    /**
     * binding is null until onCreate sets it. Every access here ends in a thrown exception if it
     * is still unset.
     */
    public final void setupTabs() {
        ActivityBinding activityBinding = binding;
        if (activityBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        // 2 is TabLayout.GRAVITY_START.
        activityBinding.tabLayout.setTabGravity(2);
        ActivityBinding activityBinding2 = binding;
        if (activityBinding2 == null) {
            qe2.l("mBinding");
            throw null;
        }
        // 0 is TabLayout.MODE_SCROLLABLE, so tabs can scroll when they exceed the width.
        activityBinding2.tabLayout.setTabMode(0);
        ActivityBinding activityBinding3 = binding;
        if (activityBinding3 != null) {
            activityBinding3.tabLayout.a(new TabSelectedListener(3, this));
        } else {
            qe2.l("mBinding");
            throw null;
        }
    }

    public final void setupTabMediator() {
        ActivityBinding activityBinding = binding;
        if (activityBinding != null) {
            ViewPager2 pager = activityBinding.pager;
            oi0 mediator = new oi0(activityBinding.tabLayout, pager, new ActivityHandler(this));
            // The mediator is only started when c is false and the pager already has an adapter.
            // Calling this before the adapter is set has no effect.
            if (!mediator.c && pager.getAdapter() != null) {
                mediator.d();
            }
        } else {
            qe2.l("mBinding");
            throw null;
        }
    }

    /**
     * Refreshes the visible page. Only a BaseAppListFragment is refreshed; without an adapter, or
     * for any other page, nothing happens.
     */
    public final void refreshCurrentFragment() {
        if (adapter != null) {
            ActivityBinding activityBinding = binding;
            fs1 fragment = null;
            if (activityBinding == null) {
                qe2.l("mBinding");
                throw null;
            }
            int currentItem = activityBinding.pager.getCurrentItem();
            TabPagerAdapter tabPagerAdapter = adapter;
            // A pager position outside the adapter's tab list is skipped, so no tag is built for a
            // page that does not exist.
            if (tabPagerAdapter != null && currentItem >= 0 && currentItem < tabPagerAdapter.tabs.size()) {
                c fragmentManager = tabPagerAdapter.fragmentManager;
                if (fragmentManager != null) {
                    // Here the item id is the page position widened to long. For example, page 2
                    // is looked up as "f2".
                    long itemId = currentItem;
                    if (itemId >= 0L) {
                        // page fragments are looked up by the tag "f" + item id
                        fragment = fragmentManager.D("f" + itemId);
                    }
                }
            }
            if (fragment instanceof BaseAppListFragment) {
                ((BaseAppListFragment) fragment).refresh(false);
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // i always holds the id of the view being looked up. If one is missing, the exception at
        // the end names that view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_in_apps_main, null, false);
        int i = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) p27.c(inflate, R.id.tabLayout);
        if (tabLayout != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) p27.c(inflate, R.id.toolbar);
            if (toolbar != null) {
                i = R.id.pager;
                ViewPager2 viewPager2 = (ViewPager2) p27.c(inflate, R.id.pager);
                if (viewPager2 != null) {
                    binding = new ActivityBinding((ConstraintLayout) inflate, tabLayout, toolbar, viewPager2);
                    setContentView(inflate);
                    m6 launcherConfig = new m6(3);
                    // tabManagerLauncher is created here and used only by the manage menu item. It
                    // stays null before onCreate, and that item checks for this.
                    this.tabManagerLauncher = (s6) r(new ActivityHandler(this), launcherConfig);
                    ActivityBinding activityBinding2 = binding;
                    if (activityBinding2 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ConstraintLayout root = activityBinding2.root;
                    zp insetsListener = ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15);
                    WeakHashMap viewState = zx5.a;
                    rx5.l(root, insetsListener);
                    ActivityBinding activityBinding3 = binding;
                    if (activityBinding3 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    activityBinding3.toolbar.setTitle(R.string.app_center);
                    ActivityBinding activityBinding4 = binding;
                    if (activityBinding4 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    activityBinding4.toolbar.setNavigationIcon(R.drawable.back);
                    ActivityBinding activityBinding5 = binding;
                    if (activityBinding5 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    activityBinding5.toolbar.m(R.menu.more_settings);
                    ActivityBinding activityBinding6 = binding;
                    if (activityBinding6 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    activityBinding6.toolbar.setOnMenuItemClickListener(this);
                    ActivityBinding activityBinding7 = binding;
                    if (activityBinding7 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    activityBinding7.toolbar.setNavigationOnClickListener(new ClickHandler(6, this));
                    this.adapter = new TabPagerAdapter(this);
                    ActivityBinding activityBinding8 = binding;
                    if (activityBinding8 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    // The adapter must be set before the TARGET_TAB handling below, which searches
                    // adapter.tabs.
                    activityBinding8.pager.setAdapter(this.adapter);
                    setupTabs();
                    ActivityBinding activityBinding9 = binding;
                    if (activityBinding9 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    // Posting to the pager delays RefreshRunnable until after the current onCreate
                    // pass has finished.
                    activityBinding9.pager.post(new RefreshRunnable(this, 0));
                    getViewModel().agreeStatus.e(this, new ObserverAdapter(4, new StateCallback(this, 0)));
                    getViewModel().canUpdateCount.e(this, new ObserverAdapter(4, new StateCallback(this, 1)));
                    getViewModel().repositoryState.e(this, new ObserverAdapter(4, new StateCallback(this, 2)));
                    getViewModel().loadingState.e(this, new ObserverAdapter(4, new StateCallback(this, 3)));
                    showDefaultProgress();
                    getViewModel().fetchAgreeStatus();
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // Only the value "ICON_CANCEL" swaps in the cancel icon. A missing extra
                        // or any other value keeps the back icon.
                        if (qe2.a(extras.getString("TOOLBAR_NAVIGATION_ICON", "ICON_BACK"), "ICON_CANCEL")) {
                            ActivityBinding activityBinding10 = binding;
                            if (activityBinding10 == null) {
                                qe2.l("mBinding");
                                throw null;
                            }
                            activityBinding10.toolbar.setNavigationIcon(R.drawable.cancel);
                        }
                    }
                    if (extras != null) {
                        // Only target 6 is handled. Its position is found by TabData id because
                        // positions follow the adapter's tab order. If no tab has id 6, the pager
                        // stays on its current page.
                        int i10 = extras.getInt("TARGET_TAB", -1);
                        if (i10 == 6) {
                            TabPagerAdapter tabPagerAdapter = adapter;
                            int tabPosition = -1;
                            if (tabPagerAdapter != null) {
                                ArrayList tabs = tabPagerAdapter.tabs;
                                for (int index = 0; index < tabs.size(); index++) {
                                    TabData data = (TabData) tabs.get(index);
                                    if (data != null && data.getId() == 6) {
                                        tabPosition = index;
                                        break;
                                    }
                                }
                            }
                            if (tabPosition >= 0) {
                                ActivityBinding activityBinding11 = binding;
                                if (activityBinding11 != null) {
                                    activityBinding11.pager.setCurrentItem(tabPosition);
                                    return;
                                } else {
                                    qe2.l("mBinding");
                                    throw null;
                                }
                            }
                        }
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three required views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        qe2.e(menuItem, "item");
        // Every branch returns false, whichever item was chosen.
        switch (menuItem.getItemId()) {
            case R.id.ac_menu_log:
                startActivity(new Intent(this, AppCentralLogActivity.class));
                return false;
            case R.id.ac_menu_manage:
                // The manage screen is opened through tabManagerLauncher rather than
                // startActivity. Its result therefore returns through the ActivityHandler
                // callback.
                s6 activityLauncher = tabManagerLauncher;
                if (activityLauncher != null) {
                    activityLauncher.a(new Intent(this, AppCentralTabManagerActivity.class), null);
                }
                return false;
            case R.id.ac_menu_search:
                startActivity(new Intent(this, AppCentralSearchActivity.class));
                return false;
            case R.id.ac_menu_setting:
                startActivity(new Intent(this, AppCentralSettingActivity.class));
                return false;
            case R.id.ac_view_intro:
                SharedHelpers.showGuidanceDialog(this, null, 6);
                return false;
            default:
                return false;
        }
    }

    /**
     * Paired with onResume, which calls loadCanUpdateAppCount every time the activity comes back.
     * Here canUpdateJob is acted on only when it is set and a() holds.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppCentralViewModel viewModel = getViewModel();
        kotlinx.coroutines.c job = viewModel.canUpdateJob;
        if (job != null && job.a()) {
            kotlinx.coroutines.c job2 = viewModel.canUpdateJob;
            if (job2 != null) {
                job2.i(null);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().loadCanUpdateAppCount();
    }
}
