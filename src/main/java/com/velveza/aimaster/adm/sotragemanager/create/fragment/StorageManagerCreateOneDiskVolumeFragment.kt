/*
 * Sets up the one-disk volume step. It copies the available disks from the shared CreateViewModel
 * into the CreateVolumeBasicViewModel settings and offers a switch that picks btrfs or ext4 as the
 * file system type. Both view models use the activity as owner, so these settings persist as the
 * flow moves between fragments. Tapping the row toggles the switch, whose listener writes the
 * chosen type. bindActivity always moves on to the confirm step without checking anything.
 */
package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel
import com.velveza.aimaster.adm.sotragemanager.data.Disk
import unnamed.BaseFragment
import unnamed.StorageCreateCallback
import unnamed.StorageCreateBackCallback
import androidx.viewbinding.ViewBindings
import unnamed.CreateVolumeBasicViewModel

class StorageManagerCreateOneDiskVolumeFragment : BaseFragment(),
    StorageCreateCallback,
    StorageCreateBackCallback {

    /**
     * The TextView is checked for presence but not kept.
     */
    class Binding(val root: NestedScrollView, val layout: LinearLayout, val switchCompat: SwitchCompat)

    lateinit var mBinding: Binding

    // Create new volume ViewModels
    private val createViewModel: CreateViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Uses the same activity owner as createViewModel, so the settings written here are the ones
     * the later confirm step can read.
     */
    private val volumeViewModel: CreateVolumeBasicViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(2131493099, null, false)

        // id of the required child view being checked, reported if it is missing
        var missingId = 2131296973
        // missingId follows each lookup, so the exception at the end names the first absent child.
        if ((ViewBindings.findChildViewById<View>(view, 2131296973) as TextView?) != null) {
            missingId = 2131296974
            val layout = ViewBindings.findChildViewById<View>(view, 2131296974) as LinearLayout?
            if (layout != null) {
                missingId = 2131296977
                val switchCompat = ViewBindings.findChildViewById<View>(view, 2131296977) as SwitchCompat?
                if (switchCompat != null) {
                    mBinding = Binding(view as NestedScrollView, layout, switchCompat)

                    // disks is overwritten every time the view is created, so the settings follow
                    // the current availableDisks list.
                    with(volumeViewModel.settings) {
                        // Setup create onedisk setting's disks
                        disks = (createViewModel.availableDisks as List<Disk>)

                        // Setup create onedisk setting's filesystem
                        val isBtrfs = fileSystemType == "btrfs"
                        // The switch row is shown only when isPolling is true. isChecked is set
                        // before the listener is attached, so restoring the state writes nothing.
                        // Any type other than "btrfs" shows as off, and the setting stays as it is
                        // until the user toggles, which then stores either "btrfs" or "ext4".
                        if (!createViewModel.isPolling) {
                            (mBinding.layout as LinearLayout).visibility = View.GONE
                        } else {
                            (mBinding.layout as LinearLayout).visibility = View.VISIBLE
                        }
                        (mBinding.switchCompat as SwitchCompat).isChecked = isBtrfs
                        (mBinding.switchCompat as SwitchCompat).setOnCheckedChangeListener { _: CompoundButton?, enable: Boolean ->
                            // set the file system type
                            volumeViewModel.settings.fileSystemType =
                                if (enable) {
                                    "btrfs"
                                } else {
                                    "ext4"
                                }
                        }

                        (mBinding.layout as LinearLayout).setOnClickListener {
                            (mBinding.switchCompat as SwitchCompat).isChecked =
                                !(mBinding.switchCompat as SwitchCompat).isChecked
                        }
                    }

                    // Reached only when all three required children were found.
                    return mBinding.root as NestedScrollView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindActivity(activity: StorageManagerCreateActivity) {
        // Unlike the disk picker, this step does not check the settings before moving forward.
        activity.pushFragment(StorageManagerCreateVolumeConfirmFragment::class.java)
    }

    override fun onPrevious(activity: StorageManagerCreateActivity) {
        // Going back returns to the basic step, the same target as the disk picker uses.
        activity.popFragment(StorageManagerCreateBasicFragment::class.java)
    }

}
