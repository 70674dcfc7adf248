/*
 * Log screen with a toolbar and a swipeable pager of log pages titled system, file access and
 * connection, whose tabs are linked by a TabLayoutMediator. onCreate binds the views, pads the
 * content for the system bars, sets up back navigation and the pager adapter, then posts
 * attachTabMediator to run later on the pager's message queue, after the adapter is already set.
 */
package com.velveza.aimaster.adm.log;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.LogPagerAdapter;

public class LogActivity
        extends BaseActivity
{
    public static final int INITIAL_TAB = 0;

    public Toolbar          toolbar;
    public TabLayout        tabLayout;
    public ViewPager2       viewPager;


    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log);


        this.toolbar          = (Toolbar)          findViewById(R.id.log_toolbar);
        this.tabLayout        = (TabLayout)        findViewById(R.id.tabLayout);
        this.viewPager        = (ViewPager2)       findViewById(R.id.pager);

        View contentView = findViewById(android.R.id.content);
        // Padding the content view by the system bar insets keeps the toolbar and pager clear of
        // the status and navigation bars; the insets are returned without being consumed.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

        this.toolbar.setTitle(R.string.title_activity_log);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Routes the up arrow through the back dispatcher so it behaves like the system back
        // button.
        this.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        this.viewPager.setAdapter(new LogPagerAdapter(this));
        this.viewPager.post(this::attachTabMediator);
    }

    /**
     * The mediator is attached only when the pager already has an adapter; the tabs are titled
     * system, file access and connection log, in page order.
     */
    public final void attachTabMediator() {
        // Example: position 1 gets FILE_LOG, position 2 gets CONNECT_LOG, and position 0 or any
        // other position falls back to SYSTEM_LOG.
        TabLayoutMediator mediator = new TabLayoutMediator(this.tabLayout, this.viewPager, (tab, position) -> tab.setText(position == 1 ? R.string.FILE_LOG : position == 2 ? R.string.CONNECT_LOG : R.string.SYSTEM_LOG));
        // TabLayoutMediator.attach throws when the ViewPager2 has no adapter, which is why the
        // adapter is checked first.
        if (!mediator.isAttached() && this.viewPager.getAdapter() != null) {
            mediator.attach();
        }
    }
}
