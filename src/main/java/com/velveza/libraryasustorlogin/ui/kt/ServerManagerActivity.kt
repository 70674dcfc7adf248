/*
 * Shows the saved NAS logins in a list where the user can open an entry for editing, select
 * entries and delete them, or switch cross-app sync on and off. onResume reloads the list through
 * the view model, reads the sync setting on a background thread, and registers a receiver for the
 * sync-changed and merge-done broadcasts; onPause unregisters it. Three pieces of selection state
 * must change together: adapter.isSelectMode, each entity's isSelect flag, and selectedCount.
 * Together they drive the toolbar, the menu items and the back callback. When the setting reads
 * "enable", logins from sibling apps are merged into both local databases, and the merge-done
 * broadcast reloads the list without losing the current selection.
 */
package com.velveza.libraryasustorlogin.ui.kt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import android.content.ContentValues
import android.net.Uri
import com.velveza.aimaster.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velveza.libraryasustorlogin.login.database.LoginDatabase
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper
import com.velveza.libraryasustorlogin.utilities.PackageTool
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.NasLoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDatabaseProvider
import unnamed.AppUtils
import unnamed.DialogUtils
import unnamed.MessageSink
import unnamed.SelectedServerHolder
import unnamed.ServerListAdapter
import unnamed.ServerManagerBinding
import unnamed.Task
import unnamed.ThemeResources
import unnamed.ViewIds

class ServerManagerActivity : AppCompatActivity() {
    val binding by lazy { ServerManagerBinding.inflate(layoutInflater) }
    val adapter by lazy { ServerListAdapter() }
    /**
     * Built lazily through a factory that passes the application. ViewModelProvider returns the
     * same instance for this activity across configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory { initializer { NasLoginViewModel(application) } })[NasLoginViewModel::class.java] }
    /**
     * Kept only by onSelectionChanged: it goes up or down by one per toggle and resets to 0 on any
     * other call. It is never recounted from the adapter. onPrepareOptionsMenu shows the delete
     * item only while it is above 0.
     */
    var selectedCount = 0

    /**
     * Shown while the sync setting is read before a delete. It is dismissed in that read's
     * callback and again in onDestroy.
     */
    var loadingDialog: AlertDialog? = null

    /**
     * Set in onCreateOptionsMenu and null until the menu is inflated, which is why
     * onPrepareOptionsMenu uses safe calls.
     */
    var deleteMenuItem: MenuItem? = null
    var selectMenuItem: MenuItem? = null

    /**
     * Created anew in each onResume and unregistered in onPause, so broadcasts reach it only while
     * the screen is resumed.
     */
    var loginInfoReceiver: BroadcastReceiver? = null

    /**
     * Starts disabled. updateBackCallback enables it only in select mode, so Back then leaves
     * select mode and resets the count instead of closing the screen.
     */
    val backCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                adapter.isSelectMode = false
                onSelectionChanged("")
            }
        }
    }

    var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Registered in onCreate, as the Activity Result API requires before the activity starts.
        // The result itself is ignored: whatever the edit screen returns, the list is reloaded.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { setData() }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setTitle(R.string.manage)
        }

        // Routed through the dispatcher, so in select mode the cancel icon reaches backCallback,
        // and otherwise the default back behaviour runs.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The sync switch: stores the new sync setting in this app's login-info provider, then reloads it.
        binding.actionButton.setOnClickListener { saveSyncSetting(binding.actionButton.isChecked); loadNasLogins() }

        // Outside select mode a row opens the edit screen (the entity goes through SelectedServerHolder).
        adapter.onItemClickListener = { entity -> SelectedServerHolder.selectedEntity = entity; activityLauncher?.launch(Intent(this, EditServerActivity::class.java)) }

        // In select mode a row tap flips that entity's flag, and the count moves by one through
        // the companion helper.
        adapter.onItemSelectListener = { entity -> toggleEntitySelect(this, entity) }

        // Any data change in the adapter brings the back callback back in line with select mode.
        adapter.onDataChangedListener = { updateBackCallback() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ServerManagerActivity)
            adapter = this@ServerManagerActivity.adapter
        }

        // Edge-to-edge drawing puts content behind the system bars. The toolbar is padded by the
        // top bar height, and the button and list by the bottom bar height.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.toolbar
        ) { v, insets -> v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0); insets }
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.actionButton
        ) { v, insets -> v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom); insets }
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.recyclerView
        ) { v, insets -> v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom); insets }

        // Bound to this activity as lifecycle owner, so the callback is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_server_manager, menu)
        deleteMenuItem = menu.findItem(ViewIds.delete)
        selectMenuItem = menu.findItem(ViewIds.select)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Makes the overflow menu show its item icons
        if (menu.javaClass.simpleName.equals("MenuBuilder", ignoreCase = true)) {
            // Reflection on the menu's setOptionalIconsVisible. If it fails, the trace is printed
            // and the menu still opens, without icons.
            try {
                val method = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(menu, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item == deleteMenuItem -> {
                // The loading dialog is created only when none is showing, so repeated taps do not
                // stack dialogs.
                if (loadingDialog == null || loadingDialog?.isShowing == false) {
                    loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.LOADING))
                }
                // With sync on, the delete is offered in all apps; else in this app only.
                loadSyncSetting { state ->
                    dismissLoadingDialog()
                    // Both "noDefine" and "disable" take the this-app-only branch. The selected
                    // items are read when the user confirms, not when the dialog opens.
                    if (state == "enable") {
                        DialogUtils.showConfirmDialogWithCancel(this, null, getString(R.string.delete_in_all_app), getString(R.string.ok)) { dialog, _ -> onSyncDeleteConfirmed(adapter.selectedItems, dialog) }
                    } else {
                        DialogUtils.showConfirmDialogWithCancel(this, null, getString(R.string.delete_in_this_app, AppUtils.getAppLabel(this), ""), getString(R.string.ok)) { dialog, _ -> onNormalDeleteConfirmed(adapter.selectedItems, dialog) }
                    }
                }
            }
            item == selectMenuItem -> {
                // Enters select mode, enables the back callback, resets the count to 0 and redraws
                // the toolbar.
                adapter.isSelectMode = true
                updateBackCallback()
                onSelectionChanged("")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        try {
            loginInfoReceiver?.let {
                unregisterReceiver(it)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs after invalidateOptionsMenu. Select is hidden while already in select mode.
        // Returning true keeps the menu displayed.
        deleteMenuItem?.isVisible = selectedCount > 0
        selectMenuItem?.isVisible = !adapter.isSelectMode
        return true
    }

    override fun onResume() {
        super.onResume()

        // Each resume starts a new list collection and a new read of the sync setting.
        setData()

        loadNasLogins()

        val intentFilter = IntentFilter()
        intentFilter.addAction("BROADCAST_ACTION_MERGE_DONE")
        intentFilter.addAction("BROADCAST_ACTION_SYNC_CHANGED")

        loginInfoReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action.isNullOrEmpty()) {
                    return
                }

                // A sync change re-reads the setting, and that read merges again if sync is now
                // enabled.
                if (action.equals("BROADCAST_ACTION_SYNC_CHANGED")) {
                    loadNasLogins()
                } else if (action.equals("BROADCAST_ACTION_MERGE_DONE")) {
                    // Reloads the list and keeps the current selection
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Selection is restored by indexOf, which depends on how the entity
                        // defines equality. Example: two rows selected and one of them gone after
                        // the merge leaves only the remaining row flagged. selectedCount is not
                        // adjusted here.
                        viewModel.getNasLoginList().collectLatest { loginInfoList ->
                            withContext(Dispatchers.Main) {
                                val selectedItemList = adapter.selectedItems
                                if (!selectedItemList.isNullOrEmpty()) {
                                    val selectedItemListSize = selectedItemList.size
                                    for (i in 0 until selectedItemListSize) {
                                        val entry = selectedItemList[i]
                                        val index = loginInfoList.indexOf(entry)
                                        if (index >= 0) {
                                            loginInfoList[index].isSelect = true
                                        }
                                    }
                                }
                                // The list is copied into a new ArrayList so the adapter does not
                                // hold the collected list itself.
                                adapter.savedLogins = ArrayList(loginInfoList)
                                adapter.refresh()
                                adapter.refresh()
                            }
                        }
                    }
                }
            }
        }
        // On Android 13 and later the receiver is registered as not exported. The merge broadcast
        // is addressed to this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginInfoReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(loginInfoReceiver, intentFilter)
        }
    }

    /**
     * Collects the view model's list on the IO dispatcher and passes each emission to the adapter
     * on the main thread. collectLatest cancels work on an older emission when a newer one
     * arrives.
     */
    fun setData() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getNasLoginList().collectLatest { loginInfoList ->
                withContext(Dispatchers.Main) {
                    adapter.savedLogins = ArrayList(loginInfoList)
                    adapter.refresh()
                }
            }
        }
    }

    fun loadNasLogins() {
        // The pull-to-refresh and the switch stay disabled until delegatingAdapter receives a
        // state and enables them again, unless the state is "noDefine".
        binding.refreshLayout.isEnabled = false
        binding.actionButton.isEnabled = false
        loadSyncSetting(delegatingAdapter)
    }

    /** The sync setting (this app's login-info provider, else the first sibling app's that has one) on a thread, handed to the sink on the main thread: "noDefine", "enable" or "disable". */
    fun loadSyncSetting(sink: MessageSink) {
        val context = applicationContext
        Thread {
            // This app's package is tried first, then the sibling packages. A failed query, a null
            // cursor, no row or an empty value moves on to the next package. Example: this app's
            // provider returns null and a sibling returns "true", so the result is "enable".
            val setting = (listOf(context.packageName) + PackageTool.getVelvezaAppPackageName(context).orEmpty()).firstNotNullOfOrNull { pkg -> runCatching { context.contentResolver.query(Uri.parse("content://$pkg.login.provider/sync"), null, null, null, null)?.use { c -> if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow("syncSetting")) else null } }.getOrNull()?.ifEmpty { null } }
            // toBoolean accepts only "true", in any case. Any other non-empty value, such as
            // "yes", gives "disable".
            runOnUiThread { sink.deliver(if (setting.isNullOrEmpty()) "noDefine" else if (setting.toBoolean()) "enable" else "disable") }
        }.start()
    }

    /**
     * Writes "true" or "false", which is what toBoolean in loadSyncSetting expects. Only this
     * app's provider is written, on the calling thread.
     */
    fun saveSyncSetting(enabled: Boolean) {
        val uri = Uri.parse("content://${packageName}.login.provider/sync")
        val values = ContentValues().apply { put("syncSetting", enabled.toString()) }
        // Updates the existing row, and inserts one only when the update changes no rows.
        if (contentResolver.update(uri, values, null, null) <= 0) contentResolver.insert(uri, values)
    }

    // "noDefine" disables the sync controls; any other state enables them, the switch on only for "enable".
    val delegatingAdapter = MessageSink { state ->
        binding.refreshLayout.isEnabled = state != "noDefine"
        binding.actionButton.isEnabled = state != "noDefine"
        binding.actionButton.isChecked = state == "enable"
        // The merge runs every time the setting is read as "enable", for example on each resume
        // while sync is on.
        if (state == "enable") mergeSharedLogins()
    }

    /** With sync on, the servers sibling apps saved (read through their login-info providers) join this app's list; the lists reload on the merge broadcast. */
    fun mergeSharedLogins() {
        val context = applicationContext
        ShareDatabaseHelper.getInstance().mergeDatabase(context) {
            // Takes a copy of the pending list and clears it, so the next merge does not apply the
            // same entries again.
            val shared = ArrayList(ShareDatabaseHelper.getInstance().newLoginInfoList.orEmpty())
            ShareDatabaseHelper.getInstance().clearNewLoginInfoList()
            Thread {
                val gson = Gson()
                // The Gson round trip turns each shared item into a NasLoginInfoEntity by matching
                // JSON field names.
                AppDatabaseProvider.getDatabase(context).nasLoginInfoDao().replaceNasLoginInfo(shared.map { gson.fromJson(gson.toJson(it), NasLoginInfoEntity::class.java) })
                LoginDatabase.getInstance(context).loginInfoDao().replaceLoginInfo(shared)
                // The broadcast is limited to this package. Its receiver reloads the list and
                // keeps the current selection.
                context.sendBroadcast(Intent("BROADCAST_ACTION_MERGE_DONE").setPackage(context.packageName))
            }.start()
        }
    }

    val activityTask = Task { setData() }

    fun onNormalDeleteConfirmed(loginInfoList: ArrayList<NasLoginInfoEntity>, dialog: DialogInterface) {
        lifecycleScope.launch {
            // Deletes from this app's data only, matching the this-app confirm text. onDeleteDone
            // runs when the view model calls back.
            viewModel.deleteNormalLoginList(
                loginInfoList
            ) { onDeleteDone(dialog) }
        }
    }

    fun onSyncDeleteConfirmed(loginInfoList: ArrayList<NasLoginInfoEntity>, dialog: DialogInterface) {
        lifecycleScope.launch {
            // Used when sync is enabled, behind the confirm text for deleting in all apps.
            viewModel.deleteSyncLoginList(
                loginInfoList
            ) { onDeleteDone(dialog) }
        }
    }

    /** After a delete: close the dialog, leave select mode and show the list again. */
    fun onDeleteDone(dialog: DialogInterface) {
        dialog.dismiss()
        // Select mode is switched off before updateBackCallback, so the callback ends up disabled.
        adapter.isSelectMode = false
        updateBackCallback()
        onSelectionChanged("")
        setData()
    }

    companion object {
        @JvmStatic
        fun toggleEntitySelect(
            activity: ServerManagerActivity,
            entity: NasLoginInfoEntity
        ) {
            if (entity.isSelect) {
                entity.isSelect = false
                activity.onSelectionChanged("false")
            } else {
                entity.isSelect = true
                activity.onSelectionChanged("true")
            }
        }
    }

    fun updateBackCallback() {
        backCallback.isEnabled = adapter.isSelectMode
    }

    fun onSelectionChanged(isSelect: String) {
        when {
            // "true" and "false" move the count by one. Any other string, including "", resets it
            // to 0.
            isSelect.equals("true", ignoreCase = true) -> selectedCount++
            isSelect.equals("false", ignoreCase = true) -> selectedCount--
            else -> selectedCount = 0
        }
        adapter.refresh()

        // In select mode the title shows the selected count, otherwise the manage label.
        val titleText = if (adapter.isSelectMode) {
            selectedCount.toString()
        } else {
            getString(R.string.manage)
        }
        binding.toolbar.title = titleText

        val bgRes = if (adapter.isSelectMode) ThemeResources.colorLoginToolbarDark else ThemeResources.colorLoginToolbar
        val textRes = if (adapter.isSelectMode) ThemeResources.colorLoginToolbarTitleDark else ThemeResources.colorLoginToolbarTitle
        binding.toolbar.setBackgroundColor(getColor(bgRes))
        binding.toolbar.setTitleTextColor(getColor(textRes))

        if (adapter.isSelectMode) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_login_action_cancel)
        } else {
            if (supportActionBar != null) {
                // Switching home-as-up off and back on brings the default up arrow back after the
                // cancel icon replaced it.
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }

        // Triggers onPrepareOptionsMenu, so the item visibility follows the new count and mode.
        invalidateOptionsMenu()
    }

    fun dismissLoadingDialog() {
        // Dismisses only a dialog that is showing. The reference is kept, and
        // onOptionsItemSelected checks isShowing before creating a new one.
        loadingDialog?.let {
            if (it.isShowing) {
                loadingDialog?.dismiss()
            }
        }
    }
}
