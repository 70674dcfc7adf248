/*
 * Lets the user pick a server, either a saved login entry from the database or a service found
 * through NsdDiscoveryManager, and returns it to the caller. onResume builds a new adapter, loads
 * both lists and registers a receiver for "BROADCAST_ACTION_MERGE_DONE", and onPause unregisters
 * it. That keeps one receiver registered only while the screen is in the foreground. A tap on a
 * resolved service returns an AutoScanInfo under "nasInfo", a tap on a saved entry returns it
 * under "server", and either tap finishes the activity with result code -1 (Activity.RESULT_OK).
 */
package com.velveza.libraryasustorlogin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.DialogUtils;
import unnamed.Drawables;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Menus;
import unnamed.NsdDiscoveryManager;
import unnamed.OnItemClickListener;
import unnamed.ServerListAdapter;
import unnamed.Strings;
import unnamed.WakeOnLanManager;

public class ServerListActivity extends AppCompatActivity {
    public BroadcastReceiver mergeReceiver;
    public RecyclerView serverListView;
    public ServerListAdapter serverAdapter;
    public Toolbar toolbar;

    private void confirmWakeOnLan(final LoginInfoEntity loginInfoEntity) {
        // The wake-up is sent only from the dialog's click callback; wakeServer ignores the dialog
        // and button arguments and passes just the entity on.
        DialogUtils.showConfirmDialog(this, getString(Strings.confirmation), getString(Strings.wake_on_lan), (di, i) -> wakeServer(loginInfoEntity, di, i));
    }

    public final void initToolbar() {
        getWindow().getDecorView().setSystemUiVisibility(1024);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(Strings.serverList);
        }
        // The navigation button calls onBackPressed, which finishes without setResult, so the
        // caller receives the default canceled result.
        this.toolbar.setNavigationIcon(Drawables.ic_login_cancel);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public final void unregisterMergeReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps onPause from crashing in that case.
        try {
            BroadcastReceiver broadcastReceiver = this.mergeReceiver;
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layouts.activity_login_list);
        findViews();
        // The list is not built here; onResume does it, so it is rebuilt on the first resume and
        // again on each return to this screen.
        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menus.menu_server_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == Ids.refresh) {
            // Refresh reloads both lists into the current adapter, whereas a merge broadcast
            // replaces the adapter entirely.
            loadServers();
        } else if (menuItem.getItemId() == Ids.edit) {
            // Changes made in ServerManagerActivity show up on return because onResume rebuilds
            // the list.
            startActivity(new Intent(this, ServerManagerActivity.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterMergeReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupServerList();
        registerMergeReceiver();
    }

    public static void wakeServer(LoginInfoEntity loginInfoEntity, DialogInterface dialogInterface, int i) {
        WakeOnLanManager.getInstance().wakeUp(loginInfoEntity);
    }

    public final void findViews() {
        this.toolbar = (Toolbar) findViewById(Ids.custom_toolbar);
        this.serverListView = (RecyclerView) findViewById(Ids.recyclerView_serverList);
    }

    public final void registerMergeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_MERGE_DONE");
        // A new receiver is created on each resume; keeping it in the field lets the next onPause
        // unregister that same instance.
        this.mergeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A receiver registered without a Handler runs onReceive on the main thread, so
                // touching views here is allowed.
                refreshServerList(ServerListActivity.this);
            }
        };
        registerReceiver(this.mergeReceiver, intentFilter);
    }

    /**
     * Saved servers come from the database. Discovered servers are listed with all _VELVEZA_INIT
     * services first and then _VELVEZA_ADM services, each group sorted by service name. A null or
     * empty group is skipped.
     */
    public final void loadServers() {
        // The cast requires getAll to hand back an ArrayList at runtime; any other List type
        // throws ClassCastException.
        this.serverAdapter.setSavedServers((ArrayList) LoginDatabase.getInstance(this).loginInfoDao().getAll());
        ArrayList initServices = NsdDiscoveryManager.getInstance().getServices("_VELVEZA_INIT._tcp.");
        ArrayList admServices = NsdDiscoveryManager.getInstance().getServices("_VELVEZA_ADM._tcp.");
        ArrayList arrayList = new ArrayList();
        if (initServices != null) {
            // Sorting a copy leaves the order of the list returned by getServices untouched.
            ArrayList arrayList2 = new ArrayList(initServices);
            if (arrayList2.size() != 0) {
                Collections.sort(arrayList2, new Comparator() {
                    public int compareServiceNames(NsdServiceInfo nsdServiceInfo, NsdServiceInfo nsdServiceInfo2) {
                        // String.valueOf turns a null name into "null", and compareTo is
                        // case-sensitive. Example: "NAS-2", null, "NAS-1" sorts to "NAS-1",
                        // "NAS-2", "null", and "b" sorts after "Z".
                        return String.valueOf(nsdServiceInfo.getServiceName()).compareTo(String.valueOf(nsdServiceInfo2.getServiceName()));
                    }

                    @Override // java.util.Comparator
                    public int compare(Object obj, Object obj2) {
                        return compareServiceNames((NsdServiceInfo) obj, (NsdServiceInfo) obj2);
                    }
                });
                arrayList.addAll(arrayList2);
            }
        }
        if (admServices != null) {
            ArrayList arrayList3 = new ArrayList(admServices);
            if (arrayList3.size() != 0) {
                Collections.sort(arrayList3, new Comparator() {
                    public int compareServiceNames(NsdServiceInfo nsdServiceInfo, NsdServiceInfo nsdServiceInfo2) {
                        return String.valueOf(nsdServiceInfo.getServiceName()).compareTo(String.valueOf(nsdServiceInfo2.getServiceName()));
                    }

                    @Override // java.util.Comparator
                    public int compare(Object obj, Object obj2) {
                        return compareServiceNames((NsdServiceInfo) obj, (NsdServiceInfo) obj2);
                    }
                });
                // Appending after the first group keeps every _VELVEZA_INIT entry ahead of every
                // _VELVEZA_ADM entry, whatever their names.
                arrayList.addAll(arrayList3);
            }
        }
        this.serverAdapter.setDiscoveredServers(arrayList);
    }

    public final void setupServerList() {
        // A fresh layout manager and adapter are installed on each call, which drops any state
        // held by the previous adapter.
        this.serverListView.setLayoutManager(new LinearLayoutManager(this));
        this.serverAdapter = new ServerListAdapter(this);
        this.serverListView.setAdapter(this.serverAdapter);
        loadServers();
        this.serverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj) {
                if (obj instanceof NsdServiceInfo) {
                    NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) obj;
                    // A service with no host yet is ignored, so tapping it does nothing and the
                    // screen stays open.
                    if (nsdServiceInfo.getHost() != null) {
                        AutoScanInfo scanInfo = NsdDiscoveryManager.getInstance().toAutoScanInfo(nsdServiceInfo);
                        Intent intent = new Intent();
                        intent.putExtra("nasInfo", scanInfo);
                        setResult(-1, intent);
                        finish();
                    }
                } else if (obj instanceof LoginInfoEntity) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("server", (LoginInfoEntity) obj);
                    setResult(-1, intent2);
                    finish();
                }
            }
        });
        // Wake-on-LAN requests go through confirmWakeOnLan, so nothing is sent until the user
        // confirms the dialog.
        this.serverAdapter.setOnWakeOnLanListener((loginInfoEntity) -> confirmWakeOnLan(loginInfoEntity));
    }

    /**
     * Static bridge used by the merge receiver; it rebuilds the list through setupServerList
     * rather than reloading into the existing adapter.
     */
    public static void refreshServerList(ServerListActivity serverListActivity) {
        serverListActivity.setupServerList();
    }
}
