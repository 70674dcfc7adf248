/*
 * Lists the apps for the user being created and lets the admin tick which ones the user gets,
 * keeping the ticked set in AccessControlState.groups. onCreateView builds the binding, adds a
 * select-all toggle to the menu, links the adapter callback to the shared state, and then starts
 * the load. When the app list arrives, the adapter gets the apps and the earlier selection back,
 * and the spinner stops. bind moves forward to the quota page unless a refresh is still pending,
 * and showNextPage goes back to the access-rights page.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create

import com.velveza.aimaster.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velveza.aimaster.adm.access.control.v2.data.App
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateAppPrivilegeViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import unnamed.AppPrivilegeAdapter
import unnamed.BaseFragment
import unnamed.ItemDecoration
import unnamed.AccessControlState
import unnamed.DataResult
import unnamed.UserCreateNavigator
import unnamed.UserCreateBinder
import unnamed.VolumeFragmentBinding

class UserCreateAppPrivilegeFragment : BaseFragment(), UserCreateBinder, UserCreateNavigator {

    /**
     * Set only in onCreateView, so bind or swipeRefreshDone before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VolumeFragmentBinding
    private val viewModelDelegate = viewModels<UserCreateAppPrivilegeViewModel>()
    private val adapterDelegate = lazy { AppPrivilegeAdapter() }
    /**
     * Stays null until the menu is created, so updateMenuIcon does nothing before then.
     */
    var menuItem: MenuItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_user_create_app_privilege, null, false)
        val root = view as ConstraintLayout

        // All views of the layout are required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val list = view.findViewById<RecyclerView>(R.id.recycler_view) ?: missingView(R.id.recycler_view)
        val refreshLayout = view.findViewById<PostponeSwipeRefreshLayout>(R.id.swipe_refresh)
            ?: missingView(R.id.swipe_refresh)
        // The title is only checked for presence; it is not kept in the binding.
        view.findViewById<TextView>(R.id.title) ?: missingView(R.id.title)
        binding = VolumeFragmentBinding(root, list, refreshLayout)
        // Tied to viewLifecycleOwner at RESUMED, so the menu shows only while the view is resumed
        // and is removed with the view.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_select_app_privileges, menu)
                menuItem = menu.findItem(R.id.lineMenuItem)
                updateMenuIcon()
            }

            // The toggle clears the selection when every editable app is ticked, else ticks them all.
            override fun onMenuItemSelected(item: MenuItem): Boolean {
                if (item.itemId != R.id.lineMenuItem) return false
                appAdapter.selectedItems = if (appAdapter.isAllSelected()) ArrayList() else ArrayList(appAdapter.items.filter { it.editable })
                // Rows are redrawn first; the callback then copies the new selection into
                // AccessControlState.groups and swaps the icon.
                appAdapter.submitItems()
                appAdapter.callback?.invoke()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        with(binding) {
            swipeRefresh.setColorSchemeResources(R.color.slate_500, R.color.slate_800)
            swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.slate_300)
            // Pull-to-refresh is off; the spinner only marks the initial load.
            swipeRefresh.isEnabled = false
            context?.let { ctx ->
                appAdapter.callback = { AccessControlState.groups = ArrayList(appAdapter.selectedItems); updateMenuIcon() }
                val decoration = ItemDecoration().also {
                    it.color = ctx.getColor(R.color.slate_200)
                }
                recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
                recyclerView.adapter = appAdapter
                recyclerView.addItemDecoration(decoration)
            }
        }
        viewModel.appList.observe(viewLifecycleOwner) { list ->
            appAdapter.items = ((list as? DataResult)?.data as? List<*>)?.filterIsInstance<App>() ?: return@observe
            // A copy, so returning to this page restores earlier ticks and adapter edits don't
            // change the shared list directly.
            appAdapter.selectedItems = ArrayList(AccessControlState.groups)
            swipeRefreshDone()
            appAdapter.submitItems()
        }
        // The spinner is started before loading, so a fast result can still stop it in the
        // observer.
        binding.swipeRefresh.postponeRefreshing()
        viewModel.loadAppList()
        return binding.root
    }

    override fun bind(activity: UserCreateActivity) {
        // While the first load is pending, moving on is ignored.
        if (binding.swipeRefresh.isRefreshPending())
            return
        activity.navigateForward(UserCreateQuotaFragment())
    }

    override fun showNextPage(activity: UserCreateActivity) {
        activity.navigateBack(UserCreateAccessRightsFragment())
    }

    private val viewModel by viewModelDelegate
    val appAdapter by adapterDelegate

    private fun swipeRefreshDone() {
        binding.swipeRefresh.isRefreshing = false
    }

    fun updateMenuIcon() {
        menuItem?.setIcon(if (appAdapter.isAllSelected()) R.drawable.io_checked else R.drawable.io_select)
    }
}
