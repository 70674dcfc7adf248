/*
 * Runs one page of the user-creation flow: the user picks one option in each of two radio pairs,
 * and the pair of choices is stored as a 0 to 3 value in the shared AccessControlState.groupCount.
 * onCreateView looks up every view by ID, builds the binding, restores the checks from groupCount
 * and wires the four rows to choose. It also shows or hides one row based on
 * AccessControlState.userInfo. When the view model's advanced settings arrive, the mail row is
 * enabled or greyed out and the checks are synced again. choose writes the choices back through
 * getSelectedValue, so the binding must exist before any of these run.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateNotificationViewModel
import com.velveza.aimaster.R
import unnamed.AccessControlState
import unnamed.DataResult
import unnamed.BaseFragment
import unnamed.FragmentUserCreateNotifyBinding
import unnamed.UserCreateBinder
import unnamed.UserCreateNavigator
import androidx.viewbinding.ViewBindings

/**
 * Serves as one page of UserCreateActivity: the activity calls bind to go forward to the
 * confirmation page and showNextPage to go back to the quota or type page.
 */
class UserCreateNotificationFragment : BaseFragment(), UserCreateBinder, UserCreateNavigator {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and kept across
     * configuration changes.
     */
    private val viewModel: UserCreateNotificationViewModel by viewModels()
    /**
     * Assigned only in onCreateView; getSelectedValue, updateRadioButtons and choose all read it,
     * so calling them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUserCreateNotifyBinding
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so no container layout params are applied; the root is cast
        // to ScrollView when the binding is built.
        val view = inflater.inflate(2131493060, null, false)
        // missingId moves to each ID just before that ID is looked up, so when a lookup returns
        // null the exception below names the first missing view and later IDs are never tried.
        var missingId = 2131297500
        val optionNoneLayout = ViewBindings.findChildViewById<View>(view, 2131297500) as LinearLayout?
        if (optionNoneLayout != null) {
            missingId = 2131297501
            val optionNone = ViewBindings.findChildViewById<View>(view, 2131297501) as AppCompatRadioButton?
            if (optionNone != null) {
                missingId = 2131297502
                // This view is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, 2131297502) as TextView? != null) {
                    missingId = 2131297503
                    val optionEmailLayout = ViewBindings.findChildViewById<View>(view, 2131297503) as ConstraintLayout?
                    if (optionEmailLayout != null) {
                        missingId = 2131297504
                        val optionEmail = ViewBindings.findChildViewById<View>(view, 2131297504) as AppCompatRadioButton?
                        if (optionEmail != null) {
                            missingId = 2131297650
                            val optionBothLayout = ViewBindings.findChildViewById<View>(view, 2131297650) as LinearLayout?
                            if (optionBothLayout != null) {
                                missingId = 2131297651
                                val optionBoth = ViewBindings.findChildViewById<View>(view, 2131297651) as AppCompatRadioButton?
                                if (optionBoth != null) {
                                    missingId = 2131297652
                                    val optionSystemLayout = ViewBindings.findChildViewById<View>(view, 2131297652) as LinearLayout?
                                    if (optionSystemLayout != null) {
                                        missingId = 2131297653
                                        val optionSystem = ViewBindings.findChildViewById<View>(view, 2131297653) as AppCompatRadioButton?
                                        if (optionSystem != null) {
                                            // Reached only when all nine lookups return a view of
                                            // the expected type.
                                            binding = FragmentUserCreateNotifyBinding(
                                                view as ScrollView, optionNoneLayout, optionNone,
                                                optionEmailLayout, optionEmail, optionBothLayout, optionBoth,
                                                optionSystemLayout, optionSystem
                                            )
                                            // Restores the saved checks before the click listeners
                                            // exist, so returning to this page shows the last
                                            // stored choice.
                                            updateRadioButtons()
                                            (binding.optionNoneLayout as LinearLayout).setOnClickListener { choose(0) }
                                            (binding.optionEmailLayout as ConstraintLayout).setOnClickListener { choose(1) }
                                            (binding.optionSystemLayout as LinearLayout).setOnClickListener { choose(2) }
                                            (binding.optionBothLayout as LinearLayout).setOnClickListener { choose(3) }
                                            // Option 3 can't be clicked while this row is hidden,
                                            // but updateRadioButtons can still check it from a
                                            // saved groupCount of 1 or 3.
                                            val bothLayout: View = binding.optionBothLayout as LinearLayout
                                            // Touch the view model so it exists before the shared state is read
                                            viewModel
                                            bothLayout.visibility =
                                                if (!AccessControlState.userInfo.isChangePasswordEnable) View.GONE else View.VISIBLE
                                            // Only DataResult values are handled, and only while
                                            // the fragment still has a context; other values leave
                                            // the rows unchanged.
                                            viewModel.advancedSettingsFlow.observe(viewLifecycleOwner) { result ->
                                                val ctx = context
                                                if (result is DataResult && ctx != null) {
                                                    // The mail option is usable only with an address and a ready mail sender.
                                                    val mailSet = AccessControlState.userInfo.mail.isNotEmpty() && viewModel.advancedPasswordEnabled
                                                    // Example: a non-empty mail with
                                                    // advancedPasswordEnabled true gives white text, an
                                                    // enabled button and a clickable row; an empty mail
                                                    // gives timestampColor and blocks both the button
                                                    // and its row.
                                                    binding.optionEmail.setTextColor(ctx.getColor(if (mailSet) R.color.white else R.color.timestampColor))
                                                    binding.optionEmail.isEnabled = mailSet
                                                    binding.optionEmailLayout.isClickable = mailSet
                                                    // Applies groupCount to the checks again after the
                                                    // enabled state has changed.
                                                    updateRadioButtons()
                                                }
                                            }
                                            // Starts the load after the observer is registered;
                                            // the load's result feeds the block above.
                                            viewModel.loadAdvancedPasswordSettings()
                                            return binding.root as ScrollView
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the message is readable; throwing here
        // ends view creation.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    
    /**
     * Always moves forward to UserCreateConfirmationFragment; the current choice is already saved
     * in groupCount by choose.
     */
    override fun bind(activity: UserCreateActivity) {
        activity.navigateForward(UserCreateConfirmationFragment())
    }
    
    override fun showNextPage(activity: UserCreateActivity) {
        viewModel
        // A userCount of 0 returns to the quota page; any other count, for example 3, returns to
        // UserCreateTypeFragment.
        if (AccessControlState.userCount == 0) {
            activity.navigateBack(UserCreateQuotaFragment())
        } else {
            activity.navigateBack(UserCreateTypeFragment())
        }
    }

    // Encodes the two radio groups as a two-bit binary value
    fun getSelectedValue(): Int {
        // Each bit is 1 when the first button of its pair is unchecked, with optionNone as the
        // high bit and optionSystem as the low bit. Example: optionEmail and optionSystem checked
        // gives "10", which is 2, and optionNone and optionBoth checked gives "01", which is 1.
        // Only two buttons are read, so the result holds only if each pair has exactly one button
        // checked.
        var binaryStr: String = ""
        binaryStr += if (!(binding.optionNone as AppCompatRadioButton).isChecked) "1" else "0"
        binaryStr += if (!(binding.optionSystem as AppCompatRadioButton).isChecked) "1" else "0"
        return binaryStr.toInt(2)
    }

    /**
     * Rewrites all four buttons only when the saved groupCount differs from the current encoding.
     * Each branch is the inverse of getSelectedValue, and a groupCount outside 0 to 3 leaves the
     * buttons untouched.
     */
    fun updateRadioButtons() {
        viewModel
        var intValue = AccessControlState.groupCount;
        if(getSelectedValue() != intValue){
            when(intValue){
                0 -> {
                    (binding.optionNone as AppCompatRadioButton).isChecked = true
                    (binding.optionEmail as AppCompatRadioButton).isChecked = false
                    (binding.optionSystem as AppCompatRadioButton).isChecked = true
                    (binding.optionBoth as AppCompatRadioButton).isChecked = false
                }
                1 -> {
                    (binding.optionNone as AppCompatRadioButton).isChecked = true
                    (binding.optionEmail as AppCompatRadioButton).isChecked = false
                    (binding.optionSystem as AppCompatRadioButton).isChecked = false
                    (binding.optionBoth as AppCompatRadioButton).isChecked = true
                }
                2 -> {
                    (binding.optionNone as AppCompatRadioButton).isChecked = false
                    (binding.optionEmail as AppCompatRadioButton).isChecked = true
                    (binding.optionSystem as AppCompatRadioButton).isChecked = true
                    (binding.optionBoth as AppCompatRadioButton).isChecked = false
                }
                3 -> {
                    (binding.optionNone as AppCompatRadioButton).isChecked = false
                    (binding.optionEmail as AppCompatRadioButton).isChecked = true
                    (binding.optionSystem as AppCompatRadioButton).isChecked = false
                    (binding.optionBoth as AppCompatRadioButton).isChecked = true
                }
            }
        }
    }

    /** Options 0/1 (set the password now / send a reset link by mail) and 2/3 (change it at first login or not) form two
     * radio pairs; the pair's choice is kept as the password mode. */
    fun choose(option: Int) {
        // Each branch checks the chosen button and unchecks its partner, leaving the other pair as
        // it was.
        when (option) {
            0, 1 -> {
                binding.optionNone.isChecked = option == 0
                binding.optionEmail.isChecked = option == 1
            }
            else -> {
                binding.optionSystem.isChecked = option == 2
                binding.optionBoth.isChecked = option == 3
            }
        }
        // Example: with optionNone checked, choose(3) checks optionBoth and unchecks optionSystem,
        // which gives "01" and stores 1; updateRadioButtons later maps 1 back to the same checks.
        AccessControlState.groupCount = getSelectedValue()
    }
}
