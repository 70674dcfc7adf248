/*
 * Hosts the main screen for one logged-in server: a pager of feature tiles, a drawer listing saved
 * server logins, and an options menu of device actions. On creation a chain of AsyncTasks runs in
 * order: getHardWareAsyncTask reads the LED mode and hardware settings, then getAppAsyncTask lists
 * installed server packages into funItems, then getUserAppAsyncTask copies the enabled ones into
 * newFunItems, which backs the shared FunItemAdapter. The tasks declared here post form fields
 * plus the session id from Global.mCurrentLoginInfo through Tools.sendPostDataToInternet, and the
 * app-list and update-count requests retry up to three times. Broadcast receivers for server-name
 * and registration replies are registered in onResume and removed in onPause, onStop and
 * onDestroy, while find-me, night mode, notifications, wallpaper and power actions are started
 * from the menu and confirmed through dialogs.
 */
package as.arc.aicontrol;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import as.arc.aicontrol.adapter.FunItemAdapter;
import as.arc.aicontrol.adapter.pagerAdapter;
import as.arc.aicontrol.fun.log.BaseLog;
import as.arc.aicontrol.item.FunItem;
import as.arc.aicontrol.pager.FunFirst;
import as.arc.aicontrol.register.EditRegisterActivity;
import as.arc.aicontrol.utils.AlertDialogManager;
import as.arc.aicontrol.utils.VelvezaTool;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.SerializableMap;
import as.arc.aicontrol.utils.Tools;
import as.arc.aicontrol.utils.UITool;

import com.velveza.library.PermissionHelper;
import com.velveza.library_fcm.UtilFcm;
import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.ServerManagerActivity;
import com.velveza.libraryasustorlogin.ui.adapter.OnItemClickListener;
import com.velveza.libraryasustorlogin.ui.adapter.ServerManagerAdapter;
import com.velveza.libraryasustorlogin.utilities.UtilTool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import helpers.CGI_Controler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state here is shared between the UI thread and the inner AsyncTasks: the task fields let a
 * running request be cancelled before it is replaced, and the list, hardware and flag fields are
 * written by one task's onPostExecute and read by the next task or by a dialog.
 */
public class MainActivity extends BaseActivity
{
	private final String TAG = MainActivity.class.getSimpleName();
	//sharedpreference desktop_pref管理桌面
	private SharedPreferences desktop_pref;
	// 全域可用類別
	private Tools tools;
	/**
	 * Created in init and used for the server actions that are not run by the inner tasks: update
	 * check, sleep, restart, shutdown, registration lookup and sign-out.
	 */
	private CGI_Controler cgi_ctrl;

	// ui View
	private ViewPager pager;
	/**
	 * img_background shows the personalized wallpaper; ivPage1 and ivPage2 are the two page
	 * indicator dots swapped by the pager listener.
	 */
	private ImageView img_background, ivPage1, ivPage2;
	private TextView pageInfo;
	/**
	 * Shared progress dialog: the find-me and notification tasks create it in onPreExecute, and
	 * the other tasks and lifecycle methods dismiss it only when it is non-null and showing.
	 */
	private ProgressDialog loading;
	// AsyncTask
	private startFindMeAsyncTask startFindMeTask;
	/**
	 * Each task field holds the most recent instance of its task, so callers can cancel an
	 * unfinished one before starting a replacement, and clearAllTask can cancel them all when the
	 * activity stops.
	 */
	private stopFindMeAsyncTask stopFindMeTask;
	private getHardWareAsyncTask getHardWareTask;
	private getAppAsyncTask getAppTask;
	private getUserAppAsyncTask getUserAppTask;
	private setHardWareAsyncTask setHardWareTask;

	// Adapter們
	private pagerAdapter adapter;
	/**
	 * Built in setData over newFunItems and published as Global.mAppAdapter; getUserAppAsyncTask
	 * later adds items to that same list and calls notifyDataSetChanged instead of replacing the
	 * adapter.
	 */
	private FunItemAdapter funAdapter;

	/**
	 * Find-me dialog created by showFindMeDialog; the countdown runnable rewrites its negative
	 * button text each second and dismisses it when total reaches zero.
	 */
	private AlertDialog showDialog;
	// handler
	private Handler handler = new Handler();
	// int
	private int total = 60;// 預設找裝置的倒數時間
	// Arrays 儲存內容
	private ArrayList<FunItem> newFunItems;
	/**
	 * Full catalog of installed packages built by getAppAsyncTask; newFunItems (above) holds only
	 * what is shown, the fixed AI_DATA tile plus the entries getUserAppAsyncTask finds enabled.
	 */
	private ArrayList<FunItem> funItems = new ArrayList<FunItem>();
	// boolean 去參考Main的圖示用法
	private boolean useNightMode = false;
	// 硬體設定值
	private String led_brightness;
	/**
	 * These three hardware values are stored by getHardWareAsyncTask and sent back unchanged by
	 * setHardWareAsyncTask, so toggling night mode resends the current brightness, buzzer and
	 * reset settings.
	 */
	private String enable_buzzer;
	private String enable_reset;
	/**
	 * Replaced on every onResume and on each retry; onPause cancels it while it is running, and
	 * its onPostExecute returns early when cancelled.
	 */
	private TaskGetAppCentralUpdateCount mTaskGetAppCentralUpdateCount;

	/**左邊滑軌的Mernu*/
	private RecyclerView mDrawerList;
	/**
	 * Used by the drawer item click handler set up in setLeftMenuDatas, which is called before
	 * this field is assigned in onCreate; that is fine because clicks can only arrive after
	 * onCreate returns.
	 */
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	/**Runnable 執行倒數秒數的thread*/
	private Runnable runContinueFindMeTask;

	/** Initialize DisplayImageOptions */
	private DisplayImageOptions options;

	/**
	 * Builds image loader options that show R.drawable.login_bg while loading, for an empty URI
	 * and on failure, cache in memory and on disk, decode as RGB_565, and draw through a
	 * RoundedBitmapDisplayer with the given corner radius and display size.
	 */
	public static DisplayImageOptions setBitmapOptions(int displayWidth, int displayHeight,
			int radius)
	{

		// Create configuration for universalimageloader
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				// 設定載入過程中顯示的圖片
				.showImageOnLoading(R.drawable.login_bg)
				// 設定當讀取空白時顯示的圖片
				.showImageForEmptyUri(R.drawable.login_bg)
				// 設定當讀取失敗時顯示的圖片
				.showImageOnFail(R.drawable.login_bg)
				// 設定載入的圖片是否放入memory cache中
				.cacheInMemory(true)
				// 設定載入的圖片是否放入disk cache中
				.cacheOnDisk(true)
				// 设置图片的解码类型
				.bitmapConfig(Bitmap.Config.RGB_565)

				// 考慮圖片的EXIF資訊
				.considerExifParams(true)

				// 使用displayer來顯示圖片，可加上圓角
				.displayer(new RoundedBitmapDisplayer(radius)).setDisplaySize(displayWidth,
						displayHeight)

				.build();

		return options;
	}

	/**
	 * Initialize DisplayImageOptions with the screen size
	 */
	private void setBitmapOptions()
	{
		// Sizes the wallpaper options to the full screen with radius 0, so the background image is
		// drawn without rounded corners.
		options = setBitmapOptions(UITool.getScreenWidth(), UITool.getScreenHeight(), 0);
	}

	/** Initialize ImageLoadingListener */
	private ImageLoadingListener animateFirstListener;

	private void setAnimateFirstDisplayListener()
	{
		animateFirstListener = new UITool.AnimateFirstDisplayListener();
	}
	/**設定開啟通知要進入的功能*/
	private void checkFromFcm()
	{
		// Reads the "redirectionActivity" extra that a notification tap puts on the launching
		// intent; only the LOG type opens a screen, and any other value or a missing extra leaves
		// the main screen as is.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			Define.activityType item = (Define.activityType) bundle
					.getSerializable("redirectionActivity");
			if (item != null)
			{
				Intent intent;
				// LOG starts BaseLog and then continues into default, which only breaks, so no
				// second action follows.
				switch (item)
				{
				case LOG:
					intent = new Intent(this, BaseLog.class);
					startActivity(intent);
				default:
					break;
				}
			}
		}
	}

	/**
	 * 一開始執行
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if ( VelvezaTool.isGamingModel() ){
			((View) findViewById(R.id.background)).setBackground(getResources().getDrawable(R.drawable.wallpaper));
		}
		// init must run first because findViews reads desktop_pref and options, and setData uses
		// tools and starts getHardWareAsyncTask, which begins the network loading chain.
		init();
		findViews();
		setListeners();
		setData();
		// check adm update
		cgi_ctrl.checkAdmUpdate( true );

		// Without a current login the screen cannot work, so it opens LoginContainerActivity and
		// finishes; the views and tasks above have already been set up by then.
		if (Global.mCurrentLoginInfo == null)
		{
			Intent intent = new Intent(MainActivity.this,
					LoginContainerActivity.class);
			startActivity(intent);
			this.finish();
			return;
		}
		// Seeds CGI_Controler with the session id of the current login so later cgi_ctrl calls use
		// it.
		CGI_Controler.setInitialSID(Global.mCurrentLoginInfo.getSid());
		actionBar.setTitle(Global.mCurrentLoginInfo.getServerName());
		actionBar.setSubtitle(Global.mCurrentLoginInfo.getDescription());
		// An empty description would leave a blank second title line, so the subtitle is cleared;
		// for example a description of "" gives a title-only action bar.
		if (actionBar.getSubtitle().toString().equalsIgnoreCase(""))
		{
			actionBar.setSubtitle(null);
		}
		// Tapping the drawer footer logs out and returns to the login screen; passing null makes
		// doLogout add the "user_logout" extra instead of a target server.
		TextView footer = (TextView) findViewById(R.id.drawer_footer);
		footer.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 選單按建
				doLogout(null);
				return;
			}
		});
		mDrawerList = (RecyclerView) findViewById(R.id.drawer_recycler);
		mDrawerList.setLayoutManager(new LinearLayoutManager(MainActivity.this));
		// Fills the drawer from the local login database; mDrawerList must have its layout manager
		// before the adapter is attached.
		setLeftMenuDatas();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);
		// The OK and CANCEL strings fill the toggle's open and close accessibility descriptions;
		// the overrides swap the action bar title between the server list heading and the current
		// server.
		mDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, mDrawerLayout,
				R.string.OK, R.string.CANCEL)
		{
			public void onDrawerClosed(View view)
			{
				getSupportActionBar().setTitle(Global.mCurrentLoginInfo.getServerName());
				getSupportActionBar().setSubtitle(Global.mCurrentLoginInfo.getDescription());
				// Same blank-description rule as in onCreate: an empty description removes the
				// subtitle instead of showing an empty line.
				if (Global.mCurrentLoginInfo.getDescription().equalsIgnoreCase(""))
				{
					getSupportActionBar().setSubtitle(null);
				}
				// calling onPrepareOptionsMenu() to show action bar icons
				supportInvalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView)
			{
				if (getSupportActionBar() != null)
				{
					getSupportActionBar().setTitle(getString(R.string.SERVERS_LIST));
				}
				// calling onPrepareOptionsMenu() to hide action bar icons
				supportInvalidateOptionsMenu();
			}
		};

		// Draws the hamburger icon to match the drawer's current state; onPostCreate repeats this
		// after state restore.
		mDrawerToggle.syncState();
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Registers this device for push notifications under the current server's host id and
		// account.
		UtilFcm.getInstance(getPackageName()).doRegister(MainActivity.this, Global.mCurrentLoginInfo.getHostId(), Global.mCurrentLoginInfo.getAccount());
	}

	/**同步toggle的狀態*/
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		if (mDrawerToggle != null)
		{
			mDrawerToggle.syncState();
		}
	}

	/**當螢幕改變時會變換toggle的狀態*/
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggles
		if (mDrawerToggle != null)
		{
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			// Removes any pending countdown tick before the receivers are rebuilt, so a find-me
			// countdown left from before the pause does not keep running.
			handler.removeCallbacks(runContinueFindMeTask);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		try
		{
			// Unregisters first so a receiver is never registered twice; the exception that
			// unregisterReceiver throws when the receiver is not currently registered is caught
			// and ignored.
			unregisterReceiver(mServerNameReceiver);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		try
		{
			unregisterReceiver(mRegReceiver);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		// Listens for "get_server_name" broadcasts from inside the app; only intents whose
		// ACT_SHOW extra equals SERVERNAME_CALLBACK change the title.
		IntentFilter intentFilter = new IntentFilter("get_server_name");
		mServerNameReceiver = new BroadcastReceiver()
		{

			@Override
			public void onReceive(Context context, Intent intent)
			{
				// 判斷是不是相同功能
				int intExtra = intent.getIntExtra(Define.ACT_SHOW, Define.DEFAULT);
				// Any other ACT_SHOW value, including Define.DEFAULT when the extra is missing, is
				// ignored.
				if (intExtra == Define.SERVERNAME_CALLBACK)
				{
					String stringExtra = intent.getStringExtra("item_name");
					setTitle(stringExtra);
					actionBar.setTitle(stringExtra);
				}
			}
		};
		// RECEIVER_NOT_EXPORTED keeps both receivers limited to broadcasts sent from within this
		// app.
		ContextCompat.registerReceiver(this, mServerNameReceiver, intentFilter,
				ContextCompat.RECEIVER_NOT_EXPORTED);

		// Handles the "register" broadcasts that cgi_ctrl's registration calls answer with; the
		// "action" extra picks one of five branches, and actions not listed do nothing.
		IntentFilter regFilter = new IntentFilter("register");
		mRegReceiver = new BroadcastReceiver()
		{

			@Override
			public void onReceive(Context context, Intent intent)
			{
				String stringExtra = intent.getStringExtra("action");
				AlertDialogManager alertDialogManager = new AlertDialogManager(MainActivity.this);
				if (stringExtra.equalsIgnoreCase("get_reg_info"))
				{
					String stringExtra2 = intent.getStringExtra("login");
					String stringExtra3 = intent.getStringExtra("email");
					SerializableMap map = (SerializableMap) intent.getExtras().get("map");
					// Treats the account as unregistered when "email" is null or empty; otherwise
					// "login" decides: "true" shows the sign-out dialog with the passed map,
					// anything else shows the registered dialog with that email as the id.
					boolean equalsIgnoreCase = (stringExtra3 == null || stringExtra3
							.equalsIgnoreCase(""));
					if (!equalsIgnoreCase)
					{
						// 已註冊
						if (Boolean.parseBoolean(stringExtra2))
						{
							// getString formats REG_STATUS with the localized signed-in state as
							// its argument.
							alertDialogManager.showSignOutDialog(
									getString(R.string.REG_STATUS,
											getString(R.string.REG_STATUS_SIGN_IN)), map);
						}
						else
						{
							alertDialogManager.showRegisterDialog("VELVEZA ID : " + stringExtra3
									+ "\n\n"
									+ getString(R.string.REG_STATUS,
											getString(R.string.REG_STATUS_REGISTERED)) + "\n",
									stringExtra3);
						}
					}
					else
					{
						// 未註冊
						alertDialogManager.showRegisterDialog(getString(R.string.REG_STATUS,
								getString(R.string.REG_STATUS_UNREGISTERED)));
					}
				}
				// Older servers answer with "id" and "pw": a pw that is neither empty nor "-"
				// means signed in; otherwise a non-empty id means registered but not signed in,
				// and an empty id means unregistered.
				if (stringExtra.equalsIgnoreCase("get_velveza_id"))
				{
					String stringExtra2 = intent.getStringExtra("id");
					String stringExtra3 = intent.getStringExtra("pw");
					// A missing "pw" extra would make this call throw, so this branch relies on
					// the sender always including both "id" and "pw".
					boolean equals = (!stringExtra3.equalsIgnoreCase("")) && (!stringExtra3.equalsIgnoreCase("-"));
					if (!equals)
					{
						if (!stringExtra2.equalsIgnoreCase(""))
						{
							// 已註冊
							alertDialogManager.showRegisterDialog("VELVEZA ID : " + stringExtra2
									+ "\n\n"
									+ getString(R.string.REG_STATUS,
											getString(R.string.REG_STATUS_REGISTERED)) + "\n",
									stringExtra2);
						}
						else
						{
							// 未註冊
							alertDialogManager.showRegisterDialog(getString(R.string.REG_STATUS,
									getString(R.string.REG_STATUS_UNREGISTERED)));
						}
					}
					else
					{
						// 已登入
						alertDialogManager.showSignOutDialog(getString(R.string.REG_STATUS,
								getString(R.string.REG_STATUS_SIGN_IN)));
					}
				}
				// sign_out only starts the server request; the result comes back later as a
				// separate "sign_out_complete" broadcast handled below.
				if (stringExtra.equalsIgnoreCase("sign_out"))
				{
					cgi_ctrl.signOut();
					return;
				}
				// Forwards all extras of the broadcast unchanged so EditRegisterActivity gets the
				// same registration data.
				if (stringExtra.equalsIgnoreCase("reg_edit"))
				{
					Intent intent2 = new Intent(MainActivity.this, EditRegisterActivity.class);
					intent2.putExtras(intent.getExtras());
					startActivity(intent2);
					return;
				}
				if (stringExtra.equalsIgnoreCase("sign_out_complete"))
				{
					alertDialogManager.showSimpleAlertConfirmDialog(context,
							getString(R.string.CONFIRMATION),
							getString(R.string.REG_SIGN_OUT_COMPLETE));
					return;
				}
			}
		};
		ContextCompat.registerReceiver(this, mRegReceiver, regFilter,
				ContextCompat.RECEIVER_NOT_EXPORTED);
		// Cancels a still-running update count before starting a fresh one, so two results never
		// race to set the badge.
		if (mTaskGetAppCentralUpdateCount != null && mTaskGetAppCentralUpdateCount.getStatus().equals(AbstractAsyncTask.Status.RUNNING))
		{
			mTaskGetAppCentralUpdateCount.cancel(true);
		}
		// The count starts at 0, so this lookup gets up to three retries after a failed first
		// attempt.
		mTaskGetAppCentralUpdateCount = new TaskGetAppCentralUpdateCount(0);
		mTaskGetAppCentralUpdateCount.executeOnExecutor(AbstractAsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
	}

	@Override
	protected void onDestroy()
	{
		// Cancels the tracked tasks before the receivers go away so their onPostExecute does not
		// touch a destroyed screen; the cleanup repeats onStop's because the two can run in either
		// order and every step tolerates being done twice.
		clearAllTask();
		if (loading != null && loading.isShowing())
		{
			loading.dismiss();
		}
		try
		{
			handler.removeCallbacks(runContinueFindMeTask);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		try
		{
			unregisterReceiver(mServerNameReceiver);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		try
		{
			unregisterReceiver(mRegReceiver);
		}
		catch (Exception e)
		{
			e.getMessage();
		}

		super.onDestroy();
	}

	@Override
	protected void onStop()
	{
		// Stopping cancels the tracked tasks and the countdown, so a find-me dialog does not count
		// down in the background; onResume does not restart the loading chain, since that is
		// started only from onCreate.
		clearAllTask();
		if (loading != null && loading.isShowing())
		{
			loading.dismiss();
		}
		try
		{
			handler.removeCallbacks(runContinueFindMeTask);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		try
		{
			unregisterReceiver(mServerNameReceiver);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		try
		{
			unregisterReceiver(mRegReceiver);
		}
		catch (Exception e)
		{
			e.getMessage();
		}

		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back never leaves directly: it asks for confirmation, and the YES button logs out and
		// finishes. Because false is returned, the key is not reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showConfirmCloseDialog();
		}

		return false;
	}

	private void clearAllTask()
	{
		// Cancels each of the six tracked request tasks that has not finished; the update-count,
		// wallpaper and notification tasks are not covered here.
		if (startFindMeTask != null && startFindMeTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			startFindMeTask.cancel(true);
		}
		if (stopFindMeTask != null && stopFindMeTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			stopFindMeTask.cancel(true);
		}

		if (getHardWareTask != null && getHardWareTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			getHardWareTask.cancel(true);
		}
		if (setHardWareTask != null && setHardWareTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			setHardWareTask.cancel(true);
		}
		if (getAppTask != null && getAppTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			getAppTask.cancel(true);
		}
		if (getUserAppTask != null && getUserAppTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			getUserAppTask.cancel(true);
		}
	}

	private void init()
	{
		//desktop_pref管理桌面
		desktop_pref = getSharedPreferences("desktop_pref", Context.MODE_PRIVATE);

		// Tools performs the HTTP posts for every inner task, so it must exist before setData
		// starts the first one.
		tools = new Tools(MainActivity.this);
		cgi_ctrl = new CGI_Controler(MainActivity.this);
		// Receives the loading field, which has not been assigned yet at this point.
		cgi_ctrl.initialSetting(MainActivity.this, null,
				loading);
		setBitmapOptions();
		setAnimateFirstDisplayListener();
		// Countdown tick for the find-me dialog: showFindMeDialog resets total to 60 and schedules
		// the first run one second later, and each run reschedules itself until total reaches
		// zero.
		runContinueFindMeTask = new Runnable()
		{
			@Override
			public void run()
			{
				// Example: the first tick takes total from 60 to 59 and sets the button to the
				// CANCEL string, a space, 59, a space and the SECS string; the sixtieth tick
				// reaches 0 instead.
				total--;
				if (total == 0)
				{
					// At zero the dialog is closed and the device is told to stop find-me, just as
					// if the user had pressed cancel.
					showDialog.dismiss();
					if (stopFindMeTask != null && stopFindMeTask.getStatus() != AsyncTask.Status.FINISHED)
					{
						stopFindMeTask.cancel(true);
					}
					stopFindMeTask = new stopFindMeAsyncTask();
					stopFindMeTask.execute();
				}
				else
				{
					if (showDialog != null)
					{
						String sCount = getString(R.string.CANCEL) + " ";
						sCount += total + " ";
						sCount += getString(R.string.SECS);
						showDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(sCount);

					}
					// Re-posting only in this branch is what ends the loop once the count reaches
					// zero.
					handler.postDelayed(runContinueFindMeTask, 1000);
				}
			}
		};

	}

	private void findViews()
	{
		// The views must be found before setListeners and setData, which use pager, pageInfo and
		// ivPage2.
		pager = (ViewPager) findViewById(R.id.pager);
		pageInfo = (TextView) findViewById(R.id.tvInfo);
		img_background = (ImageView) findViewById(R.id.img_background);
		ivPage1 = (ImageView) findViewById(R.id.ivPage1);
		ivPage2 = (ImageView) findViewById(R.id.ivPage2);
		// 設定個人化桌面
		if (desktop_pref.getBoolean("personality_desktop", false))
		{
			String uri = "file:///" + desktop_pref.getString("personality_desktop_path", "");
			ImageLoader.getInstance().displayImage(uri, img_background, options,
					animateFirstListener);

		}

	}

	// 登出重新登入
	public void doLogout(LoginInfoEntity mLoginInfo)
	{
		// Logs the current session out on the server, then restarts the login screen in a fresh
		// task so this activity and its back stack are cleared.
		LoginManager loginManager = new LoginManager();
		loginManager.doLogout(Global.mCurrentLoginInfo);
		Intent sleepIntent = new Intent(this, LoginContainerActivity.class);
		sleepIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// With no target, the login screen gets "user_logout" to mark a plain logout; with a saved
		// login from the drawer, that entry is passed as "server" so the login screen can switch
		// to it.
		if (mLoginInfo == null)
		{
			sleepIntent.putExtra("user_logout", true);
		}
		else
		{
			sleepIntent.putExtra("server", mLoginInfo);
		}
		startActivity(sleepIntent);
		return;
	}

	public void goSleep(View v)
	{
		showConfirmSleepDialog();
	}

	public void goRestart(View v)
	{
		showConfirmRestartDialog();
	}

	public void goShutDown(View v)
	{
		showConfirmShutDownDialog();
	}

	public void goNotifySwitch(View v)
	{
		// Asks UtilFcm whether push is currently on for this host and account; if so the dialog
		// offers to turn it off, otherwise notifyStatus is set to "true" and the enable dialog is
		// shown.
		boolean enablePush = UtilFcm.getInstance(getPackageName()).shouldSendNotification(this, Global.mCurrentLoginInfo.getHostId(), Global.mCurrentLoginInfo.getAccount());
		if (enablePush)
		{

			showNotifySwitchDialog();
		}
		else
		{

			// Read by setNotificationStatusAsyncTask in the background, so it must be set before
			// that task is started from the dialog.
			notifyStatus = "true";
			showSetNotifyStatusDialog(getString(R.string.NOTIFY_ENABLE_NAS));
		}
	}

	public void goFindMe(View v)
	{
		// Replaces any unfinished start request; the find-me dialog itself opens only after the
		// server confirms success.
		if (startFindMeTask != null && startFindMeTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			startFindMeTask.cancel(true);
		}
		startFindMeTask = new startFindMeAsyncTask();
		startFindMeTask.execute();
	}

	public void goNightMode(View v)
	{
		showNightModeDialog();
	}

	public void goDeskTop(View v)
	{
		// Opens the system document picker limited to openable images; the result comes back to
		// onActivityResult under PICK_IMAGE.
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(Intent.createChooser(intent, getString(R.string.SELECT_PICTURE)),
				PICK_IMAGE);
	}

	/**
	 * Request code that ties a picked image back to onActivityResult; REQUEST_CODE_MANAGER below
	 * marks a return from the server manager screen.
	 */
	private static int PICK_IMAGE = 1234;
	public static final int REQUEST_CODE_MANAGER = 20421;
	/**
	 * "true" is the only value assigned in this class; it is sent for all five push flags.
	 */
	private String notifyStatus;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A picked image is turned into a file path off the UI thread; returning from the server
		// manager reloads the drawer because the saved logins may have changed. A cancelled pick
		// has no data and is ignored.
		if (requestCode == PICK_IMAGE && data != null && data.getData() != null)
		{
			Uri _uri = data.getData();
			new ChangeDesktopAsyncTask(_uri).execute();
		}else if (requestCode == REQUEST_CODE_MANAGER){
			setLeftMenuDatas();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setListeners()
	{
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			// 控制目前頁面指示標記 (⊙ ⊙) ++
			@Override
			public void onPageSelected(int position)
			{
				// Scales the selected indicator horizontally from half to full width around its
				// own center over 300 ms, while its height stays unchanged.
				ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 1.0f,
						1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scaleAnimation.setDuration(300);
				// Only two pages exist; any other position just resets the label to "First" and
				// leaves the dots alone.
				switch (position)
				{
				case 0:
					pageInfo.setText("First");
					// 控制目前頁面指示標記 (⊙ ⊙)
					ivPage1.setImageResource(R.drawable.sel_page);
					ivPage1.setAnimation(scaleAnimation);
					ivPage2.setImageResource(R.drawable.no_page);
					break;
				case 1:
					pageInfo.setText("Second");
					// 控制目前頁面指示標記 (⊙ ⊙)
					ivPage1.setImageResource(R.drawable.no_page);
					ivPage2.setImageResource(R.drawable.sel_page);
					ivPage2.setAnimation(scaleAnimation);
					break;
				default:
					pageInfo.setText("First");
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{
			}
		});
	}

	@Override
	protected void onPause()
	{
		// Cancels the update count while it is running; its onPostExecute checks isCancelled, so a
		// late result does not update the badge.
		if (mTaskGetAppCentralUpdateCount != null && mTaskGetAppCentralUpdateCount.getStatus().equals(AbstractAsyncTask.Status.RUNNING))
		{
			mTaskGetAppCentralUpdateCount.cancel(true);
		}
		super.onPause();
		try
		{
			handler.removeCallbacks(runContinueFindMeTask);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		try
		{
			unregisterReceiver(mServerNameReceiver);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		try
		{
			unregisterReceiver(mRegReceiver);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
	}

	private void setData()
	{
		// 控制有無第二頁
		ivPage2.setVisibility(View.GONE);
		// Tile list starts with the fixed AI_DATA entry, always enabled; the tasks started below
		// append the server apps after it.
		FunItem firstFunItem = new FunItem();
		firstFunItem.setImage(R.drawable.icon_aidata);
		firstFunItem.setName(getString(R.string.AI_DATA));
		firstFunItem.setType(Define.activityType.AI_DATA);
		firstFunItem.setPkg("aidata");
		firstFunItem.setEnable(true);
		newFunItems = new ArrayList<FunItem>();
		newFunItems.add(firstFunItem);
		// The same newFunItems instance stays owned by this adapter, so later additions only need
		// notifyDataSetChanged.
		funAdapter = new FunItemAdapter(MainActivity.this, newFunItems);
		Global.mAppAdapter = funAdapter;
		adapter = new pagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		// addPage makes ivPage2 visible again and sets the pager count to 2, overriding the GONE
		// set at the top of this method.
		addPage();
		pageInfo.setText("First");
		// 取得硬體資訊，之後再取出安裝過的apk列表
		if (tools != null)
		{
			// Starts the loading chain; the app-list task is started from this task's
			// onPostExecute, so it runs only after the hardware settings have been read.
			if (getHardWareTask != null && getHardWareTask.getStatus() != AsyncTask.Status.FINISHED)
			{
				getHardWareTask.cancel(true);
			}
			getHardWareTask = new getHardWareAsyncTask();
			getHardWareTask.execute();
		}
	}
	/**設定左邊功能表的資料*/
	private void setLeftMenuDatas(){
		// Reads every saved login from the local login database each time, so calling this again
		// after the manager screen returns shows added or removed servers.
		ArrayList<LoginInfoEntity> mInfos = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(getApplicationContext()).LoginDao().getLoginInfoList();
		ServerManagerAdapter adapter = new ServerManagerAdapter(this);
		adapter.setDrawerMode(true);
		adapter.setSelectMode(false);
		adapter.setServerList(mInfos);
		adapter.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public <T> void onClick(View view, T object) {
				mDrawerLayout.closeDrawers();
				// A null object is the adapter's manage entry, which opens the server manager for
				// a result; any other object is a saved login to switch to by logging out.
				if (object == null){
					Intent intent = new Intent(MainActivity.this,ServerManagerActivity.class);
					intent.putExtra("server", Global.mCurrentLoginInfo);
					startActivityForResult(intent,REQUEST_CODE_MANAGER);
				}else {
					doLogout((LoginInfoEntity) object);
				}
			}

		});
		mDrawerList.setAdapter(adapter);
	}

	private void showNotifySwitchDialog()
	{
		String sTitle = getString(R.string.stop_PushNotification);
		// Cancel does nothing; OK only turns off push in UtilFcm for this host and account, with
		// no request to the server.
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.CONFIRMATION).setMessage(sTitle)
				.setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
					}
				}).setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener()
				{
					
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						UtilFcm.getInstance(getPackageName()).togglePushNotification(MainActivity.this, Global.mCurrentLoginInfo.getHostId(), Global.mCurrentLoginInfo.getAccount(), false);
					}
				}).show();
	}

	private void showConfirmSleepDialog()
	{
		String sTitle = getString(R.string.WANT_SLEEP);
		sTitle += "\n\n";
		sTitle += getString(R.string.NOTE_SLEEP);
		// The sleep dialog joins the question and a note with a blank line; the YES buttons in the
		// three power dialogs hand the action to cgi_ctrl.
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.CONFIRMATION).setMessage(sTitle)
				.setNegativeButton(R.string.NO, null)
				.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						cgi_ctrl.mainSleep();
					}
				}).show();

	}

	private void showConfirmRestartDialog()
	{
		String sConf = getString(R.string.NOTE_RESTART);
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.CONFIRMATION).setMessage(sConf)
				.setNegativeButton(R.string.NO, null)
				.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						cgi_ctrl.mainRestart();
					}
				}).show();
	}

	private void showConfirmShutDownDialog()
	{
		String sConf = getString(R.string.NOTE_SHUTDOWN);
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.CONFIRMATION).setMessage(sConf)
				.setNegativeButton(R.string.NO, null)
				.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						cgi_ctrl.mainShutdown();
					}
				}).show();
	}

	private void showFindMeDialog()
	{
		String csCANCEL = getString(R.string.CANCEL);

		// Cancel is the negative button so the countdown can find it with BUTTON_NEGATIVE and
		// rewrite its label each second.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(R.string.FIND_ME);
		builder.setMessage(R.string.FINDME_MSG);
		builder.setNegativeButton(csCANCEL, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Cancel stops find-me at once and removes the pending tick.
				handler.removeCallbacks(runContinueFindMeTask);
				if (stopFindMeTask != null && stopFindMeTask.getStatus() != AsyncTask.Status.FINISHED)
				{
					stopFindMeTask.cancel(true);
				}
				stopFindMeTask = new stopFindMeAsyncTask();
				stopFindMeTask.execute();
			}
		});
		// create must be called before show so showDialog holds the instance the countdown later
		// rewrites and dismisses.
		showDialog = builder.create();
		showDialog.show();
		// Resets the countdown to 60 and clears any pending tick before scheduling a new one, so
		// reopening the dialog never leaves two ticks running.
		total = 60;
		handler.removeCallbacks(runContinueFindMeTask);
		handler.postDelayed(runContinueFindMeTask, 1000);
	}

	private void showNightModeDialog()
	{

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(R.string.NIGHT_MODE);
		// The dialog wording follows the current useNightMode flag; both buttons start the same
		// setHardWareAsyncTask, which sends the opposite LED mode.
		if (useNightMode == true)
		{
			builder.setMessage(R.string.DISABLE_NIGHT_MSG);
			builder.setNegativeButton(R.string.DISABLE, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if (setHardWareTask != null && setHardWareTask.getStatus() != AsyncTask.Status.FINISHED)
					{
						setHardWareTask.cancel(true);
					}
					setHardWareTask = new setHardWareAsyncTask();
					setHardWareTask.execute();
				}
			});
		}
		else
		{
			builder.setMessage(R.string.ENABLE_NIGHT_MSG);
			builder.setNegativeButton(R.string.ENABLE, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if (setHardWareTask != null && setHardWareTask.getStatus() != AsyncTask.Status.FINISHED)
					{
						setHardWareTask.cancel(true);
					}
					setHardWareTask = new setHardWareAsyncTask();
					setHardWareTask.execute();
				}
			});
		}
		builder.show();
	}

	/**隱藏第二頁*/
	public void removePage()
	{
		ivPage2.setVisibility(View.GONE);
		// The pager adapter reads its count from setCount, so notifyDataSetChanged must follow for
		// the pager to drop or add the page.
		adapter.setCount(1);
		adapter.notifyDataSetChanged();

	}

	/**顯示第二頁*/
	public void addPage()
	{
		ivPage2.setVisibility(View.VISIBLE);
		// Two pages match the two indicator dots handled in setListeners.
		adapter.setCount(2);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 離開詢問dialog
	 */
	private void showConfirmCloseDialog()
	{
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.CONFIRMATION).setMessage(R.string.LEAVE_APP)
				.setNegativeButton(R.string.NO, null)
				.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{

						// Leaving the app also ends the server session, unlike a plain back press
						// elsewhere.
						LoginManager loginManager = new LoginManager();
						loginManager.doLogout(Global.mCurrentLoginInfo);
						finish();
					}
				}).show();
	}

	/**
	 * 要取得全部功能權限
	 */
	class getAppAsyncTask extends AsyncTask<Void, Integer, String>
	{
		/**
		 * Number of attempts already made; retries happen while it is below 3, so counts 0, 1, 2
		 * and 3 allow four requests in total.
		 */
		int mTryCount;
		boolean getOk = false;

		public getAppAsyncTask(int ttryCount)
		{
			mTryCount = ttryCount;
		}

		@Override
		protected String doInBackground(Void... params)
		{
			String mResponse = null;
			// "list-installed" returns every package installed on the server, each with "package",
			// "version" and "enabled" fields.
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/appCentral/appcentral.cgi";
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("act", "list-installed");
			maps.put("sid", Global.mCurrentLoginInfo.getSid());
			try
			{
				mResponse = tools.sendPostDataToInternet(MainActivity.this, url, maps);
				if (mResponse != null)
				{
					// Tools reports a lost connection as the text "network-error"; that becomes
					// the localized message and counts as a failure, as does a null response.
					if (mResponse.equalsIgnoreCase("network-error"))
					{
						getOk = false;
						mResponse = getResources().getString(R.string.NETWORK_ERROR);
					}
					else
					{
						getOk = true;
					}
				}
				else
				{
					getOk = false;
				}
			}
			catch (Exception e)
			{
				getOk = false;
				mResponse = e.getMessage();
				e.printStackTrace();
			}
			// On failure the returned string is the error text, but onPostExecute only parses it
			// when getOk is true.
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			// Needs a JSON object with success "true" and an "items" array; any other result
			// retries while mTryCount is below 3, and after the last try the loading dialog is
			// dismissed.
			if (getOk)
			{

				try
				{
					JSONObject jso = new JSONObject(result);
					String success = jso.getString("success");
					if (success.equalsIgnoreCase("true"))
					{
						// Cleared before rebuilding so each run of the task yields a fresh
						// catalog.
						funItems.clear();
						JSONArray items = jso.getJSONArray("items");
						for (int i = 0; i < items.length(); i++)
						{
							try
							{
								// Each recognized package adds a tile built with its own icon,
								// name and type, enabled from its "enabled" flag; unknown packages
								// add no tile of their own.
								JSONObject allItem = (JSONObject) items.opt(i);
								String pkg = allItem.getString("package");
								String version = allItem.optString("version");
								if (pkg.equalsIgnoreCase("download-center"))
								{
									FunItem funItem = new FunItem();
									funItem.setImage(R.drawable.icon_aidownload);
									funItem.setName(getString(R.string.AI_DOWNLOAD));
									funItem.setType(Define.activityType.AI_DOWNLOAD);
									funItem.setPkg(pkg);
									funItem.setEnable(Boolean.parseBoolean(allItem
											.getString("enabled")));
									funItems.add(funItem);
								}

								if (pkg.equalsIgnoreCase("remote-center"))
								{
									FunItem funItem = new FunItem();
									funItem.setImage(R.drawable.icon_airemove);
									funItem.setName(getString(R.string.AI_REMOTE));
									funItem.setType(Define.activityType.AI_REMOTE);
									funItem.setPkg(pkg);
									funItem.setEnable(Boolean.parseBoolean(allItem
											.getString("enabled")));
									funItems.add(funItem);
								}

								if (pkg.equalsIgnoreCase("soundsgood"))
								{
									FunItem funItem = new FunItem();
									funItem.setImage(R.drawable.icon_soundsgood);
									funItem.setName(getString(R.string.AI_MUSIC));
									funItem.setType(Define.activityType.AI_MUSIC);
									funItem.setPkg(pkg);
									funItem.setEnable(Boolean.parseBoolean(allItem
											.getString("enabled")));
									funItems.add(funItem);

								}
								if (pkg.equalsIgnoreCase("photo-gallery"))
								{
									// 加入判斷 old aifoto
									FunItem funItem = new FunItem();
									// Looks through every launcher activity on this phone for a
									// package matching the hard-coded name.
									Intent checkoldaifoto = new Intent(Intent.ACTION_MAIN, null);
									checkoldaifoto.addCategory(Intent.CATEGORY_LAUNCHER);

									boolean hasoldaifoto = false;
									final List<ResolveInfo> pkgAppsList = getPackageManager().queryIntentActivities( checkoldaifoto, 0);
									for ( int m = 0 ; m < pkgAppsList.size() ; m++ ){
										if( pkgAppsList.get(m).activityInfo.packageName.equalsIgnoreCase( "aiphoto.init" ) ){
											hasoldaifoto = true;
										}
									}
									int icon = R.drawable.icon_aifoto_new;
									// Example: version "1.4" with that launcher app present shows
									// icon_photogallery; version "1.4" without it, or any version
									// not starting with "1", keeps icon_aifoto_new.
									if( version.startsWith("1") ){
										//old aifoto
										if( hasoldaifoto ){
											icon = R.drawable.icon_photogallery;
										}
									}

									funItem.setVersion( version );
									funItem.setImage( icon );
									funItem.setName(getString(R.string.AI_FOTO));
									funItem.setType(Define.activityType.AI_FOTO);
									funItem.setPkg(pkg);
									funItem.setEnable(Boolean.parseBoolean(allItem
											.getString("enabled")));
									funItems.add(funItem);
								}

								if (pkg.equalsIgnoreCase("photogallery"))
								{
									// aifoto 3
									FunItem funItem = new FunItem();
									Intent checkoldaifoto = new Intent(Intent.ACTION_MAIN, null);
									checkoldaifoto.addCategory(Intent.CATEGORY_LAUNCHER);

									// This package gets a fixed label and version "3" instead of
									// the server's version.
									int icon = R.drawable.icon_aifoto_3;

									funItem.setVersion( "3" );
									funItem.setImage( icon );
									funItem.setName( "AiFoto 3" );
									funItem.setType(Define.activityType.AI_FOTO);
									funItem.setPkg(pkg);
									funItem.setEnable(Boolean.parseBoolean(allItem
											.getString("enabled")));
									funItems.add(funItem);
								}	
								// An AI_DATA entry is added for every listed item whatever its
								// package, with that item's "enabled" flag; getUserAppAsyncTask
								// never copies "aidata" entries, so these do not become extra
								// tiles.
								FunItem funItem = new FunItem();
								funItem.setImage(R.drawable.icon_aidata);
								funItem.setName(getString(R.string.AI_DATA));
								funItem.setType(Define.activityType.AI_DATA);
								funItem.setPkg("aidata");
								funItem.setEnable(Boolean.parseBoolean(allItem.getString("enabled")));
								funItems.add(funItem);// 都有的
								
								if (pkg.equalsIgnoreCase("nvr"))
								{
									FunItem funItemDataOne = new FunItem();
									funItemDataOne.setImage(R.drawable.icon_aisecure);
									funItemDataOne.setName(getString(R.string.AI_SECURE));
									funItemDataOne.setType(Define.activityType.AI_SECURE);
									funItemDataOne.setPkg(pkg);
									funItemDataOne.setEnable(Boolean.parseBoolean(allItem.getString("enabled")));
									funItems.add(funItemDataOne);
								}
								if (pkg.equalsIgnoreCase("looksgood"))
								{
									FunItem funItemDataOne = new FunItem();
									funItemDataOne.setImage(R.drawable.icon_aivideo);
									funItemDataOne.setName(getString(R.string.AI_VIDEO));
									funItemDataOne.setType(Define.activityType.AI_VIDEO);
									funItemDataOne.setPkg(pkg);
									funItemDataOne.setEnable(Boolean.parseBoolean(allItem.getString("enabled")));
									funItems.add(funItemDataOne);
								}							
							}

							catch (Exception e)
							{
								// 失敗重試
								if (mTryCount < 3)
								{
									// A bad item restarts the whole request with the next count;
									// the return stops this run so it does not also start
									// getUserAppAsyncTask. After the last try a bad item is simply
									// skipped.
									mTryCount++;
									getAppTask = new getAppAsyncTask(mTryCount);
									getAppTask.execute();
									return;
								}
							}
						}
						// Only after a successful catalog does the chain move on to the per-user
						// check, which starts at try count 0.
						if (getUserAppTask != null && getUserAppTask.getStatus() != Status.FINISHED)
						{
							getUserAppTask.cancel(true);
						}
						getUserAppTask = new getUserAppAsyncTask(0);
						getUserAppTask.execute();
					}
					else
					{
						// 取出apk列表失敗重試
						if (mTryCount < 3)
						{
							// A reply with success other than "true" retries in the same way; the
							// error details are shown only after the last attempt.
							mTryCount++;
							getAppTask = new getAppAsyncTask(mTryCount);
							getAppTask.execute();
						}
						else
						{
							if (loading != null && loading.isShowing())
							{
								loading.dismiss();
							}
							// Shows the server's error details for the installed-list request once
							// all retries are spent.
							tools.showErrorMsgInfo(Define.actErrorType.get_apk_installed_list,
									jso);
						}
					}
				}
				catch (JSONException e)
				{
					// 失敗重試
					if (mTryCount < 3)
					{
						// Malformed JSON at the top level retries the same way; after the last
						// attempt the loading dialog is dismissed and the error is only logged.
						mTryCount++;
						getAppTask = new getAppAsyncTask(mTryCount);
						getAppTask.execute();
					}
					else
					{
						if (loading != null && loading.isShowing())
						{
							loading.dismiss();
						}
						e.printStackTrace();
					}
				}
			}
			else
			{
				// 失敗重試
				if (mTryCount < 3)
				{
					// A network error or null response retries too; here the final failure just
					// dismisses the loading dialog.
					mTryCount++;
					getAppTask = new getAppAsyncTask(mTryCount);
					getAppTask.execute();
				}

				else
				{
					if (loading != null && loading.isShowing())
					{
						loading.dismiss();
					}
				}
			}
		}
	}

	/**
	 * 取得這個USER權限下的功能
	 */
	class getUserAppAsyncTask extends AsyncTask<Void, Integer, String>
	{
		int mTryCount;
		boolean getOk = false;

		public getUserAppAsyncTask(int ttryCount)
		{
			mTryCount = ttryCount;
		}

		@Override
		protected String doInBackground(Void... params)
		{
			String mResponse = null;
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/appCentral/appcentral.cgi";
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("act", "check-status");
			maps.put("sid", Global.mCurrentLoginInfo.getSid());
			// Asks the server about these six package names only; an enabled package in the reply
			// is copied from funItems by matching its name.
			maps.put("name",
					"download-center,remote-center,nvr,soundsgood,photo-gallery,looksgood");
			try
			{
				mResponse = tools.sendPostDataToInternet(MainActivity.this, url, maps);
				if (mResponse != null)
				{
					if (mResponse.equalsIgnoreCase("network-error"))
					{
						getOk = false;
						mResponse = getResources().getString(R.string.NETWORK_ERROR);
					}
					else
					{
						getOk = true;
					}
				}
				else
				{
					getOk = false;
				}
			}
			catch (Exception e)
			{
				getOk = false;
				mResponse = e.getMessage();
				e.printStackTrace();
			}
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (getOk)
			{

				try
				{
					JSONObject jso = new JSONObject(result);
					JSONArray items = jso.getJSONArray("items");
					// Remembers how many tiles existed before this run, so a retry can remove just
					// the tiles this run added.
					int baseSize = newFunItems.size();

					for (int y = 0; y < items.length(); y++)
					{
						try
						{

							JSONObject allItem = (JSONObject) items.opt(y);
							String pkg = allItem.getString("package");
							String active = allItem.getString("enabled");

							// Each branch copies at most one matching catalog entry, and only when
							// the reply's "enabled" is "true"; for example a reply item
							// {"package":"nvr","enabled":"false"} adds nothing.
							if (pkg.equalsIgnoreCase("download-center"))
							{
								for (int i = 0; i < funItems.size(); i++)
								{
									FunItem funItem = funItems.get(i);
									if (funItem.getPkg().equalsIgnoreCase("download-center")
											&& active.equalsIgnoreCase("true"))
									{
										newFunItems.add(funItem);
										break;
									}
								}
							}
							if (pkg.equalsIgnoreCase("nvr"))
							{
								for (int i = 0; i < funItems.size(); i++)
								{
									FunItem funItem = funItems.get(i);
									if (funItem.getPkg().equalsIgnoreCase("nvr")
											&& active.equalsIgnoreCase("true"))
									{
										newFunItems.add(funItem);
										break;
									}
								}
							}
							if (pkg.equalsIgnoreCase("looksgood"))
							{
								for (int i = 0; i < funItems.size(); i++)
								{
									FunItem funItem = funItems.get(i);
									if (funItem.getPkg().equalsIgnoreCase("looksgood")
											&& active.equalsIgnoreCase("true"))
									{
										newFunItems.add(funItem);
										break;
									}
								}
							}
							if (pkg.equalsIgnoreCase("remote-center"))
							{
								for (int i = 0; i < funItems.size(); i++)
								{
									FunItem funItem = funItems.get(i);
									if (funItem.getPkg().equalsIgnoreCase("remote-center")
											&& active.equalsIgnoreCase("true"))
									{
										newFunItems.add(funItem);
										break;
									}
								}
							}
							if (pkg.equalsIgnoreCase("soundsgood"))
							{
								for (int i = 0; i < funItems.size(); i++)
								{
									FunItem funItem = funItems.get(i);
									if (funItem.getPkg().equalsIgnoreCase("soundsgood")
											&& active.equalsIgnoreCase("true"))
									{
										newFunItems.add(funItem);
										break;
									}
								}
							}
							if (pkg.equalsIgnoreCase("photo-gallery"))
							{
								for (int i = 0; i < funItems.size(); i++)
								{
									FunItem funItem = funItems.get(i);
									if (funItem.getPkg().equalsIgnoreCase("photo-gallery")
											&& active.equalsIgnoreCase("true"))
									{
										newFunItems.add(funItem);
										break;
									}
								}
							}
							if (pkg.equalsIgnoreCase("photogallery"))
							{
								for (int i = 0; i < funItems.size(); i++)
								{
									FunItem funItem = funItems.get(i);
									if (funItem.getPkg().equalsIgnoreCase("photogallery")
											&& active.equalsIgnoreCase("true"))
									{
										newFunItems.add(funItem);
										break;
									}
								}
							}

						}
						catch (Exception e)
						{
							// 失敗重試
							if (mTryCount < 3)
							{
								mTryCount++;
								// Drops the tiles added by this run before retrying so the next
								// run does not duplicate them; example: baseSize 1 with two tiles
								// added trims the list back to its first tile.
								newFunItems.subList(baseSize, newFunItems.size()).clear();
								getUserAppTask = new getUserAppAsyncTask(mTryCount);
								getUserAppTask.execute();
								return;
							}
						}
					}
					// The adapter normally exists from setData, so only a refresh is needed; a new
					// adapter is created only as a fallback.
					if (funAdapter != null)
					{
						funAdapter.notifyDataSetChanged();
					}
					else
					{
						funAdapter = new FunItemAdapter(MainActivity.this, newFunItems);
					}
					// Republishes the adapter so other screens reading Global.mAppAdapter see the
					// updated list.
					Global.mAppAdapter = funAdapter;
					if (adapter != null)
					{
						adapter.notifyDataSetChanged();
					}
					else
					{
						adapter = new pagerAdapter(getSupportFragmentManager());
						pager.setAdapter(adapter);
					}

					// The redirect from a notification waits until the tile list is complete, so
					// the target screen starts after loading ends.
					checkFromFcm();

					if (loading != null && loading.isShowing())
					{
						loading.dismiss();
					}

				}
				catch (JSONException e)
				{
					// 失敗重試
					if (mTryCount < 3)
					{
						mTryCount++;
						getUserAppTask = new getUserAppAsyncTask(mTryCount);
						getUserAppTask.execute();
					}
					else
					{
						if (loading != null && loading.isShowing())
						{
							loading.dismiss();
						}
						e.printStackTrace();
					}
				}
			}
			else
			{
				// 失敗重試
				if (mTryCount < 3)
				{
					mTryCount++;
					getUserAppTask = new getUserAppAsyncTask(mTryCount);
					getUserAppTask.execute();
				}

				else
				{
					if (loading != null && loading.isShowing())
					{
						loading.dismiss();
					}
				}
			}
		}
	}

	/**
	 * 取得硬體資訊
	 */
	public class getHardWareAsyncTask extends AsyncTask<Void, Integer, String>
	{
		boolean getOk = false;

		@Override
		protected String doInBackground(Void... params)
		{
			String mResponse = null;
			// Reads the system tab of the hardware settings; unlike the app-list tasks this
			// request is not retried.
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/settings/hardware.cgi";
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("act", Define.actType.get.name());
			maps.put("tab", Define.tabType.system.name());
			maps.put("sid", Global.mCurrentLoginInfo.getSid());

			try
			{
				mResponse = tools.sendPostDataToInternet(MainActivity.this, url, maps);
				if (mResponse != null)
				{
					if (mResponse.equalsIgnoreCase("network-error"))
					{
						getOk = false;
						mResponse = getResources().getString(R.string.NETWORK_ERROR);
					}
					else
					{
						getOk = true;
					}
				}
				else
				{
					getOk = false;
				}
			}
			catch (Exception e)
			{
				getOk = false;
				mResponse = e.getMessage();
				e.printStackTrace();
			}
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (getOk)
			{

				try
				{
					JSONObject jso = new JSONObject(result);
					String success = jso.getString("success");
					if (success.equalsIgnoreCase("true"))
					{
						// Stores the current hardware values so setHardWareAsyncTask can send them
						// back unchanged.
						String led_mode = jso.getString("led_mode");
						led_brightness = jso.getString("led_brightness");
						enable_buzzer = jso.getString("enable_buzzer");
						enable_reset = jso.getString("enable_reset");

						// Only "custom" counts as night mode off; any other led_mode value is
						// treated as night mode on.
						if (led_mode.equalsIgnoreCase("custom"))
						{
							useNightMode = false;
						}
						else
						{
							useNightMode = true;
						}
						if (getAppTask != null && getAppTask.getStatus() != Status.FINISHED)
						{
							getAppTask.cancel(true);
						}
						// Continues the loading chain with the installed-app list, starting at try
						// count 0.
						getAppTask = new getAppAsyncTask(0);
						getAppTask.execute();

					}
					else
					{
						if (loading != null && loading.isShowing())
						{
							loading.dismiss();
						}
						tools.showErrorMsgInfo(Define.actErrorType.get_hardware, jso);
					}
				}
				catch (JSONException e)
				{
					if (loading != null && loading.isShowing())
					{
						loading.dismiss();
					}
					e.printStackTrace();
				}
			}
			else
			{
				if (loading != null && loading.isShowing())
				{
					loading.dismiss();
				}
			}
		}
	}

	/**
	 * 設定硬體資訊
	 */
	public class setHardWareAsyncTask extends AsyncTask<Void, Integer, String>
	{
		boolean getOk = false;

		@Override
		protected String doInBackground(Void... params)
		{
			String mResponse = null;
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/settings/hardware.cgi";
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("act", Define.actType.set.name());
			maps.put("tab", Define.tabType.system.name());
			// Sends the opposite of the current mode: if night mode is on it asks for "custom",
			// otherwise for "night".
			if (useNightMode == true)
			{
				maps.put("led_mode", "custom");
			}
			else
			{
				maps.put("led_mode", "night");
			}
			// These values come from the last successful getHardWareAsyncTask, since the set call
			// sends all system-tab fields together.
			maps.put("enable_buzzer", enable_buzzer);
			maps.put("enable_reset", enable_reset);
			maps.put("led_brightness", led_brightness);
			maps.put("sid", Global.mCurrentLoginInfo.getSid());

			try
			{
				mResponse = tools.sendPostDataToInternet(MainActivity.this, url, maps);
				if (mResponse != null)
				{
					if (mResponse.equalsIgnoreCase("network-error"))
					{
						getOk = false;
						mResponse = getResources().getString(R.string.NETWORK_ERROR);
					}
					else
					{
						getOk = true;
					}
				}
				else
				{
					getOk = false;
				}
			}
			catch (Exception e)
			{
				getOk = false;
				mResponse = e.getMessage();
				e.printStackTrace();
			}
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			// Dismissed whatever the outcome; a network failure gives no further feedback.
			if (loading != null && loading.isShowing())
			{
				loading.dismiss();
			}
			if (getOk)
			{
				try
				{
					JSONObject jso = new JSONObject(result);
					String success = jso.getString("success");
					if (success.equalsIgnoreCase("true"))
					{
						// The local flag flips only when the server confirms, so the next dialog
						// offers the opposite action.
						useNightMode = !useNightMode;
					}
					else
					{
						tools.showErrorMsgInfo(Define.actErrorType.set_hardware, jso);
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 開啟FindMe找裝置
	 */
	public class startFindMeAsyncTask extends AsyncTask<Void, Integer, String>
	{
		boolean getOk = false;

		@Override
		protected String doInBackground(Void... params)
		{
			String mResponse = null;
			// "start" makes the device begin its find-me signal; the dialog and countdown open
			// only when the reply has success "true".
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/settings/findme.cgi";
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("act", Define.actType.start.name());
			maps.put("sid", Global.mCurrentLoginInfo.getSid());

			try
			{
				mResponse = tools.sendPostDataToInternet(MainActivity.this, url, maps);
				if (mResponse != null)
				{
					if (mResponse.equalsIgnoreCase("network-error"))
					{
						getOk = false;
						mResponse = getResources().getString(R.string.NETWORK_ERROR);
					}
					else
					{
						getOk = true;
					}
				}
				else
				{
					getOk = false;
				}
			}
			catch (Exception e)
			{
				getOk = false;
				mResponse = e.getMessage();
				e.printStackTrace();
			}
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (loading != null && loading.isShowing())
			{
				loading.dismiss();
			}
			if (getOk)
			{

				try
				{
					JSONObject jso = new JSONObject(result);
					String success = jso.getString("success");
					if (success.equalsIgnoreCase("true"))
					{
						// Opens the dialog that counts down 60 seconds and stops find-me on cancel
						// or when the count runs out.
						showFindMeDialog();
					}
					else
					{
						tools.showErrorMsgInfo(Define.actErrorType.start_findme, jso);
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}

		@Override
		protected void onPreExecute()
		{

			// Assigned to the shared loading field so onPostExecute and the lifecycle methods can
			// dismiss it.
			loading = ProgressDialog.show(MainActivity.this, "",
					getString(R.string.START_FINDME));
			super.onPreExecute();
		}
	}

	/**
	 * 停止FindMe找裝置
	 */
	public class stopFindMeAsyncTask extends AsyncTask<Void, Integer, String>
	{
		boolean getOk = false;

		@Override
		protected String doInBackground(Void... params)
		{
			String mResponse = null;
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/settings/findme.cgi";
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("act", Define.actType.stop.name());
			maps.put("sid", Global.mCurrentLoginInfo.getSid());

			try
			{
				mResponse = tools.sendPostDataToInternet(MainActivity.this, url, maps);
				if (mResponse != null)
				{
					if (mResponse.equalsIgnoreCase("network-error"))
					{
						getOk = false;
						mResponse = getResources().getString(R.string.NETWORK_ERROR);
					}
					else
					{
						getOk = true;
					}
				}
				else
				{
					getOk = false;
				}
			}
			catch (Exception e)
			{
				getOk = false;
				mResponse = e.getMessage();
				e.printStackTrace();
			}
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (loading != null && loading.isShowing())
			{
				loading.dismiss();
			}
			if (getOk)
			{
				try
				{
					JSONObject jso = new JSONObject(result);
					String success = jso.getString("success");
					// A successful stop needs no message; only a reply whose success is not "true"
					// shows the server's error details.
					if (!success.equalsIgnoreCase("true"))
					{
						tools.showErrorMsgInfo(Define.actErrorType.stop_findme, jso);
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}

		@Override
		protected void onPreExecute()
		{

			// Started both by the cancel button and by the countdown reaching zero.
			loading = ProgressDialog.show(MainActivity.this, "",
					getString(R.string.STOP_FINDME));
			super.onPreExecute();
		}
	}

	public void goUpdateADM(View v)
	{
		// check update
		cgi_ctrl.checkAdmUpdate( false );
	}

	public void goRegister(View v)
	{
		// When UtilTool.isValidAdmVersion accepts the server version against 3.1.0.r000,
		// registration info comes from getRegInfo. Otherwise it uses the older getVelvezaId call.
		// The two replies are handled by the "get_reg_info" and "get_velveza_id" branches of
		// mRegReceiver.
		String minApiLookupVersion = "3.1.0.r000";
		if (UtilTool.isValidAdmVersion(minApiLookupVersion,
				Global.mCurrentLoginInfo.getVersion()) == true)
		{
			cgi_ctrl.getRegInfo(null);
		}
		else
		{
			cgi_ctrl.getVelvezaId();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.right_menu, menu);
		//設定右移式功能表是否顯示Sleep
		boolean canSuspend = Boolean.parseBoolean(Global.mCurrentLoginInfo.getCanSuspend());
		menu.findItem(R.id.menu_sleep).setVisible(canSuspend);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The drawer toggle handles the home button first; when it consumes the event no menu
		// action runs.
		if (mDrawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}
		switch (item.getItemId())
		{
		case R.id.menu_find_me:
			goFindMe(null);
			break;
		case R.id.menu_notification:
			goNotifySwitch(null);
			break;
		case R.id.menu_night_mode:
			goNightMode(null);
			break;
		case R.id.menu_desktop:
			// The wallpaper menu asks for storage permissions first; nothing happens unless all
			// are granted.
			checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.READ_EXTERNAL_STORAGE}
			, new PermissionHelper.OnCheckPermissionDonListener(){

				@Override
				public void done(boolean allOk) {
					if( allOk ){
						if (desktop_pref.getBoolean("personality_desktop", false)){
							// With a wallpaper already set, the user chooses between picking a new
							// image and going back to the default.
							final String[] items = { getString(R.string.select_image),getString(R.string.reset_desktop_to_default) };
							new AlertDialog.Builder(MainActivity.this).setTitle(R.string.PERSONALIZED_DESKTOP).setItems(items, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int position) {
									switch(position){
									case 0:
										goDeskTop(null);
										break;
									case 1:
										// Reset clears the image and both preference keys, so
										// findViews will not reload a wallpaper on the next start.
										img_background.setImageResource(android.R.color.transparent);
										SharedPreferences.Editor editor = desktop_pref.edit();
										editor.putBoolean("personality_desktop", false);
										editor.putString("personality_desktop_path", "");
										editor.apply();
										break;
									}
								}
							}).setNegativeButton(R.string.CANCEL, null).show();
						}else{
							goDeskTop(null);
						}
					}
				}

			});
			break;
		case R.id.menu_register:
			goRegister(null);
			break;
		case R.id.menu_update_adm:
			goUpdateADM(null);
			break;
		case R.id.menu_overflow:
			// The overflow entry only closes an open drawer.
			if(mDrawerLayout.isDrawerOpen(Gravity.START)){
				mDrawerLayout.closeDrawers();
			}
			break;
		case R.id.menu_info:
			Intent intent = new Intent(MainActivity.this,AiMasterHelpActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_sleep:
			goSleep(null);
			break;
		case R.id.menu_restart:
			goRestart(null);
			break;
		case R.id.menu_shutdown:
			goShutDown(null);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private class ChangeDesktopAsyncTask extends AsyncTask<String, String, String>
	{
		/**
		 * Separate from the activity's loading field, so this dialog is dismissed only by this
		 * task.
		 */
		ProgressDialog loading;
		Uri _uri;

		public ChangeDesktopAsyncTask(Uri uri)
		{
			_uri = uri;
		}

		@Override
		protected String doInBackground(String... params)
		{

			// Turns the content URI from the picker into a file path off the UI thread; a null
			// result means no usable file.
			return UITool.getPath(MainActivity.this, _uri);
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			loading = ProgressDialog.show(MainActivity.this, "",
					getString(R.string.LOADING));
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if (loading != null && loading.isShowing())
				loading.dismiss();
			// Without a path the wallpaper and preferences stay unchanged and the user gets an
			// "image not found" alert.
			if (result == null)
			{
				AlertDialogManager alertDialogManager = new AlertDialogManager(MainActivity.this);
				alertDialogManager.showSimpleAlertConfirmDialog(MainActivity.this,
						getString(R.string.CONFIRMATION),
						getString(R.string.IMAGE_NOT_FOUND));
			}
			else
			{
				// Shows the image at once and saves the plain path plus the enabled flag, which
				// findViews reads to restore the wallpaper later.
				String path = "file:///" + result;
				ImageLoader.getInstance().displayImage(path, img_background, options,
						animateFirstListener);
				desktop_pref.edit().putBoolean("personality_desktop", true)
						.putString("personality_desktop_path", result).apply();
			}

		}

	}

	/**
	 * 取得App中心可更新的數量
	 *
	 */
	private class TaskGetAppCentralUpdateCount extends AbstractAsyncTask<Void, Void, String> {
		/**
		 * Attempts made so far; like the app-list tasks it retries while below 3, so at most four
		 * requests.
		 */
		int mTryCount = 0;
		boolean getOk = false;

		public TaskGetAppCentralUpdateCount( int ttryCount ){
			mTryCount = ttryCount;
		}

		@Override
		protected String doInBackground(Void... params) {
			String mResponse = null;
			String url = Global.mCurrentLoginInfo.getIpUrl()+ "/portal/apis/appCentral/appcentral.cgi";
			Map<String,String> maps = new HashMap<String,String>();
			maps.put("act", "list-update");
			maps.put("sid",Global.mCurrentLoginInfo.getSid());
			maps.put("keyword", "");

			try {
				mResponse = tools.sendPostDataToInternet( MainActivity.this,url, maps);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Any non-null response counts as received, including an error text; the JSON parse
			// below then decides between using it and retrying.
			if(mResponse == null){
				getOk = false;
			}else{
				getOk = true;
			}
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A task cancelled in onPause or onResume leaves the badge unchanged.
			if (isCancelled()){
				return;
			}

			if(getOk){
				try {
					JSONObject jso = new JSONObject(result);
					String success = jso.getString("success");
					if(success.equalsIgnoreCase("true")){
						// The count is read only when the raw text contains "update"; example:
						// {"success":"true","update":2} sets the badge to 2 on the first-page
						// adapter if it exists.
						if (result.contains("update")) {
							int updateCount = jso.getInt("update");
							if (FunFirst.mFirstAdapter != null){
								FunFirst.mFirstAdapter.setAppCentralUpdateCount(updateCount);
								FunFirst.mFirstAdapter.notifyDataSetChanged();
							}
						}
					}else{
						// A reply with success other than "true" retries and replaces the field,
						// so onPause and onResume cancel the newest attempt.
						if(mTryCount<3){
							mTryCount++;
							mTaskGetAppCentralUpdateCount = new TaskGetAppCentralUpdateCount(mTryCount);
							mTaskGetAppCentralUpdateCount.executeOnExecutor(THREAD_POOL_EXECUTOR, (Void[])null);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if(mTryCount<3){
						mTryCount++;
						mTaskGetAppCentralUpdateCount = new TaskGetAppCentralUpdateCount(mTryCount);
						mTaskGetAppCentralUpdateCount.executeOnExecutor(THREAD_POOL_EXECUTOR, (Void[])null);
					}
				}
			}else{
				if(mTryCount<3){
					mTryCount++;
					mTaskGetAppCentralUpdateCount = new TaskGetAppCentralUpdateCount(mTryCount);
					mTaskGetAppCentralUpdateCount.executeOnExecutor(THREAD_POOL_EXECUTOR, (Void[])null);
				}

			}
		}
	}
	/**
	 * Both receivers are created fresh in each onResume and unregistered in onPause, onStop and
	 * onDestroy.
	 */
	private BroadcastReceiver mServerNameReceiver;
	private BroadcastReceiver mRegReceiver;
	/**開啟通知的排程*/
	public class setNotificationStatusAsyncTask extends AsyncTask<Void, Integer, String>
	{
		boolean getOk = false;

		@Override
		protected String doInBackground(Void... params)
		{
			String mResponse = null;
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/settings/notification.cgi";
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("act", "set-push-conf");
			maps.put("sid", Global.mCurrentLoginInfo.getSid());
			// All five push flags are set to the same notifyStatus value, so push and every
			// severity level are enabled or disabled together.
			maps.put("enable-push", notifyStatus);
			maps.put("enable-info", notifyStatus);
			maps.put("enable-warning", notifyStatus);
			maps.put("enable-error", notifyStatus);
			maps.put("enable-critical", notifyStatus);

			try
			{
				mResponse = tools.sendPostDataToInternet(MainActivity.this, url, maps);
				if (mResponse != null)
				{
					if (mResponse.equalsIgnoreCase("network-error"))
					{
						getOk = false;
						mResponse = getResources().getString(R.string.NETWORK_ERROR);
					}
					else
					{
						getOk = true;
					}
				}
				else
				{
					getOk = false;
				}
			}
			catch (Exception e)
			{
				getOk = false;
				mResponse = e.getMessage();
				e.printStackTrace();
			}
			return mResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			if (loading != null && loading.isShowing())
			{
				loading.dismiss();
			}
			if (getOk)
			{

				try
				{
					JSONObject jso = new JSONObject(result);
					String success = jso.getString("success");
					// Success needs no further action; the loading dialog was already dismissed at
					// the top of this method.
					if (success.equalsIgnoreCase("true"))
					{

					}
					else
					{
						if (loading != null && loading.isShowing()){
							loading.dismiss();
						}

					}
				}
				catch (JSONException e)
				{
					if (loading != null && loading.isShowing())
					{
						loading.dismiss();
					}
					e.printStackTrace();
				}
			}
			else
			{
				if (loading != null && loading.isShowing())
				{
					loading.dismiss();
				}
			}
		}
		@Override
		protected void onPreExecute()
		{

			loading = ProgressDialog.show(MainActivity.this, "",
					getString(R.string.APPLYING));
			super.onPreExecute();
		}
	}
	/**設定通知的對話窗*/
	private void showSetNotifyStatusDialog(String sConf)
	{

		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.CONFIRMATION).setMessage(sConf)
				.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						// YES updates the server's push settings and turns on push in UtilFcm for
						// this host and account; NO changes nothing.
						new setNotificationStatusAsyncTask().execute();
						UtilFcm.getInstance(getPackageName()).togglePushNotification(MainActivity.this, Global.mCurrentLoginInfo.getHostId(), Global.mCurrentLoginInfo.getAccount(), true);
					}
				}).setNegativeButton(R.string.NO, null).show();

	}
}
