/*
 * Shows a pull-to-refresh list of remote backup tasks and reacts to what the view model reports.
 * onCreateView builds the binding, wires the swipe control and adapter, then collects the view
 * model's repository flow while resumed and observes three LiveData streams: task list, error log
 * and start/stop status. Those handlers clear the refresh spinner or dismiss pendingAction before
 * showing data or errors. The closing refresh(true) starts the first poll and must come after
 * mBinding is assigned, since refresh touches it.
 */
package com.velveza.aimaster.adm.backuprestore.remote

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
import com.velveza.aimaster.adm.backuprestore.remote.viewmodel.RemoteBackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import com.velveza.aimaster.adm.backuprestore.remote.data.RemoteBackupTask
import unnamed.ApiResult
import unnamed.BackupTaskListBinding
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.Failure
import unnamed.LoginErrors
import unnamed.RefreshListener
import unnamed.StorageAndBackupAdapter

class RemoteBackupFragment : Fragment() {

    val viewModel: RemoteBackupViewModel by viewModels()
    private lateinit var mBinding: BackupTaskListBinding
    /**
     * Never assigned in this file; both dismissing observers check isShowing first, so a null or
     * already closed dialog is skipped.
     */
    var pendingAction: AlertDialog? = null
    private var adapter: StorageAndBackupAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BackupTaskListBinding.inflate(inflater, container)
        mBinding.swipeRefresh.apply {
            setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
            setProgressBackgroundColorSchemeResource(R.color.swipeRefreshLayoutBg)
            setOnRefreshListener { refresh(false) }
        }
        adapter = StorageAndBackupAdapter(StorageAndBackupAdapter.TYPE_CALLBACK_14,6).apply {
            listener = RefreshListener(this@RemoteBackupFragment)
            extra = RefreshListener(this@RemoteBackupFragment)
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RemoteBackupFragment.adapter
            // No item animator means resubmitted lists do not animate row changes, and disabling
            // motion event splitting keeps a multi-touch gesture from reaching two rows at once.
            itemAnimator = null
            isMotionEventSplittingEnabled = false
        }

        // Collection runs on the fragment's own lifecycle, so it is cancelled on pause and
        // restarted on each resume; the view lifecycle scope ends it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            this@RemoteBackupFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A failed poll ends polling; the error is shown.
                viewModel.repository.collect { result: ApiResult ->
                    mBinding.swipeRefresh.isRefreshing = false
                    // The spinner is cleared on every emission, success or not.
                    if (result is Failure) {
                        LoginErrors.showLoginError(activity, result.code, result.message)
                    }
                }
            }
        }

        viewModel.taskList.observe(viewLifecycleOwner,{ newList ->
            adapter?.submitList((newList as? List<*>)?.filterIsInstance<RemoteBackupTask>())
            mBinding.swipeRefresh.isRefreshing = false
            mBinding.recyclerView.visibility = View.VISIBLE
        })

        viewModel.errorLog.observe(viewLifecycleOwner,{ errorLog ->
            if (pendingAction?.isShowing == true) {
                pendingAction?.dismiss()
            }
            // When detached, the dialog is still dismissed but the log is dropped.
            val activity = activity ?: return@observe
            when (errorLog) {
                is DataResult -> DialogUtils.showMessageDialog(activity, getString(R.string.backup_task_error_log),
                    errorLog.data?.toString().orEmpty(), null)
                is Failure -> LoginErrors.showLoginError(activity, errorLog.code, errorLog.message)
            }
        })

        // A start or stop result closes the loading dialog; a failure is shown, a success
        // reloads the list.
        viewModel.status.observe(viewLifecycleOwner,
            { status ->
                if (pendingAction?.isShowing == true) {
                    pendingAction?.dismiss()
                }
                // Any status other than Failure, including null, counts as success.
                when (status) {
                    is Failure -> LoginErrors.showLoginError(activity, status.code, status.message)
                    else -> refresh(false)
                }
            }
        )
        refresh(true)
        return mBinding.root
    }

    /**
     * Both paths poll; only the first call, made from onCreateView, uses postponeRefreshing
     * instead of setting isRefreshing at once.
     */
    fun refresh(first: Boolean) {
        if (first){
            mBinding.swipeRefresh.postponeRefreshing()
        } else {
            mBinding.swipeRefresh.isRefreshing = true
        }
        viewModel.pollTaskList()
    }



}
