package com.velveza.aimaster.adm.log;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import unnamed.ClickHandler4;
import unnamed.InsetsCompat2;
import unnamed.TabPagerAdapter;
import unnamed.TaskRunnable5;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.rx5;

/**
 * Log screen made of a toolbar with tabs over a ViewPager2.
 */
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


        // The casts must match the view types declared in activity_log, or a ClassCastException is
        // thrown.
        this.toolbar          = (Toolbar)          findViewById(R.id.log_toolbar);
        this.tabLayout        = (TabLayout)        findViewById(R.id.tabLayout);
        this.viewPager        = (ViewPager2)       findViewById(R.id.pager);

        // An insets listener is attached to the root content view so the layout can respond to
        // window insets.
        View contentView = findViewById(android.R.id.content);
        InsetsCompat2 insetsListener = ViewInflater.createInsetsListener(contentView, "view", 0);
        // read for its class-initialization side effect
        WeakHashMap viewMap = ViewCompatState.a;
        rx5.l(contentView, insetsListener);

        this.toolbar.setTitle(R.string.title_activity_log);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The title and icon are set on the toolbar before it becomes the action bar.
        setSupportActionBar(this.toolbar);

        // getSupportActionBar can return null, so it is checked before use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().u(true);
        }

        this.toolbar.setNavigationOnClickListener(new ClickHandler4(8, this));

        // The adapter is set first, so the posted runnable finds it in place.
        this.viewPager.setAdapter(new TabPagerAdapter(this, 0));
        // post delays the runnable until after onCreate returns.
        this.viewPager.post(new TaskRunnable5(14, this));
    }
}
