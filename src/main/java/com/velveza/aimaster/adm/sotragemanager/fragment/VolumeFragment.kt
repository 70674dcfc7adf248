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
import kotlinx.coroutines.launch
import unnamed.DialogUtils
import unnamed.StorageAndBackupAdapter
import unnamed.VolumeFragmentBinding
import unnamed.VolumeRefreshCallback
import unnamed.VolumeResultHandler
import unnamed.VolumeUiUpdater

class VolumeFragment : Fragment() {

    /**
     * Set in onCreateView. refreshData reads it, so it must not be called before the view exists.
     */
    lateinit var mBinding: VolumeFragmentBinding

    // adapters
    var adapter: StorageAndBackupAdapter? = null

    // view models
    val viewModel: VolumeViewModel by viewModels()

    private var progressDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.volume_fragment, container, false)

        mBinding = VolumeFragmentBinding.bind(view)

        // Tied to viewLifecycleOwner, so the menu provider is removed when this view is destroyed.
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

        adapter = StorageAndBackupAdapter(
            StorageAndBackupAdapter.TYPE_CALLBACK_27, 8
        ).apply {
            listener = VolumeRefreshCallback(this@VolumeFragment)
            extra = VolumeRefreshCallback(this@VolumeFragment)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        // With no item animator, list updates show without animation.
        mBinding.recyclerView.itemAnimator = null

        // collect suspends, so each flow needs its own coroutine. Collection stops below RESUMED
        // and restarts on each resume.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.volumeList.collect(VolumeUiUpdater(this@VolumeFragment, 0))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.myArchiveList.collect(VolumeUiUpdater(this@VolumeFragment, 1))
            }
        }

        // Bound to the view lifecycle. The index given to each handler selects how that message
        // kind is shown.
        viewModel.failureMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 1))
        viewModel.successMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 2))
        viewModel.warningMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 3))
        viewModel.infoMessage.observe(viewLifecycleOwner, VolumeResultHandler(this, 4))

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads both lists every time the fragment returns to the foreground.
        refreshData(true)
    }

    /**
     * Does nothing if no dialog was created or it is already hidden.
     */
    fun dismissProgressDialog() {
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * true calls postponeRefreshing instead of showing the spinner at once. Either way, both lists
     * are polled.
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

    companion object {
        fun showProgressDialog(fragment: VolumeFragment) {
            val string: String = fragment.getString(R.string.processing)
            // With no attached activity, no dialog is shown and progressDialog keeps its old
            // value.
            fragment.activity?.let { activity ->
                fragment.progressDialog = DialogUtils.showProgressInContent(activity, string)
            }
        }
    }
}
