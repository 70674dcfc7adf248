package com.velveza.aimaster.adm.drasustor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.access.control.AccessControlActivity
import com.velveza.aimaster.adm.drasustor.viewmodel.AccountViewModel
import com.velveza.aimaster.adm.drasustor.viewmodel.DrVelvezaAccountViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.DialogFragmentBase
import unnamed.FragmentDrasustorDialogBinding
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.MessageHolderBinding

class DrVelvezaAccountFragment : DialogFragmentBase(), View.OnClickListener {

    /**
     * ViewModels
     */

    val viewModel: AccountViewModel by viewModels<DrVelvezaAccountViewModel>()

    /**
     * Views
     */

    lateinit var mBinding: FragmentDrasustorDialogBinding
    /**
     * This is set in onCreateView. The result callback is empty, and launch is skipped while it is
     * null.
     */
    var accessControlLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout and bind its views, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.fragment_dr_velveza_account, null, false)
        // A missing view throws with its resource name, so a layout mismatch fails during
        // inflation instead of at a later cast.
        fun findRequiredView(id: Int): View =
            view.findViewById<View>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val accountRow = findRequiredView(2131296356) as ConstraintLayout
        val accountTitle = findRequiredView(2131296357) as TextView
        val accountIcon = findRequiredView(2131296358) as ImageView
        val accountSwitch = findRequiredView(2131296359) as SwitchCompat
        // Only checked for presence
        findRequiredView(2131296360) as TextView
        val subRow = findRequiredView(2131297042) as ConstraintLayout
        val subTitle = findRequiredView(2131297043) as TextView
        val subIcon = findRequiredView(2131297044) as ImageView
        val subSwitch = findRequiredView(2131297045) as SwitchCompat
        // Only checked for presence
        findRequiredView(2131297046) as TextView
        val messageHolder = MessageHolderBinding.bind(findRequiredView(2131297253))
        val refreshLayout = findRequiredView(2131297677) as PostponeSwipeRefreshLayout

        // The binding is filled in by hand before any listener or observer reads its fields.
        val binding = FragmentDrasustorDialogBinding(0)
        binding.root = view as ConstraintLayout
        binding.accountRow = accountRow
        binding.accountTitle = accountTitle
        binding.accountIcon = accountIcon
        binding.accountSwitch = accountSwitch
        binding.subRow = subRow
        binding.subTitle = subTitle
        binding.subIcon = subIcon
        binding.subSwitch = subSwitch
        binding.messageHolder = messageHolder
        binding.refreshLayout = refreshLayout
        mBinding = binding

        // Register fragment launcher
        accessControlLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        // Configure this swipe layout
        (mBinding.refreshLayout as PostponeSwipeRefreshLayout).setProgressBackgroundColorSchemeResource(R.color.swipe_layout_bg_color)
        (mBinding.refreshLayout as PostponeSwipeRefreshLayout).setColorSchemeResources(R.color.swipe_layout_color_1, R.color.swipe_layout_color_2)

        // Set the on refresh listener
        (mBinding.refreshLayout as PostponeSwipeRefreshLayout).setOnRefreshListener { refreshAccounts(shouldPostpone = false) }

        // Set on checked changed listeners
        (mBinding.subSwitch as SwitchCompat).setOnCheckedChangeListener { _, isChecked -> enableSub(isChecked) }
        (mBinding.accountSwitch as SwitchCompat).setOnCheckedChangeListener { _, isChecked -> enableAccount(isChecked) }

        // Set up click listeners for the rows
        (mBinding.subRow as ConstraintLayout).setOnClickListener(this)
        (mBinding.accountRow as ConstraintLayout).setOnClickListener(this)
        ((mBinding.messageHolder as MessageHolderBinding).messageText as TextView).setOnClickListener(this)

        // Observe changes to the apply state
        viewModel.applyState.observe(viewLifecycleOwner) {
            // Every apply result is shown to the user and then triggers a reload, so the switches
            // show the saved state afterwards.
            application(it)
        }
        // Observe changes to the account and subs enabled properties
        viewModel.changed.observe(viewLifecycleOwner) {
            // The visibility set here is what onClick reads as "unapplied changes exist".
            accountSubsSwitches(it)
        }
        // Observe changes to the load state
        viewModel.loadState.observe(viewLifecycleOwner) {
            loadState(it)
        }

        // Refresh the accounts
        refreshAccounts(shouldPostpone = true)

        return mBinding.root as ConstraintLayout
    }

    /**
     * Dismissing the dialog asks the user to confirm. Settings are applied here only when the
     * answer is true.
     */
    override fun onDialogDismissed() {
        // Show the confirmation dialog
        showConfirmDialog {
            viewModel.applySettings()
        }
    }


    /**
     * Clicks are ignored while a postponed refresh is pending, so no row acts on settings that
     * have not loaded yet. The sub row reuses the switch's performClick so the checked-change
     * listener still updates the view model.
     */
    override fun onClick(view: View?) {
        // Check if refreshing
        if ((mBinding.refreshLayout as PostponeSwipeRefreshLayout).isRefreshPending) return

        // Check which view the user clicked
        when (view) {
            // Sub row
            mBinding.subRow -> {
                (mBinding.subSwitch as SwitchCompat).performClick()
            }
            // Account row
            mBinding.accountRow -> {
                // Refresh the session
                LoginSession.ensureInitialized()
                // Check if the user is the admin
                if (!LoginSession.getAccount().equals("admin", true)) {
                    // Toggle the account switch
                    (mBinding.accountSwitch as SwitchCompat).performClick()
                    // Only an account named "admin", matched case-insensitively, goes past this
                    // point to the access control screen. The session is refreshed first so the
                    // name checked is the current one.
                    return
                }
                // Check if there are changes to confirm before opening the access control
                if (((mBinding.messageHolder as MessageHolderBinding).messageLayout as ConstraintLayout).visibility == View.VISIBLE) {
                    // Show the confirmation dialog
                    showConfirmDialog {
                        // A visible message layout means there are unapplied switch changes. In
                        // that case the user is asked to apply them, and the access control screen
                        // is not opened.
                        viewModel.applySettings()
                    }
                } else {
                    // Show the cancel icon in the toolbar
                    val intent = Intent(activity ?: return, AccessControlActivity::class.java)
                    // This extra tells the activity to use a cancel icon for toolbar navigation.
                    intent.putExtra("TOOLBAR_NAVIGATION_ICON", "ICON_CANCEL")
                    // Launch
                    accessControlLauncher?.launch(intent)
                }
            }
            // Message text
            (mBinding.messageHolder as MessageHolderBinding).messageText -> {
                // Show the message
                showMessageDialog(getString(R.string.dr_velveza_risk_warning))
                // Apply changes
                viewModel.applySettings()
            }
        }
    }

    /**
     * Accounts refresh/load settings
     */

    fun refreshAccounts(shouldPostpone: Boolean) {
        // The first load and reloads after an apply use a postponed spinner. A user swipe shows
        // the spinner at once.
        if (shouldPostpone)
            (mBinding.refreshLayout as PostponeSwipeRefreshLayout).postponeRefreshing()
        else
            (mBinding.refreshLayout as PostponeSwipeRefreshLayout).isRefreshing = true

        // Results come back through the loadState and changed observers, not through a return
        // value.
        viewModel.loadSettings()
    }

    /**
     * Observable callback(s)
     */

    private fun application(message: String) {
        // Show the result message
        showMessageDialog(message)
        // Reload the settings
        refreshAccounts(shouldPostpone = true)
    }

    private fun accountSubsSwitches(changed: Boolean) {
        // Show any changed settings
        ((mBinding.messageHolder as MessageHolderBinding).messageLayout as ConstraintLayout).visibility =
            if (changed) View.VISIBLE else View.GONE
    }

    /**
     * Starting a load hides the pending-changes message. Finishing a load stops the spinner,
     * whether it was started by a postponed refresh or by a swipe.
     */
    private fun loadState(loading: Boolean) {
        if (loading) {
            // Hide the message layout
            ((mBinding.messageHolder as MessageHolderBinding).messageLayout as ConstraintLayout).visibility = View.GONE
        } else {
            // Stop refreshing
            (mBinding.refreshLayout as PostponeSwipeRefreshLayout).isRefreshing = false
            dismissDialog()
            // Show the loaded accounts
            viewModel.draftSettings?.let {
                (mBinding.accountSwitch as SwitchCompat).isChecked = it.isAdminActive
                (mBinding.subSwitch as SwitchCompat).isChecked = it.isGuestActive
            }
        }
    }

    /**
     * Toggle methods for the sub and account switches
     */

    private fun enableSub(enabled: Boolean) {
        // Update the view model
        viewModel.subEnabled = enabled
    }

    /**
     * Non-admin clicks on the account row also reach this method through the switch's
     * performClick.
     */
    private fun enableAccount(enabled: Boolean) {
        // Update the view model
        viewModel.adminEnabled = enabled
    }


}
