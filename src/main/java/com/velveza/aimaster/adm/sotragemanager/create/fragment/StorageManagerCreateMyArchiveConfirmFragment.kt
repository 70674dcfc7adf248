/*
 * Shows the confirm step of a storage-creation wizard as a read-only summary (slot, alias, file
 * system, encryption, auto-mount, chosen disk) of the archive settings in an activity-scoped view
 * model. Other wizard steps share that view model, so values picked earlier appear here. When the
 * host activity calls onFinish, the user confirms a format warning, a loading dialog opens, disk
 * polling stops and the create starts. The repository observer registered in onCreateView then
 * closes the loading dialog and shows either a countdown dialog or an error.
 */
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox
import unnamed.BaseFragment
import unnamed.DataResult
import unnamed.DialogUtils
import unnamed.DiskStatusFormatter
import unnamed.Failure
import unnamed.StorageAndBackupAdapter
import unnamed.StorageCreateBackCallback
import unnamed.StorageCreateFinishCallback

class StorageManagerCreateMyArchiveConfirmFragment: BaseFragment(), StorageCreateFinishCallback, StorageCreateBackCallback {

    /** Views of layout storage_manager_create_my_archive_confirm_fragment. */
    class Binding(val root: NestedScrollView, val tvSlot: TextView, val tvAlias: TextView, val tvFileSystem: TextView, val layoutEncrypt: LinearLayout,
                  val tvEncrypt: TextView, val layoutAutoMount: LinearLayout, val tvAutoMount: TextView, val rvDisk: RecyclerView) {
        companion object {
            /**
             * The layout is inflated without a parent, and each view lookup is non-null-asserted,
             * so a missing id throws here rather than later.
             */
            fun inflate(inflater: LayoutInflater): Binding {
                val v = inflater.inflate(R.layout.storage_manager_create_my_archive_confirm_fragment, null, false)
                return Binding(v as NestedScrollView, v.findViewById(R.id.my_archive_confirm_slot)!!, v.findViewById(R.id.my_archive_confirm_alias)!!,
                    v.findViewById(R.id.my_archive_confirm_file_system)!!, v.findViewById(R.id.my_archive_confirm_encrypt_layout)!!,
                    v.findViewById(R.id.my_archive_confirm_encrypt)!!, v.findViewById(R.id.my_archive_confirm_auto_mount_layout)!!,
                    v.findViewById(R.id.my_archive_confirm_auto_mount)!!, v.findViewById(R.id.my_archive_confirm_disk)!!)
            }
        }
    }


    /**
     * Both view models are scoped to the activity, so this fragment reads the same instances that
     * the earlier wizard steps filled.
     */
    private val createViewModel: CreateViewModel by activityViewModels()
    private val archiveViewModel: CreateMyArchiveViewModel by activityViewModels()
    private lateinit var mBinding : Binding
    /**
     * Holds the loading dialog opened in onFinish so the observer can close it; while it is null
     * the dismiss calls do nothing.
     */
    private var alertDialog : AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = Binding.inflate(inflater)

        val settings = archiveViewModel.settings

        // Slot number
        var slotNumber = 0
        val disk = settings.disk
        // Unchecked cast; the same list also feeds the disk adapter below.
        val diskBoxes = createViewModel.diskBoxes as List<DiskBox>
        if (disk != null) {
            // Finds the box by name, falling back to the first SATA box; if neither exists, the
            // slot shown stays 0.
            val boxInfo = diskBoxes.find { it.boxName == disk.boxName } ?: diskBoxes.find { it.type == "sata" }
            // For usb and sas boxes, for example slots 4, baseId 1 and slot 2, the result is 4 + 1
            // - 2 = 3. For other boxes, with slots 4 and slot 1, the result is 4 - 1 + 1 = 4.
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
        // Only ext4 and btrfs show the encryption row, and the auto-mount row appears only when
        // encryption is on; other file systems hide both rows.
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
            setItems(createViewModel.diskBoxes as List<DiskBox>)
            // With no disk chosen, listOfNotNull yields an empty list, so the list shows no rows.
            submitList(listOfNotNull(archiveViewModel.settings.disk))
            listener = null
        }

        mBinding.rvDisk.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // The observer is tied to the view lifecycle, so it stops with the view. DataResult counts
        // as success and Failure as an error; any other value is ignored.
        archiveViewModel.repository.observe(viewLifecycleOwner) {
            when (it) {
                is DataResult -> {
                    alertDialog?.dismiss()
                    // Created: the wizard closes to the list.
                    activity?.let { act-> DialogUtils.showCountDownDialog(act, getString(R.string.create_myarchive),
                        "") }
                }
                is Failure -> {
                    alertDialog?.dismiss()
                    activity?.let { act-> DialogUtils.showConfirmErrorDialog(act, it.message) }
                }
                else -> {}
            }
        }

        return mBinding.root
    }

    /**
     * Goes back by popping to the detail step.
     */
    override fun onPrevious(activity: StorageManagerCreateActivity) {
        activity.popFragment(StorageManagerCreateMyArchiveDetailFragment::class.java)
    }

    /**
     * Nothing is submitted unless the user accepts the confirmation dialog; cancelling leaves the
     * settings and polling as they were.
     */
    override fun onFinish(activity: StorageManagerCreateActivity) {
        DialogUtils.showConfirmDialogWithCancel(activity, getString(R.string.storage_manager_confirm),
            getString(R.string.my_archive_the_disk_will_format_are_you_sure_you_want_to_proceed), activity.getString(R.string.ok)
        ) { _, _ ->
            // Submit data
            alertDialog = DialogUtils.showLoadingDialog(requireActivity(), getString(R.string.processing))
            // Runs only after the user accepts the format warning. The loading dialog is kept in
            // alertDialog so the observer can dismiss it. The create changes the disks on purpose, so the wizard
            // stops watching them before it asks (a NAS answers only when done, after the next poll may see the disk taken).
            createViewModel.pollingJob?.cancel(null)
            // Its result arrives through the repository observer set up in onCreateView.
            archiveViewModel.createMyArchive()
        }
    }
}
