/*
 * Lets the user edit which users may use the app held in global.getTempPriApp(). On creation a
 * getPrivilegeByApp task fetches the per-user entries, which become PrivilegeCheckItem objects
 * (with an LDAP id when the entry has one) shown through a PrivilegeEditItemAdapter. Both leaving
 * and the done action copy the current checks into global. Done then asks global for the app
 * privilege text and, when it is non-empty, posts set-users-by-app to privilege.cgi, with plain
 * users as a JSON object and LDAP users as a JSON array. A successful save, or an empty privilege
 * text, clears the temporary app and list in global and finishes with result code 1234; unfinished
 * tasks are cancelled in onDestroy.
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

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.access.PrivilegeEditItemAdapter;
import as.arc.aicontrol.item.access.PrivilegeCheckItem;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import com.google.gson.Gson;

import helpers.Helper_CGI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivilegeAppEditActivity extends Helper_CGI {
    private final static String TAG = PrivilegeAppEditActivity.class.getSimpleName();

    // System variable
    private Global global;
    private Tools tools;

    // Widget in UI

    private ListView lvItemList;

    /**
     * Shared by the load and the save; each new show replaces the reference, and onDestroy
     * dismisses whichever one is current.
     */
    private ProgressDialog loading;

    // adapter
    private PrivilegeEditItemAdapter adapter;

    // Task
    private getPrivilegeAsyncTask getPrivilegeTask;
    /**
     * Both task references are kept so that a new run can cancel an unfinished earlier one and
     * onDestroy can cancel both.
     */
    private setPrivilegeAsyncTask setPrivilegeTask;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home behaves like the back key and stores the checks in global before finishing; the
        // done item starts the save.
        switch (id) {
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

        // global and tools must be set before setData, because the task callbacks report through
        // tools.
        init();

        setContentView(R.layout.activity_privilege_app_edit);

        setTitle(R.string.APP_PRIVILEGES);

        findViews();

        setData();
    }

    @Override
    protected void onDestroy() {
        clearAllTask();

        if (loading != null)
            loading.dismiss();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes through goBack; false is returned for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            goBack(null);

        return false;
    }

    private void clearAllTask() {
        if (getPrivilegeTask != null)
            if (getPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED)
                getPrivilegeTask.cancel(true);

        if (setPrivilegeTask != null)
            if (setPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED)
                setPrivilegeTask.cancel(true);

    }

    private void init() {
        // Init Value
        global = ((Global) getApplicationContext());
        tools = global.tools;
    }

    private void findViews() {
        lvItemList = (ListView) findViewById(R.id.lvItemList);
    }

    /**
     * An unfinished load is cancelled before a new one starts; a cancelled AsyncTask skips
     * onPostExecute, so only the latest load fills the adapter.
     */
    private void setData() {
        loading = ProgressDialog.show(PrivilegeAppEditActivity.this, "",
                getString(R.string.LOADING), true);

        if (getPrivilegeTask != null)
            if (getPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED)
                getPrivilegeTask.cancel(true);

        getPrivilegeTask = new getPrivilegeAsyncTask();
        getPrivilegeTask.execute();
    }

    public void goBack(View v) {
        // The current checks are stored in global even when leaving without saving. This relies on
        // adapter, which is null until a load has succeeded; nothing is stored in that case.
        if (adapter != null)
            global.setTmpPrivilegeCheckItemList(adapter.getItems());
        finish();
    }

    public void goDone(View v) {
        // adapter stays null until a load succeeds, so the done action does nothing before that.
        if (adapter == null)
            return;

        global.setTmpPrivilegeCheckItemList(adapter.getItems());

        // global builds this text from the list stored just above. A null or empty result means
        // there is nothing to send, and the activity finishes as it does after a successful save.
        String PrivilegeCheckItemListInfo = global.getTmpPrivilegeCheckItemListInfo(Define.privilegeFrom.APP);

        if (PrivilegeCheckItemListInfo != null && PrivilegeCheckItemListInfo.length() != 0) {
            loading = ProgressDialog.show(PrivilegeAppEditActivity.this, "",
                    getString(R.string.APPLYING), true);

            if (setPrivilegeTask != null)
                if (setPrivilegeTask.getStatus() != AsyncTask.Status.FINISHED)
                    setPrivilegeTask.cancel(true);

            setPrivilegeTask = new setPrivilegeAsyncTask();
            setPrivilegeTask.execute();
        } else {
            global.setTempPriApp(null);
            ArrayList<PrivilegeCheckItem> tmpPrivilegeCheckItemList = new ArrayList<PrivilegeCheckItem>();
            global.setTmpPrivilegeCheckItemList(tmpPrivilegeCheckItemList);

            loading.dismiss();
            Intent intent = new Intent();
            setResult(1234, intent);
            finish();
        }
    }

    /**
     * Splits the adapter's items by whether they carry an LDAP entry. For example, alice checked,
     * bob unchecked and LDAP user carol checked with id 5 give user = {"alice":true,"bob":false}
     * and ldapUser = [{"user":"carol","allow":true,"ldap":{"id":"5"}}]. A kind with no items stays
     * an empty string, which the save task leaves out of the request.
     */
    public Map<String, String> getGrantInfoMap () {
        Map<String, String> grantMap = new HashMap<String, String>();
        String userGrantInfo = "", ldapUserGrantInfo = "";

        for (PrivilegeCheckItem item: adapter.getItems()) {
            if (item.getLdap() != null) {
                // A comma is added only when the string already holds an entry, so the first entry
                // has none.
                ldapUserGrantInfo += (ldapUserGrantInfo.equalsIgnoreCase("")) ? "" : ",";
                ldapUserGrantInfo +=  getGrantInfo(item);
            } else {
                userGrantInfo += (userGrantInfo.equalsIgnoreCase("")) ? "" : ",";
                userGrantInfo += "\"" + item.getName() + "\"" + ":" + item.isSelected();
            }
        }

        userGrantInfo = (!userGrantInfo.equalsIgnoreCase("")) ? "{" + userGrantInfo + "}" : userGrantInfo ;
        ldapUserGrantInfo = (!ldapUserGrantInfo.equalsIgnoreCase("")) ? "[" + ldapUserGrantInfo + "]" : ldapUserGrantInfo;


        grantMap.put("ldapUser", ldapUserGrantInfo);
        grantMap.put("user", userGrantInfo);

        return grantMap;
    }

    public String getGrantInfo(PrivilegeCheckItem item) {
        Gson gson = new Gson();

        // isSelected is passed as text and parsed back inside GrantInfo, so allow ends up with the
        // same boolean.
        GrantInfo grantInfo = new GrantInfo(item.getName(), String.valueOf(item.isSelected()), item.getLdap().getId());
        String grantInfoJson = gson.toJson(grantInfo);

        return grantInfoJson;
    }

    /**
     * Gson serializes the fields by name, giving the user, allow and ldap.id keys that are sent in
     * ldap-user-grant.
     */
    public class GrantInfo {
        String user;
        boolean allow;
        Ldap ldap;
        public GrantInfo(String user, String allow, String ldapId) {
            this.user = user;
            this.allow = Boolean.parseBoolean(allow);
            this.ldap = new Ldap(ldapId);
        }

        class Ldap {
            String id;

            Ldap(String id) {
                this.id = id;
            }
        }
    }

    /*
    **  CGI Call
     */
    class setPrivilegeAsyncTask extends setPrivilegeByApp {

        public setPrivilegeAsyncTask() { super(PrivilegeAppEditActivity.this); }

        @Override
        protected String doInBackground(Void... params) {
            // getTempPriApp must still be set here; its tag names the app sent in the request.
            String FullUrl = global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/appCentral/privilege.cgi";

            Map<String, String> param = new HashMap<String, String>();
            param.put("act", "set-users-by-app");
            param.put("sid", global.mCurrentLoginInfo.getSid());
            param.put("app", global.getTempPriApp().getTag());
            Map<String, String> GrantInfoMap = getGrantInfoMap();
            // Empty grant strings are left out, so a request may carry only one of the two grant
            // parameters.
            if (! GrantInfoMap.get("user").equalsIgnoreCase(""))
                param.put("user-grant", GrantInfoMap.get("user"));
            if (! GrantInfoMap.get("ldapUser").equalsIgnoreCase(""))
                param.put("ldap-user-grant", GrantInfoMap.get("ldapUser"));
            String result = String.valueOf(cgi_return_result(PrivilegeAppEditActivity.this, FullUrl, param, getOk).get("result"));
            getOk = true;
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // A reply counts as success only when its "success" value reads "true", ignoring case.
            // Otherwise tools reports it as a set_user_by_app error and the activity stays open.
            if (getOk) {
                try {
                    JSONObject root = new JSONObject(result);
                    String StatusSuccess = root.getString("success");
                    if (StatusSuccess.equalsIgnoreCase("true")) {
                        global.setTempPriApp(null);
                        ArrayList<PrivilegeCheckItem> tmpPrivilegeCheckItemList = new ArrayList<PrivilegeCheckItem>();
                        global.setTmpPrivilegeCheckItemList(tmpPrivilegeCheckItemList);

                        loading.dismiss();
                        Intent intent = new Intent();
                        setResult(1234, intent);
                        finish();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.set_user_by_app, root);
                    }
                } catch (JSONException e) {
                    loading.dismiss();
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                // Without a usable reply, result is shown when it has text, and the timeout
                // message when it is null.
                loading.dismiss();
                if (result != null) {
                    tools.showInfo(result, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    /**
     * Only the reply handling is defined here; the fetch itself comes from getPrivilegeByApp.
     */
    class getPrivilegeAsyncTask extends getPrivilegeByApp {

        public getPrivilegeAsyncTask() { super(PrivilegeAppEditActivity.this);}

        @Override
        protected void onPostExecute(String result) {
            if (getOk) {
                try {
                    JSONObject root = new JSONObject(result);
                    String StatusSuccess = root.getString("success");
                    if (StatusSuccess.equalsIgnoreCase("true")) {
                        ArrayList<PrivilegeCheckItem> items = new ArrayList<PrivilegeCheckItem>();

                        JSONArray itemList = root.getJSONArray("items");
                        for (int i = 0; i < itemList.length(); i++) {
                            try {
                                // Initial JSONOBJECT
                                JSONObject obj = (JSONObject) itemList.opt(i);
                                JSONObject ldapObj = obj.optJSONObject("ldap");

                                PrivilegeCheckItem item = new PrivilegeCheckItem();

                                // "allow" is read as a string and parsed, so only text equal to
                                // "true" in any case counts as allowed. It seeds both allow, the
                                // fetched value, and selected, the value the user edits.
                                item.setName(obj.getString("user"));
                                item.setAllow(Boolean.parseBoolean(obj.getString("allow")));
                                item.setSelected(Boolean.parseBoolean(obj.getString("allow")));

                                // An LDAP id is attached only when the entry has an "ldap" object;
                                // getGrantInfoMap later uses it to route the item to the LDAP
                                // grant list.
                                if (ldapObj != null) {
                                    PrivilegeCheckItem.Ldap ldapItem = item.new Ldap();
                                    ldapItem.setId(ldapObj.optString("id"));
                                    item.setLdap(ldapItem);
                                }

                                items.add(item);
                            } catch (Exception e) {
                                // A bad entry is reported and skipped, and the rest of the list
                                // still loads.
                                tools.showInfo(e.getMessage(), false);
                            }
                        }
                        // The adapter is created only after a successful load, and only then do
                        // goBack and goDone store the checks.
                        adapter = new PrivilegeEditItemAdapter(PrivilegeAppEditActivity.this, items);
                        lvItemList.setAdapter(adapter);
                        loading.dismiss();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_user_by_app, root);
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
}
