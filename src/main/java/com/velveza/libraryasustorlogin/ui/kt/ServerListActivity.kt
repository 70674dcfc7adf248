/*
 * Shows saved NAS logins together with servers found by network service discovery, and returns the
 * user's pick to the calling screen. loadData starts two coroutines, one for each view-model flow,
 * and each coroutine replaces its half of the adapter's data on the main thread. loadData runs on
 * every resume and whenever a BROADCAST_ACTION_MERGE_DONE broadcast arrives. A tapped row goes to
 * pickServer, which stores the choice in SelectedServerHolder and finishes with a result code. The
 * receiver is registered in onResume and unregistered in onPause, so broadcast-driven reloads
 * happen only while the activity is in the foreground.
 */
package com.velveza.libraryasustorlogin.ui.kt

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.ServerListActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityServerListBinding
import com.velveza.aimaster.R
import com.velveza.libraryasustorlogin.autoScan.AutoScanHelper
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.wol.WakeOnLan
import unnamed.LoginInfoCallback
import unnamed.SelectedServerHolder
import unnamed.ServerListAdapter
import unnamed.ViewBinder
import unnamed.ViewIds

class ServerListActivity : AppCompatActivity() {

    private val binding by lazy { ActivityServerListBinding.inflate(layoutInflater) }
    /**
     * The factory passes the application into the view model's constructor, and ViewModelProvider
     * keeps that one instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory { initializer { ServerListActivityViewModel(application) } })[ServerListActivityViewModel::class.java] }
    private val adapter by lazy { ServerListAdapter() }
    /**
     * These handles let loadData cancel an earlier collection before it starts a new one. Without
     * that, every refresh would add another collector writing into the adapter.
     */
    private var savedLoginsJob: Job? = null
    private var autoScanJob: Job? = null

    private var loginInfoReceiver : LoginInfoReceiver? = null
    /**
     * The receiver holds a strong reference to the activity. It is reachable from the system only
     * while registered, between onResume and onPause.
     */
    private class LoginInfoReceiver(private val activity: ServerListActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = activity.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply{
            setDisplayHomeAsUpEnabled(true)
            show()
            setTitle(R.string.serverList)
        }
        binding.toolbar.apply{
            setNavigationIcon(R.drawable.ic_login_cancel)
            setNavigationOnClickListener { finish() }
            // The top system-bar inset becomes the toolbar's top padding, so the toolbar sits
            // below the status bar under edge-to-edge. Consuming the insets keeps them from
            // reaching the toolbar's children.
            ViewCompat.setOnApplyWindowInsetsListener(this){ v, windows ->
                val insets = windows.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, insets.top, 0, 0)
                windows.consumeSystemWindowInsets() as WindowInsetsCompat
            }
        }

        binding.recyclerView.apply{
            // The recycler view takes the bottom inset as padding, so its last row is not covered
            // by the navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, windows ->
                val insets = windows.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, 0, 0, insets.bottom)
                windows.consumeSystemWindowInsets() as WindowInsetsCompat
            }
            layoutManager = LinearLayoutManager(this@ServerListActivity)
            adapter = this@ServerListActivity.adapter
        }

        adapter.apply {
            // A tap on any row hands that row's bound item, either a found service or a saved
            // entity, to pickServer.
            binder = ViewBinder { _, item -> pickServer(item) }
            // The row's wake action (CallbackHolder's confirm + DialogClickListener4 case 21): WakeOnLan confirms, then wakes.
            actionHandler = LoginInfoCallback { WakeOnLan.wake_on_lan(this@ServerListActivity, it.migrateLoginInfoEntity()) }
        }
    }

    /**
     * A tapped row (the server-list pick of MultiTypeDelegate.bind): a found service becomes a new
     * entity, a saved one is used as is; it goes to the login screen through SelectedServerHolder.
     */
    private fun pickServer(item: Any?) {
        if (item is NsdServiceInfo) {
            val info = AutoScanHelper.getInstance().convertToAutoScanInfo(item)
            if (info != null) {
                SelectedServerHolder.entity = NasLoginInfoEntity().apply {
                    host = info.host
                    cloudId = info.host
                    serverName = info.serviceName
                    portHttp = info.httpPort
                    portHttps = info.httpsPort
                    isUseHttps = info.httpsEnabled
                    serial = info.serialNumber
                    hostId = info.hostId
                    isUnInitialized = info.serviceType?.startsWith("_VELVEZA_INIT._tcp", true) == true
                    // The port follows the HTTPS flag; an empty one falls back to the service port.
                    port = (if (info.httpsEnabled) info.httpsPort else info.httpPort).takeIf { !it.isNullOrEmpty() } ?: info.port
                }
            }
        } else if (item is NasLoginInfoEntity) {
            SelectedServerHolder.entity = item
        }
        // The caller reads the chosen entity from SelectedServerHolder, not from this empty
        // Intent. The result code only tells whether the holder is set.
        setResult(if (SelectedServerHolder.entity != null) RESULT_OK else RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_server_list, menu)
        menu.findItem(ViewIds.qr_scanner).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // This branch returns OK with the action "action_qr_scanner", which lets the caller
            // tell it apart from a server pick, whose result Intent has no action.
            ViewIds.qr_scanner -> {
                val intent = Intent().apply{
                    action = "action_qr_scanner"
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            ViewIds.refresh ->{
                loadData()
            }
            ViewIds.edit ->{
                // The server manager opens on top without finishing this screen. When it closes,
                // onResume reloads both lists.
                startActivity(Intent(this, ServerManagerActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch keeps onPause from crashing in that case.
        try {
            val receiver = loginInfoReceiver
            if (receiver != null) {
                unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onResume() {
        super.onResume()
        //register receiver
        IntentFilter().apply{
            addAction("BROADCAST_ACTION_MERGE_DONE")
            // Each resume creates a new receiver, and this field always refers to the instance
            // that the next onPause unregisters.
            loginInfoReceiver = LoginInfoReceiver(this@ServerListActivity)
            // The flag-taking overload exists from Android 13. RECEIVER_NOT_EXPORTED keeps
            // broadcasts sent by other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(loginInfoReceiver, this, RECEIVER_NOT_EXPORTED)
            }
            else{
                registerReceiver(loginInfoReceiver, this)
            }
        }
        // Reloading on every resume picks up changes made in ServerManagerActivity.
        loadData()
    }

    fun loadData() {
        savedLoginsJob?.cancel()
        // Collection runs on IO, but adapter changes are switched to Main because a RecyclerView
        // adapter must be changed on the main thread. collectLatest cancels an unfinished Main
        // update when a newer list arrives.
        savedLoginsJob = lifecycleScope.launch(Dispatchers.IO){
            viewModel.getNasLoginList().collectLatest{
                withContext(Dispatchers.Main){
                    adapter.savedLogins = it
                    // The whole list is redrawn because the adapter receives a replacement list,
                    // not item-level changes.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        autoScanJob?.cancel()
        autoScanJob = lifecycleScope.launch(Dispatchers.IO){
            // The discovered services are collected separately from the saved logins. Each list
            // updates on its own, so the adapter can briefly show a new list of one kind beside an
            // older list of the other.
            viewModel.getAutoScanList().collectLatest{
                withContext(Dispatchers.Main){
                    adapter.discoveredServices = it
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
