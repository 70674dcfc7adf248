/*
 * Shows a paged list of trusted entries inside a dialog fragment, where the user can refresh,
 * retry, add an entry through a separate activity and remove one after confirming. onCreateView
 * binds the views, wires up the adapter and swipe refresh, then calls loadList, which builds a
 * Pager over TrustedListPageSource and feeds its pages into the adapter. The adapter's load states
 * go into the view model's loadingState, and an observer reads them back to stop the spinner and
 * switch backgrounds. listState carries the result of a removal. Coming back from the add
 * activity, or pressing the button, reloads the list from empty.
 */
package com.velveza.aimaster.adm.defender.adm500.trusted

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings

import com.velveza.aimaster.adm.defender.adm500.trusted.model.TrustedListPageSource
import com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel.TrustedListViewModel
import com.velveza.component.PostponeSwipeRefreshLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import com.velveza.aimaster.R

import unnamed.BaseDialogFragment
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.Failure
import unnamed.ListDividerDecoration
import unnamed.TrustedListBinding
import unnamed.TrustedListAdapter

class TrustedListFragment : BaseDialogFragment() {

    private lateinit var mBinding: TrustedListBinding
    private val viewModel: TrustedListViewModel by viewModels()
    private lateinit var permissionLauncher: ActivityResultLauncher<android.content.Intent>
    private lateinit var mAdapter: TrustedListAdapter
    /**
     * Holds the running paging collection so that loadList can cancel it before starting another;
     * without this, two pagers could submit data to the same adapter.
     */
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131493075, container, false)

        // Bind the required child views; remember the id of the first one that is missing
        var missingId = 2131296341
        // Each lookup sets missingId before it checks, so when a lookup fails missingId holds that
        // view's id. For example, if the RecyclerView is absent, the exception names its id. The
        // ImageView and the two TextViews are only checked for presence and are not kept.
        val binding = run bind@{
            if (ViewBindings.findChildViewById<ImageView>(view, 2131296341) == null) return@bind null
            missingId = 2131296342
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296342) ?: return@bind null
            missingId = 2131296343
            if (ViewBindings.findChildViewById<TextView>(view, 2131296343) == null) return@bind null
            missingId = 2131296520
            val containerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296520) ?: return@bind null
            missingId = 2131296961
            if (ViewBindings.findChildViewById<TextView>(view, 2131296961) == null) return@bind null
            missingId = 2131297311
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297311) ?: return@bind null
            missingId = 2131297678
            val swipeRefresh =
                ViewBindings.findChildViewById<PostponeSwipeRefreshLayout>(view, 2131297678) ?: return@bind null
            missingId = 2131297744
            val button = ViewBindings.findChildViewById<Button>(view, 2131297744) ?: return@bind null
            TrustedListBinding(view as ConstraintLayout, layout, containerLayout, recyclerView, swipeRefresh, button)
        }
        // A missing view fails fast here, so later code can use mBinding's views without null
        // checks.
        mBinding = binding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // The activity's result code is ignored, so both a completed and a cancelled add activity
        // reload the list from empty.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadList(clearList = true)
        }

        //SwipeRefresh
        mBinding.swipeRefresh.apply {
            setColorSchemeResources(2131099933, 2131099934)
            setProgressBackgroundColorSchemeResource(2131101104)
            setOnRefreshListener {
                // refresh re-runs the page source of the adapter's current pager. The spinner is
                // cleared by the loadingState observer once refresh is no longer Loading.
                mAdapter.refresh()
            }
        }

        //RecyclerView
        mAdapter = TrustedListAdapter(TrustedListAdapter.DIFF_CALLBACK, 1).apply {
            retryCallback = {
                mAdapter.retry()
            }
            // A row removes its entry from the NAS once confirmed (DialogClickListener4 25: loading, then the view model's removeIp).
            callback = { ip -> DialogUtils.showConfirmDialogWithCancel(requireActivity(), getString(R.string.REMOVE), ip.getIpMessage(), getString(android.R.string.ok)) { _, _ -> showLoading(getString(R.string.common_processing)); viewModel.removeIp(ip) } }
            addLoadStateListener {
                // Load states go through the view model, so the observer below only reacts while
                // the view lifecycle is active.
                viewModel.loadingState.value = it
            }
        }

        val decoration: ListDividerDecoration = ListDividerDecoration().apply {
            // The divider height and colour are set only when the fragment has a context;
            // otherwise the decoration keeps its own defaults.
            this@TrustedListFragment.context?.let {
                this.dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
                this.divider = it.getColor(2131099867)
            }
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            // With no item animator, replacing the whole list through submitData shows no per-row
            // animations.
            itemAnimator = null
            setMotionEventSplittingEnabled(false)
            addItemDecoration(decoration)
        }

        //OnClick
        mBinding.apply {
            layout.setOnClickListener {
                permissionLauncher.launch(android.content.Intent(requireContext(), TrustedListAddActivity::class.java))
            }
            button.setOnClickListener {
                loadList(clearList = true)
            }
        }

        //ViewModel
        viewModel.listState.observe(viewLifecycleOwner) {
            // The answer to a removal: the loading closes; done reloads the list, a refusal is shown.
            dismissDialog(); if (it is DataResult) loadList(clearList = true) else if (it is Failure) showMessage(it.code, it.message, null)
            // The spinner is turned off after 200 ms on the main looper, and only if it was still
            // showing when the result arrived.
            if (mBinding.swipeRefresh.isRefreshing) Handler(
                Looper.getMainLooper()
            ).postDelayed({
                mBinding.swipeRefresh.isRefreshing = false
            }, 200)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            // Only the refresh state is checked, so append and prepend loads change nothing here.
            // NotLoading turns the spinner off and sets the solid background. Error also stops the
            // spinner but leaves the backgrounds transparent. Loading keeps the spinner and the
            // transparent backgrounds.
            val state: LoadState = (it as CombinedLoadStates).refresh
            if (state !is LoadState.Loading) mBinding.swipeRefresh.isRefreshing = false
            if (state is LoadState.NotLoading) {
                mBinding.recyclerView.setBackgroundColor(requireContext().getColor(2131101104))
                mBinding.swipeRefresh.setBackgroundColor(requireContext().getColor(2131101104))
            } else {
                mBinding.recyclerView.setBackgroundColor(Color.TRANSPARENT)
                mBinding.swipeRefresh.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        //Load list
        loadList()

        return mBinding.root
    }

    /**
     * firstPageSize goes to the page source, while the PagingConfig page size stays fixed at 100;
     * no call in this fragment passes a different firstPageSize.
     */
    private fun loadList(firstPageSize: Int = 100, clearList: Boolean = false) {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Submitting empty data first clears the rows, so stale entries are not shown while
            // the new pager loads.
            if (clearList) mAdapter.submitData(PagingData.empty())
            Pager(PagingConfig(100), null) { TrustedListPageSource(firstPageSize) }.flow
                .cachedIn(this).collectLatest {
                    mAdapter.submitData(it)
                }
        }
    }
}
