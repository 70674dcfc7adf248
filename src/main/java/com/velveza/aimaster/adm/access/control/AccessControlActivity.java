/*
 * Shows access-control pages in a ViewPager2 under a toolbar and a scrollable tab strip. onCreate
 * inflates the layout and binds the views. initUi then sets up the toolbar, the adapter, the tab
 * listener and an optional cancel icon, and posts the tab mediator attach to the message queue.
 * The toolbar arrow and system back both reach one dispatcher callback. It offers the event to the
 * visible page's fragment first and finishes the activity if the fragment does not consume it.
 * Pages can call enterCancelMode and exitCancelMode to lock and unlock paging.
 */
package com.velveza.aimaster.adm.access.control;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.R;

import com.velveza.aimaster.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.AccessControlPagerAdapter;
import unnamed.BackPressHandler;
import unnamed.PagerBinding;

public class AccessControlActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Groups the content root with the three views. The back callback reads the pager through this
     * object, so it must exist before any back press.
     */
    public PagerBinding binding;
    public AccessControlPagerAdapter adapter;

    /**
     * Must run after setContentView, because findViewById finds nothing before the layout is
     * inflated. It must also run before initUi, which uses every field set here.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        binding = new PagerBinding(findViewById(android.R.id.content), toolbar, tabLayout, viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control);
        bindViews();
        initUi();

        // The callback is enabled from the start and bound to this activity's lifecycle. It
        // replaces the default back handling, which is why the fall-through case calls finish
        // itself.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Looks up the visible page's fragment by the tag "f" plus the current position,
                // for example "f1" on the second page. This depends on the adapter adding its
                // fragments under that tag.
                Fragment f = AccessControlActivity.this.getSupportFragmentManager()
                        .findFragmentByTag("f" + binding.viewPager.getCurrentItem());
                // The activity finishes if there is no fragment, if the fragment is not a
                // BackPressHandler, or if its handler returns false. Only a true return keeps the
                // activity open.
                if (!(f instanceof BackPressHandler) || !((BackPressHandler) f).onBackPressed()) {
                    AccessControlActivity.this.finish();
                }
            }
        });
    }

    private void onNavigationClick(View view) {
        // Sends the toolbar arrow through the dispatcher, so it takes the same path as the system
        // back button.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.access_control_title_access_control);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void initUi() {
        setupToolbar();
        setupViewPager();
        setupTabs();
        applyNavigationIcon();
        // Posting defers the attach until after the pager's current layout pass, once onCreate has
        // returned.
        viewPager.post(this::attachTabMediator);
    }

    public final void applyNavigationIcon() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // If the extra is absent or holds any value other than ICON_CANCEL, the back icon from
        // setupToolbar stays. This runs after setupToolbar, so the cancel icon overrides it.
        String navi = extras.getString("TOOLBAR_NAVIGATION_ICON", "ICON_BACK");
        if (navi.equals("ICON_CANCEL")) {
            toolbar.setNavigationIcon(R.drawable.ic_menu_cancel);
        }
    }

    /**
     * Hides the tabs and locks swiping so the user stays on the current page. exitCancelMode
     * undoes all three changes.
     */
    public void enterCancelMode() {
        tabLayout.setVisibility(View.GONE);
        viewPager.setUserInputEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_menu_cancel);
    }

    public void exitCancelMode() {
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setUserInputEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
    }

    public final void setupTabs() {
        tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager. Once the mediator is attached, swipes in turn
                // select the matching tab.
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    public final void attachTabMediator() {
        // A new mediator is built on each call, so it starts detached, and the attach depends only
        // on the adapter set in setupViewPager. With autoRefresh true, the tabs are rebuilt when
        // the adapter's data changes.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true,
                (tab, position) -> setTabTitle(tab, position));
        if (!tabLayoutMediator.isAttached() && viewPager.getAdapter() != null) {
            tabLayoutMediator.attach();
        }
    }

    /**
     * Titles a tab by the tab type of its page: 0 users, 1 groups, 2 and 3 privileges (apps,
     * users), 4 advanced; without an adapter or for any other type the tab gets the users title.
     */
    public final void setTabTitle(TabLayout.Tab tab, int position) {
        // Example: if tabTypes held 0, 1 and 2, the tab at position 2 would read the privilege
        // title followed by " - Apps".
        int type = adapter != null ? adapter.tabTypes.get(position) : 0;
        switch (type) {
            default:
                tab.setText(getString(R.string.access_control_title_users));
                break;
            case 4:
                tab.setText(getString(R.string.callback_dispatcher_configure_tab_4));
                break;
            case 3:
                tab.setText(getString(R.string.access_control_title_privilege) + " - " +
                        getString(R.string.access_control_title_users));
                break;
            case 2:
                tab.setText(getString(R.string.access_control_title_privilege) + " - " +
                        "Apps");
                break;
            case 1:
                tab.setText(getString(R.string.access_control_title_groups));
                break;
            case 0:
                tab.setText(getString(R.string.access_control_title_users));
                break;
        }
    }

    public final void setupViewPager() {
        adapter = new AccessControlPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setupToolbar installs the toolbar as the action bar before this callback is
                // registered. The check returns early if no action bar is present.
                if (getSupportActionBar() == null) {
                    return;
                }
                // The action bar title follows the page position, not the tab type. Position 0
                // shows users, 1 shows groups, and any later position shows the generic
                // access-control title.
                switch (position) {
                    default:
                        getSupportActionBar().setTitle(getString(R.string.access_control_title_access_control));
                        break;

                    case 0:
                        getSupportActionBar().setTitle(getString(R.string.access_control_title_users));
                        break;

                    case 1:
                        getSupportActionBar().setTitle(getString(R.string.access_control_title_groups));
                        break;

                }

            }
        });
    }

    public static ViewPager2 getViewPager(AccessControlActivity activity) {
        return activity.viewPager;
    }
}
