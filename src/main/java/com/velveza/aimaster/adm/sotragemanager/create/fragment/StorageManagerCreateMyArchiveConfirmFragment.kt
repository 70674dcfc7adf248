package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateMyArchiveViewModel
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel
import com.velveza.aimaster.databinding.StorageManagerCreateMyArchiveConfirmFragmentBinding
import unnamed.VelvezaStrings
import unnamed.BaseFragment
import unnamed.ConfirmCallback
import unnamed.DialogBuilder
import unnamed.DiskStatusFormatter
import unnamed.ListFactory
import unnamed.LoadingDialog
import unnamed.NavigationCallback
import unnamed.StorageAndBackupAdapter
import unnamed.TaskResult

class StorageManagerCreateMyArchiveConfirmFragment: BaseFragment(), ConfirmCallback, NavigationCallback {

    private val createViewModel: CreateViewModel by activityViewModels()
    private val archiveViewModel: CreateMyArchiveViewModel by activityViewModels()
    private lateinit var mBinding : StorageManagerCreateMyArchiveConfirmFragmentBinding
    private var alertDialog : LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = StorageManagerCreateMyArchiveConfirmFragmentBinding.inflate(inflater)

        val settings = archiveViewModel.settings

        // Slot number
        var slotNumber = 0
        val disk = settings.disk
        val diskBoxes = createViewModel.diskBoxes
        // Without a selected disk the label shows slot 0.
        if (disk != null) {
            // Falls back to the first "sata" box when no box matches the disk's boxName. If
            // neither is found, the slot shows 0.
            val boxInfo = diskBoxes.find { it.boxName == disk.boxName } ?: diskBoxes.find { it.type == "sata" }
            // USB and SAS boxes number slots from baseId, so slots 4, baseId 1, slot 2 gives 3.
            // Other boxes count down from the top, so slots 4, slot 1 gives 4.
            slotNumber = if (boxInfo?.type == "usb" || boxInfo?.type == "sas") {
                boxInfo.slots + disk.baseId - disk.slot
            } else {
                boxInfo?.let{ it.slots - disk.slot + 1 } ?: 0
            }
        }
        mBinding.tvSlot.text = "${getString(R.string.storage_manager_slot)} $slotNumber"

        // Alias
        mBinding.tvAlias.text = settings.alias.ifEmpty { "--" }

        // File system type
        mBinding.tvFileSystem.text = DiskStatusFormatter.fileSystemLabel(settings.fileSystemType)
        // Only ext4 and btrfs show the encryption row. Auto-mount appears only when encryption is
        // enabled.
        when (settings.fileSystemType) {
            "ext4", "btrfs" -> {
                mBinding.tvEncrypt.text =
                    if (settings.isEncrypt) getString(R.string.setting_enable) else getString(R.string.setting_disable)
                mBinding.layoutAutoMount.visibility = if (settings.isEncrypt) View.VISIBLE else View.GONE
                mBinding.tvAutoMount.text =
                    if (settings.isAutoMount) getString(R.string.setting_enable) else getString(R.string.setting_disable)
            }
            else -> {
                mBinding.layoutEncrypt.visibility = View.GONE
                mBinding.layoutAutoMount.visibility = View.GONE
            }
        }

        // Selected disk
        mBinding.rvDisk.adapter = StorageAndBackupAdapter().apply {
            setItems(createViewModel.diskBoxes)
            setDiskItems(ListFactory.buildDiskList(archiveViewModel.settings.disk))
            // The row click does nothing on this confirm page.
            primaryListener = { }
        }

        mBinding.rvDisk.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // The result dismisses the loading dialog opened in onConfirm. Any other TaskResult leaves
        // it open.
        archiveViewModel.repository.observe(viewLifecycleOwner) {
            when (it) {
                is TaskResult.QuerySuccess<*> -> {
                    alertDialog?.dismiss()
                    activity?.let { act-> DialogBuilder.showCountDownDialog(act, getString(R.string.create_myarchive),
                        "") }
                }
                is TaskResult.QueryError -> {
                    alertDialog?.dismiss()
                    activity?.let { act-> DialogBuilder.showErrorErrorDialog(act, it.message) }
                }
                else -> {}
            }
        }

        return mBinding.root
    }

    override fun onPrevious(activity: StorageManagerCreateActivity) {
        // Back returns to the detail page.
        activity.popFragment(StorageManagerCreateMyArchiveDetailFragment::class.java)
    }

    override fun onConfirm(activity: StorageManagerCreateActivity) {
        DialogBuilder.showConfirmDialogWithCancel(activity, getString(R.string.storage_manager_confirm),
            getString(R.string.my_archive_the_disk_will_format_are_you_sure_you_want_to_proceed), activity.getString(VelvezaStrings.ok)
        ) {
            // Submit data
            alertDialog = DialogBuilder.showLoadingDialog(requireActivity())
            // Runs only after the user accepts the format warning. The loading dialog is kept in
            // alertDialog so the observer can dismiss it.
            archiveViewModel.create()
        }
    }
}
