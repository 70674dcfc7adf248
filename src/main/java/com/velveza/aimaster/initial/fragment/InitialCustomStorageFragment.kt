package com.velveza.aimaster.initial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.velveza.aimaster.R
import com.velveza.aimaster.initial.InitialCustomSetupActivity
import com.velveza.aimaster.initial.model.InitialManager
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel

import unnamed.BaseFragment
import unnamed.ConfirmDialogs
import unnamed.DiskListAdapter
import unnamed.InitialCustomSetupStep
import unnamed.InitialStorageBinding
import unnamed.ItemSelectionListener
import unnamed.ListUtils
import unnamed.ListenerComparator
import unnamed.LoginErrorHandler2
import unnamed.ObserverAdapter
import unnamed.RaidLevels
import unnamed.SettingSelectionListener
import unnamed.StorageCheckedChangeListener
import unnamed.StorageClickListener
import unnamed.StorageDataCallback
import unnamed.qb

class InitialCustomStorageFragment : BaseFragment(), InitialCustomSetupStep {
    lateinit var mBinding: InitialStorageBinding
    var diskAdapter: DiskListAdapter? = null
    var helper: qb? = null
    val viewModel: InitialCustomSetupViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = InitialStorageBinding.inflate(layoutInflater, null, false)
        viewModel.diskData.observe(viewLifecycleOwner, ObserverAdapter(22, StorageDataCallback(this, 0)))
        viewModel.settingData.observe(viewLifecycleOwner, ObserverAdapter(22, StorageDataCallback(this, 1)))
        val fileSystemLayout = mBinding.layoutFileSystem
        val information = InitialManager.getInstance().initialInformation
        fileSystemLayout.setVisibility(if (information.btrfs) View.VISIBLE else View.GONE)
        mBinding.rbHardDisk.setChecked(viewModel.getSettings().useHardDisk)
        mBinding.rbM2Ssd.setChecked(!viewModel.getSettings().useHardDisk)
        // Runs before the radio button listeners are attached, so forcing a disk type here does
        // not trigger their callbacks.
        updateDiskCounts()
        updateCapacity()
        mBinding.rbHardDisk.setOnCheckedChangeListener(StorageCheckedChangeListener(this, 0))
        mBinding.rbM2Ssd.setOnCheckedChangeListener(StorageCheckedChangeListener(this, 1))
        // Both setup calls read rbHardDisk.isChecked, so they must come after updateDiskCounts,
        // which may force that choice.
        setupRaidSpinner()
        setupDiskList()
        val ext4Label = getString(R.string.str_ext4_file_system)
        val btrfsLabel = getString(R.string.str_btrfs_file_system)
        val fileSystemAdapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_setting_style, arrayOf(ext4Label, btrfsLabel))
        fileSystemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spinnerFileSystem.adapter = fileSystemAdapter
        mBinding.spinnerFileSystem.setOnItemSelectedListener(SettingSelectionListener(4, this))
        // index 1 is the Btrfs entry
        mBinding.spinnerFileSystem.setSelection(if (viewModel.getSettings().useBtrfs) 1 else 0)
        mBinding.layoutHardDisk.setOnClickListener(StorageClickListener(this, 0))
        mBinding.layoutM2Ssd.setOnClickListener(StorageClickListener(this, 1))
        mBinding.layoutDiskList.setOnClickListener(StorageClickListener(this, 2))
        validateDisks()
        return mBinding.getRoot()
    }

    override fun onVisibilityChanged(hidden: Boolean) {
        // Polling runs only while the fragment is visible, and it restarts each time it is shown.
        if (hidden) {
            viewModel.pollingJob?.cancel(null)
        } else {
            viewModel.startPollingDiskList()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.startPollingDiskList()
    }

    override fun goToPreviousStep(activity: InitialCustomSetupActivity) {
        activity.showFragment(InitialCustomNetworkFragment::class.java)
    }

    fun validateDisks(): Boolean {
        // Fails only when both the hard disk and M.2 lists are null or empty.
        if (viewModel.information.disks.isNullOrEmpty() && viewModel.information.md2Disks.isNullOrEmpty()) {
            LoginErrorHandler2.show(requireContext(), 9506, "")
            return false
        } else {
            // The disk with id 0 is required only when already initialized, and only the hard disk
            // list is searched.
            if (InitialManager.getInstance().isInitialized()) {
                // a disk with id 0 is required
                val OSDisk = viewModel.information.disks?.firstOrNull { it.did == 0 }
                if (OSDisk == null) {
                    LoginErrorHandler2.show(requireContext(), 9507, "")
                    return false
                }
            }
            return true
        }
    }

    fun setupDiskList() {
        val isHardDisk = mBinding.rbHardDisk.isChecked
        val disks = if (isHardDisk) viewModel.information.disks else viewModel.information.md2Disks
        val selectedDisks = if (isHardDisk) {
            val hardDisks = ListUtils.copyList(viewModel.getSettings().hardDiskList)
            if (InitialManager.getInstance().isInitialized() && disks != null) {
                // the disk with id 0 always stays selected
                val OSDisk = disks.firstOrNull { it.did == 0 }
                // The contains check keeps the disk with id 0 from being added twice.
                if (OSDisk != null && !hardDisks.contains(OSDisk)) {
                    hardDisks.add(OSDisk)
                }
            }
            hardDisks
        } else {
            viewModel.getSettings().m2DiskList
        }
        val adapter = DiskListAdapter(InitialManager.getInstance().isInitialized())
        // Only the M.2 list is grouped by box.
        adapter.groupedByBox = !isHardDisk
        adapter.submitDisks(disks)
        adapter.selectionListener = ListenerComparator(9, this, adapter)
        // only disks shown in the list can be selected
        adapter.selectedDisks.clear()
        // Saved selections that are not in the list now shown are dropped, so switching disk type
        // never carries over disks of the other type.
        adapter.selectedDisks.addAll(selectedDisks.filter { disk -> adapter.currentList.contains(disk) })
        adapter.notifyDataSetChanged()
        // The selection is replaced directly rather than through user taps, so the listener is
        // called by hand to refresh whatever depends on it.
        adapter.selectionListener?.onSelectionChanged()
        diskAdapter = adapter
        mBinding.rvDiskList.setAdapter(adapter)
        // Orientation 1 is vertical, not reversed.
        val layoutManager = LinearLayoutManager(requireContext(), 1, false)
        mBinding.rvDiskList.setLayoutManager(layoutManager)
    }

    fun updateDiskCounts() {
        // A null list becomes -1, so null and empty are both treated as no M.2 disks. If neither
        // type has disks, hard disk is forced and validateDisks reports 9506.
        val m2DiskCount = viewModel.information.md2Disks?.size ?: -1
        if (m2DiskCount <= 0) {
            // only hard disks present: hide the disk type choice
            mBinding.rbHardDisk.setChecked(true)
            mBinding.rbM2Ssd.setChecked(false)
            viewModel.getSettings().useHardDisk = true
            mBinding.layoutDiskType.setVisibility(View.GONE)
            return
        }
        val hardDiskCount = viewModel.information.disks?.size ?: -1
        if (hardDiskCount <= 0) {
            // only M.2 disks present: hide the disk type choice
            mBinding.rbHardDisk.setChecked(false)
            mBinding.rbM2Ssd.setChecked(true)
            viewModel.getSettings().useHardDisk = false
            mBinding.layoutDiskType.setVisibility(View.GONE)
            return
        }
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
        val diskCount = disks?.size ?: -1
        val raidLevels = ArrayList<String>()
        // Options depend on how many disks the active type has: 4 or more get every level, 3 get
        // up to raid5, 2 get up to raid1, and 0, 1 or a null list get only single.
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
        mBinding.spinnerRaidLevel.setOnItemSelectedListener(ItemSelectionListener(3, this, raidLevels))
        // A saved level the current disk count does not offer gives -1, and the spinner falls back
        // to the first entry, single.
        val index = raidLevels.indexOf(viewModel.getSettings().raidLevel)
        mBinding.spinnerRaidLevel.setSelection(if (index >= 0) index else 0)
    }

    fun updateCapacity() {
        val raidLevel = viewModel.getSettings().raidLevel
        // Capacity is based only on the selected disks of the active type, not on every disk
        // found.
        val disks = if (viewModel.getSettings().useHardDisk) viewModel.getSettings().hardDiskList else viewModel.getSettings().m2DiskList
        val byteSize = RaidLevels.usableCapacity(raidLevel, disks)
        val capacityText = ConfirmDialogs.formatCapacity(requireActivity(), byteSize, 12)
        mBinding.tvCapacity.setText(capacityText)
    }
}
