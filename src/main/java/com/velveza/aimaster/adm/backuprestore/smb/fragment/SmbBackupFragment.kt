/*
 * Shows a swipe-refreshable list of SMB backup tasks backed by SmbBackupViewModel. onCreateView
 * sets up the adapter, collects viewModel.repository while the fragment is resumed to fill the
 * list or show an error, and routes the state and list LiveData to onTaskActionResult. refresh
 * starts a poll through pollTaskList, and each action result dismisses a showing pendingAction
 * dialog before a success triggers another refresh.
 */
package com.velveza.aimaster.adm.backuprestore.smb.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.backuprestore.smb.viewmodel.SmbBackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import unnamed.BaseFragment
import unnamed.SmbBackupCallback
import unnamed.StorageAndBackupAdapter
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask
import unnamed.ApiResult
import unnamed.BackupTaskListBinding
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoginErrors

class SmbBackupFragment : BaseFragment() {

    /**
     * Dismissed by onTaskActionResult when a result arrives while it is showing; a null value is
     * skipped by the safe calls.
     */
    var pendingAction: AlertDialog? = null
    private lateinit var adapter: StorageAndBackupAdapter
    val viewModel: SmbBackupViewModel by viewModels()
    private lateinit var mBinding: BackupTaskListBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        mBinding = BackupTaskListBinding.inflate(inflater, container)

        mBinding.swipeRefresh.setColorSchemeResources(
            R.color.ateAccentColorLight,
            R.color.ateAccentColorDark
        )
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.dialog_selectable_background)
        mBinding.swipeRefresh.setOnRefreshListener { refresh(true) }

        // listener and extra each get their own SmbBackupCallback instance, both bound to this
        // fragment.
        adapter = StorageAndBackupAdapter(StorageAndBackupAdapter.TYPE_CALLBACK_20, 7).apply {
            listener = SmbBackupCallback(
                this@SmbBackupFragment
            )
            extra = SmbBackupCallback(
                this@SmbBackupFragment
            )
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        // With no item animator, updates from submitList are drawn without change animations.
        mBinding.recyclerView.itemAnimator = null

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collects while the fragment itself is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                // Each emission stops the spinner first, so both outcomes end it; data that is not
                // a List submits null, and non-SmbTask entries are dropped.
                viewModel.repository.collect { result: ApiResult ->
                    mBinding.swipeRefresh.isRefreshing = false
                    when (result) {
                        is DataResult -> adapter.submitList((result.data as? List<*>)?.filterIsInstance<SmbTask>())
                        // A null message is shown as "".
                        is Failure -> LoginErrors.showLoginError(activity, result.code, result.message ?: "")
                    }
                }
            }
        }

        // Both LiveData streams share one handler, so either one's result dismisses the dialog and
        // may reload.
        viewModel.state.observe(viewLifecycleOwner) { onTaskActionResult(it) }
        viewModel.list.observe(viewLifecycleOwner) { onTaskActionResult(it) }

        // Initial load, using the postponed spinner path.
        refresh(true)
        return mBinding.root
    }


    /**
     * true goes through postponeRefreshing, false shows the spinner at once; in both cases the
     * poll result reaches the repository collector, which clears the spinner.
     */
    fun refresh(postpone: Boolean) {
        if (postpone) {
            mBinding.swipeRefresh.postponeRefreshing()
        }else{
            mBinding.swipeRefresh.isRefreshing = true
        }
        viewModel.pollTaskList()
    }

    /**
     * A start or abort result: a showing loading dialog is dismissed first; a DataResult reloads
     * the list and a Failure shows an error dialog.
     */
    private fun onTaskActionResult(result: ApiResult) {
        if (pendingAction?.isShowing == true) {
            pendingAction?.dismiss()
        }
        when (result) {
            is DataResult -> refresh(false)
            is Failure -> LoginErrors.showLoginError(activity, result.code, result.message ?: "")
        }
    }
}
