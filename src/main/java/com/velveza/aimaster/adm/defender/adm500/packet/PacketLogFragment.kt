/*
 * Shows the packet log screen: two spinners for the retention period and the logging interval, a
 * list of recent events, and a summary row that opens the full list. Each load starts in
 * refreshLogs, which sets the swipe-refresh spinner and asks the view model for the settings. Four
 * view model LiveData streams then drive the UI: state fills the spinners, error fills the event
 * list, saved asks before a shorter setting is stored, and loading reports the save. The
 * swipe-refresh flag is the shared busy state, read before spinner touches and summary clicks.
 */
package com.velveza.aimaster.adm.defender.adm500.packet

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.PacketLogViewModel
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogSettings
import unnamed.BaseDialogFragment
import unnamed.ListDividerDecoration
import unnamed.Failure
import unnamed.LoadSuccess
import unnamed.PacketEventAdapter
import unnamed.PacketEventHolder
import unnamed.PacketListener
import unnamed.PacketLogSettingsListener
import unnamed.PacketLogTabBinding
import unnamed.Toggleable

class PacketLogFragment : BaseDialogFragment() {

    lateinit var binding: PacketLogTabBinding
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives view
     * re-creation.
     */
    @get:JvmName("packetLogViewModel") private val viewModel: PacketLogViewModel by viewModels<PacketLogViewModel>()
    private val logAdapter: PacketEventAdapter by lazy { PacketEventAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PacketLogTabBinding.inflate(inflater, container, false)
        // Reloads only when the launched list activity returns RESULT_OK; any other result leaves
        // the screen as it is.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { if (it.resultCode == Activity.RESULT_OK) refreshLogs() }
        )

        /**
         * SwipeRefreshLayout
         */
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.defender_packet_log_swipe_background)
        // Changes the appearance of the circle
        binding.swipeRefresh.setColorSchemeResources(R.color.msr_color_1, R.color.msr_color_2)
        // Sets the listener to be notified when a refresh is triggered
        binding.swipeRefresh.setOnRefreshListener { refreshLogs() }

        // Without a context the spinners get no adapter or listener.
        context?.let { context ->
            val periodEntries = listOf(
                getString(R.string.defender_packet_log_day, "30"),
                getString(R.string.defender_packet_log_day, "20"),
                getString(R.string.defender_packet_log_day, "10"),
                getString(R.string.defender_packet_log_day, "7"),
                getString(R.string.defender_packet_log_day, "3"),
                getString(R.string.defender_packet_log_all)
            )

            val periodAdapter = ArrayAdapter(context, R.layout.simple_spinner_item, periodEntries)
            periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.periodSpinner.adapter = periodAdapter

            // Each spinner has one listener for both touches and selections, and its touchBlocker
            // is given the current refresh state.
            val listener = PacketLogSettingsListener(this, 1)
            listener.touchBlocker = Toggleable { binding.swipeRefresh.isRefreshing }
            binding.periodSpinner.setOnTouchListener(listener)
            binding.periodSpinner.onItemSelectedListener = listener
            // Tapping the surrounding row opens the same spinner, with pendingSelection set first.
            binding.periodLayout.setOnClickListener { listener.pendingSelection = true; binding.periodSpinner.performClick() }
        }

        context?.let { context ->
            val timeEntries = listOf(
                getString(R.string.defender_packet_log_minute, "10"),
                getString(R.string.defender_packet_log_minute, "30"),
                getString(R.string.defender_packet_log_hour, "1"),
                getString(R.string.defender_packet_log_hour, "3"),
                getString(R.string.defender_packet_log_hour, "6"),
                getString(R.string.defender_packet_log_hour, "12"),
                getString(R.string.defender_packet_log_hour, "24"),
            )

            // Define and initialize the adapter for the time range menu
            val timeAdapter = ArrayAdapter(context, R.layout.simple_spinner_item, timeEntries)
            timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.dateSpinner.adapter = timeAdapter

            val listener = PacketLogSettingsListener(this, 0)
            listener.touchBlocker = Toggleable { binding.swipeRefresh.isRefreshing }
            binding.dateSpinner.setOnTouchListener(listener)
            binding.dateSpinner.onItemSelectedListener = listener
            binding.dateLayout.setOnClickListener { listener.pendingSelection = true; binding.dateSpinner.performClick() }
        }

        context?.let { it ->
            val listener = PacketListener { event -> PacketEventHolder.current = event; startActivity(Intent(it, PacketLogDetailActivity::class.java)) }
            logAdapter.listener = listener
            val decoration = ListDividerDecoration()
            // Converts 1dp to whole pixels, e.g. 3 px at a density of 3.0.
            decoration.dividerHeight =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1F,
                    this.resources.displayMetrics
                ).toInt()
            decoration.divider = it.getColor(R.color.topology_line_color)
            binding.recycler.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            binding.recycler.adapter = logAdapter
            // With no item animator, rows are replaced without change animations when a new page
            // is submitted.
            binding.recycler.setItemAnimator(null)
            binding.recycler.setMotionEventSplittingEnabled(false)
            binding.recycler.addItemDecoration(decoration)
        }

        // Ignored while a refresh is pending; the launcher above handles the returned result.
        binding.summaryLayout.setOnClickListener { if (!binding.swipeRefresh.isRefreshPending()) activityLauncher.launch(Intent(requireContext(), PacketLogListActivity::class.java)) }

        // All four observers are bound to the view lifecycle, so they stop when the view is
        // destroyed and are added again with a new view.
        viewModel.state.observe(viewLifecycleOwner,
            Observer { showSettings(it) }
        )
        viewModel.error.observe(viewLifecycleOwner,
            Observer { showEvents(it) }
        )
        viewModel.saved.observe(viewLifecycleOwner,
            Observer { confirmShorter(it as Int) }
        )
        viewModel.loading.observe(viewLifecycleOwner,
            Observer { showApplied(it) }
        )

        // Each new view starts with a full load.
        refreshLogs()

        return binding.root
    }

    fun getViewModel(): PacketLogViewModel {
        return viewModel
    }

    fun refreshLogs() {
        // The flag set here is cleared in showEvents, or in showSettings when the settings cannot
        // be read.
        binding.swipeRefresh.isRefreshing = true
        getViewModel().loadSettings()
    }

    fun updateLogStatus(eventList: List<PacketEvent>) {
        lifecycleScope.launch {
            // submitData suspends, so it runs in lifecycleScope; PagingData.from wraps the whole
            // list as one fixed page.
            logAdapter.submitData(PagingData.from(eventList))
        }
    }

    /** Shows the loaded retention and interval in the two spinners; a failed read is shown as a message. */
    fun showSettings(result: Any?) {
        if (result is LoadSuccess) {
            val settings = result.data as PacketLogSettings
            // indexOf gives -1 for an unknown value, which is raised to 0. Example: retention 7
            // gives index 3, and interval 360 gives index 4, the "6 hours" entry. Passing false
            // means the selection is set without animation.
            binding.periodSpinner.setSelection(listOf(30, 20, 10, 7, 3, 1).indexOf(settings.retention).coerceAtLeast(0), false)
            binding.dateSpinner.setSelection(listOf(10, 30, 60, 180, 360, 720, 1440).indexOf(settings.interval).coerceAtLeast(0), false)
        } else if (result is Failure) {
            binding.swipeRefresh.isRefreshing = false
            showMessage(result.code, result.message, null)
        }
    }

    /** The latest events: the list, the summary row (opens the full list only when there are events) and the empty note. */
    fun showEvents(result: Any?) {
        // The refresh indicator stops on both success and failure.
        binding.swipeRefresh.isRefreshing = false
        if (result is LoadSuccess) {
            val events = result.data as List<PacketEvent>
            updateLogStatus(events)
            binding.summaryText.visibility = if (events.isNotEmpty()) VISIBLE else GONE
            // The summary row stays visible but does nothing when the list is empty.
            binding.summaryLayout.isClickable = events.isNotEmpty()
            binding.emptyView.visibility = if (events.isNotEmpty()) GONE else VISIBLE
        } else if (result is Failure) {
            showMessage(result.code, result.message, null)
        }
    }

    /** A shorter interval or retention drops logged data: asks first, then saves or puts the saved values back. */
    fun confirmShorter(messageId: Int) {
        // OK stores the settings, and the result comes back through the loading LiveData to
        // showApplied. Cancel reloads the saved settings, so the spinners return to their stored
        // values.
        AlertDialog.Builder(requireContext()).setMessage(messageId)
            .setPositiveButton(android.R.string.ok) { _, _ -> getViewModel().applySettings() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismissDialog(); refreshLogs() }
            .show()
    }

    /** The result of saving the settings: reload on success, the error otherwise. */
    fun showApplied(result: Any?) {
        // Any open dialog is dismissed before the outcome is shown, whichever way the save went.
        dismissDialog()
        if (result is Failure) showMessage(result.code, result.message, null) else refreshLogs()
    }

}
