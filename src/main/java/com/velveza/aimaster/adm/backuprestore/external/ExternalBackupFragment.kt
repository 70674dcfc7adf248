/*
 * Shows a pull-to-refresh list of external backup tasks and reacts to the results of actions on
 * them. onCreateView wires the swipe layout and the adapter to callback objects, then collects the
 * view model's task list while the view is resumed; each list it gets is handed to the adapter,
 * and the spinner and any open pendingAction dialog are cleared. Start, stop and error-log results
 * arrive through LiveData observers. A successful action calls refresh(false), which shows the
 * spinner and calls startPollingTaskList again. A failure on any path goes to
 * LoginErrors.showLoginError.
 */
package com.velveza.aimaster.adm.backuprestore.external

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
import com.velveza.aimaster.adm.backuprestore.external.viewmodel.ExternalBackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.BackupTaskListBinding
import unnamed.BaseFragment
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.ExternalBackupCallback
import unnamed.Failure
import unnamed.LoginErrors
import unnamed.StartTaskEvent
import unnamed.StorageAndBackupAdapter

class ExternalBackupFragment : BaseFragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * the collector and observers are registered after it is set.
     */
    lateinit var mBinding: BackupTaskListBinding
    private var adapter: StorageAndBackupAdapter? = null
    val viewModel: ExternalBackupViewModel by viewModels()
    /**
     * Any incoming list, action result or error-log result closes this dialog; the isShowing check
     * skips dismiss when it is null or already closed.
     */
    var pendingAction: AlertDialog? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = BackupTaskListBinding.inflate(inflater, container)
        mBinding.swipeRefresh.run {
            setColorSchemeResources(R.color.brand, R.color.accent)
            setProgressBackgroundColorSchemeResource(R.color.progress_bar_bg)
            setOnRefreshListener(ExternalBackupCallback(this@ExternalBackupFragment))
        }
        // The adapter and the swipe layout each get their own ExternalBackupCallback instance
        // wrapping this fragment.
        adapter = StorageAndBackupAdapter(StorageAndBackupAdapter.TYPE_CALLBACK_14, 1).apply {
            listener = ExternalBackupCallback(this@ExternalBackupFragment)
            extra = ExternalBackupCallback(this@ExternalBackupFragment)
        }
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ExternalBackupFragment.adapter

            // With no item animator, the rows change without animation each time a new list is
            // submitted.
            itemAnimator = null
            // Touches that land on two rows at once are not split between them.
            isMotionEventSplittingEnabled = false
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection is cancelled when the view leaves RESUMED and starts again on return, so
            // the UI is not touched while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Update the UI
                viewModel.taskList.collect { result: ApiResult ->
                    if (result is Failure) {
                        mBinding.swipeRefresh.isRefreshing = false
                        if (pendingAction?.isShowing == true) {
                            pendingAction?.dismiss()
                        }
                        LoginErrors.showLoginError(activity, result.code, result.message)
                    }
                    ((result as? DataResult)?.data as? List<*>)?.let {
                        // An empty list is submitted too, so rows of deleted tasks go and the
                        // pending dialog closes.
                        if(it.isEmpty()){
                            adapter?.submitList(emptyList())
                            mBinding.swipeRefresh.isRefreshing = false
                            if(pendingAction?.isShowing == true){
                                pendingAction?.dismiss()
                            }
                        } else {
                            // Items that are not ExternalBackupTask are dropped, so a list holding
                            // none of them is submitted as empty.
                            val data = it.filterIsInstance<ExternalBackupTask>()
                            adapter?.submitList(data) {
                                // The spinner and dialog are cleared in the submitList callback,
                                // not before the adapter has taken the list.
                                mBinding.swipeRefresh.isRefreshing = false
                                if(pendingAction?.isShowing == true){
                                    pendingAction?.dismiss()
                                }
                            }
                        }
                    }

                }
            }
        }

        // Start and stop results share one handler.
        viewModel.taskStatus.observe(viewLifecycleOwner) { onTaskActionResult(it) }
        viewModel.stopTaskStatus.observe(viewLifecycleOwner) { onTaskActionResult(it) }
        viewModel.errorLog.observe(viewLifecycleOwner) { onErrorLogResult(it) }
        // Each view creation starts polling with a postponed spinner, while action results use
        // refresh(false) to show it at once.
        refresh(true)
        return mBinding.root
    }


    fun refresh(postpone: Boolean) {
        when (postpone) {
            true -> {
                mBinding.swipeRefresh.postponeRefreshing()
            }
            false -> {
                mBinding.swipeRefresh.isRefreshing = true
            }
        }
        viewModel.startPollingTaskList()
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
        // The dialog is dismissed before this check, so it still closes when the fragment has no
        // activity; nothing else is shown then.
        val activity = activity ?: return
        when (result) {
            is StartTaskEvent -> DialogUtils.showConfirmDialog(activity, getString(R.string.confirm),
                getString(R.string.backup_task_destination_space_confirm), null) { _, _ ->
                mBinding.swipeRefresh.isRefreshing = true
                // Launched on the view's lifecycle scope, so the restart is cancelled if the view
                // is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.startTask(result.taskId, false) }
            }
            is Failure -> LoginErrors.showLoginError(activity, result.code, result.message)
            else -> refresh(false)
        }
    }

    /** The failed task's error log ("text") is shown in a message dialog. */
    private fun onErrorLogResult(result: Any?) {
        if (pendingAction?.isShowing == true) {
            pendingAction?.dismiss()
        }
        val activity = activity ?: return
        // Other result types are ignored. If the data is not a JSONObject, or it has no "text"
        // key, the dialog shows an empty message.
        when (result) {
            is DataResult -> DialogUtils.showMessageDialog(activity, getString(R.string.backup_task_error_log),
                (result.data as? JSONObject)?.optString("text").orEmpty(), null)
            is Failure -> LoginErrors.showLoginError(activity, result.code, result.message)
        }
    }
}
