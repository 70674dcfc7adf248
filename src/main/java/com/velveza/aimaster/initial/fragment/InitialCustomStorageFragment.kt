/*
 * Runs the storage step of a custom setup, where the user picks a disk type, disks, a RAID level
 * and a file system, and each choice is written into the view model's settings. Disk polling in
 * the view model starts and stops with the fragment's visibility and pause state. Each new disk
 * result rebuilds the disk counts, the RAID choices, the disk list and the capacity, in that
 * order. The listeners store a setting first and then call updateCapacity, which reads the stored
 * settings back. A result on settingData either opens the progress screen or shows the failure.
 */
package com.velveza.aimaster.initial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.velveza.aimaster.R
import com.velveza.aimaster.initial.InitialCustomSetupActivity
import com.velveza.aimaster.initial.InitialProgressActivity
import com.velveza.aimaster.initial.model.InitialManager
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel

import unnamed.ApiResult
import unnamed.BaseFragment
import unnamed.ConfirmDialogs
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.DiskListAdapter
import unnamed.Failure
import unnamed.InitialStorageBinding
import unnamed.PreviousStepNavigable
import unnamed.RaidLevels

class InitialCustomStorageFragment : BaseFragment(), PreviousStepNavigable {
    lateinit var mBinding: InitialStorageBinding
    var diskAdapter: DiskListAdapter? = null
    /**
     * Dismissed in onSetupResult before a setup result is handled.
     */
    var helper: AlertDialog? = null
    /**
     * Scoped to the activity, so the settings and disk information are shared with the other step
     * fragments of the same activity.
     */
    val viewModel: InitialCustomSetupViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = InitialStorageBinding.inflate(layoutInflater, null, false)
        // Observing with the view's lifecycle stops these callbacks once the view is destroyed.
        viewModel.diskData.observe(viewLifecycleOwner) { onDiskData(it) }
        viewModel.settingData.observe(viewLifecycleOwner) { onSetupResult(it) }
        val fileSystemLayout = mBinding.layoutFileSystem
        val information = InitialManager.getInstance().initialInformation
        fileSystemLayout.setVisibility(if (information.btrfs) View.VISIBLE else View.GONE)
        // Checked states are restored before the listeners are attached below, so these calls do
        // not trigger onDiskType.
        mBinding.rbHardDisk.setChecked(viewModel.settings.useHardDisk)
        mBinding.rbM2Ssd.setChecked(!viewModel.settings.useHardDisk)
        // May force the disk type when only one type exists, before the RAID spinner and disk list
        // read rbHardDisk.
        updateDiskCounts()
        updateCapacity()
        mBinding.rbHardDisk.setOnCheckedChangeListener { _, checked -> if (checked) onDiskType(true) }
        mBinding.rbM2Ssd.setOnCheckedChangeListener { _, checked -> if (checked) onDiskType(false) }
        setupRaidSpinner()
        setupDiskList()
        val ext4Label = getString(R.string.str_ext4_file_system)
        val btrfsLabel = getString(R.string.str_btrfs_file_system)
        val fileSystemAdapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_setting_style, arrayOf(ext4Label, btrfsLabel))
        fileSystemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spinnerFileSystem.adapter = fileSystemAdapter
        // Position 1 shows the Btrfs description and sets useBtrfs; any other position shows the
        // default description and clears it.
        mBinding.spinnerFileSystem.setOnItemSelectedListener(onSelected { position -> mBinding.textLabel.setText(if (position == 1) R.string.initial_storage_description2 else R.string.initial_storage_description); viewModel.settings.useBtrfs = position == 1 })
        // index 1 is the Btrfs entry
        mBinding.spinnerFileSystem.setSelection(if (viewModel.settings.useBtrfs) 1 else 0)
        mBinding.layoutHardDisk.setOnClickListener { mBinding.rbHardDisk.isChecked = true }
        mBinding.layoutM2Ssd.setOnClickListener { mBinding.rbM2Ssd.isChecked = true }
        // Tapping the header toggles the disk list between shown and gone.
        mBinding.layoutDiskList.setOnClickListener { mBinding.rvDiskList.visibility = if (mBinding.rvDiskList.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        validateDisks()
        return mBinding.getRoot()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding stops the disk polling and showing starts it again, so only the visible step
        // polls.
        if (hidden) {
            viewModel.pollingJob?.cancel(null)
        } else {
            viewModel.startPollingDiskList()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pollingJob?.cancel(null)
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed while hidden stays without polling until onHiddenChanged
        // shows it.
        if (!isHidden) {
            viewModel.startPollingDiskList()
        }
    }

    override fun onPreviousStep(activity: InitialCustomSetupActivity) {
        activity.showFragment(InitialCustomNetworkFragment::class.java)
    }

    fun validateDisks(): Boolean {
        // Null and empty lists both count as no disks; with neither type present, error 9506 is
        // shown and false is returned.
        if (viewModel.information.disks.isNullOrEmpty() && viewModel.information.md2Disks.isNullOrEmpty()) {
            showError(9506)
            return false
        } else {
            if (InitialManager.getInstance().isInitialized()) {
                // a disk with id 0 is required
                val OSDisk = viewModel.information.disks?.firstOrNull { it.did == 0 }
                if (OSDisk == null) {
                    showError(9507)
                    return false
                }
            }
            return true
        }
    }

    fun setupDiskList() {
        val isHardDisk = mBinding.rbHardDisk.isChecked
        // The list and the starting selection both come from the disk type that is checked.
        val disks = if (isHardDisk) viewModel.information.disks else viewModel.information.md2Disks
        val selectedDisks = if (isHardDisk) {
            val hardDisks = ArrayList(viewModel.settings.hardDiskList)
            // Example: hard disks [A(did 0), B] with saved selection [B] on an initialized device
            // give the selection [B, A]; the M.2 branch adds nothing.
            if (InitialManager.getInstance().isInitialized() && disks != null) {
                // the disk with id 0 always stays selected
                val OSDisk = disks.firstOrNull { it.did == 0 }
                if (OSDisk != null && !hardDisks.contains(OSDisk)) {
                    hardDisks.add(OSDisk)
                }
            }
            hardDisks
        } else {
            viewModel.settings.m2DiskList
        }
        // A new adapter is built on every call, so each disk poll replaces the previous list and
        // its selection state.
        val adapter = DiskListAdapter(InitialManager.getInstance().isInitialized())
        adapter.groupedByBox = !isHardDisk
        adapter.submitList(disks)
        adapter.selectionListener = Runnable { onSelectedDisks(adapter) }
        // only disks shown in the list can be selected
        adapter.selectedDisks.clear()
        // Containment uses the equality of Disk, so a saved disk that has left the polled list is
        // dropped from the selection.
        adapter.selectedDisks.addAll(selectedDisks.filter { disk -> adapter.currentList.contains(disk) })
        adapter.notifyDataSetChanged()
        // Running the listener at once writes the filtered selection back into the settings and
        // refreshes the capacity.
        adapter.selectionListener?.run()
        diskAdapter = adapter
        mBinding.rvDiskList.setAdapter(adapter)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvDiskList.setLayoutManager(layoutManager)
    }

    fun updateDiskCounts() {
        // A missing list counts as -1, so null and empty take the same branch as zero disks.
        val m2DiskCount = viewModel.information.md2Disks?.size ?: -1
        // When neither type has disks, this branch wins and hard disk is chosen.
        if (m2DiskCount <= 0) {
            // only hard disks present: hide the disk type choice
            mBinding.rbHardDisk.setChecked(true)
            mBinding.rbM2Ssd.setChecked(false)
            viewModel.settings.useHardDisk = true
            mBinding.layoutDiskType.setVisibility(View.GONE)
            return
        }
        val hardDiskCount = viewModel.information.disks?.size ?: -1
        if (hardDiskCount <= 0) {
            // only M.2 disks present: hide the disk type choice
            mBinding.rbHardDisk.setChecked(false)
            mBinding.rbM2Ssd.setChecked(true)
            viewModel.settings.useHardDisk = false
            mBinding.layoutDiskType.setVisibility(View.GONE)
            return
        }
        // Both types are present here. Example: 3 hard disks use the plural label with "3", and a
        // single disk uses the singular label.
        mBinding.rbHardDisk.setText(
            if (hardDiskCount > 1) {
                getString(R.string.str_hard_disks, hardDiskCount.toString())
            } else {
                getString(R.string.str_hard_disk)
            }
        )
        mBinding.rbM2Ssd.setText(
            if (m2DiskCount > 1) {
                getString(R.string.str_M_2_SSDs, m2DiskCount.toString())
            } else {
                getString(R.string.str_M_2_SSD)
            }
        )
    }

    fun setupRaidSpinner() {
        val useHardDisk = mBinding.rbHardDisk.isChecked
        val disks = if (useHardDisk) viewModel.information.disks else viewModel.information.md2Disks
        // The offered levels depend on how many disks of the checked type exist, not on how many
        // are selected.
        val diskCount = disks?.size ?: -1
        val raidLevels = ArrayList<String>()
        // Example: 3 disks offer single to raid5, 4 or more add raid6 and raid10, and 0, 1 or a
        // null list offer single only.
        if (diskCount > 3) {
            raidLevels.add("single")
            raidLevels.add("linear")
            raidLevels.add("raid0")
            raidLevels.add("raid1")
            raidLevels.add("raid5")
            raidLevels.add("raid6")
            raidLevels.add("raid10")
        } else if (diskCount > 2) {
            raidLevels.add("single")
            raidLevels.add("linear")
            raidLevels.add("raid0")
            raidLevels.add("raid1")
            raidLevels.add("raid5")
        } else if (diskCount > 1) {
            raidLevels.add("single")
            raidLevels.add("linear")
            raidLevels.add("raid0")
            raidLevels.add("raid1")
        } else {
            raidLevels.add("single")
        }
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_setting_style, raidLevels.map { level -> RaidLevels.label(level) })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spinnerRaidLevel.adapter = adapter
        mBinding.spinnerRaidLevel.setOnItemSelectedListener(onSelected { position -> onRaidLevel(raidLevels[position]) })
        // A stored level that is no longer offered, such as raid6 after switching to 3 disks,
        // gives -1 and falls back to the first entry, single.
        val index = raidLevels.indexOf(viewModel.settings.raidLevel)
        mBinding.spinnerRaidLevel.setSelection(if (index >= 0) index else 0)
    }

    fun updateCapacity() {
        val raidLevel = viewModel.settings.raidLevel
        // Uses the stored selection and level, so the listeners must update the settings before
        // calling this.
        val disks = if (viewModel.settings.useHardDisk) viewModel.settings.hardDiskList else viewModel.settings.m2DiskList
        val byteSize = RaidLevels.usableCapacity(raidLevel, disks)
        val capacityText = ConfirmDialogs.formatCapacity(requireActivity(), byteSize, 12)
        mBinding.tvCapacity.setText(capacityText)
    }

    /** A spinner listener that passes the chosen position (a real selection only) to [onPick]. */
    private fun onSelected(onPick: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Only non-negative positions are passed on; onNothingSelected leaves the settings
            // unchanged.
            if (position >= 0) onPick(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /** The disk type chosen: the other type is unchecked and the RAID choice, list and capacity follow. */
    fun onDiskType(useHardDisk: Boolean) {
        // Unchecking the other button fires its listener with false, which the listeners ignore,
        // so this does not recurse.
        if (useHardDisk) mBinding.rbM2Ssd.isChecked = false else mBinding.rbHardDisk.isChecked = false
        viewModel.settings.useHardDisk = useHardDisk
        setupRaidSpinner()
        setupDiskList()
        updateCapacity()
    }

    /** The level is stored first; its description and the capacity read it back. */
    fun onRaidLevel(level: String) {
        viewModel.settings.raidLevel = level
        // Each known level selects its own description resource, and any other level falls to the
        // last one.
        mBinding.raidLevelText.text = getString(when (level) {
            "linear" -> 2131887446
            "raid10" -> 2131887455
            "raid0" -> 2131887453
            "raid1" -> 2131887457
            "raid5" -> 2131887459
            "raid6" -> 2131887461
            else -> 2131887465
        })
        updateCapacity()
    }

    /** The checked disks become the selection of the shown disk type. */
    fun onSelectedDisks(adapter: DiskListAdapter) {
        // The selection is copied into a new list before it is stored in the settings.
        val selected = ArrayList(adapter.getSelectedDisks() as List<com.velveza.aimaster.initial.data.Disk>)
        // The selection is stored under the disk type whose button is checked at the time of the
        // call.
        if (mBinding.rbHardDisk.isChecked) viewModel.settings.hardDiskList = selected else viewModel.settings.m2DiskList = selected
        updateCapacity()
    }

    fun showError(code: Int) {
        // The error code is shown as the dialog message, and the button only closes the dialog.
        DialogUtils.showMessageDialog(requireActivity(), getString(2131886645), code.toString()) { dialog, _ -> dialog.dismiss() }
    }

    /** A changed disk list redraws the choices; a failed poll is shown and closes the setup. */
    fun onDiskData(result: ApiResult) {
        if (result is DataResult) {
            updateDiskCounts()
            setupRaidSpinner()
            setupDiskList()
            updateCapacity()
        } else if (result is Failure) {
            // An empty or null message falls back to the numeric code, for example "500".
            val message = if (!result.message.isNullOrEmpty()) result.message else result.code.toString()
            // Closing this dialog finishes the activity, which ends the setup when polling fails.
            DialogUtils.showMessageDialog(requireActivity(), getString(2131886645), message) { _, _ -> requireActivity().finish() }
        }
    }

    /** The setup started: its progress screen takes over; a failure is shown. */
    fun onSetupResult(result: ApiResult) {
        // Any dialog still open is dismissed before either outcome is shown.
        helper?.dismiss()
        if (result is DataResult) {
            startActivity(Intent(requireContext(), InitialProgressActivity::class.java))
            // The setup activity is finished after the progress screen starts, so the progress
            // screen replaces it.
            requireActivity().finish()
        } else if (result is Failure) {
            val message = if (!result.message.isNullOrEmpty()) result.message else result.code.toString()
            DialogUtils.showMessageDialog(requireActivity(), getString(2131886645), message) { dialog, _ -> dialog.dismiss() }
        }
    }
}
