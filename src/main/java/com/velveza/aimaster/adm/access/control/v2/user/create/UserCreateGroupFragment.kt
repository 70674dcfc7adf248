/*
 * Shows the groups a new user can join in one step of the user-creation flow, and lets the user
 * tick them, with a menu toggle that selects every group or falls back to one default group.
 * onCreateView checks the three required views, then wires up the menu, the refresh indicator, the
 * adapter and an observer on the view model's group list, and then starts the load. The adapter
 * callback copies the selection into the shared AccessControlState.users, and the observer
 * restores it from there when the list arrives. bind moves forward only when no refresh is
 * pending, and onGroupStep goes back to the type step.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.adm.access.control.v2.data.Group
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateGroupViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import unnamed.BaseFragment
import unnamed.AccessControlState
import unnamed.DataResult
import unnamed.UserCreateGroupAdapter
import unnamed.ItemDecoration
import unnamed.UserCreateBinder
import unnamed.VolumeFragmentBinding
import unnamed.GroupStepListener

class UserCreateGroupFragment : BaseFragment(), UserCreateBinder, GroupStepListener {

    private val viewModel: UserCreateGroupViewModel by viewModels()
    /**
     * Created on first use and reached only through getAdapter, so the menu, the observer and the
     * callback all work on the same instance.
     */
    private val adapterLazy = lazy { UserCreateGroupAdapter() }
    /**
     * Set only in onCreateMenu, so updateMenuIcon does nothing until the menu has been created.
     */
    var menuItem: MenuItem? = null
    /**
     * Assigned only after all three views are found; bind reads it, so calling bind before
     * onCreateView would throw.
     */
    lateinit var binding: VolumeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.activity_volume_list, null, false)
        // Tracks the view currently being checked, so the exception names the first one that was
        // not found.
        var missingId = R.id.volume_list_recycler
        val rvList = inflate.findViewById<RecyclerView>(R.id.volume_list_recycler)
        if (rvList != null) {
            missingId = R.id.volume_list_swipe_refresh
            val srlRefreshLayout = inflate.findViewById<PostponeSwipeRefreshLayout>(R.id.volume_list_swipe_refresh)
            if (srlRefreshLayout != null) {
                missingId = R.id.volume_list_title
                if (inflate.findViewById<TextView>(R.id.volume_list_title) != null) {
                    // The title is checked for but not kept in the binding.
                    binding = VolumeFragmentBinding(inflate as ConstraintLayout, rvList, srlRefreshLayout)
                    // Tied to the view lifecycle at RESUMED, so the menu is added once the view
                    // resumes and removed as it drops below that state.
                    activity?.addMenuProvider(object : MenuProvider {
                        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                            menuInflater.inflate(R.menu.menu_select_groups, menu)
                            menuItem = menu.findItem(R.id.lineMenuItem)
                            updateMenuIcon()
                        }

                        // The toggle selects every group, or clears back to the default "users" group.
                        override fun onMenuItemSelected(item: MenuItem): Boolean {
                            // Returning false leaves other menu items to other handlers.
                            if (item.itemId != R.id.lineMenuItem) return false
                            // For example, with three groups all ticked, the selection becomes
                            // just group 100 "users"; otherwise it becomes a new list holding
                            // every item.
                            getAdapter().selectedItems = if (getAdapter().isAllSelected()) arrayListOf(Group(100, "users", "default user group")) else ArrayList(getAdapter().items)
                            getAdapter().refresh()
                            // Runs the same callback that writes the selection to
                            // AccessControlState.users and refreshes the icon.
                            getAdapter().callback?.invoke()
                            return true
                        }
                    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
                    val srlRefreshLayout2 = binding.swipeRefresh
                    srlRefreshLayout2.setColorSchemeResources(R.color.ai_blue,R.color.ai_emerald)
                    srlRefreshLayout2.setProgressBackgroundColorSchemeResource(R.color.surface_primary)
                    // Pull-to-refresh is off; only code drives the indicator.
                    srlRefreshLayout2.isEnabled = false

                    context?.let { ctx ->
                        getAdapter().callback = { AccessControlState.users = getAdapter().selectedItems; updateMenuIcon() }
                        val decoration = ItemDecoration().apply {
                            color = ctx.getColor(R.color.card_stroke)
                        }
                        binding.recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
                        binding.recyclerView.adapter = getAdapter()
                        binding.recyclerView.addItemDecoration(decoration)
                    }
                    viewModel.groupList.observe(viewLifecycleOwner) { result ->
                        // The indicator stops on any result; a loaded list shows with the chosen groups ticked.
                        binding.swipeRefresh.isRefreshing = false
                        // Stops here when the result is not a DataResult or its data is not a
                        // list, and drops any elements that are not Group.
                        val groups = ((result as? DataResult)?.data as? List<*>)?.filterIsInstance<Group>() ?: return@observe
                        getAdapter().items = groups
                        // Taking the selection from shared state keeps earlier choices when the
                        // step is shown again.
                        getAdapter().selectedItems = AccessControlState.users
                        getAdapter().refresh()
                        updateMenuIcon()
                    }
                    // Started before the load so that bind sees a pending refresh until a result
                    // arrives.
                    binding.swipeRefresh.postponeRefreshing()
                    viewModel.loadGroupList()
                    return binding.root
                }
            }
        }
        // Reached only when a required view is absent; the message gives that view's resource
        // name.
        throw NullPointerException("Missing required view with ID: ".plus(
            inflate.getResources().getResourceName(missingId)
        ))
    }

    override fun bind(activity: UserCreateActivity) {
        // 檢查刷新狀態
        if (binding.swipeRefresh.isRefreshPending()) {
            // The step stays where it is while the refresh is pending.
            return
        }
        activity.navigateForward(UserCreateAccessRightsFragment())
    }

    override fun onGroupStep(activity: UserCreateActivity) {
        activity.navigateBack(UserCreateTypeFragment())
    }

    fun getAdapter(): UserCreateGroupAdapter = adapterLazy.value

    fun updateMenuIcon() {
        // The checked icon appears only when the adapter reports that every group is selected.
        menuItem?.setIcon(if (getAdapter().isAllSelected()) R.drawable.io_checked else R.drawable.io_select)
    }

}
