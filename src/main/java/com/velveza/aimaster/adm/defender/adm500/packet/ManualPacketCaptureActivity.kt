/*
 * Lets the user start or stop a packet capture of a chosen length and shows the capture log. The
 * interval spinner lists 10–60 seconds or 1–30 minutes, depending on viewModel.intervalUnit (1 or
 * 60), and the unit spinner sets that value. setupIntervalSpinner rebuilds the list when the unit
 * changes and when config or time data arrives. captureSeconds turns the selected position into
 * seconds for startCapture. refresh restarts status polling, and statusLive then ends the refresh
 * indicator and enables or disables the controls.
 */
package com.velveza.aimaster.adm.defender.adm500.packet

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.ManualPacketCaptureViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.google.android.material.snackbar.Snackbar

import unnamed.ManualPacketCaptureBinding

class ManualPacketCaptureActivity : BaseActivity() {

    /**
     * Inflated the first time it is read, which is the setContentView call in onCreate.
     */
    val binding by lazy { ManualPacketCaptureBinding.inflate(layoutInflater) }

    private var firstIntervalSpinnerState: Any? = null

    private var secondIntervalSpinnerState: Any? = null
    private var titleView: TextView? = null

    val viewModel by viewModels<ManualPacketCaptureViewModel>()

    // Checks whether the value shown at the current position still fits the range of the current unit.
    fun isPositionValid(): Boolean {
        // This is a trace of the ranges. For unit 1, a position p passes when p+1 is in 10..60, so
        // p is in 9..59. For unit 60, p passes when p+10 is in 1..30, so p is in 0..20. No
        // selection (-1) or any other unit gives false.
        val position = binding.intervalSpinner.selectedItemPosition
        if (position != -1) {
            val unit = viewModel.intervalUnit
            when (unit) {
                1 -> {
                    return (position + 1) in 10..60
                }
                60 -> {
                    return (position + 10) in 1..30
                }
                else -> {
                    return false
                }
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val root = binding.root
        // The listener hands the insets back unchanged, so no padding is applied to the root.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets -> insets }

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.refreshLayout.setProgressBackgroundColorSchemeResource(2131101104)
        binding.refreshLayout.setColorSchemeResources(
            2131099933,
            2131099934
        )
        binding.refreshLayout.setOnRefreshListener {
            refresh(true)
        }

        // The interval list is built before the unit spinner is wired, so it has entries on first
        // draw.
        setupIntervalSpinner()

        val units = listOf(
            getString(2131886709),
            getString(2131886723)
        )
        binding.unitSpinner.apply {
            adapter = ArrayAdapter(this@ManualPacketCaptureActivity, 2131493267, units).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            setSelection(0, false)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 1 means minutes (60); any other position means seconds (1). Only a
                    // real change rebuilds the list, so reselecting the same unit keeps the
                    // interval position.
                    val unit = if (position == 1) 60 else 1
                    if (unit != viewModel.intervalUnit) {
                        viewModel.intervalUnit = unit
                        setupIntervalSpinner()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
        // Stops a running capture, else starts one of the chosen length.
        binding.startButton.setOnClickListener {
            // A status not yet read (null) counts as stopped, so the tap starts a capture.
            if (viewModel.statusLive.value == true) viewModel.disableCapture()
            else viewModel.startCapture(false, captureSeconds())
        }

        binding.applyButton.setOnClickListener {
            // Apply always starts a capture of the current length; statusLive disables this button
            // while a capture runs.
            viewModel.startCapture(false, captureSeconds())
        }

        binding.packetListButton.setOnClickListener {
        }
        binding.deviceInfoButton.setOnClickListener {
        }
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Collected on the main thread because the views are changed. Each text replaces the
        // previous one, and the log is scrolled back to the top.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.logger.collect { text ->
                binding.logView.text = text
                binding.logView.visibility = View.VISIBLE
                binding.logScrollView.scrollTo(0, 0)
            }
        }
        // Each status read ends the refresh indicator. While the status is on, apply and both
        // spinners are disabled, so the interval cannot change.
        viewModel.statusLive.observe(this) { isOn ->
            binding.refreshLayout.isRefreshing = false
            val enabled = !isOn
            binding.applyButton.isEnabled = enabled
            binding.intervalSpinner.isEnabled = enabled
            binding.unitSpinner.isEnabled = enabled
        }
        viewModel.configLive.observe(this) {
            setupIntervalSpinner()
        }
        // The interval list is rebuilt first, then the unit spinner is set to match intervalUnit.
        // Its listener sees the same unit and does not rebuild again.
        viewModel.timeLive.observe(this) {
            setupIntervalSpinner()
            binding.unitSpinner.setSelection(
                if (viewModel.intervalUnit == 60) 1 else 0,
                false
            )
        }
        viewModel.modelLive.observe(this) {
        }

        // The first status read runs as if the user had pulled to refresh.
        refresh(true)
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    /** The chosen capture length in seconds: 10-60 s, or 1-30 min. */
    fun captureSeconds(): Int {
        // For example, position 4 gives 14 s in seconds mode and 300 s in minutes mode. No
        // selection (-1) is treated as position 0, giving 10 s or 60 s.
        val position = binding.intervalSpinner.selectedItemPosition.coerceAtLeast(0)
        return if (viewModel.intervalUnit == 60) (position + 1) * 60 else position + 10
    }

    /**
     * A manual refresh uses the layout's postponeRefreshing; otherwise the indicator is shown at
     * once. Both paths restart status polling.
     */
    fun refresh(isManual: Boolean) {
        if (isManual) {
            binding.refreshLayout.postponeRefreshing()
        } else {
            binding.refreshLayout.isRefreshing = true
        }
        viewModel.restartStatusPolling()
    }

    fun setupIntervalSpinner() {
        // The starting position is worked out from the current selection. Unit 60 with a valid
        // position p gives p+9, for example 5 gives 14. Unit 1 with a valid p gives p-9, for
        // example 20 gives 11. Otherwise the start is 0.
        val currval = binding.intervalSpinner.selectedItemPosition
        var defaultval = 0
        if (currval != -1) {
            if (viewModel.intervalUnit == 60) {
                if (isPositionValid()) {
                    defaultval = binding.intervalSpinner.selectedItemPosition + 9
                }
            } else {
                if (isPositionValid()) {
                    defaultval = binding.intervalSpinner.selectedItemPosition - 9
                }
            }
        }
        val interval = mutableListOf<String>()
        when (viewModel.intervalUnit) {
            1 -> {
                for (i in 10..60) {
                    // Each seconds entry is the number followed by a single unit string.
                    interval.add("$i ${getString(2131887537)}")
                }
            }
            60 -> {
                for (i in 1..30) {
                    // The first minutes entry uses a separate string from the entries for 2–30.
                    interval.add("$i ${if (i == 1) getString(2131887529) else getString(2131887530)}")
                }
            }
        }
        // A list already built for the current unit keeps its position unshifted.
        if (currval != -1 && binding.intervalSpinner.count == interval.size) defaultval = currval
        binding.intervalSpinner.apply {
            adapter = ArrayAdapter(this@ManualPacketCaptureActivity, 2131493267, interval).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            setSelection(defaultval)
            // Selection changes are not tracked here; captureSeconds reads the position when it is
            // needed.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    fun showSnackbar(uri: Uri?) {
        // Returns early once the activity is finishing or destroyed. The action, offered only with
        // a URI, opens the file with read access granted.
        if (isFinishing || isDestroyed) return
        val snackbar = Snackbar.make(binding.snackbarContainer, getString(2131886757), Snackbar.LENGTH_LONG)
        val snackView = snackbar.view
        if (uri != null) {
            snackbar.setAction(android.R.string.ok) {
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
        }
        val shape = GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
            setColor(getColor(2131101069))
        }
        snackView.background = shape

        ViewCompat.setElevation(snackView, 6f)

        snackbar.show()
    }
}
