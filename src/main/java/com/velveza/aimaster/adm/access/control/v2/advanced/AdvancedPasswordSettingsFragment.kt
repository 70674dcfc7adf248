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
import com.velveza.aimaster.adm.access.control.v2.advanced.viewmodel.AdvancedPasswordViewModel
import com.velveza.component.PostponeSwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.AdvancedPasswordCallback
import unnamed.AdvancedPasswordSettingsBinding
import unnamed.BaseFragment
import unnamed.ClickAction
import unnamed.ClickHandler
import unnamed.CommonStrings
import unnamed.DialogContentBinding
import unnamed.DialogUtils
import unnamed.FieldFocusListener
import unnamed.FieldTextWatcher
import unnamed.MaxValueFilter
import unnamed.ObserverAdapter
import unnamed.PasswordSettingsCheckListener
import unnamed.SpinnerListener
import unnamed.SpinnerOpenListener
import unnamed.ViewBindingUtils

/**
 * Screen for the advanced password settings. It binds the layout's views, wires each control to a
 * listener tagged with a numeric selector, and renders the results the view model publishes.
 */
class AdvancedPasswordSettingsFragment : BaseFragment() {
    val viewModel by viewModels<AdvancedPasswordViewModel>()
    lateinit var binding : AdvancedPasswordSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view : View = inflater.inflate(2131493046, container, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindingUtils.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The root must be a ConstraintLayout or this cast fails. The arguments must follow the
        // binding constructor's order. The lookups inside `.also` are never stored, but those
        // views must still exist or inflation throws.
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
        binding.swipeRefreshLayout.setColorSchemeResources(2131099933, 2131099934);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        // checkbox listeners
        binding.forbidRecentPasswordsSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 4))
        binding.forbidSharingSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 5))
        binding.passwordsLockSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 6))
        binding.forbidGuestSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 7))

        // With no context attached, this spinner gets no adapter or listeners.
        context?.let { ctx ->
            val spinnerItems = (0..10).map {
                // Position equals the attempt count: position 0 gets its own label, and position 3
                // reads with "3".
                if (it == 0) getString(2131886153) else getString(2131886156, it.toString())
            }

            val spinnerAdapter = ArrayAdapter(ctx, 2131493265, spinnerItems)

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.attemptCountSpinner.adapter = spinnerAdapter
            // One listener instance handles both touch and item selection, so both events reach
            // the same handler.
            val spinnerListener = SpinnerListener(this, 2)
            binding.attemptCountSpinner.setOnTouchListener(spinnerListener)
            binding.attemptCountSpinner.onItemSelectedListener = spinnerListener
            binding.attemptCountLayout.setOnClickListener(SpinnerOpenListener(0, spinnerListener, this))
        }

        // minimum_password_length_spinner
        context?.let { ctx ->
            val spinnerItems = (6..16).map {
                it.toInt().toString() + " " + getString(2131886150)
            }

            val spinnerAdapter = ArrayAdapter(ctx, 2131493265, spinnerItems)

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.minLengthSpinner.adapter = spinnerAdapter
            val spinnerListener = SpinnerListener(this, 1)
            binding.minLengthSpinner.setOnTouchListener(spinnerListener)
            binding.minLengthSpinner.onItemSelectedListener = spinnerListener
            binding.minLengthLayout.setOnClickListener(SpinnerOpenListener(1, spinnerListener, this))
        }

        // password checks
        binding.passwordCheckSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 0))
        // Entry is capped at 999. The two watchers run in the order they were added.
        binding.passwordCheckInput.filters = arrayOf(MaxValueFilter(999L))
        binding.passwordCheckInput.addTextChangedListener(FieldTextWatcher(this, 7))
        binding.passwordCheckInput.addTextChangedListener(FieldTextWatcher(this, 6))
        binding.passwordCheckInput.onFocusChangeListener = FieldFocusListener(this, 3)

        binding.checkIntervalInput.filters = arrayOf(MaxValueFilter(999L))
        binding.checkIntervalInput.addTextChangedListener(FieldTextWatcher(this, 1))
        binding.checkIntervalInput.addTextChangedListener(FieldTextWatcher(this,0))
        binding.checkIntervalInput.onFocusChangeListener = FieldFocusListener(this, 2)

        // password change interval
        binding.changeIntervalSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 1))
        binding.changeIntervalInput.filters = arrayOf(MaxValueFilter(999L))
        binding.changeIntervalInput.addTextChangedListener(FieldTextWatcher(this, 3))
        binding.changeIntervalInput.addTextChangedListener(FieldTextWatcher(this, 2))
        binding.changeIntervalInput.onFocusChangeListener = FieldFocusListener(this, 1)

        // password lockout
        binding.lockoutSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 2))
        binding.lockoutInput.filters = arrayOf(MaxValueFilter(999L))
        binding.lockoutInput.addTextChangedListener(FieldTextWatcher(this, 5))
        binding.lockoutInput.addTextChangedListener(FieldTextWatcher(this, 4))
        binding.lockoutInput.onFocusChangeListener = FieldFocusListener(this, 0)

        binding.lockEnableSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 8)) // password lock enable
        binding.blockPeriodSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 3)) // block for a period

        // maximum attempt count for specfic account lockout
        binding.accountLockoutSwitch.setOnCheckedChangeListener(PasswordSettingsCheckListener(this, 9))

        context?.let { ctx ->
            val spinnerItems = (1..24).map {
                it.toString() + " " + getString(2131886152)
            }

            val spinnerAdapter = ArrayAdapter(ctx, 2131493265, spinnerItems)

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.durationSpinner.adapter = spinnerAdapter
            val spinnerListener = SpinnerListener(this, 0)
            binding.durationSpinner.setOnTouchListener(spinnerListener)
            binding.durationSpinner.onItemSelectedListener = spinnerListener
            binding.durationLayout.setOnClickListener(SpinnerOpenListener(2, spinnerListener, this))
        }

        // maximum checks count information
        run {
            // The shared format string takes the field's label as its argument.
            val satff = getString(2131886169, getString(2131886217))
            binding.checkCountInfoText.text = satff
        }

        // minimum_password_length_information
        run {
            val stuff = getString(2131886169, getString(2131886243))
            binding.minLengthInfoText.text = stuff
        }

        binding.saveButtonBinding.saveButton.setOnClickListener(ClickHandler(3, this))

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are registered again on the next onCreateView.
        viewModel.saveResult.observe(viewLifecycleOwner, ObserverAdapter(1, AdvancedPasswordCallback(this, 0)))
        viewModel.passwordStatus.observe(viewLifecycleOwner, ObserverAdapter(1, AdvancedPasswordCallback(this, 1)))
        viewModel.dirty.observe(viewLifecycleOwner, ObserverAdapter(1, AdvancedPasswordCallback(this,2)))
        viewModel.error.observe(viewLifecycleOwner, ObserverAdapter(1, AdvancedPasswordCallback(this, 3)))

        // The first load runs through refreshData so the refresh indicator shows without a swipe.
        refreshData()
        return binding.root
    }

    /**
     * Returns true to consume the back press while changes are unsaved, and false to let normal
     * back handling continue.
     */
    override fun onBackPressed(): Boolean {
        // The explicit `== true` treats a null change state as "no changes".
        if (viewModel.changeState.value.hasChanges == true) {
            // With no activity, back is still consumed but no dialog is shown.
            val context = activity ?: return true

            DialogUtils.showConfirmDialogWithCancel(context, getString(2131886645), getString(2131887805), context.getString(CommonStrings.ok), ClickAction(1, this))

            return true
        }

        return false
    }

    fun refreshData() {
        // The indicator is set by hand so it also shows for calls that do not come from a swipe
        // gesture.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.loadSettings()
    }

    fun updatePasswordIntervalText() {
        // The second text is used both when settings have not loaded yet (null) and when the
        // change interval is disabled.
        val stuff = viewModel.currentSettings?.takeIf { it.isPasswordChangeIntervalEnable }?.let {
            getString(2131886176)
        } ?: getString(2131886177)
        binding.changeIntervalText.text = stuff
    }
}
