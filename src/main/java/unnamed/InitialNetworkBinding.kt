/*
 * Wraps one inflated network-settings ScrollView and resolves each child view once, while the
 * object is constructed, by calling findViewById on that root. The companion inflate builds the
 * layout and passes its root straight to the constructor, so a single call gives a ready binding.
 * The properties are plain vals with no later lookup, so a binding stays tied to the one view tree
 * it was built from; a new layout needs a new binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velveza.aimaster.R

/**
 * The views of InitialCustomNetworkFragment's layout fragment_initial_custom_network
 * (interface, DHCP, address fields with their layouts for the error text, link aggregation).
 */
class InitialNetworkBinding(val root: ScrollView) {
    /**
     * scrollView is not a child found by id but the same object as root, so both names reach one
     * view.
     */
    val scrollView: ScrollView = root
    /**
     * Each lookup ends with !!, so a layout lacking any of these ids makes the constructor throw
     * NullPointerException instead of leaving a null property; initializers run in declaration
     * order, so the first missing id in this list stops construction.
     */
    val interfaceLayout: LinearLayout = root.findViewById<LinearLayout>(R.id.initial_net_interface_layout)!!
    val interfaceSpinner: Spinner = root.findViewById<Spinner>(R.id.initial_net_interface_spinner)!!
    val dhcpSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.initial_net_dhcp_switch)!!
    val ipLayout: TextInputLayout = root.findViewById<TextInputLayout>(R.id.initial_net_ip_layout)!!
    val ipText: TextInputEditText = root.findViewById<TextInputEditText>(R.id.initial_net_ip_text)!!
    val subnetMaskLayout: TextInputLayout = root.findViewById<TextInputLayout>(R.id.initial_net_mask_layout)!!
    val subnetMaskText: TextInputEditText = root.findViewById<TextInputEditText>(R.id.initial_net_mask_text)!!
    val gatewayLayout: TextInputLayout = root.findViewById<TextInputLayout>(R.id.initial_net_gateway_layout)!!
    val gatewayText: TextInputEditText = root.findViewById<TextInputEditText>(R.id.initial_net_gateway_text)!!
    val primaryDnsLayout: TextInputLayout = root.findViewById<TextInputLayout>(R.id.initial_net_dns1_layout)!!
    val primaryDnsText: TextInputEditText = root.findViewById<TextInputEditText>(R.id.initial_net_dns1_text)!!
    val secondDnsLayout: TextInputLayout = root.findViewById<TextInputLayout>(R.id.initial_net_dns2_layout)!!
    val secondDnsText: TextInputEditText = root.findViewById<TextInputEditText>(R.id.initial_net_dns2_text)!!
    val aggregationSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.initial_net_aggregation_switch)!!
    val aggregationLayout: LinearLayout = root.findViewById<LinearLayout>(R.id.initial_net_aggregation_layout)!!
    val aggregationSelector: Button = root.findViewById<Button>(R.id.initial_net_aggregation_selector)!!
    val aggregationSummary: TextView = root.findViewById<TextView>(R.id.initial_net_aggregation_summary)!!
    val aggregationModeSpinner: Spinner = root.findViewById<Spinner>(R.id.initial_net_aggregation_mode_spinner)!!

    companion object {
        /**
         * Inflates with a null parent and attachToParent false, so the returned view is the
         * layout's own root and is attached nowhere; the cast throws ClassCastException if that
         * root is not a ScrollView.
         */
        fun inflate(inflater: LayoutInflater): InitialNetworkBinding =
            InitialNetworkBinding(inflater.inflate(R.layout.fragment_initial_custom_network, null, false) as ScrollView)
    }
}
