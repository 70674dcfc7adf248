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
import unnamed.BaseFragment
import unnamed.ChartBinding
import unnamed.ExternalBackupCallback
import unnamed.ExternalBackupObserver
import unnamed.ObserverAdapter
import unnamed.StorageAndBackupAdapter
import unnamed.TaskInfo
import unnamed.qb

class ExternalBackupFragment : BaseFragment() {

    private lateinit var mBinding: ChartBinding
    private var adapter: StorageAndBackupAdapter? = null
    private val viewModel: ExternalBackupViewModel by viewModels()
    private var pendingAction: qb? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = ChartBinding.inflate(inflater, container)
        mBinding.swipeRefresh.run {
            setColorSchemeResources(R.color.brand, R.color.accent)
            setProgressBackgroundColorSchemeResource(R.color.progress_bar_bg)
            setOnRefreshListener(ExternalBackupCallback(this@ExternalBackupFragment))
        }
        adapter = StorageAndBackupAdapter(StorageAndBackupAdapter.DIFF_CALLBACK, 1).apply {
            primaryListener = ExternalBackupCallback(this@ExternalBackupFragment)
            secondaryListener = ExternalBackupCallback(this@ExternalBackupFragment)
        }
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ExternalBackupFragment.adapter

            // Each polled update replaces rows without item animations.
            itemAnimator = null
            // A multi-touch gesture cannot be split across several rows.
            isMotionEventSplittingEnabled = false
        }
        // Collection stops when the view leaves RESUMED and starts again on the next resume.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Update the UI
                viewModel.taskList.collect { list: List<TaskInfo>? ->
                    list?.let {
                        // An empty list is not submitted, so the adapter keeps showing its
                        // previous rows.
                        if(it.isEmpty()){
                            refresh(false)
                        } else {
                            val data = it.map { x -> x.convertToStorageModel() }
                            // The callback runs only after the diff is applied, so the spinner
                            // stops and the pending dialog closes once the new rows are on screen.
                            adapter?.submitList(data) {
                                refresh(false)
                                if(pendingAction?.isShowing == true){
                                    pendingAction?.dismiss()
                                }
                            }
                        }
                    }

                    // Polling restarts after every emission, including a null one.
                    viewModel.startPollingTaskList()
                }
            }
        }

        viewModel.taskLog.observe(viewLifecycleOwner, ObserverAdapter(14, ExternalBackupObserver(this, 0)))
        viewModel.status.observe(viewLifecycleOwner, ObserverAdapter(14, ExternalBackupObserver(this, 1)))
        viewModel.errorLog.observe(viewLifecycleOwner, ObserverAdapter(14, ExternalBackupObserver(this, 2)))
        // Starts the first poll before the view is returned.
        refresh(true)
        return mBinding.root
    }


    /**
     * Both branches restart polling; only the way the refresh indicator is set differs.
     */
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

}
