/*
 * Builds the quick volume-creation step: it inflates and checks the layout, seeds a
 * CreateVolumeSettings in the activity-scoped CreateVolumeViewModel when none exists, and shows up
 * to three storage-type options plus a btrfs switch. The disk count in
 * CreateViewModel.availableDisks alone decides which options are visible and clickable. The
 * checked option is restored from settings.storageType. Checking an option hands its index and a
 * copy of the disk list to applyStorageLayout, and the switch writes the file system type. Both
 * view models belong to the activity, so choices made here persist while bindActivity and
 * onPrevious move between steps.
 */
package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.BaseFragment
import unnamed.CreateVolumeViewModel
import unnamed.StorageCreateCallback
import unnamed.StorageCreateBackCallback
import androidx.viewbinding.ViewBindings
import android.widget.CompoundButton
import com.velveza.aimaster.adm.sotragemanager.data.Disk
import unnamed.formatOptionLabel

class StorageManagerCreateVolumeQuickFragment : BaseFragment(), StorageCreateCallback, StorageCreateBackCallback {

    /**
     * Holds the views kept after inflation; root is cast to NestedScrollView, so the layout's top
     * view must be one.
     */
    class Binding(val root: NestedScrollView, val thirdOptionButton: RadioButton, val thirdOptionLabel: TextView, val secondOptionButton: RadioButton,
                  val secondOptionLabel: TextView, val btrfsOptionLayout: LinearLayout, val btrfsSwitch: SwitchCompat, val firstOptionButton: RadioButton, val firstOptionLabel: TextView)

    /**
     * Set in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: Binding

    /**
     * Scoped to the hosting activity, so it outlives this fragment and is shared with any other
     * fragment of that activity that asks for it.
     */
    val createViewModel: CreateViewModel by activityViewModels()
    val volumeViewModel: CreateVolumeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout parameters are not resolved against
        // container.
        val view = inflater.inflate(2131493100, null, false)

        // Fails with the resource name of the first required view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val thirdOptionButton = ViewBindings.findChildViewById<RadioButton>(view, 2131296493)
            ?: missingView(2131296493)
        val thirdOptionLabel = ViewBindings.findChildViewById<TextView>(view, 2131296495)
            ?: missingView(2131296495)
        val secondOptionButton = ViewBindings.findChildViewById<RadioButton>(view, 2131296770)
            ?: missingView(2131296770)
        val secondOptionLabel = ViewBindings.findChildViewById<TextView>(view, 2131296772)
            ?: missingView(2131296772)
        // This view and those checked after firstOptionLabel only have to exist; they are not kept
        // in Binding.
        if (ViewBindings.findChildViewById<TextView>(view, 2131296973) == null) missingView(2131296973)
        val btrfsOptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131296974)
            ?: missingView(2131296974)
        val btrfsSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, 2131296977)
            ?: missingView(2131296977)
        val firstOptionButton = ViewBindings.findChildViewById<RadioButton>(view, 2131297383)
            ?: missingView(2131297383)
        val firstOptionLabel = ViewBindings.findChildViewById<TextView>(view, 2131297385)
            ?: missingView(2131297385)
        if (ViewBindings.findChildViewById<TextView>(view, 2131298036) == null) missingView(2131298036)
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131298037) == null) missingView(2131298037)
        if (ViewBindings.findChildViewById<RadioGroup>(view, 2131298038) == null) missingView(2131298038)
        mBinding = Binding(
            view as NestedScrollView, thirdOptionButton, thirdOptionLabel, secondOptionButton,
            secondOptionLabel, btrfsOptionLayout, btrfsSwitch, firstOptionButton, firstOptionLabel
        )
        val d = mBinding

        val viewModel = volumeViewModel
        val disks = createViewModel.availableDisks
        // Only the first creation seeds defaults; returning to this step keeps the settings
        // already chosen.
        if (viewModel.settings == null) {
            // Default storage type and RAID level follow the number of available disks
            val settings = CreateVolumeSettings()
            settings.disks = disks as List<Disk>
            // For example, zero or one disk gives type 0, two or three disks give type 2, and four
            // or more give type 1.
            settings.storageType = when (disks.size) {
                in 0..1 -> 0
                in 2..3 -> 2
                else -> 1
            }
            val storageType = settings.storageType
            val diskCount = disks.size
            var raidLevel = "single"
            // Worked cases: 2 disks give type 2 and raid1, 3 disks give type 2 and raid5, 4 disks
            // give type 1 and raid6; with 0 or 1 disk the level stays single.
            if (diskCount > 1) {
                when (storageType) {
                    0 -> raidLevel = "raid0"
                    1 -> raidLevel = when (diskCount) {
                        2 -> "raid1"
                        3 -> "raid5"
                        else -> "raid6"
                    }
                    2 -> raidLevel = if (diskCount == 2) "raid1" else "raid5"
                }
            }
            settings.raidLevel = raidLevel
            // Stored before the listeners below are attached, since they read settings.disks when
            // the restored option is checked.
            viewModel.settings = settings
        }

        // The option index passed to each listener matches the storage type restored below: first
        // is 0, second is 1, third is 2. Index 3 is the btrfs row. These listeners are attached
        // before the restore, so the restored check fires them.
        // A checked option stores its storage type (and the RAID level it gives on these disks) and unchecks the others.
        val buttons = listOf(d.firstOptionButton, d.secondOptionButton, d.thirdOptionButton)
        // forEachIndexed supplies the list position as the type, which is why buttons must stay in
        // first, second, third order.
        buttons.forEachIndexed { type, button ->
            button.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
                if (checked) {
                    // Unchecking the others calls their listeners with checked false, which do
                    // nothing, so one choice makes one applyStorageLayout call.
                    buttons.filter { it !== button }.forEach { it.isChecked = false }
                    // A new ArrayList copy of the disks is passed rather than the settings list
                    // itself.
                    volumeViewModel.applyStorageLayout(type, ArrayList(volumeViewModel.settings.disks))
                }
            }
        }
        // Tapping a label clicks its button; a RadioButton that is already checked stays checked,
        // so a label tap never clears a choice.
        d.firstOptionLabel.setOnClickListener { d.firstOptionButton.performClick() }
        d.secondOptionLabel.setOnClickListener { d.secondOptionButton.performClick() }
        d.thirdOptionLabel.setOnClickListener { d.thirdOptionButton.performClick() }
        d.btrfsOptionLayout.setOnClickListener { d.btrfsSwitch.performClick() }
        // The option setup and the restore below run only when the fragment has a context; without
        // one, no option is checked.
        context?.let { context ->
            val availableDisks = createViewModel.availableDisks as List<Disk>
            // Shown buttons get the active colour; hidden buttons also get the disabled colour.
            val textColorActive = context.getColor(2131101082)
            val textColorDisabled =  context.getColor(2131101081)

            when {
                // Zero or one disk: only the first option is shown.
                availableDisks.size <= 1-> {
                    d.firstOptionButton.apply {
                        isClickable = true
                        setTextColor(textColorActive)
                        visibility = View.VISIBLE
                    }
                    d.firstOptionLabel.visibility = View.VISIBLE
                    d.secondOptionButton.apply {
                        isClickable = false
                        setTextColor(textColorDisabled)
                        visibility = View.GONE
                    }
                    d.secondOptionLabel.visibility = View.GONE
                    d.thirdOptionButton.apply {
                        isClickable = false
                        setTextColor(textColorDisabled)
                        visibility = View.GONE
                    }
                    d.thirdOptionLabel.visibility = View.GONE
                }

                // Two or three disks: the first and third options are shown and the second is
                // hidden.
                availableDisks.size in 2..3 -> {
                    d.firstOptionButton.apply {
                        isClickable = true
                        setTextColor(textColorActive)
                        visibility = View.VISIBLE
                    }
                    d.firstOptionLabel.visibility = View.VISIBLE
                    d.secondOptionButton.apply {
                        isClickable = false
                        setTextColor(textColorDisabled)
                        visibility = View.GONE
                    }
                    d.secondOptionLabel.visibility = View.GONE
                    d.thirdOptionButton.apply {
                        isClickable = true
                        setTextColor(textColorActive)
                        visibility = View.VISIBLE
                    }
                    d.thirdOptionLabel.visibility = View.VISIBLE
                }

                else -> {
                    // Four or more disks: all three options are shown and clickable.
                    d.firstOptionButton.apply {
                        isClickable = true
                        setTextColor(textColorActive)
                        visibility = View.VISIBLE
                    }
                    d.firstOptionLabel.visibility = View.VISIBLE
                    d.secondOptionButton.apply {
                        isClickable = true
                        setTextColor(textColorActive)
                        visibility = View.VISIBLE
                    }
                    d.secondOptionLabel.visibility = View.VISIBLE
                    d.thirdOptionButton.apply {
                        isClickable = true
                        setTextColor(textColorActive)
                        visibility = View.VISIBLE
                    }
                    d.thirdOptionLabel.visibility = View.VISIBLE
                }
            }
            // The labels name the RAID level and size each choice gives on these disks.
            this.context?.let { labelContext ->
                LoginSession.getInstance()
                // The same port is used for all three labels; slotIndex selects which option's
                // text is built.
                val port = LoginSession.getNasPort()
                d.firstOptionLabel.text = formatOptionLabel(
                    context = labelContext,
                    slotIndex = 0,
                    disks = availableDisks,
                    port = port
                )
                d.secondOptionLabel.text = formatOptionLabel(
                    context = labelContext,
                    slotIndex = 1,
                    disks = availableDisks,
                    port = port
                )
                d.thirdOptionLabel.text = formatOptionLabel(
                    context = labelContext,
                    slotIndex = 2,
                    disks = availableDisks,
                    port = port
                )
            }
            // The isClickable values set above choose the fallback when the saved type has no
            // visible option. With three disks and a saved type 1, the second option is not
            // clickable, so the third is checked. With one disk, any saved type falls back to the
            // first.
            when (volumeViewModel.settings.storageType) {
                0 -> d.firstOptionButton.isChecked = true

                2 -> {
                    if (d.thirdOptionButton.isClickable)
                        d.thirdOptionButton.isChecked = true
                    else
                        d.firstOptionButton.isChecked = true
                }

                else -> {
                    if (d.secondOptionButton.isClickable)
                        d.secondOptionButton.isChecked = true
                    else if (d.thirdOptionButton.isClickable)
                        d.thirdOptionButton.isChecked = true
                    else
                        d.firstOptionButton.isChecked = true
                }
            }
        }
        // Any file system type other than btrfs, including an unset one, leaves the switch off.
        val isShowLvmBox = volumeViewModel.settings.fileSystemType == "btrfs"
        // The btrfs row is shown only while createViewModel.isPolling is true; the switch still
        // holds the saved value while hidden.
        d.btrfsOptionLayout.visibility = if (createViewModel.isPolling) View.VISIBLE else View.GONE
        d.btrfsSwitch.isChecked = isShowLvmBox
        // Attached after isChecked is set, so restoring the saved state does not write back into
        // settings; toggling stores only btrfs or ext4.
        d.btrfsSwitch.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean -> volumeViewModel.settings.fileSystemType = if (checked) "btrfs" else "ext4" }
        return d.root
    }

    override fun bindActivity(activity: StorageManagerCreateActivity) {
        // Moving forward pushes StorageManagerCreateVolumeConfirmFragment onto the activity; the
        // choices stay in the shared view models.
        activity.pushFragment(StorageManagerCreateVolumeConfirmFragment::class.java)
    }

    override fun onPrevious(activity: StorageManagerCreateActivity) {
        // Going back pops to StorageManagerCreateBasicFragment; the settings stay seeded, so a
        // later onCreateView here keeps them instead of reapplying defaults.
        activity.popFragment(StorageManagerCreateBasicFragment::class.java)
    }
}
