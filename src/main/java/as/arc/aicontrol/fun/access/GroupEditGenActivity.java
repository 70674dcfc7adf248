/*
 * Loads one access group for editing and saves the changes back through chains of asynchronous
 * requests. On creation, setData shows a loading dialog and starts getGenAsyncTask. On success
 * that task fills the name, description and gid views, then starts getUserAsyncTask, which marks
 * the group's current members in a user list stored on group. Pressing done validates the name and
 * starts setEditAsyncTask, whose success starts setPrivilegeAsyncTask; only that last success
 * clears the temporary group in Global and finishes with result code 1234. One loading dialog is
 * shared by each chain and dismissed at whichever step ends it, and group is published through
 * Global for the member and rights screens.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.access.GroupObject;
import as.arc.aicontrol.item.access.UserCheckItem;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import helpers.Helper_CGI;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupEditGenActivity extends Helper_CGI {
	
	private static final String TAG = "GroupEditGenActivity";
	
	private TextView tvNote,tvName,tvDesc;
	private TextView tvGid,tvNameValue,tvGidValue;
	private EditText etDesc;
	private EditText etName;
	private LinearLayout llMember;
	
	/**
	 * At most one instance of each task is kept: starting a new one cancels an unfinished
	 * predecessor, and clearAllTask cancels all four.
	 */
	private getGenAsyncTask getGenTask;
	private getUserAsyncTask getUserTask;
	private setEditAsyncTask setEditTask;
	private setPrivilegeAsyncTask setPrivilegeTask;
	
	/**
	 * Request codes for the member and rights screens launched by goSetMember and goSetRight.
	 */
	private static final int USER = 1,RIGHT = 2;
	
	/**
	 * Reassigned by setData and goDone; each chain dismisses it on its final success or on any
	 * failure.
	 */
	private ProgressDialog loading;
	
	private Global global;
	private Tools tools;
	
	/**
	 * Created in init and registered as Global's temporary group; it carries the fetched name,
	 * member uids and user list between the tasks and the child screens.
	 */
	private GroupObject group;
	
	/**
	 * Turns false once the fetched gid is below 1000; from then on the name in tvNameValue is used
	 * instead of etName, and checkValue skips name validation.
	 */
	boolean useEditName = true;

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_done, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				goBack(null);
				break;
			case R.id.menu_done:
				goDone(null);
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_edit_gen);
		setTitle(R.string.EDIT);
		// init must run before setStyle, which reads global, and before setData, whose tasks write
		// into group.
		init();
		findViews();
		setStyle();
		setData();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling unfinished tasks stops their onPostExecute from touching views of a destroyed
		// activity, and dismissing the dialog before super avoids a leaked window.
		clearAllTask();
		if (loading!=null) loading.dismiss();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Back closes the screen through goBack; every key, Back included, returns false without
		// being passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			goBack(null);
			return false;
        }
		return false; 
	} 
	
	private void clearAllTask(){
		if (getGenTask!=null && getGenTask.getStatus() != AsyncTask.Status.FINISHED) getGenTask.cancel(true);
		if (getUserTask!=null && getUserTask.getStatus() != AsyncTask.Status.FINISHED) getUserTask.cancel(true);
		if (setEditTask!=null && setEditTask.getStatus() != AsyncTask.Status.FINISHED) setEditTask.cancel(true);
		if (setPrivilegeTask!=null && setPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED) setPrivilegeTask.cancel(true);
	}

	/**
	 * Matches uid only as a whole token in uids: it must be bounded by the string's start or end,
	 * or by a character other than a letter, digit or underscore. Pattern.quote keeps regex
	 * characters in uid literal. For uids "1001,1002", uid "100" fails because a digit follows it,
	 * while "1002" matches at the end.
	 */
	private static boolean containsUid(String uids, String uid){
		return Pattern.compile("(^|[^0-9A-Za-z_])" + Pattern.quote(uid) + "($|[^0-9A-Za-z_])").matcher(uids).find();
	}

	private void init(){
		global = (Global) getApplicationContext();
		tools = Global.tools;
		// Seeded from the group item selected in Global until getGenAsyncTask replaces it with the
		// fetched name, which goDone then sends as the current name.
		group = new GroupObject(this);
		group.setName(global.getGroupItem().getName());
		global.setTmpGroup(group);
	}
	
	private void findViews(){
		tvNote = (TextView) findViewById(R.id.tvNote);
		tvName = (TextView) findViewById(R.id.tvName);
		tvDesc = (TextView) findViewById(R.id.tvDesc);
		tvGid = (TextView) findViewById(R.id.tvGid);
		tvGidValue = (TextView) findViewById(R.id.tvGidValue);
		tvNameValue = (TextView) findViewById(R.id.tvNameValue);
		etDesc = (EditText) findViewById(R.id.etDesc);
		etName = (EditText) findViewById(R.id.etName);
		llMember = (LinearLayout) findViewById(R.id.llMember);
	}
	
	private void setStyle() {
		String note = getString(R.string.PLEASE_FILL_OUT_FOLLOWING)+":";
		String name = getString(R.string.NAME)+":";
		String desc = getString(R.string.DESCRIPTION)+":";
		String gid = getString(R.string.GID)+":";
		
		tvNote.setText(note);
		tvName.setText(name);
		tvDesc.setText(desc);
		tvGid.setText(gid);
		
		// Stays hidden until getGenAsyncTask decides between the editable and the read-only name.
		tvNameValue.setVisibility(View.GONE);
		
		// For the group item whose gid is "100", the member section is hidden.
		if (global.getGroupItem().getGid().equals("100")){
			llMember.setVisibility(View.GONE);
		}
	}
	
	private void setData(){
		loading = ProgressDialog.show(this, "",getString(R.string.LOADING) , true);
		if (getGenTask!=null && getGenTask.getStatus() != AsyncTask.Status.FINISHED) getGenTask.cancel(true);
		getGenTask = new getGenAsyncTask();
		getGenTask.execute();
	}
	
	/**
	 * Only an editable name is checked. An empty one shows a toast and fails, and a non-empty one
	 * must pass tools.isNameValid, failing here without a message. A read-only name always passes.
	 */
	private boolean checkValue(){
		boolean value = true;
		if (useEditName){
			if (etName.getText().length()!=0){
				if (!tools.isNameValid(etName.getText().toString())){
					value = false;
				}
			}else{
				value = false;
				Toast.makeText(this, getString(R.string.PLEASE_INPUT_GROUP_NAME), Toast.LENGTH_LONG).show();
			}
		}
		return value;
	}
	
	public void goDone(View v){
		if (checkValue()){
			// This dialog stays up through both setEditAsyncTask and setPrivilegeAsyncTask.
			loading = ProgressDialog.show(this, "",getString(R.string.APPLYING) , true);
			if (setEditTask!=null && setEditTask.getStatus() != AsyncTask.Status.FINISHED) setEditTask.cancel(true);
			setEditTask = new setEditAsyncTask();
			// The arguments go in this order: the current group name from group, the trimmed
			// description, the member info from group, and the trimmed new name from etName or,
			// for a read-only name, from tvNameValue.
			setEditTask.execute(
					group.getName(),
					etDesc.getText().toString().trim(),
					group.getUserCheckItemInfo(),
					(useEditName?etName.getText().toString():tvNameValue.getText().toString()).trim()
			);
		}
	}

	public void goBack(View v){
		finish();
	}
	
	public void goSetMember(View v){
		Intent intent = new Intent();
		// The member screen works on the group published to Global in init, which is the object
		// goDone later reads member info from.
		intent.setClass(this, GroupEditUserActivity.class);
		startActivityForResult(intent, USER);
	}
	
	public void goSetRight(View v){
		Intent intent = new Intent();
		intent.setClass(this, GroupEditAccRightActivity.class);
		startActivityForResult(intent, RIGHT);
	}
	
	private class getGenAsyncTask extends getGen{

		public getGenAsyncTask() {
			super(GroupEditGenActivity.this);
		}
		
		@Override
		protected void onPostExecute(String result) {
			// A false getOk means the request itself failed; result then holds an error text, or
			// null, which is shown as a timeout.
			if(getOk){
				try {
					JSONObject joResult = new JSONObject(result);
					// The success field is read as a string and compared case-insensitively, so
					// "TRUE" also counts.
					boolean success = joResult.getString("success").equalsIgnoreCase("true");
					if (success) {
						
						String gid = joResult.getString("gid");
						String name = joResult.getString("name");
						String desc = joResult.getString("description");
						String uids = joResult.getString("uids");
						
						// system groups (gid below 1000) cannot be renamed
						if (Integer.parseInt(gid) < 1000){
							useEditName = false;
							etName.setVisibility(View.GONE);
							tvName.setVisibility(View.VISIBLE);
							tvNameValue.setVisibility(View.VISIBLE);
						}
						
						// The raw uids string is kept for getUserAsyncTask, which tests each user
						// against it with containsUid.
						group.setGroupEditUids(uids);
						group.setGid(gid);
						group.setName(name);
						group.setDesc(desc);
						
						if (useEditName){
							tvName.setVisibility(View.GONE);
							tvNameValue.setVisibility(View.GONE);
							etName.setVisibility(View.VISIBLE);
							etName.setText(name);
						}else{
							tvNameValue.setVisibility(View.VISIBLE);
							tvNameValue.setText(name);
						}
						tvGidValue.setText(gid);
						etDesc.setText(desc);
						
						
						// A non-empty name or description already held by Global's temporary group
						// overrides the fetched values in the views; empty ones leave the fetched
						// values.
						GroupObject tmpGroup = global.getTmpGroup();
						if (tmpGroup!=null){
							if (tmpGroup.getName().length()!=0){
								if (useEditName){
									etName.setText(tmpGroup.getName());
								}else{
									tvNameValue.setText(tmpGroup.getName());
								}
							}
							if (tmpGroup.getDesc().length()!=0){
								etDesc.setText(tmpGroup.getDesc());
							}
						}
						
						// The loading dialog stays up here; getUserAsyncTask dismisses it.
						if (getUserTask!=null && getUserTask.getStatus() != AsyncTask.Status.FINISHED) getUserTask.cancel(true);
						getUserTask = new getUserAsyncTask();
						getUserTask.execute();
					}else {
						loading.dismiss();
						tools.showErrorMsgInfo(
								Define.actErrorType.get_group,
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
	
	private class getUserAsyncTask extends getUser{

		public getUserAsyncTask() {
			super(GroupEditGenActivity.this);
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
					  	
					  	for(int i=0;i<jaDatas.length();i++){
					  		try {
					  			// A non-object entry throws ClassCastException, caught below, so
					  			// only that user is reported and left out while the loop
					  			// continues.
					  			JSONObject joData =(JSONObject) jaDatas.opt(i);
					  			
					  			UserCheckItem userItem = new UserCheckItem();
					  			
					  			userItem.setUid(joData.getString("uid"));
					  			userItem.setGid(joData.getString("primary_gid"));
					  			userItem.setName(joData.getString("name"));
					  			userItem.setGroup(joData.getString("group"));
					  			userItem.setDescription(joData.getString("description"));
					  			userItem.setEmail(joData.getString("email"));
					  			userItem.setStatus(joData.getString("status"));
					  			
					  			if (containsUid(group.getGroupEditUids(), userItem.getUid())){
					  				userItem.setSelected(true);
					  			}else {
					  				userItem.setSelected(false);
								}
					  			itemList.add(userItem);
							} catch (Exception e) {
								tools.showInfo(e.getMessage(), false);
							}
					  	}
					  	
					  	// The list replaces the group's user list even when some entries were
					  	// skipped.
					  	group.setUserCheckItemList(itemList);
					  	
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
	
	private class setEditAsyncTask extends setEditGroup{

		public setEditAsyncTask() {
			super(GroupEditGenActivity.this);
		}
		
		@Override
		protected void onPostExecute(String result) {

			if(getOk){
				try {
					JSONObject joResult = new JSONObject(result);
					boolean success = joResult.getString("success").equalsIgnoreCase("true");
					if (success) {
						// The privilege step runs only after the group edit succeeded, with the
						// same chosen name and the group's share folder info.
						if (setPrivilegeTask!=null && setPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED) setPrivilegeTask.cancel(true);
						
						setPrivilegeTask = new setPrivilegeAsyncTask();
						setPrivilegeTask.execute(
								(useEditName?etName.getText().toString():tvNameValue.getText().toString()).trim(),
								group.getShareFolderListInfo()
						);
						
					}else {
						loading.dismiss();
						tools.showErrorMsgInfo(
								Define.actErrorType.set_group,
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
	
	private class setPrivilegeAsyncTask extends setPrivilegeGroup{

		public setPrivilegeAsyncTask() {
			super(GroupEditGenActivity.this);
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			if(getOk){
				try {
					JSONObject joResult = new JSONObject(result);
					boolean success = joResult.getString("success").equalsIgnoreCase("true");
					if (success) {
						loading.dismiss();
						
						// Clears the group published in init; only this final success does so.
						global.setTmpGroup(null);
						
						Intent intent = new Intent();
						// Result code 1234 with an empty intent tells the caller the save
						// completed.
						GroupEditGenActivity.this.setResult(1234,intent);
						GroupEditGenActivity.this.finish();
						
					}else {
						loading.dismiss();
						tools.showErrorMsgInfo(
								Define.actErrorType.set_privilege,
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
