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
import unnamed.ChartBinding
import unnamed.FtpBackupObserver
import unnamed.FtpBackupResumer
import unnamed.FtpBackupStopper
import unnamed.StorageAndBackupAdapter

class FtpBackupFragment : Fragment() {

    private val viewModel: FtpBackupViewModel by viewModels()

    private var adapter: StorageAndBackupAdapter? = null

    private lateinit var mBinding: ChartBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ChartBinding.inflate(inflater, container, false)
        mBinding.swipeRefresh.apply {
            setColorSchemeResources(
                R.color.strongOrange,
                R.color.strongLightOrangeFF8C04
            )
            setProgressBackgroundColorSchemeResource(R.color.weakGrayEFEFF4)
            setOnRefreshListener(FtpBackupStopper(this@FtpBackupFragment))
        }
        adapter = StorageAndBackupAdapter(StorageAndBackupAdapter.DIFF_CALLBACK, 2).apply {
            primaryListener = FtpBackupStopper(this@FtpBackupFragment)
            secondaryListener = FtpBackupStopper(this@FtpBackupFragment)
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FtpBackupFragment.adapter
            // Without item animations, list updates are drawn in place.
            itemAnimator = null
            // Touches go to one row at a time, so two rows cannot be pressed together.
            isMotionEventSplittingEnabled = false
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Collection runs only while the view is resumed; it is cancelled on pause and
            // restarted on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.repository.collect(FtpBackupResumer(this@FtpBackupFragment))
            }
        }

        // These observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and the fragment is kept.
        viewModel.service.observe(
            viewLifecycleOwner,
            FtpBackupObserver.ServiceObserver(this)
        )
        viewModel.handler.observe(
            viewLifecycleOwner,
            FtpBackupObserver.HandlerObserver(this)
        )
        viewModel.logger.observe(
            viewLifecycleOwner,
            FtpBackupObserver.LoggerOberver(this)
        )
        refreshData(true)
        return mBinding.root
    }

    fun refreshData(isInit: Boolean = false) {
        // The first load postpones the refresh indicator, while a user refresh shows it at once;
        // both then send the poll task.
        if (isInit) {
            mBinding.swipeRefresh.postponeRefreshing()
        } else {
            mBinding.swipeRefresh.isRefreshing = true
        }
        viewModel.sendPollTask()

    }
}
