/*
 * Shows the saved server logins from the login database in a list and lets the user edit one,
 * select several for deletion, send a wake-on-LAN request, or switch cross-app sync on and off.
 * Rows come from the DAO into a ServerListAdapter. Click and long-click listeners flip each
 * entity's select flag and feed a running selectedCount through updateToolbar, which repaints the
 * toolbar and rebuilds the menu. SyncManager answers through callbacks: the sync state sets the
 * switch and picks which delete dialog appears. A broadcast receiver, registered in onResume and
 * removed in onPause, reloads the list or sync state when a merge or sync change is announced.
 */
package com.velveza.libraryasustorlogin.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.manage.EditServerActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.Colors;
import unnamed.DialogUtils;
import unnamed.Drawables;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.LoginSession;
import unnamed.Menus;
import unnamed.OnItemClickListener;
import unnamed.OnItemLongClickListener;
import unnamed.ServerListAdapter;
import unnamed.Strings;
import unnamed.SyncManager;
import unnamed.WakeOnLanManager;

public class ServerManagerActivity extends AppCompatActivity {
    /**
     * Passed to startActivityForResult when opening EditServerActivity; onActivityResult matches
     * it to rebuild the list.
     */
    public final int editRequestCode = 1233;

    public Toolbar toolbar;
    public RecyclerView serverList;
    /**
     * Raw list of LoginInfoEntity rows from the DAO's getAll, replaced on every reload.
     */
    public ArrayList servers;
    public ServerListAdapter adapter;
    public SwitchCompat syncSwitch;
    public ConstraintLayout syncLayout;
    public Dialog loadingDialog;
    public BroadcastReceiver syncReceiver;
    public MenuItem deleteMenuItem;
    public MenuItem selectMenuItem;

    /**
     * Kept in step by updateToolbar: it goes up on "true", down on "false" and resets to zero on
     * any other string; onPrepareOptionsMenu uses it to show or hide delete.
     */
    public int selectedCount = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads for any resultCode, so a cancelled edit also rereads the database.
        if (requestCode == editRequestCode) {
            initServerList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        setContentView(Layouts.activity_server_manager);
        // bindViews must run before setupUi, because toolbar setup and the sync row click handler
        // use the fields it assigns.
        bindViews();
        setupUi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(Menus.menu_server_manager, menu);
        // Cached for onPrepareOptionsMenu, which dereferences both without a null check and so
        // depends on this having run first.
        deleteMenuItem = menu.findItem(Ids.delete);
        selectMenuItem = menu.findItem(Ids.select);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {

        // Closes a progress dialog left open by a sync call that is still pending before the
        // activity goes away.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {

        if (menu != null) {
            // Only a menu whose class is named MenuBuilder is touched; its setOptionalIconsVisible
            // is invoked reflectively so overflow items show icons, and any failure is logged and
            // the menu opens without them.
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible",
                            boolean.class);
                    method.setAccessible(true);
                    method.invoke(menu, true);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == Ids.delete) {
            onDeleteRequested();
        } else if (item.getItemId() == Ids.select){
            // updateToolbar("") resets the count to zero, repaints the toolbar for select mode and
            // rebuilds the menu so the select item hides.
            adapter.setSelectMode(true);
            updateToolbar("");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        super.onPause();
        unregisterSyncReceiver();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Example: after two rows are toggled on and one off, selectedCount is 1, so delete shows;
        // the select item stays hidden while already selecting.
        deleteMenuItem.setVisible(selectedCount > 0);
        selectMenuItem.setVisible(!adapter.isSelectMode());
        return true;
    }

    @Override
    public void onResume() {

        super.onResume();
        // The adapter is created here rather than in onCreate, so it is null until the first
        // resume. Later returns reload the list from the database and keep the current selection.
        if (adapter == null) {
            initServerList();
        } else {
            reloadSelectedServers();
        }
        // The switch stays disabled until SyncManager answers; broadcasts are handled only between
        // this registration and onPause.
        loadSyncState();
        registerSyncReceiver();
    }

    public final void bindViews() {
        toolbar = findViewById(Ids.custom_toolbar);
        serverList = findViewById(Ids.recyclerView_serverList);
        syncSwitch = findViewById(Ids.serverList_sync_switch);
        syncLayout = findViewById(Ids.serverList_sync_layout);
    }

    public final void dismissLoadingDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void initServerList() {

        // Each call rereads every row and builds a new adapter, replacing the previous one along
        // with whatever selection state it held.
        servers = (ArrayList)LoginDatabase.getInstance(this)
        .loginInfoDao().getAll();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ServerListAdapter(this);
        adapter.setServers(servers);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, Object t) {
                if (t == null) {
                    return;
                }

                LoginInfoEntity loginInfo = (LoginInfoEntity) t;
                // In select mode a tap toggles the row; otherwise the entity is sent under the
                // extra "server" to the editor.
                if (adapter.isSelectMode()) {
                    // The server currently logged in cannot be selected
                    if (LoginSession.getInstance().isLoggedIn()) {
                        // A server's identity is host id and account joined as one string, e.g.
                        // "h1" and "admin" give "h1admin".
                        if ((LoginSession.getInstance().getHostId() + LoginSession.getInstance().getAccount()).equals(loginInfo.getHostId() + loginInfo.getAccount())) {
                            return;
                        }
                    }
                    toggleSelected(loginInfo);
                } else {
                    Intent intent = new Intent(ServerManagerActivity.this,
                            EditServerActivity.class);

                    intent.putExtra("server", loginInfo);
                    startActivityForResult(intent, editRequestCode);
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public void onItemLongClick(View view, Object t) {

                if (t == null) {
                    return;
                }

                LoginInfoEntity loginInfo = (LoginInfoEntity) t;
                if (LoginSession.getInstance().isLoggedIn()) {
                    // Long-pressing the logged-in server does nothing at all, so it neither starts
                    // select mode nor gets selected.
                    if ((LoginSession.getInstance().getHostId() + LoginSession.getInstance().getAccount()).equals(loginInfo.getHostId() + loginInfo.getAccount())) {
                        return;
                    }
                }
                adapter.setSelectMode(true);
                toggleSelected(loginInfo);
            }
        });
        // Each row's wake-on-LAN button asks for confirmation before anything is sent.
        adapter.setOnWakeOnLanClickListener(loginInfo -> showWakeOnLanConfirm(loginInfo));
        serverList.setLayoutManager(layoutManager);
        serverList.setAdapter(adapter);
    }

    public final void loadSyncState() {

        // Both controls are disabled while the query is pending; syncListener re-enables them only
        // for a recognised state.
        syncSwitch.setEnabled(false);
        syncLayout.setEnabled(false);
        SyncManager.getInstance().getSyncState(getApplicationContext(), syncListener);
    }

    public final void onDeleteRequested() {
        // The progress dialog covers the asynchronous lookup. "enable" leads to the all-apps
        // dialog, and any other answer, null included, to the this-app dialog.
        showLoadingDialog();
        SyncManager.getInstance().getSyncState(getApplicationContext(), new SyncManager.SyncStateCallback() {

            @Override
            public void onResult(String t) {

                dismissLoadingDialog();
                if ("enable".equals(t)) {
                    // Sync with all app
                    showDeleteInAllAppDialog();
                } else {
                    // Sync with this app only.
                    showDeleteInThisAppDialog();
                }
            }
        });
    }

    public final void registerSyncReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_MERGE_DONE");
        intentFilter.addAction("BROADCAST_ACTION_SYNC_CHANGED");
        // A new receiver is built on each registration; the field holds the latest one so
        // unregisterSyncReceiver removes the one added on the last resume.
        syncReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                // Null or empty actions are ignored.
                if (action == null || action.length() == 0) {
                    return;
                }

                if (action.equals("BROADCAST_ACTION_SYNC_CHANGED")) {
                    loadSyncState();
                } else if (action.equals("BROADCAST_ACTION_MERGE_DONE")) {
                    // A merge that finishes before any list exists builds it from scratch, as
                    // there is no adapter to refresh.
                    if (adapter == null) {
                        initServerList();
                        return;
                    }

                    reloadSelectedServers();
                }
            }
        };
        ServerManagerActivity.this.registerReceiver(syncReceiver, intentFilter);
    }

    public final void reloadSelectedServers() {
        // Before the first initServerList there is nothing to refresh; callers fall back to
        // initServerList in that case.
        if (adapter == null) {
            return;
        }

        servers = (ArrayList) LoginDatabase.getInstance(ServerManagerActivity.this)
                .loginInfoDao().getAll();
        
        // Keep the current selection on the reloaded list
        ArrayList<LoginInfoEntity> selectedServers = adapter.getSelectedServers();
        if (selectedServers != null && selectedServers.size() > 0) {
            for (int i = 0; i < selectedServers.size(); i++) {
                // indexOf matches an old selected entity to its reloaded copy through
                // LoginInfoEntity.equals; an index of -1 means the row is gone, and its selection
                // is not carried over.
                int index = servers.indexOf(selectedServers.get(i));
                if (index >= 0) {
                    ((LoginInfoEntity) servers.get(index)).setSelect(true);
                }
            }
        }

        // The same adapter is kept, so select mode survives the reload; notifyDataSetChanged
        // redraws every row.
        adapter.setServers(servers);
        adapter.notifyDataSetChanged();
    }

    public final void setupToolbar() {

        // 提升顯示空間
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            getSupportActionBar().setTitle(Strings.manage);
        }
        // The navigation icon doubles as cancel in select mode: the list is rebuilt from the
        // database and the count reset; otherwise it acts as back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (adapter.isSelectMode()) {
                    initServerList();
                    // This applies to the adapter initServerList has just created, which
                    // updateToolbar then reads.
                    adapter.setSelectMode(false);
                    updateToolbar("");
                } else {
                    onBackPressed();
                }

            }
        });
    }

    public final void setupUi() {

        setupToolbar();
        setupSyncLayoutClick();
    }

    public final void setupSyncLayoutClick() {

        syncLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping anywhere on the row forwards to the switch, so checkedChangeListener
                // fires as if the switch itself were tapped.
                syncSwitch.performClick();
            }
        });
    }

    public final void showDeleteInAllAppDialog() {

        // Does nothing when no row is selected. Otherwise the selected rows are removed through
        // SyncManager across all apps, then from the local database, after which the list is
        // rebuilt and the count reset.
        DialogUtils.showConfirmDialog(this, null, getString(Strings.delete_in_all_app),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (adapter == null) {
                            return;
                        }

                        ArrayList servers = adapter.getSelectedServers();
                        if (servers == null || servers.size() == 0) {

                            return;
                        }
                        SyncManager.getInstance().deleteInAllApps(getApplicationContext(), servers);
                        LoginDatabase.getInstance(
                                getApplicationContext()).loginInfoDao().delete(servers);
                        initServerList();
                        updateToolbar("");
                        dialog.dismiss();
                    }
                });
    }

    public final void showDeleteInThisAppDialog() {

        // The message is formatted with this app's name.
        DialogUtils.showConfirmDialog(this, null, getString(Strings.delete_in_this_app,
                AppUtils.getAppName(this)), new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (adapter == null) {
                    return;
                }

                ArrayList servers = adapter.getSelectedServers();
                if (servers == null || servers.size() == 0) {

                    return;
                }
                // The only difference from the all-apps dialog is that SyncManager deletes for
                // this app only.
                SyncManager.getInstance().deleteInThisApp(getApplicationContext(), servers);
                LoginDatabase.getInstance(
                        getApplicationContext()).loginInfoDao().delete(servers);
                initServerList();
                updateToolbar("");
                dialog.dismiss();
            }
        });
    }

    public final void showLoadingDialog() {
        // Avoids stacking a second progress dialog, e.g. a delete request made while a sync
        // toggle's merge is still running.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtils.showProgressDialog(this, getString(Strings.LOADING));
        }
    }

    public final void updateToolbar(String selected) {
        // toggleSelected passes String.valueOf of a boolean. Example: from 0, "true", "true",
        // "false" give 1 and the title "1"; any other string, such as "", resets to 0.
        if (selected.equalsIgnoreCase("true")) {
            selectedCount++;
        } else if (selected.equalsIgnoreCase("false")) {
            selectedCount--;
        } else {
            selectedCount = 0;
        }

        adapter.notifyDataSetChanged();
        // In select mode the title is the count; otherwise it is the manage string.
        toolbar.setTitle(adapter.isSelectMode() ? String.valueOf(selectedCount) :
                getString(Strings.manage));
        toolbar.setBackgroundColor(getResources().getColor(
                adapter.isSelectMode() ? Colors.colorLoginToolbarDark :
                        Colors.colorLoginToolbar));
        toolbar.setTitleTextColor(getResources().getColor(adapter.isSelectMode() ?
                Colors.colorLoginToolbarTitleDark : Colors.colorLoginToolbarTitle));
        if (adapter.isSelectMode()) {
            toolbar.setNavigationIcon(Drawables.ic_login_action_cancel);
        } else {
            // Leaving select mode sets no icon directly; home-as-up is switched off and back on,
            // which the code relies on to bring back the up arrow in place of the cancel icon.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        // Triggers onPrepareOptionsMenu so the delete and select items follow the new count and
        // mode.
        invalidateOptionsMenu();
    }

    public final void unregisterSyncReceiver() {

        // An exception from unregistering is logged and ignored, e.g. when no receiver is
        // currently registered.
        try {
            if (syncReceiver != null) {
                ServerManagerActivity.this.unregisterReceiver(syncReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final SyncManager.SyncStateCallback syncListener = new SyncManager.SyncStateCallback() {

        @Override
        public void onResult(String syncState) {

            // Null or "noDefine" counts as unavailable and leaves both controls disabled; any
            // other string enables them, and only "enable" checks the switch.
            boolean isError = syncState == null || syncState.equals("noDefine");
            if (isError) {
                syncSwitch.setEnabled(false);
                syncLayout.setEnabled(false);
            } else {
                boolean enable = syncState.equals("enable");
                syncSwitch.setEnabled(true);
                syncLayout.setEnabled(true);
                // The listener is detached while the checked state is set, so this update does not
                // fire checkedChangeListener and send the setting back to SyncManager.
                syncSwitch.setOnCheckedChangeListener(null);
                syncSwitch.setChecked(enable);
                syncSwitch.setOnCheckedChangeListener(checkedChangeListener);
            }
        }
    };

    public final void toggleSelected(LoginInfoEntity loginInfoEntity) {
        // Flips the entity's flag and reports the new state to updateToolbar, whose adapter
        // refresh redraws the row.
        if (loginInfoEntity.isSelect()) {
            loginInfoEntity.setSelect(false);
            updateToolbar(String.valueOf(false));
        } else {
            loginInfoEntity.setSelect(true);
            updateToolbar(String.valueOf(true));
        }
    }

    private void showWakeOnLanConfirm(LoginInfoEntity loginInfoEntity) {
        DialogUtils.showConfirmDialog(this, getString(Strings.confirmation),
                getString(Strings.wake_on_lan), (dialog, which) -> {
                    // Sent only when the dialog is confirmed.
                    WakeOnLanManager.getInstance().wakeUp(loginInfoEntity);
                });
    }

    public final CompoundButton.OnCheckedChangeListener checkedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The dialog stays up until SyncManager finishes. Enabling adds a merge, after which
            // the list is reloaded with its selection kept and the dialog closes; disabling closes
            // the dialog as soon as the setting is saved.
            showLoadingDialog();
            SyncManager.getInstance().setSyncEnabled(getApplicationContext(), isChecked, new SyncManager.SyncSettingCallback() {
                @Override
                public void onComplete() {
                    if (isChecked) {
                        SyncManager.getInstance().mergeServers(getApplicationContext(), new SyncManager.MergeCallback() {
                            @Override
                            public void onMerged() {
                                reloadSelectedServers();
                                dismissLoadingDialog();
                            }
                        });
                    } else {
                        dismissLoadingDialog();
                    }
                }
            });
        }
    };
}
