/*
 * Collects the network settings for one setup step: a static IP, subnet mask, gateway, two DNS
 * servers, the LAN interface, link aggregation and DHCP. It pre-fills its fields from a view model
 * shared with the host activity and validates them live as text changes. Each validator sets or
 * clears the error on its input layout and returns a Boolean, so the text listeners and onNextStep
 * share the same checks. Spinners and switches write straight into the settings, while the typed
 * addresses are copied there only when the user advances and every check passes.
 */
package com.velveza.aimaster.initial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.velveza.aimaster.R
import com.velveza.aimaster.initial.InitialCustomSetupActivity
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel
import unnamed.BaseFragment
import unnamed.InitialNetworkBinding
import unnamed.NextStepNavigable
import unnamed.PreviousStepNavigable
import unnamed.isIPv4
import unnamed.isValidSubnetMask
import unnamed.networkAddress
import unnamed.toBinaryString

class InitialCustomNetworkFragment : BaseFragment(), NextStepNavigable, PreviousStepNavigable {

    /**
     * Assigned in onCreateView; the validators and listeners read it, so none of them may run
     * before the view is created.
     */
    lateinit var mBinding: InitialNetworkBinding
    /**
     * Scoped to the activity rather than this fragment, so the settings are shared with the other
     * setup steps and outlive this fragment when it is replaced.
     */
    val viewModel: InitialCustomSetupViewModel by viewModels({ requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = InitialNetworkBinding.inflate(inflater)

        // The fields are filled before any text listener is attached, so loading the saved values
        // does not flag errors on empty or partial data.
        with (viewModel.settings) {
            mBinding.ipText.setText(ip)
            mBinding.subnetMaskText.setText(subnetMask)
            mBinding.gatewayText.setText(gateway)
            mBinding.primaryDnsText.setText(primaryDns)
            mBinding.secondDnsText.setText(secondDns)
        }

        mBinding.ipText.doAfterTextChanged { validateIpAddress(it.toString()) }
        // Editing the IP also re-checks the gateway, because whether the gateway is valid depends
        // on the IP's network.
        mBinding.ipText.doAfterTextChanged { validateGateway(mBinding.gatewayText.text.toString()) }
        mBinding.subnetMaskText.doAfterTextChanged { validateSubnetMask(it.toString()) }
        // The gateway is re-checked here for the same reason, since the mask decides which network
        // the gateway must belong to.
        mBinding.subnetMaskText.doAfterTextChanged { validateGateway(mBinding.gatewayText.text.toString()) }
        mBinding.gatewayText.doAfterTextChanged { validateGateway(it.toString()) }
        mBinding.primaryDnsText.doAfterTextChanged { validatePrimaryDns(it.toString()) }
        mBinding.secondDnsText.doAfterTextChanged { validateSecondDns(it.toString()) }

        val interfaces = viewModel.loadLanInformationList()
        // The spinner lists names in the same order as interfaces, so a spinner position indexes
        // that list directly in onItemSelected.
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_text_layout, interfaces.map { it.name })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.interfaceSpinner.adapter = adapter
        mBinding.interfaceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.settings.networkInterface = interfaces[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // If no interface is stored yet, the first entry of a fresh load is saved and then looked
        // up with indexOf, so the stored value must equal an entry of interfaces to be selected.
        mBinding.interfaceSpinner.setSelection(interfaces.indexOf(viewModel.settings.networkInterface ?:
            viewModel.loadLanInformationList()[0].also { viewModel.settings.networkInterface = it }
        ))

        // Only the position is stored, so the order of this array sets the numbers in
        // settings.aggregationMode; for example "XOR" is saved as 2.
        val aggregationMode = arrayOf("Round-Robin", "Active-Backup", "XOR", "Broadcast", "802.3ad",
            "Adaptive Transmit Load Balancing", "Adaptive Load Balancing")
        val aggregationModeAdapter = ArrayAdapter(requireContext(), R.layout.spinner_text_layout, aggregationMode)
        aggregationModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.aggregationModeSpinner.adapter = aggregationModeAdapter
        mBinding.aggregationModeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.settings.aggregationMode = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        mBinding.aggregationModeSpinner.setSelection(viewModel.settings.aggregationMode)

        // Turning aggregation off disables the selector and summary but leaves the stored mode and
        // interfaces untouched.
        mBinding.aggregationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.settings.useLinkAggregation = isChecked
            mBinding.aggregationSelector.isEnabled = isChecked
            mBinding.aggregationSummary.isEnabled = isChecked
        }
        // With DHCP on, the static address fields are disabled, and onNextStep neither checks nor
        // saves them.
        mBinding.dhcpSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.settings.useDhcp = isChecked
            mBinding.ipLayout.isEnabled = !isChecked
            mBinding.subnetMaskLayout.isEnabled = !isChecked
            mBinding.gatewayLayout.isEnabled = !isChecked
        }

        mBinding.aggregationLayout.setOnClickListener { mBinding.aggregationSelector.performClick() }
        mBinding.aggregationSelector.setOnClickListener {
            val fragment = NetworkAggregationFragment()
            parentFragmentManager.commit {
                addToBackStack(null)
                // Replaces this fragment in its own container and adds the change to the back
                // stack, so Back returns here; the two shared elements are paired by these
                // transition names.
                replace(id, fragment)
                addSharedElement(mBinding.aggregationLayout, "aggregation_options")
                addSharedElement(mBinding.aggregationSelector, "aggregation_button")
            }
        }

        // Set after the listener is attached, so a change from the default state runs the listener
        // and brings the enabled states into line.
        mBinding.aggregationSwitch.isChecked = viewModel.settings.useLinkAggregation
        // A single interface cannot be aggregated, so only the summary is shown
        if(viewModel.loadLanInformationList().size <= 1) {
            mBinding.interfaceLayout.visibility = View.GONE
            mBinding.interfaceSpinner.visibility = View.GONE
            mBinding.aggregationSummary.visibility = View.VISIBLE
            mBinding.aggregationSelector.visibility = View.GONE
        }

        // Set after its listener for the same reason, so the address fields start out enabled or
        // disabled to match the stored DHCP choice.
        mBinding.dhcpSwitch.isChecked = viewModel.settings.useDhcp

        updateAggregationText()

        return mBinding.root
    }

    /**
     * Going back to the date and time step saves nothing from this screen.
     */
    override fun onPreviousStep(activityState: InitialCustomSetupActivity) {
        activityState.showFragment(InitialCustomDateTimeFragment::class.java)
    }

    /**
     * In static mode the fields are checked in screen order and the first failure stops the step
     * and scrolls to that field. post delays the scroll until the view has been laid out. With
     * DHCP only the DNS fields are checked, with no scrolling.
     */
    override fun onNextStep(activityState: InitialCustomSetupActivity) {
        if(!viewModel.settings.useDhcp) {

            if (!validateIpAddress(mBinding.ipText.text.toString())) {
                mBinding.scrollView.post { mBinding.scrollView.scrollTo(0, mBinding.ipLayout.top) }
                return
            } else if (!validateSubnetMask(mBinding.subnetMaskText.text.toString())) {
                mBinding.scrollView.post { mBinding.scrollView.scrollTo(0, mBinding.subnetMaskLayout.top) }
                return
            } else if (!validateGateway(mBinding.gatewayText.text.toString())) {
                mBinding.scrollView.post { mBinding.scrollView.scrollTo(0, mBinding.gatewayLayout.top) }
                return
            } else if (!checkPrimaryDns()) {
                mBinding.scrollView.post { mBinding.scrollView.scrollTo(0, mBinding.primaryDnsLayout.top) }
                return
            } else if (!checkSecondDns()) {
                mBinding.scrollView.post { mBinding.scrollView.scrollTo(0, mBinding.secondDnsLayout.top) }
                return
            }
            // Static addresses are committed only after all five checks pass; in DHCP mode the
            // earlier values stay in the settings unchanged.
            viewModel.settings.ip = mBinding.ipText.text.toString()
            viewModel.settings.subnetMask = mBinding.subnetMaskText.text.toString()
            viewModel.settings.gateway = mBinding.gatewayText.text.toString()
        } else {

            if (!checkPrimaryDns())
                return
            else if (!checkSecondDns())
                return
        }
        // The DNS entries are saved in both modes; in DHCP mode an empty primary DNS is stored as
        // an empty string.
        viewModel.settings.primaryDns = mBinding.primaryDnsText.text.toString()
        viewModel.settings.secondDns = mBinding.secondDnsText.text.toString()
        activityState.createAndShowFragment(InitialCustomStorageFragment::class.java)
    }

    /**
     * Returns true only for a non-empty string that passes isIPv4. Setting isErrorEnabled to false
     * hides any earlier message.
     */
    fun validateIpAddress(ip: String): Boolean {
        return when {
            ip.isEmpty() -> {
                mBinding.ipLayout.isErrorEnabled = true
                mBinding.ipLayout.error = this.getString(R.string.required_field)
                false
            }

            !ip.isIPv4() -> {
                mBinding.ipLayout.isErrorEnabled = true
                mBinding.ipLayout.error = this.getString(R.string.ip_format_error)
                false
            }

            else -> {
                mBinding.ipLayout.isErrorEnabled = false
                true
            }
        }
    }

    fun validateSubnetMask(subnetMask: String): Boolean {
        return when {
            subnetMask.isEmpty() -> {
                mBinding.subnetMaskLayout.isErrorEnabled = true
                mBinding.subnetMaskLayout.error = this.getString(R.string.required_field)
                false
            }

            !subnetMask.isValidSubnetMask() -> {
                mBinding.subnetMaskLayout.isErrorEnabled = true
                // The message is formatted with the mask the user typed, so the error shows the
                // rejected value.
                mBinding.subnetMaskLayout.error = this.getString(R.string.invalid_subnet_mask, subnetMask)
                false
            }

            else -> {
                mBinding.subnetMaskLayout.isErrorEnabled = false
                true
            }
        }
    }

    /**
     * Checks run in order: gateway present, then IP, then mask, then the same network, and only
     * the first failure is shown on the gateway field.
     */
    fun validateGateway(gateway: String): Boolean {
        if (gateway.isEmpty()) {
            mBinding.gatewayLayout.isErrorEnabled = true
            mBinding.gatewayLayout.error = this.getString(R.string.required_field)
            return false
        }
        val ip = mBinding.ipText.text.toString()
        // This call also sets or clears the error on the IP field itself, so checking the gateway
        // can change the IP field's message.
        if (!validateIpAddress(ip)) {
            mBinding.gatewayLayout.isErrorEnabled = true
            mBinding.gatewayLayout.error = this.getString(R.string.ip_format_error)
            return false
        }
        val subnetMask = mBinding.subnetMaskText.text.toString()
        if (!validateSubnetMask(subnetMask)) {
            mBinding.gatewayLayout.isErrorEnabled = true
            mBinding.gatewayLayout.error = this.getString(R.string.invalid_subnet_mask, subnetMask)
            return false
        }
        // The gateway has to lie in the same network as the IP address
        val sameNetwork = if (ip.isIPv4() && subnetMask.isValidSubnetMask() && gateway.isIPv4()) {
            val ipBinary = ip.split(".").toBinaryString()
            val subnetMaskBinary = subnetMask.split(".").toBinaryString()
            val gatewayBinary = gateway.split(".").toBinaryString()
            ipBinary.networkAddress(subnetMaskBinary) == gatewayBinary.networkAddress(subnetMaskBinary)
        } else {
            false
        }
        if (!sameNetwork) {
            mBinding.gatewayLayout.isErrorEnabled = true
            mBinding.gatewayLayout.error = this.getString(R.string.ip_gateway_mismatch)
            return false
        }
        mBinding.gatewayLayout.isErrorEnabled = false
        return true
    }

    fun validatePrimaryDns(primaryDns: String): Boolean {
        // With DHCP the primary DNS may be left empty; a value that is filled in must still be
        // IPv4.
        if (viewModel.settings.useDhcp && primaryDns.isEmpty()) {
            mBinding.primaryDnsLayout.isErrorEnabled = false
            return true
        }
        return when {
            primaryDns.isEmpty() -> {
                mBinding.primaryDnsLayout.isErrorEnabled = true
                mBinding.primaryDnsLayout.error = this.getString(R.string.required_field)
                false
            }

            !primaryDns.isIPv4() -> {
                mBinding.primaryDnsLayout.isErrorEnabled = true
                mBinding.primaryDnsLayout.error = this.getString(R.string.ip_format_error)
                false
            }

            else -> {
                mBinding.primaryDnsLayout.isErrorEnabled = false
                true
            }
        }
    }

    /**
     * The secondary DNS is optional in both modes: an empty field passes and clears any earlier
     * error.
     */
    fun validateSecondDns(secondDns: String): Boolean {
        return when {
            secondDns.isEmpty() -> {
                mBinding.secondDnsLayout.isErrorEnabled = false
                true
            }

            !secondDns.isIPv4() -> {
                mBinding.secondDnsLayout.isErrorEnabled = true
                mBinding.secondDnsLayout.error = this.getString(R.string.ip_format_error)
                false
            }

            else -> {
                mBinding.secondDnsLayout.isErrorEnabled = false
                true
            }
        }
    }

    /**
     * Reads the current text at call time, so onNextStep validates what is on screen, not the
     * stored settings.
     */
    private fun checkPrimaryDns(): Boolean {
        val primaryDns = mBinding.primaryDnsText.text.toString()
        return validatePrimaryDns(primaryDns)
    }

    private fun checkSecondDns(): Boolean {
        val secondDns = mBinding.secondDnsText.text.toString()
        return validateSecondDns(secondDns)
    }

    /**
     * If no aggregation interfaces are stored yet, the whole LAN list is saved as the default. The
     * summary then shows the names joined by commas, for example "eth0, eth1".
     */
    fun updateAggregationText() {
        with (viewModel.settings.aggregationNetworkInterface ?:
            viewModel.loadLanInformationList().also { viewModel.settings.aggregationNetworkInterface = it }
        ) {
            mBinding.aggregationSummary.text = map { it.name }.joinToString(", ")
        }
    }
}
