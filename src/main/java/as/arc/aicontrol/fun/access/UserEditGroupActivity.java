/*
 * Lets the user choose which groups a user under edit belongs to. On create it takes the shared
 * temporary user from the application object and the "UID" extra, shows a loading dialog and
 * starts a background group fetch. Its JSON reply becomes a sorted list of checkable items,
 * pre-ticked where each gid appears in the user's comma-separated gid string. The home button and
 * the back key both go to goBack. It writes the ticked list and an admin flag back to the
 * temporary user and returns RESULT_OK only when at least one group is ticked; otherwise it shows
 * a toast and stays open. onDestroy cancels a pending fetch and dismisses the dialog.
 */
package as.arc.aicontrol.fun.access;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.access.GroupCheckItemAdapter;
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

public class UserEditGroupActivity extends Helper_CGI {
	private static final String TAG = "UserEditGroupActivity";
	private TextView tvNote;
	private ListView lvItemList;
	private GroupCheckItemAdapter adapter;	
    private ProgressDialog loading;
    private Tools tools;
    private Global global;
    /**
     * The only group fetch; it is cancelled in clearAllTask and before a new one starts in
     * setData.
     */
    private getGroupAsyncTask getGroupTask = null;
    /**
     * Shared temporary user from Global; it is read in init and written back by goBack.
     */
    private UserObject user;
    private String UID;    
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
    	if (item.getItemId() == android.R.id.home)
    		goBack(null);
    	
    	return super.onOptionsItemSelected(item);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run before setData, whose reply handling reads user and tools; findViews must
		// follow setContentView so the views exist.
		init();
		setContentView(R.layout.activity_user_edit_group);
		setTitle(R.string.GROUPS);
		findViews();
		setStyle();
		setData();
	}
	
	@Override
	protected void onDestroy()
	{
		// close task
		clearAllTask();
		// close dialog
		if (loading != null)
			loading.dismiss();
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			goBack(null);
		
		// super is never called, so for the back key goBack alone decides whether the screen
		// closes.
		return false;
	}
	
	private void clearAllTask() {
    	if (getGroupTask != null && getGroupTask.getStatus() != AsyncTask.Status.FINISHED)
    		getGroupTask.cancel(true);    	
    }
	
	private void init() {
		global = (Global) getApplicationContext();
		tools = Global.tools;
		user = global.getTmpUser();
	}
	
	private void findViews(){
		tvNote = (TextView) findViewById(R.id.tvNote);
		lvItemList = (ListView) findViewById(R.id.lvItemList);
	}
	
	private void setStyle(){
		String msg = getString(R.string.PLEASE_SELECT_GROUP_TO_USER) + ":";
		tvNote.setText(msg);
	}
	
	private void setData(){
		Bundle bundle = this.getIntent().getExtras();
		// The starting intent must carry extras with "UID"; the value is handed to the list
		// adapter.
		UID = bundle.getString("UID");
		
        // Each branch of onPostExecute dismisses this dialog.
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);
        
        if (getGroupTask != null && getGroupTask.getStatus() != AsyncTask.Status.FINISHED) {
			getGroupTask.cancel(true);
        }
        getGroupTask = new getGroupAsyncTask();
        getGroupTask.execute("");	
	}

	/**
	 * Builds on getGroup, which supplies getOk and the raw reply string; this override only parses
	 * the reply and fills the list.
	 */
	class getGroupAsyncTask extends getGroup {
		public getGroupAsyncTask() {
			super(UserEditGroupActivity.this);
		}
		
		@Override
        protected void onPostExecute(String result) {
            // When getOk is false, result holds the error text, or null, which is reported as a
            // timeout.
            if (getOk) {
                JSONObject j;
				try {
					j = new JSONObject(result);
                	String flag = j.getString("success");
                	if (flag.equalsIgnoreCase("true")) {
                		ArrayList<GroupCheckItem> checkList = new ArrayList<GroupCheckItem>();
                		JSONArray arr = j.getJSONArray("datas");
                		JSONObject obj = null;
                		for (int i = 0; i < arr.length(); i++) {
                			try {
								obj = (JSONObject) arr.opt(i);
								
								GroupCheckItem item = new GroupCheckItem();
								String gid = obj.getString("gid");
								item.setGid(gid);
								item.setName(obj.getString("name"));
								item.setDescription(obj.getString("description"));
		                		// check group list
		                		int s = ("," + user.getUserEditGids().replace(" ", "") + ",").indexOf("," + gid + ",");
		                		if (s != -1)
		                			item.setSelected(true);					
		                		else
		                			item.setSelected(false);	
		                		
		                		checkList.add(item);
		                		
							} catch (Exception e) {
								tools.showInfo(e.getMessage(), false);
							}
                		}
                		// sort group list
                		sort(checkList);
                		
                		adapter = new GroupCheckItemAdapter(UserEditGroupActivity.this, checkList, UID);
                		lvItemList.setAdapter(adapter);
                		loading.dismiss();
                    } else {
                    	loading.dismiss();
                		tools.showErrorMsgInfo(Define.actErrorType.group_list, j);
                    }
				} catch (JSONException e) {
					loading.dismiss();
                	tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
            } else {
            	loading.dismiss();
            	if (result != null) {
                	tools.showInfo(result, false);
            	} else {
	            	tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            	}
            }
        }
	}
	
	public void goBack(View v) {
		// With no list loaded there is nothing to save, so the screen just closes.
		if (adapter == null) {
			finish();
			return;
		}
		boolean isContain = false;
		boolean isAdminGroup = false;
		
		for (int i = 0; i < adapter.getCount(); i++) {
			GroupCheckItem item = (GroupCheckItem) adapter.getItem(i);			
			if (item.isSelected())
				if (item.getGid().equals("999")) {
					isContain = true;
					isAdminGroup = true;
				} else {
					isContain = true;
				}
		}
		
		
		// At least one group must be ticked before changes are saved and RESULT_OK is returned.
		if (isContain) {	
			user.setGroupCheckItemList(adapter.getItems());
			user.setAdminGroup(isAdminGroup);
			global.setTmpUser(user);
			setResult(RESULT_OK);
			finish();
		}
		else 
			// show info
			Toast.makeText(this, getString(R.string.PLEASE_SELECT_ONE_GROUP), Toast.LENGTH_LONG).show();
	}
	
	// orders by gid length first, then by gid text
	private void sort(ArrayList<GroupCheckItem> groupCheckList) {
		// Sorting by length first gives numeric order for digit-only gids: "10", "2", "999" become
		// "2", "10", "999".
		Collections.sort(groupCheckList, new Comparator<GroupCheckItem>() {
            @Override
            public int compare(GroupCheckItem arg0, GroupCheckItem arg1) {
            	if (arg0.getGid().length() < arg1.getGid().length())
            		return -1;
            	else if (arg0.getGid().length() > arg1.getGid().length())
            		return 1;
            	else
	                return arg0.getGid().compareTo(arg1.getGid());
            }
		});
	}
}
