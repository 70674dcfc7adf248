/*
 * Shows one on/off toggle for each file and network service of the logged-in server and keeps each
 * toggle in step with the server through CGI requests run as AsyncTasks. On create, a version
 * request picks the mode. A major OS version of 2 or more loads all toggles with one control
 * request and saves each change with one small request naming its tab. Older versions load the
 * services one after another in a fixed chain (Windows, Mac, NFS, FTP, WebDAV, web, MySQL, SSH,
 * rsync) and save each change with a service-specific request. The chained loads cache extra
 * settings in String fields so a later save can resend them unchanged. All tasks share one
 * progress dialog field, and every unfinished task is cancelled when the activity is destroyed.
 */
package as.arc.aicontrol.fun.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.Define;

import com.velveza.libraryasustorlogin.utilities.UtilTool;

import helpers.Helper_CGI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Helper_CGI, whose task classes (getVersion, getWindow, setWindow and the rest) the inner
 * classes below extend, overriding only their UI callbacks. The activity's own fields carry state
 * between those callbacks: the toggles, the cached settings, the mode flag, the shared dialog and
 * the latest instance of each task.
 */
public class ServicesActivity extends Helper_CGI {

    private final static String TAG = ServicesActivity.class.getSimpleName();

    /**
     * One toggle per service, bound in findViews. The web and SSL web toggles form a pair, as do
     * the WebDAV and SSL WebDAV toggles. In the legacy mode a save from either toggle of a pair
     * also sends the other toggle's current state. Rows in the layout forward taps to these
     * toggles through the click methods.
     */
    private ToggleButton tBtnWindow,tBtnMac,tBtnNFS,tBtnFTP,tBtnWDAV,tBtnSSLWDAV,tBtnWeb, tBtnSSLWeb, tBtnMySQL, tBtnSSH, tBtnRsync;

    //window
    private String enable_ad,workgroup,local_master,wins_server,only_ntlmv2;

    //mac
    private String advertise_afp,server_name,enable_tm,tm_share;

    //ftp
    private String anonymous,unicode,port;

    //wdav
    private String webdav_enable,webdav_port,webdav_ssl_enable,webdav_ssl_port,webdav_anonymous_enable;

    //web
    private String http_enable,http_port,register_globals,https_enable,https_port,userdir_enable;

    //mysql
    private String mysql_port, remote_access;

    //ssh
    private String ssh_port,sftp_enable;

    // rsync
    private String server_port,transmit_via_ssh;
    /**
     * Set to true only by the version reply, when the major OS version parsed from it is 2 or
     * more. It picks between the single control request and the legacy per-service requests, both
     * for refresh and for every toggle click. Until the version reply arrives it is false, so a
     * click before then takes the legacy path.
     */
    private boolean is2Version = false;
    /**
     * The one progress dialog shared by all tasks. Each show replaces the reference, and each task
     * dismisses whatever dialog the field holds when it finishes. A load chain therefore keeps a
     * single dialog open across all its steps, while each save shows its own.
     */
    private ProgressDialog loading;

    /**
     * The MySQL service row and its divider line, hidden by setViews when the server version check
     * passes.
     */
    private LinearLayout mSQLServerLayout, mSQLServerTopLine;

    //window
    private setWindowAsyncTask setWindowTask;
    /**
     * Each service has a pair of task fields, one for loading and one for saving. The field holds
     * the latest instance so it can be cancelled before a new one starts and again in
     * clearAllTask. An AsyncTask instance can execute only once, so every request builds a fresh
     * instance.
     */
    private getWindowAsyncTask getWindowTask;

    //mac
    private setMacAsyncTask setMacTask;
    private getMacAsyncTask getMacTask;

    //nfs
    private setNFSAsyncTask setNFSTask;
    private getNFSAsyncTask getNFSTask;

    //ftp
    private setFTPAsyncTask setFTPTask;
    private getFTPAsyncTask getFTPTask;

    //wdav
    private setWDAVAsyncTask setWDAVTask;
    private getWDAVAsyncTask getWDAVTask;

    //ssl wdav
    private setSSLWDAVAsyncTask setSSLWDAVTask;

    //web
    private setWebAsyncTask setWebTask;
    /**
     * The SSL web and SSL WebDAV services have no load task of their own, because the web and
     * WebDAV load replies fill both toggles of each pair.
     */
    private getWebAsyncTask getWebTask;

    //ssl web
    private setSSLWebAsyncTask setSSLWebTask;

    //mysql
    private setMySQLAsyncTask setMySQLTask;
    private getMySQLAsyncTask getMySQLTask;

    //ssh
    private setSSHAsyncTask setSSHTask;
    private getSSHAsyncTask getSSHTask;

    //rsync
    private setRsyncAsyncTask setRsyncTask;
    private getRsyncAsyncTask getRsyncTask;

    // version
    private getVersionAsyncTask getVersionTask;

    // control
    private getControlAsyncTask getControlTask;
    /**
     * Used only when is2Version is true. getControlTask loads every toggle at once, and
     * setControlTask saves one toggle identified by the tab type passed to execute.
     */
    private setControlAsyncTask setControlTask;

    /**
     * Order matters here. findViews must run before setViews and setListeners, which dereference
     * the view fields. setData comes last so the toggles and their listeners exist before any
     * reply is applied to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        setTitle(getString(R.string.SERVICES));

        findViews();
        setViews();
        setListeners();
        setData();
    }

    /**
     * Adds the refresh action to the action bar; the click on it is handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home closes the screen and refresh reruns the load. Every item, including these two, then
     * goes to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goHome(null);
                break;
            case R.id.menu_refresh:
                goRefresh(null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen through goHome. The method returns false for every key, including
     * back, so no key is reported as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goHome(null);
        }
        return false;
    }

    /**
     * Tasks are cancelled before the dialog is dismissed. A task cancelled with cancel(true) gets
     * onCancelled instead of onPostExecute, so a reply arriving late cannot update views or
     * dialogs of the destroyed activity. The dialog is then dismissed so its window is not left
     * attached.
     */
    @Override
    protected void onDestroy() {
        clearAllTask();
        if(loading != null) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Starts the first load. It shows the loading dialog, then runs the version request whose
     * reply decides which load path follows. It is called only from onCreate, so the version is
     * read once per activity and refresh reuses the mode found here.
     */
    private void setData() {
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);
        // In onCreate the field is still null, so nothing is cancelled on the first run; the check
        // keeps the same cancel-then-replace shape used for every task.
        if( (getVersionTask != null) && (getVersionTask.getStatus() != AsyncTask.Status.FINISHED) ) {
            getVersionTask.cancel(true);
        }
        getVersionTask = new getVersionAsyncTask(ServicesActivity.this);
        getVersionTask.execute();
    }

    /**
     * Cancels each task field that holds a task that has not finished, with the same check used
     * everywhere else. A null field means that task was never started, and cancelling a FINISHED
     * task has no effect. The SSL pairs have only save tasks, so each is checked once.
     */
    private void clearAllTask() {
        //window
        if ((getWindowTask != null) && (getWindowTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getWindowTask.cancel(true);
        }
        if ((setWindowTask != null) && (setWindowTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setWindowTask.cancel(true);
        }

        //mac
        if ((getMacTask != null) && (getMacTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getMacTask.cancel(true);
        }
        if ((setMacTask != null) && (setMacTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setMacTask.cancel(true);
        }

        //nfs
        if ((getNFSTask != null) && (getNFSTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getNFSTask.cancel(true);
        }
        if ((setNFSTask != null) && (setNFSTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setNFSTask.cancel(true);
        }

        //ftp
        if ((getFTPTask != null) && (getFTPTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getFTPTask.cancel(true);
        }
        if ((setFTPTask != null) && (setFTPTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setFTPTask.cancel(true);
        }

        //wdav
        if ((getWDAVTask != null) && (getWDAVTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getWDAVTask.cancel(true);
        }
        if ((setWDAVTask != null) && (setWDAVTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setWDAVTask.cancel(true);
        }

        //ssl wdav
        if ((setSSLWDAVTask != null) && (setSSLWDAVTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setSSLWDAVTask.cancel(true);
        }

        //web
        if ((getWebTask != null) && (getWebTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getWebTask.cancel(true);
        }
        if ((setWebTask != null) && (setWebTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setWebTask.cancel(true);
        }

        //ssl web
        if ((setSSLWebTask != null) && (setSSLWebTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setSSLWebTask.cancel(true);
        }

        //mysql
        if ((getMySQLTask != null) && (getMySQLTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getMySQLTask.cancel(true);
        }
        if ((setMySQLTask != null) && (setMySQLTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setMySQLTask.cancel(true);
        }

        //ssh
        if ((getSSHTask != null) && (getSSHTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getSSHTask.cancel(true);
        }
        if ((setSSHTask != null) && (setSSHTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setSSHTask.cancel(true);
        }

        //rsync
        if ((getRsyncTask != null) && (getRsyncTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getRsyncTask.cancel(true);
        }
        if ((setRsyncTask != null) && (setRsyncTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setRsyncTask.cancel(true);
        }

        //version
        if ((getVersionTask != null) && (getVersionTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getVersionTask.cancel(true);
        }

        //control
        if ((getControlTask != null) && (getControlTask.getStatus() != AsyncTask.Status.FINISHED)) {
            getControlTask.cancel(true);
        }
        if ((setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED)) {
            setControlTask.cancel(true);
        }

    }

    /**
     * Each click method hands a tap on a service row to its toggle. performClick on a ToggleButton
     * flips its checked state and then calls its click listener. Tapping the row therefore behaves
     * like tapping the toggle and sends the save request with the new state.
     */
    public void clickWindow(View view) {
        tBtnWindow.performClick();
    }

    public void clickMac(View view) {
        tBtnMac.performClick();
    }

    public void clickNfs(View view) {
        tBtnNFS.performClick();
    }

    public void clickFtp(View view) {
        tBtnFTP.performClick();
    }

    public void clickWDav(View view) {
        tBtnWDAV.performClick();
    }

    public void clickSSLWDav(View view) {
        tBtnSSLWDAV.performClick();
    }

    public void clickWeb(View view) {
        tBtnWeb.performClick();
    }

    public void clickSSLWeb(View view) {
        tBtnSSLWeb.performClick();
    }

    public void clickMySql(View view) {
        tBtnMySQL.performClick();
    }

    public void clickSSH(View view) {
        tBtnSSH.performClick();
    }

    public void clickRsync(View view) {
        tBtnRsync.performClick();
    }

    /**
     * Binds all eleven toggles and the two MySQL views. Later code uses these fields without null
     * checks, so the layout must declare each id with the type it is cast to.
     */
    private void findViews() {
        tBtnWindow = (ToggleButton) findViewById(R.id.tBtnWindow);
        tBtnMac = (ToggleButton)findViewById(R.id.tBtnMac);
        tBtnNFS = (ToggleButton)findViewById(R.id.tBtnNFS);
        tBtnFTP = (ToggleButton)findViewById(R.id.tBtnFTP);
        tBtnWDAV = (ToggleButton)findViewById(R.id.tBtnWDAV);
        tBtnSSLWDAV = (ToggleButton)findViewById(R.id.tBtnSSLWDAV);
        tBtnWeb = (ToggleButton)findViewById(R.id.tBtnWeb);
        tBtnSSLWeb = (ToggleButton)findViewById(R.id.tBtnSSLWeb);
        tBtnMySQL = (ToggleButton)findViewById(R.id.tBtnMySQL);
        tBtnSSH = (ToggleButton)findViewById(R.id.tBtnSSH);
        tBtnRsync = (ToggleButton)findViewById(R.id.tBtnRsync);
        mSQLServerLayout = (LinearLayout)findViewById(R.id.service_sql_layout);
        mSQLServerTopLine = (LinearLayout)findViewById(R.id.service_sql_top_line);
    }

    /**
     * Closes the activity, after which onDestroy cancels any running task. The View parameter lets
     * the layout call it as an onClick handler; the other callers pass null.
     */
    public void goHome(View view) {
        finish();
    }

    /**
     * Reloads all toggles without asking for the version again, reusing the mode found by the
     * first version reply. A new loading dialog is shown and replaces the field, and the chosen
     * load dismisses it when it ends.
     */
    public void goRefresh(View v) {
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

        // Version 2 and later use one control request that fills all eleven toggles. Older
        // versions start the chain at the Windows step, which walks through every service and also
        // refreshes the cached settings the legacy saves resend.
        if(is2Version) {
            if( (getControlTask != null) && (getControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                getControlTask.cancel(true);
            }
            // The new instance replaces any unfinished one, so only the latest load can update the
            // toggles.
            getControlTask = new getControlAsyncTask(ServicesActivity.this);
            getControlTask.execute();
        } else {
            if( (getWindowTask != null) && (getWindowTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                getWindowTask.cancel(true);
            }
            getWindowTask = new getWindowAsyncTask(ServicesActivity.this);
            getWindowTask.execute();
        }
    }

    /**
     * Adjusts the layout to the logged-in server before any data is loaded. It reads the version
     * held in Global.mCurrentLoginInfo, which must already be set when this screen opens.
     */
    private void setViews() {
        // ADM 3.5.0 not support sql service
        if (UtilTool.isValidAdmVersion("3.5.0.A000", Global.mCurrentLoginInfo.getVersion())) {
            // Only the row and its divider are hidden. tBtnMySQL itself stays bound, and a load
            // reply still sets its state.
            mSQLServerLayout.setVisibility(View.GONE);
            mSQLServerTopLine.setVisibility(View.GONE);
        }
    }

    /**
     * Every toggle gets the same listener shape. The click listener runs after the toggle has
     * changed state, so isChecked() already gives the state the user wants. setChecked calls in
     * load replies do not call click listeners, so loading never sends a save request.
     */
    private void setListeners() {
        tBtnWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the version 2 mode the save needs only the tab type, and setControlAsyncTask
                // reads the toggle itself when it runs. In the legacy mode the whole service
                // configuration is resent, using the values cached by the last load reply.
                if(is2Version) {
                    // A save still running for this service is cancelled first, so only the reply
                    // to the latest click is shown.
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.windows);

                } else {
                    if( (setWindowTask != null) && (setWindowTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setWindowTask.cancel(true);
                    }
                    setWindowTask = new setWindowAsyncTask(ServicesActivity.this);
                    // The first argument is the wanted state as the word true or false, and the
                    // rest are the Windows settings from the last getWindow reply. wins_server
                    // comes before local_master here, unlike the field order. These values stay
                    // null until that reply has been parsed.
                    setWindowTask.execute(
                            tBtnWindow.isChecked() ? "true" : "false",
                            enable_ad,
                            workgroup,
                            wins_server,
                            local_master,
                            only_ntlmv2);
                }

            }
        });

        // Same pattern as the Windows toggle, using the mac tab type or the legacy Mac request.
        tBtnMac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.mac);

                } else {
                    if( (setMacTask != null) && (setMacTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setMacTask.cancel(true);
                    }
                    setMacTask = new setMacAsyncTask(ServicesActivity.this);
                    // Resends advertise_afp, server_name, enable_tm and tm_share exactly as cached
                    // by the Mac load reply, with the new state first.
                    setMacTask.execute(
                            tBtnMac.isChecked() ? "true" : "false",
                            advertise_afp,
                            server_name,
                            enable_tm,
                            tm_share);
                }

            }
        });

        tBtnNFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.nfs);

                } else {
                    if( (setNFSTask != null) && (setNFSTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setNFSTask.cancel(true);
                    }
                    setNFSTask = new setNFSAsyncTask(ServicesActivity.this);
                    // NFS sends only the new state, because its load reply caches no other
                    // setting.
                    setNFSTask.execute(tBtnNFS.isChecked() ? "true" : "false");
                }
            }
        });

        tBtnFTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.ftp);

                } else {
                    if( (setFTPTask != null) && (setFTPTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setFTPTask.cancel(true);
                    }
                    setFTPTask = new setFTPAsyncTask(ServicesActivity.this);
                    // anonymous, unicode and port come from the FTP load reply. port here is the
                    // FTP one, separate from mysql_port, ssh_port, server_port and the web ports.
                    setFTPTask.execute(
                            tBtnFTP.isChecked() ? "true" : "false",
                            anonymous,
                            unicode,
                            port);
                }
            }
        });

        // The WebDAV and SSL WebDAV toggles save through different legacy requests but send the
        // same set of values. Only the argument order and which toggle supplies the true or false
        // flag differ.
        tBtnWDAV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.webdav);

                } else {
                    if( (setWDAVTask != null) && (setWDAVTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setWDAVTask.cancel(true);
                    }
                    setWDAVTask = new setWDAVAsyncTask(ServicesActivity.this);
                    // The toggle supplies the plain WebDAV flag. The SSL flag sent here is the
                    // current state of the SSL toggle.
                    setWDAVTask.execute(
                            tBtnWDAV.isChecked() ? "true" : "false",
                            webdav_port,
                            tBtnSSLWDAV.isChecked() ? "1" : "0",
                            webdav_ssl_port,
                            webdav_anonymous_enable);
                }
            }
        });

        // In the version 2 mode SSL WebDAV has its own tab type, webdav_ssl, and is saved
        // independently of plain WebDAV.
        tBtnSSLWDAV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.webdav_ssl);

                } else {
                    if( (setSSLWDAVTask != null) && (setSSLWDAVTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setSSLWDAVTask.cancel(true);
                    }
                    // Example: with WebDAV on and SSL just switched off, the arguments are false,
                    // 1, webdav_port, webdav_ssl_port and webdav_anonymous_enable.
                    setSSLWDAVTask = new setSSLWDAVAsyncTask(ServicesActivity.this);
                    // The roles are swapped compared with the plain WebDAV request. The SSL toggle
                    // supplies the flag, and the plain flag is the WebDAV toggle's current state.
                    setSSLWDAVTask.execute(
                            tBtnSSLWDAV.isChecked() ? "true" : "false",
                            tBtnWDAV.isChecked() ? "1" : "0",
                            webdav_port,
                            webdav_ssl_port,
                            webdav_anonymous_enable);
                }
            }
        });

        // As with WebDAV, both web toggles send the same values through different legacy requests,
        // and in the version 2 mode each has its own tab type.
        tBtnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.webserver);

                } else {
                    if( (setWebTask != null) && (setWebTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setWebTask.cancel(true);
                    }
                    // Example: switching the web server on while SSL web is off sends true,
                    // http_port, register_globals, 0, https_port and userdir_enable.
                    setWebTask = new setWebAsyncTask(ServicesActivity.this);
                    // The toggle supplies the HTTP flag. The HTTPS flag is taken from the SSL web
                    // toggle.
                    setWebTask.execute(
                            tBtnWeb.isChecked() ? "true" : "false",
                            http_port,
                            register_globals,
                            tBtnSSLWeb.isChecked() ? "1" : "0",
                            https_port,
                            userdir_enable);
                }
            }
        });

        tBtnSSLWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.webserver_ssl);

                } else {
                    if( (setSSLWebTask != null) && (setSSLWebTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setSSLWebTask.cancel(true);
                    }
                    // The argument order differs from setWebTask: the HTTP flag comes second,
                    // before http_port, and https_port moves to fifth place.
                    setSSLWebTask = new setSSLWebAsyncTask(ServicesActivity.this);
                    // The SSL toggle supplies the HTTPS flag, and the HTTP flag is the web server
                    // toggle's current state.
                    setSSLWebTask.execute(
                            tBtnSSLWeb.isChecked() ? "true" : "false",
                            tBtnWeb.isChecked() ? "1" : "0",
                            http_port,
                            register_globals,
                            https_port,
                            userdir_enable);
                }
            }
        });

        // MySQL follows the same pattern with the mysql tab type; it still works when setViews has
        // hidden its row, since the toggle keeps its listener.
        tBtnMySQL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.mysql);

                } else {
                    if( (setMySQLTask != null) && (setMySQLTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setMySQLTask.cancel(true);
                    }
                    setMySQLTask = new setMySQLAsyncTask(ServicesActivity.this);
                    // mysql_port and remote_access come from the MySQL load reply, and the first
                    // argument is the new state.
                    setMySQLTask.execute(
                            tBtnMySQL.isChecked() ? "true" : "false",
                            mysql_port,
                            remote_access);
                }
            }
        });

        // SSH saves under the terminal tab type in the version 2 mode.
        tBtnSSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.terminal);

                } else {
                    if( (setSSHTask != null) && (setSSHTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setSSHTask.cancel(true);
                    }
                    setSSHTask = new setSSHAsyncTask(ServicesActivity.this);
                    // Resends ssh_port and sftp_enable from the SSH load reply after the new
                    // state.
                    setSSHTask.execute(
                            tBtnSSH.isChecked() ? "true" : "false",
                            ssh_port,
                            sftp_enable);
                }
            }
        });

        // Rsync saves under the rsync tab type in the version 2 mode.
        tBtnRsync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is2Version) {
                    if( (setControlTask != null) && (setControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setControlTask.cancel(true);
                    }
                    setControlTask = new setControlAsyncTask(ServicesActivity.this);
                    setControlTask.execute(Define.tabType.rsync);

                } else {
                    if( (setRsyncTask != null) && (setRsyncTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                        setRsyncTask.cancel(true);
                    }
                    setRsyncTask = new setRsyncAsyncTask(ServicesActivity.this);
                    // Resends server_port and transmit_via_ssh from the rsync load reply, the last
                    // step of the legacy chain.
                    setRsyncTask.execute(
                            tBtnRsync.isChecked() ? "true" : "false",
                            server_port,
                            transmit_via_ssh);
                }
            }
        });
    }

    /**
     * Handles the version reply that opens every screen load and picks the mode. On success the
     * loading dialog stays open, because the load it starts will dismiss it. On any failure it
     * dismisses the dialog and no further load runs.
     */
    private class getVersionAsyncTask extends getVersion {

        getVersionAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            // When getOk is false, jsonStr is shown as the message if present, and a null jsonStr
            // is reported as a timeout.
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);

                    // getString throws JSONException when the key is missing, which lands in the
                    // catch below. success is compared ignoring case, so TRUE also counts.
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                        // major OS version 2 or later uses the aicontrol API
                        String sVersion = jsonObject.getString("os");
                        // The major version is the text before the first dot of the os field. For
                        // example, 2.0.1 gives 2 and turns the version 2 mode on, 1.9 gives 1 and
                        // leaves it off, and 10.0 gives 10 and turns it on. An empty value skips
                        // the parse and leaves the mode off.
                        if(sVersion.length() != 0) {
                            // indexOf returns -1 when the value has no dot, and then the mode
                            // stays off.
                            int index = sVersion.indexOf('.');
                            if(index != -1) {
                                String mainVerStr = sVersion.substring(0,index);
                                try {
                                    // Text before the dot that is not a whole number throws here.
                                    // An example is the empty part taken from a value starting
                                    // with a dot, such as .5.
                                    int majorVersion = Integer.parseInt(mainVerStr);
                                    if(majorVersion >= 2) {
                                        is2Version = true;
                                    }
                                } catch (Exception ex) {
                                    // A version that cannot be parsed falls back to the legacy
                                    // per-service requests.
                                    is2Version = false;
                                }
                            }
                        }

                        // Starts the load for the chosen mode. The legacy path begins with
                        // Windows, and each step's success starts the next one, so the chain runs
                        // strictly in sequence with no two steps at once.
                        if(is2Version) {
                            if( (getControlTask != null) && (getControlTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                                getControlTask.cancel(true);
                            }
                            getControlTask = new getControlAsyncTask(ServicesActivity.this);
                            getControlTask.execute();
                        }  else {
                            if( (getWindowTask != null) && (getWindowTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                                getWindowTask.cancel(true);
                            }
                            getWindowTask = new getWindowAsyncTask(ServicesActivity.this);
                            getWindowTask.execute();
                        }

                    } else {
                        // The server answered but refused. Its error is shown through the
                        // get_sys_info error type, and no service load is started.
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_sys_info, jsonObject);
                    }
                } catch (JSONException ex) {
                    // Malformed JSON or a missing key ends the load here and shows the parser
                    // message.
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(), false);
                    ex.printStackTrace();
                }
            } else {
                // No usable reply, so nothing is loaded and the toggles keep whatever state they
                // already had.
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }

    }

    //rsync
    private class setRsyncAsyncTask extends setRsync {
        setRsyncAsyncTask(Context context) {
            super(context);
        }

        /**
         * Every legacy save task shows an applying dialog before its request starts and dismisses
         * it in onPostExecute; the same shape repeats for each service below.
         */
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }

        /**
         * The dialog is dismissed before the reply is checked, so each outcome below leaves it
         * closed.
         */
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    // Nothing more is done on success, since the toggle already shows the state
                    // that was sent. A refused save shows the server's error through
                    // set_rsync_server, and the toggle stays as the user set it.
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        tools.showErrorMsgInfo(Define.actErrorType.set_rsync_server,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    /**
     * Last step of the legacy load chain. It dismisses the loading dialog at the start of
     * onPostExecute because no later step will.
     */
    private class getRsyncAsyncTask extends getRsync {
        getRsyncAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // Unlike the other services, rsync counts as off only when rsync_enable is
                        // exactly FALSE. The match is case-sensitive, so any other value,
                        // including 0, shows the toggle on.
                        if(jsonObject.getString("rsync_enable").equals("FALSE")) {
                            tBtnRsync.setChecked(false);
                        } else {
                            tBtnRsync.setChecked(true);
                        }

                        server_port = jsonObject.getString("server_port");
                        transmit_via_ssh = jsonObject.getString("transmit_via_ssh");

                    } else {
                        // The dialog was already dismissed at the top of this method, so this
                        // second dismiss has no further effect.
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_rsync_server,jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //ssh
    private class setSSHAsyncTask extends setSSH {
        setSSHAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        /**
         * Save reply for SSH. Failures are reported with the set_ssh error type, and the toggle is
         * left as set.
         */
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                    } else {
                        tools.showErrorMsgInfo(Define.actErrorType.set_ssh,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    /**
     * Eighth step of the chain: it reads SSH, then starts the rsync load. A failure here stops the
     * chain, so rsync is not loaded and its cached values stay as they were.
     */
    private class getSSHAsyncTask extends getSSH {
        getSSHAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // An ssh_enable value of 0 means off, and any other value shows the toggle
                        // on.
                        if(jsonObject.getString("ssh_enable").equals("0")) {
                            tBtnSSH.setChecked(false);
                        } else {
                            tBtnSSH.setChecked(true);
                        }

                        ssh_port = jsonObject.getString("ssh_port");
                        sftp_enable = jsonObject.getString("sftp_enable");

                        // The next step starts only after this step's fields are stored, so an SSH
                        // save made after the chain uses the values just read.
                        if( (getRsyncTask != null) && (getRsyncTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                            getRsyncTask.cancel(true);
                        }
                        getRsyncTask = new getRsyncAsyncTask(ServicesActivity.this);
                        getRsyncTask.execute();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_ssh,jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //mysql
    private class setMySQLAsyncTask extends setMySQL {
        setMySQLAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        /**
         * Same handling as the other legacy save replies, reporting failures with the set_mysql
         * error type.
         */
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        tools.showErrorMsgInfo(Define.actErrorType.set_mysql,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    /**
     * Seventh step: it reads MySQL, even when setViews has hidden its row, then starts the SSH
     * load.
     */
    private class getMySQLAsyncTask extends getMySQL {
        getMySQLAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // The MySQL reply names its switch enable; 0 is off and anything else is
                        // on.
                        if(jsonObject.getString("enable").equals("0")) {
                            tBtnMySQL.setChecked(false);
                        } else {
                            tBtnMySQL.setChecked(true);
                        }

                        mysql_port = jsonObject.getString("port");
                        remote_access = jsonObject.getString("remote_access");

                        // The SSH load is chained here, so a MySQL failure leaves SSH and rsync
                        // unloaded.
                        if( (getSSHTask != null) && (getSSHTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                            getSSHTask.cancel(true);
                        }
                        getSSHTask = new getSSHAsyncTask(ServicesActivity.this);
                        getSSHTask.execute();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_mysql,jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //ssl web
    private class setSSLWebAsyncTask extends setSSLWeb {
        setSSLWebAsyncTask(Context context) {
            super(context);
        }
        /**
         * The SSL web save handles its reply the same way as the plain web save below.
         */
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        // Failures use the same set_web_server error type as setWebAsyncTask, so
                        // the message does not tell the two saves apart.
                        tools.showErrorMsgInfo(Define.actErrorType.set_web_server,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //web
    private class setWebAsyncTask extends setWeb {
        setWebAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        /**
         * Reply for the plain web server save; the dialog closes first and only a refusal or
         * failure shows a message.
         */
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        tools.showErrorMsgInfo(Define.actErrorType.set_web_server,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }
    /**
     * Sixth step: one reply holds both the HTTP and HTTPS settings, after which the MySQL load
     * starts.
     */
    private class getWebAsyncTask extends getWeb {
        getWebAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // One reply fills both the web server toggle and the SSL web toggle. Each
                        // toggle's set request resends the other toggle's current state.
                        http_enable = jsonObject.getString("http_enable");
                        // http_enable and https_enable are kept as the raw reply text; only a
                        // value of 0 shows a toggle off.
                        if (http_enable.equals("0")) {
                            tBtnWeb.setChecked(false);
                        } else {
                            tBtnWeb.setChecked(true);
                        }

                        http_port = jsonObject.getString("http_port");
                        register_globals = jsonObject.getString("register_globals");
                        https_enable = jsonObject.getString("https_enable");
                        if (https_enable.equals("0")) {
                            tBtnSSLWeb.setChecked(false);
                        } else {
                            tBtnSSLWeb.setChecked(true);
                        }

                        https_port = jsonObject.getString("https_port");
                        userdir_enable = jsonObject.getString("userdir_enable");

                        // Reached only when every key above was present. A missing key throws
                        // before this point and ends the chain.
                        if( (getMySQLTask != null) && (getMySQLTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                            getMySQLTask.cancel(true);
                        }
                        getMySQLTask = new getMySQLAsyncTask(ServicesActivity.this);
                        getMySQLTask.execute();

                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_web_server,jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //ssl wdav
    private class setSSLWDAVAsyncTask extends setSSL {
        /**
         * Saves through the base class setSSL and reports failures as set_web_dav, the same error
         * type as the plain WebDAV save.
         */
        setSSLWDAVAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        tools.showErrorMsgInfo(Define.actErrorType.set_web_dav,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //wdav
    private class setWDAVAsyncTask extends setWDAV {
        /**
         * Plain WebDAV save; its reply handling matches the SSL WebDAV save above.
         */
        setWDAVAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        tools.showErrorMsgInfo(Define.actErrorType.set_web_dav,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }
    /**
     * Fifth step: it loads both WebDAV toggles with their ports and the anonymous flag, then
     * starts the web server load.
     */
    private class getWDAVAsyncTask extends getWDAV {
        getWDAVAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                        // One reply fills both WebDAV toggles. Each of their set requests resends
                        // the other toggle's current state.
                        webdav_enable = jsonObject.getString("webdav_enable");
                        if(webdav_enable.equals("0")) {
                            tBtnWDAV.setChecked(false);
                        } else {
                            tBtnWDAV.setChecked(true);
                        }

                        webdav_port = jsonObject.getString("webdav_port");
                        webdav_ssl_enable = jsonObject.getString("webdav_ssl_enable");
                        if(webdav_ssl_enable.equals("0")) {
                            tBtnSSLWDAV.setChecked(false);
                        } else {
                            tBtnSSLWDAV.setChecked(true);
                        }

                        webdav_ssl_port = jsonObject.getString("webdav_ssl_port");
                        webdav_anonymous_enable = jsonObject.getString("webdav_anonymous_enable");

                        // As in every step, the next task is created fresh, and a still-running
                        // earlier instance is cancelled first so only one reply reaches the views.
                        if( (getWebTask != null) && (getWebTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                            getWebTask.cancel(true);
                        }
                        getWebTask = new getWebAsyncTask(ServicesActivity.this);
                        getWebTask.execute();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_web_dav,jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //ftp
    private class setFTPAsyncTask extends setFTP {
        setFTPAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        // FTP save failures are shown with the set_ftp error type.
                        tools.showErrorMsgInfo(Define.actErrorType.set_ftp,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }
    /**
     * Fourth step: it reads the FTP state and its three settings, then starts the WebDAV load.
     */
    private class getFTPAsyncTask extends getFTP {
        getFTPAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        if(jsonObject.getString("enable").equals("0")) {
                            tBtnFTP.setChecked(false);
                        } else {
                            tBtnFTP.setChecked(true);
                        }

                        // These three values are resent unchanged by the next legacy FTP save.
                        anonymous = jsonObject.getString("anonymous");
                        unicode = jsonObject.getString("unicode");
                        port = jsonObject.getString("port");

                        if( (getWDAVTask != null) && (getWDAVTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                            getWDAVTask.cancel(true);
                        }
                        getWDAVTask = new getWDAVAsyncTask(ServicesActivity.this);
                        getWDAVTask.execute();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_ftp,jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //nfs
    private class setNFSAsyncTask extends setNFS {
        setNFSAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        // NFS save failures are shown with the set_nfs error type.
                        tools.showErrorMsgInfo(Define.actErrorType.set_nfs,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }
    /**
     * Third step: NFS has only an on/off state, read from IsEnabled. JSONObject keys are
     * case-sensitive, so the reply must use that exact spelling.
     */
    private class getNFSAsyncTask extends getNFS {
        getNFSAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        if(jsonObject.getString("IsEnabled").equals("0")) {
                            tBtnNFS.setChecked(false);
                        } else {
                            tBtnNFS.setChecked(true);
                        }

                        // The FTP load starts only after the NFS toggle is set.
                        if( (getFTPTask != null) && (getFTPTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                            getFTPTask.cancel(true);
                        }
                        getFTPTask = new getFTPAsyncTask(ServicesActivity.this);
                        getFTPTask.execute();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_nfs,jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //mac
    private class setMacAsyncTask extends setMac {
        setMacAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        // Mac save failures are shown with the set_mac error type.
                        tools.showErrorMsgInfo(Define.actErrorType.set_mac,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }
    /**
     * Second step: it reads the Mac service state and its four settings, then starts the NFS load.
     */
    private class getMacAsyncTask extends getMac {
        getMacAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        if (jsonObject.getString("enable").equals("0")) {
                            tBtnMac.setChecked(false);
                        } else {
                            tBtnMac.setChecked(true);
                        }

                        advertise_afp = jsonObject.getString("advertise_afp");
                        server_name = jsonObject.getString("server_name");
                        enable_tm = jsonObject.getString("enable_tm");
                        tm_share = jsonObject.getString("tm_share");

                        if ((getNFSTask != null) && (getNFSTask.getStatus() != AsyncTask.Status.FINISHED)) {
                            getNFSTask.cancel(true);
                        }
                        getNFSTask = new getNFSAsyncTask(ServicesActivity.this);
                        getNFSTask.execute();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_mac, jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(), false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //window
   private class setWindowAsyncTask extends setWindow {
       /**
        * Windows save. Its failures are shown with the set_cifs error type.
        */
       setWindowAsyncTask(Context context) {
           super(context);
       }
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this,"",getString(R.string.APPLYING),true);
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {

                    } else {
                        tools.showErrorMsgInfo(Define.actErrorType.set_cifs,jsonObject);
                    }
                } catch (JSONException ex) {
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }
    /**
     * First step of the legacy chain, started by the version reply or by refresh. It caches the
     * five Windows settings that the Windows save resends, then starts the Mac load.
     */
    private class getWindowAsyncTask extends getWindow {
        getWindowAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // An enable value of 0 turns the toggle off, and any other value turns it
                        // on.
                        if(jsonObject.getString("enable").equals("0")) {
                            tBtnWindow.setChecked(false);
                        } else {
                            tBtnWindow.setChecked(true);
                        }

                        enable_ad = jsonObject.getString("enable_ad");
                        workgroup = jsonObject.getString("workgroup");
                        local_master = jsonObject.getString("local_master");
                        wins_server = jsonObject.getString("wins_server");
                        only_ntlmv2 = jsonObject.getString("only_ntlmv2");

                        // A failure before this point leaves every later service unloaded and its
                        // toggle as it was.
                        if( (getMacTask != null) && (getMacTask.getStatus() != AsyncTask.Status.FINISHED) ) {
                            getMacTask.cancel(true);
                        }
                        getMacTask = new getMacAsyncTask(ServicesActivity.this);
                        getMacTask.execute();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_cifs,jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(),false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    //control
    private class getControlAsyncTask extends getControl {
        /**
         * Version 2 load: one reply carries an on/off value for every service under its tab name,
         * so no settings are cached and no chain follows.
         */
        getControlAsyncTask(Context context) {
            super(context);
        }
        @Override
        protected void onPostExecute(String jsonStr) {
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        // Each key is read with getString. If one is missing, the JSONException
                        // stops the update part-way, leaving earlier toggles updated and later
                        // ones unchanged, and shows the parser message.
                        if (jsonObject.getString("windows").equals("0")) {
                            tBtnWindow.setChecked(false);
                        } else {
                            tBtnWindow.setChecked(true);
                        }

                        if (jsonObject.getString("mac").equals("0")) {
                            tBtnMac.setChecked(false);
                        } else {
                            tBtnMac.setChecked(true);
                        }

                        if (jsonObject.getString("nfs").equals("0")) {
                            tBtnNFS.setChecked(false);
                        } else {
                            tBtnNFS.setChecked(true);
                        }

                        if (jsonObject.getString("ftp").equals("0")) {
                            tBtnFTP.setChecked(false);
                        } else {
                            tBtnFTP.setChecked(true);
                        }

                        if (jsonObject.getString("webdav").equals("0")) {
                            tBtnWDAV.setChecked(false);
                        } else {
                            tBtnWDAV.setChecked(true);
                        }

                        if (jsonObject.getString("webdav_ssl").equals("0")) {
                            tBtnSSLWDAV.setChecked(false);
                        } else {
                            tBtnSSLWDAV.setChecked(true);
                        }

                        if (jsonObject.getString("webserver").equals("0")) {
                            tBtnWeb.setChecked(false);
                        } else {
                            tBtnWeb.setChecked(true);
                        }
                        if (jsonObject.getString("webserver_ssl").equals("0")) {
                            tBtnSSLWeb.setChecked(false);
                        } else {
                            tBtnSSLWeb.setChecked(true);
                        }
                        if (jsonObject.getString("mysql").equals("0")) {
                            tBtnMySQL.setChecked(false);
                        } else {
                            tBtnMySQL.setChecked(true);
                        }

                        // The SSH toggle follows the terminal key, matching the terminal tab type
                        // used to save it.
                        if (jsonObject.getString("terminal").equals("0")) {
                            tBtnSSH.setChecked(false);
                        } else {
                            tBtnSSH.setChecked(true);
                        }
                        if (jsonObject.getString("rsync").equals("0")) {
                            tBtnRsync.setChecked(false);
                        } else {
                            tBtnRsync.setChecked(true);
                        }

                        // This is the success path of this task, and it closes the dialog opened
                        // by setData or goRefresh.
                        loading.dismiss();

                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_aicontrol, jsonObject);
                    }
                } catch (JSONException ex) {
                    loading.dismiss();
                    tools.showInfo(ex.getMessage(), false);
                    ex.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (jsonStr != null) {
                    tools.showInfo(jsonStr, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }
    /**
     * Version 2 save for one toggle. Instead of using a base task, it builds its own request: the
     * tab type passed to execute picks the endpoint and act, the toggle's state becomes enable,
     * and the session id is added. It keeps its own getOk flag for onPostExecute.
     */
    private class setControlAsyncTask extends AsyncTask<Define.tabType, Integer, String> {
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after it, so
         * onPostExecute sees the final value.
         */
        boolean getOk = false;

        /**
         * The Context argument is not stored; the task reaches the activity through its outer
         * instance.
         */
        setControlAsyncTask(Context context) {
        }

        /**
         * Shows the loading text rather than the applying text that the legacy saves use.
         */
        @Override
        protected void onPreExecute() {
            loading = ProgressDialog.show(ServicesActivity.this, "", getString(R.string.LOADING), true);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Define.tabType... params) {

            Map<String,String> postData = new HashMap<>();
            String url = "";
            // Only the first tab type is used, and every listener passes exactly one.
            Define.tabType tbType = params[0];

            // The cases fall into two groups. windows, mac, nfs, ftp, mysql, terminal and rsync
            // post act=set to aicontrol.cgi, while webdav, webdav_ssl, webserver and webserver_ssl
            // post act=simply_set to http.cgi. Each sends tab as the enum name and enable as 1 or
            // 0. For example, switching FTP on posts act=set, tab=ftp, enable=1 and sid to
            // aicontrol.cgi.
            switch (tbType) {
                case windows:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/aicontrol.cgi";
                    postData.put("act", Define.actType.set.name());
                    postData.put("tab", Define.tabType.windows.name());

                    // The state comes from the toggle at the moment this runs, not from an
                    // argument to execute.
                    if (tBtnWindow.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case mac:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/aicontrol.cgi";
                    postData.put("act", Define.actType.set.name());
                    postData.put("tab",Define.tabType.mac.name());

                    if (tBtnMac.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case nfs:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/aicontrol.cgi";
                    postData.put("act", Define.actType.set.name());
                    postData.put("tab",Define.tabType.nfs.name());

                    if (tBtnNFS.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case ftp:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/aicontrol.cgi";
                    postData.put("act", Define.actType.set.name());
                    postData.put("tab",Define.tabType.ftp.name());

                    if (tBtnFTP.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }
                    break;

                // The WebDAV and web server toggles, plain and SSL, go to http.cgi with simply_set
                // instead of aicontrol.cgi.
                case webdav:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/http.cgi";
                    postData.put("act", Define.actType.simply_set.name());
                    postData.put("tab",Define.tabType.webdav.name());

                    if (tBtnWDAV.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case webdav_ssl:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/http.cgi";
                    postData.put("act", Define.actType.simply_set.name());
                    postData.put("tab", Define.tabType.webdav_ssl.name());

                    if (tBtnSSLWDAV.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case webserver:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/http.cgi";
                    postData.put("act", Define.actType.simply_set.name());
                    postData.put("tab", Define.tabType.webserver.name());

                    if (tBtnWeb.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case webserver_ssl:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/http.cgi";
                    postData.put("act", Define.actType.simply_set.name());
                    postData.put("tab", Define.tabType.webserver_ssl.name());

                    if (tBtnSSLWeb.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case mysql:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/aicontrol.cgi";
                    postData.put("act", Define.actType.set.name());
                    postData.put("tab", Define.tabType.mysql.name());

                    if(tBtnMySQL.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case terminal:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/aicontrol.cgi";
                    postData.put("act", Define.actType.set.name());
                    postData.put("tab", Define.tabType.terminal.name());

                    if (tBtnSSH.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;

                case rsync:
                    url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/services/aicontrol.cgi";
                    postData.put("act", Define.actType.set.name());
                    postData.put("tab", Define.tabType.rsync.name());

                    if (tBtnRsync.isChecked()) {
                        postData.put("enable", "1");
                    } else {
                        postData.put("enable", "0");
                    }

                    break;
            }
            // session id
            postData.put("sid", Global.mCurrentLoginInfo.getSid());
            // sid is added after the switch, so each request carries the current session id
            // whatever the tab.
            String result;
            try {
                // tools posts the map to the URL. A null return leaves getOk false and result
                // null, which onPostExecute reports as a timeout.
                result = tools.sendPostDataToInternet(ServicesActivity.this, url, postData);
                if (result != null) {
                    // The helper signals a network failure with the text network-error, compared
                    // ignoring case. That text is replaced with the localized network error
                    // message, which is what the user sees.
                    if (result.equalsIgnoreCase("network-error")) {
                        getOk = false;
                        result = getResources().getString(R.string.NETWORK_ERROR);
                    } else {
                        getOk = true;
                    }
                } else {
                    getOk = false;
                }

            } catch (Exception e) {
                // Any exception during the post also marks the request failed, and its message
                // becomes the text shown; a null message falls back to the timeout text.
                e.printStackTrace();
                getOk = false;
                result = e.getMessage();
            }


            return result;
        }

        /**
         * Runs after doInBackground unless the task was cancelled. A failed request shows its
         * text. A reply is parsed, and a success value other than true shows the server's error
         * through set_aicontrol.
         */
        @Override
        protected void onPostExecute(String result) {
            loading.dismiss();
            if (getOk) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String success = jsonObject.getString("success");
                    // On success nothing changes on screen, because the toggle already shows the
                    // state that was sent.
                    if (success.equalsIgnoreCase("true")) {
                        loading.dismiss();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.set_aicontrol, jsonObject);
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
