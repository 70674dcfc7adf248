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
import unnamed.BaseDialogFragment
import unnamed.ClickDelegate
import unnamed.ClickHandler4
import unnamed.DividerDecoration
import unnamed.FragmentCallback
import unnamed.FragmentOperationWrapper
import unnamed.FunctionObserver
import unnamed.IndexedResultContract
import unnamed.LogObserver
import unnamed.OnlineUserSheetBinding
import unnamed.PacketEventAdapter
import unnamed.PacketLogSettingsListener
import unnamed.ProcessUtils

class PacketLogFragment : BaseDialogFragment() {

    lateinit var binding: OnlineUserSheetBinding
    lateinit var activityLauncher: FragmentOperationWrapper
    private val viewModel: PacketLogViewModel by viewModels<PacketLogViewModel>()
    /**
     * Created on first use and kept for the fragment's lifetime. A recreated view reattaches this
     * same adapter and its data.
     */
    private val logAdapter: PacketEventAdapter by lazy { PacketEventAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnlineUserSheetBinding.inflate(inflater, container, false)
        // Result launchers must be registered before the fragment reaches STARTED. onCreateView
        // runs before that, so registering here is allowed.
        activityLauncher = registerForActivityResult(
            IndexedResultContract(3),
            FragmentCallback(this, 2)
        ) as FragmentOperationWrapper

        /**
         * SwipeRefreshLayout
         */
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.defender_packet_log_swipe_background)
        // Changes the appearance of the circle
        binding.swipeRefresh.setColorSchemeResources(R.color.msr_color_1, R.color.msr_color_2)
        // Sets the listener to be notified when a refresh is triggered
        binding.swipeRefresh.setOnRefreshListener(FragmentCallback(this, 4))

        // With no context, the spinner gets no adapter or listeners and the view is still
        // returned.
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

            val listener = PacketLogSettingsListener(this, 1)
            listener.touchBlocker = FragmentCallback(this, 0)
            // One listener object takes both the touch and the item-selection events for this
            // spinner.
            binding.periodSpinner.setOnTouchListener(listener)
            binding.periodSpinner.onItemSelectedListener = listener
            binding.periodLayout.setOnClickListener(ClickDelegate(8, this, listener))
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
            listener.touchBlocker = FragmentCallback(this, 3)
            binding.dateSpinner.setOnTouchListener(listener)
            binding.dateSpinner.onItemSelectedListener = listener
            binding.dateLayout.setOnClickListener(ClickDelegate(9, this, listener))
        }

        context?.let { it ->
            val listener = FragmentCallback(this, 1)
            logAdapter.listener = listener
            val decoration = DividerDecoration()
            // Converts 1dp to pixels. At density 2.0 this gives 2px. toInt() truncates, so 1.5px
            // becomes 1.
            decoration.dividerHeight =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1F,
                    this.resources.displayMetrics
                ).toInt()
            decoration.dividerColor = it.getColor(R.color.topology_line_color)
            ProcessUtils.setLinearLayout(binding.recycler, 1)
            binding.recycler.adapter = logAdapter
            binding.recycler.setItemAnimator(null)
            // Only one row can receive a touch sequence at a time.
            binding.recycler.setMotionEventSplittingEnabled(false)
            binding.recycler.addItemDecoration(decoration)
        }

        binding.summaryLayout.setOnClickListener(ClickHandler4(27, this))

        // Observers are bound to the view lifecycle. They are removed when the view is destroyed,
        // so a recreated view does not add duplicates.
        viewModel.state.observe(viewLifecycleOwner,
            FunctionObserver(13, LogObserver(this, 0))
        )
        viewModel.error.observe(viewLifecycleOwner,
            FunctionObserver(13, PacketStatusCollector(1, this))
        )
        viewModel.saved.observe(viewLifecycleOwner,
            FunctionObserver(13, LogObserver(this, 1))
        )
        viewModel.loading.observe(viewLifecycleOwner,
            FunctionObserver(13, LogObserver(this, 2))
        )

        // Runs after binding is assigned and observers are registered, so the first results reach
        // the UI.
        refreshLogs()

        return binding.root
    }

    fun getViewModel(): PacketLogViewModel {
        return viewModel
    }

    /**
     * Uses binding, so it must only be called after onCreateView has assigned it.
     */
    fun refreshLogs() {
        binding.swipeRefresh.isRefreshing = true
        getViewModel().loadSettings()
    }

    fun updateLogStatus(eventList: List<PacketEvent>) {
        // submitData is a suspend function, so it needs a coroutine.
        lifecycleScope.launch {
            logAdapter.submitData(PagingData.from(eventList))
        }
    }

}
