/*
 * Shows the users from the server as a checkable list for the group being edited, and writes the
 * choices back into that group when leaving. The group is Global's temporary group, published by
 * GroupEditGenActivity before it starts this screen. setDatas shows a loading dialog and starts
 * getUserAsyncTask, whose success builds the adapter with each user's starting check state. goBack
 * copies the adapter's items into the group and returns RESULT_OK.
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

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.access.UserCheckItemAdapter;
import as.arc.aicontrol.item.access.GroupObject;
import as.arc.aicontrol.item.access.UserCheckItem;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import helpers.Helper_CGI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupEditUserActivity extends Helper_CGI {
	
	private static final String TAG = "GroupEditUserActivity";
	
	private TextView tvNote;
	private ListView lvItemList;

	private getUserAsyncTask getUserTask;
	
	private ProgressDialog loading;
	
	private Global global;
	private Tools tools;
	
	private GroupObject group; 
	
	private UserCheckItemAdapter adapter;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				goBack(null);
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init runs first so global, tools and group are set before any view or task uses them.
		init();
		setContentView(R.layout.activity_group_edit_user);
		setTitle(R.string.MEMBERS);
		findViews();
		setStyle();
		setDatas();
	}
	
	@Override
	protected void onDestroy() {
		clearAllTask();
		if (loading!=null) loading.dismiss();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Back leaves through goBack so the checked list is saved into the group; every key
		// returns false without reaching super.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			goBack(null);
			return false;
        }
		return false; 
	} 
	
	private void clearAllTask(){
		if (getUserTask!=null && getUserTask.getStatus() != AsyncTask.Status.FINISHED) getUserTask.cancel(true);
	}

	private void init(){
		global = (Global) getApplicationContext();
		tools = Global.tools;
		// A group must already be published, since the task and goBack use it directly.
		group = global.getTmpGroup();
	}
	
	private void findViews(){
		tvNote = (TextView) findViewById(R.id.tvNote);
		lvItemList = (ListView) findViewById(R.id.lvItemList);
	}
	
	private void setStyle() {
		String note = getString(R.string.PLEASE_SELECT_USER_TO_GROUP)+":";
		tvNote.setText(note);
	}
	
	private void setDatas(){
		loading = ProgressDialog.show(this, "",getString(R.string.LOADING) , true);
		if (getUserTask!=null && getUserTask.getStatus() != AsyncTask.Status.FINISHED) getUserTask.cancel(true);
		getUserTask = new getUserAsyncTask();
		getUserTask.execute();
	}
	
	public void goBack(View v){
		// the adapter only exists once the user list has loaded
		if (adapter!=null) group.setUserCheckItemList(adapter.getItems());
		// RESULT_OK is returned on every exit, including one before the list loads, when the
		// group's list is left unchanged.
		setResult(RESULT_OK);
		finish();
	}
	
	class getUserAsyncTask extends getUser{

		public getUserAsyncTask() {
			super(GroupEditUserActivity.this);
		}
		
		@Override
		protected void onPostExecute(String result) {

			if(getOk){
				try {
					JSONObject joResult = new JSONObject(result);
					boolean success = joResult.getString("success").equalsIgnoreCase("true");
					if (success) {
						ArrayList<UserCheckItem> itemList = new ArrayList<UserCheckItem>();
					  	JSONArray jaDatas = joResult.getJSONArray("datas");
					  	// Matching is by user name, and wrapping both the member info and each
					  	// name in commas limits it to whole comma-separated entries. With members
					  	// ",ann,bob,", the name "bo" gives ",bo,", which is not found, while "bob"
					  	// is.
					  	String members = "," + group.getUserCheckItemInfo() + ",";
					  	
					  	for(int i=0;i<jaDatas.length();i++){
					  		try {
					  			JSONObject joData =(JSONObject) jaDatas.opt(i);
					  			
					  			UserCheckItem userItem = new UserCheckItem();
					  			
					  			userItem.setUid(joData.getString("uid"));
					  			userItem.setGid(joData.getString("primary_gid"));
					  			userItem.setName(joData.getString("name"));
					  			userItem.setGroup(joData.getString("group"));
					  			userItem.setDescription(joData.getString("description"));
					  			userItem.setEmail(joData.getString("email"));
					  			userItem.setStatus(joData.getString("status"));
					  			
					  			// A user starts selected when the group's current member list has
					  			// it selected.
					  			userItem.setSelected(members.contains("," + userItem.getName() + ","));
					  			
					  			itemList.add(userItem);
							} catch (Exception e) {
								tools.showInfo(e.getMessage(), false);
							}
					  	}
					  	
					  	// The adapter holds the items goBack copies into group, so check changes
					  	// reach the group only when the screen is left through goBack.
					  	adapter = new UserCheckItemAdapter(GroupEditUserActivity.this, itemList);
					  	
					  	lvItemList.setAdapter(adapter);
					  	
						loading.dismiss();
					}else {
						loading.dismiss();
						tools.showErrorMsgInfo(
								Define.actErrorType.user_list,
								joResult
						);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			}else {
				loading.dismiss();
				if (result!=null) tools.showInfo(result, false);
				else tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
		
	}

}
