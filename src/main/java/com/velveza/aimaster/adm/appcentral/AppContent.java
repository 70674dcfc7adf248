/*
 * Shows the detail screen for one app-central package on a remote device, and drives loading,
 * install, removal, enable/disable and progress tracking through the device's appcentral.cgi
 * endpoint. onCreate reads the launching intent's extras, binds the views and calls startLoading,
 * which posts a PollRunnable on the activity's Handler. Each inner AsyncTask sends one request
 * that carries the session sid, then updates the views on the UI thread. The tasks chain: a
 * successful install starts ProgressPollTask, which falls back to CheckStatusTask, and
 * CheckStatusTask in turn refreshes the details through a new InfoTask. All of them share the
 * progressDialog field, the enabled, forceRemove, pendingEnable and pendingNames fields, and the
 * static action, appName and appId.
 */
package com.velveza.aimaster.adm.appcentral;

import com.velveza.aimaster.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;

import com.velveza.aimaster.adm.appcentral.bean.AppItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountApi;
import unnamed.RegisterManager;
import unnamed.VersionUtils;
import unnamed.ErrorType;
import unnamed.ItemsNegativeListener;
import unnamed.ItemsPositiveListener;
import unnamed.ErrorPositiveListener;
import unnamed.ForceNegativeListener;
import unnamed.ForcePositiveListener;
import unnamed.LicenseNegativeListener;
import unnamed.LicensePositiveListener;
import unnamed.ConfirmNegativeListener;
import unnamed.ConfirmPositiveListener;
import unnamed.RecheckRunnable;
import unnamed.PollProgressRunnable;
import unnamed.PollRunnable;
import unnamed.RegisterReceiver;
import unnamed.RadiusTransform;
import unnamed.Transformations;
import unnamed.CacheStrategy;
import unnamed.ImageLoader;

/**
 * Activity for a single app entry. action, appName and appId are static, so every instance shares
 * them, and each onCreate overwrites them with its own intent's values. The inner tasks read them
 * when they need the current app rather than a value passed in.
 */
public class AppContent extends BaseActivity {

    /**
     * Set in initState from the application context. global supplies apiClient, which performs
     * every request and shows every error on this screen.
     */
    public Global global;
    public AccountApi apiClient;
    public RegisterManager uiHelper;

    public ScrollView scrollView;
    public LinearLayout layoutInstalled, layoutError, layoutInstalling, layoutUninstalled;
    public ImageView iconView;
    public TextView nameView;
    /**
     * action chooses the mode. "list-installed" (compared case-insensitively) makes InfoTask query
     * by name and makes applyStatus leave the action button alone; any other value queries by id.
     */
    public static String action, appName, appId;
    public TextView versionView, actionButton, developerView, maintainerView, sizeView, categoryView, descriptionView, changesView;
    public SwitchCompat enableSwitch;
    /**
     * Replaced each time a dialog is shown: in startLoading, goToggleEnable and the onPreExecute
     * of InstallTask and RemoveTask. Task callbacks dismiss whichever dialog the field holds when
     * they run.
     */
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    /**
     * Carries pollRunnable and the 300 ms progress-poll callbacks. stopPolling removes only
     * pollRunnable, while onDestroy clears everything posted to this handler.
     */
    public Handler handler;
    public Runnable pollRunnable;
    public BroadcastReceiver receiver;
    /**
     * pendingEnable becomes true after the first successful toggle and stays true for the rest of
     * the activity's life. From then on, CheckStatusTask compares the status passed to it with the
     * reported state.
     */
    public boolean pendingEnable = false;
    /**
     * Comma-joined names collected from a failed toggle reply. The next successful toggle puts
     * them in front of its own name and then empties this field. For example, "a,b" plus a toggle
     * of x gives "a,b,x".
     */
    public String pendingNames = "";
    /**
     * Status code from the latest successful InfoTask. goInstall acts only when it is 2 or 3.
     */
    public int installState;
    /**
     * enabled is flipped ahead of the request in goToggleEnable. It is flipped back in
     * ToggleTask's fallback branches and set from the reported value in CheckStatusTask.
     * forceRemove goes out as the force parameter of RemoveTask and ToggleTask, and RemoveTask
     * clears it after its request.
     */
    public boolean enabled, forceRemove;
    /**
     * Kept so that a task still running can be cancelled before its replacement starts.
     */
    public InfoTask infoTask;
    public ToggleTask toggleTask;

    /**
     * Needs the launching intent to carry extras, because getExtras() is dereferenced directly. It
     * must run before bindViews and startLoading, since startLoading posts to the handler created
     * here.
     */
    private void initState() {
        // The cast requires the application class to be Global.
        global = (Global)getApplicationContext();
        apiClient = global.getApiClient();
        uiHelper = new RegisterManager(this);
        uiHelper.init(this, null, progressDialog);

        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so everything posted to it runs on the UI thread.
        handler = new Handler();
        action = getIntent().getExtras().getString("action");
        appName = getIntent().getExtras().getString("name");
        appId = getIntent().getExtras().getString("id");
        enabled = getIntent().getExtras().getBoolean("enable");
        setTitle(getIntent().getExtras().getString("title"));
    }

    /**
     * Looks up every view from the my_app_content layout, so it must follow setContentView. The
     * progress bar starts at 0 of a 100 maximum.
     */
    public final void bindViews(){
        scrollView = findViewById(R.id.scroll_view);
        //status
        layoutInstalled = findViewById(R.id.layout_installed);
        layoutError = findViewById(R.id.layout_error);
        layoutInstalling = findViewById(R.id.layout_installing);
        layoutUninstalled = findViewById(R.id.layout_uninstalled);
        //header
        iconView = findViewById(R.id.app_icon);
        nameView = findViewById(R.id.app_name);
        versionView = findViewById(R.id.app_version);
        enableSwitch = findViewById(R.id.app_enabled);
        actionButton = findViewById(R.id.button_action);
        progressBar = findViewById(R.id.app_progress);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        //body
        developerView = findViewById(R.id.app_developer);
        maintainerView = findViewById(R.id.app_maintainer);
        sizeView = findViewById(R.id.app_size);
        categoryView = findViewById(R.id.app_category);
        descriptionView = findViewById(R.id.app_description);
        changesView = findViewById(R.id.app_changes);
    }

    /**
     * Loads the typeface from the assets folder on every call, with a path relative to the assets
     * root. A successful InfoTask calls this eight times per refresh.
     */
    public final void applyFont(TextView view, String path){
        Typeface typeFace = Typeface.createFromAsset(getAssets(), path);
        view.setTypeface(typeFace);
    }

    /**
     * Maps a status code to which of the four panels are visible, and outside "list-installed"
     * mode to the action button's text, colour and enabled state. For example, status 3 in server
     * mode shows the installed and uninstalled panels together with a green, enabled update
     * button. Codes 6 and 7 show only the error panel and leave the button as it was. Codes
     * outside 1 to 8 change no panel.
     */
    public final void applyStatus(AppItem item){

        switch (item.getStatus()){
            case 1:

                layoutUninstalled.setVisibility(View.GONE);
                layoutInstalled.setVisibility(View.GONE);
                layoutInstalling.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);

                // Statuses 1, 5 and 8 show the installing panel with a disabled gray button.
                // Status 2 also shows that panel, but with a green, enabled button.
                actionButton.setText(R.string.downloading);
                actionButton.setBackground(getResources().getDrawable(R.drawable.button_gray_shape_squared));
                actionButton.setEnabled(false);
                break;
            case 2:

                layoutUninstalled.setVisibility(View.GONE);
                layoutInstalled.setVisibility(View.GONE);
                layoutInstalling.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);

                actionButton.setText(R.string.installing);
                actionButton.setBackground(getResources().getDrawable(R.drawable.button_green_shape_squared));
                actionButton.setEnabled(true);

                break;
            case 3:
                // In "list-installed" mode, statuses 3 and 4 switch only the panels, and the
                // action button keeps whatever state it had before.
                if(action.equalsIgnoreCase("list-installed")){

                    layoutInstalled.setVisibility(View.VISIBLE);
                    layoutUninstalled.setVisibility(View.VISIBLE);
                    layoutInstalling.setVisibility(View.GONE);
                    layoutError.setVisibility(View.GONE);

                }else{

                    layoutUninstalled.setVisibility(View.VISIBLE);
                    layoutInstalled.setVisibility(View.VISIBLE);
                    layoutInstalling.setVisibility(View.GONE);
                    layoutError.setVisibility(View.GONE);

                    actionButton.setText(R.string.action_update);
                    actionButton.setBackground(getResources().getDrawable(R.drawable.button_green_shape_squared));
                    actionButton.setEnabled(true);

                }

                break;
            case 4:
                if(action.equalsIgnoreCase("list-installed")){

                    layoutUninstalled.setVisibility(View.GONE);
                    layoutInstalled.setVisibility(View.VISIBLE);
                    layoutInstalling.setVisibility(View.GONE);
                    layoutError.setVisibility(View.GONE);

                }else{

                    layoutUninstalled.setVisibility(View.GONE);
                    layoutInstalled.setVisibility(View.VISIBLE);
                    layoutInstalling.setVisibility(View.GONE);
                    layoutError.setVisibility(View.GONE);

                    actionButton.setText(R.string.installed);
                    actionButton.setBackground(getResources().getDrawable(R.drawable.button_gray_shape_squared));
                    actionButton.setEnabled(false);

                }

                break;
            case 5:

                layoutUninstalled.setVisibility(View.GONE);
                layoutInstalled.setVisibility(View.GONE);
                layoutInstalling.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);

                actionButton.setText(R.string.action_install);
                actionButton.setBackground(getResources().getDrawable(R.drawable.button_gray_shape_squared));
                actionButton.setEnabled(false);

                break;
            case 6:

                layoutUninstalled.setVisibility(View.GONE);
                layoutInstalled.setVisibility(View.GONE);
                layoutInstalling.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);

                break;
            case 7:

                layoutUninstalled.setVisibility(View.GONE);
                layoutInstalled.setVisibility(View.GONE);
                layoutInstalling.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);

                break;
            case 8:

                layoutUninstalled.setVisibility(View.GONE);
                layoutInstalled.setVisibility(View.GONE);
                layoutInstalling.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);

                actionButton.setText(R.string.retry);
                actionButton.setBackground(getResources().getDrawable(R.drawable.button_gray_shape_squared));
                actionButton.setEnabled(false);

                break;
            default:
                break;
        }

        // Runs for every code, unmatched ones included, so the bar and the switch always follow
        // the item's progress and enable values.
        progressBar.setMax(100);
        progressBar.setProgress(item.getProgress());
        enableSwitch.setChecked(item.isEnable());

    }

    /**
     * Ordering matters here. The layout must exist before bindViews, and initState must run before
     * startLoading because startLoading posts to the handler that initState creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_app_content);

        initState();
        bindViews();

        startLoading();
    }

    @Override
    public void onResume(){
        // The filter matches only broadcasts whose action is "register". It is built on every
        // resume but used only on the first one.
        IntentFilter filter = new IntentFilter("register");
        // Registered on the first resume only; onDestroy unregisters this one receiver.
        if (receiver == null) {
            receiver = new RegisterReceiver(this);
            registerReceiver(receiver, filter);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pending poll and progress-poll callbacks are removed so none runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        // If no receiver was registered, for example when the activity is destroyed before any
        // resume, the exception is swallowed here so that super.onDestroy still runs.
        try{
            this.unregisterReceiver(receiver);
        }catch(Exception e){
            e.getMessage();
        }
        super.onDestroy();
    }

    /**
     * Refresh calls stopPolling before startLoading replaces pollRunnable. Without that, the old
     * runnable would stay posted, because stopPolling removes only the runnable the field
     * currently references. Home goes through goBack, so polling also stops on that path.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_refresh:
                stopPolling();
                startLoading();
                break;
            case android.R.id.home:
                goBack(null);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key stops polling and finishes the activity before the superclass sees the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            goBack(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the action_refresh item handled in onOptionsItemSelected.
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Acts only on RESULT_OK with non-null data. Code 2234 is the AppInstallInfo screen that
     * goInstall starts, and its change_setting extra is passed on to InstallTask. Code 3234
     * repeats the removal with forceRemove set. Both codes mark the list screen for refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null && resultCode == Activity.RESULT_OK){
            if(requestCode == 3234){
                forceRemove = true;
                AppCentralActivity.refreshList = true;
                new RemoveTask(appName).execute();
            }
            if(requestCode == 2234){
                String change_setting = data.getStringExtra("change_setting");
                AppCentralActivity.refreshList = true;

                // A bare item with status 6 shows only the error panel until the install results
                // arrive. The bare item's progress and enable values also go to the bar and the
                // switch.
                AppItem item1 = new AppItem();
                item1.setStatus(6);
                applyStatus(item1);

                new InstallTask(appId, change_setting).execute();
            }
        }
    }

    /**
     * The View parameter lets layouts bind this as an onClick handler; code calls it with null.
     */
    public void goBack(View view) {
        stopPolling();
        finish();
    }

    /**
     * Whether this removal is forced depends on forceRemove, which is false unless
     * onActivityResult set it.
     */
    public void goDelete(View view) {
        AppCentralActivity.refreshList = true;
        new RemoveTask(appName).execute();
    }

    /**
     * Only installState 2 or 3 starts anything, and 3 is passed on as isUpdate. Newer firmware
     * goes through AppInstallInfo, whose result comes back in onActivityResult with code 2234.
     * Older firmware starts InstallTask directly, with no change-settings parameter.
     */
    public void goInstall(View view) {

        if (installState == 2 || installState == 3) {

            // The mItem extra must be a serialized AppItem, or the cast throws.
            AppItem item = (AppItem) getIntent().getExtras().getSerializable("mItem");

            // firmware 2.5.2.RDP1 or later shows the install info screen first
            if (VersionUtils.isAtLeast("2.5.2.RDP1", Global.session.getFirmwareVersion())) {

                Intent intent = new Intent(AppContent.this, AppInstallInfo.class);
                intent.putExtra("mItem", item);
                intent.putExtra("isUpdate", installState == 3);
                startActivityForResult(intent, 2234);

            } else {

                AppCentralActivity.refreshList = true;

                AppItem item1 = new AppItem();
                item1.setStatus(6);
                applyStatus(item1);

                new InstallTask(appId).execute();
            }

        }
    }

    /**
     * Flips enabled before the request and sends the new value as text. For example, enabled false
     * gives status "true", and ToggleTask then sends act=enable. A ToggleTask still running is
     * cancelled with interruption, so its onPostExecute does not run.
     */
    public void goToggleEnable(View view){
        AppCentralActivity.refreshList = true;

        progressDialog = ProgressDialog.show(this, "", getString(R.string.apply), true);

        if(toggleTask != null){
            if(toggleTask.getStatus() != AsyncTask.Status.FINISHED){
                toggleTask.cancel(true);
            }
        }

        String status = "" + !enabled;
        enabled = !enabled;

        toggleTask = new ToggleTask();
        toggleTask.execute(appName, status);
    }

    /**
     * The names are wrapped in line breaks and formatted into risk_msg_install. Both listeners
     * receive the activity, and the positive one also receives the app id.
     */
    public void showConfirmDialog(String names, final String id){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(getString(R.string.risk_msg_install, "\n" + names + "\n"));

        alertDialog.setPositiveButton(getString(R.string.agree), new ConfirmPositiveListener(this, id));

        alertDialog.setNegativeButton(getString(R.string.cancel), new ConfirmNegativeListener(this));

        alertDialog.create().show();
    }

    /**
     * Removes only the callback held in pollRunnable. Progress-poll callbacks posted by
     * ProgressPollTask remain until they run or onDestroy clears the handler.
     */
    public final void stopPolling(){
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * The dialog shown here stays up until a later task callback dismisses the progressDialog
     * field. A fresh PollRunnable is created each time, so stopPolling has to run before this is
     * called again.
     */
    public final void startLoading(){
        progressDialog = ProgressDialog.show(this, "", getString(R.string.retrieving), true);
        pollRunnable = new PollRunnable(this);
        handler.post(pollRunnable);
    }

    /**
     * Used by RemoveTask with the app name as id. The name and the numbered list go into
     * license_msg_install, with blank lines before the list.
     */
    public void showLicenseDialog(String licenses, final String id){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(getString(R.string.license_msg_install, id, "\n\n" + licenses + "\n"));

        alertDialog.setPositiveButton(getString(R.string.agree), new LicensePositiveListener(this, id));

        alertDialog.setNegativeButton(getString(R.string.cancel), new LicenseNegativeListener(this));

        alertDialog.create().show();
    }

    /**
     * Sends act=install for one id with both agreement flags set. The two-argument constructor
     * adds change-settings, and an empty settings string leaves that parameter out. A positive
     * reply hands over to ProgressPollTask, and a license reply opens the confirm dialog.
     */
    public class InstallTask extends AsyncTask<Void, Integer, String> {

        public boolean succeeded = false;
        public String change_settings = "";
        public String id;

        public InstallTask(String id){
            this.id = id;
        }

        public InstallTask(String id, String settings){
            this.id = id;
            change_settings = settings;
        }


        @Override
        public String doInBackground(Void... strings) {

            String url = Global.session.getBaseUrl() + "/portal/apis/appCentral/appcentral.cgi";
            Map<String, String> map = new HashMap<String, String>();
            map.put("act", "install");
            map.put("sid", Global.session.getSid());
            map.put("id", id);
            map.put("agreelicense", "true");
            map.put("agreeinfo", "true");
            if(!change_settings.equalsIgnoreCase("")){
                map.put("change-settings", change_settings);
            }

            String result = null;
            // succeeded is true only for a non-null reply other than the literal "network-error".
            // That sentinel is replaced by the session_invalid text, and a thrown exception's
            // message becomes the result. onPostExecute chooses its branch from succeeded, not
            // from the string.
            try {
                result = apiClient.request(AppContent.this, url, map);
                if (result != null) {
                    if (result.equalsIgnoreCase("network-error")) {
                        succeeded = false;
                        result = getResources().getString(R.string.session_invalid);
                    } else {
                        succeeded = true;
                    }
                } else {
                    succeeded = false;
                }
            } catch (Exception e) {
                succeeded = false;
                result = e.getMessage();
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Runs on the UI thread before the request. It shows a new dialog and stops page polling,
         * so that a poll does not overwrite the screen while the install is pending.
         */
        @Override
        public void onPreExecute() {
            progressDialog = ProgressDialog.show(AppContent.this, "", getString(R.string.retrieving), true);
            stopPolling();
            super.onPreExecute();
        }

        /**
         * On a reply with success "true" it dismisses the dialog and starts progress polling.
         * Otherwise a reply containing "license" lists each entry as a numbered line, for example
         * "1. x : y", and asks for confirmation. A JSON error shows the parser's message.
         */
        @Override
        public void onPostExecute(String s) {

            if (this.succeeded) {

                try {

                    JSONObject jsonObject = new JSONObject(s);
                    String success = jsonObject.getString("success");

                    if (success.equalsIgnoreCase("true")) {

                        progressDialog.dismiss();
                        new ProgressPollTask().execute();

                    } else {

                        progressDialog.dismiss();

                        // This is a substring test on the raw reply text. If the word appears but
                        // there is no "license" array, getJSONArray throws, and the JSON catch
                        // below handles it.
                        if (s.contains("license")) {

                            String licenses = "";

                            JSONArray licenseArray = jsonObject.getJSONArray("license");
                            if (licenseArray != null) {
                                for (int i = 0; i < licenseArray.length(); i++) {
                                    JSONObject license = licenseArray.getJSONObject(i);
                                    licenses += (i + 1) + ". " + license.getString("name") + " : " + license.getString("license") + "\n";
                                }
                            }
                            showConfirmDialog(licenses, id);

                        } else if(s.contains("Incorrect login status")){
                            uiHelper.reset();
                            AppItem item = new AppItem();
                            item.setStatus(2);
                            applyStatus(item);
                        }
                    }


                } catch (JSONException e) {
                    progressDialog.dismiss();
                    apiClient.showError(e.getMessage(), false);
                    e.printStackTrace();
                }

            } else {
                // s is null when the request returned null, or when an exception carried no
                // message; that case gets the generic network message.
                progressDialog.dismiss();
                if (s != null) {
                    apiClient.showError(s, false);
                } else {
                    apiClient.showError(getString(R.string.network_error_login), false);
                }
            }
        }
    }

    /**
     * Loads the app's details. In "list-installed" mode it sends act=info-installed with the name,
     * otherwise act=info-server with the id. Its own action, appId, appName and enabled fields
     * shadow the activity's fields inside the task, so each run keeps the values it was built
     * with.
     */
    public class InfoTask extends AsyncTask<Void, String, String> {

        public boolean succeeded = false;
        public String action, appId, appName;
        public boolean enabled;

        public InfoTask(String pkg, String name, String action, boolean enabled) {
            this.appId = pkg;
            this.action = action;
            this.appName = name;
            this.enabled = enabled;
        }

        @Override
        public String doInBackground(Void... params) {

            String url = Global.session.getBaseUrl() + "/portal/apis/appCentral/appcentral.cgi";
            Map<String, String> map = new HashMap<String, String>();

            if (action.equalsIgnoreCase("list-installed")) {
                map.put("act", "info-installed");
            } else {
                map.put("act", "info-server");
            }

            map.put("sid", Global.session.getSid());

            if (action.equalsIgnoreCase("list-installed")) {
                map.put("name", appName);
            } else {
                map.put("id", appId);
            }

            String result = null;
            try {
                result = apiClient.request(AppContent.this, url, map);
                if (result != null) {
                    if (result.equalsIgnoreCase("network-error")) {
                        succeeded = false;
                        result = getResources().getString(R.string.session_invalid);
                    } else {
                        succeeded = true;
                    }
                } else {
                    succeeded = false;
                }
            } catch (Exception e) {
                succeeded = false;
                result = e.getMessage();
                e.printStackTrace();
            }
            return result;
        }

        /**
         * On success it fills the text views, fonts, icon and status layout from the reply and
         * records installState. A reply with status 6 also starts ProgressPollTask. Failures
         * dismiss the dialog and show an error, and a server-reported error also finishes the
         * activity.
         */
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            if (this.succeeded) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("success")
                            .equalsIgnoreCase("true") && !scrollView.isPressed()) {

                        String developer = getString(R.string.app_developer) + ": " + jsonObject.getString("developer");
                        String maintainer = getString(R.string.app_maintainer) + ": " + jsonObject.getString("maintainer");
                        String size = getString(R.string.app_size) + ": " + apiClient.formatSize(jsonObject.getString("size"));
                        String category = getString(R.string.app_category) + ": " + jsonObject.getString("category");
                        String description = getString(R.string.app_description) + ": \n" + jsonObject.getString("description");
                        String changes = getString(R.string.app_changes) + ": \n" + jsonObject.getString("changes");

                        AppItem mItem = new AppItem();
                        // status and progress arrive as strings and are parsed to ints here, with
                        // no range check before applyStatus and setProgress.
                        mItem.setPkg(jsonObject.getString("package"));
                        mItem.setVersion(jsonObject.getString("version"));
                        mItem.setStatus(Integer.parseInt(jsonObject.getString("status")));
                        mItem.setProgress(Integer.parseInt(jsonObject.getString("progress")));
                        // The enable state comes from the task's constructor argument, not from
                        // the reply.
                        mItem.setEnable(enabled);
                        mItem.setId(jsonObject.getString("id"));
                        mItem.setIcon(jsonObject.getString("icon"));
                        mItem.setName(jsonObject.getString("name"));

                        installState = mItem.getStatus();
                        developerView.setText(developer);
                        maintainerView.setText(maintainer);
                        sizeView.setText(size);
                        categoryView.setText(category);
                        descriptionView.setText(description);
                        changesView.setText(changes);
                        versionView.setText(mItem.getVersion());
                        nameView.setText(mItem.getName());

                        applyFont(developerView, "fonts/roboto/Roboto-Regular.ttf");
                        applyFont(maintainerView, "fonts/roboto/Roboto-Regular.ttf");
                        applyFont(categoryView, "fonts/roboto/Roboto-Regular.ttf");
                        applyFont(sizeView, "fonts/roboto/Roboto-Regular.ttf");
                        applyFont(nameView, "fonts/roboto/Roboto-Light.ttf");
                        applyFont(versionView, "fonts/roboto/Roboto-Light.ttf");
                        applyFont(descriptionView, "fonts/roboto/Roboto-Light.ttf");
                        applyFont(changesView, "fonts/roboto/Roboto-Light.ttf");

                        String iconUrl;

                        // Any icon value containing "http" is used as it is. Anything else is
                        // treated as a path on the device, so "/i/a.png" becomes the base URL
                        // followed by "/i/a.png".
                        if (mItem.getIcon().contains("http")) {
                            iconUrl = mItem.getIcon();
                        } else {
                            iconUrl = Global.session.getBaseUrl() + mItem.getIcon();
                        }

                        // The dimension is converted to whole pixels and used as the corner radius
                        // of the rounded icon. The placeholder shows until the image loads.
                        int radius = (int) getResources().getDimension(R.dimen.medium_margin);
                        ImageLoader.with(AppContent.this)
                                .load(iconUrl)
                                .placeholder(R.drawable.ic_apps_48_dp)
                                .transform(Transformations.asTransformation(new RadiusTransform(radius)))
                                .diskCacheStrategy(CacheStrategy.DEFAULT)
                                .into(iconView);

                        applyStatus(mItem);

                        if(mItem.getStatus() == 6){
                            new ProgressPollTask().execute();
                        }

                        progressDialog.dismiss();

                    } else {
                        progressDialog.dismiss();

                        // Error code 5005 shows the not-found text and marks the list screen for
                        // refresh. Any other code shows the server's error_msg. Both paths then
                        // finish the activity.
                        int error_code = jsonObject.getInt("error_code");
                        if (error_code == 5005) {
                            apiClient.showError(getString(R.string.app_notfound_in_server), false);
                            AppCentralActivity.refreshList = true;
                        } else {
                            apiClient.showError(jsonObject.getString("error_msg"), false);
                        }

                        finish();

                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    apiClient.showError(e.getMessage(), false);
                    e.printStackTrace();
                }

            } else {
                progressDialog.dismiss();
                if (s != null) {
                    apiClient.showError(s, false);
                } else {
                    apiClient.showError(getString(R.string.network_error_login), false);
                }
            }

        }
    }

    /**
     * Sends act=list-session and looks for the entry whose package equals the activity's appName,
     * ignoring case. A match updates the progress bar and schedules the next poll. When nothing
     * matches, it asks CheckStatusTask for the final state.
     */
    public class ProgressPollTask extends AsyncTask<Void, String, String> {

        public boolean succeeded = false;

        @Override
        public String doInBackground(Void... voids) {
            String url = Global.session.getBaseUrl() + "/portal/apis/appCentral/appcentral.cgi";
            Map<String, String> map = new HashMap<String, String>();

            map.put("act", "list-session");
            map.put("sid", Global.session.getSid());

            String result = null;

            try {

                result = apiClient.request(AppContent.this, url, map);

                if (result != null) {
                    if (result.equalsIgnoreCase("network-error")) {
                        succeeded = false;
                        result = getResources().getString(R.string.session_invalid);
                    } else {
                        succeeded = true;
                    }
                } else {
                    succeeded = false;
                }

            } catch (Exception e) {
                succeeded = false;
                result = e.getMessage();
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            if (this.succeeded) {

                try {

                    JSONObject jsonObject = new JSONObject(s);
                    String success = jsonObject.getString("success");

                    // Dismissed before the reply is inspected, so the dialog is gone even when the
                    // items array is missing and the JSON catch takes over.
                    progressDialog.dismiss();

                    if (success.equalsIgnoreCase("true") && !scrollView.isPressed()) {

                        JSONArray itemsResponse = jsonObject.getJSONArray("items");
                        boolean downloading = false;

                        for (int i = 0; i < itemsResponse.length(); i++) {

                            JSONObject jsonObject2 = itemsResponse.getJSONObject(i);
                            String pkg = jsonObject2.getString("package");

                            if (pkg.equalsIgnoreCase(appName)) {
                                downloading = true;

                                int progress = jsonObject2.getInt("progress");
                                int status = jsonObject2.getInt("status");

                                progressBar.setProgress(progress);

                                // Polling goes on every 300 ms until the matching session entry
                                // reports status 4 or the activity is destroyed. At status 4 the
                                // last progress value stays on the bar.
                                if(status != 4 && !isDestroyed()){
                                    // The runnable receives this task and is posted on the
                                    // activity's handler, so stopPolling does not remove it but
                                    // onDestroy does.
                                    PollProgressRunnable pollProgressRunnable = new PollProgressRunnable(this);
                                    handler.postDelayed(pollProgressRunnable, 300);
                                }

                                break;
                            }
                        }

                        // With no matching entry, CheckStatusTask gets only the name, so its
                        // status stays "" and its comparison against the reported state cannot
                        // match.
                        if (itemsResponse.length() == 0 || !downloading) {
                            new CheckStatusTask().execute(appName);
                        }

                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    apiClient.showError(e.getMessage(), false);
                    e.printStackTrace();
                }

            } else {
                progressDialog.dismiss();
                if (s != null) {
                    apiClient.showError(s, false);
                } else {
                    apiClient.showError(getString(R.string.network_error_login), false);
                }
            }
        }
    }

    /**
     * Takes the name and the requested state as "true" or "false", and sends act=enable or
     * act=disable, with force=true when forceRemove is set. After the request it stores the name
     * and the opposite of the requested state for CheckStatusTask.
     */
    public class ToggleTask extends AsyncTask<String, Integer, String> {

        public boolean succeeded = false;
        public String appName, enable;
        @Override
        public String doInBackground(String... strings) {

            String name = strings[0];
            String enable = strings[1];

            String url = Global.session.getBaseUrl() + "/portal/apis/appCentral/appcentral.cgi";
            Map<String, String> map = new HashMap<String, String>();

            //if enabled == false, do enable action
            if(enable.equalsIgnoreCase("true")) {
                map.put("act", "enable");
            }else {
                map.put("act", "disable");
            }

            map.put("name", name);
            map.put("sid", Global.session.getSid());
            if(forceRemove){
                map.put("force", "true");
            }

            String result = null;
            try {
                result = apiClient.request(AppContent.this, url, map);
                if (result != null) {
                    if (result.equalsIgnoreCase("network-error")) {
                        succeeded = false;
                        // This early return skips the assignments below, so appName and enable
                        // stay null; onPostExecute then takes the failure branch because succeeded
                        // is false.
                        return getResources().getString(R.string.session_invalid);
                    } else {
                        succeeded = true;
                    }
                } else {
                    succeeded = false;
                }
            } catch (Exception e) {
                succeeded = false;
                result = e.getMessage();
                e.printStackTrace();
            }

            // enable holds the state the app had before the request. For example, a request of
            // "true" stores "false", and CheckStatusTask keeps rechecking while the device still
            // reports that old state.
            appName = name;
            if(enable.equalsIgnoreCase("true")){
                this.enable = "false";
            }else {
                this.enable = "true";
            }

            return result;
        }

        @Override
        public void onPostExecute(String s) {
            if (this.succeeded) {

                try {

                    JSONObject jsonObject = new JSONObject(s);
                    String success = jsonObject.getString("success");

                    JSONArray itemsResponse;
                    try{
                        // The items array is optional. When it is absent it becomes null, and the
                        // numbered list below is skipped.
                        itemsResponse = jsonObject.getJSONArray("items");
                    }catch (Exception e){
                        itemsResponse = null;
                        e.printStackTrace();
                    }

                    if (success.equalsIgnoreCase("true")) {

                        // Names left over from an earlier failed toggle are put in front of this
                        // one's name, so a single status check covers all of them.
                        if(!pendingNames.equalsIgnoreCase("")){
                            appName = pendingNames + "," + appName;
                            pendingNames = "";
                        }
                        pendingEnable = true;

                        new CheckStatusTask().execute(appName, this.enable);

                    } else {
                        String query = "";

                        // Builds a numbered list and adds to pendingNames. For example, items
                        // ["a","b"] give "1. a\n2. b\n" and add "a,b".
                        if(itemsResponse != null){
                            for (int i = 0; i < itemsResponse.length(); i++) {
                                query += (i + 1) + ". " + itemsResponse.getString(i) + "\n";

                                if(i == itemsResponse.length() -1){
                                    pendingNames += itemsResponse.getString(i) ;
                                }else{
                                    pendingNames += itemsResponse.getString(i) + ",";
                                }

                            }
                        }

                        int error_code = jsonObject.getInt("error_code");

                        // error_code 5022 ends handling here once the progress dialog is
                        // dismissed. Names gathered above remain in pendingNames for the next
                        // successful toggle.
                        if (error_code == 5022) {
                            progressDialog.dismiss();
                            return;
                        }

                        // Codes 6009 and 6010 ask for confirmation and leave the progress dialog
                        // showing. Their listeners receive this task. Code 5023 dismisses the
                        // dialog and shows a busy message.
                        if (error_code == 6009) {

                            new AlertDialog.Builder(AppContent.this)
                                    .setIcon(R.drawable.ic_remove_circle_outline_black_24dp)
                                    .setTitle(getString(R.string.app_name))
                                    .setMessage(getString(R.string.force_disable, appName, "\n\n" + query + "\n"))
                                    .setPositiveButton(getString(R.string.agree), new ForcePositiveListener(this))
                                    .setNegativeButton(getString(R.string.cancel), new ForceNegativeListener(this))
                                    .show();
                        }else if (error_code == 6010) {

                            new AlertDialog.Builder(AppContent.this)
                                    .setIcon(R.drawable.ic_remove_circle_outline_black_24dp)
                                    .setTitle(getString(R.string.app_name))
                                    .setMessage(getString(R.string.protect_disable, appName, "\n\n" + query + "\n"))
                                    .setPositiveButton(getString(R.string.agree), new ItemsPositiveListener(this))
                                    .setNegativeButton(getString(R.string.cancel), new ItemsNegativeListener(this))
                                    .show();
                        }else if(error_code == 5023){
                            progressDialog.dismiss();
                            new AlertDialog.Builder(AppContent.this)
                                    .setIcon(R.drawable.ic_remove_circle_outline_black_24dp)
                                    .setTitle(getString(R.string.app_name))
                                    .setMessage(getString(R.string.app_proc_busy))
                                    .setPositiveButton(getString(R.string.agree), new ErrorPositiveListener(this))
                                    .show();
                        }else if(error_code == 6006){
                            // Codes 6006 and any unlisted code undo the flip made in
                            // goToggleEnable, reload the details with the restored value and show
                            // the server's error.
                            enabled = (enabled) ? false : true;
                            infoTask = new InfoTask(appId, AppContent.appName, action, enabled);
                            infoTask.execute();
                            progressDialog.dismiss();
                            apiClient.showError(ErrorType.app_control, jsonObject);
                        }else{
                            enabled = (enabled) ? false : true;
                            infoTask = new InfoTask(appId, AppContent.appName, action, enabled);
                            infoTask.execute();
                            progressDialog.dismiss();
                            apiClient.showError(ErrorType.app_control, jsonObject);
                        }

                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    apiClient.showError(e.getMessage(), false);
                    e.printStackTrace();
                }

            } else {
                progressDialog.dismiss();
                if (s != null) {
                    apiClient.showError(s, false);
                } else {
                    apiClient.showError(getString(R.string.network_error_login), false);
                }
            }
        }

    }

    /**
     * Sends act=check-status for a name, or for a comma-joined list of names. If the reported
     * state still equals the state passed in while pendingEnable is set, it rechecks after one
     * second. Otherwise it takes the reported enabled value for installed entries and reloads the
     * details through a new InfoTask.
     */
    public class CheckStatusTask extends AsyncTask<String, Integer, String> {

        public String appName, status = "";

        @Override
        public String doInBackground(String... strings) {
            String name = strings[0];
            // The second argument is only read while pendingEnable is set and it was passed. A
            // call with the name alone leaves status as "", which cannot equal a reported
            // "enabled" value.
            if(pendingEnable && strings.length > 1){
                status = strings[1];
            }

            String url = Global.session.getBaseUrl() + "/portal/apis/appCentral/appcentral.cgi";
            Map<String, String> map = new HashMap<String, String>();

            map.put("act", "check-status");
            map.put("sid", Global.session.getSid());
            map.put("name", name);

            // callApi turns a null or "network-error" reply into the session_invalid text. s is
            // therefore null only when an exception carried no message, and that text then fails
            // JSON parsing below.
            String result = callApi(url, map);
            appName = name;

            return result;
        }

        @Override
        public void onPostExecute(String s) {
            if (s != null) {

                try {

                    JSONObject jsonObject = new JSONObject(s);
                    String success = jsonObject.getString("success");

                    if (success.equalsIgnoreCase("true")) {

                        try{

                            JSONArray items = jsonObject.getJSONArray("items");
                            boolean checked = false;

                            for(int i = 0; i < items.length(); i++){

                                JSONObject json = items.getJSONObject(i);
                                String newStatus = json.getString("enabled");
                                int currentStatus = json.getInt("status");

                                // The first matching entry schedules a RecheckRunnable one second
                                // later and stops the loop. checked then triggers a details reload
                                // straight away as well.
                                if(status.equalsIgnoreCase(newStatus) && pendingEnable){

                                    RecheckRunnable runnable = new RecheckRunnable(this);
                                    new Handler().postDelayed(runnable, 1 * 1000);
                                    checked = true;
                                    break;
                                }else{
                                    //if status == installed
                                    if(currentStatus == 4){
                                        enabled = Boolean.parseBoolean(newStatus);
                                        checked = true;
                                    }else{
                                        AppItem item = new AppItem();
                                        item.setStatus(4);
                                        applyStatus(item);
                                    }

                                }
                            }

                            // A running InfoTask is cancelled first, so only the newest details
                            // reply updates the screen.
                            if(checked){
                                if(infoTask != null){
                                    if(infoTask.getStatus() != AsyncTask.Status.FINISHED){
                                        infoTask.cancel(true);
                                    }
                                }
                                infoTask = new InfoTask(appId, AppContent.appName, action, enabled);
                                infoTask.execute();
                            }

                        }catch (Exception e){
                            // Any failure while reading the items, for example a missing array or
                            // field, dismisses the dialog without showing an error.
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }

                    } else {
                        progressDialog.dismiss();
                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    apiClient.showError(e.getMessage(), false);
                    e.printStackTrace();
                }

            } else {
                progressDialog.dismiss();
                apiClient.showError(getString(R.string.network_error_login), false);
            }
        }
    }

    /**
     * Sends act=remove for a name, with force set from forceRemove as "true" or "false". On
     * success it leaves the screen. Error code 6010 lists the returned items in the license
     * dialog.
     */
    public class RemoveTask extends AsyncTask<Void, Integer, String> {

        public boolean succeeded = false;
        public String appName;

        public RemoveTask(String name){
            this.appName = name;
        }

        @Override
        public String doInBackground(Void... voids) {
            String url = Global.session.getBaseUrl() + "/portal/apis/appCentral/appcentral.cgi";
            Map<String, String> map = new HashMap<String, String>();
            map.put("act", "remove");
            map.put("sid", Global.session.getSid());
            map.put("name", appName);
            map.put("force", "" + forceRemove);

            String result = null;
            try {
                result = apiClient.request(AppContent.this, url, map);
                // forceRemove is cleared as soon as the request returns. onPostExecute clears it
                // again, which also covers the case where the request threw.
                forceRemove =  false;
                if (result != null) {
                    if (result.equalsIgnoreCase("network-error")) {
                        succeeded = false;
                        result = getResources().getString(R.string.session_invalid);
                    } else {
                        succeeded = true;
                    }
                } else {
                    succeeded = false;
                }
            } catch (Exception e) {
                succeeded = false;
                result = e.getMessage();
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Stops page polling and shows a new dialog before the request, in the same way as
         * InstallTask.
         */
        @Override
        public void onPreExecute() {
            progressDialog = ProgressDialog.show(AppContent.this, "", getString(R.string.retrieving), true);
            stopPolling();
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String s) {
            forceRemove = false;

            if (this.succeeded) {

                try {

                    JSONObject jsonObject = new JSONObject(s);
                    String success = jsonObject.getString("success");

                    // A successful removal calls goBack, which stops polling and finishes the
                    // activity.
                    if (success.equalsIgnoreCase("true")) {
                        progressDialog.dismiss();
                        goBack(null);
                    } else {

                        progressDialog.dismiss();
                        int error_code = jsonObject.getInt("error_code");
                        String items = "";

                        if(error_code == 6010){

                            JSONArray itemsResponse = jsonObject.getJSONArray("items");

                            if(itemsResponse != null){
                                for (int i = 0; i < itemsResponse.length(); i++) {
                                    String name = itemsResponse.getString(i);
                                    items += (i+1) + ". " + name + "\n";
                                }
                            }

                            // The app name is passed as the dialog's id, and the dialog's positive
                            // listener is built with it.
                            showLicenseDialog(items, appName);
                        }

                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    apiClient.showError(e.getMessage(), false);
                    e.printStackTrace();
                }

            } else {
                progressDialog.dismiss();
                if (s != null) {
                    apiClient.showError(s, false);
                } else {
                    apiClient.showError(getString(R.string.network_error_login), false);
                }
            }
        }

    }

    /**
     * Returns the raw reply, or the session_invalid text when the reply is null or equals
     * "network-error" ignoring case. If the request throws, it returns the exception's message,
     * which can be null. Unlike the tasks, it sets no success flag, so callers must tell errors
     * apart from the string alone.
     */
    public String callApi(String url, Map<String, String> map){
        String result;

        try {

            result = apiClient.request(this, url, map);
            if (result == null) {
                return getResources().getString(R.string.session_invalid);
            } else {
                if ((result.equalsIgnoreCase("network-error"))) {
                    return getResources().getString(R.string.session_invalid);
                }
            }
        } catch (Exception e) {
            result = e.getMessage();
            e.printStackTrace();
        }

        return result;
    }
}
