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
import unnamed.KeyParameters
import unnamed.StorageAndBackupAdapter
import unnamed.qb

class RemoteBackupFragment : Fragment() {

    private val viewModel: RemoteBackupViewModel by viewModels()
    private lateinit var mBinding: KeyParameters
    private var hostAlertDialog: qb? = null
    private var adapter: StorageAndBackupAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = KeyParameters.inflate(inflater, container)
        mBinding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
            setProgressBackgroundColorSchemeResource(R.color.swipeRefreshLayoutBg)
            setOnRefreshListener { refresh(false) }
        }
        adapter = StorageAndBackupAdapter(StorageAndBackupAdapter.TYPE_CALLBACK,6).apply {
            primaryListener = { refresh(false) }
            secondaryListener ={refresh(false) }
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RemoteBackupFragment.adapter
            itemAnimator = null
            // Prevents two rows from taking touches at the same time.
            isMotionEventSplittingEnabled = false
        }

        // Launched in the view's scope so the job ends with the view, but repeated on the
        // fragment's lifecycle, so refresh events are collected only while resumed and dropped
        // while paused.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            this@RemoteBackupFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.refreshEvent.collect { refresh(false) }
            }
        }

        viewModel.taskList.observe(viewLifecycleOwner,{ newList ->
            adapter?.submitList(ArrayList(newList))
            // The spinner is cleared only here, so it stays on until the task list emits again.
            mBinding.swipeRefreshLayout.isRefreshing = false
            mBinding.recyclerView.visibility = View.VISIBLE
        })

        viewModel.errorLog.observe(viewLifecycleOwner,{ errorLog ->

        })

        viewModel.status.observe(viewLifecycleOwner,
            { status ->

            }
        )
        refresh(true)
        return mBinding.root
    }

    private fun refresh(first: Boolean) {
        // Only the first load goes through postponeRefreshing; later refreshes show the spinner at
        // once.
        if (first){
            mBinding.swipeRefreshLayout.postponeRefreshing()
        } else {
            mBinding.swipeRefreshLayout.isRefreshing = true
        }
        viewModel.refresh()
    }



}
