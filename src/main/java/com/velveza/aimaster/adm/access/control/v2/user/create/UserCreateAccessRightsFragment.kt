/*
 * A step in a user creation flow lists folders, each with an access level, and lets the user set
 * the level for one folder or for all of them. onCreateView checks that the needed child views
 * exist and builds the binding from them. It then registers the toolbar toggle, sets up the list
 * and observes the view model's accessRights before it calls loadAccessRights. bind moves forward
 * to the app privilege step, but only once the pending refresh has ended, and onGroupStep goes
 * back to the group step. Every pick goes through chooseAccess, which keeps at most one dialog
 * open at a time.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create

import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateAccessRightsViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import unnamed.AccessRightsAdapter
import unnamed.DialogFactory
import unnamed.GroupStepListener
import unnamed.ItemDecoration
import unnamed.UserCreateAccessRightsBinding
import unnamed.UserCreateBinder

class UserCreateAccessRightsFragment : Fragment(), UserCreateBinder, GroupStepListener {
    /**
     * viewModels() scopes the view model to this fragment, so the loaded rights live as long as
     * the fragment and not just its view.
     */
    private val viewModel: UserCreateAccessRightsViewModel by viewModels()
    private lateinit var binding: UserCreateAccessRightsBinding
    /**
     * The adapter is built once for each fragment instance and is attached again to every new
     * RecyclerView when the view is recreated.
     */
    val adapter: AccessRightsAdapter by lazy {
        AccessRightsAdapter()
    }
    /**
     * Stays null until the menu is created, and until then updateMenuIcon does nothing.
     */
    var menuItem: MenuItem? = null
    /**
     * Holds the open dialog so that chooseAccess can refuse to open a second one and onDestroyView
     * can dismiss it.
     */
    private var dialogHandler: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131493051, null, false)
        // Look up the required child views; the first missing one is reported by its resource name.
        var id = 2131296961
        // Stays null unless all four views are found; the fourth view is only checked and is not
        // kept in the binding.
        var inflated: UserCreateAccessRightsBinding? = null
        val textView = ViewBindings.findChildViewById<View>(view, 2131296961) as TextView?
        if (textView != null) {
            id = 2131297311
            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131297311) as RecyclerView?
            if (recyclerView != null) {
                id = 2131297677
                val refreshLayout = ViewBindings.findChildViewById<View>(view, 2131297677) as PostponeSwipeRefreshLayout?
                if (refreshLayout != null) {
                    id = 2131298167
                    if (ViewBindings.findChildViewById<View>(view, 2131298167) as TextView? != null) {
                        inflated = UserCreateAccessRightsBinding(view as ConstraintLayout, textView, recyclerView, refreshLayout)
                    }
                }
            }
        }
        // At this point id holds the id of the first view that was not found.
        if (inflated == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = inflated
        // The menu stays while this step shows (resumed); a hidden step is held at STARTED by the activity.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_select_access_rights, menu)
                menuItem = menu.findItem(R.id.lineMenuItem)
                updateMenuIcon()
            }

            // The toggle clears every folder when all have access, else asks one access for all of them.
            override fun onMenuItemSelected(item: MenuItem): Boolean {
                if (item.itemId != R.id.lineMenuItem) return false
                // The dialog answers later, so the all-folders branch updates the icon in its own
                // callback.
                if (adapter.isAllSelected()) adapter.updateSelection(0) else chooseAccess { adapter.updateSelection(it); updateMenuIcon() }
                // Covers the clearing branch, which has already changed the selection when this
                // line runs.
                updateMenuIcon()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        binding.refreshLayout.apply {
            setColorSchemeResources(2131099933, 2131099934)
            setProgressBackgroundColorSchemeResource(2131101104)
            // The user cannot pull to refresh; only code shows or hides the spinner.
            isEnabled = false
        }
        context?.let { context ->
            binding.textView.text = DialogFactory.getDisplayText(context)
        }
        context?.let { context ->
            adapter.onItemClickListener = { folder -> chooseAccess { folder.access = it; adapter.notifyDataSetChanged(); updateMenuIcon() } }
            val decoration = ItemDecoration()
            decoration.color = context.getColor(2131099867)
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = this@UserCreateAccessRightsFragment.adapter
                addItemDecoration(decoration)
            }
        }
        viewModel.accessRights.observe(viewLifecycleOwner) { result ->
            adapter.update(result)
            binding.refreshLayout.isRefreshing = false
        }
        // bind reads isRefreshPending and keeps the user on this step while the load is pending.
        binding.refreshLayout.postponeRefreshing()
        viewModel.loadAccessRights()
        return binding.root
    }

    override fun onDestroyView() {
        // Closing the dialog here stops it from outliving the view, and clearing the reference
        // lets a later view open a new dialog.
        dialogHandler?.dismiss()
        dialogHandler = null
        super.onDestroyView()
    }

    override fun bind(activity: UserCreateActivity) {
        // Requests to move forward are ignored while the refresh is still pending.
        if (binding.refreshLayout.isRefreshPending()) {
            return
        }
        activity.navigateForward(UserCreateAppPrivilegeFragment())
    }

    override fun onGroupStep(activity: UserCreateActivity) {
        activity.navigateBack(UserCreateGroupFragment())
    }

    fun updateMenuIcon() {
        menuItem?.setIcon(if (adapter.isAllSelected()) R.drawable.io_checked else R.drawable.io_select)
    }

    /** Deny, read and write, or read only (access 3, 2, 1), asked once; the answer goes to [apply]. */
    fun chooseAccess(apply: (Int) -> Unit) {
        // With no host activity no dialog opens, and apply is never called.
        val host = activity ?: return
        // A finishing or destroyed activity, or a dialog already showing, also ends the call
        // without calling apply.
        if (host.isFinishing || host.isDestroyed || dialogHandler?.isShowing == true) return
        val labels = arrayOf(getString(R.string.access_deny) + " (DA)", getString(R.string.access_read_write) + " (RW)", getString(R.string.access_read_only) + " (RO)")
        dialogHandler = android.app.AlertDialog.Builder(host).setTitle(R.string.detail_selection)
            .setItems(labels) { _, which -> apply(3 - which) }
            .setNegativeButton(R.string.cancel, null).show()
    }
}
