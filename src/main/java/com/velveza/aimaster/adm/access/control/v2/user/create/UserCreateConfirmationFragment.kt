/*
 * Builds a read-only summary of the user being created from AccessControlState and shows it as
 * title and message rows in a list. It also observes the view model's userFlow, and each add
 * result closes the progress dialog held in actionHolder. After a successful add, the wizard ends,
 * either directly or through the reset-link screen or a notice. A failure shows a toast and leaves
 * the summary on screen. showNextPage goes back to the notification page.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create

import com.velveza.aimaster.R
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aimaster.adm.access.control.v2.user.create.data.ConfirmData
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateConfirmationViewModel
import unnamed.AccessControlState
import android.app.Dialog
import android.content.Intent
import com.velveza.aimaster.adm.access.control.v2.data.AddUserResult
import com.velveza.aimaster.adm.access.control.v2.link.PasswordResetLinkActivity
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseFragment
import unnamed.ConfirmDataAdapter
import unnamed.LoadFailure
import unnamed.LoadSuccess
import unnamed.UserCreateConfirmationBinding
import unnamed.ItemDecoration
import unnamed.UserCreateNavigator
import unnamed.ResetLinkHolder

class UserCreateConfirmationFragment : BaseFragment(), UserCreateNavigator {

    /**
     * Public field; the private viewModel property further down reads through it.
     */
    @JvmField
    val viewModelDelegate = viewModels<UserCreateConfirmationViewModel>()
    private val confirmAdapter: Lazy<ConfirmDataAdapter> = lazy { ConfirmDataAdapter() }
    private lateinit var binding: UserCreateConfirmationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_user_create_confirmation, null, false)

        // All views of the layout are required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val list = view.findViewById<RecyclerView>(R.id.recycler_view) ?: missingView(R.id.recycler_view)
        val root = view as NestedScrollView
        view.findViewById<TextView>(R.id.title) ?: missingView(R.id.title)
        binding = UserCreateConfirmationBinding(root, list)
        // Context is read once so every row uses the same non-null instance, and reading viewModel
        // here creates the view model before the observer is added.
        val context = context
        val viewModel = viewModel
        // With no context, the list gets no adapter or rows, but the result observer is still
        // added.
        if (context != null) {
            with(AccessControlState.userInfo) {
                val previewList = ArrayList<ConfirmData>().apply {
                    // Only an empty string becomes "--", so an empty description or mail shows
                    // "--", while the name is shown as it is.
                    fun String.orNA(): String {
                        return ifEmpty { "--" }
                    }
                    add(ConfirmData(context.getString(R.string.name), name))
                    add(ConfirmData(context.getString(R.string.description), description.orNA()))
                    add(ConfirmData(context.getString(R.string.uid), uid.toString()))
                    add(ConfirmData(context.getString(R.string.email), mail.orNA()))
                    // Memberships, share folders, quota and apps are listed only when userCount is
                    // 0.
                    if (AccessControlState.userCount == 0) {
                        // Memberships come from the names in AccessControlState.users, with null
                        // names left out.
                        add(ConfirmData(context.getString(R.string.group_memberships), AccessControlState.users.mapNotNull { it.name }.joinToString(", ")))
                        add(ConfirmData(message = if (AccessControlState.hasShareFolderAccess()) {
                            // Only folders whose access isn't 0 are named.
                            AccessControlState.shareFolders.filter { it.access != 0 }.joinToString(", ") { "${it.name}" }
                        } else context.getString(R.string.none),
                            title = context.getString(R.string.share_folder_create_title)))
                        add(ConfirmData(message = if (AccessControlState.hasValidQuota()) {
                            // Each quota takes one line, as id, size and unit; id 1, size 10, unit
                            // GB gives "1: 10 GB".
                            AccessControlState.quotaSettings.joinToString(",\n") { "${it.id}: ${it.size} ${it.unit}" }
                        } else context.getString(R.string.none),
                            title = context.getString(R.string.volume_quota)))
                        // If no app is selected, or none has a name, the row shows the none
                        // string.
                        add(ConfirmData(message = AccessControlState.groups.mapNotNull { it.name }.joinToString(", ").ifEmpty { context.getString(R.string.none) },
                            title = context.getString(R.string.enabled_app)))
                    }
                    // groupCount picks both password rows: 0 gives yes/yes-modify, 1 gives
                    // yes/no-modify, 2 gives no/yes-modify, and any other value gives
                    // no/no-modify.
                    val setPassword = if (AccessControlState.groupCount == 0 || AccessControlState.groupCount == 1) {
                        context.getString(R.string.access_control_yes)
                    } else context.getString(R.string.access_control_no)
                    val changePassword = if (AccessControlState.groupCount == 0 || AccessControlState.groupCount == 2) {
                        context.getString(R.string.access_control_yes_modify)
                    } else context.getString(R.string.access_control_no_modify)
                    add(ConfirmData(message = setPassword, title = context.getString(R.string.user_password_set_title)))
                    add(ConfirmData(message = changePassword, title = context.getString(R.string.user_password_modify_title)))
                }
                // The whole list is replaced, so a full notifyDataSetChanged redraws every row.
                confirmAdapter.value.apply {
                    items = previewList
                }.notifyDataSetChanged()
            }
            val decoration = ItemDecoration().also {
                it.color = context.getColor(R.color.slate_200)
            }
            (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (binding.recyclerView as RecyclerView).adapter = confirmAdapter.value
            (binding.recyclerView as RecyclerView).addItemDecoration(decoration)
        }
        // The add result closes the progress dialog. A user made with a reset link sent by mail (password modes 2
        // and 3) gets the links printed on the reset-link screen, or a notice when the NAS made none; any other
        // created user ends the wizard. A refused one is shown and the summary stays.
        viewModel.userFlow.observe(viewLifecycleOwner) { result ->
            actionHolder?.dismiss()
            // Only success and failure are acted on; a failure toast shows the message, or the
            // code when the message is null.
            when (result) {
                is LoadSuccess -> {
                    // The cast throws ClassCastException if the success data isn't an
                    // AddUserResult.
                    val added = result.data as AddUserResult
                    val host = activity
                    // Reset links are only looked at for groupCount 2 and above, and only when the
                    // fragment still has an activity.
                    if (AccessControlState.groupCount >= 2 && host != null) {
                        val links = added.resetPasswordLinks
                        if (added.isResetPasswordLinkExist && links.isNotEmpty()) {
                            // The links and their lifetime go through ResetLinkHolder rather than
                            // the intent, so they must be stored before the screen starts.
                            ResetLinkHolder.links = links
                            ResetLinkHolder.linkLife = added.linkLife
                            val intent = Intent(host, PasswordResetLinkActivity::class.java)
                            intent.putExtra("TOOLBAR_NAVIGATION_ICON", "ICON_CANCEL")
                            host.startActivity(intent)
                            // Finishing after the launch takes the wizard off the back stack.
                            host.finish()
                        } else {
                            // The wizard stays open until the admin taps OK on the notice.
                            android.app.AlertDialog.Builder(host).setTitle(getString(2131888807)).setMessage(getString(2131886197))
                                .setPositiveButton(android.R.string.ok) { _, _ -> host.finish() }.show()
                        }
                    } else {
                        // With no host activity, nothing happens.
                        host?.finish()
                    }
                }
                is LoadFailure -> Toast.makeText(context, result.message ?: result.code.toString(), Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
        return binding.root as NestedScrollView
    }

    override fun showNextPage(activity: UserCreateActivity) {
        activity.navigateBack(UserCreateNotificationFragment())
    }

    private val viewModel by viewModelDelegate
    /**
     * Dismissed on every userFlow result; a null dialog is skipped.
     */
    @JvmField
    var actionHolder: Dialog? = null
}
