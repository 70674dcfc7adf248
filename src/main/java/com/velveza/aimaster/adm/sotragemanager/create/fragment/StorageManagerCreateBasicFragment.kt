package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel
import com.velveza.aimaster.adm.sotragemanager.data.Disk
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox
import unnamed.BaseFragment
import unnamed.CreateVolumeBasicViewModel
import unnamed.StorageCreateCallback

/**
 * The first step of the create wizard (used by StorageManagerCreateActivity,
 * StorageCreateClickListener, StorageDiskListCallback and the steps that go back to it). It picks
 * where the disks are (CreateViewModel.filterType, from the disk boxes) and what to create
 * (CreateViewModel.selectedIndex: 0 a volume on one disk, 1 quick, 2 advanced, 3 a MyArchive), as
 * the later steps read them.
 */
class StorageManagerCreateBasicFragment : BaseFragment(), StorageCreateCallback {

    class Binding(val root: View, val spinner: Spinner, val freeDisks: TextView, val options: List<RadioButton>)

    lateinit var mBinding: Binding

    val createViewModel: CreateViewModel by activityViewModels()

    fun getViewModel(): CreateViewModel = createViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_storage_manager_create_basic, container, false)
        mBinding = Binding(
            view, view.findViewById<Spinner>(R.id.storage_create_basic_spinner)!!, view.findViewById<TextView>(R.id.storage_create_basic_free_disks)!!,
            listOf(
                R.id.storage_create_basic_one_disk, R.id.storage_create_basic_quick,
                R.id.storage_create_basic_advanced, R.id.storage_create_basic_my_archive
            ).map { view.findViewById<RadioButton>(it)!! }
        )
        // The whole row opens the list.
        view.findViewById<LinearLayout>(R.id.storage_create_basic_location_row)!!.setOnClickListener { mBinding.spinner.performClick() }

        fillLocations()
        // The disk boxes arrive with the wizard's first load (and again after a return to this step).
        createViewModel.repository.observe(viewLifecycleOwner) { fillLocations() }

        mBinding.options.forEachIndexed { index, button ->
            button.isChecked = index == createViewModel.selectedIndex
            button.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    createViewModel.selectedIndex = index
                    updateOptionVisibility()
                }
            }
        }
        updateOptionVisibility()
        return view
    }

    /** One entry per disk box kind: "usb" boxes one by one (type-port), the others by type. */
    fun fillLocations() {
        val types = createViewModel.diskBoxes.map { box -> box as DiskBox }.map { box ->
            val type = box.type ?: ""
            if (type.startsWith("usb", true)) "$type-${box.port}" else type.lowercase()
        }.distinct()
        mBinding.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, types.map { it.uppercase() })
        mBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                if (position >= 0) {
                    createViewModel.filterType = types[position]
                    updateOptionVisibility()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val selected = types.indexOf(createViewModel.filterType)
        if (selected >= 0) mBinding.spinner.setSelection(selected)
        else if (types.isNotEmpty()) createViewModel.filterType = types[0]
        updateOptionVisibility()
    }

    override fun onResume() {
        super.onResume()
        updateOptionVisibility()
    }

    /**
     * Shows the free disks of the chosen place and the choices they allow: a single free disk gives
     * the one-disk volume (its step takes every free disk), two or more the quick and advanced ones;
     * a MyArchive needs one. Next is enabled only with a free disk and a shown choice made.
     */
    fun updateOptionVisibility() {
        if (!::mBinding.isInitialized) return
        val count = createViewModel.availableDisks.size
        mBinding.freeDisks.text = getString(R.string.storage_create_basic_free_disks, count)
        val shown = listOf(count == 1, count >= 2, count >= 2, count >= 1)
        mBinding.options.forEachIndexed { index, button -> button.visibility = if (shown[index]) View.VISIBLE else View.GONE }
        val choice = createViewModel.selectedIndex
        (activity as? StorageManagerCreateActivity)?.setNextButtonEnabled(choice in 0..3 && shown[choice])
    }

    /**
     * Next: a one-disk volume goes to its file system step when the NAS supports btrfs
     * (CreateViewModel.isPolling holds that), else straight to the confirmation.
     */
    override fun bindActivity(activity: StorageManagerCreateActivity) {
        val count = createViewModel.availableDisks.size
        if (count == 0 || (createViewModel.selectedIndex == 0 && count != 1) || (createViewModel.selectedIndex in 1..2 && count < 2)) return
        when (createViewModel.selectedIndex) {
            0 -> {
                // Without the file system step, the one-disk settings get their disks here.
                if (!createViewModel.isPolling) ViewModelProvider(requireActivity())[CreateVolumeBasicViewModel::class.java].settings.disks = createViewModel.availableDisks as List<Disk>
                activity.pushFragment(
                    if (createViewModel.isPolling) StorageManagerCreateOneDiskVolumeFragment::class.java
                    else StorageManagerCreateVolumeConfirmFragment::class.java
                )
            }
            1 -> activity.pushFragment(StorageManagerCreateVolumeQuickFragment::class.java)
            2 -> activity.pushFragment(StorageManagerCreateVolumeAdvanceFragment::class.java)
            3 -> activity.pushFragment(StorageManagerCreateMyArchiveDiskPickerFragment::class.java)
        }
    }
}
