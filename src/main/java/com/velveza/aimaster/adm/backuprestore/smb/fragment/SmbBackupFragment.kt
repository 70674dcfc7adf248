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
import unnamed.AlertDialog
import unnamed.BaseFragment
import unnamed.ChartBinding
import unnamed.FunctionObserver
import unnamed.ResumeDispatcher
import unnamed.SmbBackupCallback
import unnamed.SmbBackupResultHandler
import unnamed.StorageAndBackupAdapter

class SmbBackupFragment : BaseFragment() {

    private var callbacks: AlertDialog? = null
    private lateinit var adapter: StorageAndBackupAdapter
    private val viewModel: SmbBackupViewModel by viewModels()
    private lateinit var mBinding: ChartBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // mBinding is lateinit, so refresh must not run before this assignment.
        mBinding = ChartBinding.inflate(inflater, container)

        mBinding.swipeRefresh.setColorSchemeResources(
            R.color.ateAccentColorLight,
            R.color.ateAccentColorDark
        )
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.dialog_selectable_background)
        mBinding.swipeRefresh.setOnRefreshListener { refresh(true) }

        adapter = StorageAndBackupAdapter(StorageAndBackupAdapter.TYPE_CALLBACK_20, 7).apply {
            primaryListener = SmbBackupCallback(
                this@SmbBackupFragment
            )
            secondaryListener = SmbBackupCallback(
                this@SmbBackupFragment
            )
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        // With no item animator, list updates redraw rows in place without change animations.
        mBinding.recyclerView.itemAnimator = null

        // Scoped to the view lifecycle, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collects while the fragment itself is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                viewModel.repository.collect(ResumeDispatcher(15, this@SmbBackupFragment))
            }
        }

        // Observers bound to viewLifecycleOwner are removed with the view, so a recreated view
        // does not stack duplicates.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(20, SmbBackupResultHandler(this, 0)))
        viewModel.list.observe(viewLifecycleOwner, FunctionObserver(20, SmbBackupResultHandler(this, 1)))

        refresh(true)
        return mBinding.root
    }


    /**
     * Both branches poll the task list; postpone only changes how the swipe indicator is started.
     */
    fun refresh(postpone: Boolean) {
        if (postpone) {
            mBinding.swipeRefresh.postponeRefreshing()
        }else{
            mBinding.swipeRefresh.isRefreshing = true
        }
        viewModel.pollTaskList()
    }
}
