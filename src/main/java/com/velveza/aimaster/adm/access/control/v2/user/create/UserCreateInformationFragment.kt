package com.velveza.aimaster.adm.access.control.v2.user.create

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.AccessControlState
import unnamed.AccessControlViewModel
import unnamed.ClickHandler5
import unnamed.DateTimeFormats
import unnamed.FeatureAdmAccessControlUserDetailInfoBinding
import unnamed.FunctionObserver
import unnamed.MaxValueFilter
import unnamed.UserCreateBinder
import unnamed.UserCreateFocusListener
import unnamed.UserCreateStateHandler
import unnamed.UserCreateSwitchListener
import unnamed.UserCreateTextWatcher

class UserCreateInformationFragment : Fragment(), UserCreateBinder {

    private val activityViewModelDelegate =
        activityViewModels<AccessControlViewModel>()

    private val viewModelDelegate =
        viewModels<UserCreateViewModel>()

    val viewModel: UserCreateViewModel
        get() = viewModelDelegate.value

    /**
     * Assigned only in onCreateView, after every required child is found; reading it earlier
     * throws.
     */
    lateinit var binding: FeatureAdmAccessControlUserDetailInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent is passed, so the root's layout parameters from the XML are not applied here.
        val view = inflater.inflate(R.layout.feature_adm_access_control_user_detail_info, null, false)
        // Holds the ID of the view being looked up, so after a failed lookup it names the first
        // missing child.
        var id = 2131296387
        // Every required child must be present; the first missing one is reported below.
        run lookup@{
            val alwaysValidSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@lookup
            id = 2131296572
            val titleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = 2131296574
            val changePasswordSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@lookup
            id = 2131296628
            val confirmPasswordInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131296630
            val confirmPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131296791
            val descriptionInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131296792
            val descriptionLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131296953
            val expirationDateLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = 2131296954
            val expirationDateText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = 2131296955
            // Looked up only to require that it exists; the binding does not keep it.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = 2131296957
            val expirationSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@lookup
            id = 2131297336
            val mailInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131297337
            val mailLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131297456
            val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131297457
            val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131297588
            val passwordInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131297601
            val passwordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup
            id = 2131297803
            ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@lookup
            id = 2131298167
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = 2131298215
            val uidInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@lookup
            id = 2131298216
            val uidLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@lookup

            // The inflated root must be a LinearLayout, or this cast throws.
            binding = FeatureAdmAccessControlUserDetailInfoBinding(
                view as LinearLayout, alwaysValidSwitch, titleText,
                changePasswordSwitch, confirmPasswordInput, confirmPasswordLayout,
                descriptionInput, descriptionLayout, expirationDateLayout,
                expirationDateText, expirationSwitch, mailInput, mailLayout,
                nameInput, nameLayout, passwordInput, passwordLayout, uidInput,
                uidLayout
            )

            // Make sure the view model exists before the shared user state is read.
            viewModel
            // Text is restored before the watcher is attached, so filling the field does not
            // report a change. The other inputs follow the same order.
            nameInput.setText(AccessControlState.user.name)
            binding.nameInput.addTextChangedListener(
                UserCreateTextWatcher(this, 3)
            )
            binding.nameInput.onFocusChangeListener =
                UserCreateFocusListener(this, 3)

            binding.descriptionInput.setText(AccessControlState.user.description)
            binding.descriptionInput.addTextChangedListener(
                UserCreateTextWatcher(this, 1)
            )
            binding.descriptionInput.onFocusChangeListener =
                UserCreateFocusListener(this, 1)

            // A uid below 1000 leaves the field empty rather than showing that number; 1000 itself
            // is shown.
            AccessControlState.user.uid.takeIf { it >= 1000 }?.let {
                binding.uidInput.setText("$it")
            }
            // Assigning filters replaces any filters already on the input, including ones declared
            // in the layout.
            binding.uidInput.filters = arrayOf<InputFilter>(
                MaxValueFilter(65533L)
            )
            // Both watchers run on every change to the uid text, in the order they were added, 6
            // before 5.
            binding.uidInput.addTextChangedListener(
                UserCreateTextWatcher(this, 6)
            )
            binding.uidInput.addTextChangedListener(
                UserCreateTextWatcher(this, 5)
            )
            binding.uidInput.onFocusChangeListener =
                UserCreateFocusListener(this, 5)

            binding.mailInput.setText(AccessControlState.user.mail)
            binding.mailInput.addTextChangedListener(
                UserCreateTextWatcher(this, 2)
            )
            binding.mailInput.onFocusChangeListener =
                UserCreateFocusListener(this, 2)

            binding.passwordInput.setText(AccessControlState.user.password)
            binding.passwordInput.addTextChangedListener(
                UserCreateTextWatcher(this, 4)
            )
            binding.passwordInput.onFocusChangeListener =
                UserCreateFocusListener(this, 4)

            binding.confirmPasswordInput.setText(AccessControlState.user.confirmPassword)
            binding.confirmPasswordInput.addTextChangedListener(
                UserCreateTextWatcher(this, 0)
            )
            binding.confirmPasswordInput.onFocusChangeListener =
                UserCreateFocusListener(this, 0)

            // The switch shows the inverse of isChangePasswordEnable: it is checked when that flag
            // is false.
            binding.changePasswordSwitch.isChecked = !AccessControlState.user.isChangePasswordEnable
            binding.changePasswordSwitch.setOnCheckedChangeListener(
                UserCreateSwitchListener(this, 0)
            )

            val title = getString(R.string.feature_adm_access_control_create_user_title, getString(2131886223))
            binding.titleText.text = title

            binding.alwaysValidSwitch.isChecked = AccessControlState.user.isAlwaysValidEnable
            binding.alwaysValidSwitch.setOnCheckedChangeListener(
                UserCreateSwitchListener(this, 2)
            )

            // The listener is attached before isChecked is set, so restoring a true
            // isExpirationEnable fires it once. The other switches set their state before
            // attaching, so restoring their state never fires a listener.
            binding.expirationSwitch.setOnCheckedChangeListener(
                UserCreateSwitchListener(this, 1)
            )

            binding.expirationSwitch.isChecked = AccessControlState.user.isExpirationEnable
            updateExpirationDate()

            binding.expirationDateLayout.setOnClickListener(ClickHandler5(24, this))

            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and are not stacked if the view is recreated.
            viewModel.uidFlow.observe(viewLifecycleOwner, FunctionObserver(25, UserCreateStateHandler(this, 0)))
            viewModel.accountFlow.observe(viewLifecycleOwner, FunctionObserver(25, UserCreateStateHandler(this, 1)))
            viewModel.statusFlow.observe(viewLifecycleOwner, FunctionObserver(25, UserCreateStateHandler(this, 2)))

            return binding.root
        }
        // Reached only when a lookup returned null; a successful pass returns from inside the
        // block.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Moves to UserCreateTypeFragment whenever the activity asks this page to bind.
     */
    override fun bind(activity: UserCreateActivity) {
        activity.navigateForward(UserCreateTypeFragment())
    }

    /**
     * Shows the expiration date held in the shared user state in the text view, formatted with the
     * view model's dateFormat. It needs binding, so it is valid only after onCreateView has
     * assigned it.
     */
    fun updateExpirationDate() {
        // Make sure the view model exists before the shared user state is read.
        viewModel
        val expirationYear = AccessControlState.user.expirationYear
        val expirationMonth = AccessControlState.user.expirationMonth
        val formatted = DateTimeFormats.formatDate(
            expirationYear,
            expirationMonth,
            AccessControlState.user.expirationDay,
            viewModel.dateFormat
        )
        binding.expirationDateText.text = formatted
    }
}
