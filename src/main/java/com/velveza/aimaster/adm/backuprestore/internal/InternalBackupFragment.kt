/*
 * Shows a swipe-to-refresh list of internal backup tasks and handles the results of actions on
 * them. onCreateView wires the refresh gesture and the adapter callbacks to
 * InternalBackupListener, collects the view model's task list and observes three LiveData results,
 * then calls loadData(true) to start polling. Each action or error-log result first dismisses
 * pendingAction if it is showing.
 */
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
import androidx.appcompat.app.AlertDialog
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.backuprestore.internal.data.InternalBackupTask
import unnamed.ApiResult
import unnamed.BackupTaskListBinding
import unnamed.BaseFragment
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.Failure
import unnamed.InternalBackupListener
import unnamed.LoginErrors
import unnamed.StartTaskEvent
import unnamed.StorageAndBackupAdapter

class InternalBackupFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: BackupTaskListBinding
    var adapter: StorageAndBackupAdapter? = null
    var pendingAction: AlertDialog? = null
    val viewModel by viewModels<InternalBackupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = BackupTaskListBinding.inflate(inflater, container)

        mBinding.swipeRefresh.setColorSchemeResources(
            2131099933,
            2131099934,
        )

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeResource(2131101104)

        // The refresh gesture, the adapter's listener and its extra each get their own
        // InternalBackupListener wrapping this fragment.
        mBinding.swipeRefresh.setOnRefreshListener(InternalBackupListener(this))

        adapter = StorageAndBackupAdapter(
            StorageAndBackupAdapter.TYPE_CALLBACK_14,
            3
        ).also { adapter ->
            adapter.listener = InternalBackupListener(this)
            adapter.extra = InternalBackupListener(this)
        }

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@InternalBackupFragment.adapter
            // With no item animator, list changes appear without item animations.
            itemAnimator = null

            // Touches are not split between children, so only one row takes a gesture at a time.
            isMotionEventSplittingEnabled = false
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collect the task list only while the fragment is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A payload that is not a List becomes null, and elements that are not
                // InternalBackupTask are dropped before the list is submitted.
                viewModel.taskList.collect { data: ApiResult ->
                    when (data) {
                        is DataResult -> adapter?.submitList((data.data as? List<*>)?.filterIsInstance<InternalBackupTask>())
                        is Failure -> LoginErrors.showLoginError(activity, data.code, data.message)
                    }

                    // Runs after both success and failure, so the spinner stops on every emission.
                    mBinding.swipeRefresh.isRefreshing = false
                }
            }
        }

        viewModel.errorLog.observe(viewLifecycleOwner) { onErrorLogResult(it) }
        // Status and action results share one handler, so both dismiss the dialog and then
        // confirm, show an error or reload.
        viewModel.taskStatus.observe(viewLifecycleOwner) { onTaskActionResult(it) }
        viewModel.taskAction.observe(viewLifecycleOwner) { onTaskActionResult(it) }

        loadData(true)

        return mBinding.root
    }

    /**
     * onCreateView passes true; the action handler passes false, which shows the spinner at once.
     */
    fun loadData(isInit: Boolean) {
        if (isInit) {
            mBinding.swipeRefresh.postponeRefreshing()
        } else {
            mBinding.swipeRefresh.isRefreshing = true
        }

        viewModel.pollingTaskList()
    }

    /**
     * A start or stop result closes the loading dialog; a failure is shown, a success reloads the
     * list. Code 5043 (not enough space at the destination) asks before starting again without the
     * space check.
     */
    private fun onTaskActionResult(result: Any?) {
        if (pendingAction?.isShowing == true) {
            pendingAction?.dismiss()
        }
        // Returns after the dialog is dismissed, so a fragment without an activity drops the
        // result.
        val activity = activity ?: return
        when (result) {
            is StartTaskEvent -> DialogUtils.showConfirmDialog(activity, getString(R.string.confirm),
                getString(R.string.backup_task_destination_space_confirm), null) { _, _ ->
                mBinding.swipeRefresh.isRefreshing = true
                viewModel.startTask(result.taskId, false)
            }
            is Failure -> LoginErrors.showLoginError(activity, result.code, result.message)
            else -> loadData(false)
        }
    }

    /** The failed task's error log is shown in a message dialog. */
    private fun onErrorLogResult(result: Any?) {
        if (pendingAction?.isShowing == true) {
            pendingAction?.dismiss()
        }
        val activity = activity ?: return
        when (result) {
            is DataResult -> DialogUtils.showMessageDialog(activity, getString(R.string.backup_task_error_log),
                result.data?.toString().orEmpty(), null)
            is Failure -> LoginErrors.showLoginError(activity, result.code, result.message)
        }
    }
}
