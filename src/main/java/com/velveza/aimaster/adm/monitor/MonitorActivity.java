package com.velveza.aimaster.adm.monitor;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import unnamed.ClickHandler;
import unnamed.InsetsHelper;
import unnamed.TabPagerAdapter;
import unnamed.TaskRunnable;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewInsets;

/**
 * Hosts the monitor screen: a toolbar, and a tab strip over a ViewPager2 whose pages come from
 * TabPagerAdapter.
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
        ViewInflater insetsListener = InsetsHelper.createListener(rootView, "view", 0);
        // unused; only touches the helper class before the listener is set
        WeakHashMap registry = ViewCompatState.registry;
        // The insets listener is attached to the content root, so it receives the window insets
        // for the whole screen.
        ViewInsets.setOnApplyInsetsListener(rootView, insetsListener);

        toolbar.setTitle(2131886292);
        toolbar.setNavigationIcon(2131231166);
        toolbar.setNavigationOnClickListener(new ClickHandler(10, this));

        TabPagerAdapter adapter = new TabPagerAdapter(this, 1);
        viewPager.setAdapter(adapter);
        // Posting runs the task on a later turn of the message loop, after the pager has taken the
        // adapter set just above.
        viewPager.post(new TaskRunnable(19, this));
    }
}
