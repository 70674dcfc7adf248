/*
 * Builds the monitor screen from a toolbar, a tab strip and a ViewPager2 with four fragment pages.
 * onCreate wires the views, pads the root for the system bars, installs the pager adapter, and
 * then posts attachTabMediator to the pager's queue. The tabs are linked to the pages only after
 * the adapter is set, and the tab titles follow the same position order as the pages.
 */
package com.velveza.aimaster.adm.monitor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.NetworkMonitorFragment;
import unnamed.MonitorDetailFragment;
import unnamed.UsageChartFragment;

/**
 * Hosts the monitor screen: a toolbar, and a tab strip over a ViewPager2 whose four pages (usage chart,
 * network, volumes, processes) the pager adapter in onCreate builds.
 */
public class MonitorActivity extends BaseActivity {

    public static final int INITIAL_TAB = 0;

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131492970);

        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        View rootView = findViewById(android.R.id.content);
        // Pads the content root by the system bar insets so the toolbar and pages do not sit under
        // the status or navigation bars; the insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

        toolbar.setTitle(2131886292);
        toolbar.setNavigationIcon(2131231166);
        // Routing the navigation icon through the back dispatcher makes it run the same registered
        // back callbacks as the system back gesture.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Positions 1 to 3 map to network, volumes and processes, and any other position falls to
        // the usage chart; with a count of 4 only position 0 reaches that default.
        // FragmentStateAdapter needs a new instance on each createFragment call, which every
        // branch gives.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) { @NonNull @Override public Fragment createFragment(int position) { return position == 1 ? new NetworkMonitorFragment() : position == 2 ? new MonitorDetailFragment() : position == 3 ? new ProcessMonitorFragment() : new UsageChartFragment(); } @Override public int getItemCount() { return 4; } };
        viewPager.setAdapter(adapter);
        // Posting delays the mediator until the pager has been laid out with its adapter in place.
        viewPager.post(this::attachTabMediator);
    }

    /**
     * Attaches the tabs to the pager once it has its adapter; the four tabs are titled in page order.
     */
    public final void attachTabMediator() {
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(getString(position == 1 ? 2131886289 : position == 2 ? 2131886288 : position == 3 ? 2131886290 : 2131886291)));
        // TabLayoutMediator.attach throws IllegalStateException if the pager has no adapter, so
        // the attach is skipped in that case.
        if (!mediator.isAttached() && viewPager.getAdapter() != null) {
            mediator.attach();
        }
    }
}
