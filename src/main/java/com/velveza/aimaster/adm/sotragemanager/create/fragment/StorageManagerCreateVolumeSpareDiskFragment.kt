/*
 * Builds the spare-disk step of the volume creation wizard: a switch turns spare disks on or off
 * and, when on, shows a list of disks to pick from. The switch state and the chosen disks are
 * written into settings held by an activity-scoped view model, so they outlast this fragment's
 * view and other steps can read them. After every change the fragment recomputes whether the host
 * activity's next button is enabled. Going forward pushes the confirm step only when spare disks
 * are off or at least one is chosen, and going back pops to the advanced step.
 */
package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel
import unnamed.CreateVolumeDiskViewModel
import unnamed.StorageManagerDiskListAdapter
import unnamed.StorageCreateBackCallback
import unnamed.StorageCreateCallback
import com.velveza.aimaster.adm.sotragemanager.data.Disk
import unnamed.BaseFragment

class StorageManagerCreateVolumeSpareDiskFragment :
    BaseFragment(),
    StorageCreateCallback,
    StorageCreateBackCallback {
    /**
     * Holds the views found by id in onCreateView; the inflated layout root itself must be a
     * NestedScrollView.
     */
    class Binding(val root: NestedScrollView, val recyclerView: RecyclerView, val contentLayout: LinearLayout, val switchBar: SwitchCompat)

    /**
     * Assigned only in onCreateView once every required view is found, so reading it before that
     * throws.
     */
    lateinit var mBinding: Binding
    /**
     * Supplies the disk boxes and the available disks shown in the list.
     */
    private val volumeViewModel by activityViewModels<CreateViewModel>()

    /**
     * Owns the settings that this step reads and writes through requireSettings().
     */
    val settingsViewModel by activityViewModels<CreateVolumeDiskViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // View Binding
        val view = inflater.inflate(R.layout.storage_manager_volume_spare_disk, null, false)
        // The binding needs all of these views; the id of the first missing one is reported
        var missingId = 2131296835
        // missingId is set before each lookup, so the exception at the end names the first view
        // that was not found.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = 2131296836
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
            if (layout != null) {
                missingId = 2131296838
                // This TextView is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    // Throws ClassCastException if the layout root is a different type.
                    val root = view as NestedScrollView
                    missingId = 2131297990
                    val switchButton = ViewBindings.findChildViewById<SwitchCompat>(view, missingId)
                    if (switchButton != null) {
                        mBinding = Binding(root, recyclerView, layout, switchButton)

                        val switchCompat = mBinding.switchBar as SwitchCompat

                        // Registered before isChecked is restored below, so restoring true fires
                        // this and shows the list; restoring false onto an already-off switch
                        // fires nothing, and the list keeps its layout visibility.
                        switchCompat.setOnCheckedChangeListener { _, isChecked ->
                            // The flag is stored first, so the next-state update reads it; the list shows only when on.
                            settingsViewModel.requireSettings().enableSpareDisk = isChecked
                            mBinding.contentLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
                            updateActivityNextState()
                        }

                        switchCompat.isChecked = settingsViewModel.requireSettings().enableSpareDisk

                        // recyclerView
                        val adapter = StorageManagerDiskListAdapter().apply {
                            selectionMode = 0
                            diskBoxList = volumeViewModel.diskBoxes
                            // Only disks the settings view model keeps from the available list are
                            // offered.
                            submitList(settingsViewModel.filterCandidateDisks(volumeViewModel.availableDisks) as List<Disk>)
                            // Each selection change replaces the stored spare disks with the
                            // adapter's current selection, then refreshes the next button.
                            selectionListener = StorageManagerDiskListAdapter.SelectionListener { settingsViewModel.requireSettings().spareDisks = getSelectedDisks().toList() as List<Disk>; updateActivityNextState() }
                            // Restores an earlier selection after the listener is in place.
                            setSelectedDisks(settingsViewModel.requireSettings().spareDisks)
                        }
                        mBinding.recyclerView.adapter = adapter
                        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                        // Covers the case where no callback ran, for example when the switch
                        // stayed off.
                        updateActivityNextState()
                        return mBinding.root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Example: switch on with no disks chosen returns without navigating, while switch off pushes
     * the confirm step even if disks were chosen earlier.
     */
    override fun bindActivity(activity: StorageManagerCreateActivity) {
        val settings = settingsViewModel.requireSettings()
        if (settings.enableSpareDisk && settings.spareDisks.isEmpty()) {
            return
        }
        activity.pushFragment(StorageManagerCreateVolumeConfirmFragment::class.java)
    }

    override fun onPrevious(activity: StorageManagerCreateActivity) {
        activity.popFragment(StorageManagerCreateVolumeAdvanceFragment::class.java)
    }

    fun updateActivityNextState() {
        // Same rule as the guard in bindActivity: off means enabled, on needs at least one disk.
        // Does nothing if the host is not StorageManagerCreateActivity.
        val enableButton = if (!settingsViewModel.requireSettings().enableSpareDisk) {
            true
        } else {
            settingsViewModel.requireSettings().spareDisks.isNotEmpty()
        }
        (activity as? StorageManagerCreateActivity)?.setNextButtonEnabled(enableButton)
    }
}
