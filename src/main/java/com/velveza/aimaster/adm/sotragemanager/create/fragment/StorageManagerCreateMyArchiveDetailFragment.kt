/*
 * Builds and checks the detail step of a my-archive creation flow: alias, file system, optional
 * encryption password and auto-mount. onCreateView binds the views, fills the file-system spinner
 * and restores each field from the activity-scoped view model, and the listeners it attaches take
 * over from there. bindActivity checks the alias first. For encrypted ext4 or btrfs it then checks
 * the password and the confirmation, in that order. The first failure scrolls its field into view
 * and stops; if all pass, the confirm fragment is pushed, while onPrevious pops back to the disk
 * picker. Each validate method both returns its result and sets or clears the error on the
 * matching input layout.
 */
package com.velveza.aimaster.adm.sotragemanager.create.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateMyArchiveViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.nio.charset.StandardCharsets
import unnamed.ArchiveDetailTextWatcher
import unnamed.ArchiveSwitchListener
import unnamed.StorageCreateCallback
import unnamed.StorageCreateBackCallback
import unnamed.BaseFragment
import android.widget.AdapterView

/**
 * mBinding exists only after onCreateView has run, so bindActivity and the validate methods depend
 * on the view having been created.
 */
class StorageManagerCreateMyArchiveDetailFragment : BaseFragment(), StorageCreateCallback, StorageCreateBackCallback {

    /** Views of layout fragment_storage_manager_create_my_archive_detail (its root is also the scroll target). */
    class Binding(@JvmField val root: NestedScrollView, @JvmField val aliasInput: TextInputEditText, @JvmField val aliasLayout: TextInputLayout,
                  @JvmField val autoMountSwitch: SwitchCompat, @JvmField val confirmPasswordInput: TextInputEditText,
                  @JvmField val confirmPasswordLayout: TextInputLayout, @JvmField val encryptionLayout: LinearLayout, @JvmField val description: TextView,
                  @JvmField val encryptSettingsLayout: LinearLayout, @JvmField val encryptSwitch: SwitchCompat, @JvmField val fileSystemSpinner: Spinner,
                  @JvmField val passwordInput: TextInputEditText, @JvmField val passwordLayout: TextInputLayout, @JvmField val scrollView: NestedScrollView)

    /**
     * Scoped to the hosting activity, so its settings outlive this fragment and are the same
     * object for any fragment of that activity using this view model.
     */
    val viewModel: CreateMyArchiveViewModel by activityViewModels()

    lateinit var mBinding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent and not attached; the root returned at the end becomes the
        // fragment's view.
        val view = inflater.inflate(2131493095, null, false)
        // Looks up every required view; id keeps the one that could not be found
        var id = 2131296375
        val inflatedBinding = run bind@{
            val aliasInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind null
            id = 2131296376
            val aliasLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@bind null
            id = 2131296475
            val autoMountSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@bind null
            id = 2131296629
            val confirmPasswordInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind null
            id = 2131296630
            val confirmPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@bind null
            id = 2131296839
            // Required to exist but not kept in Binding; if it is absent, binding still fails.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = 2131296915
            val encryptLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = 2131296916
            val encryptDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = 2131296917
            val encryptSettingsLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = 2131296918
            val encryptSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@bind null
            id = 2131296973
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = 2131296974
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = 2131296976
            val fileSystemSpinner = ViewBindings.findChildViewById<Spinner>(view, id) ?: return@bind null
            id = 2131296978
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = 2131297595
            val passwordInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@bind null
            id = 2131297601
            val passwordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@bind null
            // The root itself is the scroll container, so it fills both the root and the
            // scrollView slots of Binding.
            val scrollView = view as NestedScrollView
            // encryptLayout and encryptDescription fill the encryptionLayout and description
            // slots, so the numbered text set below lands in that description view.
            Binding(
                    scrollView, aliasInput, aliasLayout, autoMountSwitch, confirmPasswordInput,
                    confirmPasswordLayout, encryptLayout, encryptDescription, encryptSettingsLayout,
                    encryptSwitch, fileSystemSpinner, passwordInput, passwordLayout, scrollView
            )
        }
        // Reached when any lookup returned null; the message names the resource of the id that
        // failed.
        if (inflatedBinding == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        mBinding = inflatedBinding
        // Order matters: spinner positions index straight into this list, and the labels are
        // mapped in the same order so label and value stay aligned.
        val fileSystems = listOf("ext4", "btrfs", "ntfs", "hfsplus", "exfat")
        val fileSystemLabels = fileSystems.map {
            when (it) {
                "btrfs" -> "Btrfs"
                "hfsplus" -> "HFS+"
                "ntfs" -> "NTFS"
                "exfat" -> "exFAT"
                else -> "EXT4"
            }
        }
        val fileSystemAdapter = ArrayAdapter(requireContext(), 2131493273, fileSystemLabels)
        fileSystemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.fileSystemSpinner.adapter = fileSystemAdapter
        mBinding.fileSystemSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Guards the list lookup against a negative position.
                if (position < 0) return
                val type = fileSystems[position]
                viewModel.settings.fileSystemType = type
                // The alias limit depends on the file system; encryption exists only for ext4 and btrfs.
                validateAlias(mBinding.aliasInput.text.toString())
                mBinding.encryptionLayout.visibility = if (type == "ext4" || type == "btrfs") View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // indexOf gives -1 for a stored type not in the list, which falls back to position 0
        // (ext4); a stored "exfat" selects position 4.
        mBinding.fileSystemSpinner.setSelection(
                fileSystems.indexOf(viewModel.settings.fileSystemType).takeIf { it >= 0 } ?: 0)

        // The saved alias is set before its watchers are attached, so restoring it fires neither
        // of them.
        mBinding.aliasInput.setText(viewModel.settings.alias)
        mBinding.aliasInput.addTextChangedListener(
                ArchiveDetailTextWatcher(this, 1)
        )
        mBinding.aliasInput.addTextChangedListener(
                ArchiveDetailTextWatcher(this, 0)
        )

        // Unlike auto-mount below, this listener is attached before the saved state is applied, so
        // restoring a true value does trigger it.
        mBinding.encryptSwitch.setOnCheckedChangeListener(
                ArchiveSwitchListener(this, 1)
        )
        mBinding.encryptSwitch.isChecked = viewModel.settings.isEncrypt

        // These watchers go on before the saved passwords are set, so restoring non-empty
        // passwords does fire them.
        mBinding.passwordInput.addTextChangedListener(
                ArchiveDetailTextWatcher(this, 3)
        )
        mBinding.passwordInput.addTextChangedListener(
                ArchiveDetailTextWatcher(this, 2)
        )
        mBinding.confirmPasswordInput.addTextChangedListener(
                ArchiveDetailTextWatcher(this, 4)
        )
        viewModel.settings.apply {
            mBinding.passwordInput.setText(password)
            mBinding.confirmPasswordInput.setText(confirmPassword)
            // With nothing stored, the error display on both password layouts is switched off so
            // an empty form opens without errors.
            if (password.isEmpty() && confirmPassword.isEmpty()) {
                mBinding.passwordLayout.isErrorEnabled = false
                mBinding.confirmPasswordLayout.isErrorEnabled = false
            }
        }

        mBinding.autoMountSwitch.isChecked = viewModel.settings.isAutoMount
        mBinding.autoMountSwitch.setOnCheckedChangeListener(
                ArchiveSwitchListener(this, 0))

        // trimIndent strips the shared indentation, leaving two lines numbered 1 and 2.
        val description = """
            1. ${getString(2131888226)}
            2. ${getString(2131888229)}
        """.trimIndent()

        mBinding.description.text = description
        return mBinding.root
    }

    /**
     * The alias comes from the view model, but the passwords come from the input fields. On
     * failure, dy moves the failing layout's top to the top of the view. For example, a layout at
     * y=600 with scrollY=200 scrolls down by 400. dx cancels any horizontal scroll.
     */
    override fun bindActivity(activity: StorageManagerCreateActivity) {
        val settings = viewModel.settings
        if (!validateAlias(settings.alias)) {
            mBinding.scrollView.smoothScrollBy(
                    0 - mBinding.scrollView.scrollX, mBinding.aliasLayout.y.toInt() - mBinding.scrollView.scrollY)
            return
        }
        // Password checks run only when encryption is both on and offered for the selected type,
        // so leftover password text is ignored for other types.
        if ((settings.fileSystemType == "ext4" || settings.fileSystemType == "btrfs")
                && settings.isEncrypt
        ) {
            val password = mBinding.passwordInput.text.toString()
            if (!validatePassword(password)) {
                mBinding.scrollView.smoothScrollBy(
                        0 - mBinding.scrollView.scrollX,
                        mBinding.passwordLayout.y.toInt() - mBinding.scrollView.scrollY)
                return
            }
            val confirmPassword = mBinding.confirmPasswordInput.text.toString()
            if (!validateConfirmPassword(confirmPassword)) {
                mBinding.scrollView.smoothScrollBy(
                        0 - mBinding.scrollView.scrollX,
                        mBinding.confirmPasswordLayout.y.toInt() - mBinding.scrollView.scrollY)
                return
            }
        }
        // Reached only when every applicable check passed.
        activity.pushFragment(StorageManagerCreateMyArchiveConfirmFragment::class.java)
    }

    override fun onPrevious(activity: StorageManagerCreateActivity) {
        activity.popFragment(StorageManagerCreateMyArchiveDiskPickerFragment::class.java)
    }

    /**
     * Counts UTF-8 bytes, not characters. Under exfat's limit of 15, an alias of eight two-byte
     * characters is 16 bytes and fails, while fifteen ASCII characters pass. Types not listed,
     * ext4 included, get 16.
     */
    fun validateAlias(text: String): Boolean {
        // Maximum alias length in UTF-8 bytes for the selected file system
        val maxLen = when (viewModel.settings.fileSystemType) {
            "ntfs" -> 32
            "exfat" -> 15
            "btrfs" -> 64
            "hfsplus" -> 64
            else -> 16
        }
        val length = text.toByteArray(StandardCharsets.UTF_8).size
        return if (length > maxLen) {
            mBinding.aliasLayout.isErrorEnabled = true
            mBinding.aliasLayout.error = getString(2131886903, "$maxLen")
            false
        } else {
            mBinding.aliasLayout.isErrorEnabled = false
            true
        }
    }

    /**
     * An empty value is checked first so it gets its own message. The match is against the live
     * password field, not the stored settings, so editing the password can make a previously valid
     * confirmation fail.
     */
    fun validateConfirmPassword(text: String): Boolean {
        return when {
            text.isEmpty() -> {
                mBinding.confirmPasswordLayout.isErrorEnabled = true
                mBinding.confirmPasswordLayout.error = getString(2131888335)
                false
            }
            mBinding.passwordInput.text.toString() != text -> {
                mBinding.confirmPasswordLayout.isErrorEnabled = true
                mBinding.confirmPasswordLayout.error = getString(2131886925)
                false
            }
            else -> {
                mBinding.confirmPasswordLayout.isErrorEnabled = false
                true
            }
        }
    }

    fun validatePassword(text: String): Boolean {
        when {
            text.isEmpty() -> {
                mBinding.passwordLayout.isErrorEnabled = true
                mBinding.passwordLayout.error = getString(2131888335)
                return false
            }
            // Length is counted in UTF-16 chars here, unlike the byte count used for aliases;
            // "1234567" fails and "12345678" passes.
            text.length < 8 -> {
                mBinding.passwordLayout.isErrorEnabled = true
                mBinding.passwordLayout.error = getString(2131886907, "8")
                return false
            }
            else -> {
                mBinding.passwordLayout.isErrorEnabled = false
                return true
            }
        }
    }
}
