/*
 * Loads one user's general settings from the server, lets the operator change description,
 * password and email, and writes the changes back through CGI-backed AsyncTasks that start one
 * another. onCreate puts a fresh UserObject into Global as the temporary user, then setData shows
 * a progress dialog and runs getGenAsyncTask. That task fills the form and starts
 * getShareAsyncTask, which stores the share rights and dismisses the dialog. goDone validates the
 * form, then runs setQuota (only when quota info exists), then setPrivilege, then setEdit, each
 * started from the previous task's success branch. Any failure dismisses the shared dialog, shows
 * a message and stops the chain.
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
import android.widget.TextView;
import android.widget.Toast;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.access.ShareRightItem;
import as.arc.aicontrol.item.access.UserObject;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import com.velveza.libraryasustorlogin.utilities.UtilTool;

import helpers.Helper_CGI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserEditGenActivity extends Helper_CGI
{
    private static final String TAG = "UserEditGenActivity";
    private Global global;
	private Tools tools;
	/**
	 * Shared by every task: the loading and applying flows each end by dismissing this one dialog,
	 * on success or on any error.
	 */
	private ProgressDialog loading;
	
	private TextView tvNote;
	private TextView tvName;
	private TextView tvNameValue;
	private TextView tvUid;
	private TextView tvUidValue;
	private TextView tvDesc;
	private TextView tvPass;
	private TextView tvConPass;
	private TextView tvEmail;
	
	private EditText etDesc;
	private EditText etPass;
	private EditText etConPass;
	private EditText etEmail;
	
	/**
	 * The account being edited; the same object is also published to Global as the temporary user,
	 * and the save chain reads its name, quota, share and group info.
	 */
	private UserObject user;
    /**
     * Stays null until getGenAsyncTask succeeds; goSetGroup forwards it as is.
     */
    private String UID;
	
	/**
	 * Request codes for the three sub-screens started with startActivityForResult.
	 */
	private static final int GROUP = 1;
    private static final int RIGHT = 2;
    private static final int QUOTA = 3;
	
	/**
	 * Handles are kept so clearAllTask and the restart guards can cancel a task still in flight.
	 */
	private getGenAsyncTask getGenTask;
	private getShareAsyncTask getShareTask;
	private setEditAsyncTask setEditTask;
	private setQuotaAsyncTask setQuotaTask;
	private setPrivilegeAsyncTask setPrivilegeTask;
	
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        MenuInflater inflater = new MenuInflater(this);
        // Adds the done action; selecting it runs goDone.
        inflater.inflate(R.menu.menu_done, menu);  
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        switch (item.getItemId()) 
        {
        case android.R.id.home:
            goBack(null);
            break;
           
        case R.id.menu_done:
            goDone(null);
            break;
        }
        // Both handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must run before setData, because the tasks write into and read from the user object it
        // creates.
        init();
        setContentView(R.layout.activity_user_edit_gen);
        setTitle(R.string.EDIT);
        // The view fields must be bound before setStyle and setData, since both touch them and the
        // loading task later writes into them.
        findViews();
        setStyle();
        setData();
    }
    
    @Override
    protected void onDestroy() 
    {
    	// Cancelling with interrupt means a running task's onPostExecute is not called, so no task
    	// touches the views or the dialog after destruction.
    	clearAllTask();
        if (loading != null)
            loading.dismiss();  
        super.onDestroy();
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    	// Back simply finishes the screen without saving.
    	if (keyCode == KeyEvent.KEYCODE_BACK)
    		goBack(null);
    	
    	// Every key, back included, reports false here.
    	return false;
    }
    
    private void clearAllTask()
    {
    	// Only tasks not yet FINISHED are cancelled; a null handle means that task never started.
    	if (getGenTask != null && getGenTask.getStatus() != AsyncTask.Status.FINISHED)
        	getGenTask.cancel(true);
    	
    	if (getShareTask != null && getShareTask.getStatus() != AsyncTask.Status.FINISHED)
    		getShareTask.cancel(true);
    	
    	if (setEditTask != null && setEditTask.getStatus() != AsyncTask.Status.FINISHED)
    		setEditTask.cancel(true);
    	
    	if (setQuotaTask != null && setQuotaTask.getStatus() != AsyncTask.Status.FINISHED)
    		setQuotaTask.cancel(true);
    	
    	if (setPrivilegeTask != null && setPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED)
    		setPrivilegeTask.cancel(true);
    }
    
	private void init()
    {
    	// Relies on the application object being a Global instance.
    	global = (Global)getApplicationContext();
    	tools = Global.tools;
    	user = new UserObject(this);    	
    	// The name comes from the user currently selected in Global; every server call in this
    	// screen is keyed on it.
    	user.setName(global.getUserItem().getName());
    	
    	// Published at once so code reading the temporary user sees this object from the start.
    	global.setTmpUser(user);
    }

    
    private void findViews()
    {
        tvNote = (TextView)findViewById(R.id.tvNote);
    	tvName = (TextView)findViewById(R.id.tvName);
        tvNameValue = (TextView)findViewById(R.id.tvNameValue);
        tvDesc = (TextView)findViewById(R.id.tvDesc);
        tvUid = (TextView)findViewById(R.id.tvUid);
        tvUidValue = (TextView)findViewById(R.id.tvUidValue);
        tvPass = (TextView)findViewById(R.id.tvPass);
        tvConPass = (TextView)findViewById(R.id.tvConPass);
        tvEmail = (TextView)findViewById(R.id.tvEmail);
        
        etDesc = (EditText)findViewById(R.id.etDesc);
        etPass = (EditText)findViewById(R.id.etPass);
        etConPass = (EditText)findViewById(R.id.etConPass);
        etEmail = (EditText)findViewById(R.id.etEmail);
    }
    
    private void setStyle()
    {
    	// Each label is its localized text followed by a colon.
    	String tvNoteStr = getString(R.string.PLEASE_FILL_OUT_FOLLOWING) + ":";
    	String tvNameStr = getString(R.string.NAME) + ":";
    	String tvDescStr = getString(R.string.DESCRIPTION) + ":";
    	String tvUidStr = getString(R.string.UID) + ":";
    	String tvPassStr = getString(R.string.PASSWORD) + ":";
    	String tvConPassStr = getString(R.string.CONFIRM_PASSWORD) + ":";
    	String tvEmailStr = getString(R.string.EMAIL) + ":";
    	
    	tvNote.setText(tvNoteStr);
    	tvName.setText(tvNameStr);
    	tvDesc.setText(tvDescStr);
    	tvUid.setText(tvUidStr);
    	tvPass.setText(tvPassStr);
    	tvConPass.setText(tvConPassStr);
    	tvEmail.setText(tvEmailStr);
    }
    
    private void setData()
    {
		// Indeterminate dialog that stays up through both loading tasks; on success only
		// getShareAsyncTask dismisses it.
		loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);
    	
    	// Guards against a second load running alongside the first; on the first call the handle
    	// is null.
    	if (getGenTask != null && getGenTask.getStatus() != AsyncTask.Status.FINISHED)
        	getGenTask.cancel(true);
		getGenTask = new getGenAsyncTask();
		getGenTask.execute();
    }
    
    /**
     * Returns true only when the password field is non-empty, the password is either the unchanged
     * marker or matches the confirmation and passes the password rules, and the email is empty or
     * valid. For example, "abc" with confirmation "abd" shows a toast and returns false before any
     * rule check.
     */
    private boolean checkValue()
    {
    	boolean bl_ok = true;
    	
    	String pwStr = etPass.getText().toString().trim();
    	String pwConStr = etConPass.getText().toString().trim();
    	String mailStr;
    	
    	if (pwStr.length() != 0)
    	{
    		// the placeholder text means the password was left unchanged
    		if (!pwStr.equalsIgnoreCase(")(*&^%$#@!~"))
        	{
        		// Confirmation must match exactly (case-sensitive) after trimming.
        		if (!pwStr.equals(pwConStr))
        		{
        			Toast.makeText(this, getString(R.string.PLEASE_CHECK_PASSWORD), Toast.LENGTH_LONG).show();
        			return false;
        		}
        		
                // Compares the connected server's version with the fixed version string; the
                // boolean selects which password rules isPasswordValid applies.
                boolean admSupport = UtilTool.isValidAdmVersion("3.0.0.R6B1",Global.mCurrentLoginInfo.getVersion());
                
        		// The displayed account name is passed along with the password.
        		bl_ok = tools.isPasswordValid(pwStr, admSupport, tvNameValue.getText().toString());
        		if (!bl_ok)
        			return false;
        		
        		mailStr = etEmail.getText().toString().trim();
        		// An empty email is accepted; a non-empty one must pass the email check.
        		bl_ok = (mailStr.length() == 0 || tools.isEmailValid(mailStr));
        	}
    		else
    		{
    			// With the marker left in place only the email is checked.
    			mailStr = etEmail.getText().toString().trim();
    			bl_ok = (mailStr.length() == 0 || tools.isEmailValid(mailStr));
    		}
    	}
    	else
    	{
    		// The form is pre-filled with the marker, so an empty field means the user cleared it;
    		// saving is refused.
    		Toast.makeText(this, getString(R.string.PLEASE_INPUT_PASSWORD), Toast.LENGTH_LONG).show();
    		return false;
    	}
    	
    	return bl_ok;
    }
    
    
    public void goDone(View view)
    {
		if (checkValue())
		{
			// Values are copied into the user and republished so they survive in Global while the
			// requests run.
			user.setDesc(etDesc.getText().toString().trim());
			// The UID comes from the read-only label filled by getGenAsyncTask.
			user.setUid(tvUidValue.getText().toString().trim());
			// When unchanged this stores the marker text itself.
			user.setPass(etPass.getText().toString().trim());
			user.setEmail(etEmail.getText().toString().trim());
			
			global.setTmpUser(user);
			
			String QuotaList = user.getQuotaItemListInfo();
			
			// This dialog stays up across the whole save chain and is dismissed by whichever step
			// ends it.
			loading = ProgressDialog.show(this, "", getString(R.string.APPLYING), true);
			
			// A non-empty quota list adds the quota request in front of the privilege and edit
			// requests; otherwise the chain starts at the privilege step.
			if (QuotaList.length() != 0)
			{
		    	if (setQuotaTask != null && setQuotaTask.getStatus() != AsyncTask.Status.FINISHED)
		    		setQuotaTask.cancel(true);
		    	setQuotaTask = new setQuotaAsyncTask();
		    	
				String[] setQuotaParameter = {user.getName(), user.getQuotaItemListInfo()};
				setQuotaTask.execute(setQuotaParameter);
			}
			else
			{
				if (setPrivilegeTask != null && setPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED)
		    		setPrivilegeTask.cancel(true);
		    	setPrivilegeTask = new setPrivilegeAsyncTask();
				
				String[] setPrivilegeParameter = {user.getName(), user.getShareFolderListInfo()};
				setPrivilegeTask.execute(setPrivilegeParameter);
			}
		}
    }
    
    public void goBack(View view)
    {
    	// Leaves without setting a result, so the caller sees the default canceled result.
    	finish();
    }
    
	public void goSetGroup(View view)
	{
		Intent intent = new Intent();
        intent.setClass(this, UserEditGroupActivity.class);
        
        Bundle bundle = new Bundle();
        // UID is null if the user details have not loaded yet.
        bundle.putString("UID", UID);
        intent.putExtras(bundle);
        
        startActivityForResult(intent, GROUP);
    }
    
    public void goSetQuota(View view)
    {
    	Intent intent = new Intent();
        intent.setClass(this, UserEditQuotaActivity.class);
        startActivityForResult(intent, QUOTA);
    }
    
    public void goSetRight(View view)
    {
    	Intent intent = new Intent();
        intent.setClass(this, UserEditAccRightActivity.class);
        startActivityForResult(intent, RIGHT);
    }
    
    
	/**
	 * Last step of the save chain; on success it ends the screen.
	 */
	class setEditAsyncTask extends Helper_CGI.setEdituser
    {  
        public setEditAsyncTask() 
        {
        	super(UserEditGenActivity.this);
        }
               
        @Override  
        protected void onPostExecute(String result) 
        {  
        	if (getOk)
        	{
        		try 
        		{    
        			JSONObject jsonObj = new JSONObject(result);
            		String success_str = jsonObj.getString("success");
            		
            		if (success_str.equalsIgnoreCase("true"))
            		{
            			loading.dismiss();
            			// Clearing the temporary user marks the edit as finished, so no stale
            			// values remain in Global.
            			global.setTmpUser(null);
            			Intent intent = new Intent();
                        // Result code 1234 tells the caller the user was changed.
                        setResult(1234, intent);
                        finish();
            		}
            		else
            		{
            			loading.dismiss();
            			tools.showErrorMsgInfo(Define.actErrorType.set_user, jsonObj);
            		}
        		} 
    	        catch (JSONException e) 
    	        {     
    	        	loading.dismiss();
    	            tools.showInfo(e.getMessage(), false);
    	            e.printStackTrace();
    	        }
        	}
        	else
        	{
        		loading.dismiss();
        		// Without getOk a non-null result is shown as the error text, and a null result is
        		// taken as a timeout.
        		if (result != null)
        			tools.showInfo(result, false);
        		else
        			tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
        	}
        }
    }
    
	/**
	 * Middle step of the save chain: on success it starts setEditAsyncTask and keeps the dialog
	 * showing.
	 */
	class setPrivilegeAsyncTask extends Helper_CGI.setPrivilegeUser
    {   
        public setPrivilegeAsyncTask() 
        {
        	super(UserEditGenActivity.this);
        }
               
        @Override  
        protected void onPostExecute(String result) 
        {  
        	if (getOk)
        	{
        		try 
        		{
        			JSONObject jsonObj = new JSONObject(result);
            		String success_str = jsonObj.getString("success");
            		if (success_str.equalsIgnoreCase("true"))
            		{
            			if (setEditTask != null && setEditTask.getStatus() != AsyncTask.Status.FINISHED)
            				setEditTask.cancel(true);
            			setEditTask = new setEditAsyncTask();
            			
            			String gid = user.getGroupCheckItemInfo();
            			// Sends description and email as typed (not trimmed), the trimmed password
            			// and confirmation (possibly the unchanged marker), and the group info
            			// taken from the user object.
            			String[] setEditParameter = {user.getName(), etDesc.getText().toString(), etEmail.getText().toString(), etPass.getText().toString().trim(), etConPass.getText().toString().trim(), gid};
            			setEditTask.execute(setEditParameter);
            		}
            		else
            		{
            			loading.dismiss();
            			tools.showErrorMsgInfo(Define.actErrorType.set_privilege, jsonObj);
            		}
        		} 
    	        catch (JSONException e) 
    	        {   
    	        	loading.dismiss();
    	            tools.showInfo(e.getMessage(), false);
    	            e.printStackTrace();
    	        }
        	}
        	else
        	{
        		loading.dismiss();
				if (result != null)
        			tools.showInfo(result, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
        	}
        }
    }
    
	/**
	 * First step of the save chain, used only when quota info exists; on success it hands over to
	 * setPrivilegeAsyncTask with the same name and share list.
	 */
	class setQuotaAsyncTask extends Helper_CGI.setQuota
    {   
        public setQuotaAsyncTask() 
        {
        	super(UserEditGenActivity.this);
        }
               
        @Override  
        protected void onPostExecute(String result) 
        {  
        	if (getOk)
        	{
        		try 
        		{    
        			JSONObject jsonObj = new JSONObject(result);
            		String success_str = jsonObj.getString("success");
            		
            		if (success_str.equalsIgnoreCase("true"))
            		{
            			if (setPrivilegeTask != null && setPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED)
            				setPrivilegeTask.cancel(true);
            			setPrivilegeTask = new setPrivilegeAsyncTask();
            			
            			String[] setPrivilegeParameter = {user.getName(), user.getShareFolderListInfo()};
            			setPrivilegeTask.execute(setPrivilegeParameter);
            		}
            		else
            		{
            			loading.dismiss();
            			// A failure stops the chain here; the privilege and edit requests are
            			// never sent.
            			tools.showErrorMsgInfo(Define.actErrorType.same_privilege, jsonObj);
            		}
        		} 
    	        catch (JSONException e) 
    	        {    
    	        	loading.dismiss();
    	            tools.showInfo(e.getMessage(), false);
    	            e.printStackTrace();
    	        }
        	}
        	else
        	{
        		loading.dismiss();
        		if (result != null)
        			tools.showInfo(result, false);
        		else
        			tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
        	}
        }
    }
    
	/**
	 * Second loading step: builds the user's share-folder rights from the server reply and then
	 * dismisses the loading dialog.
	 */
	class getShareAsyncTask extends Helper_CGI.getShareEditUser
    {    
        public getShareAsyncTask() 
        {
        	super(UserEditGenActivity.this);
        }
        
        @Override  
        protected void onPostExecute(String result) 
        {  
        	if (getOk)
        	{
        		try 
        		{
        			JSONObject jsonObj = new JSONObject(result);
            		String success_str = jsonObj.getString("success");
            		
            		if (success_str.equalsIgnoreCase("true"))
            		{
            			ArrayList<ShareRightItem> list = new ArrayList<ShareRightItem>();
            			JSONArray item_array = jsonObj.getJSONArray("datas");
            			for (int i = 0; i < item_array.length(); ++i) 
            			{
            				try
            				{
            					// A null or non-object entry or a non-numeric access value throws
            					// inside this try, so that entry alone is skipped with a message
            					// and the rest are kept.
            					JSONObject obj = (JSONObject) item_array.opt(i);
            					ShareRightItem item = new ShareRightItem();
            					item.setName(obj.getString("name"));
                				// The access and group_access values arrive as strings and are
                				// parsed to ints; "2" becomes 2, "x" throws and drops the entry.
                				item.setRight(Integer.parseInt(obj.getString("access")));
                				item.setGroupRight(Integer.parseInt(obj.getString("group_access")));
                				
                				list.add(item);
            				}
            				catch (Exception ex)
            				{
            					tools.showInfo(ex.getMessage(), false);
            				}
                		}
            			
            			// The server list is stored only when the user has no shares yet, so an
            			// already filled list (for example, three entries edited elsewhere) is
            			// kept and the fetched list is discarded.
            			if (user.getShareFolderList().size() == 0)
                		{
                			user.setShareFolderList(list);
                			global.setTmpUser(user);
            			}
            			
            			loading.dismiss();
            		}
            		else
            		{
            			loading.dismiss();
                		tools.showErrorMsgInfo(Define.actErrorType.group_list, jsonObj);
            		}
        		} 
    	        catch (JSONException e) 
    	        {    
    	        	loading.dismiss();
    	            tools.showInfo(e.getMessage(), false);
    	            e.printStackTrace();
    	        }
        	}
        	else
        	{
        		loading.dismiss();
        		if (result != null)
        			tools.showInfo(result, false);
        		else
        			tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
        	}
        }
    }
	
	/**
	 * First loading step: fills the form from the server and starts the share lookup, leaving the
	 * dialog for that task to dismiss.
	 */
	class getGenAsyncTask extends Helper_CGI.getGenUser
    {   
        public getGenAsyncTask() 
        {
        	super(UserEditGenActivity.this);
        }
               
        @Override  
        protected void onPostExecute(String result) 
        {
        	if (getOk)
        	{
        		try 
        		{
        			JSONObject jsonObj = new JSONObject(result);
            		String success_str = jsonObj.getString("success");
            		
            		if (success_str.equalsIgnoreCase("true"))
            		{
            			String uid = jsonObj.getString("uid");
                	    String primary_gid = jsonObj.getString("primary_gid");
                	    String name = jsonObj.getString("name");
                	    String email = jsonObj.getString("email");
                	    String description = jsonObj.getString("description");
                	    String gids = jsonObj.getString("gids");
                	    
                	    user.setUserEditGids(gids);
                	    user.setPrimaryGid(primary_gid);
            			
            			tvNameValue.setText(name);
            			tvUidValue.setText(uid);
            			etDesc.setText(description);
            			// Both password fields get the marker so checkValue treats an untouched
            			// form as "password unchanged".
            			etPass.setText(")(*&^%$#@!~");
            			etConPass.setText(")(*&^%$#@!~");
            			etEmail.setText(email);
            			
            			// From here on goSetGroup can pass a real UID.
            			UID = uid;
            			
            			// If the temporary user in Global holds a non-empty description, password
            			// or email, the server values in those fields are replaced with the ones
            			// stored in the user object.
            			UserObject obj = global.getTmpUser();
            			if (obj != null)
            			{
            				if (obj.getDesc().length() != 0)
            					etDesc.setText(user.getDesc());
            				
            				if (obj.getPass().length() != 0)
            				{
            					etPass.setText(user.getPass());
            					etConPass.setText(user.getPass());
            				}
            				
            				if (obj.getEmail().length() != 0)
            					etEmail.setText(user.getEmail());
            			}
            			
    			    	if (getShareTask != null && getShareTask.getStatus() != AsyncTask.Status.FINISHED)
    			    		getShareTask.cancel(true);
    			    	getShareTask = new getShareAsyncTask();
    			    	
            			// The share lookup is keyed on the primary group id just stored and the
            			// account name.
            			String[] getShareParameter = {user.getPrimaryGid(), user.getName()};
                		getShareTask.execute(getShareParameter);
            		}
            		else
            		{
            			loading.dismiss();
            			tools.showErrorMsgInfo(Define.actErrorType.get_user, jsonObj);
            		}
        		} 
    	        catch (JSONException e) 
    	        {   
    	        	loading.dismiss();
    	            tools.showInfo(e.getMessage(), false);
    	            e.printStackTrace();
    	        }
        	}
        	else
        	{
        		loading.dismiss();
        		if (result != null)
        			tools.showInfo(result, false); 
        		else
        			tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
        	}
        }
    }
	
	
}
