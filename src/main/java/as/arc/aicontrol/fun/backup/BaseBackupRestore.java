/*
 * Hosts five backup pages in a ViewPager and mirrors them with action bar tabs, keeping the two in
 * step in both directions. Selecting a tab moves the pager and records its index in the static
 * CURRENT_TAB. Swiping the pager selects the matching tab, which runs the same tab listener.
 * Refreshing sends a "refresh" broadcast carrying CURRENT_TAB as "position", so each page fragment
 * can tell whether the refresh is meant for it. A refresh is sent on resume, from the menu, and
 * when a BLOCK_IP result comes back; on destroy the backup polling task in CGI_Controler is
 * cancelled.
 */
package as.arc.aicontrol.fun.backup;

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
import as.arc.aicontrol.utils.Define;

import helpers.CGI_Controler;
import helpers.Helper_CGI;

public class BaseBackupRestore extends Helper_CGI implements ViewPager.OnPageChangeListener
{
    private static final String TAG = "BaseBackupRestore";

    /**
     * One listener is shared by all five tabs, and only selection does anything, so tab order
     * alone decides which page is shown.
     */
    private ActionBar.TabListener mTabListener = new ActionBar.TabListener() 
    {
        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) 
        {
        }

        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
        {
            // The pager is moved first and the index recorded after; CURRENT_TAB is what goRefresh
            // broadcasts and what CloudFragment.onResume checks against 4.
            viewPager.setCurrentItem(tab.getPosition());
            CURRENT_TAB = tab.getPosition();
        }

        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        }
    };

    //現在的item位置
    public static int CURRENT_TAB=0;

    //各Fragment的ViewPager
    private ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_viewpager);
        findViews();

        setTitle(R.string.BACKUP_RESTORE);

        // Tab navigation mode is set on the inherited actionBar before define_footer_bar adds the
        // tabs.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        define_footer_bar();

        if (viewPager != null)
        {
            // With five pages and an offscreen limit of 5, every page is within range of any other
            // (the farthest distance is 4), so all five fragments stay created while the user
            // swipes between them.
            viewPager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager()));
            viewPager.setOnPageChangeListener(this);
            viewPager.setOffscreenPageLimit(5);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }    
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen broadcasts a refresh for the current tab, so that page
        // reloads its list.
        goRefresh(null);
    }
    @Override 
    protected void onDestroy()
    {
        // The backup polling task is cancelled before the activity is torn down.
        CGI_Controler.cancelBackupPollingTask();
        super.onDestroy();
        
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    { 
       // Home finishes the screen and refresh re-broadcasts; in both cases the superclass result
       // is returned.
       switch (item.getItemId()) 
       { 
          case android.R.id.home:
             goHome(null);
             break;

          case R.id.menu_refresh:
             goRefresh(null);
             break;
       }
       return super.onOptionsItemSelected(item); 
    }

    public void goHome(View view) 
    {
        finish();
    }

    public void goRefresh(View view) 
    {
        // The action "refresh" matches the IntentFilter built in BaseBackupRestoreFragment; each
        // page compares "position" with its own index, for example CloudFragment reloads only when
        // it is 4.
        Intent intent = new Intent("refresh");
        intent.putExtra("position", CURRENT_TAB);
        sendBroadcast(intent);
    }

    //====================================
    // ViewFragment Adapter
    //====================================
    public class HomeViewPagerAdapter extends FragmentPagerAdapter
    {
        public HomeViewPagerAdapter(FragmentManager fm) 
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) 
        { 
            // Positions must match the tab order added in define_footer_bar: 0 remote, 1 FTP, 2
            // internal, 3 external, 4 cloud.
            switch(position)
            {
                case 0:
                {
                    Fragment fragment = new RemoteFragment();
                    
                    return fragment;
                }
                case 1:
                {
                    Fragment fragment = new FTPFragment();
                    return fragment;
                }
                case 2:
                {
                    Fragment fragment = new InternalFragment();
                    return fragment; 
                }
                case 3:
                {
                    Fragment fragment = new ExternalFragment();
                    return fragment; 
                }
                case 4:
                {
                    Fragment fragment = new CloudFragment();
                    
                    return fragment;
                }
                default:
                    // getCount returns 5, so the pager only asks for positions 0 to 4 and never
                    // reaches this branch.
                    return null;
            }
        }

        @Override
        public int getCount()
        {
            return 5;
        }
    }

    private void findViews()
    {
       viewPager = (ViewPager) findViewById(R.id.pager);
    }

    protected void define_footer_bar() 
    {
        ActionBar.Tab tab1 = actionBar.newTab().setText(R.string.REMOTE_SYNC);
        tab1.setTabListener(mTabListener);
        
        ActionBar.Tab tab2 = actionBar.newTab().setText(R.string.FTP_BACKUP);
        tab2.setTabListener(mTabListener);
        
        ActionBar.Tab tab3 = actionBar.newTab().setText(R.string.INTERNAL_BACKUP);
        tab3.setTabListener(mTabListener);

        ActionBar.Tab tab4 = actionBar.newTab().setText(R.string.EXTERNAL_BACKUP);
        tab4.setTabListener(mTabListener);
        
        ActionBar.Tab tab5 = actionBar.newTab().setText(R.string.CLOUD_BACKUP);
        tab5.setTabListener(mTabListener);

        // The order in which tabs are added fixes their positions, and setSelectedNavigationItem
        // and getItem both rely on those positions matching.
        actionBar.addTab(tab1);
        actionBar.addTab(tab2);
        actionBar.addTab(tab3);
        actionBar.addTab(tab4);
        actionBar.addTab(tab5);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        // Back finishes the activity through goHome; every key returns false without calling the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goHome(null);
        }
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int arg0){}

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2){}

    @Override
    public void onPageSelected(int position)
    {
        // Selecting the tab fires onTabSelected, so CURRENT_TAB is also updated when the user
        // swipes; for example, swiping to page 4 sets it to 4.
        getSupportActionBar().setSelectedNavigationItem(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        // A result with no intent data returns early, even when its result code is BLOCK_IP.
        if(data == null)
            return;
        
        if (resultCode == Define.BLOCK_IP)
        {
            goRefresh(null);
        }
    }
    
}
