/*
 * Shows a list of address entries loaded page by page, with a switch and a score spinner for the
 * feature's settings, and lets the user remove one entry or all of them. onCreateView wires the
 * views and ends with updateRefreshing, which asks the view model for settings. The settings come
 * back on modelValue, which sets the switch and spinner and calls loadList to page rows from
 * RiskDetectionPageSource into the PagingAdapter. Each user action shows a loading dialog and
 * calls the view model; one of its four LiveData streams then dismisses the dialog and either
 * reloads or shows an error. setSwitchChecked and the spinner's touched flag keep values written
 * from loaded settings from being saved back.
 */
package com.velveza.aimaster.adm.defender.adm500.risk

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import androidx.paging.PagingConfig
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm500.risk.model.RiskDetectionPageSource
import com.velveza.aimaster.adm.defender.adm500.risk.viewmodel.RiskDetectionViewModel
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.component.PostponeSwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BaseDialogFragment
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.Failure
import unnamed.AppUtils
import unnamed.ListDividerDecoration
import unnamed.RiskDetectionBinding
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData
import unnamed.PagingAdapter
import unnamed.SearchFieldViews

class RiskDetectionFragment : BaseDialogFragment() {
    lateinit var mBinding: RiskDetectionBinding
    /**
     * Created in onCreateView; nullable, so every use goes through a safe call.
     */
    var pagingAdapter: PagingAdapter<AbuseIpDbIpData>? = null
    /**
     * The coroutine collecting the current Pager, kept so loadList can cancel it before starting a
     * new one.
     */
    var loadJob: Job? = null
    /**
     * Registered in onCreateView; when the settings screen returns, its callback reloads settings,
     * which in turn reloads the list.
     */
    lateinit var activityLauncher: ActivityResultLauncher<android.content.Intent>
    /**
     * Scoped to this fragment, so the same instance survives view recreation and outlives each
     * viewLifecycleOwner observer.
     */
    val viewModel: RiskDetectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout params; the view is not attached here and is
        // returned at the end.
        val view = inflater.inflate(2131493074, container, false)

        // Every view looked up below must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val infoText = ViewBindings.findChildViewById<View>(view, 2131296271) as TextView?
            ?: missingView(2131296271)
        // This view is not kept, but it must still exist, so a wrong layout fails at creation
        // rather than later.
        ViewBindings.findChildViewById<View>(view, 2131296449) as ImageView? ?: missingView(2131296449)
        val constraintLayout = ViewBindings.findChildViewById<View>(view, 2131296520) as ConstraintLayout?
            ?: missingView(2131296520)
        val linearLayout = ViewBindings.findChildViewById<View>(view, 2131296802) as LinearLayout?
            ?: missingView(2131296802)
        val switchView = ViewBindings.findChildViewById<View>(view, 2131296913) as SwitchCompat?
            ?: missingView(2131296913)
        ViewBindings.findChildViewById<View>(view, 2131297233) as TextView? ?: missingView(2131297233)
        val headerLayout = ViewBindings.findChildViewById<View>(view, 2131297234) as LinearLayout?
            ?: missingView(2131297234)
        ViewBindings.findChildViewById<View>(view, 2131297235) as TextView? ?: missingView(2131297235)
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131297311) as RecyclerView?
            ?: missingView(2131297311)
        val swipeRefresh = ViewBindings.findChildViewById<View>(view, 2131297678) as PostponeSwipeRefreshLayout?
            ?: missingView(2131297678)
        val button = ViewBindings.findChildViewById<View>(view, 2131297744) as Button?
            ?: missingView(2131297744)
        ViewBindings.findChildViewById<View>(view, 2131297762) as TextView? ?: missingView(2131297762)
        val spinnerLayout = ViewBindings.findChildViewById<View>(view, 2131297799) as LinearLayout?
            ?: missingView(2131297799)
        val spinner = ViewBindings.findChildViewById<View>(view, 2131297800) as Spinner?
            ?: missingView(2131297800)
        ViewBindings.findChildViewById<View>(view, 2131297801) as TextView? ?: missingView(2131297801)
        ViewBindings.findChildViewById<View>(view, 2131297880) as TextView? ?: missingView(2131297880)
        val bottomLayout = ViewBindings.findChildViewById<View>(view, 2131297902) as ConstraintLayout?
            ?: missingView(2131297902)

        // The binding is filled by hand from the views found above; the cast of the root throws if
        // the layout's root is not a ConstraintLayout.
        val binding = RiskDetectionBinding(0)
        binding.root = view as ConstraintLayout
        binding.infoText = infoText
        binding.constraintLayout = constraintLayout
        binding.linearLayout = linearLayout
        binding.switchView = switchView
        binding.headerLayout = headerLayout
        binding.recyclerView = recyclerView
        binding.swipeRefresh = swipeRefresh
        binding.button = button
        binding.spinnerLayout = spinnerLayout
        binding.spinner = spinner
        binding.bottomLayout = bottomLayout
        mBinding = binding

        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateRefreshing(false) }

        // The format string takes four arguments, two pairs of opening and closing anchor tags
        // that wrap two pieces of link text.
        val responseInfo = getString(
            2131886727,
            "<a href=\"https://www.abuseipdb.com/register?plan=free\" target=\"_new\">",
            "</a>",
            "<a href=\"https://www.vendor.example/knowledge/detail?group_id=1023\" target=\"_new\">",
            "</a>"
        )
        // The anchors become URL spans, and LinkMovementMethod is what lets taps on them open the
        // links.
        val info = Html.fromHtml(responseInfo, Html.FROM_HTML_MODE_LEGACY)
        (mBinding.infoText as TextView).text = info
        (mBinding.infoText as TextView).movementMethod = LinkMovementMethod.getInstance()

        context?.let {
            // The selected position itself is the stored score: setSelection(settings.score) and
            // the comparison with position both use the index, so score 2 shows "60%".
            val values = listOf("20%", "40%", "60%", "80%", "99%")
            val adapter = ArrayAdapter(it, 2131493267, values)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            (mBinding.spinner as Spinner).adapter = adapter
            // Set only by a touch or a click on the row, so a selection made by setSelection from
            // loaded settings is ignored.
            var touched = false
            val spinnerListener = object : android.widget.AdapterView.OnItemSelectedListener, View.OnTouchListener {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down.
                override fun onTouch(v: View?, event: android.view.MotionEvent?): Boolean { touched = true; return false }
                override fun onItemSelected(parent: android.widget.AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // Only a user's pick saves the score; the loaded settings set the spinner too.
                    if (!touched || viewModel.settings?.score == position) return
                    // Cleared after one save so the next programmatic setSelection does not save
                    // again.
                    touched = false
                    // The loading dialog stays up until an observer below calls dismissDialog.
                    showLoading(getString(2131887798))
                    viewModel.updateScore(position)
                }
                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
            }
            (mBinding.spinner as Spinner).setOnTouchListener(spinnerListener)
            (mBinding.spinner as Spinner).onItemSelectedListener = spinnerListener
            (mBinding.spinnerLayout as LinearLayout).setOnClickListener(
                { touched = true; (mBinding.spinner as Spinner).performClick() }
            )
        }

        (mBinding.swipeRefresh as PostponeSwipeRefreshLayout).setColorSchemeResources(2131099933, 2131099934)
        (mBinding.swipeRefresh as PostponeSwipeRefreshLayout).setProgressBackgroundColorSchemeResource(2131101104)
        (mBinding.swipeRefresh as PostponeSwipeRefreshLayout).setOnRefreshListener { updateRefreshing(false) }

        val listAdapter = PagingAdapter(PagingAdapter.diffItemCallback, 2)
        // Pulling to refresh and this listener both go through updateRefreshing(false), which
        // reloads settings and then the list.
        listAdapter.loadStateListener = { updateRefreshing(false) }
        // A row removes its address from the NAS once confirmed (DialogClickListener4 20: loading, then the view model's removeIp).
        listAdapter.callback = { ip -> DialogUtils.showConfirmDialogWithCancel(requireActivity(), getString(R.string.REMOVE), ip.ip, getString(android.R.string.ok)) { _, _ -> showLoading(getString(R.string.common_processing)); viewModel.removeIp(ip) } }
        // The swipe indicator follows only the refresh state, so appending later pages does not
        // show it.
        listAdapter.addLoadStateListener { states ->
            val refresh = states.refresh
            (mBinding.swipeRefresh as PostponeSwipeRefreshLayout).isRefreshing = refresh is LoadState.Loading
            if (refresh is LoadState.Error) {
                val error = refresh.error
                // A connection exception supplies its own error code; any other error is shown
                // with a fixed fallback code and its message.
                showMessage(if (error is VelvezaConnectionException) error.getErrorCode() else 9304, error.message, null)
            }
        }
        pagingAdapter = listAdapter

        val itemDecoration = ListDividerDecoration()
        context?.let {
            // One density-independent pixel converted to whole pixels, so on a screen with density
            // 2.0 the divider is 2 px high.
            itemDecoration.dividerHeight =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
            itemDecoration.divider = it.getColor(2131099867)
        }

        (mBinding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (mBinding.recyclerView as RecyclerView).adapter = pagingAdapter
        (mBinding.recyclerView as RecyclerView).itemAnimator = null
        (mBinding.recyclerView as RecyclerView).isMotionEventSplittingEnabled = false
        (mBinding.recyclerView as RecyclerView).addItemDecoration(itemDecoration)

        // The list's header (ClickCallback 0) removes every address once confirmed; the bottom row (ClickCallback 1)
        // opens the risk-detection settings, the launcher reloading on return; the button (ClickCallback 2) reloads the list.
        (mBinding.headerLayout as LinearLayout).setOnClickListener { DialogUtils.showConfirmDialogWithCancel(requireActivity(), getString(R.string.risk_remove_all), getString(R.string.risk_remove_all_message), getString(android.R.string.ok)) { _, _ -> showLoading(getString(R.string.common_processing)); viewModel.clearAll() } }
        (mBinding.bottomLayout as ConstraintLayout).setOnClickListener { activityLauncher.launch(android.content.Intent(requireContext(), RiskDetectionSettingsActivity::class.java)) }
        (mBinding.button as Button).setOnClickListener { loadList(100, true) }

        // A successful action clears the list and reloads it from a first page of 100.
        viewModel.messages.observe(viewLifecycleOwner, Observer { result -> dismissDialog(); if (result is DataResult) loadList(100, true) else if (result is Failure) showMessage(result.code, result.message, null) })
        // A Failure here turns the switch back off; it is set with the listener detached, so this
        // does not trigger another save.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { result -> if (result is Failure) { dismissDialog(); setSwitchChecked(false); showMessage(result.code, result.message, null) } })
        // On a Failure the reload runs only after the message is closed, through the callback
        // passed to showMessage.
        viewModel.errorChannel.observe(viewLifecycleOwner, Observer { result -> dismissDialog(); if (result is DataResult) updateRefreshing(false) else if (result is Failure) showMessage(result.code, result.message, { updateRefreshing(false) }) })
        // Every settings result stops the swipe indicator, whether it succeeded or failed.
        viewModel.modelValue.observe(viewLifecycleOwner, Observer { result ->
            (mBinding.swipeRefresh as PostponeSwipeRefreshLayout).isRefreshing = false
            if (result is DataResult) {
                val settings = result.data as com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings
                // Setting the switch this way leaves the change listener silent, so loading does
                // not write the setting back.
                setSwitchChecked(settings.enable)
                (mBinding.spinner as Spinner).setSelection(settings.score)
                // The list is reloaded without clearing, asking for as many rows as are now shown
                // so the visible rows stay; 100 is used only when the adapter is null.
                loadList(pagingAdapter?.itemCount ?: 100, false)
            } else if (result is Failure) {
                showMessage(result.code, result.message, null)
            }
        })

        // Starts the chain at creation: settings load, modelValue fires, and that triggers the
        // first loadList.
        updateRefreshing(true)

        return mBinding.root as ConstraintLayout
    }

    fun loadList(firstPageSize: Int, clearList: Boolean) {
        // Cancelling the previous job stops its collectLatest, so only one Pager feeds the
        // adapter.
        loadJob?.cancel()
        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            if (clearList) {
                // Submitting empty data first removes the old rows at once instead of after the
                // first page arrives.
                pagingAdapter?.submitData(PagingData.empty())
            }
            val model = viewModel
            // Later pages hold 100 rows; only the first page uses firstPageSize. cachedIn(this)
            // ties the paging cache to this job.
            Pager(PagingConfig(100), pagingSourceFactory = { RiskDetectionPageSource(firstPageSize) }).flow
                .cachedIn(this)
                .collectLatest { pagingData -> pagingAdapter?.submitData(pagingData) }
        }
    }

    /**
     * true delegates to postponeRefreshing; false sets the indicator showing at once. Both then
     * request settings, whose result arrives on modelValue.
     */
    fun updateRefreshing(refreshing: Boolean) {
        if (refreshing) {
            (mBinding.swipeRefresh as PostponeSwipeRefreshLayout).postponeRefreshing()
        } else {
            (mBinding.swipeRefresh as PostponeSwipeRefreshLayout).isRefreshing = true
        }
        viewModel.loadSettings()
    }

    /**
     * Detaching the listener first means only a user's toggle reaches the handler below.
     */
    fun setSwitchChecked(value: Boolean) {
        // Set the state with no listener attached, then attach it again
        (mBinding.switchView as SwitchCompat).setOnCheckedChangeListener(null)
        (mBinding.switchView as SwitchCompat).isChecked = value
        (mBinding.switchView as SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
            // With no API key the key dialog opens instead of changing the setting.
            if (viewModel.isApiKeyEmpty()) {
                // The switch keeps its new position while the dialog is open; the dialog's cancel
                // button sets it back to off.
                showInputDialog()
            } else {
                showLoading(getString(2131887798))
                // Turning on first tests the saved key (null here); turning off only disables.
                if (isChecked) viewModel.testApiKeyAndEnable(null) else viewModel.setEnableStatus(false)
            }
        }
    }

    fun showInputDialog() {
        // Nothing happens if the fragment is not attached to an activity.
        val activity = activity ?: return
        // Inflated against the content view for layout params but not attached; the dialog takes
        // the view.
        val root = activity.layoutInflater.inflate(
            2131493024,
            activity.findViewById<ViewGroup>(android.R.id.content),
            false
        )

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val inputText = ViewBindings.findChildViewById<View>(root, 2131297119) as TextInputEditText?
            ?: missingView(2131297119)
        // Required though not kept, like the lookups in onCreateView.
        ViewBindings.findChildViewById<View>(root, 2131297120) as TextInputLayout? ?: missingView(2131297120)
        ViewBindings.findChildViewById<View>(root, 2131298167) as TextView? ?: missingView(2131298167)

        val layout = root as ConstraintLayout
        val searchFieldViews = SearchFieldViews(layout, inputText)
        // The negative button hides the keyboard and resets the switch to off; the positive button
        // tests the typed key and enables, sending an empty string when the field has no text.
        val dialog = DialogUtils.buildCustomDialog(
            activity,
            null,
            layout,
            activity.getString(2131886658),
            { dialog, _ -> AppUtils.hideSoftKeyboard(activity, layout); dialog?.dismiss(); setSwitchChecked(false) },
            activity.getString(2131886681),
            { _, _ -> AppUtils.hideSoftKeyboard(activity, layout); showLoading(getString(2131887798)); viewModel.testApiKeyAndEnable(searchFieldViews.searchInput.text?.toString() ?: "") }
        )
        if (dialog != null) {
            // Focusing the field once the dialog shows lets the visible-soft-input mode below
            // raise the keyboard on it.
            dialog.setOnShowListener { searchFieldViews.searchInput.requestFocus() }
        }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // The result of the key test comes back through the view model's observers registered in
        // onCreateView.
        dialog?.show()
        // A dialog is required here
        dialog!!
    }
}
