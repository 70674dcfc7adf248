package com.velveza.aimaster.adm.defender.adm500.packet

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView

import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketInformationViewModel
import com.velveza.component.PostponeSwipeRefreshLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.AccessibleSnackbar
import unnamed.Alertbinding
import unnamed.DividerDecoration
import unnamed.InsetsListener
import unnamed.LocationSettingsBinding
import unnamed.PacketAdapter
import unnamed.PacketPagingConfig
import unnamed.PacketPagingSource
import unnamed.RecyclerViewHelper
import unnamed.ViewHelper
import unnamed.ViewLookup

/**
 * Lists captured packets page by page, with a selection toolbar whose title is the number of
 * selected items.
 */
class AutomaticPacketInformationActivity : BaseActivity() {

    val adapter by lazy { PacketAdapter() }

    private lateinit var mBinding: LocationSettingsBinding

    val viewModel by viewModels<AutomaticPacketInformationViewModel>()

    private var loadJob: Job? = null

    private var mPendingJob: Alertbinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492912, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by ID. A missing one throws at creation with the
        // resource name, instead of failing later on first use.
        val recyclerView = ViewLookup.findChildViewById(view, 2131297311) as RecyclerView?
            ?: throw missingView(2131297311)
        val refreshLayout = ViewLookup.findChildViewById(view, 2131297678) as PostponeSwipeRefreshLayout?
            ?: throw missingView(2131297678)
        val selectionToolbar = ViewLookup.findChildViewById(view, 2131297845) as Toolbar?
            ?: throw missingView(2131297845)
        val coordinatorLayout = ViewLookup.findChildViewById(view, 2131297967) as CoordinatorLayout?
            ?: throw missingView(2131297967)
        val toolbar = ViewLookup.findChildViewById(view, 2131298179) as Toolbar?
            ?: throw missingView(2131298179)
        // This view is only checked for presence and is not kept in the binding.
        ViewLookup.findChildViewById(view, 2131298180) as ConstraintLayout?
            ?: throw missingView(2131298180)
        mBinding = LocationSettingsBinding(
            view as ConstraintLayout,
            recyclerView,
            refreshLayout,
            selectionToolbar,
            coordinatorLayout,
            toolbar
        )
        setContentView(mBinding.root)
        val root = mBinding.root
        ViewHelper.setOnApplyWindowInsetsListener(root, InsetsListener(15))
        mBinding.toolbar.setTitle(2131886779)
        mBinding.toolbar.setNavigationIcon(2131231166)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.toolbar.setOnMenuItemClickListener { true }

        // The title holds the selected-item count, so it starts at zero.
        mBinding.selectionToolbar.title = "0"
        mBinding.selectionToolbar.setNavigationIcon(2131231167)
        mBinding.selectionToolbar.setNavigationOnClickListener {
            adapter.selectionMode = false
        }
        mBinding.selectionToolbar.setOnMenuItemClickListener { _ ->
            true
        }

        mBinding.refreshLayout.setColorSchemeResources(2131099933, 2131099934)
        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104)
        mBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh keeps the current rows while reloading, because clearList defaults
            // to false.
            loadList()
        }

        adapter.selectionMode = false
        adapter.deleteHost = {

        }
        adapter.selectionHost = {

        }
        adapter.toolbarHost = {

        }
        adapter.clickLocked = {

        }

        val divider = DividerDecoration()
        // One dp is converted to pixels and truncated. Density 2.75 gives 2 px, and density 0.75
        // gives 0 px.
        divider.thickness =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
        divider.color = getColor(2131099867)
        mBinding.recyclerView.apply {
            RecyclerViewHelper.setLinearLayoutManager(this, 1)
            adapter = this@AutomaticPacketInformationActivity.adapter
            // No item animations run when pages are resubmitted.
            itemAnimator = null
            // Touches go to one row at a time, so two rows cannot be pressed together.
            setMotionEventSplittingEnabled(false)
            addItemDecoration(divider)
        }

        viewModel.deleteResult.observe(this) {
            updateSelectionToolbar()
        }
        viewModel.downloadResult.observe(this) { uri ->
            showSnackbar(uri)
        }
        viewModel.refreshResult.observe(this) {
            updateSelectionToolbar()
        }

        loadList()
        // Back press finishes the activity, the same as the toolbar navigation icon.
        onBackPressedDispatcher.addCallback { finish() }
    }

    fun showSnackbar(uri: Uri?) {
        // No snackbar is shown once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        val snackbar = AccessibleSnackbar.make(mBinding.coordinatorLayout, getString(2131886757), 0)
        val snackView = snackbar.view
        // The open action exists only when a URI was returned.
        if (uri != null) {
            snackbar.setOpenAction {
                // The read grant lets the viewing app open the content URI.
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
        }
        val shape = GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
            setColor(getColor(2131101069))
        }
        snackView.background = shape

        ViewHelper.setElevation(snackView, 6f)

        snackbar.show()
    }

    fun updateSelectionToolbar() {
        // Outside selection mode the toolbar is left as it is.
        if (adapter.selectionMode) {
            val count = adapter.selectedItems.size
            // snapshot() covers only loaded items, so "all selected" means all loaded rows. With
            // nothing loaded and nothing selected, the all-selected icon is used.
            val menuIconRes = if (adapter.selectedItems.size == adapter.snapshot().size) {
                2131231191
            } else {
                2131231181
            }
            mBinding.selectionToolbar.title = count.toString()
            mBinding.selectionToolbar.menu?.findItem(R.id.menu_select_all)?.setIcon(menuIconRes)
            // Delete is shown only when at least one item is selected.
            mBinding.selectionToolbar.menu?.findItem(R.id.menu_delete)?.isVisible = count > 0
        }
    }

    private fun loadList(
        firstPageSize: Int = INTERNAL_PAGE_SIZE,
        clearList: Boolean = false,
    ) {
        // Only one load runs at a time, because a new call cancels the collection started before
        // it.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            if (clearList) {
                // Clearing first keeps old rows from showing while the new pager starts.
                adapter.submitData(PagingData.empty())
            }
            // The pager is cached in the view model's scope; collectLatest drops stale pages on reload.
            val pages = Pager(PacketPagingConfig(), pagingSourceFactory = { PacketPagingSource(firstPageSize) })
                .flow
                .cachedIn(viewModel.viewModelScope)
            pages.collectLatest { data ->
                adapter.submitData(data)
            }
        }
    }

    companion object {
        /**
         * Default size of the first page requested from PacketPagingSource.
         */
        private const val INTERNAL_PAGE_SIZE = 100
    }
}
