/*
 * Builds a web server settings screen from an inflated layout and keeps a set of edited settings
 * in step with the user's input. In onCreateView every listener is registered: switch,
 * number-field and spinner changes write into serverViewModel.editedSettings, re-run the port or
 * cache-size checks and refresh whether saving is allowed. Loading is a chain of LiveData results.
 * onResume shows the activity's progress message and asks centerViewModel to check. A passing
 * check or a restore loads the settings, and the loaded settings fill the views. The OK button
 * applies the edits, and success loads them again. The activity's single progress display is
 * shared across these steps, so each path that ends must hide it.
 */
package com.velveza.aimaster.adm.web.center.web.server.v2

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.BaseActivity
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.web.center.data.App
import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import com.velveza.aimaster.adm.web.center.WebCenterActivity
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel
import com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel.WebServerV2ViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velveza.aimaster.adm.web.center.web.server.data.CacheEmptyError
import com.velveza.aimaster.adm.web.center.web.server.data.CacheSizeOutOfRangeError
import com.velveza.aimaster.adm.web.center.web.server.data.CacheSizeStatus
import com.velveza.aimaster.adm.web.center.web.server.data.PortEmptyError
import com.velveza.aimaster.adm.web.center.web.server.data.PortOutOfRangeError
import com.velveza.aimaster.adm.web.center.web.server.data.PortPass
import com.velveza.aimaster.adm.web.center.web.server.data.CacheSizePass
import com.velveza.aimaster.adm.web.center.web.server.data.PortStatus
import com.velveza.aimaster.adm.web.center.web.server.data.WebServerSettingsEditStatus
import unnamed.DataResult
import unnamed.DialogContentBinding
import unnamed.Failure
import unnamed.LoginErrors
import unnamed.PortChecker
import unnamed.WebServerBinding
import unnamed.isVersionNewerWithSuffix
import com.velveza.libraryasustorlogin.utilities.login.LoginSession

/**
 * The fragment is its own click listener, so the three row groups and the OK button all go through
 * the single onClick dispatch below.
 */
class WebServerFragment : Fragment() , View.OnClickListener {
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WebServerBinding
    /**
     * Scoped to the activity, so this instance outlives the fragment's view and is shared with
     * anything else that takes it from the same activity.
     */
    internal val centerViewModel: WebCenterViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Scoped to this fragment, so the edited settings survive a view recreation as long as the
     * fragment itself lives.
     */
    val serverViewModel: WebServerV2ViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the fragment machinery attaches the returned
        // root later.
        val v = inflater.inflate(R.layout.web_server, null, false)

        // Every view of the layout is required; the first missing one fails the inflation
        fun <T : View> requireView(id: Int): T {
            val found: T? = ViewBindings.findChildViewById(v, id)
            // getResourceName puts the id's readable name into the message, so the failure names
            // the view that is missing.
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(id)
            )
        }

        // The nested dialog_content layout gets its own binding; its root later serves as the save
        // bar and its btnOk as the apply button.
        val content = DialogContentBinding.bind(requireView<View>(R.id.dialog_content))
        val portEdit = requireView<TextInputEditText>(R.id.port_edit)
        val portLayout = requireView<TextInputLayout>(R.id.port_layout)
        val portGroup = requireView<LinearLayout>(R.id.port_group)
        val webServerSwitch = requireView<SwitchCompat>(R.id.web_server_switch)
        val directLinkSwitch = requireView<SwitchCompat>(R.id.direct_link_switch)
        val serverProtocolGroup = requireView<LinearLayout>(R.id.server_protocol_group)
        val serverProtocolSpinner = requireView<Spinner>(R.id.server_protocol_spinner)
        val sslCipherSwitch = requireView<SwitchCompat>(R.id.ssl_cipher_switch)
        // Title and description views like this one are looked up only so that a missing one fails
        // inflation; their result is discarded.
        requireView<TextView>(R.id.server_protocol_title)
        val sslCipherGroup = requireView<LinearLayout>(R.id.ssl_cipher_group)
        val sslCipherSpinner = requireView<Spinner>(R.id.ssl_cipher_spinner)
        requireView<TextView>(R.id.ssl_cipher_title)
        val securedPortEdit = requireView<TextInputEditText>(R.id.secured_port_edit)
        val securedPortLayout = requireView<TextInputLayout>(R.id.secured_port_layout)
        val securedPortSwitch = requireView<SwitchCompat>(R.id.secured_port_switch)
        val securedPortGroup = requireView<LinearLayout>(R.id.secured_port_group)
        val scrollView = requireView<ScrollView>(R.id.scroll_view)
        val whiteListEdit = requireView<TextInputEditText>(R.id.white_list_edit)
        val whiteListLayout = requireView<TextInputLayout>(R.id.white_list_layout)
        val hotlinkProtectionSwitch = requireView<SwitchCompat>(R.id.hotlink_protection_switch)
        val hotlinkPolicyGroup = requireView<LinearLayout>(R.id.hotlink_policy_group)
        val hotlinkPolicySpinner = requireView<Spinner>(R.id.hotlink_policy_spinner)
        requireView<TextView>(R.id.hotlink_policy_title)
        requireView<TextView>(R.id.access_log_title)
        val accessLogSwitch = requireView<SwitchCompat>(R.id.access_log_switch)
        val accessLogGroup = requireView<LinearLayout>(R.id.access_log_group)
        val accessLogSpinner = requireView<Spinner>(R.id.access_log_spinner)
        requireView<TextView>(R.id.access_log_level_title)
        requireView<TextView>(R.id.access_log_description)
        requireView<TextView>(R.id.connection_description)
        val connectionGroup = requireView<LinearLayout>(R.id.connection_group)
        val connectionSpinner = requireView<Spinner>(R.id.connection_spinner)
        requireView<TextView>(R.id.connection_title)
        requireView<TextView>(R.id.connection_limit_description)
        val directLinkLoginGroup = requireView<LinearLayout>(R.id.direct_link_login_group)
        val directLinkLoginSpinner = requireView<Spinner>(R.id.direct_link_login_spinner)
        requireView<TextView>(R.id.direct_link_login_title)
        requireView<TextView>(R.id.direct_link_login_description)
        // The arguments are positional and must follow the order of WebServerBinding's
        // constructor; the cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        binding = WebServerBinding(
            v as ConstraintLayout,
            content,
            portEdit,
            portLayout,
            portGroup,
            webServerSwitch,
            directLinkSwitch,
            serverProtocolGroup,
            serverProtocolSpinner,
            sslCipherSwitch,
            sslCipherGroup,
            sslCipherSpinner,
            securedPortEdit,
            securedPortLayout,
            securedPortSwitch,
            securedPortGroup,
            scrollView,
            whiteListEdit,
            whiteListLayout,
            hotlinkProtectionSwitch,
            hotlinkPolicyGroup,
            hotlinkPolicySpinner,
            accessLogSwitch,
            accessLogGroup,
            accessLogSpinner,
            connectionGroup,
            connectionSpinner,
            directLinkLoginGroup,
            directLinkLoginSpinner,
        )

        // Because centerViewModel lives on the activity, a value it already holds is delivered
        // again to these new observers once the recreated view is active, so a stored check result
        // can trigger a load without a new check.
        centerViewModel.firstState.observe(viewLifecycleOwner) { hideLoading() }
        centerViewModel.secondState.observe(viewLifecycleOwner) { onCheckResult(it) }
        // thirdState carries the outcome of restoring the settings, handled by onRecoverResult.
        centerViewModel.thirdState.observe(viewLifecycleOwner) { onRecoverResult(it) }

        serverViewModel.settingsData.observe(viewLifecycleOwner) { onSettingsLoaded(it) }
        serverViewModel.applyResultData.observe(viewLifecycleOwner) { onApplyResult(it) }
        serverViewModel.saveEnabled.observe(viewLifecycleOwner) { onEditing(it) }
        // The cast throws ClassCastException if the view model ever posts anything other than a
        // WebServerSettingsEditStatus.
        serverViewModel.editStatusData.observe(viewLifecycleOwner) { onEditStatus(it as WebServerSettingsEditStatus) }

        // The second string is passed as the format argument of the first, so the switch label
        // embeds the restart notice.
        binding.webServerSwitch.text = getString(
            R.string.settings_v2_web_alert_message_but_need_to_be,
            getString(R.string.settings_v2_web_alert_restart_services)
        )

        // Watcher indices: 1 feeds the HTTP port, 2 the HTTPS port and 0 the cache size. These
        // watchers also fire on the setText calls in onSettingsLoaded, so loading writes into the
        // edited settings too.
        binding.securedPortEdit.addTextChangedListener(NumberWatcher(1))
        // On losing focus the port check re-runs with both fields' current text, and an emptied
        // field reaches the check as -1.
        binding.securedPortEdit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) serverViewModel.updatePortStatus(readNumber(binding.securedPortEdit), readNumber(binding.whiteListEdit)) }
        binding.whiteListEdit.addTextChangedListener(NumberWatcher(2))
        binding.whiteListEdit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) serverViewModel.updatePortStatus(readNumber(binding.securedPortEdit), readNumber(binding.whiteListEdit)) }
        binding.portEdit.addTextChangedListener(NumberWatcher(0))
        binding.portEdit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) serverViewModel.updateCacheSizeStatus(readNumber(binding.portEdit)) }
        // Tapping a whole row opens its spinner through onClick, not only a tap on the spinner
        // itself.
        binding.accessLogGroup.setOnClickListener(this)
        binding.sslCipherGroup.setOnClickListener(this)
        binding.serverProtocolGroup.setOnClickListener(this)
        binding.content.btnOk.setOnClickListener(this)
        // Switch indices 0 to 5 select the branch in onSwitchChanged. OnCheckedChangeListener also
        // fires when isChecked is set in code and the state actually changes, so loading settings
        // runs these branches.
        binding.accessLogSwitch.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(0, on) }
        )
        binding.securedPortSwitch.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(1, on) }
        )
        binding.hotlinkProtectionSwitch.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(2, on) }
        )
        binding.webServerSwitch.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(3, on) }
        )
        binding.directLinkSwitch.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(4, on) }
        )
        binding.sslCipherSwitch.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, on -> onSwitchChanged(5, on) }
        )
        // Posting defers the scroll until after the current click is handled; the switch's
        // checked-change listener still runs, because setting a click listener on it does not stop
        // the toggle.
        binding.directLinkSwitch.setOnClickListener { binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) } }
        return binding.root
    }

    /**
     * Runs on every resume, so coming back to the screen repeats the check and may reload.
     */
    override fun onResume() {
        super.onResume()
        val act = activity as? WebCenterActivity
        // The check starts only when the host is a WebCenterActivity and neither of its dialogs is
        // showing. Otherwise no progress message is shown and nothing is loaded from here.
        if (act != null && (act.infoDialog == null || !act.infoDialog!!.isShowing) && (act.dialog == null || !act.dialog!!.isShowing)) {
            showMessageDialog(
                getString(R.string.alert_message_loading)
            )
            // The answer arrives through secondState in onCheckResult, which either loads the
            // settings or hides the progress message.
            centerViewModel.checkSetting()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.accessLogGroup) {
            // performClick on a Spinner opens its choice list, so the row acts as a larger target
            // for the spinner.
            binding.accessLogSpinner.performClick()
        } else if (v == binding.sslCipherGroup) {
            binding.sslCipherSpinner.performClick()
        } else if (v == binding.serverProtocolGroup) {
            binding.serverProtocolSpinner.performClick()
        } else if (v == binding.content.btnOk) {
            val ctx = requireContext()
            (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
            val settings = serverViewModel.editedSettings
            // A null edited settings object, or a null port, reaches PortChecker as 0 through the
            // elvis operator.
            if (PortChecker.isReservedPort(settings?.port ?: 0) || PortChecker.isReservedPort(settings?.securedPort ?: 0)) {
                activity?.let {
                    // Both ports reserved lists both; only the HTTPS port reserved lists that one;
                    // otherwise only the HTTP port is reserved and listed. The numbers shown come
                    // from serverViewModel.port and securedPort.
                    val warningMessage =
                        if (PortChecker.isReservedPort(settings?.port ?: 0) && PortChecker.isReservedPort(settings?.securedPort ?: 0))
                            "HTTP Port: ${serverViewModel.port}, HTTPs Port: ${serverViewModel.securedPort}"
                        else if (PortChecker.isReservedPort(settings?.securedPort ?: 0))
                            "HTTPs Port: ${serverViewModel.securedPort}"
                        else
                            "HTTP Port: ${serverViewModel.port}"
                    // trimIndent strips the shared leading indentation, and the blank line inside
                    // separates the conflict text from the port line.
                    val message = """
            ${getString(R.string.port_conflict_message)}
            
            $warningMessage
        """.trimIndent()
                    // Cancel only closes the dialog and leaves the edits unapplied; the positive
                    // button applies them just as a conflict-free OK would.
                    AlertDialog.Builder(it)
                        .setTitle(getString(R.string.port_conflict_message_title))
                        .setCancelable(true)
                        .setMessage(message)
                        .setNegativeButton(getString(R.string.btn_cancel)) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(getString(R.string.btn_reset)) { _, _ ->
                            // Apply anyway, as the OK path below does.
                            showMessageDialog(getString(R.string.apply_setting_message))
                            serverViewModel.applySettings()
                        }
                        .show()
                }
                // Applying now waits on the dialog's positive button instead of running here.
                return
            } else {
                // The progress message stays up until onApplyResult, which either reloads or hides
                // it on failure.
                showMessageDialog(getString(R.string.apply_setting_message))
                serverViewModel.applySettings()
            }
        }
    }

    // The views by what they hold (the order of the listeners above): portEdit is the PHP cache
    // size, securedPortEdit the HTTP port, whiteListEdit the HTTPS port; switches: accessLog = web
    // center on, securedPort = HTTP, hotlinkProtection = HTTPS, webServer = EZ-Connect port
    // forwarding, directLink = personal website, sslCipher = PHP cache; spinners: serverProtocol =
    // web server package, sslCipher = TLS version, hotlinkPolicy = PHP package, accessLog = PHP cache
    // size, connection = personal website server, directLinkLogin = personal website PHP.

    /** Shows the progress message (one at a time) over the screen. */
    fun showMessageDialog(message: String) {
        (activity as? BaseActivity)?.showProgress(message)
    }

    /**
     * Does nothing when the host is not a BaseActivity or the fragment is detached, since the safe
     * cast yields null.
     */
    fun hideLoading() {
        (activity as? BaseActivity)?.dismissProgress()
    }

    /** The install check: true (packages fine, nothing edited) loads the settings; else loading ends. */
    private fun onCheckResult(result: Any?) {
        // When saveEnabled is true (unsaved edits exist), a passing check does not reload, so a
        // resume cannot wipe the edits; it only hides the progress. A saveEnabled that is still
        // null counts as not true, so the first check does load.
        if (result is DataResult && result.data == true && serverViewModel.saveEnabled.value != true) {
            serverViewModel.loadWebServerSettings()
        } else {
            hideLoading()
        }
    }

    /** The restore of the built-in settings: success loads them; a failure (but the version ones) is shown. */
    private fun onRecoverResult(result: Any?) {
        // Any DataResult reloads whatever its data, and the progress stays up until
        // onSettingsLoaded. A result that is neither type is ignored and leaves the progress
        // showing.
        if (result is DataResult) {
            serverViewModel.loadWebServerSettings()
        } else if (result is Failure) {
            hideLoading()
            // Failures with these two codes only end the loading and show no dialog.
            if (result.errorCode != 50051 && result.errorCode != 6009) {
                LoginErrors.showLoginErrorWithCallback(activity, result.errorCode, result.message) { serverViewModel.loadWebServerSettings() }
            }
        }
    }

    /** Loaded settings fill the page; a failure is shown (its button loads again). */
    private fun onSettingsLoaded(result: Any?) {
        // The progress is hidden before the result is examined, so it ends on success and failure
        // alike.
        hideLoading()
        if (result is Failure) {
            LoginErrors.showLoginErrorWithCallback(activity, result.errorCode, result.message) { serverViewModel.loadWebServerSettings() }
            return
        }
        // Any result that is neither a failure nor a DataResult leaves the views untouched.
        if (result !is DataResult) return
        // The cast throws if the data is not WebServerSettings.
        val settings = result.data as WebServerSettings
        // The views are set from a copy so the listeners' writes land on the edited settings.
        binding.scrollView.visibility = View.VISIBLE
        // Each switch is set before its field, and each assignment can fire the switch and text
        // listeners, which write into editedSettings (skipped when it is null) and re-run the
        // checks.
        binding.securedPortSwitch.isChecked = settings.portEnable
        binding.securedPortEdit.setText(settings.port.toString())
        binding.hotlinkProtectionSwitch.isChecked = settings.securedPortEnable
        binding.whiteListEdit.setText(settings.securedPort.toString())
        binding.accessLogSwitch.isChecked = settings.webCenterEnable
        binding.webServerSwitch.isChecked = settings.ezConnectPortForwardEnable
        binding.directLinkSwitch.isChecked = settings.personalWebsiteEnable
        binding.sslCipherSwitch.isChecked = settings.phpCacheEnable
        // A loaded cache size above 1024 is rewritten to 1024 by the text watcher as soon as it is
        // set.
        binding.portEdit.setText(settings.phpCacheSize.toString())
        // If the fragment is detached at this point, the spinners are not bound and the final
        // updateSaveEnabled call is skipped.
        val context = context ?: return
        val information = serverViewModel.webServerInformation
        // Two spinners use the non-PHP app list and two use the PHP list. The initial choice comes
        // from webServerInformation rather than from the loaded settings, and each spinner's
        // choice is written back to its own field.
        bindPackages(context, binding.serverProtocolSpinner, serverViewModel.getInstalledNonPhpApps(), information?.webServerPackage) { serverViewModel.editedSettings?.webServerPackage = it }
        bindPackages(context, binding.hotlinkPolicySpinner, serverViewModel.getInstalledPhpApps(), information?.phpPackage) { serverViewModel.editedSettings?.phpPackage = it }
        bindPackages(context, binding.connectionSpinner, serverViewModel.getInstalledNonPhpApps(), information?.websiteServerPackage) { serverViewModel.editedSettings?.websiteServerPackage = it }
        bindPackages(context, binding.directLinkLoginSpinner, serverViewModel.getInstalledPhpApps(), information?.websitePhpPackage) { serverViewModel.editedSettings?.websitePhpPackage = it }
        // TLS: "lighttpd" (as the web server does) or a TLS version.
        val tlsKeys = listOf("lighttpd", "1.1", "1.2", "1.3")
        // Labels and keys share positions, so the listener maps a position back to its key. For
        // example, tlsVersion "1.2" gives index 2 and the spinner shows "TLS 1.2".
        val tlsLabels = listOf(getString(R.string.web_server_tls_lighttpd), "TLS 1.1", "TLS 1.2", "TLS 1.3")
        binding.sslCipherSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, tlsLabels)
        val tlsAt = tlsKeys.indexOf(settings.tlsVersion)
        // A version missing from the keys gives index -1, no selection is set and the spinner
        // shows its first entry.
        if (tlsAt >= 0) binding.sslCipherSpinner.setSelection(tlsAt)
        binding.sslCipherSpinner.onItemSelectedListener = selection { serverViewModel.editedSettings?.tlsVersion = tlsKeys[it] }
        // PHP cache sizes 32, 64, 128 MB, and (ADM 5.0 and later) any other size typed in.
        val sizes = if (isVersionNewerWithSuffix("5.0.0.REO1", LoginSession.getVersion())) listOf(32, 64, 128, -1) else listOf(32, 64, 128)
        // Negative entries get the "others" label and the rest get "<n> MB", for example 64 gives
        // "64 MB".
        binding.accessLogSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, sizes.map { if (it < 0) getString(R.string.others) else "$it MB" })
        // A stored 64 selects index 1; a stored 256 falls back to the -1 entry at index 3. Without
        // that entry both lookups give -1 and no selection is made.
        val sizeAt = sizes.indexOf(settings.phpCacheSize).let { if (it < 0) sizes.indexOf(-1) else it }
        if (sizeAt >= 0) binding.accessLogSpinner.setSelection(sizeAt)
        // Choosing 128 hides the typing row and writes "128" into the field, whose watcher stores
        // phpCacheSize 128. Choosing the -1 entry shows the row and leaves the typed value as it
        // is.
        binding.accessLogSpinner.onItemSelectedListener = selection { at ->
            val size = sizes[at]
            binding.portGroup.visibility = if (size < 0) View.VISIBLE else View.GONE
            if (size > 0) binding.portEdit.setText(size.toString())
        }
        // Recomputed once more after every view has been filled in.
        serverViewModel.updateSaveEnabled()
    }

    /**
     * Each label is the app's name, falling back to its package name and then to an empty string.
     * The list order matches the adapter, so a position indexes straight into apps.
     */
    private fun bindPackages(context: Context, spinner: android.widget.Spinner, apps: List<App>, selected: String?, choose: (String?) -> Unit) {
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, apps.map { it.name ?: it.packageName ?: "" })
        // The match is by package name; no match gives -1 and no selection is made.
        val at = apps.indexOfFirst { it.packageName == selected }
        if (at >= 0) spinner.setSelection(at)
        spinner.onItemSelectedListener = selection {
            choose(apps[it].packageName)
            serverViewModel.updateSaveEnabled()
        }
    }

    /**
     * Wraps a position callback; negative positions are dropped and an empty selection is ignored.
     */
    private fun selection(onSelected: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position >= 0) onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /** Applying: success loads the settings again; a failure is shown and loading ends. */
    private fun onApplyResult(result: Any?) {
        // On success the progress stays up through the reload. On failure the error is shown with
        // no reload callback, unlike the load failures.
        if (result is DataResult) {
            serverViewModel.loadWebServerSettings()
        } else if (result is Failure) {
            hideLoading()
            LoginErrors.showLoginError(activity, result.errorCode, result.message)
        }
    }

    /** While something is edited the activity hides its tabs and the save bar shows. */
    private fun onEditing(editing: Boolean) {
        // fourthState carries the editing flag to whatever observes it on the activity-scoped view
        // model. INVISIBLE rather than GONE keeps the bar's space, so the page does not shift when
        // editing starts.
        centerViewModel.fourthState.value = editing
        binding.content.root.visibility = if (editing) View.VISIBLE else View.INVISIBLE
    }

    /** The checks of the edited values: save is enabled only when all pass; each field shows its error. */
    private fun onEditStatus(status: WebServerSettingsEditStatus) {
        // The OK button follows the combined check, so even after a reserved-port warning an
        // invalid value cannot be applied.
        binding.content.btnOk.isEnabled = status.isPass()
        showPortError(binding.securedPortLayout, status.portStatus)
        showPortError(binding.whiteListLayout, status.securedPortStatus)
        showCacheError(status.cacheSizeStatus)
    }

    /**
     * Any status other than pass, empty or out of range is shown as the duplicate-port message.
     * The range message fills in the status's own minimum and maximum.
     */
    private fun showPortError(layout: TextInputLayout, status: PortStatus) {
        if (status is PortPass) {
            layout.isErrorEnabled = false
            return
        }
        layout.isErrorEnabled = true
        layout.error = when (status) {
            is PortEmptyError -> getString(R.string.velveza_field_empty_msg)
            is PortOutOfRangeError -> getString(R.string.velveza_port_not_within_valid_range_msg, status.minimum, status.maximum)
            else -> getString(R.string.velveza_port_duplicate_msg)
        }
    }

    /**
     * Any status other than pass or empty is cast to CacheSizeOutOfRangeError, which throws for
     * another type. The port range text is reused with the cache bounds.
     */
    private fun showCacheError(status: CacheSizeStatus) {
        if (status is CacheSizePass) {
            binding.portLayout.isErrorEnabled = false
            return
        }
        binding.portLayout.isErrorEnabled = true
        binding.portLayout.error = when (status) {
            is CacheEmptyError -> getString(R.string.velveza_field_empty_msg)
            else -> (status as CacheSizeOutOfRangeError).let { getString(R.string.velveza_port_not_within_valid_range_msg, it.minimum, it.maximum) }
        }
    }

    /** The number typed in a field; -1 when it is empty or not a number. */
    private fun readNumber(edit: TextInputEditText): Int = edit.text?.toString()?.toIntOrNull() ?: -1

    /** Typing in the cache size (0), HTTP port (1) or HTTPS port (2) field updates the edited settings and their checks. */
    private inner class NumberWatcher(val field: Int) : TextWatcher {
        /**
         * Only the text after the change matters here, so this callback and afterTextChanged stay
         * empty.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Runs for programmatic setText as well as typing. Empty or non-numeric text becomes -1,
         * for example "" gives -1 and the checks then see an empty field.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val settings = serverViewModel.editedSettings
            val value = s?.toString()?.toIntOrNull() ?: -1
            when (field) {
                0 -> {
                    // The cache size is capped at 1024.
                    if (value > 1024) {
                        binding.portEdit.setText("1024")
                        // 4 is the length of "1024", so the cursor lands at the end of the
                        // replaced text.
                        binding.portEdit.setSelection(4)
                        return
                    }
                    settings?.phpCacheSize = value
                    serverViewModel.updateCacheSizeStatus(value)
                }
                1 -> {
                    settings?.port = value
                    // The new HTTP port is checked against the view model's current HTTPS port,
                    // and the HTTPS branch below does the reverse.
                    serverViewModel.updatePortStatus(value, serverViewModel.securedPort)
                }
                else -> {
                    settings?.securedPort = value
                    serverViewModel.updatePortStatus(serverViewModel.port, value)
                }
            }
            // Runs on every keystroke except the capped case, whose re-entered call runs it
            // instead.
            serverViewModel.updateSaveEnabled()
        }

        /**
         * Nothing to do once the text has changed; onTextChanged already did the work.
         */
        override fun afterTextChanged(s: Editable?) {
        }
    }

    /** A switch (see the list above) sets its value in the edited settings and shows or hides what it governs. */
    private fun onSwitchChanged(which: Int, on: Boolean) {
        // The enable flags change even when settings is null? No: with a null settings object the
        // writes are skipped, but the view changes and the checks still run.
        val settings = serverViewModel.editedSettings
        when (which) {
            0 -> {
                settings?.webCenterEnable = on
                // Turning the web center on with neither port on turns HTTP on.
                if (on && settings?.portEnable != true && settings?.securedPortEnable != true) {
                    // Checking the HTTP switch in code re-enters this method with index 1, which
                    // sets portEnable, shows the HTTP field and re-runs the port check.
                    binding.securedPortSwitch.isChecked = true
                }
            }
            1 -> {
                settings?.portEnable = on
                // GONE removes the hidden field's space from the form.
                binding.securedPortLayout.visibility = if (on) View.VISIBLE else View.GONE
                // The port check re-runs with the view model's current ports once the enable flag
                // has changed.
                serverViewModel.updatePortStatus(serverViewModel.port, serverViewModel.securedPort)
            }
            2 -> {
                settings?.securedPortEnable = on
                binding.whiteListLayout.visibility = if (on) View.VISIBLE else View.GONE
                serverViewModel.updatePortStatus(serverViewModel.port, serverViewModel.securedPort)
            }
            // These two switches only store their flag and change no view.
            3 -> settings?.ezConnectPortForwardEnable = on
            4 -> settings?.personalWebsiteEnable = on
            else -> {
                settings?.phpCacheEnable = on
                // The size row follows the switch, and the check re-runs with the number currently
                // typed, so -1 when the field is empty.
                binding.accessLogGroup.visibility = if (on) View.VISIBLE else View.GONE
                serverViewModel.updateCacheSizeStatus(readNumber(binding.portEdit))
            }
        }
        // Every branch ends here, including the nested call from the web center branch, which
        // refreshes it once more.
        serverViewModel.updateSaveEnabled()
    }
}
