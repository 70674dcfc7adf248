package com.velveza.aimaster.adm.web.center.web.server.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.web.center.WebCenterActivity
import com.velveza.aimaster.adm.web.center.viewmodel.WebCenterViewModel
import com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel.WebServerV2ViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.AlertDialogFragment
import unnamed.CancelClickListener
import unnamed.DialogBuilder
import unnamed.DialogClickListener2
import unnamed.DialogContentBinding
import unnamed.DispatchClickListener
import unnamed.ErrorHandler
import unnamed.IntentHelper
import unnamed.ObserverAdapter
import unnamed.ViewLookup
import unnamed.WebServerBinding
import unnamed.WebServerFocusListener
import unnamed.WebServerObserver
import unnamed.WebServerSwitchListener
import unnamed.WebServerTextWatcher

class WebServerFragment : AlertDialogFragment() , View.OnClickListener {
    lateinit var binding: WebServerBinding
    /**
     * Scoped to the activity, so this fragment shares the settings, message and error state held
     * there.
     */
    private val centerViewModel: WebCenterViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Scoped to this fragment, so edited values and port errors are dropped with it.
     */
    val serverViewModel: WebServerV2ViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the root's layout params from XML are not applied at inflation.
        val v = inflater.inflate(R.layout.web_server, null, false)

        // Every view of the layout is required; the first missing one fails the inflation
        fun <T : View> requireView(id: Int): T {
            val found: T? = ViewLookup.findChildViewById(v, id)
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(id)
            )
        }

        val content = DialogContentBinding.bind(requireView<View>(R.id.dialog_content))
        val portEdit = requireView<TextInputEditText>(R.id.port_edit)
        val portLayout = requireView<TextInputLayout>(R.id.port_layout)
        val portGroup = requireView<LinearLayout>(R.id.port_group)
        val webServerSwitch = requireView<SwitchCompat>(R.id.web_server_switch)
        val directLinkSwitch = requireView<SwitchCompat>(R.id.direct_link_switch)
        val serverProtocolGroup = requireView<LinearLayout>(R.id.server_protocol_group)
        val serverProtocolSpinner = requireView<Spinner>(R.id.server_protocol_spinner)
        val sslCipherSwitch = requireView<SwitchCompat>(R.id.ssl_cipher_switch)
        // The result is discarded. The call only enforces that this view exists in the layout.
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
        // The layout root must be a ConstraintLayout, or this cast throws.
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

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onCreateView.
        centerViewModel.settingsData.observe(viewLifecycleOwner, ObserverAdapter(1, WebServerObserver(this, 0)))
        centerViewModel.messageData.observe(viewLifecycleOwner, ObserverAdapter(1, WebServerObserver(this, 1)))
        centerViewModel.errorData.observe(viewLifecycleOwner, ObserverAdapter(1, WebServerObserver(this, 2)))

        serverViewModel.settingsData.observe(viewLifecycleOwner, ObserverAdapter(1, WebServerObserver(this, 3)))
        serverViewModel.portErrorData.observe(viewLifecycleOwner, ObserverAdapter(1, WebServerObserver(this, 4)))
        serverViewModel.securedPortErrorData.observe(viewLifecycleOwner, ObserverAdapter(1, WebServerObserver(this, 5)))
        serverViewModel.applyResultData.observe(viewLifecycleOwner, ObserverAdapter(1, WebServerObserver(this, 6)))

        binding.webServerSwitch.text = getString(
            R.string.settings_v2_web_alert_message_but_need_to_be,
            getString(R.string.settings_v2_web_alert_restart_services)
        )

        // Each edit gets its own watcher and focus listener, built with the same index for that
        // field.
        binding.securedPortEdit.addTextChangedListener(WebServerTextWatcher(this, 1))
        binding.securedPortEdit.onFocusChangeListener = WebServerFocusListener(this, 1)
        binding.whiteListEdit.addTextChangedListener(WebServerTextWatcher(this, 2))
        binding.whiteListEdit.onFocusChangeListener = WebServerFocusListener(this, 2)
        binding.portEdit.addTextChangedListener(WebServerTextWatcher(this, 0))
        binding.portEdit.onFocusChangeListener = WebServerFocusListener(this, 0)
        binding.accessLogGroup.setOnClickListener(this)
        binding.sslCipherGroup.setOnClickListener(this)
        binding.serverProtocolGroup.setOnClickListener(this)
        binding.content.btnOk.setOnClickListener(this)
        binding.accessLogSwitch.setOnCheckedChangeListener(
            WebServerSwitchListener(this, 0)
        )
        binding.securedPortSwitch.setOnCheckedChangeListener(
            WebServerSwitchListener(this, 1)
        )
        binding.hotlinkProtectionSwitch.setOnCheckedChangeListener(
            WebServerSwitchListener(this, 2)
        )
        binding.webServerSwitch.setOnCheckedChangeListener(
            WebServerSwitchListener(this, 3)
        )
        binding.directLinkSwitch.setOnCheckedChangeListener(
            WebServerSwitchListener(this, 4)
        )
        binding.sslCipherSwitch.setOnCheckedChangeListener(
            WebServerSwitchListener(this, 5)
        )
        // This switch has both a checked-change listener and a click listener, so a tap reaches
        // both.
        binding.directLinkSwitch.setOnClickListener(DispatchClickListener(5, this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val act = activity as? WebCenterActivity
        // Loading starts only when neither of the activity's dialogs is showing, so resuming
        // behind an open dialog does not stack a loading message on it or request another check.
        // If the host is not a WebCenterActivity, nothing is loaded here.
        if (act != null && (act.infoDialog == null || !act.infoDialog!!.isShowing) && (act.dialog == null || !act.dialog!!.isShowing)) {
            showMessageDialog(
                getString(R.string.alert_message_loading)
            )
            centerViewModel.checkSetting()
        }
    }

    override fun onClick(v: View?) {
        // Tapping anywhere on a row opens that row's spinner, not only the spinner itself.
        if (v == binding.accessLogGroup) {
            binding.accessLogSpinner.performClick()
        } else if (v == binding.sslCipherGroup) {
            binding.sslCipherSpinner.performClick()
        } else if (v == binding.serverProtocolGroup) {
            binding.serverProtocolSpinner.performClick()
        } else if (v == binding.content.btnOk) {
            val ctx = requireContext()
            // The keyboard is hidden first so it does not cover the dialog that follows.
            IntentHelper.hideKeyboard(ctx, binding.root)
            val settings = serverViewModel.editedSettings
            // A null edited settings object counts as port 0 for both checks. If either port is
            // reserved, the apply is held back and a confirm dialog is shown instead.
            if (ErrorHandler.isReservedPort(settings?.port ?: 0) || ErrorHandler.isReservedPort(settings?.securedPort ?: 0)) {
                activity?.let {
                    // Lists only the reserved port or ports. If both are reserved, it reads "HTTP
                    // Port: <port>, HTTPs Port: <securedPort>". The shown numbers come from
                    // serverViewModel, not from the edited settings checked above.
                    val warningMessage =
                        if (ErrorHandler.isReservedPort(settings?.port ?: 0) && ErrorHandler.isReservedPort(settings?.securedPort ?: 0))
                            "HTTP Port: ${serverViewModel.port}, HTTPs Port: ${serverViewModel.securedPort}"
                        else if (ErrorHandler.isReservedPort(settings?.securedPort ?: 0))
                            "HTTPs Port: ${serverViewModel.securedPort}"
                        else
                            "HTTP Port: ${serverViewModel.port}"
                    // trimIndent strips the shared indentation, leaving the conflict text, one
                    // empty line, then the port line.
                    val message = """
            ${getString(R.string.port_conflict_message)}
            
            $warningMessage
        """.trimIndent()
                    DialogBuilder.showConfirmDialog(
                        it,
                        getString(R.string.port_conflict_message_title),
                        true,
                        message,
                        getString(R.string.btn_cancel),
                        getString(R.string.btn_reset),
                        CancelClickListener(10),
                        DialogClickListener2(12, this)
                    )
                }
                // Returning here keeps applySettings from running while a reserved port is still
                // set.
                return
            } else {
                // The progress message is shown before the apply request is made.
                showMessageDialog(getString(R.string.apply_setting_message))
                serverViewModel.applySettings()
            }
        }
    }
}
