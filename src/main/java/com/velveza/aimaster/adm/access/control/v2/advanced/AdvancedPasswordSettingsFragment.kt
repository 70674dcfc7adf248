/*
 * Drives an editing screen for password policy settings held by the view model's currentSettings.
 * Every switch, spinner and day field writes its value into currentSettings, then asks the view
 * model to recompute the dirty flag, and for expiry-related values the password status too. Four
 * LiveData streams drive the UI. Loaded settings fill the controls, the status shows range errors
 * and gates the save button, the dirty flag shows the save bar, and errors close the loading
 * dialog. All listeners are attached before refreshData runs, so filling the controls from loaded
 * data can also fire them, and they write the values back into currentSettings.
 */
package com.velveza.aimaster.adm.access.control.v2.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velveza.aimaster.adm.access.control.v2.advanced.viewmodel.AdvancedPasswordSettingsViewModel
import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ChangeIntervalOutOfRangeError
import com.velveza.aimaster.adm.access.control.v2.advanced.data.LoginReminderOutOfRangeError
import com.velveza.aimaster.adm.access.control.v2.advanced.data.MailReminderOutOfRangeError
import com.velveza.aimaster.adm.access.control.v2.advanced.data.PasswordExpirationStatus
import com.velveza.aimaster.adm.access.control.v2.advanced.data.ValidDaysOutOfRangeError
import com.velveza.aimaster.adm.access.control.AccessControlActivity
import android.app.Dialog
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import androidx.core.widget.doAfterTextChanged
import com.velveza.aimaster.R
import unnamed.BackPressHandler
import unnamed.Failure
import unnamed.LoadSuccess
import unnamed.AppUtils
import com.velveza.component.PostponeSwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.AdvancedPasswordSettingsBinding
import unnamed.BaseFragment
import unnamed.DialogContentBinding
import unnamed.DialogUtils
import unnamed.MaxValueFilter

/**
 * Also answers back presses, so that unsaved edits can be confirmed before the screen is left.
 */
class AdvancedPasswordSettingsFragment : BaseFragment(), BackPressHandler {
    /**
     * Scoped to this fragment by viewModels, so the edited settings and LiveData survive view
     * recreation but not the fragment itself.
     */
    val viewModel by viewModels<AdvancedPasswordSettingsViewModel>()
    /**
     * Null until the first save; set when the save button is pressed and dismissed only by the
     * error observer.
     */
    var loadingDialog: Dialog? = null
    /**
     * Assigned in onCreateView; every method below reads it, so none may run before the view
     * exists.
     */
    lateinit var binding : AdvancedPasswordSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view : View = inflater.inflate(2131493046, container, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The root must be a ConstraintLayout or the cast throws, and the arguments must follow
        // the binding constructor's order. The .also lookups only require those extra views to
        // exist, so a missing one fails here; the found views are not kept.
        binding = AdvancedPasswordSettingsBinding(view as ConstraintLayout,
            DialogContentBinding.bind(requireChild<View>(2131296519)),
            requireChild<TextInputEditText>(2131296569),
            requireChild<TextInputLayout>(2131296570),
            requireChild<SwitchCompat>(2131296571),
            requireChild<SwitchCompat>(2131296575),
            requireChild<SwitchCompat>(2131296634),
            requireChild<SwitchCompat>(2131296635),
            requireChild<SwitchCompat>(2131296636),
            requireChild<SwitchCompat>(2131296949),
            requireChild<SwitchCompat>(2131297228),
            requireChild<LinearLayout>(2131297309),
            requireChild<Spinner>(2131297310),
            requireChild<TextInputEditText>(2131297326),
            requireChild<TextInputLayout>(2131297327),
            requireChild<TextInputEditText>(2131297338),
            requireChild<TextView>(2131297339),
            requireChild<TextInputLayout>(2131297340),
            requireChild<SwitchCompat>(2131297341),
            requireChild<TextView>(2131297342),
            requireChild<TextView>(2131297343),
            requireChild<TextView>(2131297598),
            requireChild<LinearLayout>(2131297599),
            requireChild<SwitchCompat>(2131297600).also { requireChild<TextView>(2131297602) },
            requireChild<LinearLayout>(2131297603),
            requireChild<Spinner>(2131297604).also { requireChild<TextView>(2131297608) },
            requireChild<PostponeSwipeRefreshLayout>(2131297678),
            requireChild<TextView>(2131297749),
            requireChild<SwitchCompat>(2131297750).also { requireChild<ScrollView>(2131297803) },
            requireChild<LinearLayout>(2131298219),
            requireChild<Spinner>(2131298220),
            requireChild<TextInputEditText>(2131298248),
            requireChild<TextInputLayout>(2131298249)
        )
        // Pull-to-refresh reloads settings; showSettings clears the spinner when the result
        // arrives.
        binding.swipeRefreshLayout.setColorSchemeResources(2131099933, 2131099934);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        // checkbox listeners
        binding.numbersAndLettersSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setContainNumbersAndLettersStatus(isChecked); viewModel.updateDirtyState() }
        binding.uppercaseAndLowercaseSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setContainUppercaseAndLowercaseLettersStatus(isChecked); viewModel.updateDirtyState() }
        binding.symbolsSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setContainSymbolsStatus(isChecked); viewModel.updateDirtyState() }
        binding.commonPasswordsSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setExcludeCommonlyPasswordsStatus(isChecked); viewModel.updateDirtyState() }

        context?.let { ctx ->
            val spinnerItems = (0..10).map {
                // Eleven entries (0..10), so a spinner position equals the count it shows, and
                // entry 0 uses its own label.
                if (it == 0) getString(2131886153) else getString(2131886156, it.toString())
            }

            val spinnerAdapter = ArrayAdapter(ctx, 2131493265, spinnerItems)

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.uniqueFromPreviousSpinner.adapter = spinnerAdapter
            // One listener instance handles both touch and item selection, so both events reach
            // the same handler.
            // Position 0 turns the rule off; any other position is the count of earlier passwords.
            binding.uniqueFromPreviousSpinner.onItemSelectedListener = spinnerSelected { s, p -> s.setUniqueFromPreviousPasswordStatus(p > 0); if (p > 0) s.uniqueFromPreviousPasswordCount = p }
            // Tapping anywhere on the row opens the spinner's dropdown, not just the spinner
            // itself.
            binding.uniqueFromPreviousLayout.setOnClickListener { binding.uniqueFromPreviousSpinner.performClick() }
        }

        // minimum_password_length_spinner
        context?.let { ctx ->
            val spinnerItems = (6..16).map {
                // Eleven entries for lengths 6..16; position p stands for length p + 6, so
                // position 4 means 10.
                it.toInt().toString() + " " + getString(2131886150)
            }

            val spinnerAdapter = ArrayAdapter(ctx, 2131493265, spinnerItems)

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.minLengthSpinner.adapter = spinnerAdapter
            binding.minLengthSpinner.onItemSelectedListener = spinnerSelected { s, p -> s.passwordMinimumLength = p + 6 }
            binding.minLengthLayout.setOnClickListener { binding.minLengthSpinner.performClick() }
        }

        // password checks
        binding.expirationSwitch.setOnCheckedChangeListener { _, isChecked -> binding.passwordExpirationGroup.visibility = if (isChecked) View.VISIBLE else View.GONE; viewModel.currentSettings?.setPasswordExpirationStatus(isChecked); viewModel.updatePasswordStatus(); viewModel.updateDirtyState() }
        // Assigning filters replaces any input filters already on the field; each day field gets a
        // MaxValueFilter built with 999.
        binding.validDaysInput.filters = arrayOf(MaxValueFilter(999L))
        binding.validDaysInput.doAfterTextChanged { t -> daysChanged(t) { s, d -> s.validDays = d } }

        binding.loginReminderDaysInput.filters = arrayOf(MaxValueFilter(999L))
        // Like the other day fields, each keystroke updates the settings immediately, not on focus
        // loss.
        binding.loginReminderDaysInput.doAfterTextChanged { t -> daysChanged(t) { s, d -> s.loginReminderDays = d } }

        // password change interval
        binding.mailReminderSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setMailReminderStatus(isChecked); viewModel.updatePasswordStatus(); viewModel.updateDirtyState(); binding.mailReminderDaysLayout.visibility = if (isChecked) View.VISIBLE else View.GONE }
        binding.mailReminderDaysInput.filters = arrayOf(MaxValueFilter(999L))
        binding.mailReminderDaysInput.doAfterTextChanged { t -> daysChanged(t) { s, d -> s.mailReminderDays = d } }

        // password lockout
        binding.changeIntervalSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setPasswordChangeIntervalStatus(isChecked); viewModel.updatePasswordStatus(); viewModel.updateDirtyState(); updatePasswordIntervalText(); binding.changeIntervalDaysLayout.visibility = if (isChecked) View.VISIBLE else View.GONE }
        binding.changeIntervalDaysInput.filters = arrayOf(MaxValueFilter(999L))
        binding.changeIntervalDaysInput.doAfterTextChanged { t -> daysChanged(t) { s, d -> s.changeIntervalDays = d } }

        binding.firstLoginSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setChangePasswordWhenFirstTimeLoginStatus(isChecked); viewModel.updateDirtyState() } // password lock enable
        binding.keepCurrentSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setKeepCurrentPasswordStatus(isChecked); viewModel.updateDirtyState() } // keep the current password

        // maximum attempt count for specfic account lockout
        binding.resetViaMailSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.currentSettings?.setResetPasswordViaMailEnableStatus(isChecked); viewModel.updateDirtyState() }

        context?.let { ctx ->
            val spinnerItems = (1..24).map {
                it.toString() + " " + getString(2131886152)
            }

            val spinnerAdapter = ArrayAdapter(ctx, 2131493265, spinnerItems)

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.linkValidSpinner.adapter = spinnerAdapter
            binding.linkValidSpinner.onItemSelectedListener = spinnerSelected { s, p -> s.linkValidHours = p + 1 }
            binding.linkValidLayout.setOnClickListener { binding.linkValidSpinner.performClick() }
        }

        // maximum checks count information
        run {
            // The same format string serves both info texts; only the nested argument differs
            // between them.
            val satff = getString(2131886169, getString(2131886217))
            binding.checkCountInfoText.text = satff
        }

        // minimum_password_length_information
        run {
            val stuff = getString(2131886169, getString(2131886243))
            binding.minLengthInfoText.text = stuff
        }

        // Save hides the keyboard and shows a loading dialog unless one is already showing, which
        // stops dialogs stacking on repeated taps. It then applies currentSettings; when those are
        // null, nothing is applied.
        binding.saveButtonBinding.btnOk.setOnClickListener { AppUtils.hideKeyboard(activity); if (loadingDialog?.isShowing != true) activity?.let { loadingDialog = DialogUtils.showLoading(it, getString(2131887798)) }; viewModel.currentSettings?.let { viewModel.applySettings(it) } }

        // Loaded settings and load failures both arrive here. Observing with viewLifecycleOwner
        // stops delivery once the view is destroyed.
        viewModel.saveResult.observe(viewLifecycleOwner) { showSettings(it) }
        // The value is cast, so anything other than a PasswordExpirationStatus throws.
        viewModel.passwordStatus.observe(viewLifecycleOwner) { showStatus(it as PasswordExpirationStatus) }
        // A null dirty value counts as unchanged.
        viewModel.dirty.observe(viewLifecycleOwner) { showChanged(it == true) }
        // The loading dialog closes for any error value. A Failure shows its message, or its code
        // when the message is null; any other value triggers a reload.
        viewModel.error.observe(viewLifecycleOwner) { loadingDialog?.dismiss(); if (it is Failure) activity?.let { a -> DialogUtils.showConfirmErrorDialog(a, it.message ?: it.code.toString()) } else refreshData() }

        // First load; the controls stay at their layout defaults until saveResult delivers.
        refreshData()
        return binding.root
    }

    /**
     * Returning true consumes the back press. With unsaved edits, a dialog is shown, and
     * confirming it reloads the settings. Without an activity the press is consumed silently.
     * Returns false when nothing is dirty, so the host handles back normally.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.dirty.value == true) {
            val context = activity ?: return true

            DialogUtils.showConfirmDialogWithCancel(context, getString(2131886645), getString(2131887805), context.getString(android.R.string.ok)) { _, _ -> refreshData() }

            return true
        }

        return false
    }

    /**
     * The spinner is turned on here and turned off in showSettings.
     */
    fun refreshData() {
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.loadSettings()
    }

    /**
     * One of two strings is shown: the first only when settings exist and the change interval is
     * on, the second otherwise, including when currentSettings is null.
     */
    fun updatePasswordIntervalText() {
        val stuff = viewModel.currentSettings?.takeIf { it.isPasswordChangeIntervalEnable }?.let {
            getString(2131886176)
        } ?: getString(2131886177)
        binding.changeIntervalText.text = stuff
    }

    /** Spinner choice: writes the position into the settings being edited, then recomputes the dirty state. */
    private fun spinnerSelected(apply: (AdvancedPasswordSettings, Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // When currentSettings is null, the choice is dropped, but the dirty state is still
            // recomputed.
            viewModel.currentSettings?.let { apply(it, position) }
            viewModel.updateDirtyState()
        }

        // Clearing the selection leaves the settings untouched.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /** A day field changed: an empty field counts as 0, which the range checks then report. */
    private fun daysChanged(text: CharSequence?, apply: (AdvancedPasswordSettings, Int) -> Unit) {
        // "45" applies 45; null, empty or non-numeric text applies 0. The status is recomputed
        // before the dirty flag, as in the switch listeners.
        viewModel.currentSettings?.let { apply(it, text?.toString()?.toIntOrNull() ?: 0) }
        viewModel.updatePasswordStatus()
        viewModel.updateDirtyState()
    }

    /** Shows loaded settings (spinner positions are offsets: count as is, length from 6, hours from 1), or the load error. */
    private fun showSettings(result: Any?) {
        // Refreshing stops on success and on failure alike.
        binding.swipeRefreshLayout.isRefreshing = false
        if (result is LoadSuccess) {
            // A LoadSuccess whose data is not AdvancedPasswordSettings makes this cast throw.
            val settings = result.data as AdvancedPasswordSettings
            binding.numbersAndLettersSwitch.isChecked = settings.isContainNumbersAndLettersEnable
            binding.uppercaseAndLowercaseSwitch.isChecked = settings.isContainUppercaseAndLowercaseLettersEnable
            binding.symbolsSwitch.isChecked = settings.isContainSymbolsEnable
            binding.commonPasswordsSwitch.isChecked = settings.isExcludeCommonlyPasswordsEnable
            // With the rule off, position 0 is selected; with it on and a count of 3, position 3
            // is selected.
            binding.uniqueFromPreviousSpinner.setSelection(if (settings.isUniqueFromPreviousPasswordEnable) settings.uniqueFromPreviousPasswordCount else 0)
            // Reverses the spinner listener's offset: a length of 8 selects position 2.
            binding.minLengthSpinner.setSelection(settings.passwordMinimumLength - 6)
            binding.expirationSwitch.isChecked = settings.isPasswordExpirationEnable
            binding.passwordExpirationGroup.visibility = if (settings.isPasswordExpirationEnable) View.VISIBLE else View.GONE
            // Must follow the expiration switch so the text matches the loaded data.
            updatePasswordIntervalText()
            binding.validDaysInput.setText(settings.validDays.toString())
            binding.loginReminderDaysInput.setText(settings.loginReminderDays.toString())
            binding.mailReminderSwitch.isChecked = settings.isMailReminderEnable
            binding.mailReminderDaysInput.setText(settings.mailReminderDays.toString())
            binding.changeIntervalSwitch.isChecked = settings.isPasswordChangeIntervalEnable
            binding.changeIntervalDaysInput.setText(settings.changeIntervalDays.toString())
            binding.firstLoginSwitch.isChecked = settings.isChangePasswordWhenFirstTimeLoginEnable
            binding.keepCurrentSwitch.isChecked = settings.isKeepCurrentPasswordEnable
            binding.resetViaMailSwitch.isChecked = settings.isResetPasswordViaMailEnable
            // Reverses the plus one in the listener: 12 hours selects position 11.
            binding.linkValidSpinner.setSelection(settings.linkValidHours - 1)
            // Mail options stay editable when a mail sender is set up or the option is already on.
            binding.mailReminderSwitch.isEnabled = viewModel.isMailReady() || settings.isMailReminderEnable
            // Unlike the switches, the days field and its layout depend on isMailReady alone.
            binding.mailReminderDaysInput.isEnabled = viewModel.isMailReady()
            binding.mailReminderDaysLayout.isEnabled = viewModel.isMailReady()
            binding.resetViaMailSwitch.isEnabled = viewModel.isMailReady() || settings.isResetPasswordViaMailEnable
        } else if (result is Failure) {
            // Uses the same message-or-code fallback as the error observer.
            activity?.let { DialogUtils.showConfirmErrorDialog(it, result.message ?: result.code.toString()) }
        }
    }

    /** Range errors under the day fields; the save button is enabled only while every range passes. */
    private fun showStatus(status: PasswordExpirationStatus) {
        // The save button follows isPass on every status update, regardless of which field
        // changed.
        binding.saveButtonBinding.btnOk.isEnabled = status.isPass()
        // Falls back to 30 days when no settings are loaded.
        val validDays = viewModel.currentSettings?.validDays ?: 30
        // The reminder limit is one day under validDays: 30 gives 29. Values of 0, 1 or 2 all give
        // 1, which makes rangeError use its single fallback string.
        val reminderMax = maxOf(validDays, 2) - 1
        // For max 29, the range string is formatted with "1" and "29"; for max 1 or less, one
        // fixed string is used instead.
        fun rangeError(max: Int) = if (max > 1) getString(2131886182, "1", max.toString()) else getString(2131886172)
        binding.validDaysLayout.error = if (status.validDaysStatus is ValidDaysOutOfRangeError)
            // The message for this field depends on the change interval flag and uses the same two
            // strings as updatePasswordIntervalText.
            getString(if (viewModel.currentSettings?.isPasswordChangeIntervalEnable == true) 2131886176 else 2131886177) else null
        binding.loginReminderDaysLayout.error = if (status.loginReminderStatus is LoginReminderOutOfRangeError) rangeError(reminderMax) else null
        binding.mailReminderDaysLayout.error = if (status.mailReminderStatus is MailReminderOutOfRangeError) rangeError(reminderMax) else null
        // The change interval's upper bound comes from the view model, not from validDays.
        binding.changeIntervalDaysLayout.error = if (status.changeIntervalStatus is ChangeIntervalOutOfRangeError) rangeError(viewModel.getMaxChangeIntervalDays()) else null
    }

    /** Unsaved changes show the save bar and the cancel icon and stop pull-to-refresh; none hide them again. */
    private fun showChanged(changed: Boolean) {
        // Pull-to-refresh is blocked while edits are pending, because a reload would overwrite
        // them.
        binding.swipeRefreshLayout.isEnabled = !changed
        val bar = binding.saveButtonBinding.root
        // When the bar already matches the state, nothing more happens, so repeated values do not
        // replay the animation; the refresh toggle above still runs every time.
        if (changed == (bar.visibility == View.VISIBLE)) return
        // requireContext throws if the fragment is detached when the dirty value arrives.
        bar.startAnimation(AnimationUtils.loadAnimation(requireContext(), if (changed) R.anim.fade_in else R.anim.fade_out))
        bar.visibility = if (changed) View.VISIBLE else View.GONE
        (activity as? AccessControlActivity)?.let { if (changed) it.enterCancelMode() else it.exitCancelMode() }
    }
}
