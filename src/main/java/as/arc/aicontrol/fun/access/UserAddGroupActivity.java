/*
 * Lets the user pick the groups for the user object held by Global, as one step in a chain of
 * screens that pass that object along through getTmpUser and setTmpUser. onCreate opens a loading
 * dialog and starts a task for the group list. The group list response is parsed, sorted by gid
 * and shown as a checklist. checkFinishRunGroupAccTask then walks the groups one at a time,
 * running an access task for each and appending each result to global.groupAccList. The dialog
 * closes once the walk passes the last group or any step fails. goNext copies the selections and
 * the collected access lists onto the user and opens the access rights screen.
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
import android.widget.Toast;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.access.GroupCheckItemAdapter;
import as.arc.aicontrol.item.access.FolderGroupItem;
import as.arc.aicontrol.item.access.GroupAccessItem;
import as.arc.aicontrol.item.access.GroupCheckItem;
import as.arc.aicontrol.item.access.UserObject;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import helpers.Helper_CGI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAddGroupActivity extends Helper_CGI
{

	private final static String TAG = "UserAddGroupActivity";
	private Global global;
	private Tools tools;
	private TextView tvNote;
	private ListView lvItemList;
	private GroupCheckItemAdapter adapter;
	private ProgressDialog loading;
	private getGroupAsyncTask getGroupTask;
	private getGroupAccessAsyncTask getAccessTask;
	private UserObject user;
	/**
	 * Position in groupItemList of the group whose access list is being fetched; reset to 0 after
	 * the group list loads and advanced by one after each successful access result.
	 */
	private int nowIndex = 0;
	/**
	 * Groups parsed from the list response, in sorted order; the access walk indexes into it with
	 * nowIndex.
	 */
	private ArrayList<GroupCheckItem> groupItemList = new ArrayList<GroupCheckItem>();

	/**
	 * Drives the per-group access walk: if nowIndex still points inside groupItemList it starts a
	 * new access task with that group's gid and name, otherwise (empty list or walk finished) it
	 * closes the loading dialog. With three groups it is called four times, once from the list
	 * task and once after each access result, and the fourth call only dismisses.
	 */
	private void checkFinishRunGroupAccTask()
	{
		boolean isOk = false;
		if(groupItemList.size() != 0)
		{
			if(groupItemList.size() > nowIndex)
			{
				isOk = true;
				GroupCheckItem item = groupItemList.get(nowIndex);
				// A still-running access task is cancelled before the field is replaced, so only
				// the newest task is tracked and can be cancelled in onDestroy.
				if((getAccessTask != null) && (getAccessTask.getStatus() != AsyncTask.Status.FINISHED))
				{
					getAccessTask.cancel(true);
				}
				getAccessTask = new getGroupAccessAsyncTask();
				getAccessTask.execute(item.getGid(), item.getName());
			}
		}
		if(!isOk)
		{
			if(loading != null) loading.dismiss();
		}
	}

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
	/** 背景作业，获取群组清单 */
	class getGroupAsyncTask extends getGroup
	{
		public getGroupAsyncTask()
		{
			super(UserAddGroupActivity.this);
		}

		@Override
		protected void onPostExecute(String strResult)
		{
			// getOk comes from the superclass and tells whether a response arrived; when it is
			// false, strResult holds an error text, or is null, which is shown as a timeout.
			if(getOk)
			{
				try
				{
					JSONObject json = new JSONObject(strResult);
					if(json.getString("success").equalsIgnoreCase("true"))
					{
						// Earlier groups are cleared so a reload does not duplicate entries.
						groupItemList.clear();
						JSONArray arry = json.getJSONArray("datas");
						for(int idx = 0; idx < arry.length(); idx++)
						{
							// Each entry is parsed on its own: a missing field shows the exception
							// message and skips that group, while the others are kept.
							try
							{
								JSONObject oneAry = (JSONObject) arry.opt(idx);
								GroupCheckItem item = new GroupCheckItem();
								item.setGid(oneAry.getString("gid"));
								item.setName(oneAry.getString("name"));
								item.setDescription(oneAry.getString("description"));
								item.setSelected(false);
								groupItemList.add(item);
							}
							catch(Exception ex)
							{
								tools.showInfo(ex.getMessage(), false);
							}
						}

						// 重新排序，GID由小至大
						sort(groupItemList);

						// 找到users这个群组，预设勾选
						for(int idx = 0; idx < groupItemList.size(); idx++)
						{
							// 这里GID和name对应下
							if(groupItemList.get(idx).getGid().equalsIgnoreCase("100") && groupItemList.get(idx).getName().equalsIgnoreCase("users"))
							{
								groupItemList.get(idx).setSelected(true);
								break;
							}
						}

						// The adapter is built after sorting and pre-selection, so the list shows
						// groups in gid order with the default group already checked.
						adapter = new GroupCheckItemAdapter(UserAddGroupActivity.this, groupItemList,
								"");
						lvItemList.setAdapter(adapter);

						// The access list is rebuilt from empty, in the same order as
						// groupItemList; nowIndex must be reset here too, or a reload would resume
						// past the first group.
						global.groupAccList.clear();
						nowIndex = 0;
						checkFinishRunGroupAccTask();
					}
					else
					{
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.group_list, json);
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

	/** 背景作业，获取群组对应的权限 */
	class getGroupAccessAsyncTask extends getGroupAccessUser
	{
		public getGroupAccessAsyncTask()
		{
			super(UserAddGroupActivity.this);
		}

		@Override
		protected void onPostExecute(String strResult)
		{
			if(getOk)
			{
				try
				{
					JSONObject json = new JSONObject(strResult);
					if(json.getString("success").equalsIgnoreCase("true"))
					{
						GroupAccessItem gItem = new GroupAccessItem();
						ArrayList<FolderGroupItem> mItemList = new ArrayList<FolderGroupItem>();

						JSONArray array = json.getJSONArray("datas");
						for(int idx = 0; idx < array.length(); idx++)
						{
							try
							{
								JSONObject oneAry = (JSONObject) array.opt(idx);
								FolderGroupItem item = new FolderGroupItem();
								item.setName(oneAry.getString("name"));
								item.setAccess(Integer.parseInt(oneAry.getString("group_access")));
								mItemList.add(item);
							}
							catch(Exception ex)
							{
								tools.showInfo(ex.getMessage(), false);
							}
						}
						// gid and name are superclass fields, not read from this response; the
						// datas array supplies only each folder's name and its group_access value,
						// parsed as an int.
						gItem.setGid(gid);
						gItem.setName(name);
						gItem.setItemList(mItemList);
						// Appending before nowIndex advances keeps global.groupAccList in the same
						// order as groupItemList.
						global.groupAccList.add(gItem);

						// 继续执行取得群组权限资源的背景作业
						nowIndex++;
						checkFinishRunGroupAccTask();
					}
					else
					{
						// A failed group ends the walk here, leaving global.groupAccList with only
						// the groups finished so far, and closes the dialog.
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.group_list, json);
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
		super.onCreate(savedInstanceState);
		// init must run first because the tasks and their callbacks use global and tools;
		// findViews must come before setStyle and setData, which use the views.
		init();
		setContentView(R.layout.activity_user_add_group);
		setTitle(R.string.GROUPS);
		findViews();
		setStyle();
		setData();
	}

	@Override
	protected void onDestroy()
	{
		// Pending tasks are cancelled so that, under AsyncTask rules, their onPostExecute does not
		// run against a destroyed screen.
		clearAllTask();
		if(loading != null) loading.dismiss();
		super.onDestroy();
	}

//	// ================================================ 按键处理 ================================================
	/** 拦截系统按键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes the screen through goBack; false is returned for every key, including back.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack(null);
		}
		return false;
	}

//	// ================================================ 初始化 ================================================
	private void clearAllTask()
	{
		if((getGroupTask != null) && (getGroupTask.getStatus() != AsyncTask.Status.FINISHED))
		{
			getGroupTask.cancel(true);
		}
		if((getAccessTask != null) && (getAccessTask.getStatus() != AsyncTask.Status.FINISHED))
		{
			getAccessTask.cancel(true);
		}
	}

	private void init()
	{
		// The application object is cast to Global to reach the shared user being built and the
		// shared group access list.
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
		String text = getString(R.string.PLEASE_SELECT_GROUP_TO_USER) + ":";
		tvNote.setText(text);
	}

	private void setData()
	{
		// The dialog opened here stays up across both the group list task and the whole access
		// walk; it is closed by checkFinishRunGroupAccTask or by a failure branch.
		loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

		if((getGroupTask != null) && (getGroupTask.getStatus() != AsyncTask.Status.FINISHED))
		{
			getGroupTask.cancel(true);
		}
		getGroupTask = new getGroupAsyncTask();
		getGroupTask.execute("");
	}

//	// ================================================ 按钮触发事件 ================================================
	public void goBack(View v)
	{
		finish();
	}

	public void goNext(View v)
	{
		boolean isOk = false, isAdmin = false;
		// The adapter null check covers a tap before the list has loaded. isOk needs at least one
		// checked group, and isAdmin is set if any checked group has gid 999.
		for(int idx = 0; (adapter != null) && (idx < adapter.getCount()); idx++)
		{
			GroupCheckItem item = (GroupCheckItem) adapter.getItem(idx);
			if(item.isSelected())
			{
				// adminGroup
				isOk = true;
				if(item.getGid().equals("999")) isAdmin = true;
			}
		}

		if(isOk)
		{
			// The user gets the selection list, the admin flag and the access lists gathered by
			// the walk, and is stored back in Global before the rights screen opens with request
			// code 1234.
			user.setGroupCheckItemList(adapter.getItems());
			user.setAdminGroup(isAdmin);
			user.setGroupAccList(global.groupAccList);
			global.setTmpUser(user);
			Intent intent = new Intent();
			intent.setClass(this, UserAddAccRightActivity.class);
			startActivityForResult(intent, 1234);
		}
		else
		{
			Toast
					.makeText(this,
							getString(R.string.PLEASE_SELECT_ONE_GROUP),
							Toast.LENGTH_LONG).show();
		}
	}

//	// ================================================ 显示返回后的画面 ================================================
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A result with code 1234 and data from the next screen is passed up with the same code,
		// and this screen finishes, so a completed chain closes every step; any other return
		// leaves this screen open.
		if((data != null) && (resultCode == 1234))
		{
			setResult(1234, data);
			finish();
		}
	}

//	// ================================================ 排序与比较 ================================================
	private void sort(ArrayList<GroupCheckItem> list)
	{
		// Compares gids as text, by length first and then character by character, so digit-only
		// gids sort in numeric order: 1000, 999 and 100 become 100, 999, 1000, where plain string
		// order would give 100, 1000, 999.
		Collections.sort(list, new Comparator<GroupCheckItem>()
		{
			@Override
			public int compare(GroupCheckItem lhs, GroupCheckItem rhs)
			{
				// 升序
				if(lhs.getGid().length() < rhs.getGid().length())
				{
					return -1;
				}
				else if(lhs.getGid().length() > rhs.getGid().length())
				{
					return 1;
				}
				else
				{
					return lhs.getGid().compareTo(rhs.getGid());
				}
			}
		});
	}
}
