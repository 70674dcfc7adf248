/*
 * Hosts four monitoring fragments (system status, network, disk usage, processes) in a ViewPager
 * that is kept in step with action-bar tabs. Selecting a tab moves the pager and records
 * current_tab. Swiping the pager selects the matching tab, which goes back through the tab
 * listener. The refresh menu item broadcasts a "refresh" intent carrying current_tab so the
 * fragments can decide whether to reload. Back and the home button both finish the activity.
 */
package as.arc.aicontrol.fun.monitor;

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

public class BaseMonitor extends Helper_CGI implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;

	/**
	 * Index of the selected tab, sent as the position extra by goRefresh.
	 */
	private int current_tab;

	private final static String TAG = "BaseMonitor";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		findViews();

		setTitle(R.string.ACTIVITY_MONITOR);

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// findViews must run before this, because adding the first tab selects it and the listener
		// calls viewPager.setCurrentItem.
		define_footer_bar();

		if (viewPager != null) {
			viewPager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager()));
			viewPager.setOnPageChangeListener(this);
			// With four pages, a limit of 3 keeps every page attached once created, so each stays
			// able to receive refresh broadcasts.
			viewPager.setOffscreenPageLimit(3);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		new MenuInflater(this).inflate(R.menu.menu_refresh, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			goRefresh(null);
			break;
		case android.R.id.home:
			goHome(null);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void goHome(View v) {
		finish();
	}

	/**
	 * Receivers compare the position extra with their own page index; SysLogFragment, for example,
	 * reloads only on 0.
	 */
	public void goRefresh(View v) {
		Intent intent = new Intent("refresh");
		intent.putExtra("position", current_tab);
		sendBroadcast(intent);
	}

	private void findViews() {
		viewPager = (ViewPager) findViewById(R.id.pager);
	}

	protected void define_footer_bar() {

		ActionBar.Tab tab1 = actionBar.newTab();
		tab1.setText(R.string.SYSTEM_STATUS);
		tab1.setTabListener(mTabListener);

		ActionBar.Tab tab2 = actionBar.newTab();
		tab2.setText(R.string.NETWORK);
		tab2.setTabListener(mTabListener);

		ActionBar.Tab tab3 = actionBar.newTab();
		tab3.setText(R.string.DISK_USAGE);
		tab3.setTabListener(mTabListener);

		ActionBar.Tab tab4 = actionBar.newTab();
		tab4.setText(R.string.PROCESS);
		tab4.setTabListener(mTabListener);

		actionBar.addTab(tab1);
		actionBar.addTab(tab2);
		actionBar.addTab(tab3);
		actionBar.addTab(tab4);
	}

	private ActionBar.TabListener mTabListener = new ActionBar.TabListener() {

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			viewPager.setCurrentItem(tab.getPosition());
			current_tab = tab.getPosition();
		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}
	};

	/**
	 * Returns false for every key; back finishes the activity through goHome.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goHome(null);
		}
		return false;
	}

	public class HomeViewPagerAdapter extends FragmentPagerAdapter {

		public HomeViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions outside 0–3 would return null, but getCount limits the pager to those
			// four.
			Fragment frag = null;
			switch (position) {
			case 0:
				frag = new MonitorFragment();
				break;
			case 1:
				frag = new LanFragment();
				break;
			case 2:
				frag = new DiskInfoFragment();
				break;
			case 3:
				frag = new ProcessFragment();
				break;
			}
			return frag;
		}

		@Override
		public int getCount() {
			return 4;
		}

	}

	@Override
	public void onPageScrollStateChanged(int pos) {
	}

	@Override
	public void onPageScrolled(int pos, float posOffset, int posOffsetPix) {
	}

	@Override
	public void onPageSelected(int pos) {
		// Keeps the tab bar in step with swipes; the resulting onTabSelected also updates
		// current_tab.
		getSupportActionBar().setSelectedNavigationItem(pos);
	}
}
