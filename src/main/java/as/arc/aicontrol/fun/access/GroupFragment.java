/*
 * Lists access groups in a searchable ListView and switches between a search mode and a delete
 * mode that shows two floating buttons. The list is reloaded through cgi.getAccessGroup, with the
 * search text as the key. Commands arrive as broadcasts: a receiver, registered only while the
 * fragment's view exists and the fragment is visible, handles intents whose "position" extra is 1.
 * It turns them into a reload, the add screen, entering delete mode or leaving it. In delete mode
 * the action button gathers the checked group names, asks for confirmation and runs a background
 * task that posts a delete request to group.cgi; search mode is then restored and the list
 * reloaded. The search key on the keyboard also goes through a broadcast rather than calling the
 * reload directly.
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
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.access.GroupItemAdapter;
import as.arc.aicontrol.item.access.GroupItem;
import as.arc.aicontrol.utils.CustomFloatingActionButton;
import as.arc.aicontrol.utils.Define;

import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GroupFragment extends BaseAccessFragment {
    private final static String TAG = GroupFragment.class.getSimpleName();

    // Layout
    private LinearLayout mLayoutSearch;
    private EditText etSearch;
    private ListView    lvItemList;
    private CustomFloatingActionButton mFabAction;
    private CustomFloatingActionButton mFabCancel;

    private Handler mRootHandler;

    private BroadcastReceiver receiver;

    /**
     * Becomes true once the views exist, because setUserVisibleHint can run before onCreateView
     * and must not register the receiver until then.
     */
    private boolean isViewShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_group, container, false);

        mRootHandler = new Handler();

        findViews(rootView);

        getActivity().setTitle(R.string.GROUPS);

        setData();

        isViewShown = true;

        // Registers here only when already visible; otherwise the later setUserVisibleHint(true)
        // call does it.
        if (getUserVisibleHint())
            setRegister();

        setFABListener();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (isViewShown)
                setRegister();
        }

        else {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; it is caught and printed, so hiding the fragment again does no harm.
            if (isViewShown) {
                try {
                    getActivity().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setRegister() {
        // Drops the previous receiver first so that repeated visibility changes do not leave an
        // old one registered next to the new one.
        if (receiver != null) {
            try {
                getActivity().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only intents with position 1 are handled. For example, refresh -1 reloads the list. Any
        // other refresh value with an "act" extra enters delete mode when "delete" is true and
        // leaves it when false. Without "act", the add screen opens.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 假如有其他Fragment的呼叫, 需要分辨是否為自己使用的回傳值
                if (intent.getIntExtra("position", 0) == 1) {
                    int refresh_int = intent.getIntExtra("refresh", 0);
                    if (refresh_int == -1) {
                        setData();
                    } else {
                        if (intent.getExtras().containsKey("act")) {
                            if (intent.getBooleanExtra("delete", false))
                                goDelete(null);
                            else
                                goCancel(null);
                        } else {
                            goAdd(null);
                        }
                    }
                }
            }
        };

        // Which intents reach onReceive depends on the inherited filter.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void findViews(View view) {
        // Layout
            mLayoutSearch = (LinearLayout) view.findViewById(R.id.layout_search);
            etSearch    = (EditText) view.findViewById(R.id.etSearch);
            lvItemList  = (ListView) view.findViewById(R.id.lvItemList);
            mFabAction  = (CustomFloatingActionButton) view.findViewById(R.id.fab);
            mFabCancel  = (CustomFloatingActionButton) view.findViewById(R.id.fab_cancel);

        // init value and function
            etSearch.setOnEditorActionListener(onEditorActionListener);
            mFabAction.setIcon(R.drawable.ic_delete);
            mFabCancel.setIcon(R.drawable.cancel);
            // The action button starts disabled; hideFab disables it again each time delete mode
            // ends.
            mFabAction.setEnabled(false);
    }

    /**
     * Requests the whole group list (start 0, limit -1), sorted by NAME ascending and filtered by
     * the trimmed search text. Handling the reply is left to cgi.getAccessGroup, which is given
     * lvItemList.
     */
    private void setData() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("act",        Define.actType.list.name());
        param.put("domain",     "0");
        param.put("key",        etSearch.getText().toString().trim());
        param.put("sort",       "NAME");
        param.put("ascend",     "1");
        param.put("page",       "1");
        param.put("start",      "0");
        param.put("limit",      "-1");
        param.put("sid",        Global.mCurrentLoginInfo.getSid());
        cgi.getAccessGroup(getActivity(), lvItemList, param, null);
    }

    public void goAdd(View v) {
        // The temporary group in global is cleared so that GroupAddGenActivity starts without one;
        // request code 1234 marks its result.
        global.setTmpGroup(null);

        Intent intent = new Intent();
        intent.setClass(getActivity(), GroupAddGenActivity.class);
        startActivityForResult(intent, 1234);
    }

    /**
     * Both mode switches cast the list's adapter to GroupItemAdapter, so they expect setData to
     * have installed one already. In delete mode the action button is also handed to the adapter.
     */
    public void goDelete(View view) {
        showHideFab(false);
        GroupItemAdapter adapter = (GroupItemAdapter) lvItemList.getAdapter();
        adapter.setEditMode(true);
        adapter.setFab(mFabAction);
    }

    public void goCancel(View view) {
        showHideFab(true);
        GroupItemAdapter adapter = (GroupItemAdapter) lvItemList.getAdapter();
        adapter.setEditMode(false);
    }

    /**
     * With showSearch true, the search bar is shown and both buttons are hidden. With false, the
     * search bar is hidden and showing both buttons is posted to mRootHandler, so they appear
     * after the current message finishes.
     */
    protected void showHideFab(boolean showSearch) {
        mLayoutSearch.setVisibility(showSearch ? View.VISIBLE : View.GONE);
        if (showSearch)
            hideFab();
        else {
            Runnable showFabRunnable = new Runnable() {
                public void run() {
                    mFabAction.setVisibility(View.VISIBLE);
                    mFabAction.show();
                    mFabCancel.setVisibility(View.VISIBLE);
                    mFabCancel.show();
                }
            };
            // mRootHandler is normally created in onCreateView; a new one is made here if it is
            // missing.
            if (mRootHandler == null)
                mRootHandler = new Handler();
            else
                mRootHandler.removeCallbacks(showFabRunnable);
            mRootHandler.post(showFabRunnable);
        }
    }

    private void hideFab() {
        mFabAction.hide();
        mFabCancel.hide();
        // Resets the action button to its pressed color and disables it, so each new delete mode
        // starts with the button in the same state.
        mFabAction.setColorNormal(getActivity()
                .getResources().getColor(R.color.fab_action_press));
        mFabAction.setEnabled(false);
    }

    private void setFABListener() {
        // Link onClickListener
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                fabAction(id);
            }
        };

        mFabAction.setOnClickListener(onClickListener);
        mFabCancel.setOnClickListener(onClickListener);
    }

    /**
     * Shared by both buttons; the clicked view's id picks the branch.
     */
    private void fabAction(int id) {
        ArrayList<GroupItem> list;
        GroupItemAdapter adapter = (GroupItemAdapter) lvItemList.getAdapter();
        switch (id) {
            case R.id.fab:
                list = adapter.getList();
                // Checked names are joined with ':'. For example, checking "a" and "c" out of a, b
                // and c gives "a:c". With nothing checked, the dialog still opens with an empty
                // string.
                String Names = "";
                for(int i=0;i<list.size();i++){
                    if (list.get(i).isCheck()) {
                        if(Names.equalsIgnoreCase(""))
                            Names = list.get(i).getName();
                        else
                            Names += ":" + list.get(i).getName();
                    }
                }
                showWarnDialog(Names);
                break;

            // Cancel is delegated to the host activity, which must be a BaseAccess for the cast to
            // succeed.
            case R.id.fab_cancel:
                ((BaseAccess) getActivity()).goCancel(null);
                break;
        }
    }

    private void showWarnDialog(String mUsers){
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        dialog.setTitle(getActivity().getString(R.string.CONFIRMATION));
        dialog.setMessage(getActivity().getString(R.string.DELETE_WARN_GROUP));
        dialog.setNegativeButton(R.string.CANCEL, null);
        dialog.setPositiveButton(R.string.YES,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The deletion starts only after the user confirms; the Cancel button just
                        // closes the dialog.
                        new TaskDeleteUser(mUsers).execute();
                    }
                });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Runs the delete in the background. onPreExecute shows a progress dialog, and doInBackground
     * posts act=delete with the ':'-joined name_list to group.cgi. onPostExecute closes the
     * dialog, returns to search mode and reloads, whatever the returned result.
     */
    private class TaskDeleteUser extends AbstractAsyncTask<Void, Void, String> {
        ProgressDialog mDialog;
        String mNameList;

        public TaskDeleteUser(String NameList){
            mNameList = NameList;
        }

        @Override
        protected String doInBackground(Void... params) {
            String FullUrl = Global.mCurrentLoginInfo.getIpUrl()
                    + "/portal/apis/accessControl/group.cgi";

            Map<String, String> param = new HashMap<String, String>();
            param.put("act",        Define.actType.delete.name());
            param.put("name_list",  mNameList);
            param.put("sid",        Global.mCurrentLoginInfo.getSid());

            // String.valueOf turns a missing "result" entry into the text "null" instead of null.
            return String.valueOf(cgi
                    .cgi_return_result(getActivity(), FullUrl, param, false).get("result"));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = ProgressDialog.show(getActivity(), "",
                    getActivity().getString(R.string.LOADING));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();

            showHideFab(true);
            setData();
        }
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {

            // Only the search action triggers a reload. It is sent as a broadcast with position 1
            // and refresh -1, the values the receiver maps to setData.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // if user click search button, do search
                Intent send_intent;
                // send broadcast
                send_intent = new Intent("action");
                send_intent.putExtra("position", 1);
                send_intent.putExtra("refresh", -1);
                getActivity().sendBroadcast(send_intent);
            }

            // Returns true for every editor action, so the default handling never runs.
            return true;
        }

    };

}
