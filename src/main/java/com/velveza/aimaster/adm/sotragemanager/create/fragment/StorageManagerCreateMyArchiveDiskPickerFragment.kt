/*
 * Lets the user choose one disk as one step of a multi-step create flow hosted by
 * StorageManagerCreateActivity. onCreateView checks the inflated layout, fills a disk list adapter
 * from the activity-scoped CreateViewModel, and copies the adapter's first selected disk into the
 * settings of the activity-scoped CreateMyArchiveViewModel. Because both view models belong to the
 * activity, a disk chosen earlier is selected again when this view is rebuilt. The Next button is
 * enabled only while settings.disk is non-null, and bindActivity moves forward under the same
 * condition.
 */
package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateMyArchiveViewModel
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel
import com.velveza.aimaster.adm.sotragemanager.data.Disk
import unnamed.BaseFragment
import unnamed.StorageManagerDiskListAdapter
import unnamed.StorageCreateCallback
import unnamed.StorageCreateBackCallback
import androidx.viewbinding.ViewBindings

class StorageManagerCreateMyArchiveDiskPickerFragment : BaseFragment(),
    StorageCreateCallback,
    StorageCreateBackCallback {

    /**
     * Only the list is kept; the two TextViews are checked for presence but not stored.
     */
    class Binding(val root: NestedScrollView, val recyclerView: RecyclerView)

    /**
     * Assigned only after every required child is found, so reading it before onCreateView
     * succeeds throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: Binding

    /**
     * Scoped to the activity, so the disk lists are shared with the other steps and outlive this
     * fragment.
     */
    private val diskListViewModel: CreateViewModel by activityViewModels()
    private val diskSelectionViewModel: CreateMyArchiveViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131493096, null, false)

        // id of the required child view being checked, reported if it is missing
        var missingId = 2131296835
        // Each nested check sets missingId before its lookup, so the final exception names the
        // first child that is absent.
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131296835) as RecyclerView?
        if (recyclerView != null) {
            missingId = 2131296839
            if ((ViewBindings.findChildViewById<View>(view, 2131296839) as TextView?) != null) {
                missingId = 2131296840
                if ((ViewBindings.findChildViewById<View>(view, 2131296840) as TextView?) != null) {
                    mBinding = Binding(view as NestedScrollView, recyclerView)

                    val diskListAdapter = StorageManagerDiskListAdapter()
                    diskListAdapter.selectionMode = 1

                    with(diskListViewModel) {
                        // Data source for this fragment's disks list
                        diskListAdapter.diskBoxList = diskBoxes
                        // Called after diskBoxList is replaced so that rows already bound redraw
                        // with the new data.
                        diskListAdapter.notifyDataSetChanged()

                        // pass the available disks to the adapter
                        diskListAdapter.submitList(availableDisks as List<Disk>)
                    }

                    // Installed before the saved selection is restored, so the handleDisks call in
                    // the empty branch below reaches this listener.
                    diskListAdapter.selectionListener = object : StorageManagerDiskListAdapter.SelectionListener {
                        // Only the first selected disk is stored. An empty selection gives null,
                        // which disables Next.
                        override fun handleDisks() {
                            // update settings data with current disk list
                            diskSelectionViewModel.settings.disk =
                                diskListAdapter.getSelectedDisks().firstOrNull() as Disk?

                            // manage the state of the "Next" button
                            updateNextButtonState()
                        }
                    }

                    with(diskSelectionViewModel.settings.disk) {
                        // For example, if a disk was picked, the user goes on and then comes back,
                        // the rebuilt list shows that disk selected again. This branch does not
                        // call handleDisks itself.
                        if (this != null) {
                            // update list adapter with current disk selection, if any
                            diskListAdapter.setSelectedDisks(listOf(this))
                        } else {
                            // clear the selection since no disk is selected
                            diskListAdapter.getSelectedDisks().clear()

                            // update disk list so that it shows no selection
                            diskListAdapter.notifyDataSetChanged()

                            // invoke listener callback to handle "selected disks" change
                            diskListAdapter.selectionListener?.handleDisks()
                        }
                    }

                    with(mBinding.recyclerView as RecyclerView) {
                        adapter = diskListAdapter
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    }

                    // Syncs the button with the restored selection, because the non-null branch
                    // above makes no listener call.
                    updateNextButtonState()

                    return mBinding.root as NestedScrollView
                }
            }
        }
        // Reached only when one of the three required children is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindActivity(activity: StorageManagerCreateActivity) {
        // Stays on this step until a disk is chosen, matching the Next button rule.
        if (diskSelectionViewModel.settings.disk == null) {
            return
        }

        activity.pushFragment(StorageManagerCreateMyArchiveDetailFragment::class.java)
    }

    override fun onPrevious(activity: StorageManagerCreateActivity) {
        activity.popFragment(StorageManagerCreateBasicFragment::class.java)
    }

    fun updateNextButtonState() {
        // Has no effect if the fragment is detached or hosted by another activity type.
        val isNextEnabled = diskSelectionViewModel.settings.disk != null
        (activity as? StorageManagerCreateActivity)?.setNextButtonEnabled(isNextEnabled)
    }
}
