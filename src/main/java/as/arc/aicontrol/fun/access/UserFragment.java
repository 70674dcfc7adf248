/*
 * Lists users and runs add, batch delete and cancel, driven by broadcasts to a receiver. An intent
 * with position 0 and refresh -1 reloads the list; one carrying "act" enters delete mode if
 * "delete" is true and leaves it otherwise; any other opens the add screen. Pressing search in the
 * search field broadcasts the reload, which requests the list filtered by the trimmed search text.
 * In delete mode the action button collects ticked names joined by ':', asks for confirmation, and
 * a background task posts the delete to user.cgi. Afterwards it returns to login if the signed-in
 * account was deleted, or reloads the list otherwise. The receiver is registered when the view is
 * built or the page becomes visible, and unregistered when hidden or destroyed.
 */
package as.arc.aicontrol.fun.access;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.LoginContainerActivity;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.access.UserItemAdapter;
import as.arc.aicontrol.item.access.UserItem;
import as.arc.aicontrol.utils.CustomFloatingActionButton;
import as.arc.aicontrol.utils.Define;

import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserFragment extends BaseAccessFragment
{
    private static final String TAG = "UserFragment";
    private EditText etSearch;
    private ListView lvItemList;
    private ProgressDialog loading;
    private BroadcastReceiver receiver;
    private CustomFloatingActionButton mFabAction;
    private CustomFloatingActionButton mFabCancel;
    private LinearLayout mLayoutSearch;
    
    private Handler mRootHandler;
    /**
     * Set once the view is built, so visibility changes before that touch neither the receiver nor
     * the views.
     */
    private boolean isViewShown = false;

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener()
    {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                // The reload goes through the same broadcast path as other triggers; position 0
                // targets this list and refresh -1 asks for a reload.
                Intent intent = new Intent("action");
                intent.putExtra("position", 0);
                intent.putExtra("refresh", -1);
                getActivity().sendBroadcast(intent);
            }

            // Returns true for every editor action, so other actions are consumed as well.
            return true;
        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        mRootHandler = new Handler();
        findViews(view);
        setData();
        
        // Must be set before visibility callbacks may register the receiver.
        isViewShown = true;
        setRegister();
        
        getActivity().setTitle(R.string.USERS);
        
        setFABListener();
        
        return view;
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isViewShown)
            {
                setRegister();
            }
        } else {
            if (isViewShown)
            {
                try {
                    // Unregistering a receiver that is not registered throws
                    // IllegalArgumentException; hiding can follow an earlier unregister, so the
                    // error is caught.
                    getActivity().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setRegister()
    {
        // Any previous receiver is removed first, so only one stays registered after repeated
        // calls.
        if (receiver != null) {
            try {
                getActivity().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // A missing "position" defaults to 0, so such intents are handled here too.
                if (intent.getIntExtra("position", 0) == 0)
                {
                	if (intent.getIntExtra("refresh", 0) == -1)
                		setData();
                	else if (intent.getExtras().containsKey("act")) {
                		if (intent.getBooleanExtra("delete", false)) {
                			goDelete(null);
                			return;
                		} else {
                			goCancel(null);
                			return;
                		}
                	} else {                		
                		// Any other intent for position 0 opens the add screen.
                		goAdd(null);
                	}
                }
            }
        };
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy()
    {
        if (loading != null)
            loading.dismiss();
        
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    private void findViews(View v)
    {
    	mLayoutSearch = (LinearLayout) v.findViewById(R.id.layout_search);
    	etSearch = (EditText) v.findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(onEditorActionListener);
        lvItemList = (ListView) v.findViewById(R.id.lvItemList);
        mFabAction = (CustomFloatingActionButton) v.findViewById(R.id.fab);
        mFabCancel = (CustomFloatingActionButton) v.findViewById(R.id.fab_cancel);
        mFabAction.setIcon(R.drawable.ic_delete);
        mFabCancel.setIcon(R.drawable.cancel);
        mFabAction.setEnabled(false);
    }

    private void setData()
    {
        // A showing dialog means a load is already running, so repeated triggers are ignored until
        // it closes.
        if (loading == null || !loading.isShowing())
        {
            loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);
            Map<String,String> parms = new HashMap<String,String>();
            parms.put("act", Define.actType.list.name());
            parms.put("domain", "0");
            // The trimmed search text filters the list; an empty field sends an empty key.
            parms.put("key", etSearch.getText().toString().trim());
            parms.put("sort", "NAME");
            parms.put("ascend", "1");
            parms.put("page", "1");
            parms.put("start", "0");
            parms.put("limit", "-1");
            parms.put("sid", Global.mCurrentLoginInfo.getSid());
            // Receives the list view and the dialog, so filling the list happens in that call.
            cgi.getAccessUser(getActivity(), lvItemList, parms, loading);
        }
    }

    public void goAdd(View v)
    {
        // Clearing the temporary user makes the add screens start from a new object.
        global.setTmpUser(null); // reset tmp user object for new create

        Intent intent = new Intent();
        intent.setClass(getActivity(), UserAddGenActivity.class);
        startActivityForResult(intent, 1234);
    }
    
    public void goDelete(View v)
    {
    	// Hides search and shows the buttons, then puts the adapter into edit mode and hands it
    	// the action button.
    	showHideFab(false);
    	((UserItemAdapter)lvItemList.getAdapter()).setEditMode(true);
    	((UserItemAdapter)lvItemList.getAdapter()).setFab(mFabAction);
    }
    
    public void goCancel(View v)
    {
    	showHideFab(true);
    	((UserItemAdapter)lvItemList.getAdapter()).setEditMode(false);
    }
    
    protected void showHideFab(boolean show)
    {
    	// The search bar is visible only outside delete mode.
    	mLayoutSearch.setVisibility(show?View.VISIBLE:View.GONE);
    	if (show)
    		hideFab();
    	else {
    		// Showing the buttons is posted to the handler, so it runs after the current message
    		// is handled.
    		Runnable r = new Runnable() {
	            @Override
	            public void run() {
	            	mFabAction.setVisibility(View.VISIBLE);
	            	mFabAction.show();
	            	mFabCancel.setVisibility(View.VISIBLE);
	            	mFabCancel.show();
	            }
        	};
        	if (mRootHandler == null)
        		mRootHandler = new Handler();
        	else
        		mRootHandler.removeCallbacks(r);
        	mRootHandler.post(r);
    	}
    }
    
    private void hideFab()
    {
    	mFabAction.hide();
    	mFabCancel.hide();
    	// Resets the action button to the pressed colour and disables it, so the next delete mode
    	// starts inactive.
    	mFabAction.setColorNormal(getActivity().getResources().getColor(R.color.fab_action_press));
    	mFabAction.setEnabled(false);
    }
    
    private void setFABListener()
    {
    	View.OnClickListener listener = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				fabAction(v.getId());
			}
    	};
    	mFabAction.setOnClickListener(listener);
    	mFabCancel.setOnClickListener(listener);
    }
    
    private void fabAction(int id)
    {
    	UserItemAdapter adapter = (UserItemAdapter)lvItemList.getAdapter();
    	switch (id)
    	{
    		case R.id.fab:
    			ArrayList<UserItem> userList = adapter.getList();
        		// Ticked names are joined by ':'; ticking alice and bob gives "alice:bob", and
        		// with nothing ticked the string stays empty.
        		String mUserList = "";
        		for(int i =0; i< userList.size(); i++)
        		{
        			if(userList.get(i).isCheck())
        			{
        				if(mUserList.equalsIgnoreCase(""))
        					mUserList = userList.get(i).getName();
        				else
        					mUserList += ":" + userList.get(i).getName();
        			}

        		}
        		showWarnDialog(mUserList);
        		break;
    		case R.id.fab_cancel:
    			((BaseAccess)getActivity()).goCancel(null);
    			break;
    	}
    }

    private void showWarnDialog(final String mUsers)
    {
    	// Colons become ", " only for the message; the task receives the colon-joined form.
    	String list = mUsers.replace(":", ", ");
    	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getString(R.string.CONFIRMATION));
        builder.setMessage(getActivity().getString(R.string.DELETE_WARN_USER, list));
        builder.setNegativeButton(R.string.CANCEL, null);
        builder.setPositiveButton(R.string.YES, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                new TaskDeleteUser(mUsers).execute();
            }
        });
        builder.create().show();
    }
    
    private class TaskDeleteUser extends AbstractAsyncTask<Void, Void, String> {

		ProgressDialog mDialog;
		String mNameList = "";

		public TaskDeleteUser(String mUsers) {
			mNameList = mUsers;
		}

		@Override
		protected String doInBackground(Void... params) {

			String Url_Add_User = Global.mCurrentLoginInfo.getIpUrl()
					+ "/portal/apis/accessControl/user.cgi";

			Map<String, String> params1 = new HashMap<String, String>();
			params1.put("act", Define.actType.delete.name());
			params1.put("name_list", this.mNameList);
			params1.put("sid", Global.mCurrentLoginInfo.getSid());

			Map<String, Object> result = cgi.cgi_return_result(getActivity(),
					Url_Add_User, params1, false);

			// onPostExecute does not inspect this value; it logs out or reloads either way.
			return String.valueOf(result.get("result"));
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is shown before the background work starts and dismissed in
			// onPostExecute.
			mDialog = ProgressDialog.show(getActivity(), "",
					getActivity().getString(R.string.LOADING));

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (null != mDialog && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			
			// Delete mode ends after every attempt, whatever the server replied.
			showHideFab(true);
			
			// Exact name match after splitting on ':': with "alice:bob" and the signed-in account
			// "bob", the app returns to login.
			if (Arrays.asList(this.mNameList.split(":")).contains(Global.mCurrentLoginInfo.getAccount()))
			{
				Intent intent = new Intent();
				intent.setClass(getActivity(), LoginContainerActivity.class);
				intent.putExtra("user_logout", true);
				// These flags clear the task, so the login screen starts fresh and the user
				// screens cannot be reached with Back.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getActivity().startActivity(intent);
				getActivity().finish();
			}
			else
				setData();
		}
	}
}
