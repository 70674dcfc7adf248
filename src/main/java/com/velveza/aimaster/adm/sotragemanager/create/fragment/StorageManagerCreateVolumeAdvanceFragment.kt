/*
 * A step of a volume creation wizard, where the user picks a RAID level, selects disks, switches
 * between btrfs and ext4, and sees a capacity summary. Every choice is written straight into the
 * settings held by the activity-scoped CreateVolumeDiskViewModel, so the other wizard steps read
 * the same values. When the host advances the wizard, bindActivity checks the disk count against
 * the chosen level. It then pushes either the spare disk step or the confirm step, and onPrevious
 * pops back to the basic step.
 */
package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.sotragemanager.data.Disk
import unnamed.BaseFragment
import unnamed.ConfirmDialogs
import unnamed.CreateVolumeDiskViewModel
import unnamed.DialogUtils
import unnamed.StorageManagerDiskListAdapter
import unnamed.DiskStatusFormatter
import unnamed.NoOpListener
import unnamed.RaidCalculator
import unnamed.StorageCreateBackCallback
import unnamed.StorageCreateCallback

class StorageManagerCreateVolumeAdvanceFragment : BaseFragment(),
    StorageCreateCallback,
    StorageCreateBackCallback {

    /** Views of layout fragment_storage_manager_create_volume_advance. */
    class Binding(val root: NestedScrollView, val raidRow: View, val raidLevelText: TextView, val raidSpinner: Spinner, val diskRow: View,
                  val diskList: RecyclerView, val sparePanel: LinearLayout, val btrfsSwitch: SwitchCompat, val summaryText: TextView) {
        /**
         * Inflates with no parent and casts the root to NestedScrollView; every lookup is forced
         * with !!, so a layout lacking one of these ids throws here rather than later. The
         * sparePanel field holds the view with id storage_advance_btrfs_row.
         */
        companion object {
            fun inflate(inflater: LayoutInflater): Binding {
                val v = inflater.inflate(R.layout.fragment_storage_manager_create_volume_advance, null, false)
                return Binding(v as NestedScrollView, v.findViewById(R.id.storage_advance_raid_row)!!, v.findViewById(R.id.storage_advance_raid_level)!!,
                    v.findViewById(R.id.storage_advance_raid_spinner)!!, v.findViewById(R.id.storage_advance_disk_row)!!, v.findViewById(R.id.storage_advance_disk_list)!!,
                    v.findViewById(R.id.storage_advance_btrfs_row)!!, v.findViewById(R.id.storage_advance_btrfs_switch)!!, v.findViewById(R.id.storage_advance_summary)!!)
            }
        }
    }

    /**
     * Set in onCreateView; bindActivity and refreshSummary dereference it, so they must run only
     * after the view exists.
     */
    lateinit var mBinding: Binding
    /**
     * Both view models are scoped to the activity, so the wizard settings outlive this fragment
     * when the host swaps steps.
     */
    private val volumeViewModel: CreateViewModel by activityViewModels()
    val settingsViewModel: CreateVolumeDiskViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = Binding.inflate(inflater)
        // The count of available disks, not of selected ones, decides which levels are offered.
        // Two disks give single, linear, raid0 and raid1; three add raid5; four or more add raid6
        // and raid10; zero or one give single only.
        val selectedDisks = volumeViewModel.availableDisks.size
        val raidOptions = mutableListOf<String>()

        when {
            selectedDisks > 3 -> {
                raidOptions.add("single")
                raidOptions.add("linear")
                raidOptions.add("raid0")
                raidOptions.add("raid1")
                raidOptions.add("raid5")
                raidOptions.add("raid6")
                raidOptions.add("raid10")
            }
            selectedDisks > 2 -> {
                raidOptions.add("single")
                raidOptions.add("linear")
                raidOptions.add("raid0")
                raidOptions.add("raid1")
                raidOptions.add("raid5")
            }
            selectedDisks > 1 -> {
                raidOptions.add("single")
                raidOptions.add("linear")
                raidOptions.add("raid0")
                raidOptions.add("raid1")
            }
            else -> {
                raidOptions.add("single")
            }
        }

        // Only the spinner shows the labels, while raidOptions keeps the raw keys, indexed by the
        // same spinner position.
        val localizedOptions = raidOptions.map { RaidCalculator.label(it) }

        val adapter = ArrayAdapter(
            requireActivity(),
            R.layout.asus_spinner_item,
            localizedOptions
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.raidSpinner.adapter = adapter
        mBinding.raidSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position < 0) return
                // The level is stored first, so the label and the summary read the new one.
                settingsViewModel.requireSettings().raidLevel = raidOptions[position]
                mBinding.raidLevelText.text = RaidCalculator.label(settingsViewModel.requireSettings().raidLevel)
                refreshSummary()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Restores the level kept in the settings. If that level is no longer offered, for example
        // raid6 kept from a pass with four disks and now only three, the index falls back to 0,
        // which is single.
        val selectedLevel = settingsViewModel.requireSettings().raidLevel
        val initialIndex = raidOptions.indexOf(selectedLevel).takeIf { it >= 0 } ?: 0
        mBinding.raidSpinner.setSelection(initialIndex)

        // The selection listener copies the adapter's current selection into the settings and
        // recomputes the capacity, so the summary follows each tap on a disk.
        val diskSelectionAdapter = StorageManagerDiskListAdapter().apply {
            selectionMode = 0
            diskBoxList = volumeViewModel.diskBoxes
            notifyDataSetChanged()
            submitList(volumeViewModel.availableDisks as List<Disk>)
            selectionListener = StorageManagerDiskListAdapter.SelectionListener { settingsViewModel.requireSettings().disks = getSelectedDisks().toList() as List<Disk>; refreshSummary() }
            // Reapplies the disks chosen on an earlier visit, so coming back to this step keeps
            // the prior selection.
            setSelectedDisks(settingsViewModel.requireSettings().disks)
        }

        mBinding.diskList.adapter = diskSelectionAdapter
        mBinding.diskList.layoutManager = LinearLayoutManager(requireContext())

        // Only the exact value "btrfs" checks the switch; any other stored type, including null,
        // shows it unchecked.
        val isBtrfs = settingsViewModel.requireSettings().fileSystemType == "btrfs"
        // The panel that toggles the filesystem switch is shown only while the activity view model
        // reports polling.
        mBinding.sparePanel.visibility = if (volumeViewModel.isPolling) View.VISIBLE else View.GONE
        mBinding.btrfsSwitch.isChecked = isBtrfs

        // The switch writes only two values, so leaving it unchecked always stores ext4.
        mBinding.btrfsSwitch.setOnCheckedChangeListener { _, isChecked -> settingsViewModel.requireSettings().fileSystemType = if (isChecked) "btrfs" else "ext4" }

        // Tapping anywhere on the row opens the hidden spinner's dropdown.
        mBinding.raidRow.setOnClickListener { mBinding.raidSpinner.performClick() }

        // The disk list starts in whatever visibility the layout gives it, and this row collapses
        // or expands it.
        mBinding.diskRow.setOnClickListener { mBinding.diskList.isVisible = !mBinding.diskList.isVisible }

        mBinding.sparePanel.setOnClickListener { mBinding.btrfsSwitch.toggle() }

        return mBinding.root
    }

    /**
     * Called by the host to advance the wizard. The required disk counts are: raid1 exactly 2;
     * raid0 and linear at least 2; raid5 at least 3; raid6 at least 4; raid10 an even count of 4
     * or more, so 6 passes and 5 fails; any other level, single included, exactly 1.
     */
    override fun bindActivity(host: StorageManagerCreateActivity) {
        val selectedDisks = settingsViewModel.requireSettings().disks
        val level = settingsViewModel.requireSettings().raidLevel
        val isValid = when (level) {
            "raid0" -> selectedDisks.size >= 2
            "raid1" -> selectedDisks.size == 2
            "linear" -> selectedDisks.size >= 2
            "raid5" -> selectedDisks.size >= 3
            "raid6" -> selectedDisks.size >= 4
            "raid10" -> selectedDisks.size >= 4 && selectedDisks.size % 2 == 0
            else -> selectedDisks.size == 1
        }

        if (isValid) {
            val settings = settingsViewModel.requireSettings()
            val totalDisks = volumeViewModel.availableDisks
            // An empty result means no disk is left over to act as a spare, so the spare step
            // would have nothing to offer.
            val filteredCandidates = settingsViewModel.filterCandidateDisks(totalDisks)
            val missingSpares = filteredCandidates.isEmpty()
            // Redundant RAID levels offer the spare disk step when unused disks remain
            when (settings.raidLevel) {
                "raid1", "raid5", "raid6", "raid10" -> {
                    if (!missingSpares) {
                        host.pushFragment(StorageManagerCreateVolumeSpareDiskFragment::class.java)
                        return
                    }
                }
            }
            // Clears the spare flag whenever the spare step is skipped, so a value set on an
            // earlier pass does not reach the confirm step.
            settingsViewModel.requireSettings().enableSpareDisk = false
            host.pushFragment(StorageManagerCreateVolumeConfirmFragment::class.java)
        } else {
            // Expands the disk list before the error so the user can fix the selection at once;
            // performClick goes through the row's toggle listener.
            if (!mBinding.diskList.isVisible) {
                mBinding.diskRow.performClick()
            }

            // Picks the message for the current level; any level not listed falls back to the
            // single-disk message.
            val errorMessage = when (settingsViewModel.requireSettings().raidLevel) {
                "raid0" -> getString(R.string.selected_disk_count_invalid_for_raid0)
                "raid1" -> getString(R.string.selected_disk_count_invalid_for_raid1)
                "linear" -> getString(R.string.selected_disk_count_invalid_for_linear)
                "raid5" -> getString(R.string.selected_disk_count_invalid_for_raid5)
                "raid6" -> getString(R.string.selected_disk_count_invalid_for_raid6)
                "raid10" -> getString(R.string.selected_disk_count_invalid_for_raid10)
                else -> getString(R.string.selected_disk_count_invalid_for_single)
            }
            DialogUtils.showMessageDialog(
                requireActivity(),
                getString(R.string.message_error),
                errorMessage,
                NoOpListener(1)
            )
        }
    }

    /**
     * The back action of this step returns to the basic settings step.
     */
    override fun onPrevious(host: StorageManagerCreateActivity) {
        host.popFragment(StorageManagerCreateBasicFragment::class.java)
    }

    /**
     * Does nothing once the fragment is detached, since formatting needs a context. Otherwise it
     * computes capacity from the level and the selected disks, passing the value of
     * LoginSession.getNasPort as the first argument.
     */
    fun refreshSummary() {
        val ctx = context ?: return
        val nasDomain = LoginSession.getNasPort()
        val advancedSummary = RaidCalculator.capacity(
            nasDomain,
            settingsViewModel.requireSettings().raidLevel,
            settingsViewModel.requireSettings().disks
        )
        mBinding.summaryText.text = ConfirmDialogs.formatCapacity(ctx, advancedSummary, false)
    }
}
