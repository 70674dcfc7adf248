/*
 * Shows a paged list of packet records with pull-to-refresh and a multi-select mode for deleting
 * them. onCreate looks up each view by hand, builds the binding, wires the two toolbars, the
 * refresh layout and the adapter, then observes the view model's remove, download and clear
 * results before the first loadList. loadList cancels any running load and starts a new Pager over
 * PacketInformationPageSource, submitting each page to the adapter. The adapter's selectionMode
 * and selectedItems are shared state: the selection toolbar's menu changes them, and
 * updateSelectionToolbar reads them back to show the count and icons. Download results reach
 * showSnackbar, which can open the saved file's URI.
 */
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
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar

import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm500.packet.model.PacketInformationPageSource
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketInformationViewModel
import com.velveza.component.PostponeSwipeRefreshLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.AutomaticPacketInformationBinding
import unnamed.DataResult
import unnamed.DividerDecoration
import unnamed.PacketAdapter
import unnamed.ViewModelProviderHelper

class AutomaticPacketInformationActivity : BaseActivity() {

    /**
     * Created on first use. The recycler view, the toolbar menu handlers and the load-state
     * listener all use this one instance, and it gets this activity as its delete, selection and
     * toolbar host.
     */
    val adapter by lazy { PacketAdapter() }

    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: AutomaticPacketInformationBinding

    // The view model takes the Application, so it is built by its own factory.
    val viewModel by viewModels<AutomaticPacketInformationViewModel> {
        viewModelFactory { initializer { AutomaticPacketInformationViewModel(application) } }
    }

    /**
     * Holds the coroutine of the current load, so the next loadList can cancel it first; it is
     * null until the first load.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required child is looked up in the inflated view, and a missing one throws
        // NullPointerException with that ID's resource name. The layout must therefore contain all
        // six IDs.
        val view = layoutInflater.inflate(2131492912, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val recyclerView = ViewBindings.findChildViewById<android.view.View>(view, 2131297311) as RecyclerView?
            ?: throw missingView(2131297311)
        val refreshLayout = ViewBindings.findChildViewById<android.view.View>(view, 2131297678) as PostponeSwipeRefreshLayout?
            ?: throw missingView(2131297678)
        val selectionToolbar = ViewBindings.findChildViewById<android.view.View>(view, 2131297845) as Toolbar?
            ?: throw missingView(2131297845)
        val coordinatorLayout = ViewBindings.findChildViewById<android.view.View>(view, 2131297967) as CoordinatorLayout?
            ?: throw missingView(2131297967)
        val toolbar = ViewBindings.findChildViewById<android.view.View>(view, 2131298179) as Toolbar?
            ?: throw missingView(2131298179)
        // This view is only checked for presence and is not passed to the binding.
        ViewBindings.findChildViewById<android.view.View>(view, 2131298180) as ConstraintLayout?
            ?: throw missingView(2131298180)
        mBinding = AutomaticPacketInformationBinding(
            view as ConstraintLayout,
            recyclerView,
            refreshLayout,
            selectionToolbar,
            coordinatorLayout,
            toolbar
        )
        setContentView(mBinding.root)
        val root = mBinding.root
        ViewCompat.setOnApplyWindowInsetsListener(root, ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15))
        mBinding.toolbar.setTitle(2131886779)
        mBinding.toolbar.setNavigationIcon(2131231166)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // Item clicks on the main toolbar are consumed without doing anything.
        mBinding.toolbar.setOnMenuItemClickListener { true }

        // The title shows the selected count and stays "0" until updateSelectionToolbar rewrites
        // it.
        mBinding.selectionToolbar.title = "0"
        mBinding.selectionToolbar.setNavigationIcon(2131231167)
        mBinding.selectionToolbar.setNavigationOnClickListener {
            adapter.setSelectionMode(false)
        }
        mBinding.selectionToolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Select all toggles between every loaded row and none.
                R.id.menu_select_all -> {
                    // snapshot().items holds only rows already fetched. With 100 rows loaded,
                    // tapping when all 100 are selected clears the selection; with 40 selected it
                    // selects all 100.
                    val all = adapter.snapshot().items
                    if (adapter.selectedItems.size == all.size) adapter.selectedItems.clear() else {
                        adapter.selectedItems.clear()
                        adapter.selectedItems.addAll(all)
                    }
                    // Every row is rebound because any row's checked state may have changed.
                    adapter.notifyDataSetChanged()
                    updateSelectionToolbar()
                }
                // The selection is copied into a new list before it is handed to the view model.
                // The result then arrives through removeLiveData.
                R.id.menu_delete -> viewModel.remove(ArrayList(adapter.selectedItems))
            }
            // Every item click is reported as handled, including IDs not matched above.
            true
        }

        mBinding.refreshLayout.setColorSchemeResources(2131099933, 2131099934)
        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104)
        // A pull reloads without clearing, so the old rows stay until new pages arrive.
        mBinding.refreshLayout.setOnRefreshListener {
            loadList()
        }

        // The adapter starts outside selection mode with clicks unlocked, and this activity
        // receives its delete, selection and toolbar callbacks.
        adapter.selectionMode = false
        adapter.deleteHost = this
        adapter.selectionHost = this
        adapter.toolbarHost = this
        adapter.clickLocked = false
        // The pull-to-refresh spinner stops once the reload's refresh has finished or failed.
        adapter.addLoadStateListener { if (it.refresh !is LoadState.Loading) mBinding.refreshLayout.isRefreshing = false }

        val divider = DividerDecoration()
        // The shared divider draws a one-pixel line.
        divider.color = getColor(2131099867)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AutomaticPacketInformationActivity, RecyclerView.VERTICAL, false)
            adapter = this@AutomaticPacketInformationActivity.adapter
            // No item animator is set, so the full rebinds from select-all happen without
            // animation.
            itemAnimator = null
            // Touches do not split, so only one row takes a touch at a time.
            setMotionEventSplittingEnabled(false)
            addItemDecoration(divider)
        }

        // A removal leaves selection mode and lists the NAS's files again.
        viewModel.removeLiveData.observe(this) {
            adapter.setSelectionMode(false)
            // clearList first submits empty data, so the removed rows vanish before the new list
            // loads.
            loadList(clearList = true)
        }
        viewModel.downloadLiveData.observe(this) { result ->
            // The result maps each saved file to its URI; a failure shows no URI.
            showSnackbar(((result as? DataResult)?.data as? Map<*, *>)?.values?.firstOrNull() as? Uri)
        }
        // The selection count and icons are refreshed whenever the view model reports a clear.
        viewModel.clearLiveData.observe(this) {
            updateSelectionToolbar()
        }

        // The first load uses the default first-page size and keeps any existing rows.
        loadList()
        onBackPressedDispatcher.addCallback { finish() }
    }

    fun showSnackbar(uri: Uri?) {
        // Returns early once the activity is going away, so no snackbar is attached to a dying
        // layout.
        if (isFinishing || isDestroyed) return
        val snackbar = Snackbar.make(mBinding.coordinatorLayout, getString(2131886757), Snackbar.LENGTH_LONG)
        val snackView = snackbar.view
        // The open action is added only when a URI came back. It views the file and grants read
        // access to the receiving app.
        if (uri != null) {
            snackbar.setAction(2131886670) {
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
        }
        val shape = GradientDrawable().apply {
            // The 2 dp corner radius is converted to pixels, for example 6 px at density 3.
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
            setColor(getColor(2131101069))
        }
        snackView.background = shape

        ViewCompat.setElevation(snackView, 6f)

        snackbar.show()
    }

    /**
     * Does nothing outside selection mode. The select-all icon depends on whether the selected
     * count equals snapshot().size, and the delete item shows only when at least one row is
     * selected.
     */
    fun updateSelectionToolbar() {
        if (adapter.selectionMode) {
            val count = adapter.selectedItems.size
            val menuIconRes = if (adapter.selectedItems.size == adapter.snapshot().size) {
                2131231191
            } else {
                2131231181
            }
            mBinding.selectionToolbar.title = count.toString()
            mBinding.selectionToolbar.menu?.findItem(R.id.menu_select_all)?.setIcon(menuIconRes)
            mBinding.selectionToolbar.menu?.findItem(R.id.menu_delete)?.isVisible = count > 0
        }
    }

    /**
     * firstPageSize goes to the page source, while PagingConfig always uses INTERNAL_PAGE_SIZE for
     * its page size.
     */
    private fun loadList(
        firstPageSize: Int = INTERNAL_PAGE_SIZE,
        clearList: Boolean = false,
    ) {
        // Cancelling the previous job also ends the scope its cached flow was tied to.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            if (clearList) {
                adapter.submitData(PagingData.empty())
            }
            // The pager is cached in this load's scope; collectLatest drops stale pages on reload.
            val pages = Pager(PagingConfig(INTERNAL_PAGE_SIZE), pagingSourceFactory = { PacketInformationPageSource(firstPageSize) })
                .flow
                .cachedIn(this)
            // Collection suspends for as long as the pager emits, so the job lives until the next
            // loadList cancels it or the lifecycle ends.
            pages.collectLatest { data ->
                adapter.submitData(data)
            }
        }
    }

    companion object {
        /**
         * Number of rows per page given to PagingConfig.
         */
        private const val INTERNAL_PAGE_SIZE = 100
    }
}
