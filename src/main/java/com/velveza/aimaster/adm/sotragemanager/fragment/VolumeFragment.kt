/*
 * Shows the disk list and a combined list of volumes and MyArchives, and refreshes both through
 * the view model when the fragment resumes or on swipe. onCreateView must run first because it
 * sets mBinding, which refreshData reads. The two lists are collected only while the view is
 * resumed, and each is rendered by a VolumeUiUpdater with its own index. Popup actions ask for
 * confirmation or a password, then open a progress dialog and start a view model operation. The
 * outcome of that operation comes back through the message observers registered in onCreateView.
 */
package com.velveza.aimaster.adm.sotragemanager.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.viewmodel.VolumeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.DataResult
import unnamed.CancelClickListener
import unnamed.ConfirmDialogs
import unnamed.DialogUtils
import unnamed.SingleArgFunction
import unnamed.Failure
import unnamed.StorageAndBackupAdapter
import unnamed.VolumeFragmentBinding
import unnamed.VolumeRefreshCallback
import unnamed.VolumeResultHandler
import unnamed.VolumeUiUpdater

class VolumeFragment : Fragment(), PopupMenu.OnMenuItemClickListener {

    /**
     * Set in onCreateView. Reading it earlier, for example through refreshData, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VolumeFragmentBinding

    // adapters
    var adapter: StorageAndBackupAdapter? = null

    // view models
    val viewModel: VolumeViewModel by viewModels()

    /**
     * Assigned only by the companion showProgressDialog and closed by dismissProgressDialog. It
     * holds only the most recent dialog, because each new call replaces the reference.
     */
    private var progressDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.volume_fragment, container, false)

        mBinding = VolumeFragmentBinding.bind(view)

        // Because the provider is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed, so a recreated view does not add the menu twice. Any item other than
        // volume_ui_updater_item returns false, which leaves it for other providers to handle.
        activity?.addMenuProvider(
            object : MenuProvider { override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) { menuInflater.inflate(R.menu.common_right_menu_text, menu) }
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean { if (menuItem.itemId != R.id.volume_ui_updater_item) return false; startActivity(Intent(requireContext(), StorageManagerCreateActivity::class.java)); return true }
            }, viewLifecycleOwner
        )

        mBinding.swipeRefresh.setColorSchemeResources(
            R.color.blue_dark,
            R.color.blue_lighter
        )
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.blue)
        mBinding.swipeRefresh.setOnRefreshListener(VolumeRefreshCallback(this))

        // Three separate VolumeRefreshCallback instances are created, for the swipe listener and
        // for the adapter's listener and extra. All of them are bound to this fragment.
        adapter = StorageAndBackupAdapter(
            StorageAndBackupAdapter.TYPE_CALLBACK_27, 8
        ).apply {
            listener = VolumeRefreshCallback(this@VolumeFragment)
            extra = VolumeRefreshCallback(this@VolumeFragment)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        // With no item animator, repeated polling updates redraw rows in place instead of running
        // change animations on them.
        mBinding.recyclerView.itemAnimator = null

        // Collection starts each time the view reaches RESUMED and is cancelled when it drops
        // below that, so no updates are drawn while paused.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.diskList.collect(VolumeUiUpdater(this@VolumeFragment, 0))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // combine emits only after both flows have emitted once, and again on each later
            // emission from either flow. Example: 2 volumes and 1 archive give one DataResult of 3
            // items. A volumes Failure takes precedence over an archives Failure. If neither input
            // is a DataResult or a Failure, the result is null.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The list shows the volumes, then the MyArchives: a failure of either is shown instead.
                combine(viewModel.volumeList, viewModel.myArchiveList) { volumes, archives -> if (volumes is DataResult && archives is DataResult) DataResult((volumes.data as List<*>) + (archives.data as List<*>)) else volumes as? Failure ?: archives as? Failure }.collect(VolumeUiUpdater(this@VolumeFragment, 1))
            }
        }

        // Bound to the view lifecycle. The index given to each handler selects how that message
        // kind is shown.
        // failure: eject, error: remount (3 asks the password on 5013), success: remove MyArchive,
        // warning: remove volume, info: unmount (4 asks the password on 5013).
        viewModel.failureMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 3))
        viewModel.successMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 1))
        viewModel.warningMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 1))
        viewModel.infoMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 4))

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from StorageManagerCreateActivity reloads both
        // lists.
        refreshData(true)
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    fun dismissProgressDialog() {
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * The flag only picks how the swipe spinner is started. Both branches then request the same
     * two view model polls.
     */
    fun refreshData(startPolling: Boolean) {
        if (startPolling) {
            mBinding.swipeRefresh.postponeRefreshing()
        } else {
            mBinding.swipeRefresh.isRefreshing = true
        }
        viewModel.pollingDiskList()
        viewModel.pollingList()
    }

    /**
     * The row popup of the volume the adapter stored in viewModel.selectedVolume: eject its USB box,
     * mount or unmount a MyArchive, or remove it (the password is asked first). Nothing is shown
     * without an activity or a selected volume; every item counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val activity = activity ?: return true
        val volume = viewModel.selectedVolume ?: return true
        when (item?.itemId) {
            R.id.unmount_usb -> {
                // Without a box name no dialog is shown. On confirm, the progress dialog opens
                // before the eject request is sent.
                val boxName = volume.boxName ?: return true
                DialogUtils.showDialog(activity, getString(2131888807), true, getString(2131888222, boxName), getString(2131886253),
                    getString(2131886260), CancelClickListener(10)) { _, _ -> showProgressDialog(this); viewModel.ejectDiskBox(boxName) }
            }
            R.id.attach_archive_volume -> {
                val myArchive = volume.myArchive ?: return true
                // The password argument is null on this first attempt.
                DialogUtils.showDialog(activity, getString(2131888807), true, getString(2131888244, getString(2131888265) + " " + myArchive.aid),
                    getString(2131886253), getString(2131886260), CancelClickListener(10)) { _, _ -> showProgressDialog(this); viewModel.remountMyArchive(myArchive.aid, null) }
            }
            R.id.unmount_archive_volume -> {
                val myArchive = volume.myArchive ?: return true
                val name = getString(2131888265) + " " + myArchive.aid
                // Both lines are formatted with the same name, which is the label plus a space
                // plus the aid. For aid 3 that gives "<label> 3".
                val message = "${getString(2131888250, name)}\n${getString(2131888222, name)}"
                DialogUtils.showDialog(activity, getString(2131888807), true, message, getString(2131886253), getString(2131886260),
                    CancelClickListener(10)) { _, _ -> showProgressDialog(this); viewModel.unmountMyArchive(myArchive.aid, null) }
            }
            R.id.id_7f090479 -> {
                // Only the exact string "volume" counts as a volume. Any other volumeType,
                // including null, takes the MyArchive removal path.
                val isVolume = volume.volumeType == "volume"
                val title = (if (isVolume) getString(2131888275) else getString(2131888265)) + " " + volume.id
                ConfirmDialogs.showConfirm(activity, title, SingleArgFunction { password ->
                    showProgressDialog(this)
                    // The password arrives untyped and is cast to String, so a non-String value
                    // would throw ClassCastException. Both removal calls use volume.id.
                    if (isVolume) viewModel.removeVolume(volume.id, password as String) else viewModel.removeMyArchive(volume.id, password as String)
                })
            }
        }
        return true
    }

    companion object {
        /**
         * Placed in the companion so click lambdas can call it with an explicit fragment; it still
         * writes the fragment's private progressDialog. Without an activity nothing is shown, and
         * the earlier reference is kept.
         */
        fun showProgressDialog(fragment: VolumeFragment) {
            val string: String = fragment.getString(R.string.processing)
            fragment.activity?.let { activity ->
                fragment.progressDialog = DialogUtils.showProgressInContent(activity, string)
            }
        }
    }
}
