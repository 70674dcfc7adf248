/*
 * Shows the last, confirm step of a volume-creation wizard. It picks one of three activity-scoped
 * view models by CreateViewModel.selectedIndex, reads the settings the earlier steps collected,
 * and shows the RAID level, computed capacity, fault tolerance, file system, and the chosen data
 * and spare disks. The host activity drives the step through two callbacks: onPrevious pops back
 * to the step that led here, and onFinish asks for confirmation before calling createVolume. The
 * result comes back through the view model's repository LiveData, which onCreateView observes.
 * onFinish and the index-2 branch of onPrevious both read mVolumeViewModel, which only
 * onCreateView sets.
 */
package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.sotragemanager.StorageManagerActivity
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateVolumeBaseViewModel
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings
import com.velveza.aimaster.adm.sotragemanager.data.Disk
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.BaseFragment
import unnamed.DataResult
import unnamed.DiskInfoDialog
import unnamed.DiskListener
import unnamed.Failure
import unnamed.StorageCreateBackCallback
import unnamed.StorageCreateFinishCallback
import unnamed.ConfirmDialogs
import unnamed.CreateVolumeBasicViewModel
import unnamed.CreateVolumeDiskViewModel
import unnamed.CreateVolumeViewModel
import unnamed.DialogUtils
import unnamed.RaidCalculator
import unnamed.StorageAndBackupAdapter

/**
 * Serves as both the back handler and the finish handler of the confirm step; the host
 * StorageManagerCreateActivity calls onPrevious and onFinish.
 */
class StorageManagerCreateVolumeConfirmFragment : BaseFragment(), StorageCreateBackCallback, StorageCreateFinishCallback {

    /** Views of layout activity_storage_manager_create_volume_confirm. */
    class Binding(val root: NestedScrollView, val raidDescription: TextView, val diskList: RecyclerView, val capacity: TextView, val fileSystem: TextView,
                  val raidLevel: TextView, val spareContainer: LinearLayout, val spareDiskList: RecyclerView)

    /**
     * Set on each onCreateView; holds only the views whose content this step fills in.
     */
    private lateinit var mBinding: Binding
    /**
     * Scoped to the activity, so it is the same instance the earlier wizard steps wrote their
     * settings into.
     */
    private lateinit var mVolumeViewModel: CreateVolumeBaseViewModel

    /**
     * Activity-scoped, so selectedIndex, diskBoxes, availableDisks and isPolling hold the values
     * the other wizard fragments set.
     */
    private val createViewModel: CreateViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(
                R.layout.activity_storage_manager_create_volume_confirm,
                null,
                false
            )

        // Every view of the layout must be present, otherwise binding fails
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        // IDs whose views are not kept are still looked up, so a layout missing any of them fails
        // here, with the resource name in the message, not later.
        requiredView<TextView>(2131296627)
        val raidDescriptionView = requiredView<TextView>(2131296770)
        requiredView<TextView>(2131296773)
        val diskListView = requiredView<RecyclerView>(2131296835)
        requiredView<TextView>(2131296863)
        val capacityView = requiredView<TextView>(2131296946)
        requiredView<TextView>(2131296947)
        val fileSystemView = requiredView<TextView>(2131296972)
        requiredView<TextView>(2131296978)
        val raidLevelView = requiredView<TextView>(2131297662)
        requiredView<TextView>(2131297666)
        val spareContainerView = requiredView<LinearLayout>(2131297988)
        val spareDiskListView = requiredView<RecyclerView>(2131297989)
        requiredView<TextView>(2131297991)

        // The cast requires the inflated layout's root to be a NestedScrollView; any other root
        // type throws ClassCastException.
        mBinding =
            Binding(
                root as NestedScrollView,
                raidDescriptionView,
                diskListView,
                capacityView,
                fileSystemView,
                raidLevelView,
                spareContainerView,
                spareDiskListView
            )

        // Index 1 maps to CreateVolumeViewModel and 2 to CreateVolumeDiskViewModel; 0 or any other
        // value falls back to CreateVolumeBasicViewModel.
        val viewModelClass =
            when (createViewModel.selectedIndex) {
                1 -> CreateVolumeViewModel::class.java
                2 -> CreateVolumeDiskViewModel::class.java
                else -> CreateVolumeBasicViewModel::class.java
            }

        // ViewModelProvider returns the activity's existing instance of that class if one exists,
        // or creates a new one.
        mVolumeViewModel = ViewModelProvider(requireActivity())[viewModelClass]

        val settings: CreateVolumeSettings = mVolumeViewModel.settings

        val raidLabel = RaidCalculator.label(settings.raidLevel)
        (mBinding.raidLevel as TextView).text = raidLabel

        LoginSession.getInstance()
        // Capacity depends on the port from LoginSession, the RAID level and the selected data
        // disks; spare disks are not passed in.
        val sizeBytes = RaidCalculator.capacity(LoginSession.getNasPort(), settings.raidLevel, settings.disks)
        (mBinding.capacity as TextView).text = ConfirmDialogs.formatCapacity(requireActivity(), sizeBytes, false)

        // Number of disks that may fail without losing data
        val raidLevel = settings.raidLevel
        // For example, "raid5" gives 1 and "raid6" gives 2; any level not listed gives 0 and takes
        // the red branch below.
        val diskFailTolerance =
            when (raidLevel) {
                "raid1", "raid5", "raid10" -> 1
                "raid6" -> 2
                else -> 0
            }

        val supportText: String
        val supportColor: Int
        // A positive tolerance shows the support text in green; zero shows the no-support text in
        // red.
        if (diskFailTolerance > 0) {
            supportText = getString(R.string.settings_raid_support)
            supportColor = requireContext().getColor(R.color.check_green)
        } else {
            supportText = getString(R.string.settings_raid_no_support)
            supportColor = requireContext().getColor(R.color.red)
        }
        val raidDescriptionText = SpannableStringBuilder()
        raidDescriptionText.append(supportText)
        // The colour span covers only the support text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading over the appended suffix; for raid6 the line reads "<support> (<tolerance
        // label> : 2)" with only the first part coloured.
        raidDescriptionText.setSpan(
            ForegroundColorSpan(supportColor),
            0,
            supportText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        raidDescriptionText.append(" (")
        raidDescriptionText.append(getString(R.string.settings_raid_tolerance))
        raidDescriptionText.append(" : $diskFailTolerance)")
        (mBinding.raidDescription as TextView).text = raidDescriptionText

        // Any value not listed, including an unexpected one, is shown as EXT4.
        val fileSystemLabel =
            when (settings.fileSystemType) {
                "ntfs" -> "NTFS"
                "btrfs" -> "Btrfs"
                "exfat" -> "exFAT"
                "hfsplus" -> "HFS+"
                else -> "EXT4"
            }
        (mBinding.fileSystem as TextView).text = fileSystemLabel

        (mBinding.diskList as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        val itemAdapter = StorageAndBackupAdapter()
        // The adapter receives the full diskBoxes list through setItems, while submitList below
        // supplies only the disks to display.
        itemAdapter.setItems(createViewModel.diskBoxes as List<DiskBox>)
        // A tap on a disk shows its details.
        itemAdapter.listener = DiskListener { disk -> DiskInfoDialog.showDiskDialog(requireActivity(), disk, createViewModel.diskBoxes as List<DiskBox>) }
        // Only the data disks from settings appear here; spare disks go into the second list.
        itemAdapter.submitList(settings.disks)
        (mBinding.diskList as RecyclerView).adapter = itemAdapter

        // The spare list is still filled below when the container is hidden, so toggling
        // visibility alone would reveal current data.
        val spareDisksVisibility = if (settings.enableSpareDisk) View.VISIBLE else View.GONE
        (mBinding.spareContainer as LinearLayout).visibility = spareDisksVisibility

        (mBinding.spareDiskList as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        val spareDiskAdapter = StorageAndBackupAdapter()
        spareDiskAdapter.setItems(createViewModel.diskBoxes as List<DiskBox>)
        spareDiskAdapter.listener = DiskListener { disk -> DiskInfoDialog.showDiskDialog(requireActivity(), disk, createViewModel.diskBoxes as List<DiskBox>) }
        spareDiskAdapter.submitList(settings.spareDisks)
        (mBinding.spareDiskList as RecyclerView).adapter = spareDiskAdapter

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. The
        // progress shown in onFinish is dismissed on every emission, before any branch runs.
        mVolumeViewModel.repository.observe(viewLifecycleOwner) { response ->
            (activity as? StorageManagerCreateActivity)?.dismissProgress()
            when (response) {
                is DataResult -> {
                    // On success, the wizard activity is finished after launching
                    // StorageManagerActivity, so Back does not return to the wizard.
                    val intent = Intent(requireContext(), StorageManagerActivity::class.java)
                    startActivity(intent)
                    requireActivity().finish()
                }

                is Failure -> {
                    DialogUtils.showConfirmErrorDialog(requireActivity(), response.message)
                }

                else -> {}
            }
        }
        return root
    }

    override fun onPrevious(activity: StorageManagerCreateActivity) {
        // The step to return to depends on which creation path selectedIndex recorded; any other
        // index does nothing.
        when (createViewModel.selectedIndex) {
            0 -> {
                // On path 0, isPolling decides whether the previous step was the one-disk fragment
                // or the basic fragment.
                if (createViewModel.isPolling) {
                    activity.popFragment(StorageManagerCreateOneDiskVolumeFragment::class.java)
                } else {
                    activity.popFragment(StorageManagerCreateBasicFragment::class.java)
                }
            }
            1 -> {
                activity.popFragment(StorageManagerCreateVolumeQuickFragment::class.java)
            }
            2 -> {
                val settings = mVolumeViewModel.settings
                // The cast holds because onCreateView chose CreateVolumeDiskViewModel for index 2.
                val model = mVolumeViewModel as CreateVolumeDiskViewModel
                val filterDisks = model.filterCandidateDisks(createViewModel.availableDisks)
                // Only redundant RAID levels offer the spare disk step
                val enableSpareDisk =
                    when (settings.raidLevel) {
                        "raid10", "raid1", "raid5", "raid6" -> true
                        else -> false
                    }

                // The spare-disk step is returned to only if it could have been shown. For
                // example, raid5 with no remaining candidate disks goes back to the advanced step
                // instead.
                if (enableSpareDisk && filterDisks.isNotEmpty()) {
                    activity.popFragment(StorageManagerCreateVolumeSpareDiskFragment::class.java)
                } else {
                    activity.popFragment(StorageManagerCreateVolumeAdvanceFragment::class.java)
                }
            }
            else -> {}
        }
    }

    /**
     * Nothing is sent until the user presses OK; cancelling leaves the settings and view models
     * unchanged.
     */
    override fun onFinish(activity: StorageManagerCreateActivity) {
        val title = getString(R.string.dr_replication_confirm_title)
        val message = getString(R.string.ups_confirm_msg)
        DialogUtils.showConfirmDialogWithCancel(
            activity,
            title,
            message,
            activity.getString(R.string.ok)
        ) { dialog, _ ->
            // The settings the earlier steps filled in are sent as they are; the result arrives
            // through the repository LiveData observed in onCreateView.
            activity.showDefaultProgress()
            mVolumeViewModel.createVolume()
            dialog.dismiss()
        }
    }
}
