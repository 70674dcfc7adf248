package com.velveza.aimaster.adm.backuprestore.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.adm.backuprestore.internal.viewmodel.InternalBackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AlertDialog
import unnamed.BackupObserver
import unnamed.BaseFragment
import unnamed.InternalBackupListener
import unnamed.KeyParameters
import unnamed.StorageAndBackupAdapter

class InternalBackupFragment : BaseFragment() {
    lateinit var mBinding: KeyParameters
    var adapter: StorageAndBackupAdapter? = null
    var helper: AlertDialog? = null
    val viewModel by viewModels<InternalBackupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = KeyParameters.inflate(inflater, container)

        mBinding.refreshLayout.setColorSchemeResources(
            2131099933,
            2131099934,
        )

        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104)

        mBinding.refreshLayout.setOnRefreshListener(InternalBackupListener(this))

        adapter = StorageAndBackupAdapter(
            StorageAndBackupAdapter.TYPE_SCHEDULED_BACKUP,
            3
        ).also { adapter ->
            adapter.primaryListener = InternalBackupListener(this)
            adapter.secondaryListener = InternalBackupListener(this)
        }

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@InternalBackupFragment.adapter
            // With no item animator, each list update from polling is applied without change
            // animations.
            itemAnimator = null

            // Disabling touch splitting sends a second finger to the same row as the first, so two
            // rows cannot be pressed at once.
            isMotionEventSplittingEnabled = false
        }

        // Tied to the view lifecycle, so collection also ends when the view is destroyed while the
        // fragment is kept.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collect the task list only while the fragment is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.taskList.collect { data ->
                    adapter?.submitList(data)

                    mBinding.refreshLayout.postponeRefreshing()
                }
            }
        }

        viewModel.errorLog.observe(viewLifecycleOwner, BackupObserver(this, 0))
        viewModel.taskStatus.observe(viewLifecycleOwner, BackupObserver(this, 1))
        viewModel.taskAction.observe(viewLifecycleOwner, BackupObserver(this, 2))

        loadData(true)

        return mBinding.root
    }

    /**
     * Reads mBinding, so it must only run after onCreateView has inflated it. A non-initial load
     * shows the refresh indicator at once before polling.
     */
    fun loadData(isInit: Boolean) {
        if (isInit) {
            mBinding.refreshLayout.postponeRefreshing()
        } else {
            mBinding.refreshLayout.isRefreshing = true
        }

        viewModel.pollingTaskList()
    }
}
