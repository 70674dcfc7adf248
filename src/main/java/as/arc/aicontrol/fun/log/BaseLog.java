/*
 * Hosts the log screen as a three-page ViewPager holding SysLogFragment, FileLogFragment and
 * ConnectLogFragment, kept in step with three action-bar tabs. Selecting a tab moves the pager and
 * stores the tab index in current_tab. Swiping the pager selects the matching tab, which runs the
 * same tab listener, so both paths update current_tab. The refresh menu item broadcasts a
 * "refresh" intent carrying current_tab; FileLogFragment and ConnectLogFragment each reload only
 * when that position is their own page. Home and the back key both finish the activity.
 */
package as.arc.aicontrol.fun.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import as.arc.aicontrol.R;

import helpers.Helper_CGI;

public class BaseLog extends Helper_CGI implements ViewPager.OnPageChangeListener {

    private static final String TAG = "BaseLog";
    private ViewPager viewPager;
    /**
     * Tab index set by mTabListener; goRefresh sends it so only the fragment on that page reloads.
     */
    private int current_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        // Must run before define_footer_bar: adding the first tab selects it, and the tab listener
        // then calls viewPager.setCurrentItem, which needs viewPager already assigned.
        findViews();
        setTitle(R.string.LOG);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        define_footer_bar();
        if (viewPager != null) {
            viewPager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager()));
            viewPager.setOnPageChangeListener(this);
            // A limit of 2 with three pages keeps every page's fragment view alive from any
            // position, so switching tabs does not destroy a list and reload it.
            viewPager.setOffscreenPageLimit (2);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                goHome(null);
                break;
            case R.id.menu_refresh:
                // Both cases fall through to the superclass, whose return value is reported.
                goRefresh(null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void goHome(View view) { this.finish(); }

    public void goRefresh(View view) {
        // Receivers compare "position" with their own page: FileLogFragment reacts to 1 and
        // ConnectLogFragment to 2, each calling its setData.
        Intent intent = new Intent("refresh");
        intent.putExtra("position", this.current_tab);
        sendBroadcast(intent);
    }

    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    protected void define_footer_bar() {
        //tabs
        ActionBar.Tab tab1 = actionBar.newTab();
        tab1.setText(R.string.SYSTEM_LOG);
        tab1.setTabListener(mTabListener);

        ActionBar.Tab tab2 = actionBar.newTab();
        tab2.setText(R.string.FILE_LOG);
        tab2.setTabListener(mTabListener);

        ActionBar.Tab tab3 = actionBar.newTab();
        tab3.setText(R.string.CONNECT_LOG);
        tab3.setTabListener(mTabListener);

        actionBar.addTab(tab1);
        actionBar.addTab(tab2);
        actionBar.addTab(tab3);
    }


    private ActionBar.TabListener mTabListener = new ActionBar.TabListener() {
        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
            // Reached both by tapping a tab and by onPageSelected selecting one after a swipe, so
            // current_tab follows either path.
            viewPager.setCurrentItem(tab.getPosition());
            current_tab = tab.getPosition();
        }

        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        }

        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        }
    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity through goHome; false is returned for every key, back
            // included.
            goHome(null);
        }
        return false;
    }

    public class HomeViewPagerAdapter extends FragmentPagerAdapter {

        public HomeViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the tab order in define_footer_bar: 0 system, 1 file, 2 connection;
            // any other position yields null.
            switch (position) {
                case 0:
                    return new SysLogFragment();
                case 1:
                    return new FileLogFragment();
                case 2:
                    return new ConnectLogFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must agree with the three tabs added in define_footer_bar and the cases in getItem.
            return 3;
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int arg0,float arg1,int arg2) {
    }
    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step after a swipe; selecting the tab runs mTabListener, which
        // updates current_tab.
        getSupportActionBar().setSelectedNavigationItem(position);
    }
}
