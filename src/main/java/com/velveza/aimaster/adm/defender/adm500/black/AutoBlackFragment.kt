/*
 * Fragment that shows a paged list of auto-block IP entries beneath a switch and a content area
 * whose visibility follows a Boolean status from AutoBlackViewModel. onCreateView binds the views,
 * registers an activity-result launcher, sets up the refresh layout and RecyclerView, observes
 * four view-model streams, then starts a status check. ipList results reach showStatus, which
 * syncs the switch and reloads the list. Status, clear and remove results each dismiss the dialog
 * and either reload or report the failure. loadList cancels the previous load Job so one Pager
 * flow at a time feeds the adapter.
 */
package com.velveza.aimaster.adm.defender.adm500.black

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.activity.result.contract.ActivityResultContracts
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm500.black.model.AutoBlackPageSource
import com.velveza.aimaster.adm.defender.adm500.black.viewmodel.AutoBlackViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.Intent
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import unnamed.ApiResult
import unnamed.AutoBlackResultListener
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData
import unnamed.PagingAdapter
import unnamed.AutoBlackListBinding as AutoBlackBinding
import unnamed.BaseDialogFragment
import unnamed.DataResult
import unnamed.Failure
import unnamed.ListDividerDecoration

class AutoBlackFragment : BaseDialogFragment() {
    val viewModel by viewModels<AutoBlackViewModel>()
    lateinit var binding: AutoBlackBinding

    /**
     * Created in onCreateView; loadList and the observers reach it only through safe calls.
     */
    var adapter: PagingAdapter<AutoBlackIpData>? = null
    /**
     * Holds the coroutine collecting the current Pager flow, so the next loadList can cancel it.
     */
    var loadJob: Job? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.auto_black, container, false)

        // Resolve every required child view; the first missing one is reported by its resource name.
        var missingId = 2131296449
        // The image view and the two text views are only checked for presence and are not passed
        // into the binding.
        binding = run {
            if (ViewBindingUtils.findChildViewById<ImageView>(view, 2131296449) == null) return@run null
            missingId = 2131296520
            val contentLayout = ViewBindingUtils.findChildViewById<ConstraintLayout>(view, 2131296520)
                ?: return@run null
            missingId = 2131296913
            val autoBlackSwitch = ViewBindingUtils.findChildViewById<SwitchCompat>(view, 2131296913)
                ?: return@run null
            missingId = 2131296961
            if (ViewBindingUtils.findChildViewById<TextView>(view, 2131296961) == null) return@run null
            missingId = 2131297311
            val recyclerView = ViewBindingUtils.findChildViewById<RecyclerView>(view, 2131297311)
                ?: return@run null
            missingId = 2131297678
            val swipeRefresh = ViewBindingUtils.findChildViewById<PostponeSwipeRefreshLayout>(view, 2131297678)
                ?: return@run null
            missingId = 2131297744
            val button = ViewBindingUtils.findChildViewById<Button>(view, 2131297744)
                ?: return@run null
            missingId = 2131297880
            if (ViewBindingUtils.findChildViewById<TextView>(view, 2131297880) == null) return@run null
            missingId = 2131297902
            val headerLayout = ViewBindingUtils.findChildViewById<ConstraintLayout>(view, 2131297902)
                ?: return@run null
            AutoBlackBinding(
                view as ConstraintLayout,
                contentLayout,
                autoBlackSwitch,
                recyclerView,
                swipeRefresh,
                button,
                headerLayout
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // The result of the settings screen opened from the header click goes to an
        // AutoBlackResultListener.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AutoBlackResultListener(this) as ActivityResultCallback<ActivityResult>)

        binding.swipeRefresh.setColorSchemeResources(R.color.loading_overlay_color, R.color.loading_overlay_color2)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.side_menu_background)
        // A separate AutoBlackResultListener instance handles swipe-to-refresh gestures.
        binding.swipeRefresh.setOnRefreshListener(AutoBlackResultListener(this))

        // Inside apply, retry() resolves against the adapter itself, so the retry callback re-runs
        // that adapter's failed load.
        adapter = PagingAdapter(PagingAdapter.DIFF_CALLBACK, 0).apply {
            retryCallback = { retry() }
        }

        // The divider is set only when a context is present. 1 dp becomes 2 px at density 2.0, and
        // toInt truncates 1.5 px to 1 at density 1.5.
        val listDecoration = ListDividerDecoration().apply {
            context?.let {
                dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
                divider = it.getColor(R.color.divider)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // With no item animator, resubmitted pages swap rows without change animations. Turning
        // off motion-event splitting stops two rows from taking touches at once.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.isMotionEventSplittingEnabled = false
        binding.recyclerView.addItemDecoration(listDecoration)

        binding.headerLayout.setOnClickListener { resultLauncher?.launch(android.content.Intent(requireContext(), AutoBlackSettingsActivity::class.java)) }
        // Empties the adapter before paging again from the start.
        binding.button.setOnClickListener { loadList(clearList = true) }

        // The switch state and the notice visibility come from this stream through showStatus.
        viewModel.ipList.observe(viewLifecycleOwner) { showStatus(it as ApiResult) }
        // On success, only the content visibility is updated, without touching the switch, and the
        // list is reloaded at the default size. On failure, the lambda handed to showMessage calls
        // refresh(false), which shows the spinner at once.
        viewModel.status.observe(viewLifecycleOwner) { result -> dismissDialog(); when (result) { is DataResult -> { binding.contentLayout.visibility = if (result.data as Boolean) View.VISIBLE else View.GONE; loadList() }; is Failure -> showMessage(result.code, result.message) { refresh(false) } } }
        // The first page is sized to the rows currently shown, so 250 rows reload as one 250-row
        // page. With no adapter, the size falls back to 100.
        viewModel.clearState.observe(viewLifecycleOwner) { result -> dismissDialog(); when (result) { is DataResult -> loadList(adapter?.itemCount ?: 100, false); is Failure -> showMessage(result.code, result.message, null) } }
        viewModel.removeState.observe(viewLifecycleOwner) { result -> dismissDialog(); when (result) { is DataResult -> loadList(); is Failure -> showMessage(result.code, result.message, null) } }

        // The first check uses the postponed indicator rather than showing the spinner
        // immediately.
        refresh(true)
        return binding.root
    }

    /**
     * Both branches show a refresh state and then ask the view model to check the status. The
     * result arrives through the observers set in onCreateView.
     */
    fun refresh(postpone: Boolean) {
        if (postpone) {
            binding.swipeRefresh.postponeRefreshing()
        } else {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.checkStatus()
    }

    /** The NAS's auto-block switch: shown, the notice follows it, and flipping it asks the NAS to change it. */
    private fun showStatus(result: ApiResult) {
        binding.swipeRefresh.isRefreshing = false
        when (result) {
            is DataResult -> {
                val enabled = result.data as Boolean
                // The listener is detached while isChecked is set, so this programmatic change
                // does not call setStatus. It is attached again afterwards.
                binding.autoBlackSwitch.setOnCheckedChangeListener(null)
                binding.contentLayout.visibility = if (enabled) View.VISIBLE else View.GONE
                binding.autoBlackSwitch.isChecked = enabled
                binding.autoBlackSwitch.setOnCheckedChangeListener { _, isChecked ->
                    showLoading(getString(2131887798))
                    viewModel.setStatus(isChecked)
                }
                // An empty or missing adapter falls back to 100. For example, 0 becomes 100 and 37
                // stays 37.
                loadList(adapter?.itemCount?.takeIf { it > 0 } ?: 100)
            }
            is Failure -> showMessage(result.code, result.message, null)
        }
    }

    fun loadList(firstPageSize: Int = 100, clearList: Boolean = false) {
        // Cancelling stops the old collector, so two flows never submit to the same adapter.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // The old rows are cleared before the new pager is built.
            if (clearList) adapter?.submitData(PagingData.empty())
            val data = Pager(
                config = PagingConfig(100),
                pagingSourceFactory = { AutoBlackPageSource(firstPageSize) }
            ).flow.cachedIn(this)
            // collectLatest drops an unfinished submission as soon as newer PagingData arrives.
            data.collectLatest { adapter?.submitData(it) }
        }
    }

}
