/*
 * Shows packet log entries as a paged, vertically scrolling list with pull-to-refresh. onCreate
 * sets up the toolbar, the swipe layout, the adapter's callback and load-state listener and the
 * divider, and then calls loadList. loadList builds a Pager around PacketLogPageSource and sends
 * each PagingData into the shared adapter. The only state shared between calls is loadJob, which
 * keeps a single collector feeding the adapter at a time.
 */
package com.velveza.aimaster.adm.defender.adm500.packet

import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm500.packet.model.PacketLogPageSource
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.PacketLogViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ListDividerDecoration
import unnamed.PacketEventAdapter
import unnamed.PacketLogListCallback
import unnamed.PacketLogListBinding

class PacketLogListActivity : BaseActivity() {

    private lateinit var mBinding: PacketLogListBinding

    private val viewModel: PacketLogViewModel by viewModels()

    private val adapter by lazy {
        PacketEventAdapter()
    }

    /**
     * The collection started by the latest loadList; it is kept so the next call can cancel it.
     */
    private var loadJob: Job? = null

    // Restarts paging; clearList empties the adapter before the new data arrives
    fun loadList(firstPageSize: Int = 100, clearList: Boolean = false) {
        // Cancelling first stops an older Pager from submitting data into the same adapter
        // alongside the new one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            if (clearList) {
                adapter.submitData(PagingData.empty())
            }
            // A fresh PagingSource is built per call to carry firstPageSize; the flow is cached in
            // this load's scope.
            Pager(PagingConfig(100), pagingSourceFactory = { PacketLogPageSource(firstPageSize) })
                .flow
                .cachedIn(this)
                .collectLatest {
                    // Under collectLatest, a newer PagingData cancels the submission of the
                    // previous one.
                    adapter.submitData(it)
                }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PacketLogListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { _, insets -> insets }
        mBinding.toolbar.setTitle(R.string.network_packet_log)

        mBinding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.swipeRefresh.apply {
            //依照指定的順序產生一系列的動畫顏色
            setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light)
            //設定進度轉輪的背景顏色
            setProgressBackgroundColorSchemeResource(R.color.white)
            // Swiping creates a new PacketLogListCallback and calls release(); it does not call
            // loadList.
            setOnRefreshListener { PacketLogListCallback(this@PacketLogListActivity).release() }
        }
        adapter.apply {
            listener = PacketLogListCallback(this@PacketLogListActivity)
            addLoadStateListener { loadStates ->
                mBinding.swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }

        val itemDecoration = ListDividerDecoration().apply {
            // One dp is converted to pixels and truncated, so a display density of 2.0 gives a 2
            // px divider.
            dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
            divider = getColor(R.color.secondary_border)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
        // With no animator, items added or changed by paging appear without default animations.
        mBinding.recyclerView.itemAnimator = null
        // Touches are not split across several children at once.
        mBinding.recyclerView.isMotionEventSplittingEnabled = false
        mBinding.recyclerView.addItemDecoration(itemDecoration)

        // The first load uses the default first page of 100 and does not clear the adapter.
        loadList()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
