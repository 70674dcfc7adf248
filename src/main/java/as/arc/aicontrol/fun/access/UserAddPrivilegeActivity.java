/*
 * Lets the user set application privileges for the user object held by Global, as one step in a
 * chain of screens that pass that object along. onCreate opens a loading dialog and runs a single
 * background task. Its result is parsed into privilege items and shown as a checklist, and the
 * dialog closes whether the load succeeds or fails. goNext stores the adapter's items on the user
 * and opens the confirmation screen. A 1234 result from that screen is forwarded upward, so the
 * whole chain closes together.
 */
package as.arc.aicontrol.fun.access;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.access.PrivilegeCheckItemAdapter;
import as.arc.aicontrol.item.access.PrivilegeCheckItem;
import as.arc.aicontrol.item.access.UserObject;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import helpers.Helper_CGI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAddPrivilegeActivity extends Helper_CGI
{
	private final static String TAG = "UserAddPrivilegeActivity";
	private Global global;
	private Tools tools;
	private TextView tvNote;
	private ListView lvItemList;
	private PrivilegeCheckItemAdapter adapter;
	private ProgressDialog loading;
	private getAppAsyncTask getAppTask;
	private UserObject user;

//	// ================================================ 设置菜单 ================================================
	/** 创建右上角handler上的菜单 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// 从menu_next.xml的配置加载菜单内容
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_next, menu);
		// 等于系统按下menu键处理，显示菜单内容
		return super.onCreateOptionsMenu(menu);
	}

	/** 处理handler右上角菜单点击事件方法 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case R.id.menu_next:
			{
				goNext(null);
				break;
			}
			case android.R.id.home:
			{
				goBack(null);
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}

//	// ================================================ 有关背景作业 ================================================
	/** 背景作业，获取应用程式清单 */
	class getAppAsyncTask extends getAppUser
	{
		public getAppAsyncTask()
		{
			super(UserAddPrivilegeActivity.this);
		}

		@Override
		protected void onPostExecute(String strResult)
		{
			// getOk, from the superclass, tells whether a response arrived; when it is false,
			// strResult is an error text, or null, which is shown as a timeout.
			if(getOk)
			{
				try
				{
					JSONObject json = new JSONObject(strResult);
					if(json.getString("success").equalsIgnoreCase("true"))
					{
						// A fresh list is built for each response, so a rerun never mixes with
						// earlier items.
						ArrayList<PrivilegeCheckItem> mItemList = new ArrayList<PrivilegeCheckItem>();
						JSONArray array = json.getJSONArray("items");
						for(int idx = 0; idx < array.length(); idx++)
						{
							// Entries are parsed one by one; a bad entry shows its exception
							// message and is left out, while the rest are kept.
							try
							{
								JSONObject oneAry = (JSONObject) array.opt(idx);
								PrivilegeCheckItem item = new PrivilegeCheckItem();
								item.setApp(oneAry.getString("app"));
								item.setName(oneAry.getString("name"));
								// Boolean.parseBoolean yields true only for the text true in any
								// letter case, so values such as 1 or yes give false; selected
								// starts false whatever allow is.
								item.setAllow(Boolean.parseBoolean(oneAry.getString("allow")));
								item.setSelected(false);
								mItemList.add(item);
							}
							catch(Exception ex)
							{
								tools.showInfo(ex.getMessage(), false);
							}
						}

						adapter = new PrivilegeCheckItemAdapter(UserAddPrivilegeActivity.this,
								mItemList);
						lvItemList.setAdapter(adapter);
						// The dialog is closed only after the adapter is in place.
						loading.dismiss();
					}
					else
					{
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.privilege_list, json);
					}
				}
				catch(JSONException e)
				{
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			}
			else
			{
				loading.dismiss();
				if(strResult != null) tools.showInfo(strResult, false);
				else tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

//	// ================================================ 有关一般作业 ================================================
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// init comes first because the task callbacks rely on global and tools; the views must be
		// found before setStyle and setData use them.
		super.onCreate(savedInstanceState);
		init();
		setContentView(R.layout.activity_user_add_privilege);
		setTitle(R.string.APP_PRIVILEGES);
		findViews();
		setStyle();
		setData();
	}

	@Override
	protected void onDestroy()
	{
		// A pending load is cancelled so its onPostExecute does not run after the screen is gone,
		// and then the dialog is closed if it was shown.
		clearAllTask();
		if(loading != null) loading.dismiss();
		super.onDestroy();
	}

//	// ================================================ 按键处理 ================================================
	/** 拦截系统按键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back finishes the screen through goBack; false is returned for every key.
			goBack(null);
		}
		return false;
	}

//	// ================================================ 初始化 ================================================
	private void clearAllTask()
	{
		if((getAppTask != null) && (getAppTask.getStatus() != AsyncTask.Status.FINISHED))
		{
			getAppTask.cancel(true);
		}
	}

	private void init()
	{
		global = (Global) getApplicationContext();
		tools = Global.tools;
		user = global.getTmpUser();
	}

	private void findViews()
	{
		tvNote = (TextView) findViewById(R.id.tvNote);
		lvItemList = (ListView) findViewById(R.id.lvItemList);
	}

	private void setStyle()
	{
		String text = getString(R.string.PLEASE_SET_APP_PRIVILEGE) + ":";
		tvNote.setText(text);
	}

	private void setData()
	{
		// The dialog stays up until the list task's callback closes it, on either outcome.
		loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

		if((getAppTask != null) && (getAppTask.getStatus() != AsyncTask.Status.FINISHED))
		{
			getAppTask.cancel(true);
		}
		getAppTask = new getAppAsyncTask();
		getAppTask.execute();
	}

//	// ================================================ 按钮触发事件 ================================================
	public void goBack(View v)
	{
		finish();
	}

	public void goNext(View v)
	{
		// Nothing happens while there is no adapter, that is, before the list has loaded or after
		// the load has failed.
		if(adapter == null) return;
		// All items go onto the user, checked or not, and the confirmation screen opens with
		// request code 1234.
		user.setPrivilegeCheckItemList(adapter.getItems());
		global.setTmpUser(user);
		Intent intent = new Intent();
		intent.setClass(this, UserAddConfirmActivity.class);
		startActivityForResult(intent, 1234);
	}

//	// ================================================ 显示返回后的画面 ================================================
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A result with code 1234 and data from the confirmation screen is passed up with the same
		// code, and this screen finishes too; any other return keeps it open.
		if((data != null) && (resultCode == 1234))
		{
			setResult(1234, data);
			finish();
		}
	}
}
