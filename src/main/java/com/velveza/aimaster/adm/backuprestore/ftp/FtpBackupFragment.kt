/*
 * Shows the FTP backup task list with pull-to-refresh and reacts to results from
 * FtpBackupViewModel. onCreateView wires the swipe layout, the adapter and the observers, then
 * calls refreshData(true), which asks the view model to poll. List results arrive through the
 * repository flow and fill the adapter. Start, stop and error-log results arrive through three
 * LiveData observers, which first dismiss pendingAction and then show an error or a message
 * dialog, or reload the list.
 */
package com.velveza.aimaster.adm.backuprestore.ftp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.backuprestore.ftp.viewmodel.FtpBackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import com.velveza.aimaster.adm.backuprestore.ftp.data.FtpBackupTask
import unnamed.ApiResult
import unnamed.BackupTaskListBinding
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.Failure
import unnamed.FtpBackupStopper
import unnamed.LoginErrors
import unnamed.StorageAndBackupAdapter

class FtpBackupFragment : Fragment() {

    val viewModel: FtpBackupViewModel by viewModels()

    /**
     * Loading dialog that both result handlers close if it is still showing.
     */
    var pendingAction: AlertDialog? = null

    private var adapter: StorageAndBackupAdapter? = null

    private lateinit var mBinding: BackupTaskListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BackupTaskListBinding.inflate(inflater, container)
        mBinding.swipeRefresh.apply {
            setColorSchemeResources(
                R.color.strongOrange,
                R.color.strongLightOrangeFF8C04
            )
            setProgressBackgroundColorSchemeResource(R.color.weakGrayEFEFF4)
            // The refresh listener, the adapter listener and the adapter's extra each get their
            // own FtpBackupStopper bound to this fragment.
            setOnRefreshListener(FtpBackupStopper(this@FtpBackupFragment))
        }
        adapter = StorageAndBackupAdapter(StorageAndBackupAdapter.TYPE_CALLBACK_14, 2).apply {
            listener = FtpBackupStopper(this@FtpBackupFragment)
            extra = FtpBackupStopper(this@FtpBackupFragment)
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FtpBackupFragment.adapter
            itemAnimator = null
            // With event splitting off, two rows cannot receive touches at the same time.
            isMotionEventSplittingEnabled = false
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection runs only while the view is resumed and restarts on each resume, so
            // results are not handled while the view is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.repository.collect { result: ApiResult ->
                    mBinding.swipeRefresh.isRefreshing = false
                    // Every result stops the spinner; a DataResult whose data is not a list
                    // submits null, and only FtpBackupTask items are kept.
                    when (result) {
                        is DataResult -> adapter?.submitList((result.data as? List<*>)?.filterIsInstance<FtpBackupTask>())
                        is Failure -> LoginErrors.showLoginError(activity, result.code, result.message)
                    }
                }
            }
        }

        // Error-log results go to their own handler, while handler and logger results share
        // onTaskActionResult.
        viewModel.service.observe(viewLifecycleOwner) { onErrorLogResult(it) }
        viewModel.handler.observe(viewLifecycleOwner) { onTaskActionResult(it) }
        viewModel.logger.observe(viewLifecycleOwner) { onTaskActionResult(it) }
        refreshData(true)
        return mBinding.root
    }

    fun refreshData(isInit: Boolean = false) {
        if (isInit) {
            // On the first load the refresh goes through postponeRefreshing instead of showing the
            // spinner directly.
            mBinding.swipeRefresh.postponeRefreshing()
        } else {
            mBinding.swipeRefresh.isRefreshing = true
        }
        viewModel.sendPollTask()

    }

    /** A start or stop result closes the loading dialog; a failure is shown, a success reloads the list. */
    private fun onTaskActionResult(result: ApiResult) {
        if (pendingAction?.isShowing == true) {
            pendingAction?.dismiss()
        }
        // Any result that is not a Failure, not only a DataResult, triggers a reload with the
        // spinner shown.
        when (result) {
            is Failure -> LoginErrors.showLoginError(activity, result.code, result.message)
            else -> refreshData(false)
        }
    }

    /** The failed task's error log is shown in a message dialog. */
    private fun onErrorLogResult(result: ApiResult) {
        if (pendingAction?.isShowing == true) {
            pendingAction?.dismiss()
        }
        // A detached fragment has no activity, so the dialog is still dismissed but nothing is
        // shown.
        val activity = activity ?: return
        // Null data becomes an empty message, and result types other than these two are ignored.
        when (result) {
            is DataResult -> DialogUtils.showMessageDialog(activity, getString(R.string.backup_task_error_log),
                result.data?.toString().orEmpty(), null)
            is Failure -> LoginErrors.showLoginError(activity, result.code, result.message)
        }
    }
}
